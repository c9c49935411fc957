/*
 * Checks that ApplicationLog writes each of its six levels in call order under one log tag, with
 * the message unchanged, and that a throwable passed along is kept with its entry.
 */
package net.elnelix.farmbook.business.core;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApplicationLogTest {

    @Test
    public void everyLevelWritesUnderTheOneTag() {
        Exception cause = new Exception();
        // Cleared first so that entries logged earlier in the run do not shift the indexes checked
        // below.
        ShadowLog.clear();
        ApplicationLog.v("v");
        ApplicationLog.d("d", cause);
        ApplicationLog.i("i");
        ApplicationLog.w("w", cause);
        ApplicationLog.e("e");
        ApplicationLog.wtf("wtf", cause);

        // Only entries under this tag are counted, so logs written under other tags do not change
        // the expected count of six.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("HealingRequest");
        int[] levels = {Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR, Log.ASSERT};
        String[] messages = {"v", "d", "i", "w", "e", "wtf"};
        assertEquals(6, logs.size());
        for (int i = 0; i < 6; i++) {
            assertEquals(levels[i], logs.get(i).type);
            assertEquals(messages[i], logs.get(i).msg);
        }
        // Only the last entry's throwable is checked; the earlier calls that pass the cause are
        // checked for level and message only.
        assertEquals(cause, logs.get(5).throwable);
    }
}
