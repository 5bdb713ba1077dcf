/*
 * Drives the merchant's dues screens through AppHost: choosing dues, picking a payment way,
 * paying, and cancelling or paying payment orders from the history and detail screens. The helpers
 * log in, read payment records from the backend's duesPayments data by paymentId, tap rows of the
 * dues RecyclerView and read rows of the history ListView. weChatAnswers delivers a WeChat pay
 * response to WXPayEntryActivity the way the SDK does. Several tests change a payment record in
 * the backend between taps, so the app's next request sees a status that its screen does not show
 * yet.
 */
package com.pridezo.vendorShop.customerorder;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.pullrefresh.PullToRefreshListView;
import com.pridezo.vendorShop.customerorder.bean.PaymentOrdersEntity;
import com.pridezo.vendorShop.customerorder.view.DuesDetailActivity;
import com.pridezo.vendorShop.customerorder.view.DuesPayActivity;
import com.pridezo.vendorShop.customerorder.view.DuesPaySuccessActivity;
import com.pridezo.vendorShop.customerorder.view.HistoryPayListActivity;
import com.pridezo.vendorShop.customerorder.view.PaymentWayActivity;
import com.pridezo.vendorShop.host.AppHost;
import com.pridezo.vendorShop.ui.MainActivity;
import com.pridezo.vendorShop.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The merchant's dues and WeChat's pay callback, merchant 13800000003. */
@RunWith(RobolectricTestRunner.class)
public class DuesPayTest {

    /**
     * Types the credentials, ticks cbTip, taps login, waits 600 for the reply and then taps
     * tv_confirm. Unlike WorkbenchTest.logIn, it does not check that tv_confirm is shown.
     */
    static AppHost logIn() {
        AppHost app = AppHost.launch();
        app.type(R.id.edUserPhone, "13800000003").type(R.id.edUserPwd, "abc12345").click(R.id.cbTip).click(R.id.btnLogin);
        return app.wait(600).click(R.id.tv_confirm);
    }

    /**
     * Tests read the returned record again after later requests and also write to it with
     * addProperty. They therefore rely on it being the record the backend serves.
     */
    static JsonObject payment(AppHost app, int id) {
        return app.backend.data.find("duesPayments", "paymentId", String.valueOf(id));
    }

    /** Taps the select mark of the row on the dues list. */
    static AppHost select(AppHost app, int row) {
        // getChildAt counts the RecyclerView's laid-out children, so row is a position among the
        // rows on screen. A row past them gives null and the call fails.
        return app.click(((RecyclerView) app.find(R.id.rvMoneyList)).getChildAt(row).findViewById(R.id.ivSelected));
    }

    /** The rows of the history page showing first (the tab opened). */
    static ListView rows(AppHost app) {
        return ((PullToRefreshListView) app.find(R.id.lvOrderList)).getRefreshableView();
    }

    static PaymentOrdersEntity.OrderEntity row(AppHost app, int index) {
        // Casts the adapter item at index. Index 0 is the row shown at the top of the history
        // list.
        return (PaymentOrdersEntity.OrderEntity) rows(app).getAdapter().getItem(index);
    }

    /** Plays WeChat answering a payment: the SDK starts WXPayEntryActivity with a PayResp. */
    static AppHost weChatAnswers(AppHost app, int errCode) {
        // The response's own fields go into the bundle first. The token entry, the target package
        // and WXPayEntryActivity's class name are then added, so that MMessageActV2.send starts
        // the app's entry activity with this result. settle then lets that activity and the screen
        // it reports to run.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        args.targetPkgName = app.current().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        MMessageActV2.send(app.current(), args);
        return app.settle();
    }

    @Test
    public void duesAreSelectedAndAPaymentAttemptEndsUnpaid() {
        AppHost app = logIn().click(R.id.llStorePay);
        assertEquals(DuesPayActivity.class, app.current().getClass());
        // Two payment orders of 299.00 and 45.00 (paymentIds 90006 and 90005, as later tests show)
        // already wait and add up to 344.00. tvMoney is the dues total, which is separate.
        assertEquals("待支付缴款单：2单，合计￥344.00元 >>", app.text(R.id.tvTips));
        assertEquals("2269.00", app.text(R.id.tvMoney));
        app.click(R.id.imageAll).click(R.id.btSubmit);
        assertEquals(PaymentWayActivity.class, app.current().getClass());
        // Selecting all gives 128.00 + 36.50 = 164.50, the two rows that theSumFollowsTheSelection
        // picks one at a time.
        assertEquals("164.50", app.text(R.id.tvMoney));
        // The Alipay attempt fails. Even so, payment order 90007 now exists, covering both orders
        // with mode ALIPAY.
        app.clickText("支付宝").click(R.id.tvBuy);
        assertEquals("支付失败", AppHost.toast());
        JsonObject payment = payment(app, 90007);
        assertEquals("[70001,70002]", payment.get("supplyOrderIds").toString());
        assertEquals("ALIPAY", payment.get("paymentMode").getAsString());
        // Waits 1100 before the second tap on tvBuy. The WeChat test does the same before its
        // second attempt.
        app.wait(1100).clickText("微信").click(R.id.tvBuy);
        assertEquals("请先安装微信客户端", AppHost.toast());
        assertEquals(PaymentWayActivity.class, app.current().getClass());
        // The collection still holds 7 records. The WeChat attempt therefore reuses 90007,
        // switching its mode to WECHAT and keeping orderStatus 0 (unpaid), instead of adding a new
        // record.
        assertEquals(7, app.backend.data.list("duesPayments").size());
        assertEquals("WECHAT", payment.get("paymentMode").getAsString());
        assertEquals(0, payment.get("orderStatus").getAsInt());
        app.back();
        // 344.00 + 164.50 = 508.50 over 3 orders. With every due now inside a payment order,
        // rlSubmit is gone.
        assertEquals("待支付缴款单：3单，合计￥508.50元", app.text(R.id.tvHistoryTips));
        assertNull(app.find(R.id.rlSubmit));
        app.click(R.id.tvLook);
        assertNotNull(app.findText("待支付(3)"));
        assertEquals(90007, row(app, 0).paymentId);
    }

