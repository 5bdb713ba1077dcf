/*
 * Confirms that the multi-reservation orders were placed and offers three ways on: home, place
 * another order, or view orders. Each exit starts the target activity, posts an EventCenter with
 * code 21 on the shared EventBus, then finishes this screen. The base class is told to bind the
 * event bus here, but eventComming ignores every incoming event. No extras are read, so the page
 * looks the same however it is reached.
 */
package com.pridezo.vendorShop.servicemanagement.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventBus;
import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.orders.view.OrderManagementActivity;
import com.pridezo.vendorShop.ui.MainActivity;

/**
 * 多笔预约下单成功页面
 */
public class MultiReservationsSuccessActivity extends BaseActivity {

    @Bind(R.id.imgbtnBack)
    ImageButton imgbtnBack;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.tvOrderState)
    TextView tvOrderState;
    @Bind(R.id.tvContinueOrder)
    TextView tvContinueOrder;
    @Bind(R.id.tvViewTheOrder)
    TextView tvViewTheOrder;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_multi_reservations_success;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("下单成功");
        // The back button shows the close icon, and pressing it takes the same path as goToHome.
        imgbtnBack.setImageDrawable(getResources().getDrawable(R.drawable.common_close));
        imgbtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToHome();
            }
        });
        tvContinueOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(NewAddressActivity.class);
                // The event with code 21 is posted after the next activity is started and before
                // this one finishes.
                EventBus.getDefault().post(new EventCenter<Integer>(21));
                finish();
            }
        });
        tvViewTheOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(OrderManagementActivity.class);
                EventBus.getDefault().post(new EventCenter<Integer>(21));
                finish();
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns true, so the base class handles the bus subscription; incoming events reach the
        // empty eventComming.
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    /**
     * 回首页
     */
    public void goToHome() {
        readyGo(MainActivity.class);
        EventBus.getDefault().post(new EventCenter<Integer>(21));
        finish();

    }

    @Override
    public void onBackPressed() {
        // super runs first, and goToHome then still opens home and posts the code-21 event.
        super.onBackPressed();
        goToHome();
    }
}
