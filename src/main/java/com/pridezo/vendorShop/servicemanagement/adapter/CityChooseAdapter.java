/*
 * Shows a city list where rows sharing a sort letter form groups, optionally headed by a letter
 * title. createView binds each row and, when titles are on, asks getSectionForPosition for the
 * row's letter code and getPositionForSection for the first row with that letter. Only that first
 * row shows the title; the other rows in the group show a divider line instead. Taps on a city
 * name go to the IClickItem callback given at construction.
 */
package com.pridezo.vendorShop.servicemanagement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.MyBaseAdapter;
import com.pridezo.vendorShop.servicemanagement.bean.CityBean;

/**
 * 选择城市Adapter
 */
public class CityChooseAdapter extends MyBaseAdapter<CityBean> {

    private boolean isShowTitle;//根据该标示判断是否显示标题标签

    public CityChooseAdapter(Context context, boolean isShowTitle, final IClickItem clickItem) {
        super(context);
        this.clickItem = clickItem;
        this.isShowTitle = isShowTitle;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_city_choose, null);
            viewHolder = new ViewHolder();
            viewHolder.llTitle = ButterKnife.findById(convertView, R.id.llTitle);
            viewHolder.tvTitle = ButterKnife.findById(convertView, R.id.tvTitle);
            viewHolder.tvCity = ButterKnife.findById(convertView, R.id.tvCity);
            viewHolder.vLine = ButterKnife.findById(convertView, R.id.vLine);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        /**
         若isShowTitle = true，根据sectioin变量来判断显示不同的标题标签
         若isShowTitle = false，则隐藏标题标签
         */
        final CityBean bean = getList().get(position);
        if (isShowTitle) {
            int section = getSectionForPosition(position);
            // Example: sort letters A, B, B give sections 65, 66, 66; getPositionForSection(66)
            // returns 1, so row 1 shows title B and row 2 shows the divider.
            if (position == getPositionForSection(section)) {
                viewHolder.llTitle.setVisibility(View.VISIBLE);
                viewHolder.tvTitle.setText(bean.getSortLetters());
                viewHolder.vLine.setVisibility(View.GONE);
            } else {
                viewHolder.vLine.setVisibility(View.VISIBLE);
                viewHolder.llTitle.setVisibility(View.GONE);
            }
        } else {
            viewHolder.llTitle.setVisibility(View.GONE);
        }

        viewHolder.tvCity.setText(bean.getCityName());
        // The listener is replaced on every bind, so a recycled view reports the bean at its
        // current position, not the bean it was first built for.
        viewHolder.tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItem != null) {
                    clickItem.onClickItem(bean);
                }
            }
        });
        return convertView;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        return getList().get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Linear scan over all rows on each call. The first character is uppercased before the
        // comparison, while the section value is compared as given. Returns -1 when no row
        // matches.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = getList().get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    public interface IClickItem {
        void onClickItem(CityBean bean);
    }

    private CityChooseAdapter.IClickItem clickItem;

    public class ViewHolder {
        LinearLayout llTitle;
        TextView tvTitle;
        TextView tvCity;
        View vLine;
    }
}
