/*
 * Walks the app's chain of screens under Robolectric. It resolves the package's launch intent,
 * builds that activity through create, start and resume, and runs the main looper. It then follows
 * whatever activity that screen started, and stops when one starts none.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Starts the launcher activity, then each activity it starts, printing the log; the tests skip it. */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    @SuppressWarnings("unchecked")
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.xy.ysjckmnq.vivo");
        while (intent != null) {
            String name = intent.getComponent().getClassName();
            System.out.println("Starting " + name);
            Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(name), intent).setup().get();
            // Six seconds of looper time lets delayed work fire, such as the splash ad's
            // five-second timer.
            ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
