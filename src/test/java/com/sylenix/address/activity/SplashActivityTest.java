/*
 * Robolectric tests of the app's entry screen. launch() resolves the package's launcher intent,
 * checks that it names SplashActivity and sets that activity up; each test then reads the next
 * started intent from the shadow to confirm MainActivity opens and the splash finishes, either
 * after its own delay or at once on a tap.
 */
package com.sylenix.address.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.sylenix.address.Host;
import com.sylenix.ipaddress.iploaction.myipaddress.showmyip.whatismyip.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static SplashActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // A manifest whose launcher entry is another activity fails here; a package with no
        // launcher intent fails with a NullPointerException instead.
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @Test
    public void launcherOpensMainScreenAfterAboutOneAndAHalfSeconds() throws Exception {
        // The clock starts before launch, so setup time counts toward the measured wait.
        long start = System.currentTimeMillis();
        SplashActivity splash = launch();
        // getNextStartedActivity gives null until an activity is started, and it removes the
        // intent it returns.
        Intent next = Host.await(() -> shadowOf(splash).getNextStartedActivity());
        long waited = System.currentTimeMillis() - start;
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Accepts from 100 ms before the 1.5 s delay up to 1.5 s after it, in wall-clock time.
        assertTrue("waited " + waited + " ms", waited >= 1400 && waited < 3000);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tapOpensMainScreenAtOnce() {
        SplashActivity splash = launch();
        splash.findViewById(R.id.lv_container).performClick();
        // The intent is read right after the click with no wait, so the click must start
        // MainActivity synchronously.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
