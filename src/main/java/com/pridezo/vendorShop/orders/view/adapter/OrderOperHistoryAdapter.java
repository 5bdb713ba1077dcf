/*
 * Lists the operation history of one order, one row per entry with its time, type label and
 * reason. createView reuses the recycled row through its ViewHolder, then turns the numeric
 * operator type into a Chinese label.
 */
package com.pridezo.vendorShop.orders.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.MyBaseAdapter;
import com.pridezo.vendorShop.orders.view.vo.OrderDetailBean;

public class OrderOperHistoryAdapter extends MyBaseAdapter<OrderDetailBean.OrderOperHistDtoListBean> {

    public OrderOperHistoryAdapter(Context context) {
        super(context);
    }

    /**
     * 创建视图
     *
     * @param position    列表位置
     * @param convertView 复用的视图
     * @param parent      父容器
     * @return 列表项视图
     */
    @Override
    public View createView(int position, View convertView, ViewGroup parent) {// 复用convertView，为空时才创建新的视图
        ViewHolder holder = null;
        // A row view is inflated and its three text views are looked up only once; recycled rows
        // reuse the holder stored in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_operation_history_order_manage_detail, null);
            holder = new ViewHolder();
            holder.tvOperatorTime = (TextView) convertView.findViewById(R.id.tvOperatorTime);
            holder.tvOperatorType = (TextView) convertView.findViewById(R.id.tvOperatorType);
            holder.tvOperatorReason = (TextView) convertView.findViewById(R.id.tvOperatorReason);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OrderDetailBean.OrderOperHistDtoListBean operationHistorybean = getList().get(position);
        // A null entry leaves the recycled row showing whatever the previous entry wrote.
        if (operationHistorybean != null) {
            holder.tvOperatorTime.setText(operationHistorybean.getOperatorTimeStr());
            // The reason text is shown as returned, with no fallback when it is empty.
            holder.tvOperatorReason.setText(operationHistorybean.getOperatorReason());
            // Operation type codes 1 to 13 each map to a fixed label. Other codes clear the label.
            switch (operationHistorybean.getOperatorType()) {
                // The labels in code order mean created, dispatched, rescheduled, cancelled,
                // upgraded, reassigned, task declined, task claimed, auto-dispatched, booked,
                // order rejected, order closed and order grabbed.
                case 1:
                    holder.tvOperatorType.setText("创建");
                    break;
                case 2:
                    holder.tvOperatorType.setText("派工");
                    break;
                case 3:
                    holder.tvOperatorType.setText("改约");
                    break;
                case 4:
                    holder.tvOperatorType.setText("取消");
                    break;
                case 5:
                    holder.tvOperatorType.setText("升级");
                    break;
                case 6:
                    holder.tvOperatorType.setText("改派");
                    break;
                case 7:
                    holder.tvOperatorType.setText("不领取任务");
                    break;
                case 8:
                    holder.tvOperatorType.setText("领取任务");
                    break;
                case 9:
                    holder.tvOperatorType.setText("自动派工");
                    break;
                case 10:
                    holder.tvOperatorType.setText("预约");
                    break;
                case 11:
                    holder.tvOperatorType.setText("拒单");
                    break;
                case 12:
                    holder.tvOperatorType.setText("关闭订单");
                    break;
                case 13:
                    holder.tvOperatorType.setText("抢单");
                    break;
                // Clearing the label on unknown codes keeps a recycled row from showing the
                // previous entry's type.
                default:
                    holder.tvOperatorType.setText("");
                    break;
            }
        }


        return convertView;
    }

    /**
     * ViewHolder的成员变量是我们要处理的视图
     */
    public class ViewHolder {
        /**
         * Holder fields are filled once in createView and reused for every row the view later
         * shows.
         */
        TextView tvOperatorTime;
        TextView tvOperatorType;
        TextView tvOperatorReason;
    }
}
