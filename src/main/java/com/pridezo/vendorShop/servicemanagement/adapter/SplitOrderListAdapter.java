/*
 * Drives the list of split service orders shown by MultiReservationsActivity: each card shows
 * service rows with prices, a total, an appointment slot and a go-to-order button. createView
 * resets a card to its pre-booking layout and rebuilds the rows in addView. A partial refresh with
 * a payload recomputes the total and switches the card to its busy, bookable or booked look from
 * the item's clickable value. Appointment times and order GUIDs are kept in maps keyed by adapter
 * position and passed back to the activity when a slot is checked or an order placed. Typed prices
 * go straight into each ServiceClassQuantityDto; when the keyboard hides, onKeyBoardHidden flags
 * prices below the market guide price and refreshes the edited card, so the order button then asks
 * for confirmation.
 */
package com.pridezo.vendorShop.servicemanagement.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.VendorShopApplication;
import com.pridezo.vendorShop.base.BaseRecyclerViewAdapter;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.utils.CustomProgress;
import com.pridezo.vendorShop.common.utils.DisposableManager;
import com.pridezo.vendorShop.common.utils.EcejDialog;
import com.pridezo.vendorShop.common.utils.IkeyBoardCallback;
import com.pridezo.vendorShop.common.utils.MathUtil;
import com.pridezo.vendorShop.common.utils.TLog;
import com.pridezo.vendorShop.common.widgets.DescribeTextView;
import com.pridezo.vendorShop.servicemanagement.api.EServiceManagementApi;
import com.pridezo.vendorShop.servicemanagement.bean.DispatchSplitServiceClassResultOutPo;
import com.pridezo.vendorShop.servicemanagement.bean.ServiceClassQuantityDto;
import com.pridezo.vendorShop.servicemanagement.ui.MultiReservationsActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SplitOrderListAdapter extends BaseRecyclerViewAdapter implements IkeyBoardCallback {
    /**
     * Set by casting the constructor's context, so the adapter must be created with a
     * MultiReservationsActivity or construction throws ClassCastException.
     */
    final MultiReservationsActivity activity;
    /**
     * Last GUID fetched by getGuid. The click listener in createView reads guidMap instead,
     * through a local variable of the same name.
     */
    String guid;
    /**
     * Order GUID per adapter position, filled only after a successful getGuid. Keys are positions,
     * not items, so an entry stays with its slot if the list changes.
     */
    Map<Integer, String> guidMap;
    /**
     * Chosen appointment time per adapter position, written by setAppointTime. It is read when the
     * time is shown, when a slot is checked and when an order is placed; a missing key gives null.
     */
    Map<Integer, String> timeMap;
    private Context context;
    /**
     * Scratch total shared by all setmTotalMoney calls and reset to zero at the start of each one.
     */
    private double mTotalMoney;

    /**
     * Only stores the new clickable state (0 busy, 1 bookable, 2 booked) on the item. The card
     * shows it only after the caller triggers a rebind.
     */
    public void setOrderState(int orderState, int position) {
        getItem(position).setClickable(orderState);
    }

    public void setAppointTime(int timePosition, String appointTime) {
        timeMap.put(timePosition, appointTime);
    }

    /**
     * Fields are package-private so the generated binder can assign them; the constructor fills
     * them at once.
     */
    static class MyViewHolder extends BaseViewHolder {
        @Bind(R.id.reAppointTimeBefore)
        RelativeLayout reAppointTimeBefore;
        @Bind(R.id.tvChooseAppointTime)
        TextView tvChooseAppointTime;/*点击选择时间*/
        @Bind(R.id.tvDoorServiceTip)
        TextView tvDoorServiceTip;/*上门服务费*/
        @Bind(R.id.llContainerView)
        LinearLayout llContainerView;
        @Bind(R.id.tvTotalMoney)
        TextView tvTotalMoney;/*价格*/
        @Bind(R.id.tvTotalTxt)
        TextView tvTotalTxt;
        @Bind(R.id.btnGoToOrder)
        Button btnGoToOrder;
        @Bind(R.id.reIsNeedDoorServiceMoney)
        RelativeLayout reIsNeedDoorServiceMoney;/*上门费*/
        @Bind(R.id.tvDoorFee)
        TextView tvDoorFee;
        @Bind(R.id.viewSplitLine)
        View viewLine;

        /*=============================预约成功后展示的View start=============================*/
        @Bind(R.id.llLookMore)
        LinearLayout llLookMore;
        @Bind(R.id.llOrderSuccess)
        LinearLayout llOrderSuccess;
        @Bind(R.id.tvAppointmentTime)
        TextView tvAppointmentTime;
        @Bind(R.id.tvLookMore)
        TextView tvLookMore;
        /*=============================预约成功后展示的View end=============================*/

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Position of the card whose price field last gained focus; onKeyBoardHidden refreshes this
     * card.
     */
    private int currentPosition;
    private int layoutId;

    public SplitOrderListAdapter(Context mContext, int layoutId) {
        super(mContext, layoutId);
        this.context = mContext;
        this.layoutId = layoutId;
        activity = (MultiReservationsActivity) mContext;
        guidMap = new HashMap<>();
        timeMap = new HashMap<>();
        // Collects the Rx subscriptions that addhandlEvent makes for every price field.
        manager = new DisposableManager(mContext.getPackageName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void createView(int position, BaseRecyclerViewAdapter.BaseViewHolder viewHolder) {
        // A new holder is wrapped around the item view on every bind, so ButterKnife looks the
        // views up again each time.
        final MyViewHolder holder = new MyViewHolder(viewHolder.itemView);
        final DispatchSplitServiceClassResultOutPo splitOrderBean = getItem(position);
        /**
         * 合计
         */
        if (MathUtil.parseDouble(splitOrderBean.getPayFee()) > 0) {
            setmTotalMoney(holder.tvTotalMoney, splitOrderBean);
            holder.tvTotalMoney.setVisibility(View.VISIBLE);
            holder.tvTotalTxt.setVisibility(View.VISIBLE);
        } else {
            holder.tvTotalMoney.setVisibility(View.GONE);
            holder.tvTotalTxt.setVisibility(View.GONE);
        }
        // Resets every view that the booked case (clickable 2) of the partial refresh changes, so
        // a recycled view starts from the pre-booking layout.
        holder.reIsNeedDoorServiceMoney.setVisibility(View.GONE);
        holder.reAppointTimeBefore.setVisibility(View.VISIBLE);
        holder.llOrderSuccess.setVisibility(View.GONE);
        holder.llLookMore.setVisibility(View.VISIBLE);
        holder.btnGoToOrder.setVisibility(View.VISIBLE);
        // The red1 background is used only for clickable 1; busy (0) and booked (2) both get red3.
        holder.btnGoToOrder.setBackgroundResource(1 == splitOrderBean.getClickable() ? R.drawable.shape_btn_bg_red1 : R.drawable.shape_btn_bg_red3);

        //隐藏分割线
        holder.viewLine.setVisibility(View.GONE);
        holder.tvDoorServiceTip.setVisibility(View.GONE);
        holder.tvChooseAppointTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a cached GUID, the slot check runs at once with any stored time. Otherwise
                // getGuid fetches a GUID and makes the check itself with an empty time.
                String guid = guidMap.get(position);
                if (!TextUtils.isEmpty(guid)) {
                    //判断改订单的时间是否能预约
                    activity.judgeCanPlaceAnOrder(guid, position,timeMap.get(position));
                } else {
                    getGuid(position);
                }
            }
        });
        /**
         * 0超出服务范围1在服务范围内
         */
        switch (splitOrderBean.getStatus()) {
            case 0:
                holder.tvChooseAppointTime.setClickable(false);
                holder.tvChooseAppointTime.setText("超出服务范围");
                break;
            case 1:
                holder.tvChooseAppointTime.setClickable(true);
                // Falls back to the prompt when no time is stored for this position.
                holder.tvChooseAppointTime.setText(TextUtils.isEmpty(timeMap.get(position)) ? "请选择预约时间" : timeMap.get(position));
                break;
        }

        // Must be set before addView, which reads it to decide whether the price fields are
        // editable.
        isBusy = 0 == splitOrderBean.getClickable();
        addView(holder.llContainerView, position, holder);
    }

    /**
     * Shared by all cards rather than kept per card, so each bind path sets it just before calling
     * addView.
     */
    private boolean isBusy;

    private void addView(LinearLayout linearLayout, int position, final MyViewHolder holder) {
        // Old rows are dropped first because each call inflates a complete new set.
        linearLayout.removeAllViews();
        final DispatchSplitServiceClassResultOutPo splitOrderBean = getItem(position);
        //动态添加内容
        for (int i = 0; i < splitOrderBean.getServiceClassQuantityList().size(); i++) {

            // Rows are freshly inflated on each call, so the enabled state and drawables start
            // from the layout defaults and need no reset in the editable branch.
            final View childView = LayoutInflater.from(mContext).inflate(R.layout.layout_add_view_multi_reservations, null);
            DescribeTextView tvProjectName = (DescribeTextView) childView.findViewById(R.id.tvProjectName);
            final EditText edtPrice = (EditText) childView.findViewById(R.id.edtPrice);
            TextView tvProjectNum = (TextView) childView.findViewById(R.id.tvProjectNum);
            TextView tvOriginal = (TextView) childView.findViewById(R.id.tvOriginal);
            View vLine = childView.findViewById(R.id.vLine);
            // Every row but the last gets a divider; with three items, rows 0 and 1 show it.
            vLine.setVisibility(i != splitOrderBean.getServiceClassQuantityList().size() - 1 ? View.VISIBLE : View.GONE);
            final ServiceClassQuantityDto quantityDto = splitOrderBean.getServiceClassQuantityList().get(i);

            tvOriginal.setText("市场指导价￥" + quantityDto.getMarketGuidePrice());
            /**
             * 界面展示商家报价  如果商家报价为空 则展示市场指导价
             */
            String itemPayfee;
            // Example: with itemPayFee empty and a market guide price of "120", the field shows
            // 120. Once a price is typed, itemPayFee takes over.
            if (TextUtils.isEmpty(quantityDto.getItemPayFee())) {
                itemPayfee = quantityDto.getMarketGuidePrice();
            } else {
                itemPayfee = quantityDto.getItemPayFee();
            }
            edtPrice.setText(itemPayfee);
            edtPrice.setTag(splitOrderBean);
            // The R.string.data tag holds the DTO that onKeyBoardHidden reads back from currText;
            // the untagged slot holds the card.
            edtPrice.setTag(R.string.data, quantityDto);
            // Not focusable at first, so the first tap reaches the click listener in addhandlEvent
            // instead of opening the keyboard directly.
            edtPrice.setFocusable(false);
            tvProjectName.setLeftText(quantityDto.getServiceItemName());
            String text = "";
            if (checkBearPartyer(quantityDto)) text = "用户承担";
            tvProjectName.setRightText(text);
            int count = quantityDto.getQuantity();
            tvProjectNum.setText("*" + String.valueOf(count));

            addhandlEvent(position, edtPrice, quantityDto);

            Drawable drawableEdt = ContextCompat.getDrawable(mContext, R.drawable.icon_editor_text);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
            // its minimum size first.
            drawableEdt.setBounds(0, 0, drawableEdt.getMinimumWidth(), drawableEdt.getMinimumHeight());
            // Editable only when adjustment is allowed, the order is in range (status not 0), not
            // booked (clickable not 2) and not busy. isBusy is set from the card's clickable by
            // both binds just before they call this method.
            if (isHasAdjustment(quantityDto) && splitOrderBean.getStatus() != 0 && 2 != splitOrderBean.getClickable() && !isBusy) {//有权限 不封禁
                edtPrice.setCompoundDrawables(null, null, drawableEdt, null);
                tvOriginal.setVisibility(View.VISIBLE);
            } else {
                edtPrice.setEnabled(false);
                edtPrice.setCompoundDrawables(null, null, null, null);
                tvOriginal.setVisibility(View.GONE);
            }

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margin values are in pixels, so the 30-pixel gap changes size with screen density.
            lp.setMargins(0, 30, 0, 0);
            childView.setLayoutParams(lp);
            linearLayout.addView(childView);

            // The listener is replaced on each pass of the loop. Every one captures the same card
            // and position, so the last one acts. With an empty service list, no listener or
            // clickable state is set here.
            holder.btnGoToOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean hasDialog = false;
                    for (ServiceClassQuantityDto q : splitOrderBean.getServiceClassQuantityList()) {
                        // Confirmation is needed only when an adjustable row has a price below the
                        // market guide price, as flagged by onKeyBoardHidden.
                        if (q.isShowHint() && isHasAdjustment(q)) {
                            hasDialog = true;
                            break;
                        }
                    }
                    if (!hasDialog) {
                        activity.goToOrder(timeMap.get(position), position, guidMap.get(position), splitOrderBean);
                    } else {
                        // Cancel does nothing; confirm places the order with the same arguments as
                        // the path without a dialog.
                        EcejDialog.dialog2Btn(mContext, "您设定的价格低于市场价，有可能无人接单，确定下单吗？", "取消", "确定下单", new EcejDialog.Dialog2Listener() {
                            @Override
                            public void leftOnclick() {
                            }

                            @Override
                            public void rightOnclick() {
                                activity.goToOrder(timeMap.get(position), position, guidMap.get(position), splitOrderBean);
                            }

                            @Override
                            public void dismiss() {
                            }
                        });
                    }
                }
            });
            TLog.e("点击  1是可以点击  " + splitOrderBean.getClickable());
            holder.btnGoToOrder.setClickable(1 == splitOrderBean.getClickable());
        }
    }

    private boolean isHasAdjustment(ServiceClassQuantityDto quantityDto) {
        // The match is exact and case-sensitive; null or any other value means no price
        // adjustment.
        return "YES".equals(quantityDto.getHasAdjustment());
    }

    private void addhandlEvent(final int position, final EditText edtPrice, final ServiceClassQuantityDto quantityDto) {
        //价格输入
        edtPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes the field editable on demand and opens the keyboard. The listener then
                // removes itself, so later taps act as normal text input.
                edtPrice.setFocusable(true);
                edtPrice.setFocusableInTouchMode(true);
                edtPrice.requestFocus();
                edtPrice.findFocus();
                InputMethodManager imm = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                edtPrice.setOnClickListener(null);
            }
        });
        // Each bind adds one pair of subscriptions per price field to manager. RxBinding emits the
        // current value on subscribe, so binding a row runs both handlers once, which sets
        // currText and stores the shown price.
        manager.addDisposable(RxView.focusChanges(edtPrice)
                .subscribe(aBoolean -> {
                    // On gaining focus, the caret moves to the end and this card becomes the one
                    // onKeyBoardHidden refreshes.
                    if (aBoolean) {
                        edtPrice.setSelection(edtPrice.getText().toString().length());
                        currentPosition = position;
                    }
                }))
                .addDisposable(RxTextView.afterTextChangeEvents(edtPrice)
                        .subscribe(textViewAfterTextChangeEvent -> {
                            currText = edtPrice;
                            //处理价格值
                            String s = edtPrice.getText().toString();
                            double input = MathUtil.parseDouble(s);
                            // Above 9999, the last character is dropped and the rest is cut to an
                            // integer; setText then runs this handler again. Example: "99999"
                            // becomes 9999, and "9999.5" drops to "9999." and then becomes 9999.
                            if (MathUtil.compare(9999, input) < 0) {
                                String substring = s.substring(0, s.length() - 1);
                                String current = (int) MathUtil.parseDouble(substring) + "";
                                edtPrice.setText(current);
                                edtPrice.setSelection(current.length());
                            } else {
                                // Within range, the price is stored on the DTO in the shared
                                // TWO_PRICE_COUNT format, so later totals and the below-market
                                // check read the typed price.
                                quantityDto.setItemPayFee(VendorShopApplication.TWO_PRICE_COUNT.format(MathUtil.parseDouble(s)));
                            }
                        }));
    }

    private void setmTotalMoney(TextView tvTotalMoney, DispatchSplitServiceClassResultOutPo splitOrderBean) {
        List<ServiceClassQuantityDto> mList = splitOrderBean.getServiceClassQuantityList();
        mTotalMoney = 0l;

        for (int i = 0; i < mList.size(); i++) {
            ServiceClassQuantityDto quantityDto = mList.get(i);
            // Rows paid by the user add nothing. Example: A at 50 × 2, plus B with no itemPayFee
            // and a market price of 30 × 1, plus one user-paid row, gives 130.
            if (checkBearPartyer(quantityDto)) {//用户承担
            } else {
                String itemPay = quantityDto.getItemPayFee();
                /*同步用户设定的价格*/
                quantityDto.setMerchantPrice(itemPay);
                if (TextUtils.isEmpty(itemPay)) {
                    itemPay = quantityDto.getMarketGuidePrice();
                }
                double itemPayPrice = MathUtil.parseDouble(itemPay);
                mTotalMoney = MathUtil.sum(MathUtil.mul(itemPayPrice, quantityDto.getQuantity()), mTotalMoney);
            }
        }
        String totalMoney = VendorShopApplication.TWO_PRICE_COUNT.format(mTotalMoney);
        tvTotalMoney.setText("¥" + totalMoney);
        // Every row, including user-paid ones, records the same formatted card total.
        for (ServiceClassQuantityDto dto : mList) {
            dto.setTransactionAmount(totalMoney);
        }
    }

    /**
     * 用户承担
     * BearPartyer == 1
     */
    private boolean checkBearPartyer(ServiceClassQuantityDto quantityDto) {
        return quantityDto.getBearPartyer() == 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // An empty payload list means a full bind. Any payload, such as the one from
        // onKeyBoardHidden, takes the partial path, and the payload's value is never inspected.
        if (payloads.isEmpty()) {//用于描述ViewHolder局部刷新
            onBindViewHolder(holder, position);
        } else {
            final MyViewHolder mHolder = new MyViewHolder(holder.itemView);
            // The total is refreshed, but its visibility, which createView decides from payFee, is
            // left as it is.
            setmTotalMoney(mHolder.tvTotalMoney, (DispatchSplitServiceClassResultOutPo) getList().get(position));
            //0 繁忙 1预约 2已预约
            isBusy = false;
            switch (getItem(position).getClickable()) {
                case 0:
                    isBusy = true;
                    mHolder.tvChooseAppointTime.setText("繁忙");
                    //点击预约时间
                    mHolder.tvChooseAppointTime.setClickable(false);
                    //去下单
                    mHolder.btnGoToOrder.setClickable(false);
                    mHolder.btnGoToOrder.setBackgroundResource(R.drawable.shape_btn_bg_red3);
                    break;
                case 1:
                    // A position with no stored time gets null, which shows an empty label.
                    mHolder.tvChooseAppointTime.setText(timeMap.get(position));
                    //点击预约时间
                    mHolder.tvChooseAppointTime.setClickable(true);
                    //去下单
                    mHolder.btnGoToOrder.setClickable(true);
                    mHolder.btnGoToOrder.setBackgroundResource(R.drawable.shape_btn_bg_red1);
                    break;
                case 2:
                    // Switches to the booked layout. llLookMore starts hidden, so the first tap on
                    // tvLookMore expands it.
                    mHolder.reAppointTimeBefore.setVisibility(View.GONE);
                    mHolder.llOrderSuccess.setVisibility(View.VISIBLE);
                    mHolder.llLookMore.setVisibility(View.GONE);
                    mHolder.btnGoToOrder.setVisibility(View.GONE);
                    mHolder.tvAppointmentTime.setText("预约时间：" + timeMap.get(position));
                    mHolder.tvLookMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mHolder.llLookMore.getVisibility() == View.VISIBLE) {
                                mHolder.llLookMore.setVisibility(View.GONE);
                                setIconState(mHolder, "展开", R.mipmap.ic_order_choose_down);
                            } else if (mHolder.llLookMore.getVisibility() == View.GONE) {
                                mHolder.llLookMore.setVisibility(View.VISIBLE);
                                setIconState(mHolder, "收起", R.mipmap.ic_order_choose_up);
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
            // Rows are rebuilt so that price editability follows the new isBusy and clickable
            // values.
            addView(mHolder.llContainerView, position, mHolder);

        }
    }

    private void setIconState(MyViewHolder holder, String text, @IdRes int id) {
        holder.tvLookMore.setText(text);
        Drawable drawable = mContext.getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.tvLookMore.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 获取GUID
     */
    private void getGuid(final int position) {
        CustomProgress.openprogress(mContext, "   正在创建，请稍后...");
        EServiceManagementApi.getGuid(mContext, new RequestListener() {
            @Override
            public void requestSuccess(String api, String json, String msg) {
                try {
                    JSONObject data = new JSONObject(json);
                    // The slot check runs before the GUID is cached, with an empty time because
                    // none is known yet. Caching lets later taps skip the request; on a JSON
                    // error, nothing is cached.
                    guid = data.optString("guid");
                    activity.judgeCanPlaceAnOrder(guid, position,"");
                    guidMap.put(position, guid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFail(String tag, String json, int errorCode, String msg) {
                CustomProgress.closeprogress();
                activity.showToast(msg);
            }
        });
    }

    @Override
    public void onKeyBoardShow() {

    }

    /**
     * Price field last changed, set by the after-text handler and read by onKeyBoardHidden.
     */
    private EditText currText;
    private final DisposableManager manager;

    @Override
    public void onKeyBoardHidden() {
        if (currText != null) {
            String text = currText.getText().toString();
            ServiceClassQuantityDto quantityDto = (ServiceClassQuantityDto) currText.getTag(R.string.data);
            // A value that parses to zero or less is replaced with "1", which runs the text
            // handler again and stores that price.
            if (MathUtil.parseDouble(text) <= 0) {
                currText.setText("1");
            }
            double baseline = MathUtil.parseDouble(quantityDto.getMarketGuidePrice());
            double cur = MathUtil.parseDouble(quantityDto.getItemPayFee());
            // Compares the stored price, not the field text, with the guide price. Example: a
            // guide price of "100" and a price of "80" set the hint, so the order button asks for
            // confirmation.
            quantityDto.setShowHint(MathUtil.compare(cur, baseline) < 0);
            // The payload makes this a partial refresh, handled by the payload branch of
            // onBindViewHolder.
            notifyItemChanged(currentPosition, "MultiReservationsActivity");
        }
    }

    @Override
    public DispatchSplitServiceClassResultOutPo getItem(int position) {
        return (DispatchSplitServiceClassResultOutPo) getList().get(position);
    }
}
