/*
 * Shows the title and text of the itinerary that the list screen stored in the shared
 * selectedItineraire field. That field must be set before this screen is created, because onCreate
 * reads it directly.
 */
package net.elnelix.farmbook.views.activities;

import android.os.Bundle;
import android.widget.TextView;

import net.elnelix.farmbook.R;
import net.elnelix.farmbook.business.core.ApplicationActivity;

/**
 * Le détail de l'itinéraire choisi
 *
 */
public class ItineraireDetailsActivity extends ApplicationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_itineraire_details);

        ((TextView) findViewById(R.id.title)).setText(selectedItineraire.getTitre());
        ((TextView) findViewById(R.id.text)).setText(selectedItineraire.getContenu());
    }
}
