/*
 * Stand-in for the toolkit library dev.yvessoro_toolkit (no registry serves it): only the three
 * members that FarmBook calls, written from their callers.
 */
package dev.yvessoro_toolkit.Utility;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import retrofit.client.Response;

public class Utilities {

    /** True when the device has a connected network. */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** The body of a Retrofit 1 response, read as UTF-8 text. */
    public static String getBodyString(Response response) throws IOException {
        try (InputStream in = response.getBody().in()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    /** Shows an alert with a title, a message, an icon and one button in the given colour. */
    public static void Dialog(Context context, String title, String message, String button, int iconRes,
                              DialogInterface.OnClickListener listener, int colorRes) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setIcon(iconRes)
                .setPositiveButton(button, listener)
                .show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(colorRes));
    }
}
