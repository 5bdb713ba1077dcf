/*
 * Keeps at most one progress dialog in a static field: opening closes any previous one, and
 * closing dismisses it and forgets it.
 */
package com.pridezo.vendorShop.common.utils;

import android.app.ProgressDialog;
import android.content.Context;

import com.pridezo.vendorShop.R;

/**
 * One app-wide progress dialog. A blank message shows common_loading_message.
 */
public class CustomProgress {

    /**
     * Holds the Context the dialog was built with until closeprogress runs.
     */
    private static ProgressDialog dialog;

    public static void openprogress(Context context, String message) {
        closeprogress();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message == null || message.trim().isEmpty()
                ? context.getString(R.string.common_loading_message) : message);
        // Touches outside do not dismiss it, but back can still cancel it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void closeprogress() {
        if (dialog != null) {
            // A dialog cancelled by back is no longer showing but is still referenced; this check
            // skips dismissing it a second time.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
