/*
 * Home screen that shows the signed-in farmer's speculations in a list, plus counters for messages
 * and alerts. getData either reuses the inherited responseSpeculation cache or starts background
 * fetches. Three AsyncTasks each call the proxy with the farmer id and store the result in an
 * inherited field. Their onPostExecute then switches the loading, empty and list panels or updates
 * a counter on the UI thread. The menu, dashboard and list click handlers read those same fields,
 * so what they allow depends on the last completed fetch. Swipe-to-refresh forces a full refetch,
 * and the "#retry" links in the status text refetch only the speculations.
 */
package net.elnelix.farmbook.views.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dev.yvessoro_toolkit.Utility.Utilities;

import net.elnelix.farmbook.R;
import net.elnelix.farmbook.business.core.ApplicationActivity;
import net.elnelix.farmbook.business.utilities.PermissionCheck;
import net.elnelix.farmbook.business.utilities.TextViewClickMovement;
import net.elnelix.farmbook.models.ResponseAlertes;
import net.elnelix.farmbook.models.ResponseMessageAgro;
import net.elnelix.farmbook.models.ResponseSpeculation;
import net.elnelix.farmbook.views.adapters.SpeculationsAdapter;
import net.elnelix.farmbook.views.custom.CustomTextViewBold;
import net.elnelix.farmbook.views.custom.CustomTextViewRegular;
import net.elnelix.farmbook.views.listeners.RecyclerItemClickListener;

/**
 * Page d'acceuil
 *
 */
public class MainActivity extends ApplicationActivity {

    CustomTextViewRegular toolbarTitle;
    RecyclerView recyclerView;
    SpeculationsAdapter speculationsAdapter;
    CustomTextViewBold userName;
    LinearLayout dashMessages;
    /**
     * Loading, empty and list panels: each branch that changes them makes one visible and hides
     * the other two.
     */
    LinearLayout content_loading, content_empty, content_list;
    /**
     * Status text that is rewritten with either the connectivity error or the empty-list message;
     * both carry a "#retry" link.
     */
    CustomTextViewRegular messageText;
    SwipeRefreshLayout refreshLayout;
    /**
     * Counters that are written only when a fetch returns at least one item, so a zero result
     * leaves their previous text in place.
     */
    CustomTextViewRegular txtMessages, txtAlertes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        changeStatusBarColor(getResources().getColor(R.color.colorPrimary));
        initializeToolbar();
        initializeComponents();


