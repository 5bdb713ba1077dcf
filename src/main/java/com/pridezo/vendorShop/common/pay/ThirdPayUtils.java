/*
 * Each instance serves one activity and one listener. Alipay's answer comes back from the call
 * itself, while WeChat's comes back later as an EventBus event. The static weChatWaiting is shared
 * across instances, so only the newest WeChat payment stays subscribed. onDestory should run when
 * the activity ends, so the instance is unsubscribed and a running Alipay call is disposed.
 */
package com.pridezo.vendorShop.common.pay;

import android.app.Activity;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.pridezo.lib.eventbus.EventBus;
import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.common.utils.BuildInfo;
import com.pridezo.vendorShop.common.utils.ToastAlone;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands a server payment string to WeChat or Alipay and reports the outcome through
 * ResultListener.result: 0 paid, -1 failed, -2 cancelled. WeChat answers through
 * WXPayEntryActivity's events 13 (paid) / 16 (failed).
 */
public class ThirdPayUtils {

    public static final int SUCCESS = 0;
    public static final int FAIL = -1;
    public static final int CANCEL = -2;

    /** The payment that asked WeChat last and waits for its answer, if any. */
    private static ThirdPayUtils weChatWaiting;

    private final Activity activity;
    private final ResultListener listener;
    /**
     * The subscription of the latest Alipay call; each aliPay call replaces it, and onDestory
     * disposes it.
     */
    private Disposable aliPay;

    public interface ResultListener {
        void result(int resultCode);
    }

    public ThirdPayUtils(Activity activity, ResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** payCode "WECHAT" or "ALIPAY"; result is the server's payment string for that channel. */
    public void pay(String payCode, String result) {
        // Any other code, null included, does nothing and never calls the listener.
        if ("ALIPAY".equals(payCode)) {
            aliPay(result);
        } else if ("WECHAT".equals(payCode)) {
            weChatPay(result);
        }
    }

    private void aliPay(final String orderInfo) {
        // payV2 blocks, so it runs on the io scheduler; the answer is observed on the main thread,
        // where the toasts and the listener run.
        aliPay = Observable.fromCallable(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() {
                return new PayTask(activity).payV2(orderInfo, true);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> answer) {
                        // Only resultStatus decides: 9000 is success, 6001 is a cancel with a
                        // toast, and anything else, a missing status included, is a failure.
                        String status = answer.get("resultStatus");
                        if ("9000".equals(status)) {
                            listener.result(SUCCESS);
                        } else if ("6001".equals(status)) {
                            toast("支付已取消");
                            listener.result(CANCEL);
                        } else {
                            toast("支付失败");
                            listener.result(FAIL);
                        }
                    }
                });
    }

    private void weChatPay(String result) {
        // WeChat's answer is for the payment that asked it last: this one listens until it comes.
        EventBus.getDefault().unregister(weChatWaiting);
        EventBus.getDefault().register(weChatWaiting = this);
        IWXAPI api = WXAPIFactory.createWXAPI(activity, BuildInfo.WX_APP_ID);
        api.registerApp(BuildInfo.WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            toast("请先安装微信客户端");
            listener.result(FAIL);
            return;
        }
        PayReq req = new PayReq();
        try {
            // optString turns any missing key into an empty string; only text that is not valid
            // JSON fails here.
            JSONObject json = new JSONObject(result);
            req.appId = json.optString("appid");
            req.partnerId = json.optString("partnerid");
            req.prepayId = json.optString("prepayid");
            req.packageValue = json.optString("package");
            req.nonceStr = json.optString("noncestr");
            req.timeStamp = json.optString("timestamp");
            req.sign = json.optString("sign");
        } catch (JSONException e) {
            toast("支付失败");
            listener.result(FAIL);
            return;
        }
        // A true return only means the request was handed to WeChat; the outcome arrives later
        // through onEventMainThread.
        if (!api.sendReq(req)) {
            toast("支付失败");
            listener.result(FAIL);
        }
    }

    /** WeChat's answer, posted by WXPayEntryActivity. */
    public void onEventMainThread(EventCenter eventCenter) {
        // Either final code ends the wait: the instance unsubscribes and clears the shared waiter.
        // Other event codes are ignored.
        if (eventCenter.getEventCode() == 13 || eventCenter.getEventCode() == 16) {
            EventBus.getDefault().unregister(this);
            weChatWaiting = null;
        }
        if (eventCenter.getEventCode() == 13) {
            listener.result(SUCCESS);
        } else if (eventCenter.getEventCode() == 16) {
            toast("支付失败");
            listener.result(FAIL);
        }
    }

    private void toast(String msg) {
        ToastAlone.showToast(activity, msg, Toast.LENGTH_SHORT);
    }

    public void onDestory() {
        EventBus.getDefault().unregister(this);
        // Clears the shared slot only if it still points at this instance, so a newer payment's
        // waiter keeps it.
        if (weChatWaiting == this) {
            weChatWaiting = null;
        }
        // A disposed Alipay call never reaches the listener.
        if (aliPay != null) {
            aliPay.dispose();
        }
    }
}
