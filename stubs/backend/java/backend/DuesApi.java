package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Stand-in backend: the merchant's dues. dues.json holds the supply orders the merchant owes for,
 * duesPayments.json its payment orders (缴款单) over some of them (orderStatus 0 unpaid, 1 paid,
 * 2 cancelled); a supply order is due while no unpaid or paid payment order holds it. Also serves
 * the extend-service page (appSet's visitUrl).
 */
public final class DuesApi {

    static final int UNPAID = 0;
    static final int PAID = 1;
    static final int CANCELLED = 2;
    static final int ALL = 9;
    static final int PAGE_SIZE = 4;

    private DuesApi() {
    }

    public static void register(Backend backend) {
        backend.on("v1/payment/getUnpaidOrder", call -> {
            String supplier = call.merchant().get("supplierId").getAsString();
            JsonArray due = new JsonArray();
            for (JsonObject order : own(backend, "dues", supplier)) {
                if (holder(backend, order) == null) {
                    due.add(order);
                }
            }
            BigDecimal unpaid = BigDecimal.ZERO;
            BigDecimal paid = BigDecimal.ZERO;
            int unpaidNum = 0;
            for (JsonObject payment : own(backend, "duesPayments", supplier)) {
                if (status(payment) == UNPAID) {
                    unpaidNum++;
                    unpaid = unpaid.add(amount(backend, payment));
                } else if (status(payment) == PAID) {
                    paid = paid.add(amount(backend, payment));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("orderAmount", money(unpaid));
            data.addProperty("orderNum", unpaidNum);
            data.addProperty("paidAmount", money(paid));
            data.add("unPaidOrders", due);
            return data;
        });
        backend.on("v1/payment/createPaymentOrder", call -> {
            String supplier = call.merchant().get("supplierId").getAsString();
            String mode = call.get("paymentMode");
            if (!"WECHAT".equals(mode) && !"ALIPAY".equals(mode)) {
                throw new Backend.Failure(210, "请选择缴款方式");
            }
            JsonObject payment;
            if (call.getInt("paymentId", 0) == 0) {
                JsonArray ids = new JsonArray();
                for (String id : call.get("supplyOrderIds").split(",")) {
                    JsonObject order = backend.data.find("dues", "supplyOrderId", id.trim());
                    if (order == null || !supplier.equals(order.get("supplierId").getAsString()) || holder(backend, order) != null) {
                        throw new Backend.Failure(2222, "订单状态已变更，请重新选择");
                    }
                    ids.add(order.get("supplyOrderId"));
                }
                payment = new JsonObject();
                payment.addProperty("supplierId", supplier);
                payment.addProperty("paymentId", nextId(backend));
                payment.addProperty("paymentNo", "JK" + new SimpleDateFormat("yyyyMMdd").format(new Date())
                        + String.format("%04d", payment.get("paymentId").getAsInt() % 10000));
                payment.addProperty("orderStatus", UNPAID);
                payment.addProperty("createTimeStr", Backend.now());
                payment.addProperty("payTimeStr", "");
                payment.add("supplyOrderIds", ids);
                if (amount(backend, payment).compareTo(new BigDecimal(call.get("paidAmount"))) != 0) {
                    throw new Backend.Failure(210, "缴款金额有误");
                }
                backend.data.list("duesPayments").add(payment);
            } else {
                payment = payment(backend, call);
                if (status(payment) != UNPAID) {
                    throw new Backend.Failure(2222, "缴款单已支付或已取消");
                }
            }
            payment.addProperty("paymentMode", mode);
            JsonObject data = new JsonObject();
            data.add("paymentId", payment.get("paymentId"));
            data.addProperty("result", payString(payment, mode, money(amount(backend, payment))));
            return data;
        });
        backend.on("v1/payment/selectPaymentOrders", call -> {
            String supplier = call.merchant().get("supplierId").getAsString();
            int wanted = call.getInt("orderStatus", ALL);
            int page = Math.max(1, call.getInt("pageNum", 1));
            List<JsonObject> shown = new ArrayList<>();
            int unpaid = 0;
            int paid = 0;
            for (JsonObject payment : own(backend, "duesPayments", supplier)) {
                int status = status(payment);
                unpaid += status == UNPAID ? 1 : 0;
                paid += status == PAID ? 1 : 0;
                if (status != CANCELLED && (wanted == ALL || wanted == status)) {
                    shown.add(payment);
                }
            }
            shown.sort((a, b) -> b.get("paymentId").getAsInt() - a.get("paymentId").getAsInt());
            JsonArray list = new JsonArray();
            for (JsonObject payment : shown.subList(Math.min(shown.size(), (page - 1) * PAGE_SIZE), Math.min(shown.size(), page * PAGE_SIZE))) {
                JsonObject row = new JsonObject();
                row.add("paymentId", payment.get("paymentId"));
                row.add("createTimeStr", payment.get("createTimeStr"));
                row.addProperty("orderAmount", money(amount(backend, payment)));
                row.add("orderStatus", payment.get("orderStatus"));
                row.addProperty("orderStatusStr", status(payment) == UNPAID ? "待支付" : "已完成");
                row.add("paymentMode", payment.get("paymentMode"));
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", unpaid + paid);
            data.addProperty("unPaidCount", unpaid);
            data.addProperty("completeCount", paid);
            data.add("orderList", list);
            return data;
        });
        backend.on("v1/payment/cancelPaymentOrder", call -> {
            JsonObject payment = payment(backend, call);
            if (status(payment) != UNPAID) {
                throw new Backend.Failure(2222, "缴款单已支付或已取消，不能取消");
            }
            payment.addProperty("orderStatus", CANCELLED);
            return new JsonObject();
        });
        backend.on("v1/payment/paymentOrderDetails", call -> {
            JsonObject payment = payment(backend, call);
            JsonArray orders = new JsonArray();
            for (JsonElement id : payment.getAsJsonArray("supplyOrderIds")) {
                JsonObject order = backend.data.find("dues", "supplyOrderId", id.getAsString()).deepCopy();
                order.add("supplyPayTime", order.get("payTimeStr"));
                orders.add(order);
            }
            JsonObject data = new JsonObject();
            data.addProperty("paymentAmount", money(amount(backend, payment)));
            data.add("payStatus", payment.get("orderStatus"));
            data.add("paymentMode", payment.get("paymentMode"));
            data.add("paymentNo", payment.get("paymentNo"));
            data.add("createTime", payment.get("createTimeStr"));
            data.add("paymentOrderPayTime", payment.get("payTimeStr"));
            data.add("supplyOrders", orders);
            return data;
        });
        backend.onRaw("pages/extendService.html", call -> Backend.send(call.exchange, 200, "text/html;charset=utf-8",
                extendServicePage(backend, call).getBytes(StandardCharsets.UTF_8)));
    }

    /** The elements of the list file whose supplierId is the merchant's. */
    private static List<JsonObject> own(Backend backend, String file, String supplier) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonElement element : backend.data.list(file)) {
            if (supplier.equals(element.getAsJsonObject().get("supplierId").getAsString())) {
                own.add(element.getAsJsonObject());
            }
        }
        return own;
    }

    private static int status(JsonObject payment) {
        return payment.get("orderStatus").getAsInt();
    }

    /** The unpaid or paid payment order that holds the supply order, or null. */
    private static JsonObject holder(Backend backend, JsonObject order) {
        for (JsonElement element : backend.data.list("duesPayments")) {
            JsonObject payment = element.getAsJsonObject();
            if (status(payment) != CANCELLED && payment.getAsJsonArray("supplyOrderIds").contains(order.get("supplyOrderId"))) {
                return payment;
            }
        }
        return null;
    }

    /** The call's payment order (field paymentId) if it is the merchant's; else 210. */
    private static JsonObject payment(Backend backend, Backend.Call call) {
        JsonObject payment = backend.data.find("duesPayments", "paymentId", call.get("paymentId"));
        if (payment == null || !payment.get("supplierId").equals(call.merchant().get("supplierId"))) {
            throw new Backend.Failure(210, "缴款单不存在");
        }
        return payment;
    }

    /** The sum of the goodsAmount of the payment order's supply orders. */
    private static BigDecimal amount(Backend backend, JsonObject payment) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement id : payment.getAsJsonArray("supplyOrderIds")) {
            sum = sum.add(new BigDecimal(backend.data.find("dues", "supplyOrderId", id.getAsString()).get("goodsAmount").getAsString()));
        }
        return sum;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static int nextId(Backend backend) {
        int max = 90000;
        for (JsonElement element : backend.data.list("duesPayments")) {
            max = Math.max(max, element.getAsJsonObject().get("paymentId").getAsInt());
        }
        return max + 1;
    }

    /**
     * What the pay channel's SDK is handed: for WeChat the PayReq fields as JSON, for Alipay the
     * signed order string. Signed with MD5 over the sorted fields (the stand-in's key).
     */
    private static String payString(JsonObject payment, String mode, String amount) {
        Map<String, String> fields = new TreeMap<>();
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        if ("WECHAT".equals(mode)) {
            fields.put("appid", System.getProperty("vendorshop.wxAppId", ""));
            fields.put("partnerid", "1900000109");
            fields.put("prepayid", "wx" + payment.get("paymentNo").getAsString() + nonce.substring(0, 8));
            fields.put("package", "Sign=WXPay");
            fields.put("noncestr", nonce);
            fields.put("timestamp", timestamp);
            JsonObject json = new JsonObject();
            fields.forEach(json::addProperty);
            json.addProperty("sign", sign(fields));
            return json.toString();
        }
        JsonObject content = new JsonObject();
        content.addProperty("out_trade_no", payment.get("paymentNo").getAsString());
        content.addProperty("total_amount", amount);
        content.addProperty("subject", "缴款单" + payment.get("paymentNo").getAsString());
        content.addProperty("product_code", "QUICK_MSECURITY_PAY");
        fields.put("app_id", "2021000000000000");
        fields.put("biz_content", content.toString());
        fields.put("charset", "utf-8");
        fields.put("method", "alipay.trade.app.pay");
        fields.put("timestamp", Backend.now());
        fields.put("version", "1.0");
        StringBuilder out = new StringBuilder();
        fields.forEach((key, value) -> out.append(key).append('=').append(encode(value)).append('&'));
        // The Alipay order string here has no sign_type and is signed with MD5 under a fixed key
        // in this stub, unlike Alipay, whose alipay.trade.app.pay order strings are signed with
        // RSA or RSA2 using the merchant's private key.
        return out.append("sign=").append(sign(fields)).toString();
    }

    private static String sign(Map<String, String> fields) {
        StringBuilder text = new StringBuilder();
        fields.forEach((key, value) -> text.append(key).append('=').append(value).append('&'));
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.append("key=vendorshop-stand-in")
                    .toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The extend-service page for the merchant named by businessId (Base64 of "BUSINESSID_ECEJ"):
     * its home (a link to the terms, a button calling ecejVendor.finishPage()) or, with page=terms,
     * the terms.
     */
    private static String extendServicePage(Backend backend, Backend.Call call) {
        JsonObject merchant = null;
        try {
            String source = new String(Base64.getDecoder().decode(call.get("businessId").replace(' ', '+')), StandardCharsets.UTF_8);
            if (source.endsWith("_ECEJ")) {
                merchant = backend.data.find("merchants", "businessId", source.substring(0, source.length() - 5));
            }
        } catch (IllegalArgumentException e) {
            merchant = null;
        }
        if (merchant == null) {
            return "<html><head><title>延保服务</title></head><body><p>商户信息有误，请重新进入</p></body></html>";
        }
        if ("terms".equals(call.get("page"))) {
            return "<html><head><title>延保服务条款</title></head><body><p>延保期内，产品非人为损坏可免费维修。</p></body></html>";
        }
        return "<html><head><title>延保服务</title></head><body><h3>" + merchant.get("bussinessName").getAsString()
                + "</h3><a href=\"extendService.html?businessId=" + encode(call.get("businessId")) + "&page=terms\">服务条款</a>"
                + "<button onclick=\"ecejVendor.finishPage()\">完成</button></body></html>";
    }
}
