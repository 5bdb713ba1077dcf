/*
 * Vendor home screen. It reads a business-type string saved in Sphelper and uses it to choose
 * between two sets of visible sections and two home-data requests, then fills the shop header and
 * order figures from the JSON reply. onResume reads the string, stores the choice in isValetOrder,
 * switches section visibility and sends the matching request; onRefresh later repeats whichever
 * request isValetOrder selects. Both request callbacks stop the refresh spinner and check for
 * views already cleared by ButterKnife.unbind in onDestroyView. Clicks on the profile button and
 * the goods, order and service rows open other activities through readyGo.
 */
package com.pridezo.vendorShop.home.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseFragment;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.network.rxrequest.RequestManager;
import com.pridezo.vendorShop.common.network.rxrequest.RequestParams;
import com.pridezo.vendorShop.common.utils.CircleImageView;
import com.pridezo.vendorShop.common.utils.ImageLoaderHelper;
import com.pridezo.vendorShop.common.utils.ImageUrlHelper;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.common.utils.ToastAlone;
import com.pridezo.vendorShop.constants.VendorShopHttpConstants;
import com.pridezo.vendorShop.orders.view.OrderManagementActivity;
import com.pridezo.vendorShop.profile.ProfileActivity;
import com.pridezo.vendorShop.servicemanagement.ui.ServiceManagementActivity;

import in.srain.cube.views.ptr.loadingview.OnLoadMoreListener;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页面
 */
