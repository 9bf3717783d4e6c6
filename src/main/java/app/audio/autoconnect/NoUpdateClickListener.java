package app.audio.autoconnect;

import android.content.DialogInterface;

/** Closing the "no new version" alert puts the version check screen back as before the check. */
public class NoUpdateClickListener implements DialogInterface.OnClickListener {
    public final VersionCheckFragment fragment;

    public NoUpdateClickListener(VersionCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.resetState();
    }
}
