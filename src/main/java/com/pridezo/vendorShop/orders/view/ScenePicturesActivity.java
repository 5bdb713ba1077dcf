/*
 * Shows the scene pictures recorded for one work order. The order number comes from the launch
 * extras. initViewsAndEvents builds a ScenePicturesManager over the root layout and then starts
 * the request. The success callback parses the JSON and hands the result to the manager to render.
 * The scroll view is the loading target, so the loading state covers it until either callback
 * hides it.
 */
package com.pridezo.vendorShop.orders.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.network.rxrequest.RequestManager;
import com.pridezo.vendorShop.common.network.rxrequest.RequestParams;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.constants.VendorShopHttpConstants;
import com.pridezo.vendorShop.orders.data.source.ScenePictureBean;

import io.reactivex.Observable;

public class ScenePicturesActivity extends BaseActivity {


    @Bind(R.id.llRoot)
    LinearLayout llRoot;
    @Bind(R.id.slOrderDetail)
    ScrollView slOrderDetail;
    private String workOrderNo;
    private ScenePicturesManager scenePicturesManager;

    /**
     * 获取extras数据
     *
     * @param extras bundle
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing key gives an empty string, which is still sent as workOrderNo.
        workOrderNo = extras.getString("workOrderNo", "");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_scene_pictures;
    }

    @Override
    protected View getLoadingTargetView() {
        return slOrderDetail;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("现场图片");
        // The manager has to exist before the request starts, because the success callback uses
        // it.
        scenePicturesManager = new ScenePicturesManager(this, llRoot);
        getPictureData();
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Event bus binding is off, so eventComming is left empty.
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    private void getPictureData() {
        showLoading("");
        RequestParams rsParams = new RequestParams();
        // The request body carries only the work order number.
        rsParams.put("workOrderNo", workOrderNo);
        Observable<String> loginObservable = RequestManager.getInstance().getEcejService()
                .getPictureData(rsParams.create());

        RequestManager.getInstance().post(loginObservable,
                VendorShopHttpConstants.Paths.EHOME_ORDER_PICTURE_DATA,
                new RequestListener() {

                    @Override
                    public void requestSuccess(String url, String json, String msg) {
                        hideLoading();
                        // No null check is made here; addData itself shows the no-pictures message
                        // for a null bean or an empty description list.
                        ScenePictureBean bean = JsonUtils.object(json, ScenePictureBean.class);
                        scenePicturesManager.addData(bean);
                    }

                    @Override
                    public void requestFail(String url, String json, int typeCode, String msg) {
                        // On failure only the loading state is cleared, and llRoot is left
                        // untouched.
                        hideLoading();
                    }
                });

    }


}
