/*
 * A two-choice sheet anchored to the bottom of the screen. onCreate inflates the layout and labels
 * both options from a two-string list. Each option reports its index through
 * OnBottomDialogSelected and then dismisses the dialog. The cancel text only dismisses, while back
 * or a touch outside cancels and runs the optional cancel listener. Dismissal is skipped while the
 * owning Activity is finishing.
 */
package com.pridezo.vendorShop.common.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

import java.util.List;

public class BottomDialog extends Dialog {

    public static final int ONE_BTN_CLICK = 0;
    public static final int TWO_BTN_CLICK = 1;
    private Context ctx = null;
    private Activity mParentActivity;
    private TextView tvTwo;
    private TextView tvOne;
    private List<String> mItemData;
    private OnBottomDialogSelected mOnBottomDialogSelected;
    private DialogInterface.OnCancelListener mCancelListener;

    /**
     * The context must be an Activity, since it is cast to one here for the finishing check in
     * dismiss.
     */
    public BottomDialog(Context context, List<String> itemData, OnBottomDialogSelected onBottomDialogSelected, DialogInterface.OnCancelListener cancelListener) {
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
        View view = inflater.inflate(R.layout.activity_profile_dialog_bottom, null);

        // A minimum wider than any screen makes the content stretch to the full width the window
        // allows.
        view.setMinimumWidth(10000);
        tvOne = ButterKnife.findById(view, R.id.tvOne);
        tvTwo = ButterKnife.findById(view, R.id.tvTwo);

        // Labels are set only for a list of exactly two; any other size leaves the layout's own
        // texts.
        if (mItemData != null && mItemData.size() == 2) {
            tvOne.setText(mItemData.get(0));
            tvTwo.setText(mItemData.get(1));
        }
        final TextView tvCancel = (TextView) ButterKnife.findById(view, R.id.tvCancel);

        tvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBottomDialogSelected != null) {
                    mOnBottomDialogSelected.onClick(ONE_BTN_CLICK);
                }
                dismiss();
            }
        });
        tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBottomDialogSelected != null) {
                    mOnBottomDialogSelected.onClick(TWO_BTN_CLICK);
                }
                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        lp.y = -1000;
        // Gravity BOTTOM pins the window to the bottom edge, and the edited params are then handed
        // back through onWindowAttributesChanged.
        lp.gravity = Gravity.BOTTOM;
        this.onWindowAttributesChanged(lp);

        if (mCancelListener != null) {
            this.setOnCancelListener(mCancelListener);
        }

        this.setContentView(view);
    }

    /**
     * Does nothing when the parent Activity is null or finishing.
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
     * Receives ONE_BTN_CLICK (0) for the first option and TWO_BTN_CLICK (1) for the second.
     */
    public interface OnBottomDialogSelected {
        /**
         * buttonIdx:
         * 第一个选项为0， 第二个选项按顺序+1
         *
         * @param buttonIdx
         */
        void onClick(int buttonIdx);
    }
}
