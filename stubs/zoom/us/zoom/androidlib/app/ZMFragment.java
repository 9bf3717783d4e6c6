/** Stand-in for the Zoom SDK class us.zoom.androidlib.app.ZMFragment (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.app;

import androidx.fragment.app.Fragment;

/** Base fragment of the SDK's screens that are not dialogs. */
public class ZMFragment extends Fragment {
}
