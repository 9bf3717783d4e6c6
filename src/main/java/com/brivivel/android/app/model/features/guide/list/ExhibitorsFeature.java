/*
 * Holds a parsed exhibitor list together with its categories, tags, locations and industries, and
 * hands the same exhibitor list to the item, search, bookmark and grouping interfaces. After
 * parsing, postParseValidate runs setupExhibitors. That method orders the exhibitors and their
 * nested files, media and products by priority. It then rebuilds each exhibitor with the feature's
 * id and name and, when its group id matches a category, that category's name. Grouping is
 * switched on only by a sorting value of "category".
 */
package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.GroupedFeature;
import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.SearchableFeature;
import com.brivivel.android.app.model.features.base.ParcelableFeature;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Industry;
import com.brivivel.android.app.model.features.items.Location;
import com.brivivel.android.app.model.features.items.Product;
import com.brivivel.android.app.model.features.items.Tag;
import com.brivivel.android.app.utils.DataUtils;
import com.fasterxml.jackson.databind.Module;
import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

@AutoValue
public abstract class ExhibitorsFeature implements ParcelableFeature,
        HasItems<Exhibitor>,
        BookmarkableFeature<Exhibitor>,
        GroupedFeature<Exhibitor>,
        SearchableFeature<Exhibitor> {

    public abstract List<Group> categories();

    public abstract List<Tag> tagsList();

    public abstract List<Location> locationsList();

    public abstract List<Industry> industriesList();

    public abstract List<Exhibitor> exhibitors();

    /**
     * Sorts and then rewrites exhibitors() in place, so later calls to getItems,
     * getSearchableItems and getBookmarkableItems see the rebuilt items. It reads id(), name(),
     * sorting() and categories(), so those must already hold their parsed values.
     */
    private void setupExhibitors() {
        // This feature-level sort sits outside the try, so an exception from it leaves
        // postParseValidate instead of being logged.
        Collections.sort(exhibitors(), new DataUtils.PriorityComparator(sorting()));
        try {
            // Built once so each exhibitor's category lookup is a single hash lookup; if two
            // categories share an id, the later one in the list wins.
            Map<String, Group> groupsById = new HashMap<>();
            for (Group group : categories()) {
                groupsById.put(group.id(), group);
            }
            for (int i = 0; i < exhibitors().size(); i++) {

                Exhibitor exhibitor = exhibitors().get(i);

                // Nested lists use the comparator's no-argument form, unlike the feature-level
                // sort, which passes sorting().
                Collections.sort(exhibitor.files(), new DataUtils.PriorityComparator());

                Collections.sort(exhibitor.media(), new DataUtils.PriorityComparator());

                Collections.sort(exhibitor.products(), new DataUtils.PriorityComparator());
                for (Product product : exhibitor.products()) {
                    Collections.sort(product.getMedia(), new DataUtils.PriorityComparator());
                }

                // Fields not set below keep the exhibitor's current values, so an unmatched or
                // null group id leaves groupName unchanged.
                Exhibitor.Builder builder = exhibitor.toBuilder();
                if (exhibitor.getGroupId() != null) {
                    Group group = groupsById.get(exhibitor.getGroupId());
                    if (group != null) {
                        // Example: an exhibitor with group id "c7" and a category with id "c7"
                        // named "Robotics" gets groupName "Robotics".
                        builder.groupName(group.name());
                    }
                }

                // Writing back at the same index keeps the order from the sort above; with the
                // empty default list the loop body never runs.
                exhibitors().set(i, builder.featureId(id()).featureName(name()).build());
            }
        } catch (Exception e) {
            Timber.w(e, "can not setup exhibitors");
        }
    }

    public static Module jacksonModule() {
        return new $AutoValue_ExhibitorsFeature.JacksonModule()
                .setDefaultExhibitors(Collections.<Exhibitor>emptyList())
                .setDefaultCategories(Collections.<Group>emptyList())
                .setDefaultTagsList(Collections.<Tag>emptyList())
                .setDefaultLocationsList(Collections.<Location>emptyList())
                .setDefaultIndustriesList(Collections.<Industry>emptyList())
                .setDefaultSorting("")
                .setDefaultPriority(Collections.<String, Double>emptyMap());
    }

    @Override
    public List<Exhibitor> getSearchableItems() {
        return exhibitors();
    }

    @Override
    public List<Exhibitor> getBookmarkableItems() {
        return exhibitors();
    }

    @Override
    public List<Exhibitor> getItems() {
        return exhibitors();
    }

    @Override
    public Map<String, Double> getPriority() {
        return priority();
    }

    @Override
    public boolean isGrouped() {
        // The match is exact and case-sensitive, so the default empty sorting string and a null
        // sorting both give false.
        return "category".equals(sorting());
    }

    @Override
    public String getGroupName(Exhibitor exhibitor) {
        return exhibitor.groupName();
    }

    @Override
    public void postParseValidate() {
        setupExhibitors();
    }
}
