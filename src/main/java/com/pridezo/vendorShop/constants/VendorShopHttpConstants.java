/*
 * Collects the constants that the app's HTTP layer draws on: request field names, result codes,
 * full endpoint URLs, a request timeout and retry count, and a JavaScript snippet for web pages.
 * Each URL is built once, when its holder class is initialised, by appending a path to one of the
 * host strings read from BuildInfo. The nested Paths class reads BuildInfo directly, while
 * OrderPath uses the copies held in this class, and both hold the same values. Nothing here holds
 * state beyond these fixed values.
 */
package com.pridezo.vendorShop.constants;

import com.pridezo.vendorShop.common.utils.BuildInfo;

public class VendorShopHttpConstants {

    /**
     * Copies of the build's host strings. Each URL below is formed by plain string concatenation
     * with no separator inserted, so the path string must carry whatever slash the host form
     * needs.
     */
    public static final String HTTP_HOST = BuildInfo.HTTP_HOST;
    public static final String NEW_HOST = BuildInfo.NEW_HOST;
    public static final String SISTARK_HOST = BuildInfo.SISTARK_HOST;
    public static final String TEST_HOST = BuildInfo.TEST_HOST;

    /**
     * Field names used in requests. Each constant's value is the name itself, so editing a value
     * silently changes it wherever the constant is used, and no compile error flags the change.
     */
    public static final String APPKEY = "appKey";
    public static final String TOKEN = "token";
    public static final String DEBUG = "debug";
    public static final String SIGN = "sign";
    public static final String FLOW_VALUE = "flowValue";
    public static final String SALE_VALUE = "saleValue";
    public static final String CONTRACT_ACCOUNT_NO = "contractAccountNo";
    public static final String BUSINESS_PARTNER_NO = "businessPartnerNo";
    public static final String CHANNEL = "channel";
    public static final String TYPE = "type";

    /**
     * More field names in the same style. JSON_SUFFIX at the end of this group is the one
     * exception: it is a file extension rather than a field name.
     */
    public static final String BUSINESS_ID = "businessId";
    public static final String ORDER_GAS = "orderGas";
    public static final String COMPANY_CODE = "companyCode";
    public static final String CALCU_FORMULA = "calcuFormula";
    public static final String PHONE_NUMBER = "phoneNumber";
    public static final String BUSINESS_TYPE = "businessType";
    public static final String BIZ_TYPE = "bizType";
    public static final String PAR_VALUE = "parValue";
    public static final String DEDUCTIBLE = "deductible";
    public static final String PAYABLE_MONEY = "payableMoney";
    public static final String COMPANY_NAME = "companyName";
    public static final String CARRIER_FLAG = "carrierFlag";
    public static final String THIRDPAYABLE_MONEY = "thirdpayableMoney";
    public static final String CODE_ID = "codeId";
    public static final String PAY_TYPE = "payType";
    public static final String PAYNO = "payNo";
    public static final String PHONE_USER_NAME = "phoneUserName";
    public static final String SETTLE_PRICE = "settlePrice";
    public static final String COUPON_ID = "couponId";
    public static final String GOODS_CODE_NO = "goodsCodeNo";
    public static final String CITY_ID = "cityId";
    public static final String VERTRAG = "vertrag";
    public static final String SERVICE_CLASS_ID = "serviceClassId";
    public static final String BIG_CLASS_ID = "bigClassId";
    public static final String CARD_NO = "cardNo";
    public static final String COUPON_AMOUNT = "couponAmount";
    public static final String WALLET = "wallet";
    public static final String LOCAL_ORDER_NO = "localOrderNo";
    public static final String TN_CODE = "tnCode";
    public static final String JSON_SUFFIX = ".json";


    public static final String JSON_DATA = "jsonData";
    public static final String VENDOR_ID = "vendorId";
    public static final String CARD_REMARK = "cardRemark";
    public static final String CARD_COUNT = "cardCount";
    public static final String TOTAL_MONEY = "totalMoney";
    public static final String COUPON_TYPE = "couponType";
    public static final String ORDER_ID = "orderId";
    /**
     * 接口返回状态码 200成功 310没权限 500内部错误 210业务错误
     */
    public static final class ResultType {
        /**
         * All seven codes are distinct, so a switch over them has no clash. 505, -2 and 2222 are
         * not among the four codes listed in the comment above.
         */
        public static final int OK = 200;
        public static final int NO_TOKEN = 310;
        public static final int NOT_SUPPORTED = 505;
        public static final int INTERNAL_ERROR = 500;
        public static final int EXCEPTION = -2;
        public static final int CANCEL_ORDER = 2222;
        public static final int FAILURE = 210;  //业务代码

    }

