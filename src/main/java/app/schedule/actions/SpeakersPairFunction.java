/*
 * Turns the list of speakers that reached it into a Pair of the captured SpeakersFeature and that
 * list, so downstream code gets both together.
 */
package app.schedule.actions;

import android.util.Pair;

import com.brivivel.android.app.fragments.schedule.BaseSessionFragment;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.items.Speaker;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class SpeakersPairFunction implements Function {
    public final SpeakersFeature feature;

    @Override
    public final Object apply(Object o) {
        SpeakersFeature featureClone = SpeakersPairFunction.this.feature;
        List<Speaker> it = (List<Speaker>) o;

        int zeroConst = BaseSessionFragment.ZERO;
        // The pair holds the same list object it received. An empty list still produces a pair;
        // nothing here filters it out.
        return Pair.create(featureClone, it);
    }

    public SpeakersPairFunction(SpeakersFeature feature) {
        this.feature = feature;
    }
}
