/*
 * Row adapter for the order list. Each row is inflated once with its views cached in a ViewHolder
 * tag, then filled with the order number, status, creation time and total from the MyOrderBean.
 * Goods details come from the bean's goods list, but each row has only one set of goods views, so
 * the last entry's values are the ones that remain. An order with no goods clears those fields and
 * shows the default order image.
 */
package com.pridezo.vendorShop.home.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.MyBaseAdapter;
import com.pridezo.vendorShop.common.utils.ImageLoaderHelper;
import com.pridezo.vendorShop.common.utils.ImageUrlHelper;
import com.pridezo.vendorShop.home.view.bean.GoodsListBean;
import com.pridezo.vendorShop.home.view.bean.MyOrderBean;

/**
 * 我的订单列表
 */
public class MyOrderAdapter extends MyBaseAdapter<MyOrderBean> {

    public MyOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        // Either filled from a new inflation or taken from the tag of a recycled row.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_order_list, null);
            viewHolder = new ViewHolder();

            viewHolder.tvSalesOrderNo = (TextView) convertView.findViewById(R.id.tvSalesOrderNo);
            viewHolder.tvOrderStatus = (TextView) convertView.findViewById(R.id.tvOrderStatus);

            viewHolder.tvOrderCreateTime = (TextView) convertView.findViewById(R.id.tvOrderCreateTime);
            viewHolder.tvMaterialNo = (TextView) convertView.findViewById(R.id.tvMaterialNo);
            viewHolder.tvMaterialName = (TextView) convertView.findViewById(R.id.tvMaterialName);
            viewHolder.tvMaterialFormName = (TextView) convertView.findViewById(R.id.tvMaterialFormName);
            viewHolder.tvGoodsNum = (TextView) convertView.findViewById(R.id.tvGoodsNum);
            viewHolder.tvOrderTotal = (TextView) convertView.findViewById(R.id.tvOrderTotal);

            viewHolder.imgOrder = (ImageView) convertView.findViewById(R.id.imgOrder);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MyOrderBean bean = getList().get(position);
        // A null bean leaves a recycled row's old values in place.
        if (bean != null && getList().size() > 0) {

            viewHolder.tvSalesOrderNo.setText(bean.getMartOrderCode());
            viewHolder.tvOrderStatus.setText(bean.getOrderStatus());
            viewHolder.tvOrderCreateTime.setText(bean.getOrderCreateTime());


            if (bean.getGoodsList() != null && bean.getGoodsList().size() > 0) {
                // Each pass writes to the same views: with entries A and B, the row ends up
                // showing B's number, name, form, count and image.
                for (int i = 0; i < bean.getGoodsList().size(); i++) {
                    viewHolder.tvMaterialNo.setText(bean.getGoodsList().get(i).getMaterialNo());
                    viewHolder.tvMaterialFormName.setText("\u5546\u54c1\u89c4\u683c\uff1a" + bean.getGoodsList().get(i).getMaterialFormName());
                    viewHolder.tvMaterialName.setText(bean.getGoodsList().get(i).getMaterialName());
                    // The count and form name are wrapped in fixed escaped text before display.
                    viewHolder.tvGoodsNum.setText("\u5171" + bean.getGoodsList().get(i).getGoodsNum() + "\u4ef6");

                    // Uses the same "ct/" prefix as the goods list; the loader is called once per
                    // entry, always targeting the same view.
                    String goodsUrl = ImageUrlHelper.getImageUrl("ct/", bean.getGoodsList().get(i).getMaterialUrl());
                    ImageLoaderHelper.dispaly(goodsUrl, viewHolder.imgOrder,
                            ImageLoaderHelper.getDisplayOptions());
                }
            } else {
                viewHolder.tvMaterialNo.setText("");
                viewHolder.tvMaterialFormName.setText("");
                viewHolder.tvMaterialName.setText("");
                viewHolder.tvGoodsNum.setText("");
                // Only this branch sets the placeholder; when goods exist, the loaded image takes
                // the view instead.
                viewHolder.imgOrder.setImageResource(R.mipmap.img_order_default);
            }

            // The total gets a fixed prefix and is set on every row with a bean, whether or not it
            // has goods.
            viewHolder.tvOrderTotal.setText("\u00a5" + bean.getOrderTotal());
        }

        return convertView;
    }

    /**
     * One holder per inflated row, kept in the row tag.
     */
    public class ViewHolder {
        TextView tvSalesOrderNo;    // 订单号
        TextView tvOrderStatus;     // 订单状态

        TextView tvOrderCreateTime; // 创建时间
        TextView tvMaterialNo;      // 商品物料号
        TextView tvMaterialName;    // 商品名称
        TextView tvMaterialFormName; // 商品规格
        TextView tvGoodsNum;        // 商品件数
        TextView tvOrderTotal;      // 订单总金额

        ImageView imgOrder;
    }
}
