/*
 * Holds the full detail of one work order. It covers ids and int status codes, contact and
 * address, preformatted time strings, money amounts kept as strings and the list of service items.
 * A nested type describes rows of the order's operation history. Everything is read through
 * getters only, and no amount is parsed, summed or checked here.
 */
package com.pridezo.vendorShop.orders.view.vo;

import java.util.List;

/**
 * Detail of one work order (orderInfoQuery, also the reply of increasePrice).
 */
public class OrderDetailBean {

    private int orderId;
    private int cityId;
    private int orderSource;
    private int workOrderStatus;
    private int orderDispatchingMode;
    /**
     * These flags are int codes (deduction, door-to-door money type, who bears the door-to-door
     * cost), but hasAdjustment below is a string; compare each value using its own type.
     */
    private int hasDeduct;
    private int doorToDoorServiceMoneyType;
    private int doorToDoorBearTheCost;
    private String workOrderNo;
    private String contactsName;
    private String contactsMobile;
    private String province;
    private String city;
    private String community;
    private String district;
    private String detailAddress;
    private String bookEndTimeStr;
    private String createTimeStr;
    private String payEndTimeStr;
    private String remark;
    private String hasAdjustment;
    /**
     * payableMoney, debitAmount and doorToDoorServiceFinalMoney stay strings and are never added
     * up or checked against each other here.
     */
    private String payableMoney;
    private String serviceFeeDesc;
    private String debitAmount;
    private String doorToDoorServiceFinalMoney;
    private List<SvcOrderServiceItemDtoListBean> svcOrderServiceItemDtoList;

    public int getOrderId() {
        return orderId;
    }

    public int getCityId() {
        return cityId;
    }

    public int getOrderSource() {
        return orderSource;
    }

    public int getWorkOrderStatus() {
        return workOrderStatus;
    }

    public int getOrderDispatchingMode() {
        return orderDispatchingMode;
    }

    public int getHasDeduct() {
        return hasDeduct;
    }

    public int getDoorToDoorServiceMoneyType() {
        return doorToDoorServiceMoneyType;
    }

    public int getDoorToDoorBearTheCost() {
        return doorToDoorBearTheCost;
    }

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public String getContactsName() {
        return contactsName;
    }

    public String getContactsMobile() {
        return contactsMobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCommunity() {
        return community;
    }

    public String getDistrict() {
        return district;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getBookEndTimeStr() {
        return bookEndTimeStr;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getPayEndTimeStr() {
        return payEndTimeStr;
    }

    public String getRemark() {
        return remark;
    }

    public String getHasAdjustment() {
        return hasAdjustment;
    }

    public String getPayableMoney() {
        return payableMoney;
    }

    public String getServiceFeeDesc() {
        return serviceFeeDesc;
    }

    public String getDebitAmount() {
        return debitAmount;
    }

    public String getDoorToDoorServiceFinalMoney() {
        return doorToDoorServiceFinalMoney;
    }

    public List<SvcOrderServiceItemDtoListBean> getSvcOrderServiceItemDtoList() {
        return svcOrderServiceItemDtoList;
    }

    /**
     * One service item of the order: name, int quantity, int bearTheCost code and a string unit
     * price; no line total is computed here.
     */
    public static class SvcOrderServiceItemDtoListBean {
        private String itemName;
        private int quantity;
        private int bearTheCost;
        private String unitPrice;

        public String getItemName() {
            return itemName;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getBearTheCost() {
            return bearTheCost;
        }

        public String getUnitPrice() {
            return unitPrice;
        }
    }

    /** One row of findOrderOperHistList. */
    public static class OrderOperHistDtoListBean {
        /**
         * A history row keeps its time as a preformatted string and the operation as an int type
         * code, with an optional reason.
         */
        private String operatorTimeStr;
        private int operatorType;
        private String operatorReason;

        public String getOperatorTimeStr() {
            return operatorTimeStr;
        }

        public int getOperatorType() {
            return operatorType;
        }

        public String getOperatorReason() {
            return operatorReason;
        }
    }
}
