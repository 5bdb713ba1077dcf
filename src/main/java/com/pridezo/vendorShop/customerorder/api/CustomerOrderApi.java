/*
 * Wraps the order-related backend calls as static helpers that share no state. Each method fills a
 * fresh RequestParams with string fields, or int fields for the two payment calls. It turns the
 * params into the request body with create() and asks the VendorShopService or EcejService from
 * the RequestManager singleton for an Observable<String>. It then passes that to
 * RequestManager.post together with an OrderPath constant or an empty string and the caller's
 * listener. No method returns data, so results and errors reach the caller only through that
 * RequestListener.
 */
package com.pridezo.vendorShop.customerorder.api;

import com.pridezo.vendorShop.VendorShopApplication;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.network.rxrequest.RequestManager;
import com.pridezo.vendorShop.common.network.rxrequest.RequestParams;
import com.pridezo.vendorShop.common.utils.DeviceInfoUtil;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.constants.VendorShopHttpConstants;
import com.pridezo.vendorShop.customerorder.bean.CreateOrderDataBean;
import com.pridezo.vendorShop.profile.bean.Attachment;

import io.reactivex.Observable;

import java.util.List;

public class CustomerOrderApi {

    /**
     * 获取订单确认信息
     *
     * @param target
     * @param goodsId
     * @param standardId
     * @param cityId
     * @param listener
     */
    public static void getOrderData(Object target, String goodsId, String standardId, String cityId, RequestListener
            listener) {
        // Goods, standard and city ids go up as three separate string fields. checkGoodsUrl sends
        // the same three keys to its own endpoint.
        RequestParams requestParams = new RequestParams();
        requestParams.put("goodsId", goodsId);
        requestParams.put("standardId", standardId);
        requestParams.put("cityId", cityId);
        Observable<String> getReasonLabelListObservable = RequestManager.getInstance().getVendorShopService()
                .getOrderData(requestParams.create());
        RequestManager.getInstance().post(getReasonLabelListObservable, VendorShopHttpConstants.OrderPath.FILL_ORDER,
                listener);
    }

    /**
     * 生产订单
     *
     * @param target
     * @param createOrderDataBean
     * @param listener
     */
    public static void createOrder(Object target, CreateOrderDataBean createOrderDataBean, RequestListener listener) {
        RequestParams requestParams = new RequestParams();
        // The whole bean is sent as a single JSON string under the jsonData key, not as one field
        // per property.
        requestParams.put("jsonData", JsonUtils.toJson(createOrderDataBean));
        Observable<String> getMsgData = RequestManager.getInstance().getVendorShopService().createOrder(requestParams
                .create());
        RequestManager.getInstance().post(getMsgData, VendorShopHttpConstants.OrderPath.CREATE_ORDER, listener);
    }

    /**
     * 发送短信验证码
     *
     * @param target
     * @param customerMobile
     * @param listener
     */
    public static void sendMsgData(Object target, String customerMobile, RequestListener listener) {
        RequestParams requestParams = new RequestParams();
        // Only customerMobile is sent. createNewAddress later sends the same key together with a
        // verificationCode.
        requestParams.put("customerMobile", customerMobile);
        Observable<String> getMsgData = RequestManager.getInstance().getVendorShopService().sendMsgData
                (requestParams.create());
        RequestManager.getInstance().post(getMsgData, VendorShopHttpConstants.OrderPath.SEND_MSG, listener);
    }

    /**
     * 新地址下单更新地址ID
     *
     * @param target
     * @param customerMobile
     * @param cityId
     * @param listener
     */
    public static void createNewAddress(Object target, String customerMobile, String verificationCode, String cityId,
                                        String longitude, String latitude, RequestListener listener) {
        // Mobile, code, city and both coordinates are passed on as the caller's strings, with no
        // parsing or range check here.
        RequestParams requestParams = new RequestParams();
        requestParams.put("customerMobile", customerMobile);
        requestParams.put("verificationCode", verificationCode);
        requestParams.put("cityId", cityId);
        requestParams.put("longitude", longitude);
        requestParams.put("latitude", latitude);
        Observable<String> getMsgData = RequestManager.getInstance().getVendorShopService().createNewAddress
                (requestParams.create());
        RequestManager.getInstance().post(getMsgData, VendorShopHttpConstants.OrderPath.CREATE_NEW_ADDRESS, listener);
    }

