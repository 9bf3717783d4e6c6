/*
 * Keeps features that belong to a bookmark group: the group id "all" admits every feature;
 * otherwise the feature's id must equal the group's featureId exactly.
 */
package app.notes.handlers;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;
import com.brivivel.android.app.model.features.base.Feature;

import io.reactivex.rxjava3.functions.Predicate;

public final class FeatureGroupPredicate implements Predicate<Feature> {
    public final FeatureBriefcaseGroup group;

    public FeatureGroupPredicate(FeatureBriefcaseGroup group) {
        this.group = group;
    }

    @Override
    public final boolean test(Feature feature) {
        return "all".equals(group.featureId) || group.featureId.equals(feature.id());
    }
}
