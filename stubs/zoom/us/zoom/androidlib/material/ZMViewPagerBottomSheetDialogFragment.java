/** Stand-in for the Zoom SDK class us.zoom.androidlib.material.ZMViewPagerBottomSheetDialogFragment (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.material;

import androidx.appcompat.app.AppCompatDialogFragment;

/** A dialog fragment shown as a bottom sheet whose content is a view pager (the subclass creates the dialog). */
public class ZMViewPagerBottomSheetDialogFragment extends AppCompatDialogFragment {
}
