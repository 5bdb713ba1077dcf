/*
 * Covers selling to a customer: finding products, scanning goods and promoter codes, and filling
 * and submitting an order. billing logs a merchant in and opens the billing entry. In these tests
 * that leads to the product list for one merchant and to the scanner for another. camera names the
 * image that CameraFrameSource feeds as the camera frame through a system property, and the @After
 * method clears it so no frame carries into the next test. Order tests check what was submitted by
 * reading the last valetOrders record from the backend.
 */
package com.pridezo.vendorShop.customerorder;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.pullrefresh.PullToRefreshListView;
import com.pridezo.vendorShop.customerorder.bean.SubmitOrderSuccessBean;
import com.pridezo.vendorShop.customerorder.view.CaptureActivity;
import com.pridezo.vendorShop.customerorder.view.FillOrderActivity;
import com.pridezo.vendorShop.customerorder.view.MethodOfPaymentActivity;
import com.pridezo.vendorShop.customerorder.view.PriceModificationActivity;
import com.pridezo.vendorShop.customerorder.view.ProductDetailActivity;
import com.pridezo.vendorShop.customerorder.view.ProductListActivity;
import com.pridezo.vendorShop.host.AppHost;
import com.pridezo.vendorShop.profile.ViewPictureActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import device.camera.CameraFrameSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Products, scanning a code, placing an order for a customer. */
@RunWith(RobolectricTestRunner.class)
public class SellToCustomerTest {

    /** Logs the merchant in from the launcher and taps the workbench's 开单 / 扫码销售 entry. */
    static AppHost billing(String phone) {
        // The camera permission is granted before launch, so the scanner can open without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppHost app = AppHost.launch();
        app.type(R.id.edUserPhone, phone).type(R.id.edUserPwd, "abc12345").click(R.id.cbTip).click(R.id.btnLogin)
                .wait(600).click(R.id.tv_confirm);
        return app.click(R.id.llSpotBillingOrder);
    }

    static void camera(String frame) {
        // The path is built from the frame name, for example goods-4001 or promoter-60001, in the
        // qr folder.
        System.setProperty(CameraFrameSource.PROPERTY, "stubs/resources/qr/" + frame + ".png");
    }

    @After
    public void cameraOff() {
        System.clearProperty(CameraFrameSource.PROPERTY);
    }

    static ListView products(AppHost app) {
        return ((PullToRefreshListView) app.find(R.id.listProduct)).getRefreshableView();
    }

