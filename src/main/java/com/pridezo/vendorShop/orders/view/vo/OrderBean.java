/*
 * Holds one page of work orders from the order list. Each entry carries its number, status,
 * adjustment flag, amount due, contact, address parts, booking time and service item names. All of
 * it is read through getters, and no value is converted or checked here.
 */
package com.pridezo.vendorShop.orders.view.vo;

import java.util.List;

/**
 * One page of the order list (orderListQuery).
 */
public class OrderBean {

    private List<CombinedOrderDtoListBean> list;

    public List<CombinedOrderDtoListBean> getList() {
        return list;
    }

    public static class CombinedOrderDtoListBean {
        private String workOrderNo;
        /**
         * The status is an int code while hasAdjustment is a string; this class interprets
         * neither.
         */
        private int workOrderStatus;
        private String hasAdjustment;
        /**
         * The amount stays the server's string and is never parsed here.
         */
        private String payableMoney;
        private String contactsName;
        private String contactsMobile;
        /**
         * The address arrives in five separate parts; nothing here joins them.
         */
        private String province;
        private String city;
        private String community;
        private String district;
        private String detailAddress;
        private String bookTimeStr;
        /**
         * Null when absent; each element carries only a service item's name.
         */
        private List<SvcOrderServiceItemDtoAppListBean> svcOrderServiceItemDtoAppList;

        public String getWorkOrderNo() {
            return workOrderNo;
        }

        public int getWorkOrderStatus() {
            return workOrderStatus;
        }

        public String getHasAdjustment() {
            return hasAdjustment;
        }

        public String getPayableMoney() {
            return payableMoney;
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

        public String getBookTimeStr() {
            return bookTimeStr;
        }

        public List<SvcOrderServiceItemDtoAppListBean> getSvcOrderServiceItemDtoAppList() {
            return svcOrderServiceItemDtoAppList;
        }

        public static class SvcOrderServiceItemDtoAppListBean {
            private String itemName;

            public String getItemName() {
                return itemName;
            }
        }
    }
}
