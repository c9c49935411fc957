/*
 * Splash screen: shows its layout with a white status bar and loads the preference manager into an
 * inherited field. After 3000 ms it opens the login screen and finishes itself.
 */
package net.elnelix.farmbook.views.activities;

import android.os.Bundle;
import android.os.Handler;

import net.elnelix.farmbook.R;
import net.elnelix.farmbook.business.core.ApplicationActivity;

/**
 * Affichage le splash screen
 *
 */
public class SplashScreenActivity extends ApplicationActivity {
    /**
     * Created during field initialisation on the main thread, so the delayed runnable runs on the
     * UI thread.
     */
    Handler splashHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        changeStatusBarColor(getResources().getColor(R.color.White));

        prefManager = getPreferenceManager(this);

        splashHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                launchLoginActivity(SplashScreenActivity.this);
                // Finishing removes the splash from the back stack, so Back from the login screen
                // does not return here.
                finish();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before the delay ends cancels the pending login launch.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
