/*
 * Handles a click on the email-invite entry. When the adapter has a listener and both the
 * messenger and the hosting activity exist, it passes the adapter's session id, wrapped in a
 * one-element array, to AndroidAppUtil.G. It also passes the messenger's add-buddy subject and
 * email text. If any of these is missing, the click ends without doing anything.
 */
package app.chat.threads;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;

import java.util.Objects;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.AndroidAppUtil;

import app.audio.autoconnect.AddrBookFragment;

public class EmailInviteClickListener implements View.OnClickListener {
    public final AddrBookAdapter owner;

    public EmailInviteClickListener(AddrBookAdapter adapter)
    {
        owner = adapter;
    }

    @Override
    public void onClick(View view)
    {
        AddrBookAdapter.ContactSelectListener listener = owner.listener;

        if (listener != null) {
            String sessionId = owner.sessionId;
            // Assumes the listener is an AddrBookFragment; any other implementation makes this
            // cast throw.
            Fragment fragment = (AddrBookFragment) listener;
            Objects.requireNonNull(fragment);
            ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
            if (zoomMessenger != null) {
                // Null when the fragment is detached; the cast assumes the host is a ZMActivity.
                ZMActivity activity = (ZMActivity) fragment.getActivity();
                if (activity != null) {
                    String addBuddySubject = zoomMessenger.getAddBuddySubject();
                    String addBuddyEmail = zoomMessenger.getAddBuddyEmail();
                    AndroidAppUtil.G(null, activity, new String[]{sessionId}, addBuddySubject, addBuddyEmail, null);
                }
            }
        }
    }
}
