/*
 * Shows the unpaid orders, lets the user pick some or all of them, and passes the picked ids and
 * their summed amount to PaymentWayActivity. initViewsAndEvents starts requestData, whose success
 * handler parses the reply, sets which panels are visible and calls showView. showView fills the
 * header texts and hands the order list to addData. payNum, payMoney and supplyOrderIds hold the
 * current selection and are changed together by the item click callback, selectAll and cancelAll.
 * An event with code 18 clears the selection and reloads the list, and code 19 closes the screen.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.VendorShopApplication;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.network.rxrequest.RequestManager;
import com.pridezo.vendorShop.common.network.rxrequest.RequestParams;
import com.pridezo.vendorShop.common.utils.CheckUtil;
import com.pridezo.vendorShop.common.utils.FullyLinearLayoutManager;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.common.utils.MathUtil;
import com.pridezo.vendorShop.constants.IntentKey;
import com.pridezo.vendorShop.customerorder.adapter.PayOrderInfoAdapter;
import com.pridezo.vendorShop.customerorder.bean.UnPaidOrdersEntity;
import com.pridezo.vendorShop.customerorder.bean.UnpaidOrderListEntity;

import io.reactivex.Observable;

import java.util.LinkedList;
import java.util.List;

public class DuesPayActivity extends BaseActivity {
    @Bind(R.id.imgbtnBack)
    ImageButton imgbtnBack;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvRight)
    TextView tvRight;
    @Bind(R.id.viewTitleLine)
    View viewTitleLine;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.imageAll)
    ImageView imageAll;
    @Bind(R.id.btSubmit)
    Button btSubmit;
    @Bind(R.id.tvMoneyDescribe)
    TextView tvMoneyDescribe;
    @Bind(R.id.tvSumMoney)
    TextView tvSumMoney;
    @Bind(R.id.rlSubmit)
    RelativeLayout rlSubmit;
    @Bind(R.id.tvTips)
    TextView tvTips;
    @Bind(R.id.llMoney)
    LinearLayout llMoney;
    @Bind(R.id.rvMoneyList)
    RecyclerView rvMoneyList;
    @Bind(R.id.rLoding)
    RelativeLayout rLoding;
    @Bind(R.id.tvEntity)
    TextView tvEntity;
    @Bind(R.id.tvHistoryTips)
    TextView tvHistoryTips;
    @Bind(R.id.tvLook)
    TextView tvLook;
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    /**
     * Running total of the goods amounts of the picked orders. payNum is their count and
     * supplyOrderIds holds their ids in the order they were picked. The three must change
     * together, or the submitted amount and ids stop matching.
     */
    Double payMoney = 0.0;
    int payNum = 0;
    /**
     * Replaced by a new adapter on every successful load, and stays null until the first one,
     * which selectAll checks for.
     */
    PayOrderInfoAdapter adapter;
    LinkedList<Integer> supplyOrderIds = new LinkedList<>();
    /**
     * Drives the select-all toggle. Tapping single items keeps it in step with the select-all icon.
     */
    private boolean isSelectAll = false;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_dues_pay;
    }

    /**
     * rLoding is the loading and error area, and the success handler also hides or shows it
     * depending on whether any unpaid orders came back.
     */
    @Override
    protected View getLoadingTargetView() {
        return rLoding;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("应缴款");
        showRightView();
        requestData();
        initListener();

        tvMoneyDescribe.setText(Html.fromHtml("合计： <font color=\"#d81300\">¥</font>"));
    }

    private void initListener() {
        tvLook.setOnClickListener(this);
        tvTips.setOnClickListener(this);
        btSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the two history links use mBundle; the submit case builds its own bundle.
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            // Both the tips line and the look link open the history list with TO_HISTORY_NO_PAY
            // set to 1, whereas the title-bar link from showRightView opens it with no extras.
            case R.id.tvTips:
                mBundle.putInt(IntentKey.TO_HISTORY_NO_PAY, 1);
                readyGo(HistoryPayListActivity.class, mBundle);
                break;
            case R.id.tvLook:
                mBundle.putInt(IntentKey.TO_HISTORY_NO_PAY, 1);
                readyGo(HistoryPayListActivity.class, mBundle);
                break;
            case R.id.btSubmit://去缴款
                // Submitting needs at least one picked order; with none, a toast asks for a
                // selection and no screen opens.
                if (payNum == 0) {
                    showToast("请先选择订单");
                    return;
                }
                Bundle bundle = new Bundle();
                // The amount is sent as text formatted by TWO_PRICE_COUNT and the ids as one
                // comma-joined string.
                bundle.putString("paidAmount", VendorShopApplication.TWO_PRICE_COUNT.format(payMoney));
                bundle.putString("supplyOrderIds", gettSupplyOrderIds());
                readyGo(PaymentWayActivity.class, bundle);
                break;
            default:

                break;
        }
    }

    private void addData(final List<UnPaidOrdersEntity> unPaidOrders) {
        // Nested scrolling is turned off, so the list does not scroll on its own inside its
        // parent.
        rvMoneyList.setHasFixedSize(true);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(mContext);
        adapter = new PayOrderInfoAdapter(unPaidOrders, mContext, 0);
        rvMoneyList.setAdapter(adapter);
        rvMoneyList.setNestedScrollingEnabled(false);
        rvMoneyList.setLayoutManager(manager);
        adapter.setOnClickMyTextView(new PayOrderInfoAdapter.OnSelectClick() {

            @Override
            public void itemSelectClick(View v, int position, UnPaidOrdersEntity unPaidOrdersEntity) {
                // clickable stays true only when the selection ends up empty, in which case the
                // button shows the plain label. With any pick, for example payNum 3, the label
                // gets the count 3 appended in brackets.
                boolean clickable = true;
                boolean isSelect = unPaidOrdersEntity.isCheck();
                // The tapped view's background is chosen from the state before the toggle: a
                // picked order turns unchecked and an unpicked one turns checked.
                v.setBackgroundResource(isSelect ? R.drawable.appointment_fault_label_unchecked : R.drawable.appointment_fault_label_checked);
                if (!isSelect) {
                    unPaidOrdersEntity.setCheck(true);
                    payNum++;
                    payMoney = MathUtil.sum(payMoney,
                            MathUtil.parseDouble(unPaidOrdersEntity.getGoodsAmount()));

                    supplyOrderIds.add(unPaidOrdersEntity.getSupplyOrderId());
                } else {
                    // Deselecting only while payNum is positive keeps the count from going below
                    // zero.
                    if (payNum > 0) {
                        unPaidOrdersEntity.setCheck(false);
                        payNum--;
                        int i = unPaidOrdersEntity.getSupplyOrderId();
                        // Boxing the id makes remove use the Object overload and drop the first
                        // equal id, whereas an int argument would remove by index instead.
                        Integer in = new Integer(i);
                        supplyOrderIds.remove(in);

                        payMoney = MathUtil.sub(payMoney,
                                MathUtil.parseDouble(unPaidOrdersEntity.getGoodsAmount()));
                    }
                }

                if (payNum != 0) {
                    clickable = false;
                }
                if (payNum == 0) {
                    imageAll.setBackgroundResource(R.drawable.appointment_fault_label_unchecked);
                }
                // These checks keep the select-all icon and isSelectAll in step with the count.
                // For example, with 4 orders the fourth pick sets both to selected, and the next
                // deselect, at payNum 3, clears both.
                if (payNum == unPaidOrders.size()) {
                    imageAll.setBackgroundResource(R.drawable.appointment_fault_label_checked);
                    isSelectAll = true;
                }
                if (payNum < unPaidOrders.size()) {
                    imageAll.setBackgroundResource(R.drawable.appointment_fault_label_unchecked);
                    isSelectAll = false;
                }
                if (payNum > 0) {
                    btSubmit.setText(clickable ? "去缴款" : "去缴款（" + payNum + "）");
                } else {
                    btSubmit.setText("去缴款");
                }
                // The total is reprinted in red after every tap, formatted by TWO_PRICE_COUNT.
                tvSumMoney.setText(Html.fromHtml("<font color=\"#d81300\">" + VendorShopApplication.TWO_PRICE_COUNT.format(payMoney) + "</font>"));
            }
        });

    }

    private void requestData() {
        // Every load, including a retry and the reload after event 18, starts by showing the
        // loading view.
        showLoading("");
        Observable<String> unpaidOrder = RequestManager.getInstance().getVendorShopService().getUnpaidOrder(new RequestParams().create());

        RequestManager.getInstance().post(unpaidOrder, "", new RequestListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void requestSuccess(String url, String result, String msg) {
                hideError();
                hideLoading();
                UnpaidOrderListEntity entity = JsonUtils.object(result, UnpaidOrderListEntity.class);
                // show is true only when entity.orderNum is positive, and together with the unpaid
                // list it decides which tips lines appear.
                boolean show = false;
                if (entity.orderNum > 0) {
                    show = true;
                } else {
                    show = false;
                }
                // When CheckUtil.checkNull reports on the unpaid list, the list area and submit
                // bar are hidden. Otherwise both are shown and the empty-state text is hidden.
                if (CheckUtil.checkNull(entity.unPaidOrders)) {
                    rLoding.setVisibility(View.GONE);
                    rlSubmit.setVisibility(View.GONE);
                } else {
                    rLoding.setVisibility(View.VISIBLE);
                    tvEntity.setVisibility(View.GONE);
                    rlSubmit.setVisibility(View.VISIBLE);
                }
                // The empty-state text appears only when there are no unpaid orders and orderNum
                // is not positive.
                if (CheckUtil.checkNull(entity.unPaidOrders) && !show) {
                    tvEntity.setVisibility(View.VISIBLE);
                } else {
                    tvEntity.setVisibility(View.GONE);
                }
                showView(entity, show);
            }

            @Override
            public void requestFail(String url, String result, int code, String msg) {
                hideError();
                hideLoading();
                // A click on the error view reruns requestData, so a failed load can be retried
                // any number of times.
                showError("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData();
                    }
                });
            }
        });
    }

    public void showView(UnpaidOrderListEntity entity, boolean show) {
        // With no unpaid orders but a positive orderNum, the history line and its look link show
        // orderNum and orderAmount. tvTips below shows the same figures followed by " >>" whenever
        // orderNum is positive.
        if (CheckUtil.checkNull(entity.unPaidOrders) && show) {
            tvHistoryTips.setVisibility(View.VISIBLE);
            tvLook.setVisibility(View.VISIBLE);
            tvHistoryTips.setText("待支付缴款单：" + entity.orderNum + "单，合计￥" + entity.orderAmount + "元");
        } else {
            tvHistoryTips.setVisibility(View.GONE);
            tvLook.setVisibility(View.GONE);
        }

        if (show) {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText("待支付缴款单：" + entity.orderNum + "单，合计￥" + entity.orderAmount + "元" + " >>");
        } else {
            tvTips.setVisibility(View.GONE);
        }
        // The select-all icon gets its listener only here, after data has arrived, so tapping it
        // before the first successful load does nothing.
        imageAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAll();
            }
        });
        // payNum is not reset in this method, so the label shows whatever count remains from
        // before the reload; event 18 clears it to zero before reloading.
        if (payNum > 0) {
            btSubmit.setText("去缴款（" + payNum + "）");
        } else {
            btSubmit.setText("去缴款");
        }
        tvMoney.setText(entity.paidAmount);
        tvSumMoney.setText(Html.fromHtml("<font color=\"#d81300\">" + "0.00" + "</font>"));
        addData(entity.unPaidOrders);
    }

    private void selectAll() {
        if (adapter != null) {
            if (!isSelectAll) {
                // Clearing first stops single picks from being counted twice. For example, with 2
                // of 5 orders picked, select-all gives payNum 5 and the sum of all 5 amounts, not
                // 7.
                cancelAll();
                for (int i = 0, j = adapter.getMyLiveList().size(); i < j; i++) {
                    adapter.getMyLiveList().get(i).setCheck(true);
                }
                payNum = adapter.getMyLiveList().size();
                imageAll.setBackgroundResource(R.drawable.appointment_fault_label_checked);
                isSelectAll = true;
                // Ids are added in list order, so after a select-all the submitted string follows
                // the adapter's order rather than the tap order.
                for (int i = 0; i < adapter.getMyLiveList().size(); i++) {
                    payMoney = MathUtil.sum(payMoney,
                            MathUtil.parseDouble(adapter.getMyLiveList().get(i).getGoodsAmount()));

                    supplyOrderIds.add(adapter.getMyLiveList().get(i).getSupplyOrderId());
                }
            } else {
                cancelAll();
                for (int i = 0, j = adapter.getMyLiveList().size(); i < j; i++) {
                    adapter.getMyLiveList().get(i).setCheck(false);
                }
                imageAll.setBackgroundResource(R.drawable.appointment_fault_label_unchecked);
                isSelectAll = false;
            }
            // The rows changed here were not tapped, so the item callback never set their
            // backgrounds; the whole list is redrawn instead.
            adapter.notifyDataSetChanged();
            if (payNum > 0) {
                btSubmit.setText("去缴款（" + payNum + "）");
            } else {
                btSubmit.setText("去缴款");
            }
            tvSumMoney.setText(Html.fromHtml("<font color=\"#d81300\">" + VendorShopApplication.TWO_PRICE_COUNT.format(payMoney) + "</font>"));
        }
    }

    /**
     * 清空已选订单的数量、金额和单号
     */
    public void cancelAll() {
        payNum = 0;
        payMoney = 0.0;
        supplyOrderIds.clear();
    }

    private String gettSupplyOrderIds() {
        // Joins the ids with commas, then deletes the last character, which is the trailing comma.
        // For example, ids 12 and 7 give "12,7,", which becomes "12,7".
        StringBuilder sb = new StringBuilder();
        for (Integer supplyOrderId : supplyOrderIds) {
            sb.append(supplyOrderId);
            sb.append(",");
        }

        int length = sb.length();
        sb.delete(length - 1, length);
        return sb.toString();
    }

    private void showRightView() {
        tvRight.setText("历史缴款单");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(HistoryPayListActivity.class);
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {
        int eventCode = eventCenter.getEventCode();
        switch (eventCode) {
            // Code 18 drops the whole selection, resets the select-all icon and reloads the
            // orders, while code 19 only closes the screen.
            case 18:
                isSelectAll = false;
                cancelAll();
                imageAll.setBackgroundResource(R.drawable.appointment_fault_label_unchecked);
                requestData();
                break;
            case 19:
                finish();
                break;
            default:
                break;
        }

    }
}
