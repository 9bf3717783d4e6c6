/*
 * Dialog click handler that passes every button press to its ConfirmFragment's confirm, whichever
 * button fired.
 */
package app.audio.autoconnect;

import android.content.DialogInterface;

public class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final ConfirmFragment owner;

    public ConfirmClickListener(ConfirmFragment f) {
        this.owner = f;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.confirm();
    }
}
