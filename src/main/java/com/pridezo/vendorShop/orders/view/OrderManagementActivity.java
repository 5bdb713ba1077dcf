/*
 * Hosts a three-tab order screen: a row of buttons above a frame that shows one order-list
 * fragment at a time. initViewsAndEvents wires the buttons to onClick. At startup and on each
 * click, replace puts a new fragment into the frame and setTabSelected then marks the matching
 * button. The row and the frame are fields filled by the view binder, so they must be bound before
 * initViewsAndEvents runs.
 */
package com.pridezo.vendorShop.orders.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.utils.DensityUtils;
import com.pridezo.vendorShop.common.utils.ResourceReader;

/**
 * OrderManagementActivity.java
 * name "工单管理" "全部订单"
 */
public class OrderManagementActivity extends BaseActivity {

    @Bind(R.id.btnAllOrder)
    Button btnAllOrder;

    @Bind(R.id.btnOutstandingOrder)
    Button btnOutstandingOrder;

    @Bind(R.id.btnCompletedOrder)
    Button btnCompletedOrder;

    @Bind(R.id.llOrderManagement)
    LinearLayout llOrderManagement;

    @Bind(R.id.flOrderManagement)
    FrameLayout flOrderManagement;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_management;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString(R.string.act_order_management_txt);
        initListener();
        // Opens on the all-orders tab, so the frame has content before any tab is pressed.
        replace(new AllOrderFrag());//默认
        setTabSelected(btnAllOrder);
    }

    private void initListener() {
        btnAllOrder.setOnClickListener(this);
        btnOutstandingOrder.setOnClickListener(this);
        btnCompletedOrder.setOnClickListener(this);

    }

    /**
     * Each click builds a new fragment instead of reusing the one already shown, so a chosen tab
     * always starts from a fresh instance; any other id only gets the base class handling.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btnAllOrder:
                replace(new AllOrderFrag());
                setTabSelected(btnAllOrder);
                break;
            case R.id.btnOutstandingOrder:
                replace(new OutstandingOrderFrag());
                setTabSelected(btnOutstandingOrder);
                break;
            case R.id.btnCompletedOrder:
                replace(new DoneOrderFrag());
                setTabSelected(btnCompletedOrder);
                break;
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    /**
     * 扩展Fragment
     *
     * @param myFragment
     */
    public void replace(Fragment myFragment) {
        // Replaces whatever fragment sits in flOrderManagement, records the step on the back stack
        // under the same name every time, and commits at once.
        FragmentTransaction mTransaction;
        mTransaction = getSupportFragmentManager().beginTransaction();
        mTransaction.replace(R.id.flOrderManagement, myFragment);
        mTransaction.addToBackStack("tag"); // 使返回键可以从出现上一个fragment
        mTransaction.commit();
    }

    /**
     * Draws the indicator under the chosen tab and clears the others. The indicator is half as
     * wide as the first value from getScreenSize and 3 dp tall: if that value is 1080, the bounds
     * run from 0,0 to 540 by the pixel height of 3 dp. Every child of llOrderManagement other than
     * the chosen one is cast to Button, so the row must hold only buttons.
     */
    private void setTabSelected(Button btnSelected) {
        Drawable selectedDrawable = ResourceReader.readDrawable(this, R.drawable.shape_nav_indicator);
        int[] size = DensityUtils.getScreenSize(this);
        selectedDrawable.setBounds(0, 0, size[0]/2, DensityUtils.dipTopx(this, 3));
        btnSelected.setSelected(true);
        btnSelected.setCompoundDrawables(null, null, null, selectedDrawable);
        int count = llOrderManagement.getChildCount();
        for (int i = 0; i < count; i++) {
            if(btnSelected.getId() != llOrderManagement.getChildAt(i).getId()) {
                llOrderManagement.getChildAt(i).setSelected(false);
                ((Button) llOrderManagement.getChildAt(i)).setCompoundDrawables(null, null, null, null);
            }
        }
    }


    /**
     * 按下返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity at once and returns false without calling super, so the base
        // class never sees this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
