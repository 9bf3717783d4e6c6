package app.sip.pbx;

import android.view.View;

import us.zoom.androidlib.app.ZMDialogFragment;

/** A phone dialog with a view that a posted task clicks for the user. */
public class SipCallDialogFragment extends ZMDialogFragment {
    public View clickView;
    /** The close button that narrows to its collapsed width. */
    public com.zipow.videobox.view.SimpleAnimCloseView closeView;
}
