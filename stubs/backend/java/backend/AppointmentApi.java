package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in backend: booking a service for a customer (servicemanagement). Its data is
 * appointment.json: the cities each business serves, devices, service classes and items, the
 * employees (city, classes, position and reach) with their bookings, the time slots and the number
 * of bookable days (from tomorrow), common items and common workers per business; customers,
 * addresses and the employees locked for a guid are added while it runs. makeAnOrder turns a lock
 * into a booking and appends the order to serviceOrders.
 */
public final class AppointmentApi {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private AppointmentApi() {
    }

    public static void register(Backend backend) {
        backend.on("bapp/v1/bussiness/cityListBybussinessInfo", call -> {
            call.merchant();
            JsonArray cities = new JsonArray();
            for (JsonObject city : objects(data(backend), "cities")) {
                if (ints(city.getAsJsonArray("businessIds")).contains(call.getInt("bussinessId", -1))) {
                    JsonObject bean = city.deepCopy();
                    bean.remove("businessIds");
                    cities.add(bean);
                }
            }
            return cities;
        });
        backend.on("bapp/v1/address/addAddress", call -> addAddress(data(backend), call));
        backend.on("bapp/v1/bussiness/commonItem", call -> {
            call.merchant();
            JsonArray items = new JsonArray();
            JsonObject common = byId(data(backend), "commonItems", "businessId", call.getInt("businessId", -1));
            for (int id : common == null ? new ArrayList<Integer>() : ints(common.getAsJsonArray("serviceItemIds"))) {
                JsonObject item = byId(data(backend), "serviceItems", "serviceItemId", id);
                JsonObject type = serviceClass(backend, item);
                if (offered(type, call.getInt("cityId", -1))) {
                    JsonObject bean = new JsonObject();
                    bean.add("serviceItemName", item.get("serviceItemName"));
                    bean.add("serviceClassId", item.get("serviceClassId"));
                    bean.add("serviceItemId", item.get("serviceItemId"));
                    bean.add("deviceId", type.get("deviceId"));
                    items.add(bean);
                }
            }
            return items;
        });
        backend.on("bapp/v1/bbs/device", call -> {
            call.merchant();
            JsonArray devices = new JsonArray();
            for (JsonObject device : objects(data(backend), "devices")) {
                if (!classes(backend, device.get("deviceId").getAsInt(), call.getInt("cityId", -1)).isEmpty()) {
                    devices.add(device);
                }
            }
            return devices;
        });
        backend.on("bapp/v1/bbs/serviceClassAndItem", call -> {
            call.merchant();
            JsonArray groups = new JsonArray();
            for (JsonObject type : classes(backend, call.getInt("deviceId", -1), call.getInt("cityId", -1))) {
                JsonObject group = new JsonObject();
                group.add("deviceId", type.get("deviceId"));
                group.add("serviceClassId", type.get("serviceClassId"));
                group.add("serviceClassName", type.get("serviceClassName"));
                JsonArray items = new JsonArray();
                for (JsonObject item : objects(data(backend), "serviceItems")) {
                    if (item.get("serviceClassId").equals(type.get("serviceClassId"))) {
                        JsonObject info = new JsonObject();
                        info.add("serviceItemId", item.get("serviceItemId"));
                        info.add("serviceItemName", item.get("serviceItemName"));
                        info.addProperty("companyId", item.get("companyId").getAsString());
                        items.add(info);
                    }
                }
                group.add("itemList", items);
                groups.add(group);
            }
            return groups;
        });
        backend.on("bapp/v1/orderQuery/orderSplit", call -> orderSplit(backend, call));
        backend.on("bapp/v1/recomment/judgeCanPlaceAnOrder", call -> {
            call.merchant();
            List<JsonObject> staff = staff(backend, call);
            JsonObject bean = new JsonObject();
            bean.addProperty("state", 0);
            bean.addProperty("dateStr", bookDays(backend).get(0).format(DAY));
            for (LocalDate day : bookDays(backend)) {
                for (JsonElement slot : data(backend).getAsJsonArray("slots")) {
                    if (bean.get("state").getAsInt() == 0 && free(backend, staff, day, start(slot), call.get("guid")) != null) {
                        bean.addProperty("state", 1);
                        bean.addProperty("dateStr", day.format(DAY));
                    }
                }
            }
            return bean;
        });
        backend.on("bapp/v1/recomment/getCanBookDays", call -> {
            call.merchant();
            JsonArray days = new JsonArray();
            for (LocalDate day : bookDays(backend)) {
                JsonObject bean = new JsonObject();
                bean.addProperty("year", String.valueOf(day.getYear()));
                bean.addProperty("date", day.format(DateTimeFormatter.ofPattern("MM-dd")));
                days.add(bean);
            }
            JsonObject answer = new JsonObject();
            answer.add("datas", days);
            answer.addProperty("canBookDays", days.size());
            return answer;
        });
        backend.on("bapp/v1/recomment/getTimeTable", call -> {
            call.merchant();
            List<JsonObject> staff = staff(backend, call);
            LocalDate day = LocalDate.parse(call.get("workDateStr"), DAY);
            JsonArray table = new JsonArray();
            for (JsonElement slot : data(backend).getAsJsonArray("slots")) {
                boolean full = free(backend, staff, day, start(slot), call.get("guid")) == null;
                JsonObject bean = new JsonObject();
                bean.addProperty("startTime", start(slot));
                bean.addProperty("endTime", slot.getAsJsonArray().get(1).getAsString());
                bean.addProperty("orderFlag", full ? "0" : "1");
                bean.addProperty("optionalState", full ? 1 : 0);
                table.add(bean);
            }
            return table;
        });
        backend.on("bapp/v1/recomment/lockEmpByTime", call -> {
            call.merchant();
            String[] time = call.get("workDateStr").split(" ");
            JsonObject employee = free(backend, staff(backend, call), LocalDate.parse(time[0], DAY), time[1], call.get("guid"));
            if (employee == null) {
                throw new Backend.Failure(500, "该时段已约满，请选择其他时间");
            }
            JsonArray locks = data(backend).getAsJsonArray("locks");
            locks.remove(byId(data(backend), "locks", "guid", call.get("guid")));
            JsonObject lock = new JsonObject();
            lock.addProperty("guid", call.get("guid"));
            lock.add("empId", employee.get("empId"));
            lock.addProperty("date", time[0]);
            lock.addProperty("startTime", time[1]);
            locks.add(lock);
            JsonObject bean = new JsonObject();
            bean.addProperty("serviceAreaId", call.getInt("cityId", 0));
            bean.addProperty("lockDateStr", call.get("workDateStr"));
            return bean;
        });
        backend.on("bapp/v1/orderQuery/makeAnOrder", call -> makeAnOrder(backend, call));
        backend.on("bapp/v1/bussiness/commonWorker", call -> {
            call.merchant();
            JsonArray workers = new JsonArray();
            for (int id : workerIds(backend, call)) {
                JsonObject employee = byId(data(backend), "employees", "empId", id);
                JsonObject worker = new JsonObject();
                worker.add("empId", employee.get("empId"));
                worker.add("headImage", employee.get("headImage"));
                worker.add("cityName", byId(data(backend), "cities", "cityId", employee.get("cityId").getAsInt()).get("cityName"));
                worker.add("empName", employee.get("empName"));
                worker.add("mobileNo", employee.get("mobileNo"));
                workers.add(worker);
            }
            JsonObject bean = new JsonObject();
            bean.add("workerList", workers);
            bean.addProperty("QRCode", backend.baseUrl + "bapp/v1/bussiness/workerQRCode?businessId=" + call.get("businessId"));
            return bean;
        });
        backend.on("bapp/v1/bussiness/deleteCommonWorker", call -> {
            call.merchant();
            JsonObject workers = byId(data(backend), "commonWorkers", "businessId", call.getInt("businessId", -1));
            if (workers == null || !workers.getAsJsonArray("empIds").remove(new JsonPrimitive(call.getInt("empId", -1)))) {
                throw new Backend.Failure(500, "该师傅不是您的常用师傅");
            }
            return new JsonObject();
        });
        backend.onRaw("bapp/v1/bussiness/workerQRCode", call -> {
            try {
                BitMatrix matrix = new QRCodeWriter().encode(backend.baseUrl + "bindCommonWorker?businessId=" + call.get("businessId"),
                        BarcodeFormat.QR_CODE, 240, 240);
                BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < 240; x++) {
                    for (int y = 0; y < 240; y++) {
                        image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
                    }
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                Backend.send(call.exchange, 200, "image/png", png.toByteArray());
            } catch (WriterException e) {
                throw new IOException(e);
            }
        });
    }

