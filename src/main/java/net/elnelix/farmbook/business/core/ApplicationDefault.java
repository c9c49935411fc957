/*
 * Application class that, before any screen starts, sets a monospace default font and names the
 * app database.
 */
package net.elnelix.farmbook.business.core;

import android.app.Application;

public class ApplicationDefault extends Application {

    public static String EXTRA_DB_NAME = "farmbook_db";

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationFontsOverride.setDefaultFont(this, "MONOSPACE");
    }

}
