/*
 * Walks from the home list into the itinerary screens. Tapping the first crop, Maïs, which has two
 * steps, opens ItineraireActivity; tapping that screen's second row opens
 * ItineraireDetailsActivity with the step's title and text. Tapping the second crop, whose
 * itinerary is empty, must start nothing and show a dialog instead. Row titles are read with
 * MainActivityTest.rowTitle.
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

public class ItineraireActivityTest extends AppTestCase {

    @Test
    public void cropRowListsItsItinerariesAndARowShowsItsDetails() {
        MainActivity main = home(FARMER);
        tapChild(main.findViewById(R.id.recycler_view), 0);

        ItineraireActivity itineraires = open(main, ItineraireActivity.class);
        RecyclerView list = itineraires.findViewById(R.id.recycler_view);
        assertEquals(2, list.getChildCount());
        assertEquals("Préparation du sol", MainActivityTest.rowTitle(itineraires, 0));
        // Row 1 is the second step, Semis, so the details screen below must show that step and not
        // the first one.
        tapChild(list, 1);

        ItineraireDetailsActivity details = open(itineraires, ItineraireDetailsActivity.class);
        assertEquals("Semis", ((TextView) details.findViewById(R.id.title)).getText().toString());
        assertEquals("Semer à 80 cm entre les lignes et 40 cm sur la ligne, deux graines par poquet.",
                ((TextView) details.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void cropWithoutItineraryShowsTheDialog() {
        MainActivity main = home(FARMER);
        tapChild(main.findViewById(R.id.recycler_view), 1);

        // A null next started activity means the tap fired no intent at all.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("Aucun itinéraire défini pour cette spéculation",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
