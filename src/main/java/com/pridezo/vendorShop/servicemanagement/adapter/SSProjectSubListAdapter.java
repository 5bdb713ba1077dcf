/*
 * Drives a service-item picker whose single mixed list holds headers (SSProjectSubListEntity), add
 * rows (CommonItemBean) and selectable items. getItemViewType classifies each entry by its runtime
 * type, onCreateViewHolder builds the matching holder, and onBindViewHolder fills it. Item counts
 * live in the hosting SelectServiceProjectActivity, not in the adapter. Rows read those counts
 * back on every bind, and the add and minus controls change them through the activity's add and
 * remove calls. addItem enforces the 20-kind and 99-per-item limits.
 */
package com.pridezo.vendorShop.servicemanagement.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseRecyclerView;
import com.pridezo.vendorShop.common.utils.VSDialog;
import com.pridezo.vendorShop.servicemanagement.bean.CommonItemBean;
import com.pridezo.vendorShop.servicemanagement.bean.SSProjectSubListEntity;
import com.pridezo.vendorShop.servicemanagement.bean.SSProjectSubListItemInfo;
import com.pridezo.vendorShop.servicemanagement.ui.SelectServiceProjectActivity;

import java.util.Comparator;
import java.util.List;

public class SSProjectSubListAdapter extends BaseRecyclerView implements Comparator<Integer> {

    /**
     * Must be a SelectServiceProjectActivity, since onBindViewHolder casts it to that type.
     */
    Activity context;
    LayoutInflater layoutInflater;
    private List mlist;
    /**
     * Set to the last position passed to getItemViewType and handed to each new BodyViewHolder.
     */
    private int mPosition;
    /**
     * View types are compared only for equality; any entry that is neither a header nor a
     * CommonItemBean is treated as ITEM_VIEW_TYPE_ITEM.
     */
    private static final int ITEM_VIEW_TYPE_HEADER = 0;//头部数据类型
    private static final int ITEM_VIEW_TYPE_ITEM = 1; // 数据类型
    private static final int ITEM_VIEW_TYPE_ADD = 3;//最后添加

    public int categoryPoition;


