/*
 * Removes every dynamic launcher shortcut the app has published and always reports success.
 */
package app.ui.helpers;

import android.content.pm.ShortcutManager;

import com.brivivel.android.app.utils.actions.Function;

public final class RemoveAllShortcutsFunction implements Function<ShortcutManager, Boolean> {

    /**
     * Stateless, so a single shared instance is enough.
     */
    public static final RemoveAllShortcutsFunction INSTANCE = new RemoveAllShortcutsFunction();

    @Override
    public Boolean apply(ShortcutManager shortcutManager) {
        // Only dynamic shortcuts are affected; pinned and manifest shortcuts stay.
        shortcutManager.removeAllDynamicShortcuts();
        return true;
    }
}
