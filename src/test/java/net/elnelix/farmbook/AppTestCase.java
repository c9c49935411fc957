/*
 * Base for the app tests. Each test starts its own API server, points the app at it through a
 * system property, and stops the server afterwards. The static helpers drive the screens as a user
 * would, by typing, clicking and touching. After each step they idle the main looper so that
 * background tasks, which run inline, and their results have landed before the test asserts.
 */
package net.elnelix.farmbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import net.elnelix.farmbook.api.FarmApiServer;
import net.elnelix.farmbook.views.activities.LoginActivity;
import net.elnelix.farmbook.views.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;

/**
 * Runs the app against the API replacement of stubs/api, with the screens' background tasks run
 * in turn so that idling the main looper finishes them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /** The farmer with crops, messages and an alert; the other one has nothing. */
    protected static final String FARMER = "0701020304", FARMER_WITHOUT_DATA = "0705060708";

    protected FarmApiServer api;

    @Before
    public void startApi() throws IOException {
        api = new FarmApiServer(0);
        // Set before any screen is built, so that the app's calls go to this test's server.
        System.setProperty("farmbook.api.url", api.url());
        // Each AsyncTask runs its background part at once on the calling thread, so only its
        // onPostExecute is left queued on the main looper, and a single idle() runs it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopApi() {
        api.stop();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the phone on the login screen and taps the button. */
    protected static LoginActivity login(String phone) {
        // setup() takes the activity through create, start, resume and visible, as the system does
        // before a user can type.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText(phone);
        login.findViewById(R.id.btn_login).performClick();
        // Idling lets the login task's result reach onPostExecute, which either starts the next
        // screen or shows the failure dialog.
        idle();
        return login;
    }

    /** Logs in and opens the home screen as login launches it. */
    protected static MainActivity home(String phone) {
        return open(login(phone), MainActivity.class);
    }

    /** Opens the screen that the activity launched last, which must be of the given class. */
    protected static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails the test at once when a different screen was launched, before anything is built
        // from the intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The screen is built from the exact intent that was recorded, so any extras reach it as
        // they would in the app.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        // What the new screen starts by itself, such as the permission request, is not under test.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    /** A finger down and up at the point (x, y) of the view. */
    protected static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    /** One touch event of the given action at the point (x, y) of the view. */
    protected static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, and a metaState of 0 means no modifier
        // keys are held.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event is dispatched synchronously, so it can be returned to MotionEvent's pool
        // straight after.
        event.recycle();
    }

    /** Taps the middle of a view's child, as on a list's row. */
    protected static void tapChild(ViewGroup parent, int index) {
        View child = parent.getChildAt(index);
        // Coordinates are in the parent's space. For example, a row at left 0 and top 120, 480
        // wide and 60 high, is tapped at (240, 150).
        tap(parent, child.getLeft() + child.getWidth() / 2f, child.getTop() + child.getHeight() / 2f);
    }
}
