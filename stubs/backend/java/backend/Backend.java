package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (the hosts of BuildInfo): a small HTTP server on this machine.
 * It answers the POST paths of VendorShopService with the app's envelope
 * {"code":200,"message":"…","data":…} and does the work on its data, loaded from
 * stubs/backend/data/*.json into memory when it starts. It listens on the port of the setting
 * "vendorshop.host" (a Java system property, default http://localhost:18090/), the same setting
 * BuildInfo reads. Each part of the app registers its endpoints from its own class (see ROUTES).
 */
public final class Backend {

    /** A failure answered with its code and message (the app shows the message). */
    public static final class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its form fields, raw body and the merchant its token belongs to. */
    public static final class Call {
        public final String path;
        public final Map<String, String> form;
        public final byte[] body;
        public final HttpExchange exchange;
        final Backend backend;

        Call(Backend backend, String path, Map<String, String> form, byte[] body, HttpExchange exchange) {
            this.backend = backend;
            this.path = path;
            this.form = form;
            this.body = body;
            this.exchange = exchange;
        }

        public String get(String key) {
            String value = form.get(key);
            return value == null ? "" : value;
        }

        public int getInt(String key, int fallback) {
            try {
                return Integer.parseInt(get(key).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The merchant logged in with this call's token; a missing or unknown token answers 310. */
        public JsonObject merchant() {
            JsonObject merchant = backend.tokens.get(get("token"));
            if (merchant == null) {
                throw new Failure(310, "登录已失效，请重新登录");
            }
            return merchant;
        }
    }

    public interface Handler {
        Object handle(Call call) throws IOException;
    }

    /** Answers that are not the JSON envelope (images, pages, uploads). */
    public interface RawHandler {
        void handle(Call call) throws IOException;
    }

    /** The classes that register each part's endpoints (those that are there). */
    private static final String[] ROUTES = {"backend.AccountApi", "backend.WorkbenchApi", "backend.ServiceOrderApi",
            "backend.AppointmentApi", "backend.ProductApi", "backend.CollectApi", "backend.DuesApi"};

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static Backend running;

    public volatile Data data;
    public final String baseUrl;
    final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, RawHandler> rawHandlers = new HashMap<>();
    private final HttpServer server;

    private Backend(String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        this.data = Data.load();
        URI uri = URI.create(baseUrl);
        System.setProperty("sun.net.httpserver.nodelay", "true");
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::serve);
        for (String name : ROUTES) {
            try {
                Class.forName(name).getMethod("register", Backend.class).invoke(null, this);
            } catch (ClassNotFoundException e) {
                continue;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(name, e);
            }
        }
        server.start();
    }

    /** The setting both the app and this server read. */
    public static String host() {
        return System.getProperty("vendorshop.host", "http://localhost:18090/");
    }

    /** Starts the server once per process (tests and the start command call it). */
    public static synchronized Backend start() {
        if (running == null) {
            try {
                running = new Backend(host());
            } catch (IOException e) {
                throw new IllegalStateException("cannot start the stand-in backend on " + host(), e);
            }
        }
        return running;
    }

    public static void main(String[] args) {
        start();
        System.out.println("stand-in backend on " + host());
    }

    public void on(String path, Handler handler) {
        handlers.put(normalize(path), handler);
    }

    public void onRaw(String path, RawHandler handler) {
        rawHandlers.put(normalize(path), handler);
    }

    /** Reloads the data files and forgets every token: the state the server starts in. */
    public synchronized void reset() {
        try {
            data = Data.load();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        tokens.clear();
        smsCodes.clear();
    }

    /**
     * Sends a verification code to the phone. The SMS is a device: the code is printed on standard
     * output ("[sms] PHONE CODE") and kept for sms(PHONE), where the start command's user and the
     * tests read it.
     */
    public String sendSms(String phone) {
        return sendSms(phone, 6);
    }

    /** The same with a code of this many digits. */
    public String sendSms(String phone, int digits) {
        int low = (int) Math.pow(10, digits - 1);
        String code = String.valueOf(low + new java.util.Random().nextInt(9 * low));
        smsCodes.put(phone, code);
        System.out.println("[sms] " + phone + " " + code);
        return code;
    }

    /** The last code sent to the phone, or null. */
    public String sms(String phone) {
        return smsCodes.get(phone);
    }

    /** The time now as the app's screens show it, "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** Hands out a new token for the merchant. */
    public String login(JsonObject merchant) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, merchant);
        return token;
    }

    public void logout(String token) {
        tokens.remove(token);
    }

    private static String normalize(String path) {
        return path.trim().replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = normalize(exchange.getRequestURI().getPath());
            byte[] body = readAll(exchange.getRequestBody());
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), form);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), form);
            }
            Call call = new Call(this, path, form, body, exchange);
            RawHandler raw = rawHandlers.get(path);
            if (raw != null) {
                raw.handle(call);
                return;
            }
            Handler handler = handlers.get(path);
            JsonObject reply = new JsonObject();
            if (handler == null) {
                reply.addProperty("code", 404);
                reply.addProperty("message", "接口不存在: " + path);
            } else {
                try {
                    Object result;
                    synchronized (this) {
                        result = handler.handle(call);
                    }
                    reply.addProperty("code", 200);
                    reply.addProperty("message", "成功");
                    reply.add("data", result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
                } catch (Failure failure) {
                    reply.addProperty("code", failure.code);
                    reply.addProperty("message", failure.getMessage());
                }
            }
            send(exchange, 200, "application/json;charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    public static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> form) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** The stand-in's data: every stubs/backend/data/NAME.json file, kept in memory. */
    public static final class Data {
        private final Map<String, JsonElement> files = new HashMap<>();

        static Data load() throws IOException {
            Data data = new Data();
            java.io.File dir = new java.io.File(System.getProperty("vendorshop.data", "stubs/backend/data"));
            java.io.File[] list = dir.listFiles((d, name) -> name.endsWith(".json"));
            if (list == null) {
                throw new IOException("no data folder " + dir.getAbsolutePath());
            }
            for (java.io.File file : list) {
                try (InputStreamReader reader = new InputStreamReader(new java.io.FileInputStream(file), StandardCharsets.UTF_8)) {
                    data.files.put(file.getName().replace(".json", ""), JsonParser.parseReader(reader));
                }
            }
            return data;
        }

        /** The JSON array (or object) kept in the file NAME.json. */
        public JsonArray list(String name) {
            return files.get(name).getAsJsonArray();
        }

        public JsonObject object(String name) {
            return files.get(name).getAsJsonObject();
        }

        /** The first element of list(name) whose field equals value, or null. */
        public JsonObject find(String name, String field, String value) {
            for (JsonElement element : list(name)) {
                JsonObject item = element.getAsJsonObject();
                if (item.has(field) && !item.get(field).isJsonNull() && item.get(field).getAsString().equals(value)) {
                    return item;
                }
            }
            return null;
        }
    }
}
