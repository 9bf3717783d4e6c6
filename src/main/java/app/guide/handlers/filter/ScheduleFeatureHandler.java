/*
 * Map step with a side effect: applies the ScheduleFeature's display settings to the schedule
 * fragment, then passes the same feature on unchanged, so later operators see it after the
 * settings are in place.
 */
package app.guide.handlers.filter;

import com.brivivel.android.app.fragments.guide.filter.ScheduleFilteredListFragment;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;

import io.reactivex.rxjava3.functions.Function;

public final class ScheduleFeatureHandler implements Function {

    public final ScheduleFilteredListFragment fragment;

    public ScheduleFeatureHandler(ScheduleFilteredListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object o) {
        final ScheduleFilteredListFragment fragment = this.fragment;
        final ScheduleFeature feature = (ScheduleFeature) o;

        fragment.applyDisplaySettings(feature);
        return feature;
    }
}
