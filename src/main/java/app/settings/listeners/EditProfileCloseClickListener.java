/*
 * Finishes the whole hosting activity, not just the edit-profile fragment, when the dialog button
 * it is attached to is clicked; the button index is ignored.
 */
package app.settings.listeners;

import android.content.DialogInterface;

import com.brivivel.android.app.fragments.settings.EditProfileFragment;

public final class EditProfileCloseClickListener implements DialogInterface.OnClickListener {
    public final EditProfileFragment fragment;

    public EditProfileCloseClickListener(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        this.fragment.getBaseActivity().finish();
    }
}
