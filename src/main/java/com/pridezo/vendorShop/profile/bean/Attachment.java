/*
 * Serializable attachment record: a file type defaulting to 1, a name and a URL.
 */
package com.pridezo.vendorShop.profile.bean;

import java.io.Serializable;

/**
 * 附件相关
 */
public class Attachment implements Serializable {
    public int fileType = 1;
    public String faName;  //文件名称
    public String fileUrl;
}
