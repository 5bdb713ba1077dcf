/*
 * Lists the service items of one order with name, quantity and price; the price column depends on
 * an order state set from outside through setOrderState. The state is read at bind time, so it
 * must be set before the list is shown, or be followed by a data refresh.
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

public class OrderAppointmentAdapter extends MyBaseAdapter<OrderDetailBean.SvcOrderServiceItemDtoListBean> {

    /**
     * Stays 0 until setOrderState is called.
     */
    private int orderState;

    public OrderAppointmentAdapter(Context context) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_appointment_order_manage_detail, null);
            holder = new ViewHolder();
            holder.tvServiceName = (TextView) convertView.findViewById(R.id.tvServiceName);
            holder.tvServiceNum = (TextView) convertView.findViewById(R.id.tvServiceNum);
            holder.tvItemPrice = (TextView) convertView.findViewById(R.id.tvItemPrice);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OrderDetailBean.SvcOrderServiceItemDtoListBean servicebean = getList().get(position);
        holder.tvServiceName.setText(servicebean.getItemName());
        // The quantity is prefixed with an asterisk, so 2 shows as *2.
        holder.tvServiceNum.setText("*" + servicebean.getQuantity());
        // States 8 and 150, labelled cancelled and closed in the order list, show no price. For
        // other states a bearTheCost of 0 shows that the user bears the cost, and any other value
        // shows ¥ plus the unit price.
        if (orderState == 8 || orderState == 150) {
            holder.tvItemPrice.setText("");
        } else {
            holder.tvItemPrice.setText(servicebean.getBearTheCost() == 0 ? "用户承担" : "¥" + servicebean.getUnitPrice());
        }

        return convertView;
    }

    public void setOrderState(int mOrderState) {
        orderState = mOrderState;
    }

    /**
     * ViewHolder的成员变量是我们要处理的视图
     */
    public class ViewHolder {
        TextView tvServiceName;
        TextView tvServiceNum;
        TextView tvItemPrice;
    }
}
