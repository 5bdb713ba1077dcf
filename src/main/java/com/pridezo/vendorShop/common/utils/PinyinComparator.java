/*
 * Orders CityBean entries by their sort letter: "@" comes first, "#" comes last, and other letters
 * follow plain String order.
 */
package com.pridezo.vendorShop.common.utils;

import com.pridezo.vendorShop.servicemanagement.bean.CityBean;

import java.util.Comparator;

/**
 * @描述：按照26个字母为参照的城市list比较器，提供城市实体sort功能
 */

public class PinyinComparator implements Comparator<CityBean> {
    /* (non-Javadoc)
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    @Override
    public int compare(CityBean o1, CityBean o2) {
        int sort = 1;
        if (o1 != null && o2 != null) {
            if (o1.getSortLetters().equals(o2.getSortLetters())) {
                sort = 0;
            } else if (o1.getSortLetters().equals("@") || o2.getSortLetters().equals("#")) {
                sort = -1;
            } else if (o1.getSortLetters().equals("#") || o2.getSortLetters().equals("@")) {
                sort = 1;
            } else {
                sort = o1.getSortLetters().compareTo(o2.getSortLetters());
            }
        }
        return sort;
    }
}
