/** Stand-in for the Zoom SDK class app.audio.autoconnect.ContactRequestsFragment (not served by any registry): only the members this app calls. */
package app.audio.autoconnect;

import us.zoom.androidlib.app.ZMDialogFragment;

/** The chat's contact requests screen, opened from the contacts settings. */
public class ContactRequestsFragment extends ZMDialogFragment {
}
