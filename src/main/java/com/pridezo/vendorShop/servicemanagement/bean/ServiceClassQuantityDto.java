/*
 * Serializable row for one service item, listed inside DispatchSplitServiceClassResultOutPo. It
 * carries device, class, company and item ids, a quantity, a bearing-party code, several price
 * strings and display flags. Prices are Strings, so comparing or adding them needs parsing
 * elsewhere.
 */
package com.pridezo.vendorShop.servicemanagement.bean;

import java.io.Serializable;

public class ServiceClassQuantityDto implements Serializable {
   private int deviceId;
   private int serviceClassId;
   /**
    * An int here, whereas SSProjectSubListItemInfo holds companyId and serviceClassId as Strings,
    * so copying values between the two types needs a conversion.
    */
   private int companyId;
   private int serviceItemId;
   private int quantity;  //小项数量
   private int bearPartyer;  //承担方
   private String itemPayFee;  //应付金额
   /**
    * Kept as text like the other price fields, and null until set.
    */
   private String marketGuidePrice;
   private String hasAdjustment; //是否有调价服务， 如果有，展示调价标识,,
   /**
    * Defaults to false and is read through isShowHint, the JavaBean form of a boolean getter.
    */
   private boolean showHint;
   private String serviceItemName;
   private String transactionAmount; //实付金额
   private String merchantPrice; //原价

   public boolean isShowHint() {
      return showHint;
   }

   public void setShowHint(boolean showHint) {
      this.showHint = showHint;
   }

   public int getDeviceId() {
      return deviceId;
   }

   /**
    * Returns this so calls can chain; for example, new
    * ServiceClassQuantityDto().setDeviceId(3).getDeviceId() gives 3. Every other setter here
    * returns void.
    */
   public ServiceClassQuantityDto setDeviceId(int deviceId) {
      this.deviceId = deviceId;
      return this;
   }

   public String getMerchantPrice() {
      return merchantPrice;
   }

   public void setMerchantPrice(String merchantPrice) {
      this.merchantPrice = merchantPrice;
   }

   public String getTransactionAmount() {
      return transactionAmount;
   }

   public void setTransactionAmount(String transactionAmount) {
      this.transactionAmount = transactionAmount;
   }

   public int getServiceClassId() {
      return serviceClassId;
   }

   public void setServiceClassId(int serviceClassId) {
      this.serviceClassId = serviceClassId;
   }

   public int getCompanyId() {
      return companyId;
   }

   public void setCompanyId(int companyId) {
      this.companyId = companyId;
   }

   public int getServiceItemId() {
      return serviceItemId;
   }

   public void setServiceItemId(int serviceItemId) {
      this.serviceItemId = serviceItemId;
   }

   public String getServiceItemName() {
      return serviceItemName;
   }

   public void setServiceItemName(String serviceItemName) {
      this.serviceItemName = serviceItemName;
   }

   public int getQuantity() {
      return quantity;
   }

   public void setQuantity(int quantity) {
      this.quantity = quantity;
   }

   public int getBearPartyer() {
      return bearPartyer;
   }

   public void setBearPartyer(int bearPartyer) {
      this.bearPartyer = bearPartyer;
   }

   public String getItemPayFee() {
      return itemPayFee;
   }

   public void setItemPayFee(String itemPayFee) {
      this.itemPayFee = itemPayFee;
   }

   public String getMarketGuidePrice() {
      return marketGuidePrice;
   }

   public void setMarketGuidePrice(String marketGuidePrice) {
      this.marketGuidePrice = marketGuidePrice;
   }

   /**
    * Returns the raw string without checking its value, so deciding whether an adjustment mark is
    * shown is left to the caller.
    */
   public String getHasAdjustment() {
      return hasAdjustment;
   }

   public void setHasAdjustment(String hasAdjustment) {
      this.hasAdjustment = hasAdjustment;
   }
}
