package com.pridezo.vendorShop.home.data.source;

/**
 * A named row of ListTestAdapter.
 */
public class BaseEntity {

    private String name;

    public String getName() {
        return name;
    }
}
