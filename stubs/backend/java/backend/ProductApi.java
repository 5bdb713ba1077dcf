package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in backend: the merchant's products (categories, goods pages, details), the scan checks
 * (goods codes, promoters) and placing a customer order (customers, service cards, price changes,
 * the order itself, stored in valetOrders). A merchant's city is the city its address starts with.
 * The goods, category and customer-order pictures its data names are served under sc/ as a plain
 * placeholder each (data/images/picture.png).
 */
public final class ProductApi {

    static final int PAGE_SIZE = 5;
    private static final String[] PAY_MODES = {"1", "2", "3", "4"};

    private ProductApi() {
    }

    public static void register(Backend backend) {
        backend.on("v1/valetOrder/thirdMartCategoryHaveGoods", call -> {
            List<JsonObject> goods = goods(backend, call.merchant());
            JsonArray result = new JsonArray();
            for (JsonElement category : backend.data.list("mallCategories")) {
                for (JsonObject item : goods) {
                    if (item.get("martCategoryId").equals(category.getAsJsonObject().get("martCategoryId"))) {
                        result.add(category);
                        break;
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("result", result);
            return data;
        });
        backend.on("v1/valetOrder/goodsPageList", call -> {
            JsonObject merchant = call.merchant();
            String cityId = city(backend, merchant).get("cityId").getAsString();
            int category = call.getInt("martCategoryId", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject goods : goods(backend, merchant)) {
                JsonObject sold = cityOf(goods, cityId);
                if (sold == null || sold.get("cityGoodsStatus").getAsInt() != 1
                        || category != 0 && category != goods.get("martCategoryId").getAsInt()
                        || !goods.get("goodsName").getAsString().contains(call.get("goodsName"))) {
                    continue;
                }
                for (JsonElement element : goods.getAsJsonArray("standards")) {
                    JsonObject standard = element.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.add("goodsId", goods.get("goodsId"));
                    row.addProperty("cityId", cityId);
                    row.add("goodsName", goods.get("goodsName"));
                    row.add("standardName", standard.get("standardName"));
                    row.addProperty("goodsMasterPicture", picture(standard));
                    row.add("goodsStandardId", standard.get("goodsStandardId"));
                    row.addProperty("materialPrice", price(standard));
                    row.add("stock", standard.get("stock"));
                    rows.add(row);
                }
            }
            int page = Math.max(1, call.getInt("pageNum", 1));
            JsonArray pageList = new JsonArray();
            rows.stream().skip((page - 1L) * PAGE_SIZE).limit(PAGE_SIZE).forEach(pageList::add);
            JsonObject data = new JsonObject();
            data.add("pageList", pageList);
            return data;
        });
        backend.on("v1/valetOrder/goodDetails", call -> {
            JsonObject goods = goods(backend, call.merchant(), call.get("goodsId"));
            JsonObject standard = standard(goods, call.get("goodsStandardId")).deepCopy();
            JsonObject sold = cityOf(goods, call.get("cityId"));
            standard.add("skuName", goods.get("goodsName"));
            JsonObject data = new JsonObject();
            data.add("goodsId", goods.get("goodsId"));
            data.addProperty("cityGoodsStatus", sold != null && sold.get("cityGoodsStatus").getAsInt() == 1 ? 1 : 0);
            JsonArray standards = new JsonArray();
            standards.add(standard);
            data.add("standardList", standards);
            return data;
        });
        backend.on("v1/valetOrder/checkGoodsUrl", call -> {
            JsonObject goods = goods(backend, call.merchant(), call.get("goodsId"));
            standard(goods, call.get("standardId"));
            onSale(goods, call.get("cityId"));
            return new JsonObject();
        });
        backend.on("v1/valetOrder/validateExtendEmpId", call -> {
            call.merchant();
            JsonObject promoter = backend.data.find("promoters", "extendEmpId", call.get("extendEmpId"));
            if (promoter == null) {
                throw new Backend.Failure(210, "推广员不存在");
            }
            for (JsonElement cityId : promoter.getAsJsonArray("cityIds")) {
                if (cityId.getAsString().equals(call.get("cityId"))) {
                    return promoter;
                }
            }
            throw new Backend.Failure(210, "该推广员不在本城市服务");
        });
        backend.on("v1/valetOrder/fillOrder", call -> {
            JsonObject goods = goods(backend, call.merchant(), call.get("goodsId"));
            JsonObject standard = standard(goods, call.get("standardId"));
            JsonObject sold = cityOf(goods, call.get("cityId"));
            if (sold == null) {
                throw new Backend.Failure(210, "该商品在当前城市未销售");
            }
            JsonObject data = new JsonObject();
            data.add("goodsId", goods.get("goodsId"));
            data.add("skuName", goods.get("goodsName"));
            data.add("standardName", standard.get("standardName"));
            for (String field : new String[]{"skuType", "bizMode", "isInstall", "isCard", "isChangePrice", "servicePrice",
                    "deliveryStr", "shortageGoodsCue"}) {
                data.add(field, goods.get(field));
            }
            data.addProperty("goodsMasterPicture", picture(standard));
            data.add("biggestPurchases", standard.get("stock"));
            data.add("cityGoodsStatus", sold.get("cityGoodsStatus"));
            data.add("standardId", standard.get("goodsStandardId"));
            data.addProperty("goodsAmount", price(standard));
            data.add("minGuidancePrice", standard.get("minGuidancePrice"));
            data.addProperty("prtOrderNo", "P" + System.currentTimeMillis());
            JsonArray modes = new JsonArray();
            for (JsonElement code : sold.getAsJsonArray("deliveryModes")) {
                modes.add(backend.data.find("deliveryModes", "code", code.getAsString()));
            }
            data.add("deliveryModeList", modes);
            data.add("cityInfo", backend.data.find("mallCities", "cityId", call.get("cityId")));
            return data;
        });
        backend.on("v1/valetOrder/verificationCode", call -> {
            call.merchant();
            backend.sendSms(call.get("customerMobile"), 4);
            return new JsonObject();
        });
        backend.on("v1/valetOrder/registerCustomer", call -> {
            call.merchant();
            String mobile = call.get("customerMobile");
            String code = backend.sms(mobile);
            if (code == null || !code.equals(call.get("verificationCode"))) {
                throw new Backend.Failure(210, "验证码错误");
            }
            JsonObject customer = backend.data.find("customers", "mobile", mobile);
            if (customer == null) {
                customer = new JsonObject();
                customer.addProperty("userId", next(backend.data.list("customers"), "userId", 70001));
                customer.addProperty("mobile", mobile);
                backend.data.list("customers").add(customer);
            }
            for (String field : new String[]{"cityId", "longitude", "latitude"}) {
                customer.addProperty(field, call.get(field));
            }
            JsonObject data = new JsonObject();
            data.add("userId", customer.get("userId"));
            return data;
        });
        backend.onRaw("v1/valetOrder/checkServiceCardNo", call -> {
            JsonObject reply;
            synchronized (backend) {
                reply = checkCard(backend, call);
            }
            Backend.send(call.exchange, 200, "application/json;charset=utf-8",
                    Backend.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        });
        backend.on("v3/merchantorder/validGoodsPrice", call -> {
            JsonObject merchant = call.merchant();
            JsonObject order = JsonParser.parseString(call.get("jsonData")).getAsJsonObject();
            BigDecimal amount = BigDecimal.ZERO;
            for (JsonElement element : order.getAsJsonArray("goodsList")) {
                JsonObject line = element.getAsJsonObject();
                amount = amount.add(changedPrice(goods(backend, merchant, line.get("goodsId").getAsString()), line)
                        .multiply(new BigDecimal(line.get("goodsNum").getAsInt())));
            }
            JsonObject data = new JsonObject();
            data.addProperty("orderAmount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
            return data;
        });
        backend.on("v3/merchantorder/create", ProductApi::create);
        List<String> pictures = new ArrayList<>();
        for (JsonElement goods : backend.data.list("mallGoods")) {
            for (JsonElement standard : goods.getAsJsonObject().getAsJsonArray("standards")) {
                standard.getAsJsonObject().getAsJsonArray("goodsSKUPictureList").forEach(picture -> pictures.add(picture.getAsString()));
            }
        }
        backend.data.list("mallCategories").forEach(category -> pictures.add(category.getAsJsonObject().get("categoryPictureUrl").getAsString()));
        backend.data.list("valetOrders").forEach(order -> pictures.add(order.getAsJsonObject().get("goodsPictureUrl").getAsString()));
        for (String picture : pictures) {
            backend.onRaw("sc/" + picture, ProductApi::placeholder);
        }
    }

    /** The plain grey placeholder picture. */
    private static void placeholder(Backend.Call call) throws IOException {
        File picture = new File(System.getProperty("vendorshop.data", "stubs/backend/data"), "images/picture.png");
        Backend.send(call.exchange, 200, "image/png", Files.readAllBytes(picture.toPath()));
    }

    /** Places the order: one valetOrders record per goods line, all under one new parent order. */
    private static Object create(Backend.Call call) {
        Backend backend = call.backend;
        JsonObject merchant = call.merchant();
        JsonObject json = JsonParser.parseString(call.get("jsonData")).getAsJsonObject();
        JsonObject order = json.getAsJsonObject("order");
        JsonObject address = json.has("address") && json.get("address").isJsonObject() ? json.getAsJsonObject("address") : null;
        if (address == null || backend.data.find("customers", "userId", address.get("userId").getAsString()) == null) {
            throw new Backend.Failure(210, "请填写收货信息");
        }
        String cityId = order.get("cityId").getAsString();
        int deliveryMode = order.get("deliveryMode").getAsInt();
        JsonArray orders = backend.data.list("valetOrders");
        int parentId = next(orders, "martParentOrderId", 61001);
        List<JsonObject> records = new ArrayList<>();
        List<JsonObject> cards = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        boolean changed = false;
        String now = Backend.now();
        for (JsonElement element : json.getAsJsonArray("goodsList")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject goods = goods(backend, merchant, line.get("goodsId").getAsString());
            JsonObject standard = standard(goods, line.get("standardId").getAsString());
            boolean modeOffered = false;
            for (JsonElement code : onSale(goods, cityId).getAsJsonArray("deliveryModes")) {
                modeOffered |= code.getAsInt() == deliveryMode;
            }
            if (!modeOffered) {
                throw new Backend.Failure(210, "请选择发货方式");
            }
            int num = line.get("goodsNum").getAsInt();
            boolean change = line.has("changePrice") && !line.get("changePrice").isJsonNull()
                    && !line.get("changePrice").getAsString().isEmpty();
            BigDecimal unit = change ? changedPrice(goods, line) : new BigDecimal(price(standard));
            changed |= change;
            if (goods.get("isCard").getAsInt() == 1 && deliveryMode == 3) {
                JsonArray cardList = json.has("cardList") && json.get("cardList").isJsonArray() ? json.getAsJsonArray("cardList") : new JsonArray();
                for (JsonElement no : cardList) {
                    JsonObject card = backend.data.find("serviceCards", "serviceCardNo", no.getAsString());
                    if (card != null && card.get("status").getAsInt() == 0 && !cards.contains(card)) {
                        cards.add(card);
                    }
                }
                if (cards.size() != num || cardList.size() != num) {
                    throw new Backend.Failure(210, "请填写可用卡号");
                }
            }
            BigDecimal amount = unit.multiply(new BigDecimal(num)).setScale(2, RoundingMode.HALF_UP);
            total = total.add(amount);
            JsonObject record = new JsonObject();
            record.addProperty("supplyOrderId", next(orders, "supplyOrderId", 41001) + records.size());
            record.addProperty("supplyOrderNo", "V" + parentId + "-P" + (records.size() + 1));
            record.addProperty("martOrderId", next(orders, "martOrderId", 51001) + records.size());
            record.addProperty("martParentOrderId", parentId);
            record.add("prtOrderNo", order.get("prtOrderNo"));
            record.add("businessId", merchant.get("businessId"));
            record.addProperty("placeOrderTime", now);
            record.addProperty("orderStatus", 0);
            record.add("goodsId", goods.get("goodsId"));
            record.add("standardId", standard.get("goodsStandardId"));
            record.add("goodsSkuName", goods.get("goodsName"));
            record.add("goodsStandardName", standard.get("standardName"));
            record.addProperty("goodsPictureUrl", picture(standard));
            record.addProperty("goodsNum", num);
            record.addProperty("sellUnitPrice", unit.setScale(2, RoundingMode.HALF_UP).toPlainString());
            record.addProperty("payableAmount", amount.toPlainString());
            record.addProperty("paidAmount", amount.toPlainString());
            record.addProperty("cityId", Integer.parseInt(cityId));
            record.add("supplierType", merchant.get("supplierType"));
            JsonArray payModes = new JsonArray();
            for (String mode : PAY_MODES) {
                payModes.add(mode);
            }
            record.add("payModeList", payModes);
            record.addProperty("payDeadline", System.currentTimeMillis() + 30 * 60000L);
            record.addProperty("deliveryMode", deliveryMode);
            record.add("address", address);
            for (String field : new String[]{"invoiceType", "invoiceTitle", "invoiceContent", "remark", "extendEmpId"}) {
                record.add(field, order.get(field));
            }
            record.add("changePriceRemark", line.get("changePriceRemark"));
            JsonArray cardNos = new JsonArray();
            cards.forEach(card -> cardNos.add(card.get("serviceCardNo")));
            record.add("cardList", cardNos);
            records.add(record);
        }
        cards.forEach(card -> card.addProperty("status", 1));
        records.forEach(orders::add);
        JsonObject data = new JsonObject();
        data.addProperty("isChangePrice", changed);
        data.addProperty("isChangePriceFlag", changed);
        data.addProperty("payableAmount", total.toPlainString());
        data.addProperty("prtOrderId", parentId);
        data.add("payModeList", records.get(0).get("payModeList"));
        return data;
    }

    /** A service card's check: 200 with its state when it can be used, else 210 with the reason, in data too. */
    private static JsonObject checkCard(Backend backend, Backend.Call call) {
        JsonObject reply = new JsonObject();
        try {
            call.merchant();
        } catch (Backend.Failure failure) {
            reply.addProperty("code", failure.code);
            reply.addProperty("message", failure.getMessage());
            return reply;
        }
        JsonObject card = backend.data.find("serviceCards", "serviceCardNo", call.get("serviceCardNo"));
        String state = card == null ? "卡号不存在" : card.get("status").getAsInt() == 0 ? "可用" : "该卡已使用";
        reply.addProperty("code", "可用".equals(state) ? 200 : 210);
        reply.addProperty("message", state);
        JsonObject data = new JsonObject();
        data.addProperty("cardStatusDesc", state);
        reply.add("data", data);
        return reply;
    }

    /** The merchant's goods, in the data's order. */
    private static List<JsonObject> goods(Backend backend, JsonObject merchant) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : backend.data.list("mallGoods")) {
            if (element.getAsJsonObject().get("businessId").equals(merchant.get("businessId"))) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonObject goods(Backend backend, JsonObject merchant, String goodsId) {
        for (JsonObject goods : goods(backend, merchant)) {
            if (goods.get("goodsId").getAsString().equals(goodsId)) {
                return goods;
            }
        }
        throw new Backend.Failure(210, "未找到该商品");
    }

    private static JsonObject standard(JsonObject goods, String standardId) {
        for (JsonElement element : goods.getAsJsonArray("standards")) {
            if (element.getAsJsonObject().get("goodsStandardId").getAsString().equals(standardId)) {
                return element.getAsJsonObject();
            }
        }
        throw new Backend.Failure(210, "未找到该商品规格");
    }

    /** The goods' entry for the city (its status and delivery modes), or null where it is not sold. */
    private static JsonObject cityOf(JsonObject goods, String cityId) {
        for (JsonElement element : goods.getAsJsonArray("cities")) {
            if (element.getAsJsonObject().get("cityId").getAsString().equals(cityId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject onSale(JsonObject goods, String cityId) {
        JsonObject sold = cityOf(goods, cityId);
        if (sold == null || sold.get("cityGoodsStatus").getAsInt() != 1) {
            throw new Backend.Failure(210, "该商品在当前城市已下架");
        }
        return sold;
    }

    private static JsonObject city(Backend backend, JsonObject merchant) {
        for (JsonElement element : backend.data.list("mallCities")) {
            if (merchant.get("address").getAsString().startsWith(element.getAsJsonObject().get("cityName").getAsString())) {
                return element.getAsJsonObject();
            }
        }
        throw new Backend.Failure(210, "商户所在城市未开通");
    }

    /** The selling price: the activity price while the activity is on. */
    private static String price(JsonObject standard) {
        return standard.get(standard.get("goodsSKUActFlag").getAsInt() == 1 ? "goodsSKUActPrice" : "goodsSKUPrice").getAsString();
    }

    private static String picture(JsonObject standard) {
        JsonArray pictures = standard.getAsJsonArray("goodsSKUPictureList");
        return pictures.size() == 0 ? "" : pictures.get(0).getAsString();
    }

    /** A goods line's changed price, refused where the goods' price cannot change or it is below the floor. */
    private static BigDecimal changedPrice(JsonObject goods, JsonObject line) {
        if (!goods.get("isChangePrice").getAsBoolean()) {
            throw new Backend.Failure(210, "该商品不支持改价");
        }
        JsonObject standard = standard(goods, line.get("standardId").getAsString());
        BigDecimal price = new BigDecimal(line.get("changePrice").getAsString());
        if (price.compareTo(new BigDecimal(standard.get("minGuidancePrice").getAsString())) < 0) {
            throw new Backend.Failure(210, "修改后价格低于商品指导价");
        }
        return price;
    }

    /** One more than the largest value of the field in the list, or first. */
    private static int next(JsonArray list, String field, int first) {
        int next = first;
        for (JsonElement element : list) {
            next = Math.max(next, element.getAsJsonObject().get(field).getAsInt() + 1);
        }
        return next;
    }
}
