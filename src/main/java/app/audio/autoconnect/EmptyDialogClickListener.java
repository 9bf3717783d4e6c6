/*
 * Dialog click listener that does nothing; the DialogHost passed in is not kept.
 */
package app.audio.autoconnect;

import android.content.DialogInterface;

public class EmptyDialogClickListener implements DialogInterface.OnClickListener {

   public EmptyDialogClickListener(DialogHost owner) {
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
   }
}
