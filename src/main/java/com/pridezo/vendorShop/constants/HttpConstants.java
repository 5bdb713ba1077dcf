/*
 * Holds the server addresses, request limits, endpoint URLs and result codes used for network
 * calls. Most URLs in Paths are built by joining HTTP_HOST with a versioned path when Paths is
 * first initialized, so they all point at one host. A few Paths entries do not use HTTP_HOST:
 * SHARE and GRAB_RED_PACKET are bare segments, and AGREE_URL is a full address of its own.
 * ResultType groups the integer codes that tell local failures apart from outcomes the server
 * reports.
 */
package com.pridezo.vendorShop.constants;

public class HttpConstants {
    public static String HTTP_HOST = "https://appapi.shop.example:8989/";

    /**
     * Also not final, and it also ends in a slash. No Paths entry is built from it.
     */
    public static String shareHost = "http://wx.shop.example:8989/";
    /**
     * Uses the tcp scheme and port 8990, so it stays separate from the HTTP host on port 8989.
     */
    public static final String MQTT_HOST = "tcp://mqtt.shop.example:8990";
    public static final String AGREE_URL = "http://attach.shop.example/bizslot/service.html";
    public static final String PRIVACY_AGREEMENT = "http://attach.shop.example/bizslot/privacy.html";

    public static String LEAGUE = "http://www.shop.example/league.html";
    public static String JOIN_US = "http://apply.shop.example:81/join.html";

    /**
     * Both are primitive compile-time constants, so any class that reads them inlines the value
     * and must be recompiled to see a change.
     */
    public final static int TIME_OUT_MS = 8000;
    public final static int MAX_NUM_RETRIES = 3;

    /**
     * Every field here is a mutable static String. Those that add HTTP_HOST take its value at the
     * moment this nested class is initialized, not when they are read.
     */
    public static final class Paths {

