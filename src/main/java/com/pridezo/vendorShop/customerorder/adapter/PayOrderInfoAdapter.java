/*
 * Shows a list of unpaid order rows in a RecyclerView, one item_layout_pay_info row per entity.
 * detailState picks between two row modes: mode 0 shows the pay-time string and a selection icon,
 * and mode 1 shows the supply pay time and hides the icon. Taps on the icon go to an optional
 * OnSelectClick callback. Taps on the row open the order detail screen. The datas list is shared
 * with callers through getMyLiveList, so changes made through it are what the adapter displays.
 */
package com.pridezo.vendorShop.customerorder.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.utils.ActivityIntentUtil;
import com.pridezo.vendorShop.common.widgets.DescribeTextView;
import com.pridezo.vendorShop.customerorder.bean.UnPaidOrdersEntity;
import com.pridezo.vendorShop.customerorder.view.CustomerOrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class PayOrderInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Can be null from the constructor. getItemCount treats null as empty, and getMyLiveList
     * replaces it with an empty list.
     */
    List<UnPaidOrdersEntity> datas;
    private final Context context;
    private int detailState;

    public PayOrderInfoAdapter(List<UnPaidOrdersEntity> datas, Context context, int detailState) {
        this.datas = datas;
        this.context = context;
        this.detailState = detailState;
    }

    /**
     * Returns the live backing list, creating and keeping an empty one when it is null, so a
     * caller can add items and then notify the adapter.
     */
    public List<UnPaidOrdersEntity> getMyLiveList() {

        if (datas == null) {

            datas = new ArrayList<>();
        }
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_pay_info, parent, false);
        MyViewHolder liveListHolder = new MyViewHolder(view);
        return liveListHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // position indexes datas directly. The list must not shrink between a notify and this
        // bind.
        final UnPaidOrdersEntity unPaidOrdersEntity = datas.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.dtOrderInfo.setLeftText(String.valueOf(unPaidOrdersEntity.getSupplyOrderNo()));
        // Only 0 and 1 are handled. Any other value leaves the right text and visibilities as the
        // recycled holder last had them.
        switch (detailState) {
            case 0:
                myViewHolder.dtOrderInfo.setRightText(unPaidOrdersEntity.getPayTimeStr());
                myViewHolder.ivSelected.setVisibility(View.VISIBLE);
                // In mode 0 the separator is hidden on the first row only. Mode 1 never sets
                // vLine, so it keeps its layout or recycled state.
                if (position == 0) {
                    myViewHolder.vLine.setVisibility(View.GONE);
                } else {
                    myViewHolder.vLine.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                myViewHolder.dtOrderInfo.setRightText(unPaidOrdersEntity.getSupplyPayTime());
                myViewHolder.ivSelected.setVisibility(View.GONE);
                break;
        }
        myViewHolder.dtName.setLeftText(unPaidOrdersEntity.getGoodsName());
        myViewHolder.dtName.setRightText("¥" + unPaidOrdersEntity.getGoodsAmount());
        // The entity is stored under the R.string.data key so the click callback or other code can
        // read it from the icon view. This is separate from the plain tag set below.
        myViewHolder.ivSelected.setTag(R.string.data, unPaidOrdersEntity);
        if (unPaidOrdersEntity.isCheck()) {
            myViewHolder.ivSelected.setBackgroundResource(R.drawable.appointment_fault_label_checked);
            myViewHolder.ivSelected.setTag(false);
        } else {
            myViewHolder.ivSelected.setBackgroundResource(R.drawable.appointment_fault_label_unchecked);
        }

        // The listener is attached only if setOnClickMyTextView ran before this bind. The captured
        // position is the bind-time value.
        if (onSelectClick != null) {
            myViewHolder.ivSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSelectClick.itemSelectClick(v, position, unPaidOrdersEntity);
                }
            });
        }

        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                // The detail screen receives the supply order id under the key "orderNo", as a
                // string.
                mBundle.putString("orderNo", String.valueOf(unPaidOrdersEntity.getSupplyOrderId()));
                ActivityIntentUtil.readyGo(context, CustomerOrderDetailActivity.class, mBundle);
            }
        });
    }

    public void setOnClickMyTextView(OnSelectClick onSelectClick) {
        this.onSelectClick = onSelectClick;
    }

    private OnSelectClick onSelectClick;

    public interface OnSelectClick {
        void itemSelectClick(View v, int pos, UnPaidOrdersEntity unPaidOrdersEntity);
    }

    @Override
    public int getItemCount() {
        // Null-safe count, so an adapter built with null shows no rows instead of throwing.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Inner (non-static) holder whose views are filled in by the generated ViewBinder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivSelected)
        public ImageView ivSelected;
        @Bind(R.id.dtOrderInfo)
        public DescribeTextView dtOrderInfo;
        @Bind(R.id.dtName)
        public DescribeTextView dtName;
        @Bind(R.id.ivGo)
        public ImageView ivGo;
        @Bind(R.id.vLine)
        public View vLine;
        public View itemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Fills the @Bind fields from itemView through the generated binder. A missing id
            // fails here.
            ButterKnife.bind(this, itemView);
        }
    }
}
