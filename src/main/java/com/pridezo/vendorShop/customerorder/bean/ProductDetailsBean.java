/*
 * Describes a product's detail page: counts and status for the goods, plus a list of standards,
 * each with prices, activity flags, pictures, materials and notes. Every nested type implements
 * Serializable, because Java serialization walks the whole graph and fails with
 * NotSerializableException on any member that does not.
 */
package com.pridezo.vendorShop.customerorder.bean;

import java.io.Serializable;
import java.util.List;

public class ProductDetailsBean implements Serializable{

    /**
     * cartGoodsNum : 0
     * operationSalesVolume : 0
     * goodsId : 3138
     * commentAllCount : 0
     * cityGoodsStatus : 0
     * standardList : [Standard]
     */

    public int cartGoodsNum;
    public int operationSalesVolume;
    public String goodsId;
    public int commentAllCount;
    public int cityGoodsStatus;
    /**
     * One entry per standard of the goods; each carries its own prices and stock.
     */
    public List<Standard> standardList;

    /**
     * Prices are kept as text, for example goodsSKUPrice "250.00" next to goodsSKUActPrice "30.00"
     * in the sample above, while flags, stock and limits are ints.
     */
    public static class Standard implements Serializable {
        /**
         * goodsStandardId : 16736
         * goodsSKUPrice : 250.00
         * goodsSKUActPrice : 30.00
         * serviceActPrice : 150.00
         * servicePrice : 400.00
         * serviceActFlag : 1
         * goodsSKUActFlag : 1
         * materialList : []
         * skuName : 驱蚊灯
         * standardName : 最先进的驱蚊灯-WER
         * brandName : EIESE
         * bizMode : 6201
         * isInstall : 2
         * biggestPurchases : 3
         * stock : 0
         */

        public int goodsStandardId;
        public String goodsSKUPrice;
        public String goodsSKUActPrice; //商品活动价格
        public String serviceActPrice;
        public String servicePrice;
        /**
         * In the sample serviceActFlag is 1 with serviceActPrice 150.00 next to servicePrice
         * 400.00; no code here picks between the two prices.
         */
        public int serviceActFlag;
        public int goodsSKUActFlag;//   1 有活动 0 无活动
        public String goodsSKUMasterPicture;
        public String goodsPromotionSubhead;
        public String skuName;
        public String standardName;
        public String brandName;
        public String pictureTextDetails;
        public String shortageGoodsCue; //缺货提示
        public int isInstall;
        public String shareUrl;
        public int stock;
        public String activityTag;  //活动名称
        public int bizMode;
        /**
         * A plain int with no check against stock; in the sample it is 3 while stock is 0.
         */
        public int biggestPurchases;
        public List<Material> materialList;
        public List<String> goodsSKUPictureList;
        public List<String> orderNotes; //下单提示


        /**
         * A material entry pairing an id with a list of key and value attributes.
         */
        public static class Material implements Serializable {
            /**
             * materialId : 1000009148
             * materialAttributeList : []
             */

            public String materialId;
            public List<MaterialAttribute> materialAttributeList;

            /**
             * One free-form key and value pair; neither field is checked or constrained here.
             */
            public static class MaterialAttribute implements Serializable {
                public String key;
                public String value;

            }
        }
    }
}
