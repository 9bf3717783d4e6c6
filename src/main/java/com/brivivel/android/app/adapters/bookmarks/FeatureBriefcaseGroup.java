/*
 * Immutable description of one group of bookmarked items: an item count, an id, a display name, an
 * associated class and an icon key. The public constructor builds ordinary groups. The two
 * factories build the special groups, where the id and the icon key are both the ALL or REMOVED
 * constant, the class is Object.class and the name comes from string resources. toString reports
 * only the count and the name.
 */
package com.brivivel.android.app.adapters.bookmarks;

import android.content.Context;

import com.brivivel.android.app.R;

public class FeatureBriefcaseGroup {
    /**
     * Used both as the id and as the icon key of the group built by all().
     */
    public static final String ALL = "all";
    /**
     * Used both as the id and as the icon key of the group built by removed().
     */
    public static final String REMOVED = "removed";

    /**
     * Number of items in the group, taken as given; the constructor does no range check.
     */
    public final int count;
    public final String featureId;
    public final String featureName;
    /**
     * Raw Class reference; the special groups use Object.class here.
     */
    public final Class featureClazz;
    public final String featureIcon;

    public FeatureBriefcaseGroup(int count,
                                 String featureId,
                                 String featureName,
                                 Class featureClazz,
                                 String featureIcon) {
        this.count = count;
        this.featureId = featureId;
        this.featureName = featureName;
        this.featureClazz = featureClazz;
        this.featureIcon = featureIcon;
    }

    /**
     * Builds the catch-all group, labelled with the localized R.string.all; the caller supplies
     * the count.
     */
    public static FeatureBriefcaseGroup all(Context context, int count) {
        return new FeatureBriefcaseGroup(
                count,
                FeatureBriefcaseGroup.ALL,
                context.getString(R.string.all),
                Object.class,
                FeatureBriefcaseGroup.ALL);
    }

    /**
     * Builds the group keyed by REMOVED, labelled with the localized R.string.other.
     */
    public static FeatureBriefcaseGroup removed(Context context, int count) {
        return new FeatureBriefcaseGroup(
                count,
                REMOVED,
                context.getString(R.string.other),
                Object.class,
                FeatureBriefcaseGroup.REMOVED);
    }

    /**
     * Leaves out id, class and icon, so two groups with equal count and name print the same.
     */
    @Override
    public String toString() {
        return new StringBuilder("FeatureBriefcaseGroup{")
                .append("count=").append(count)
                .append(", ")
                .append("featureName='").append(featureName).append('\'')
                .append('}')
                .toString();
    }
}
