/*
 * Lists the itineraries of the crop held in the shared selectedSpeculation field. A tap on a row
 * stores that itinerary in selectedItineraire and opens the detail screen, which reads it from
 * there. selectedSpeculation must be set before this screen starts.
 */
package net.elnelix.farmbook.views.activities;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.elnelix.farmbook.R;
import net.elnelix.farmbook.business.core.ApplicationActivity;
import net.elnelix.farmbook.views.adapters.ItinerairesAdapter;
import net.elnelix.farmbook.views.listeners.RecyclerItemClickListener;

/**
 * Les itinéraires techniques de la spéculation choisie
 *
 */
public class ItineraireActivity extends ApplicationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ItinerairesAdapter(this, selectedSpeculation.getItineraire()));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, MotionEvent e) {
                // The row position indexes the same list that the adapter was built from, so it
                // maps straight to the tapped itinerary. The field must be set before the launch
                // because the detail screen reads it in its onCreate.
                selectedItineraire = selectedSpeculation.getItineraire().get(position);
                launchItineraireDetailsActivity(ItineraireActivity.this);
            }

            // Long presses on a row do nothing on this screen.
            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }
}
