/*
 * Sends error messages, with their stack traces, to logcat under the app's shared tag.
 */
package com.sylenix.address.common.util;

import android.util.Log;

import com.sylenix.address.common.constants.AppConstants;

public class Logger {

    public static void error(String message, Exception e) {
        Log.e(AppConstants.TAG, message, e);
    }
}
