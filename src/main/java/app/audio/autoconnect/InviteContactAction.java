/*
 * Runs as an ActionTask. execute takes the serialized contact from the profile fragment's
 * arguments and starts a video-call invite from the fragment's current activity.
 */
package app.audio.autoconnect;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.view.IMAddrBookItem;
import com.zipow.videobox.view.IMView;

import app.account.ui.event.task.ActionTask;
import us.zoom.androidlib.app.ZMActivity;

//* приглашает контакт из аргументов фрагмента в видеозвонок, при ошибке показывает диалог
public class InviteContactAction extends ActionTask {

    public final ContactProfileFragment fragment;
    public final int callType;

    public InviteContactAction(ContactProfileFragment fragment, int callType) {
        this.fragment = fragment;
        this.callType = callType;
    }

    @Override
    public void execute() {
        Fragment fragment = this.fragment;
        int callType = this.callType;
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            IMAddrBookItem contact = (IMAddrBookItem) arguments.getSerializable("contact");
            if (contact != null) {
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // A result of 0 means success and shows nothing. Any other value is passed on
                    // together with the activity's support fragment manager.
                    int inviteToVideoCall = ConfActivity.inviteToVideoCall(activity, contact.z(), callType);
                    if (inviteToVideoCall != 0) {
                        // The cast assumes the host activity is a ZMActivity. Any other activity
                        // type throws ClassCastException here.
                        IMView.f_2.s0(((ZMActivity) activity).getSupportFragmentManager(), IMView.f_2.class.getName(),
                                inviteToVideoCall);
                    }
                }
            }
        }
    }

}
