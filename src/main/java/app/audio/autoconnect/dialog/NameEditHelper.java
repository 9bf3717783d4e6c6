/*
 * Fills the RenameDialog arguments for renaming a meeting user: type 1, the numeric user id, and
 * the current name as the field's starting text. It then shows the dialog under its class-name
 * tag.
 */
package app.audio.autoconnect.dialog;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.audio.autoconnect.RenameDialog;

/** Opens the rename dialog for a meeting user, filled with the given name. */
public class NameEditHelper {
    public static void show(FragmentManager fragmentManager, long userId, String currentName) {
        // Without a fragment manager, no dialog is created.
        if (fragmentManager == null) {
            return;
        }
        RenameDialog dialog = new RenameDialog();
        Bundle args = new Bundle();
        args.putLong("userId", userId);
        args.putInt("type", 1);
        args.putString("name", currentName);
        dialog.setArguments(args);
        dialog.show(fragmentManager, RenameDialog.class.getName());
    }
}
