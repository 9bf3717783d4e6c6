/*
 * Starts a meeting using the options fragment's two checkboxes. It saves both choices to the
 * meeting helper, then launches the conference. On a nonzero result it shows a dialog carrying the
 * returned code; on success it reports the chosen flags.
 */
package app.audio.autoconnect;

import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.ptapp.MeetingHelper;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.view.IMView;

import b.h.a.d.u.ArrayUtils;
import app.account.ui.event.task.ActionTask;
import us.zoom.androidlib.app.ZMActivity;

public class StartMeetingAction extends ActionTask {
    public final MeetingOptionsFragment optionsFragment;

    public StartMeetingAction(final MeetingOptionsFragment optionsFragment) {
        this.optionsFragment = optionsFragment;
    }

    @Override
    public void execute() {
        final ZMActivity startMeeting = (ZMActivity)this.optionsFragment.getActivity();
        // With no activity nothing happens, so no options are saved either.
        if (startMeeting == null) {
            return;
        }
        boolean alwaysMobileVideoOn = optionsFragment.alwaysVideoOnCheck.isChecked();
        boolean alwaysPMI = optionsFragment.usePmiCheck.isChecked();

        // options must be stored before the meeting starts
        MeetingHelper meetinghelper = PTApp.getInstance().getMeetingHelper();
        if (meetinghelper != null) {
            meetinghelper.setAlwaysMobileVideoOn(alwaysMobileVideoOn);
            meetinghelper.setAlwaysUsePMI(alwaysPMI);
        }

        // The video checkbox picks the start argument: checked passes 3 and unchecked passes 4.
        int startCode = ConfActivity.startConference(startMeeting, alwaysMobileVideoOn ? 3 : 4);
        if (startCode!= 0) {
            IMView.f_2.s0(startMeeting.getSupportFragmentManager(), IMView.f_2.class.getName(),
                    startCode);
        } else {
            // The flags are reported only when the start returned 0.
            ArrayUtils.reportMeetingFlags(alwaysMobileVideoOn, alwaysPMI);
        }
    }
}
