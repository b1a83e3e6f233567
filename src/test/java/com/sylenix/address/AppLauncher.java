/*
 * Runs the whole app start under Robolectric as a JUnit test, then prints what the main screen
 * shows. main runs that test through JUnitCore, so it can be started as a plain program. start
 * goes from the launcher intent to the splash, follows the activity the splash starts, waits for
 * the lookup reply and reads the fields.
 */
package com.sylenix.address;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.sylenix.ipaddress.iploaction.myipaddress.showmyip.whatismyip.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start on this machine, with Robolectric as its host: starts the IP lookup stand-in,
 * opens the manifest's launcher activity, lets the splash hand over to the main screen and prints
 * what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    public static void main(String[] args) {
        // The exit code is 0 only when the test passed; any failures print their stack traces to
        // stderr first.
        Result result = JUnitCore.runClasses(AppLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Host.startLookupServer();
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent carries an explicit component, which open() relies on to find the
        // activity class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = open(launch);
        System.out.println("Splash: " + splash.getClass().getSimpleName());
        // Host.await keeps running the main looper until the splash has started its next activity.
        Activity main = open(Host.await(() -> shadowOf(splash).getNextStartedActivity()));
        TextView external = main.findViewById(R.id.tv_external_ip);
        Host.await(() -> external.getText().length() > 0);
        // Lets real time pass for timed work, then runs whatever that work queued on the main
        // looper.
        Thread.sleep(3000);
        Host.await(() -> true);
        print(main, "External IP", R.id.tv_external_ip);
        print(main, "Internal IP", R.id.tv_internal_ip);
        print(main, "IPv6", R.id.tv_ipv6);
        print(main, "MAC", R.id.tv_mac);
        print(main, "Connection type", R.id.tv_type);
        LineData chartData = ((LineChart) main.findViewById(R.id.traffic_chart)).getData();
        System.out.println("Chart legend: " + chartData.getDataSetByIndex(0).getLabel() + " | "
                + chartData.getDataSetByIndex(1).getLabel());
    }

    private static Activity open(Intent intent) throws Exception {
        // Loads the activity class by name from the intent's component; an intent with no
        // component throws here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(Activity activity, String label, int id) {
        View view = activity.findViewById(id);
        System.out.println(label + ": " + ((TextView) view).getText());
    }
}
