/*
 * Models a map guide feature made of places and the groups they belong to. After parsing,
 * postParseValidate rewrites both lists in place. Each group gets its pin icon, and groups are
 * sorted by name. Each place is then stamped with this feature's id, linked to its group and
 * sorted with the priority comparator. The same place list serves as the items, the searchable
 * items and the bookmarkable items.
 */
package com.brivivel.android.app.model.features.guide;

import app.ui.guide.schedule.GroupNameComparator;

import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.SearchableFeature;
import com.brivivel.android.app.model.features.base.ParcelableFeature;
import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.utils.DataUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MapFeature
        implements ParcelableFeature, BookmarkableFeature<Place>, HasItems<Place>, SearchableFeature<Place> {

    public static final String TYPE = "feature-maps";

    public static final Comparator<Group> GROUPS_SORT_FUNC = GroupNameComparator.instance;

    /**
     * Missing places or groups default to empty lists, sorting to "" and priority to an empty map;
     * type, id, name and icon stay null when absent.
     */
    public static com.fasterxml.jackson.databind.Module jacksonModule() {
        return new $AutoValue_MapFeature.JacksonModule()
                .setDefaultPlaces(Collections.<Place>emptyList())
                .setDefaultGroups(Collections.<Group>emptyList())
                .setDefaultSorting("")
                .setDefaultPriority(Collections.<String, Double>emptyMap())
                ;
    }

    public abstract List<Group> groups();
    public abstract List<Place> places();

    /**
     * Replaces each group by index with a copy carrying its icon id, so groups() must be mutable.
     */
    private void setupGroupIcons() {
        for(int i = 0; i < groups().size(); i++) {
            Group group = groups().get(i);
            Group groupWithIcon = group.toBuilder().iconId(DataUtils.getPinDrawableFromGroup(group)).build();
            groups().set(i, groupWithIcon);
        }
    }

    private void setupPlaces() {

        // If two groups share an id, the later one in the list wins.
        Map<String, Group> groupIdMap = new HashMap<>();
        for(Group group : groups()) {
            groupIdMap.put(group.id(), group);
        }

        for(int i = 0; i < places().size(); i++) {
            Place place = places().get(i);

            Place.Builder placeBuilder = place.toBuilder();

            placeBuilder.featureId(id());

            // A place whose group id matches no group keeps its group unset but still receives the
            // feature id.
            Group placeGroup = groupIdMap.get(place.getGroupId());
            if (placeGroup != null) {
                placeBuilder.placeGroup(placeGroup);
                placeBuilder.placeholderIcon(placeGroup.name());
            }

            place = placeBuilder.build();

            places().set(i, place);
        }

        Collections.sort(places(), new DataUtils.PriorityComparator(sorting()));
    }

    private void sortGroups() {

        Collections.sort(groups(), GROUPS_SORT_FUNC);
    }

    @Override
    public void postParseValidate() {
        // Icons must come before setupPlaces, because places copy the group objects from groups()
        // at that point and would otherwise hold groups without icons.
        setupGroupIcons();
        sortGroups();
        setupPlaces();
    }

    @Override
    public Map<String, Double> getPriority() {
        return priority();
    }

    @Override
    public List<Place> getItems() {
        return places();
    }

    @Override
    public List<Place> getSearchableItems() {
        return places();
    }

    @Override
    public List<Place> getBookmarkableItems() {
        return places();
    }
}
