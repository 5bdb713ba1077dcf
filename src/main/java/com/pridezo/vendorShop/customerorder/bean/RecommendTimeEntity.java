/*
 * Carries the recommended service time for one order, with its date and time, location, category,
 * lock time and prompt text, between Android components as a Parcelable. The constructor reads
 * seven ints and twelve strings in the order that writeToParcel writes them, and the CREATOR calls
 * that constructor. Most fields are declared at the end of the class, but only the parcel order
 * matters, not the declaration order.
 */
package com.pridezo.vendorShop.customerorder.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendTimeEntity implements Parcelable {

    /**
     * martOrderId : 94939547
     * martOrderCode : M756610869
     * serviceCategoryAlias : 燃气灶
     * promptmessage : 本时间段不接单（若需改约，请在日程管理改约）
     * recommendTimeFlag : 0
     * worktime : 14:00:00
     * workdate : 2017-08-18
     * serviceCategoryId : 6261
     * bigServiceId : 0
     * cityId : 110100
     * orderFlag : 1
     * lockTime : 300
     * userId : 2
     * noRecommendTimeStr : 订单编号：M756610869 2017-08-17 16:00-18:00 本时段不接单，请选取其他时间
     */
    private String noRecommendTimeStr;

    /**
     * Read order is the contract with writeToParcel; noRecommendTimeStr is declared first but read
     * last, and must stay last on both sides.
     */
    protected RecommendTimeEntity(Parcel in) {
        martOrderId = in.readInt();
        martOrderCode = in.readString();
        serviceCategoryAlias = in.readString();
        promptmessage = in.readString();
        recommendTimeFlag = in.readInt();
        worktime = in.readString();
        workdate = in.readString();
        serviceCategoryId = in.readInt();
        bigServiceId = in.readInt();
        cityId = in.readInt();
        // Latitude and longitude travel as strings, so any numeric use needs parsing.
        latitude = in.readString();
        longitude = in.readString();
        communityName = in.readString();
        orderFlag = in.readInt();
        // lockTime is read as a string although the sample shows 300, so it is written and read
        // with writeString and readString, never as an int.
        lockTime = in.readString();
        extendEmpId = in.readString();
        dispatchingCompanyId = in.readString();
        userId = in.readInt();
        noRecommendTimeStr = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(martOrderId);
        dest.writeString(martOrderCode);
        dest.writeString(serviceCategoryAlias);
        dest.writeString(promptmessage);
        dest.writeInt(recommendTimeFlag);
        dest.writeString(worktime);
        dest.writeString(workdate);
        dest.writeInt(serviceCategoryId);
        dest.writeInt(bigServiceId);
        dest.writeInt(cityId);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(communityName);
        dest.writeInt(orderFlag);
        dest.writeString(lockTime);
        dest.writeString(extendEmpId);
        dest.writeString(dispatchingCompanyId);
        dest.writeInt(userId);
        // Written last to match the final read in the constructor.
        dest.writeString(noRecommendTimeStr);
    }

    /**
     * Used by the platform to unparcel instances; the name CREATOR is required.
     */
    public static final Creator<RecommendTimeEntity> CREATOR = new Creator<RecommendTimeEntity>() {
        @Override
        public RecommendTimeEntity createFromParcel(Parcel in) {
            return new RecommendTimeEntity(in);
        }

        @Override
        public RecommendTimeEntity[] newArray(int size) {
            return new RecommendTimeEntity[size];
        }
    };

    public int getMartOrderId() {
        return martOrderId;
    }

    public void setMartOrderId(int martOrderId) {
        this.martOrderId = martOrderId;
    }

    public String getMartOrderCode() {
        return martOrderCode;
    }

    public void setMartOrderCode(String martOrderCode) {
        this.martOrderCode = martOrderCode;
    }

    public String getServiceCategoryAlias() {
        return serviceCategoryAlias;
    }

    public void setServiceCategoryAlias(String serviceCategoryAlias) {
        this.serviceCategoryAlias = serviceCategoryAlias;
    }

    public String getPromptmessage() {
        return promptmessage;
    }

    public void setPromptmessage(String promptmessage) {
        this.promptmessage = promptmessage;
    }

    /**
     * An int flag whose meaning is not decoded here; in the sample it is 0, alongside the
     * no-recommend message.
     */
    public int getRecommendTimeFlag() {
        return recommendTimeFlag;
    }

    public void setRecommendTimeFlag(int recommendTimeFlag) {
        this.recommendTimeFlag = recommendTimeFlag;
    }

    /**
     * Time and date travel separately, for example "14:00:00" and "2017-08-18"; any combining is
     * done by the caller.
     */
    public String getWorktime() {
        return worktime;
    }

    public void setWorktime(String worktime) {
        this.worktime = worktime;
    }

    public String getWorkdate() {
        return workdate;
    }

    public void setWorkdate(String workdate) {
        this.workdate = workdate;
    }

    public int getServiceCategoryId() {
        return serviceCategoryId;
    }

    public void setServiceCategoryId(int serviceCategoryId) {
        this.serviceCategoryId = serviceCategoryId;
    }

    public int getBigServiceId() {
        return bigServiceId;
    }

    public void setBigServiceId(int bigServiceId) {
        this.bigServiceId = bigServiceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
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

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public int getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(int orderFlag) {
        this.orderFlag = orderFlag;
    }

    /**
     * Returns the raw text, for example "300"; turning it into a duration is left to the caller.
     */
    public String getLockTime() {
        return lockTime;
    }

    public void setLockTime(String lockTime) {
        this.lockTime = lockTime;
    }

    public String getExtendEmpId() {
        return extendEmpId;
    }

    public void setExtendEmpId(String extendEmpId) {
        this.extendEmpId = extendEmpId;
    }

    public String getDispatchingCompanyId() {
        return dispatchingCompanyId;
    }

    public void setDispatchingCompanyId(String dispatchingCompanyId) {
        this.dispatchingCompanyId = dispatchingCompanyId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNoRecommendTimeStr() {
        return noRecommendTimeStr;
    }

    public void setNoRecommendTimeStr(String noRecommendTimeStr) {
        this.noRecommendTimeStr = noRecommendTimeStr;
    }

    /**
     * These fields belong to the parcel order set in the constructor, so a new field must be added
     * to both the constructor and writeToParcel at matching positions.
     */
    private int martOrderId;
    private String martOrderCode;
    private String serviceCategoryAlias;
    private String promptmessage;
    private int recommendTimeFlag;
    private String worktime;
    private String workdate;
    private int serviceCategoryId;
    private int bigServiceId;
    private int cityId;
    private String latitude;
    private String longitude;
    private String communityName;
    private int orderFlag;
    /**
     * Stored as text even though the sample value is numeric.
     */
    private String lockTime;
    private String extendEmpId;
    private String dispatchingCompanyId;
    private int userId;

}
