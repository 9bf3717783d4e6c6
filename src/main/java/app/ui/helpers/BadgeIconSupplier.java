/*
 * Supplies a badge's icon value, untyped, read from its attributes on each call.
 */
package app.ui.helpers;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.profile.Badge;

public final class BadgeIconSupplier implements Supplier<Object> {

    public final Badge badge;

    public BadgeIconSupplier(Badge badge) {
        this.badge = badge;
    }

    @Override
    public Object get() {
        // Returned as Object; callers must know the concrete icon type.
        return badge.attrs().icon();
    }
}
