/*
 * Dialog click listener whose onClick ignores both the dialog and the button, for places that need
 * a listener but no action.
 */
package app.chat.threads;

import android.content.DialogInterface;

/**
 * 空的回调
 */
public class EmptyDialogClickListener implements DialogInterface.OnClickListener
{
    public EmptyDialogClickListener(ChatDialogHost chatDialogHost) {
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
