package com.pridezo.vendorShop.common.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pridezo.vendorShop.R;

/**
 * @描述： toast 提示工具类
 * 在处理登录等一系列只提示一个toast的情况使用
 */

public class ToastAlone {

    /**
     * The one toast this class shows. Every show method cancels it first, so only one toast is
     * visible at a time.
     */
    private static Toast mToast = null;

    /**
     * 短时间显示Toast
     *
     * @param  ctx context
     * @param  strId  int
     * @return void
     */
    public static void showToastShort(Context ctx, int strId) {
        // Cancelling the previous toast before creating the next keeps messages from queueing
        // behind each other.
        cancal();
        // Built on the application context, so the static reference does not hold on to an
        // activity.
        mToast = Toast.makeText(ctx.getApplicationContext(), strId, Toast.LENGTH_SHORT);
        mToast.setText(strId);
        mToast.show();
    }

    /**
     * 短时间显示Toast
     *
     * @param  ctx context
     * @param  msg  String
     * @return void
     */
    public static void showToastShort(Context ctx, String msg) {
        cancal();
        mToast = Toast.makeText(ctx.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        mToast.setText(msg);
        mToast.show();
    }

    /**
     * 显示Toast
     *
     * @param  ctx context
     * @param  strId  int
     * @param  lastTime  int
     * @return void
     */
    public static void showToast(Context ctx, @StringRes int strId, int lastTime) {
        cancal();
        mToast = Toast.makeText(ctx.getApplicationContext(), strId, lastTime);
        mToast.setText(strId);
        mToast.show();
    }

    /**
     * 显示Toast
     *
     * @param  ctx context
     * @param  msg  String
     * @param  lastTime  int
     * @return void
     */
    public static void showToast(Context ctx, String msg, int lastTime) {
        cancal();
        mToast = Toast.makeText(ctx.getApplicationContext(), msg, lastTime);
        mToast.setText(msg);
        mToast.show();
    }

    /**
     * 显示Toast
     *
     * @param  ctx context
     * @param  gravity  int
     * @param  strId  int
     * @param  lastTime  int
     * @return void
     */
    public static void showToast(Context ctx, int gravity, int strId,int lastTime) {
        cancal();
        mToast = Toast.makeText(ctx.getApplicationContext(), strId, lastTime);
        mToast.setText(strId);
        mToast.setGravity(gravity, 0, 0);
        mToast.show();
    }

    /**
     * 放大Toast显示
     *
     * @param  ctx context
     * @param  strId  int
     * @return void
     */
    public static void showBigToast(Context ctx, int strId) {
        // The string is resolved here and passed to the String overload, which shows it centred
        // for the short duration.
        showBigToast(ctx, Gravity.CENTER, ctx.getApplicationContext().getString(strId), Toast.LENGTH_SHORT);
    }

    /**
     * 放大Toast显示
     *
     * @param  ctx context
     * @param  infoString  String
     * @return void
     */
    public static void showBigToast(Context ctx, String infoString) {
        showBigToast(ctx, Gravity.CENTER, infoString, Toast.LENGTH_SHORT);
    }

    /**
     * 放大Toast显示
     *
     * @param  ctx context
     * @param  gravity  int
     * @param  strId  int
     * @param  lastTime  int
     * @return void
     */
    public static void showBigToast(Context ctx, int gravity, int strId, int lastTime) {
        showBigToast(ctx, gravity, ctx.getApplicationContext().getString(strId), lastTime);
    }

    /**
     * 放大Toast显示
     *
     * @param  ctx context
     * @param  gravity  int
     * @param  infoString  String
     * @param  lastTime  int
     * @return void
     */
    public static void showBigToast(Context ctx, int gravity, String infoString, int lastTime) {
        cancal();
        // Also stored in mToast so cancal() can hide the enlarged toast too.
        Toast mBigToast = new Toast(ctx.getApplicationContext());
        mToast = mBigToast;
        // The layout is inflated with the caller's context and must contain textView_toast, or the
        // lookup below returns null.
        View view = LayoutInflater.from(ctx).inflate(R.layout.layout_big_toast, null);
        mBigToast.setView(view);
        mBigToast.setGravity(gravity, 0, 0);
        mBigToast.setDuration(lastTime);
        TextView text = (TextView) mBigToast.getView().findViewById(R.id.textView_toast);
        text.setText(infoString);
        mBigToast.show();
    }

    /**
     * 显示Toast
     *
     * @param  ctx context
     * @param  gravity  int
     * @param  text  String
     * @param  lastTime  int
     * @return void
     */
    public static void showToast(Context ctx, int gravity, String text, int lastTime) {
        // Cancels any toast already showing before replacing mToast.
        cancal();
        mToast = Toast.makeText(ctx.getApplicationContext(), text, lastTime);
        mToast.setText(text);
        mToast.setGravity(gravity, 0, 0);
        mToast.show();
    }

    /**
     * 隐藏toast
     *
     * @return void
     */
    public static void cancal() {

        // Does nothing before the first toast has been shown.
        if (mToast != null) {
            mToast.cancel();
        }
    }

}
