/*
 * Carries a cue text, three integer order ids, an install flag and a pay amount as an Android
 * Parcelable, so the object can be written into a Parcel and rebuilt from it. The Parcel
 * constructor and writeToParcel must handle the six fields in the same order and with the same
 * types, because a Parcel stores bare values with no field names.
 */
package com.pridezo.vendorShop.customerorder.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfirmLinePayEntity implements Parcelable {

    private String cue;
    private int supplyOrderId;
    private int martOrderId;
    private int installFlag;//是否需要维修预约：0 不需要 1需要
    /**
     * Held as text, so any arithmetic needs parsing first; a null amount survives the parcel round
     * trip because writeString and readString both accept null.
     */
    private String payAmount;
    private int prtOrderId;

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    /**
     * The only constructor is protected and takes a Parcel, so instances are normally built
     * through CREATOR; the reads follow the writer's sequence exactly: String, int, int, int,
     * String, int.
     */
    protected ConfirmLinePayEntity(Parcel in) {
        cue = in.readString();
        supplyOrderId = in.readInt();
        martOrderId = in.readInt();
        installFlag = in.readInt();
        payAmount = in.readString();
        prtOrderId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cue);
        dest.writeInt(supplyOrderId);
        dest.writeInt(martOrderId);
        dest.writeInt(installFlag);
        dest.writeString(payAmount);
        dest.writeInt(prtOrderId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ConfirmLinePayEntity> CREATOR = new Creator<ConfirmLinePayEntity>() {
        @Override
        public ConfirmLinePayEntity createFromParcel(Parcel in) {
            return new ConfirmLinePayEntity(in);
        }

        @Override
        public ConfirmLinePayEntity[] newArray(int size) {
            return new ConfirmLinePayEntity[size];
        }
    };

    public String getCue() {
        return cue;
    }

    public void setCue(String cue) {
        this.cue = cue;
    }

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

    public int getInstallFlag() {
        return installFlag;
    }

    public void setInstallFlag(int installFlag) {
        this.installFlag = installFlag;
    }

    public int getPrtOrderId() {
        return prtOrderId;
    }

    public void setPrtOrderId(int prtOrderId) {
        this.prtOrderId = prtOrderId;
    }
}