    private static JsonObject data(Backend backend) {
        return backend.data.object("appointment");
    }

    private static List<JsonObject> objects(JsonObject data, String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(name)) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    private static List<Integer> ints(JsonArray array) {
        List<Integer> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(element.getAsInt());
        }
        return list;
    }

    /** The element of data[name] whose field equals value (compared as text), or null. */
    private static JsonObject byId(JsonObject data, String name, String field, Object value) {
        for (JsonObject object : objects(data, name)) {
            if (object.get(field).getAsString().equals(String.valueOf(value))) {
                return object;
            }
        }
        return null;
    }

    private static JsonObject serviceClass(Backend backend, JsonObject item) {
        return byId(data(backend), "serviceClasses", "serviceClassId", item.get("serviceClassId").getAsInt());
    }

    private static boolean offered(JsonObject type, int cityId) {
        return ints(type.getAsJsonArray("cityIds")).contains(cityId);
    }

    /** The service classes of the device offered in the city. */
    private static List<JsonObject> classes(Backend backend, int deviceId, int cityId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject type : objects(data(backend), "serviceClasses")) {
            if (type.get("deviceId").getAsInt() == deviceId && offered(type, cityId)) {
                list.add(type);
            }
        }
        return list;
    }

    private static List<Integer> workerIds(Backend backend, Backend.Call call) {
        JsonObject workers = byId(data(backend), "commonWorkers", "businessId", call.getInt("businessId", -1));
        return workers == null ? new ArrayList<Integer>() : ints(workers.getAsJsonArray("empIds"));
    }

    /** Stores the customer (found again by phone) and the address; answers their ids. */
    private static JsonObject addAddress(JsonObject data, Backend.Call call) {
        call.merchant();
        JsonObject customer = byId(data, "customers", "phone", call.get("phone"));
        if (customer == null) {
            customer = new JsonObject();
            customer.addProperty("userId", 90001 + data.getAsJsonArray("customers").size());
            customer.addProperty("phone", call.get("phone"));
            data.getAsJsonArray("customers").add(customer);
        }
        customer.addProperty("userName", call.get("userName"));
        Map<String, String> info = new LinkedHashMap<>();
        for (String pair : call.get("districtInfo").split(",")) {
            info.put(pair.substring(0, pair.indexOf(':')), pair.substring(pair.indexOf(':') + 1));
        }
        JsonObject address = new JsonObject();
        address.addProperty("userAddressId", 70001 + data.getAsJsonArray("addresses").size());
        address.add("userId", customer.get("userId"));
        address.addProperty("cityId", call.getInt("cityId", 0));
        address.addProperty("cityName", call.get("cityName"));
        address.addProperty("districtName", call.get("districtName"));
        address.addProperty("community", info.get("community"));
        address.addProperty("latitude", Double.parseDouble(info.get("latitude")));
        address.addProperty("longitude", Double.parseDouble(info.get("longitude")));
        address.addProperty("detailAddress", call.get("detailAddress"));
        data.getAsJsonArray("addresses").add(address);
        JsonObject answer = new JsonObject();
        answer.add("userId", customer.get("userId"));
        answer.addProperty("userAddressId", address.get("userAddressId").getAsString());
        return answer;
    }

    /** Groups the chosen items by service class; a group no employee reaches has status 0. */
    private static JsonArray orderSplit(Backend backend, Backend.Call call) {
        call.merchant();
        Map<Integer, JsonObject> splits = new LinkedHashMap<>();
        for (JsonElement element : JsonParser.parseString(call.get("jsonData")).getAsJsonArray()) {
            JsonObject chosen = element.getAsJsonObject();
            JsonObject item = byId(data(backend), "serviceItems", "serviceItemId", chosen.get("serviceItemId").getAsInt());
            JsonObject type = serviceClass(backend, item);
            int classId = type.get("serviceClassId").getAsInt();
            JsonObject split = splits.get(classId);
            if (split == null) {
                split = new JsonObject();
                split.add("deviceId", type.get("deviceId"));
                split.addProperty("payFee", "0.00");
                split.add("serviceClassQuantityList", new JsonArray());
                split.addProperty("guid", call.get("guid"));
                split.addProperty("status", reach(backend, classId, call).isEmpty() ? 0 : 1);
                split.addProperty("doorToDoorBearTheCost", 0);
                split.addProperty("doorToDoorServiceMoney", "0.00");
                split.addProperty("isShowDoorToDoorServiceMoneyFlag", 0);
                split.addProperty("showToDoorFeeDescribe", "");
                split.add("orderModel", type.get("orderModel"));
                splits.put(classId, split);
            }
            int quantity = chosen.get("quantity").getAsInt();
            JsonObject dto = new JsonObject();
            dto.add("deviceId", type.get("deviceId"));
            dto.addProperty("serviceClassId", classId);
            dto.add("companyId", item.get("companyId"));
            dto.add("serviceItemId", item.get("serviceItemId"));
            dto.addProperty("quantity", quantity);
            dto.add("bearPartyer", chosen.get("bearPartyer"));
            dto.add("itemPayFee", item.get("price"));
            dto.add("marketGuidePrice", item.get("marketGuidePrice"));
            dto.add("hasAdjustment", item.get("hasAdjustment"));
            dto.addProperty("showHint", false);
            dto.add("serviceItemName", item.get("serviceItemName"));
            dto.add("merchantPrice", item.get("price"));
            split.getAsJsonArray("serviceClassQuantityList").add(dto);
            if (chosen.get("bearPartyer").getAsInt() == 0) {
                split.addProperty("payFee", money(split.get("payFee").getAsDouble() + quantity * item.get("price").getAsDouble()));
            }
        }
        JsonArray answer = new JsonArray();
        for (JsonObject split : splits.values()) {
            for (JsonElement dto : split.getAsJsonArray("serviceClassQuantityList")) {
                dto.getAsJsonObject().add("transactionAmount", split.get("payFee"));
            }
            answer.add(split);
        }
        return answer;
    }

    /** The employees of the call's city who serve the class and reach its latitude/longitude. */
    private static List<JsonObject> reach(Backend backend, int classId, Backend.Call call) {
        double lat = Double.parseDouble(call.get("latitude"));
        double lng = Double.parseDouble(call.get("longitude"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject employee : objects(data(backend), "employees")) {
            if (employee.get("cityId").getAsInt() == call.getInt("cityId", -1)
                    && ints(employee.getAsJsonArray("serviceClassIds")).contains(classId)
                    && distance(lat, lng, employee.get("latitude").getAsDouble(), employee.get("longitude").getAsDouble())
                    <= employee.get("radius").getAsDouble()) {
                list.add(employee);
            }
        }
        return list;
    }

    /** The employees who can serve the split in the call's jsonData (its service class). */
    private static List<JsonObject> staff(Backend backend, Backend.Call call) {
        JsonArray items = JsonParser.parseString(call.get("jsonData")).getAsJsonArray();
        return reach(backend, items.get(0).getAsJsonObject().get("serviceClassId").getAsInt(), call);
    }

    /** The first of the employees neither booked nor locked (for another guid) at the day and start. */
    private static JsonObject free(Backend backend, List<JsonObject> staff, LocalDate day, String start, String guid) {
        for (JsonObject employee : staff) {
            boolean taken = false;
            for (JsonObject booking : objects(data(backend), "bookings")) {
                String date = booking.has("date") ? booking.get("date").getAsString()
                        : LocalDate.now().plusDays(booking.get("day").getAsInt()).format(DAY);
                taken |= booking.get("empId").equals(employee.get("empId")) && date.equals(day.format(DAY))
                        && (!booking.has("startTime") || booking.get("startTime").getAsString().equals(start));
            }
            for (JsonObject lock : objects(data(backend), "locks")) {
                taken |= lock.get("empId").equals(employee.get("empId")) && lock.get("date").getAsString().equals(day.format(DAY))
                        && lock.get("startTime").getAsString().equals(start) && !lock.get("guid").getAsString().equals(guid);
            }
            if (!taken) {
                return employee;
            }
        }
        return null;
    }

    private static List<LocalDate> bookDays(Backend backend) {
        List<LocalDate> days = new ArrayList<>();
        for (int i = 1; i <= data(backend).get("bookDays").getAsInt(); i++) {
            days.add(LocalDate.now().plusDays(i));
        }
        return days;
    }

    private static String start(JsonElement slot) {
        return slot.getAsJsonArray().get(0).getAsString();
    }

    /** Places one split: its lock becomes the employee's booking, the order joins serviceOrders. */
    private static JsonObject makeAnOrder(Backend backend, Backend.Call call) {
        JsonObject merchant = call.merchant();
        JsonObject dto = JsonParser.parseString(call.get("MultiUnifiedOrderReqDto")).getAsJsonObject();
        String[] time = dto.get("appointmentTime").getAsString().split(" ");
        JsonObject lock = byId(data(backend), "locks", "guid", dto.get("guid").getAsString());
        if (lock == null || !lock.get("date").getAsString().equals(time[0]) || !lock.get("startTime").getAsString().equals(time[1])) {
            throw new Backend.Failure(500, "预约时间已失效，请重新选择预约时间");
        }
        data(backend).getAsJsonArray("locks").remove(lock);
        lock.remove("guid");
        data(backend).getAsJsonArray("bookings").add(lock);
        JsonObject address = byId(data(backend), "addresses", "userAddressId", dto.get("userAddressId").getAsInt());
        JsonObject city = byId(data(backend), "cities", "cityId", dto.get("cityId").getAsInt());
        JsonArray orders = backend.data.list("serviceOrders");
        int orderId = 1;
        for (JsonElement order : orders) {
            orderId = Math.max(orderId, order.getAsJsonObject().get("orderId").getAsInt() + 1);
        }
        String end = time[1];
        for (JsonElement slot : data(backend).getAsJsonArray("slots")) {
            end = start(slot).equals(time[1]) ? slot.getAsJsonArray().get(1).getAsString() : end;
        }
        JsonArray items = new JsonArray();
        double payable = 0;
        String adjustment = "NO";
        JsonObject common = byId(data(backend), "commonItems", "businessId", merchant.get("businessId").getAsInt());
        for (JsonElement element : dto.getAsJsonArray("multiServiceOrderEntities")) {
            JsonObject entity = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("itemName", entity.get("serviceItemName"));
            item.add("quantity", entity.get("quantity"));
            // bearPartyer 1 (the customer pays) is bearTheCost 0.
            item.addProperty("bearTheCost", entity.get("bearPartyer").getAsInt() == 1 ? 0 : 1);
            item.addProperty("unitPrice", money(entity.get("itemPayFee").getAsDouble()));
            items.add(item);
            if (entity.get("bearPartyer").getAsInt() == 0) {
                payable += entity.get("quantity").getAsInt() * entity.get("itemPayFee").getAsDouble();
            }
            adjustment = "YES".equals(entity.get("hasAdjustment").getAsString()) ? "YES" : adjustment;
            if (common != null && !common.getAsJsonArray("serviceItemIds").contains(entity.get("serviceItemId"))) {
                common.getAsJsonArray("serviceItemIds").add(entity.get("serviceItemId"));
            }
        }
        LocalDateTime now = LocalDateTime.now();
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.add("cityId", dto.get("cityId"));
        order.addProperty("orderSource", 16);
        order.addProperty("workOrderStatus", 1);
        order.addProperty("orderDispatchingMode", dto.get("orderDispatchingMode").getAsInt());
        order.addProperty("hasDeduct", 0);
        order.addProperty("doorToDoorServiceMoneyType", 0);
        order.addProperty("doorToDoorBearTheCost", 0);
        order.addProperty("workOrderNo", "SO" + now.format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%05d", orderId));
        order.add("contactsName", dto.get("contactsName"));
        order.add("contactsMobile", dto.get("contactsMobile"));
        order.add("province", city.get("province"));
        order.add("city", dto.get("cityName"));
        order.add("community", dto.get("communityName"));
        order.add("district", address.get("districtName"));
        order.add("detailAddress", dto.get("detailAddress"));
        order.addProperty("bookTimeStr", time[0] + " " + time[1] + "-" + end);
        order.add("bookEndTimeStr", order.get("bookTimeStr"));
        order.addProperty("createTimeStr", now.format(SECOND));
        order.addProperty("payEndTimeStr", "");
        order.addProperty("remark", dto.has("secMarks") && !dto.get("secMarks").isJsonNull() ? dto.get("secMarks").getAsString() : "");
        order.addProperty("hasAdjustment", adjustment);
        order.addProperty("payableMoney", money(payable));
        order.addProperty("serviceFeeDesc", "");
        order.addProperty("debitAmount", "0.00");
        order.addProperty("doorToDoorServiceFinalMoney", "0.00");
        order.add("svcOrderServiceItemDtoList", items);
        order.add("businessId", merchant.get("businessId"));
        JsonObject placed = new JsonObject();
        placed.addProperty("operatorTimeStr", now.format(SECOND));
        placed.addProperty("operatorType", 1);
        placed.addProperty("operatorReason", "下单");
        JsonArray history = new JsonArray();
        history.add(placed);
        order.add("operHist", history);
        orders.add(order);
        JsonObject answer = new JsonObject();
        answer.add("workOrderNo", order.get("workOrderNo"));
        return answer;
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
