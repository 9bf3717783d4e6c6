/*
 * Dialog click listener that finishes the activity hosting the edit profile fragment.
 */
package app.settings.listeners;

import android.content.DialogInterface;

import com.brivivel.android.app.fragments.settings.EditProfileFragment;

public final class FinishActivityClickListener implements DialogInterface.OnClickListener {

    public final EditProfileFragment fragment;

    public FinishActivityClickListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The whole activity is finished, not just the fragment, and which is ignored, so any
        // button wired to this closes the screen.
        fragment.getBaseActivity().finish();
    }
}
