/*
 * Tests booking a service for a customer. The steps are entering the customer, choosing an address
 * by map, address search or city search, and picking items into a cart. The cart is split into
 * per-service orders, time slots are reserved for each, and the orders are checked in the
 * backend's stored data. Further tests cover the regular-workers list. The helpers chain together:
 * workbench logs in and confirms the agreement dialog, items then fills in a customer at 深南花园, and
 * add and addEach tap the + buttons of the project list. Backend records read through
 * appointment(app) and data.list("serviceOrders") show what the screens sent.
 */
package com.pridezo.vendorShop.servicemanagement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.host.AppHost;
import com.pridezo.vendorShop.orders.view.OrderManagementActivity;
import com.pridezo.vendorShop.ui.MainActivity;
import com.pridezo.vendorShop.servicemanagement.bean.CityBean;
import com.pridezo.vendorShop.servicemanagement.ui.AppointmentTimeActivity;
import com.pridezo.vendorShop.servicemanagement.ui.MultiReservationsActivity;
import com.pridezo.vendorShop.servicemanagement.ui.NewAddressActivity;
import com.pridezo.vendorShop.servicemanagement.ui.SelectAddressActivity;
import com.pridezo.vendorShop.servicemanagement.ui.SelectServiceProjectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A service booked for a customer (address, items, times, orders) and the regular workers. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentTest {

    /**
     * Computed from today's date when the class loads, in yyyy-MM-dd form; substring(5) drops the
     * year and dash, leaving the MM-dd shown on date tabs.
     */
    private static final String TOMORROW = LocalDate.now().plusDays(1).toString();
    private static final String SECOND_DAY = LocalDate.now().plusDays(2).toString();

    static AppHost workbench(String phone) {
        AppHost app = AppHost.launch();
        // Unlike ProfileTest.logIn, this ticks the box unconditionally and stores no agreement
        // flag, so the dialog appears; after the wait it is confirmed.
        app.type(R.id.edUserPhone, phone).type(R.id.edUserPwd, "abc12345").click(R.id.cbTip).click(R.id.btnLogin);
        return app.wait(600).click(R.id.tv_confirm);
    }

    /** Logged in, the customer's address at 深南花园 (Shenzhen) filled in: the service items screen. */
    static AppHost items(String phone) {
        AppHost app = workbench(phone).click(R.id.llGoToOrder);
        app.type(R.id.edUserName, "王小明").type(R.id.edUserPhone, "13912345678").type(R.id.edDetailAddress, "3栋1201");
        // Picks the listed community on the map screen, which fills the address and enables the
        // confirm button.
        return app.click(R.id.tvChoiceAddress).clickText("深南花园").click(R.id.btnConfirmExchange);
    }

    /** Taps the + of the item (times times) in the device's list, scrolling the list to it. */
    static void add(AppHost app, String device, String item, int times) {
        app.clickText(device);
        RecyclerView list = (RecyclerView) app.find(R.id.rv_select_service_project);
        // Scrolls one position at a time until the item's row is bound, bounded by the adapter's
        // count; if the item never shows, findText returns null below and the click throws.
        for (int i = 0; app.findText(item) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            app.settle();
        }
        for (int i = 0; i < times; i++) {
            // The + is looked up in the title's parent, so the item's title and its + must share a
            // parent view.
            app.click(((View) app.findText(item).getParent()).findViewById(R.id.tvAdd));
        }
    }

    /** Taps the + of every item in the device's list once. */
    static void addEach(AppHost app, String device) {
        app.clickText(device);
        RecyclerView list = (RecyclerView) app.find(R.id.rv_select_service_project);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            app.settle();
            // The row exists only after scrolling and settling; rows without a + are skipped.
            View add = list.getLayoutManager().findViewByPosition(i).findViewById(R.id.tvAdd);
            if (add != null) {
                app.click(add);
            }
        }
    }

    /** The cities the city search lists. */
    static String found(AppHost app) {
        ListView list = (ListView) app.find(R.id.lvCitySearch);
        StringBuilder names = new StringBuilder();
        // Header and footer rows are skipped so only the adapter's CityBean items are read; names
        // are joined without a separator, so "东莞市广州市深圳市" means three matches.
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            names.append(((CityBean) list.getItemAtPosition(i)).getCityName());
        }
        return names.toString();
    }

    static JsonObject appointment(AppHost app) {
        // Addresses, customers, cities and regular workers all live in this one backend object.
        return app.backend.data.object("appointment");
    }

    @Test
    public void aCustomerAddressIsChosenOnTheMap() {
        AppHost app = workbench("13800000001").click(R.id.llGoToOrder);
        app.type(R.id.edUserName, "王小明").type(R.id.edUserPhone, "13912345678").type(R.id.edDetailAddress, "3栋1201");
        // Confirm stays disabled until an address is picked, even with every field typed.
        assertFalse(app.find(R.id.btnConfirmExchange).isEnabled());
        app.click(R.id.tvChoiceAddress);
        assertEquals(SelectAddressActivity.class, app.current().getClass());
        assertEquals("深圳", app.text(R.id.tvCity));
        assertNotNull(app.findText("[当前] 深南花园"));
        assertNotNull(app.find(R.id.ivPosition));
        // Dragging the map moves its centre, so the [当前] entry changes to another community.
        app.drag(R.id.bmapView, 300);
        assertNotNull(app.findText("[当前] 莲花北小区"));
        assertNull(app.findText("[当前] 深南花园"));

        app.click(R.id.tvCity);
        assertEquals("深圳市", app.text(R.id.tvLocCity));
        // Pinyin "guang" finds 广州市; the city label then shows 广州 without 市.
        app.click(R.id.llCitySearch).type(R.id.edSearchs, "guang").clickText("广州市");
        assertEquals("广州", app.text(R.id.tvCity));
        assertNotNull(app.findText("[当前] 越秀小区"));
        app.click(R.id.llAddressSearch).type(R.id.cetSearch, "越秀").clickText("越秀小区");
        assertEquals(NewAddressActivity.class, app.current().getClass());
        assertEquals("广州市越秀区越秀小区", app.text(R.id.tvChoiceAddress));
        assertTrue(app.find(R.id.btnConfirmExchange).isEnabled());

        app.click(R.id.btnConfirmExchange);
        assertEquals(SelectServiceProjectActivity.class, app.current().getClass());
        // The saved address holds the chosen place's community, district, city id and coordinates,
        // plus the typed detail.
        JsonObject address = appointment(app).getAsJsonArray("addresses").get(0).getAsJsonObject();
        assertEquals("越秀小区", address.get("community").getAsString());
        assertEquals("越秀区", address.get("districtName").getAsString());
        assertEquals(2019, address.get("cityId").getAsInt());
        assertEquals(23.134, address.get("latitude").getAsDouble(), 1e-9);
        assertEquals("3栋1201", address.get("detailAddress").getAsString());
    }

    @Test
    public void itemsArePickedIntoTheCartAndSplitByServiceClass() {
        AppHost app = items("13800000001");
        assertNotNull(app.findText("最近使用"));
        assertNotNull(app.findText("空调加氟"));
        add(app, "空调", "挂机清洗", 2);
        add(app, "空调", "空调加氟", 1);
        add(app, "最近使用", "燃气热水器安装", 1);
        // 2 + 1 + 1 taps make 4 selected items.
        assertEquals("已选4个项目", app.text(R.id.tvChooseCount));
        app.click(R.id.imgShoppingCar);
        assertNotNull(app.findText("燃气热水器安装"));
        // This merchant gets no switch for who bears the cost; 13800000003 gets one in a later
        // test.
        assertNull(app.find(R.id.tvSwitch));
        app.click(R.id.tvMinus);
        // One minus tap lowers the count from 4 to 3.
        assertEquals("已选3个项目", app.text(R.id.tvChooseCount));

        app.click(R.id.tvConfirm);
        assertEquals(MultiReservationsActivity.class, app.current().getClass());
        assertNotNull(app.find(R.id.tvPrompt));
        assertEquals("深圳市福田区深南花园3栋1201", app.text(R.id.tv_service_manage_userdetailaddress));
        assertEquals(3, ((RecyclerView) app.find(R.id.rvOderTrackingInfo)).getAdapter().getItemCount());
        assertEquals("¥80.00", app.text(R.id.tvTotalMoney));
    }

    @Test
    public void timesAreReservedAndEverySplitIsPlaced() {
        AppHost app = items("13800000001");
        // Existing orders are counted first so that only the ones this test places are checked.
        int before = app.backend.data.list("serviceOrders").size();
        add(app, "空调", "挂机清洗", 2);
        add(app, "热水器", "燃气热水器安装", 1);
        app.click(R.id.tvConfirm).click(R.id.tvChooseAppointTime);
        assertEquals(AppointmentTimeActivity.class, app.current().getClass());
        assertEquals(TOMORROW.substring(5), app.text(R.id.tvTabDate));
        app.clickText("09:00");
        // The backend reports 09:00 tomorrow as fully booked.
        assertEquals("已约满，请选择其他时间", AppHost.toast());
        app.clickText("10:00");
        assertEquals(TOMORROW + " 10:00-11:00", app.text(R.id.tvChooseAppointTime));

        app.click(R.id.btnGoToOrder);
        assertNotNull(app.findText("预约时间：" + TOMORROW + " 10:00-11:00"));
        // For the second split, the same 10:00 slot is refused as full.
        app.click(R.id.tvChooseAppointTime).clickText("10:00");
        assertEquals("已约满，请选择其他时间", AppHost.toast());
        // The wait lets the second day's slots load before 11:00 is picked.
        app.clickText(SECOND_DAY.substring(5)).wait(1000).clickText("11:00").click(R.id.btnGoToOrder);
        assertEquals("下单成功", app.text(R.id.tvOrderState));

        JsonArray orders = app.backend.data.list("serviceOrders");
        // Two splits were booked, so two orders were added, in booking order.
        assertEquals(before + 2, orders.size());
        JsonObject first = orders.get(before).getAsJsonObject();
        assertEquals(TOMORROW + " 10:00-11:00", first.get("bookTimeStr").getAsString());
        assertEquals(1, first.get("workOrderStatus").getAsInt());
        assertEquals(30001, first.get("businessId").getAsInt());
        assertEquals("王小明", first.get("contactsName").getAsString());
        assertEquals("深南花园", first.get("community").getAsString());
        // Two 挂机清洗 give 160.00 for the first order.
        assertEquals("160.00", first.get("payableMoney").getAsString());
        assertEquals("挂机清洗", first.getAsJsonArray("svcOrderServiceItemDtoList").get(0).getAsJsonObject().get("itemName").getAsString());
        assertEquals(SECOND_DAY + " 11:00-12:00", orders.get(before + 1).getAsJsonObject().get("bookTimeStr").getAsString());

        app.click(R.id.tvViewTheOrder).wait(600);
        assertEquals(OrderManagementActivity.class, app.current().getClass());
        assertNotNull(app.findText(SECOND_DAY + " 11:00-12:00"));
    }

    @Test
    public void theCartHoldsAtMost99OfAnItemAnd20Kinds() {
        AppHost app = items("13800000001");
        // The 100th tap is refused with a toast, so the count stays at 99.
        add(app, "空调", "挂机清洗", 100);
        assertEquals("每个服务项目的数量不得超过99个！", AppHost.toast());
        assertEquals("已选99个项目", app.text(R.id.tvChooseCount));
        addEach(app, "空调");
        addEach(app, "热水器");
        assertEquals("每个订单不得超过20种服务项目！", AppHost.toast());
        // After 挂机清洗 at its cap, addEach adds 19 more units of new kinds: 99 + 19 = 118 across 20
        // kinds, and the next new kind is refused.
        assertEquals("已选118个项目", app.text(R.id.tvChooseCount));
        add(app, "热水器", "燃气热水器安装", 1);
        // 燃气热水器安装 is already one of the 20 kinds, so adding another unit is allowed: 118 + 1 =
        // 119.
        assertEquals("已选119个项目", app.text(R.id.tvChooseCount));
    }

    @Test
    public void splitsOutOfRangeOrWithoutFreeWorkersCannotBeBooked() {
        AppHost app = items("13800000001");
        int before = app.backend.data.list("serviceOrders").size();
        // The 燃气灶 split is shown as out of service range, and the 空调 split as busy (繁忙).
        add(app, "燃气灶", "燃气灶检修", 1);
        add(app, "空调", "挂机安装", 1);
        app.click(R.id.tvConfirm);
        assertNotNull(app.findText("超出服务范围"));
        app.clickText("超出服务范围");
        app.clickText("请选择预约时间");
        assertEquals(MultiReservationsActivity.class, app.current().getClass());
        assertNotNull(app.findText("繁忙"));
        app.click(R.id.btnGoToOrder);
        // Neither split can be placed, so the order count is unchanged.
        assertEquals(before, app.backend.data.list("serviceOrders").size());
    }

    @Test
    public void theBearerOfAnItemIsSwitchedAndAnotherOrderFollows() {
        // Merchant 13800000003 is offered the switch for who bears an item's cost.
        AppHost app = items("13800000003");
        add(app, "空调", "挂机清洗", 1);
        add(app, "空调", "柜机清洗", 1);
        app.click(R.id.imgShoppingCar);
        assertEquals("商家承担", app.text(R.id.tvBearParty));
        app.click(R.id.tvSwitch);
        assertEquals("用户承担", app.text(R.id.tvBearParty));
        app.click(R.id.tvConfirm);
        assertNotNull(app.findText("用户承担"));
        // After the switch, the confirmation totals ¥120.00.
        assertEquals("¥120.00", app.text(R.id.tvTotalMoney));
        app.click(R.id.tvChooseAppointTime).clickText("10:00").click(R.id.btnGoToOrder);
        JsonArray orders = app.backend.data.list("serviceOrders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("120.00", order.get("payableMoney").getAsString());
        // The two items are stored with different bearTheCost values, 0 and then 1.
        assertEquals(0, order.getAsJsonArray("svcOrderServiceItemDtoList").get(0).getAsJsonObject().get("bearTheCost").getAsInt());
        assertEquals(1, order.getAsJsonArray("svcOrderServiceItemDtoList").get(1).getAsJsonObject().get("bearTheCost").getAsInt());

        // Continuing starts a new booking with an empty customer form; going back lands on the
        // workbench.
        app.click(R.id.tvContinueOrder);
        assertEquals(NewAddressActivity.class, app.current().getClass());
        assertEquals("", app.text(R.id.edUserName));
        app.back();
        assertEquals(MainActivity.class, app.current().getClass());
    }

    @Test
    public void citiesAreFoundByNamePinyinLetterAndCodeAndRemembered() {
        AppHost app = workbench("13800000001").click(R.id.llGoToOrder).click(R.id.tvChoiceAddress).click(R.id.tvCity);
        // Searches by first letter, part of the pinyin, the Chinese name, and a digit that matches
        // all three cities' codes.
        app.click(R.id.llCitySearch).type(R.id.edSearchs, "D");
        assertEquals("东莞市", found(app));
        app.type(R.id.edSearchs, "zhou");
        assertEquals("广州市", found(app));
        app.type(R.id.edSearchs, "深");
        assertEquals("深圳市", found(app));
        app.type(R.id.edSearchs, "4");
        assertEquals("东莞市广州市深圳市", found(app));
        app.type(R.id.edSearchs, "xyz");
        assertEquals("", found(app));
        // tvInfo appears when the search matches nothing.
        assertNotNull(app.find(R.id.tvInfo));
        // Taps the city label in the second child row after searching "guang".
        app.type(R.id.edSearchs, "guang").click(((ListView) app.find(R.id.lvCitySearch)).getChildAt(1).findViewById(R.id.tvCity));
        assertEquals("广州", app.text(R.id.tvCity));

        app.click(R.id.tvCity).click(R.id.llCitySearch);
        // When the search reopens, the city chosen last is listed.
        assertEquals("广州市", found(app));
        app.click(R.id.tvCancel);
        // The located city stays 深圳市, and tapping it returns to the map with 深圳.
        assertEquals("深圳市", app.text(R.id.tvLocCity));
        app.click(R.id.tvLocCity);
        assertEquals(SelectAddressActivity.class, app.current().getClass());
        assertEquals("深圳", app.text(R.id.tvCity));
    }

    @Test
    public void theRegularWorkersAreListedDeletedAndTheirCodeShown() {
        AppHost app = workbench("13800000001").click(R.id.llCommonMaster);
        assertNotNull(app.findText("李师傅   13900000502"));
        // The row view is two levels above the worker's text.
        View row = (View) app.findText("李师傅   13900000502").getParent().getParent();
        app.click(row.findViewById(R.id.tvDel));
        assertNotNull(app.findText("确定删除吗？"));
        app.click(R.id.tv_confirm);
        assertNull(app.findText("李师傅   13900000502"));
        assertNotNull(app.findText("张师傅   13900000501"));
        // After the deletion, the first regular-worker group holds ids 501 and 601.
        assertEquals("[501,601]", appointment(app).getAsJsonArray("commonWorkers").get(0).getAsJsonObject().get("empIds").toString());

        app.click(R.id.tvAdd);
        // tvAdd shows a code image, and imgClose removes it.
        assertNotNull(app.find(R.id.imgCode));
        app.click(R.id.imgClose);
        assertNull(app.find(R.id.imgCode));
    }

    @Test
    public void aCustomerNameWithARareHanCharacterIsAccepted() {
        AppHost app = workbench("13800000001").click(R.id.llGoToOrder);
        // The surrogate pair is one code point outside the Basic Multilingual Plane, held as two
        // UTF-16 chars; it must reach the backend unchanged.
        app.type(R.id.edUserName, "王\uD842\uDFB7").type(R.id.edUserPhone, "13912345678").type(R.id.edDetailAddress, "3栋1201");
        app.click(R.id.tvChoiceAddress).clickText("深南花园").click(R.id.btnConfirmExchange);
        assertEquals(SelectServiceProjectActivity.class, app.current().getClass());
        JsonArray customers = appointment(app).getAsJsonArray("customers");
        assertEquals("王\uD842\uDFB7", customers.get(customers.size() - 1).getAsJsonObject().get("userName").getAsString());
    }

    @Test
    public void aCityWithoutACodeIsFoundByItsLetter() {
        AppHost app = workbench("13800000001").click(R.id.llGoToOrder);
        // Removes the code from the third city in the backend's list before the city screen loads
        // it; a search by letter must still find 东莞市.
        appointment(app).getAsJsonArray("cities").get(2).getAsJsonObject().remove("cityCodeNo");
        app.click(R.id.tvChoiceAddress).click(R.id.tvCity);
        app.click(R.id.llCitySearch).type(R.id.edSearchs, "D");
        assertEquals("东莞市", found(app));
    }
}
