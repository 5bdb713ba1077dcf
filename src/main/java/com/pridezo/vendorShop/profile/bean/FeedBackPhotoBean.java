/*
 * Serializable feedback photo record: local file and path, file name, and URL.
 */
package com.pridezo.vendorShop.profile.bean;

import java.io.File;
import java.io.Serializable;

public class FeedBackPhotoBean implements Serializable {

    public File file;
    public String fileName;
    public String localPath;
    public String fileUrl;
}
