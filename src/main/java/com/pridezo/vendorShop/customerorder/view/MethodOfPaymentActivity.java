/*
 * Shows an order's payable amount and its payment modes, both taken from the order bean in the
 * extras, and starts payment when a mode is tapped. A tap first checks the parent order's pay
 * status. A success reply means the order is already paid and leads to the order list. A failure
 * of type 210 calls createPay with the chosen mode, then opens OnlinePayActivity for ALIPAY or
 * WECHAT and ConfirmReceiptActivity for any other mode. setStyle reads successBean, which only
 * getBundleExtras sets, so getBundleExtras must run before initViewsAndEvents.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventBus;
import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.network.rxrequest.RequestManager;
import com.pridezo.vendorShop.common.network.rxrequest.RequestParams;
import com.pridezo.vendorShop.common.network.service.VendorShopService;
import com.pridezo.vendorShop.common.utils.CustomProgress;
import com.pridezo.vendorShop.common.utils.EcejDialog;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.common.utils.PayModeUtils;
import com.pridezo.vendorShop.common.utils.ToastAlone;
import com.pridezo.vendorShop.common.widgets.DescribeTextView;
import com.pridezo.vendorShop.customerorder.adapter.ModeOfPaymentAdapter;
import com.pridezo.vendorShop.customerorder.api.CustomerOrderApi;
import com.pridezo.vendorShop.customerorder.bean.PaySelectEntity;
import com.pridezo.vendorShop.customerorder.bean.SubmitOrderSuccessBean;

import io.reactivex.Observable;

/**
 * 选择支付方式页面
 */
public class MethodOfPaymentActivity extends BaseActivity {

