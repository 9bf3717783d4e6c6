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

/**
 * Publishes one dynamic shortcut built from the compat description, but only while the activity's
 * shortcut limit has room.
 */
public final class AddDynamicShortcutFunction implements Function<ShortcutManager, Boolean> {

    public final ShortcutInfoCompat shortcut;

    public AddDynamicShortcutFunction(ShortcutInfoCompat shortcut) {
        this.shortcut = shortcut;
    }

    @Override
    public Boolean apply(ShortcutManager shortcutManager) {
        boolean result;
        // Manifest shortcuts count against the same limit; with a limit of 5 and 4 in use, one
        // more fits.
        int allShortcutsCount = shortcutManager.getDynamicShortcuts().size() + shortcutManager.getManifestShortcuts().size();
        if (allShortcutsCount < shortcutManager.getMaxShortcutCountPerActivity()) {
            ShortcutInfo.Builder shortcutBuilder = new ShortcutInfo.Builder(shortcut.mContext, shortcut.mId)
                    .setShortLabel(shortcut.mLabel)
                    .setIntents(shortcut.mIntents);

            final IconCompat icon = shortcut.mIcon;
            if (icon != null) {
                shortcutBuilder.setIcon(icon.toIcon(shortcut.mContext));
            }

            if (!TextUtils.isEmpty(shortcut.mLongLabel)) {
                shortcutBuilder.setLongLabel(shortcut.mLongLabel);
            }
            // This condition is always false, so the disabled message is never set.
            if (!TextUtils.isEmpty(null)) {
                shortcutBuilder.setDisabledMessage(null);
            }
            shortcutBuilder.setRank(0);
            // Before Q there is no long-lived setter, so the flag is carried in the extras bundle
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                shortcutBuilder.setLongLived(false);
            } else {
                PersistableBundle extras = new PersistableBundle();
                extras.putBoolean("extraLongLived", false);
                shortcutBuilder.setExtras(extras);
            }
            result = shortcutManager
                    .addDynamicShortcuts(Collections.singletonList(shortcutBuilder.build()));
        } else {
            // Returns false without adding when the limit is already reached.
            result = false;
        }
        return result;
    }
}
