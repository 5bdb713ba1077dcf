/*
 * Collects the keys, request codes, payment-mode codes and state numbers used by the store, order
 * and payment flows. The fields mix string keys with several sets of int codes, and some numbers
 * are reused across those sets. A code is therefore only meaningful together with the set it is
 * compared against. The nested classes OrderType, DeliveryMode and OrderState each keep one
 * numbering of their own.
 */
package com.pridezo.vendorShop.constants;

public class StoreConstants {
    public static final String DEFAULT_SIGN = "1";
    public static final String STROE_ORDER = "order";

    public static final String STROE_STANDARD_ID = "standardId";
    public static final String STROE_ADRESS = "address";
    public static final String STROE_CART_ID = "cartIds";
    // 商品详情中我们的预订标签
    public static final String TO_APPOINT_CHANGE_OR_CANCEL = "AppointChangeOrCancel";
    public static final int TO_APPOINT_INSTALL = 1;
    public static final String DATA = "data";

    // from
    public static final int FROM_NORM = 0x00;
    /**
     * The FROM values 0x00, 0x01 and 0x02 are just 0, 1 and 2 written in hex. FROM_SCAN_SUCCESS
     * below is also 1, so comparing a code against both this and FROM_SCAN_SUCCESS gives true for
     * each.
     */
    public static final int FROM_ADD_SHOPPINGCAT = 0x01;
    public static final int FROM_BUYNOW = 0x02;
    /**
     * Together with TO_CHOOSE_TIME (1001), this forms the run 1001, 1002, 1003, which stays clear
     * of the small FROM codes 0 to 2.
     */
    public static final int FROM_CHOOSE_TIME = 1002;
    public static final int FROM_APPOINTMENT_SUCCESS = 1003;
    public final static int FROM_SCAN_SUCCESS = 1;

    /**
     * Both values are plain strings that are compared as text. Nothing in this class ties them to
     * a class.
     */
    public static final String STROE_SEARCH_TYPT = "ProductListActivity";
    public static final String STROE_SEARCH_EDITEXT = "com.pridezo.store.view.ProductSearchActivity";
    public static final String STROE_GOODS_LIST = "goodsList";
    public static final String STROE_GOODS_ID = "goodsId";

    public static final String START_TIME = "startTime";
    public static final String END_TIME = "endTime";
    public static final String SORT_TYPE = "sortType";
    public static final String IS_FIRST = "isFirst";
    public static final String GOODS_NAME = "goodsName";
    public static final String HIDDEN_DANGER_TYPE = "hiddenDangerType";
    public static final String HIDDEN_DANGER_ID = "hiddenDangerId";
    public static final String JSON_DATA = "jsonData";

    public static final int TO_CHOOSE_TIME = 1001;
    /**
     * 查询是否有活动
     */
    public static final int HAS_ACT = 1;
    /**
     * Paired with HAS_ACT as a two-value flag, 1 for yes and 0 for no.
     */
    public static final int NO_HAS_ACT = 0;
    /**
     * 判断预约单是否在规定时间内
     */
    public static final String IMMEDIATELY_FLAG = "immediatelyFlag";
    public static final int APPOINTMENT = 2;
    /**
     * paymentMode：SCENECASH(现金支付),SCENECARD(刷卡)
     * <p>
     * 现金支付
     */
    public static final String XJZF = "SCENECASH";
    /**
     * Each payment-mode code is paired with a display label: SCENECASH with 现金, SCENECARD with 刷卡,
     * WECHAT with 微信 and ALIPAY with 支付宝. UNIONPAY has no label in this class.
     */
    public static final String XJZF_NAME = "现金";
    /**
     * 刷卡
     */
    public static final String CARD = "SCENECARD";
    public static final String CARD_NAME = "刷卡";
    public static final String WECHAT = "WECHAT";
    public static final String WECHAT_NAME = "微信";
    public static final String ALIPAY = "ALIPAY";
    public static final String ALIPAY_NAME = "支付宝";
    public static final String UNIONPAY = "UNIONPAY";

    public static final String WOEKER_DATE = "woekerDate";
    public static final String APPOINTMENT_DATE = "appointmentDate";

    //工单编号
    public static final String PRT_ORDER_ID = "prtOrderId";
    //根据prtOrderId查找订单详情时的orderId
    public static final String ORDER_ID = "orderId";
    //价格
    public static final String PAY_AMOUNT = "payAmount";
    //Huge上门订单状态
    public static final String ORDER_STATUS = "orderStatus";
    public static final String ORDER_START_DATE = "startDate";
    public static final String PARENT_ORDER_ID = "parentOrderId";
    public static final String PARENT_ORDER_CODE = "parentOrderCode";

    public static final String NO_RESERVE_ORDER_COUNT = "noReserveOrderCount";

    //支付状态
    public static final String PAY_STATE = "payState";
    /**
     * PAY has the same value 1 as PAY_SUCCESS, and NO_PAY has the same value 210 as PAY_STATE_NO,
     * so each pair cannot be told apart by value. 210 is also the number of
     * HttpConstants.ResultType.FAILED.
     */
    public static final int PAY_SUCCESS = 1;
    public static final int PAY_ERROR = -1;
    public static final int PAY_STATE_NO = 210;
    public static final int PAY_STATE_CANCEL = 211;
    public static final int NO_PAY = 210;
    public static final int PAY = 1;
    public static final int CANCAL = 502;
    public static final int SALE_STATUS = 1;
    /**
     * 消息
     */
    public static final int STORE_ACTIVITY = 1;
    /**
     * STORE_ACTIVITY and STORE_OPEN are both 1, and STORE_NONE and STORE_CLOSE are both 0. These
     * are two flags that share the same numbers.
     */
    public static final int STORE_NONE = 0;
    public static final int STORE_OPEN = 1;
    public static final int STORE_CLOSE = 0;

