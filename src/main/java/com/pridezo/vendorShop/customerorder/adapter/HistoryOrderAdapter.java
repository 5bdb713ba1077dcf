/*
 * Shows payment orders as list rows, one PaymentOrdersEntity.OrderEntity per row. createView
 * reuses a row's ViewHolder from its tag and fills in the amount, status and creation time. It
 * adds a WeChat or Alipay icon based on the payment mode, and shows the pay block only for status
 * 0. The cancel and pay buttons and the row itself carry the order under the R.string.data key,
 * and both buttons share the one click listener passed in, so that listener can read the order
 * from the clicked view's tag.
 */
package com.pridezo.vendorShop.customerorder.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.EcejBaseAdapter;
import com.pridezo.vendorShop.customerorder.bean.PaymentOrdersEntity;

public class HistoryOrderAdapter extends EcejBaseAdapter<PaymentOrdersEntity.OrderEntity> {

    private LayoutInflater inflater;

    /**
     * Shared by the cancel and pay buttons of every row. It is attached on each bind, so a
     * replacement set through setOnClickListener reaches a row only when that row is bound again.
     */
    private View.OnClickListener onClickListener;

    public HistoryOrderAdapter(Context context,  View.OnClickListener onClickListener) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.onClickListener = onClickListener;
    }


    @Override
    public View createView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row gets a ViewHolder stored as its plain tag; a recycled row reuses the one
        // already there.
        if (view == null) {
            // Passing the parent with false takes layout params from the list without attaching
            // the view, since the list attaches rows itself.
            view = inflater.inflate(R.layout.item_history_order, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        PaymentOrdersEntity.OrderEntity orderEntity = getList().get(i);
        holder = (ViewHolder) view.getTag();

        // 订单金额
        holder.tvMoney.setText("¥" + orderEntity.orderAmount);
        addIcon(holder.tvMoney,orderEntity.paymentMode);

        // 订单状态
        holder.tvState.setText(orderEntity.orderStatusStr);
        // Status 0 is shown in red; any other status is shown in gray.
        holder.tvState.setTextColor(orderEntity.orderStatus == 0 ? mContext.getResources().getColor(R.color.red1) :
        mContext.getResources().getColor(R.color.gray2));
        // 订单时间
        holder.tvTime.setText(orderEntity.createTimeStr);

        // These tags are stored under the R.string.data key, separate from the plain tag that
        // holds the ViewHolder, so neither overwrites the other.
        holder.tvCancel.setTag(R.string.data,orderEntity);
        holder.tvPay.setTag(R.string.data,orderEntity);
        view.setTag(R.string.data,orderEntity);

        // 是否显示去付款按钮
        if (orderEntity.orderStatus == 0) {
            holder.llGotoPay.setVisibility(View.VISIBLE);
            holder.viewLine.setVisibility(View.VISIBLE);
        } else {
            holder.llGotoPay.setVisibility(View.GONE);
            holder.viewLine.setVisibility(View.GONE);
        }

        holder.tvCancel.setOnClickListener(onClickListener);
        holder.tvPay.setOnClickListener(onClickListener);

        return view;
    }

    public void setOnClickListener(View.OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    /**
     * Maps a null mode to an empty string first, because a switch on a null String throws
     * NullPointerException. WECHAT and ALIPAY get their icon; any other mode leaves drawable null,
     * which clears the left icon.
     */
    public void addIcon(TextView tvMoney,String paymentMode) {
        Drawable drawable = null;
        switch (paymentMode == null ? "" : paymentMode){
            case "WECHAT":
                drawable = mContext.getResources().getDrawable(R.drawable.icon_wechat_cheked);
                break;
            case "ALIPAY":
                drawable = mContext.getResources().getDrawable(R.drawable.icon_alipay_checked);
                break;
        }

        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size; without this step the icon would not show.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        tvMoney.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Holds one row's views, filled by ButterKnife.bind through the generated binder; each
     * inflated row gets one holder.
     */
    class ViewHolder {
        @Bind(R.id.tvMoney)
        TextView tvMoney;
        @Bind(R.id.tvState)
        TextView tvState;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.viewLine)
        View viewLine;
        @Bind(R.id.tvCancel)
        TextView tvCancel;
        @Bind(R.id.tvPay)
        TextView tvPay;
        @Bind(R.id.llGotoPay)
        LinearLayout llGotoPay;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
