package com.synolix.xciptv.util;

import android.util.Log;

public class ErrorLog {

    public static void log(String message) {
        Log.e("XCIPTV_TAG", message);
    }
}
