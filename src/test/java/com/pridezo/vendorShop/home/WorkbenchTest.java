/*
 * Checks the workbench for several merchants: which of its nine entries show for given business
 * markers and bsFlag, and that each entry opens its screen. It also covers the my-goods tabs,
 * goods search and my sales orders with paging and status filters. logIn writes the requested
 * fields into the merchant's backend record before logging in, so each test controls what the
 * workbench reads. shown turns entry visibility into a 0/1 string in ENTRIES order. The
 * reply-ordering tests tap filters or tabs without waiting for replies and then check that only
 * the last choice's rows show.
 */
package com.pridezo.vendorShop.home;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.pullrefresh.PullToRefreshListView;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.customerorder.view.CaptureActivity;
import com.pridezo.vendorShop.customerorder.view.DuesPayActivity;
import com.pridezo.vendorShop.customerorder.view.ExtendServiceActivity;
import com.pridezo.vendorShop.customerorder.view.MyOrderListActivity;
import com.pridezo.vendorShop.customerorder.view.ProductListActivity;
import com.pridezo.vendorShop.home.view.MyGoodsActivity;
import com.pridezo.vendorShop.home.view.MyOrderActivity;
import com.pridezo.vendorShop.home.view.SearchActivity;
import com.pridezo.vendorShop.host.AppHost;
import com.pridezo.vendorShop.orders.view.OrderManagementActivity;
import com.pridezo.vendorShop.profile.ProfileActivity;
import com.pridezo.vendorShop.servicemanagement.ui.CommonMasterActivity;
import com.pridezo.vendorShop.servicemanagement.ui.NewAddressActivity;
import com.pridezo.vendorShop.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.pridezo.vendorShop.orders.ServiceOrdersTest.leaveBeforeTheReply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The workbench, my goods, goods search and my sales orders. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchTest {

    /**
     * The order fixes each flag's position in shown. For example, 110000000 means only llSpotOrder
     * and llSpotBillingOrder show.
     */
    private static final int[] ENTRIES = {R.id.llSpotOrder, R.id.llSpotBillingOrder, R.id.llStorePay, R.id.llMyOrder,
            R.id.llManageGoods, R.id.llServiceOrder, R.id.llGoToOrder, R.id.llExtendServiceOrder, R.id.llCommonMaster};

    /** Launches the app, sets the merchant's fields (name, value…) in the stand-in's data, logs in
     * and agrees to the user agreement. */
    static AppHost logIn(String phone, String... fields) {
        AppHost app = AppHost.launch();
        // fields come as name/value pairs. An odd count fails on fields[i + 1].
        for (int i = 0; i < fields.length; i += 2) {
            app.backend.data.find("merchants", "tel", phone).addProperty(fields[i], fields[i + 1]);
        }
        app.type(R.id.edUserPhone, phone).type(R.id.edUserPwd, "abc12345").click(R.id.cbTip).click(R.id.btnLogin).wait(600);
        // The agreement dialog is tapped only when it shows.
        if (app.find(R.id.tv_confirm) != null) {
            app.click(R.id.tv_confirm);
        }
        assertEquals(MainActivity.class, app.current().getClass());
        return app;
    }

    /** Which of ENTRIES show, as 0/1 flags. */
    private static String shown(AppHost app) {
        StringBuilder flags = new StringBuilder();
        for (int id : ENTRIES) {
            flags.append(app.find(id) == null ? 0 : 1);
        }
        return flags.toString();
    }

    private static void opens(AppHost app, int entry, Class<? extends Activity> screen) {
        // The opened screen is finished directly instead of backed out of. The test then checks
        // that the workbench is current again before the next entry.
        app.click(entry);
        assertEquals(screen, app.current().getClass());
        app.current().finish();
        app.settle();
        assertEquals(MainActivity.class, app.current().getClass());
    }

    private static int icon(AppHost app) {
        // The resource id the entry icon's drawable was created from.
        return shadowOf(((ImageView) app.find(R.id.imgSpotBillingOrder)).getDrawable()).getCreatedFromResId();
    }

    private static ListView list(AppHost app, int id) {
        return ((PullToRefreshListView) app.find(id)).getRefreshableView();
    }

    private static int rows(ListView list) {
        // Subtracts only footer views, such as a load-more row, from the adapter's count.
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    /** Whether the row shows the off-shelf marker "（已下架）". */
    private static boolean offShelf(ListView list, int position) {
        // Builds a new row through getView with no view to reuse, so the check does not depend on
        // what is on screen.
        return list.getAdapter().getView(position, null, list).findViewById(R.id.tvIsUTShelf).getVisibility() == View.VISIBLE;
    }

    private static String rowText(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theWorkbenchShowsTheMerchantAndEachEntryOpensItsScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The picAddress set on the merchant ends up stored as image.
        AppHost app = logIn("13800000001", "picAddress", "head/20001.png");
        assertEquals("优选家电旗舰店", app.text(R.id.tvGoodsShopName));
        assertEquals("head/20001.png", Sphelper.getInstance().getString("image"));
        assertEquals(R.mipmap.ic_home_capture, icon(app));
        assertEquals("延保服务", app.text(R.id.tvFunctionName));
        // This merchant sees every entry except llStorePay. The billing entry has the capture icon
        // and opens the scanner.
        assertEquals("110111111", shown(app));
        opens(app, R.id.btnProfile, ProfileActivity.class);
        opens(app, R.id.llSpotOrder, MyOrderListActivity.class);
        // Opening llSpotOrder stores this merchant's extendEmpId.
        assertEquals("50001", Sphelper.getInstance().getString("extendEmpId"));
        opens(app, R.id.llSpotBillingOrder, CaptureActivity.class);
        opens(app, R.id.llMyOrder, MyOrderActivity.class);
        opens(app, R.id.llManageGoods, MyGoodsActivity.class);
        opens(app, R.id.llServiceOrder, OrderManagementActivity.class);
        opens(app, R.id.llGoToOrder, NewAddressActivity.class);
        opens(app, R.id.llExtendServiceOrder, ExtendServiceActivity.class);
        opens(app, R.id.llCommonMaster, CommonMasterActivity.class);

        app = logIn("13800000002");
        assertEquals(R.mipmap.icon_billing, icon(app));
        // The second merchant sees only the first two entries, and billing opens the product list.
        assertEquals("110000000", shown(app));
        opens(app, R.id.llSpotBillingOrder, ProductListActivity.class);
        assertEquals("50002", Sphelper.getInstance().getString("extendEmpId"));

        app = logIn("13800000003");
        // The third merchant sees dues, service orders, go-to-order and extend service.
        assertEquals("001001110", shown(app));
        opens(app, R.id.llStorePay, DuesPayActivity.class);
    }

    @Test
    public void theEntriesFollowTheBusinessTypeMarkersAndBsFlag() {
        // The first matching combination wins: sf+xcxs skips ylqd's extend-service entry.
        assertEquals("110110000", shown(logIn("13800000001", "businessDictionaryStr", "sf,xcxs,ylqd", "bsFlag", "0")));
        // xcxs with xbdb shows llSpotOrder, llSpotBillingOrder and the last four entries.
        assertEquals("110001111", shown(logIn("13800000001", "businessDictionaryStr", "xcxs,xbdb", "bsFlag", "0")));
        // sf with xbdb and bsFlag 1 shows the five entries from llStorePay to llGoToOrder.
        assertEquals("001111100", shown(logIn("13800000001", "businessDictionaryStr", "sf,xbdb", "bsFlag", "1")));
        assertEquals("001110000", shown(logIn("13800000001", "businessDictionaryStr", "sf", "bsFlag", "0")));
        assertEquals("001000000", shown(logIn("13800000001", "businessDictionaryStr", "ylqd", "bsFlag", "0")));
    }

    @Test
    public void myGoodsListsBothTabsWithTheirCountsAndRefreshes() {
        AppHost app = logIn("13800000001").click(R.id.llManageGoods);
        // 8 goods are on sale and 3 are off shelf.
        assertEquals("出售中（8）", app.text(R.id.btnOnSale));
        assertEquals("已下架（3）", app.text(R.id.btnUnderTheShelf));
        ListView onSale = list(app, R.id.listOnSale);
        assertEquals(8, rows(onSale));
        assertEquals("燃气热水器", rowText(onSale, 0, R.id.tvMaterialName));
        assertFalse(offShelf(onSale, 0));

        // Taking M10001 off shelf in the backend and pulling to refresh moves it across. The
        // counts become 7 and 4, and it heads the off-shelf tab.
        app.backend.data.find("goods", "materialNo", "M10001").addProperty("goodsStatus", "2");
        app.drag(R.id.listOnSale, 400);
        assertEquals("出售中（7）", app.text(R.id.btnOnSale));
        assertEquals("已下架（4）", app.text(R.id.btnUnderTheShelf));
        assertEquals("嵌入式燃气灶", rowText(list(app, R.id.listOnSale), 0, R.id.tvMaterialName));

        app.click(R.id.btnUnderTheShelf);
        ListView shelf = list(app, R.id.listUTSelf);
        assertEquals(4, rows(shelf));
        assertEquals("燃气热水器", rowText(shelf, 0, R.id.tvMaterialName));
        assertTrue(offShelf(shelf, 0));

        JsonObject goods = app.backend.data.find("goods", "materialNo", "M20002");
        // A record without goodsStatus makes the refresh fail. An error view replaces the list
        // until retry succeeds with the field restored.
        goods.remove("goodsStatus");
        app.drag(R.id.listUTSelf, 400);
        assertEquals("数据异常", app.text(R.id.tvBaseErrorMsg));
        assertNull(app.find(R.id.listUTSelf));
        goods.addProperty("goodsStatus", "2");
        app.click(R.id.btnBaseErrorRetry);
        assertNull(app.find(R.id.tvBaseErrorMsg));
        assertEquals(4, rows(list(app, R.id.listUTSelf)));
    }

    @Test
    public void goodsSearchFindsByNameOrMaterialNumberOnSaleOrOffShelf() {
        AppHost app = logIn("13800000001").click(R.id.llManageGoods).click(R.id.imgbtnRight);
        assertEquals(SearchActivity.class, app.current().getClass());
        // A query of blanks only is refused.
        app.type(R.id.edtSearch, "  ").enter(R.id.edtSearch);
        assertEquals("请输入商品名称或者物料号", AppHost.toast());

        app.type(R.id.edtSearch, "燃气灶").enter(R.id.edtSearch);
        ListView found = list(app, R.id.listSearch);
        assertEquals(1, rows(found));
        assertEquals("M10002", rowText(found, 0, R.id.tvMaterialNo));
        assertFalse(offShelf(found, 0));

        // Switching the filter to off shelf clears the results until the search is run again.
        app.click(R.id.tvChooseSearch).click(R.id.tvSearchUTShelf);
        assertEquals("已下架", app.text(R.id.tvChooseSearch));
        assertNull(app.find(R.id.listSearch));
        app.enter(R.id.edtSearch);
        found = list(app, R.id.listSearch);
        assertEquals(1, rows(found));
        assertEquals("台式燃气灶", rowText(found, 0, R.id.tvMaterialName));
        assertTrue(offShelf(found, 0));

        // M2000 finds 3 off-shelf goods by material number. M1000 finds none because the filter is
        // still off shelf.
        app.type(R.id.edtSearch, "M2000").enter(R.id.edtSearch);
        assertEquals(3, rows(list(app, R.id.listSearch)));
        app.type(R.id.edtSearch, "M1000").enter(R.id.edtSearch);
        assertEquals("未查到相关内容", app.text(R.id.tvBaseEmptyMsg));
    }

    @Test
    public void mySalesOrdersFilterByStatusAndPage() {
        AppHost app = logIn("13800000001").click(R.id.llMyOrder);
        ListView orders = list(app, R.id.listOrder);
        // Orders come 30 to a page, newest first. Dragging far up loads the other 6, ending with
        // the oldest.
        assertEquals(30, rows(orders));
        assertEquals("SO202405300036", rowText(orders, 0, R.id.tvSalesOrderNo));
        app.drag(R.id.listOrder, -20000);
        assertEquals(36, rows(orders));
        assertEquals("SO202405130001", rowText(orders, 35, R.id.tvSalesOrderNo));

        JsonObject first = app.backend.data.list("saleOrders").get(0).getAsJsonObject();
        // A first order without supplierId would make any further request fail. No error view
        // means no request was made after the 36th order.
        first.remove("supplierId");
        app.drag(R.id.listOrder, -20000);
        assertNull("no request past the last page", app.find(R.id.tvBaseErrorMsg));
        first.addProperty("supplierId", "20001");
        app.click(R.id.reTitle).clickText("已完成").wait(600);
        // Choosing a filter puts the list back at its top.
        assertEquals(0, orders.getFirstVisiblePosition());

        app.click(R.id.reTitle).clickText("已取消");
        assertEquals("已取消", app.text(R.id.tvTitle));
        app.wait(600);
        assertEquals(4, rows(orders));
        assertEquals("已取消", rowText(orders, 3, R.id.tvOrderStatus));

        // The reply for the filter left behind (全部) is dropped: only 已完成's rows show.
        synchronized (app.backend) {
            pick(app, "全部");
            pick(app, "已完成");
        }
        app.settle();
        assertEquals(12, rows(orders));
        for (int i = 0; i < 12; i++) {
            assertEquals("已完成", rowText(orders, i, R.id.tvOrderStatus));
        }
    }

    @Test
    public void mySalesOrdersStopAtALastFullPage() {
        AppHost app = logIn("13800000001");
        for (int i = 30; i < 36; i++) {
            // Moving orders 30 to 35 to another supplier leaves exactly 30, one full page.
            app.backend.data.list("saleOrders").get(i).getAsJsonObject().addProperty("supplierId", "20009");
        }
        app.click(R.id.llMyOrder);
        assertEquals(30, rows(list(app, R.id.listOrder)));
        app.backend.data.list("saleOrders").get(0).getAsJsonObject().remove("supplierId");
        // Even though the page is full, no request for a next page is made.
        app.drag(R.id.listOrder, -20000);
        assertNull("no request past the last page", app.find(R.id.tvBaseErrorMsg));
    }

    @Test
    public void aGoodsReplyForATabLeftBehindIsDropped() {
        AppHost app = logIn("13800000001").click(R.id.llManageGoods).click(R.id.btnUnderTheShelf);
        // Tab replies that arrive after leaving a tab do not replace the tab now open. Each list
        // keeps its own count, and no toast appears.
        leaveBeforeTheReply(app, R.id.btnOnSale, R.id.btnUnderTheShelf);
        assertEquals(3, rows(list(app, R.id.listUTSelf)));
        leaveBeforeTheReply(app.click(R.id.btnOnSale), R.id.btnUnderTheShelf, R.id.btnOnSale);
        assertEquals(8, rows(list(app, R.id.listOnSale)));
        assertNull(AppHost.toast());
    }

    /** Opens the status popup and taps the row, without waiting for the request it sends. */
    private static void pick(AppHost app, String status) {
        // Idling the main looper lets the popup appear before its row is searched for.
        app.find(R.id.reTitle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View row = app.findText(status);
        // Walks up from the status text to the view that is a direct child of the popup's
        // ListView.
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView popup = (ListView) row.getParent();
        // Clicks that row at its own position. This sends the request without running the looper
        // further.
        popup.performItemClick(row, popup.getPositionForView(row), 0);
    }
}
