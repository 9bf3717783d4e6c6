package app.audio.autoconnect;

import app.meeting.client.fragment.promote.PromoteOrDowngradeHandler;
import us.zoom.androidlib.app.ZMDialogFragment;

/** The list of the panelists of a webinar; promotions asked for from a row's menu go to its handler. */
public class PanelistListFragment extends ZMDialogFragment {
    public PromoteOrDowngradeHandler promoteHandler;
}
