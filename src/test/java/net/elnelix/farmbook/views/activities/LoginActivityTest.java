/*
 * Drives LoginActivity through each outcome. A known phone reaches MainActivity and is remembered,
 * so a fresh login screen shows it prefilled. A blank phone sets a field error and starts nothing,
 * and an unknown phone shows the server's message in a dialog. A failed call, with api stopped,
 * shows a fixed French connectivity text.
 */
package net.elnelix.farmbook.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import net.elnelix.farmbook.AppTestCase;
import net.elnelix.farmbook.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class LoginActivityTest extends AppTestCase {

    @Test
    public void knownPhoneOpensHomeAndIsOfferedAtTheNextLogin() {
        MainActivity main = home(FARMER);

        assertEquals("Kouassi Yao", ((TextView) main.findViewById(R.id.name)).getText().toString());
        // A brand-new LoginActivity is built after the first login, so a prefilled field shows the
        // phone was kept beyond the first activity.
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(FARMER, ((EditText) next.findViewById(R.id.phone)).getText().toString());
    }

    @Test
    public void emptyPhoneSetsAnErrorAndSendsNothing() {
        // The input is a single space, so blank input must count as empty, not only the empty
        // string.
        LoginActivity login = login(" ");

        assertEquals("Veuillez saisir votre numéro de téléphone", ((EditText) login.findViewById(R.id.phone)).getError().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void unknownPhoneShowsTheServerMessage() {
        LoginActivity login = login("0000000000");

        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("Aucun fermier n'est enregistré avec ce numéro de téléphone",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void failedCallShowsTheFrenchDefault() {
        api.stop();
        LoginActivity login = login(FARMER);

        assertNull(shadowOf(login).getNextStartedActivity());
        // ProxyTest shows a failed Login comes back as a non-error user with id 0, so this text is
        // the app's own and not a server message.
        assertEquals("Connexion impossible. Vérifiez votre connexion internet et réessayez.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
