/*
 * Drives a one-product order form. It shows the product from server data, collects quantity,
 * recipient address, delivery mode, invoice, remark, promo code, card numbers and an optional
 * price change, then builds a CreateOrderDataBean for the presenter to submit. The activity is the
 * View side of FillOrderContract. It creates FillOrderPresenter, makes it the click listener for
 * the form's tappable widgets and forwards activity results to it; the presenter calls back into
 * methods such as setFillOrderData, setAddressData, setDeliveryMode, setDelivery,
 * changPriceSuccess and submitOrderData. These callbacks share state through fields such as
 * lastCount, oneGoodsAmount, deliveryMode and the address strings. An address must arrive through
 * setAddressData before submitOrderData gets past its first check.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.VendorShopApplication;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.utils.CheckUtil;
import com.pridezo.vendorShop.common.utils.CustomProgress;
import com.pridezo.vendorShop.common.utils.IkeyBoardCallback;
import com.pridezo.vendorShop.common.utils.ImageLoaderHelper;
import com.pridezo.vendorShop.common.utils.ImageUrlHelper;
import com.pridezo.vendorShop.common.utils.KeyBoardEventBus;
import com.pridezo.vendorShop.common.utils.MathUtil;
import com.pridezo.vendorShop.common.utils.SoftListenerUtils;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.common.widgets.AddAndSubView;
import com.pridezo.vendorShop.common.widgets.ClearEditText;
import com.pridezo.vendorShop.common.widgets.ListViewForScrollView;
import com.pridezo.vendorShop.common.widgets.ScrollViewForScrollChangedListener;
import com.pridezo.vendorShop.constants.IntentKey;
import com.pridezo.vendorShop.customerorder.adapter.CardAdapter;
import com.pridezo.vendorShop.customerorder.bean.CreateOrderDataBean;
import com.pridezo.vendorShop.customerorder.bean.CustomerOrderBean;
import com.pridezo.vendorShop.customerorder.bean.OrderEntity;
import com.pridezo.vendorShop.customerorder.contract.FillOrderContract;
import com.pridezo.vendorShop.customerorder.presenter.FillOrderPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 填写订单界面
 */
public class FillOrderActivity extends BaseActivity implements FillOrderContract.View, IkeyBoardCallback {

    /**
     * 上门交付
     */
    public final static int ON_SITE_DELIVERY = 1;
    /**
     * 物流配送
     */
    public final static int LOGISTICS_DELIVERY = 2;
    /**
     * 上门取货
     */
    public final static int LOAD_AND_DELIVERY = 3;

    /**
     * 添加收件人信息
     */
    public final static int ADD_ADDRESS = 17;
    /**
     * 拍照获取编码
     */
    public final static int CAPTURE_CODE = 18;
    /**
     * 填写发票
     */
    public final static int FILL_INVOICE = 19;
    /**
     * 改价
     */
    public final static int CHANGE_PRICE = 20;
    /**
     * 是否是360卡
     */
    private final static int IS_CARD = 1;
    /**
     * 不是360卡
     */
    private final static int NO_CARD = 0;

