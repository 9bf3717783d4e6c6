/*
 * Passes a Triple only when its second element, read as an AppSettings.State, carries non-null
 * settings; a second element of another type throws ClassCastException.
 */
package app.activities.callbacks;

import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.utils.Triple;

import io.reactivex.rxjava3.functions.Predicate;

public final class HasSettingsPredicate implements Predicate {

    public static final HasSettingsPredicate INSTANCE = new HasSettingsPredicate();

    @Override
    public boolean test(Object t) {
        final Triple triple = (Triple) t;

        return ((AppSettings.State) triple.second).settings() != null;
    }
}
