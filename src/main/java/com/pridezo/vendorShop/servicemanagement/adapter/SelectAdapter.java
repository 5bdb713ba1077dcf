/*
 * Shows the chosen service items in a RecyclerView list. Each row has the item's name, its
 * quantity and who bears its cost. Plus and minus clicks pass the row's item to the hosting
 * SelectServiceProjectActivity through its add and remove methods. That activity also enforces the
 * order and quantity caps through its toasts. The bearer toggle writes straight into the item's
 * bearPartyer field. An integer setting, read once when the adapter is built, decides whether
 * every row hides its bearer label and toggle.
 */
package com.pridezo.vendorShop.servicemanagement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.common.utils.VSDialog;
import com.pridezo.vendorShop.servicemanagement.bean.SSProjectSubListItemInfo;
import com.pridezo.vendorShop.servicemanagement.ui.SelectServiceProjectActivity;

import java.util.LinkedList;

public class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater mInflater;
    /**
     * Kept by reference as passed in and indexed by adapter position; a null list counts as zero
     * rows.
     */
    private LinkedList<SSProjectSubListItemInfo> dataList;
    /**
     * Same object as context, cast in the constructor; rows send their add, remove and toast calls
     * through it.
     */
    SelectServiceProjectActivity activity;

    private boolean isShow = false;

    public SelectAdapter(Context context, LinkedList<SSProjectSubListItemInfo> dataList) {
        this.context = context;
        this.dataList = dataList;
        mInflater = LayoutInflater.from(context);
        // The context must be a SelectServiceProjectActivity, otherwise this cast throws
        // ClassCastException.
        activity = ((SelectServiceProjectActivity) context);
        // when bsFlag is 0 the bearing-party switch is hidden
        isShow = Sphelper.getInstance().getInt("bsFlag") == 0 ? true : false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_select_project_bottom, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // LinkedList.get walks the list from one end, so lookup cost grows with the position.
        SSProjectSubListItemInfo item = dataList.get(position);
        holder.bindData(item);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        //项目名称
        private TextView tvProjectName;
        //承担方
        private TextView tvBearParty;
        //减
        private TextView tvMinus;
        //数量
        private TextView tvCount;
        //加
        private TextView tvAdd;
        //切换
        private TextView tvSwitch;
        /**
         * Rows are recycled, so bindData replaces this on each bind, and the click handlers act on
         * whichever item is bound now.
         */
        private SSProjectSubListItemInfo item;

        public ViewHolder(View itemView) {
            super(itemView);
            tvProjectName = (TextView) itemView.findViewById(R.id.tvProjectName);
            tvSwitch = (TextView) itemView.findViewById(R.id.tvSwitch);
            tvCount = (TextView) itemView.findViewById(R.id.tvCount);
            tvMinus = (TextView) itemView.findViewById(R.id.tvMinus);
            tvAdd = (TextView) itemView.findViewById(R.id.tvAdd);
            tvBearParty = (TextView) itemView.findViewById(R.id.tvBearParty);

            tvMinus.setOnClickListener(this);
            tvAdd.setOnClickListener(this);
            tvSwitch.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tvAdd:
                    int count = item.quantity;
                    // The 20-kind cap blocks only when this row's quantity is 0 or less, i.e. when
                    // adding would bring in one more kind; with 20 kinds and a count of 3 the add
                    // still goes ahead.
                    if (activity.shoppingProjectSize() >= 20 && count <= 0) {
                        activity.showToast("每个订单不得超过20种服务项目！");
                        break;
                    }
                    // With a count of 99 the label is forced to "99" and add is skipped; at 98 the
                    // add is passed to the activity.
                    if (count >= 99) {
                        tvCount.setText("99");
                        activity.showToast("每个服务项目的数量不得超过99个！");
                        break;
                    }
                    activity.add(item, true);
                    break;
                case R.id.tvMinus:
                    // At quantity 1 or below, remove runs only from the dialog's right button; the
                    // left button and dismiss do nothing. From 2 up, remove is called directly.
                    if (item.quantity < 2) {
                        VSDialog.dialog2Btn(activity, "确定要删除该项目吗？", "取消", "确定", new VSDialog.Dialog2Listener() {
                            @Override
                            public void leftOnclick() {

                            }

                            @Override
                            public boolean rightOnclick() {
                                activity.remove(item, true);
                                return false;
                            }

                            @Override
                            public void dismiss() {

                            }
                        });
                    } else {
                        activity.remove(item, true);
                    }
                    break;
                case R.id.tvSwitch:
                    // The toggle reads the shown label rather than item.bearPartyer; bindData
                    // keeps the two in step, with 商家承担 meaning 0 and 用户承担 meaning 1. Any other
                    // label leaves both unchanged.
                    if ("商家承担".equals(tvBearParty.getText().toString())) {
                        tvBearParty.setText("用户承担");
                        item.bearPartyer=1;
                    } else if ("用户承担".equals(tvBearParty.getText().toString())) {
                        tvBearParty.setText("商家承担");
                        item.bearPartyer=0;
                    }
                    break;
            }
        }

        public void bindData(SSProjectSubListItemInfo item) {
            this.item = item;
            tvProjectName.setText(item.serviceItemName);
            tvCount.setText(String.valueOf(item.quantity));
            // bearPartyer values other than 0 or 1 leave the label as it was.
            if (item.bearPartyer == 0) {
                tvBearParty.setText("商家承担");
            } else if (item.bearPartyer == 1) {
                tvBearParty.setText("用户承担");
            }
            // Visibility is only ever set to GONE here; isShow is fixed when the adapter is built,
            // so every row it binds is treated alike.
            if (isShow) {
                tvSwitch.setVisibility(View.GONE);
                tvBearParty.setVisibility(View.GONE);
            }
        }
    }
}
