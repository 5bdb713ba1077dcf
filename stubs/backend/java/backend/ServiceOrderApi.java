/*
 * Registers Backend handlers for a merchant's service orders: a newest-first paged list, detail,
 * operation history, remaining grab time, cancel reasons, cancelling, price increases and scene
 * pictures, plus raw routes serving each image named in liveSituations. Order lookups check the
 * calling merchant's businessId, except the grab-time lookup, which goes by orderId. The list and
 * order lookups pass through closeIfGrabIsOver, which stamps grabEndTime on first sight and, once
 * it passes for a status-1 mode-2 order, sets status 150 with history type 12. Cancelling
 * (statuses 1 to 3, moved to 8) and price increases change the order's fields and append operHist
 * rows; list and detail replies are deep copies without operHist. Remaining grab time rounds up to
 * whole seconds, never below 0: 1500 ms left gives 2.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in backend: the merchant's service orders (serviceOrders.json, one record per work order
 * with its operation history "operHist"), the cancel reasons (orderChangeReasons.json) and the
 * scene pictures of finished orders (liveSituations.json, images under data/images).
 */
public final class ServiceOrderApi {

    /** How long a grab order (dispatching mode 2) waits for a taker before the system closes it. */
    static final long GRAB_WINDOW_MS = 2 * 60 * 60 * 1000L;

    private ServiceOrderApi() {
    }

