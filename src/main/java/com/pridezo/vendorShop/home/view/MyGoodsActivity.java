/*
 * Goods screen with two tabs, on sale and off shelf, that share one FrameLayout. Pressing a tab
 * replaces the fragment in flMyGoods and moves the underline indicator to the pressed button. The
 * item counts for both tabs arrive as EventCenter events with codes 3 and 4 and are written into
 * the button labels. The right-hand image button opens SearchActivity, and the back key finishes
 * the activity directly.
 */
package com.pridezo.vendorShop.home.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.utils.DensityUtils;
import com.pridezo.vendorShop.common.utils.ResourceReader;

/**
 * 我的商品
 */

public class MyGoodsActivity extends BaseActivity {

    @Bind(R.id.imgbtnRight)
    ImageButton imgbtnRight;

    @Bind(R.id.btnOnSale)
    Button btnOnSale;

    @Bind(R.id.btnUnderTheShelf)
    Button btnUnderTheShelf;

    @Bind(R.id.llMyGoods)
    LinearLayout llMyGoods;

    @Bind(R.id.flMyGoods)
    FrameLayout flMyGoods;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_goods;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString(R.string.act_my_goods_txt);
        initListener();
        // The screen opens on the on-sale tab. This first replace also adds an entry to the back
        // stack.
        replace(new GoodsOnSaleFrag());
        setTabSelected(btnOnSale);
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        btnOnSale.setOnClickListener(this);
        btnUnderTheShelf.setOnClickListener(this);
        imgbtnRight.setImageResource(R.mipmap.img_search);
        imgbtnRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The base class handler runs for every click before the tab switch below.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btnOnSale:
                // Pressing the tab that is already selected still creates a new fragment and adds
                // another back-stack entry.
                replace(new GoodsOnSaleFrag());
                setTabSelected(btnOnSale);
                break;
            case R.id.btnUnderTheShelf:
                replace(new GoodsUTShelfFrag());
                setTabSelected(btnUnderTheShelf);
                break;
            case R.id.imgbtnRight://搜索商品
                readyGo(SearchActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 子类实现此方法来确定是否使用 eventbus
     *
     * @return true 绑定 否则不需要
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * 接收eventbus的方法
     *
     * @param event
     */
    @Override
    protected void eventComming(EventCenter event) {
        switch (event.getEventCode()) {
            case 3:
                // getData is cast straight to int, so the posted data must be an Integer: another
                // type throws ClassCastException, and null throws NullPointerException on
                // unboxing. For example, code 3 with data 7 sets the label to 出售中（7）.
                int onSaleCount = (int) event.getData();
                btnOnSale.setText("出售中（" + onSaleCount + "）");
                break;
            case 4:
                int underTheShelfCount = (int) event.getData();
                btnUnderTheShelf.setText("已下架（" + underTheShelfCount + "）");
                break;
            default:
                break;
        }
    }

    /**
     * 切换fragment
     */
    public void replace(Fragment myFragment) {
        // Each call adds a back-stack entry named "tag", so switching on sale, off shelf, on sale
        // leaves three entries. The back key does not step through them, because onKeyDown
        // finishes the activity.
        FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();//开启事务
        mTransaction.replace(R.id.flMyGoods, myFragment);//进行碎片替换
        mTransaction.addToBackStack("tag");//回退栈
        mTransaction.commit();//提交事务
    }

    /**
     * Sets a bar as the bottom compound drawable of the chosen button, half the screen wide and 3
     * dp high; on a screen 1080 pixels wide the bar is 540 pixels. setBounds is required because
     * setCompoundDrawables uses the drawable's bounds as they are. Every other child of llMyGoods
     * is deselected and loses its drawable; each child is cast to Button, so the layout must
     * contain only Buttons.
     */
    private void setTabSelected(Button btnSelected) {
        Drawable selectedDrawable = ResourceReader.readDrawable(this, R.drawable.shape_nav_indicator);
        int[] size = DensityUtils.getScreenSize(this);
        int width = size[0];
        int selectWidth = width / 2;
        selectedDrawable.setBounds(0, 0, selectWidth, DensityUtils.dipTopx(this, 3.0f));
        btnSelected.setSelected(true);
        btnSelected.setCompoundDrawables(null, null, null, selectedDrawable);
        int size2 = llMyGoods.getChildCount();
        for (int i = 0; i < size2; i++) {
            if (btnSelected.getId() != llMyGoods.getChildAt(i).getId()) {
                llMyGoods.getChildAt(i).setSelected(false);
                ((Button) llMyGoods.getChildAt(i)).setCompoundDrawables(null, null, null, null);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and returns false. Every other key goes to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
