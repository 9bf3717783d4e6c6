/*
 * Shows the inline player controls whenever the watched compound button changes state, by
 * switching the manager's appearance to shown. The new checked value is never read, so checking
 * and unchecking both show the controls.
 */
package app.fragments.schedule.stream.listeners;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import com.brivivel.android.app.fragments.schedule.stream.BaseControlsAppearanceManager;
import com.brivivel.android.app.fragments.schedule.stream.ControlsAppearance;
import com.brivivel.android.app.fragments.schedule.stream.InlineControlsManagerImpl;

public final class InlineAppearanceListener implements CompoundButton.OnCheckedChangeListener {
    public final InlineControlsManagerImpl manager;

    public InlineAppearanceListener(InlineControlsManagerImpl inlineControlsManagerImpl) {
        this.manager = inlineControlsManagerImpl;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The manager is held through its base appearance manager type, which is where
        // switchAppearance is called from.
        BaseControlsAppearanceManager baseControlsAppearanceManager = this.manager;
        // static read that makes sure the manager class is initialized
        int unsetValue = InlineControlsManagerImpl.UNSET_VALUE;
        // A null manager throws NullPointerException here, before the appearance is touched.
        Intrinsics.checkNotNullParameter(baseControlsAppearanceManager, "this$0");
        baseControlsAppearanceManager.switchAppearance(ControlsAppearance.SHOWN);
    }
}
