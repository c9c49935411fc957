/*
 * Static wrappers over android.util.Log that send every message, with or without a throwable,
 * under one fixed tag, so the app's log lines can be filtered together.
 */
package net.elnelix.farmbook.business.core;

import android.util.Log;

public class ApplicationLog {

    /**
     * Shared by every level and by both overloads of each; the class is never instantiated, so
     * these static methods are the only entry points.
     */
    private static String TAG = "HealingRequest";

    /* class not instantiable */
    private ApplicationLog() {
    }

    public static void v(String message) {
        Log.v(TAG, messageWrapper(message));

    }

    public static void v(String message, Throwable e) {
        Log.v(TAG, messageWrapper(message), e);

    }

    public static void w(String message) {
        Log.w(TAG, messageWrapper(message));

    }

    public static void w(String message, Throwable e) {
        Log.w(TAG, messageWrapper(message), e);

    }

    public static void i(String message) {
        Log.i(TAG, messageWrapper(message));
    }

    public static void i(String message, Throwable e) {
        Log.i(TAG, messageWrapper(message), e);
    }

    public static void d(String message) {
        Log.d(TAG, messageWrapper(message));

    }

    public static void d(String message, Throwable e) {
        Log.d(TAG, messageWrapper(message), e);

    }

    public static void e(String message) {
        Log.e(TAG, messageWrapper(message));

    }

    public static void e(String message, Throwable e) {
        Log.e(TAG, messageWrapper(message), e);

    }

    public static void wtf(String message) {
        Log.wtf(TAG, messageWrapper(message));

    }

    public static void wtf(String message, Throwable e) {
        Log.wtf(TAG, messageWrapper(message), e);

    }

    private static String messageWrapper(String message) {
        // Returns the text unchanged; every message at every level passes through here, so a
        // prefix or format added here would reach all of them.
        return message;
    }
}
