/*
 * Serializable feedback type entry with a code, a name and a selection flag.
 */
package com.pridezo.vendorShop.profile.bean;

import java.io.Serializable;

/**
 *  意见反馈类型beean
 */
public class FeedBackTypeBean implements Serializable {

    public String dictCode;
    public String dictName;
    public boolean isSelecte;
}
