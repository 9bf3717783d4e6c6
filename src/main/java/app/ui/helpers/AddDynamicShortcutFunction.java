/*
 * Adds one prepared dynamic launcher shortcut through a ShortcutManager, but only while the
 * activity still has room under the platform's shortcut cap. It reports whether the shortcut was
 * actually added.
 */
package app.ui.helpers;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.os.PersistableBundle;
import android.text.TextUtils;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.brivivel.android.app.utils.actions.Function;

import java.util.Collections;

public final class AddDynamicShortcutFunction implements Function<ShortcutManager, Boolean> {

    public final ShortcutInfoCompat shortcut;

    public AddDynamicShortcutFunction(ShortcutInfoCompat shortcut) {
        this.shortcut = shortcut;
    }

    @Override
    public Boolean apply(ShortcutManager shortcutManager) {
        boolean result;
        // Manifest shortcuts count against the same cap as dynamic ones, so both lists are summed.
        int allShortcutsCount = shortcutManager.getDynamicShortcuts().size() + shortcutManager.getManifestShortcuts().size();
        // Strictly below the cap: with a cap of 5, three dynamic plus two manifest shortcuts give
        // 5, so nothing is added and false is returned.
        if (allShortcutsCount < shortcutManager.getMaxShortcutCountPerActivity()) {
            // The compat description builds the platform shortcut with its own context, labels,
            // intents, icon, rank 0 and no long-lived flag.
            ShortcutInfo shortcutInfo = shortcut.toShortcutInfo();
            // The platform call returns false when it refuses the update, for example when
            // rate-limited, and that value is passed straight through.
            result = shortcutManager
                    .addDynamicShortcuts(Collections.singletonList(shortcutInfo));
        } else {
            result = false;
        }
        return result;
    }
}
