/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.SnackbarUtils (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.WeakReference;

/** Holds a snackbar weakly while the caller styles it. */
public class SnackbarUtils {
    private final WeakReference<Snackbar> snackbar;

    public SnackbarUtils(WeakReference<Snackbar> snackbar) {
        this.snackbar = snackbar;
    }

    /** The snackbar, or null once it is gone. */
    public Snackbar a() {
        return snackbar.get();
    }
}
