/*
 * Registers Backend handlers that answer from the calling merchant's record and the appSet, goods
 * and saleOrders lists. appSet keeps entries whose dicCode occurs in the call's dicCode string and
 * prefixes visitUrl with baseUrl. goodsList counts all the supplier's goods with status 1 and 2,
 * but returns only those with the requested status whose name or number contains the search text.
 * Sale orders are filtered by status (9 takes all) and paged, and each gets a status name and
 * goods details from goods.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in backend: what the workbench (HomeWorkFrag), my goods, goods search and my sales orders ask for. */
public final class WorkbenchApi {

    /** Sales order status 0, 1, 2 as the list shows it (the filter's 9 is all of them). */
    private static final String[] STATUS_NAMES = {"待取货", "已完成", "已取消"};

    private WorkbenchApi() {
    }

    public static void register(Backend backend) {
        backend.on("v1/homepage/homePageIndex", call -> {
            JsonObject merchant = call.merchant();
            JsonObject data = new JsonObject();
            data.add("supplierName", merchant.get("bussinessName"));
            data.add("picAddress", merchant.get("picAddress"));
            data.add("orderTotalYesterday", merchant.get("orderTotalYesterday"));
            data.add("orderYesterday", merchant.get("orderYesterday"));
            return data;
        });
        backend.on("v1/homepage/getMallType", call -> {
            JsonObject data = new JsonObject();
            data.add("supplierType", call.merchant().get("supplierType"));
            return data;
        });
        backend.on("bapp/v1/login/appSet", call -> {
            call.merchant();
            JsonArray services = new JsonArray();
            for (JsonElement element : backend.data.list("appSet")) {
                JsonObject service = element.getAsJsonObject().deepCopy();
                if (!call.get("dicCode").contains(service.get("dicCode").getAsString())) {
                    continue;
                }
                service.addProperty("visitUrl", backend.baseUrl + service.get("visitUrl").getAsString());
                services.add(service);
            }
            return services;
        });
        backend.on("v1/valetOrder/extendEmpId", call -> {
            JsonObject data = new JsonObject();
            data.add("extendEmpId", call.merchant().get("extendEmpId"));
            return data;
        });
        backend.on("v1/supplierGoods/goodsList", call -> {
            String supplierId = call.merchant().get("supplierId").getAsString();
            String search = call.get("searchValue").trim();
            JsonArray goods = new JsonArray();
            int saleCount = 0;
            int shelfCount = 0;
            for (JsonElement element : backend.data.list("goods")) {
                JsonObject item = element.getAsJsonObject();
                if (!item.get("supplierId").getAsString().equals(supplierId)) {
                    continue;
                }
                String status = item.get("goodsStatus").getAsString();
                saleCount += "1".equals(status) ? 1 : 0;
                shelfCount += "2".equals(status) ? 1 : 0;
                if (status.equals(call.get("goodsStatus")) && (item.get("materialName").getAsString().contains(search)
                        || item.get("materialNo").getAsString().contains(search))) {
                    goods.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("goods", goods);
            data.addProperty("saleCount", saleCount);
            data.addProperty("shelfCount", shelfCount);
            return data;
        });
        backend.on("v1/saleorder/selectSaleOrder", call -> {
            String supplierId = call.merchant().get("supplierId").getAsString();
            String status = call.get("status");
            List<JsonObject> orders = new ArrayList<>();
            for (JsonElement element : backend.data.list("saleOrders")) {
                JsonObject order = element.getAsJsonObject();
                if (order.get("supplierId").getAsString().equals(supplierId)
                        && ("9".equals(status) || order.get("status").getAsString().equals(status))) {
                    orders.add(order);
                }
            }
            int pageSize = Math.max(1, call.getInt("pageSize", 30));
            int from = Math.max(0, (call.getInt("pageNum", 1) - 1) * pageSize);
            JsonArray list = new JsonArray();
            for (JsonObject order : orders.subList(Math.min(from, orders.size()), Math.min(from + pageSize, orders.size()))) {
                list.add(saleOrder(backend, order));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("count", orders.size());
            return data;
        });
    }

    /** MyOrderBean's fields: the order with its status named and its goods described from goods.json. */
    private static JsonObject saleOrder(Backend backend, JsonObject order) {
        JsonObject bean = order.deepCopy();
        bean.addProperty("orderStatus", STATUS_NAMES[Integer.parseInt(order.get("status").getAsString())]);
        for (JsonElement element : bean.getAsJsonArray("goodsList")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject goods = backend.data.find("goods", "materialNo", line.get("materialNo").getAsString());
            line.add("materialName", goods.get("materialName"));
            line.add("materialFormName", goods.get("pecificationsName"));
            line.add("materialUrl", goods.get("picUrl"));
        }
        return bean;
    }
}
