/*
 * Lets the user pick one cancel reason label loaded from the server and/or type a description,
 * then cancels the order whose number came in the extras. initViewsAndEvents starts the label
 * request, setLabelViews builds one TextView per reason, and getLabelText gives those views
 * single-select click handlers that set lableText and reasonId. afterTextChanged keeps editText in
 * step with the input. Both paths recolor the submit button, and onClick asks for confirmation
 * before cancelOrder joins label and text into the Reason parameter. Label views must stay in the
 * same order as eOrderReasonLabelEntityList, because reasonId is read by index.
 */
package com.pridezo.vendorShop.orders.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.common.utils.DensityUtils;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.network.rxrequest.RequestManager;
import com.pridezo.vendorShop.common.network.rxrequest.RequestParams;
import com.pridezo.vendorShop.common.utils.CheckUtil;
import com.pridezo.vendorShop.common.utils.CustomProgress;
import com.pridezo.vendorShop.common.utils.EcejDialog;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.common.utils.ViewDataUtils;
import com.pridezo.vendorShop.common.widgets.HorizontalMatchParentFlowLayout;
import com.pridezo.vendorShop.constants.VendorShopHttpConstants;
import com.pridezo.vendorShop.orders.data.source.OrderReasonLabelEntity;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class CancelOrAmendReasonActivity extends BaseActivity implements TextWatcher {

    @Bind(R.id.tvText)
    TextView tvText;
    @Bind(R.id.vLine)
    View vLine;
    @Bind(R.id.hmpFlowLayout)
    HorizontalMatchParentFlowLayout hmpFlowLayout;
    @Bind(R.id.etDescription)
    EditText etDescription;
    @Bind(R.id.tvDescriptionNum)
    TextView tvDescriptionNum;
    @Bind(R.id.tvCancelRules)
    TextView tvCancelRules;
    @Bind(R.id.rlReason)
    RelativeLayout rlReason;
    @Bind(R.id.rlAll)
    RelativeLayout rlAll;
    @Bind(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * Sent as reasonType when the label list is fetched; getReasonData only ever sends
     * CANCEL_REASON.
     */
    public static final int CANCEL_REASON = 1;
    public static final int AMEND_REASON = 2;
    /**
     * Text of the selected label, or empty when none is selected; onClick checks it together with
     * editText before allowing a submit.
     */
    private String lableText = "";
    /**
     * Trimmed description text, refreshed on every edit in afterTextChanged.
     */
    private String editText = "";
    /**
     * Label views in the order they were added, so index j matches entity j in
     * eOrderReasonLabelEntityList.
     */
    private List<TextView> mChildList = new ArrayList<>();
    private List<OrderReasonLabelEntity> eOrderReasonLabelEntityList = new ArrayList<>();
    private List<String> reasonList = new ArrayList<>();// 原因列表
    private String localOrderNo;//订单号
    private int cityId;
    /**
     * 0 means no label is selected; it is set back to 0 when a label is deselected or after a
     * failed submit.
     */
    private int reasonId;
    private Bundle bundle;

    @Override
    protected void getBundleExtras(Bundle extras) {
        bundle = extras;
        // Falls back to an empty order number when the extras lack workOrderNo.
        localOrderNo = extras.getString("workOrderNo", "");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cancel_or_amend_reason;
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading and error views from the base class are shown over rlAll.
        return rlAll;
    }

    @Override
    protected void initViewsAndEvents() {
        // The title is always the cancel-order text, matching the cancel reasons this screen
        // requests.
        setTitleString("取消订单");
        // Clicks go to this activity's onClick, which checks the view id.
        btnSubmit.setOnClickListener(this);
        // The activity is its own TextWatcher, so typing reaches afterTextChanged.
        etDescription.addTextChangedListener(this);
        getReasonData();
    }

    /**
     * 获取取消，修改订单原因.
     */
    private void getReasonData() {
        // Shows loading over rlAll until one of the callbacks hides it.
        showLoading("");
        RequestParams rsParams = new RequestParams();
        rsParams.put("reasonType", String.valueOf(CANCEL_REASON));
        //使用RxJava + Retrofit 访问网络
        Observable<String> loginObservable = RequestManager.getInstance().getEcejService()
                .getReasonLis(rsParams.create());

        RequestManager.getInstance().post(loginObservable, VendorShopHttpConstants.Paths.EHOME_ORDER_REASON_LIST,
                new RequestListener() {
                    @Override
                    public void requestSuccess(String url, String json, String msg) {
                        hideLoading();
                        // Replaces the entity list with the parsed response; reasonList is rebuilt
                        // from it in the same order, which keeps label positions and entity
                        // indexes matched.
                        eOrderReasonLabelEntityList = JsonUtils.object(json,
                                new TypeToken<List<OrderReasonLabelEntity>>() {
                                }.getType());
                        // Cleared first so a retry does not add the names a second time.
                        reasonList.clear();
                        for (OrderReasonLabelEntity entity : eOrderReasonLabelEntityList) {
                            reasonList.add(entity.getReasonName());
                        }
                        setLabelViews(reasonList);

                    }

                    @Override
                    public void requestFail(String url, String json, int typeCode, String msg) {
                        hideLoading();
                        showError(msg, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Retrying runs the whole fetch again, which rebuilds the labels.
                                getReasonData();
                            }
                        });
                    }
                });

    }


    /**
     * 提交取消原因
     */
    private void cancelOrder() {
        CustomProgress.openprogress(this, "");
        RequestParams rsParams = new RequestParams();
        rsParams.put("workOrderNo", localOrderNo);
        // Reason is the label alone, the text alone, or both joined by a comma. For example, label
        // "A" with text "note" sends "A,note"; label "A" with no text sends "A"; no label with
        // text "note" sends "note".
        rsParams.put("Reason", TextUtils.isEmpty(lableText) ? editText.toString()
                .trim() :
                (TextUtils.isEmpty(editText.toString().trim()) ? lableText : lableText + "," + editText
                        .toString()
                        .trim()));
        rsParams.put("operRole", String.valueOf(4));
        // Stays 0 when only a typed description is being sent.
        rsParams.put("reasonId", String.valueOf(reasonId));
        //使用RxJava + Retrofit 访问网络
        Observable<String> loginObservable = RequestManager.getInstance().getEcejService()
                .cancelOrder(rsParams.create());

        RequestManager.getInstance().post(loginObservable, "",
                new RequestListener() {
                    @Override
                    public void requestSuccess(String url, String json, String msg) {
                        CustomProgress.closeprogress();
                        showToast(msg);
                        // On success the toast shows the server message and the screen closes.
                        finish();
                    }

                    @Override
                    public void requestFail(String url, String json, int typeCode, String msg) {
                        CustomProgress.closeprogress();
                        showError(msg, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retrying after a failed submit clears the selected label and
                                // reasonId, grays the button and reloads the labels; setLabelViews
                                // then replaces the old views, so no label is left highlighted.
                                setBtnSubmit(false);
                                lableText = "";
                                reasonId = 0;
                                getReasonData();
                            }
                        });
                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnSubmit:
                // The button is never disabled, so a tap with no label and no text just does
                // nothing here.
                boolean isEamply = (TextUtils.isEmpty(editText) && TextUtils.isEmpty(lableText));
                if (!isEamply) {
                    EcejDialog.dialog2Btn(mContext, "确定取消订单吗？", "确定取消", "暂不取消", new EcejDialog.Dialog2Listener() {
                        @Override
                        public void leftOnclick() {
                            // The left dialog button confirms and sends the cancel request; the
                            // right one does nothing.
                            cancelOrder();
                        }

                        @Override
                        public void rightOnclick() {

                        }

                        @Override
                        public void dismiss() {

                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置标签内容
     */
    public void setLabelViews(List<String> reasonList) {
        // Labels are only rebuilt when CheckUtil.checkNull returns false for the list; otherwise
        // the existing labels stay as they are.
        if (!CheckUtil.checkNull(reasonList)) {
            hmpFlowLayout.setHorizontalSpacing(DensityUtils.dip2px(this, 10));
            hmpFlowLayout.setVerticalSpacing(DensityUtils.dip2px(this, 10));
            // Old labels are removed first so that reloading replaces them instead of adding to
            // them.
            hmpFlowLayout.removeAllViews();
            List<TextView> childList = new ArrayList<>();
            for (int i = 0; i < reasonList.size(); i++) {
                TextView tv = getLabelTextView();
                tv.setText(reasonList.get(i));
                hmpFlowLayout.addView(tv);
                childList.add(tv);
            }
            // Click handlers are attached only after every label is in the layout, so all handlers
            // share the finished list.
            getLabelText(childList);
        }
    }

    public void getLabelText(List<TextView> childList) {
        // Stored in a field because each handler walks the whole list when it selects its own
        // label.
        mChildList = childList;
        for (int i = 0; i < mChildList.size(); i++) {
            final TextView childView = mChildList.get(i);
            final String currentLableText = childView.getText().toString();
            // Each handler keeps its own index, used both for highlighting and for reading the
            // matching entity's reason id.
            final int position  = i;
            childView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the selected label again deselects it and clears the chosen reason.
                    if (v.isSelected()) {
                        ((TextView) v).setTextColor(getResources().getColor(R.color.gray2));
                        v.setSelected(false);
                        lableText = "";
                        reasonId = 0;
                    } else {
                        // Single selection: only the tapped index is marked selected and red, and
                        // every other label is set to gray.
                        for (int j = 0; j < mChildList.size(); j++) {
                            mChildList.get(j).setSelected(position == j);
                            mChildList.get(j).setTextColor(getResources().getColor(position == j ? R.color.red1 : R.color.gray2));
                        }
                        lableText = currentLableText;
                        // The reason id comes from the entity at the same index as the tapped
                        // label.
                        reasonId = eOrderReasonLabelEntityList.get(position).getOrderChangeReasonId();
                    }
                    // The button looks active if a label is selected, or if the description has
                    // non-blank text when no label is selected.
                    setBtnSubmit(TextUtils.isEmpty(lableText) ? (etDescription.getText().toString().trim().length() > 0 ? true : false) : true);
                }
            });
        }
    }

    /**
     * 设置提交按钮状态
     */
    public void setBtnSubmit(boolean isSelect) {
        // Only the button's background and text color change; its clickability stays the same.
        btnSubmit.setBackgroundResource(isSelect ? R.drawable.shape_btn_red : R
                .drawable.shape_btn_gray);
        btnSubmit.setTextColor(getResources().getColor(isSelect ? R.color.white : R.color
                .gray3));
    }

    /**
     * 设置输入框数目
     */
    public void setTextNum(int num) {
        // Shows the count against a fixed 40, for example 12 gives "12/40".
        tvDescriptionNum.setText(num + "/40");
    }


    /**
     * Builds one label with 6dp side padding and 3dp top and bottom padding, gray text and the
     * selector background; getLabelText later changes its color and selected state.
     */
    private TextView getLabelTextView() {
        TextView tv = new TextView(this);
        ViewDataUtils.setPadding(tv, DensityUtils.dip2px(this, 6), DensityUtils
                        .dip2px
                                (this, 3),
                DensityUtils.dip2px(this, 6), DensityUtils.dip2px(this, 3));
        ViewDataUtils.setTextViewStyle(tv, 13, DensityUtils.dip2px(this, 23), getResources()
                        .getColor
                                (R.color.gray2),
                R.drawable.selecter_store_evaluaton_label_bg_color);
        return tv;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // The activity does not register for event bus events, so eventComming stays empty.
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed, so input made only of spaces counts as 0 characters.
        editText = s.toString().trim();
        int num = editText.length();
        setTextNum(num);
        // For example, 5 typed characters and no label make the button look active, while 0
        // characters and no label make it gray.
        setBtnSubmit(num > 0 || lableText.length() > 0 ? true : false);
    }


}
