/*
 * Base for sponsor-style list features (this one, PartnersFeature and CompaniesFeature) that
 * carries sponsors with their levels, tags, locations and industries. After parsing,
 * postParseValidate runs setupSponsors. That method orders sponsors and their files, products,
 * media and product media by priority. It also rebuilds each sponsor with the feature's id and
 * name and, when its group id matches a level, that level's name as processedLevel. getGroupName
 * reads that processedLevel, and grouping is on only when sorting() is "level".
 * SimpleSponsorsFeature is the concrete generated type, with a builder shaped by
 * SponsorsFeatureBuilder.
 */
package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.GroupedFeature;
import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.SearchableFeature;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.base.ParcelableFeature;
import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Industry;
import com.brivivel.android.app.model.features.items.Location;
import com.brivivel.android.app.model.features.items.Product;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.model.features.items.Tag;
import com.brivivel.android.app.utils.DataUtils;
import com.fasterxml.jackson.databind.Module;
import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

@SuppressWarnings("WeakerAccess, unused")
public abstract class SponsorsFeature implements ParcelableFeature,
        HasItems<Sponsor>,
        BookmarkableFeature<Sponsor>,
        GroupedFeature<Sponsor>,
        SearchableFeature<Sponsor> {

    public abstract List<Group> levels();

    public abstract List<Tag> tagsList();

    public abstract List<Location> locationsList();

    public abstract List<Industry> industriesList();

    public abstract List<Sponsor> sponsors();

    /**
     * Unlike the exhibitor and speaker versions, the feature-level sort is inside the try. A
     * failure there is logged, and no sponsor is rebuilt.
     */
    private void setupSponsors() {
        try {
            Collections.sort(sponsors(), new DataUtils.PriorityComparator(sorting()));
            // Later levels overwrite earlier ones that share an id.
            Map<String, Group> groupsById = new HashMap<>();
            for (Group group : levels()) {
                groupsById.put(group.id(), group);
            }

            for (int i = 0; i < sponsors().size(); i++) {

                Sponsor sponsor = sponsors().get(i);

                // Each sponsor's files, products and media are sorted with the no-argument
                // comparator, then each product's own media list is sorted.
                Collections.sort(sponsor.files(), new DataUtils.PriorityComparator());
                Collections.sort(sponsor.products(), new DataUtils.PriorityComparator());
                Collections.sort(sponsor.media(), new DataUtils.PriorityComparator());
                for (Product product : sponsor.products()) {
                    Collections.sort(product.getMedia(), new DataUtils.PriorityComparator());
                }

                // Fields not set below keep the sponsor's parsed values, so an unmatched or null
                // group id leaves processedLevel as it was.
                Sponsor.SponsorBuilder builder = sponsor.toBuilder();
                if (sponsor.getGroupId() != null) {
                    Group group = groupsById.get(sponsor.getGroupId());
                    if (group != null) {
                        // Example: a sponsor with group id "gold" and a level with id "gold" named
                        // "Gold Partners" gets processedLevel "Gold Partners", which getGroupName
                        // then returns.
                        builder = builder.processedLevel(group.name());
                    }
                }

                // Index-based replacement keeps the sort order; with the empty default sponsors
                // list nothing is rebuilt.
                sponsors().set(i, builder
                        .featureId(id())
                        .featureName(name())
                        .build());
            }
        } catch (Exception e) {
            Timber.w(e, "can not setup sponsors");
        }
    }

    @Override
    public List<Sponsor> getSearchableItems() {
        return sponsors();
    }

    @Override
    public List<Sponsor> getBookmarkableItems() {
        return sponsors();
    }

    @Override
    public List<Sponsor> getItems() {
        return sponsors();
    }

    @Override
    public Map<String, Double> getPriority() {
        return priority();
    }

    @Override
    public boolean isGrouped() {
        // Exact match on "level"; subclasses that rename levels() in their JSON still depend on
        // this value to group.
        return "level".equals(sorting());
    }

    @Override
    public String getGroupName(Sponsor sponsor) {
        return sponsor.processedLevel();
    }

    @Override
    public void postParseValidate() {
        setupSponsors();
    }

    @AutoValue
    public static abstract class SimpleSponsorsFeature extends SponsorsFeature {

        /**
         * Returns the generated builder, so a feature can be assembled in code rather than parsed
         * from JSON.
         */
        public static SimpleSponsorsFeature.Builder builder() {
            return new $$AutoValue_SponsorsFeature_SimpleSponsorsFeature.Builder();
        }

        public static Module jacksonModule() {
            return new $AutoValue_SponsorsFeature_SimpleSponsorsFeature.JacksonModule()
                    .setDefaultLevels(Collections.<Group>emptyList())
                    .setDefaultSponsors(Collections.<Sponsor>emptyList())
                    .setDefaultTagsList(Collections.<Tag>emptyList())
                    .setDefaultLocationsList(Collections.<Location>emptyList())
                    .setDefaultIndustriesList(Collections.<Industry>emptyList())
                    .setDefaultSorting("")
                    .setDefaultPriority(Collections.<String, Double>emptyMap());
        }

        /**
         * Starts a new builder filled with this instance's current property values.
         */
        public abstract SimpleSponsorsFeature.Builder toBuilder();

        @AutoValue.Builder
        public static abstract class Builder
                implements SponsorsFeatureBuilder<SimpleSponsorsFeature.Builder, SimpleSponsorsFeature> {

        }
    }

    /**
     * B is the concrete builder type, so each setter returns it for chaining, and T is the feature
     * type that build() yields; the interface extends Feature.Builder with the same B.
     */
    public static interface SponsorsFeatureBuilder<B extends SponsorsFeatureBuilder, T extends SponsorsFeature>
            extends Feature.Builder<B> {

        B levels(List<Group> levels);

        B tagsList(List<Tag> tags);

        B sponsors(List<Sponsor> sponsors);

        B industriesList(List<Industry> industries);

        B locationsList(List<Location> locations);

        T build();

    }
}