    /**
     * Huge上门商品预览订单状态
     */
    public static final int STORE_ORDER_WAIT_FOR_PAY = 0;
    /**
     * The status codes run without gaps from 0 (WAIT_FOR_PAY) to 10 (HAD_CANCELED_HAD_REJECTED). A
     * valid status therefore lies in 0 to 10 and can index an 11-element array.
     */
    public static final int STORE_ORDER_WAIT_FOR_RESERVATION = 1;
    public static final int STORE_ORDER_WAIT_FOR_GOODS_OUT_WAREHOUSE = 2;
    public static final int STORE_ORDER_GOODS_HAD_OUT_WAREHOUSE = 3;
    public static final int STORE_ORDER_WAIT_FOR_INSTALL = 4;
    public static final int STORE_ORDER_HAD_FINISHED = 5;
    public static final int STORE_ORDER_WAIT_FOR_REFUND_CANCEL = 6;
    public static final int STORE_ORDER_DEALLING = 7;
    public static final int STORE_ORDER_WAIT_FOR_REFUND_REJECT = 8;
    public static final int STORE_ORDER_HAD_CANCELED = 9;
    public static final int STORE_ORDER_HAD_CANCELED_HAD_REJECTED = 10;
    /**
     * From here on the fields are string keys again, not status numbers.
     */
    public static final String USER_ID = "userId";
    public static final String INVOICE_TYPE = "invoiceType";
    public static final String PAGE_NUM = "pageNum";
    public static final String INVOICE_TITLE = "invoiceTitle";
    public static final String INVOICE_DESC = "invoiceDesc";
    public static final String INVOICE_CONTEXT = "invoiceContext";


    public static final int CHANGE_PRICE_FLAG = 1;

    /**
     * Same "cartIds" text as STROE_CART_ID, so both names address one entry.
     */
    public static final String STROE_CART_IDS = "cartIds";
    public static final String SERVICE_STATION_ID = "serviceStationId";
    public static final String STATION_MASTER_ID = "stationMasterId";
    public static final String MART_ORDER_CODE = "martOrderCode";
    public static final String RECEIPT_NO = "receiptNo";
    public static final String PAYMENT_MODE = "paymentMode";
    public static final String PAYMENT_ID = "paymentId";
    public static final String RECEIPT_REMARK = "receiptRemark";
    public static final String ORDER_NO = "orderNo";
    /**
     * 好特卖首页商品
     */
    public static final String MART_CATEGORY_ID = "martCategoryId";
    public static final String MART_CATEGORY_RANK = "martCategoryRank";
    public static final String GOODS_NUM = "goodsNum";
    public static final String MART_ORDER_ID = "martOrderId";
    public static final String CHANGE_PRICE = "changePrice";
    public static final String CHANGE_PRICE_REMARK = "changePriceRemark";
    public static final String PAID_AMOUNT = "paidAmount";

    /**
     * Only 0, 3 and 4 have names here. Values 1 and 2 have no constant in this class.
     */
    public final static class OrderType {

        // 火速达订单
        public final static int ELF_SUPPORTING = 0;
        // 第三方商家发货的订单
        public final static int DIRECT_DISTRIBUTION = 3;
        // 第三方物流物流点配送
        public final static int STRAIGHT_HAIR_PLATFORM = 4;

    }

    /**
     * 配送方式
     */
    public final static class DeliveryMode {

        /**
         * NONE (0) stands for no delivery mode, and the three modes follow as 1 to 3.
         */
        public final static int NONE = 0;
        // 到店自取
        public final static int DELIVERY_INTEGRATION = 1;
        // 物流配送
        public final static int LOGISTICS_DELIVERY = 2;
        // 站点配送
        public final static int SITE_DELIVERY = 3;

    }

    /**
     * Runs from 0 to 6 and uses the same numbers as the STORE_ORDER_* codes with different
     * meanings. For example, 0 is TO_RECEIVE here but WAIT_FOR_PAY there, so a value must not be
     * checked against the wrong set.
     */
    public final static class OrderState {
        // 待接单
        public final static int TO_RECEIVE = 0;
        // 待预约
        public final static int TO_MAKE_APPOINTMENT = 1;
        // 待配货(已接单)
        public final static int TO_MAKE_TO_BE_DELIVERED = 2;
        // 待取货(物流配送)
        public final static int TO_RECEIVE_GOODS = 3;
        // 待安装
        public final static int TO_INSTALL = 4;
        // 完成
        public final static int COMPLETED = 5;
        // 取消
        public final static int CANCEL = 6;
    }

    /**
     * banner类型
     */
    public final static int BANNER_TYPE_URL = 1;
    /**
     * Banner types are 1 for a URL and 2 for text content. No banner type is defined for 0.
     */
    public final static int BANNER_TYPE_TEXT_CONTENT = 2;
}
