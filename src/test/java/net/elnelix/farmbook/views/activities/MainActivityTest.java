/*
 * Checks the home screen after login: the two-coloured title, the farmer's name, the crop list,
 * the message and alert counts, and the storage permissions it requests. Two tests cover the empty
 * state, whose text carries a #retry link. Offline, it shows the connectivity text,
 * pull-to-refresh stops without loading, and retry after reconnecting loads the list. For a farmer
 * without crops, it shows the empty text, and retry rechecks the connection. Helpers fake the
 * network through Robolectric's ConnectivityManager shadow and touch views by coordinates. Native
 * graphics mode gives those views real sizes and text layout.
 */
package net.elnelix.farmbook.views.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.elnelix.farmbook.AppTestCase;
import net.elnelix.farmbook.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest extends AppTestCase {

    @Test
    public void homeShowsTheFarmerCropsAndCounts() {
        MainActivity main = home(FARMER);

        Spanned title = (Spanned) ((TextView) main.findViewById(R.id.toolbar_title)).getText();
        assertEquals("FarmBook", title.toString());
        ForegroundColorSpan[] colours = title.getSpans(0, title.length(), ForegroundColorSpan.class);
        // The title carries two foreground spans, and their order as returned by getSpans is
        // checked: colorPrimary first, colorPrimaryDark second.
        assertEquals(main.getResources().getColor(R.color.colorPrimary), colours[0].getForegroundColor());
        assertEquals(main.getResources().getColor(R.color.colorPrimaryDark), colours[1].getForegroundColor());
        assertEquals("Kouassi Yao", text(main, R.id.name));
        assertEquals(View.VISIBLE, main.findViewById(R.id.content_list).getVisibility());
        assertEquals("Maïs", rowTitle(main, 0));
        assertEquals("Manioc", rowTitle(main, 1));
        assertEquals("2", text(main, R.id.txtMessages));
        assertEquals("1", text(main, R.id.txtAlertes));
        // Only the last permission request is inspected, and it must ask for both storage
        // permissions in this order.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void offlineShowsTheConnectivityTextAndRetryLoadsTheList() throws ReflectiveOperationException {
        LoginActivity login = login(FARMER);
        // The network is cut after login but before MainActivity is opened, so the home screen
        // starts offline.
        setOnline(false);
        MainActivity main = open(login, MainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.content_empty).getVisibility());
        // The string resource holds HTML tags while the view shows plain text, so tags are
        // stripped before comparing: "<b>Hors ligne</b>" becomes "Hors ligne".
        assertEquals(main.getString(R.string.message_error_connectivity).replaceAll("<[^>]*>", ""), text(main, R.id.text_message));

        SwipeRefreshLayout refresh = main.findViewById(R.id.swipe_refresh);
        pull(refresh);
        // Even offline, the spinner must be cleared once the pull ends, so no refresh is left
        // hanging.
        assertFalse(refresh.isRefreshing());

        setOnline(true);
        tapRetry(main);

        assertEquals(View.VISIBLE, main.findViewById(R.id.content_list).getVisibility());
        assertEquals("Maïs", rowTitle(main, 0));
    }

    @Test
    public void farmerWithoutCropsGetsTheEmptyTextWhoseRetryChecksTheConnection() {
        // FARMER's data is loaded first, so the empty state below must appear even after another
        // farmer's crops were shown in this process.
        home(FARMER);
        MainActivity main = home(FARMER_WITHOUT_DATA);

        assertEquals(View.VISIBLE, main.findViewById(R.id.content_empty).getVisibility());
        assertEquals(main.getString(R.string.message_empty_speculation).replaceAll("<[^>]*>", ""), text(main, R.id.text_message));
        setOnline(false);
        tapRetry(main);
        // With the network cut, retry on the empty text swaps it for the connectivity text, so
        // retry checks the connection before anything else.
        assertEquals(main.getString(R.string.message_error_connectivity).replaceAll("<[^>]*>", ""), text(main, R.id.text_message));
    }

    /**
     * Online installs a connected Wi-Fi NetworkInfo; offline sets it to null, which
     * Utilities.isOnline reads as not connected.
     */
    private static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * A finger drawn down the whole pull-to-refresh area. The spinner's animation, which needs drawn
     * frames, is then ended as a frame would end it.
     */
    private static void pull(SwipeRefreshLayout refresh) throws ReflectiveOperationException {
        // The drag runs down the horizontal middle: for a view 400 px tall, it goes down at 0,
        // moves to 100, 200, 300 and 400, then lifts at 400.
        float x = refresh.getWidth() / 2f;
        touch(refresh, MotionEvent.ACTION_DOWN, x, 0);
        for (int quarter = 1; quarter <= 4; quarter++) {
            touch(refresh, MotionEvent.ACTION_MOVE, x, refresh.getHeight() * quarter / 4f);
        }
        touch(refresh, MotionEvent.ACTION_UP, x, refresh.getHeight());
        // mRefreshListener is a private field of SwipeRefreshLayout, reached by reflection. If it
        // is renamed, getDeclaredField throws NoSuchFieldException, which this method declares.
        Field animationEnd = SwipeRefreshLayout.class.getDeclaredField("mRefreshListener");
        animationEnd.setAccessible(true);
        ((Animation.AnimationListener) animationEnd.get(refresh)).onAnimationEnd(null);
        idle();
    }

    /** Taps the first point of the message text that falls on its retry link. */
    private static void tapRetry(MainActivity main) {
        TextView message = main.findViewById(R.id.text_message);
        Spanned text = (Spanned) message.getText();
        // Only the first URLSpan is used, and it must point to #retry.
        URLSpan retry = text.getSpans(0, text.length(), URLSpan.class)[0];
        assertEquals("#retry", retry.getURL());
        // Scans the text view pixel by pixel, row by row and left to right, and taps the first
        // point whose character offset falls strictly inside the link. Offsets equal to the span's
        // start or end are skipped, because getOffsetForPosition returns the nearest character
        // boundary, and that boundary can lie just outside the link. For a span from 10 to 15,
        // only offsets 11 to 14 are accepted.
        for (int y = 0; y < message.getHeight(); y++) {
            for (int x = 0; x < message.getWidth(); x++) {
                int offset = message.getOffsetForPosition(x, y);
                if (offset > text.getSpanStart(retry) && offset < text.getSpanEnd(retry)) {
                    tap(message, x, y);
                    return;
                }
            }
        }
        fail("Pas de lien de nouvel essai");
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * The lookup uses getChildAt, so the position counts laid-out children, not adapter items. A
     * position past the attached rows gives a null child and a NullPointerException.
     */
    static String rowTitle(android.app.Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        return ((TextView) list.getChildAt(position).findViewById(R.id.title)).getText().toString();
    }
}