    /**
     * Endpoint URLs, each fixed when the class is first loaded, from the host that BuildInfo holds
     * at that time. NEW_HOST, HTTP_HOST and SISTARK_HOST are mixed even within one feature, so a
     * caller takes the whole URL from here rather than pairing a path with a host on its own.
     */
    public static final class Paths {
        public static final String LOGIN =  BuildInfo.NEW_HOST +"/v3/login/loginIndex";
        public static final String OUT_LOGIN = BuildInfo.NEW_HOST + "/bapp/v1/login/logout";
        public static final String HOME_INFO = BuildInfo.HTTP_HOST + "/v1/homepage/homePageIndex";
        public static final String UPT_PWD_SMS = BuildInfo.NEW_HOST + "/v1/personinfo/smsChangePwd"; // 修改密码
        public static final String SUBMIT_NEW_PWD = BuildInfo.NEW_HOST + "/v2/personinfo/changePwd"; // 提交新密码
        public static final String IMG_VERIFICATION = BuildInfo.NEW_HOST + "bapp/v1/personinfo/verificationImage";// 图形验证码
        public static final String SEND_SMS = BuildInfo.NEW_HOST + "/v1/personinfo/smsForgetPwd";// 发送短信验证码
        public static final String RESET_PWD_AND_LOGIN = BuildInfo.NEW_HOST + "/v2/personinfo/resetPwd";// 重置密码并登录
        public static final String GET_GOODS_LIST = BuildInfo.HTTP_HOST + "/v1/supplierGoods/goodsList";//获取商品列表
        public static final String GET_ORDER_LIST = BuildInfo.HTTP_HOST + "/v1/saleorder/selectSaleOrder";//获取订单列表
        public static final String UPDATE_HEAD_IMG = BuildInfo.HTTP_HOST + "/v1/personinfo/uploadPic";//修改头像
        /**
         * Ends in a slash, unlike the other URLs here, so any text appended to it goes directly
         * after the slash.
         */
        public static final String PROFILE_HELP = BuildInfo.HTTP_HOST + "v2/member/appHelp/";// 帮助H5

        public static final String NEW_ADDRESS = BuildInfo.NEW_HOST + "bapp/v1/address/addAddress";

        public static final String EHOME_APPOINTMENT_DAYCONF = BuildInfo.NEW_HOST + "/bapp/v1/recomment/getTimeListHead"; //获取可服务时间段
        public static final String EHOME_APPOINTMENT_TIME = BuildInfo.NEW_HOST + "/bapp/v1/recomment/selectAppointmentTime"; //获取可服务时间段
        public static final String EHOME_SERVICE_LOCK_STAFF = BuildInfo.NEW_HOST + "/bapp/v1/recomment/lockEmp"; //锁定员工
        public static final String EHOME_SERVICE_SELECT_ORDERID = BuildInfo.NEW_HOST + "threeparty/orderQuery/getOrderDetailInfo"; //创建e家洁订单查询订单id
        public static final String EHOME_SELECT_SERVICE_PROJECT = BuildInfo.NEW_HOST + "bapp/v1/bbs/device"; //获取服务项目
        public static final String EHOME_SS_PROJECT_SUBLIST = BuildInfo.NEW_HOST + "bapp/v1/bbs/serviceClassAndItem"; //修改服务项目查询服务癌种类
        /**
         * Uses SISTARK_HOST, as do the order module URLs that follow, while the other e-home URLs
         * above use NEW_HOST.
         */
        public static final String EHOME_CREATE_THREE_PART_ORDER = BuildInfo.SISTARK_HOST + "/threeparty/createThreePartOrder"; //创建e服务订单列表
        /**
         * 订单模块
         */
        public static final String EHOME_ORDERI_LIST = BuildInfo.SISTARK_HOST + "/bapp/v1/orderQuery/orderListQuery";
        public static final String EHOME_ORDER_LIST_DETAIL = BuildInfo.SISTARK_HOST + "v1/orderQuery/orderInfoQuery";
        public static final String EHOME_ORDER_COUNT_DOWN = BuildInfo.SISTARK_HOST + "v1/order/surplusGrabOrderTime";
        public static final String EHOME_ORDER_PICTURE_DATA = BuildInfo.SISTARK_HOST + "/v1/orderQuery/getLiveSituationInfoList"; // 回填--实况照片
        public static final String EHOME_ORDER_REASON_LIST =BuildInfo.SISTARK_HOST + "/v1/order/orderChangeReasonList";
        public static final String EHOME_ORDER_HISTORY_LIST = BuildInfo.SISTARK_HOST + "/v1/orderQuery/findOrderOperHistList"; // 订单操作记录列表
        /**
         * eHome首页城市列表
         */
        public static final String EHOME_CITY_LIST = BuildInfo.NEW_HOST + "bapp/v1/bussiness/cityListBybussinessInfo";
        /**
         * eHome首页订单列表
         */
        public static final String EHOME_VALET_HOME_DATA = BuildInfo.SISTARK_HOST + "threeparty/orderQuery/count";



