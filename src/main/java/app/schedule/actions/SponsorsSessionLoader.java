/*
 * Given a SponsorsFeature, returns an Observable that emits one Pair of that feature and those of
 * its sponsors accepted by SponsoredSessionPredicate for this fragment. The sponsors are streamed,
 * filtered, gathered by toList, and wrapped by SponsorsPairFunction.
 */
package app.schedule.actions;

import com.brivivel.android.app.fragments.schedule.BaseSessionFragment;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.utils.Utils;

import android.util.Pair;
import com.brivivel.android.app.model.features.items.Sponsor;
import java.util.List;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

public final class SponsorsSessionLoader implements Function<SponsorsFeature, Observable<Pair<SponsorsFeature, List<Sponsor>>>> {
    public final BaseSessionFragment fragment;

    @Override
    public final Observable<Pair<SponsorsFeature, List<Sponsor>>> apply(SponsorsFeature o) {
        BaseSessionFragment fragment = SponsorsSessionLoader.this.fragment;
        SponsorsFeature it = o;

        Objects.requireNonNull(fragment);
        // toList emits once, after fromIterable completes, so each feature produces exactly one
        // pair. When no sponsor passes the predicate, that pair holds an empty list.
        return Observable.fromIterable(Utils.emptyIfNull(it.sponsors())).filter(new SponsoredSessionPredicate(fragment))
                .toList().toObservable().map(new SponsorsPairFunction(it));
    }

    public SponsorsSessionLoader(BaseSessionFragment fragment) {
        this.fragment = fragment;
    }
}
