/*
 * Supplies a badge's first name, read from its attributes on each call.
 */
package app.ui.helpers;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.profile.Badge;

public final class BadgeFirstNameSupplier implements Supplier<String> {

    public final Badge badge;

    public BadgeFirstNameSupplier(Badge badge) {
        this.badge = badge;
    }

    @Override
    public String get() {
        // Nothing is cached; a changed badge gives a changed result on the next call.
        return badge.attrs().firstName();
    }
}
