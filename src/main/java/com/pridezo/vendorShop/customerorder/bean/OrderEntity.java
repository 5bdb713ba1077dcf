/*
 * Carries an order whose price is being changed, with its goods lines and amount, between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must stay in step: each
 * class writes its fields in one fixed order and reads them back in the same order. The outer list
 * is written with writeTypedList so that the nested GoodsListBean.CREATOR can rebuild each line.
 * Amounts and prices stay strings and are never parsed or compared here.
 */
package com.pridezo.vendorShop.customerorder.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 改价订单：商品列表和订单金额
 */
public class OrderEntity implements Parcelable {

    /**
     * May be null; writeTypedList then writes a length of -1, and createTypedArrayList hands null
     * back to the Parcel constructor.
     */
    private List<GoodsListBean> goodsList;
    private String orderAmount;

    public OrderEntity() {
    }

    /**
     * Reads the list first and the amount second, exactly as writeToParcel writes them. A new
     * field must be added at the same position on both sides, or every field after it is read from
     * the wrong place.
     */
    protected OrderEntity(Parcel in) {
        goodsList = in.createTypedArrayList(GoodsListBean.CREATOR);
        orderAmount = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(goodsList);
        dest.writeString(orderAmount);
    }

    @Override
    public int describeContents() {
        // 0 because nothing written here holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR when unmarshalling, and it passes each
     * Parcel to the protected constructor.
     */
    public static final Creator<OrderEntity> CREATOR = new Creator<OrderEntity>() {
        @Override
        public OrderEntity createFromParcel(Parcel in) {
            return new OrderEntity(in);
        }

        @Override
        public OrderEntity[] newArray(int size) {
            return new OrderEntity[size];
        }
    };

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    /**
     * One goods line, written and read as int, string, string, int, string, string, int, string:
     * id, SKU name, picture URL, standard id, standard name, unit price, quantity and minimum
     * guidance price.
     */
    public static class GoodsListBean implements Parcelable {
        private int goodsId;
        private String skuName;
        private String goodsUrl;
        private int standardId;
        private String standardName;
        private String unitPrice;
        private int goodsNum;
        /**
         * Kept as a string next to unitPrice; nothing in this class checks one against the other.
         */
        private String minGuidancePrice;

        public GoodsListBean() {
        }

        protected GoodsListBean(Parcel in) {
            goodsId = in.readInt();
            skuName = in.readString();
            goodsUrl = in.readString();
            standardId = in.readInt();
            standardName = in.readString();
            unitPrice = in.readString();
            goodsNum = in.readInt();
            minGuidancePrice = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the contract with the Parcel constructor above; if, say, goodsNum and
            // minGuidancePrice swapped places here, both fields and every field after them would
            // be misread.
            dest.writeInt(goodsId);
            dest.writeString(skuName);
            dest.writeString(goodsUrl);
            dest.writeInt(standardId);
            dest.writeString(standardName);
            dest.writeString(unitPrice);
            dest.writeInt(goodsNum);
            dest.writeString(minGuidancePrice);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<GoodsListBean> CREATOR = new Creator<GoodsListBean>() {
            @Override
            public GoodsListBean createFromParcel(Parcel in) {
                return new GoodsListBean(in);
            }

            @Override
            public GoodsListBean[] newArray(int size) {
                return new GoodsListBean[size];
            }
        };

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getGoodsUrl() {
            return goodsUrl;
        }

        public void setGoodsUrl(String goodsUrl) {
            this.goodsUrl = goodsUrl;
        }

        public int getStandardId() {
            return standardId;
        }

        public void setStandardId(int standardId) {
            this.standardId = standardId;
        }

        public String getStandardName() {
            return standardName;
        }

        public void setStandardName(String standardName) {
            this.standardName = standardName;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getMinGuidancePrice() {
            return minGuidancePrice;
        }

        public void setMinGuidancePrice(String minGuidancePrice) {
            this.minGuidancePrice = minGuidancePrice;
        }
    }
}
