package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (Alipay is a billing service, not served here). It never
 * takes money: every payment answers unpaid, resultStatus "4000" (订单支付失败).
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Same answer shape as the SDK: resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "4000");
        answer.put("result", "");
        answer.put("memo", "支付宝支付服务不可用");
        return answer;
    }
}
