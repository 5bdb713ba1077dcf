package com.pridezo.vendorShop.constants;

public class IntentKey {
    public static final String ENTITY_DATA = "data";

    public static String SOURCE_CODE = "source";
    public static String BUSINESSID = "bussinessId";
    public static String CITYID = "cityId";
    public static String DEVICEID = "deviceId";
    public static String WORKORDERNO = "workOrderNo";
    public static String OPERATOR_TYPE_LIST_STR = "operatorTypeListStr";
    public static String SS_PROJECT_SUB_LIST_ITEM_INFO = "SSProjectSubListItemInfo";
    public static String SS_PROJECT_SUB_LIST_ENTITY = "SSProjectSubListEntity";
    public static String SS_PROJECT_SUB_LIST_BIGCLASSID = "bigClassId";
    /**
     * Same value, "deviceId", as DEVICEID, so the two keys address one entry.
     */
    public static String SS_PROJECT_SUB_LIST_DEVICEID = "deviceId";
    public static String STANDARDID = "standardId";
    public static String GOODSID = "spuId";
    public static String TO_HISTORY_NO_PAY = "noPay";

    /**
     * SUBMIT_SUCCESS_DATA below holds the same "extendEmpId" string, so the two cannot carry
     * separate values in one map. SpConstants.EXTEND_EMP_ID uses the same text as well.
     */
    public static final String EXTEND_EMP_ID = "extendEmpId";
    //新闻传参
    public static final String ZX_INTENT_Title = "shareTitle";
    public static final String ZX_INTENT_Url = "newsUrl";
    public static final String INTENT_NEW_NO = "newsNo";
    public static final String ZX_INTENT_Msg = "shareMsg";
    public static final String ZX_INTENT_ImageUrl = "shareImage";
    public static final String INTENT_URL = "url";
    public static final String INTENT_TITLE = "title";
    public static final String INTENT_SHOW_SHARE = "showShare";

    //填写地址提交信息
    public static final String CITY_NO = "city_no";
    /**
     * The text differs from SpConstants.CITY_NAME ("cityName"), so a value stored under one key is
     * not found under the other.
     */
    public static final String CITY_NAME = "com.pridezo.epay.cityName";
    public static final String IS_GAS_MALL = "isGasMall";
    //填写地址
    public static final String FILL_ADDRESS_DATA = "payType";

    //填写地址后点击提交跳转下个界面传递的信息
    public static final String SUBMIT_SUCCESS_DATA = "extendEmpId";

    // 扫描
    public static final String SCAN_TYPE = "scanType";
    public static final String PAYMENT_ID = "paymentId";
    public static final String MOENTY = "money";
    public static final String TIME = "time";
    public static final String PAID_AMOUNT = "paidAmount";
    public static final String PAYMENT_MODE = "paymentMode";

    public static final String EXTENT_SERVICE_BEAN = "ExtendServiceBean";
    /**
     * FILL_ADDRESS_DATA above is also "payType", so either name reads and writes the same entry.
     */
    public static final String PAY_TYPE = "payType";
    public static final String SUPPLY_ORDER_ID = "supplyOrderId";
    public static final String EXTENSION_AGENT_ID = "extensionAgentId";
    public static final String MART_ORDER_ID = "martOrderId";
    //展示判断是否可下单界面需要传递的信息
    public static final String JUDGE_CAN_PLACE_ORDER_BEAN = "JudgeCanPlaceAnOrderBean";
    //多地址
    public static final String MULTI_ADDRESS = "AddressBean";
    public static final String SUPPLY_ORDER_IDS = "supplyOrderIds";
    //拆单业务单信息
    public static final String SPLIT_ORDER_BEAN = "SplitOrderBean";
    //拆单服务大类
    public static final String SPLIT_ORDER_SERVICE_LIST = "DispatchSplitServiceClassResultOutPo";
    //请求参数
    public static final String REQUEST_BODY = "request_body";
    /**
     * The spelling of this value must match on both the writing and the reading side. Going
     * through this constant instead of retyping the string keeps the two in step.
     */
    public static final String REQUEST_PARAMS = "reequestparams";

    public static final String CHANGE_PRICE_REMARK = "changePriceRemark";
    /**
     * The value begins with a space, so a lookup only matches if it uses this constant or the
     * exact string.
     */
    public static final String VERSION = " com.pridezo.vendorshop.version";

}
