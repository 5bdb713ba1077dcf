/*
 * Binds each delivery-tracking entry of an order into one row of a vertical timeline, made of a
 * dot, a line above, a line below, and the description and time texts. The newest entry, at
 * position 0, gets a green dot and green text and no line above. Every later entry is grey and has
 * a line above. The last entry has no line below, so a list with a single entry shows only its
 * dot.
 */
package com.pridezo.vendorShop.customerorder.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseRecyclerViewAdapter;
import com.pridezo.vendorShop.customerorder.bean.OrderTrackingBean;

/**
 * 物流跟踪进度类
 */

public class OrderTrackingProgressAdapter extends BaseRecyclerViewAdapter {
    public static final int FIRST_POSITION = 1;
    private Context context;
    private int layoutId;
    private String empMobileNo;
    /**
     * Overwritten on every bind, so it holds the entry bound most recently.
     */
    private OrderTrackingBean.ExpressInfoListBean bean;


    public OrderTrackingProgressAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;
        this.layoutId = layoutId;
    }

    @Override
    public void createView(int position, BaseRecyclerViewAdapter.BaseViewHolder basholder) {
        // A new MyViewHolder wraps the base holder's itemView on every bind, so the ButterKnife
        // lookups repeat on each call.
        final MyViewHolder holder = new MyViewHolder(basholder.itemView);

        bean = (OrderTrackingBean.ExpressInfoListBean) getList().get(position);
        holder.tvProgressDesc.setText(bean.getContext());
        holder.tvProgressTime.setText(bean.getTime());
        // With exactly one entry the line above is hidden; the position 0 branch below hides it
        // too.
        if ((getList().size() - 1) == 0) {
            holder.line1.setVisibility(View.GONE);
        }
        // With three entries, positions 0 and 1 show the line below and position 2 hides it.
        if (position == (getList().size() - 1)) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);

        }

        // Every branch sets the image, the colours and line1, so a recycled row never keeps the
        // styling of its previous position.
        if (position == 0) {
            holder.ivProgressPoint.setImageResource(R.mipmap.check_progress_green);
            holder.tvProgressDesc.setTextColor(mContext.getResources().getColor(R.color.green1));
            holder.tvProgressTime.setTextColor(mContext.getResources().getColor(R.color.green1));
            holder.line1.setVisibility(View.GONE);
        } else {//其他
            holder.ivProgressPoint.setImageResource(R.mipmap.check_progress_gray);
            holder.tvProgressDesc.setTextColor(mContext.getResources().getColor(R.color.gray3));
            holder.tvProgressTime.setTextColor(mContext.getResources().getColor(R.color.gray3));
            holder.line1.setVisibility(View.VISIBLE);
        }
    }

    static class MyViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        @Bind(R.id.line1)
        View line1;

        @Bind(R.id.ivProgressPoint)
        ImageView ivProgressPoint;
        @Bind(R.id.line)
        View line;
        @Bind(R.id.tvProgressDesc)
        TextView tvProgressDesc;
        @Bind(R.id.tvProgressTime)
        TextView tvProgressTime;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
