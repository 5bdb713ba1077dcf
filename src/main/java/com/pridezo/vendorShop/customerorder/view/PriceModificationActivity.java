/*
 * Lets the vendor change the price of the first goods item in a customer order and submit the
 * change for validation. getBundleExtras stores the city id and the order from the launching
 * intent. initViewsAndEvents fills the goods card from the order's first goods entry, recomputes
 * the new total as a unit price is typed, and keeps the confirm button enabled only while both the
 * price and the remark hold text. On confirm, a price below the goods' minimum guidance price is
 * rejected locally. Otherwise the goods data and the displayed total are posted to
 * validGoodsPrice, and on success the entered price and remark are returned to the caller and the
 * screen closes.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.VendorShopApplication;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.network.rxrequest.RequestManager;
import com.pridezo.vendorShop.common.network.rxrequest.RequestParams;
import com.pridezo.vendorShop.common.utils.BaseRequestListener;
import com.pridezo.vendorShop.common.utils.CustomProgress;
import com.pridezo.vendorShop.common.utils.EmojiFilter;
import com.pridezo.vendorShop.common.utils.ImageLoaderHelper;
import com.pridezo.vendorShop.common.utils.ImageUrlHelper;
import com.pridezo.vendorShop.common.utils.JsonBuilder;
import com.pridezo.vendorShop.common.utils.MathUtil;
import com.pridezo.vendorShop.common.utils.TLog;
import com.pridezo.vendorShop.common.utils.ToastAlone;
import com.pridezo.vendorShop.common.widgets.DescribeTextView;
import com.pridezo.vendorShop.constants.IntentKey;
import com.pridezo.vendorShop.customerorder.bean.OrderEntity;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class PriceModificationActivity extends BaseActivity {

    /**
     * These fields are filled by PriceModificationActivity$$ViewBinder from
     * activity_price_modification, and each id must exist in that layout.
     */
    @Bind(R.id.imgbtnBack)
    ImageButton imgbtnBack;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvRight)
    TextView tvRight;
    @Bind(R.id.viewTitleLine)
    View viewTitleLine;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.imgGoods)
    ImageView imgGoods;
    @Bind(R.id.tvIsUTShelf)
    TextView tvIsUTShelf;
    @Bind(R.id.rlIsTheShelf)
    RelativeLayout rlIsTheShelf;
    @Bind(R.id.tvGoodsName)
    TextView tvGoodsName;
    @Bind(R.id.tvSpecification)
    TextView tvSpecification;
    @Bind(R.id.tvGoodsPrice)
    TextView tvGoodsPrice;
    @Bind(R.id.tvGoodsOtherFee)
    TextView tvGoodsOtherFee;
    @Bind(R.id.tvSpecifications)
    TextView tvSpecifications;
    @Bind(R.id.tvNumberMoney)
    TextView tvNumberMoney;
    @Bind(R.id.dtUnitPrice)
    DescribeTextView dtUnitPrice;
    @Bind(R.id.tvTotalNumber)
    TextView tvTotalNumber;
    @Bind(R.id.etMoney)
    EditText etMoney;
    @Bind(R.id.tvNumber)
    TextView tvNumber;
    @Bind(R.id.llContent)
    LinearLayout llContent;
    @Bind(R.id.dtTotalMoney)
    DescribeTextView dtTotalMoney;
    @Bind(R.id.dtModificationTotalMoney)
    DescribeTextView dtModificationTotalMoney;
    @Bind(R.id.etRemark)
    EditText etRemark;
    @Bind(R.id.invoiceConfirm)
    Button invoiceConfirm;
    @Bind(R.id.rlCaptureContainter)
    LinearLayout rlCaptureContainter;


    /**
     * Sent as cityId in the validation request. getInt yields 0 when the extra is absent.
     */
    private int cityId;
    /**
     * The order being repriced, read from the "data" extra. initViewsAndEvents uses it without a
     * null check, so the caller must supply it with at least one goods entry.
     */
    private OrderEntity orderEntity;

    @Override
    protected void getBundleExtras(Bundle bundle) {

        cityId = bundle.getInt(IntentKey.CITYID);
        orderEntity = bundle.getParcelable("data");

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_price_modification;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("改价");
        // Only the first goods entry is repriced. An empty goods list makes get(0) throw here
        // during setup.
        bean = orderEntity.getGoodsList().get(0);
        tvGoodsName.setText(bean.getSkuName());
        tvGoodsOtherFee.setVisibility(View.GONE);
        ImageLoaderHelper.dispaly(ImageUrlHelper.getImageUrl("sc/", bean
                .getGoodsUrl()), imgGoods);
        tvGoodsPrice.setText("商品规格：" + bean.getStandardName());
        tvNumber.setText("x " + bean.getGoodsNum());
        tvTotalNumber.setText("x " + bean.getGoodsNum());
        tvNumberMoney.setText("x " + bean.getGoodsNum());
        dtUnitPrice.setRightText("¥" + bean.getUnitPrice());
        dtTotalMoney.setRightText("¥" + orderEntity.getOrderAmount());
        tvGoodsPrice.setTextColor(getResources().getColor(R.color.gray2));
        dtUnitPrice.getRightView().setGravity(Gravity.LEFT);
        dtTotalMoney.getRightView().setGravity(Gravity.LEFT);
        dtModificationTotalMoney.getRightView().setGravity(Gravity.LEFT);
        // setFilters replaces any filters the layout declared for etMoney, so EmojiFilter becomes
        // the only one.
        etMoney.setFilters(new InputFilter[]{new EmojiFilter()});
        // textChanges emits the current text as soon as it is subscribed and then on every edit.
        // doOnNext updates the button before the subscriber recomputes the total.
        RxTextView.textChanges(etMoney).doOnNext(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence o) throws Exception {
                // Confirm is enabled only when the amount and the remark both have text.
                setClickable(o.length() > 0 && etRemark.getText().length() > 0);
            }
        }).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence o) throws Exception {
                // Example: with goodsNum 3 and "12.5" typed, the new total shown is 3 × 12.5 =
                // 37.5, formatted by TWO_PRICE_COUNT.
                double price = MathUtil.parseDouble(o.toString());
                dtModificationTotalMoney.setRightText("¥" + VendorShopApplication.TWO_PRICE_COUNT.format(bean.getGoodsNum() * price));
            }
        });
        // This runs after the subscription above, whose first emission has already overwritten
        // this text. It makes the display start from the original order amount rather than a total
        // computed from an empty field.
        dtModificationTotalMoney.setRightText("¥" +
                orderEntity.getOrderAmount());
        // Mirrors the check on etMoney, so an edit in either field re-applies the same rule that
        // both must be non-empty.
        RxTextView.textChanges(etRemark).doOnNext(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence o) throws Exception {
                setClickable(o.length() > 0 && etMoney.getText().length() > 0);
            }
        }).subscribe();
        // throttleFirst ignores further taps for one second after a handled tap, so a quick double
        // tap sends at most one request.
        addDisposable(RxView.clicks(invoiceConfirm)
                .throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        // The price is captured once, so the value returned on success is the one
                        // that was validated.
                        final String money = etMoney.getText().toString();
                        int compare = MathUtil.compare(MathUtil.parseDouble(money), MathUtil.parseDouble(bean.getMinGuidancePrice()));

                        TLog.e("compare = " + compare);
                        // A negative compare result is treated as the new price being below the
                        // minimum guidance price. The field is cleared, the total is restored to
                        // the original order amount, and nothing is sent.
                        if (compare < 0) {
                            ToastAlone.showToastShort(mContext, "修改后价格低于商品指导价");
                            // Clearing the field triggers textChanges, which disables the confirm
                            // button again.
                            etMoney.setText("");
                            dtModificationTotalMoney.setRightText("¥" + orderEntity.getOrderAmount());
                            return;
                        }

                        CustomProgress.openprogress(mContext, "");
                        RequestParams requestParams = new RequestParams();
                        JsonBuilder jsonBuilder = new JsonBuilder();
                        // The goods object is built first as its own string. The builder is then
                        // cleared and reused for the outer object, which holds that string under
                        // goodsList, so clearing keeps the goods fields out of the outer level.
                        jsonBuilder.put("goodsId", bean.getGoodsId())
                                .put("standardId", bean.getStandardId())
                                .put("changePrice", etMoney.getText().toString())
                                .putEnd("goodsNum", bean.getGoodsNum());
                        String str = jsonBuilder.toString();
                        jsonBuilder.clear();
                        // orderAmount is read back from the display with the ¥ removed. It is the
                        // computed total when a price was typed, or the original order amount if
                        // the display was reset.
                        String orderAmount = dtModificationTotalMoney.getRightTextText().toString()
                                .replace("¥", "");
                        jsonBuilder.put("cityId", cityId)
                                .put("orderAmount", orderAmount)
                                .putJsonToArrayWithNameStart("goodsList")
                                .addJsonToArrayEnd(str);
                        requestParams.put("jsonData", jsonBuilder.toString());
                        Observable<String> observable = RequestManager.getInstance().getVendorShopService().validGoodsPrice(requestParams.create());
                        RequestManager.getInstance().post(observable, "", new BaseRequestListener() {
                            @Override
                            public void requestSuccess(String requestUrl, String data, String msg) {
                                super.requestSuccess(requestUrl, data, msg);
                                // Puts the entered price and remark on the launching intent,
                                // returns it with result code 0, and closes the screen.
                                Intent intent = getIntent();
                                intent.putExtra("money", money);
                                intent.putExtra("changePriceRemark", etRemark.getText().toString());
                                setResult(0, intent);
                                finish();
                            }
                        });
                    }
                }));

        // This must come after the clicks subscription, because attaching a click listener makes a
        // view clickable. Without it, the confirm button would start enabled while both fields are
        // empty.
        setClickable(false);

    }

    @Override
    protected void eventComming(EventCenter center) {

    }

    /**
     * Acts only when the requested state differs from the current one. Both states keep a white
     * background and differ only in text colour: red when enabled, gray3 when disabled.
     */
    public void setClickable(boolean isClickable) {
        if (isClickable != invoiceConfirm.isClickable()) {
            invoiceConfirm.setClickable(isClickable);
            if (isClickable) {
                invoiceConfirm.setBackground(new ColorDrawable(Color.WHITE));
                invoiceConfirm.setTextColor(Color.RED);
            } else {
                invoiceConfirm.setBackground(new ColorDrawable(Color.WHITE));
                invoiceConfirm.setTextColor(getResources().getColor(R.color.gray3));
            }
        }
    }

    /**
     * The order's first goods entry, set in initViewsAndEvents and read by every listener attached
     * there. It is null until that method runs.
     */
    private OrderEntity.GoodsListBean bean;

}
