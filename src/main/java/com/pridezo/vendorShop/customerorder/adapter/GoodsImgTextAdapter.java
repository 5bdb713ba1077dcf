/*
 * Fills product specification rows, each showing one attribute name and its value, from the items
 * that MyBaseAdapter holds.
 */
package com.pridezo.vendorShop.customerorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.MyBaseAdapter;
import com.pridezo.vendorShop.customerorder.bean.ProductDetailsBean;

/**
 * 商品详情规格参数：每行一个属性名和属性值
 */
public class GoodsImgTextAdapter extends MyBaseAdapter<ProductDetailsBean.Standard.Material.MaterialAttribute> {

    public GoodsImgTextAdapter(Context context) {
        super(context);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are; only a missing view is inflated, taking the
        // parent's layout params without being added to it.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_img_text, parent, false);
        }
        // Both text fields are set on every call, so a recycled row never keeps the previous
        // item's text.
        ProductDetailsBean.Standard.Material.MaterialAttribute attribute = getList().get(position);
        ((TextView) convertView.findViewById(R.id.tvKey)).setText(attribute.key);
        ((TextView) convertView.findViewById(R.id.tvValue)).setText(attribute.value);
        return convertView;
    }
}
