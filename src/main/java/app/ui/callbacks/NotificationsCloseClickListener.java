/*
 * Click listener for the notifications screen's close control: any click, whichever view it came
 * from, closes the fragment through closeFragment.
 */
package app.ui.callbacks;

import android.view.View;

import com.brivivel.android.app.fragments.NotificationsFragment;

public final class NotificationsCloseClickListener implements View.OnClickListener {
    public final NotificationsFragment fragment;

    public NotificationsCloseClickListener(NotificationsFragment notificationsFragment) {
        this.fragment = notificationsFragment;
    }

    public void onClick(View view) {
        this.fragment.closeFragment();
    }
}
