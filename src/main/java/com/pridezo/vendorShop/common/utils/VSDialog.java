/*
 * Builds and shows centered modal dialogs from inflated layouts: a one-button notice, a two-button
 * choice and a non-cancelable user-agreement prompt with tappable links. Each public method
 * inflates its layout and wraps it in a Dialog through getDialog. It then fills or hides text
 * views according to the arguments, wires click and cancel handlers, and shows the dialog; nothing
 * is kept between calls. Button handlers report taps through the nested listener interfaces and
 * check that an Activity context is not destroyed before dismissing. The agreement dialog relies
 * on ViewDataUtils to normalize its text and open the linked web pages, and records acceptance in
 * Sphelper.
 */
package com.pridezo.vendorShop.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.VendorShopApplication;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;

/**
 * describe :dialog工具类
 */
public class VSDialog {


    static class Close {

        private Dialog dialog;

        public Close(Dialog dialog) {
            this.dialog = dialog;
        }

        @JavascriptInterface
        public void close() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }


    /**
     * 获取共用Dialog
     */
    private static Dialog getDialog(Context context, View view) {

        Dialog dialog;
        // Every dialog here uses the MyLoadDialog style with the given view as its whole content;
        // the caller still sizes, wires and shows it.
        dialog = new Dialog(context, R.style.MyLoadDialog);
        dialog.setContentView(view);
        return dialog;
    }


    /**
     * 中央弹出框、仅一个按钮
     */
    public static void dialog1Btn(final Context context, String title, CharSequence msg, String btnStr, final Dialog1Listener listener) {
        // 加载布局文件（自定义布局文件）
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_1_btn, null);

        // The dialog keeps the default cancelable setting, so the back key can end it and reach
        // the cancel listener below.
        final Dialog mDialog = getDialog(context, mView);
        WindowManager m = mDialog.getWindow().getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Changes the window's own attribute object before show(); for a display 1080 pixels wide
        // the dialog becomes (int)(1080 * 0.75) = 810 pixels wide.
        p.width = (int) (d.getWidth() * 0.75); // 宽度为屏幕宽度 0.75

