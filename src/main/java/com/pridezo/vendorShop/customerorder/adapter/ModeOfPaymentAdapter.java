/*
 * Shows payment options in a RecyclerView, one text row each, with the option's icon on the left
 * and its name in the text, and draws the chosen row in bold. A tap on a row is throttled to one
 * per second. It first calls the optional click listener with the row's text view, then marks only
 * that position as selected and redraws every row. The choice is held in two places, the
 * `selected` index and each PayEntity's isSelected flag, and setSelected keeps them in step.
 * onBindViewHolder reads only the flag.
 */
package com.pridezo.vendorShop.customerorder.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.utils.DisposableManager;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ModeOfPaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Index last passed to setSelected. It starts at 0, but no entity's isSelected flag is set
     * until setSelected runs.
     */
    public int selected = 0;
    public MyViewHolder selectedHolder = null;
    private final Context mContext;
    private List<PayEntity> data;
    private DisposableManager manager;
    private View.OnClickListener listener;

    public ModeOfPaymentAdapter(Context context, List<PayEntity> data) {
        this.mContext = context;
        // Each holder's click subscription is added to this manager, which is keyed by the
        // context's class name.
        manager = new DisposableManager(context.getClass().getName());
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final MyViewHolder myHolder = new MyViewHolder(View.inflate(mContext, R.layout.item_mode_of_payment, null));
        // throttleFirst keeps the first click in any one-second window and drops the rest, so a
        // quick double tap acts once.
        manager.addDisposable(RxView.clicks(myHolder.tvPayMode)// 防止重复点击
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The position is read at click time because the holder is reused across
                        // items. NO_POSITION means the row no longer maps to an item, so the tap
                        // is ignored.
                        int pos = myHolder.getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION) {
                            return;
                        }
                        if (listener != null) {
                            listener.onClick(myHolder.tvPayMode);
                        }
                        setSelected(pos);
                        // A full rebind is needed so the previously selected row returns to normal
                        // weight.
                        notifyDataSetChanged();
                    }
                }));
        return myHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        Drawable[] compoundDrawables = myHolder.tvPayMode.getCompoundDrawables();
        PayEntity payEntity = data.get(position);

        //左边显示支付图标,右边沿用原有图标
        //注意:必须设置图标大小,否则不显示
        myHolder.tvPayMode.setCompoundDrawables(handleDrawable(payEntity.icon), compoundDrawables[1], handleDrawable(compoundDrawables[2]), compoundDrawables[3]);

        myHolder.tvPayMode.setText(payEntity.name);
        myHolder.tvPayMode.setTag(payEntity);

        //设置是否选中
        setBold(myHolder.tvPayMode, payEntity.isSelected);

    }

    private Drawable handleDrawable(Drawable compoundDrawable) {
        // Sets the bounds to the drawable's minimum width and height at the origin, so it has a
        // nonzero size when drawn as a compound drawable.
        compoundDrawable.setBounds(0, 0, compoundDrawable.getMinimumWidth(), compoundDrawable.getMinimumHeight());
        return compoundDrawable;
    }

    /**
     * 设置textView字体是否加粗
     */
    public void setBold(TextView view, boolean selected) {
        if (selected) {
            view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvPayMode;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvPayMode = (TextView) itemView.findViewById(R.id.tvPayMode);
        }
    }

    /**
     * 设置是否选中支付方式
     */
    public void setSelected(int selected) {
        this.selected = selected;
        // For selected = 2 in a four-item list, the flags become false, false, true, false. A
        // value of -1 or one past the end clears them all.
        for (int i = 0; i < data.size(); i++) {
            PayEntity payEntity = data.get(i);
            payEntity.isSelected = selected == i;
        }
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than throwing.
        return data == null ? 0 : data.size();
    }

    /**
     * One payment option. `type` is not read in this adapter, and isSelected is written by
     * setSelected and read when binding.
     */
    public static class PayEntity {
        public String name;
        public String type;
        public Drawable icon;
        public boolean isSelected;
    }

    public void setItemOnClick(View.OnClickListener listener) {
        this.listener = listener;
    }

}
