/*
 * Itinerary rows show only the title: getText keeps RowAdapter's null default, so the text line is
 * hidden.
 */
package net.elnelix.farmbook.views.adapters;

import android.content.Context;

import net.elnelix.farmbook.models.Itineraire;

import java.util.List;

public class ItinerairesAdapter extends RowAdapter<Itineraire> {

    public ItinerairesAdapter(Context context, List<Itineraire> itineraires) {
        super(context, itineraires);
    }

    @Override
    String getTitle(Itineraire itineraire) {
        return itineraire.getTitre();
    }
}
