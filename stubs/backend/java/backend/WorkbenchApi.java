package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Stand-in backend: what the workbench (HomeWorkFrag) asks for. */
public final class WorkbenchApi {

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
    }
}
