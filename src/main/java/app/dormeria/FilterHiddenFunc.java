package app.dormeria;

import android.util.Pair;

import com.brivivel.android.app.model.AttendeeActivityItem;
import com.brivivel.android.app.providers.timeline.TimeLineAgregator;

import io.reactivex.rxjava3.functions.Function;

import java.util.Collections;
import java.util.List;

/**
 * Filters the activity list (each kind of activity item is also a timeline item); the value in the
 * pair's second slot is not used, and an empty map is passed instead.
 */
public final class FilterHiddenFunc implements Function<Pair<List<AttendeeActivityItem>, ?>, List<AttendeeActivityItem>> {

    public static final FilterHiddenFunc instance = new FilterHiddenFunc();

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<AttendeeActivityItem> apply(Pair<List<AttendeeActivityItem>, ?> listSetPair) {
        return TimeLineAgregator.filterHidden((List) listSetPair.first, Collections.emptyMap());
    }
}
