/*
 * Holds the full detail of one order as an Android Parcelable: ids, status code and text, express
 * text and time, consignee, goods, prices, invoice, payment, service and city fields. The Parcel
 * constructor and writeToParcel together define a positional layout of 46 values, and CREATOR
 * calls that constructor to rebuild an instance. The only constructor is protected and takes a
 * Parcel. Most money values and times are strings. Codes such as orderStatus, deliveryMode and
 * paymentMode travel alongside separate display strings that are set independently.
 */
package com.pridezo.vendorShop.customerorder.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field is marshalled, and only ints and strings appear, so each read must be readInt or
 * readString matching the writer's call at the same position.
 */
public class OrderDetailEntity implements Parcelable {

    /**
     * These ids are ints here, as in ConfirmLinePayEntity, while CustomerSuccessTipsBean holds the
     * same-named ids as strings; an unset id travels as 0.
     */
    private int supplyOrderId;
    private int martOrderId;
    private int orderType;
    private int orderStatus;//0-待支付 10-待发货 11-待接单 12-待服务 13-已服务 14-已完成 15-取消超时 16-已删除
    private String orderStatusStr;//订单状态
    private String expressContext;
    private String expressTime;
    /**
     * Declared here but marshalled last, after supplierType; the position in the parcel is set by
     * the constructor and writeToParcel, not by where a field is declared.
     */
    private int remainingTime;
    private String consigneeName;
    private String consigneeMobile;
    private String recDetailAddr;
    private String mobileNo;
    private int skuType;
    private String skuTypeStr;
    private String goodsPictureUrl;
    private String goodsSkuName;
    private String goodsStandardName;
    private String sellUnitPrice;
    private int goodsNum;
    private String installServiceUnitPrice;
    private String goodsMessage;
    private String reservationTime;
    private String invoiceTitle;
    private String invoiceContent;
    private String remark;
    private String extendEmpId;
    /**
     * The code and its display text in deliveryModeStr are separate fields with separate setters,
     * so nothing here keeps them consistent; changing one means setting the other as well.
     */
    private int deliveryMode;
    private String deliveryModeStr; //配送方式描述
    private String deliveryRemark;
    private String changePriceRemark;
    private String receiptNo;
    private String receiptRemark;
    /**
     * Numeric payment code sent next to its text in paymentModeStr; the parcel carries both, and
     * neither is derived from the other.
     */
    private int paymentMode;
    private String paymentModeStr;//支付方式描述
    /**
     * All three amounts are strings that pass through the parcel unchanged, so any arithmetic on
     * them needs parsing first.
     */
    private String orderPrice;
    private String derateAmount;
    private String paidAmount;
    private String supplyOrderNo;
    /**
     * Times are kept as text in whatever format was set; nothing in this class parses or orders
     * them.
     */
    private String placeOrderTime;
    private String serviceOrderCode;
    private String finishTime;
    private int martParentOrderId;
    private String serviceClassName;
    private int isReservation; // 是否可预约；0：不可预约  1：可预约
    private int cityId;
    private int supplierType; //商品类型; 1-标准商品 2-非标准商品