    @Test
    public void theHistoryShowsItsTabsAndAPaymentOrdersDetailWhereItIsCancelled() {
        // The history opens with 4 rows while its pending tab reads 2. The newest order, 90006, is
        // first, and its tvPay opens the payment-way screen for 299.00.
        AppHost app = logIn().click(R.id.llStorePay).click(R.id.tvRight);
        assertEquals(HistoryPayListActivity.class, app.current().getClass());
        assertNotNull(app.findText("待支付(2)"));
        assertNotNull(app.findText("已完成(4)"));
        assertEquals(4, rows(app).getCount());
        assertEquals(90006, row(app, 0).paymentId);
        app.click(R.id.tvPay);
        assertEquals(PaymentWayActivity.class, app.current().getClass());
        assertEquals("299.00", app.text(R.id.tvMoney));
        // The ¥45.00 row is payment order 90005. Its detail shows it as pending, with its number
        // and one order in it.
        app.back().clickText("¥45.00");
        assertEquals(DuesDetailActivity.class, app.current().getClass());
        assertEquals("待支付", app.text(R.id.tvState));
        assertEquals("45.00", app.text(R.id.tvMoney));
        assertNotNull(app.findText("JK202405220005"));
        assertNotNull(app.findText("缴款单包含订单数： 1"));
        // Confirming with 是 cancels the order and returns to the history. The record's orderStatus
        // becomes 2 and the pending count drops to 1. The list still has 4 rows, because a
        // cancelled order stays listed.
        app.click(R.id.tvCancel).clickText("是");
        assertEquals("成功", AppHost.toast());
        assertEquals(HistoryPayListActivity.class, app.current().getClass());
        assertEquals(2, payment(app, 90005).get("orderStatus").getAsInt());
        assertNotNull(app.findText("待支付(1)"));
        assertEquals(4, rows(app).getCount());
    }

    @Test
    public void theSumFollowsTheSelection() {
        // Submitting with nothing selected is refused. The sums that follow trace the toggles: row
        // 0 gives 128.00, adding row 1 gives 164.50, and dropping row 0 leaves 36.50.
        AppHost app = logIn().click(R.id.llStorePay).click(R.id.btSubmit);
        assertEquals("请先选择订单", AppHost.toast());
        select(app, 0);
        assertEquals("128.00", app.text(R.id.tvSumMoney));
        assertEquals("去缴款（1）", app.text(R.id.btSubmit));
        select(app, 1);
        assertEquals("164.50", app.text(R.id.tvSumMoney));
        select(app, 0);
        assertEquals("36.50", app.text(R.id.tvSumMoney));
        // With one row selected, imageAll selects both. A second tap clears both, the sum goes to
        // 0.00 and the button loses its count.
        app.click(R.id.imageAll);
        assertEquals("164.50", app.text(R.id.tvSumMoney));
        assertEquals("去缴款（2）", app.text(R.id.btSubmit));
        app.click(R.id.imageAll);
        assertEquals("0.00", app.text(R.id.tvSumMoney));
        assertEquals("去缴款", app.text(R.id.btSubmit));
        select(app, 1).click(R.id.btSubmit);
        assertEquals("36.50", app.text(R.id.tvMoney));
        app.click(R.id.tvBuy);
        // Paying only row 1 puts just order 70002 into payment order 90007.
        assertEquals("[70002]", payment(app, 90007).get("supplyOrderIds").toString());
    }

