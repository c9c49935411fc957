/*
 * Base for the app's screens, keeping process-wide state in static fields shared by every
 * subclass: the latest server responses, the current speculation and itinerary selection, one
 * progress dialog and one REST proxy. Subclasses call the helpers to show and dismiss that dialog,
 * get a proxy or preference manager, open the database named in ApplicationDefault, and start
 * other screens. A value one screen stores stays visible to the next screen until it is replaced.
 */
package net.elnelix.farmbook.business.core;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import istat.android.data.access.sqlite.SQLite;

import net.elnelix.farmbook.models.Itineraire;
import net.elnelix.farmbook.models.ResponseAlertes;
import net.elnelix.farmbook.models.ResponseMessage;
import net.elnelix.farmbook.models.ResponseMessageAgro;
import net.elnelix.farmbook.models.ResponseSpeculation;
import net.elnelix.farmbook.models.ResponseUser;
import net.elnelix.farmbook.models.Speculation;
import net.elnelix.farmbook.views.activities.ItineraireActivity;
import net.elnelix.farmbook.views.activities.ItineraireDetailsActivity;
import net.elnelix.farmbook.views.activities.LoginActivity;
import net.elnelix.farmbook.views.activities.MainActivity;
import net.elnelix.farmbook.views.activities.MessagesActivity;

public abstract class ApplicationActivity extends AppCompatActivity {

    /**
     * Shared by all screens and null until ShowDialog first runs; each ShowDialog call replaces
     * it, so DismissDialog only reaches the latest dialog.
     */
    public static ProgressDialog dialog ;

    public static Proxy proxy;

    /**
     * The response and selection fields start as empty objects rather than null, so a screen can
     * read them before any server call has filled them.
     */
    public static ResponseUser responseUser = new ResponseUser() ;

    public static ResponseMessage responseMessage = new ResponseMessage(  );

    public static ResponseAlertes responseAlertes = new ResponseAlertes(  );

    public static ResponseMessageAgro responseMessageAgro = new ResponseMessageAgro(  );

    public static ResponseSpeculation responseSpeculation = new ResponseSpeculation(  );

    public static Speculation selectedSpeculation = new Speculation();

    public static Itineraire selectedItineraire = new Itineraire();

    public static String message;

    protected ApplicationPreferenceManager prefManager;

    public static MediaPlayer mPlayer;

    protected ApplicationPreferenceManager getPreferenceManager(Context context) {
        prefManager = ApplicationPreferenceManager.getInstance(context);
        return prefManager;
    }


    protected  void changeStatusBarColor(int color){
        // Status bar colouring exists from API 21, so on older devices the call does nothing. The
        // flag must be added before the colour is set, or the window does not draw the bar
        // background and the colour is not seen.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    private static final int MY_PERMISSIONS_REQUEST_SEND_SMS = 0;

    protected Proxy getProxy()
    {
        // Each call builds a new Proxy, with its own REST adapter, and overwrites the static one.
        proxy = new Proxy();
        return proxy;
    }

    protected void ShowDialog(Context context, String message)
    {
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.show();
    }

    protected void DismissDialog()
    {
        // Needs ShowDialog to have run first, since dialog starts null; a dialog that is already
        // closed is left as is.
        if(dialog.isShowing())dialog.dismiss();
    }

    protected void hideKeyboard() {
        // Check if no view has focus:
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected SQLite.SQL sql;
    protected void openDBConnection() {
        try {
            // If opening fails, the stack trace is printed and sql keeps its earlier value, which
            // is null on the first call, so callers must check it.
            sql = SQLite.fromConnection(ApplicationDefault.EXTRA_DB_NAME);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void launchMainActivity(Context context) {
        // Each launcher attaches no extras and starts the screen through this activity; the given
        // context only serves to build the intent.
        Intent intent = new Intent( context, MainActivity.class );
        startActivity( intent );
    }

    protected void launchLoginActivity(Context context) {
        Intent intent = new Intent( context , LoginActivity.class);
        startActivity( intent );
    }

    protected void launchItineraireActivity(Context context) {
        Intent intent = new Intent( context , ItineraireActivity.class);
        startActivity( intent );
    }

    protected void launchItineraireDetailsActivity(Context context) {
        Intent intent = new Intent( context , ItineraireDetailsActivity.class);
        startActivity( intent );
    }

    protected void launchMessagesActivity(Context context) {
        Intent intent = new Intent( context , MessagesActivity.class);
        startActivity( intent );
    }

    protected Spannable getColoredString(Context context, CharSequence text, int color) {
        Spannable spannable = new SpannableString(text);
        // The span covers the whole text, from 0 to its length, e.g. 0 to 5 for "Hello"; the
        // exclusive ends mean text inserted later at either edge is not coloured.
        spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

}