    public SSProjectSubListAdapter(Activity context) {
        this.context = context;

        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void setList(List list) {
        // Only stores the reference; no change notification is sent from here.
        mlist = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        return viewType == ITEM_VIEW_TYPE_HEADER
                ? new HeaderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ss_project_sub_list_head_item, null))
                : viewType == ITEM_VIEW_TYPE_ADD ? new AddViewHodler(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_service_add, viewGroup, false)) :
                new BodyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ssprojectsublist_body_list_item, null), mPosition);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int type = getItemViewType(position);
        final SelectServiceProjectActivity activity = (SelectServiceProjectActivity) context;
        Object obj = mlist.get(position);
        if (type == ITEM_VIEW_TYPE_ADD) {
            final CommonItemBean itemBean = (CommonItemBean) obj;
            final AddViewHodler addViewHodler = (AddViewHodler) holder;
            addViewHodler.tvAddText.setText(itemBean.getServiceItemName());
            addViewHodler.tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The add row copies its bean into a new item entry, converting the class id
                    // to a String. It passes a null holder because no item row view is tied to it.
                    SSProjectSubListItemInfo ssp = new SSProjectSubListItemInfo();
                    ssp.serviceItemName = itemBean.getServiceItemName();
                    ssp.serviceClassId = String.valueOf(itemBean.getServiceClassId());
                    ssp.serviceItemId = itemBean.getServiceItemId();
                    ssp.deviceId = itemBean.getDeviceId();

                    addItem(activity, ssp, null);
                }
            });

        } else if (type == ITEM_VIEW_TYPE_HEADER) {
            SSProjectSubListEntity ss = (SSProjectSubListEntity) obj;

            final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.tv_ss_project_sub_list_head_item.setText(ss.serviceClassName);

        } else {
            final SSProjectSubListItemInfo ssp = (SSProjectSubListItemInfo) obj;
            final BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;

            bodyViewHolder.tv_ssprojectsublist_body_list_item.setText(ssp.serviceItemName);

            // The activity holds the true count, so the quantity is refreshed from it on each bind
            // and written back into the entry.
            ssp.quantity = activity.getSelectedItemCountById(ssp.serviceItemId);
            bodyViewHolder.tvCount.setText(String.valueOf(ssp.quantity));

            // With zero selected, the count and minus controls are hidden, leaving only the add
            // control.
            if (ssp.quantity < 1) {
                bodyViewHolder.tvCount.setVisibility(View.GONE);
                bodyViewHolder.tvMinus.setVisibility(View.GONE);
            } else {
                bodyViewHolder.tvCount.setVisibility(View.VISIBLE);
                bodyViewHolder.tvMinus.setVisibility(View.VISIBLE);
            }

            bodyViewHolder.tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    addItem(activity, ssp, bodyViewHolder);
                }
            });

            bodyViewHolder.tvMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count sits in a one-element array so the dialog callback can decrement
                    // it while the variable stays effectively final.
                    final int[] selectCount = {activity.getSelectedItemCountById(ssp.serviceItemId)};

                    // A count of 1 (or 0) asks for confirmation before removing; larger counts
                    // remove one unit at once, so 3 drops to 2 and the text is updated to match.
                    if (selectCount[0] < 2) {

                        VSDialog.dialog2Btn(activity, "确定要删除该项目吗？", "取消", "确定", new VSDialog.Dialog2Listener() {
                            @Override
                            public void leftOnclick() {

                            }

                            @Override
                            public boolean rightOnclick() {
                                // Confirming removes the last unit, so both controls are hidden,
                                // and the count text becomes 0 when it started at 1.
                                bodyViewHolder.tvMinus.setVisibility(View.GONE);
                                bodyViewHolder.tvCount.setVisibility(View.GONE);
                                selectCount[0]--;
                                activity.remove(ssp, true);
                                bodyViewHolder.tvCount.setText(String.valueOf(selectCount[0]));
                                return false;
                            }

                            @Override
                            public void dismiss() {

                            }
                        });
                    } else {
                        activity.remove(ssp, true);

                        selectCount[0]--;
                        bodyViewHolder.tvCount.setText(String.valueOf(selectCount[0]));

                    }
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        // An unset list reports no rows, which keeps the binding methods from being called, since
        // they read mlist without a null check.
        return mlist != null ? mlist.size() : 0;

    }


    @Override
    public int getItemViewType(int position) {
        mPosition = position;
        Object obj = mlist.get(position);
        return obj instanceof SSProjectSubListEntity ? ITEM_VIEW_TYPE_HEADER : obj instanceof CommonItemBean ? ITEM_VIEW_TYPE_ADD
                : ITEM_VIEW_TYPE_ITEM;
    }


    // ====================== HOLDER视图 =============================

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_ss_project_sub_list_head_item;


        public HeaderViewHolder(View itemView) {
            super(itemView);

            tv_ss_project_sub_list_head_item = (TextView) itemView.findViewById(R.id.tv_ss_project_sub_list_head_item);
        }
    }

    public class BodyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvAdd;
        public TextView tvCount;
        public TextView tvMinus;
        public TextView tv_ssprojectsublist_body_list_item;
        public ImageView iv_ssprojectsublist_body_list_item;

        public BodyViewHolder(View itemView, int position) {
            super(itemView);

            tv_ssprojectsublist_body_list_item = (TextView) itemView.findViewById(R.id.tv_ssprojectsublist_body_list_item);
            iv_ssprojectsublist_body_list_item = (ImageView) itemView.findViewById(R.id.iv_ssprojectsublist_body_list_item);
            tvMinus = (TextView) itemView.findViewById(R.id.tvMinus);
            tvCount = (TextView) itemView.findViewById(R.id.tvCount);
            tvAdd = (TextView) itemView.findViewById(R.id.tvAdd);
        }
    }

    /**
     * Fields are filled by ButterKnife.bind through the matching view binder, using the tvAddText
     * and tvAdd ids.
     */
    public class AddViewHodler extends RecyclerView.ViewHolder {
        @Bind(R.id.tvAddText)
        TextView tvAddText;
        @Bind(R.id.tvAdd)
        TextView tvAdd;

        public AddViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 添加商品
     *
     * @param activity
     * @param ssp
     * @param holder
     */
    private void addItem(SelectServiceProjectActivity activity, SSProjectSubListItemInfo ssp, BodyViewHolder holder) {

        int shoppingProjectSize = activity.shoppingProjectSize();
        int selectCount = activity.getSelectedItemCountById(ssp.serviceItemId);

        // A kind not yet selected can be added only while shoppingProjectSize is below 20; a kind
        // already selected can always be raised, up to the 99 cap. Example: with 20 kinds held,
        // tapping a new kind shows the 20-kind toast, while tapping one at count 5 brings it to 6.
        if (shoppingProjectSize < 20 || selectCount > 0) {


            if (selectCount < 99) {
                activity.add(ssp, false);
                selectCount++;
                if (holder != null) {
                    // selectCount here is the new count. A value of 1 means the item went from 0
                    // to 1, so its hidden controls must be shown.
                    if (selectCount <= 1) {
                        holder.tvMinus.setVisibility(View.VISIBLE);
                        holder.tvCount.setVisibility(View.VISIBLE);
                    }
                    holder.tvCount.setText(String.valueOf(selectCount));
                }

            } else if (selectCount == 99) {
                if (holder != null) {
                    holder.tvCount.setText("99");
                }
                activity.showToast("每个服务项目的数量不得超过99个！");
            }

        } else
            activity.showToast("每个订单不得超过20种服务项目！");
    }


    @Override
    public int compare(Integer lhs, Integer rhs) {
        // Natural ascending order of Integer values; for example, compare(2, 5) is negative.
        return lhs.compareTo(rhs);
    }
}
