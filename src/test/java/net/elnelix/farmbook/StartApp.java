/*
 * Walks through the app's start as a user sees it: splash, then login, then, when a phone number
 * is given, the home screen, printing the visible texts of each screen. Each step waits on the
 * main looper so that timers and background results have run before the views are read. Without a
 * phone property it stops at the login screen, and a failed login prints the alert text instead of
 * going on.
 */
package net.elnelix.farmbook;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.elnelix.farmbook.views.activities.LoginActivity;
import net.elnelix.farmbook.views.activities.MainActivity;
import net.elnelix.farmbook.views.activities.SplashScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/**
 * The start command's example, not a test: launches the app under Robolectric as Android does,
 * against the API replacement, and prints what each screen shows. With -Dphone=NUMBER it logs in.
 */
public class StartApp extends AppTestCase {

    @Test
    public void start() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        System.out.println("[Splash] " + launcher.getComponent().getClassName() + ", API " + api.url());
        // 3000 ms covers the splash delay that AppStartTest pins, so the login screen has been
        // started by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));

        LoginActivity login = open(splash, LoginActivity.class);
        EditText phone = login.findViewById(R.id.phone);
        Button button = login.findViewById(R.id.btn_login);
        System.out.println("[Connexion] " + phone.getHint() + " : \"" + phone.getText() + "\", bouton \"" + button.getText() + "\"");
        // Read from -Dphone; when it is absent the run ends after printing the login screen.
        String number = System.getProperty("phone");
        if (number == null) {
            return;
        }
        phone.setText(number);
        button.performClick();
        idle();
        // No started activity after the click means the login failed and LoginActivity showed its
        // alert dialog instead of launching the home screen.
        if (shadowOf(login).peekNextStartedActivity() == null) {
            System.out.println("[Connexion] " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
            return;
        }

        MainActivity main = open(login, MainActivity.class);
        System.out.println("[Accueil] " + text(main, R.id.toolbar_title) + " - " + text(main, R.id.name));
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Only the rows laid out on screen are children, so a long list prints just the visible
        // ones.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("[Accueil]   " + ((TextView) list.getChildAt(i).findViewById(R.id.title)).getText());
        }
        // When the list has no rows, the text of the text_message view is printed instead.
        if (list.getChildCount() == 0) {
            System.out.println("[Accueil]   " + text(main, R.id.text_message));
        }
        System.out.println("[Accueil] Messages : " + text(main, R.id.txtMessages) + ", alertes : " + text(main, R.id.txtAlertes));
    }

    private static CharSequence text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText();
    }
}
