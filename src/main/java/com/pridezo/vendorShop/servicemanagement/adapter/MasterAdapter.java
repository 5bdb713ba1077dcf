/*
 * Lists common workers; each row shows an avatar, the name with the mobile number, a city, and a
 * delete control. createView reuses a ButterKnife-bound ViewHolder and calls setListener, which
 * attaches a touch handler to the delete text view. A release over that view's right-hand drawable
 * opens a confirmation dialog, and confirming sends a delete request for that worker. On success
 * the adapter only closes the progress indicator and posts event code 22 on the EventBus; it does
 * not remove the row from its own list.
 */
package com.pridezo.vendorShop.servicemanagement.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridezo.lib.eventbus.EventBus;
import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.MyBaseAdapter;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.network.rxrequest.RequestManager;
import com.pridezo.vendorShop.common.network.rxrequest.RequestParams;
import com.pridezo.vendorShop.common.network.service.VendorShopService;
import com.pridezo.vendorShop.common.utils.CustomProgress;
import com.pridezo.vendorShop.common.utils.EcejDialog;
import com.pridezo.vendorShop.common.utils.ImageLoaderHelper;
import com.pridezo.vendorShop.common.utils.ImageUrlHelper;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.common.utils.ToastAlone;
import com.pridezo.vendorShop.servicemanagement.bean.MasterBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.reactivex.Observable;

public class MasterAdapter extends MyBaseAdapter<MasterBean.WorkerListBean> {


    public MasterAdapter(Context context) {
        super(context);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {

            // Inflating with the parent but without attaching lets the row take its layout
            // parameters from the list, while the list itself adds the view.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_master, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MasterBean.WorkerListBean workerListBean = getList().get(position);

        // The listener is rebound on every call, so a recycled row deletes the worker it now
        // shows, not the one it first displayed.
        setListener(workerListBean, holder.tvDel);
        // The head image path is resolved with the "eh/" prefix, and the display options are built
        // around the icon_master_empty drawable.
        ImageLoader.getInstance().displayImage(ImageUrlHelper.getImageUrl("eh/", workerListBean.getHeadImage()), holder.imgMaster, ImageLoaderHelper.getDisplayOptions(R.drawable.icon_master_empty));
        holder.tvAddress.setText(workerListBean.getCityName());
        holder.tvNameAndPhone.setText(workerListBean.getEmpName() + "   " + workerListBean.getMobileNo());
        return convertView;
    }

    private void setListener(final MasterBean.WorkerListBean workerListBean, final TextView del) {


        del.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only ACTION_UP is handled, yet the handler returns true for every event. The
                // view therefore consumes all its touches, and no ordinary click listener on it
                // would fire.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // 点击右侧删除图标时弹出确认框
                        Drawable drawableRight = del.getCompoundDrawables()[2];
                        // Index 2 of getCompoundDrawables is the right-hand drawable. The hit test
                        // accepts a release whose x lies within the drawable's width of the right
                        // edge; for example, with a view width of 200 and a drawable width of 40,
                        // x from 160 is accepted.
                        if (motionEvent.getX() >= (del.getWidth() - drawableRight.getBounds().width())) {

                            EcejDialog.dialog2Btn(mContext, "确定删除吗？", "取消", "确定", new EcejDialog.Dialog2Listener() {
                                @Override
                                public void leftOnclick() {

                                }

                                @Override
                                public void rightOnclick() {
                                    // The progress indicator opened here is closed in both request
                                    // callbacks.
                                    CustomProgress.openprogress(mContext, null);

                                    VendorShopService vendorShopService = RequestManager.getInstance().getEcejService();
                                    RequestParams params = new RequestParams();
                                    params.putInt("empId", workerListBean.getEmpId());
                                    // The business id is read from Sphelper storage under the key
                                    // businessId and sent along with the worker's empId.
                                    params.put("businessId", Sphelper.getInstance().getString("businessId"));
                                    Observable<String> observable = vendorShopService.deleteCommonWorker(params.create());

                                    RequestManager.getInstance().post(observable, "1", new RequestListener() {
                                        @Override
                                        public void requestSuccess(String url, String json, String msg) {

                                            CustomProgress.closeprogress();
                                            EventBus.getDefault().post(new EventCenter<>(22));

                                        }

                                        @Override
                                        public void requestFail(String url, String json, int typeCode, String msg) {
                                            CustomProgress.closeprogress();
                                            // On failure, the message returned by the request
                                            // layer is shown as a short toast.
                                            ToastAlone.showToast(mContext, msg, Toast.LENGTH_SHORT);
                                        }
                                    });
                                }

                                @Override
                                public void dismiss() {

                                }
                            });

                        }
                }

                return true;
            }
        });

    }

    class ViewHolder {
        @Bind(R.id.tvNameAndPhone)
        public TextView tvNameAndPhone;
        @Bind(R.id.tvAddress)
        public TextView tvAddress;
        @Bind(R.id.tvDel)
        public TextView tvDel;
        @Bind(R.id.imgMaster)
        public ImageView imgMaster;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
