/*
 * Turns the list of exhibitors that reached it into a Pair of the captured feature and that list.
 * Downstream code then gets both the feature and its filtered exhibitors in a single value.
 */
package app.schedule.actions;

import android.util.Pair;

import com.brivivel.android.app.fragments.schedule.BaseSessionFragment;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.items.Exhibitor;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class ExhibitorsPairFunction implements Function {
    public final ExhibitorsFeature feature;

    @Override
    public final Object apply(Object o) {
        ExhibitorsFeature featureClone = ExhibitorsPairFunction.this.feature;
        List<Exhibitor> it = (List<Exhibitor>) o;

        int zeroConst = BaseSessionFragment.ZERO;
        // The pair holds the same list object it received. An empty list still yields a pair;
        // nothing here drops it.
        return Pair.create(featureClone, it);
    }

    public ExhibitorsPairFunction(ExhibitorsFeature feature) {
        this.feature = feature;
    }
}