        public static final String EHOME_RECOMMEND_TIME_IN_PARAM_PO = BuildInfo.NEW_HOST + "/bapp/v1/recomment/getRecommendTime"; //推荐时间段（根据剩余空闲员工数）



        /**
         * Every URL from here to the end of this class uses NEW_HOST.
         */
        public static final String GET_EXTEND_URL = BuildInfo.NEW_HOST + "/v1/login/appSet"; //获取推广链接地址
        public static final String GET_DUID = BuildInfo.NEW_HOST + "/v1/recomment/getGuid";
        public static final String ORDER_SPLIT = BuildInfo.NEW_HOST + "/v1/orderQuery/orderSplit";
        public static final String JUDGE_CAN_PLACE_ORDER = BuildInfo.NEW_HOST + "/v1/recomment/judgeCanPlaceAnOrder";
        public static final String GET_CAN_BOOK_DAYS = BuildInfo.NEW_HOST + "/v1/recomment/getCanBookDays";
        public static final String GET_TIME_TABLE = BuildInfo.NEW_HOST + "/v1/recomment/getTimeTable";
        public static final String LOCK_EMP = BuildInfo.NEW_HOST + "/v1/recomment/lockEmpByTime";
        public static final String MAKE_AN_ORDER=BuildInfo.NEW_HOST +"/v1/orderQuery/makeAnOrder";

    }

    /**
     * Request timeout in milliseconds: 30 * 1000 = 30000, that is, 30 seconds.
     */
    public static final int TIME_OUT_MS = 30 * 1000;
    /**
     * Retry count of 3, kept next to TIME_OUT_MS as the request settings of this class.
     */
    public static final int MAX_NUM_RETRIES = 3;

    // H5页面注入JS 去掉底部悬浮按钮
    public static final String SHIELDING_ADVERTISING = "javascript:window.onload=function(){document.getElementsByClassName('c60_fbar_buoy ng-isolate-scope')[0].style.display='none';}";


    /**
     * H5页面链接地址
     */
    public static final class Home {
    }


    /**
     * 我的订单
     */
    public static final class OrderPath {
        /**
         * Order URLs built from this class's own host copies. All of them use HTTP_HOST except
         * ADD_PRICE, which uses NEW_HOST.
         */
        public static final String FILL_ORDER = HTTP_HOST + "/v1/valetOrder/fillOrder";

        public static final String SEND_MSG = HTTP_HOST + "/v1/valetOrder/verificationCode";

        public static final String CREATE_NEW_ADDRESS = HTTP_HOST + "/v1/valetOrder/registerCustomer";

        public static final String CUSTOMER_ORDER_DETAIL = HTTP_HOST + "/v1/valetOrder/orderDetail";

        public static final String CREATE_ORDER = HTTP_HOST + "/v3/merchantorder/create";

        public static final String VALIDATE_EXTEND_ID = HTTP_HOST + "/v1/valetOrder/validateExtendEmpId";

        public static final String LOGISTICS_INFO = HTTP_HOST + "/v1/express/logisticsInfo";

        public static final String CHECK_SERVICE_CARD_NO = HTTP_HOST + "/v1/valetOrder/checkServiceCardNo";

        public static final String GET_EXTEND_ID = HTTP_HOST + "/v1/valetOrder/extendEmpId";

        public static final String ADD_PRICE = NEW_HOST + "/v1/bussiness/increasePrice";

        public static final String GET_MALL_TYPE = HTTP_HOST+"v1/homepage/getMallType";//获取商城类型

        public static final String GOODS_PAGE_LIST = HTTP_HOST+"v1/valetOrder/goodsPageList";//商品列表(第三方)
        public static final String THIRD_MART_CATEGORY_HAVE_GOODS = HTTP_HOST + "v1/valetOrder/thirdMartCategoryHaveGoods";//根据分类父id获取商品分类信息
        public static final String GOOD_DETAILS = HTTP_HOST +"v1/valetOrder/goodDetails";//商品详情(第三方)
    }
}
