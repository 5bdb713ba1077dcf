/*
 * Holds a three-level Serializable tree. The outer bean carries work order ids and number, a
 * remark, three long time values, an untyped svcLiveSituationImageDtos value and a list of
 * description entries; each entry carries service item and fault details plus its own list of
 * images. Every level is a plain getter/setter bean with no validation, so nulls, zeros and
 * duplicates pass through unchanged, and lists are stored and returned as the same references.
 */
package com.pridezo.vendorShop.orders.data.source;

import java.io.Serializable;
import java.util.List;

public class ScenePictureBean implements Serializable {

    /**
     * The same liveSituationId field also appears on each description entry and each image;
     * nothing in these classes sets or compares them, so keeping them equal is up to whoever fills
     * the tree.
     */
    private int liveSituationId;
    private int workOrderId;
    private int appRecordId;
    private String workOrderNo;
    /**
     * The three long time fields default to 0 when never set, so a 0 cannot be told apart from a
     * missing value here.
     */
    private long createTime;
    private String remark;
    private long screateTime;
    private long supdateTime;
    /**
     * Typed as Object, so readers must check and cast its runtime type, and serializing this bean
     * only works if that value is itself serializable or null.
     */
    private Object svcLiveSituationImageDtos;
    /**
     * Holds the description entries; it is null until set, so code that iterates it needs a null
     * check.
     */
    private List<DescriptionOutPoListBean> descriptionOutPoList;


    public int getLiveSituationId() {
        return liveSituationId;
    }

    public void setLiveSituationId(int liveSituationId) {
        this.liveSituationId = liveSituationId;
    }

    public int getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(int workOrderId) {
        this.workOrderId = workOrderId;
    }

    public int getAppRecordId() {
        return appRecordId;
    }

    public void setAppRecordId(int appRecordId) {
        this.appRecordId = appRecordId;
    }

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public void setWorkOrderNo(String workOrderNo) {
        this.workOrderNo = workOrderNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }



    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getScreateTime() {
        return screateTime;
    }

    public void setScreateTime(long screateTime) {
        this.screateTime = screateTime;
    }

    public long getSupdateTime() {
        return supdateTime;
    }

    public void setSupdateTime(long supdateTime) {
        this.supdateTime = supdateTime;
    }

    public Object getSvcLiveSituationImageDtos() {
        return svcLiveSituationImageDtos;
    }

    public void setSvcLiveSituationImageDtos(Object svcLiveSituationImageDtos) {
        this.svcLiveSituationImageDtos = svcLiveSituationImageDtos;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this bean.
     */
    public List<DescriptionOutPoListBean> getDescriptionOutPoList() {
        return descriptionOutPoList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show up
     * here.
     */
    public void setDescriptionOutPoList(List<DescriptionOutPoListBean> descriptionOutPoList) {
        this.descriptionOutPoList = descriptionOutPoList;
    }

    /**
     * One entry inside descriptionOutPoList; it implements Serializable because Java serialization
     * of the outer bean writes every element of that list, and a non-serializable element would
     * make it fail.
     */
    public static class DescriptionOutPoListBean implements Serializable{

        private int liveSituationDescriptionId;
        private int liveSituationId;
        private int serviceItemId;
        private String serviceItemName;
        private String faultDesc;
        private String handleResult;
        /**
         * delFlag is a plain int with no meaning assigned in this code; it defaults to 0.
         */
        private int delFlag;
        /**
         * Images of this one entry; may be null, and like the outer list it is shared by reference
         * through its getter and setter.
         */
        private List<ImageListBean> imageList;

        public int getLiveSituationDescriptionId() {
            return liveSituationDescriptionId;
        }

        public void setLiveSituationDescriptionId(int liveSituationDescriptionId) {
            this.liveSituationDescriptionId = liveSituationDescriptionId;
        }

        public int getLiveSituationId() {
            return liveSituationId;
        }

        public void setLiveSituationId(int liveSituationId) {
            this.liveSituationId = liveSituationId;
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

        public String getFaultDesc() {
            return faultDesc;
        }

        public void setFaultDesc(String faultDesc) {
            this.faultDesc = faultDesc;
        }

        public String getHandleResult() {
            return handleResult;
        }

        public void setHandleResult(String handleResult) {
            this.handleResult = handleResult;
        }

        public int getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }

        public List<ImageListBean> getImageList() {
            return imageList;
        }

        public void setImageList(List<ImageListBean> imageList) {
            this.imageList = imageList;
        }

        /**
         * One image record nested in an entry's imageList, serializable for the same reason as the
         * entry that holds it.
         */
        public static class ImageListBean implements Serializable {

            private int liveSituationImageId;
            private int liveSituationId;
            private String imageSummary;
            private long createTime;
            /**
             * These longs behave like the outer bean's: 0 when unset.
             */
            private long screateTime;
            private long supdateTime;
            /**
             * Each image repeats serviceItemId and serviceItemName independently of the entry's
             * own copies; nothing keeps the two levels in step.
             */
            private int serviceItemId;
            private String serviceItemName;

            public int getLiveSituationImageId() {
                return liveSituationImageId;
            }

            public void setLiveSituationImageId(int liveSituationImageId) {
                this.liveSituationImageId = liveSituationImageId;
            }

            public int getLiveSituationId() {
                return liveSituationId;
            }

            public void setLiveSituationId(int liveSituationId) {
                this.liveSituationId = liveSituationId;
            }

            public String getImageSummary() {
                return imageSummary;
            }

            public void setImageSummary(String imageSummary) {
                this.imageSummary = imageSummary;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public long getScreateTime() {
                return screateTime;
            }

            public void setScreateTime(long screateTime) {
                this.screateTime = screateTime;
            }

            public long getSupdateTime() {
                return supdateTime;
            }

            public void setSupdateTime(long supdateTime) {
                this.supdateTime = supdateTime;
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
        }
    }
}
