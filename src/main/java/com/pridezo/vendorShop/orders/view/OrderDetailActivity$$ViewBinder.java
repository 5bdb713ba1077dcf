/*
 * Copies each view that OrderDetailActivity's layout exposes by resource ID into the matching
 * field of the target activity, and clears those fields again. bind looks every view up in source
 * through the ButterKnife Finder, then casts it to the field's declared type. unbind sets the same
 * 30 fields back to null. Both methods must stay in step with the @Bind fields of the activity: a
 * field added there with no line here stays null, and a line here that names a field the activity
 * lacks will not compile.
 */
package com.pridezo.vendorShop.orders.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.widgets.CountdownView;
import com.pridezo.vendorShop.common.widgets.DescribeTextView;
import com.pridezo.vendorShop.common.widgets.ListViewForScrollView;

/**
 * Sets up the ButterKnife view bindings for OrderDetailActivity Activity.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {

	/**
	 * The views must already exist in source, so this has to run after the layout is inflated and
	 * before the activity touches any bound field. Each lookup fails fast: findRequiredView throws
	 * when the ID is absent from source. A layout missing one of these IDs therefore stops here,
	 * instead of leaving a null field that crashes later.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		// One scratch reference is reused for every lookup. Its only job is to carry the found
		// view from findRequiredView to castView.
		View view;

		// Every pair below follows the same pattern: find the view by ID, then cast it to the
		// field's type. The quoted description names the field in the exception text, so a failed
		// lookup or cast points at the field by name rather than at a bare resource number.
		view = (View)finder.findRequiredView(source, R.id.tvOrderStateDesc, "field 'tvOrderStateDesc'");
		target.tvOrderStateDesc = (TextView) finder.castView(view, R.id.tvOrderStateDesc, "field 'tvOrderStateDesc'");
		view = (View)finder.findRequiredView(source, R.id.tvOrderDetailState, "field 'tvOrderDetailState'");
		target.tvOrderDetailState = (TextView) finder.castView(view, R.id.tvOrderDetailState, "field 'tvOrderDetailState'");
		view = (View)finder.findRequiredView(source, R.id.tvOrderDetailName, "field 'tvOrderDetailName'");
		target.tvOrderDetailName = (TextView) finder.castView(view, R.id.tvOrderDetailName, "field 'tvOrderDetailName'");
		view = (View)finder.findRequiredView(source, R.id.tvOrderDetailPhone, "field 'tvOrderDetailPhone'");
		target.tvOrderDetailPhone = (TextView) finder.castView(view, R.id.tvOrderDetailPhone, "field 'tvOrderDetailPhone'");
		view = (View)finder.findRequiredView(source, R.id.tvOrderDetailAddress, "field 'tvOrderDetailAddress'");
		target.tvOrderDetailAddress = (TextView) finder.castView(view, R.id.tvOrderDetailAddress, "field 'tvOrderDetailAddress'");
		view = (View)finder.findRequiredView(source, R.id.tvOrderDetailRemarks, "field 'tvOrderDetailRemarks'");
		target.tvOrderDetailRemarks = (TextView) finder.castView(view, R.id.tvOrderDetailRemarks, "field 'tvOrderDetailRemarks'");
		view = (View)finder.findRequiredView(source, R.id.tvOrderAppointTime, "field 'tvOrderAppointTime'");
		target.tvOrderAppointTime = (TextView) finder.castView(view, R.id.tvOrderAppointTime, "field 'tvOrderAppointTime'");
		view = (View)finder.findRequiredView(source, R.id.tvOrderTime, "field 'tvOrderTime'");
		target.tvOrderTime = (TextView) finder.castView(view, R.id.tvOrderTime, "field 'tvOrderTime'");
		view = (View)finder.findRequiredView(source, R.id.tvOrderCompletionTime, "field 'tvOrderCompletionTime'");
		target.tvOrderCompletionTime = (TextView) finder.castView(view, R.id.tvOrderCompletionTime, "field 'tvOrderCompletionTime'");
		// Both lists are ListViewForScrollView, not plain ListView. castView fails if the layout
		// declares a different class under these IDs, so changing the widget type in the layout
		// also needs the field type changed.
		view = (View)finder.findRequiredView(source, R.id.listOperationHistory, "field 'listOperationHistory'");
		target.listOperationHistory = (ListViewForScrollView) finder.castView(view, R.id.listOperationHistory, "field 'listOperationHistory'");
		view = (View)finder.findRequiredView(source, R.id.listOperationTime, "field 'listOperationTime'");
		target.listOperationTime = (ListViewForScrollView) finder.castView(view, R.id.listOperationTime, "field 'listOperationTime'");
		view = (View)finder.findRequiredView(source, R.id.llOperationHistory, "field 'llOperationHistory'");
		target.llOperationHistory = (LinearLayout) finder.castView(view, R.id.llOperationHistory, "field 'llOperationHistory'");
		view = (View)finder.findRequiredView(source, R.id.tvWorkOrderNo, "field 'tvWorkOrderNo'");
		target.tvWorkOrderNo = (TextView) finder.castView(view, R.id.tvWorkOrderNo, "field 'tvWorkOrderNo'");
		view = (View)finder.findRequiredView(source, R.id.rlAllMoney, "field 'rlAllMoney'");
		target.rlAllMoney = (RelativeLayout) finder.castView(view, R.id.rlAllMoney, "field 'rlAllMoney'");
		view = (View)finder.findRequiredView(source, R.id.tvServiceFee, "field 'tvServiceFee'");
		target.tvServiceFee = (TextView) finder.castView(view, R.id.tvServiceFee, "field 'tvServiceFee'");
		// The activity returns this scroll view as its loading target and sets it visible after
		// each successful detail fetch. Both depend on the binding made here.
		view = (View)finder.findRequiredView(source, R.id.slOrderDetail, "field 'slOrderDetail'");
		target.slOrderDetail = (ScrollView) finder.castView(view, R.id.slOrderDetail, "field 'slOrderDetail'");
		view = (View)finder.findRequiredView(source, R.id.llDoneTime, "field 'llDoneTime'");
		target.llDoneTime = (LinearLayout) finder.castView(view, R.id.llDoneTime, "field 'llDoneTime'");
		view = (View)finder.findRequiredView(source, R.id.rlScenePicture, "field 'rlScenePicture'");
		target.rlScenePicture = (RelativeLayout) finder.castView(view, R.id.rlScenePicture, "field 'rlScenePicture'");
		// This field is the custom CountdownView even though its ID starts with tv. The cast
		// follows the field's declared type, not the prefix of the ID.
		view = (View)finder.findRequiredView(source, R.id.tvCountDown, "field 'tvCountDown'");
		target.tvCountDown = (CountdownView) finder.castView(view, R.id.tvCountDown, "field 'tvCountDown'");
		view = (View)finder.findRequiredView(source, R.id.llCountDown, "field 'llCountDown'");
		target.llCountDown = (LinearLayout) finder.castView(view, R.id.llCountDown, "field 'llCountDown'");
		view = (View)finder.findRequiredView(source, R.id.llOrderState, "field 'llOrderState'");
		target.llOrderState = (LinearLayout) finder.castView(view, R.id.llOrderState, "field 'llOrderState'");
		view = (View)finder.findRequiredView(source, R.id.tvEhomeMoney, "field 'tvEhomeMoney'");
		target.tvEhomeMoney = (TextView) finder.castView(view, R.id.tvEhomeMoney, "field 'tvEhomeMoney'");
		view = (View)finder.findRequiredView(source, R.id.llEhomeMoney, "field 'llEhomeMoney'");
		target.llEhomeMoney = (LinearLayout) finder.castView(view, R.id.llEhomeMoney, "field 'llEhomeMoney'");
		view = (View)finder.findRequiredView(source, R.id.tvEhomeMoneyTip, "field 'tvEhomeMoneyTip'");
		target.tvEhomeMoneyTip = (TextView) finder.castView(view, R.id.tvEhomeMoneyTip, "field 'tvEhomeMoneyTip'");
		view = (View)finder.findRequiredView(source, R.id.tvEhomeName, "field 'tvEhomeName'");
		target.tvEhomeName = (TextView) finder.castView(view, R.id.tvEhomeName, "field 'tvEhomeName'");
		view = (View)finder.findRequiredView(source, R.id.tvSecondAtBottom, "field 'tvSecondAtBottom'");
		target.tvSecondAtBottom = (TextView) finder.castView(view, R.id.tvSecondAtBottom, "field 'tvSecondAtBottom'");
		view = (View)finder.findRequiredView(source, R.id.tvThirdAtBottom, "field 'tvThirdAtBottom'");
		target.tvThirdAtBottom = (TextView) finder.castView(view, R.id.tvThirdAtBottom, "field 'tvThirdAtBottom'");
		view = (View)finder.findRequiredView(source, R.id.llButtonsLayout, "field 'llButtonsLayout'");
		target.llButtonsLayout = (LinearLayout) finder.castView(view, R.id.llButtonsLayout, "field 'llButtonsLayout'");
		view = (View)finder.findRequiredView(source, R.id.ivWhat, "field 'ivWhat'");
		target.ivWhat = (ImageView) finder.castView(view, R.id.ivWhat, "field 'ivWhat'");
		// Each lookup is independent, so the order of these pairs has no effect. Keeping it equal
		// to the field order makes it easier to match against unbind.
		view = (View)finder.findRequiredView(source, R.id.dtvEhomeMoney, "field 'dtvEhomeMoney'");
		target.dtvEhomeMoney = (DescribeTextView) finder.castView(view, R.id.dtvEhomeMoney, "field 'dtvEhomeMoney'");
	}

	/**
	 * Drops every reference that bind set, so the target no longer holds views after teardown. It
	 * only assigns fields and never touches the views. Calling it twice has the same effect as
	 * calling it once, because each line just assigns null.
	 */
	@Override
	public void unbind(T target) {
		// Code that runs after unbind, such as a late network callback or the countdown cancel in
		// onDestroy, sees these fields as null. Such code needs its own null check, as onDestroy
		// has for tvCountDown.
		target.tvOrderStateDesc = null;
		target.tvOrderDetailState = null;
		target.tvOrderDetailName = null;
		target.tvOrderDetailPhone = null;
		target.tvOrderDetailAddress = null;
		target.tvOrderDetailRemarks = null;
		target.tvOrderAppointTime = null;
		target.tvOrderTime = null;
		target.tvOrderCompletionTime = null;
		target.listOperationHistory = null;
		target.listOperationTime = null;
		target.llOperationHistory = null;
		target.tvWorkOrderNo = null;
		target.rlAllMoney = null;
		target.tvServiceFee = null;
		target.slOrderDetail = null;
		target.llDoneTime = null;
		target.rlScenePicture = null;
		target.tvCountDown = null;
		target.llCountDown = null;
		target.llOrderState = null;
		target.tvEhomeMoney = null;
		target.llEhomeMoney = null;
		target.tvEhomeMoneyTip = null;
		target.tvEhomeName = null;
		target.tvSecondAtBottom = null;
		target.tvThirdAtBottom = null;
		target.llButtonsLayout = null;
		target.ivWhat = null;
		target.dtvEhomeMoney = null;
	}

}
