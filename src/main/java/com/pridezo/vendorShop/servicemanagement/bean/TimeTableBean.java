/*
 * Read-only booking slot with start and end times, an order flag and optionalState.
 */
package com.pridezo.vendorShop.servicemanagement.bean;

/**
 * A slot of getTimeTable; optionalState 1 means fully booked.
 */
public class TimeTableBean {

    private String startTime;
    private String endTime;
    /**
     * A String rather than a boolean, so callers compare its text.
     */
    private String orderFlag;
    private int optionalState;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public int getOptionalState() {
        return optionalState;
    }
}
