/*
 * Passes a cross-post action only when its network list has at least one entry, so actions with an
 * empty list are filtered out.
 */
package app.timeline.rx;

import com.brivivel.android.app.providers.timeline.CrossPostAction;

import io.reactivex.rxjava3.functions.Predicate;

public final class CrossPostNetworksPredicate implements Predicate<CrossPostAction> {

    public static final CrossPostNetworksPredicate INSTANCE = new CrossPostNetworksPredicate();

    @Override
    public boolean test(CrossPostAction crossPostAction) {
        return !crossPostAction.getNetworks().isEmpty();
    }
}
