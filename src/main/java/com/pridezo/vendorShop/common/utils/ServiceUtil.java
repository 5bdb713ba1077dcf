/*
 * Shows a two-button dialog whose Chinese prompt says location access is off and offers to open
 * system settings. The user's choice is reported to a Requestlistener as one of the int codes
 * below.
 */
package com.pridezo.vendorShop.common.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class ServiceUtil {

    /**
     * goSetup never passes EMPTY_REQUEST; it passes only YET_REQUEST or REFUSE_REQUEST.
     */
    public static final int EMPTY_REQUEST = 0;
    public static final int YET_REQUEST = 1;
    public static final int REFUSE_REQUEST = 2;

    public interface Requestlistener {
        void requestResult(int requst);
    }

    /**
     * 提示打开设置页面的dialog
     *
     * @param context
     * @param requestlistener
     */
    public static void goSetup(final Context context, final Requestlistener requestlistener) {

        EcejDialog.dialog2Btn(
                context,
                "定位权限已经关闭，是否前往打开？",
                "否", "是", new EcejDialog.Dialog2Listener() {
                    @Override
                    public void leftOnclick() {
                        // The left button and a dismissal both report REFUSE_REQUEST, so the
                        // listener cannot tell them apart.
                        requestlistener.requestResult(REFUSE_REQUEST);
                    }

                    @Override
                    public void rightOnclick() {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        context.startActivity(intent);
                        // YET_REQUEST is reported right after the settings screen is launched, not
                        // after the user comes back from it.
                        requestlistener.requestResult(YET_REQUEST);
                    }

                    @Override
                    public void dismiss() {
                        requestlistener.requestResult(REFUSE_REQUEST);

                    }
                });
    }
}
