package com.pridezo.vendorShop.common.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pridezo.vendorShop.R;

/**
 * @描述： toast工具类
 * 在正常使用toast的情况,可以多个toast提示
 */

public class ToastUtil {

    /**
     * 短时间显示Toast
     *
     * @param ctx   context
     * @param strId int
     * @return void
     */
    public static void showToastShort(Context ctx, int strId) {
        // Each call builds a new Toast on the caller's context and cancels nothing, so repeated
        // calls queue and show one after another.
        Toast mToast = Toast.makeText(ctx, strId, Toast.LENGTH_SHORT);
        mToast.setText(strId);
        mToast.show();
    }

    /**
     * 短时间显示Toast
     *
     * @param ctx context
     * @param msg String
     * @return void
     */
    public static void showToastShort(Context ctx, String msg) {
        Toast mToast = Toast.makeText(ctx, msg, Toast.LENGTH_SHORT);
        mToast.setText(msg);
        mToast.show();
    }

    /**
     * 显示Toast
     *
     * @param ctx      context
     * @param strId    int
     * @param lastTime int
     * @return void
     */
    public static void showToast(Context ctx, int strId, int lastTime) {
        Toast mToast = Toast.makeText(ctx, strId, lastTime);
        mToast.setText(strId);
        mToast.show();
    }

    /**
     * 显示Toast
     *
     * @param ctx      context
     * @param msg      String
     * @param lastTime int
     * @return void
     */
    public static void showToast(Context ctx, String msg, int lastTime) {
        Toast mToast = Toast.makeText(ctx, msg, lastTime);
        mToast.setText(msg);
        mToast.show();
    }

    /**
     * 显示Toast
     *
     * @param ctx      context
     * @param gravity  int
     * @param strId    int
     * @param lastTime int
     * @return void
     */
    public static void showToast(Context ctx, int gravity, int strId, int lastTime) {
        // Gravity is applied with zero x and y offsets.
        Toast mToast = Toast.makeText(ctx, strId, lastTime);
        mToast.setText(strId);
        mToast.setGravity(gravity, 0, 0);
        mToast.show();
    }

    /**
     * 放大Toast显示
     *
     * @param ctx   context
     * @param strId int
     * @return void
     */
    public static void showBigToast(Context ctx, int strId) {
        // Resolves the string and delegates to the String overload, which shows it centred for the
        // short duration.
        showBigToast(ctx, Gravity.CENTER, ctx.getString(strId), Toast.LENGTH_SHORT);
    }

    /**
     * 放大Toast显示
     *
     * @param ctx        context
     * @param infoString String
     * @return void
     */
    public static void showBigToast(Context ctx, String infoString) {
        showBigToast(ctx, Gravity.CENTER, infoString, Toast.LENGTH_SHORT);
    }

    /**
     * 放大Toast显示
     *
     * @param ctx      context
     * @param gravity  int
     * @param strId    int
     * @param lastTime int
     * @return void
     */
    public static void showBigToast(Context ctx, int gravity, int strId, int lastTime) {
        showBigToast(ctx, gravity, ctx.getString(strId), lastTime);
    }

    /**
     * 放大Toast显示
     *
     * @param ctx        context
     * @param gravity    int
     * @param infoString String
     * @param lastTime   int
     * @return void
     */
    public static void showBigToast(Context ctx, int gravity, String infoString, int lastTime) {

        // No reference is kept, so a big toast shown here cannot be cancelled through this class.
        Toast mBigToast = new Toast(ctx);
        // The inflated layout must contain textView_toast; otherwise findViewById below returns
        // null and setText throws.
        View view = LayoutInflater.from(ctx).inflate(R.layout.layout_big_toast, null);
        mBigToast.setView(view);
        mBigToast.setGravity(gravity, 0, 0);
        // lastTime goes straight to setDuration, so it should be Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        mBigToast.setDuration(lastTime);
        TextView text = (TextView) mBigToast.getView().findViewById(R.id.textView_toast);
        text.setText(infoString);
        mBigToast.show();
    }

    /**
     * 显示Toast
     *
     * @param ctx      context
     * @param gravity  int
     * @param text     String
     * @param lastTime int
     * @return void
     */
    public static void showToast(Context ctx, int gravity, String text, int lastTime) {
        // Same as the strId overload with gravity, but takes the text directly.
        Toast mToast = Toast.makeText(ctx, text, lastTime);
        mToast.setText(text);
        mToast.setGravity(gravity, 0, 0);
        mToast.show();
    }

}
