/*
 * Shows the chosen service address and a list of split service orders decoded from a JSON extra,
 * and lets each row be checked, scheduled and ordered on its own. getBundleExtras stores the
 * address bean and the raw JSON. initViewsAndEvents fills the header from the address and builds
 * the adapter over the parsed list. judgeCanPlaceAnOrder and goToOrder are the public per-row
 * entry points; both update the row through the adapter by position. A state-1 reply opens the
 * appointment-time screen with request code 19, and onActivityResult writes the chosen time back
 * into the same row. count tracks the rows not yet ordered; when it reaches zero the success
 * screen replaces this one.
 */
package com.pridezo.vendorShop.servicemanagement.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.utils.CustomProgress;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.common.utils.KeyBoardEventBus;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.common.utils.VSDialog;
import com.pridezo.vendorShop.servicemanagement.adapter.SplitOrderListAdapter;
import com.pridezo.vendorShop.servicemanagement.api.EServiceManagementApi;
import com.pridezo.vendorShop.servicemanagement.bean.AddressBean;
import com.pridezo.vendorShop.servicemanagement.bean.DispatchSplitServiceClassResultOutPo;
import com.pridezo.vendorShop.servicemanagement.bean.JudgeCanPlaceAnOrderBean;
import com.pridezo.vendorShop.servicemanagement.bean.MultiUnifiedOrderReqDto;
import com.pridezo.vendorShop.ui.MainActivity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 组合预约页面
 */

public class MultiReservationsActivity extends BaseActivity {

