/*
 * Row adapter for the goods list. Each row is inflated once, its child views are cached in a
 * ViewHolder stored as the row tag, and it is filled from the MyGoodsBean at that position.
 * goodsStatus is fixed at construction and decides whether rows show the off-shelf label, which is
 * why SearchActivity builds a new adapter per search. Each text field is set to an empty string
 * when its value is empty, so recycled rows do not keep another item's text.
 */
package com.pridezo.vendorShop.home.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.MyBaseAdapter;
import com.pridezo.vendorShop.common.utils.ImageLoaderHelper;
import com.pridezo.vendorShop.common.utils.ImageUrlHelper;
import com.pridezo.vendorShop.home.view.bean.MyGoodsBean;

/**
 * 我的商品列表
 */
public class MyGoodsAdapter extends MyBaseAdapter<MyGoodsBean> {
    /**
     * Status code from the search screen; "2" turns on the off-shelf tag.
     */
    String goodsStatus;


    public MyGoodsAdapter(Context context, String goodsStatus) {
        super(context);
        this.goodsStatus = goodsStatus;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        // Either freshly filled for a new row or read back from the tag of a recycled one.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_goods_list, null);
            viewHolder = new ViewHolder();

            viewHolder.tvMaterialName = (TextView) convertView.findViewById(R.id.tvMaterialName);
            viewHolder.tvMaterialNo = (TextView) convertView.findViewById(R.id.tvMaterialNo);
            viewHolder.tvBrandName = (TextView) convertView.findViewById(R.id.tvBrandName);
            viewHolder.tvPecificationsName = (TextView) convertView.findViewById(R.id.tvPecificationsName);
            viewHolder.tvPurchasePrice = (TextView) convertView.findViewById(R.id.tvPurchasePrice);
            viewHolder.tvSalesVolume = (TextView) convertView.findViewById(R.id.tvSalesVolume);
            viewHolder.imgGoods = (ImageView) convertView.findViewById(R.id.imgGoods);
            viewHolder.tvIsUTShelf = (TextView) convertView.findViewById(R.id.tvIsUTShelf);

            // The holder is stored as the tag so later binds skip the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MyGoodsBean bean = getList().get(position);
        // A null bean leaves a recycled row showing its previous content.
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.materialName)) {    // 物料名称
                viewHolder.tvMaterialName.setText(bean.materialName);
            } else {
                viewHolder.tvMaterialName.setText("");
            }

            if (!TextUtils.isEmpty(bean.materialNo)) {      // 物料编号
                viewHolder.tvMaterialNo.setText(bean.materialNo);
            } else {
                viewHolder.tvMaterialNo.setText("");
            }

            if (!TextUtils.isEmpty(bean.brandName)) {       // 品牌名称
                viewHolder.tvBrandName.setText(bean.brandName);
            } else {
                viewHolder.tvBrandName.setText("");
            }

            if (!TextUtils.isEmpty(bean.pecificationsName)) {   // 型号
                viewHolder.tvPecificationsName.setText(bean.pecificationsName);
            } else {
                viewHolder.tvPecificationsName.setText("");
            }

            if (!TextUtils.isEmpty(bean.purchasePrice)) {   // 采购价
                viewHolder.tvPurchasePrice.setText(bean.purchasePrice + "");
            } else {
                viewHolder.tvPurchasePrice.setText("");
            }

            if (!TextUtils.isEmpty(bean.salesVolume)) {     // 销量
                viewHolder.tvSalesVolume.setText(bean.salesVolume + "");
            } else {
                viewHolder.tvSalesVolume.setText("");
            }

            viewHolder.imgGoods.setTag("imgTag");   // 为了维护列表图片的重复使用
            // The placeholder is set before any load, so a recycled row drops the previous item's
            // picture; it stays when picUrl is empty.
            viewHolder.imgGoods.setImageResource(R.mipmap.img_goods_default);
            if (!TextUtils.isEmpty(bean.picUrl)) {
                // The image path is built from the "ct/" prefix and picUrl, then handed to the
                // image loader for the holder's view.
                String goodsUrl = ImageUrlHelper.getImageUrl("ct/", bean.picUrl);
                ImageLoaderHelper.dispaly(goodsUrl, viewHolder.imgGoods, ImageLoaderHelper.getDisplayOptions());
            }

            // The label is shown only for status "2"; other statuses leave it as the row layout
            // defines it.
            if (goodsStatus.equals("2")) {
                viewHolder.tvIsUTShelf.setVisibility(View.VISIBLE); // 如果是已下架，就显示（已下架）
            }
        }

        return convertView;
    }

    /**
     * One holder is created per inflated row and reused for that row's lifetime.
     */
    public class ViewHolder {
        TextView tvMaterialName;    // 物料名称
        TextView tvMaterialNo;      // 物料编号
        TextView tvBrandName;       // 品牌名称
        TextView tvPecificationsName; // 型号
        TextView tvPurchasePrice;   // 采购价
        TextView tvSalesVolume;     // 销量

        ImageView imgGoods;

        TextView tvIsUTShelf;
    }
}
