/*
 * Methods marked @JavascriptInterface that page scripts call to act on the Android side: placing a
 * call, showing a toast, or starting an activity named by its class. Each acts through the context
 * given at construction.
 */
package com.pridezo.vendorShop.base.html;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

/**
 * 类说明：JS交互类, JS通过该类调用android的功能
 */
public class JsInteractor {
    protected Context mContext;

    public JsInteractor(Context ctx) {
        mContext = ctx;
    }

    @JavascriptInterface
    public void finishCurPage() {

    }

    //2 拨打电话
    @JavascriptInterface
    public void dial(String phoneNum) {
        // Builds a tel: Uri from the raw argument and uses the CALL action, which dials directly
        // instead of opening the dialer, so the app needs the call permission.
        Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phoneNum));
        mContext.startActivity(intent);
    }

    //3 显示Toast
    @JavascriptInterface
    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 打开另一个新页面
     *
     * @param clsName 要打开页面的完整类名
     * @param data    通过"JS"键传给新页面的数据
     */
    @JavascriptInterface
    public void openPage(String clsName, String data) {

        // An unknown class name or a failed start is caught and only printed, so the calling
        // script gets no error back.
        try {
            Intent intent = new Intent();
            intent.putExtra("JS", data);
            intent.setClass(mContext, Class.forName(clsName));
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
