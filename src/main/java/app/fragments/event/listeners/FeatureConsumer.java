/*
 * Consumer that runs when an event card feature is chosen. It first reports the feature via
 * keenHelper with the event id and the "event-card" label, then shows it in
 * FeatureListBottomSheet.
 */
package app.fragments.event.listeners;

import androidx.core.util.Consumer;

import com.brivivel.android.app.fragments.FeatureListBottomSheet;
import com.brivivel.android.app.fragments.event.EventCardFragment;
import com.brivivel.android.app.model.features.base.Feature;

public final class FeatureConsumer implements Consumer {
    public final EventCardFragment fragment;

    public FeatureConsumer(EventCardFragment eventCardFragment) {
        this.fragment = eventCardFragment;
    }

    @Override
    public final void accept(Object object) {
        EventCardFragment fragment = this.fragment;
        Feature feature = (Feature) object;
        // The fragment passes itself to getParams to get the event id for the report.
        fragment.keenHelper.reportFeature(feature, fragment.getParams(fragment).getEventId(), "event-card");
        FeatureListBottomSheet.showFeature(fragment, feature);
    }
}
