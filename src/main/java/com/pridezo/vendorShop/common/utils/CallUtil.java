package com.pridezo.vendorShop.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CallUtil {

    /**
     * Opens the dialer for a "tel:" URL from a web page.
     */
    public static void webViewCall(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Without CALL_PHONE it asks for the permission (tap again once granted); with it, a dialog
     * confirms the number before the call starts.
     */
    public static void checkPermissionBeforeCallPhoneWithDialog(final Activity activity, final String phone) {
        if (!PermissionUtils.checkPermission(activity, Manifest.permission.CALL_PHONE)) {
            return;
        }
        EcejDialog.dialog2Btn(activity, phone, "取消", "呼叫", new EcejDialog.Dialog2Listener() {
            @Override
            public void leftOnclick() {
            }

            @Override
            public void rightOnclick() {
                activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
            }

            @Override
            public void dismiss() {
            }
        });
    }
}