        TextView confirmTv = (TextView) mView.findViewById(R.id.tvConfirm);
        TextView titleTV = (TextView) mView.findViewById(R.id.tvDialogTitle);
        TextView msgTV = (TextView) mView.findViewById(R.id.tvDialogMsg);
        // A null or empty title removes the title row (GONE) instead of leaving a blank line; the
        // message follows the same rule below.
        if (TextUtils.isEmpty(title)) {
            titleTV.setVisibility(View.GONE);
        } else {
            titleTV.setVisibility(View.VISIBLE);
            titleTV.setText(title);
        }
        if (TextUtils.isEmpty(msg)) {
            msgTV.setVisibility(View.GONE);
        } else {
            msgTV.setText(msg);
            msgTV.setVisibility(View.VISIBLE);
        }
        // A null or empty label falls back to the confirm string resource.
        if (TextUtils.isEmpty(btnStr)) {
            confirmTv.setText(R.string.confirm);
        } else {
            confirmTv.setText(btnStr);
        }
        msgTV.setText(msg);

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first and then calls centerOnclick. If the context is an Activity that
                // is already destroyed, the handler returns early and the listener is not called
                // either; that check runs only from API 17, where isDestroyed exists. A null
                // context skips the dismiss but still notifies the listener.
                if (context != null) {
                    if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (((Activity) context).isDestroyed()) {
                            return;
                        }
                    }
                    mDialog.dismiss();
                }
                if (listener != null) {
                    listener.centerOnclick();
                }
            }
        });
        // Fires only when the dialog is cancelled, such as by the back key, not on the dismiss()
        // in the confirm handler, so listener.dismiss() means the user left without confirming.
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (listener != null) {
                    listener.dismiss();
                }
            }
        });
        mDialog.show();
    }


    /**
     * 中央弹出框、两个按钮
     */
    public static void dialog2Btn(final Context context, CharSequence msg, String btnLeftName, String btnRightName, final Dialog2Listener listener) {
        // A null context returns before anything is inflated, so no dialog appears and no callback
        // runs.
        if (context == null) {
            return;
        }
        final View mView = LayoutInflater.from(context).inflate(R.layout.dialog_2_btn, null);

        final Dialog mDialog = getDialog(context, mView);
        // Not cancelable, so the back key does not close it; the two buttons and a tap on the root
        // layout are the ways out.
        mDialog.setCancelable(false);
        WindowManager m = mDialog.getWindow().getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.75); // 宽度为屏幕宽度 0.75

        LinearLayout root = (LinearLayout) mView.findViewById(R.id.root);
        TextView leftBtn = (TextView) mView.findViewById(R.id.tv_cancel);
        TextView rightBtn = (TextView) mView.findViewById(R.id.tv_confirm);
        TextView msgTV = (TextView) mView.findViewById(R.id.show_2_btn_dialog_msg_tv);
        if (TextUtils.isEmpty(msg)) {
            msgTV.setVisibility(View.GONE);
        } else {
            msgTV.setText(msg);
            msgTV.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(btnLeftName)) {
            leftBtn.setText(R.string.cancel);
        } else {
            leftBtn.setText(btnLeftName);
        }
        if (TextUtils.isEmpty(btnRightName)) {
            rightBtn.setText(R.string.confirm);
        } else {
            rightBtn.setText(btnRightName);
        }

        // A tap on the root layout only dismisses; dismiss() does not fire the cancel listener, so
        // no listener method hears of this exit.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        // Unlike dialog1Btn, both buttons here call the listener before dismissing, so the
        // callback still runs when the destroyed-Activity check then skips the dismiss.
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.leftOnclick();
                }
                if (context != null) {
                    if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (((Activity) context).isDestroyed()) {
                            return;
                        }
                    }
                    mDialog.dismiss();
                }
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.rightOnclick();
                }
                if (context != null) {
                    if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (((Activity) context).isDestroyed()) {
                            return;
                        }
                    }
                    mDialog.dismiss();
                }
            }
        });
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (listener != null) {
                    listener.dismiss();
                }
            }
        });
        if (mDialog != null) {
            // Any Throwable from show() is caught and dropped, so the call returns normally with
            // no dialog on screen.
            try {
                mDialog.show();
            } catch (Throwable e) {

            }
        }
    }

    /**
     * 中央弹出框、两个按钮
     */
    public static void dialogUserAgreement(final Context context) {
        // The context must be an Activity, because the cancel path casts it to Activity when
        // logout succeeds. The dialog is not cancelable, so one of the two buttons must be tapped.
        final View mView = LayoutInflater.from(context).inflate(R.layout.dialog_user_agreement, null);

        final Dialog mDialog = getDialog(context, mView);
        mDialog.setCancelable(false);

        TextView tvInfo = (TextView) mView.findViewById(R.id.tvInfo);
        TextView tvCancel = (TextView) mView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) mView.findViewById(R.id.tv_confirm);

        SpannableStringBuilder spannableString = new SpannableStringBuilder();

        String strInfo = context.getString(R.string.user_agreement);

        // The text passes through ToDBC and stringFilter before any span is set, so the fixed
        // offsets below count characters of the converted text. stringFilter can remove characters
        // and trims, so any change to the string resource or to these filters shifts what the
        // offsets cover.
        strInfo = ViewDataUtils.stringFilter(ViewDataUtils.ToDBC(strInfo));
        spannableString.append(strInfo);

        int color = context.getResources().getColor(R.color.gray1);

        // Four fixed ranges each get a ClickableSpan plus a gray1 color span; two ranges open the
        // user agreement page and two open the privacy page through ViewDataUtils. Each end offset
        // must stay within the filtered text length, or setSpan throws.
        spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View view) {
                                        ViewDataUtils.intentAgreeUrlWebView(context);
                                    }
                                }
                , 67, 73, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color), 67, 73, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View view) {

                                        ViewDataUtils.privacyAgreementWebView(context);
                                    }
                                }
                , 76, 82, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color), 76, 82, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View view) {
                                        ViewDataUtils.intentAgreeUrlWebView(context);
                                    }
                                }
                , 253, 259, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(color), 253, 259, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View view) {

                                        ViewDataUtils.privacyAgreementWebView(context);
                                    }
                                }
                , 262, 268, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color), 262, 268, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tvInfo.setText(spannableString);

        // A transparent highlight keeps a tapped link from being painted with a background.
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the links do
        // not respond.
        tvInfo.setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent));
        tvInfo.setMovementMethod(LinkMovementMethod.getInstance());

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Declining logs out a signed-in user. A progress indicator shows while the logout
                // request runs, and on success ViewDataUtils.outLogin shows the message, clears
                // data and opens LoginActivity. A failure only closes the progress. The dialog
                // closes at once without waiting for the request.
                if (VendorShopApplication.getInstance().isLogined()) {
                    CustomProgress.openprogress(context, "");
                    HttpRequestHelper.outLogin(new RequestListener() {
                        @Override
                        public void requestSuccess(String url, String json, String msg) {
                            CustomProgress.closeprogress();
                            ViewDataUtils.outLogin((Activity) context, msg);
                        }

                        @Override
                        public void requestFail(String url, String json, int typeCode, String msg) {
                            CustomProgress.closeprogress();
                        }
                    });
                }
                mDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Acceptance is stored as a boolean under the key agreeUserAgreemen; declining
                // stores nothing.
                Sphelper.getInstance().putBoolean("agreeUserAgreemen", true);
            }
        });

        mDialog.show();
    }

    /**
     * centerOnclick follows a confirm tap; dismiss is called only on cancellation.
     */
    public interface Dialog1Listener {
        void centerOnclick();

        void dismiss();
    }

    /**
     * Callbacks for dialog2Btn: the left and right methods run on the matching button tap, before
     * the dialog closes.
     */
    public interface Dialog2Listener {
        void leftOnclick();

        boolean rightOnclick();

        void dismiss();
    }

    /**
     * Same left, right and dismiss shape as Dialog2Listener, except that the right callback takes
     * a text value.
     */
    public interface Dialog2EditListener {
        void leftOnclick();

        void rightOnclick(String content);

        void dismiss();
    }

}
