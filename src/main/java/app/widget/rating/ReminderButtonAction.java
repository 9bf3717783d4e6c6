/*
 * Butterknife action applied to each view in a group with its index; it wires that view to a
 * MultiChoiceClickListener that reports choices[position].
 */
package app.widget.rating;

import android.app.Dialog;
import android.view.View;

import androidx.core.util.Consumer;

import butterknife.Action;

public final class ReminderButtonAction implements Action<View> {

    public final int[] choices;
    public final boolean multi;
    public final Consumer<Integer> onChoice;
    public final Dialog dialog;

    @Override
    public final void apply(View view, int position) {
        // The choices array must have an entry for every view position; for example, {7, 14, 30}
        // gives the view at position 1 the value 14.
        final int choice = choices[position];
        view.setOnClickListener(new MultiChoiceClickListener(multi, position, choices, onChoice, choice, dialog));
    }

    public ReminderButtonAction(int[] choices, boolean multi, Consumer<Integer> onChoice, Dialog dialog) {
        this.choices = choices;
        this.multi = multi;
        this.onChoice = onChoice;
        this.dialog = dialog;
    }
}
