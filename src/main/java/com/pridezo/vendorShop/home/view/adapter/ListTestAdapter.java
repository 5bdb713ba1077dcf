/*
 * Test list adapter: each row shows a BaseEntity's name, and tapping a row opens LoginActivity and
 * toasts the row position. Child views are fetched through ViewHolder.get on each call rather than
 * through a holder kept in this class.
 */
package com.pridezo.vendorShop.home.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.EcejBaseAdapter;
import com.pridezo.vendorShop.base.ViewHolder;
import com.pridezo.vendorShop.common.utils.ActivityIntentUtil;
import com.pridezo.vendorShop.common.utils.ToastUtil;
import com.pridezo.vendorShop.home.data.source.BaseEntity;
import com.pridezo.vendorShop.ui.LoginActivity;

/**
 * 测试列表
 */
public class ListTestAdapter extends EcejBaseAdapter<BaseEntity> {

    public ListTestAdapter(Context context) {
        super(context);
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused; inflation happens only for new rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_test, null);
        }

        final BaseEntity bean = getList().get(position);

        TextView tvContent = ViewHolder.get(convertView, R.id.tvContent);
        RelativeLayout itemAll = ViewHolder.get(convertView, R.id.itemAll);

        tvContent.setText(bean.getName());

        // A new listener is set on every bind, so a reused row always reports its current
        // position.
        itemAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityIntentUtil.readyGo(mContext, LoginActivity.class);
                ToastUtil.showToastShort(mContext, "\u7b2c" + position + "\u884c");
            }
        });

        return convertView;
    }
}
