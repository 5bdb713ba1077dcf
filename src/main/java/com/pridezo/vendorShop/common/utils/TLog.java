/*
 * Wraps the Logger library behind a static on/off switch; each method forwards to Logger only
 * while isLogEnable is true.
 */
package com.pridezo.vendorShop.common.utils;

import android.util.Log;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

/**
 * 日志拦截工具类
 */

public class TLog {
    /**
     * Static and shared by all callers; it starts true, so logging stays on until disableLog is
     * called.
     */
    private static boolean isLogEnable = true;

    public static void disableLog() {
        isLogEnable = false;
    }

    public static void enableLog() {
        isLogEnable = true;
    }

    public static void init(String tag, LogLevel level, int methodCount) {
        if (isLogEnable) {
            // Configuration is skipped while logging is disabled, so calling init before enableLog
            // leaves Logger with whatever setup it had.
            Logger.init(tag).setLogLevel(level).setMethodCount(methodCount);
        }
    }

    public static void d(String message) {
        if (isLogEnable) {
            Logger.d(message);
        }
    }

    public static void i(String message) {
        if (isLogEnable) {
            Logger.i(message);
        }
    }

    public static void v(String message) {
        if (isLogEnable) {
            Logger.v(message);
        }
    }

    public static void w(String message) {
        if (isLogEnable) {
            Logger.w(message);
        }
    }

    public static void e(String message) {
        if (isLogEnable) {
            Logger.e(message);
        }
    }

    public static void e(Throwable throwable) {
        // Converts the throwable to its stack trace text and goes through e(String), so it obeys
        // the same switch.
        e(Log.getStackTraceString(throwable));
    }

    public static void json(String json) {
        if (isLogEnable) {
            Logger.json(json);
        }
    }
}
