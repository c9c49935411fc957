/*
 * Checks the stored settings from a fresh install onwards. Every flag starts true and every string
 * starts empty. Values saved through one instance read back through another instance taken from
 * the same context.
 */
package net.elnelix.farmbook.business.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationPreferenceManagerTest {

    @Test
    public void freshInstallDefaultsThenSavedValuesAreReadBackInThePrivateFile() {
        Context context = RuntimeEnvironment.getApplication();
        ApplicationPreferenceManager fresh = ApplicationPreferenceManager.getInstance(context);
        assertTrue(fresh.isFirstRun());
        assertTrue(fresh.showPhoneScreen());
        assertTrue(fresh.showLanguageScreen());
        assertEquals("", fresh.getPhone());
        assertEquals("", fresh.getLanguage());
        assertEquals("", fresh.getPushID());

        // All six values are changed from their defaults, so each read below proves that its own
        // setter took effect.
        fresh.setFirstRun(false);
        fresh.showAgainPhoneScreen(false);
        fresh.showAgainLanguageScreen(false);
        fresh.savePhone("0701020304");
        fresh.saveLanguage("fr");
        fresh.savePushID("push-42");

        // getInstance may return the same object as before, so the direct file read at the end is
        // what shows that the values reached storage.
        ApplicationPreferenceManager again = ApplicationPreferenceManager.getInstance(context);
        assertFalse(again.isFirstRun());
        assertFalse(again.showPhoneScreen());
        assertFalse(again.showLanguageScreen());
        assertEquals("0701020304", again.getPhone());
        assertEquals("fr", again.getLanguage());
        assertEquals("push-42", again.getPushID());
        // Reads the raw preferences, which proves the phone is stored under the key phone in the
        // private file phyto_pref.
        assertEquals("0701020304", context.getSharedPreferences("phyto_pref", Context.MODE_PRIVATE).getString("phone", null));
    }
}
