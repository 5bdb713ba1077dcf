/*
 * Holds one mart category, with an int id, a picture URL string and a display name, as public
 * Serializable fields.
 */
package com.pridezo.vendorShop.customerorder.bean;

import java.io.Serializable;

public class ThirdMartCategoryBean implements Serializable {

    /**
     * martCategoryId : 8321
     * categoryPictureUrl : string
     * martCategoryName : 卫生间/厨房/洗衣
     */

    public int martCategoryId;
    public String categoryPictureUrl;
    public String martCategoryName;
}
