/*
 * Wraps a set of unpaid orders with the order count and the order and paid amounts as text, as
 * public Serializable fields. Nothing here recomputes orderNum or orderAmount from unPaidOrders,
 * so callers that need agreement must check it themselves.
 */
package com.pridezo.vendorShop.customerorder.bean;

import java.io.Serializable;
import java.util.List;

public class UnpaidOrderListEntity implements Serializable {

    /**
     * unPaidOrders : [{"goodsAmount":"17.0","supplyPayTimeDate":"2018-01-17","goodsInfoList":[{"goodsNum":1,"goodsName":"螺丝刀","supplyOrderId":95915103,"sellUnitPrice":"13.0","goodsSkuId":40010229,"goodsSkuName":"一字螺丝批"},{"goodsNum":1,"goodsName":"螺丝刀","supplyOrderId":95915103,"sellUnitPrice":"4.0","goodsSkuId":40010229,"goodsSkuName":"十字螺丝批"}],"supplyOrderId":95915103,"supplyPayTime":"1516190405000","goodsName":"巧得线高","supplyOrderNo":"M46200P486772","payTimeStr":"2018-01-17 15:06:45"},{"goodsAmount":"0.2","supplyPayTimeDate":"2018-01-10","goodsInfoList":[{"goodsNum":1,"goodsName":"伯纳尔波纹管","supplyOrderId":95606253,"sellUnitPrice":"0.2","goodsSkuId":40010230,"goodsSkuName":"伯纳尔波纹管"}],"supplyOrderId":95606253,"supplyPayTime":"1515593906000","goodsName":"伯纳尔波纹管","supplyOrderNo":"M15450P883364","payTimeStr":"2018-01-10 16:45:06"}]
     * orderAmount : 29.2
     * orderNum : 2
     * paidAmount : 0
     */

    public String orderAmount;
    /**
     * A plain int taken as given; it is not derived from the size of unPaidOrders.
     */
    public int orderNum;
    public String paidAmount;
    /**
     * Each element is an UnPaidOrdersEntity, which is Serializable, so the whole list can be
     * serialized when the list implementation itself is serializable.
     */
    public List<UnPaidOrdersEntity> unPaidOrders;

}
