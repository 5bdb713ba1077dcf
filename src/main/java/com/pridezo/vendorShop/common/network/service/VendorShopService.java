/*
 * Declares backend endpoints as a Retrofit interface. A proxy built by the service factory turns
 * each call into a POST and delivers the reply as a String through an RxJava Observable. Most
 * methods send their map as a URL-encoded form. Four methods instead post a JSON RequestBody that
 * the caller has already built, and one multipart method puts its map into the query string and
 * the image into its own part. Several backend paths can be reached through more than one method,
 * differing only in name or in a leading slash.
 */
package com.pridezo.vendorShop.common.network.service;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface VendorShopService {

    /**
     * 首页
     */
    @FormUrlEncoded
    @POST("v1/homepage/homePageIndex")
    Observable<String> getHomeInfo(@FieldMap() Map<String, String> params);

    /**
     * 商品列表
     */
    @FormUrlEncoded
    @POST("/v1/supplierGoods/goodsList")
    Observable<String> getGoodsList(@FieldMap() Map<String, String> params);

    /**
     * 商城类型
     */
    @FormUrlEncoded
    @POST("v1/homepage/getMallType")
    Observable<String> getMallType(@FieldMap() Map<String, String> params);


    /**
     * 公共接口，根据userID获取guid
     */
    @FormUrlEncoded
    @POST("/bapp/v1/recomment/getGuid")
    Observable<String> getGuid(@FieldMap() Map<String, String> params);

    /**
     * 获取guid
     */
    @POST("v1/recomment/getGuid")
    Observable<String> guid();

    /**
     * 查询可约天
     */
    @FormUrlEncoded
    @POST("/bapp/v1/recomment/getCanBookDays")
    Observable<String> getCanBookDays(@FieldMap() Map<String, String> params);

    /**
     * 查询可约时间
     */
    @FormUrlEncoded
    @POST("/bapp/v1/recomment/selectAppointmentTime")
    Observable<String> getAppointmentTimeData(@FieldMap() Map<String, String> params);

    /**
     * 判断能否下单 /bapp/v1/recomment/judgeCanPlaceAnOrder
     */
    @FormUrlEncoded
    @POST("/bapp/v1/recomment/judgeCanPlaceAnOrder")
    Observable<String> judgeCanPlaceAnOrder(@FieldMap() Map<String, String> params);

    /**
     * 获取预约日期列表
     */
    @FormUrlEncoded
    @POST("/bapp/v1/recomment/getTimeListHead")
    Observable<String> getAppointmentDayConf(@FieldMap() Map<String, String> params);

    /**
     * 查询预约时间表 /bapp/v1/recomment/getTimeTable
     */
    @FormUrlEncoded
    @POST("/bapp/v1/recomment/getTimeTable")
    Observable<String> getTimeTable(@FieldMap() Map<String, String> params);

    /**
     * 应用帮助
     */
    @FormUrlEncoded
    @POST("v2/member/appHelp")
    Observable<String> appHelp(@FieldMap() Map<String, String> params);

    /**
     * 校验商品价格
     */
    @FormUrlEncoded
    @POST("v3/merchantorder/validGoodsPrice")
    Observable<String> validGoodsPrice(@FieldMap() Map<String, String> params);

    /**
     * 获取应用设置
     */
    @FormUrlEncoded
    @POST("/bapp/v1/login/appSet")
    Observable<String> getAppSetUrl(@FieldMap() Map<String, String> params);

    /**
     * 查询预约时间
     */
    @FormUrlEncoded
    @POST("v1/valetOrder/appointmentTime")
    Observable<String> appointmentTime(@FieldMap() Map<String, String> params);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("bapp/v3/login/loginIndex")
    Observable<String> login(@FieldMap() Map<String, String> params);

    /**
     * 推荐指定时间
     */
    @FormUrlEncoded
    @POST("bapp/v1/recomment/getRecommendTime")
    Observable<String> recommtime(@FieldMap() Map<String, String> params);

    /**
     * 推荐时间
     */
    @FormUrlEncoded
    @POST("/bapp/v1/recomment/getRecommendTime")
    Observable<String> getRecommendTimeInParamPo(@FieldMap() Map<String, String> params);

    /**
     * 锁定服务人员
     */
    @FormUrlEncoded
    @POST("/bapp/v1/recomment/lockEmp")
    Observable<String> lockStaff(@FieldMap() Map<String, String> params);

    /**
     * Posts the form map to the valetOrder lockstaff path, which is appended to the base URL's
     * path because it has no leading slash. Mind the case: lockStaff above differs only in one
     * capital letter but goes to /bapp/v1/recomment/lockEmp, a different endpoint resolved from
     * the host root. lockstaffV2 below carries the very same annotations and path string, so
     * switching between these two changes nothing on the wire.
     */
    @FormUrlEncoded
    @POST("v1/valetOrder/lockstaff ")
    Observable<String> lockstaff(@FieldMap() Map<String, String> params);

    /**
     * Repeats lockstaff's request exactly, with the same form encoding, path string and parameter
     * type, so the server cannot tell which of the two methods was called. Retrofit still parses
     * each Java method on its own. A proxy from the service factory runs both through its one
     * OkHttp client, with the same timeouts and logging interceptor.
     */
    @FormUrlEncoded
    @POST("v1/valetOrder/lockstaff ")
    Observable<String> lockstaffV2(@FieldMap() Map<String, String> params);
    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST("bapp/v1/login/logout")
    Observable<String> outLogin(@FieldMap() Map<String, String> params);

    /**
     * 创建新订单 /v3/merchantorder/create
     */
    @FormUrlEncoded
    @POST("/v3/merchantorder/create")
    Observable<String> createOrder(@FieldMap() Map<String, String> params);

    /**
     * 创建支付
     */
    @FormUrlEncoded
    @POST("v1/merchantorder/createPay")
    Observable<String> createPay(@FieldMap() Map<String, String> params);

    /**
     * 确认线下支付
     */
    @FormUrlEncoded
    @POST("v1/merchantorder/confirmLinePay")
    Observable<String> confirmLinePay(@FieldMap() Map<String, String> params);

    /**
     * 预约安装
     */
    @FormUrlEncoded
    @POST("v1/valetOrder/reserveInstall")
    Observable<String> reserveInstall(@FieldMap() Map<String, String> params);

    /**
     * 推荐时间
     */
    @FormUrlEncoded
    @POST("/bapp/v1/valetOrder/recommendTime ")
    Observable<String> recommendTime(@FieldMap() Map<String, String> params);

    /**
     * 校验扩展工号
     */
    @FormUrlEncoded
    @POST("/v1/valetOrder/validateExtendEmpId")
    Observable<String> validateExtendEmpId(@FieldMap() Map<String, String> params);

    /**
     * 加价
     */
    @FormUrlEncoded
    @POST("bapp/v1/bussiness/increasePrice")
    Observable<String> increasePrice(@FieldMap() Map<String, String> params);

    /**
     * 常用服务人员列表
     */
    @FormUrlEncoded
    @POST("bapp/v1/bussiness/commonWorker")
    Observable<String> commonWorker(@FieldMap() Map<String, String> params);

    /**
     * 常用项目  bapp/v1/bussiness/commonItem
     */
    @FormUrlEncoded
    @POST("bapp/v1/bussiness/commonItem")
    Observable<String> commonItem(@FieldMap() Map<String, String> params);

    /**
     * 删除常用服务人员接口  bapp/v1/bussiness/deleteCommonWorker
     */
    @FormUrlEncoded
    @POST("bapp/v1/bussiness/deleteCommonWorker")
    Observable<String> deleteCommonWorker(@FieldMap() Map<String, String> params);

    /**
     * 获取扩展工号
     */
    @FormUrlEncoded
    @POST("/v1/valetOrder/extendEmpId")
    Observable<String> getExtendEmpId(@FieldMap() Map<String, String> params);

    /**
     * 获取预约天配置
     */
    @FormUrlEncoded
    @POST("v1/valetOrder/getAppointmentDayConf")
    Observable<String> getAppointmentDayConfV2(@FieldMap() Map<String, String> params);


    /**
     * 获取订单基础数据
     */
    @FormUrlEncoded
    @POST("/v1/valetOrder/fillOrder")
    Observable<String> getOrderData(@FieldMap() Map<String, String> params);

    /**
     * 新增收货人信息
     */
    @FormUrlEncoded
    @POST("/bapp/v1/address/addAddress")
    Observable<String> addAddress(@FieldMap() Map<String, String> params);

    /**
     * 查询三级类目是否有商品
     */
    @FormUrlEncoded
    @POST("v1/valetOrder/thirdMartCategoryHaveGoods")
    Observable<String> thirdMartCategoryHaveGoods(@FieldMap() Map<String, String> params);

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("/v1/valetOrder/verificationCode")
    Observable<String> sendMsgData(@FieldMap() Map<String, String> params);

    /**
     * 校验服务卡号
     */
    @FormUrlEncoded
    @POST("/v1/valetOrder/checkServiceCardNo")
    Observable<String> checkServiceCardNo(@FieldMap() Map<String, String> params);

    /**
     * 注册用户
     */
    @FormUrlEncoded
    @POST("/v1/valetOrder/registerCustomer")
    Observable<String> createNewAddress(@FieldMap() Map<String, String> params);

    /**
     * 查询支付成功信息
     */
    @FormUrlEncoded
    @POST("/v1/valetOrder/paySuccess")
    Observable<String> getPaySuccessInfo(@FieldMap() Map<String, String> params);

    /**
     * 查询订单详情
     */
    @FormUrlEncoded
    @POST("/v1/valetOrder/orderDetail")
    Observable<String> getOrderDetailData(@FieldMap() Map<String, String> params);

    /**
     * 订单列表
     */
    @FormUrlEncoded
    @POST("v1/valetOrder/orderList")
    Observable<String> orderList(@FieldMap() Map<String, String> params);

    /**
     * 查询支付状态 (轮询)
     */
    @FormUrlEncoded
    @POST("v1/valetOrder/payStatus")
    Observable<String> payStatus(@FieldMap() Map<String, String> params);

    /**
     * 查询付款单
     */
    @FormUrlEncoded
    @POST("v1/payment/selectPaymentOrders")
    Observable<String> selectPaymentOrders(@FieldMap() Map<String, String> params);

    /**
     * 商品分页列表
     */
    @FormUrlEncoded
    @POST("v1/valetOrder/goodsPageList")
    Observable<String> goodsPageList(@FieldMap() Map<String, String> params);

    /**
     * 创建代客下单
     */
    @FormUrlEncoded
    @POST("/threeparty/createThreePartOrder")
    Observable<String> createThreePartOrder(@FieldMap() Map<String, String> params);

    /**
     * 去付款
     */
    @FormUrlEncoded
    @POST("v1/valetOrder/toChoosePaymentMode")
    Observable<String> toChoosePaymentMode(@FieldMap() Map<String, String> params);

    /**
     * 获取物流信息
     */
    @FormUrlEncoded
    @POST("/v1/express/logisticsInfo")
    Observable<String> logisticsInfo(@FieldMap() Map<String, String> params);

    /**
     * 取消代客订单
     */
    @FormUrlEncoded
    @POST("v1/valetOrder/cancelValetOrder")
    Observable<String> cancelValetOrder(@FieldMap() Map<String, String> params);

    /**
     * 获取图形验证码
     */
    @FormUrlEncoded
    @POST("/v1/personinfo/verficationImage")
    Observable<String> getImgVerification(@FieldMap() Map<String, String> params);

    /**
     * 忘记密码短信发送接口 /bapp/v1/personinfo/smsForgetPwd
     */
    @FormUrlEncoded
    @POST("/bapp/v1/personinfo/smsForgetPwd")
    Observable<String> sendSms(@FieldMap() Map<String, String> params);

    /**
     * 重置密码并登录  /bapp/v2/personinfo/resetPwd
     */
    @FormUrlEncoded
    @POST("/bapp/v2/personinfo/resetPwd")
    Observable<String> resetPwdAndLogin(@FieldMap() Map<String, String> params);

    /**
     * 代客下单订单数量
     */
    @FormUrlEncoded
    @POST("/threeparty/orderQuery/count")
    Observable<String> getValetHomeInfo(@FieldMap() Map<String, String> params);

    /**
     * 查询服务分类及服务项目
     */
    @FormUrlEncoded
    @POST("/bapp/v1/bbs/serviceClassAndItem")
    Observable<String> ssProjectSubList(@FieldMap() Map<String, String> params);

    /**
     * 创建付款单
     */
    @FormUrlEncoded
    @POST("/v1/payment/createPaymentOrder")
    Observable<String> createListPaymentOrder(@FieldMap() Map<String, String> params);

    /**
     * 查询代客订单详情 getOrderDetailInfo
     */
    @FormUrlEncoded
    @POST("/threeparty/orderQuery/getOrderDetailInfo")
    Observable<String> selectOrderID(@FieldMap() Map<String, String> params);

    /**
     * 查询未支付订单
     */
    @FormUrlEncoded
    @POST("v1/payment/getUnpaidOrder")
    Observable<String> getUnpaidOrder(@FieldMap() Map<String, String> params);

    /**
     * 查询服务项目 bapp/v1/bbs/device
     */
    @FormUrlEncoded
    @POST("/bapp/v1/bbs/device")
    Observable<String> selectServiceProject(@FieldMap() Map<String, String> params);

    /**
     * 查询付款单详情
     */
    @FormUrlEncoded
    @POST("/v1/payment/paymentOrderDetails")
    Observable<String> getPaymentOrderDetails(@FieldMap() Map<String, String> params);

    /**
     * 查询设备
     */
    @FormUrlEncoded
    @POST("/bapp/v1/bbs/device")
    Observable<String> getDevice(@FieldMap() Map<String, String> params);

    /**
     * 查询字典
     */
    @FormUrlEncoded
    @POST("bapp/v1/feedback/queryDict")
    Observable<String> queryDict(@FieldMap() Map<String, String> params);

    /**
     * 查询现场情况图片
     * getLiveSituationInfoList
     */
    @FormUrlEncoded
    @POST("/bapp/v1/orderQuery/getLiveSituationInfoList")
    Observable<String> getPictureData(@FieldMap() Map<String, String> params);

    /**
     * 订单拆分
     */
    @FormUrlEncoded
    @POST("/bapp/v1/orderQuery/orderSplit")
    Observable<String> orderSplit(@FieldMap() Map<String, String> params);

    /**
     * 零售商改价
     */
    @FormUrlEncoded
    @POST("v1/merchantorder/toChangePrice")
    Observable<String> toChangePrice(@FieldMap() Map<String, String> params);

    /**
     * 零售商改价提交
     */
    @FormUrlEncoded
    @POST("v1/merchantorder/changeOrderPrice")
    Observable<String> changeOrderPrice(@FieldMap() Map<String, String> params);

    /**
     * 剩余抢单时间
     */
    @FormUrlEncoded
    @POST("/bapp/v1/order/surplusGrabOrderTime")
    Observable<String> getCountDown(@FieldMap() Map<String, String> params);

    /**
     * 查询可约天
     */
    @FormUrlEncoded
    @POST("bapp/v1/recomment/getCanBookDays")
    Observable<String> getdays(@FieldMap() Map<String, String> params);

    /**
     * 商品详情
     */
    @FormUrlEncoded
    @POST("v1/valetOrder/goodDetails")
    Observable<String> goodDetails(@FieldMap() Map<String, String> params);


    /**
     * 反馈提交
     */
    @FormUrlEncoded
    @POST("bapp/v1/feedback/feedbackSubmit")
    Observable<String> feedbackSubmit(@FieldMap() Map<String, String> params);

    /**
     * 生成上传地址 /bapp/v1/feedback/generateUploadUrl
     */
    @FormUrlEncoded
    @POST("bapp/v1/feedback/generateUploadUrl")
    Observable<String> generateUploadUrl(@FieldMap() Map<String, String> params);

    /**
     * 更新头像
     */
    @Multipart
    @POST(" /v1/personinfo/uploadPic")
    Observable<String> updateHeadImg(@QueryMap Map<String, String> params, @Part("image\"; filename=\"image.png\" ") RequestBody imageRequestBody);

    /**
     * 查询订单列表
     */
    @FormUrlEncoded
    @POST("/bapp/v1/orderQuery/orderListQuery")
    Observable<String> getValetOrdersList(@FieldMap() Map<String, String> params);

    /**
     * 查询订单详情
     * orderInfoQuery
     */
    @FormUrlEncoded
    @POST("/bapp/v1/orderQuery/orderInfoQuery")
    Observable<String> getValetOrdersListDetail(@FieldMap() Map<String, String> params);

    /**
     * 查询操作历史记录
     * findOrderOperHistList
     */
    @FormUrlEncoded
    @POST("/bapp/v1/orderQuery/findOrderOperHistList")
    Observable<String> getOrderOperHistList(@FieldMap() Map<String, String> params);

    /**
     * 预约下单
     * makeAnOrder
     */
    @FormUrlEncoded
    @POST("/bapp/v1/orderQuery/makeAnOrder")
    Observable<String> makeAnOrder(@FieldMap() Map<String, String> params);

    /**
     * 锁住员工时间
     * lockEmpByTime
     */
    @FormUrlEncoded
    @POST("/bapp/v1/recomment/lockEmpByTime")
    Observable<String> lockEmpByTime(@FieldMap() Map<String, String> params);

    /**
     * 取消订单  /bapp/v1/orderQuery/cancelOrder
     */
    @FormUrlEncoded
    @POST("/bapp/v1/orderQuery/cancelOrder")
    Observable<String> cancelOrder(@FieldMap() Map<String, String> params);

    /**
     * 查询订单变更原因列表 /bapp/v1/order/orderChangeReasonList
     */
    @FormUrlEncoded
    @POST("/bapp/v1/order/orderChangeReasonList")
    Observable<String> getReasonLis(@FieldMap() Map<String, String> params);

    /**
     * 取消付款单
     */
    @FormUrlEncoded
    @POST("v1/payment/cancelPaymentOrder")
    Observable<String> cancelPaymentOrder(@FieldMap() Map<String, String> params);

    /**
     * 销售单列表
     */
    @FormUrlEncoded
    @POST("/v1/saleorder/selectSaleOrder")
    Observable<String> getOrderList(@FieldMap() Map<String, String> params);

    /**
     * 修改密码短信
     */
    @FormUrlEncoded
    @POST("/bapp/v1/personinfo/smsChangePwd")
    Observable<String> uptPwdSms(@FieldMap() Map<String, String> params);

    /**
     * 获取城市列表
     */
    @FormUrlEncoded
    @POST("/bapp/v1/bussiness/cityListBybussinessInfo")
    Observable<String> getCityList(@FieldMap() Map<String, String> params);

    /**
     * 查询可约天
     */
    @Headers({"content-type: application/json"})
    @POST("getdays")
    Observable<String> getAppointDays(@Body RequestBody body);

    @Headers({"content-type: application/json"})
    @POST("timetable")
    Observable<String> timetable(@Body RequestBody body);

    @Headers({"content-type: application/json"})
    @POST("lock")
    Observable<String> lock(@Body RequestBody body);

    /**
     * Has the same request shape as lock: a JSON header, a raw body and a relative path under the
     * base URL. Each subscription to the returned Observable sends its own request, so
     * re-subscribing, for example through retry(), posts the unlock again. The factory's client
     * has retryOnConnectionFailure turned off, so OkHttp itself does not repeat the request after
     * a connection failure.
     */
    @Headers({"content-type: application/json"})
    @POST("unlock")
    Observable<String> unlock(@Body RequestBody body);
    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("/bapp/v2/personinfo/changePwd")
    Observable<String> submitNewPwd(@FieldMap() Map<String, String> params);

    /**
     * 版本升级  checkAppVersionInfo
     */
    @FormUrlEncoded
    @POST("bapp/v1/version/checkAppVersionInfo")
    Observable<String> checkAppVersionInfo(@FieldMap() Map<String, String> params);

    /**
     * 校验商品链接
     */
    @FormUrlEncoded
    @POST("v1/valetOrder/checkGoodsUrl")
    Observable<String> checkGoodsUrl(@FieldMap() Map<String, String> params);

}
