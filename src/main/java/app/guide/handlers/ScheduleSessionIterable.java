/*
 * Lazy iterable over all sessions of a schedule feature. Each iterator() call asks the fragment's
 * schedule provider again, so every iteration reflects the provider's data at that moment. The
 * feature is cast to ScheduleFeature on each call, which throws if a feature of another type was
 * given.
 */
package app.guide.handlers;

import com.brivivel.android.app.fragments.guide.InteractiveMapFeatureFragment;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Session;

import java.util.Iterator;

public final class ScheduleSessionIterable implements Iterable<Session> {
    public final InteractiveMapFeatureFragment fragment;
    public final Feature feature;

    public ScheduleSessionIterable(InteractiveMapFeatureFragment fragment, Feature feature) {
        this.fragment = fragment;
        this.feature = feature;
    }

    @Override
    public final Iterator<Session> iterator() {
        InteractiveMapFeatureFragment fragment = this.fragment;
        Feature feature = this.feature;
        return fragment.scheduleProvider.getAllSessions((ScheduleFeature) feature).iterator();
    }
}
