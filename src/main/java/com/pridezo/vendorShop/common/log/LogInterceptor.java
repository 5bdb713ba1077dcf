/*
 * Adds fixed client headers (platform, OS version and app version code) to each outgoing OkHttp
 * request and, when BuildInfo.DEBUG is on, logs the URL together with any form fields. intercept
 * passes the chain's request to interceptRequest, which rebuilds it from the same URL, headers,
 * method and body before the chain proceeds. The private helpers rewrite a host prefix taken from
 * Sphelper settings and log a response body while keeping it readable.
 */
package com.pridezo.vendorShop.common.log;

import com.pridezo.vendorShop.common.utils.BuildInfo;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.common.utils.TLog;
import com.pridezo.vendorShop.constants.AppInfo;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // proceed sends the rebuilt request, not chain.request(), which is how the added headers
        // reach the server.
        Request request1 = interceptRequest(chain.request());
        Response response = chain.proceed(request1);
        return response;
    }

    //拦截处理请求信息
    private Request interceptRequest(Request request) {
        // Returns a copy of the request with the extra headers set, or the null input unchanged.
        Request request1;
        if (request != null) {
            Request.Builder builder = request.newBuilder();
            // headers() copies the original set first, and each header() call then replaces any
            // value already stored under that name rather than adding a second one, so a
            // caller-set platform header ends up as android.
            request1 = builder.url(request.url())
                .headers(request.headers())
                .header("platform", "android")
                .header("OSVersion", AppInfo.OS_VERSION)
                .header("version", AppInfo.VERSION_CODE)
                .method(request.method(), request.body())
                .build();

            // Form values reach the log only in debug builds.
            if (BuildInfo.DEBUG) {

                logRequest(request1);
            }
        } else {
            request1 = request;
        }
        return request1;
    }

    //检查URL
    private Request checkUrl(Request request) {
        String url = request.url().toString();
        String interceptHost = Sphelper.getInstance().getString("debug_host_old");
        String newHost = Sphelper.getInstance().getString("debug_host");
        Request request1 = request;
        if (url.startsWith(interceptHost)) {
            request1 = request.newBuilder()
                .url(url.replace(interceptHost, newHost))
                .headers(request.headers())
                .method(request.method(), request.body())
                .build();
        }
        String interceptHost1 = Sphelper.getInstance().getString("debug_host_old");
        String newHost1 = Sphelper.getInstance().getString("debug_host");
        Request request2 = request1;
        if (url.startsWith(interceptHost1)) {
            request2 = request1.newBuilder()
                .url(url.replace(interceptHost1, newHost1))
                .headers(request1.headers())
                .method(request1.method(), request1.body())
                .build();
        }
        return request2;
    }

    private String logRequest(Request request) {
        if (request == null) {
            return "";
        }

        StringBuilder logBuilder = new StringBuilder();
        if (request.url().toString().contains("=")) {
            logBuilder.append(request.url().toString()).append("&");
        } else {
            logBuilder.append(request.url().toString()).append("?");
        }
        RequestBody body = request.body();

        // Only FormBody fields are listed; other body types add nothing after the separator.
        if (body != null && body instanceof FormBody) {
            FormBody formBody = (FormBody) body;
            for (int i = 0; i < formBody.size(); i++) {
                logBuilder
                        .append(formBody.name(i))
                        .append("=")
                        .append(formBody.value(i))
                        .append("&");
            }
        }

        TLog.e( logBuilder.toString());
        return logBuilder.toString();
    }


    private Response logRespones(Response response) {
        try {
            Response bResponse = response.newBuilder().build();
            ResponseBody body = bResponse.body();
            if (bResponse != null) {
                // string() consumes the body, so a new ResponseBody is built from the same text
                // and content type and set on the returned response, letting later code read it
                // again.
                String str = bResponse.body().string();
                String message = bResponse.toString() + "\n" + bResponse.request().url().toString() + ":" + str;
                TLog.e(message);
                body = ResponseBody.create(body.contentType(), str);
                return response.newBuilder().body(body).build();
            }
        } catch (Exception e) {

        }
        // When reading or logging throws, the untouched original response is returned.
        return response;
    }
}
