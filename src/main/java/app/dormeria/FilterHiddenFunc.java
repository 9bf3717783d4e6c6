package app.dormeria;

import android.util.Pair;

import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.providers.timeline.TimeLineAgregator;

import io.reactivex.rxjava3.functions.Function;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Filters the timeline list; the set in the pair's second slot is not used, and an empty map is
 * passed instead.
 */
public final class FilterHiddenFunc implements Function<Pair<List<TimeLineItem>, Set<String>>, List<TimeLineItem>> {

    public static final FilterHiddenFunc instance = new FilterHiddenFunc();

    @Override
    public List<TimeLineItem> apply(Pair<List<TimeLineItem>, Set<String>> listSetPair) {
        return TimeLineAgregator.filterHidden(listSetPair.first, Collections.emptyMap());
    }
}
