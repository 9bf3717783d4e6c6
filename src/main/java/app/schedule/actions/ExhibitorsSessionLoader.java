/*
 * Given an ExhibitorsFeature, returns an Observable that emits one Pair of that feature and those
 * of its exhibitors linked to the fragment's session. The exhibitors are streamed, filtered by
 * ExhibitorSessionFilter, gathered by toList, and wrapped by ExhibitorsPairFunction.
 */
package app.schedule.actions;

import com.brivivel.android.app.fragments.schedule.BaseSessionFragment;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.utils.Utils;

import android.util.Pair;
import com.brivivel.android.app.model.features.items.Exhibitor;
import java.util.List;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

public final class ExhibitorsSessionLoader implements Function<ExhibitorsFeature, Observable<Pair<ExhibitorsFeature, List<Exhibitor>>>> {
    public final BaseSessionFragment fragment;

    @Override
    public final Observable<Pair<ExhibitorsFeature, List<Exhibitor>>> apply(ExhibitorsFeature o) {
        BaseSessionFragment fragment = ExhibitorsSessionLoader.this.fragment;
        ExhibitorsFeature it = o;

        Objects.requireNonNull(fragment);
        // toList waits for fromIterable to complete and then emits a single list, so each feature
        // produces exactly one pair. For example, 5 exhibitors of which 2 relate to the session
        // give Pair(feature, [those 2]). When none match, the result is Pair(feature, []).
        return Observable.fromIterable(Utils.emptyIfNull(it.exhibitors())).filter(new ExhibitorSessionFilter(fragment))
                .toList().toObservable().map(new ExhibitorsPairFunction(it));
    }

    public ExhibitorsSessionLoader(BaseSessionFragment fragment) {
        this.fragment = fragment;
    }
}
