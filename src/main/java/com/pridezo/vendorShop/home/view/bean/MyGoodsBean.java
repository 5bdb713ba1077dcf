/*
 * Serializable holder of one goods entry: purchase price, sales volume, material number and name,
 * brand, pecificationsName and picture URL, all as strings.
 */
package com.pridezo.vendorShop.home.view.bean;

import java.io.Serializable;

public class MyGoodsBean implements Serializable{

    public String purchasePrice;
    public String salesVolume;
    public String materialNo;
    public String materialName;
    public String brandName;
    public String pecificationsName;
    public String picUrl;
}
