/*
 * Asks at run time for both external storage read and write whenever either one is missing, so a
 * single system dialog covers both.
 */
package net.elnelix.farmbook.business.utilities;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Demande à l'utilisateur les permissions qui ne sont pas encore accordées.
 */
public class PermissionCheck {

    /**
     * Request code passed to requestPermissions; the activity's permission result callback
     * receives it back and uses it to recognise this request.
     */
    public static final int REQUEST_EXTERNAL_STORAGE = 1;

    private PermissionCheck() {
    }

    public static void readAndWriteExternalStorage(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Both permissions are asked again even when only one is missing; the system does not
            // show the dialog again for one that is already granted.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE);
        }
    }
}
