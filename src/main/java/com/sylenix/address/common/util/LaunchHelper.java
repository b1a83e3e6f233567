/*
 * Opens the main screen from any activity. The caller stays on the back stack unless it finishes
 * itself.
 */
package com.sylenix.address.common.util;

import android.app.Activity;
import android.content.Intent;

import com.sylenix.address.activity.MainActivity;

public class LaunchHelper {

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
