/*
 * Reports whether the held display group has any entries; a null entry list makes get throw a
 * NullPointerException.
 */
package app.timeline.rx;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.timeline.TimeLineDisplayGroup;

public final class GroupNotEmptySupplier implements Supplier<Boolean> {

    public final TimeLineDisplayGroup group;

    public GroupNotEmptySupplier(TimeLineDisplayGroup group) {
        this.group = group;
    }

    @Override
    public Boolean get() {
        return !group.entry.isEmpty();
    }
}
