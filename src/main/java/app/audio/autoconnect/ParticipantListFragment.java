package app.audio.autoconnect;

import app.meeting.client.fragment.promote.PromoteOrDowngradeHandler;
import us.zoom.androidlib.app.ZMDialogFragment;

/** The list of the participants of a webinar; promotions asked for from a row's menu go to its handler. */
public class ParticipantListFragment extends ZMDialogFragment {
    public PromoteOrDowngradeHandler promoteHandler;
}
