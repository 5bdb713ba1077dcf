package backend;

import com.google.gson.JsonObject;

import java.util.UUID;

/** Stand-in backend: login, logout, the app version and guids. */
public final class AccountApi {

    private AccountApi() {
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
    }

    /** LoginBean's fields: the merchant without its password, with a new token. */
    static JsonObject loginBean(Backend backend, JsonObject merchant) {
        JsonObject bean = merchant.deepCopy();
        bean.remove("password");
        bean.addProperty("token", backend.login(merchant));
        return bean;
    }
}
