/*
 * Renders a grid of appointment time slots from a list of TimeTableBean, one cell per bean, using
 * the view-holder pattern so that recycled cells reuse their looked-up child views. getView shows
 * the slot's start time and then styles the cell by the bean's optional state. State 1 gets grey
 * text, a text label and a grey background. State 2 gets red text and a label drawable. Any other
 * value gets plain grey text on white.
 */
package com.pridezo.vendorShop.servicemanagement.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.servicemanagement.bean.TimeTableBean;

import java.util.List;

public class TimeGradViewAdaper extends BaseAdapter {

    /**
     * Used only to resolve colour resources in getView; layout inflation uses the parent's context
     * instead.
     */
    Context context;
    /**
     * Held by reference and never copied, so changes the caller makes show up after the adapter is
     * told to refresh; a null list makes getCount throw.
     */
    List<TimeTableBean> mList;

    public TimeGradViewAdaper(Context context, List<TimeTableBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Holder fields are filled once per inflated cell and stored as the view's tag, so a
        // recycled convertView skips findViewById.
        ViewHodle viewHodle;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_appointmenttime_gradview, null);
            viewHodle = new ViewHodle();

            viewHodle.rlItem = (RelativeLayout) convertView.findViewById(R.id.rlItem);
            viewHodle.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            viewHodle.tvLabel = (TextView) convertView.findViewById(R.id.tvLabel);
            convertView.setTag(viewHodle);
        }
        else {
            viewHodle = (ViewHodle) convertView.getTag();
        }

        viewHodle.tvTime.setText(mList.get(position).getStartTime());

        // Each branch sets the label text, label background, row background and time colour,
        // because a recycled cell still carries the previous slot's styling;
        // setBackgroundResource(0) removes any background.
        if (mList.get(position).getOptionalState() == 1) {
            viewHodle.tvTime.setTextColor(context.getResources().getColor(R.color.gray3));
            viewHodle.tvLabel.setText("满");
            viewHodle.tvLabel.setBackgroundResource(0);
            viewHodle.rlItem.setBackgroundResource(R.color.gray7);
        }
        else if (mList.get(position).getOptionalState() == 2) {
            viewHodle.tvLabel.setText("");
            viewHodle.tvLabel.setBackgroundResource(R.drawable.appointment_fault_label_checked);
            viewHodle.rlItem.setBackgroundResource(R.color.white);
            viewHodle.tvTime.setTextColor(context.getResources().getColor(R.color.red1));
        }
        else {
            viewHodle.tvLabel.setText("");
            viewHodle.tvLabel.setBackgroundResource(0);
            viewHodle.rlItem.setBackgroundResource(R.color.white);
            viewHodle.tvTime.setTextColor(context.getResources().getColor(R.color.gray1));
        }

        return convertView;
    }

    class ViewHodle {
        RelativeLayout rlItem;
        TextView tvTime;
        TextView tvLabel;
    }
}
