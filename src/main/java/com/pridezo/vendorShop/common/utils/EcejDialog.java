/*
 * Adapts VSDialog's two-button dialog to a listener whose confirm callback returns nothing,
 * answering every confirm with true. It also builds a separate add-price dialog from
 * dialog_add_price whose cancel, confirm and back-cancel paths each reach the listener
 * differently.
 */
package com.pridezo.vendorShop.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pridezo.vendorShop.R;

/**
 * VSDialog's dialogs (dialog1Btn, Dialog1Listener, Dialog2EditListener are inherited), with a
 * Dialog2Listener whose rightOnclick returns nothing, and the add-price dialog.
 */
public class EcejDialog extends VSDialog {

    /**
     * Has the same three callbacks as VSDialog.Dialog2Listener except that rightOnclick is void;
     * the adapter below supplies the boolean.
     */
    public interface Dialog2Listener {
        void leftOnclick();

        void rightOnclick();

        void dismiss();
    }

    /**
     * 中央弹出框、两个按钮
     */
    public static void dialog2Btn(Context context, CharSequence msg, String btnLeftName, String btnRightName, final Dialog2Listener listener) {
        VSDialog.dialog2Btn(context, msg, btnLeftName, btnRightName, new VSDialog.Dialog2Listener() {
            @Override
            public void leftOnclick() {
                listener.leftOnclick();
            }

            @Override
            public boolean rightOnclick() {
                listener.rightOnclick();
                // Every confirm is answered with true, whatever the wrapped listener did.
                return true;
            }

            @Override
            public void dismiss() {
                listener.dismiss();
            }
        });
    }

    /**
     * 加价: shows the current price and takes the amount to add; confirm hands the typed text to
     * rightOnclick and closes, an empty field only asks for input.
     */
    public static void dialogAddPrice(final Context context, String title, String price, final Dialog2EditListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_price, null);
        final Dialog dialog = new Dialog(context, R.style.MyLoadDialog);
        dialog.setContentView(view);
        // The dialog is three quarters of the display width, e.g. 810 px on a 1080 px screen.
        dialog.getWindow().getAttributes().width = (int) (DensityUtils.getDisplayWidth(context) * 0.75);

        ((TextView) view.findViewById(R.id.tvDialogTitle)).setText(title);
        ((TextView) view.findViewById(R.id.tvDialogMsg)).setText("当前金额：¥" + CheckUtil.checkNull(price));
        // Read only on confirm; the text is trimmed, so whitespace alone counts as empty.
        final EditText etPrice = (EditText) view.findViewById(R.id.etPrice);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reports leftOnclick and then closes; dismiss() does not fire the
                // OnCancelListener, so listener.dismiss is not called on this path.
                listener.leftOnclick();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etPrice.getText().toString().trim();
                // An empty amount keeps the dialog open with a toast, and the listener hears
                // nothing.
                if (TextUtils.isEmpty(content)) {
                    ToastAlone.showToastShort(context, "请输入加价金额");
                    return;
                }
                // The dialog is closed before rightOnclick gets the trimmed text, e.g. "5" for an
                // input of " 5 ".
                dialog.dismiss();
                listener.rightOnclick(content);
            }
        });
        // Fires on cancel, such as back, and not on the dismiss calls above, so listener.dismiss
        // means the user left without choosing.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                listener.dismiss();
            }
        });
        dialog.show();
    }
}
