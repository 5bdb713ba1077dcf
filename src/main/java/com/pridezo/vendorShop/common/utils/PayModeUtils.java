/*
 * Builds the payment-method choices for ModeOfPaymentAdapter from the server's code list. Each
 * known code is paired with a StoreConstants name and type and an icon, and one shared helper
 * builds every entity.
 */
package com.pridezo.vendorShop.common.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.constants.StoreConstants;
import com.pridezo.vendorShop.customerorder.adapter.ModeOfPaymentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 收款方式：服务端 payModeList 的编码 "1" 支付宝, "2" 微信, "3" 现金, "4" 刷卡
 */
public class PayModeUtils {

    /** One entity per known code, in the list's order; unknown codes are left out. */
    public static List<ModeOfPaymentAdapter.PayEntity> getAllListPay(Context context, List<String> payModeList) {
        List<ModeOfPaymentAdapter.PayEntity> list = new ArrayList<>();
        // Duplicate codes are not merged, so a list such as "2", "2" yields two identical WeChat
        // entries; a null list throws before any entity is built.
        for (String code : payModeList) {
            switch (code) {
                case "1":
                    list.add(entity(context, StoreConstants.ALIPAY_NAME, StoreConstants.ALIPAY, R.drawable.icon_alipay_checked));
                    break;
                case "2":
                    list.add(entity(context, StoreConstants.WECHAT_NAME, StoreConstants.WECHAT, R.drawable.icon_wechat_cheked));
                    break;
                case "3":
                    // Cash and card share the same billing icon, so only their name and type tell
                    // them apart.
                    list.add(entity(context, StoreConstants.XJZF_NAME, StoreConstants.XJZF, R.mipmap.icon_billing));
                    break;
                case "4":
                    list.add(entity(context, StoreConstants.CARD_NAME, StoreConstants.CARD, R.mipmap.icon_billing));
                    break;
                default:
                    break;
            }
        }
        return list;
    }

    private static ModeOfPaymentAdapter.PayEntity entity(Context context, String name, String type, int icon) {
        ModeOfPaymentAdapter.PayEntity entity = new ModeOfPaymentAdapter.PayEntity();
        entity.name = name;
        entity.type = type;
        // The icon resource is resolved to a Drawable here, with the caller's context, instead of
        // being kept as a resource id.
        entity.icon = ContextCompat.getDrawable(context, icon);
        return entity;
    }
}
