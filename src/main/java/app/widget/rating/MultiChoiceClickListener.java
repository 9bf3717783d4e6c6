/*
 * Click listener for one choice button in a dialog: it may report its choice, then always
 * dismisses the dialog, so even in multi mode a single click ends it.
 */
package app.widget.rating;

import android.app.Dialog;
import android.view.View;

import androidx.core.util.Consumer;

public final class MultiChoiceClickListener implements View.OnClickListener {

    public final boolean multi;
    public final int position;
    public final int[] choices;
    public final Consumer<Integer> onChoice;
    public final int choiceIndex;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        // Outside multi mode the last choice only closes the dialog
        if (multi || position < choices.length - 1)
            onChoice.accept(choiceIndex);
        dialog.dismiss();
    }

    public MultiChoiceClickListener(boolean multi, int position, int[] choices, Consumer<Integer> onChoice, int choiceIndex, Dialog dialog) {
        this.multi = multi;
        this.position = position;
        this.choices = choices;
        this.onChoice = onChoice;
        this.choiceIndex = choiceIndex;
        this.dialog = dialog;
    }
}