        public static String QUERY_HOME_PAGE_FLAG = HTTP_HOST + "v3/homePage/queryHomePageFlag";
        public static String CONFIG_MSG = HTTP_HOST + "v3/homePage/configMsg";
        public static String LOCATE_CITY = HTTP_HOST + "v2/member/locateCity"; //根据经纬度定位城市
        public static String LOGIN = HTTP_HOST + "v3/member/login";
        public static String VOICE_SWITCH = HTTP_HOST + "v2/vc/voiceSwitch";// 语音短信通道
        public static String NEW_VOICE_CODE = HTTP_HOST + "v2/vc/newVoiceCode";// 获取语音短信
        public static String NEW_SMSCODE = HTTP_HOST + "v2/vc/newSmsCode"; //获取验证码
        public static String SERCH_ITEM = HTTP_HOST + "v2/member/filterVndCategory";
        public static String BIZ_ZONE = HTTP_HOST + "v2/member/bizZone";// 商圈列表
        public static String CITY_INFO = HTTP_HOST + "v3/member/cityList";
        public static String VENDOR_LIST = HTTP_HOST + "v2/member/vendorList";
        public static String GET_UPDATE_TOKEN = HTTP_HOST + "v2/updToken";
        public static String SCAN_TO_PAY = HTTP_HOST + "v3/bill/scanToPay";//扫码支付
        public static String BILL_PAY = HTTP_HOST + "v3/bill/pay";//预支付
        public static String RECEIVE_COUPON_LIST = HTTP_HOST + "v3/coupon/receiveCouponList";
        public static String RECEIVE_COUPON = HTTP_HOST + "v3/coupon/receiveCoupon";
        public static String REDPACKET_CHECK = HTTP_HOST + "v2/redPacket/check";//检查是否有红包
        public static String REDPACKET_SAVE = HTTP_HOST + "v2/redPacket/save";//存储红包
        public static String REFRESH_STATE = HTTP_HOST + "v2/bill/refreshState";//收银台刷新订单
        /**
         * This and GRAB_RED_PACKET hold only a relative segment ending in a slash, without any
         * host, so a caller must supply the base address itself.
         */
        public static String SHARE = "share/";
        public static String GRAB_RED_PACKET = "grabRedPacket/";
        public static String VENDOR_DETAIL = HTTP_HOST + "v2/member/vendorDetail";
        public static String COMMENTS = HTTP_HOST + "v2/member/comments";
        public static String COMMENT_LIST = HTTP_HOST + "v3/member/commentList";
         public static String VENDOR_IMAGES = HTTP_HOST + "v2/member/vendorImages";
        public static String COMBER_VENDORS = HTTP_HOST + "v2/member/companyVendors";
        public static String BRIEF = HTTP_HOST + "v2/vnd/brief";
        public static String BILL_COMMENT = HTTP_HOST + "v2/bill/comment";// 通知评价
        public static String WALLET_INFO = HTTP_HOST + "v2/member/walletInfo";// 钱包信息
        public static String BONUS_RECORD = HTTP_HOST + "v3/member/bonusRecord";// 账户明细
        public static String DEL_BONUS_RECORD = HTTP_HOST + "v2/member/delBonusRecord";
        public static String DELETE_BILL = HTTP_HOST + "v2/member/deleteBill";
        public static String BILL_LIST = HTTP_HOST + "v2/bill/list";// 账单列表
        public static String BILL_DETAIL = HTTP_HOST + "v3/bill/detail";
        public static String BILL_CANCEL = HTTP_HOST + "v2/bill/cancelAll";// 取消订单
        public static String STARTUPAD = HTTP_HOST + "v3/member/startupAd";// 启始页广告
        public static String NEW_SHARE = HTTP_HOST + "v2/member/news/share";// 邀请好友
        public static String APP_VERSION = HTTP_HOST + "v2/member/appVersion";// 获取app版本
        public static String HOT_WORDS = HTTP_HOST + "v2/member/hotWords";// 搜索词
        /**
         * Shares its name with the outer HttpConstants.AGREE_URL but holds a different address.
         * Inside Paths the plain name refers to this field, so the outer one must be reached
         * through its class name.
         */
        public static String AGREE_URL = "http://attach.shop.example/agreement.html";// 用户协议
        public static String VERIFY = HTTP_HOST + "v2/vc/verify";// 校验验证码
        public static String REGISTER = HTTP_HOST + "v3/member/memberRegister";
        public static String FORGOT_PWD = HTTP_HOST + "v3/member/regainPassword";
        public static String MULTI_REFUNDINFO = HTTP_HOST + "v2/member/bill/multiRefundInfo"; // 批量预退款
        public static String LOGOUT = HTTP_HOST + "v2/logout";// 退出登录
        public static String PROFILE_HEAD = HTTP_HOST + "v2/member/updateImage";
        public static String PROFILE_HELP = HTTP_HOST + "v2/member/appHelp";
        public static String ALL_CATEGORY = HTTP_HOST + "v3/member/allCategory";//首页全部分类
        public static String RCMD_VENDOR = HTTP_HOST + "v2/member/rcmdVendors"; // 首页推荐商家
        public static String BARCODE = HTTP_HOST + "v2/member/barcode";// 商品码查询
        public static String DISTRICT_INFO = HTTP_HOST + "v2/member/districtInfo";// 根据区id查询区详情
        public static String PROFILE_MESSAGE = HTTP_HOST + "v3/member/messageList";                    //消息
        public static String PROFILE_DELETE = HTTP_HOST + "v2/member/delMessage";            //删除消息
        public static String MESSAGE_DELALL = HTTP_HOST + "v2/member/message/delAll";            //删除消息
        public static String PROFILE_EXCHANGE_CARD = HTTP_HOST + "v2/member/rechargeCard";    //兑换充值
        public static String CONFIRM_PWD = HTTP_HOST + "v3/member/validatePassword"; //校验会员密码
        public static String DONE_UPDATE_PHONE = HTTP_HOST + "v2/member/updateMobileNo";    //确认修改手机号
        public static String UPDATE_PWD = HTTP_HOST + "v3/member/updatePassword";
        public static String PROFILE_INVITE_TOTAL = HTTP_HOST + "v2/member/inviteSum";    //累计邀请信息
        public static String PROFILE_INVITE_RECORDS = HTTP_HOST + "v2/member/inviteRecords";    //累计邀请记录
        public static String PROFILE_ABOUT_US = HTTP_HOST + "v2/member/aboutInfo";            //关于我们
        public static String PROFILE_FEEDBACK = HTTP_HOST + "v2/member/feedback";        //意见反馈
        public static String UPDATE_NAME = HTTP_HOST + "v3/member/updateMemberNickname";    //修改用户昵称
        public static String PROFILE_MYINFO = HTTP_HOST + "v3/member/myInfoSmallNew";    //查询会员信息
        public static String FAVOURITE_SAVE = HTTP_HOST + "v3/favourite/save"; // 添加我的收藏
        public static String FAVOURITE_DELETE = HTTP_HOST + "v3/favourite/delete"; // 删除我的收藏
        public static String FAVOURITE_VENDORLIST = HTTP_HOST + "v3/favourite/vendorList"; // 收藏夹商家列表
        public static String MESSAGE_NOTICE = HTTP_HOST + "v3/member/messageNotice"; // 消息中心
        public static String DEL_NOTIFY = HTTP_HOST + "v2/member/delNotify"; // 删除提醒
        public static String PROFILE_COUPON = HTTP_HOST + "v3/coupon/couponList";//个人中心优惠券
        public static String DELETE_COUPON = HTTP_HOST + "v3/coupon/deleteCoupon";//删除优惠券

    }

    /**
     * The negative codes cannot clash with the positive server codes 100, 200, 210 and 503. All
     * six are compile-time int constants, so they can be used as switch case labels.
     */
    public static final class ResultType {
        public static final int VOLLEY_EXCEPTION = -1;
        public static final int EXCEPTION = -2;
        public static final int SUCCESS = 200;
        public static final int FAILED = 210;
        public static final int ARCHIVE = 503;
        public static final int LOGIN_VERIFICATION = 100;
    }

}
