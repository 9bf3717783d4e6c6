package app.audio.autoconnect;

import android.content.DialogInterface;

/** The group call was confirmed: the call of the chosen row starts. */
public class GroupCallListener implements DialogInterface.OnClickListener {
    public final MeetingFragment2 fragment;
    public final int position;

    public GroupCallListener(MeetingFragment2 fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.startCall(position);
    }
}
