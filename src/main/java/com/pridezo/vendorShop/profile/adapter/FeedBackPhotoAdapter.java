/*
 * Renders the cells of a feedback photo grid from FeedBackPhotoBean items. A bean without
 * localPath is an empty slot showing a camera icon; one with a path shows a rounded image loaded
 * from fileUrl plus a close icon. Taps are passed to FeedBackPhotoListener: addPhoto for an empty
 * slot, lookPhoto for a filled one, Close from the close icon. The adapter never edits the list
 * itself, so the listener must change the data and refresh. Recycled rows are reused through the
 * ViewHolder kept as the row's tag.
 */
package com.pridezo.vendorShop.profile.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridezo.vendorShop.common.utils.DensityUtils;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.EcejBaseAdapter;
import com.pridezo.vendorShop.common.utils.ImageLoaderHelper;
import com.pridezo.vendorShop.common.utils.ViewDataUtils;
import com.pridezo.vendorShop.profile.bean.FeedBackPhotoBean;

public class FeedBackPhotoAdapter extends EcejBaseAdapter<FeedBackPhotoBean> {
    /**
     * May be null; every callback checks it, and a null listener makes taps do nothing.
     */
    private FeedBackPhotoListener listener;

    public FeedBackPhotoAdapter(Context mContext, FeedBackPhotoListener listener) {
        super(mContext);
        this.listener = listener;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(),R.layout.gv_feedback_photo,null);
            viewHolder = new ViewHolder(convertView);
            // The height is set only at inflation, since recycled rows keep the size they already
            // have.
            ViewDataUtils.setViewHeightByWidth(viewHolder.rlImg);//修改图片高度
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final FeedBackPhotoBean bean = getList().get(position);
        // Each visibility is set on both branches, so a recycled row never keeps state from its
        // earlier item.
        if (TextUtils.isEmpty(bean.localPath)){
            viewHolder.img.setVisibility(View.INVISIBLE);
            viewHolder.imgCamera.setVisibility(View.VISIBLE);
            viewHolder.imgClose.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.img.setVisibility(View.VISIBLE);
            // The 2dp radius is converted to pixels for the current screen density before use.
            ImageLoaderHelper.setRoundedImage(bean.fileUrl, DensityUtils.dip2px(mContext,2.0F), 15, R.mipmap.img_goods_default, viewHolder.img);
            viewHolder.imgCamera.setVisibility(View.GONE);
            viewHolder.imgClose.setVisibility(View.VISIBLE);
        }
        // New listeners are attached on every bind, so a recycled row captures the current bean
        // and position, not stale ones.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(bean.localPath)){
                    if (listener !=null){
                        listener.addPhoto(bean,position);
                    }
                }else{
                    if (listener != null){
                        listener.lookPhoto(position);
                    }
                }
            }
        });

        viewHolder.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener !=null){
                    listener.Close(position);
                }
            }
        });
        return convertView;
    }

    public interface FeedBackPhotoListener{
        void addPhoto(FeedBackPhotoBean bean,int position);
        void lookPhoto(int position);
        void Close(int position);
    }

    /**
     * Filled through ButterKnife from the row view; fields stay package-visible so the binder can
     * assign them.
     */
    class ViewHolder{
        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.imgCamera)
        ImageView imgCamera;
        @Bind(R.id.imgClose)
        ImageView imgClose;
        @Bind(R.id.rlImg)
        RelativeLayout rlImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
