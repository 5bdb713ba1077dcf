/*
 * Shows the days that can be booked for a service order as tabs over a pager of per-day fragments,
 * and can return a result when it closes. getBundleExtras reads the address, order-check and
 * split-order beans and a lock date. initViewsAndEvents then calls getData, which dereferences the
 * address and split-order beans, so the extras must already be read. getData's success callback
 * parses the day list and hands it to initData, which builds one fragment per day, wires the
 * adapter and tab strip, and selects the tab whose date matches the order-check bean. An intent
 * stored through setResultIntent is delivered in finish.
 */
package com.pridezo.vendorShop.servicemanagement.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.utils.CustomProgress;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.common.utils.TLog;
import com.pridezo.vendorShop.servicemanagement.adapter.AppointmentTimeAdapter;
import com.pridezo.vendorShop.servicemanagement.api.EServiceManagementApi;
import com.pridezo.vendorShop.servicemanagement.bean.AddressBean;
import com.pridezo.vendorShop.servicemanagement.bean.AppointmentDayConfBean;
import com.pridezo.vendorShop.servicemanagement.bean.DispatchSplitServiceClassResultOutPo;
import com.pridezo.vendorShop.servicemanagement.bean.JudgeCanPlaceAnOrderBean;
import com.pridezo.vendorShop.servicemanagement.fragment.AppointmentTimeFrag;
import com.pridezo.vendorShop.servicemanagement.widgets.EcejTabLayout;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppointmentTimeActivity extends BaseActivity {
    private static final String TAG = "AppointmentTimeActivity";

    @Bind(R.id.tblTab)
    EcejTabLayout tblTab;
    @Bind(R.id.vpTime)
    ViewPager vpTime;
    @Bind(R.id.ll_appointment_time)
    LinearLayout ll_appointment_time;


    private AppointmentTimeAdapter mAdapter;

    private List<AppointmentDayConfBean> mAppointmentDayConfBean;

    private DispatchSplitServiceClassResultOutPo splitOrderBean;

    private AddressBean mAddressBean;

    private JudgeCanPlaceAnOrderBean judgeCanPlaceAnOrderBean;

    private String cityId;

    /**
     * Passed unchanged to every day fragment. It stays empty if no extras bundle arrives, but
     * becomes null if the bundle lacks the key, because getString returns null in that case.
     */
    String lockDateStr = "";

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (null != extras) {
            mAddressBean = (AddressBean) extras.getSerializable("AddressBean");
            judgeCanPlaceAnOrderBean = (JudgeCanPlaceAnOrderBean) extras.getSerializable("JudgeCanPlaceAnOrderBean");
            splitOrderBean = (DispatchSplitServiceClassResultOutPo) extras.getSerializable("SplitOrderBean");
            lockDateStr = extras.getString("lockDateStr");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_appointment_time;
    }

    @Override
    protected View getLoadingTargetView() {
        return ll_appointment_time;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("预约时间");
        getData();
    }

    //网络获取可预约天数
    public void getData() {
        // The progress dialog opened here is closed in both the success and the failure callback.
        CustomProgress.openprogress(this, "");
        EServiceManagementApi.getCanBookDays(TAG, mAddressBean.cityId, mAddressBean.userPhone
                , splitOrderBean.getGuid(), new RequestListener() {
                    @Override
                    public void requestSuccess(String url, String json, String msg) {
                        CustomProgress.closeprogress();
                        hideError();
                        // Only a JSONException from parsing the outer response is caught; it is
                        // printed and initData is not reached, so no tabs are built.
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String jsonDatas = jsonObject.optString("datas");
                            String canBookDays = jsonObject.optString("canBookDays");
                            mAppointmentDayConfBean = (List<AppointmentDayConfBean>) JsonUtils.object(jsonDatas, new TypeToken<List<AppointmentDayConfBean>>() {
                            }.getType());
                            initData();
                            TLog.d(json);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void requestFail(String url, String json, int typeCode, String msg) {
                        CustomProgress.closeprogress();
                        // The retry click reruns getData, which opens the progress dialog again
                        // and repeats the request.
                        showError("", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    }
                });
    }

    private void initData() {
        int canBookDaysSize = mAppointmentDayConfBean.size();
        // The tab strip shows at most five columns. For example, 8 days give setCols(5) and 3 days
        // give setCols(3).
        if (canBookDaysSize > 5) {
            tblTab.setCols(5);
        } else {
            tblTab.setCols(canBookDaysSize);
        }

        final ArrayList<Fragment> fragment = new ArrayList<>();
        for (int i = 0; i < mAppointmentDayConfBean.size(); i++) {
            // The title joins year and date with a hyphen, the same string that setSelectItem
            // compares against the requested date.
            String title = mAppointmentDayConfBean.get(i).getYear() + "-" + mAppointmentDayConfBean.get(i).getDate();
            AppointmentTimeFrag frgemet = AppointmentTimeFrag.newInstance(title, i, mAddressBean
                    , splitOrderBean, mAppointmentDayConfBean.get(i).getYear(), lockDateStr);
            fragment.add(frgemet);
        }
        mAdapter = new AppointmentTimeAdapter(getSupportFragmentManager(), mAppointmentDayConfBean,
                fragment, this);
        vpTime.setAdapter(mAdapter);
        // setSelectItem indexes the day list by tab position, so it relies on the tabs created
        // here matching the list one to one.
        tblTab.setupWithViewPager(vpTime);
        //跳转到选中的item
        setSelectItem(judgeCanPlaceAnOrderBean.getDateStr());
    }

    /**
     * Puts the adapter's custom view on every tab and selects each tab whose year-date string
     * equals date, so date must be non-null. When the match is the first tab, the pager is also
     * moved to page 0 directly without animation, because selecting a tab that is already selected
     * may not change the page.
     */
    public void setSelectItem(String date) {
        for (int i = 0; i < tblTab.getTabCount(); i++) {
            TabLayout.Tab tab = tblTab.getTabAt(i);
            tab.setCustomView(mAdapter.getTabView(i));
            AppointmentDayConfBean appointmentDayConfBean = mAppointmentDayConfBean.get(i);
            if (date.equals(appointmentDayConfBean.getYear() + "-" + appointmentDayConfBean.getDate())) {
                tab.select();
                if (i == 0)
                    vpTime.setCurrentItem(0, false);
            }
        }
    }

    /**
     * Stays null unless a caller sets it through setResultIntent; finish sets a result only when
     * it is non-null.
     */
    private Intent resultIntent;

    public void setResultIntent(Intent intent) {
        resultIntent = intent;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // No EventBus registration, so eventComming receives nothing to handle.
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    public void finish() {
        if (null != resultIntent) {
            // Result code 0, which equals Activity.RESULT_CANCELED, is sent with the stored intent
            // before the base finish runs.
            setResult(0, resultIntent);
        }
        super.finish();
    }
}
