package com.pridezo.vendorShop.common.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a file as the raw body of an HTTP PUT (e.g. to a pre-signed upload URL).
 */
public class OkHttpPutFileUtil {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface okHttpPutListener {
        void success();

        void fail();
    }

    /**
     * Runs in the background; the listener is called on the main thread, success for a 2xx reply.
     */
    public static void okHttpPut(String url, String path, final okHttpPutListener listener) {
        Request request = new Request.Builder()
                .url(url)
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), new File(path)))
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                TLog.e(e);
                deliver(listener, false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = response.isSuccessful();
                response.close();
                deliver(listener, ok);
            }
        });
    }

    private static void deliver(final okHttpPutListener listener, final boolean ok) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    listener.success();
                } else {
                    listener.fail();
                }
            }
        });
    }
}
