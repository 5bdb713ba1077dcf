package com.pridezo.vendorShop.orders.data.source;

import java.io.Serializable;

/**
 * 费用承担实体: the merchant and whether it bears the cost (1) or the user does (0).
 */
public class MerchantEntityBean implements Serializable {

    private int merchantId;
    private int bearTheCost;

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setBearTheCost(int bearTheCost) {
        this.bearTheCost = bearTheCost;
    }
}