    @Bind(R.id.imgbtnBack)
    ImageButton imgbtnBack;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvRight)
    TextView tvRight;
    @Bind(R.id.dtMoney)
    DescribeTextView dtMoney;
    @Bind(R.id.rvPayList)
    RecyclerView rvPayList;

    /**
     * setStyle, createPay and onActivityResult all dereference this bean, so it must be non-null
     * before the views are set up.
     */
    private SubmitOrderSuccessBean successBean;
    private Bundle extras;

    /**
     * A screen started from here returns this code with a "money" extra to replace the payable
     * amount shown.
     */
    public static final int RESULT_CODE = 102;
    private ModeOfPaymentAdapter adapter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        this.extras = extras;
        // The "extendEmpId" key must hold a SubmitOrderSuccessBean; if it is absent, successBean
        // stays null and its first use in setStyle throws.
        successBean = (SubmitOrderSuccessBean) extras.getSerializable("extendEmpId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_method_of_payment;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("选择支付方式");
        // Posts event code 24 when the screen opens; this class itself reacts only to code 10.
        EventBus.getDefault().post(new EventCenter(24));
        setStyle();
        // The header back button goes to the same leave-confirmation dialog as the system back
        // key.
        imgbtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }


    private void setStyle() {
        imgbtnBack.setImageDrawable(getResources().getDrawable(R.drawable.common_close));
        // The amount string is shown as received, with only the yuan sign added, e.g. "58.00"
        // becomes "¥58.00".
        dtMoney.setRightText("¥" + successBean.getPayableAmount());
        dtMoney.getRightView().setGravity(Gravity.LEFT);
        // The rows come from PayModeUtils expanding the order's payModeList, and row 0 is
        // preselected just below.
        adapter = new ModeOfPaymentAdapter(this, PayModeUtils.getAllListPay(mContext, successBean.getPayModeList()));
        rvPayList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setSelected(0);
        adapter.setItemOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped row's view carries its PayEntity as its tag, which is passed on to
                // createPay if a payment has to be created.
                tvRight.setVisibility(View.GONE);
                ModeOfPaymentAdapter.PayEntity entity = (ModeOfPaymentAdapter.PayEntity) view.getTag();
                // The progress dialog stays open across the status check and, on type 210, across
                // the createPay request, whose callbacks close it.
                CustomProgress.openprogress(mContext, "");
                // A success reply here means the order is already paid, so no new payment is
                // created and the user is sent to the order list.
                CustomerOrderApi.payStatus(successBean.getPrtOrderId(), new RequestListener() {
                    @Override
                    public void requestSuccess(String url, String code, String msg) {
                        CustomProgress.closeprogress();
                        EcejDialog.dialog1Btn(mContext, "订单已支付成功！", "请到订单列表查看", "确定", new EcejDialog.Dialog1Listener() {
                            @Override
                            public void centerOnclick() {
                                readyGoThenKill(MyOrderListActivity.class);
                            }

                            @Override
                            public void dismiss() {
                            }
                        });
                    }

                    @Override
                    public void requestFail(String url, String code, int type, String msg) {
                        CustomProgress.closeprogress();
                        // Only failure type 210 goes on to create a payment with the tapped mode;
                        // any other failure shows the server message and leaves the list open for
                        // another tap.
                        if (type == 210) {
                            createPay(entity);
                        } else {
                            ToastAlone.showToast(mContext, msg, Toast.LENGTH_SHORT);
                        }
                    }
                });
            }
        });
        rvPayList.setAdapter(adapter);
        handleChangPrice();
    }

    private void showDialog() {
        // The left button, keep paying, only closes the dialog; the right button, leave, finishes
        // the activity; dismissing the dialog does nothing.
        EcejDialog.dialog2Btn(mContext, "确定不再支付了吗？", "继续支付", "确定离开", new EcejDialog.Dialog2Listener() {
            @Override
            public void leftOnclick() {
            }

            @Override
            public void rightOnclick() {
                finish();
            }

            @Override
            public void dismiss() {

            }
        });
    }


    /** 创建支付 */
    private void createPay(final ModeOfPaymentAdapter.PayEntity entity) {
        // The request body holds the parent order id as an int and the mode's type string as
        // paymentMode.
        RequestParams params = new RequestParams();
        params.putInt("prtOrderId", successBean.getPrtOrderId());
        params.put("paymentMode", String.valueOf(entity.type));
        VendorShopService service = RequestManager.getInstance().getVendorShopService();
        Observable<String> observable = service.createPay(params.create());
        RequestManager.getInstance().postOnlyOne(observable, "", new RequestListener() {
            @Override
            public void requestSuccess(String url, String json, String code) {
                // Closes the progress dialog that the row tap in setStyle opened.
                CustomProgress.closeprogress();
                // The parsed reply goes to the next screen as the "data" parcelable, with the mode
                // string as "payType".
                PaySelectEntity bean = JsonUtils.object(json, PaySelectEntity.class);
                Bundle data = new Bundle();
                data.putParcelable("data", bean);
                data.putString("payType", entity.type);
                Class taget = null;
                // ALIPAY and WECHAT open OnlinePayActivity; every other mode string opens
                // ConfirmReceiptActivity.
                switch (entity.type) {
                    case "ALIPAY":
                    case "WECHAT":
                        taget = OnlinePayActivity.class;
                        break;
                    default:
                        taget = ConfirmReceiptActivity.class;
                        break;
                }
                tvRight.setVisibility(View.GONE);
                readyGo(taget, data);
            }

            @Override
            public void requestFail(String url, String json, int i, String s) {
                // The dialog is closed on failure as well, so the list can be tapped again; the
                // server message is shown.
                CustomProgress.closeprogress();
                ToastAlone.showToast(mContext, s, Toast.LENGTH_SHORT);
            }
        });
    }

    private void handleChangPrice() {
    }

    /**
     * A RESULT_CODE result with data updates both the label and the bean, so later displays use the
     * new amount.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes, or a null intent, leave the amount as it was; a missing "money"
        // extra would be shown as "¥null".
        if (resultCode == RESULT_CODE && data != null) {
            String money = data.getStringExtra("money");
            dtMoney.setRightText("¥" + money);
            successBean.setPayableAmount(money);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {
        int code = eventCenter.getEventCode();
        // Only code 10 is handled, and it closes the screen without the confirmation dialog; other
        // codes are ignored.
        switch (code) {
            case 10:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The back key never finishes directly; the dialog's right button decides.
        showDialog();
    }
}