    /**
     * Reads values in the exact order writeToParcel wrote them. A null string written by
     * writeString comes back as null, and ints come back as written, so ints that were never set
     * travel as 0.
     */
    protected OrderDetailEntity(Parcel in) {
        supplyOrderId = in.readInt();
        martOrderId = in.readInt();
        orderType = in.readInt();
        orderStatus = in.readInt();
        // This readString pairs with writeString of orderStatusStr; reading an int where a string
        // was written shifts or corrupts every value after it.
        orderStatusStr = in.readString();
        expressContext = in.readString();
        expressTime = in.readString();
        consigneeName = in.readString();
        consigneeMobile = in.readString();
        recDetailAddr = in.readString();
        mobileNo = in.readString();
        skuType = in.readInt();
        skuTypeStr = in.readString();
        goodsPictureUrl = in.readString();
        goodsSkuName = in.readString();
        goodsStandardName = in.readString();
        sellUnitPrice = in.readString();
        goodsNum = in.readInt();
        installServiceUnitPrice = in.readString();
        goodsMessage = in.readString();
        reservationTime = in.readString();
        invoiceTitle = in.readString();
        invoiceContent = in.readString();
        remark = in.readString();
        extendEmpId = in.readString();
        deliveryMode = in.readInt();
        deliveryModeStr = in.readString();
        deliveryRemark = in.readString();
        changePriceRemark = in.readString();
        receiptNo = in.readString();
        receiptRemark = in.readString();
        paymentMode = in.readInt();
        paymentModeStr = in.readString();
        orderPrice = in.readString();
        derateAmount = in.readString();
        paidAmount = in.readString();
        supplyOrderNo = in.readString();
        placeOrderTime = in.readString();
        serviceOrderCode = in.readString();
        finishTime = in.readString();
        martParentOrderId = in.readInt();
        serviceClassName = in.readString();
        isReservation = in.readInt();
        cityId = in.readInt();
        // A new field goes at the end both here and in writeToParcel, at the same
        // position, or the two sides drift apart.
        supplierType = in.readInt();
        // Example: if supplierType 1 and remainingTime 300 are written in that order and the two
        // reads were swapped, the result would be supplierType 300 and remainingTime 1 with no
        // error raised, because both are plain ints.
        remainingTime = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(supplyOrderId);
        dest.writeInt(martOrderId);
        dest.writeInt(orderType);
        dest.writeInt(orderStatus);
        dest.writeString(orderStatusStr);
        dest.writeString(expressContext);
        dest.writeString(expressTime);
        dest.writeString(consigneeName);
        dest.writeString(consigneeMobile);
        dest.writeString(recDetailAddr);
        dest.writeString(mobileNo);
        dest.writeInt(skuType);
        dest.writeString(skuTypeStr);
        dest.writeString(goodsPictureUrl);
        dest.writeString(goodsSkuName);
        dest.writeString(goodsStandardName);
        dest.writeString(sellUnitPrice);
        dest.writeInt(goodsNum);
        dest.writeString(installServiceUnitPrice);
        dest.writeString(goodsMessage);
        dest.writeString(reservationTime);
        dest.writeString(invoiceTitle);
        dest.writeString(invoiceContent);
        dest.writeString(remark);
        dest.writeString(extendEmpId);
        dest.writeInt(deliveryMode);
        dest.writeString(deliveryModeStr);
        dest.writeString(deliveryRemark);
        dest.writeString(changePriceRemark);
        dest.writeString(receiptNo);
        dest.writeString(receiptRemark);
        dest.writeInt(paymentMode);
        dest.writeString(paymentModeStr);
        dest.writeString(orderPrice);
        dest.writeString(derateAmount);
        dest.writeString(paidAmount);
        dest.writeString(supplyOrderNo);
        dest.writeString(placeOrderTime);
        dest.writeString(serviceOrderCode);
        dest.writeString(finishTime);
        dest.writeInt(martParentOrderId);
        dest.writeString(serviceClassName);
        dest.writeInt(isReservation);
        dest.writeInt(cityId);
        dest.writeInt(supplierType);
        dest.writeInt(remainingTime);
    }

    /**
     * Returns 0 because no file descriptors are among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name when unparceling, so it must keep
     * this exact name and type.
     */
    public static final Creator<OrderDetailEntity> CREATOR = new Creator<OrderDetailEntity>() {
        @Override
        public OrderDetailEntity createFromParcel(Parcel in) {
            return new OrderDetailEntity(in);
        }

        // Returns an array of the requested size with every slot null.
        @Override
        public OrderDetailEntity[] newArray(int size) {
            return new OrderDetailEntity[size];
        }
    };

    public int getSupplyOrderId() {
        return supplyOrderId;
    }

    public void setSupplyOrderId(int supplyOrderId) {
        this.supplyOrderId = supplyOrderId;
    }

    public int getMartOrderId() {
        return martOrderId;
    }

    public void setMartOrderId(int martOrderId) {
        this.martOrderId = martOrderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    /**
     * Changes only the numeric status; orderStatusStr is a separate field and keeps its old text
     * unless it is set too.
     */
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
    }

    public String getExpressContext() {
        return expressContext;
    }

    public void setExpressContext(String expressContext) {
        this.expressContext = expressContext;
    }

    public String getExpressTime() {
        return expressTime;
    }

    public void setExpressTime(String expressTime) {
        this.expressTime = expressTime;
    }

