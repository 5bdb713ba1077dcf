/*
 * Screen that confirms an offline payment for an order. The base class hands it a Bundle whose
 * "data" entry holds a PaySelectEntity, and initViewsAndEvents fills the goods, payment and total
 * views from that entity. It also sets up a required receipt-number field and an optional remark.
 * A throttled, validated click on the confirm button posts the payment confirmation to the server.
 * On success it broadcasts an event, forwards the parsed result to the success screen and closes
 * itself; on failure it shows the server message.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.pridezo.vendorShop.common.utils.CustomProgress;
import com.pridezo.vendorShop.common.utils.EmojiFilter;
import com.pridezo.vendorShop.common.utils.ImageLoaderHelper;
import com.pridezo.vendorShop.common.utils.ImageUrlHelper;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.common.utils.ToastAlone;
import com.pridezo.vendorShop.common.widgets.ClearEditText;
import com.pridezo.vendorShop.common.widgets.DescribeTextView;
import com.pridezo.vendorShop.customerorder.bean.ConfirmLinePayEntity;
import com.pridezo.vendorShop.customerorder.bean.PaySelectEntity;
import com.jakewharton.rxbinding2.view.RxView;
import com.pridezo.vendorShop.constants.StoreConstants;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

/**
 * Description: 确认收款
 */


public class ConfirmReceiptActivity extends BaseActivity {
    @Bind(R.id.dtState)
    DescribeTextView dtState;
    @Bind(R.id.imgGoods)
    ImageView imgGoods;
    @Bind(R.id.tvIsUTShelf)
    TextView tvIsUTShelf;
    @Bind(R.id.rlIsTheShelf)
    RelativeLayout rlIsTheShelf;
    @Bind(R.id.tvGoodsName)
    TextView tvGoodsName;
    @Bind(R.id.tvGoodsPrice)
    TextView tvGoodsPrice;
    @Bind(R.id.tvGoodsOtherFee)
    TextView tvGoodsOtherFee;
    @Bind(R.id.tvSpecifications)
    TextView tvSpecifications;
    @Bind(R.id.tvNumber)
    TextView tvNumber;
    @Bind(R.id.tvTips)
    TextView tvTips;
    @Bind(R.id.dtPay)
    DescribeTextView dtPay;
    @Bind(R.id.dtTotal)
    DescribeTextView dtTotal;
    @Bind(R.id.tvRemarkDesc)
    ClearEditText tvRemarkDesc;
    @Bind(R.id.llRemark)
    LinearLayout llRemark;
    @Bind(R.id.etRemark)
    EditText etRemark;
    @Bind(R.id.invoiceConfirm)
    Button invoiceConfirm;

    /**
     * Kept from getBundleExtras because initViewsAndEvents reads it, and it is reused as the
     * argument bundle for the next screen.
     */
    private Bundle extras;

    @Override
    protected void getBundleExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_confirm_receipt;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initViewsAndEvents() {
        setTitleString("确认收款");
        // A missing "data" entry makes entity null, and the next line then throws.
        final PaySelectEntity entity = extras.getParcelable("data");
        // The right-hand label shows the changed-price text only when the flag equals the store
        // constant, otherwise it is empty.
        dtState.setRightText(entity.getChangePriceFlag() == StoreConstants.CHANGE_PRICE_FLAG ? "已改价" : "");

        ImageLoaderHelper.dispaly(ImageUrlHelper.getImageUrl("sc/", entity.getGoodsMasterPicture()), imgGoods);
        tvGoodsName.setText(entity.getSkuName());
        // tvGoodsPrice carries the specification line on this screen, with no price shown.
        tvGoodsPrice.setText("商品规格：" + entity.getStandardName());
        tvGoodsName.setTextColor(getResources().getColor(R.color.gray2));
        tvNumber.setText("X " + entity.getNum());
        tvNumber.setVisibility(View.VISIBLE);
        tvGoodsOtherFee.setVisibility(View.GONE);
        dtPay.setRightText(entity.getPaymentModeStr());
        dtTotal.setRightText("¥" + entity.getPayAmount());
        tvTips.setText("收据单号");
        tvTips.setMaxEms(25);
        tvTips.setInputType(InputType.TYPE_CLASS_NUMBER);
        tvRemarkDesc.setHint("请输入收据单号（必填）");
        tvRemarkDesc.setHintTextColor(getResources().getColor(R.color.gray3));
        // The receipt number is capped at 25 characters and the remark, below, at 50. Both reject
        // emoji through EmojiFilter.
        tvRemarkDesc.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(25)});
        etRemark.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(50)});
        tvRemarkDesc.setTextColor(getResources().getColor(R.color.gray1));
        invoiceConfirm.setText("确认已收款");
        // throttleFirst passes the first click in each one-second window and drops the rest, so a
        // double tap 300 ms apart sends one request. The filter runs after the throttle, so a
        // click rejected for an empty receipt still uses up that window.
        addDisposable(RxView.clicks(invoiceConfirm)
                .throttleFirst(1, TimeUnit.SECONDS)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        // Only an empty field is rejected, so a receipt number of spaces passes.
                        boolean flag = tvRemarkDesc.getText().length() > 0;
                        if (!flag) ToastAlone.showToast(mContext, "请输入收据单号", Toast.LENGTH_SHORT);
                        return flag;
                    }
                })
                .subscribe(new Consumer<Object>() {

                    @Override
                    public void accept(Object o) throws Exception {
                        RequestParams params = new RequestParams();
                        // The body carries the parent order id and amount from the incoming
                        // entity, plus the receipt number and remark as typed.
                        params.putInt("prtOrderId", entity.getParentOrderId())
                                .put("payAmount", entity.getPayAmount())
                                .put("receiptNo", tvRemarkDesc.getText().toString())
                                .put("receiptRemark", etRemark.getText().toString());
                        Observable<String> observable = RequestManager.getInstance().getVendorShopService().confirmLinePay(params.create());
                        CustomProgress.openprogress(mContext, "");
                        RequestManager.getInstance().post(observable, "", new RequestListener() {
                            @Override
                            public void requestSuccess(String url, String json, String msg) {
                                CustomProgress.closeprogress();
                                // Subscribers receive event code 10 before this screen navigates
                                // away.
                                EventBus.getDefault().post(new EventCenter(10));
                                ConfirmLinePayEntity payEntity = JsonUtils.object(json, ConfirmLinePayEntity.class);
                                payEntity.setPrtOrderId(entity.getParentOrderId());
                                // The incoming bundle is reused, so the PaySelectEntity under
                                // "data" is replaced by the result entity. Any other extras pass
                                // through to the next screen unchanged.
                                extras.putParcelable("data", payEntity);
                                readyGo(CustomerSuccessTipsActivity.class, extras);
                                // Finishing means Back from the success screen does not return to
                                // this already-confirmed payment.
                                ConfirmReceiptActivity.this.finish();
                            }

                            @Override
                            public void requestFail(String url, String json, int typeCode, String msg) {
                                // Only the progress dialog and a toast change, so the user can
                                // correct the input and tap again.
                                CustomProgress.closeprogress();
                                ToastAlone.showToast(mContext, msg, Toast.LENGTH_SHORT);
                            }
                        });

                    }
                }));
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

}