    public static void register(Backend backend) {
        backend.on("bapp/v1/orderQuery/orderListQuery", call -> {
            String businessId = call.get("threepartyMerchanId");
            if (!call.merchant().get("businessId").getAsString().equals(businessId)) {
                throw new Backend.Failure(500, "无权查看该商户的订单");
            }
            List<String> statuses = Arrays.asList(call.get("workOrderStatusListStr").split(","));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : backend.data.list("serviceOrders")) {
                JsonObject order = closeIfGrabIsOver(element.getAsJsonObject());
                if (order.get("businessId").getAsString().equals(businessId)
                        && statuses.contains(order.get("workOrderStatus").getAsString())) {
                    found.add(order);
                }
            }
            found.sort((a, b) -> b.get("createTimeStr").getAsString().compareTo(a.get("createTimeStr").getAsString()));
            int size = call.getInt("pageSize", 15);
            int from = Math.max(0, (call.getInt("pageNum", 1) - 1) * size);
            JsonArray rows = new JsonArray();
            for (JsonObject order : found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))) {
                JsonObject row = order.deepCopy();
                JsonArray names = new JsonArray();
                for (JsonElement item : order.getAsJsonArray("svcOrderServiceItemDtoList")) {
                    JsonObject name = new JsonObject();
                    name.add("itemName", item.getAsJsonObject().get("itemName"));
                    names.add(name);
                }
                row.add("svcOrderServiceItemDtoAppList", names);
                row.remove("operHist");
                rows.add(row);
            }
            JsonObject page = new JsonObject();
            page.add("list", rows);
            page.addProperty("total", found.size());
            return page;
        });
        backend.on("bapp/v1/orderQuery/orderInfoQuery", call -> detail(order(backend, call)));
        backend.on("bapp/v1/orderQuery/findOrderOperHistList", call -> {
            JsonObject order = order(backend, call);
            return order.has("operHist") ? order.get("operHist") : new JsonArray();
        });
        backend.on("bapp/v1/order/surplusGrabOrderTime", call -> {
            call.merchant();
            JsonObject order = backend.data.find("serviceOrders", "orderId", call.get("workOrderId"));
            if (order == null) {
                throw new Backend.Failure(500, "订单不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("expirationTimeInterval", Math.max(0, (grabEndTime(order) - System.currentTimeMillis() + 999) / 1000));
            return data;
        });
        backend.on("bapp/v1/order/orderChangeReasonList", call -> {
            call.merchant();
            JsonArray reasons = new JsonArray();
            for (JsonElement reason : backend.data.list("orderChangeReasons")) {
                if (reason.getAsJsonObject().get("reasonType").getAsString().equals(call.get("reasonType"))) {
                    reasons.add(reason);
                }
            }
            return reasons;
        });
        backend.on("bapp/v1/orderQuery/cancelOrder", call -> {
            JsonObject order = order(backend, call);
            int status = order.get("workOrderStatus").getAsInt();
            if (status < 1 || status > 3) {
                throw new Backend.Failure(500, "订单当前状态不能取消");
            }
            if (call.get("Reason").trim().isEmpty()) {
                throw new Backend.Failure(500, "请选择或填写取消原因");
            }
            order.addProperty("workOrderStatus", 8);
            addHistory(order, 4, call.get("Reason"));
            return null;
        });
        backend.on("bapp/v1/bussiness/increasePrice", call -> {
            JsonObject order = order(backend, call);
            BigDecimal amount;
            try {
                amount = new BigDecimal(call.get("increasePrice").trim());
            } catch (NumberFormatException e) {
                throw new Backend.Failure(500, "请输入正确的加价金额");
            }
            if (amount.signum() <= 0) {
                throw new Backend.Failure(500, "请输入正确的加价金额");
            }
            if (order.get("workOrderStatus").getAsInt() != 1 || !"YES".equals(order.get("hasAdjustment").getAsString())) {
                throw new Backend.Failure(500, "该订单不能加价");
            }
            BigDecimal payable = new BigDecimal(order.get("payableMoney").getAsString()).add(amount).setScale(2, RoundingMode.HALF_UP);
            order.addProperty("payableMoney", payable.toPlainString());
            addHistory(order, 5, "加价¥" + amount.setScale(2, RoundingMode.HALF_UP).toPlainString() + "，应付¥" + payable.toPlainString()
                    + "（" + call.get("operUser") + "）");
            if ("YES".equals(call.get("hasDetailFlag"))) {
                return detail(order);
            }
            JsonObject data = new JsonObject();
            data.add("workOrderNo", order.get("workOrderNo"));
            data.add("payableMoney", order.get("payableMoney"));
            return data;
        });
        backend.on("bapp/v1/orderQuery/getLiveSituationInfoList", call -> {
            order(backend, call);
            JsonObject pictures = backend.data.find("liveSituations", "workOrderNo", call.get("workOrderNo"));
            if (pictures == null) {
                pictures = new JsonObject();
                pictures.addProperty("workOrderNo", call.get("workOrderNo"));
                pictures.add("descriptionOutPoList", new JsonArray());
            }
            return pictures;
        });
        File images = new File(System.getProperty("vendorshop.data", "stubs/backend/data"), "images");
        for (JsonElement situation : backend.data.list("liveSituations")) {
            for (JsonElement description : situation.getAsJsonObject().getAsJsonArray("descriptionOutPoList")) {
                for (JsonElement image : description.getAsJsonObject().getAsJsonArray("imageList")) {
                    String summary = image.getAsJsonObject().get("imageSummary").getAsString();
                    backend.onRaw("dp/" + summary, call -> Backend.send(call.exchange, 200, "image/png",
                            Files.readAllBytes(new File(images, summary).toPath())));
                }
            }
        }
    }

    /** The merchant's order named by the call's workOrderNo; an unknown one fails. */
    private static JsonObject order(Backend backend, Backend.Call call) {
        String businessId = call.merchant().get("businessId").getAsString();
        JsonObject order = backend.data.find("serviceOrders", "workOrderNo", call.get("workOrderNo"));
        if (order == null || !order.get("businessId").getAsString().equals(businessId)) {
            throw new Backend.Failure(500, "订单不存在");
        }
        return closeIfGrabIsOver(order);
    }

    private static JsonObject detail(JsonObject order) {
        JsonObject detail = order.deepCopy();
        detail.remove("operHist");
        return detail;
    }

    /**
     * When a grab order's window ends (grabEndTime, epoch ms; an order without one gets it the
     * first time it is looked at) and nobody took it, the system closes it (status 150).
     */
    private static long grabEndTime(JsonObject order) {
        if (!order.has("grabEndTime")) {
            order.addProperty("grabEndTime", System.currentTimeMillis() + GRAB_WINDOW_MS);
        }
        return order.get("grabEndTime").getAsLong();
    }

    private static JsonObject closeIfGrabIsOver(JsonObject order) {
        if (order.get("workOrderStatus").getAsInt() == 1 && order.get("orderDispatchingMode").getAsInt() == 2
                && grabEndTime(order) <= System.currentTimeMillis()) {
            order.addProperty("workOrderStatus", 150);
            addHistory(order, 12, "抢单超时无人接单，系统关闭订单");
        }
        return order;
    }

    private static void addHistory(JsonObject order, int type, String reason) {
        if (!order.has("operHist")) {
            order.add("operHist", new JsonArray());
        }
        JsonObject row = new JsonObject();
        row.addProperty("operatorTimeStr", Backend.now());
        row.addProperty("operatorType", type);
        row.addProperty("operatorReason", reason);
        order.getAsJsonArray("operHist").add(row);
    }
}
