/*
 * Receives results returned from the payment SDK. initViewsAndEvents creates the API object with
 * the app id and hands it the launching intent, and onNewIntent hands it each later intent when
 * the activity is reused. The SDK then calls onResp, which for pay responses posts event code 13
 * on success or 16 otherwise on the app's EventBus and closes the screen.
 */
package com.pridezo.vendorShop.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.pridezo.lib.eventbus.EventBus;
import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.utils.BuildInfo;
import com.pridezo.vendorShop.common.utils.TLog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

	private static final String TAG = "WXPayEntryActivity";

	/**
	 * Set in initViewsAndEvents; onNewIntent uses it, so setup must run first.
	 */
	private IWXAPI api;

	@Override
	protected void getBundleExtras(Bundle extras) {
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.pay_result;
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void initViewsAndEvents() {
		api = WXAPIFactory.createWXAPI(this, BuildInfo.WX_APP_ID);
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected void eventComming(EventCenter eventCenter) {

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected boolean isApplyStatusBarTranslucency() {
		return false;
	}

	@Override
	protected boolean isApplyKitKatTranslucency() {
		return false;
	}

	@Override
	public void onReq(BaseReq baseReq) {
		Toast.makeText(getApplicationContext(), "onReq", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onResp(BaseResp baseResp) {
		TLog.e("resp.errCode = " + baseResp.errCode);
		// Responses of any other type leave the screen open.
		if (baseResp != null && baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
				EventBus.getDefault().post(new EventCenter<>(13));
				finish();
			} else {
				EventBus.getDefault().post(new EventCenter<>(16));
				finish();
			}
		}
	}
}
