/*
 * Treats an item as visible when its Hidden value is null or reports a false status; only a
 * present true status hides it.
 */
package app.timeline.rx;

import com.brivivel.android.app.model.Hidden;
import com.brivivel.android.app.utils.actions.Function;

public final class NotHiddenPredicate implements Function<Hidden, Boolean> {

    public static final NotHiddenPredicate INSTANCE = new NotHiddenPredicate();

    @Override
    public Boolean apply(Hidden hidden) {
        return hidden == null || !hidden.status();
    }
}
