/*
 * Holds a picture's id, path and description as strings in a Serializable bean, so it can travel
 * in a Bundle; nothing here checks the id or builds a URL from the path.
 */
package com.pridezo.vendorShop.profile.bean;

import java.io.Serializable;

/**
 * A picture shown by ViewPictureActivity; an imageId of "-1" means imagePath is a full URL.
 */
public class ImagesBean implements Serializable {

    private String imageId;
    private String imagePath;
    private String imageDesc;

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImageDesc() {
        return imageDesc;
    }

    public void setImageDesc(String imageDesc) {
        this.imageDesc = imageDesc;
    }
}
