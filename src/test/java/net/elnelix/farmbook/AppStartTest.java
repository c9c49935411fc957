/*
 * Checks the app's start path under Robolectric: the application class in use, the font override
 * applied at start, and that the launcher activity opens the login screen after a fixed delay and
 * then finishes itself.
 */
package net.elnelix.farmbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;

import net.elnelix.farmbook.business.core.ApplicationDefault;
import net.elnelix.farmbook.views.activities.LoginActivity;
import net.elnelix.farmbook.views.activities.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsSplashThenLoginWithTheAppFont() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationDefault);
        // Typeface.MONOSPACE must already hold the app's regular font, loaded from the same asset
        // path that ApplicationFontsOverride uses.
        assertEquals(Typeface.createFromAsset(RuntimeEnvironment.getApplication().getAssets(), "fonts/regular.ttf"), Typeface.MONOSPACE);

        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launcher.getComponent().getClassName());
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup();

        // The main looper is advanced 2900 ms and then 100 ms more. Nothing may start before the
        // 3000 ms mark and login must have started once it is reached, which pins the splash delay
        // above 2900 ms and at most 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(null, shadowOf(splash.get()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }
}
