/** Stand-in for the Zoom SDK class app.audio.autoconnect.ParticipantListFragment (not served by any registry): only the members this app calls. */
package app.audio.autoconnect;

import app.meeting.client.fragment.promote.PromoteOrDowngradeHandler;
import us.zoom.androidlib.app.ZMDialogFragment;

/** The list of the participants of a webinar; promotions asked for from a row's menu go to its handler. */
public class ParticipantListFragment extends ZMDialogFragment {
    public PromoteOrDowngradeHandler promoteHandler;
}