    /**
     * 客户订单详情
     *
     * @param target
     * @param supplyOrderId
     * @param listener
     */
    public static void getOrderDetailData(Object target, String supplyOrderId, RequestListener listener) {
        RequestParams requestParams = new RequestParams();
        // Keyed by supplyOrderId, the same key that getLogisticsInfo and cancelValetOrder send.
        requestParams.put("supplyOrderId", supplyOrderId);
        Observable<String> getMsgData = RequestManager.getInstance().getVendorShopService().getOrderDetailData
                (requestParams.create());
        RequestManager.getInstance().post(getMsgData, VendorShopHttpConstants.OrderPath.CUSTOMER_ORDER_DETAIL,
                listener);
    }

    /**
     * 查看订单支付状态
     *
     * @param parentOrderId
     * @param listener
     */
    public static void payStatus(int parentOrderId, RequestListener listener) {
        RequestParams requestParams = new RequestParams();
        // putInt is used here and in toChoosePaymentMode, so parentOrderId reaches RequestParams
        // as an int. goodsPageList, by contrast, turns its ints into strings before putting them.
        requestParams.putInt("parentOrderId", parentOrderId);
        Observable<String> payStatust = RequestManager.getInstance().getVendorShopService().payStatus
                (requestParams.create());
        // An empty string goes in the path argument here, as in every other call in this class
        // that has no OrderPath constant.
        RequestManager.getInstance().post(payStatust, "", listener);
    }

    /**
     * 选择付款方式
     *
     * @param parentOrderId
     * @param listener
     */
    public static void toChoosePaymentMode(int parentOrderId, RequestListener listener) {
        RequestParams requestParams = new RequestParams();
        // Same single int field as payStatus, but sent through the toChoosePaymentMode service
        // method.
        requestParams.putInt("parentOrderId", parentOrderId);
        Observable<String> payStatust = RequestManager.getInstance().getVendorShopService().toChoosePaymentMode
                (requestParams.create());
        RequestManager.getInstance().post(payStatust, "", listener);
    }

    /**
     * 验证用户
     *
     * @param target
     * @param extendEmpId
     * @param cityId
     * @param listener
     */
    public static void validateExtendEmpId(Object target, String extendEmpId, String cityId, RequestListener
            listener) {
        RequestParams requestParams = new RequestParams();
        // The employee id is sent together with the city id, so the same id can be checked against
        // a different city.
        requestParams.put("extendEmpId", extendEmpId);
        requestParams.put("cityId", cityId);
        Observable<String> getReasonLabelListObservable = RequestManager.getInstance().getVendorShopService()
                .validateExtendEmpId(requestParams.create());
        RequestManager.getInstance().post(getReasonLabelListObservable, VendorShopHttpConstants.OrderPath
                .VALIDATE_EXTEND_ID, listener);
    }

    /**
     * 物流配送信息
     *
     * @param target
     * @param supplyOrderId
     * @param listener
     */
    public static void getLogisticsInfo(Object target, String supplyOrderId, RequestListener listener) {
        RequestParams requestParams = new RequestParams();
        // supplyOrderId is the only field, matching the order detail request. The result goes to
        // the LOGISTICS_INFO path.
        requestParams.put("supplyOrderId", supplyOrderId);
        Observable<String> getMsgData = RequestManager.getInstance().getVendorShopService().logisticsInfo
                (requestParams.create());
        RequestManager.getInstance().post(getMsgData, VendorShopHttpConstants.OrderPath.LOGISTICS_INFO, listener);
    }