public class HomeFrag extends BaseFragment implements OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.btnProfile)
    ImageButton btnProfile;

    @Bind(R.id.llMyGoods)
    LinearLayout llMyGoods;

    @Bind(R.id.tvGoodsShopName)
    TextView tvGoodsShopName;

    @Bind(R.id.tvOrderYesterday)
    TextView tvOrderYesterday;

    @Bind(R.id.tvOrderYesterdayFee)
    TextView tvOrderYesterdayFee;

    @Bind(R.id.llMyOrder)
    LinearLayout llMyOrder;

    @Bind(R.id.swipeRefreshLayout)
    com.pridezo.vendorShop.common.view.SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.llLoadError)
    LinearLayout llLoadError;
    @Bind(R.id.btnLoadAgain)
    Button btnLoadAgain;

    @Bind(R.id.imgHeadInfo)
    CircleImageView imgHeadInfo;

    @Bind(R.id.llMainHome)
    LinearLayout llMainHome;
    @Bind(R.id.llMainHomeBelow)
    LinearLayout llMainHomeBelow;
    @Bind(R.id.tvTodayOrderNum)
    TextView tvTodayOrderNum;
    @Bind(R.id.llOrder)
    LinearLayout llOrder;
    @Bind(R.id.llGoToOrder)
    LinearLayout llGoToOrder;

    @Bind(R.id.llServiceOrder)
    LinearLayout llServiceOrder;

    @Bind(R.id.llOrderBelow)
    LinearLayout llOrderBelow;

    @Bind(R.id.tvLoadFail)
    TextView tvLoadFail;

    /**
     * Selects the request that onRefresh sends: 1 sends getValetInfo, 0 sends getHomeInfo, and any
     * other value sends nothing. It starts at 0, and only onResume changes it; when the saved
     * string matches neither branch, the previous value is kept.
     */
    int isValetOrder;

    /**
     * 获取当前内容视图的ID
     *
     * @return 布局Id
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frag_home;
    }

    /**
     * 子类实现在fragment 可见的时候使用 如在该方法内加载数据
     */
    @Override
    protected void onUserVisible() {

    }

    /**
     * 获取内容加载 target
     * 由子类决定使用何种加载方式
     *
     * @return 相对应的target
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * 初始化View 以及事件
     */
    @Override
    protected void initViewsAndEvents() {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gray3));
        // With this fragment as the listener, a pull-to-refresh calls onRefresh, which dispatches
        // on isValetOrder.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.autoRefresh();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        swipeRefreshLayout.autoRefresh();
        String vendorID = Sphelper.getInstance().getString("businessDictionaryStr");
        // The valet branch is tested first, so any string that contains "xb" or "db" takes it even
        // when it also contains "sf"; for example "sf,xb" sets isValetOrder to 1. A string with
        // none of these markers leaves the sections, isValetOrder and the header unchanged and
        // sends no request.
        if (vendorID.contains("xb") || vendorID.contains("db") || vendorID.contains("xb,db") || vendorID.contains("db,xb")) {
            isValetOrder = 1;
            // The valet reply carries only a count, so the shop name shown here comes from the
            // saved value, not from the server.
            tvGoodsShopName.setText(Sphelper.getInstance().getString("bussinessName"));
            setValetStateView();
            getValetInfo();
        } else if (vendorID.contains("sf")) {
            isValetOrder = 0;
            setVendorStateView();
            getHomeInfo();
        }
    }

    /**
     * Posts to the HOME_INFO path, with no parameters added here. On success it fills the shop
     * name, the avatar and yesterday's order count and total. The error panel is hidden first so
     * that an earlier error does not stay over the new data.
     */
    private void getHomeInfo() {
        llLoadError.setVisibility(View.GONE);
        final RequestParams rsParams = new RequestParams();
        Observable<String> loginObservable = RequestManager.getInstance().getVendorShopService()
                .getHomeInfo(rsParams.create());
        RequestManager.getInstance().post(loginObservable, VendorShopHttpConstants.Paths.HOME_INFO, new RequestListener() {
            @Override
            public void requestSuccess(final String url, final String json, String msg) {
                stopRefreshing();
                // imgHeadInfo is null once onDestroyView has unbound the views, so a reply that
                // arrives later is dropped here. stopRefreshing runs before this check because it
                // has its own null guard.
                if (imgHeadInfo == null) {
                    return;
                }
                try {
                    JSONObject data = new JSONObject(json);
                    String supplierName = data.optString("supplierName");
                    String orderTotalYesterday = data.optString("orderTotalYesterday");
                    String orderYesterday = data.optString("orderYesterday");
                    String strPicAddress = data.optString("picAddress");
                    // The saved picture path becomes a full URL through ImageUrlHelper with the
                    // "sc/" prefix. The raw path, not the URL, is what is stored under "image".
                    String imageUrl = ImageUrlHelper.getImageUrl("sc/", strPicAddress);
                    ImageLoaderHelper.dispaly(imageUrl, imgHeadInfo, ImageLoaderHelper.getDisplayHeadOptions());
                    Sphelper.getInstance().putString("image", strPicAddress);
                    tvGoodsShopName.setText(supplierName);
                    // An empty total or exactly "0" is shown as "0.00". Any other text is shown as
                    // received, so "0.0" and "12.5" appear unchanged.
                    if (TextUtils.isEmpty(orderTotalYesterday) || "0".equals(orderTotalYesterday)) {
                        tvOrderYesterdayFee.setText("0.00");
                    } else {
                        tvOrderYesterdayFee.setText(orderTotalYesterday);
                    }
                    tvOrderYesterday.setText(orderYesterday);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFail(String url, String json, int typeCode, String msg) {
                ToastAlone.showToast(getActivity(), msg, Toast.LENGTH_SHORT);
                stopRefreshing();
            }
        });
    }

    /**
     * Asks, through getSistarkService, for today's order count for the saved business id. The
     * request is limited to order sources 15 and 16 and to the "dayOrderNumber" service type. On
     * success the num field of the reply is written into tvTodayOrderNum.
     */
    private void getValetInfo() {
        llLoadError.setVisibility(View.GONE);
        RequestParams rsParams = new RequestParams();
        rsParams.put("threepartyMerchanId", Sphelper.getInstance().getString("businessId"));
        rsParams.put("orderSourceListStr", "15,16");
        rsParams.put("serviceType", "dayOrderNumber");
        Observable<String> loginObservable = RequestManager.getInstance().getSistarkService()
                .getValetHomeInfo(rsParams.create());
        RequestManager.getInstance().post(loginObservable, VendorShopHttpConstants.Paths.EHOME_VALET_HOME_DATA, new RequestListener() {
            @Override
            public void requestSuccess(String url, String json, String msg) {
                stopRefreshing();
                try {
                    JSONObject data = new JSONObject(json);
                    // optInt returns 0 when num is missing or not numeric, so such a reply shows
                    // "0" instead of failing.
                    int num = data.optInt("num");
                    if (tvTodayOrderNum != null) {
                        tvTodayOrderNum.setText(num + "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFail(String url, String json, int typeCode, String msg) {
                ToastAlone.showToast(getActivity(), msg, Toast.LENGTH_SHORT);
                stopRefreshing();
            }
        });
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        // All five views share onClick, which tells them apart by id. A view added here also needs
        // a case there; otherwise its clicks reach default and do nothing.
        btnProfile.setOnClickListener(this);
        llMyGoods.setOnClickListener(this);
        llMyOrder.setOnClickListener(this);
        llServiceOrder.setOnClickListener(this);
        llGoToOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnProfile:
                readyGo(ProfileActivity.class);
                break;
            case R.id.llMyOrder:
                readyGo(MyOrderActivity.class);
                break;
            case R.id.llServiceOrder:
                readyGo(OrderManagementActivity.class);
                break;
            // The ids and targets pair up crosswise: llGoToOrder opens ServiceManagementActivity
            // and llServiceOrder opens OrderManagementActivity.
            case R.id.llGoToOrder:
                //去下单
                readyGo(ServiceManagementActivity.class);
                break;
            case R.id.llMyGoods:
                //我的商品
                readyGo(MyGoodsActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void onRefresh() {
        // Uses the mode last set by onResume. Because the field starts at 0, a refresh before
        // onResume has run calls getHomeInfo.
        if (isValetOrder == 0) {
            getHomeInfo();
        } else if (isValetOrder == 1) {
            getValetInfo();
        }
    }


    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * 接收eventbus的方法
     *
     * @param event
     */
    @Override
    protected void eventComming(EventCenter event) {

    }

    /**
     * The null check is needed because request callbacks can run after unbind has set
     * swipeRefreshLayout to null.
     */
    private void stopRefreshing() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void showErrorPager() {
        llLoadError.setVisibility(View.VISIBLE);
        btnLoadAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastAlone.showBigToast(getActivity(), "重新加载");
                swipeRefreshLayout.autoRefresh();
            }
        });
    }

    private void setVendorStateView() {
        llMainHome.setVisibility(View.VISIBLE);
        llMainHomeBelow.setVisibility(View.VISIBLE);
        llOrder.setVisibility(View.VISIBLE);
        llOrderBelow.setVisibility(View.GONE);
        llOrder.setVisibility(View.GONE);
    }

    /**
     * Valet mode hides the two main-home sections and shows llOrder. llOrderBelow keeps whatever
     * visibility it had.
     */
    private void setValetStateView() {
        llMainHome.setVisibility(View.GONE);
        llMainHomeBelow.setVisibility(View.GONE);
        llOrder.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears every bound field, and the null checks in the request callbacks and in
        // stopRefreshing depend on that.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

}
