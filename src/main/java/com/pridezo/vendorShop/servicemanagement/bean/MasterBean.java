/*
 * Read-only reply holding the shop's list of common workers and a QRCode string. Each
 * WorkerListBean gives one worker's id, name, mobile number, city and head image.
 */
package com.pridezo.vendorShop.servicemanagement.bean;

import java.util.List;

/**
 * Answer of commonWorker: the shop's common workers and the QR code image that adds one.
 */
public class MasterBean {

    /**
     * Has no default value, so it stays null when the reply carries no list; callers should check
     * before iterating.
     */
    private List<WorkerListBean> workerList;
    private String QRCode;

    public List<WorkerListBean> getWorkerList() {
        return workerList;
    }

    public String getQRCode() {
        return QRCode;
    }

    /**
     * Static nested, so it can be built without a MasterBean instance; like the outer class, it
     * only exposes getters.
     */
    public static class WorkerListBean {
        private int empId;
        private String headImage;
        private String cityName;
        private String empName;
        private String mobileNo;

        public int getEmpId() {
            return empId;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getCityName() {
            return cityName;
        }

        public String getEmpName() {
            return empName;
        }

        public String getMobileNo() {
            return mobileNo;
        }
    }
}