    /**
     * 绑定查询服务卡
     *
     * @param target
     * @param serviceCardNo
     * @param listener
     */
    public static void checkServiceCardNo(Object target, String serviceCardNo, RequestListener listener) {
        RequestParams requestParams = new RequestParams();
        // The card number is sent as given, with no check on its format here.
        requestParams.put("serviceCardNo", serviceCardNo);
        Observable<String> getMsgData = RequestManager.getInstance().getVendorShopService().checkServiceCardNo
                (requestParams.create());
        RequestManager.getInstance().post(getMsgData, VendorShopHttpConstants.OrderPath.CHECK_SERVICE_CARD_NO,
                listener);
    }


    /**
     * 获取推广人员
     *
     * @param target
     * @param listener
     */
    public static void getExtendEmpId(Object target, RequestListener
            listener) {
        // No fields are added, but empty params are still built with create() and posted.
        RequestParams requestParams = new RequestParams();
        Observable<String> getMsgData = RequestManager.getInstance().getVendorShopService()
                .getExtendEmpId(requestParams.create());
        RequestManager.getInstance().post(getMsgData, VendorShopHttpConstants.OrderPath
                .GET_EXTEND_ID, listener);
    }


    /**
     * 增项列表接口
     *
     * @param Target
     * @param requestParams
     * @param requestListener
     */
    public static void addPrice(Object Target, RequestParams requestParams, RequestListener requestListener) {
        // Unlike the other methods, this one takes the RequestParams from the caller, so the
        // caller must put every field the server needs. The call goes to EcejService rather than
        // VendorShopService.
        Observable<String> getMsgData = RequestManager.getInstance().getEcejService().increasePrice
                (requestParams.create());
        RequestManager.getInstance().post(getMsgData, VendorShopHttpConstants.OrderPath.ADD_PRICE, requestListener);
    }


    /**
     * 获取一级经营品类
     *
     * @param requestListener
     */
    public static void getMallType(RequestListener requestListener) {
        RequestParams requestParams = new RequestParams();
        // Built with an empty RequestParams, like getExtendEmpId and thirdMartCategoryHaveGoods.
        Observable<String> getMsgData = RequestManager.getInstance().getVendorShopService().getMallType
                (requestParams.create());
        RequestManager.getInstance().post(getMsgData, VendorShopHttpConstants.OrderPath.GET_MALL_TYPE,
                requestListener);
    }

    /**
     * 获取搜索商品列表
     *
     * @param name
     * @param pageNum
     * @param martCategoryId
     * @param requestListener
     */
    public static void goodsPageList(String name, int pageNum, int martCategoryId, RequestListener requestListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("goodsName", name);
        // The ints become strings by concatenation, so pageNum 2 and martCategoryId 15 are sent as
        // "2" and "15". A null name is passed to put unchanged.
        requestParams.put("pageNum", "" + pageNum);
        requestParams.put("martCategoryId", "" + martCategoryId);
        Observable<String> getMsgData = RequestManager.getInstance().getVendorShopService().goodsPageList
                (requestParams.create());
        RequestManager.getInstance().post(getMsgData, VendorShopHttpConstants.OrderPath.GOODS_PAGE_LIST,
                requestListener);
    }

    /**
     * 取消待处理的订单
     *
     * @param supplyOrderId
     * @param requestListener
     */
    public static void cancelValetOrder(String supplyOrderId, RequestListener requestListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("supplyOrderId", supplyOrderId);
        // Sends the same supplyOrderId key as getOrderDetailData but is posted with an empty path
        // instead of a constant.
        Observable<String> getMsgData = RequestManager.getInstance().getVendorShopService()
                .cancelValetOrder(requestParams.create());
        RequestManager.getInstance().post(getMsgData, "", requestListener);
    }

    /**
     * 查询URL地址信息
     *
     * @param goodsId
     * @param standardId
     * @param cityId
     * @param requestListener
     */
    public static void checkGoodsUrl(String goodsId, String standardId, String cityId,
                                     RequestListener requestListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("goodsId", goodsId);
        requestParams.put("standardId", standardId);
        requestParams.put("cityId", cityId);
        Observable<String> getMsgData = RequestManager.getInstance().getVendorShopService()
                .checkGoodsUrl(requestParams.create());
        RequestManager.getInstance().post(getMsgData, "", requestListener);
    }

