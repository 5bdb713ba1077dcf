/*
 * Shows the result screen after a dues payment. The payment id, amount and mode are read from the
 * launching extras, and the mode label and amount text are filled from them. Clicks are routed by
 * view id. The home link opens MainActivity and closes this screen, and the detail link opens
 * DuesDetailActivity with the payment id. Both the close button and the system back key post an
 * event and return to DuesPayActivity. initViewsAndEvents reads payMode and paidAmount, so it
 * depends on getBundleExtras having filled them.
 */
package com.pridezo.vendorShop.customerorder.view;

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
import com.pridezo.vendorShop.ui.MainActivity;

/**
 * 收银支付成功
 */
public class DuesPaySuccessActivity extends BaseActivity {
    @Bind(R.id.imgbtnBack)
    ImageButton imgbtnBack;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.tvPayMode)
    TextView tvPayMode;
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.tvHome)
    TextView tvHome;
    @Bind(R.id.tvDuesDetail)
    TextView tvDuesDetail;
    private int paymentId;
    private String paidAmount;
    private String payMode;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The mode is read from the key "paymentMode", not "payMode". If the "paymentId" key is
        // missing, paymentId is 0.
        paymentId=extras.getInt("paymentId");
        paidAmount=extras.getString("paidAmount");
        payMode=extras.getString("paymentMode");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_dues_pay_success;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        //设置标题
        setTitleString("支付成功");
        //设置标题关闭按钮
        imgbtnBack.setImageDrawable(getResources().getDrawable(R.drawable.common_close));
        //支付类型和金额
        setPayTypeAndAmount();
        initListener();
    }

    private void setPayTypeAndAmount() {
        // A null payMode throws here, because a switch on a String calls hashCode on it. A mode
        // other than the two cases leaves the label with its layout text.
        switch (payMode){
            case "ALIPAY":
                tvPayMode.setText("支付宝缴款金额：");break;
            case "WECHAT":
               tvPayMode.setText("微信缴款金额：");break;
        }
        // The amount string is shown as received, with only a yen sign in front; for example,
        // "25.00" becomes "¥25.00".
        tvMoney.setText("¥"+paidAmount);
    }

    /**
     * All three listeners are this activity, so every click lands in onClick below, which tells
     * the views apart by id.
     */
    private void initListener() {
        tvDuesDetail.setOnClickListener(this);
        tvHome.setOnClickListener(this);
        imgbtnBack.setOnClickListener(this);
    }

    @Override
    protected boolean isBindEventBusHere() {
        // The screen registers on the event bus, but eventComming ignores every event it receives.
        return true;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    //点击返回键的监听
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key takes the same route as the close
        // button instead of only closing this screen.
        readyGoDuesPay();
    }

    @Override
    public void onClick(View v) {
        // The base class handler runs for every click before the id switch.
        super.onClick(v);
        switch (v.getId()){
            case R.id.tvHome:
                readyGo(MainActivity.class);
                finish();
                break;
            case R.id.tvDuesDetail:
                // Only the payment id is passed on. This screen stays open beneath the detail
                // screen, unlike the home case, which finishes.
                Bundle bundle = new Bundle();
                bundle.putInt("paymentId",paymentId);
                readyGo(DuesDetailActivity.class,bundle);
                break;
            case R.id.imgbtnBack:
                readyGoDuesPay();
                break;
        }
    }

    //返回待缴款页面
    public void readyGoDuesPay(){
        // The event is posted on the default bus before navigating. finish then removes this
        // screen so that DuesPayActivity replaces it.
        EventBus.getDefault().post(new EventCenter(18));
        readyGo(DuesPayActivity.class);
        finish();
    }


}
