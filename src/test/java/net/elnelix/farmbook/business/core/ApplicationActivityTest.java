/*
 * Checks that openDBConnection, called on an app screen, stores in its sql field the same SQLite
 * object that is registered under the application's database name.
 */
package net.elnelix.farmbook.business.core;

import static org.junit.Assert.assertSame;

import istat.android.data.access.sqlite.SQLite;

import net.elnelix.farmbook.views.activities.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplicationActivityTest {

    @Test
    public void openDBConnectionOpensTheAppConnection() {
        ApplicationActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.openDBConnection();

        assertSame(SQLite.fromConnection(ApplicationDefault.EXTRA_DB_NAME), activity.sql);
    }
}
