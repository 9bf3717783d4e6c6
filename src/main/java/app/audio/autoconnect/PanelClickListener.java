/*
 * Handles taps on the rows of an action dialog over a contacts screen: the tapped view's id picks
 * one action on the parent ContactsFragment, and the dialog is dismissed after every tap, whatever
 * id it carries.
 */
package app.audio.autoconnect;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brivivel.zoom.R;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.ptapp.PTApp;

import app.widget.ActionDialog;
import us.zoom.androidlib.util.UIUtil;

public class PanelClickListener implements View.OnClickListener {
	public final ContactsFragment parent;
	public final ActionDialog dialog;

	public PanelClickListener(ContactsFragment parent, ActionDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.panelAddContact) {
            // Focus moves to the parent's focusView before the add-contact screen is opened.
            parent.focusView.requestFocus();
			Bundle args = new Bundle();
			SimpleActivity.x(this.parent, AddContactFragment.class.getName(), args, 0, true, 1);
        } else if (id == R.id.panelNewGroup) {
			parent.createNewGroup();
        } else if (id == R.id.panelJoinPublicGroup) {
            parent.joinPublicGroup();
        } else if (id == R.id.panelAddApp) {
			// The marketplace address opens only when non-empty and while the parent has a
			// context; otherwise the tap only dismisses the dialog.
			String marketplaceURL = PTApp.getInstance().getMarketplaceURL();
			if (!TextUtils.isEmpty(marketplaceURL) && !TextUtils.isEmpty(marketplaceURL) && parent.getContext() != null) {
				UIUtil.openURL(parent.getContext(), marketplaceURL);
			}
        } else if (id == R.id.panelAddContactGroup) {
			Bundle args = new Bundle();
			SimpleActivity.x(this.parent, AddContactGroupFragment.class.getName(), args, 105, true, 1);
        }
		dialog.dismiss();
	}
}