        PermissionCheck.readAndWriteExternalStorage(MainActivity.this);


    }

    private void initializeToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // This is the root screen, so the toolbar has no up/home navigation.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
        }

        toolbarTitle = findViewById(R.id.toolbar_title);
        // append keeps any text the layout already holds and adds "Farm" in the primary colour,
        // then "Book" in the dark variant.
        toolbarTitle.append(getColoredString(this, "Farm", getResources().getColor(R.color.colorPrimary)));
        toolbarTitle.append(getColoredString(this, "Book", getResources().getColor(R.color.colorPrimaryDark)));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_message) {
            // The message item opens the messages screen only after a fetch has returned at least
            // one message; before the first fetch completes the field is null and the dialog is
            // shown instead.
            if (responseMessageAgro != null && responseMessageAgro.getMessages().size() > 0) {
                launchMessagesActivity(this);
            } else {
                Utilities.Dialog(this, "Information", "Aucun message disponible", "Fermer", R.mipmap.ic_launcher, null, R.color.colorPrimary);
            }
        }

        // The item is not consumed here; it is also passed to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // responseUser is inherited and is read without a null check, so it must be set before
        // this screen resumes.
        userName.setText(responseUser.getNom() + " " + responseUser.getPrenom());
        // Running on every resume with isRefresh false means that returning from another screen
        // reuses the cached list instead of refetching it.
        getData(false);

    }

    /**
     * With isRefresh true (swipe), all three fetches start when online. With false, a cached list
     * of at least one item is shown directly. For example, three cached items while offline show
     * the list with no network call, but an empty cache while offline shows the error panel.
     */
    void getData(boolean isRefresh) {

        if (isRefresh) {
            if (Utilities.isOnline(MainActivity.this)) {
                new GetSpeculationsThread().execute();
                new GetMessagesThread().execute();
                new GetAlertesThread().execute();
            } else {
                content_loading.setVisibility(View.GONE);
                content_empty.setVisibility(View.VISIBLE);
                content_list.setVisibility(View.GONE);

                internetErrorMessage(messageText);

                refreshLayout.setRefreshing(false);
            }
        } else {
            if (responseSpeculation != null && responseSpeculation.getSpeculations().size() != 0) {
                content_loading.setVisibility(View.GONE);
                content_empty.setVisibility(View.GONE);
                content_list.setVisibility(View.VISIBLE);

                if (responseSpeculation.getSpeculations() != null && responseSpeculation.getSpeculations().size() > 0) {
                    speculationsAdapter = new SpeculationsAdapter(this, responseSpeculation.getSpeculations());

                    // A new adapter and layout manager are built each time the list is shown,
                    // binding the current cached list.
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(speculationsAdapter);
                }

                // The refresh spinner is stopped on this path as well, since it is also reached
                // through onResume.
                refreshLayout.setRefreshing(false);
            } else {
                if (Utilities.isOnline(MainActivity.this)) {
                    new GetSpeculationsThread().execute();
                } else {
                    content_loading.setVisibility(View.GONE);
                    content_empty.setVisibility(View.VISIBLE);
                    content_list.setVisibility(View.GONE);

                    internetErrorMessage(messageText);

                    refreshLayout.setRefreshing(false);
                }

            }
        }

        // Messages and alerts are fetched whenever the device is online, whether or not the list
        // came from the cache; offline, the counters stay unchanged.
        if (Utilities.isOnline(MainActivity.this)) {
            new GetMessagesThread().execute();
            new GetAlertesThread().execute();
        }
    }

    void initializeComponents() {
        refreshLayout = findViewById(R.id.swipe_refresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }
        });

        userName = findViewById(R.id.name);

        //Vues pour gérer la liste
        content_loading = findViewById(R.id.content_loading);
        content_empty = findViewById(R.id.content_empty);
        content_list = findViewById(R.id.content_list);
        messageText = findViewById(R.id.text_message);

        //Messages & Alertes
        txtMessages = findViewById(R.id.txtMessages);
        txtAlertes = findViewById(R.id.txtAlertes);

        dashMessages = findViewById(R.id.dashMessages);
        dashMessages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same guard as the menu item, but with no dialog: a tap with no messages does
                // nothing.
                if (responseMessageAgro != null && responseMessageAgro.getMessages().size() > 0) {
                    launchMessagesActivity(MainActivity.this);
                }
            }
        });

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, MotionEvent e) {

                // The position indexes the cached list that the adapter was built from; the chosen
                // item is stored in the inherited field before the next screen is launched.
                selectedSpeculation = responseSpeculation.getSpeculations().get(position);
                // The itinerary screen opens only when the speculation has at least one itinerary
                // entry; otherwise an information dialog is shown.
                if (selectedSpeculation.getItineraire().size() > 0) {
                    launchItineraireActivity(MainActivity.this);
                } else {
                    Utilities.Dialog(MainActivity.this, "Information", "Aucun itinéraire défini pour cette spéculation", "Fermer", R.mipmap.ic_launcher, null, R.color.colorPrimary);
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Shows the empty-list message. Its "#retry" link (compared case-insensitively) switches to
     * the loading panel and refetches only the speculations, not the messages or alerts.
     */
    void emptyMessage(CustomTextViewRegular customTextViewRegular) {
        customTextViewRegular.setText(Html.fromHtml(getString(R.string.message_empty_speculation)));
        customTextViewRegular.setMovementMethod(new TextViewClickMovement(new TextViewClickMovement.OnTextViewClickMovementListener() {
            @Override
            public void onLinkClicked(String linkText, TextViewClickMovement.LinkType type, String clickedTextContent) {
                if (clickedTextContent.equalsIgnoreCase("#retry")) {
                    content_loading.setVisibility(View.VISIBLE);
                    content_empty.setVisibility(View.GONE);
                    content_list.setVisibility(View.GONE);

                    if (Utilities.isOnline(MainActivity.this)) {
                        new GetSpeculationsThread().execute();
                    } else {
                        content_loading.setVisibility(View.GONE);
                        content_empty.setVisibility(View.VISIBLE);
                        content_list.setVisibility(View.GONE);

                        // Retrying while offline replaces the text with the connectivity message,
                        // whose own "#retry" link behaves the same way.
                        internetErrorMessage(messageText);
                    }
                }
            }

            @Override
            public void onLongClick(String clickedTextContent) {

            }
        }, this));
    }

    /**
     * Shows the connectivity error. Its "#retry" link first shows the loading panel, then
     * refetches the speculations when online or re-displays this message otherwise.
     */
    void internetErrorMessage(CustomTextViewRegular customTextViewRegular) {
        customTextViewRegular.setText(Html.fromHtml(getString(R.string.message_error_connectivity)));
        customTextViewRegular.setMovementMethod(new TextViewClickMovement(new TextViewClickMovement.OnTextViewClickMovementListener() {
            @Override
            public void onLinkClicked(String linkText, TextViewClickMovement.LinkType type, String clickedTextContent) {
                if (clickedTextContent.equalsIgnoreCase("#retry")) {
                    content_loading.setVisibility(View.VISIBLE);
                    content_empty.setVisibility(View.GONE);
                    content_list.setVisibility(View.GONE);
                    if (Utilities.isOnline(MainActivity.this)) {
                        new GetSpeculationsThread().execute();
                    } else {
                        content_loading.setVisibility(View.GONE);
                        content_empty.setVisibility(View.VISIBLE);
                        content_list.setVisibility(View.GONE);

                        internetErrorMessage(messageText);
                    }
                }
            }

            @Override
            public void onLongClick(String clickedTextContent) {

            }
        }, this));
    }

    /**
     * Fetches the farmer's speculations off the UI thread into the inherited responseSpeculation
     * field, then picks the panel to show.
     */
    class GetSpeculationsThread extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {

                proxy = getProxy();

                // The field is reset to an empty response before the call. If the call throws, the
                // exception is swallowed and the field keeps this empty object rather than the
                // previous list.
                responseSpeculation = new ResponseSpeculation();
                responseSpeculation = proxy.GetSpeculations(String.valueOf(responseUser.getIdfermier()));

            } catch (Exception ex) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(String o) {

            // The inherited DismissDialog is called by all three tasks when they finish.
            DismissDialog();

            // The list is shown only when there is at least one item and no error flag. Zero
            // items, or two items with isError true, both lead to the empty panel with a retry
            // link.
            if (responseSpeculation != null && responseSpeculation.getSpeculations().size() > 0) {
                if (!responseSpeculation.isError()) {
                    content_loading.setVisibility(View.GONE);
                    content_empty.setVisibility(View.GONE);
                    content_list.setVisibility(View.VISIBLE);

                    if (responseSpeculation.getSpeculations() != null && responseSpeculation.getSpeculations().size() > 0) {
                        speculationsAdapter = new SpeculationsAdapter(MainActivity.this, responseSpeculation.getSpeculations());

                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(MainActivity.this);
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(speculationsAdapter);
                    }
                } else {
                    content_loading.setVisibility(View.GONE);
                    content_empty.setVisibility(View.VISIBLE);
                    content_list.setVisibility(View.GONE);
                    emptyMessage(messageText);
                }

            } else {
                content_loading.setVisibility(View.GONE);
                content_empty.setVisibility(View.VISIBLE);
                content_list.setVisibility(View.GONE);
                emptyMessage(messageText);
            }

            // The spinner is stopped for every outcome.
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Fetches the messages into responseMessageAgro, which gates the menu item and the dashboard
     * tap.
     */
    class GetMessagesThread extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {

                proxy = getProxy();

                responseMessageAgro = new ResponseMessageAgro();
                responseMessageAgro = proxy.GetMessages(String.valueOf(responseUser.getIdfermier()));

            } catch (Exception ex) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(String o) {

            DismissDialog();

            // The count is written as plain text; a result with no messages leaves the counter
            // untouched.
            if (responseMessageAgro != null && responseMessageAgro.getMessages().size() > 0) {
                txtMessages.setText(responseMessageAgro.getMessages().size() + "");
            }
        }
    }

    /**
     * Fetches the alerts into responseAlertes, which this class reads only to fill in the alert
     * counter.
     */
    class GetAlertesThread extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {

                proxy = getProxy();

                responseAlertes = new ResponseAlertes();
                responseAlertes = proxy.GetAlertes(String.valueOf(responseUser.getIdfermier()));

            } catch (Exception ex) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(String o) {

            DismissDialog();

            if (responseAlertes != null && responseAlertes.getAlertes().size() > 0) {
                txtAlertes.setText(responseAlertes.getAlertes().size() + "");
            }
        }
    }
}
