/*
 * Holds the payment summary of one order, with amount, goods, payment modes and payment links, and
 * passes it between Android components as a Parcelable. The constructor and writeToParcel handle
 * eleven strings and three ints in one fixed order, and the CREATOR rebuilds an instance from a
 * parcel.
 */
package com.pridezo.vendorShop.customerorder.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PaySelectEntity implements Parcelable {

    /**
     * paymentModeStr : 在线支付
     * skuName : 通用型蓄电池
     * standardName : 6-CNJG88
     * payAmount : 420
     * paymentMode : 1,2,3
     * changePriceFlag : 14
     * parentOrderId : 41037103
     * num：1
     * goodsMasterPicture:  商品图片
     * payUrl:  支付地址
     * orderId:  订单id
     * tnCode:  银联支付的tnCode
     * orderNo:  订单号
     */

    private String paymentModeStr;
    private String skuName;
    private String standardName;
    private String payAmount;
    /**
     * Payment modes stay as one comma-separated string, for example "1,2,3" as in the sample
     * above; splitting into single modes is left to the caller.
     */
    private String paymentMode;
    private int changePriceFlag;
    /**
     * parentOrderId is an int while orderId is a String, so the two identifiers are not
     * interchangeable without conversion.
     */
    private int parentOrderId;
    private int num;
    private String goodsMasterPicture;
    private String payUrl;
    private String orderNo;
    private String orderId;
    private String tnCode;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Reads in the same order as writeToParcel: five strings, three ints, then five strings;
     * orderNo, orderId and tnCode close the sequence, so a new field must not be slipped between
     * them on one side only.
     */
    protected PaySelectEntity(Parcel in) {
        paymentModeStr = in.readString();
        skuName = in.readString();
        standardName = in.readString();
        payAmount = in.readString();
        paymentMode = in.readString();
        changePriceFlag = in.readInt();
        parentOrderId = in.readInt();
        num = in.readInt();
        goodsMasterPicture = in.readString();
        payUrl = in.readString();
        orderNo = in.readString();
        orderId = in.readString();
        tnCode = in.readString();
    }

    /**
     * Required by Parcelable; the platform calls createFromParcel, which delegates to the
     * protected constructor.
     */
    public static final Creator<PaySelectEntity> CREATOR = new Creator<PaySelectEntity>() {
        @Override
        public PaySelectEntity createFromParcel(Parcel in) {
            return new PaySelectEntity(in);
        }

        @Override
        public PaySelectEntity[] newArray(int size) {
            return new PaySelectEntity[size];
        }
    };

    public String getPaymentModeStr() {
        return paymentModeStr;
    }

    public void setPaymentModeStr(String paymentModeStr) {
        this.paymentModeStr = paymentModeStr;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getStandardName() {
        return standardName;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public int getChangePriceFlag() {
        return changePriceFlag;
    }

    public void setChangePriceFlag(int changePriceFlag) {
        this.changePriceFlag = changePriceFlag;
    }

    public int getParentOrderId() {
        return parentOrderId;
    }

    public void setParentOrderId(int parentOrderId) {
        this.parentOrderId = parentOrderId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getGoodsMasterPicture() {
        return goodsMasterPicture;
    }

    public void setGoodsMasterPicture(String goodsMasterPicture) {
        this.goodsMasterPicture = goodsMasterPicture;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    /**
     * No file descriptors are written, so zero is returned.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentModeStr);
        dest.writeString(skuName);
        dest.writeString(standardName);
        dest.writeString(payAmount);
        dest.writeString(paymentMode);
        dest.writeInt(changePriceFlag);
        dest.writeInt(parentOrderId);
        dest.writeInt(num);
        dest.writeString(goodsMasterPicture);
        dest.writeString(payUrl);
        dest.writeString(orderNo);
        dest.writeString(orderId);
        dest.writeString(tnCode);
    }
}
