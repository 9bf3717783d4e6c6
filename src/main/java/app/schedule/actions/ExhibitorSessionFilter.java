/*
 * RxJava predicate that keeps an exhibitor only when its related ids contain the session id of the
 * fragment given at construction. ExhibitorsSessionLoader uses it to narrow a feature's exhibitors
 * to the current session.
 */
package app.schedule.actions;

import com.brivivel.android.app.fragments.schedule.BaseSessionFragment;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.Objects;

public final class ExhibitorSessionFilter implements Predicate {
    public final BaseSessionFragment fragment;

    @Override
    public final boolean test(Object o) {
        BaseSessionFragment fragment = ExhibitorSessionFilter.this.fragment;
        Exhibitor it = (Exhibitor) o;

        // If the fragment is null this throws, and inside an RxJava filter that exception ends the
        // stream with an error.
        Objects.requireNonNull(fragment);
        // The related ids pass through Utils.emptyIfNull before the contains check. The session id
        // is read on every test, so it always reflects the fragment's current value.
        return Utils.emptyIfNull(it.relatedIds()).contains(fragment.sessionId);
    }

    public ExhibitorSessionFilter(BaseSessionFragment fragment) {
        this.fragment = fragment;
    }
}
