/*
 * Binds order rows for a pull-to-refresh order list: each row shows the service items, customer
 * contact, address, booking time and a status label, plus action buttons chosen by status.
 * createView fills a recycled row, picks the button layout through setOneButtonShow or
 * setTwoButtonShow, and wires clicks through cancelOrder and setAddPrice. A cancel tap opens the
 * cancel-reason screen with the order number. An add-price tap opens a price dialog whose
 * confirmed value goes to addPriceNet, which posts the increase and on success refreshes
 * listAllOrder. The status, order number and adjustment fields are shared by all rows and are
 * rewritten on every bind.
 */
package com.pridezo.vendorShop.orders.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.MyBaseAdapter;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.network.rxrequest.RequestParams;
import com.pridezo.vendorShop.common.pullrefresh.PullToRefreshListView;
import com.pridezo.vendorShop.common.utils.ActivityIntentUtil;
import com.pridezo.vendorShop.common.utils.CheckUtil;
import com.pridezo.vendorShop.common.utils.CustomProgress;
import com.pridezo.vendorShop.common.utils.EcejDialog;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.common.utils.ToastAlone;
import com.pridezo.vendorShop.customerorder.api.CustomerOrderApi;
import com.pridezo.vendorShop.orders.view.CancelOrAmendReasonActivity;
import com.pridezo.vendorShop.orders.view.vo.OrderBean;

import java.util.List;

public class OrderAdapter extends MyBaseAdapter<OrderBean.CombinedOrderDtoListBean> {

    /**
     * Status, order number and adjustment flag of the row bound most recently; createView writes
     * them from the item and then reads them to choose buttons, so they only have meaning during a
     * single createView call.
     */
    private int orderStatus;
    private String workOrderNo;
    /**
     * List refreshed after a successful price increase; only the two-argument constructor sets it.
     */
    private PullToRefreshListView listAllOrder;
    private String hasAdjustment;
    private String workerOrderNo;

    public OrderAdapter(Context context) {
        super(context);
    }

