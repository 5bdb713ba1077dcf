/*
 * Robolectric tests that drive the app through collecting payment, cancelling, filtering and
 * paging customer orders, and check both the screens and the order records held in app.backend.
 * Each test starts from orders(), which logs in and opens MyOrderListActivity. Helpers then find a
 * row by supplyOrderId, tap views inside it, read stored orders and edit them in place to simulate
 * payment or a passed deadline, and decode the pay QR image. Timing is driven by app.wait,
 * app.settle and idling the main looper.
 */
package com.pridezo.vendorShop.customerorder;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.pullrefresh.PullToRefreshListView;
import com.pridezo.vendorShop.common.widgets.DescribeTextView;
import com.pridezo.vendorShop.customerorder.bean.OrderListEntity;
import com.pridezo.vendorShop.customerorder.view.ConfirmReceiptActivity;
import com.pridezo.vendorShop.customerorder.view.CustomerOrderDetailActivity;
import com.pridezo.vendorShop.customerorder.view.CustomerSuccessTipsActivity;
import com.pridezo.vendorShop.customerorder.view.MethodOfPaymentActivity;
import com.pridezo.vendorShop.customerorder.view.MyOrderListActivity;
import com.pridezo.vendorShop.customerorder.view.OnlinePayActivity;
import com.pridezo.vendorShop.customerorder.view.OrderTrackingActivity;
import com.pridezo.vendorShop.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Collecting payment and the customer orders, from the launcher against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    /** Logs in as the first merchant and opens 附近订单 (the customer order list). */
    static AppHost orders() {
        AppHost app = AppHost.launch();
        app.type(R.id.edUserPhone, "13800000001").type(R.id.edUserPwd, "abc12345").click(R.id.cbTip).click(R.id.btnLogin);
        app.wait(600).click(R.id.tv_confirm).click(R.id.llSpotOrder);
        // Fails at once if login or navigation ended on another screen, so later steps never run
        // against the wrong activity.
        assertEquals(MyOrderListActivity.class, app.current().getClass());
        return app;
    }

    /**
     * The pull-to-refresh wrapper holds the real ListView, and row lookup, counts and scrolling
     * all go through that inner view.
     */
    static ListView list(AppHost app) {
        return ((PullToRefreshListView) app.find(R.id.listOrder)).getRefreshableView();
    }

    /** Scrolls the list to the order's row and answers the row. */
    static View row(AppHost app, String supplyOrderId) {
        ListView list = list(app);
        // Matches on the adapter's item data rather than on visible text, so rows that are off
        // screen are found too.
        for (int i = 0; i < list.getCount(); i++) {
            if (((OrderListEntity.OrderListBean) list.getItemAtPosition(i)).getSupplyOrderId().equals(supplyOrderId)) {
                // Scrolling the match into view and settling the layout makes its views exist
                // before they are searched.
                list.setSelection(i);
                app.settle();
                // The shown order number is V, then the id plus 20000, then -P1, so 41003 becomes
                // V61003-P1; Integer.parseInt means ids must be numeric.
                View view = app.findText("订单编号：V" + (Integer.parseInt(supplyOrderId) + 20000) + "-P1");
                // Climbs from the matched TextView to the list's direct child, the whole row, so
                // buttons inside it can be found by id.
                while (view.getParent() != list) {
                    view = (View) view.getParent();
                }
                return view;
            }
        }
        // Reached when no item carries the id, for example after a filter or a cancel has removed
        // it.
        throw new AssertionError("no row for order " + supplyOrderId);
    }

    static void tapInRow(AppHost app, String supplyOrderId, int id) {
        app.click(row(app, supplyOrderId).findViewById(id));
    }

    /**
     * The id must exist in the row, or getVisibility throws on null; GONE and INVISIBLE both count
     * as not shown.
     */
    static boolean shows(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static JsonObject order(AppHost app, int supplyOrderId) {
        // Tests edit the returned record in place with addProperty to change what later reads of
        // that order see.
        return app.backend.data.find("valetOrders", "supplyOrderId", String.valueOf(supplyOrderId));
    }

    static void pullUp(AppHost app) {
        PullToRefreshListView view = (PullToRefreshListView) app.find(R.id.listOrder);
        // Scrolls to the last row first, so the drag starts with the list already at its end.
        list(app).setSelection(list(app).getCount() - 1);
        app.settle();
        // All four events use this one value as both down time and event time.
        long t = SystemClock.uptimeMillis();
        // A drag at x 100 from y 400 up to y 0: down at 400, moves to 350 and then 0, and up at 0,
        // 400 px in all.
        for (float[] step : new float[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 350}, {MotionEvent.ACTION_MOVE, 0},
                {MotionEvent.ACTION_UP, 0}}) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) step[0], 100, step[1], 0));
        }
        // Gives the next page 300 ms to load before the caller reads the count.
        app.wait(300);
    }

    static boolean progressShowing() {
        // Walks every dialog recorded as shown, since some may have closed since; only a
        // ProgressDialog that is still showing counts.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    static String qrText(AppHost app) throws Exception {
        // Expects imgCode to hold a BitmapDrawable; any other drawable fails the cast.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) app.find(R.id.imgCode)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies ARGB pixels row by row with the stride equal to the width, giving
        // RGBLuminanceSource one int per pixel.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // The image is the code as drawn, so it is read as a pure barcode: locating it as in a
        // photo misreads about one code in three hundred.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    @Test
    public void anOrderIsCollectedOfflineWithAReceiptAndShowsPaid() {
        AppHost app = orders();
        // Order 41003 is unpaid, so its row offers btnOperation, which opens the payment-mode
        // screen.
        tapInRow(app, "41003", R.id.btnOperation);
        assertEquals(MethodOfPaymentActivity.class, app.current().getClass());
        app.clickText("现金");
        assertEquals(ConfirmReceiptActivity.class, app.current().getClass());
        // The cash path goes through the receipt screen: the receipt number goes in tvRemarkDesc
        // and a note in etRemark.
        app.type(R.id.tvRemarkDesc, "SJ20240701").type(R.id.etRemark, "现金收讫").click(R.id.invoiceConfirm);
        assertEquals(CustomerSuccessTipsActivity.class, app.current().getClass());
        assertEquals("收款成功!", app.text(R.id.tvOrderState));
        assertEquals("收款金额598.00元", app.text(R.id.tvCueOrPaidAmount));
        assertEquals("配送方式：快递配送", app.text(R.id.tvTips));
        JsonObject stored = order(app, 41003);
        // Cash is stored as paymentMode 3 and moves the order to status 2; receiptNumberChecks
        // shows that card is stored as mode 4.
        assertEquals(2, stored.get("orderStatus").getAsInt());
        assertEquals(3, stored.get("paymentMode").getAsInt());
        assertEquals("SJ20240701", stored.get("receiptNo").getAsString());
        assertEquals("现金收讫", stored.get("receiptRemark").getAsString());
        app.click(R.id.btnReviewOrderOrService);
        assertEquals(MyOrderListActivity.class, app.current().getClass());
        View row = row(app, "41003");
        // Back in the list, the paid order reads 待发货 and no longer has the collect button.
        assertEquals("待发货", ((DescribeTextView) row.findViewById(R.id.dtOrderNumber)).getRightView().getText().toString());
        assertFalse(shows(row, R.id.btnOperation));
    }

    @Test
    public void anOnlineCollectionShowsItsQrCodeAndStaysUnpaid() throws Exception {
        AppHost app = orders();
        tapInRow(app, "41001", R.id.btnOperation);
        app.clickText("微信");
        assertEquals(OnlinePayActivity.class, app.current().getClass());
        assertEquals("微信支付", app.text(R.id.tvPay));
        assertEquals("应收金额：¥1999.00", app.text(R.id.tvMoney));
        JsonObject stored = order(app, 41001);
        // The QR image must encode exactly the stored payUrl, as the next line checks by decoding
        // it.
        assertTrue(stored.get("payUrl").getAsString().startsWith("weixin://wxpay/bizpayurl?pr="));
        assertEquals(stored.get("payUrl").getAsString(), qrText(app));
        // After 2.5 s with the order still at status 0, the pay screen stays open.
        app.wait(2500);
        assertEquals(OnlinePayActivity.class, app.current().getClass());
        assertEquals(0, stored.get("orderStatus").getAsInt());
        synchronized (app.backend) { // the customer pays through WeChat Pay while a poll and a check are in flight
            stored.addProperty("orderStatus", 2);
            app.find(R.id.tvSelect).performClick();
            Thread.sleep(1200);
        }
        app.settle();
        // The success screen shows the same 1999.00 that the pay screen asked for.
        assertEquals(CustomerSuccessTipsActivity.class, app.current().getClass());
        assertEquals("收款金额1999.00元", app.text(R.id.tvCueOrPaidAmount));
        app.back();
        assertEquals(MyOrderListActivity.class, app.current().getClass());
    }

    @Test
    public void payStatusBranches() {
        AppHost app = orders();
        // 211 while polling: the order's deadline passes, polling stops; the pay modes then toast it.
        tapInRow(app, "41003", R.id.btnOperation);
        app.clickText("支付宝");
        assertEquals("支付宝支付", app.text(R.id.tvPay));
        // A deadline 1 ms in the past puts the order past due for the next status request.
        order(app, 41003).addProperty("payDeadline", System.currentTimeMillis() - 1);
        app.wait(1500);
        assertNotNull(app.findText("订单超时未支付已取消"));
        assertEquals(5, order(app, 41003).get("orderStatus").getAsInt());
        app.click(R.id.tvConfirm).back().click(R.id.tv_cancel);
        assertEquals(MethodOfPaymentActivity.class, app.current().getClass());
        app.clickText("现金");
        // The now-cancelled order gets the same message for a cash choice, and the screen does not
        // change.
        assertEquals("订单超时未支付已取消", AppHost.toast());
        assertEquals(MethodOfPaymentActivity.class, app.current().getClass());
        // 200: paid meanwhile; the progress closes and the dialog leads to the list.
        app.back().click(R.id.tv_confirm);
        tapInRow(app, "41001", R.id.btnOperation);
        // 41001 is marked paid before a mode is picked, so the pay request finds it already paid.
        order(app, 41001).addProperty("orderStatus", 2);
        app.clickText("支付宝");
        assertNotNull(app.findText("订单已支付成功！"));
        assertFalse(progressShowing());
        app.click(R.id.tvConfirm);
        assertEquals(MyOrderListActivity.class, app.current().getClass());
        // Another code (the order is gone) only shows its message; offered modes follow payModeList.
        tapInRow(app, "41002", R.id.btnOperation);
        // 41002's payModeList leaves out both online modes, so neither label is on screen.
        assertNull(app.findText("支付宝"));
        assertNull(app.findText("微信"));
        // Deleting the record makes the next request for this order fail with 订单不存在.
        app.backend.data.list("valetOrders").remove(order(app, 41002));
        app.clickText("刷卡");
        assertEquals("订单不存在", AppHost.toast());
        assertFalse(progressShowing());
        assertEquals(MethodOfPaymentActivity.class, app.current().getClass());
    }

    @Test
    public void receiptNumberChecks() {
        AppHost app = orders();
        tapInRow(app, "41003", R.id.btnOperation);
        app.clickText("刷卡").click(R.id.invoiceConfirm);
        // An empty receipt number is refused before any change to the order, which stays at status
        // 0.
        assertEquals("请输入收据单号", AppHost.toast());
        assertEquals(ConfirmReceiptActivity.class, app.current().getClass());
        assertEquals(0, order(app, 41003).get("orderStatus").getAsInt());
        // Input of POS, an emoji and 30 digits is kept as 25 characters: the emoji is dropped and
        // the digits are cut after 22.
        app.type(R.id.tvRemarkDesc, "POS\uD83D\uDE00123456789012345678901234567890");
        assertEquals("POS1234567890123456789012", app.text(R.id.tvRemarkDesc));
        app.type(R.id.etRemark, "收据备注收据备注收据备注收据备注收据备注收据备注收据备注收据备注收据备注收据备注收据备注收据备注收据备注");
        // The remark field caps its text at 50 characters.
        assertEquals(50, app.text(R.id.etRemark).length());
        // The second confirm comes more than a second after the first, refused one.
        app.wait(1100).click(R.id.invoiceConfirm);
        assertEquals(CustomerSuccessTipsActivity.class, app.current().getClass());
        assertEquals("POS1234567890123456789012", order(app, 41003).get("receiptNo").getAsString());
        // Card is stored as paymentMode 4.
        assertEquals(4, order(app, 41003).get("paymentMode").getAsInt());
    }

    @Test
    public void customerOrdersFilterDetailTrackingAndCancel() {
        AppHost app = orders();
        app.click(R.id.tvTitle).clickText("待收货");
        assertEquals("待收货", app.text(R.id.tvTitle));
        // Two orders wait for receipt, and 41006 is one of them.
        assertEquals(2, list(app).getCount());
        app.click(row(app, "41006"));
        assertEquals(CustomerOrderDetailActivity.class, app.current().getClass());
        assertNotNull(app.findText("【深圳市】快件已到达 福田香蜜湖营业点，快递员正在派件"));
        // An order in this state has no bottom action bar in its detail.
        assertNull(app.find(R.id.rlBottom));
        app.click(R.id.llExpressContext);
        assertEquals(OrderTrackingActivity.class, app.current().getClass());
        assertEquals("顺丰速运", app.text(R.id.tvTrackingCompany));
        assertEquals("SF1402853796611", app.text(R.id.tvTrackingNum));
        assertNotNull(app.findText("【东莞市】顺丰速运 已收取快件"));
        // Returns from tracking and detail to the list, then waits a second before opening the
        // filter again.
        app.back().back().wait(1000);
        // Cancel from the list, then from the detail.
        app.click(R.id.tvTitle).clickText("待发货");
        assertEquals(3, list(app).getCount());
        tapInRow(app, "41004", R.id.btnCancel);
        app.click(R.id.tv_confirm);
        assertEquals(5, order(app, 41004).get("orderStatus").getAsInt());
        // The cancelled order drops out of the 待发货 filter, so 3 rows become 2.
        assertEquals(2, list(app).getCount());
        app.click(row(app, "41013"));
        app.click(R.id.tvCancel).click(R.id.tv_confirm);
        // Cancelling from the detail returns to the list with no progress dialog left open.
        assertEquals(MyOrderListActivity.class, app.current().getClass());
        assertFalse(progressShowing());
        assertEquals(5, order(app, 41013).get("orderStatus").getAsInt());
        assertEquals(1, list(app).getCount());
        app.wait(1000).click(R.id.tvTitle).clickText("已取消");
        // Three rows: the two orders cancelled in this test and one other.
        assertEquals(3, list(app).getCount());
    }

    @Test
    public void buttonsFollowTheOrderStatus() {
        AppHost app = orders();
        View unpaid = row(app, "41001");
        // An unpaid order offers collect only, 41004 offers cancel only, and the orders in the
        // loop below offer neither.
        assertTrue(shows(unpaid, R.id.btnOperation) && !shows(unpaid, R.id.btnCancel));
        View cancellable = row(app, "41004");
        assertTrue(!shows(cancellable, R.id.btnOperation) && shows(cancellable, R.id.btnCancel));
        for (String id : new String[]{"41005", "41006", "41008", "41010"}) {
            View row = row(app, id);
            assertFalse(id, shows(row, R.id.btnOperation) || shows(row, R.id.btnCancel));
        }
        // The detail of an unpaid order: 收款 and a countdown that drops a minute a minute later.
        app.click(row(app, "41001"));
        assertEquals("收款", app.text(R.id.tvReceiveFee));
        assertNull(app.find(R.id.tvCancel));
        // The countdown shows whole minutes: 29 stays through 59 s of looper time and turns to 28
        // at the 60th second.
        assertEquals("29分钟", app.text(R.id.tvWorkOrderNo));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("29分钟", app.text(R.id.tvWorkOrderNo));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("28分钟", app.text(R.id.tvWorkOrderNo));
        app.back().click(row(app, "41004"));
        assertNotNull(app.find(R.id.tvCancel));
        // The detail of 41004 offers cancel but no collect button.
        assertNull(app.find(R.id.tvReceiveFee));
        app.back().click(row(app, "41005"));
        assertNull(app.find(R.id.rlBottom));
    }

    @Test
    public void pagingStopsAtTheLastPage() {
        AppHost app = orders();
        // The first page holds 10 orders, the second pull adds the last 3, and a third pull adds
        // nothing, for 13 in all.
        assertEquals(10, list(app).getCount());
        pullUp(app);
        assertEquals(13, list(app).getCount());
        pullUp(app);
        assertEquals(13, list(app).getCount());
    }
}
