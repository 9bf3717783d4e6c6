/*
 * Turns one emitted ad list into an Observable of a single list: ads for the fragment's sponsor
 * are kept by SponsorPostPredicate, collected back into a list in their original order, then
 * passed through the fragment's filterHidden.
 */
package app.guide.handlers;

import com.brivivel.android.app.fragments.guide.SponsoredPostsFragment;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable;

import java.util.List;
import java.util.Objects;

public final class SponsoredPostsAdsMapper implements Function {

    public final SponsoredPostsFragment fragment;

    public SponsoredPostsAdsMapper(SponsoredPostsFragment sponsoredPostsFragment) {
        this.fragment = sponsoredPostsFragment;
    }

    @Override
    public final Object apply(Object obj) {
        SponsoredPostsFragment sponsoredPostsFragment = this.fragment;
        List list = (List) obj;
        Objects.requireNonNull(sponsoredPostsFragment);
        Objects.requireNonNull(list, "source is null");
        // toList waits for the whole filtered stream, so exactly one list, possibly empty, is
        // emitted per input list.
        return new ObservableFromIterable<>(list).filter(new SponsorPostPredicate(sponsoredPostsFragment))
                .toList()
                .toObservable()
                .map(it -> sponsoredPostsFragment.filterHidden((List) it));
    }
}
