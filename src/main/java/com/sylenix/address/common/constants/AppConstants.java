/*
 * Holds app-wide constants: a logging tag from the application class name and directory paths
 * under external storage, all computed once when the class loads.
 */
package com.sylenix.address.common.constants;

import android.os.Environment;

import com.sylenix.address.MyIPApplication;

public class AppConstants {
    public static String TAG = MyIPApplication.class.getSimpleName();

    public static final String ROOT_DIR = Environment.getExternalStorageDirectory() + "/CloudClinic/";

    public static final String TEMP_DIR = ROOT_DIR + "temp/";

}
