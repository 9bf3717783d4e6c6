/*
 * Handles a click on the inline player controls. In the meeting password state, it reports the
 * password as updated. In any other state, it runs the manager's leave-request callback if one is
 * set. It mirrors the fullscreen click listener, which runs a detach callback instead.
 */
package app.fragments.schedule.stream.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.brivivel.android.app.fragments.schedule.stream.InlineControlsManagerImpl;
import com.brivivel.android.app.fragments.schedule.stream.PlayerControlsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InlineControlsClickListener implements View.OnClickListener {
    public final InlineControlsManagerImpl manager;

    public InlineControlsClickListener(InlineControlsManagerImpl inlineControlsManagerImpl) {
        this.manager = inlineControlsManagerImpl;
    }

    @Override
    public final void onClick(View view) {
        InlineControlsManagerImpl inlineControlsManagerImpl = this.manager;
        // static read that makes sure the manager class is initialized
        int unsetValue = InlineControlsManagerImpl.UNSET_VALUE;
        // A null manager fails here with NullPointerException, before its state is read.
        Intrinsics.checkNotNullParameter(inlineControlsManagerImpl, "this$0");
        if (Intrinsics.areEqual(inlineControlsManagerImpl.getState(), PlayerControlsState.MeetingPassword.INSTANCE)) {
            inlineControlsManagerImpl.onPasswordUpdated(true);
            // Stopping here means the leave request never runs on a password click.
            return;
        }
        Function0<Unit> function0 = inlineControlsManagerImpl.getOnLeaveRequested();
        // If no leave callback is set, the click is ignored.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
