/*
 * Shows one service order, keyed by workOrderNo, and lets the vendor cancel it or raise its price.
 * getOrderDetail is called on each onResume, on a new intent, when the grab-order countdown ends,
 * and on retry after a failure. Its success renders the status, contact and address
 * (setDetailData), then the fee rows (setServiceItemDtoListData), then fetches the operation
 * history; on this path the loading view is hidden only when the history request returns.
 * setDetailData also requests a countdown for accepted grab orders and rebuilds the bottom
 * buttons. The add-price button posts a new price and re-renders from the detail it gets back.
 * bean, payableMoney and workOrderNo are shared across these callbacks, so the add-price path
 * needs a detail response to have arrived first.
 */
package com.pridezo.vendorShop.orders.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.network.rxrequest.RequestManager;
import com.pridezo.vendorShop.common.network.rxrequest.RequestParams;
import com.pridezo.vendorShop.common.utils.CheckUtil;
import com.pridezo.vendorShop.common.utils.CustomProgress;
import com.pridezo.vendorShop.common.utils.EcejDialog;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.common.utils.MathUtil;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.common.widgets.CountdownView;
import com.pridezo.vendorShop.common.widgets.DescribeTextView;
import com.pridezo.vendorShop.common.widgets.ListViewForScrollView;
import com.pridezo.vendorShop.constants.VendorShopHttpConstants;
import com.pridezo.vendorShop.customerorder.api.CustomerOrderApi;
import com.pridezo.vendorShop.orders.view.adapter.OrderAppointmentAdapter;
import com.pridezo.vendorShop.orders.view.adapter.OrderOperHistoryAdapter;
import com.pridezo.vendorShop.orders.view.vo.OrderDetailBean;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity {

    private static final String DEFAULT_TIPS = "若倒计时结束时还无人接单，系统会自动为您关闭订单";
    /**
     * Fallback countdown value, 2 × 60 × 60 = 7200. It is passed to setTimeCountDown when the
     * countdown request fails.
     */
    private static final int DEFAULT_TIME = 2 * 60 * 60;
    @Bind(R.id.tvOrderStateDesc)
    TextView tvOrderStateDesc;
    @Bind(R.id.tvOrderDetailState)
    TextView tvOrderDetailState;
    @Bind(R.id.tvOrderDetailName)
    TextView tvOrderDetailName;
    @Bind(R.id.tvOrderDetailPhone)
    TextView tvOrderDetailPhone;
    @Bind(R.id.tvOrderDetailAddress)
    TextView tvOrderDetailAddress;
    @Bind(R.id.tvOrderDetailRemarks)
    TextView tvOrderDetailRemarks;
    @Bind(R.id.tvOrderAppointTime)
    TextView tvOrderAppointTime;
    @Bind(R.id.tvOrderTime)
    TextView tvOrderTime;
    @Bind(R.id.tvOrderCompletionTime)
    TextView tvOrderCompletionTime;
    @Bind(R.id.listOperationHistory)
    ListViewForScrollView listOperationHistory;
    @Bind(R.id.listOperationTime)
    ListViewForScrollView listOperationTime;
    @Bind(R.id.llOperationHistory)
    LinearLayout llOperationHistory;
    @Bind(R.id.tvWorkOrderNo)
    TextView tvWorkOrderNo;
    @Bind(R.id.rlAllMoney)
    RelativeLayout rlAllMoney;
    //维修费
    @Bind(R.id.tvServiceFee)
    TextView tvServiceFee;
    @Bind(R.id.slOrderDetail)
    ScrollView slOrderDetail;
    @Bind(R.id.llDoneTime)
    LinearLayout llDoneTime;
    //场景图片
    @Bind(R.id.rlScenePicture)
    RelativeLayout rlScenePicture;
    @Bind(R.id.tvCountDown)
    CountdownView tvCountDown;
    @Bind(R.id.llCountDown)
    LinearLayout llCountDown;
    @Bind(R.id.llOrderState)
    LinearLayout llOrderState;
    @Bind(R.id.tvEhomeMoney)
    TextView tvEhomeMoney;
    @Bind(R.id.llEhomeMoney)
    LinearLayout llEhomeMoney;
    @Bind(R.id.tvEhomeMoneyTip)
    TextView tvEhomeMoneyTip;
    @Bind(R.id.tvEhomeName)
    TextView tvEhomeName;
    @Bind(R.id.tvSecondAtBottom)
    TextView tvSecondAtBottom;
    @Bind(R.id.tvThirdAtBottom)
    TextView tvThirdAtBottom;
    @Bind(R.id.llButtonsLayout)
    LinearLayout llButtonsLayout;
    @Bind(R.id.ivWhat)
    ImageView ivWhat;
    @Bind(R.id.dtvEhomeMoney)
    DescribeTextView dtvEhomeMoney;
    /**
     * Holds the last parsed detail response. It stays null until the first detail or add-price
     * success, and each success replaces it wholesale. addPriceNet reads it without a null check;
     * the add-price button is wired only from setDetailData, and only after a non-null bean.
     */
    private OrderDetailBean bean;
    /**
     * Order key for every request on this screen. It is set from the launching extras and replaced
     * in onNewIntent.
     */
    String workOrderNo;
    /**
     * Payable amount kept as the string the server sent. It is set in setServiceItemDtoListData
     * only when the service-item list passes the check there, and it seeds the add-price dialog.
     */
    String payableMoney;
    private String TAG = "OrderDetailActivity";
    /**
     * Read once from Sphelper when the activity object is constructed, not per request, so a later
     * change to the stored businessId is not seen here. It is sent as threepartyMerchanId in the
     * detail request and as operId when adding a price.
     */
    String operatorTypeListStr = Sphelper.getInstance().getString("businessId");
    /**
     * Also read once at construction, under the key spelled bussinessName. It is sent as operUser
     * when adding a price.
     */
    String operatorTypeName = Sphelper.getInstance().getString("bussinessName");
    /**
     * Both adapters are created once in initViewsAndEvents and then refilled, not recreated, on
     * every render.
     */
    OrderOperHistoryAdapter adapter;
    OrderAppointmentAdapter appointmentAdapter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        workOrderNo = extras.getString("workOrderNo");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_management_detail;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        // The base class receives the scroll view as its loading target. The detail success
        // callback sets it back to VISIBLE.
        return slOrderDetail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The buttons stay hidden until fresh detail arrives, because only setDetailData decides
        // whether they show. This keeps actions from the previous render from being tapped while
        // the screen reloads, for example after returning from the cancel screen.
        llButtonsLayout.setVisibility(View.GONE);
        // Refetches every time the screen returns to the foreground, so changes made on the cancel
        // or scene-picture screens show when the user comes back.
        getOrderDetail();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent must carry extras, because getExtras() is dereferenced directly. The
        // order key is replaced before the fetch so the request uses the new order.
        workOrderNo = intent.getExtras().getString("workOrderNo");
        getOrderDetail();
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString(R.string.act_order_management_detail_txt);
        // Divider height is given in pixels and applies only to the history list; the appointment
        // list keeps its layout default.
        listOperationHistory.setDividerHeight(2);
        // Clicks on both views go to this activity's onClick. Only rlScenePicture has a case
        // there, so ivWhat is handled only by super.onClick.
        rlScenePicture.setOnClickListener(this);
        ivWhat.setOnClickListener(this);
        adapter = new OrderOperHistoryAdapter(mContext);
        appointmentAdapter = new OrderAppointmentAdapter(mContext);

        // Starts the detail view scrolled to the top.
        slOrderDetail.smoothScrollTo(0,0);

        // When the countdown ends, the order is refetched. If it is still an accepted grab order,
        // setDetailData requests a new countdown; otherwise the status row replaces the timer.
        tvCountDown.setTimeIsOverListener(new CountdownView.TimeIsOverListener() {
            @Override
            public void timeIsOver() {
                getOrderDetail();
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Starts the detail → history chain. It sends the order number, the merchant id read at
     * construction, and bsFlag from Sphelper as a decimal string; for example, a stored 1 is sent
     * as "1".
     */
    private void getOrderDetail() {
        showLoading("");
        RequestParams rsParams = new RequestParams();
        rsParams.put("workOrderNo", workOrderNo);
        rsParams.put("threepartyMerchanId", operatorTypeListStr);
        rsParams.put("bsFlag", String.valueOf(Sphelper.getInstance().getInt("bsFlag")));
        Observable<String> loginObservable = RequestManager.getInstance().getEcejService().getValetOrdersListDetail(rsParams.create());
        RequestManager.getInstance().post(loginObservable, VendorShopHttpConstants.Paths.EHOME_ORDER_LIST_DETAIL, new RequestListener() {


            @Override
            public void requestSuccess(String url, String json, String msg) {
                // The detail view is revealed before rendering, but the loading indicator stays up
                // until getOrderOperHistList returns.
                slOrderDetail.setVisibility(View.VISIBLE);
                // setDetailData and setServiceItemDtoListData both return early on a null bean. A
                // null parse result therefore leaves the previous render in place, while the
                // history request still runs.
                bean = JsonUtils.object(json, OrderDetailBean.class);
                setDetailData(bean);
                setServiceItemDtoListData(bean);
                getOrderOperHistList();
            }

            @Override
            public void requestFail(String url, String json, int typeCode, String msg) {
                // On failure the buttons stay hidden and an error view offers a retry. The retry
                // listener reruns the whole fetch, starting with showLoading.
                showToast(msg);
                hideLoading();
                llButtonsLayout.setVisibility(View.GONE);
                showError("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading("");
                        getOrderDetail();
                    }
                });
            }

        });
    }

    /**
     * 获取订单操作历史
     */
    private void getOrderOperHistList() {
        // Only the order number is sent. The body is parsed with a TypeToken so Gson builds
        // OrderOperHistDtoListBean elements rather than generic maps.
        RequestParams rsParams = new RequestParams();
        rsParams.put("workOrderNo", workOrderNo);
        Observable<String> loginObservable = RequestManager.getInstance().getEcejService().getOrderOperHistList(rsParams.create());
        RequestManager.getInstance().post(loginObservable, VendorShopHttpConstants.Paths.EHOME_ORDER_HISTORY_LIST, new RequestListener() {
            @Override
            public void requestSuccess(String url, String json, String msg) {
                // Both callbacks end both indicators: the base loading view started in
                // getOrderDetail, and the CustomProgress dialog that the countdown request may
                // have opened.
                hideLoading();
                CustomProgress.closeprogress();
                List<OrderDetailBean.OrderOperHistDtoListBean> orderOperHistDtoList = JsonUtils.object(json, new TypeToken<List<OrderDetailBean.OrderOperHistDtoListBean>>() {
                }.getType());
                // A non-empty list shows the history block. An empty or null list hides it, and so
                // does a failed request below.
                if (!CheckUtil.checkNull(orderOperHistDtoList)) {
                    llOperationHistory.setVisibility(View.VISIBLE);
                    setOperHistDtoListData(orderOperHistDtoList);
                } else {
                    llOperationHistory.setVisibility(View.GONE);
                }
            }

            @Override
            public void requestFail(String url, String json, int typeCode, String msg) {
                showToast(msg);
                hideLoading();
                CustomProgress.closeprogress();
                llOperationHistory.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Opens the scene pictures for this order. setDetailData shows this block only for
            // statuses 6 and 7.
            case R.id.rlScenePicture:
                Bundle b = new Bundle();
                b.putString("workOrderNo", workOrderNo);
                readyGo(ScenePicturesActivity.class, b);
                break;
            default:
                break;
        }
    }

    /**
     * The list is cleared before adding, so a refresh replaces the rows instead of appending to
     * them. setAdapter is called again on each refresh.
     */
    private void setOperHistDtoListData(List<OrderDetailBean.OrderOperHistDtoListBean> orderOperHistDtoList) {
        adapter.clearList();
        adapter.addListBottom(orderOperHistDtoList);
        listOperationHistory.setAdapter(adapter);
    }

    private void setAppointmentAdapterData(OrderDetailBean bean) {
        List<OrderDetailBean.SvcOrderServiceItemDtoListBean> list = bean.getSvcOrderServiceItemDtoList();
        appointmentAdapter.clearList();
        // Uses the same clear-then-add refresh as the history list. The adapter is also given the
        // work-order status taken from the same bean as the rows.
        appointmentAdapter.setOrderState(bean.getWorkOrderStatus());
        appointmentAdapter.addListBottom(list);
        listOperationTime.setAdapter(appointmentAdapter);
    }

    /**
     * Fills the service-item list and the fee rows. It returns early when the bean is null or
     * CheckUtil.checkNull flags the service-item list. In that case payableMoney and every fee row
     * keep the values and visibility from the layout or the previous render.
     */
    private void setServiceItemDtoListData(OrderDetailBean bean) {
        if (bean == null) {
            return;
        }

        List<OrderDetailBean.SvcOrderServiceItemDtoListBean> list = bean.getSvcOrderServiceItemDtoList();
        if (CheckUtil.checkNull(list))
            return;
        setAppointmentAdapterData(bean);

        payableMoney = bean.getPayableMoney();

        // isShowServiceMoney is true only for statuses 8 and 150. Each fee row below is hidden
        // when it is true.
        boolean isShowServiceMoney = false;
        //已取消或已关闭时不显示维修费
        isShowServiceMoney = bean.getWorkOrderStatus() == 8 || bean.getWorkOrderStatus() == 150 ? true : false;


        // Example: payableMoney "30" with status 6 shows the total row as "¥30". The same amount
        // with status 8, or "0" with any status, hides the row. The text is set even when the row
        // is hidden.
        boolean isShow = MathUtil.parseDouble(payableMoney) > 0 ? true : false;
        rlAllMoney.setVisibility(isShow && !isShowServiceMoney ? View.VISIBLE : View.GONE);
        tvServiceFee.setText("¥" + payableMoney);

        // The door-to-door fee row is hidden when its money type is 0 or the status is 8 or 150.
        // When it is shown, a cost-bearer value of 1 shows the fixed user-bears label; any other
        // value shows the final door-to-door amount prefixed with ¥.
        dtvEhomeMoney.setVisibility(bean.getDoorToDoorServiceMoneyType() == 0||isShowServiceMoney ? View.GONE : View.VISIBLE);

        dtvEhomeMoney.setRightText(bean.getDoorToDoorBearTheCost() == 1 ? "用户承担" : "¥" + bean.getDoorToDoorServiceFinalMoney());

        // The tip shows only when the server sent a non-empty description and the status is
        // neither 8 nor 150.
        tvEhomeMoneyTip.setVisibility(TextUtils.isEmpty(bean.getServiceFeeDesc())||isShowServiceMoney ? View.GONE : View.VISIBLE);
        tvEhomeMoneyTip.setText(bean.getServiceFeeDesc());

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so its finish callback cannot call getOrderDetail on a destroyed screen.
        // The null check covers the case where the view binder's unbind has already cleared the
        // field.
        if (tvCountDown != null) {
            tvCountDown.cancel();
        }
    }


    /**
     * Renders the status, contact, address, dates, deduction and bottom buttons from one bean. A
     * null bean changes nothing.
     */
    private void setDetailData(OrderDetailBean bean) {
        if (bean == null) {
            return;
        }
        setCountDownTime(bean);//倒计时

        // The bottom buttons appear only for statuses 1, 2 and 3, as decided by getIsNoDone.
        llButtonsLayout.setVisibility(getIsNoDone(bean.getWorkOrderStatus()) ? View.VISIBLE : View.GONE);
        llDoneTime.setVisibility(View.GONE);
        // A status with no case leaves tvOrderDetailState showing its previous text. Only status 1
        // writes tvOrderStateDesc, so that view keeps its old text for every other status.
        switch (bean.getWorkOrderStatus()) {
            case 150:
                tvOrderDetailState.setText("已关闭");
                break;
            case 1:
                tvOrderStateDesc.setText("已受理");
                tvOrderDetailState.setText("已受理");
                break;
            case 2:
                tvOrderDetailState.setText("已接单");
                break;
            case 3:
                tvOrderDetailState.setText("已出发");
                break;
            case 4:
                tvOrderDetailState.setText("服务中");
                break;
            case 5:
                tvOrderDetailState.setText("待支付");
                break;
            case 102:
                tvOrderDetailState.setText("待付款第一次支付");
                break;
            case 6:
                tvOrderDetailState.setText("已完成");
                // llDoneTime is made visible here. It is hidden before the switch for every render,
                // so other statuses do not show it.
                llDoneTime.setVisibility(View.VISIBLE);
                tvOrderCompletionTime.setText(bean.getPayEndTimeStr());//支付时间
                break;
            case 7:
                tvOrderDetailState.setText("已完成");
                // Status 7 renders exactly like case 6.
                llDoneTime.setVisibility(View.VISIBLE);
                tvOrderCompletionTime.setText(bean.getPayEndTimeStr());
                break;
            case 8:
                tvOrderDetailState.setText("已取消");
                break;
            case 101:
                tvOrderDetailState.setText("已下单");
                break;
        }
        tvWorkOrderNo.setText("订单编号：" + bean.getWorkOrderNo());
        tvOrderDetailName.setText(bean.getContactsName());
        tvOrderDetailPhone.setText(bean.getContactsMobile());
        // Address parts are joined with no separator, in the order province, city, community,
        // district, detail, and empty parts are skipped. For example, "A", "B", "", "C", "D" gives
        // "ABCD".
        StringBuffer stringBuffer = new StringBuffer("");
        if (!TextUtils.isEmpty(bean.getProvince())) {
            stringBuffer.append(bean.getProvince());
        }
        if (!TextUtils.isEmpty(bean.getCity())) {
            stringBuffer.append(bean.getCity());
        }
        if (!TextUtils.isEmpty(bean.getCommunity())) {
            stringBuffer.append(bean.getCommunity());
        }
        if (!TextUtils.isEmpty(bean.getDistrict())) {
            stringBuffer.append(bean.getDistrict());
        }
        if (!TextUtils.isEmpty(bean.getDetailAddress())) {
            stringBuffer.append(bean.getDetailAddress());
        }

        tvOrderDetailAddress.setText(stringBuffer.toString());
        tvOrderAppointTime.setText(bean.getBookEndTimeStr());
        tvOrderTime.setText(bean.getCreateTimeStr());//下单时间
        // Empty or missing remarks show the fixed placeholder 无 instead of a blank line.
        tvOrderDetailRemarks.setText(TextUtils.isEmpty(bean.getRemark()) ? "无" : bean.getRemark());
        // The deduction row shows only when hasDeduct is 1, and then tvEhomeMoney holds the debit
        // amount. For any other value it is filled with the final door-to-door amount, but the row
        // stays hidden.
        llEhomeMoney.setVisibility(1 == bean.getHasDeduct() ? View.VISIBLE : View.GONE);
        tvEhomeMoney.setText((1 == bean.getHasDeduct()) ? bean.getDebitAmount() : bean.getDoorToDoorServiceFinalMoney());

        // Scene pictures are offered only for statuses 6 and 7, the same two cases that show the
        // completion time in the switch.
        rlScenePicture.setVisibility(6 == bean.getWorkOrderStatus() || 7 == bean.getWorkOrderStatus() ? View.VISIBLE : View.GONE);

        // Only the exact string "YES" gives two buttons: cancel, plus add-price styled red.
        // Anything else, including null, gives a single gray cancel button. Calling equals on the
        // literal keeps a null value from being dereferenced.
        if ("YES".equals(bean.getHasAdjustment())) {
            setTwoButtonShow(true);
        } else {
            setOneButtonShow(false);
        }

    }


    /**
     * 倒计时
     */
    private void setCountDownTime(OrderDetailBean bean) {
        if (bean != null) {
            // While the timer runs it replaces the status row. The progress dialog opened next is
            // closed by either countdown callback, or by the history callbacks, whichever runs
            // first.
            if (bean.getWorkOrderStatus() == 1 && bean.getOrderDispatchingMode() == 2) {
                //受理中的抢单订单(workOrderStatus = 1 && orderDispatchingMode = 2),则调获取倒计时时间接口获取倒计时时间,并开始倒计时,结束后刷新订单状态
                CustomProgress.openprogress(OrderDetailActivity.this,null);
                llCountDown.setVisibility(View.VISIBLE);
                llOrderState.setVisibility(View.GONE);
                RequestParams rsParams = new RequestParams();
                rsParams.put("workOrderId", String.valueOf(bean.getOrderId()));
                rsParams.put("cityId", String.valueOf(bean.getCityId()));
                rsParams.put("requestSource", String.valueOf(bean.getOrderSource()));//订单来源
                Observable<String> loginObservable = RequestManager.getInstance().getEcejService().getCountDown(rsParams.create());
                RequestManager.getInstance().post(loginObservable, VendorShopHttpConstants.Paths.EHOME_ORDER_COUNT_DOWN, new RequestListener() {
                    @Override
                    public void requestSuccess(String url, String json, String msg) {
                        CustomProgress.closeprogress();
                        try {
                            JSONObject obj = new JSONObject(json);
                            // optInt yields 0 when expirationTimeInterval is absent or not a
                            // number, so in that case the timer is started with 0. A body that is
                            // not a JSON object is only logged, and the timer is left unset.
                            int times = obj.optInt("expirationTimeInterval");
                            tvCountDown.setTimeCountDown(times);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void requestFail(String url, String json, int typeCode, String msg) {
                        // A failed request still starts the timer, using DEFAULT_TIME (7200).
                        tvCountDown.setTimeCountDown(DEFAULT_TIME);
                        CustomProgress.closeprogress();
                    }
                });

            } else {
                //其他订单不获取倒计时时间,显示订单状态不显示倒计时
                llOrderState.setVisibility(View.VISIBLE);
                llCountDown.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True only for statuses 1, 2 and 3. These are the only states in which setDetailData shows
     * the bottom action buttons.
     */
    private boolean getIsNoDone(int workOrderStatus) {
        return (workOrderStatus == 1 || workOrderStatus == 2 || workOrderStatus == 3) ? true : false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }


    /**
     * 加价
     */
    private void setAddPrice(View view) {

        // setOnClickListener replaces any listener set on an earlier render, so the view keeps a
        // single handler. The dialog is seeded with payableMoney from the last render. Only the
        // right button submits, passing the entered text unchanged to addPriceNet.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EcejDialog.dialogAddPrice(OrderDetailActivity.this, "加价", payableMoney, new EcejDialog.Dialog2EditListener() {
                    @Override
                    public void leftOnclick() {

                    }

                    @Override
                    public void rightOnclick(String edtStr) {
                        addPriceNet(edtStr);
                    }

                    @Override
                    public void dismiss() {

                    }
                });
            }
        });
    }

    //加价
    private void addPriceNet(String edtStr) {
        // The entered text is sent as increasePrice exactly as typed. operId and operUser carry
        // the values read from Sphelper at construction.
        CustomProgress.openprogress(OrderDetailActivity.this, "");
        RequestParams params = new RequestParams();
        params.put("workOrderNo", workOrderNo);
        params.put("operateSource", String.valueOf(bean.getOrderSource()));
        params.put("increasePrice",edtStr);
        params.put("operId", operatorTypeListStr);
        params.put("operUser", operatorTypeName);
        params.put("hasDetailFlag", "YES");
        params.put("bsFlag", String.valueOf(Sphelper.getInstance().getInt("bsFlag")));
        CustomerOrderApi.addPrice(TAG, params, new RequestListener() {
            @Override
            public void requestSuccess(String url, String json, String msg) {
                CustomProgress.closeprogress();
                // A success body is parsed as a full order detail and re-rendered in the same
                // three steps as the getOrderDetail success. The new price and buttons therefore
                // appear without a separate detail fetch.
                bean = JsonUtils.object(json, OrderDetailBean.class);
                setDetailData(bean);
                setServiceItemDtoListData(bean);
                getOrderOperHistList();
            }

            @Override
            public void requestFail(String url, String json, int typeCode, String msg) {
                // On failure the current render is left unchanged and only the message is shown.
                CustomProgress.closeprogress();
                showToast(msg);
            }
        });

    }

    /**
     * 取消订单
     */
    private void cancelOrder(View view) {
        // Opens the cancel-reason screen for this order. When the user comes back, onResume
        // reloads the detail, which then shows any cancellation.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("workOrderNo", workOrderNo);
                readyGo(CancelOrAmendReasonActivity.class, bundle);
            }
        });
    }

    private void setOneButtonShow(boolean isRed) {
        // INVISIBLE, not GONE, keeps the second slot's space, so the single button stays in the
        // third position.
        tvSecondAtBottom.setVisibility(View.INVISIBLE);
        tvThirdAtBottom.setVisibility(View.VISIBLE);
        tvThirdAtBottom.setText("取消订单");
        // In this mode the third button cancels; any add-price listener it had from a two-button
        // render is replaced.
        cancelOrder(tvThirdAtBottom);
        tvThirdAtBottom.setTextColor(mContext.getResources().getColor(isRed ? R.color.red1 : R.color.gray2));
        tvThirdAtBottom.setBackgroundResource(isRed ? R.drawable.shape_stroke_red2 : R.drawable.shape_gray_e5e5e5);
    }

    private void setTwoButtonShow(boolean isRed) {
        tvSecondAtBottom.setVisibility(View.VISIBLE);
        tvThirdAtBottom.setVisibility(View.VISIBLE);
        tvSecondAtBottom.setText("取消订单");
        tvThirdAtBottom.setText("加价");
        // In this mode the second button cancels and the third raises the price. The color and
        // background are applied only to the third button.
        cancelOrder(tvSecondAtBottom);
        setAddPrice(tvThirdAtBottom);
        tvThirdAtBottom.setTextColor(mContext.getResources().getColor(isRed ? R.color.red1 : R.color.gray2));
        tvThirdAtBottom.setBackgroundResource(isRed ? R.drawable.shape_stroke_red2 : R.drawable.shape_gray_e5e5e5);
    }
}
