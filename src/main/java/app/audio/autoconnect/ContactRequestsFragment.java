package app.audio.autoconnect;

import us.zoom.androidlib.app.ZMDialogFragment;

/** The chat's contact requests screen, opened from the contacts settings. */
public class ContactRequestsFragment extends ZMDialogFragment {
}