    /**
     * 城市商品流通-正常
     */
    private final static int GOODS_ON_THE_SELF = 1;
    /**
     * 城市商品流通-下架
     */
    private final static int GOOD_UNDER_THE_SHELF = 2;
    /**
     * The bound widget fields need package access because the generated binder in this package
     * assigns them directly. Making them private would break that binder.
     */
    @Bind(R.id.ivUserAddress)
    ImageView ivUserAddress;
    @Bind(R.id.tvAddAddress)
    TextView tvAddAddress;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvUserPhoneNum)
    TextView tvUserPhoneNum;
    @Bind(R.id.tvUserDetailAddress)
    TextView tvUserDetailAddress;
    @Bind(R.id.ivArrowInAddress)
    ImageView ivArrowInAddress;
    @Bind(R.id.rlChooseOrAddAddress)
    RelativeLayout rlChooseOrAddAddress;
    @Bind(R.id.lvGoods)
    ListViewForScrollView lvGoods;
    @Bind(R.id.tvIfShipper)
    TextView tvIfShipper;
    @Bind(R.id.tvGoodsType)
    TextView tvGoodsType;
    @Bind(R.id.tvGoodsDesc)
    TextView tvGoodsDesc;
    @Bind(R.id.tvGoodsNum)
    TextView tvGoodsNum;
    @Bind(R.id.tvGoodsFee)
    TextView tvGoodsFee;
    @Bind(R.id.rlShopOrderDesc)
    LinearLayout rlShopOrderDesc;
    @Bind(R.id.tvIsInvoice)
    TextView tvIsInvoice;
    @Bind(R.id.llInvoice)
    LinearLayout llInvoice;
    @Bind(R.id.tvRemarkDesc)
    ClearEditText tvRemarkDesc;
    @Bind(R.id.llRemark)
    LinearLayout llRemark;
    @Bind(R.id.tvPromoCode)
    ClearEditText tvPromoCode;
    @Bind(R.id.imgCapture)
    ImageView imgCapture;
    @Bind(R.id.llPromoCode)
    LinearLayout llPromoCode;
    @Bind(R.id.ll_write_order_body)
    LinearLayout llWriteOrderBody;
    /**
     * This scroll view is also the base class's loading target, and its scroll events drive the
     * card-number rows.
     */
    @Bind(R.id.sv_write_order_loading)
    ScrollViewForScrollChangedListener svWriteOrderLoading;
    @Bind(R.id.framelayout)
    FrameLayout framelayout;
    @Bind(R.id.tvTotalFee)
    TextView tvTotalFee;
    @Bind(R.id.tvTotalTxt)
    TextView tvTotalTxt;
    @Bind(R.id.btnSubmitOrder)
    Button btnSubmitOrder;
    @Bind(R.id.llBottom)
    LinearLayout llBottom;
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
    @Bind(R.id.tvBeforeModificationPrice)
    TextView tvBeforeModificationPrice;
    @Bind(R.id.tvGoodsOtherFee)
    TextView tvGoodsOtherFee;
    @Bind(R.id.tvDelivery)
    TextView tvDelivery;
    @Bind(R.id.imgBackArrow)
    ImageView imgBackArrow;
    /**
     * Container that CardViewManager fills with one card-number row per unit bought.
     */
    @Bind(R.id.lvCard)
    LinearLayout lvCard;
    @Bind(R.id.llDelivery)
    LinearLayout llDelivery;
    /**
     * Quantity stepper. Its current number becomes lastCount through the listener set in
     * setNumClick.
     */
    @Bind(R.id.asView)
    AddAndSubView asView;
    public CardAdapter adapter;
    @Bind(R.id.rlChangePrice)
    RelativeLayout rlChangePrice;
    @Bind(R.id.tvChangePriceText)
    TextView tvChangePriceText;
    @Bind(R.id.imgChangePrice)
    ImageView imgChangePrice;


    /**
     * Filled from the server data in setFillOrderData. setDelivery indexes into it by position, so
     * that method depends on this list having been set first.
     */
    List<CustomerOrderBean.DeliveryModeListBean> deliveryModeListBean;
    CreateOrderDataBean.GoodsInfoBean goodsInfoBean;
    private String goodsId;
    private String standardId;
    /**
     * Unit price as a string, first the server's goods amount. A non-empty changed price from
     * changPriceSuccess replaces it. It is parsed to a double whenever the totals are recomputed.
     */
    private String oneGoodsAmount;
    /**
     * Formatted total for lastCount units, written only by updateGoodsData. submitOrderData sends
     * it only when lastCount is not 1.
     */
    private String payableAmount;
    private String userId;
    private String buyerMobile;
    private String nickName;
    private String province;
    private String community;
    private String districtName;
    /**
     * Stays 0 until the presenter calls setInvoiceType. It is sent as is with the order.
     */
    private int invoiceTypeInt;
    private String detailAddress;
    private String userMobile;
    private String longitude;
    private String latitude;
    private String cityId;
    private String cityName;
    private String invoiceContentStr;
    private String newDetailAddress;
    /**
     * 1 means on sale and hides the shelf banner. 2 means off shelf and locks the form. Any other
     * value leaves the banner as the layout has it.
     */
    private int cityGoodsStatus;
    private int isCard;
    private Bundle mBundle;
    /**
     * 0 means no delivery mode chosen yet, and submitOrderData refuses to continue in that case.
     * It becomes non-zero either by preselection when exactly one mode exists or through
     * setDeliveryMode.
     */
    private int deliveryMode;
    private List<CreateOrderDataBean.GoodsInfoBean> goodsList;
    private CreateOrderDataBean.Order orderInfoBean;
    private CreateOrderDataBean createOrderDataBean;
    private CreateOrderDataBean.Address addressBean;
    private FillOrderContract.Presenter mPresenter;
    private SoftListenerUtils softListenerUtils;
    /**
     * Null until changPriceSuccess runs. It is copied into the goods entry on submit whether or
     * not a price change happened.
     */
    private String changePrice;
    private String changePriceRemark;

    /**
     * 最大购买数量
     */
    int maxCount = 0;
    /**
     * Quantity last read from asView. It starts at 1 to match initData. It sets the totals, the
     * goods count sent, the number of card rows and the number of cards required.
     */
    private int lastCount = 1;
    /**
     * Starts empty and is overwritten by the server's prtOrderNo in setFillOrderData. It is passed
     * into the order on submit.
     */
    private String prtOrderNo = "";
    /**
     * Created in initListener. The scroll listener, clearCardView, addCardView, submit and the
     * keyboard callback all use it, so none of them may run before initListener.
     */
    private CardViewManager cardViewManager;
    /**
     * Message shown by asView when the quantity reaches maxCount. It is set in setFillOrderData.
     */
    private String shortageGoodsCueStr;
    private boolean isGasMall;


    /**
     * Keeps the whole bundle because FillOrderPresenter is later constructed from it. goodsId and
     * standardId stay strings until submitOrderData parses them as integers.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        mBundle = extras;
        goodsId = mBundle.getString(IntentKey.GOODSID);
        standardId = mBundle.getString(IntentKey.STANDARDID);
        isGasMall = mBundle.getBoolean("isGasMall", false);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_fill_order;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }


    /**
     * Returns the bound scroll view, so the base class only gets a usable target once binding has
     * filled svWriteOrderLoading.
     */
    @Override
    protected View getLoadingTargetView() {
        return svWriteOrderLoading;
    }


    @Override
    protected void eventComming(EventCenter eventCenter) {

    }


    /**
     * The presenter is created before initListener because initListener registers it as the click
     * listener on several widgets. The KeyBoardEventBus registration here is paired with the
     * unregister in onDestroy.
     */
    @Override
    protected void initViewsAndEvents() {
        setTitleString(R.string.act_fill_order);
        mPresenter = new FillOrderPresenter(mBundle, this);
        softListenerUtils = new SoftListenerUtils(this);
        KeyBoardEventBus.getDefault().register(this);
        // The promo code row starts hidden. Its field is still pre-filled in initData and its text
        // is still sent on submit.
        llPromoCode.setVisibility(View.GONE);
        initData();
        initListener();
    }


    private void initData() {
        // Pre-fills the promo field from the "extendEmpId" preference. submitOrderData sends this
        // text back as the order's extend employee id.
        tvPromoCode.setText(CheckUtil.checkNull(Sphelper.getInstance().getString("extendEmpId")));
        //购物车数量
        asView.setNum(1);
        // A fixed cap of 20 on the stepper itself. maxCount from the server is applied separately
        // inside the change listener.
        asView.setMaxCount(20);
        setNumClick();
    }


    /**
     * 购物车数量变更
     */
    public void setNumClick() {
        // Reads the quantity from asView rather than the num argument. It disables the add button
        // and shows the shortage message once the quantity reaches maxCount, re-enables subtract
        // above 1, then stores lastCount and recomputes the totals. Example: with maxCount 3,
        // stepping from 2 to 3 gives lastNum 3, so add is disabled and totals are shown for 3
        // units.
        asView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num, int addOrSub) {
                int lastNum = asView.getNum();
                if (lastNum >= maxCount) {
                    //提示购买数量超出库存量，影响发货
                    asView.setAddUnClick();
                    asView.setToastMsg(shortageGoodsCueStr);
                }
                if (lastNum > 1) {
                    asView.setSubClick();
                }
                lastCount = lastNum;
                // An empty unit price counts as 0, so the totals show zero instead of parseDouble
                // throwing.
                updateGoodsData(lastCount, TextUtils.isEmpty(oneGoodsAmount) ? 0 : Double.parseDouble(oneGoodsAmount));
            }
        });
    }

    /**
     * 根据商品数量更新商品更新数据
     *
     * @param count
     * @param goodsAmount
     */
    private void updateGoodsData(int count, double goodsAmount) {
        // Multiplies unit price by count, rounds through MathUtil, then formats with
        // TWO_PRICE_COUNT. Example: unit price 12.5 with count 3 gives 37.5 before rounding and
        // formatting.
        payableAmount = String.valueOf(VendorShopApplication.TWO_PRICE_COUNT.format(MathUtil.round(MathUtil.mul(
                goodsAmount, count))));
        //商品数
        tvGoodsNum.setText("共" + count + "件商品");
        //商品总价
        tvGoodsFee.setText("¥" + payableAmount);
        //商品总价
        tvTotalFee.setText("¥" + payableAmount);
    }


    /**
     * Every click handler is the presenter itself, so it must already exist when this runs.
     */
    private void initListener() {
        //去选择或添加收件人
        rlChooseOrAddAddress.setOnClickListener(mPresenter);
        //提交订单
        btnSubmitOrder.setOnClickListener(mPresenter);
        //发票
        tvIsInvoice.setOnClickListener(mPresenter);
        //二维码
        imgCapture.setOnClickListener(mPresenter);
        cardViewManager = new CardViewManager(lvCard);
        //发货方式
        tvDelivery.setOnClickListener(mPresenter);
        //改价
        rlChangePrice.setOnClickListener(mPresenter);

        // On every scroll, forces a quantity of zero or less back to 1. It then refreshes the card
        // rows to that count, so the card inputs follow the quantity even without a keyboard
        // event.
        svWriteOrderLoading.setOnScrollChangeListener(new ScrollViewForScrollChangedListener.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int num = asView.getNum();
                if (num <= 0) {
                    asView.setNum(1);
                    num = 1;
                }
                cardViewManager.refresh(num);
            }
        });

    }

    /**
     * 填写订单页面初始化
     */

    @Override
    public void setFillOrderData(CustomerOrderBean customerOrderBean) {
        // The picture path gets the "sc/" prefix before being turned into a full image URL for the
        // product image.
        String imageUrl = ImageUrlHelper.getImageUrl("sc/", CheckUtil.checkNull(customerOrderBean.getGoodsMasterPicture()));
        ImageLoaderHelper.dispaly(imageUrl, imgGoods, ImageLoaderHelper.getDisplayHeadOptions());
        //商品名字
        tvGoodsName.setText(CheckUtil.checkNull(customerOrderBean.getSkuName()));
        //商品单价
        tvGoodsPrice.setText("¥" + CheckUtil.checkNull(customerOrderBean.getGoodsAmount()));
        //其它费用
        if (!TextUtils.isEmpty(customerOrderBean.getServicePrice())) {
            tvGoodsOtherFee.setVisibility(View.VISIBLE);
            tvGoodsOtherFee.setText(CheckUtil.checkNull(customerOrderBean.getServicePrice()));
        } else {
            tvGoodsOtherFee.setVisibility(View.GONE);

        }

        // Status 1 hides the shelf banner. Status 2 locks the whole form through setGoodsState.
        cityGoodsStatus = customerOrderBean.getCityGoodsStatus();
        if (cityGoodsStatus == GOODS_ON_THE_SELF) {
            rlIsTheShelf.setVisibility(View.GONE);
        } else if (cityGoodsStatus == GOOD_UNDER_THE_SHELF) {
            setGoodsState();
        }


        //商品类型
        tvGoodsType.setText(CheckUtil.checkNull(customerOrderBean.getSkuType()));

        //商品详情
        tvGoodsDesc.setText(CheckUtil.checkNull(customerOrderBean.getStandardName()));
        //最大购买数量
        maxCount = Integer.parseInt(CheckUtil.checkNull(customerOrderBean.getBiggestPurchases() + ""));
        // A purchase limit of 0 means nothing can be bought. The banner text then tells off shelf
        // (status 2) apart from sold out, and both cases lock the form.
        if (maxCount == 0) {
            if (cityGoodsStatus == GOOD_UNDER_THE_SHELF) {
                tvIsUTShelf.setText("已下架");
                setGoodsState();
            } else {
                tvIsUTShelf.setText("已售罄");
                setGoodsState();
            }
        }
        //商品总价
        oneGoodsAmount = customerOrderBean.getGoodsAmount();
        // The totals start at one unit's price, matching the initial quantity of 1 set in
        // initData.
        tvGoodsFee.setText("¥" + oneGoodsAmount);
        //商品总金额
        tvTotalFee.setText("¥" + oneGoodsAmount);
        //商品品数量不足提示语
        shortageGoodsCueStr = CheckUtil.checkNull(customerOrderBean.getShortageGoodsCue());

        //代发类型
        if (TextUtils.isEmpty(customerOrderBean.getDeliveryStr())) {
            tvIfShipper.setVisibility(View.GONE);
        } else {
            tvIfShipper.setVisibility(View.VISIBLE);
            tvIfShipper.setText(CheckUtil.checkNull(customerOrderBean.getDeliveryStr()));
        }

        deliveryModeListBean = new ArrayList<>();
        //获取配送方式集合
        deliveryModeListBean = customerOrderBean.getDeliveryModeList();
        isCard = customerOrderBean.getIsCard();
        // For non-card goods, the delivery row is tappable only when more than one mode exists.
        // With exactly one mode, that mode is preselected, so deliveryMode is set without any user
        // action. With an empty list neither happens, and submit will ask for a delivery mode.
        switch (isCard) {
            case NO_CARD:
                imgBackArrow.setVisibility(deliveryModeListBean.size() > 1 ? View.VISIBLE : View.GONE);
                tvDelivery.setClickable(deliveryModeListBean.size() > 1);
                if (deliveryModeListBean.size() == 1) {
                    tvDelivery.setText(deliveryModeListBean.get(0).getDeliveryMode());
                    tvDelivery.setTextColor(getResources().getColor(R.color.gray_333333));
                    deliveryMode = deliveryModeListBean.get(0).getCode();
                }
                break;
            case IS_CARD:
                // Card goods always show the arrow. With a purchase limit of 0, the delivery row's
                // clickability depends on whether the goods are off shelf or sold out.
                imgBackArrow.setVisibility(View.VISIBLE);
                if (maxCount == 0){
                    if (cityGoodsStatus == GOOD_UNDER_THE_SHELF) {
                          /*下架状态*/
                        tvDelivery.setClickable(false);
                    } else {
                            /*售罄状态*/
                        tvDelivery.setClickable(true);
                    }
                }
                break;
        }
        // The change-price row appears only when the server data allows a price change.
        if (customerOrderBean.isChangePrice()) {
            rlChangePrice.setVisibility(View.VISIBLE);
        } else {
            rlChangePrice.setVisibility(View.GONE);
        }

        prtOrderNo = customerOrderBean.getPrtOrderNo();

    }

    /**
     * Disables submission and every editable part of the form and greys the change-price row.
     * tvDelivery also loses its click listener, so the presenter no longer receives taps on it.
     * Nothing here restores the previous state.
     */
    public void setGoodsState() {
        /*显示下架状态UI*/
        rlIsTheShelf.setVisibility(View.VISIBLE);
        /*设置提交订单按钮不可点击*/
        btnSubmitOrder.setClickable(false);
        btnSubmitOrder.setBackgroundColor(getResources().getColor(R.color.gray3));
        /*设置收货信息不可点击*/
        rlChooseOrAddAddress.setClickable(false);
        /*设置发票页不可点击*/
        llInvoice.setClickable(false);
        /*设置备注*/
        llRemark.setClickable(false);
        /*设置发票*/
        tvIsInvoice.setClickable(false);
        /*设置代下单员ID*/
        tvPromoCode.setFocusable(false);
        tvPromoCode.setClickable(false);
        /*设置二维码*/
        imgCapture.setClickable(false);
         /*设置发货方式*/
        tvDelivery.setClickable(false);
        tvDelivery.setFocusable(false);
        tvDelivery.setOnClickListener(null);
          /*设置留言*/
        tvRemarkDesc.setClickable(false);
        tvRemarkDesc.setFocusable(false);
         /*设置不可选择购买数量*/
        asView.setEditUnClick();
        /*设置不可添加sku数量*/
        asView.setAddUnClick();
        /*设置不可改价*/
        rlChangePrice.setClickable(false);
        tvChangePriceText.setTextColor(ContextCompat.getColor(mContext, R.color.gray3));
        imgChangePrice.setImageResource(R.mipmap.arrow2);
    }


    /**
     * 校验全部填写、提交订单
     */

    @Override
    public void submitOrderData() {
        // Checks in a fixed order: address, then delivery mode, then, for card goods using
        // delivery mode 3, the number of cards. Each failure shows a toast and returns before the
        // presenter is called. Fresh beans are built on every attempt, so nothing from a rejected
        // attempt is carried over.
        if (TextUtils.isEmpty(detailAddress)) {
            showToast("请填写收货信息");
        } else {
            createOrderDataBean = new CreateOrderDataBean();
            goodsList = new ArrayList<CreateOrderDataBean.GoodsInfoBean>();
            orderInfoBean = new CreateOrderDataBean.Order();

            // Rebuilds addressBean from the current address fields, so the order always carries
            // the latest selection.
            setCityData();
            orderInfoBean.setPrtOrderNo(CheckUtil.checkNull(prtOrderNo));
            orderInfoBean.setCityId(CheckUtil.checkNull(cityId));
            orderInfoBean.setInvoiceType(invoiceTypeInt);
            orderInfoBean.setInvoiceTitle(CheckUtil.checkNull(tvIsInvoice.getText().toString()));
            orderInfoBean.setInvoiceContent(CheckUtil.checkNull(invoiceContentStr));
            // With one unit, the raw unit price is sent; otherwise the total computed by
            // updateGoodsData is sent. Example: unit price 12.5 with lastCount 3 sends the
            // formatted 37.5 as both payable and paid amount.
            if (lastCount == 1) {
                orderInfoBean.setPayableAmount(CheckUtil.checkNull(oneGoodsAmount));
                orderInfoBean.setPaidAmount(CheckUtil.checkNull(oneGoodsAmount));
            } else {
                orderInfoBean.setPayableAmount(CheckUtil.checkNull(payableAmount));
                orderInfoBean.setPaidAmount(CheckUtil.checkNull(payableAmount));
            }
            orderInfoBean.setRemark(CheckUtil.checkNull(tvRemarkDesc.getText().toString()));
            orderInfoBean.setExtendEmpId(CheckUtil.checkNull(tvPromoCode.getText().toString()));

            if (deliveryMode == 0) {
                showToast("请选择发货方式");
            } else {
                orderInfoBean.setDeliveryMode(deliveryMode);
                goodsInfoBean = new CreateOrderDataBean.GoodsInfoBean();
                // goodsId and standardId from the launch extras must be numeric strings at this
                // point, otherwise parseInt throws NumberFormatException.
                goodsInfoBean.setGoodsId(Integer.parseInt(CheckUtil.checkNull(goodsId)));
                goodsInfoBean.setStandardId(Integer.parseInt(CheckUtil.checkNull(standardId)));
                goodsInfoBean.setGoodsNum(lastCount);
                goodsInfoBean.setChangePrice(changePrice);
                goodsInfoBean.setChangePriceRemark(changePriceRemark);

                goodsList.add(goodsInfoBean);
                // Requires exactly one card number per unit. Buying 3 with only 2 cards entered
                // shows the toast and stops the submission.
                if (deliveryMode == LOAD_AND_DELIVERY && is360Card()) {
                    ArrayList<String> cards = cardViewManager.getCards();
                    if (cards.size() != lastCount) {
                        showToast("请填写可用卡号");
                        return;
                    } else {
                        createOrderDataBean.setCardList(cards);
                    }
                }
                createOrderDataBean.setAddress(addressBean);
                createOrderDataBean.setGoodsList(goodsList);
                createOrderDataBean.setOrder(orderInfoBean);
                mPresenter.createOrder(createOrderDataBean);
            }
        }
    }

    /**
     * Called both from setAddressData and from submitOrderData. userId must be a numeric string
     * for parseInt. cityId and newDetailAddress are passed without the null check applied to the
     * other fields.
     */
    private void setCityData() {
        addressBean = new CreateOrderDataBean.Address();
        addressBean.setCityName(CheckUtil.checkNull(cityName));
        addressBean.setUserId(Integer.parseInt(CheckUtil.checkNull(userId)));
        addressBean.setUserMobile(CheckUtil.checkNull(buyerMobile));
        addressBean.setNickName(CheckUtil.checkNull(nickName));
        addressBean.setUserPhone(CheckUtil.checkNull(userMobile));
        addressBean.setProvince(CheckUtil.checkNull(province));
        addressBean.setCommunity(CheckUtil.checkNull(community));
        addressBean.setDistrictName(CheckUtil.checkNull(districtName));
        addressBean.setDetailAddress(CheckUtil.checkNull(detailAddress));
        addressBean.setLatitude(CheckUtil.checkNull(latitude));
        addressBean.setLongitude(CheckUtil.checkNull(longitude));
        addressBean.setCityId(cityId);
        addressBean.setNewDetailAddress(newDetailAddress);

    }

    /**
     * 带有参数的跳转
     *
     * @param clazz
     */

    @Override
    public void readyGo(Class<?> clazz, Bundle bundle) {
        readyGoThenKill(clazz, bundle);
    }

    /*获取发票抬头*/

    @Override
    public String getInvoiceTitle() {
        // The displayed text doubles as the invoice title that submitOrderData sends.
        return tvIsInvoice.getText().toString();
    }

    /*设置发票类型*/

    @Override
    public void setInvoiceType(int invoiceType) {
        // Only stored here. It takes effect when submitOrderData copies it into the order.
        this.invoiceTypeInt = invoiceType;
    }

    /*设置发票内容*/

    @Override
    public void setInvoiceContent(String invoiceContent) {
        // Only stored here, like the invoice type, and read on submit.
        this.invoiceContentStr = invoiceContent;

    }

    @Override
    public void setInvoiceTitle(String invoiceTitle) {
        // Writing the title into tvIsInvoice is what makes it reach the order, since submit reads
        // the title back from this view.
        tvIsInvoice.setText(invoiceTitle);
    }

    /*带有参数的跳转，并在返回时接受返回参数*/

    @Override
    public void readyGoForResultBundle(Class<?> clazz, int requestCode, Bundle bundle) {
        readyGoForResult(clazz, requestCode, bundle);
    }


    @Override
    public void openProgress() {
        CustomProgress.openprogress(this, null);
    }

    @Override
    public void closeProgress() {
        CustomProgress.closeprogress();

    }

    @Override
    public void showPageError(String msg, android.view.View.OnClickListener onClickListene) {
        showError(msg, onClickListene);
    }


    /**
     * 城市信息
     *
     * @return
     */

    @Override
    public CreateOrderDataBean.Address getCityInfo() {
        // Null until setAddressData or submitOrderData has run setCityData.
        return addressBean;
    }

    @Override
    public String getCityId() {

        // Null until an address result has provided the city id.
        return cityId;
    }


    @Override
    public void setExtensionAgentId(String extensionAgentId) {
        tvPromoCode.setText(CheckUtil.checkNull(extensionAgentId));
    }

    @Override
    public void setAddressData(Intent data) {
        // A null result intent leaves the previous address untouched. Each extra is read by its
        // own literal key, except the city id, which uses IntentKey. The combined display address
        // from "allAddress" is shown but not stored, and setCityData then rebuilds addressBean.
        if (data != null) {
            detailAddress = data.getStringExtra("detailAddress");
            newDetailAddress = data.getStringExtra("newAddressDetail");
            userMobile = data.getStringExtra("phone");
            nickName = data.getStringExtra("userName");
            buyerMobile = data.getStringExtra("buyerPhone");
            userId = data.getStringExtra("userId");
            cityName = data.getStringExtra("cityName");
            longitude = data.getStringExtra("longitude");
            latitude = data.getStringExtra("latitude");
            cityId = data.getStringExtra(IntentKey.CITYID);
            community = data.getStringExtra("communityName");
            districtName = data.getStringExtra("districtName");
            province = data.getStringExtra("province");
            tvAddAddress.setVisibility(android.view.View.GONE);
            tvUserName.setVisibility(android.view.View.VISIBLE);
            tvUserPhoneNum.setVisibility(android.view.View.VISIBLE);
            tvUserDetailAddress.setVisibility(android.view.View.VISIBLE);
            tvUserName.setText(nickName);
            tvUserPhoneNum.setText(userMobile);
            tvUserDetailAddress.setText(data.getStringExtra("allAddress"));
            setCityData();
        }
    }

    /*发货方式*/

    @Override
    public void setDeliveryMode(int deliveryModeType) {
        // This is the code that submitOrderData checks against 0 and against LOAD_AND_DELIVERY.
        // The visible label is set separately by setDelivery.
        this.deliveryMode = deliveryModeType;
    }

    /**
     * @param position   选中的发货方式位置
     * @param visibility 卡号区域的可见性
     */

    @Override
    public void setDelivery(int position, int visibility) {
        // position indexes deliveryModeListBean, so it must be within the list set by
        // setFillOrderData. visibility is applied to the card-number area.
        imgBackArrow.setVisibility(android.view.View.VISIBLE);
        tvDelivery.setText(deliveryModeListBean.get(position).getDeliveryMode());
        tvDelivery.setTextColor(getResources().getColor(R.color.gray_333333));
        llDelivery.setVisibility(visibility);
    }

    @Override
    public void clearCardView() {
        // Removes the card rows, for example before addCardView rebuilds them for a new delivery
        // choice.
        cardViewManager.clear();
    }

    /**
     * 按购买数量添加卡号
     */
    @Override
    public void addCardView() {
        // Adds rows for the current quantity. With lastCount 2, two card-number rows are created.
        cardViewManager.addView(lastCount);
    }


    @Override
    public boolean is360Card() {
        // Card handling applies only when the server flag equals IS_CARD. NO_CARD or any other
        // value counts as not a card product.
        return isCard == IS_CARD;
    }


    @Override
    public android.app.Activity getMyContext() {
        return this;
    }

    @Override
    public List<CustomerOrderBean.DeliveryModeListBean> getDeliveryModeListBean() {
        return deliveryModeListBean;
    }

    @Override
    public void handleChangPrice(CustomerOrderBean customerOrderBean) {
        // Packs the product as a single goods line at the current quantity, so
        // PriceModificationActivity can work out an order total. The result returns under
        // CHANGE_PRICE through onActivityResult to the presenter.
        OrderEntity entity = new OrderEntity();
        List<OrderEntity.GoodsListBean> goodsList = new ArrayList<>();

        OrderEntity.GoodsListBean geta = new OrderEntity.GoodsListBean();
        geta.setGoodsId(customerOrderBean.getGoodsId());
        geta.setSkuName(customerOrderBean.getSkuName());
        geta.setGoodsUrl(customerOrderBean.getGoodsMasterPicture());
        geta.setStandardId(customerOrderBean.getStandardId());
        geta.setStandardName(customerOrderBean.getStandardName());
        // The unit price comes from the server data, not from any earlier changed price held in
        // oneGoodsAmount.
        String unitPrice = customerOrderBean.getGoodsAmount();
        geta.setUnitPrice(unitPrice);
        geta.setGoodsNum(lastCount);
        geta.setMinGuidancePrice(customerOrderBean.getMinGuidancePrice());

        goodsList.add(geta);
        entity.setGoodsList(goodsList);

        // Example: unit price "20" with lastCount 2 gives 40 before rounding and formatting. An
        // empty or non-numeric unit price makes parseDouble throw here.
        String orderAmount = String.valueOf(VendorShopApplication.TWO_PRICE_COUNT.format(MathUtil.round(MathUtil.mul(
                Double.parseDouble(unitPrice), lastCount))));
        entity.setOrderAmount(CheckUtil.checkNull(orderAmount));

        Bundle bundle = new Bundle();
        // The city id sent comes from the product's city info, not from the chosen delivery
        // address.
        bundle.putInt(IntentKey.CITYID, customerOrderBean.getCityInfo().getCityId());
        bundle.putParcelable("data", entity);
        readyGoForResult(PriceModificationActivity.class, CHANGE_PRICE, bundle);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void changPriceSuccess(String goodsAmount, String changePrice,
                                  String changePriceRemark) {
        // An empty changePrice keeps the previous oneGoodsAmount, and the totals are recomputed
        // with it.
        this.changePrice = changePrice;
        if (!TextUtils.isEmpty(changePrice)) {
            oneGoodsAmount = changePrice;
        }
        this.changePriceRemark = changePriceRemark;

        updateGoodsData(lastCount, TextUtils.isEmpty(oneGoodsAmount) ? 0.00 : Double.parseDouble(oneGoodsAmount));
        //商品价格
        tvGoodsPrice.setText("¥" + changePrice);
        tvBeforeModificationPrice.setVisibility(View.VISIBLE);
        tvBeforeModificationPrice.setText("¥" + goodsAmount);
        // setFlags replaces the paint's flags with strike-through alone rather than adding it to
        // the existing flags.
        tvBeforeModificationPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter's work follows the visible lifecycle. It starts here and stops in onStop.
        mPresenter.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void loading(String msg) {
        // The bottom bar with the submit button is hidden while loading, so an order cannot be
        // submitted mid-load. closeLoading shows it again.
        llBottom.setVisibility(android.view.View.GONE);
        showLoading(msg);
    }

    @Override
    public void closeLoading() {
        llBottom.setVisibility(android.view.View.VISIBLE);
        // Clears any page error shown through showPageError along with the loading view.
        hideError();
        hideLoading();
    }

    /**
     * 跳转，并在返回时接受返回参数
     *
     * @param clazz
     * @param code
     */
    @Override
    public void readyGoForResult(Class<?> clazz, int code) {
        super.readyGoForResult(clazz, code);
    }

    @Override
    public void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        super.readyGoForResult(clazz, requestCode, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter sees every result first, for address, capture code, invoice and price
        // change, before the base class handles it.
        mPresenter.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViewsAndEvents, so the bus stops calling back into
        // this activity once it is destroyed.
        KeyBoardEventBus.getDefault().unregister(this);
    }

    @Override
    public void onKeyBoardShow() {

    }

    @Override
    public void onKeyBoardHidden() {
        // Each time the soft keyboard hides, the card-number entries are checked through the
        // KeyBoardEventBus registration. This depends on cardViewManager already existing.
        cardViewManager.checkCards();
    }
}
