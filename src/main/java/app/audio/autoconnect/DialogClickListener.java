/*
 * Dialog button listener that ignores which dialog and button fired and simply calls onConfirm on
 * its ConfirmDialog.
 */
package app.audio.autoconnect;

import android.content.DialogInterface;

public class DialogClickListener implements DialogInterface.OnClickListener {
   public final ConfirmDialog owner;

   public DialogClickListener(ConfirmDialog owner) {
      this.owner = owner;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.owner.onConfirm();
   }
}
