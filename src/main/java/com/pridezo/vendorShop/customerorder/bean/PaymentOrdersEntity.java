/*
 * Models a payment-order summary: totals plus a list of payment records, moved with Java
 * serialization. Its fields are public and have no logic. The sample above shows count 2 as
 * completeCount 1 plus unPaidCount 1, but nothing here keeps these totals in step with each other
 * or with orderList.
 */
package com.pridezo.vendorShop.customerorder.bean;

import java.io.Serializable;
import java.util.List;

public class PaymentOrdersEntity implements Serializable {


    /**
     * count : 2
     * completeCount : 1
     * unPaidCount : 1
     * orderList : [{"paymentId":8729107,"createTimeStr":"2018-08-21 15:48:48","orderAmount":"100","orderStatus":30,"orderStatusStr":"待支付","paymentMode":"1,2"},{"paymentId":8716438,"createTimeStr":"2018-05-14 12:10:59","orderAmount":"90","orderStatus":20,"orderStatusStr":"支付完成","paymentMode":"1,2"}]
     */


    public int count;
    public int completeCount;
    public int unPaidCount;
    /**
     * The list must hold a Serializable implementation such as ArrayList for the whole object
     * graph to serialize.
     */
    public List<OrderEntity> orderList;


    /**
     * One payment record; it must be Serializable itself or serializing the outer object fails
     * with NotSerializableException.
     */
    public static class OrderEntity implements Serializable {
        /**
         * paymentId : 8729107
         * createTimeStr : 2018-08-21 15:48:48
         * orderAmount : 100
         * orderStatus : 30
         * orderStatusStr : 待支付
         * paymentMode : 1,2
         */

        public int paymentId;
        public String createTimeStr;
        public String orderAmount;
        public int orderStatus;
        public String orderStatusStr;
        public String paymentMode;

    }
}
