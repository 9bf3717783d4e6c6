/*
 * Callback that shows the mode switcher on an attendee host view, passing along the mode list
 * given at construction without copying it.
 */
package app.mvp.attendees;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.attendees.AttendeeHostPresenter;

import java.util.ArrayList;

public final class ModeSwitcherConsumer implements Consumer {
    public final ArrayList modes;

    public ModeSwitcherConsumer(ArrayList arrayList) {
        this.modes = arrayList;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        ((AttendeeHostPresenter.View) obj).showModeSwitcher(this.modes);
    }
}
