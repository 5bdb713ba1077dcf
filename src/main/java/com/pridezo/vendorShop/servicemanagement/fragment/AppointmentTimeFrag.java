/*
 * Shows one day's bookable time slots in a grid and, when a slot is tapped, asks the server to
 * lock staff for that time and hands the choice back to AppointmentTimeActivity. Callers create it
 * through newInstance; getData then reads the day title, year, lock date, address and split order
 * back from the arguments and requests the timetable. A non-empty result fills the grid, otherwise
 * the empty view is shown. A tap passes the locked flag, skips full slots and, on a successful
 * lock, builds a result intent and finishes the activity unless the fragment is hidden. Both
 * requests use the tag AppointmentTimeFrag, which onDestroy cancels.
 */
package com.pridezo.vendorShop.servicemanagement.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseFragment;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.network.rxrequest.RequestParams;
import com.pridezo.vendorShop.common.utils.CustomProgress;
import com.pridezo.vendorShop.common.utils.EcejApplicationContext;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.common.utils.TLog;
import com.pridezo.vendorShop.common.utils.ToastAlone;
import com.pridezo.vendorShop.servicemanagement.adapter.TimeGradViewAdaper;
import com.pridezo.vendorShop.servicemanagement.api.EServiceManagementApi;
import com.pridezo.vendorShop.servicemanagement.bean.AddressBean;
import com.pridezo.vendorShop.servicemanagement.bean.DispatchSplitServiceClassResultOutPo;
import com.pridezo.vendorShop.servicemanagement.bean.ServiceLockStaffBean;
import com.pridezo.vendorShop.servicemanagement.bean.TimeTableBean;
import com.pridezo.vendorShop.servicemanagement.ui.AppointmentTimeActivity;
import com.pridezo.vendorShop.servicemanagement.ui.MultiReservationsActivity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Set;

/**
 * 预约时间选择碎片
 */
public class AppointmentTimeFrag extends BaseFragment {
    @Bind(R.id.gvGridView)
    GridView gvGridView;
    @Bind(R.id.llEmptyView)
    RelativeLayout llEmptyView;
    @Bind(R.id.llGridView)
    LinearLayout llGridView;
    @Bind(R.id.tvTap2)
    TextView tvTap2;

    private static final String TITLE = "title";
    private static final String DAYNUM = "daynum";
    private static final String YEAR = "year";
    private static final String TAG = "AppointmentTimeFrag";

    private String titleDate;
    private String year; //年
    private List<TimeTableBean> list;
    /**
     * Updated only by onHiddenChanged, and read after a successful lock to decide whether to
     * finish the activity.
     */
    private boolean hidden;
    private int version;
    private String startTime;
    private String endTime;
    private String orderFlag;
    private RequestParams params;
    private String isFirst;
    private String lockDateStr;
    private Bundle bundle;
    /**
     * Every newInstance call overwrites this field, so it refers to the most recently created
     * fragment, and all instances share it.
     */
    private static AppointmentTimeFrag fragment;
    private TimeTableBean mTimeTableBean;
    private ServiceLockStaffBean serviceLockStaffBean;
    private AddressBean mAddressBean;
    private DispatchSplitServiceClassResultOutPo splitOrderBean;


    /**
     * Values go into the arguments Bundle rather than into fields because arguments survive
     * fragment recreation, and getData reads them from there each time.
     */
    public static AppointmentTimeFrag newInstance(String title, int position, AddressBean addressBean, DispatchSplitServiceClassResultOutPo splitOrderBean, String year, String lockDateStr) {
        fragment = new AppointmentTimeFrag();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString(TITLE, title);
        args.putString(YEAR, year);
        args.putString("lockDateStr", lockDateStr);
        args.putSerializable("SplitOrderBean", splitOrderBean);
        args.putSerializable("AddressBean", addressBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frag_appointment_time;
    }


    @Override
    protected void onUserVisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return gvGridView;
    }


    @Override
    protected void initViewsAndEvents() {
        // Both request callbacks call hideLoading, so the loading state ends on success and on
        // failure.
        showLoading("加载中...", true);
        getData();

    }

