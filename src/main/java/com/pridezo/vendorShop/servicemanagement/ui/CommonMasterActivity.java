/*
 * Lists the shop's regular workers in a pull-to-refresh list and shows a dialog with a QR code
 * image. initViewsAndEvents sets the list to pull-down refresh only, attaches the adapter, loads
 * the data and registers the add-button listener. getData posts the stored businessId and, on
 * success, replaces the adapter's rows and records the QR code address that the dialog later
 * displays; an empty worker list swaps the list for the empty text. The activity registers for
 * events and reloads when event code 22 arrives.
 */
package com.pridezo.vendorShop.servicemanagement.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.network.rxrequest.RequestManager;
import com.pridezo.vendorShop.common.network.rxrequest.RequestParams;
import com.pridezo.vendorShop.common.pullrefresh.PullToRefreshListView;
import com.pridezo.vendorShop.common.utils.CheckUtil;
import com.pridezo.vendorShop.common.utils.ImageLoaderHelper;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.servicemanagement.adapter.MasterAdapter;
import com.pridezo.vendorShop.servicemanagement.bean.MasterBean;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 常用工人列表
 */
public class CommonMasterActivity extends BaseActivity {

    @Bind(R.id.lvMaster)
    PullToRefreshListView lvMaster;
    @Bind(R.id.tvEmptyMaster)
    TextView tvEmptyMaster;
    @Bind(R.id.tvHint)
    TextView tvHint;
    @Bind(R.id.viewTitleLine)
    View viewTitleLine;
    @Bind(R.id.tvAdd)
    TextView tvAdd;

    private MasterAdapter adapter;
    private ListView mListView;
    /**
     * Set from each successful response and read when the dialog opens; it stays null until the
     * first load succeeds.
     */
    public String QRCode;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_common_master;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("常用师傅");

        adapter = new MasterAdapter(mContext);
        // Load-more is disabled both for pulling and for scrolling, so only pull-down refresh
        // stays enabled.
        lvMaster.setPullLoadEnabled(false);
        lvMaster.setScrollLoadEnabled(false);

        lvMaster.setPullLoadEnabled(false);
        lvMaster.setPullRefreshEnabled(true);

        mListView = lvMaster.getRefreshableView();
        mListView.setSelector(R.color.white);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
        mListView.setAdapter(adapter);

        getData();

        addListener();

    }


    private void getData() {

        // Puts the list into its refreshing state before the request; both callbacks call
        // onPullDownRefreshComplete to end it.
        lvMaster.doPullRefreshing(false, 0L);
        RequestParams params = new RequestParams();
        // The only request parameter is the businessId saved earlier under that key.
        params.put("businessId", Sphelper.getInstance().getString("businessId"));
        Observable<String> worker = RequestManager.getInstance().getEcejService().commonWorker(params.create());
        RequestManager.getInstance().post(worker, "woker", new RequestListener() {
            @Override
            public void requestSuccess(String url, String json, String msg) {

                lvMaster.onPullDownRefreshComplete();

                MasterBean bean = JsonUtils.object(json, MasterBean.class);
                List<MasterBean.WorkerListBean> workerList = bean.getWorkerList();
                QRCode = bean.getQRCode();
                // When CheckUtil.checkNull reports the worker list as empty, the list is hidden
                // and the empty text is shown. Otherwise clearList runs before addListBottom, so
                // each refresh replaces the rows rather than appending to them.
                if (CheckUtil.checkNull(workerList)) {
                    lvMaster.setVisibility(View.GONE);
                    tvEmptyMaster.setVisibility(View.VISIBLE);
                } else {
                    lvMaster.setVisibility(View.VISIBLE);
                    tvEmptyMaster.setVisibility(View.GONE);
                    adapter.clearList();
                    adapter.addListBottom(workerList);
                }
            }

            @Override
            public void requestFail(String url, String json, int typeCode, String msg) {
                lvMaster.onPullDownRefreshComplete();
                // After a failure the empty text appears only if the adapter has no rows yet, so a
                // failed refresh keeps earlier rows visible.
                if (CheckUtil.checkNull(adapter.getList())) {
                    lvMaster.setVisibility(View.GONE);
                    tvEmptyMaster.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void addListener() {

        // throttleFirst passes only the first click in each one-second window, so a quick double
        // tap opens a single dialog.
        addDisposable(RxView.clicks(tvAdd).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // 二维码查看
                final Dialog mDialog = new Dialog(mContext, R.style.MyLoadDialog);
                mDialog.setContentView(R.layout.dialog_show_code);
                android.view.WindowManager m = mDialog.getWindow().getWindowManager();
                Display d = m.getDefaultDisplay();  //屏幕
                mDialog.setCanceledOnTouchOutside(false);  //禁止外部点击消失

                Window dialogWindow = mDialog.getWindow();
                WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框参数
                // The width is written into the window's attribute object as 80% of the display
                // width; for example, a 1080-pixel-wide display gives 864.
                p.width = (int) (d.getWidth() * 0.8); //宽度为屏幕的80%
                ImageView imgCode = (ImageView) ButterKnife.findById(mDialog, R.id.imgCode);

                ImageLoaderHelper.dispaly(QRCode, imgCode);
                ImageView imgClose = (ImageView) ButterKnife.findById(mDialog, R.id.imgClose);
                // Each dialog's close-click subscription is also added to the activity's
                // disposables.
                addDisposable(RxView.clicks(imgClose).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mDialog.dismiss();
                    }
                }));
                mDialog.show();
            }
        }));
    }


    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {
        // Only event code 22 triggers a full reload; all other codes are ignored.
        if (eventCenter.getEventCode() == 22) {
            getData();
        }
    }
}
