/*
 * Fills a list of numbered tip sentences for a list view. setmBizMode picks one of three fixed tip
 * sets, replaces the list contents and refreshes the view. createView then numbers each row. When
 * a tip contains the hotline set by setmHotline, createView passes it to
 * ViewDataUtils.addPhoneSpanString instead of setting plain text. The hotline is written into the
 * strings when a set is built, so setmHotline must be called before setmBizMode for the number to
 * appear and be matched.
 */
package com.pridezo.vendorShop.customerorder.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.MyBaseAdapter;
import com.pridezo.vendorShop.common.utils.ViewDataUtils;

import java.util.List;

/**
 * description: 店铺商品详情提示内容
 */
public class StoreTipDataAdapter extends MyBaseAdapter<String> {

    /**
     * The hotline is appended to the last service tip of two of the sets, and a null hotline
     * becomes an empty string there. In createView, a null or empty hotline turns off the phone
     * span.
     */
    private String mHotline;
    /**
     * Stays 1 until setmBizMode stores the caller's mode.
     */
    public int mBizMode = 1;

    public StoreTipDataAdapter(Context context) {
        super(context);
    }

    public void setmHotline(String hotline) {
        mHotline = hotline;
    }

    public void setmBizMode(int bizMode, int isDismantlePrice) {
        mBizMode = bizMode;
        // isDismantlePrice of 0 is checked before the mode, so bizMode 3 with isDismantlePrice 0
        // still gets the five-item set. Otherwise modes 3 and 4 get the eight-item set and every
        // other mode gets the four-item set.
        if (isDismantlePrice == 0) {
            initNoInstall();
        } else if (bizMode == 3 || bizMode == 4) {
            initDataDirectSend();
        } else {
            initData();
        }
        notifyDataSetChanged();
    }

    private void initData() {
        List<String> dataList = getList();
        // Clearing first stops repeated setmBizMode calls from stacking one set on another; all
        // three init methods do this.
        dataList.clear();
        dataList.add("页面价格包含商品价格及示例公司配送安装服务费用。");
        dataList.add("支持“在线支付”和“现场支付”两种付款方式，现场支付暂时只支持现金方式。");
        dataList.add("下单后请您尽快选择预约送货安装时间，并保持电话畅通。");
        dataList.add("如遇特殊情况需变更送货安装服务时间，请联系客服热线 " + (mHotline == null ? "" : mHotline));
    }

    private void initDataDirectSend() {
        List<String> dataList = getList();
        dataList.clear();
        dataList.add("页面价格为商品价格，免费配送安装(如遇特殊情况涉及加配件的需单独购买)");
        dataList.add("请您在购买商品时，确认商品的产品尺寸、开孔尺寸等相关信息");
        dataList.add("本品牌由合作快递送货上门，收货时请务必查看包装箱无破损，若破损请拒收。若已签收，则视为包装箱完好。");
        dataList.add("灶具和天然气热水器经营两种气源，分别为天然气（12T）和液化气（20Y）两种，请您下单时先确定气源类型。由于个别区域通气受限问题，购买前需确认气源种类，避免您的损失。");
        dataList.add("品牌商直发商品仅支持在线支付");
        dataList.add("由于本类商品配送时效受快递配送时效影响，需确认收货后再预约安装时间，并保持电话畅通");
        dataList.add("如遇特殊情况需变更送货安装服务时间或售后问题，请联系客服热线 " + (mHotline == null ? "" : mHotline));
        dataList.add("关于质保期和质保范围可查看质保卡具体内容");
    }

    private void initNoInstall() {
        List<String> dataList = getList();
        dataList.clear();
        dataList.add("请您在购买商品时，确认商品的产品尺寸、规格等相关信息。");
        dataList.add("本品牌由合作快递送货上门，收货时请务必查看包装箱有无破损，若破损请拒收。若已签收，则视为包装箱完好。");
        dataList.add("品牌商直发商品仅支持在线支付。");
        dataList.add("由于本类商品配送时效受快递配送时效影响，请耐心等候并保持电话畅通。");
        dataList.add("关于质保期和质保范围可查看质保卡具体内容。");
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_store_goods_details_tip, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String tip = getList().get(position);
        if (!TextUtils.isEmpty(tip)) {
            // Numbers count from 1 by row position, so position 0 shows "1、" and position 3 shows
            // "4、".
            holder.tvNumber.setText((position + 1) + "、");
            // Only a tip whose text includes the hotline gets the phone span. In the four-item set
            // that is the fourth row, and in the eight-item set the seventh.
            if (!TextUtils.isEmpty(mHotline) && tip.contains(mHotline)) {
                setPhoneNumber(holder, tip);
            } else {
                holder.tvTip.setText(tip);
            }
        }
        return convertView;
    }

    private void setPhoneNumber(ViewHolder holder, String tip) {
        // The cast needs the adapter to have been built with an Activity as its context.
        ViewDataUtils.addPhoneSpanString(holder.tvTip, (Activity) mContext, tip, mHotline);
    }

    static class ViewHolder {
        @Bind(R.id.tvNumber)
        TextView tvNumber;
        @Bind(R.id.tvTip)
        TextView tvTip;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
