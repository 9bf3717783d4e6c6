/*
 * Works out which place groups of a map feature actually occur in a list of places, returns them
 * sorted, and uses their number to decide whether a filter is worth offering.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.content.Context;
import android.text.TextUtils;

import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Place;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import timber.log.Timber;

public class MapFiltersHelper {

    /**
     * True only with at least two distinct known groups. For example, places in groups a, a and b
     * give 2 and true, while an empty list or places all in one group give false.
     */
    public static boolean hasFilters(final List<Place> places, final MapFeature feature, final Context context) {
        return getUniqueGroups(places, feature, context).size() > 1;
    }

    public static ArrayList<Group> getUniqueGroups(List<Place> places, MapFeature map, Context context) {
        // Lookup of the map's groups by id. The added uncategorized entry means a place with the
        // group id "id_uncategorized" also counts as known.
        HashMap<String, Group> groupHashMap = new HashMap<>(map.groups().size());
        for (Group g : map.groups()) {
            groupHashMap.put(g.id(), g);
        }

        groupHashMap.put("id_uncategorized", Group.uncategorized(context));

        ArrayList<Group> result = new ArrayList<>();
        HashSet<String> validGroupIds = new HashSet<>();

        for (Place place : places) {
            String groupId = place.getGroupId();
            // Places with an empty or null group id are skipped, and validGroupIds keeps each id
            // to a single entry however many places share it.
            if (!TextUtils.isEmpty(groupId) && !validGroupIds.contains(groupId)) {
                // Ids that are not among the map's groups add nothing to the result.
                if (groupHashMap.containsKey(groupId)) {
                    validGroupIds.add(groupId);
                    // The Group added comes from the place itself; the map lookup only decides
                    // whether it counts.
                    result.add(place.placeGroup());
                }
            }
        }

        Timber.d("Groups -> %s", result);
        // Ordered by MapFeature.GROUPS_SORT_FUNC, so callers get that order rather than the order
        // in which groups first appeared.
        Collections.sort(result, MapFeature.GROUPS_SORT_FUNC);
        return result;
    }
}
