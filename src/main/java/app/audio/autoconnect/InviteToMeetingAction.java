package app.audio.autoconnect;

import app.action.ActionRunner;

/** Invites the profile's contact into the meeting in progress, as a video call invitation. */
public class InviteToMeetingAction extends ActionRunner.ActionTask {
    public final ContactProfileFragment fragment;

    public InviteToMeetingAction(ContactProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        new InviteContactAction(fragment, 1).execute();
    }
}