    public void getData() {
        bundle = getArguments();
        titleDate = bundle.getString(TITLE);
        year = bundle.getString(YEAR);
        lockDateStr = bundle.getString("lockDateStr");

        mAddressBean = (AddressBean) bundle.getSerializable("AddressBean");
        splitOrderBean = (DispatchSplitServiceClassResultOutPo) bundle.getSerializable("SplitOrderBean");
        // The timetable request sends the day title, address, split order and lock date taken from
        // the arguments.
        EServiceManagementApi.getTimeTable("AppointmentTimeFrag", titleDate, mAddressBean, splitOrderBean, lockDateStr, new RequestListener() {
            @Override
            public void requestSuccess(String url, String data, String msg) {
                hideLoading();
                // onDestroyView unbinds the views, so a response that arrives after the view is
                // gone is dropped here; hideLoading has already run by then.
                if (gvGridView == null) {
                    return;
                }
                // The TypeToken keeps the List<TimeTableBean> element type, so JsonUtils can build
                // TimeTableBean objects rather than a raw list.
                list = (List<TimeTableBean>) JsonUtils.object(data, new TypeToken<List<TimeTableBean>>() {
                }.getType());
                if (list != null && list.size() > 0) {
                    gvGridView.setVisibility(View.VISIBLE);
                    llEmptyView.setVisibility(View.GONE);
                    initData();
                } else {
                    gvGridView.setVisibility(View.GONE);
                    llEmptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void requestFail(String url, String data, int errorCode, String msg) {
                hideLoading();
                showToast(msg);
                // Only error code 501 switches to the empty view; other failures just show the
                // toast and leave the views as they were.
                if (errorCode == 501 && gvGridView != null) {
                    gvGridView.setVisibility(View.GONE);
                    llEmptyView.setVisibility(View.VISIBLE);
                }
            }
        }, version);
    }

    /**
     * Reached from requestSuccess only after a non-empty list arrives. It sets a fresh adapter and
     * replaces any earlier item click listener.
     */
    private void initData() {
        if (list != null) {
            TimeGradViewAdaper mAdapter = new TimeGradViewAdaper(getActivity(), list);
            gvGridView.setAdapter(mAdapter);
        } else {
            //说明没有时间信息
            ((AppointmentTimeActivity) getActivity()).setSelectItem(getArguments().getString(TITLE));
            gvGridView.setVisibility(View.GONE);
            llEmptyView.setVisibility(View.VISIBLE);
        }


        gvGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // locked is set before any asynchronous work, so a second tap while lockStaff is
                // in flight is ignored. It is reset for a full slot and on failure but not on
                // success, so after a successful lock this fragment accepts no more taps.
                if (!locked) {
                    locked = true;
                    mTimeTableBean = list.get(position);
                    startTime = mTimeTableBean.getStartTime();
                    endTime = mTimeTableBean.getEndTime();
                    orderFlag = mTimeTableBean.getOrderFlag();
                    // An optionalState of 1 is handled as a fully booked slot: the flag is
                    // released and nothing is requested.
                    if (mTimeTableBean.getOptionalState() == 1) {
                        locked = false;
                        ToastAlone.showToastShort(getActivity(), "已约满，请选择其他时间");
                    } else {
                        CustomProgress.openprogress(getActivity(), "加载中...");
                        // The day title and the slot's start time are joined by one space; for
                        // example, title "T" and start "S" give "T S".
                        String appointTime = titleDate + " " + startTime;
                        EServiceManagementApi.lockStaff("AppointmentTimeFrag", appointTime, mAddressBean, splitOrderBean, new RequestListener() {
                            @Override
                            public void requestSuccess(String url, String json, String msg) {
                                CustomProgress.closeprogress();
                                Type mType = new TypeToken<ServiceLockStaffBean>() {
                                }.getType();
                                serviceLockStaffBean = (ServiceLockStaffBean) JsonUtils.object(json, mType);
                                AppointmentTimeActivity context = (AppointmentTimeActivity) getActivity();
                                Intent intent = new Intent(context, MultiReservationsActivity.class);
                                intent.putExtra(AppointmentTimeFrag.YEAR, year);
                                intent.putExtra("startTime", startTime);
                                intent.putExtra("endTime", endTime);
                                intent.putExtra("data", titleDate);
                                intent.putExtra("orderFlag", orderFlag);
                                // This is the lock date from the lock response, not the
                                // lockDateStr argument the fragment was created with.
                                intent.putExtra("lockDateStr", serviceLockStaffBean.getLockDateStr());
                                intent.putExtra("timePosition", String.valueOf(mAddressBean.timePosition));
                                context.setResultIntent(intent);
                                //不管碎片是否隐藏都先更新结果，只有碎片未隐藏时才结束页面
                                if (!hidden) {
                                    // The result code is RESULT_CANCELED even after a successful
                                    // lock; the chosen time reaches the caller only through the
                                    // intent extras.
                                    context.setResult(Activity.RESULT_CANCELED, intent);
                                    context.finish();
                                }
                            }

                            @Override
                            public void requestFail(String url, String json, int typeCode, String msg) {
                                CustomProgress.closeprogress();
                                locked = false;
                                ToastAlone.showToastShort(EcejApplicationContext.application, msg);
                            }
                        }, version);
                    }
                }
            }
        });
    }

    private String getString(Set<Integer> empIds) {
        if (empIds == null || empIds.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Integer empId : empIds) {
            sb.append(empId).append(",");
        }
        return sb.substring(0, sb.length() - 1);
    }


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // In this class gvGridView becomes VISIBLE only after a non-empty timetable arrives, so
        // this refetches when the grid is not yet showing. isVisible() is checked first, so
        // gvGridView is only read when the view exists.
        if (isVisibleToUser && isVisible() && gvGridView.getVisibility() != View.VISIBLE) {
            getData();
        }

        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Uses the same grid-visibility test as setUserVisibleHint to fetch data when the fragment
        // is the one the user sees.
        if (getUserVisibleHint() && gvGridView.getVisibility() != View.VISIBLE) {
            getData();
        }

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and nulls the bound views, which the null checks in the
        // request callbacks depend on.
        ButterKnife.unbind(this);
    }

    private volatile boolean locked;


    private static long lastClickTime;

    /***
     * 时间点击事件，一秒之内不能重复点击
     *
     * @return 是否为重复点击
     */
    public static boolean isFastDoubleClick() {
        // lastClickTime is static, so all instances share it. A gap of 1 to 999 ms counts as a
        // repeat and leaves lastClickTime unchanged. For example, clicks at 1000, 1500 and 2100 ms
        // give false, true and false, because 2100 is measured against 1000. A gap of 0 or less is
        // not treated as a repeat.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1000) {
            TLog.e("重复点击");
            return true;
        }
        lastClickTime = time;
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The tag matches the one passed to getTimeTable and lockStaff.
        EServiceManagementApi.cancel("AppointmentTimeFrag");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only stored here; the lock success callback reads it later.
        this.hidden = hidden;

    }

    public Object getParams(TimeTableBean timeTableBean) {
        return params;
    }

}
