/*
 * Reacts to each Boolean from an RxJava stream by setting the activity's drawer lock mode.
 */
package app.ui.navigation;

import androidx.drawerlayout.widget.DrawerLayout;

import com.brivivel.android.app.activities.base.BaseNavigationDrawerActivity;

import io.reactivex.rxjava3.functions.Consumer;

public final class DrawerLockConsumer implements Consumer<Boolean> {

    public final BaseNavigationDrawerActivity activity;

    public DrawerLockConsumer(BaseNavigationDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Boolean hidden) {
        // True keeps the drawer locked closed so it cannot be opened, false unlocks it; a null
        // value throws on unboxing.
        if (hidden) {
            activity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            activity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }
}
