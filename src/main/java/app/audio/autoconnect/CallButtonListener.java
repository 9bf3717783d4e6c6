/*
 * Handles a click on a contact profile action button by switching on the ordinal of the state's
 * button type: 0 takes a video path, 1 an audio path and 2 opens a chat. The state's callback must
 * be an ActionHandler, and its fragment supplies the contact and the call and chat operations.
 * Each branch ends by logging its own tracking event.
 */
package app.audio.autoconnect;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.RoomDevice;
import com.zipow.videobox.ptapp.ZoomLogEventTracking;
import com.zipow.videobox.view.IMAddrBookItem;

import java.util.Objects;

import app.action.ActionRunner;
import app.sip.ui.SipCallManager;
import app.util.EnumUtil;
import app.view.sip.SipNumberListFragment;
import us.zoom.androidlib.util.CollectionsUtil;
import us.zoom.androidlib.util.StringUtil;

public class CallButtonListener implements View.OnClickListener {
    /**
     * Holds the button type and the callback, and both are read again on every click.
     */
    public final ContactProfileFragment.ContactProfileState target;

    /**
     * Only the state is kept; the owner argument is not stored.
     */
    public CallButtonListener(ContactProfileFragment.Owner owner, ContactProfileFragment.ContactProfileState contactProfileState) {
        target = contactProfileState;
    }

    @Override
    public void onClick(View v) {
        // The cast throws if the callback is another type, and requireNonNull throws if no
        // callback has been set, so a click made too early fails right away.
        ContactProfileFragment.ActionHandler action = (ContactProfileFragment.ActionHandler) target.callback;
        Objects.requireNonNull(action);

        // Ordinals other than 0, 1 and 2 match no case, so the click does nothing.
        switch (EnumUtil.ordinal(target.buttonType)) {
            case 0: {
                // video call
                ContactProfileFragment fragment = action.fragment;
                IMAddrBookItem imAddrBookItem = fragment.contact;
                if (imAddrBookItem != null) {
                    // When X() is true, the video button opens the chat instead of placing a call.
                    if (imAddrBookItem.X()) {
                        fragment.openChat();
                    } else if (fragment.contact.x()) {
                        // Copies each field of N() into a new RoomDevice before starting a
                        // room-system video call with it.
                        RoomDevice device = new RoomDevice();
                        device.setName(fragment.contact.N().getName());
                        device.setIp(fragment.contact.N().getIp());
                        device.setE164num(fragment.contact.N().getE164num());
                        device.setDeviceType(fragment.contact.N().getDeviceType());
                        device.setEncrypt(fragment.contact.N().getEncrypt());
                        PTApp.getInstance().startVideoCallWithRoomSystem(device, 3, 0L);
                    } else {
                        // Status 0 starts a call with 1. Status 2 with an active meeting runs an
                        // invite, but only when the arguments hold a "contact" item for which
                        // StringUtil.m returns false on its z(). Any other status does nothing.
                        int callStatus = PTApp.getInstance().getCallStatus();
                        if (callStatus == 0) {
                            fragment.startCall(1);
                        } else if (callStatus == 2 && PTApp.getInstance().getActiveMeetingItem() != null) {
                            Bundle arguments = fragment.getArguments();
                            if (arguments != null) {
                                IMAddrBookItem contactItem = (IMAddrBookItem) arguments.getSerializable("contact");
                                if (contactItem != null && !StringUtil.m(contactItem.z())) {
                                    FragmentActivity activity = fragment.getActivity();
                                    if (activity != null) {
                                        ActionRunner.execute(activity, new InviteToMeetingAction(fragment));
                                    }
                                }
                            }
                        }
                    }
                    // Fires for every non-null contact, even when no branch started anything.
                    ZoomLogEventTracking.eventTrackContactProfileVideoCall();
                }
                break;
            }
            case 1: {
                // audio call
                ContactProfileFragment fragment = action.fragment;
                // Runs before the contact check, so every audio click prepares registration.
                SipCallManager.getInstance().prepareRegister();
                IMAddrBookItem imAddrBookItem = fragment.contact;
                if (imAddrBookItem != null && imAddrBookItem.X()) {
                    // For an X() contact, the number list is shown only when CollectionsUtil.b
                    // returns false for F().
                    if (!CollectionsUtil.b(fragment.contact.F())) {
                        SipNumberListFragment.show(fragment.getFragmentManager(), fragment.contact, 0);
                    }
                } else if (PTApp.getInstance().getCallStatus() == 0) {
                    fragment.startCall(0);
                }
                ZoomLogEventTracking.eventTrackContactProfileAudioCall();
                break;
            }
            case 2: {
                // chat
                IMAddrBookItem imAddrBookItem = action.fragment.contact;
                // A null contact goes to openChatAndSync(true).
                if (imAddrBookItem != null && imAddrBookItem.X()) {
                    action.fragment.openChat();
                } else {
                    action.fragment.openChatAndSync(true);
                }
                ZoomLogEventTracking.eventTrackMMChat();
                break;
            }
        }
    }
}
