/*
 * Describes one goods item offered for ordering: identifying ids and names, picture, business
 * mode, city stock status, purchase limit, delivery options, price texts and a nested city record.
 * It is plain data with paired getters and setters and no logic, and it implements Serializable
 * together with its nested DeliveryModeListBean and CityInfoBean so the whole graph can go through
 * Java serialization.
 */
package com.pridezo.vendorShop.customerorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and an instance serialized before the change can no longer be read
 * back.
 */
public class CustomerOrderBean implements Serializable {

    //商品id
    private int goodsId;
    //商品名称
    private String skuName;
    //规格名称
    private String standardName;
    //标准 0非标准 1 标准
    private String skuType;
    //商品图片
    private String goodsMasterPicture;
    //经营模式：1官配  2 统配
    private int bizMode;
    //是否可以配送(0：不可预约, 1：可预约)
    private int isInstall;
    //最大可购数
    private int biggestPurchases;
    //配送方式集合
    private List<DeliveryModeListBean> deliveryModeList;
    //0:有货  1：当前库存不足,需切换发货商
    private int cityGoodsStatus;
    //规格id
    private int standardId;
    //1:服务卡
    private int isCard;
    //城市
    private CityInfoBean cityInfo;
    //当前城市商品无货时提示
    private String shortageGoodsCue;
    //当前短时间内商品总量
    private String goodsAmount;

    //是否涨价
    private boolean isChangePrice;

    private String prtOrderNo;
    /**
     * Prices are kept as text like the other amounts in this class, so comparison or arithmetic
     * needs parsing first, and null means the value was never set.
     */
    private String servicePrice;
    private String deliveryStr;
    private String minGuidancePrice;

    public String getMinGuidancePrice() {
        return minGuidancePrice;
    }

    public void setMinGuidancePrice(String minGuidancePrice) {
        this.minGuidancePrice = minGuidancePrice;
    }

    /**
     * The field is named isChangePrice but the accessor pair is isChangePrice/setChangePrice, so
     * JavaBean introspection sees a property called changePrice; tools that map by field name and
     * tools that map by accessor name therefore use different keys.
     */
    public boolean isChangePrice() {
        return isChangePrice;
    }

    public void setChangePrice(boolean changePrice) {
        isChangePrice = changePrice;
    }

    public String getPrtOrderNo() {
        return prtOrderNo;
    }

    public void setPrtOrderNo(String prtOrderNo) {
        this.prtOrderNo = prtOrderNo;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
    }

    public String getDeliveryStr() {
        return deliveryStr;
    }

    public void setDeliveryStr(String deliveryStr) {
        this.deliveryStr = deliveryStr;
    }

    public String getStandardName() {
        return standardName;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getShortageGoodsCue() {
        return shortageGoodsCue;
    }

    public void setShortageGoodsCue(String shortageGoodsCue) {
        this.shortageGoodsCue = shortageGoodsCue;
    }

    public int getStandardId() {
        return standardId;
    }

    public void setStandardId(int standardId) {
        this.standardId = standardId;
    }

    /**
     * Returns the code as text, so callers compare with string equality such as
     * "1".equals(getSkuType()); comparing against an int does not compile, and reference
     * comparison with == is not reliable.
     */
    public String getSkuType() {
        return skuType;
    }

    public void setSkuType(String skuType) {
        this.skuType = skuType;
    }

    /**
     * Returns the raw 0/1 code; no setter in this class checks ranges, so any other value passes
     * through unchanged.
     */
    public int getIsInstall() {
        return isInstall;
    }

    public void setIsInstall(int isInstall) {
        this.isInstall = isInstall;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public int getCityGoodsStatus() {
        return cityGoodsStatus;
    }

    public void setCityGoodsStatus(int cityGoodsStatus) {
        this.cityGoodsStatus = cityGoodsStatus;
    }

    public CityInfoBean getCityInfo() {
        return cityInfo;
    }

    public void setCityInfo(CityInfoBean cityInfo) {
        this.cityInfo = cityInfo;
    }

    public int getIsCard() {
        return isCard;
    }

    public void setIsCard(int isCard) {
        this.isCard = isCard;
    }

    public String getGoodsMasterPicture() {
        return goodsMasterPicture;
    }

    public void setGoodsMasterPicture(String goodsMasterPicture) {
        this.goodsMasterPicture = goodsMasterPicture;
    }

    public int getBizMode() {
        return bizMode;
    }

    public void setBizMode(int bizMode) {
        this.bizMode = bizMode;
    }

    public int getBiggestPurchases() {
        return biggestPurchases;
    }

    public void setBiggestPurchases(int biggestPurchases) {
        this.biggestPurchases = biggestPurchases;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this bean; it is null until set.
     */
    public List<DeliveryModeListBean> getDeliveryModeList() {
        return deliveryModeList;
    }

    /**
     * Stores the given list by reference; for serialization to succeed, the list implementation
     * and every element in it must be serializable.
     */
    public void setDeliveryModeList(List<DeliveryModeListBean> deliveryModeList) {
        this.deliveryModeList = deliveryModeList;
    }

    /**
     * One delivery option: a mode text, a numeric code and a description. It implements
     * Serializable because it is written as part of the outer bean's list, and a non-serializable
     * element would make serialization throw NotSerializableException.
     */
    public static class DeliveryModeListBean implements Serializable {
        private String deliveryMode;
        private int code;
        private String desc;

        public String getDeliveryMode() {
            return deliveryMode;
        }

        public void setDeliveryMode(String deliveryMode) {
            this.deliveryMode = deliveryMode;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * City context for the goods: id, name and coordinates. Longitude and latitude are strings, so
     * they must be parsed before any numeric use.
     */
    public static class CityInfoBean implements Serializable {

        private int cityId;
        private String cityName;
        private String longitude;
        private String latitude;

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }
    }
}
