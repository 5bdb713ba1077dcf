/*
 * Binds map search results (PoiInfo) to list rows by filling a name and an address text view;
 * CommonAdapter supplies the holder and calls convert for each visible row.
 */
package com.pridezo.vendorShop.servicemanagement.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.pridezo.vendorShop.R;

import java.util.List;

public class AddressSearchAdapter extends CommonAdapter<PoiInfo> {

    public AddressSearchAdapter(Context context, List<PoiInfo> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, PoiInfo poiInfo, int position) {
        // Views come from a recycled holder, so text left from an earlier row must be overwritten
        // on every call, which both branches below do.
        TextView name = holder.getView(R.id.adapter_baidumap_location_name);
        TextView address = holder.getView(R.id.adapter_baidumap_location_address);
        // Name and address are written only when both are non-empty. Otherwise both fields are
        // cleared for this row.
        if (!TextUtils.isEmpty(poiInfo.name) && !TextUtils.isEmpty(poiInfo.address)) {
            name.setText(poiInfo.name);
            address.setText(poiInfo.address);
        } else {
            name.setText("");
            address.setText("");
        }

    }
}
