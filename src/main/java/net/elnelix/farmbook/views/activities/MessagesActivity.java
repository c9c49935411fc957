/*
 * Lists the messages of the response held in the shared responseMessageAgro field, one row per
 * message with its title and content. This screen never loads or refreshes them, so the field must
 * be filled before it opens.
 */
package net.elnelix.farmbook.views.activities;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.elnelix.farmbook.R;
import net.elnelix.farmbook.business.core.ApplicationActivity;
import net.elnelix.farmbook.views.adapters.MessagesAdapter;

/**
 * Les messages envoyés au fermier
 *
 */
public class MessagesActivity extends ApplicationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new MessagesAdapter(this, responseMessageAgro.getMessages()));
    }
}
