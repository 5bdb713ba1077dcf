/*
 * Fills one ListView row for each customer order with the product image, status, order number,
 * order time, name, specification, unit price, quantity and amount paid. The order status decides
 * which buttons appear. Status 0 or 1 shows a collect-payment button that fetches payment data and
 * opens the payment-method screen. Status 2 shows a cancel button only for supplier type 1, which,
 * once confirmed, cancels the order and asks the listener to reload the list. Tapping the row
 * opens the order detail screen for its supply order id. Each row's holder is kept in the view's
 * tag.
 */
package com.pridezo.vendorShop.customerorder.adapter;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.MyBaseAdapter;
import com.pridezo.vendorShop.common.utils.ActivityIntentUtil;
import com.pridezo.vendorShop.common.utils.BaseRequestListener;
import com.pridezo.vendorShop.common.utils.CustomProgress;
import com.pridezo.vendorShop.common.utils.EcejDialog;
import com.pridezo.vendorShop.common.utils.ImageLoaderHelper;
import com.pridezo.vendorShop.common.utils.ImageUrlHelper;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.common.widgets.DescribeTextView;
import com.pridezo.vendorShop.customerorder.api.CustomerOrderApi;
import com.pridezo.vendorShop.customerorder.bean.OrderListEntity;
import com.pridezo.vendorShop.customerorder.bean.SubmitOrderSuccessBean;
import com.pridezo.vendorShop.customerorder.view.CustomerOrderDetailActivity;
import com.pridezo.vendorShop.customerorder.view.MethodOfPaymentActivity;

public class MyOrderItemAdapter extends MyBaseAdapter<OrderListEntity.OrderListBean> {

    /**
     * 监听
     */
    private MyOrderItemListener listener;


