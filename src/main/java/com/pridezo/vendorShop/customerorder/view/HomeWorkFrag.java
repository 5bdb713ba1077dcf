/*
 * Drives a home workbench screen. Each time it resumes, it reads a stored dictionary string and
 * shows the entry tiles whose codes appear in it. Depending on those codes it fetches the header
 * picture and the extension-service config. getMallType(false) sets the sales tile's icon. Clicks
 * on the tiles are routed through one onClick. The sales tile chains getMallType(true) into
 * getExtendEmpId, which stores the fetched ID and only then opens a screen, asking for camera
 * permission first on the scan path. The list filled by getAppSetUrl is read later by onClick, and
 * bsFlag must be loaded before setXBDBVisible checks it.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseFragment;
import com.pridezo.vendorShop.base.BaseWebActivity;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.network.rxrequest.RequestManager;
import com.pridezo.vendorShop.common.network.rxrequest.RequestParams;
import com.pridezo.vendorShop.common.utils.BaseRequestListener;
import com.pridezo.vendorShop.common.utils.CheckUtil;
import com.pridezo.vendorShop.common.utils.CircleImageView;
import com.pridezo.vendorShop.common.utils.CustomProgress;
import com.pridezo.vendorShop.common.utils.ImageLoaderHelper;
import com.pridezo.vendorShop.common.utils.ImageUrlHelper;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.common.utils.ToastAlone;
import com.pridezo.vendorShop.constants.VendorShopHttpConstants;
import com.pridezo.vendorShop.customerorder.api.CustomerOrderApi;
import com.pridezo.vendorShop.customerorder.bean.ExtendServiceBean;
import com.pridezo.vendorShop.home.view.MyGoodsActivity;
import com.pridezo.vendorShop.home.view.MyOrderActivity;
import com.pridezo.vendorShop.orders.view.OrderManagementActivity;
import com.pridezo.vendorShop.profile.ProfileActivity;
import com.pridezo.vendorShop.servicemanagement.ui.CommonMasterActivity;
import com.pridezo.vendorShop.servicemanagement.ui.NewAddressActivity;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeWorkFrag extends BaseFragment {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.btnProfile)
    ImageButton btnProfile;
    @Bind(R.id.imgHeadInfo)
    CircleImageView imgHeadInfo;
    @Bind(R.id.tvGoodsShopName)
    TextView tvGoodsShopName;
    @Bind(R.id.llSpotOrder)
    LinearLayout llSpotOrder;
    @Bind(R.id.llSpotBillingOrder)
    LinearLayout llSpotBillingOrder;
    @Bind(R.id.imgSpotBillingOrder)
    ImageView imgSpotBillingOrder;
    @Bind(R.id.llMyOrder)
    LinearLayout llMyOrder;
    @Bind(R.id.llManageGoods)
    LinearLayout llManageGoods;
    @Bind(R.id.llServiceOrder)
    LinearLayout llServiceOrder;
    @Bind(R.id.llGoToOrder)
    LinearLayout llGoToOrder;
    @Bind(R.id.llStorePay)
    LinearLayout llStorePay;
    @Bind(R.id.llOnlinePay)
    LinearLayout llOnlinePay;
    @Bind(R.id.llPayRecord)
    LinearLayout llPayRecord;
    @Bind(R.id.llExtendServiceOrder)
    LinearLayout llExtendServiceOrder;
    @Bind(R.id.tvFunctionName)
    TextView tvFunctionName;
    @Bind(R.id.tvMaster)
    TextView tvMaster;
    @Bind(R.id.llCommonMaster)
    LinearLayout llCommonMaster;

    private RequestManager requestManager;
    /**
     * Destination codes passed to getExtendEmpId; the navigation happens only after the ID request
     * succeeds.
     */
    private final static int GO_TO_SPOT_ORDER = 1;
    private final static int GO_TO_SPOT_BILLING_ORDER = 2;
    private final static int GO_TO_PRODUCT_LIST = 3;
    /**
     * These are sent as the "url" extra to BaseWebActivity by the online-pay and pay-record tiles;
     * both start empty.
     */
    private String onlinePayWebUrl = "";
    private String payRecordWebUrl = "";

    /**
     * Filled from the getAppSetUrl response; onClick sends its first element to
     * ExtendServiceActivity.
     */
    List<ExtendServiceBean> list;

    private String extendEmpId;

    /**
     * Holds the stored "businessDictionaryStr"; onResume matches the codes below as substrings,
     * and getAppSetUrl sends it as "dicCode".
     */
    private String vendorID = "";
    private static final String SF = "sf";
    private static final String XCXS = "xcxs";
    private static final String XBDB = "xbdb";
    private static final String YLDQ = "ylqd";
    /**
     * Loaded from the stored "bsFlag"; only the value 0 reveals the common-master tile in
     * setXBDBVisible.
     */
    private int bsFlag = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home_work_bench;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes false, so the mall-type reply only swaps the sales tile's icon and never
        // navigates.
        getMallType(false);
        tvGoodsShopName.setText(Sphelper.getInstance().getString("bussinessName"));

        vendorID = Sphelper.getInstance().getString("businessDictionaryStr");
        // Read before the branch chain because setXBDBVisible checks it.
        bsFlag = Sphelper.getInstance().getInt("bsFlag");
        // The chain stops at the first match, so the combined cases must come before the single
        // ones. Example: "sf,xbdb" fails the first two tests and matches the third, which shows
        // the SF and XBDB tiles, calls getHomeInfo and skips getAppSetUrl.
        if (vendorID.contains(SF) && vendorID.contains(XCXS) && vendorID
                .contains(XBDB)) {
            setSFVisible();
            setXCXSVisible();
            setXBDBVisible();
            getHomeInfo();
            getAppSetUrl();
        } else if (vendorID.contains(SF) && vendorID.contains(XCXS)) {
            setSFVisible();
            setXCXSVisible();
            getHomeInfo();
        } else if (vendorID.contains(SF) && vendorID.contains(XBDB)) {
            setSFVisible();
            setXBDBVisible();
            getHomeInfo();
        } else if (vendorID.contains(XCXS) && vendorID.contains(XBDB)) {
            setXCXSVisible();
            setXBDBVisible();
            getAppSetUrl();
        } else if (vendorID.contains(SF)) {
            setSFVisible();
            getHomeInfo();
        } else if (vendorID.contains(XCXS)) {
            setXCXSVisible();
        } else if (vendorID.contains(YLDQ) && vendorID.contains(XBDB)) {
            setXBDBVisible();
            setYLDQVisible();
            getAppSetUrl();
        } else if (vendorID.contains(YLDQ)) {
            setYLDQVisible();
            getAppSetUrl();
        } else if (vendorID.contains(XBDB)) {
            setXBDBVisible();
            getAppSetUrl();
        }

    }

    /**
     * Shows the history-order and manage-goods tiles.
     */
    public void setSFVisible() {
        llMyOrder.setVisibility(View.VISIBLE);
        llManageGoods.setVisibility(View.VISIBLE);
    }

    /**
     * Shows both spot tiles and hides the store-pay tile whenever XCXS is present.
     */
    public void setXCXSVisible() {
        llSpotOrder.setVisibility(View.VISIBLE);
        llSpotBillingOrder.setVisibility(View.VISIBLE);
        llStorePay.setVisibility(View.GONE);

    }

    /**
     * Shows the service-order and go-to-order tiles; the common-master tile is added only when
     * bsFlag is 0.
     */
    public void setXBDBVisible() {
        llServiceOrder.setVisibility(View.VISIBLE);
        llGoToOrder.setVisibility(View.VISIBLE);
        if (bsFlag == 0) {
            llCommonMaster.setVisibility(View.VISIBLE);
        }
    }

    public void setYLDQVisible() {
    }


    /**
     * Posts vendorID as "dicCode" and parses the reply as a list of ExtendServiceBean. When
     * CheckUtil.checkNull returns false, it shows the extension tile and labels it with the first
     * entry's function name. On failure the tile keeps its current state.
     */
    private void getAppSetUrl() {

        RequestParams rsParams = new RequestParams();
        rsParams.put("dicCode", vendorID);
        Observable<String> loginObservable =
                RequestManager.getInstance().getEcejService().getAppSetUrl(rsParams.create());
        RequestManager.getInstance().post(loginObservable,
                VendorShopHttpConstants.Paths.GET_EXTEND_URL, new RequestListener() {

                    @Override
                    public void requestSuccess(String url, String json, String msg) {
                        list = JsonUtils.object(json, new TypeToken<List<ExtendServiceBean>>() {
                        }.getType());
                        if (!CheckUtil.checkNull(list)) {
                            llExtendServiceOrder.setVisibility(View.VISIBLE);
                            tvFunctionName.setText(list.get(0).getFunctionName());
                        }
                    }

                    @Override
                    public void requestFail(String url, String json, int typeCode, String msg) {
                    }
                });
    }

    /**
     * 获取拓展员工ID后按 orderExtendEmpId 跳转：1 附近订单，2 扫码销售，3 商品列表
     */
    private void getExtendEmpId(final int orderExtendEmpId) {
        // Opens a progress dialog; both callbacks close it.
        CustomProgress.openprogress(mContext, "");
        CustomerOrderApi.getExtendEmpId(true, new RequestListener() {
            @Override
            public void requestSuccess(String url, String json, String msg) {
                CustomProgress.closeprogress();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    // optInt returns 0 when the key is missing or not numeric, so such a reply
                    // stores the ID "0".
                    extendEmpId = String.valueOf(jsonObject.optInt("extendEmpId"));
                    Sphelper.getInstance().putString("extendEmpId", extendEmpId);
                    if (orderExtendEmpId == GO_TO_SPOT_ORDER) {
                        readyGo(MyOrderListActivity.class);
                    } else if (orderExtendEmpId == GO_TO_SPOT_BILLING_ORDER) {
                        if (!TextUtils.isEmpty(extendEmpId)) {
                            // requestEach emits one Permission per requested permission. Only a
                            // grant opens CaptureActivity with scanType "1"; a denial leaves the
                            // user on this screen.
                            new RxPermissions(getActivity()).requestEach(Manifest.permission.CAMERA)
                                    .subscribe(new Consumer<Permission>() {
                                        @Override
                                        public void accept(Permission permission) throws Exception {
                                            if (permission.granted) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("scanType", String.valueOf(1));
                                                readyGo(CaptureActivity.class, bundle);
                                            }
                                        }
                                    });

                        }
                    } else if (orderExtendEmpId == GO_TO_PRODUCT_LIST) {
                        readyGo(ProductListActivity.class);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }


            }

            @Override
            public void requestFail(String url, String json, int typeCode, String msg) {
                showToast(msg);
                CustomProgress.closeprogress();
            }
        });

    }

    /**
     * 查询主页信息
     */
    private void getHomeInfo() {
        RequestParams rsParams = new RequestParams();
        Observable<String> loginObservable =
                RequestManager.getInstance().getVendorShopService().getHomeInfo(rsParams.create());
        RequestManager.getInstance().post(loginObservable, VendorShopHttpConstants.Paths.HOME_INFO,
                new RequestListener() {

                    @Override
                    public void requestSuccess(String url, String json, String msg) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(json);
                            jsonObject.optString("supplierName");
                            jsonObject.optString("orderTotalYesterday");
                            jsonObject.optString("orderYesterday");


                            String strPicAddress = jsonObject.optString("picAddress");
                            String imageUrl = ImageUrlHelper.getImageUrl("sc/", strPicAddress);

                            ImageLoaderHelper.dispaly(imageUrl, imgHeadInfo,
                                    ImageLoaderHelper.getDisplayHeadOptions());

                            Sphelper.getInstance().putString("image", strPicAddress);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void requestFail(String url, String json, int typeCode, String msg) {
                        ToastAlone.showToast(getActivity(), msg, Toast.LENGTH_SHORT);
                    }
                });
    }


    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

        tvGoodsShopName.setText(Sphelper.getInstance().getString("bussinessName"));
        requestManager = RequestManager.getInstance();

        initListener();

    }

    /**
     * Registers the fragment itself as the listener for every tile, so all clicks arrive in
     * onClick and are told apart by view id.
     */
    private void initListener() {

        // 用户信息
        btnProfile.setOnClickListener(this);
        // 附近订单
        llSpotOrder.setOnClickListener(this);
        // 小车销售
        llSpotBillingOrder.setOnClickListener(this);
        // 商户缴费
        llStorePay.setOnClickListener(this);
        // 历史订单
        llMyOrder.setOnClickListener(this);
        // 管理商品
        llManageGoods.setOnClickListener(this);
        /// 电商管家
        llServiceOrder.setOnClickListener(this);
        // 去下单
        llGoToOrder.setOnClickListener(this);
        // 线上交费
        llOnlinePay.setOnClickListener(this);
        // 交费记录
        llPayRecord.setOnClickListener(this);
        // 拓展服务
        llExtendServiceOrder.setOnClickListener(this);

        llCommonMaster.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {

        // One Bundle serves every case. Only the web, extension and common-master cases pass it,
        // and the common-master case passes it empty.
        Bundle bundle = new Bundle();

        switch (v.getId()) {
            case R.id.btnProfile:
                readyGo(ProfileActivity.class);
                break;
            case R.id.llSpotOrder:// 附近订单
                getExtendEmpId(GO_TO_SPOT_ORDER);
                break;
            // The dialog opened here is closed in getMallType's success callback, and
            // getExtendEmpId then opens its own.
            case R.id.llSpotBillingOrder:// 小车/扫码销售
                CustomProgress.openprogress(mContext, "");
                getMallType(true);
                break;
            case R.id.llStorePay:// 商户缴费
                readyGo(DuesPayActivity.class);


                break;
            case R.id.llMyOrder:// 历史订单
                readyGo(MyOrderActivity.class);
                break;

            case R.id.llManageGoods://管理商品
                readyGo(MyGoodsActivity.class);

                break;
            case R.id.llServiceOrder://电商管家
                readyGo(OrderManagementActivity.class);

                break;


            case R.id.llGoToOrder:// 去下单
                readyGo(NewAddressActivity.class);

                break;


            case R.id.llOnlinePay: {// 线上支付

                bundle.putString("url", onlinePayWebUrl);
                readyGo(BaseWebActivity.class, bundle);
            }
            break;
            case R.id.llPayRecord:// 交费记录

                bundle.putString("url", payRecordWebUrl);
                readyGo(BaseWebActivity.class, bundle);

                break;
            case R.id.llExtendServiceOrder:// 拓展服务订单
                // Relies on list holding at least one element; getAppSetUrl makes this tile
                // visible only after filling list.
                bundle.putSerializable("ExtendServiceBean", list.get(0));

                readyGo(ExtendServiceActivity.class, bundle);
                break;
            case R.id.llCommonMaster://常用师傅
                readyGo(CommonMasterActivity.class, bundle);
                break;
            default:
                break;
        }
    }


    /**
     * 查询商城类型：0 扫码销售、1 商城销售；点击时跳转，否则只更新入口图标
     */
    private void getMallType(final boolean isClick) {
        CustomerOrderApi.getMallType(new BaseRequestListener() {
            @Override
            public void requestSuccess(String url, String json, String msg) {
                super.requestSuccess(url, json, msg);
                CustomProgress.closeprogress();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    int supplierType = jsonObject.optInt("supplierType");
                    switch (supplierType) {
                        case 0: {//扫码销售
                            if (isClick) {
                                getExtendEmpId(GO_TO_SPOT_BILLING_ORDER);
                            } else {
                                imgSpotBillingOrder.setImageResource(R.mipmap.ic_home_capture);
                            }

                        }
                        break;
                        case 1://商城销售
                        {
                            if (isClick) {
                                getExtendEmpId(GO_TO_PRODUCT_LIST);
                            } else {
                                imgSpotBillingOrder.setImageResource(R.mipmap.icon_billing);
                            }

                        }
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected boolean isBindEventBusHere() {
        // Returning true subscribes this fragment to the event bus, so events arrive in
        // eventComming.
        return true;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {
        // Event code 12 reveals tvHint, which is looked up among the host activity's views rather
        // than this fragment's layout.
        if (eventCenter.getEventCode() == 12) {
            getActivity().findViewById(R.id.tvHint).setVisibility(View.VISIBLE);
        }
    }
}
