/*
 * Handles a click on the fullscreen player controls. While the manager is asking for a meeting
 * password, the click reports the password as updated. Otherwise it runs the manager's detach
 * callback, if one is set.
 */
package app.fragments.schedule.stream.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.brivivel.android.app.fragments.schedule.stream.FullscreenControlsManagerImpl;
import com.brivivel.android.app.fragments.schedule.stream.PlayerControlsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FullscreenControlsClickListener implements View.OnClickListener {
    public final FullscreenControlsManagerImpl manager;

    public FullscreenControlsClickListener(FullscreenControlsManagerImpl fullscreenControlsManagerImpl) {
        this.manager = fullscreenControlsManagerImpl;
    }

    @Override
    public final void onClick(View view) {
        FullscreenControlsManagerImpl fullscreenControlsManagerImpl = this.manager;
        // static read that makes sure the manager class is initialized
        int defaultIndex = FullscreenControlsManagerImpl.DEFAULT_INDEX;
        // A null manager throws NullPointerException here, before any state is read.
        Intrinsics.checkNotNullParameter(fullscreenControlsManagerImpl, "this$0");
        if (Intrinsics.areEqual(fullscreenControlsManagerImpl.getState(), PlayerControlsState.MeetingPassword.INSTANCE)) {
            fullscreenControlsManagerImpl.onPasswordUpdated(true);
            // Returning here means the detach callback never runs on the same click as a password
            // update.
            return;
        }
        Function0<Unit> function0 = fullscreenControlsManagerImpl.getOnDetachCallback();
        // If no detach callback is set, the click does nothing.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
