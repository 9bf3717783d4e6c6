/*
 * Maps each emitted notification to a fresh query of the fragment's sponsored ads, flattened
 * through SponsoredPostsAdsMapper; the notification's content is not used, it only triggers the
 * reload.
 */
package app.guide.handlers;

import com.brivivel.android.app.fragments.guide.SponsoredPostsFragment;
import com.brivivel.android.app.utils.rx.RxNotification;

import io.reactivex.rxjava3.functions.Function;

public final class SponsoredAdsFunction implements Function {

    public final SponsoredPostsFragment fragment;

    public SponsoredAdsFunction(SponsoredPostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object obj) {
        SponsoredPostsFragment sponsoredPostsFragment = this.fragment;
        RxNotification rxNotification = (RxNotification) obj;
        // Errors are not delayed, and Integer.MAX_VALUE lets every inner stream run at once.
        return sponsoredPostsFragment.timeLineAgregator.sponsoredAds().flatMap(new SponsoredPostsAdsMapper(sponsoredPostsFragment), false, Integer.MAX_VALUE);
    }
}
