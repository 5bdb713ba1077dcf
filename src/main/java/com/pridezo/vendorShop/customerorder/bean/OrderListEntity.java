/*
 * Carries one page of order rows between Android components as a Parcelable. An OrderListEntity
 * holds a page size and a list of OrderListBean rows, and each row writes and reads its own flat
 * fields. On writing, writeToParcel stores pageSize and then hands the list to the parcel, which
 * calls each row's writeToParcel in turn. On reading, the CREATOR builds the entity, and its
 * constructor rebuilds the rows through OrderListBean.CREATOR. Both classes read fields in exactly
 * the order they were written, because a Parcel has no field names.
 */
package com.pridezo.vendorShop.customerorder.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderListEntity implements Parcelable {

    /**
     * pageSize : 1
     * orderList : [{"supplyOrderId":"41036795","martOrderId":1,"supplyOrderNo":"V65518F7A-P1","placeOrderTime":"2017-11-16 01:10","orderStatus":60,"orderStatusStr":"已签收","goodsSkuName":"燃气灶","goodsStandardName":"大海天蓝像素燃气灶","goodsPictureUrl":"static/goodsRessource/threeMart/20170427/01f56b85418847ed9540eff7d0b6b63e.jpg","goodsNum":2,"sellUnitPrice":"9.0","paidAmount":"9.0"}]
     */

    private int pageSize;
    /**
     * Rows of the current page, in the order the parcel or the setter supplied them; the getter
     * returns this same list object, so changes through it change the entity.
     */
    private List<OrderListBean> orderList;

    /**
     * Reads must mirror writeToParcel field for field. The parcel here holds pageSize as a single
     * int followed by the typed list of order rows.
     */
    protected OrderListEntity(Parcel in) {
        pageSize = in.readInt();
        // Relies on OrderListBean.CREATOR to build each row; a null list written by writeTypedList
        // comes back as null rather than as an empty list, so callers must handle both.
        orderList = in.createTypedArrayList(OrderListBean.CREATOR);
    }



    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * A single order line, holding order identifiers, status, goods description and amounts as
     * plain values; it is parceled field by field and has no nested objects.
     */
    public static class OrderListBean implements Parcelable {
        /**
         * supplyOrderId : 41036795
         * martOrderId : 1
         * supplyOrderNo : V65518F7A-P1
         * placeOrderTime : 2017-11-16 01:10
         * orderStatus : 60
         * orderStatusStr : 已签收
         * goodsSkuName : 燃气灶
         * goodsStandardName : 大海天蓝像素燃气灶
         * goodsPictureUrl : static/goodsRessource/threeMart/20170427/01f56b85418847ed9540eff7d0b6b63e.jpg
         * goodsNum : 2
         * sellUnitPrice : 9.0
         * paidAmount : 9.0
         * martParentOrderId : 0
         * serviceItemId : 0
         * orderType : 0
         */

        private String supplyOrderId;
        private int martOrderId;
        private String supplyOrderNo;
        private String placeOrderTime;
        private int orderStatus;
        private String orderStatusStr;
        private String goodsSkuName;
        private String goodsStandardName;
        private String goodsPictureUrl;
        private int goodsNum;
        /**
         * Prices are kept as decimal text such as "9.0", so numeric use needs parsing; nothing in
         * this class does arithmetic on them.
         */
        private String sellUnitPrice;
        private String paidAmount;
        private int martParentOrderId;
        private int serviceItemId;
        /**
         * isReservation is parceled between serviceItemId and orderType, so moving its read or
         * write shifts every later field.
         */
        private int isReservation;
        private int orderType;
        private int cityId;
        private int supplierType;

        /**
         * Reads nine strings and nine ints in the same sequence that writeToParcel writes them;
         * swapping a readInt with a readString, or adding a field on one side only, misreads every
         * field after it.
         */
        protected OrderListBean(Parcel in) {
            supplyOrderId = in.readString();
            martOrderId = in.readInt();
            supplyOrderNo = in.readString();
            placeOrderTime = in.readString();
            orderStatus = in.readInt();
            orderStatusStr = in.readString();
            goodsSkuName = in.readString();
            goodsStandardName = in.readString();
            goodsPictureUrl = in.readString();
            goodsNum = in.readInt();
            sellUnitPrice = in.readString();
            paidAmount = in.readString();
            martParentOrderId = in.readInt();
            serviceItemId = in.readInt();
            isReservation = in.readInt();
            orderType = in.readInt();
            cityId = in.readInt();
            supplierType = in.readInt();
        }

        /**
         * Used by createTypedArrayList in the outer constructor to rebuild each row; the field
         * must be public, static and named CREATOR for the platform to find it.
         */
        public static final Creator<OrderListBean> CREATOR = new Creator<OrderListBean>() {
            @Override
            public OrderListBean createFromParcel(Parcel in) {
                return new OrderListBean(in);
            }

            @Override
            public OrderListBean[] newArray(int size) {
                return new OrderListBean[size];
            }
        };

        public String getSupplyOrderId() {
            return supplyOrderId;
        }

        public void setSupplyOrderId(String supplyOrderId) {
            this.supplyOrderId = supplyOrderId;
        }

        public int getMartOrderId() {
            return martOrderId;
        }

        public void setMartOrderId(int martOrderId) {
            this.martOrderId = martOrderId;
        }

        public String getSupplyOrderNo() {
            return supplyOrderNo;
        }

        public void setSupplyOrderNo(String supplyOrderNo) {
            this.supplyOrderNo = supplyOrderNo;
        }

        public String getPlaceOrderTime() {
            return placeOrderTime;
        }

        public void setPlaceOrderTime(String placeOrderTime) {
            this.placeOrderTime = placeOrderTime;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderStatusStr() {
            return orderStatusStr;
        }

        public void setOrderStatusStr(String orderStatusStr) {
            this.orderStatusStr = orderStatusStr;
        }

        public String getGoodsSkuName() {
            return goodsSkuName;
        }

        public void setGoodsSkuName(String goodsSkuName) {
            this.goodsSkuName = goodsSkuName;
        }

        public String getGoodsStandardName() {
            return goodsStandardName;
        }

        public void setGoodsStandardName(String goodsStandardName) {
            this.goodsStandardName = goodsStandardName;
        }

        public String getGoodsPictureUrl() {
            return goodsPictureUrl;
        }

        public void setGoodsPictureUrl(String goodsPictureUrl) {
            this.goodsPictureUrl = goodsPictureUrl;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getSellUnitPrice() {
            return sellUnitPrice;
        }

        public void setSellUnitPrice(String sellUnitPrice) {
            this.sellUnitPrice = sellUnitPrice;
        }

        public String getPaidAmount() {
            return paidAmount;
        }

        public void setPaidAmount(String paidAmount) {
            this.paidAmount = paidAmount;
        }

        public int getMartParentOrderId() {
            return martParentOrderId;
        }

        public void setMartParentOrderId(int martParentOrderId) {
            this.martParentOrderId = martParentOrderId;
        }

        public int getServiceItemId() {
            return serviceItemId;
        }

        public void setServiceItemId(int serviceItemId) {
            this.serviceItemId = serviceItemId;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        /**
         * Zero means the parcel holds no file descriptors, which is true because only ints and
         * strings are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(supplyOrderId);
            dest.writeInt(martOrderId);
            dest.writeString(supplyOrderNo);
            dest.writeString(placeOrderTime);
            dest.writeInt(orderStatus);
            dest.writeString(orderStatusStr);
            dest.writeString(goodsSkuName);
            dest.writeString(goodsStandardName);
            dest.writeString(goodsPictureUrl);
            dest.writeInt(goodsNum);
            dest.writeString(sellUnitPrice);
            dest.writeString(paidAmount);
            dest.writeInt(martParentOrderId);
            dest.writeInt(serviceItemId);
            // Written between serviceItemId and orderType to match the read in the constructor.
            dest.writeInt(isReservation);
            dest.writeInt(orderType);
            dest.writeInt(cityId);
            // supplierType is the last value, so a reader that stops early leaves it at its
            // default of 0.
            dest.writeInt(supplierType);
        }

        public int getIsReservation() {
            return isReservation;
        }

        public void setIsReservation(int isReservation) {
            this.isReservation = isReservation;
        }

        public int getSupplierType() {
            return supplierType;
        }

        public void setSupplierType(int supplierType) {
            this.supplierType = supplierType;
        }
    }


    /**
     * No file descriptors are carried by the page or its rows, so zero is returned.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // pageSize must come first because the constructor reads the int before the list.
        dest.writeInt(pageSize);
        // Writes a count followed by each row through OrderListBean.writeToParcel; a null list is
        // written as a marker that reads back as null.
        dest.writeTypedList(orderList);
    }

    /**
     * Entry point the platform uses when unparceling an OrderListEntity, for example from an
     * Intent extra.
     */
    public static final Creator<OrderListEntity> CREATOR = new Creator<OrderListEntity>() {
        @Override
        public OrderListEntity createFromParcel(Parcel in) {
            return new OrderListEntity(in);
        }

        @Override
        public OrderListEntity[] newArray(int size) {
            return new OrderListEntity[size];
        }
    };
}
