/*
 * Collects static helpers shared by the app's screens: starting MainActivity, web pages and the
 * login screen, styling TextViews, and building spanned text for prices and tappable phone
 * numbers. ToDBC and stringFilter normalize full-width text, and VSDialog runs them on the
 * agreement text before placing spans by offset. The two agreement helpers build a URL from
 * BuildInfo.HTTP_HOST and pass it to intentWebView, which starts BaseWebActivity. No state is kept
 * between calls.
 */
package com.pridezo.vendorShop.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.VendorShopApplication;
import com.pridezo.vendorShop.base.BaseWebActivity;
import com.pridezo.vendorShop.ui.LoginActivity;
import com.pridezo.vendorShop.ui.MainActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewDataUtils {

    /**
     * Starts MainActivity unless a running task already has it as its base activity; up to 100
     * tasks are checked. If the intent does not resolve, the check is skipped and startActivity is
     * still called. Since API 21 getRunningTasks reports only the caller's own tasks.
     */
    public static void isPresenceMain(Context context) {
        //MainActivity不在任务栈中时才启动
        Intent intent = new Intent(context, MainActivity.class);
        ComponentName cmpName = intent.resolveActivity(context.getPackageManager());
        boolean bIsExist = false;
        if (cmpName != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo ti : taskInfoList) {
                if (ti.baseActivity.equals(cmpName)) {
                    bIsExist = true;
                    break;
                }
            }
        }
        if (!bIsExist) {
            context.startActivity(intent);
        }

    }


    public static void setPadding(TextView textView, int l, int t, int r, int b) {
        if (textView != null) {
            textView.setPadding(l, t, r, b);
        }
    }


    /**
     * size goes through setTextSize(float), so it is in sp. height is in pixels, color is a color
     * value rather than a resource id, and drawable is a background resource id. A null view is
     * ignored.
     */
    public static void setTextViewStyle(TextView textView, float size, int height, int color, int drawable) {
        if (textView != null) {
            textView.setTextSize(size);
            textView.setHeight(height);
            textView.setBackgroundResource(drawable);
            textView.setTextColor(color);
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine();
        }
    }

    /**
     * Converts full-width characters to half-width. The ideographic space U+3000 becomes an ASCII
     * space, and each character strictly between U+FF00 and U+FF5F moves down by 65248: U+FF21
     * (65313) becomes 65 ('A'), and U+FF01 becomes '!'. Other characters, including 【】, are kept.
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);

            }
        }
        String returnString = new String(c);

        return returnString;
    }

    public static String stringFilter(String str) {

        // After ToDBC has run, '！' and '：' are already ASCII, so only the 【】 replacements and the
        // removal of 『』 change such text. The result is also trimmed, so its length can shrink.
        str = str.replaceAll("【", "[").replaceAll("】", "]").replaceAll("！", "!").replaceAll("：", ":");// 替换中文标号
        String regEx = "[『』]"; // 清除掉特殊字符

        Pattern p = Pattern.compile(regEx);

        Matcher m = p.matcher(str);

        return m.replaceAll("").trim();

    }

    /**
     * 给tv设置下滑线
     *
     * @param textView
     */
    public static void setTvUnderline(TextView textView) {
        // setFlags replaces all paint flags with the underline flag alone, which is why
        // anti-aliasing is turned back on in the next line.
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
    }

    /**
     * 用户协议web
     *
     * @param context
     */
    public static void intentAgreeUrlWebView(Context context) {
        //webview
        intentWebView(context, BuildInfo.HTTP_HOST + "bizslot/service.html");
    }

    /**
     * 隐私协议web
     *
     * @param context
     */
    public static void privacyAgreementWebView(Context context) {
        //webview
        intentWebView(context, BuildInfo.HTTP_HOST + "bizslot/privacy.html");
    }

    /**
     * The page is opened through ActivityIntentUtil.readyGo, with the URL as the bundle extra
     * named url.
     */
    public static void intentWebView(Context context, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        ActivityIntentUtil.readyGo(context, BaseWebActivity.class, bundle);
    }

    /**
     * Shows the server message as a toast, clears app data, and starts the login screen before the
     * given activity finishes.
     */
    public static void outLogin(Activity activity, String msg) {
        ToastAlone.showToast(activity, msg, Toast.LENGTH_SHORT);
        VendorShopApplication.getInstance().setClearData();
        ActivityIntentUtil.readyGo(activity, LoginActivity.class);
        activity.finish();
    }

    public static void setViewHeightByWidth(final View mv) {
        ViewTreeObserver observer = mv.getViewTreeObserver();
        // Makes the view square once. On the first pre-draw after this call, the height is set to
        // the measured width (300 wide gives 300 tall), and the listener removes itself so later
        // frames are left alone. Returning true lets that frame draw.
        ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int width = mv.getMeasuredWidth();
                int height = mv.getMeasuredHeight();
                TLog.i("width" + width);
                TLog.i("height" + height);
                ViewGroup.LayoutParams lp = mv.getLayoutParams();
                lp.height = mv.getMeasuredWidth();
                mv.setLayoutParams(lp);
                ViewTreeObserver vto1 = mv.getViewTreeObserver();
                vto1.removeOnPreDrawListener(this);
                return true;
            }
        };
        observer.addOnPreDrawListener(preDrawListener);
    }

    public static void setPriceFonts(TextView textView, String price) {
        ForegroundColorSpan forColor = new ForegroundColorSpan(textView.getResources().getColor(R.color.red1));

        SpannableString span = new SpannableString("¥" + price);

        // A price of 3 characters or fewer is shown as "¥" + price with no color or size. A longer
        // one is red throughout, with the sign at 18dp, the middle at 23dp and the last two
        // characters at 18dp. For example, "12.50" gives "¥12.50", with "¥" at 18, "12." at 23 and
        // "50" at 18.
        if (price.length() > 3) {
            span.setSpan(forColor, 0, span.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(18, true), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(23, true), 1, span.length() - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(18, true), span.length() - 2, span.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        }
        textView.setText(span);
    }


    /**
     * 填充可点击电话号码
     *
     * @param tv              填充tv
     * @param baseActivity    上下文
     * @param desc            全部话术
     * @param hotline         拨号的电话，也是需要加链接的字段
     */
    public static void addPhoneSpanString(TextView tv, final Activity baseActivity,String desc, final String hotline) {
        // The whole number is one ClickableSpan that forces an underline and, on tap, passes the
        // activity and number to CallUtil.checkPermissionBeforeCallPhoneWithDialog.
        SpannableString spanPhone = new SpannableString(hotline);
        spanPhone.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                CallUtil.checkPermissionBeforeCallPhoneWithDialog(baseActivity, hotline);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        }, 0, spanPhone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // desc is split on hotline as literal text. The clickable number takes the place
        // of the first match, and text after a second match is dropped. If hotline is absent, the
        // number is appended after the whole desc.
        String [] descArray = desc.split(Pattern.quote(hotline));

        // Text is appended to whatever the view already holds, so calling this twice on one view
        // duplicates the text. When desc ends with hotline, split drops the trailing empty part
        // and nothing follows the number.
        tv.append(descArray[0]);
        tv.append(spanPhone);
        if(descArray.length>1)
        tv.append(descArray[1]);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
