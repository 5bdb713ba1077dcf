/*
 * Hosts the main screen: a RadioGroup tab bar over a pager that cannot be swiped, kept in step
 * both ways through currentIndex. A checked tab goes through onCheckedChanged, which sets the
 * index and moves the pager; a selected page goes through onPageSelected, which stores the index
 * and checks the matching tab. Setup also starts an update check, calls sttopLocation, and shows
 * the user agreement dialog 500 ms later unless the stored flag is set.
 */
package com.pridezo.vendorShop.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.pridezo.lib.base.BaseLazyFragment;
import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.VendorShopApplication;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.download.UpdateHelper;
import com.pridezo.vendorShop.common.utils.CustomProgress;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.common.utils.ToastUtil;
import com.pridezo.vendorShop.common.utils.VSDialog;
import com.pridezo.vendorShop.common.widgets.XViewPager;
import com.pridezo.vendorShop.customerorder.view.HomeWorkFrag;
import com.pridezo.vendorShop.ui.adapter.VPFragmentAdapter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 主菜单界面
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

	/**
	 * Time in ms of the last back press that showed the exit hint; starting at 0 means the first
	 * press always shows the hint.
	 */
	private long DOUBLE_CLICK_TIME = 0;//上次点击返回键的时间
	/**
	 * Pager index of the selected tab: 0 for rbHome, 1 for rbCashbackBusinessOrCustomer, 2 for
	 * rbMine.
	 */
	private int currentIndex = 0;
	@Bind(R.id.rgTabbar)
	RadioGroup rgTabbar;
	@Bind(R.id.xvpContainer)
	XViewPager mViewPager;
	@Bind(R.id.tvRight)
	TextView tvRight;

	@Override
	protected void getBundleExtras(Bundle extras) {

	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_home;
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void initViewsAndEvents() {
		tvRight.setText("加载框");
		tvRight.setOnClickListener(this);
		setTitleString("标题");
		imgbtnBack.setVisibility(View.GONE);

		List<BaseLazyFragment> mFragments = new ArrayList<>();
		// Only one fragment is added, so the adapter count is 1 and selectPager ignores indices 1
		// and 2.
		mFragments.add(new HomeWorkFrag());
		// Checked before the listener is attached, so this first check does not call
		// onCheckedChanged.
		rgTabbar.check(R.id.rbHome);
		rgTabbar.setOnCheckedChangeListener(this);
		mViewPager.setEnableScroll(false);
		// The limit equals the fragment count, so every page is kept alive.
		mViewPager.setOffscreenPageLimit(mFragments.size());
		mViewPager.setAdapter(new VPFragmentAdapter(getSupportFragmentManager(), mFragments));
		mViewPager.setOnPageChangeListener(this);
		//检查新版本
		UpdateHelper.get().check(MainActivity.this);
		VendorShopApplication.sttopLocation();
		//延迟500ms=>选择用户协议
		if (!Sphelper.getInstance().getBoolean("agreeUserAgreemen", false)) {
			// timer emits on a background scheduler, so onNext has to switch to the UI thread
			// before it shows the dialog.
			Observable.timer(500, TimeUnit.MILLISECONDS).subscribe(new Observer<Long>() {
				@Override
				public void onSubscribe(Disposable d) {
				}

				@Override
				public void onNext(Long aLong) {
					MainActivity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							VSDialog.dialogUserAgreement(mContext);
						}
					});
				}

				@Override
				public void onError(Throwable e) {
				}

				@Override
				public void onComplete() {

				}
			});
		}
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
		super.onClick(v);
		switch (v.getId()) {
			case R.id.tvRight:
				CustomProgress.openprogress(mContext, "");
				break;
			default:
				break;
		}
	}

	private void selectPager(int newIndex) {
		// The bounds check keeps a tab with no page behind it from moving the pager.
		if (newIndex >= 0 && newIndex < mViewPager.getAdapter().getCount()) {
			mViewPager.setCurrentItem(newIndex, false);
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			case R.id.rbHome:
				currentIndex = 0;
				selectPager(currentIndex);
				break;
			case R.id.rbCashbackBusinessOrCustomer:
				currentIndex = 1;
				selectPager(currentIndex);
				break;
			case R.id.rbMine:
				currentIndex = 2;
				selectPager(currentIndex);
				break;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		currentIndex = position;
		// Checking the tab calls onCheckedChanged again, which asks for the page already shown, so
		// the round trip stops there.
		refreshBottomBarViews();
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * 重置底部TAB状态
	 */
	private void refreshBottomBarViews() {
		switch (currentIndex) {
			case 0:
				rgTabbar.check(R.id.rbHome);
				break;
			case 1:
				rgTabbar.check(R.id.rbCashbackBusinessOrCustomer);
				break;
			case 2:
				rgTabbar.check(R.id.rbMine);
				break;
		}
	}

	@Override
	public void onBackPressed() {
		// Presses at 10000 and 11500 ms differ by 1500, which is 2000 or less, so the app exits; a
		// press at 13000 after that shows the hint again.
		if ((System.currentTimeMillis() - DOUBLE_CLICK_TIME) > 1000 * 2) {
			ToastUtil.showToast(this, getString(R.string.double_click_exit), Toast.LENGTH_SHORT);
			DOUBLE_CLICK_TIME = System.currentTimeMillis();
		} else {
			VendorShopApplication.getInstance().exitApp();
		}
	}

	@Override
	public void onWifiConnected() {

	}
}
