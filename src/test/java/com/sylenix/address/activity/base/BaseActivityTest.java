/*
 * A Robolectric test that runs the splash, main and Wi-Fi info screens one by one through setup
 * and pause, with the Umeng agent started on a test key. For each screen it waits, through the
 * agent's umeng_general_config preferences, first for a resume to be recorded and then for the
 * pause.
 */
package com.sylenix.address.activity.base;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.sylenix.address.Host;
import com.sylenix.address.activity.MainActivity;
import com.sylenix.address.activity.SplashActivity;
import com.sylenix.address.activity.WiFiInfoActivity;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * The manifest holds no Umeng app key, so the test gives the agent one; the agent then records
     * each screen's resume and pause in its own preferences.
     */
    @Test
    public void everyScreenReportsResumeAndPauseToUmeng() throws Exception {
        // Started as in WiFiInfoActivityTest, since the same screens are built here.
        Host.startLookupServer();
        Context context = RuntimeEnvironment.getApplication();
        MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(context, "test-app-key", "test"));
        SharedPreferences umeng = context.getSharedPreferences("umeng_general_config", Context.MODE_PRIVATE);
        // The array literal is raw, so each element is an unchecked Class<? extends Activity>.
        // Screens run in this order and are never destroyed.
        for (Class<? extends Activity> screen : new Class[]{SplashActivity.class, MainActivity.class,
                WiFiInfoActivity.class}) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            // After setup resumes the screen, a_start_time must turn nonzero.
            Host.await(() -> umeng.getLong("a_start_time", 0) > 0);
            controller.pause();
            // Pause must reset a_start_time to 0 and add this screen's class name to activities.
            // The reset is also what lets the next screen's nonzero wait prove a fresh resume, as
            // the preferences persist across loop passes.
            Host.await(() -> umeng.getLong("a_start_time", 0) == 0
                    && umeng.getString("activities", "").contains(screen.getName()));
        }
    }
}
