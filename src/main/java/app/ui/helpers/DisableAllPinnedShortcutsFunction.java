/*
 * Disables every pinned launcher shortcut at once, attaching one message to all of them, and
 * always reports success.
 */
package app.ui.helpers;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.brivivel.android.app.utils.actions.Function;

import java.util.ArrayList;
import java.util.List;

public final class DisableAllPinnedShortcutsFunction implements Function<ShortcutManager, Boolean> {

    public final String message;

    public DisableAllPinnedShortcutsFunction(String message) {
        this.message = message;
    }

    @Override
    public Boolean apply(ShortcutManager shortcutManager) {
        // Only the IDs are needed, since the platform disables shortcuts by ID.
        List<String> pinnedShortcutIds = new ArrayList<>(shortcutManager.getPinnedShortcuts().size());
        for (ShortcutInfo shortcutInfo : shortcutManager.getPinnedShortcuts()) {
            pinnedShortcutIds.add(shortcutInfo.getId());
        }
        // The message is what the launcher shows when the user taps a disabled pinned shortcut; an
        // empty pinned list leaves nothing to disable.
        shortcutManager.disableShortcuts(pinnedShortcutIds, message);
        // Always true; failures surface as exceptions from the manager instead.
        return true;
    }
}
