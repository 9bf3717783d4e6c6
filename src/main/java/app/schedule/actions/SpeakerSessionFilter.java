/*
 * RxJava predicate that keeps a speaker only when the speaker's schedule sessions contain the
 * session id of the fragment captured at construction.
 */
package app.schedule.actions;

import com.brivivel.android.app.fragments.schedule.BaseSessionFragment;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.Objects;

public final class SpeakerSessionFilter implements Predicate {
    public final BaseSessionFragment fragment;

    @Override
    public final boolean test(Object o) {
        BaseSessionFragment fragment = SpeakerSessionFilter.this.fragment;
        Speaker it = (Speaker) o;

        Objects.requireNonNull(fragment);
        // The sessions pass through Utils.emptyIfNull before the contains check. The fragment's
        // session id is read on every test.
        return Utils.emptyIfNull(it.scheduleSessions()).contains(fragment.sessionId);
    }

    public SpeakerSessionFilter(BaseSessionFragment fragment) {
        this.fragment = fragment;
    }
}