    public MyOrderItemAdapter(Context context, MyOrderItemListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Colour ints filled by MyOrderItemAdapter$$ViewBinder when ButterKnife binds this adapter;
     * like any int field they are 0 before that.
     */
    @BindColor(R.color.gray1)
    int gray;
    @BindColor(R.color.gray4)
    int gray4;

    /**
     * Reuses convertView when one is given, so the holder and its ButterKnife lookups are made
     * only once per inflated row.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        //listView数据加载性能优化
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OrderListEntity.OrderListBean bean = getList().get(position);
        // A recycled row may still have the button hidden from an earlier bind; setState then
        // decides its final visibility for this order.
        holder.btnOperation.setVisibility(View.VISIBLE);

        //商品图片
        ImageLoaderHelper.dispaly(ImageUrlHelper.getImageUrl("sc/", bean.getGoodsPictureUrl()), holder.imgGoods);
        holder.dtOrderNumber.setRightText(bean.getOrderStatusStr());
        // Html.fromHtml draws the label and the order number in two different greys within one
        // text.
        holder.dtOrderNumber.setLeftText(Html.fromHtml("<font color = '#222222'>" + "订单编号：" + "</font><font color = '#666666'>" + bean.getSupplyOrderNo() + "</font>"));
        holder.dtOrderTime.setRightText(bean.getPlaceOrderTime());
        // Left gravity is applied on every bind because the right-hand view of the
        // DescribeTextView is reused across orders.
        holder.dtOrderTime.getRightView().setGravity(Gravity.LEFT);
        //状态处理
        final String supplyOrderId = bean.getSupplyOrderId();
        setState(holder, bean, supplyOrderId);

        holder.tvGoodsName.setText(bean.getGoodsSkuName());
        holder.tvSpecification.setText("商品规格：" + bean.getGoodsStandardName());
        holder.tvGoodsPrice.setText("¥" + bean.getSellUnitPrice());
        holder.tvNumber.setText("x" + bean.getGoodsNum());
        holder.dtMoney.setText(Html.fromHtml("<font color = '#666666'>实付： </font>¥" + bean.getPaidAmount()));

        // A new listener is set on each bind, replacing the old one, so a recycled row opens the
        // order it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", supplyOrderId);
                ActivityIntentUtil.readyGo(mContext, CustomerOrderDetailActivity.class, bundle);
            }
        });

        return convertView;
    }


    /**
     * Sets button visibility and handlers for each status. Every branch sets visibility
     * explicitly, because a recycled row may carry the state of a different order.
     */
    private void setState(ViewHolder holder, final OrderListEntity.OrderListBean bean, final String supplyOrderId) {

        //按订单状态设置操作按钮
        switch (bean.getOrderStatus()) {
            case 0:
            case 1:
                holder.btnCancel.setVisibility(View.GONE);
                holder.btnOperation.setText("收款");
                setOperationState(holder, View.VISIBLE);
                holder.btnOperation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomProgress.openprogress(mContext, "");
                        // The request uses the parent order id, not the supply order id. On
                        // success the JSON is parsed into SubmitOrderSuccessBean and passed to
                        // MethodOfPaymentActivity under the key "extendEmpId".
                        CustomerOrderApi.toChoosePaymentMode(bean.getMartParentOrderId(), new BaseRequestListener() {
                            @Override
                            public void requestSuccess(String url, String json, String msg) {
                                super.requestSuccess(url, json, msg);
                                SubmitOrderSuccessBean extendEmp = JsonUtils.object(json, SubmitOrderSuccessBean.class);
                                // Copies the value of isChangePriceFlag into the bean through
                                // setIsChangePrice before it is handed to the next screen.
                                extendEmp.setIsChangePrice(extendEmp.isChangePriceFlag());
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("extendEmpId", extendEmp);
                                ActivityIntentUtil.readyGo(mContext, MethodOfPaymentActivity.class, bundle);
                            }
                        });
                    }
                });
                break;
            // For status 2 the operation button and its divider are hidden first; the divider is
            // shown again only when the cancel button is shown.
            case 2:
                setOperationState(holder, View.GONE);
                if (bean.getSupplierType() == 1){
                    holder.btnLine.setVisibility(View.VISIBLE);
                    holder.btnCancel.setVisibility(View.VISIBLE);
                    holder.btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only the right-hand "确定" button acts; the left button and dismissing
                            // the dialog do nothing.
                            EcejDialog.dialog2Btn(mContext, "确定要取消订单吗？", "取消", "确定", new EcejDialog.Dialog2Listener() {

                                @Override
                                public void leftOnclick() {
                                }

                                @Override
                                public void rightOnclick() {
                                    CustomProgress.openprogress(mContext, "");
                                    // Cancels by supply order id. On success the listener, if one
                                    // was given, reloads the list so the row shows the new status.
                                    CustomerOrderApi.cancelValetOrder(supplyOrderId, new BaseRequestListener() {
                                        @Override
                                        public void requestSuccess(String url, String json, String msg) {
                                            super.requestSuccess(url, json, msg);
                                            if (listener != null) {
                                                listener.refreshList();
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void dismiss() {
                                }
                            });
                        }
                    });
                }else {
                    // Both are hidden here because this row view may earlier have shown a
                    // supplier-type-1 order.
                    holder.btnCancel.setVisibility(View.GONE);
                    holder.btnLine.setVisibility(View.GONE);
                }
                break;
            // Any other status shows no buttons.
            default:
                setOperationState(holder, View.GONE);
                holder.btnCancel.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * 操作按钮
     *
     * @param state  隐藏或展示
     */
    private void setOperationState(ViewHolder holder, int state) {
        // The divider and the operation button are always shown or hidden together.
        holder.btnLine.setVisibility(state);
        holder.btnOperation.setVisibility(state);
    }


    /**
     * 监听器
     */
    public interface MyOrderItemListener {
        /**
         * Called after an order is cancelled successfully.
         */
        void refreshList();
    }


    /**
     * Holds the views of one row; MyOrderItemAdapter$ViewHolder$$ViewBinder fills and clears these
     * fields.
     */
    class ViewHolder {
        @Bind(R.id.dtOrderNumber)
        DescribeTextView dtOrderNumber;
        @Bind(R.id.dtOrderTime)
        DescribeTextView dtOrderTime;
        @Bind(R.id.imgGoods)
        ImageView imgGoods;
        @Bind(R.id.tvIsUTShelf)
        TextView tvIsUTShelf;
        @Bind(R.id.rlIsTheShelf)
        RelativeLayout rlIsTheShelf;
        @Bind(R.id.tvGoodsName)
        TextView tvGoodsName;
        @Bind(R.id.tvSpecification)
        TextView tvSpecification;
        @Bind(R.id.tvGoodsPrice)
        TextView tvGoodsPrice;
        @Bind(R.id.tvNumber)
        TextView tvNumber;
        @Bind(R.id.dtMoney)
        TextView dtMoney;
        @Bind(R.id.btnOperation)
        Button btnOperation;
        @Bind(R.id.btnCancel)
        Button btnCancel;
        @Bind(R.id.btnLine)
        View btnLine;

        public ViewHolder(View view) {
            // Binding fails at once if any required id is missing from item_order_list.
            ButterKnife.bind(this, view);
        }

    }
}
