package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in backend: login, logout, passwords, the app version, guids, the avatar, feedback and the
 * agreement pages. The captcha image is a device for the reader: its code is printed on standard
 * output ("[captcha] UUID CODE") and kept for captcha(UUID); SMS codes go through Backend.sendSms.
 * Uploaded files are kept in memory and served back at the addresses handed out.
 */
public final class AccountApi {

    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};
    private static final Map<String, String> CAPTCHAS = new ConcurrentHashMap<>();
    private static final Map<String, String> UPLOAD_SIGNS = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    private static final Random RANDOM = new Random();

    private AccountApi() {
    }

    /** The code the captcha image for this uuid shows, or null. */
    public static String captcha(String uuid) {
        return CAPTCHAS.get(uuid);
    }

    /** A stored upload by its name, or null. */
    public static byte[] file(String name) {
        return FILES.get(name);
    }

    public static void register(Backend backend) {
        backend.on("bapp/v3/login/loginIndex", call -> {
            JsonObject merchant = backend.data.find("merchants", "tel", call.get("tel"));
            if (merchant == null || !merchant.get("password").getAsString().equals(call.get("password"))) {
                throw new Backend.Failure(210, "手机号或密码错误");
            }
            return loginBean(backend, merchant);
        });
        backend.on("bapp/v1/login/logout", call -> {
            call.merchant();
            backend.logout(call.get("token"));
            return new JsonObject();
        });
        backend.on("bapp/v1/version/checkAppVersionInfo", call -> backend.data.object("version"));
        backend.on("bapp/v1/recomment/getGuid", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("guid", UUID.randomUUID().toString());
            return data;
        });

        backend.onRaw("bapp/v1/personinfo/verificationImage", call -> {
            String code = String.valueOf(1000 + RANDOM.nextInt(9000));
            CAPTCHAS.put(call.get("uuid"), code);
            System.out.println("[captcha] " + call.get("uuid") + " " + code);
            Backend.send(call.exchange, 200, "image/png", captchaImage(code));
        });
        backend.on("bapp/v1/personinfo/smsForgetPwd", call -> {
            if (!call.get("imageVerificationCodeStr").equals(CAPTCHAS.get(call.get("uuid")))) {
                throw new Backend.Failure(201, "图形验证码错误");
            }
            if (backend.data.find("merchants", "tel", call.get("tel")) == null) {
                throw new Backend.Failure(201, "该手机号未注册");
            }
            backend.sendSms(call.get("tel"));
            return new JsonObject();
        });
        backend.on("bapp/v2/personinfo/resetPwd", call ->
                loginBean(backend, changePassword(backend, call, backend.data.find("merchants", "tel", call.get("tel")))));
        backend.on("bapp/v1/personinfo/smsChangePwd", call -> {
            ownPhone(call);
            backend.sendSms(call.get("tel"));
            return new JsonObject();
        });
        backend.on("bapp/v2/personinfo/changePwd", call -> {
            changePassword(backend, call, ownPhone(call));
            return new JsonObject();
        });

        backend.on("v1/personinfo/uploadPic", call -> {
            JsonObject merchant = call.merchant();
            String name = merchant.get("businessId").getAsString() + "-" + UUID.randomUUID().toString().substring(0, 8) + ".png";
            FILES.put(name, part(call, "image"));
            merchant.addProperty("picAddress", "files?name=" + name);
            JsonObject data = new JsonObject();
            data.add("picAddress", merchant.get("picAddress"));
            return data;
        });
        Backend.RawHandler files = call -> {
            String name = call.get("name");
            if ("PUT".equals(call.exchange.getRequestMethod())) {
                boolean signed = call.get("sign").equals(UPLOAD_SIGNS.remove(name));
                if (signed) {
                    FILES.put(name, call.body);
                }
                Backend.send(call.exchange, signed ? 200 : 403, "text/plain", new byte[0]);
            } else {
                byte[] file = FILES.get(name);
                Backend.send(call.exchange, file == null ? 404 : 200, "image/png", file == null ? new byte[0] : file);
            }
        };
        backend.onRaw("sc/files", files);
        backend.onRaw("files", files);

        backend.on("bapp/v1/feedback/queryDict", call -> backend.data.list("feedbackDict"));
        backend.on("bapp/v1/feedback/generateUploadUrl", call -> {
            call.merchant();
            String name = "feedback-" + UUID.randomUUID().toString().substring(0, 8) + ".jpg";
            String sign = UUID.randomUUID().toString().replace("-", "");
            UPLOAD_SIGNS.put(name, sign);
            JsonObject data = new JsonObject();
            data.addProperty("fileName", name);
            data.addProperty("fileUrl", backend.baseUrl + "files?name=" + name);
            data.addProperty("uploadUrl", backend.baseUrl + "files?name=" + name + "&sign=" + sign);
            return data;
        });
        backend.on("bapp/v1/feedback/feedbackSubmit", call -> {
            call.merchant();
            if (backend.data.find("feedbackDict", "dictCode", call.get("fbType")) == null) {
                throw new Backend.Failure(201, "请选择问题类型");
            }
            if (call.get("content").trim().isEmpty()) {
                throw new Backend.Failure(201, "请填写问题和意见");
            }
            JsonObject feedback = new JsonObject();
            call.form.forEach((key, value) -> feedback.addProperty(key, value));
            feedback.remove("token");
            feedback.remove("appKey");
            feedback.add("attachmentList", JsonParser.parseString(call.form.getOrDefault("attachmentList", "[]")));
            backend.data.list("feedback").add(feedback);
            return new JsonObject();
        });

        for (String page : new String[]{"service", "privacy"}) {
            backend.onRaw("bizslot/" + page + ".html", call -> Backend.send(call.exchange, 200, "text/html;charset=utf-8",
                    Files.readAllBytes(Paths.get("stubs/backend/pages", page + ".html"))));
        }
    }

    /** LoginBean's fields: the merchant without its password, with a new token. */
    static JsonObject loginBean(Backend backend, JsonObject merchant) {
        JsonObject bean = merchant.deepCopy();
        bean.remove("password");
        bean.addProperty("token", backend.login(merchant));
        return bean;
    }

    /** The logged-in merchant, when the call's tel is its own phone. */
    private static JsonObject ownPhone(Backend.Call call) {
        JsonObject merchant = call.merchant();
        if (!merchant.get("tel").getAsString().equals(call.get("tel"))) {
            throw new Backend.Failure(201, "请输入当前账号的手机号");
        }
        return merchant;
    }

    /** Checks the SMS code sent to the merchant's phone and sets its new password. */
    private static JsonObject changePassword(Backend backend, Backend.Call call, JsonObject merchant) {
        if (merchant == null) {
            throw new Backend.Failure(201, "该手机号未注册");
        }
        if (!call.get("verificationCodeStr").equals(backend.sms(call.get("tel")))) {
            throw new Backend.Failure(201, "短信验证码错误");
        }
        merchant.addProperty("password", call.get("newPassword"));
        return merchant;
    }

    /** The bytes of the multipart part with this name. */
    private static byte[] part(Backend.Call call, String name) {
        String type = call.exchange.getRequestHeaders().getFirst("Content-Type");
        String body = new String(call.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
            int start = part.indexOf("\r\n\r\n");
            if (start > 0 && part.substring(0, start).contains("name=\"" + name + "\"")) {
                return part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        throw new Backend.Failure(201, "请选择图片");
    }

    /** A PNG of the code's digits, drawn from a 3×5 pixel font (no system fonts needed). */
    private static byte[] captchaImage(String code) throws IOException {
        BufferedImage image = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, 120, 48);
        g.setColor(new Color(0x333333));
        for (int i = 0; i < code.length(); i++) {
            String glyph = DIGITS[code.charAt(i) - '0'];
            int left = 12 + i * 26, top = 4 + RANDOM.nextInt(10);
            for (int cell = 0; cell < glyph.length(); cell++) {
                if (glyph.charAt(cell) == '1') {
                    g.fillRect(left + cell % 3 * 6, top + cell / 3 * 6, 6, 6);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
