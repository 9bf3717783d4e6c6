/*
 * Reactive filter that keeps only sponsors whose sponsored-session list contains the fragment's
 * current session id.
 */
package app.schedule.actions;

import com.brivivel.android.app.fragments.schedule.BaseSessionFragment;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.functions.Predicate;

public final class SponsoredSessionPredicate implements Predicate {
    public final BaseSessionFragment fragment;

    public SponsoredSessionPredicate(BaseSessionFragment baseSessionFragment) {
        this.fragment = baseSessionFragment;
    }

    @Override
    public final boolean test(Object obj) {
        Sponsor sponsor = (Sponsor) obj;
        // Example: a sponsor listing sessions s1 and s7 passes only while the fragment's sessionId
        // equals one of them; the id is read at test time.
        return Utils.emptyIfNull(sponsor.sponsoredSessions()).contains(this.fragment.sessionId);
    }
}