    /** The keyboard's search key in the goods name field. */
    static void search(AppHost app, String name) {
        app.type(R.id.edGoodsName, name);
        ((TextView) app.find(R.id.edGoodsName)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();
    }

    /** Scrolls the goods to their end (the host cannot fling a list) and pulls them up for more. */
    static void pullUpAtTheEnd(AppHost app) {
        View view = app.find(R.id.listProduct);
        ListView list = products(app);
        // Selecting the last row puts the list at its end, where a pull up asks for more.
        list.setSelection(list.getCount() - 1);
        app.settle();
        float x = view.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        // Drags up from one pixel above the bottom edge in 40-pixel steps from 40 to 600, which is
        // 15 moves, and lifts 601 above the bottom at the 600 mark. The wait lets the next page
        // arrive.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, view.getHeight() - 1, 0));
        for (int dy = 40; dy <= 600; dy += 40) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + dy, MotionEvent.ACTION_MOVE, x, view.getHeight() - 1 - dy, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, view.getHeight() - 601, 0));
        app.wait(300);
    }

    @Test
    public void productsAreFoundByCategoryAndByNameAndShowTheirDetail() {
        AppHost app = billing("13800000002");
        assertEquals(ProductListActivity.class, app.current().getClass());
        // The category tabs include 服务卡 but not 厨房小电.
        assertTrue(app.findText("服务卡") != null && app.findText("厨房小电") == null);
        app.clickText("燃气灶具");
        assertEquals(3, products(app).getCount());
        app.clickText("热水器");
        assertEquals(1, products(app).getCount());
        assertEquals("万和燃气热水器 JSQ24-12ET", app.text(R.id.tvGoodsName));
        app.clickText("燃气灶具");
        assertEquals(3, products(app).getCount());
        // The name search runs inside the current category (gas stoves) and leaves 1 of its 3
        // products.
        search(app, "华帝");
        assertEquals(1, products(app).getCount());
        app.clickText("华帝嵌入式燃气灶 JZT-i10");
        assertEquals(ProductDetailActivity.class, app.current().getClass());
        assertEquals("¥1099.00", app.text(R.id.tvPrice));
        assertEquals("¥1299.00", app.text(R.id.tvOrginPrice));
        assertEquals("年货节", app.text(R.id.tvActiveLabel));
        // 1/2 means the first of two images. Tapping the image passes both URLs to the picture
        // viewer.
        assertEquals("1/2", app.text(R.id.tvIndicator));
        // The brand value sits in the same parent row as its 品牌 label, so it is found through that
        // parent.
        assertEquals("华帝", ((TextView) ((View) app.findText("品牌").getParent()).findViewById(R.id.tvValue)).getText().toString());
        assertTrue(app.find(R.id.btnBuy).isEnabled());
        app.click(R.id.img);
        assertEquals(ViewPictureActivity.class, app.current().getClass());
        assertEquals(2, ((List<?>) app.current().getIntent().getSerializableExtra("image_urls")).size());
        app.back().click(R.id.btnBuy);
        assertEquals(FillOrderActivity.class, app.current().getClass());
        assertEquals("华帝嵌入式燃气灶 JZT-i10", app.text(R.id.tvGoodsName));
    }

    @Test
    public void listsPageAndTellNothingFoundAndDetailsBlockWhatCannotBeBought() {
        AppHost app = billing("13800000002");
        ListView list = products(app);
        // The first page holds 5 products. One pull up brings 7, and a second pull adds nothing.
        assertEquals(5, list.getCount());
        pullUpAtTheEnd(app);
        assertEquals(7, list.getCount());
        pullUpAtTheEnd(app);
        assertEquals(7, list.getCount());
        search(app, "电饭煲");
        assertEquals("未搜索到相关内容", app.text(R.id.tvTips));
        assertEquals(0, list.getCount());
        // Cancelling the search brings the 5 products back and removes the no-results tip.
        app.click(R.id.tvCancel);
        assertEquals(5, list.getCount());
        assertNull(app.find(R.id.tvTips));

        app.clickText("老板燃气灶 JZT-9G921");
        assertEquals("¥2199.00", app.text(R.id.tvPrice));
        // This product's buy button is disabled. The service card has no spec rows and can be
        // bought.
        assertFalse(app.find(R.id.btnBuy).isEnabled());
        app.back().clickText("服务卡").clickText("燃气安检服务卡");
        assertEquals("燃气安检服务卡", app.text(R.id.tvGoodsIntroduce));
        assertNull(app.find(R.id.llNormsLayout));
        assertTrue(app.find(R.id.btnBuy).isEnabled());
    }

    @Test
    public void aScannedGoodsCodeOpensItsOrder() {
        // With a frame set before billing, the scanner decodes it at once and opens the order
        // screen without a tap.
        camera("goods-4001");
        AppHost app = billing("13800000001");
        assertEquals(FillOrderActivity.class, app.current().getClass());
        assertEquals("美的智能电饭煲 MB-FB40", app.text(R.id.tvGoodsName));
        assertEquals("¥399.00", app.text(R.id.tvGoodsPrice));
    }

    @Test
    public void scansWaitForACodeRefuseWrongOnesAndHandBackAPromoter() {
        // No frame is set yet, so the scanner waits. Each tap on flPreview scans whatever frame is
        // set at that moment.
        AppHost app = billing("13800000001");
        assertEquals(CaptureActivity.class, app.current().getClass());
        camera("promoter-60001");
        app.click(R.id.flPreview);
        // A promoter code is refused where a goods code is expected, and goods 4002 is refused as
        // off shelf in this city. Both times the scanner stays open.
        assertEquals("未找到该商品", AppHost.toast());
        camera("goods-4002");
        app.click(R.id.flPreview);
        assertEquals("该商品在当前城市已下架", AppHost.toast());
        assertEquals(CaptureActivity.class, app.current().getClass());
        camera("goods-4001");
        app.click(R.id.flPreview);
        assertEquals(FillOrderActivity.class, app.current().getClass());

        // FillOrderActivity hides the promoter row (llPromoCode); its scan button is tapped where it sits.
        camera("promoter-60002");
        app.click(app.current().findViewById(R.id.imgCapture));
        assertEquals("该推广员不在本城市服务", AppHost.toast());
        camera("promoter-60001");
        // A promoter from this city is accepted, and the scanner hands its code back to the order
        // screen.
        app.click(R.id.flPreview);
        assertEquals(FillOrderActivity.class, app.current().getClass());
        assertEquals("60001", ((TextView) app.current().findViewById(R.id.tvPromoCode)).getText().toString());
    }

    /** Adds the customer's address: code by SMS, the community 天河花园 on the map, receiver and detail. */
    static void address(AppHost app, String mobile, String name, String code) {
        // A null code types the SMS code the backend sent to mobile. A given code lets a test type
        // a wrong one. The code is requested before the map is used to pick 天河花园.
        app.click(R.id.rlChooseOrAddAddress).type(R.id.edtCustomerMobile, mobile).click(R.id.tvGetCode)
                .click(R.id.edtChooseAddress).clickText("天河花园")
                .type(R.id.edtReceiverName, name).type(R.id.edtReceiverPhone, mobile).type(R.id.edtAddressDetail, "5栋1201")
                .type(R.id.edtVerificationCode, code == null ? app.backend.sms(mobile) : code).click(R.id.btnNewsAddress);
    }

    static JsonObject lastOrder(AppHost app) {
        // The newest order is the last element of valetOrders. The list must not be empty.
        return app.backend.data.list("valetOrders").get(app.backend.data.list("valetOrders").size() - 1).getAsJsonObject();
    }

    @Test
    public void anOrderIsPlacedForANewCustomerWithAddressInvoiceAndChangedPrice() {
        AppHost app = billing("13800000002");
        app.clickText("华帝嵌入式燃气灶 JZT-i10").click(R.id.btnBuy);
        // The installation fee of 50.00 is part of the product's price.
        assertEquals("含安装费¥50.00", app.text(R.id.tvGoodsOtherFee));
        address(app, "13912345678", "刘洋", null);
        assertEquals("刘洋", app.text(R.id.tvUserName));
        assertEquals("广州市天河区天河花园5栋1201", app.text(R.id.tvUserDetailAddress));
        app.click(R.id.tvIsInvoice).click(R.id.tvPaperInvoice).type(R.id.etInvoiceTitle, "广州刘氏贸易有限公司")
                .click(R.id.invoiceConfirm);
        assertEquals("广州刘氏贸易有限公司", app.text(R.id.tvIsInvoice));
        app.click(R.id.rlChangePrice).type(R.id.etMoney, "1000").type(R.id.etRemark, "老客户优惠").click(R.id.invoiceConfirm);
        // The changed price shows as ¥1000, without decimals, next to the original ¥1099.00.
        assertEquals("¥1000", app.text(R.id.tvGoodsPrice));
        assertEquals("¥1099.00", app.text(R.id.tvBeforeModificationPrice));
        app.click(R.id.tvDelivery).click(R.id.rbLogisticsDelivery).wait(300);
        assertEquals("送货上门", app.text(R.id.tvDelivery));
        app.type(R.id.tvRemarkDesc, "请工作日送货").click(R.id.btnSubmitOrder);

        assertEquals(MethodOfPaymentActivity.class, app.current().getClass());
        assertTrue(app.findText("¥1000.00") != null && app.findText("支付宝") != null && app.findText("刷卡") != null);
        JsonObject order = lastOrder(app);
        JsonObject customer = app.backend.data.find("customers", "mobile", "13912345678");
        // The new customer's userId, created from the mobile number, is what the order's address
        // carries.
        assertEquals(customer.get("userId"), order.getAsJsonObject("address").get("userId"));
        assertEquals("广州市", order.getAsJsonObject("address").get("cityName").getAsString());
        assertEquals("刘洋", order.getAsJsonObject("address").get("nickName").getAsString());
        assertEquals(3068, order.get("goodsId").getAsInt());
        assertEquals("1000.00", order.get("payableAmount").getAsString());
        assertEquals("广州刘氏贸易有限公司", order.get("invoiceTitle").getAsString());
        // The paper invoice is stored as invoiceType 1 and home delivery as deliveryMode 2.
        // orderStatus 0 means the order is not paid yet.
        assertEquals(1, order.get("invoiceType").getAsInt());
        assertEquals(2, order.get("deliveryMode").getAsInt());
        assertEquals("请工作日送货", order.get("remark").getAsString());
        // 50002 is the extendEmpId that WorkbenchTest finds stored for this merchant.
        assertEquals("50002", order.get("extendEmpId").getAsString());
        assertEquals(0, order.get("orderStatus").getAsInt());
        // The payment screen receives the submit result under the extra name extendEmpId. Its
        // prtOrderId equals the stored order's martParentOrderId.
        assertEquals(((SubmitOrderSuccessBean) app.current().getIntent().getSerializableExtra("extendEmpId")).getPrtOrderId(),
                order.get("martParentOrderId").getAsInt());
        // The app goes on to collect the new order: offline, with a receipt.
        app.clickText("现金").type(R.id.tvRemarkDesc, "SJ1000").click(R.id.invoiceConfirm);
        // Cash with receipt SJ1000 collects 1000.00 and moves the order to orderStatus 2.
        assertEquals("收款金额1000.00元", app.text(R.id.tvCueOrPaidAmount));
        assertEquals(2, lastOrder(app).get("orderStatus").getAsInt());
    }

    @Test
    public void theQuantityStaysWithinTheStockAndTwenty() {
        AppHost app = billing("13800000002");
        app.clickText("方太双眼燃气灶 JZY-TH29B").click(R.id.btnBuy);
        // This product has no price change row, and its delivery mode is already set.
        assertNull(app.find(R.id.rlChangePrice));
        assertEquals("送货上门", app.text(R.id.tvDelivery));
        app.click(R.id.tvAdd).click(R.id.tvAdd);
        assertEquals("3", app.text(R.id.etCount));
        // Two adds give 3 items, and 3 × 1599.00 = 4797.00. Add is disabled at 3, the stock limit.
        assertEquals("¥4797.00", app.text(R.id.tvTotalFee));
        assertFalse(app.find(R.id.tvAdd).isEnabled());
        app.click(R.id.tvSub);
        assertEquals("共2件商品", app.text(R.id.tvGoodsNum));
        assertTrue(app.find(R.id.tvAdd).isEnabled());
        // A typed 25 is cut to 20. A typed 0 becomes 1, where subtract is disabled.
        app.type(R.id.etCount, "25");
        assertEquals("20", app.text(R.id.etCount));
        app.type(R.id.etCount, "0");
        assertEquals("1", app.text(R.id.etCount));
        assertFalse(app.find(R.id.tvSub).isEnabled());
    }

    @Test
    public void submitNeedsAnAddressADeliveryModeAndUsableCards() {
        AppHost app = billing("13800000002");
        // The service card order is refused first for lacking an address.
        app.clickText("服务卡").clickText("燃气安检服务卡").click(R.id.btnBuy).click(R.id.btnSubmitOrder);
        assertEquals("请填写收货信息", AppHost.toast());
        // The wrong code 0000 is refused. The right code from the backend is typed next, and a
        // second pass through the form ends with 张伟 as the receiver.
        address(app, "13912340001", "张伟", "0000");
        assertEquals("验证码错误", AppHost.toast());
        app.type(R.id.edtVerificationCode, app.backend.sms("13912340001")).click(R.id.btnNewsAddress);
        app.click(R.id.rlChooseOrAddAddress).click(R.id.tvGetCode)
                .type(R.id.edtVerificationCode, app.backend.sms("13912340001")).click(R.id.btnNewsAddress);
        assertEquals("张伟", app.text(R.id.tvUserName));
        app.click(R.id.btnSubmitOrder);
        // Submitting with an address but no delivery mode is refused.
        assertEquals("请选择发货方式", AppHost.toast());
        app.click(R.id.tvDelivery).click(R.id.rbLogisticsDelivery).wait(300);
        // After delivery is chosen, a card number field appears for the first card. Each card
        // number is followed by typing in the remark field, after which the card's status shows.
        assertEquals("卡1：", app.text(R.id.tvCardNum));
        app.type(R.id.edtInputCardNum, "AJ20230099").type(R.id.tvRemarkDesc, "");
        assertEquals("该卡已使用", app.text(R.id.tvTimelyVerification));
        app.click(R.id.btnSubmitOrder);
        // A used card blocks submitting. A usable one lets the order through.
        assertEquals("请填写可用卡号", AppHost.toast());
        app.type(R.id.edtInputCardNum, "AJ20240001").type(R.id.tvRemarkDesc, "");
        assertEquals("可用", app.text(R.id.tvTimelyVerification));
        app.click(R.id.btnSubmitOrder);

        assertEquals(MethodOfPaymentActivity.class, app.current().getClass());
        JsonObject order = lastOrder(app);
        // 70001 is the existing customer behind this mobile, not a new one.
        assertEquals(70001, order.getAsJsonObject("address").get("userId").getAsInt());
        assertEquals("广州市", order.getAsJsonObject("address").get("cityName").getAsString());
        assertEquals("[\"AJ20240001\"]", order.get("cardList").toString());
        // Submitting marks the card with status 1.
        assertEquals(1, app.backend.data.find("serviceCards", "serviceCardNo", "AJ20240001").get("status").getAsInt());
    }

    @Test
    public void aPriceBelowTheGuidanceFloorIsRefused() {
        AppHost app = billing("13800000002");
        app.clickText("华帝嵌入式燃气灶 JZT-i10").click(R.id.btnBuy).click(R.id.rlChangePrice)
                .type(R.id.etMoney, "998.99").type(R.id.etRemark, "老客户优惠").click(R.id.invoiceConfirm);
        // 998.99 is refused as below the guide price. The screen stays open and the price field is
        // cleared.
        assertEquals("修改后价格低于商品指导价", AppHost.toast());
        assertEquals(PriceModificationActivity.class, app.current().getClass());
        assertEquals("", app.text(R.id.etMoney));
    }

    @Test
    public void confirmingAChangedPriceNeedsARemark() {
        AppHost app = billing("13800000002");
        // The remark is typed and then cleared, so confirming finds it empty and the screen stays
        // open.
        app.clickText("华帝嵌入式燃气灶 JZT-i10").click(R.id.btnBuy).click(R.id.rlChangePrice)
                .type(R.id.etMoney, "1000").type(R.id.etRemark, "老客户优惠").type(R.id.etRemark, "")
                .click(R.id.invoiceConfirm);
        assertEquals(PriceModificationActivity.class, app.current().getClass());
    }
}