    /**
     * 查询故障描述和原因
     *
     * @param requestListener
     */
    public static void queryDict(RequestListener requestListener) {
        RequestParams requestParams = new RequestParams();
        // Sent to EcejService with no fields. generateUploadUrl and feedbackSubmit use the same
        // service.
        Observable<String> getMsgData = RequestManager.getInstance().getEcejService().queryDict
                (requestParams.create());
        RequestManager.getInstance().post(getMsgData, "", requestListener);
    }

    /**
     * 查询上传地址
     *
     * @param requestListener
     */
    public static void generateUploadUrl(RequestListener requestListener) {
        RequestParams requestParams = new RequestParams();
        // The platform is fixed to "android"; this call takes no input from the caller.
        requestParams.put("platform", "android");
        Observable<String> getMsgData = RequestManager.getInstance().getEcejService().generateUploadUrl
                (requestParams.create());
        RequestManager.getInstance().post(getMsgData, "", requestListener);
    }

    /**
     * 提交反馈问题
     *
     * @param fbType
     * @param content
     * @param attachments
     * @param requestListener
     */
    public static void feedbackSubmit(String fbType, String content, List<Attachment> attachments,
                                      RequestListener requestListener) {
        RequestParams requestParams = new RequestParams();
        // platform and osType are constants and imei is always an empty string. The OS and app
        // version are read from the device at the moment of the call.
        requestParams.put("platform", "android");
        requestParams.put("osType", "1");
        requestParams.put("content", content);
        requestParams.put("osVersion", DeviceInfoUtil.getClientOsVer());
        requestParams.put("appVersion", String.valueOf(DeviceInfoUtil.getVersionName(VendorShopApplication
                .getInstance())));
        requestParams.put("fbType", fbType);
        requestParams.put("imei", "");
        // City, business and phone come from values stored in Sphelper under these keys, and are
        // sent as whatever Sphelper returns for each key.
        requestParams.put("cityId", Sphelper.getInstance().getString("city_id"));
        requestParams.put("cityName", Sphelper.getInstance().getString("cityName"));
        requestParams.put("businessId", Sphelper.getInstance().getString("businessId"));
        requestParams.put("fbMobileNo", Sphelper.getInstance().getString("phone"));
        // A null or empty attachment list leaves the attachmentList key out of the request.
        // Otherwise the whole list is serialised into one string field.
        if (null != attachments && attachments.size() > 0) {
            requestParams.put("attachmentList", JsonUtils.toJson(attachments));
        }
        Observable<String> getMsgData = RequestManager.getInstance().getEcejService().feedbackSubmit
                (requestParams.create());
        RequestManager.getInstance().post(getMsgData, "", requestListener);
    }

    /**
     * 获取有商品的三级经营类别
     *
     * @param requestListener
     */
    public static void thirdMartCategoryHaveGoods(RequestListener requestListener) {
        RequestParams requestParams = new RequestParams();
        // Takes no filter, so the server decides which categories to return.
        Observable<String> getMsgData = RequestManager.getInstance().getVendorShopService()
                .thirdMartCategoryHaveGoods(requestParams.create());
        RequestManager.getInstance().post(getMsgData, VendorShopHttpConstants.OrderPath
                .THIRD_MART_CATEGORY_HAVE_GOODS, requestListener);
    }

    /**
     * Fetches one goods item's details for a city and standard. Unlike getOrderData and
     * checkGoodsUrl, it sends the standard id under the key goodsStandardId, and the id parameter
     * goes up as goodsId.
     */
    public static void goodDetails(String id, String cityId, String standardId, RequestListener requestListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("goodsId", id);
        requestParams.put("cityId", cityId);
        requestParams.put("goodsStandardId", standardId);
        Observable<String> getMsgData = RequestManager.getInstance().getVendorShopService()
                .goodDetails(requestParams.create());
        RequestManager.getInstance().post(getMsgData, VendorShopHttpConstants.OrderPath.GOOD_DETAILS,
                requestListener);
    }
}
