/*
 * A bottom sheet offering up to three delivery modes as radio buttons. onCreate labels one button
 * per list item, hides the unused buttons, and stores each item's code in the static
 * ONE/TWO/THREE_BTN_CLICK fields. Checking a button reports that code and its position through
 * OnBottomDialogSelected. The dialog then closes after a short delay from a background thread.
 * Dismissal is skipped while the owning Activity is finishing.
 */
package com.pridezo.vendorShop.common.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.utils.CheckUtil;
import com.pridezo.vendorShop.customerorder.bean.CustomerOrderBean;

import java.util.List;

public class DeliveryBottomDialog extends Dialog {

    /**
     * These fields are static and reassigned from the item codes in each onCreate. They are shared
     * by every instance and keep the last values written, which is 0 before any.
     */
    public static int ONE_BTN_CLICK;
    public static int TWO_BTN_CLICK;
    public static int THREE_BTN_CLICK;
    /**
     * Radio button ids that the group listener matches against the checked id.
     */
    public static final int TAB_ONE = R.id.rbOnSiteDelivery;
    public static final int TAB_TWO = R.id.rbLogisticsDelivery;
    public static final int TAB_THREE = R.id.rbLoadAndDelivery;

    private Context ctx = null;
    private Activity mParentActivity;
    private RadioButton rbLogisticsDelivery;
    private RadioButton rbOnSiteDelivery;
    private RadioButton rbLoadAndDelivery;
    private RadioGroup rgAll;
    private List<CustomerOrderBean.DeliveryModeListBean> mItemData;
    private OnBottomDialogSelected mOnBottomDialogSelected;
    private DialogInterface.OnCancelListener mCancelListener;

    /**
     * The context must be an Activity, as it is cast to one for the finishing check in dismiss.
     */
    public DeliveryBottomDialog(Context context, List<CustomerOrderBean.DeliveryModeListBean> itemData, OnBottomDialogSelected onBottomDialogSelected, DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.bottomDialog);
        this.ctx = context;
        mItemData = itemData;
        mParentActivity = (Activity) context;
        mOnBottomDialogSelected = onBottomDialogSelected;
        mCancelListener = cancelListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.activity_delivery_dialog_bottom, null);

        // A minimum wider than any screen stretches the content to the full window width.
        view.setMinimumWidth(10000);
        rgAll = (RadioGroup) ButterKnife.findById(view, R.id.rgAll);
        rbOnSiteDelivery = (RadioButton) ButterKnife.findById(view, R.id.rbOnSiteDelivery);
        rbLogisticsDelivery = (RadioButton) ButterKnife.findById(view, R.id.rbLogisticsDelivery);
        rbLoadAndDelivery = (RadioButton) ButterKnife.findById(view, R.id.rbLoadAndDelivery);

        // One item shows only the first button, two hide the third, and three show all. A null,
        // empty or longer list leaves the layout's labels and the previously stored codes.
        if (mItemData != null && mItemData.size() > 0) {
            if (mItemData.size() == 1) {
                // Each label is HTML from formatColor, rendered so the mode name and its
                // description get different colours.
                rbOnSiteDelivery.setText(Html.fromHtml(formatColor(mItemData.get(0).getDeliveryMode(), mItemData.get(0).getDesc())));
                DeliveryBottomDialog.ONE_BTN_CLICK = mItemData.get(0).getCode();
                rbLogisticsDelivery.setVisibility(View.GONE);
                rbLoadAndDelivery.setVisibility(View.GONE);
            } else if (mItemData.size() == 2) {
                rbOnSiteDelivery.setText(Html.fromHtml(formatColor(mItemData.get(0).getDeliveryMode(), mItemData.get(0).getDesc())));
                rbLogisticsDelivery.setText(Html.fromHtml(formatColor(mItemData.get(1).getDeliveryMode(), mItemData.get(1).getDesc())));
                DeliveryBottomDialog.ONE_BTN_CLICK = mItemData.get(0).getCode();
                DeliveryBottomDialog.TWO_BTN_CLICK = mItemData.get(1).getCode();
                rbLoadAndDelivery.setVisibility(View.GONE);
            } else if (mItemData.size() == 3) {
                rbOnSiteDelivery.setText(Html.fromHtml(formatColor(mItemData.get(0).getDeliveryMode(), mItemData.get(0).getDesc())));
                rbLogisticsDelivery.setText(Html.fromHtml(formatColor(mItemData.get(1).getDeliveryMode(), mItemData.get(1).getDesc())));
                rbLoadAndDelivery.setText(Html.fromHtml(formatColor(mItemData.get(2).getDeliveryMode(), mItemData.get(2).getDesc())));
                DeliveryBottomDialog.ONE_BTN_CLICK = mItemData.get(0).getCode();
                DeliveryBottomDialog.TWO_BTN_CLICK = mItemData.get(1).getCode();
                DeliveryBottomDialog.THREE_BTN_CLICK = mItemData.get(2).getCode();
            }
        }

        rgAll.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case TAB_ONE:
                        if (mOnBottomDialogSelected != null) {
                            mOnBottomDialogSelected.onClick(ONE_BTN_CLICK, 0);
                        }
                        delayDismiss();
                        break;
                    case TAB_TWO:
                        if (mOnBottomDialogSelected != null) {
                            mOnBottomDialogSelected.onClick(TWO_BTN_CLICK, 1);
                        }
                        delayDismiss();
                        break;
                    case TAB_THREE:
                        if (mOnBottomDialogSelected != null) {
                            mOnBottomDialogSelected.onClick(THREE_BTN_CLICK, 2);
                        }
                        delayDismiss();
                        break;
                    default:
                        break;
                }
            }
        });

        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        lp.y = -1000;
        // Gravity BOTTOM pins the window to the bottom edge before the params are passed back via
        // onWindowAttributesChanged.
        lp.gravity = Gravity.BOTTOM;
        this.onWindowAttributesChanged(lp);

        if (mCancelListener != null) {
            this.setOnCancelListener(mCancelListener);
        }

        this.setContentView(view);
    }

    /**
     * Sleeps 100 ms on a new thread and then calls dismiss from that thread; if the sleep is
     * interrupted, the stack trace is printed and the dialog stays open.
     */
    private void delayDismiss() {
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(100L);
                    DeliveryBottomDialog.this.dismiss();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Ignored when the parent Activity is null or finishing.
     */
    @Override
    public void dismiss() {
        if (mParentActivity != null) {
            if (!mParentActivity.isFinishing()) {
                super.dismiss();
            }
        }
    }

    /**
     * modeType receives the picked item's code and buttonIdx its position, 0 for the first option
     * and counting up.
     */
    public interface OnBottomDialogSelected {
        /**
         * buttonIdx:
         * 第一个选项为0， 第二个选项按顺序+1
         *
         * @param modeType
         * @param buttonIdx
         */
        void onClick(int modeType, int buttonIdx);
    }

    /**
     * Builds two font spans, a dark #222222 one for the mode name and a grey #acacac one for the
     * description, with each value first passed through CheckUtil.checkNull.
     */
    private String formatColor(String valueOne, String valueTwo) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("<font color=\"#222222\" font-size = 15px>");
        stringBuffer.append(CheckUtil.checkNull(valueOne));
        stringBuffer.append("</font>");
        stringBuffer.append("<font color=\"#acacac\" font-size = 13px>");
        stringBuffer.append(CheckUtil.checkNull(valueTwo));
        stringBuffer.append("</font>");
        return stringBuffer.toString();
    }
}
