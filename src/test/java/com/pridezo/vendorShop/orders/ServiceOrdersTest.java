/*
 * Robolectric tests that drive the app through AppHost from login into the service-order screen
 * and check what its list, tabs, detail, cancel form, price-raise dialog and scene-picture screens
 * show. The static helpers chain on one AppHost and end in fixed waits on simulated time, so that
 * backend replies land before the next assertion. Tests also set fields on the backend's order
 * records through order() to force a state, then read operHist through lastHistory() to see what a
 * submitted action recorded.
 */
package com.pridezo.vendorShop.orders;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alrano.photopicker.PhotoPreviewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.pullrefresh.PullToRefreshListView;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.common.widgets.DescribeTextView;
import com.pridezo.vendorShop.host.AppHost;
import com.pridezo.vendorShop.orders.view.CancelOrAmendReasonActivity;
import com.pridezo.vendorShop.orders.view.OrderDetailActivity;
import com.pridezo.vendorShop.orders.view.OrderManagementActivity;
import com.pridezo.vendorShop.orders.view.ScenePicturesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The service orders, from the workbench's 服务订单. */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrdersTest {

    /** Logs in from the launcher to the workbench. */
    static AppHost logIn(String phone) {
        AppHost app = AppHost.launch();
        // Both fields are filled and cbTip is ticked before the login click, so the request goes
        // out with a complete form.
        app.type(R.id.edUserPhone, phone).type(R.id.edUserPwd, "abc12345").click(R.id.cbTip).click(R.id.btnLogin);
        // The 600 ms lets the login reply arrive and the next screen open.
        app.wait(600);
        // A tv_confirm view may or may not follow login; it is clicked only when present, so
        // callers always get the workbench.
        return app.find(R.id.tv_confirm) == null ? app : app.click(R.id.tv_confirm);
    }

    /** Logs in and opens 服务订单 (the all-orders tab). */
    static AppHost openOrders(String phone) {
        return logIn(phone).click(R.id.llServiceOrder).wait(600);
    }

    static AppHost tab(AppHost app, int tab) {
        // Switching a tab requests a new list, so the wait lets that reply arrive before callers
        // read rows.
        return app.click(tab).wait(600);
    }

    static ListView list(AppHost app) {
        // listAllOrder is the pull-to-refresh wrapper; the rows and footers belong to the ListView
        // inside it.
        return ((PullToRefreshListView) app.find(R.id.listAllOrder)).getRefreshableView();
    }

    /** Each loaded row as the list draws it: "project|state|buttons shown". */
    static List<String> rows(AppHost app) {
        ListView list = list(app);
        List<String> rows = new ArrayList<>();
        // Footer rows are left out of the count, so only orders are read.
        for (int i = 0; i < list.getCount() - list.getFooterViewsCount(); i++) {
            // A null convertView makes the adapter build a fresh row, so its text comes from the
            // adapter's data and not from a recycled child on screen.
            View row = list.getAdapter().getView(i, null, list);
            String buttons = "";
            for (int id : new int[]{R.id.tvCancel, R.id.tvChangeTreaty}) {
                // A button counts only when both the bottom bar and the button are visible. A row
                // that shows both gives "取消订单+加价"; a row that shows none leaves the string empty,
                // so the row ends in "|".
                if (row.findViewById(R.id.llBottomBtn).getVisibility() == View.VISIBLE && row.findViewById(id).getVisibility() == View.VISIBLE) {
                    buttons += (buttons.isEmpty() ? "" : "+") + ((TextView) row.findViewById(id)).getText();
                }
            }
            rows.add(((TextView) row.findViewById(R.id.tvOrderProject)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.tvOrderState)).getText() + "|" + buttons);
        }
        return rows;
    }

    /** Scrolls the list to its last row and lets go, as a finger would. */
    static void scrollToEnd(AppHost app) {
        ListView list = list(app);
        // With one footer, 15 orders give a count of 16 and a selection of 14, the last order.
        list.setSelection(list.getCount() - 2);
        app.wait(100);
        ((AbsListView.OnScrollListener) app.find(R.id.listAllOrder)).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The 300 ms lets the next page's reply be appended.
        app.wait(300);
    }

    /** Taps the row at this position of the list. */
    static AppHost openRow(AppHost app, int position) {
        ListView list = list(app);
        // No row view is passed; the position and the adapter's id are enough to trigger the
        // item-click listener.
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
        return app.wait(300);
    }

    static JsonObject order(AppHost app, String workOrderNo) {
        // Tests call addProperty on the returned object to put an order into a state before the
        // app next loads it.
        return app.backend.data.find("serviceOrders", "workOrderNo", workOrderNo);
    }

    static JsonObject lastHistory(AppHost app, String workOrderNo) {
        JsonArray history = order(app, workOrderNo).getAsJsonArray("operHist");
        // The last element is the history entry added by the most recent action.
        return history.get(history.size() - 1).getAsJsonObject();
    }

    @Test
    public void theOrderListPagesThroughTheMerchantsOrdersNewestFirst() {
        AppHost app = openOrders("13800000001");
        assertEquals(OrderManagementActivity.class, app.current().getClass());
        assertEquals("王先生  13912340001", app.text(R.id.tvCustomerName));
        assertEquals("广东省深圳市福田区香蜜湖路18号香蜜花园3栋502", app.text(R.id.tvCustomerAddress));
        assertEquals("2025-05-11 14:00-16:00", app.text(R.id.tvCustomerTime));
        List<String> rows = rows(app);
        // The first page holds 15 orders.
        assertEquals(15, rows.size());
        assertEquals("空调清洗|已受理|取消订单", rows.get(0));
        assertEquals("油烟机清洗 等共2项|已受理|取消订单+加价", rows.get(1));
        // The scroll loads 5 more for 20 in all, the footer then shows the no-more hint, and a
        // second scroll adds nothing.
        scrollToEnd(app);
        rows = rows(app);
        assertEquals(20, rows.size());
        assertEquals("洗衣机清洗|已完成|", rows.get(19));
        assertEquals("没有更多了", ((TextView) list(app).findViewById(R.id.ptr_hint)).getText().toString());
        scrollToEnd(app);
        assertEquals(20, rows(app).size());
    }

    @Test
    public void eachTabListsItsStatusesWithTheButtonsTheyAllow() {
        AppHost app = openOrders("13800000001");
        StringBuilder all = new StringBuilder();
        for (String row : rows(app)) {
            // Dropping everything up to the first '|' leaves only "state|buttons", so the check
            // covers the status-to-button pairing.
            all.append(row.substring(row.indexOf('|') + 1)).append(';');
        }
        assertEquals("已受理|取消订单;已受理|取消订单+加价;已接单|取消订单;已出发|取消订单;服务中|;待支付|;已完成|;已完成|;"
                + "已取消|;已下单|;待付款第一次支付|;已关闭|;已受理|取消订单;已完成|;已完成|;", all.toString());
        // The outstanding tab must hold 12 rows, each in one of the listed in-progress states.
        List<String> outstanding = rows(tab(app, R.id.btnOutstandingOrder));
        assertEquals(12, outstanding.size());
        for (String row : outstanding) {
            assertTrue(row, row.matches(".*\\|(已受理|已接单|已出发|服务中|待支付|已下单|待付款第一次支付)\\|.*"));
        }
        List<String> done = rows(tab(app, R.id.btnCompletedOrder));
        assertEquals(6, done.size());
        for (String row : done) {
            assertTrue(row, row.endsWith("|已完成|"));
        }
        // Leaving for the workbench and reopening the screen straight onto the completed tab must
        // show no toast and the same 6 rows.
        app.back().click(R.id.llServiceOrder).click(R.id.btnCompletedOrder).wait(600);
        assertNull(AppHost.toast());
        assertEquals(6, rows(app).size());
    }

    /** Leaves tab {@code left} before its list arrives: the backend holds the reply meanwhile. */
    public static void leaveBeforeTheReply(AppHost app, int left, int back) {
        // Holding the backend's monitor makes its reply wait, as the doc comment says. idleFor
        // then advances the main looper 600 ms so the first tab's request goes out, and idle runs
        // the second click's posted work without advancing time.
        synchronized (app.backend) {
            app.find(left).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            app.find(back).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Once the monitor is released, both replies can arrive during the 600 ms; the list must
        // match the tab returned to.
        app.wait(600);
    }

    @Test
    public void aReplyForATabLeftBehindIsDropped() {
        // Completed shows 6 and outstanding 12, so any stray reply from the tab left behind would
        // change the count.
        AppHost app = tab(openOrders("13800000001"), R.id.btnCompletedOrder);
        leaveBeforeTheReply(app, R.id.btnOutstandingOrder, R.id.btnCompletedOrder);
        assertEquals(6, rows(app).size());
        leaveBeforeTheReply(app, R.id.btnAllOrder, R.id.btnCompletedOrder);
        assertEquals(6, rows(app).size());
        // This is the reverse case: it starts on outstanding, detours through completed, and must
        // keep 12.
        leaveBeforeTheReply(tab(app, R.id.btnOutstandingOrder), R.id.btnCompletedOrder, R.id.btnOutstandingOrder);
        assertEquals(12, rows(app).size());
        assertNull(AppHost.toast());
    }

    @Test
    public void anEmptyListSaysSoAndAFailedOneOffersARetry() {
        // This account has no orders, so the empty text shows in place of the list.
        AppHost app = openOrders("13800000003");
        assertEquals("暂无订单", app.text(R.id.tvNoOrder));
        assertNull(app.find(R.id.listAllOrder));

        app = logIn("13800000001");
        // The stored businessId is swapped after login, so the list request names another merchant
        // and the backend answers with an error page.
        Sphelper.getInstance().putString("businessId", "30002");
        app.click(R.id.llServiceOrder).wait(600);
        assertEquals("无权查看该商户的订单", app.text(R.id.tvBaseErrorMsg));
        assertNull(app.find(R.id.listAllOrder));
        // Putting the id back before retry makes the retry load the merchant's 15 orders and hides
        // the error page.
        Sphelper.getInstance().putString("businessId", "30001");
        app.click(R.id.btnBaseErrorRetry);
        assertEquals(15, rows(app).size());
        assertNull(app.find(R.id.btnBaseErrorRetry));
    }

    @Test
    public void theDetailShowsTheOrderItsFeesHistoryAndGrabCountdown() {
        AppHost app = openOrders("13800000001");
        openRow(tab(app, R.id.btnCompletedOrder), 0);
        assertEquals(OrderDetailActivity.class, app.current().getClass());
        assertEquals("订单编号：SO2025050100016", app.text(R.id.tvWorkOrderNo));
        assertEquals("已完成", app.text(R.id.tvOrderDetailState));
        assertEquals("赵先生", app.text(R.id.tvOrderDetailName));
        assertEquals("13912340007", app.text(R.id.tvOrderDetailPhone));
        assertEquals("广东省深圳市南山区科技南路66号海岸城1座1201", app.text(R.id.tvOrderDetailAddress));
        assertEquals("2025-05-09 17:45:00", app.text(R.id.tvOrderCompletionTime));
        ListView items = (ListView) app.find(R.id.listOperationTime);
        assertEquals("¥120.00", ((TextView) items.getChildAt(0).findViewById(R.id.tvItemPrice)).getText().toString());
        assertEquals("*2", ((TextView) items.getChildAt(1).findViewById(R.id.tvServiceNum)).getText().toString());
        assertEquals("用户承担", ((TextView) items.getChildAt(1).findViewById(R.id.tvItemPrice)).getText().toString());
        assertEquals("¥150.00", app.text(R.id.tvServiceFee));
        assertEquals("¥30.00", ((DescribeTextView) app.find(R.id.dtvEhomeMoney)).getRightTextText());
        assertEquals("上门服务费在完工后与服务费一起支付", app.text(R.id.tvEhomeMoneyTip));
        ListView history = (ListView) app.find(R.id.listOperationHistory);
        assertEquals(2, history.getCount());
        assertEquals("派工", ((TextView) history.getChildAt(1).findViewById(R.id.tvOperatorType)).getText().toString());
        assertEquals("派工给师傅李建国", ((TextView) history.getChildAt(1).findViewById(R.id.tvOperatorReason)).getText().toString());
        // A completed order offers scene pictures but no action buttons or countdown.
        assertNotNull(app.find(R.id.rlScenePicture));
        assertNull(app.find(R.id.llButtonsLayout));
        assertNull(app.find(R.id.llCountDown));

        // Back on the list, the all-orders tab puts a grab order first; its detail has no state
        // bar.
        app.back().wait(600).click(R.id.btnAllOrder).wait(600);
        openRow(app, 0);
        assertEquals("订单编号：SO2025050100022", app.text(R.id.tvWorkOrderNo));
        assertNull(app.find(R.id.llOrderState));
        // The countdown reads as minutes:seconds, here between 119:00 and 120:00, about two hours
        // left.
        assertTrue(app.text(R.id.tvTime), app.text(R.id.tvTime).matches("1(19:[0-5]\\d|20:00)"));
        assertNull(app.find(R.id.rlScenePicture));
    }

    @Test
    public void aGrabOrderNobodyTookIsClosedWhenItsCountdownEnds() {
        AppHost app = openOrders("13800000001");
        // The deadline is put 2.5 s ahead, so the countdown shows 1 to 3 seconds and the 3.5 s
        // wait carries it past the end.
        order(app, "SO2025050100022").addProperty("grabEndTime", System.currentTimeMillis() + 2500);
        openRow(app, 0);
        assertTrue(app.text(R.id.tvTime), app.text(R.id.tvTime).matches("00:0[1-3]"));
        app.wait(3500);
        assertEquals("已关闭", app.text(R.id.tvOrderDetailState));
        assertNull(app.find(R.id.llCountDown));
        // After the close, the last history entry records operatorType 12.
        assertEquals(12, lastHistory(app, "SO2025050100022").get("operatorType").getAsInt());
    }

    @Test
    public void cancellingAnOrderWithAReasonMarksItCancelled() {
        AppHost app = openOrders("13800000001");
        app.click(list(app).getChildAt(0).findViewById(R.id.tvChangeTreaty));
        assertEquals(CancelOrAmendReasonActivity.class, app.current().getClass());
        app.clickText("联系不上客户").type(R.id.etDescription, "客户电话一直无人接听");
        // The typed description is 10 characters against a limit of 40.
        assertEquals("10/40", app.text(R.id.tvDescriptionNum));
        app.click(R.id.btnSubmit);
        assertEquals("确定取消订单吗？", app.text(R.id.show_2_btn_dialog_msg_tv));
        app.clickText("确定取消").wait(600);
        assertEquals(OrderManagementActivity.class, app.current().getClass());
        assertEquals("已取消", app.text(R.id.tvOrderState));
        assertEquals("空调清洗|已取消|", rows(app).get(0));
        // The order is stored with status 8, and operatorReason joins the chosen reason and the
        // description with a comma.
        assertEquals(8, order(app, "SO2025050100022").get("workOrderStatus").getAsInt());
        assertEquals("联系不上客户,客户电话一直无人接听", lastHistory(app, "SO2025050100022").get("operatorReason").getAsString());
    }

    @Test
    public void aRetriedCancelSendsOnlyWhatTheFormShows() {
        AppHost app = openOrders("13800000001");
        app.click(list(app).getChildAt(0).findViewById(R.id.tvChangeTreaty));
        app.clickText("联系不上客户");
        // Status 4 is set before submit so the backend refuses the cancel and the error page
        // shows; status 1 restores a cancellable order before retry.
        order(app, "SO2025050100022").addProperty("workOrderStatus", 4);
        app.click(R.id.btnSubmit).clickText("确定取消").wait(600);
        assertEquals("订单当前状态不能取消", app.text(R.id.tvBaseErrorMsg));
        order(app, "SO2025050100022").addProperty("workOrderStatus", 1);
        app.click(R.id.btnBaseErrorRetry).wait(600);
        // After the retry only the description is typed, and the stored reason holds just that
        // text, so the reason chosen before the failure is not sent.
        app.type(R.id.etDescription, "客户改期").click(R.id.btnSubmit).clickText("确定取消").wait(600);
        assertEquals("客户改期", lastHistory(app, "SO2025050100022").get("operatorReason").getAsString());
    }

    @Test
    public void theCancelFormWantsAReasonAndAConfirmation() {
        AppHost app = openOrders("13800000001");
        // Row 1's detail puts the cancel action in the second bottom slot.
        openRow(app, 1).click(R.id.tvSecondAtBottom);
        assertEquals(CancelOrAmendReasonActivity.class, app.current().getClass());
        // Submitting with no reason must not open the confirmation dialog.
        app.click(R.id.btnSubmit);
        assertNull(app.find(R.id.show_2_btn_dialog_msg_tv));
        // A second click on the same reason deselects it, and a description of only spaces does
        // not count as a reason.
        app.clickText("重复下单").clickText("重复下单").type(R.id.etDescription, "   ").click(R.id.btnSubmit);
        assertNull(app.find(R.id.show_2_btn_dialog_msg_tv));
        // The text is 45 characters: forty, then five more. The counter stops at 40/40, so input
        // is cut at 40.
        app.type(R.id.etDescription, "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十多出来的字");
        assertEquals("40/40", app.text(R.id.tvDescriptionNum));
        // Declining in the dialog keeps the form open, and the order stays at status 1.
        app.click(R.id.btnSubmit).clickText("暂不取消");
        assertNull(app.find(R.id.show_2_btn_dialog_msg_tv));
        assertEquals(CancelOrAmendReasonActivity.class, app.current().getClass());
        assertEquals(1, order(app, "SO2025050100021").get("workOrderStatus").getAsInt());
    }

    @Test
    public void addingToThePriceFromTheListAndFromTheDetail() {
        AppHost app = openOrders("13800000001");
        tab(app, R.id.btnOutstandingOrder);
        // On the outstanding tab, row 1's tvChangeTreaty opens the raise dialog with the current
        // amount of 240.00; adding 20 stores 260.00.
        app.click(list(app).getChildAt(1).findViewById(R.id.tvChangeTreaty));
        assertEquals("当前金额：¥240.00", app.text(R.id.tvDialogMsg));
        app.type(R.id.etPrice, "20").click(R.id.tv_confirm);
        assertEquals("加价成功", AppHost.toast());
        assertEquals("260.00", order(app, "SO2025050100021").get("payableMoney").getAsString());

        // The detail then shows 260.00. Adding 15.5 gives 275.50 on screen and in the record, and
        // a third history entry begins with the raise written to two decimals.
        openRow(app.wait(600), 1);
        assertEquals("¥260.00", app.text(R.id.tvServiceFee));
        app.click(R.id.tvThirdAtBottom);
        assertEquals("当前金额：¥260.00", app.text(R.id.tvDialogMsg));
        app.type(R.id.etPrice, "15.5").click(R.id.tv_confirm).wait(300);
        assertEquals("¥275.50", app.text(R.id.tvServiceFee));
        assertEquals("275.50", order(app, "SO2025050100021").get("payableMoney").getAsString());
        ListView history = (ListView) app.find(R.id.listOperationHistory);
        assertEquals(3, history.getCount());
        assertTrue(((TextView) history.getChildAt(2).findViewById(R.id.tvOperatorReason)).getText().toString().startsWith("加价¥15.50"));
    }

    @Test
    public void aRaiseNeedsAnAmountAboveZero() {
        AppHost app = openOrders("13800000001");
        // Confirming with no amount and then with 0 gives two different toasts, and the fee stays
        // 240.00 both on screen and in the record.
        openRow(app, 1).click(R.id.tvThirdAtBottom).click(R.id.tv_confirm);
        assertEquals("请输入加价金额", AppHost.toast());
        app.type(R.id.etPrice, "0").click(R.id.tv_confirm);
        assertEquals("请输入正确的加价金额", AppHost.toast());
        assertEquals("¥240.00", app.text(R.id.tvServiceFee));
        assertEquals("240.00", order(app, "SO2025050100021").get("payableMoney").getAsString());
    }

    @Test
    public void theDetailsButtonsFollowTheOrder() {
        AppHost app = openOrders("13800000001");
        openRow(app, 1);
        assertEquals("取消订单", app.text(R.id.tvSecondAtBottom));
        assertEquals("加价", app.text(R.id.tvThirdAtBottom));
        // Setting hasAdjustment to "NO" and reloading the detail by going to the cancel form and
        // back removes the raise button; cancel then moves into the third slot.
        order(app, "SO2025050100021").addProperty("hasAdjustment", "NO");
        app.click(R.id.tvSecondAtBottom).back().wait(300);
        assertEquals(OrderDetailActivity.class, app.current().getClass());
        assertNull(app.find(R.id.tvSecondAtBottom));
        assertEquals("取消订单", app.text(R.id.tvThirdAtBottom));
        app.click(R.id.tvThirdAtBottom);
        assertEquals(CancelOrAmendReasonActivity.class, app.current().getClass());

        // Row 1 on the completed tab has neither the button bar nor the all-money row.
        app.back().back().click(R.id.btnCompletedOrder).wait(600);
        openRow(app, 1);
        assertNull(app.find(R.id.llButtonsLayout));
        assertNull(app.find(R.id.rlAllMoney));
    }

    @Test
    public void scenePicturesOpenInThePreview() {
        AppHost app = openOrders("13800000001");
        // The first picture group's grid holds 3 images; tapping index 1 opens the preview titled
        // 2/3, because the title counts from 1.
        openRow(tab(app, R.id.btnCompletedOrder), 0).click(R.id.rlScenePicture);
        assertEquals(ScenePicturesActivity.class, app.current().getClass());
        assertNotNull(app.findText("拆洗油网和风轮，试机吸力正常"));
        assertNotNull(app.findText("更换点火针，打火正常"));
        GridView first = (GridView) app.find(R.id.svViewPicture);
        assertEquals(3, first.getCount());
        app.click(first.getChildAt(1));
        assertEquals(PhotoPreviewActivity.class, app.current().getClass());
        assertEquals("2/3", app.text(R.id.tvPhotoPreviewTitle));
        // Scene pictures are read-only, so the preview offers no delete.
        assertNull(app.find(R.id.tvPhotoPreviewDelete));
        Intent intent = app.current().getIntent();
        // Element 1 of the passed photo list is the order's second picture, whose name ends in
        // -2.png.
        assertTrue(intent.getStringArrayListExtra(PhotoPreviewActivity.EXTRA_PHOTOS).get(1).endsWith("/dp/live/SO2025050100016-2.png"));
        app.click(R.id.ibPhotoPreviewBack);
        assertEquals(ScenePicturesActivity.class, app.current().getClass());

        app.back().back();
        // Row 1's order has no scene pictures, so the screen shows its empty text.
        openRow(app, 1).click(R.id.rlScenePicture);
        assertNotNull(app.findText("暂无图片"));
    }
}
