/*
 * Opens a dialog, when clicked, from the activity that hosts the given interpretation-language
 * view.
 */
package app.chat.ui;

import android.view.View;

import com.zipow.videobox.view.ConfInterpretationLanguage;

import us.zoom.androidlib.app.ZMActivity;

public class InterpretationClickListener implements View.OnClickListener {

    public final ConfInterpretationLanguage interpretation;

    public InterpretationClickListener(ConfInterpretationLanguage interpretation) {
        this.interpretation = interpretation;
    }

    @Override
    public void onClick(View v) {
        // The view's context must be a ZMActivity, or this cast throws ClassCastException.
        ZoomDialogUtil.show((ZMActivity) interpretation.getContext());
    }
}