    @Test
    public void cancelAnswers200Or2222() {
        AppHost app = logIn().click(R.id.llStorePay).click(R.id.tvRight);
        // tvCancel here is the first history row's button, which belongs to 90006. Once 90006 is
        // cancelled, 90005 heads the list.
        app.click(R.id.tvCancel).clickText("是");
        assertEquals(2, payment(app, 90006).get("orderStatus").getAsInt());
        assertNotNull(app.findText("待支付(1)"));
        assertEquals(4, rows(app).getCount());
        assertEquals(90005, row(app, 0).paymentId);
        app.clickText("¥45.00");
        // Marks 90005 paid behind the detail screen's back. The cancel is then refused with the
        // message that it is already paid or cancelled. The app still returns to the refreshed
        // history, where no pending order is left.
        payment(app, 90005).addProperty("orderStatus", 1);
        app.click(R.id.tvCancel).clickText("是");
        assertEquals("缴款单已支付或已取消，不能取消", AppHost.toast());
        assertEquals(HistoryPayListActivity.class, app.current().getClass());
        assertNotNull(app.findText("待支付(0)"));
        assertEquals(1, row(app, 0).orderStatus);
    }

    @Test
    public void payingAPaymentOrderNoLongerUnpaidGoesBackToTheDues() {
        AppHost app = logIn().click(R.id.llStorePay).click(R.id.tvRight).click(R.id.tvPay);
        // Cancels 90006 in the backend while its payment-way screen is open. Paying is refused,
        // and the app falls back to the dues screen, where 344.00 − 299.00 leaves 1 order of
        // 45.00.
        payment(app, 90006).addProperty("orderStatus", 2);
        app.click(R.id.tvBuy);
        assertEquals("缴款单已支付或已取消", AppHost.toast());
        assertEquals(DuesPayActivity.class, app.current().getClass());
        assertEquals("待支付缴款单：1单，合计￥45.00元 >>", app.text(R.id.tvTips));
    }

    @Test
    public void weChatsPayResponseReachesThePaymentScreen() {
        // WeChat is the way already chosen, so tapping tvBuy at once hits the missing-client
        // message. That attempt has already turned the 128.00 due into payment order 90007. After
        // going back, row 0 is the 36.50 due, and the second attempt creates 90008.
        AppHost app = select(logIn().click(R.id.llStorePay), 0).click(R.id.btSubmit).click(R.id.tvBuy);
        assertEquals("请先安装微信客户端", AppHost.toast());
        select(app.back(), 0).click(R.id.btSubmit).click(R.id.tvBuy);
        // The count around the cancel answer shows that it leads to exactly one toast, the failure
        // message.
        int toasts = ShadowToast.shownToastCount();
        weChatAnswers(app, BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("支付失败", AppHost.toast());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(PaymentWayActivity.class, app.current().getClass());
        app.wait(1100).click(R.id.tvBuy);
        // ERR_OK opens the success screen with WeChat as the mode and 36.50 as the amount. Its
        // detail link shows payment order 90008.
        weChatAnswers(app, BaseResp.ErrCode.ERR_OK);
        assertEquals(DuesPaySuccessActivity.class, app.current().getClass());
        assertEquals("微信缴款金额：", app.text(R.id.tvPayMode));
        assertEquals("¥36.50", app.text(R.id.tvMoney));
        app.click(R.id.tvDuesDetail);
        assertEquals(DuesDetailActivity.class, app.current().getClass());
        assertNotNull(app.findText(payment(app, 90008).get("paymentNo").getAsString()));
        // Three backs from the detail land on MainActivity. This fixes how many screens stay on
        // the stack below the success screen.
        assertEquals(MainActivity.class, app.back().back().back().current().getClass());
    }

    @Test
    public void selectAllFollowsRowsPickedOneByOne() {
        AppHost app = logIn().click(R.id.llStorePay);
        // Selecting all and then deselecting both rows one by one gives 0.00. The next imageAll
        // tap selects everything again, so the all-mark was cleared along with the rows. Had it
        // stayed checked, that tap would have cleared the selection instead.
        app.click(R.id.imageAll);
        select(app, 0);
        select(app, 1);
        assertEquals("0.00", app.text(R.id.tvSumMoney));
        app.click(R.id.imageAll);
        assertEquals("164.50", app.text(R.id.tvSumMoney));
        assertEquals("去缴款（2）", app.text(R.id.btSubmit));
    }

    @Test
    public void aPaymentOrderPaidMeanwhileNoLongerOffersCancelAndPay() {
        AppHost app = logIn().click(R.id.llStorePay).click(R.id.tvRight).clickText("¥45.00");
        // llBottom holds the detail's actions while the order is unpaid.
        assertNotNull(app.find(R.id.llBottom));
        // Marks 90005 paid, with a pay time, in the backend. Going to tvGoPay and coming back
        // makes the detail show the changed record, now completed and without llBottom.
        payment(app, 90005).addProperty("orderStatus", 1);
        payment(app, 90005).addProperty("payTimeStr", "2024-05-22 09:00:00");
        app.click(R.id.tvGoPay).back();
        assertEquals("已完成", app.text(R.id.tvState));
        assertNull(app.find(R.id.llBottom));
    }
}
