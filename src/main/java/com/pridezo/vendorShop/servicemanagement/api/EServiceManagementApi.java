/*
 * Static entry points for the service-management screens that send requests through the
 * RequestManager singleton. Most methods fill a RequestParams, a plain map or a caller-built
 * RequestBody, ask a service interface for an Observable<String>, and hand it to
 * RequestManager.post with a path constant and the caller's RequestListener, which receives the
 * outcome. The businessId and bsFlag values are read from Sphelper storage instead of from
 * arguments. The tag argument is read only by getAppointmentDayConf. In the three methods that
 * branch on version, it selects between the ESMART_HOST service and the vendor-shop service.
 */
package com.pridezo.vendorShop.servicemanagement.api;

import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.network.rxrequest.RequestManager;
import com.pridezo.vendorShop.common.network.rxrequest.RequestParams;
import com.pridezo.vendorShop.common.network.service.VendorShopService;
import com.pridezo.vendorShop.common.utils.BuildInfo;
import com.pridezo.vendorShop.common.utils.DeviceInfoUtil;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.common.utils.RequestBodyHelp;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.constants.IntentKey;
import com.pridezo.vendorShop.constants.VendorShopHttpConstants;
import com.pridezo.vendorShop.orders.data.source.ThreePartyPlatformOrder;
import com.pridezo.vendorShop.servicemanagement.bean.AddressBean;
import com.pridezo.vendorShop.servicemanagement.bean.DispatchSplitServiceClassResultOutPo;
import com.pridezo.vendorShop.servicemanagement.bean.MultiUnifiedOrderReqDto;
import com.pridezo.vendorShop.servicemanagement.bean.OrderSplitBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class EServiceManagementApi {

    /**
     * 新增地址
     */
    @SuppressWarnings("unchecked")
    public static void addAddress(Object tag,
                                  String province,
                                  String cityName,
                                  String cityId,
                                  String districtName,
                                  String community,
                                  String addressDetai,
                                  String userName,
                                  String iphone,
                                  String longitude,
                                  String latitude,
                                  RequestListener listener) {
        RequestParams params = new RequestParams();
        params.put("cityName", cityName);
        params.put("cityId", cityId);
        params.put("detailAddress", addressDetai);
        params.put("userName", userName);
        params.put("phone", iphone);
        params.put("districtName", districtName);

        // Packs community and coordinates into one "key:value" string. For example, community "A",
        // latitude "22.5" and longitude "113.9" give "community:A,latitude:22.5,longitude:113.9".
        // Values are not escaped, and a null value is appended as the text "null".
        StringBuffer districtInfo = new StringBuffer();
        districtInfo.append("community").append(":").append(community).append(",")
                .append("latitude").append(":").append(latitude).append(",")
                .append("longitude").append(":").append(longitude);

        params.put("districtInfo", districtInfo.toString());

        Observable<String> observable = RequestManager.getInstance().getEcejService().addAddress(params.create());
        RequestManager.getInstance().post(observable, VendorShopHttpConstants.Paths.NEW_ADDRESS, listener);
    }

    /**
     * 可预约日期查询
     */
    public static void getCanBookDays(Object tag, String cityId, String phone, String guid, RequestListener listener) {
        RequestParams params = new RequestParams();
        params.put("cityId", cityId);
        params.put("phone", phone);
        params.put("guid", guid);
        Observable<String> observable = RequestManager.getInstance().getEcejService().getCanBookDays(params.create());
        RequestManager.getInstance().post(observable, VendorShopHttpConstants.Paths.GET_CAN_BOOK_DAYS, listener);
    }

    /**
     * 时间表查询
     */
    @SuppressWarnings("unchecked")
    public static void getTimeTable(Object tag,
                                    String titleDate,
                                    AddressBean mAddressBean,
                                    DispatchSplitServiceClassResultOutPo splitOrderBean,
                                    String lockDateStr,
                                    RequestListener listener,
                                    int version) {
        // mAddressBean and splitOrderBean must be non-null, since their fields and getters are
        // read directly.
        RequestParams params = new RequestParams();
        params.put("requestSource", "16");
        params.put("phone", mAddressBean.userPhone);
        params.put("guid", splitOrderBean.getGuid());
        params.put("cityId", mAddressBean.cityId);
        params.put("latitude", mAddressBean.latitude);
        params.put("longitude", mAddressBean.longitude);
        params.put("workDateStr", titleDate);
        // The key is written with a capital L and goes to the server exactly as spelled.
        params.put("LockDateStr", lockDateStr);
        params.put("orderModel", String.valueOf(splitOrderBean.getOrderModel()));
        // The split order's service-class quantity list is sent as one JSON string, the same way
        // as in lockStaff, orderSplit and judgeCanPlaceAnOrder.
        params.put("jsonData", JsonUtils.toJson(splitOrderBean.getServiceClassQuantityList()));

        Observable<String> observable = RequestManager.getInstance().getEcejService().getTimeTable(params.create());
        RequestManager.getInstance().post(observable, VendorShopHttpConstants.Paths.GET_TIME_TABLE, listener);
    }

    /**
     * 锁定技师
     */
    @SuppressWarnings("unchecked")
    public static void lockStaff(Object tag,
                                 String appointmentTime,
                                 AddressBean mAddressBean,
                                 DispatchSplitServiceClassResultOutPo splitOrderBean,
                                 RequestListener listener,
                                 int version) {
        // Builds nearly the same parameters as getTimeTable, but adds cellName from the address's
        // community and carries the chosen appointmentTime in workDateStr.
        RequestParams params = new RequestParams();
        params.put("requestSource", "16");
        params.put("phone", mAddressBean.userPhone);
        params.put("guid", splitOrderBean.getGuid());
        params.put("cityId", mAddressBean.cityId);
        params.put("cellName", mAddressBean.community);
        params.put("latitude", mAddressBean.latitude);
        params.put("longitude", mAddressBean.longitude);
        params.put("workDateStr", appointmentTime);
        params.put("orderModel", String.valueOf(splitOrderBean.getOrderModel()));
        params.put("jsonData", JsonUtils.toJson(splitOrderBean.getServiceClassQuantityList()));

        Observable<String> observable = RequestManager.getInstance().getEcejService().lockEmpByTime(params.create());
        RequestManager.getInstance().post(observable, VendorShopHttpConstants.Paths.LOCK_EMP, listener);
    }

    /**
     * 查询预约单
     */
    @SuppressWarnings("unchecked")
    public static void selectOrderID(Object tag, String orderID, RequestListener listener) {
        // This request goes to the Sistark service rather than the Ecej service used by most other
        // methods here.
        RequestParams params = new RequestParams();
        params.put(IntentKey.WORKORDERNO, orderID);
        params.put(IntentKey.OPERATOR_TYPE_LIST_STR, "3,4");

        Observable<String> observable = RequestManager.getInstance().getSistarkService().selectOrderID(params.create());
        RequestManager.getInstance().post(observable, VendorShopHttpConstants.Paths.EHOME_SERVICE_SELECT_ORDERID, listener);
    }

    /**
     * 项目大类列表
     */
    @SuppressWarnings("unchecked")
    public static void selectServiceProject(Object tag, String bussinessId, String cityId, RequestListener listener) {
        RequestParams params = new RequestParams();
        // The value sent comes from stored preferences; the bussinessId argument is not read (the
        // same holds in ssProjectSubList).
        params.put(IntentKey.BUSINESSID, Sphelper.getInstance().getString("businessId"));
        params.put(IntentKey.CITYID, cityId);

        Observable<String> observable = RequestManager.getInstance().getEcejService().selectServiceProject(params.create());
        RequestManager.getInstance().post(observable, VendorShopHttpConstants.Paths.EHOME_SELECT_SERVICE_PROJECT, listener);
    }

    /**
     * 设备列表
     */
    @SuppressWarnings("unchecked")
    public static void ssProjectSubList(Object tag, String bussinessId, String cityId, String deviceId, RequestListener listener) {
        RequestParams params = new RequestParams();
        params.put(IntentKey.BUSINESSID, Sphelper.getInstance().getString("businessId"));
        params.put(IntentKey.CITYID, cityId);
        params.put(IntentKey.DEVICEID, deviceId);

        Observable<String> observable = RequestManager.getInstance().getEcejService().ssProjectSubList(params.create());
        RequestManager.getInstance().post(observable, VendorShopHttpConstants.Paths.EHOME_SS_PROJECT_SUBLIST, listener);
    }

    /**
     * 推荐可预约时间
     */
    @SuppressWarnings("unchecked")
    public static void getRecommendTimeInParamPo(Object tag, String cityId, int userId, int serviceClassId, String bigClassId, String communityName,
                                                 String longitude, String latitude, RequestListener listener) {
        // Unlike the other methods, userId, serviceClassId and bigClassId are sent through putInt.
        RequestParams params = new RequestParams();
        params.put(IntentKey.CITYID, cityId);
        params.putInt("userId", userId);
        params.putInt("serviceClassId", serviceClassId);
        // bigClassId arrives as a String and is parsed here, so "12" becomes 12. A null or
        // non-numeric value throws NumberFormatException before any request is created.
        params.putInt("bigClassId", Integer.parseInt(bigClassId));
        params.put("communityName", communityName);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("requestSource", "16");
        // A per-device identifier from DeviceInfoUtil is added, which no other request here sends.
        params.put("uid", DeviceInfoUtil.getUuid());

        Observable<String> observable = RequestManager.getInstance().getEcejService().getRecommendTimeInParamPo(params.create());
        RequestManager.getInstance().post(observable, VendorShopHttpConstants.Paths.EHOME_RECOMMEND_TIME_IN_PARAM_PO, listener);
    }

    /**
     * 三方平台创建工单
     */
    @SuppressWarnings("unchecked")
    public static void createThreePartOrder(Object tag, ThreePartyPlatformOrder mThreePartyPlatformOrder, RequestListener listener) {
        // The whole order is serialised to JSON under the single key "param" and passed as a plain
        // map to the Sistark service, without RequestParams.
        Map<String, String> param = new HashMap<>();
        param.put("param", JsonUtils.toJson(mThreePartyPlatformOrder));
        Observable<String> observable = RequestManager.getInstance().getSistarkService().createThreePartOrder(param);
        RequestManager.getInstance().post(observable, VendorShopHttpConstants.Paths.EHOME_CREATE_THREE_PART_ORDER, listener);
    }

    /**
     * tag is not read; the call always delegates to RequestManager.cancelAll.
     */
    public static void cancel(String tag) {
        RequestManager.getInstance().cancelAll();
    }

    /**
     * The caller supplies the finished body, which is sent to the ESMART_HOST service. The path
     * and listener are null, so no RequestListener hears the result.
     */
    public static void unlock(RequestBody body) {
        Observable<String> observable = RequestManager.getInstance().getRequestService(BuildInfo.ESMART_HOST, VendorShopService.class).unlock(body);
        RequestManager.getInstance().post(observable, null, null);
    }

    public static void getGuid(Object tag, final RequestListener listener) {
        // An empty RequestParams is sent; the request has no caller-supplied fields.
        RequestParams params = new RequestParams();
        Observable<String> observable = RequestManager.getInstance().getEcejService().getGuid(params.create());
        RequestManager.getInstance().post(observable, VendorShopHttpConstants.Paths.GET_DUID, listener);
    }

    /**
     * Most fields are copied from orderSplitBean, while businessId and bsFlag come from stored
     * preferences. The stored bsFlag int is sent as its decimal string.
     */
    public static void orderSplit(Object tag, OrderSplitBean orderSplitBean, final RequestListener listener) {
        RequestParams params = new RequestParams();
        params.put("jsonData", JsonUtils.toJson(orderSplitBean.getServiceClassQuantityList()));
        params.put("requestSource", orderSplitBean.getRequestSource());
        params.put("phone", orderSplitBean.getPhone());
        params.put("cityId", orderSplitBean.getCityId());
        params.put("businessId", Sphelper.getInstance().getString("businessId"));
        params.put("userId", orderSplitBean.getUserId());
        params.put("latitude", orderSplitBean.getLatitude());
        params.put("longitude", orderSplitBean.getLongitude());
        params.put("cellName", orderSplitBean.getCellName());
        params.put("guid", orderSplitBean.getGuid());
        params.put("bsFlag", String.valueOf(Sphelper.getInstance().getInt("bsFlag")));
        Observable<String> observable = RequestManager.getInstance().getEcejService().orderSplit(params.create());
        RequestManager.getInstance().post(observable, VendorShopHttpConstants.Paths.ORDER_SPLIT, listener);
    }

    public static void judgeCanPlaceAnOrder(Object tag,
                                            AddressBean mAddressBean,
                                            DispatchSplitServiceClassResultOutPo splitOrderBean,
                                            final RequestListener listener) {
        // The address and split-order beans must both be non-null. userId is converted with
        // String.valueOf, so 42 becomes "42".
        RequestParams params = new RequestParams();
        params.put("requestSource", "16");
        params.put("phone", mAddressBean.userPhone);
        params.put("cityId", mAddressBean.cityId);
        params.put("userId", String.valueOf(mAddressBean.userId));
        params.put("latitude", mAddressBean.latitude);
        params.put("longitude", mAddressBean.longitude);
        params.put("cellName", mAddressBean.community);
        params.put("jsonData", JsonUtils.toJson(splitOrderBean.getServiceClassQuantityList()));
        params.put("guid", splitOrderBean.getGuid());
        params.put("orderModel", String.valueOf(splitOrderBean.getOrderModel()));
        Observable<String> observable = RequestManager.getInstance().getEcejService().judgeCanPlaceAnOrder(params.create());
        RequestManager.getInstance().post(observable, VendorShopHttpConstants.Paths.JUDGE_CAN_PLACE_ORDER, listener);
    }

    @SuppressWarnings("unchecked")
    public static void makeAnOrder(Object tag, MultiUnifiedOrderReqDto bean, final RequestListener listener) {
        // The whole DTO is serialised into one JSON string under the key
        // "MultiUnifiedOrderReqDto".
        RequestParams params = new RequestParams();
        params.put("MultiUnifiedOrderReqDto", JsonUtils.toJson(bean));
        Observable<String> observable = RequestManager.getInstance().getEcejService().makeAnOrder(params.create());
        RequestManager.getInstance().post(observable, VendorShopHttpConstants.Paths.MAKE_AN_ORDER, listener);
    }

    @SuppressWarnings("unchecked")
    public static void getAppointmentDayConf(Object tag, String cityId, String userId, final RequestListener listener, int version) {
        RequestParams params = new RequestParams();
        params.put("cityId", cityId);
        params.put("userId", userId);
        Observable<String> observable;
        // With version 1, tag must be a RequestBodyHelp or the cast throws ClassCastException.
        // Only cityId is added to it before the ESMART_HOST call, and params is left unused on
        // this path. Any other version sends params, with cityId and userId, to
        // getAppointmentDayConfV2.
        if (version == 1) {
            RequestBodyHelp help = (RequestBodyHelp) tag;
            help.put("cityId", cityId);
            observable = RequestManager.getInstance()
                    .getRequestService(BuildInfo.ESMART_HOST, VendorShopService.class)
                    .getAppointDays(help.build());
        } else {
            observable = RequestManager.getInstance().getVendorShopService().getAppointmentDayConfV2(params.create());
        }
        RequestManager.getInstance().post(observable, "", listener);
    }

    public static void getAppointmenTime(Object params, final RequestListener listener, int version) {
        Observable<String> observable;
        // The type of params must match the version. Version 2 expects a RequestParams for the
        // vendor-shop service, and every other version expects a ready RequestBody for
        // ESMART_HOST. A mismatch throws ClassCastException before anything is posted.
        if (version == 2) {
            observable = RequestManager.getInstance().getVendorShopService().appointmentTime(((RequestParams) params).create());
        } else {
            observable = RequestManager.getInstance().getRequestService(BuildInfo.ESMART_HOST, VendorShopService.class)
                    .timetable((RequestBody) params);
        }
        RequestManager.getInstance().post(observable, "", listener);
    }

    @SuppressWarnings("unchecked")
    public static void orderLockStaff(Object params, RequestListener listener, int version) {
        Observable<String> observable;
        // The same version rule as getAppointmenTime applies: 2 means RequestParams for
        // lockstaffV2, and anything else means a RequestBody for the ESMART_HOST lock call. Both
        // paths post under the same path constant.
        if (version == 2) {
            observable = RequestManager.getInstance().getVendorShopService().lockstaffV2(((RequestParams) params).create());
        } else {
            observable = RequestManager.getInstance().getRequestService(BuildInfo.ESMART_HOST, VendorShopService.class)
                    .lock((RequestBody) params);
        }
        RequestManager.getInstance().post(observable, VendorShopHttpConstants.Paths.EHOME_SERVICE_LOCK_STAFF, listener);
    }
}
