/*
 * Confirms a just-created work order by fetching it again by its number and showing a summary.
 * getBundleExtras keeps the order number. initViewsAndEvents sets the title, hides the back
 * button, wires three click targets and calls getData, which opens a progress dialog and sends the
 * lookup with this activity as listener. requestSuccess or requestFail closes the dialog and
 * either fills the text views from the parsed CombinedOrder or shows the error message. onClick
 * moves on to service management or the order detail screen, or closes this screen.
 */
package com.pridezo.vendorShop.orders.view;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.utils.CustomProgress;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.constants.IntentKey;
import com.pridezo.vendorShop.orders.data.source.CombinedOrder;
import com.pridezo.vendorShop.servicemanagement.api.EServiceManagementApi;
import com.pridezo.vendorShop.servicemanagement.ui.ServiceManagementActivity;

public class OrderSuccessActivity extends BaseActivity implements RequestListener, View.OnClickListener {

    private static final String TAG = "OrderSuccessActivity";

    /**
     * Order number from the launching extras; both the lookup and the detail link send it, and it
     * is null when the extra is absent.
     */
    private String workOrderNo;

    @Bind(R.id.tvRight)
    TextView tvRight;//右按钮
    @Bind(R.id.tv_order_number)
    TextView tv_order_number;//单号
    @Bind(R.id.tv_service_class_name)
    TextView tv_service_class_name;//服务类别
    @Bind(R.id.tv_appointment_time)
    TextView tv_appointment_time;//预约时间：
    @Bind(R.id.tv_customer_name)
    TextView tv_customer_name;//客户姓名：
    @Bind(R.id.tv_contact_details)
    TextView tv_contact_details;//联系方式：
    @Bind(R.id.tv_service_address)
    TextView tv_service_address;//地址：
    @Bind(R.id.tv_order_info)
    TextView tv_order_info;//点击可查看详细信息
    @Bind(R.id.bt_continue_order)
    Button bt_continue_order;//继续服务管家

    /**
     * Holds the last parsed response; only requestSuccess writes it.
     */
    private CombinedOrder mCombinedOrder;

    @Override
    protected void getBundleExtras(Bundle extras) {
        workOrderNo     = extras.getString(IntentKey.WORKORDERNO);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_success;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString(R.string.order_success);
        hideBackButton();
        tvRight.setText(R.string.finish);
        tvRight.setOnClickListener(this);
        bt_continue_order.setOnClickListener(this);
        tv_order_info.setOnClickListener(this);
        // setFlags replaces every paint flag with underline alone, which is why anti-aliasing is
        // switched back on in the next line.
        tv_order_info.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_order_info.getPaint().setAntiAlias(true);//抗锯齿
        getData();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    public void requestSuccess(String url, String json, String msg) {
        CustomProgress.closeprogress();
        // Parses the whole response body into a CombinedOrder, whose fields fill the summary views
        // below.
        mCombinedOrder = JsonUtils.object(json, CombinedOrder.class);
        tv_order_number.setText(mCombinedOrder.workOrderNo);
        tv_service_class_name.setText(mCombinedOrder.serviceClassName);
        tv_appointment_time.setText(mCombinedOrder.bookTimeStr);
        tv_customer_name.setText(mCombinedOrder.contactsName);
        tv_contact_details.setText(mCombinedOrder.contactsMobile);
        // Joins the address parts in the order province, city, community, district, detail
        // address, with no separator and skipping null or empty parts: province "P", an empty
        // city, district "D" and detail "X" give "PDX".
        StringBuffer stringBuffer = new StringBuffer();
        //地址
        if (!TextUtils.isEmpty(mCombinedOrder.province))
            stringBuffer.append(mCombinedOrder.province);
        if (!TextUtils.isEmpty(mCombinedOrder.city))
            stringBuffer.append(mCombinedOrder.city);
        if (!TextUtils.isEmpty(mCombinedOrder.community))
            stringBuffer.append(mCombinedOrder.community);
        if (!TextUtils.isEmpty(mCombinedOrder.district))
            stringBuffer.append(mCombinedOrder.district);
        if (!TextUtils.isEmpty(mCombinedOrder.detailAddress))
            stringBuffer.append(mCombinedOrder.detailAddress);
        tv_service_address.setText(stringBuffer.toString());
    }

    @Override
    public void requestFail(String url, String json, int typeCode, String msg) {
        CustomProgress.closeprogress();
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
    }

    private void getData() {
        CustomProgress.openprogress(this, "   正在创建，请稍后...");
        // Passes this activity as the listener, so the answer arrives in requestSuccess or
        // requestFail, and each of those closes the dialog opened above.
        EServiceManagementApi.selectOrderID(TAG,workOrderNo, this);
    }

    @Override
    public void onClick(View v) {
        Bundle b = null;
        switch (v.getId()) {
            case R.id.bt_continue_order://继续服务
                readyGo(ServiceManagementActivity.class);
                break;
            case R.id.tv_order_info:
                b = new Bundle();
                // The detail screen receives the order number under the key "workOrderNo", the
                // same key OutstandingOrderFrag uses when it opens that screen.
                b.putString("workOrderNo", workOrderNo);
                readyGo(OrderDetailActivity.class, b);
                break;
            // With the back button hidden, this right-hand title button is the way to close the
            // screen.
            case R.id.tvRight:
                finish();
                break;
            default:
                break;
        }
    }
}
