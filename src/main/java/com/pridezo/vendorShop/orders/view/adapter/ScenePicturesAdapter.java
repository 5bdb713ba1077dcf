/*
 * Shows an order's scene pictures in a grid, loading each image from a URL built from its summary
 * path, and can also return all the image URLs at once. Items are held as ImageListBean objects in
 * an untyped list and are cast on use.
 */
package com.pridezo.vendorShop.orders.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.MyBaseAdapter;
import com.pridezo.vendorShop.common.utils.ImageLoaderHelper;
import com.pridezo.vendorShop.common.utils.ImageUrlHelper;
import com.pridezo.vendorShop.orders.data.source.ScenePictureBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

public class ScenePicturesAdapter extends MyBaseAdapter {
    public int IMG_SIZE = 3;
    private final DisplayImageOptions displayOptions = ImageLoaderHelper.getDisplayOptions(R.mipmap.img_order_default);
    private ArrayList<String> listPaths = null;

    public ScenePicturesAdapter(Context context) {
        super(context);
        notifyDataSetChanged();
    }

    public void setImageSize(int imageSize) {
        notifyDataSetChanged();
    }

    public void setShowNum(int imgsize) {
        IMG_SIZE = imgsize;
    }

    /**
     * Reuses one list and clears it on each call, so a list returned earlier changes when this
     * runs again; each entry is the item's summary passed through ImageUrlHelper with dp/, in item
     * order.
     */
    public ArrayList<String> getImgPathsList() {
        if (listPaths == null) {
            listPaths = new ArrayList<>();
        } else {
            listPaths.clear();
        }
        List<ScenePictureBean.DescriptionOutPoListBean.ImageListBean> mList = getList();
        ScenePictureBean.DescriptionOutPoListBean.ImageListBean bean = null;
        for (int i = 0; i < mList.size(); i++) {
            bean = mList.get(i);
            listPaths.add(ImageUrlHelper.getImageUrl("dp/", bean.getImageSummary()));
        }
        return listPaths;
    }

    /**
     * Empties the items without notifying the view, so the caller must call notifyDataSetChanged
     * before the grid reflects the change.
     */
    public void clearOnlyData() {
        getList().clear();
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating against the parent without attaching keeps the layout's own parameters for
            // the grid cell.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gv_ehomeselect_photo, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ScenePictureBean.DescriptionOutPoListBean.ImageListBean bean = (ScenePictureBean.DescriptionOutPoListBean.ImageListBean) getList().get(position);
        String path = bean.getImageSummary();
        // An empty summary shows the default image directly; on a recycled view this also replaces
        // any image left from the previous item.
        if (TextUtils.isEmpty(path)) {
            viewHolder.imgView.setImageResource(R.mipmap.img_order_default);
        } else {
            ImageLoaderHelper.dispaly(ImageUrlHelper.getImageUrl("dp/", path), viewHolder.imgView);
        }
        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.imgView)
        ImageView imgView;
        @Bind(R.id.tvPictureName)
        TextView tvPictureName;

        /**
         * ButterKnife fills imgView and tvPictureName from the row view when the holder is
         * created.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
