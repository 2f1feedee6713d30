/*
 * Public static string fields holding a base URL, one relative endpoint path and a set of key
 * names. None is final, so any code can reassign them at run time.
 */
package com.pritador.puran.hndi.utils;

public class Constants {
    /**
     * Ends in a slash, so appending GetApplication_Copy, which has no leading slash, gives the
     * base followed by "Application/GetApplication_Copy".
     */
    public static String MainUrl = "https://api.backend.example/";

    public static String GetApplication_Copy = "Application/GetApplication_Copy";

    /**
     * The value of each key field equals the field's own name.
     */
    public static String version_code = "version_code";
    public static String key1 = "key1";
    public static String key2 = "key2";
    public static String key3 = "key3";
    public static String key4 = "key4";
    public static String version = "version";
    public static String message = "message";
    public static String data = "data";
    public static String mob_imei = "mob_imei";
    public static String mob_imei2 = "mob_imei2";
    public static String key = "key";
    public static String package_name = "package_name";
    public static String app_name = "app_name";
    public static String code = "code";
    public static String advertising_id = "advertising_id";
    public static String hardware = "hardware";
    public static String serial = "serial";
    public static String device_id = "device_id";
    public static String mac_address = "mac_address";
    public static String device_name = "device_name";
}
