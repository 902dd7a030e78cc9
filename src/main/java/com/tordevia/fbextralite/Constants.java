/*
 * Shared string keys: the package name doubles as the SharedPreferences file name, and the rest
 * are preference keys or a log tag.
 */
package com.tordevia.fbextralite;

public class Constants {

    public static String packageName = "com.tordevia.fbextralite";
    public static String prefsName = packageName;
    public static String logTag = "log_tag";
    public static String buyProVersion = "buy_pro_version";
    public static String buyProVersionCount = "buy_pro_version_count";
    public static String onLoadAdCount = "on_load_ad_count";

}
