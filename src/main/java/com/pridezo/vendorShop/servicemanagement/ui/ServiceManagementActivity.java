/*
 * Lets a user build a service order in three steps, each started for a result: pick an address in
 * NewAddressActivity, a service item in SelectServiceProjectActivity, and a time in
 * AppointmentTimeActivity. Each result lands in onActivityResult, which copies its extras into
 * fields and toggles row visibility. Later code reads the visibility of the phone, project and
 * recommend rows back as the record of which steps are done, and this gates the confirm button.
 * buildBody assembles the recommended-time request body in help, and the time step forwards it.
 * The confirm click copies the collected fields into a ThreePartyPlatformOrder, which
 * createThreePartOrder posts, then opens OrderSuccessActivity with the returned workOrderNo.
 */
package com.pridezo.vendorShop.servicemanagement.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.VendorShopApplication;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.network.rxrequest.RequestParams;
import com.pridezo.vendorShop.common.utils.AppkeyUtil;
import com.pridezo.vendorShop.common.utils.CustomProgress;
import com.pridezo.vendorShop.common.utils.DeviceInfoUtil;
import com.pridezo.vendorShop.common.utils.GuidUtils;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.common.utils.RequestBodyHelp;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.common.utils.TLog;
import com.pridezo.vendorShop.constants.IntentKey;
import com.pridezo.vendorShop.orders.data.source.MerchantEntityBean;
import com.pridezo.vendorShop.orders.data.source.ServiceItemEntityBean;
import com.pridezo.vendorShop.orders.data.source.ThreePartyPlatformOrder;
import com.pridezo.vendorShop.orders.view.OrderSuccessActivity;
import com.pridezo.vendorShop.servicemanagement.api.EServiceManagementApi;
import com.pridezo.vendorShop.servicemanagement.bean.RecommendTimeInParamPo;
import com.pridezo.vendorShop.servicemanagement.bean.SSProjectSubListEntity;
import com.pridezo.vendorShop.servicemanagement.bean.SSProjectSubListItemInfo;
import com.pridezo.vendorShop.servicemanagement.widgets.ChoiceGroup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceManagementActivity extends BaseActivity implements RequestListener, View.OnClickListener {

    private static final String TAG = "ServiceManagementActivity";
    @Bind(R.id.imgbtnBack)
    ImageButton imgbtnBack;
    @Bind(R.id.rl_service_manage_address_item)
    RelativeLayout rl_service_manage_address_item;
    @Bind(R.id.rl_service_manage_project)
    RelativeLayout rl_service_manage_project;
    @Bind(R.id.et_service_management)
    EditText et_service_management;
    @Bind(R.id.service_management_choicegroup)
    ChoiceGroup choiceGroup;
    @Bind(R.id.rl_service_management_time_choosetime)
    RelativeLayout rl_service_management_time_choosetime;

    @Bind(R.id.tv_service_manage_userdetailaddress)
    TextView tv_service_manage_userdetailaddress;
    @Bind(R.id.tv_service_manage_username)
    TextView tv_service_manage_username;
    @Bind(R.id.tv_service_manage_userphonenum)
    TextView tv_service_manage_userphonenum;
    @Bind(R.id.tv_service_manage_project)
    TextView tv_service_manage_project;

    @Bind(R.id.tvBusy)
    TextView tvBusy;//繁忙......
    @Bind(R.id.tvRecommend)
    TextView tvRecommend;//推荐
    @Bind(R.id.ivAppointmentTime)
    TextView ivAppointmentTime;//预约时间
    @Bind(R.id.tv_hint)
    TextView tv_hint;//提示
    @Bind(R.id.tv_service_manage_address)
    TextView tv_service_manage_address;//请添加地址
    @Bind(R.id.tv_parent_bottom)
    TextView tv_parent_bottom;

    @Bind(R.id.btAppointmentConfirm)
    Button btAppointmentConfirm;

    /**
     * Request codes for the address and service-item screens, 17 and 18 in decimal. The time
     * screen uses the literal 19, so the three cases in onActivityResult stay distinct.
     */
    private static final int ADD_ADDRESS = 0x11;
    private static final int SELECT_SERVICE_PROJECT = 0x12;//选择服务项目

    private String query_detail_address;
    private String userAddressId;//地址ID
    private String userPhone;//用户电话
    private String userName;//用户名称
    private String bigClassId;//服务大类
    private String deviceId;
    /**
     * Stays 0 until an address result arrives. That result stores -1 if the userId extra is
     * absent. The value goes both into the recommended-time body and into the order.
     */
    private int userId;
    private String longitude; // 经度
    private String latitude; // 纬度
    private String cityId;
    private String community;
    private String communityName; // 小区名称
    private String appointmentDate; // 预约时间
    private String startTime;
    private String endTime;
    private String extendEmpId;
    /**
     * Set only by the service-item result. The time click, buildBody and the confirm click all
     * dereference these, so they depend on an earlier SELECT_SERVICE_PROJECT result.
     */
    private SSProjectSubListItemInfo ssProjectSubListItemInfo;//服务项目子项信息
    private SSProjectSubListEntity ssProjectSubListEntity;
    /**
     * Supplies workDate and workTime to the time click and to the order. The time result writes
     * both fields into this existing object rather than replacing it.
     */
    private RecommendTimeInParamPo mRecommendTimeInParamPo;
    /**
     * Holds the recommended-time body. Every buildBody call rebuilds it, and the time click passes
     * it to the next screen as text.
     */
    private RequestBodyHelp help;
    private int staffId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.service_management_activity;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString(R.string.service_management);
        // The confirm button starts greyed out and disabled. Only onActivityResult enables it,
        // once the phone, project and recommend rows are all visible.
        btAppointmentConfirm.setTextColor(getResources().getColor(R.color.btn_no_click));
        btAppointmentConfirm.setEnabled(false);
        setOnClickListener();
        setChoiceGroup();
        // Caps the service remarks at 100 characters. The confirm click sends this text as
        // secMarks.
        et_service_management.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        GuidUtils.requestGuid();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    /**
     * The activity's own RequestListener callbacks do nothing. Order creation uses the anonymous
     * listener inside createThreePartOrder instead.
     */
    @Override
    public void requestSuccess(String url, String json, String msg) {

    }

    @Override
    public void requestFail(String url, String json, int typeCode, String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are handled only when resultCode is RESULT_CANCELED. Any other code goes
        // straight to super.
        if (Activity.RESULT_CANCELED == resultCode) {
            switch (requestCode) {
                case ADD_ADDRESS:
                    if (data != null) {
                        query_detail_address = data.getStringExtra("detailAddress");
                        userPhone = data.getStringExtra("phone");
                        userName = data.getStringExtra("userName");
                        userAddressId = data.getStringExtra("userAddressId");
                        userId = data.getIntExtra("userId", -1);
                        longitude = data.getStringExtra("longitude");
                        latitude = data.getStringExtra("latitude");
                        cityId = data.getStringExtra(IntentKey.CITYID);
                        communityName = data.getStringExtra("communityName");

                        // Replaces the add-address placeholder with the name, phone and detail
                        // rows, and hides the project and time rows. As a result, the check after
                        // the switch stays false until a service item is chosen again.
                        tv_service_manage_address.setVisibility(View.GONE);
                        tv_service_manage_username.setText(userName);
                        tv_service_manage_username.setVisibility(View.VISIBLE);
                        tv_service_manage_userphonenum.setText(userPhone);
                        tv_service_manage_userphonenum.setVisibility(View.VISIBLE);
                        tv_service_manage_userdetailaddress.setText(query_detail_address);
                        tv_service_manage_userdetailaddress.setVisibility(View.VISIBLE);
                        tv_service_manage_project.setVisibility(View.GONE);
                        ivAppointmentTime.setVisibility(View.GONE);
                        tvRecommend.setVisibility(View.GONE);
                    }
                    break;
                case SELECT_SERVICE_PROJECT:
                    if (data != null) {
                        ssProjectSubListEntity = (SSProjectSubListEntity) data.getSerializableExtra(IntentKey.SS_PROJECT_SUB_LIST_ENTITY);
                        ssProjectSubListItemInfo = (SSProjectSubListItemInfo) data.getSerializableExtra(IntentKey.SS_PROJECT_SUB_LIST_ITEM_INFO);
                        bigClassId = data.getStringExtra(IntentKey.SS_PROJECT_SUB_LIST_BIGCLASSID);
                        deviceId = data.getStringExtra(IntentKey.SS_PROJECT_SUB_LIST_DEVICEID);
                        tv_service_manage_project.setVisibility(View.VISIBLE);
                        // If the item-info extra is missing, getSerializableExtra returns null and
                        // this setText throws a NullPointerException.
                        tv_service_manage_project.setText(ssProjectSubListItemInfo.serviceItemName);
                    }
                    break;
                // Result from the time screen, which the time-row click opens with request code
                // 19. It swaps the busy label for the chosen date and time.
                case 19:
                    if (data != null) {
                        tvBusy.setVisibility(View.GONE);
                        ivAppointmentTime.setVisibility(View.VISIBLE);
                        tvRecommend.setVisibility(View.VISIBLE);
                        tvRecommend.setText(R.string.tvRecommend);
                        // Joins the two extras with a tilde. For example, startTime 09:00 and
                        // endTime 11:00 give 09:00~11:00, the shape the confirm click later splits
                        // by position.
                        mRecommendTimeInParamPo.workTime = data.getStringExtra("startTime") + "~" + data.getStringExtra("endTime");
                        orderFlag = data.getStringExtra("orderFlag");
                        mRecommendTimeInParamPo.workDate = data.getStringExtra("data");
                        // Shows the trimmed date without its first five characters, so a value
                        // shaped like yyyy-MM-dd becomes MM-dd, followed by the time range.
                        ivAppointmentTime.setText(mRecommendTimeInParamPo.workDate.trim().substring(5) + " " + mRecommendTimeInParamPo.workTime);
                        tv_parent_bottom.setVisibility(View.GONE);
                        tv_hint.setVisibility(View.GONE);
                    }
                    break;
            }
            // Visible phone and project rows mean an address and a service item have both been
            // chosen. Only then is the body rebuilt or the confirm button considered.
            if((tv_service_manage_userphonenum.getVisibility() == View.VISIBLE)
                    &&(tv_service_manage_project.getVisibility() == View.VISIBLE)){
                // An address or service-item result rebuilds help from the new fields. A time
                // result leaves help as it was.
                if(requestCode != 19){
                    getRecommendTimeInParamPo();
                }
                // tvRecommend becomes visible only through a time result, so confirm is enabled
                // only once all three steps are done. A later address result hides it again, but
                // does not disable the button.
                if(tvRecommend.getVisibility() == View.VISIBLE){
                    btAppointmentConfirm.setBackgroundResource(R.drawable.shape_btn_red);
                    btAppointmentConfirm.setTextColor(getResources().getColor(R.color.white));
                    btAppointmentConfirm.setEnabled(true);
                    tv_parent_bottom.setVisibility(View.VISIBLE);
                }
            }
        }
        // super runs after the handling, whatever the request or result code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgbtnBack:
                finish();
                break;
            case R.id.rl_service_manage_address_item:
                readyGoForResult(NewAddressActivity.class, ADD_ADDRESS);
                break;
            // The time row is ignored while the detail-address text is empty or state is 1. A
            // visible address placeholder or a hidden project row gives a toast instead.
            case R.id.rl_service_management_time_choosetime:
                //点击选择时间
                if (tv_service_manage_userdetailaddress.getText().length() < 1 || state == 1) {
                    return;
                }
                if(tv_service_manage_address.getVisibility() == View.VISIBLE || tv_service_manage_project.getVisibility() == View.GONE){
                    Toast.makeText(mContext, "请选择服务项目",Toast.LENGTH_LONG).show();
                    return ;
                }
                // If recommended-time data exists, the request params and the text of help are
                // bundled and AppointmentTimeActivity opens with code 19. Otherwise only the body
                // is rebuilt.
                if (mRecommendTimeInParamPo != null) {
                    Bundle bundle = new Bundle();
                    RequestParams params = new RequestParams();
                    params.put("cityId", cityId);
                    params.putInt("userId", userId);
                    params.put("communityName", communityName);
                    params.put("longitude", longitude);
                    params.put("latitude", latitude);
                    params.putInt("serviceClassId", ssProjectSubListEntity.serviceClassId);
                    params.put("bigClassId", bigClassId);
                    params.put("workDateString", mRecommendTimeInParamPo.workDate);
                    params.put("lockDate", mRecommendTimeInParamPo.workDate);//封锁时间由推荐时间提供
                    params.put("lockTime", mRecommendTimeInParamPo.workTime);//封锁时间由推荐时间提供
                    bundle.putSerializable("reequestparams", params);
                    // help must already be built. buildBody sets it, after an address or project
                    // result that finds both rows visible, or in the else branch below.
                    bundle.putString("request_body", help.toString());
                    readyGoForResult(AppointmentTimeActivity.class, 19, bundle);
                } else {
                    getRecommendTimeInParamPo();
                }
                break;
            // The project row is refused with a toast while the address placeholder is visible.
            // Otherwise the current cityId is passed to the item picker.
            case R.id.rl_service_manage_project:
                //点击服务项目
                if(tv_service_manage_address.getVisibility() == View.VISIBLE){
                    Toast.makeText(mContext, "请先添加地址",Toast.LENGTH_LONG).show();
                    return;
                }
                Bundle bundles = new Bundle();
                bundles.putString("cityId", cityId);
                readyGoForResult(SelectServiceProjectActivity.class, SELECT_SERVICE_PROJECT, bundles);
                break;

            // Builds the order from fields set by all three result steps. Integer.parseInt throws
            // NumberFormatException if cityId, bigClassId, deviceId, userAddressId or the stored
            // businessId is null or not numeric.
            case R.id.btAppointmentConfirm:
                mThreePartyPlatformOrder = new ThreePartyPlatformOrder();
                mThreePartyPlatformOrder.setUserId(userId);
                mThreePartyPlatformOrder.setCityId(Integer.parseInt(cityId));
                mThreePartyPlatformOrder.setBigClassId(Integer.parseInt(bigClassId));
                mThreePartyPlatformOrder.setDeviceId(Integer.parseInt(deviceId));

                //下单模式
                mThreePartyPlatformOrder.setModel(0);
                //预约日期
                mThreePartyPlatformOrder.setWorkDate(mRecommendTimeInParamPo.workDate);
                //预约时间
                mThreePartyPlatformOrder.setStartTime(mRecommendTimeInParamPo.workTime.substring(0, 5));
                // The time range is split by position. For 09:00~11:00, substring(0, 5) gives
                // 09:00 and substring(6) gives 11:00, so the start must be exactly five characters
                // followed by a single separator.
                mThreePartyPlatformOrder.setEndTime(mRecommendTimeInParamPo.workTime.substring(6, mRecommendTimeInParamPo.workTime.length()));
                mThreePartyPlatformOrder.setGuid(DeviceInfoUtil.getUuid());
                ///用户地址ID
                mThreePartyPlatformOrder.setUserAddressId(Integer.parseInt(userAddressId));

                mThreePartyPlatformOrder.setEmpType(1);
                // The operator id and name come from the values Sphelper stores under businessId
                // and loginName.
                mThreePartyPlatformOrder.setOperId(Integer.parseInt(Sphelper.getInstance().getString("businessId")));
                mThreePartyPlatformOrder.setOperUser(Sphelper.getInstance().getString("loginName"));

                mThreePartyPlatformOrder.setServiceClassId(ssProjectSubListEntity.serviceClassId);
                // These are fixed codes sent with every order from this screen. None of them comes
                // from user input.
                mThreePartyPlatformOrder.setSourceCode(16);
                mThreePartyPlatformOrder.setOrderType(105);
                mThreePartyPlatformOrder.setActivityId(0);
                mThreePartyPlatformOrder.setChannelId(0);
                mThreePartyPlatformOrder.setOrderOperationRole(4);

                //预约码表
                mThreePartyPlatformOrder.setAppointmentTime(mRecommendTimeInParamPo.startTime);
                //服务说明
                mThreePartyPlatformOrder.setSecMarks(et_service_management.getText().toString());
                //费用承担实体
                mMerchantEntityBean = new MerchantEntityBean();
                // The merchant entity uses the same stored businessId as operId.
                mMerchantEntityBean.setMerchantId(Integer.parseInt(Sphelper.getInstance().getString("businessId")));
                // A getViewID() of 0 maps to bearTheCost 1, and any other value maps to 0.
                // setChoiceGroup calls setInitChecked(0) on the same group.
                mMerchantEntityBean.setBearTheCost(choiceGroup.getViewID() == 0 ? 1 : 0);
                //服务项目实体
                mServiceItemEntityBean = new ServiceItemEntityBean();
                mServiceItemEntityBean.setServiceItemId(ssProjectSubListItemInfo.serviceItemId);
                // companyId is a string on the item info, so it is parsed here and fails the same
                // way as the ids above when it is not numeric.
                mThreePartyPlatformOrder.setCompanyId(Integer.parseInt(ssProjectSubListItemInfo.companyId));
                mServiceItemEntityBean.setNum(1);
                mServiceItemEntityBean.setServiceClassId(ssProjectSubListEntity.serviceClassId);
                mServiceItemEntityBean.setServiceMoney("0");

                mThreePartyPlatformOrder.setMerchantEntity(mMerchantEntityBean);
                mThreePartyPlatformOrder.setServiceItemEntity(mServiceItemEntityBean);

                mThreePartyPlatformOrder.setAppKey(AppkeyUtil.getAppKey());

                // The token is attached only when the token string stored in Sphelper is
                // non-empty. Its value, though, comes from the application object.
                if (!Sphelper.getInstance().getString("token").equals("")) {
                    mThreePartyPlatformOrder.setToken(VendorShopApplication.getInstance().getToken());
                }
                createThreePartOrder();
                // Logs the order as JSON once createThreePartOrder has been called.
                TLog.e(TAG + ":" + JsonUtils.toJson(mThreePartyPlatformOrder));
                break;
        }
    }

    /**
     * Fills the cost-bearer choice with two labels. The confirm click reads the selection back
     * through getViewID().
     */
    private void setChoiceGroup() {
        List<String> list = new ArrayList<>();
        list.add("商家承担");
        list.add("用户承担");
        choiceGroup.setColumn(3);
        choiceGroup.setValues(list);
        choiceGroup.setView(this);
        choiceGroup.setInitChecked(0);
    }

    /**
     * Routes these widgets to onClick, which dispatches on the view id.
     */
    private void setOnClickListener() {
        imgbtnBack.setOnClickListener(this);
        rl_service_manage_address_item.setOnClickListener(this);
        rl_service_manage_project.setOnClickListener(this);
        et_service_management.setOnClickListener(this);
        rl_service_management_time_choosetime.setOnClickListener(this);
        btAppointmentConfirm.setOnClickListener(this);
    }


    /**
     * Recreated on each confirm click, and read by createThreePartOrder through these fields.
     */
    private MerchantEntityBean mMerchantEntityBean;
    private ServiceItemEntityBean mServiceItemEntityBean;
    private ThreePartyPlatformOrder mThreePartyPlatformOrder;

    /**
     * Shows a progress dialog and posts the order, and both callbacks close the dialog. On
     * success, the screen reads workOrderNo from the response and moves to OrderSuccessActivity.
     * On failure, it shows msg in a toast and stays open.
     */
    private void createThreePartOrder() {
        CustomProgress.openprogress(this, "   正在创建，请稍后...");
        EServiceManagementApi.createThreePartOrder(TAG, mThreePartyPlatformOrder, new RequestListener() {
            @Override
            public void requestSuccess(String url, String json, String msg) {
                CustomProgress.closeprogress();
                try {
                    JSONObject mJSONObject = new JSONObject(json);
                    String workOrderNo = mJSONObject.getString("workOrderNo");
                    Bundle bundle = new Bundle();
                    bundle.putString(IntentKey.WORKORDERNO,workOrderNo);
                    // finish() only marks the activity to close, so readyGo on the next line still
                    // runs. If workOrderNo is missing, the JSONException skips both, and the
                    // screen stays open with the dialog already closed.
                    finish();
                    readyGo(OrderSuccessActivity.class,bundle);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                TLog.e(TAG + ":" + json);

            }

            @Override
            public void requestFail(String url, String json, int typeCode, String msg) {
                TLog.e(TAG + ":" + json);
                CustomProgress.closeprogress();
                Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Read only by the time-row guard, which ignores clicks while state equals 1.
     */
    private int state;

    /**
     * Set from the orderFlag extra of the time result.
     */
    private String orderFlag;

    //获取推荐时间
    private void getRecommendTimeInParamPo() {
        // Only delegates to buildBody, which replaces help.
        buildBody();
    }

    /**
     * Builds the recommended-time body: a serviceClassAndNum array with one entry for the chosen
     * service class and a count of 1, plus city, user, big class, community, coordinates, phone
     * and a uuid. It needs an earlier service-item result, since it reads ssProjectSubListEntity
     * and parses bigClassId.
     */
    @NonNull
    private void buildBody() {
        help = new RequestBodyHelp();
        help.put("serviceclassId",ssProjectSubListEntity.serviceClassId);
        help.put("num",1);
        // The two entry keys are captured into object() and wrapped in the array before refresh()
        // runs. serviceClassAndNum and the remaining keys are put after that.
        JSONObject object = help.object();
        JSONArray array = help.array().put(object);
        help.refresh();
        help.put("serviceClassAndNum",array);
        help.put(IntentKey.CITYID,cityId);
        help.put("userId",userId);
        help.put("bigClassId",Integer.parseInt(bigClassId));
        help.put("communityName",communityName);
        help.put("longitude",longitude);
        help.put("latitude",latitude);
        help.put("requestSource",16);//写死的哦
        help.put("phone",userPhone);
        help.put("guid", DeviceInfoUtil.getUuid());
    }

    /**
     * Switches the time row to the busy state: the busy label and hint appear, and the time and
     * recommend rows hide. With tvRecommend hidden, the confirm-enable check in onActivityResult
     * fails.
     */
    private void getBusy() {
        tvBusy.setVisibility(View.VISIBLE);
        ivAppointmentTime.setVisibility(View.GONE);
        tvRecommend.setVisibility(View.GONE);
        tv_hint.setVisibility(View.VISIBLE);
        tv_hint.setText(R.string.tv_busy);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
