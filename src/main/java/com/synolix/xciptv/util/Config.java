package com.synolix.xciptv.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;

/**
 * The screen's settings and the state it shares with the rest of the app. The app that opens the
 * screen sets currentAccount and serverUrl; no licence key is made here.
 */
public class Config {
    public static String prefsName = "xciptv_prefs";
    public static String currentAccount = "";
    public static String serverUrl = "";
    public static String licenseKey = "";
    public static String appCode = "";
    public static String parentalControl = "locked";
    public static JSONArray channelsJson;
    public static JSONArray categoriesJson;
    public static String categoryName = "";
    public static int categoryPosition = 0;

    /** Makes a value safe in a URL's query. */
    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
