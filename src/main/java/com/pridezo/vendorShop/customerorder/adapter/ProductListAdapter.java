/*
 * Builds the rows of a product list for a ListView-style adapter whose items come from the base
 * adapter's list. Each row shows picture, name, standard, stock and price. Stock decides whether
 * the row looks sold out and whether the buy button acts. Row views are recycled through a
 * ViewHolder kept in the view's tag. Buy taps and row taps are forwarded to an optional
 * ProductListListener.
 */
package com.pridezo.vendorShop.customerorder.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.MyBaseAdapter;
import com.pridezo.vendorShop.common.utils.ImageLoaderHelper;
import com.pridezo.vendorShop.common.utils.ImageUrlHelper;
import com.pridezo.vendorShop.customerorder.bean.ProductBean;

public class ProductListAdapter extends MyBaseAdapter<ProductBean> {

    /**
     * May be null. Both click handlers check it before calling.
     */
    private ProductListListener listener;

    public ProductListAdapter(Context context, ProductListListener listener) {
        super(context);
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A new view is inflated only when there is nothing to recycle. Otherwise the holder
        // stored in the tag is reused, so every field below must be set again on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_product_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // final so the click listeners keep the bean of this bind, not a later one.
        final ProductBean bean = getList().get(position);
        // The picture path is prefixed with the "sc/" folder before it is turned into a URL.
        ImageLoaderHelper.dispaly(ImageUrlHelper.getImageUrl("sc/", bean.goodsMasterPicture),
                holder.imgGoodsMasterPicture);

        holder.tvGoodsName.setText(bean.goodsName);
        holder.tvStandardName.setText(bean.standardName);
        holder.tvStock.setText("库存" + bean.stock);
        holder.tvMaterialPrice.setText("¥" + bean.materialPrice);

        // Only a stock of exactly 0 shows the sold-out overlay and the gray button. Any other
        // value, including a negative one, gets the red style.
        if (bean.stock == 0) {
            holder.rlSoldOut.setVisibility(View.VISIBLE);
            holder.tvBuy.setBackgroundResource(R.drawable.shape_square_acacac);
            holder.tvBuy.setTextColor(mContext.getResources().getColor(R.color.gray2));
        } else {
            holder.rlSoldOut.setVisibility(View.GONE);
            holder.tvBuy.setBackgroundResource(R.drawable.shape_btn_red_pay);
            holder.tvBuy.setTextColor(mContext.getResources().getColor(R.color.red1));
        }

        holder.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Buying needs a positive stock. A negative stock looks buyable but does nothing
                // on tap.
                if (listener != null && bean.stock > 0) {
                    listener.buy(bean);
                }
            }
        });

        // The whole row, outside the buy button, opens the product detail through the listener.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.gotoProductDetail(bean);
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the row's views so recycling skips the id lookups. The generated ViewBinder fills it.
     */
    class ViewHolder {

        @Bind(R.id.imgGoodsMasterPicture)
        ImageView imgGoodsMasterPicture;
        @Bind(R.id.rlSoldOut)
        RelativeLayout rlSoldOut;
        @Bind(R.id.tvGoodsName)
        TextView tvGoodsName;
        @Bind(R.id.tvStandardName)
        TextView tvStandardName;
        @Bind(R.id.tvStock)
        TextView tvStock;
        @Bind(R.id.tvMaterialPrice)
        TextView tvMaterialPrice;
        @Bind(R.id.tvBuy)
        TextView tvBuy;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface ProductListListener {
        void buy(ProductBean bean);

        void gotoProductDetail(ProductBean bean);
    }
}
