/*
 * Platform dialog listener that logs the user out through the day fragment's presenter; the which
 * argument is ignored, so any button it is attached to triggers logout.
 */
package app.schedule.actions;

import android.content.DialogInterface;

import com.brivivel.android.app.fragments.schedule.DayFragment;

public final class LogoutDialogClickListener implements DialogInterface.OnClickListener {
    public final DayFragment fragment;

    public LogoutDialogClickListener(DayFragment dayFragment) {
        this.fragment = dayFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.fragment.presenter.logout();
    }
}