    /**
     * Sent as the request tag to EServiceManagementApi and used as the payload object in
     * notifyItemChanged calls.
     */
    public static final String TAG = MultiReservationsActivity.class.getSimpleName();
    @Bind(R.id.imgbtnBack)
    ImageButton imgbtnBack;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvRight)
    TextView tvRight;
    @Bind(R.id.viewTitleLine)
    View viewTitleLine;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.tvPrompt)
    TextView tvPrompt;
    @Bind(R.id.iv_service_manage_address)
    ImageView ivServiceManageAddress;
    @Bind(R.id.tv_service_manage_username)
    TextView tvServiceManageUsername;
    @Bind(R.id.tv_service_manage_userphonenum)
    TextView tvServiceManageUserPhoneNum;
    @Bind(R.id.tv_service_manage_userdetailaddress)
    TextView tvServiceManageUserDetailAddress;
    @Bind(R.id.rl_service_manage_address_item)
    RelativeLayout rlServiceManageAddressItem;
    @Bind(R.id.rvOderTrackingInfo)
    RecyclerView rvOderTrackingInfo;

    private AddressBean mAddressBean;
    /**
     * The raw JSON array of split orders; it is parsed once, in setSplitOrderList.
     */
    private String json;
    SplitOrderListAdapter adapter;
    List<DispatchSplitServiceClassResultOutPo> splitOrderList;

    /**
     * Number of rows still without a placed order. It starts at the list size and drops by one on
     * each successful makeAnOrder reply.
     */
    private int count;

    /**
     * initViewsAndEvents needs both extras. If extras is null, mAddressBean and json stay null,
     * and setUserData dereferences mAddressBean.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            mAddressBean = (AddressBean) extras.getSerializable("AddressBean");
            json = extras.getString("DispatchSplitServiceClassResultOutPo");
        }

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_multi_reservations;
    }

    @Override
    protected void initViewsAndEvents() {
        // The header and the list are filled before the click listeners are attached; the adapter
        // exists once setSplitOrderList returns.
        setTitleString(R.string.multi_reservation);
        tvRight.setText("首页");
        setUserData();
        setSplitOrderList();
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 asks backTips to open MainActivity before closing; 0, used by the back button
                // and the system back key, only closes.
                backTips(1);
            }
        });
        imgbtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backTips(0);
            }
        });

    }

    /**
     * Nothing happens until the right button of the confirmation dialog is pressed. Values other
     * than 0 and 1 close nothing.
     */
    private void backTips(int backPosition){
        VSDialog.dialog2Btn(this, "\n\n若离开该页面则当前订单信息将不会保留，确定离开吗？\n", "取消", "确定", new VSDialog.Dialog2Listener() {
            @Override
            public boolean rightOnclick() {
                if(backPosition == 1){
                    // MainActivity is started before this activity finishes, so the home screen
                    // shows up in its place.
                    readyGo(MainActivity.class);
                    finish();
                }else if(backPosition ==  0){
                    finish();
                }

                return false;
            }

            @Override
            public void leftOnclick() {

            }

            @Override
            public void dismiss() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setSplitOrderList, so the KeyBoardEventBus holds no
        // adapter after this activity is destroyed.
        KeyBoardEventBus.getDefault().unregister(adapter);
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns false, so the base class does not subscribe this activity to the event bus;
        // eventComming is empty to match.
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    /**
     * Copies name, phone and detail address from the bean received in getBundleExtras into the
     * address header.
     */
    private void setUserData() {
        tvServiceManageUsername.setText(mAddressBean.userName);
        tvServiceManageUserPhoneNum.setText(mAddressBean.userPhone);
        tvServiceManageUserDetailAddress.setText(mAddressBean.detailAddress);
    }

    /**
     * 拆分后的订单列表
     */
    private void setSplitOrderList() {
        // Deserializes the JSON extra into a list via a Gson TypeToken. With three split orders,
        // count becomes 3 and tvPrompt becomes visible.
        splitOrderList = JsonUtils.object(json, new TypeToken<List<DispatchSplitServiceClassResultOutPo>>() {
        }.getType());
        count = splitOrderList.size();
        adapter = new SplitOrderListAdapter(this, R.layout.item_multi_reservations_list);
        adapter.addListBottom(splitOrderList);
        // Registers the adapter on KeyBoardEventBus with this activity as owner; it is
        // unregistered in onDestroy.
        KeyBoardEventBus.getDefault().register(this, adapter);
        rvOderTrackingInfo.setAdapter(adapter);
        rvOderTrackingInfo.setNestedScrollingEnabled(false);
        rvOderTrackingInfo.setLayoutManager(new LinearLayoutManager(mContext));
        // The prompt stays in its layout state for a single order and is shown only when the split
        // produced two or more orders.
        if (splitOrderList.size() > 1) {
            tvPrompt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Row of the latest availability query.
     */
    int orderPosition;
    /**
     * Set from the time screen's result in onActivityResult. The local of the same name in
     * judgeCanPlaceAnOrder shadows it and never writes it.
     */
    String lockDateStr = "";

    /**
     * 查询是否可下单
     */
    public void judgeCanPlaceAnOrder(String guid, int position, String time) {
        orderPosition = position;
        splitOrderList.get(position).setGuid(guid);
        final DispatchSplitServiceClassResultOutPo splitOrderBean = splitOrderList.get(position);
        EServiceManagementApi.judgeCanPlaceAnOrder(TAG, mAddressBean, splitOrderBean, new RequestListener() {
            @Override
            public void requestSuccess(String url, String json, String msg) {
                CustomProgress.closeprogress();
                JudgeCanPlaceAnOrderBean bean = JsonUtils.object(json, JudgeCanPlaceAnOrderBean.class);
                if (bean.getState() == 0) {//可下单
                    adapter.setOrderState(bean.getState(), position);
                    adapter.notifyItemChanged(position, TAG);
                } else if (1 == bean.getState()) {//选择时间
                    // Cuts the last six characters of time. A 20-character value keeps its first
                    // 14. An empty or null time gives an empty string, and a non-empty time
                    // shorter than six characters throws StringIndexOutOfBoundsException.
                    String lockDateStr = "";
                    if(!TextUtils.isEmpty(time)){
                        lockDateStr = time.substring(0, time.length() - 6);
                    }
                    // The row index rides along in the address bean; onActivityResult reads the
                    // row back from the result's "timePosition" string extra.
                    mAddressBean.timePosition = position;
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("AddressBean", mAddressBean);
                    mBundle.putSerializable("SplitOrderBean", splitOrderBean);
                    mBundle.putSerializable("JudgeCanPlaceAnOrderBean", bean);
                    mBundle.putString("lockDateStr",lockDateStr);
                    // Request code 19 is the only case that onActivityResult handles.
                    readyGoForResult(AppointmentTimeActivity.class, 19, mBundle);
                }
            }

            @Override
            public void requestFail(String url, String json, int typeCode, String msg) {
                showToast(msg);
                CustomProgress.closeprogress();
            }
        });

    }

    String year;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with code 0 and request code 19 update a row. All results are still passed
        // on to super afterwards.
        if (resultCode == 0) {
            switch (requestCode) {
                case 19:
                    if (null != data) {

                        year = data.getStringExtra("year");
                        String appointDate = data.getStringExtra("startTime") + "-"
                                + data.getStringExtra("endTime");
                        String workDate = data.getStringExtra("data");
                        // Builds the row time as year, a dash, the trimmed workDate from its sixth
                        // character on, a space, then "start-end". A 10-character workDate
                        // contributes its last five characters.
                        String time1 = year + "-"
                                + workDate.trim().substring(5) + " "
                                + appointDate;

                        lockDateStr = data.getStringExtra("lockDateStr");
                        // Integer.parseInt throws NumberFormatException if the extra is missing or
                        // not numeric.
                        int position = Integer.parseInt(data.getStringExtra("timePosition"));

                        adapter.setAppointTime(position, time1);
                        // The row goes back to state 1 with its chosen time set, so goToOrder can
                        // later use that time.
                        adapter.setOrderState(1, position);
                        adapter.notifyItemChanged(position, TAG);
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 去下单
     */
    public void goToOrder(String appointTime, final int position, final String guid, DispatchSplitServiceClassResultOutPo splitOrderBean) {
        String appointmentTimeStr = appointTime.substring(0, appointTime.length() - 6);
        splitOrderBean.setGuid(guid);
        MultiUnifiedOrderReqDto bean = new MultiUnifiedOrderReqDto();
        bean.setMultiServiceOrderEntities(splitOrderBean.getServiceClassQuantityList());
        bean.setUserId(mAddressBean.userId);
        bean.setUserAddressId(Integer.parseInt(mAddressBean.userAddressId));
        bean.setContactsMobile(mAddressBean.userPhone);
        bean.setContactsName(mAddressBean.userName);
        bean.setCityId(Integer.parseInt(mAddressBean.cityId));
        bean.setCityName(mAddressBean.city);
        bean.setCommunityName(mAddressBean.community);
        // The order's detail address comes from fillAddress, not from the detailAddress shown in
        // the header.
        bean.setDetailAddress(mAddressBean.fillAddress);
        bean.setLongitude(mAddressBean.longitude);
        bean.setLatitude(mAddressBean.latitude);
        bean.setSecMarks(mAddressBean.requirementDescription);
        bean.setGuid(splitOrderBean.getGuid());
        bean.setAppointmentTime(appointmentTimeStr);
        bean.setOrderDispatchingMode(String.valueOf(splitOrderBean.getOrderModel()));
        bean.setMerchantId(Sphelper.getInstance().getString("businessId"));
        // The progress dialog opened here is closed in both callbacks.
        CustomProgress.openprogress(MultiReservationsActivity.this, "");
        EServiceManagementApi.makeAnOrder(TAG, bean, new RequestListener() {
            @Override
            public void requestSuccess(String url, String json, String msg) {
                CustomProgress.closeprogress();
                // State 2 marks the row as ordered. A failure leaves the row's state and count
                // unchanged.
                adapter.setOrderState(2, position);
                adapter.notifyItemChanged(position, TAG);
                count--;
                // With three rows, the third successful order takes count from 1 to 0, which opens
                // the success screen and closes this one.
                if (count == 0) {
                    readyGo(MultiReservationsSuccessActivity.class);
                    finish();
                }
            }

            @Override
            public void requestFail(String url, String json, int type, String msg) {
                CustomProgress.closeprogress();
                showToast(msg);
            }
        });

    }

    @Override
    public void onBackPressed() {
        backTips(0);
    }
}
