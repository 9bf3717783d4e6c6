/*
 * Reacts to a compound button being toggled by asking the floating controls manager to switch its
 * controls appearance to shown. The listener keeps only the manager passed in at construction and
 * forwards each change to it.
 */
package app.floatingwindow.controls;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import com.brivivel.android.app.floatingwindow.players.FloatingControlsManagerImpl;
import com.brivivel.android.app.fragments.schedule.stream.BaseControlsAppearanceManager;
import com.brivivel.android.app.fragments.schedule.stream.ControlsAppearance;

public final class FloatingControlsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final FloatingControlsManagerImpl manager;

    public FloatingControlsCheckedListener(FloatingControlsManagerImpl impl) {
        this.manager = impl;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        BaseControlsAppearanceManager impl = this.manager;
        // Fails fast if the manager field is null, before any appearance change is requested.
        Intrinsics.checkNotNullParameter(impl, "this$0");
        impl.switchAppearance(ControlsAppearance.SHOWN);
    }
}
