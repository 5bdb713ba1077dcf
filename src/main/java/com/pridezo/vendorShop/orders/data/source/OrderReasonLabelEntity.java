/*
 * Serializable bean pairing a reason name and an orderChangeReasonId with three int flags
 * (userEmFlag, sceneFlag, taskFlag), each read and written through a plain getter and setter with
 * no validation.
 */
package com.pridezo.vendorShop.orders.data.source;

import java.io.Serializable;

public class OrderReasonLabelEntity implements Serializable {
    private String reasonName;
    private int orderChangeReasonId;
    /**
     * The flags are plain ints that default to 0 when never set; this class gives no meaning to
     * any particular value.
     */
    private int userEmFlag;
    private int sceneFlag;
    private int taskFlag;

    public String getReasonName() {
        return reasonName;
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
    }

    public int getOrderChangeReasonId() {
        return orderChangeReasonId;
    }

    public void setOrderChangeReasonId(int orderChangeReasonId) {
        this.orderChangeReasonId = orderChangeReasonId;
    }

    public int getUserEmFlag() {
        return userEmFlag;
    }

    public void setUserEmFlag(int userEmFlag) {
        this.userEmFlag = userEmFlag;
    }

    public int getSceneFlag() {
        return sceneFlag;
    }

    public void setSceneFlag(int sceneFlag) {
        this.sceneFlag = sceneFlag;
    }

    public int getTaskFlag() {
        return taskFlag;
    }

    public void setTaskFlag(int taskFlag) {
        this.taskFlag = taskFlag;
    }
}
