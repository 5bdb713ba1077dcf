/*
 * Holds one product entry for a city, with its ids, names, picture paths, price and stock, as
 * public Serializable fields with no behavior.
 */
package com.pridezo.vendorShop.customerorder.bean;

import java.io.Serializable;

public class ProductBean implements Serializable {

    /**
     * goodsId : 3068
     * cityId : 110100
     * goodsName : 经典pok
     * standardName : 标准版
     * goodsMasterPicture : static/goodsRessource/corePartInfo/1382EBD4B95F5C0BB52466F8BE317640/20170629/9304c06fdf1341fea4b51ed7fe80eae0.jpg,static/goodsRessource/corePartInfo/D8F97C4592C73F000D9ED4FD70394918/20170629/36b50a46f6ff4bd2a86538b7163451e6.jpg,static/goodsRessource/corePartInfo/CFA14CBDACAFD044B552E669F8BDCB30/20170629/4c73b4504e63453eb77aa75080bfc4ad.jpg,static/goodsRessource/corePartInfo/C25CBCFF316AA89574E8D827E82870CD/20170629/359c54844eb540019b84ca94d7bc0912.jpg
     * goodsStandardId : 16695
     * materialPrice : 80.00
     * stock : 30
     */

    public String goodsId;
    public String cityId;
    public String goodsName;
    public String standardName;
    /**
     * In the sample one string holds several relative picture paths joined by commas, so a single
     * image needs splitting first.
     */
    public String goodsMasterPicture;
    public String goodsStandardId;
    /**
     * Price is text such as "80.00", while stock is an int.
     */
    public String materialPrice;
    public int stock;
}
