/*
 * Predicate that keeps the advertisements meant for the social item shown in the details fragment.
 */
package app.guide.handlers;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.data.SocialItem;
import com.brivivel.android.app.fragments.guide.GuideItemFragment;
import com.brivivel.android.app.fragments.guide.SocialDetailsFragment;
import com.brivivel.android.app.model.ads.Advertisement;

import io.reactivex.rxjava3.functions.Predicate;

public final class AdvertisementTargetPredicate implements Predicate {
    public final SocialDetailsFragment fragment;

    public AdvertisementTargetPredicate(SocialDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // io.reactivex.rxjava3.functions.Predicate
    public final boolean test(Object obj) {
        GuideItemFragment fragment = this.fragment;
        Advertisement advertisement = (Advertisement) obj;
        SocialItem socialItem = (SocialItem) fragment.getItem();
        // An ad passes only if three things hold: it has no hidden info or its hidden status is
        // false, the fragment has an item, and the ad's target id equals that item's id. The item
        // is read on every test, so results follow the fragment's current item.
        return ((advertisement.hidden() == null || !advertisement.hidden().status()) && socialItem != null && advertisement.targetId().equals(((Identifiable)socialItem).getId()));
    }
}
