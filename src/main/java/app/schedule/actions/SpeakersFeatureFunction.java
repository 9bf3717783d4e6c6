package app.schedule.actions;

import com.brivivel.android.app.fragments.schedule.BaseSessionFragment;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.utils.Utils;

import android.util.Pair;
import com.brivivel.android.app.model.features.items.Speaker;
import java.util.List;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a SpeakersFeature to its speakers that pass SessionSpeakerFilter for this fragment, then
 * builds the result with SpeakersPairFunction. A null speakers list yields an empty input.
 */
public final class SpeakersFeatureFunction implements Function<SpeakersFeature, Observable<Pair<SpeakersFeature, List<Speaker>>>> {
    public final BaseSessionFragment fragment;

    public SpeakersFeatureFunction(BaseSessionFragment baseSessionFragment) {
        this.fragment = baseSessionFragment;
    }

    @Override
    public final Observable<Pair<SpeakersFeature, List<Speaker>>> apply(SpeakersFeature obj) {
        SpeakersFeature feature = obj;
        return Observable.fromIterable(Utils.emptyIfNull(feature.speakers()))
                .filter(new SessionSpeakerFilter(this.fragment))
                .toList()
                .toObservable()
                .map(new SpeakersPairFunction(feature));
    }
}
