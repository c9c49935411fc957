/*
 * Covers both ways into MessagesActivity from the home screen, the menu item and the messages
 * dashboard tile. It also covers a farmer with no messages: the tile then does nothing and the
 * menu item shows a dialog.
 */
package net.elnelix.farmbook.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.elnelix.farmbook.AppTestCase;
import net.elnelix.farmbook.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MessagesActivityTest extends AppTestCase {

    @Test
    public void menuItemListsTheFarmerMessages() {
        MainActivity main = home(FARMER);
        shadowOf(main).clickMenuItem(R.id.menu_message);

        MessagesActivity messages = open(main, MessagesActivity.class);
        RecyclerView list = messages.findViewById(R.id.recycler_view);
        assertEquals(2, list.getChildCount());
        assertEquals("Début des pluies", MainActivityTest.rowTitle(messages, 0));
        // Reads the text of the second row, not its title, to check that message bodies reach the
        // list.
        assertEquals("Une formation sur la fertilisation aura lieu samedi à la coopérative.",
                ((TextView) list.getChildAt(1).findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void dashboardTapOpensTheMessages() {
        MainActivity main = home(FARMER);
        main.findViewById(R.id.dashMessages).performClick();

        // The test makes no assertion of its own, so whatever open checks about the started
        // activity is all this test proves.
        open(main, MessagesActivity.class);
    }

    @Test
    public void withoutMessagesTheDashboardDoesNothingAndTheMenuItemShowsTheDialog() {
        MainActivity main = home(FARMER_WITHOUT_DATA);
        // Both the tile and the menu item are clicked before any check. The null below therefore
        // covers both clicks, while only one dialog message is asserted.
        main.findViewById(R.id.dashMessages).performClick();
        shadowOf(main).clickMenuItem(R.id.menu_message);

        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("Aucun message disponible", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