    public OrderAdapter(Context mContext, PullToRefreshListView listAllOrder) {
        super(mContext);
        this.listAllOrder = listAllOrder;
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
        // Inflating only when convertView is null, and keeping the holder in the tag, means
        // findViewById runs once per row view; every later bind must reset all texts, visibilities
        // and listeners because the view still carries the previous row's state.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_management, null);
            holder = new ViewHolder();

            holder.tvOrderProject = (TextView) convertView.findViewById(R.id.tvOrderProject);
            holder.tvOrderState = (TextView) convertView.findViewById(R.id.tvOrderState);
            holder.tvCustomerName = (TextView) convertView.findViewById(R.id.tvCustomerName);
            holder.viewLine = convertView.findViewById(R.id.viewLine);
            holder.tvCustomerAddress = (TextView) convertView.findViewById(R.id.tvCustomerAddress);
            holder.tvCustomerTime = (TextView) convertView.findViewById(R.id.tvCustomerTime);
            holder.tvDelete = (TextView) convertView.findViewById(R.id.tvDelete);
            holder.tvCancel = (TextView) convertView.findViewById(R.id.tvCancel);
            holder.tvChangeTreaty = (TextView) convertView.findViewById(R.id.tvChangeTreaty);
            holder.llBottomBtn = (LinearLayout) convertView.findViewById(R.id.llBottomBtn);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final OrderBean.CombinedOrderDtoListBean orderBean = getList().get(position);
        if (orderBean != null) {
            orderStatus = orderBean.getWorkOrderStatus();
            workOrderNo = orderBean.getWorkOrderNo();
            hasAdjustment = orderBean.getHasAdjustment();
            List<OrderBean.CombinedOrderDtoListBean.SvcOrderServiceItemDtoAppListBean> svcOrderServiceItemDtoAppList = orderBean.getSvcOrderServiceItemDtoAppList();
            if (!CheckUtil.checkNull(svcOrderServiceItemDtoAppList)) {
                // One item shows its name alone; several show the first name followed by the total
                // count, so items A, B and C give "A 等共3项".
                holder.tvOrderProject.setText(svcOrderServiceItemDtoAppList.size() == 1 ? svcOrderServiceItemDtoAppList.get(0).getItemName() : svcOrderServiceItemDtoAppList.get(0).getItemName() + " 等共" + svcOrderServiceItemDtoAppList.size() + "项");
            } else {
                // Clearing is needed on a recycled row, or the previous order's items would stay
                // visible.
                holder.tvOrderProject.setText("");
            }

            // Name and mobile are joined with two spaces; a null value appears as the text null
            // through string concatenation.
            holder.tvCustomerName.setText(orderBean.getContactsName() + "  " + orderBean.getContactsMobile());
            // Address parts are appended in the order province, city, community, district, detail
            // with no separator, skipping null or empty ones, so province P, a null city and
            // detail D give "PD".
            StringBuffer stringBuffer = new StringBuffer("");
            if (!TextUtils.isEmpty(orderBean.getProvince())) {
                stringBuffer.append(orderBean.getProvince());
            }
            if (!TextUtils.isEmpty(orderBean.getCity())) {
                stringBuffer.append(orderBean.getCity());
            }
            if (!TextUtils.isEmpty(orderBean.getCommunity())) {
                stringBuffer.append(orderBean.getCommunity());
            }
            if (!TextUtils.isEmpty(orderBean.getDistrict())) {
                stringBuffer.append(orderBean.getDistrict());
            }
            if (!TextUtils.isEmpty(orderBean.getDetailAddress())) {
                stringBuffer.append(orderBean.getDetailAddress());
            }
            holder.tvCustomerAddress.setText(stringBuffer.toString());
            holder.tvCustomerTime.setText(orderBean.getBookTimeStr());
            // Status codes 6 and 7 both show as completed. Codes not listed here clear the label.
            switch (orderStatus) {
                case 6:
                case 7:
                    holder.tvOrderState.setText("已完成");
                    break;
                case 1:
                    holder.tvOrderState.setText("已受理");
                    break;
                case 2:
                    holder.tvOrderState.setText("已接单");
                    break;
                case 3:
                    holder.tvOrderState.setText("已出发");
                    break;
                case 4:
                    holder.tvOrderState.setText("服务中");
                    break;
                case 5:
                    holder.tvOrderState.setText("待支付");
                    break;
                case 8:
                    holder.tvOrderState.setText("已取消");
                    break;
                case 101:
                    holder.tvOrderState.setText("已下单");
                    break;
                case 102:
                    holder.tvOrderState.setText("待付款第一次支付");
                    break;
                case 150:
                    holder.tvOrderState.setText("已关闭");
                    break;
                default:
                    holder.tvOrderState.setText("");
                    break;
            }
        }
        // The YES branch must be tested first, because status 1 also matches the next condition,
        // which shows only a cancel button. With adjustment allowed, tvCancel cancels and
        // tvChangeTreaty adds a price, styled red. Statuses 2 and 3, or 1 without adjustment,
        // reuse tvChangeTreaty as a gray cancel button.
        if (orderStatus == 1 && "YES".equals(hasAdjustment)) {
            holder.llBottomBtn.setVisibility(View.VISIBLE);
            holder.tvCancel.setText("取消订单");
            holder.tvChangeTreaty.setText("加价");
            setTwoButtonShow(holder, true);
            cancelOrder(holder.tvCancel, workOrderNo);
            // The current payable amount is captured at bind time and shown in the dialog as the
            // starting price.
            setAddPrice(holder.tvChangeTreaty, orderBean.getPayableMoney(), workOrderNo);
        } else if (orderStatus == 1 || orderStatus == 2 || orderStatus == 3) {
            holder.llBottomBtn.setVisibility(View.VISIBLE);
            holder.tvChangeTreaty.setText("取消订单");
            setOneButtonShow(holder, false);
            cancelOrder(holder.tvChangeTreaty, workOrderNo);
        } else {
            // Every other status, including codes whose label is cleared, hides the whole action
            // bar.
            holder.llBottomBtn.setVisibility(View.GONE);
        }
        // The divider follows the action bar, so a row without buttons shows no separating line.
        holder.viewLine.setVisibility(holder.llBottomBtn.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * Replaces any listener left on a recycled view; the order number is captured when the row is
     * bound, so the tap opens CancelOrAmendReasonActivity for that row's order under the key
     * workOrderNo.
     */
    private void cancelOrder(View view, final String orderNum) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("workOrderNo", orderNum);
                ActivityIntentUtil.readyGo(mContext, CancelOrAmendReasonActivity.class, bundle);
            }
        });
    }

    /**
     * The dialog's left button and its dismissal do nothing; only the right button passes the
     * entered text, unchanged and unchecked here, with the captured order number to addPriceNet.
     */
    private void setAddPrice(View view, final String currentPrice, final String workOrderNo) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EcejDialog.dialogAddPrice(mContext, "加价", currentPrice,
                        new EcejDialog.Dialog2EditListener() {
                            @Override
                            public void leftOnclick() {
                            }

                            @Override
                            public void rightOnclick(String edtStr) {
                                addPriceNet(edtStr, workOrderNo);
                            }

                            @Override
                            public void dismiss() {
                            }
                        });
            }
        });
    }

    /**
     * Shows a progress indicator, then sends the increase with the operator id, operator name and
     * bsFlag value read from the Sphelper store, plus a fixed source code and a NO detail flag.
     */
    private void addPriceNet(String edtStr, String workOrderNo) {
        CustomProgress.openprogress(mContext, "");
        RequestParams params = new RequestParams();
        params.put("workOrderNo", workOrderNo);
        params.put("operateSource", String.valueOf(16));
        params.put("increasePrice", edtStr);
        params.put("operId", Sphelper.getInstance().getString("businessId"));
        params.put("operUser", Sphelper.getInstance().getString("bussinessName"));
        params.put("hasDetailFlag", "NO");
        params.put("bsFlag", String.valueOf(Sphelper.getInstance().getInt("bsFlag")));
        CustomerOrderApi.addPrice(null, params, new RequestListener() {
            @Override
            public void requestSuccess(String TAG, String result, String resultMsg) {
                // Both callbacks close the progress indicator first, so it cannot stay open after
                // either outcome; on success the list is pulled to refresh so the new price
                // appears.
                CustomProgress.closeprogress();
                listAllOrder.doPullRefreshing(false, 0);
                ToastAlone.showToast(mContext, "加价成功", Toast.LENGTH_SHORT);
            }

            @Override
            public void requestFail(String TAG, String errorCode, int totalPages, String resultMsg) {
                CustomProgress.closeprogress();
                // On failure the server's message is shown and the list is left as it was.
                ToastAlone.showToast(mContext, resultMsg, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Shows only tvChangeTreaty; tvDelete and tvCancel are made INVISIBLE rather than GONE, so
     * they keep their space in the bar. When hasTitleColor is true it picks red text and a red
     * stroke, and when false gray text and a gray background.
     */
    private void setOneButtonShow(ViewHolder holder, boolean hasTitleColor) {
        holder.llBottomBtn.setVisibility(View.VISIBLE);
        holder.tvDelete.setVisibility(View.INVISIBLE);
        holder.tvCancel.setVisibility(View.INVISIBLE);
        holder.tvChangeTreaty.setVisibility(View.VISIBLE);
        holder.tvChangeTreaty.setTextColor(mContext.getResources().getColor(hasTitleColor ? R.color.red1 : R.color.gray2));
        holder.tvChangeTreaty.setBackgroundResource(hasTitleColor ? R.drawable.shape_stroke_red2 : R.drawable.shape_gray_e5e5e5);
    }

    /**
     * Same as setOneButtonShow except that tvCancel is visible, giving two buttons; the styling
     * again applies only to tvChangeTreaty.
     */
    private void setTwoButtonShow(ViewHolder holder, boolean hasTitleColor) {
        holder.llBottomBtn.setVisibility(View.VISIBLE);
        holder.tvDelete.setVisibility(View.INVISIBLE);
        holder.tvCancel.setVisibility(View.VISIBLE);
        holder.tvChangeTreaty.setVisibility(View.VISIBLE);
        holder.tvChangeTreaty.setTextColor(mContext.getResources().getColor(hasTitleColor ? R.color.red1 : R.color.gray2));
        holder.tvChangeTreaty.setBackgroundResource(hasTitleColor ? R.drawable.shape_stroke_red2 : R.drawable.shape_gray_e5e5e5);
    }

    /**
     * ViewHolder的成员变量是我们要处理的视图
     */
    public class ViewHolder {
        TextView tvOrderProject;
        TextView tvOrderState;
        TextView tvCustomerName;
        View viewLine;
        TextView tvCustomerAddress;
        TextView tvCustomerTime;
        TextView tvDelete;
        TextView tvCancel;
        TextView tvChangeTreaty;
        /**
         * Wraps the buttons; its visibility also drives viewLine.
         */
        LinearLayout llBottomBtn;
    }
}
