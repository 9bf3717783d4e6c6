/*
 * Handles a click on the floating controls by choosing between two actions based on the manager's
 * current controls state. When the manager is in the meeting password state, the click reports a
 * password update; otherwise it runs the leave-request callback the manager holds.
 */
package app.floatingwindow.controls;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.brivivel.android.app.floatingwindow.players.FloatingControlsManagerImpl;
import com.brivivel.android.app.fragments.schedule.stream.PlayerControlsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FloatingControlsClickListener implements View.OnClickListener {
    public final FloatingControlsManagerImpl manager;

    public FloatingControlsClickListener(FloatingControlsManagerImpl impl) {
        this.manager = impl;
    }

    @Override
    public final void onClick(View view) {
        FloatingControlsManagerImpl impl = this.manager;
        Intrinsics.checkNotNullParameter(impl, "this$0");
        if (Intrinsics.areEqual(impl.getState(), PlayerControlsState.MeetingPassword.INSTANCE)) {
            impl.onPasswordUpdated(true);
            return;
        }
        // The callback may be unset, in which case the click does nothing.
        Function0<Unit> function0 = impl.getOnLeaveRequest();
        if (function0 != null) {
            function0.invoke();
        }
    }
}
