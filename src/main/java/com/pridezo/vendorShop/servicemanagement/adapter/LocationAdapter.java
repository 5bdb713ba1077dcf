/*
 * Binds map location results to rows of name and address, marking the first row as the current
 * location.
 */
package com.pridezo.vendorShop.servicemanagement.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.pridezo.vendorShop.R;

import java.util.List;

public class LocationAdapter extends CommonAdapter<PoiInfo> {
    public LocationAdapter(Context context, List<PoiInfo> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, PoiInfo poiInfo, int position) {

        // Null entries, and entries without a name or address, show an empty row.
        TextView name = holder.getView(R.id.adapter_baidumap_location_name);
        TextView address = holder.getView(R.id.adapter_baidumap_location_address);
        // Both fields are cleared first, so recycled rows never keep text from an earlier
        // position.
        name.setText("");
        address.setText("");
        if (poiInfo != null) {

            if (!TextUtils.isEmpty(poiInfo.name) && !TextUtils.isEmpty(poiInfo.address)) {
                // Row 0 gets a red "[当前] " prefix rendered through Html.fromHtml, and its address
                // drops its first three characters; later rows show name and address unchanged.
                if (position == 0) {
                    String oneName = "<font  color='#d81300' >[当前] </font>" + poiInfo.name;
                    name.setText(Html.fromHtml(oneName));
                    String addrss = poiInfo.address.substring(3, poiInfo.address.length());
                    address.setText(addrss);
                } else {
                    name.setText(poiInfo.name);
                    address.setText(poiInfo.address);
                }
            }
        }
    }
}
