/*
 * Gathers everything an order submission needs: the order header, the delivery address, the goods
 * lines and a list of card strings, all in one object. Most fields have setters only, so their
 * values leave this class through serialisation rather than through getters.
 */
package com.pridezo.vendorShop.customerorder.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 下单提交数据，整体以 Gson 序列化后作为 jsonData 提交
 */
public class CreateOrderDataBean {

    /**
     * Order header; it stays null until setOrder is called, and getOrder is its only reader here.
     */
    private Order order;
    private Address address;
    /**
     * Goods lines; the setter stores the caller's list itself, so later changes to that list show
     * up here.
     */
    private List<GoodsInfoBean> goodsList;
    /**
     * Declared as ArrayList rather than List, so setCardList accepts only that type.
     */
    private ArrayList<String> cardList;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setGoodsList(List<GoodsInfoBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setCardList(ArrayList<String> cardList) {
        this.cardList = cardList;
    }

    /**
     * Delivery address; unlike the outer class and Order, it is Serializable, so it can also be
     * passed through an Intent or a Bundle.
     */
    public static class Address implements Serializable {
        private String cityName;
        /**
         * userId is an int, so when it is never set Gson writes 0, while unset String fields stay
         * null and Gson's defaults leave them out.
         */
        private int userId;
        private String userMobile;
        private String nickName;
        private String userPhone;
        private String province;
        private String community;
        private String districtName;
        private String detailAddress;
        /**
         * Coordinates are held as strings, so no number formatting or rounding happens on this
         * side.
         */
        private String latitude;
        private String longitude;
        private String cityId;
        /**
         * Sits beside detailAddress, which has a setter only, while this field can also be read
         * back.
         */
        private String newDetailAddress;

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCommunity() {
            return community;
        }

        public void setCommunity(String community) {
            this.community = community;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getNewDetailAddress() {
            return newDetailAddress;
        }

        public void setNewDetailAddress(String newDetailAddress) {
            this.newDetailAddress = newDetailAddress;
        }
    }

    /**
     * Order header; invoiceType and deliveryMode are ints, so when left unset they go out as 0
     * rather than being left out.
     */
    public static class Order {
        private String prtOrderNo;
        private String cityId;
        private int invoiceType;
        private String invoiceTitle;
        private String invoiceContent;
        /**
         * Amounts are strings, so any rounding or formatting must be done by the caller before
         * setting them.
         */
        private String payableAmount;
        private String paidAmount;
        private String remark;
        private String extendEmpId;
        private int deliveryMode;

        public void setPrtOrderNo(String prtOrderNo) {
            this.prtOrderNo = prtOrderNo;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setInvoiceType(int invoiceType) {
            this.invoiceType = invoiceType;
        }

        public void setInvoiceTitle(String invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }

        public void setInvoiceContent(String invoiceContent) {
            this.invoiceContent = invoiceContent;
        }

        public void setPayableAmount(String payableAmount) {
            this.payableAmount = payableAmount;
        }

        public void setPaidAmount(String paidAmount) {
            this.paidAmount = paidAmount;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setExtendEmpId(String extendEmpId) {
            this.extendEmpId = extendEmpId;
        }

        public void setDeliveryMode(int deliveryMode) {
            this.deliveryMode = deliveryMode;
        }
    }

    /**
     * One goods line: the product, the chosen spec and the quantity as ints, with an optional
     * changed price and its reason as text.
     */
    public static class GoodsInfoBean {
        private int goodsId;
        private int standardId;
        /**
         * The setter takes any int, including 0 or a negative number; no bound is checked here.
         */
        private int goodsNum;
        /**
         * When unset, changePrice and changePriceRemark stay null and, with Gson's defaults, are
         * left out of the JSON.
         */
        private String changePrice;
        private String changePriceRemark;

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setStandardId(int standardId) {
            this.standardId = standardId;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setChangePrice(String changePrice) {
            this.changePrice = changePrice;
        }

        public void setChangePriceRemark(String changePriceRemark) {
            this.changePriceRemark = changePriceRemark;
        }
    }
}