    /**
     * An int with no unit stated in this class; 0 is both the default when unset and a possible
     * real value.
     */
    public int getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public String getRecDetailAddr() {
        return recDetailAddr;
    }

    public void setRecDetailAddr(String recDetailAddr) {
        this.recDetailAddr = recDetailAddr;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public int getSkuType() {
        return skuType;
    }

    /**
     * skuType is an int here, while CustomerOrderBean keeps skuType as a String, so values copied
     * between the two need conversion.
     */
    public void setSkuType(int skuType) {
        this.skuType = skuType;
    }

    public String getSkuTypeStr() {
        return skuTypeStr;
    }

    public void setSkuTypeStr(String skuTypeStr) {
        this.skuTypeStr = skuTypeStr;
    }

    public String getGoodsPictureUrl() {
        return goodsPictureUrl;
    }

    public void setGoodsPictureUrl(String goodsPictureUrl) {
        this.goodsPictureUrl = goodsPictureUrl;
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

    /**
     * The unit price is text and goodsNum is an int, so a line total needs parsing. For example,
     * with "0.10" and 3, double arithmetic gives 0.30000000000000004 while BigDecimal gives 0.30.
     */
    public String getSellUnitPrice() {
        return sellUnitPrice;
    }

    public void setSellUnitPrice(String sellUnitPrice) {
        this.sellUnitPrice = sellUnitPrice;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getInstallServiceUnitPrice() {
        return installServiceUnitPrice;
    }

    public void setInstallServiceUnitPrice(String installServiceUnitPrice) {
        this.installServiceUnitPrice = installServiceUnitPrice;
    }

    public String getGoodsMessage() {
        return goodsMessage;
    }

    public void setGoodsMessage(String goodsMessage) {
        this.goodsMessage = goodsMessage;
    }

    public String getReservationTime() {
        return reservationTime;
    }

    public void setReservationTime(String reservationTime) {
        this.reservationTime = reservationTime;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getExtendEmpId() {
        return extendEmpId;
    }

    public void setExtendEmpId(String extendEmpId) {
        this.extendEmpId = extendEmpId;
    }

    public int getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(int deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public String getDeliveryModeStr() {
        return deliveryModeStr;
    }

    public void setDeliveryModeStr(String deliveryModeStr) {
        this.deliveryModeStr = deliveryModeStr;
    }

    public String getDeliveryRemark() {
        return deliveryRemark;
    }

    public void setDeliveryRemark(String deliveryRemark) {
        this.deliveryRemark = deliveryRemark;
    }

    public String getChangePriceRemark() {
        return changePriceRemark;
    }

    public void setChangePriceRemark(String changePriceRemark) {
        this.changePriceRemark = changePriceRemark;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public String getReceiptRemark() {
        return receiptRemark;
    }

    public void setReceiptRemark(String receiptRemark) {
        this.receiptRemark = receiptRemark;
    }

    public int getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(int paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getPaymentModeStr() {
        return paymentModeStr;
    }

    public void setPaymentModeStr(String paymentModeStr) {
        this.paymentModeStr = paymentModeStr;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getDerateAmount() {
        return derateAmount;
    }

    public void setDerateAmount(String derateAmount) {
        this.derateAmount = derateAmount;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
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

    public String getServiceOrderCode() {
        return serviceOrderCode;
    }

    public void setServiceOrderCode(String serviceOrderCode) {
        this.serviceOrderCode = serviceOrderCode;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public int getMartParentOrderId() {
        return martParentOrderId;
    }

    public void setMartParentOrderId(int martParentOrderId) {
        this.martParentOrderId = martParentOrderId;
    }

    public String getServiceClassName() {
        return serviceClassName;
    }

    public void setServiceClassName(String serviceClassName) {
        this.serviceClassName = serviceClassName;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    /**
     * Returns the raw code; the setter accepts any int, so values other than 0 and 1 pass through
     * unchanged.
     */
    public int getIsReservation() {
        return isReservation;
    }

    public void setIsReservation(int isReservation) {
        this.isReservation = isReservation;
    }

    /**
     * Returns 0 when the value was never set, which is outside the 1 and 2 codes noted on the
     * field.
     */
    public int getSupplierType() {
        return supplierType;
    }

    public void setSupplierType(int supplierType) {
        this.supplierType = supplierType;
    }
}
