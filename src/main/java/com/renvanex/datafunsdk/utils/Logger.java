/*
 * Writes DataFun's error messages to the Android log under one tag.
 */
package com.renvanex.datafunsdk.utils;

import android.util.Log;

public class Logger {
    private static final String TAG = "DataFun";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
