/*
 * Static getters and setters for six string values, kept in one private SharedPreferences file
 * named "MyApplication". The file is reached through the application context from
 * MyApplication.getAppContext(). Each getter returns an empty string when nothing is stored, and
 * each setter writes with commit.
 */
package com.pritador.puran.hndi.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pritador.puran.hndi.MyApplication;

public class Preferences {
    private static final String KEY1 = "key1";
    private static final String KEY2 = "key2";
    private static final String KEY3 = "key3";
    private static final String KEY4 = "key4";
    private static final String IMEI1 = "IMEI1";
    private static final String IMEI2 = "IMEI2";

    /**
     * Looks the file up on every call instead of caching it. The app context must be available
     * before any getter or setter runs.
     */
    private static SharedPreferences get() {
        return MyApplication.getAppContext().getSharedPreferences("MyApplication", Context.MODE_PRIVATE);
    }

    public static String getKey1() {
        return get().getString(KEY1, "");
    }

    /**
     * commit writes synchronously on the calling thread, so the value is on disk when the setter
     * returns.
     */
    public static void setKey1(String key1) {
        get().edit().putString(KEY1, key1).commit();
    }

    public static String getKey2() {
        return get().getString(KEY2, "");
    }

    public static void setKey2(String key2) {
        get().edit().putString(KEY2, key2).commit();
    }

    public static String getKey3() {
        return get().getString(KEY3, "");
    }

    public static void setKey3(String key3) {
        get().edit().putString(KEY3, key3).commit();
    }

    public static String getKey4() {
        return get().getString(KEY4, "");
    }

    public static void setKey4(String key4) {
        get().edit().putString(KEY4, key4).commit();
    }

    public static String getIMEI1() {
        return get().getString(IMEI1, "");
    }

    public static void setIMEI1(String imei1) {
        get().edit().putString(IMEI1, imei1).commit();
    }

    public static String getIMEI2() {
        return get().getString(IMEI2, "");
    }

    public static void setIMEI2(String imei2) {
        get().edit().putString(IMEI2, imei2).commit();
    }
}
