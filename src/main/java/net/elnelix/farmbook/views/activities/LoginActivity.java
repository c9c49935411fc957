/*
 * Takes the farmer's phone number, prefilled from preferences, and logs in on a background task
 * that stores the result in the shared responseUser field. On success it saves the number, drops
 * the crop list held from a previous login, and replaces this screen with the main one. On failure
 * it closes the progress dialog and shows the server's message, or a generic one when the server
 * sent none.
 */
package net.elnelix.farmbook.views.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import dev.yvessoro_toolkit.Utility.Utilities;

import net.elnelix.farmbook.R;
import net.elnelix.farmbook.business.core.ApplicationActivity;
import net.elnelix.farmbook.models.ResponseSpeculation;

/**
 * Connexion du fermier par son numéro de téléphone
 *
 */
public class LoginActivity extends ApplicationActivity {

    EditText phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // prefManager must be assigned here, before the phone field is prefilled from it and
        // before a successful login saves the number through it.
        prefManager = getPreferenceManager(this);

        phone = findViewById(R.id.phone);
        phone.setText(prefManager.getPhone());

        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                String number = phone.getText().toString().trim();
                // The number is trimmed first, so a field holding only spaces counts as empty and
                // no request is sent.
                if (number.isEmpty()) {
                    phone.setError("Veuillez saisir votre numéro de téléphone");
                } else {
                    ShowDialog(LoginActivity.this, "Connexion en cours...");
                    // The trimmed number is passed to the task. The dialog shown just above is
                    // closed in this class only on failure.
                    new LoginThread().execute(number);
                }
            }
        });
    }

    /**
     * Loads the farmer into the shared responseUser field. On success the progress dialog stays up
     * until the main screen's tasks dismiss it.
     */
    class LoginThread extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            proxy = getProxy();
            responseUser = proxy.Login(strings[0]);
            // Returned so that onPostExecute saves exactly the number that was sent, not whatever
            // the field holds by then.
            return strings[0];
        }

        @Override
        protected void onPostExecute(String number) {
            // A default ResponseUser (failed call) has no error flag but no farmer id either.
            if (!responseUser.isError() && responseUser.getIdfermier() > 0) {
                prefManager.savePhone(number);
                // The main screen shows a list already held again: drop the one of an earlier login.
                responseSpeculation = new ResponseSpeculation();
                launchMainActivity(LoginActivity.this);
                // finish removes the login screen from the back stack, so Back from the main
                // screen does not return here.
                finish();
            } else {
                DismissDialog();
                String message = responseUser.getMessage() != null ? responseUser.getMessage()
                        : "Connexion impossible. Vérifiez votre connexion internet et réessayez.";
                Utilities.Dialog(LoginActivity.this, "Information", message, "Fermer", R.mipmap.ic_launcher, null, R.color.colorPrimary);
            }
        }
    }
}
