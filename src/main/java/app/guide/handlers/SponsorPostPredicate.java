/*
 * Keeps only the ads aimed at the sponsor the SponsoredPostsFragment was opened for: an ad passes
 * when its target id equals the sponsor id in the SponsoredPostsParams stored under the
 * content_params argument.
 */
package app.guide.handlers;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.guide.SponsoredPostsFragment;
import com.brivivel.android.app.model.ads.Advertisement;
import com.brivivel.android.app.ui.navigation.params.SponsoredPostsParams;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.Objects;

public final class SponsorPostPredicate implements Predicate {

    public final SponsoredPostsFragment fragment;

    public SponsorPostPredicate(SponsoredPostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean test(Object ad) {
        BaseAppFragment sponsoredPostsFragment = this.fragment;
        Advertisement advertisement = (Advertisement)ad;
        Objects.requireNonNull(sponsoredPostsFragment);
        String targetId = advertisement.targetId();
        // Arguments are read on every test; missing params or a null target id make the test throw
        // NullPointerException.
        SponsoredPostsParams params = (SponsoredPostsParams) sponsoredPostsFragment.getArguments().getParcelable("content_params");
        return targetId.equals(params.getSponsorId());
    }
}
