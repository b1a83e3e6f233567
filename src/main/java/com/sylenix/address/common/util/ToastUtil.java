/*
 * Shows a short toast from a string resource through the application instance, so no activity is
 * needed.
 */
package com.sylenix.address.common.util;

import android.widget.Toast;

import com.sylenix.address.MyIPApplication;

public class ToastUtil {

    public static void show(int resId) {
        Toast.makeText(MyIPApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }
}
