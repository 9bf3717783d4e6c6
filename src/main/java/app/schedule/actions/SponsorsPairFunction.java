/*
 * Turns the list of sponsors that reached it into a Pair of the captured SponsorsFeature and that
 * list, so downstream code gets both together.
 */
package app.schedule.actions;

import android.util.Pair;

import com.brivivel.android.app.fragments.schedule.BaseSessionFragment;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.items.Sponsor;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class SponsorsPairFunction implements Function {
    public final SponsorsFeature feature;

    @Override
    public final Object apply(Object o) {
        SponsorsFeature featureClone = SponsorsPairFunction.this.feature;
        List<Sponsor> it = (List<Sponsor>) o;

        int zeroConst = BaseSessionFragment.ZERO;
        // The pair holds the received list as is. An empty list still yields a pair; nothing here
        // drops it.
        return Pair.create(featureClone, it);
    }

    public SponsorsPairFunction(SponsorsFeature feature) {
        this.feature = feature;
    }
}
