/*
 * Serializable set of public time fields. All of them are Strings except the int state and
 * orderFlag, and the class has no logic.
 */
package com.pridezo.vendorShop.servicemanagement.bean;

import java.io.Serializable;

public class RecommendTimeInParamPo implements Serializable{
    public String workDate;
    public String workTime;
    public String startTime;
    public String endTime;
    public String type;
    public int state;
    public int orderFlag;
}
