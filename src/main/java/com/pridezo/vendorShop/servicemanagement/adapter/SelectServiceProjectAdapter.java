/*
 * Adapter for a list of OnlineUnitBean rows, each drawn as a single TextView showing the device
 * name. The row at the stored selected position gets a white background and red text, and every
 * other row gets grey.
 */
package com.pridezo.vendorShop.servicemanagement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.MyBaseAdapter;
import com.pridezo.vendorShop.servicemanagement.bean.OnlineUnitBean;

/**
 * Left list of devices; the selected row is white with red text, the others grey.
 */
public class SelectServiceProjectAdapter extends MyBaseAdapter<OnlineUnitBean> {

    /**
     * Starts at 0, so the first row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition;

    public SelectServiceProjectAdapter(Context context) {
        super(context);
    }

    /**
     * Only stores the index and does not redraw the list, so the new highlight appears only once
     * rows are bound again through createView.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_service_project, parent, false);
        }
        // The inflated root is cast straight to TextView, so item_select_service_project must stay
        // a bare TextView or this line throws ClassCastException.
        TextView tvDeviceName = (TextView) convertView;
        boolean selected = position == selectedPosition;
        tvDeviceName.setText(getItem(position).getDeviceName());
        tvDeviceName.setBackgroundColor(mContext.getResources().getColor(selected ? R.color.white : R.color.gray7));
        tvDeviceName.setTextColor(mContext.getResources().getColor(selected ? R.color.red1 : R.color.gray1));
        return convertView;
    }
}
