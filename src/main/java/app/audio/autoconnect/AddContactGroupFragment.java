/*
 * Dialog screen with a text field and an OK button that creates a contact group with the typed
 * name through the messenger.
 */
package app.audio.autoconnect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brivivel.zoom.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.StringUtil;

/** Creates a contact group with the name the user types. */
public class AddContactGroupFragment extends ZMDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText input = new EditText(inflater.getContext());
        input.setHint(R.string.zm_lbl_add_contact_group_hint);
        Button done = new Button(inflater.getContext());
        done.setText(R.string.zm_btn_ok);
        // The field is read anew on each tap, so a failed attempt can be edited and tried again.
        done.setOnClickListener(v -> {
            // Leading and trailing spaces are dropped, so "  Team " creates a group named "Team".
            String text = input.getText().toString().trim();
            ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
            // The screen closes only when the name passes the check, a messenger exists and
            // addBuddyGroup returns true; on any failure it stays open with the name kept and no
            // error shown.
            if (!StringUtil.m(text) && messenger != null && messenger.addBuddyGroup(text)) {
                finishFragment(true);
            }
        });
        root.addView(input);
        root.addView(done);
        return root;
    }
}
