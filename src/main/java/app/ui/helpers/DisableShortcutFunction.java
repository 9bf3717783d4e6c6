/*
 * Disables one launcher shortcut by its ID with a message for the user, always reporting success.
 */
package app.ui.helpers;

import android.content.pm.ShortcutManager;

import com.brivivel.android.app.utils.actions.Function;

import java.util.Collections;

public final class DisableShortcutFunction implements Function<ShortcutManager, Boolean> {

    public final String id;
    public final String message;

    public DisableShortcutFunction(String id, String message) {
        this.id = id;
        this.message = message;
    }

    @Override
    public Boolean apply(ShortcutManager shortcutManager) {
        // Wrapped in a one-element list because the platform takes a list of IDs.
        shortcutManager.disableShortcuts(Collections.singletonList(id), message);
        // True regardless of outcome; the result carries no information about the shortcut's
        // state.
        return true;
    }
}
