/*
 * Groups and orders guide lists (speakers, exhibitors, sponsors) and events into SortedData, which
 * is a list of group labels in display order plus a map from each label to its items. It also
 * picks a map pin drawable from a group name. The three guide methods switch on the feature's
 * sorting string. They bucket items by first letter, by the feature's own group list ordered with
 * PriorityComparator, or into one MANUAL bucket, and then drop empty buckets. sort splits events
 * into now, upcoming and past buckets by today's date and orders each bucket with
 * EventsComparator. retrieveEmail reads a profile's email from its badge, then from its social
 * entries.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.features.HasPriority;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.Profile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.threeten.bp.LocalDate;

public class DataUtils {

    /**
     * Label and key of the single bucket used when items keep their given order; it is also
     * matched as a sorting value in the switch statements.
     */
    public static final String MANUAL = "MANUAL";

    /**
     * Orders items ascending by the priority value stored under the chosen sorting key, so lower
     * numbers come first. Example with the default "manual" key: priorities {manual: 2.0} and
     * {manual: 0.5} compare as 2.0 against 0.5, so the second item sorts first.
     */
    public static class PriorityComparator<T extends HasPriority> implements Comparator<T> {

        public static final String MANUAL_SORTING = "manual";

        /**
         * Key looked up in each item's priority map; it starts as "manual" and only the
         * one-argument constructor replaces it.
         */
        private String mSorting = MANUAL_SORTING;

        public PriorityComparator() {

        }

        public PriorityComparator(String sorting) {
            mSorting = sorting;
        }

        @Override
        public int compare(T lhs, T rhs) {
            // If either item has no priority map, the pair counts as equal and 0 is returned.
            if (lhs.getPriority() != null && rhs.getPriority() != null) {
                // An empty or null sorting key falls back to "manual", since TextUtils.isEmpty
                // treats null and "" alike.
                Double lhsPriority = TextUtils.isEmpty(mSorting) ? lhs.getPriority().get(MANUAL_SORTING) : lhs.getPriority().get(mSorting);
                Double rhsPriority = TextUtils.isEmpty(mSorting) ? rhs.getPriority().get(MANUAL_SORTING) : rhs.getPriority().get(mSorting);
                // A missing key counts as 0, so an item without that entry sorts before any item
                // with a positive priority. Example: {} against {manual: 3.0} gives 0.0 versus
                // 3.0, a negative result.
                if (lhsPriority == null) {
                    lhsPriority = 0.;
                }

                if (rhsPriority == null) {
                    rhsPriority = 0.;
                }

                return lhsPriority.compareTo(rhsPriority);
            }
            return 0;
        }
    }

    /**
     * Uses the group's name, so the pin follows the keyword rules of getPinDrawableFromGroupName.
     */
    public static int getPinDrawableFromGroup(Group group){
        return getPinDrawableFromGroupName(group.name());
    }

    /**
     * Returns the pin for the first keyword found in the lower-cased name, so the order of checks
     * settles names with several keywords: "Hotel Bar" gives the hotel pin because "hotel" is
     * tested before "bar". Blank names and names with no keyword get the venue pin.
     */
    public static int getPinDrawableFromGroupName(String groupName){
        if (Utils.isEmpty(groupName) || Utils.isEmpty(groupName.trim())) {
            return R.drawable.map_pin_venue;

        } else {
            String lowerCaseName = groupName.toLowerCase();
            if (lowerCaseName.contains("hotel")) {
                return R.drawable.map_pin_hotel;
            } else if (lowerCaseName.contains("venue")) {
                return R.drawable.map_pin_venue;
            } else if (lowerCaseName.contains("restaurant")) {
                return R.drawable.map_pin_restaurant;
            } else if (lowerCaseName.contains("food")) {
                return R.drawable.map_pin_fast_food;
            } else if (lowerCaseName.contains("coffee")) {
                return R.drawable.map_pin_coffee;
            } else if (lowerCaseName.contains("bar")) {
                return R.drawable.map_pin_bar;
            } else if (lowerCaseName.contains("attraction")) {
                return R.drawable.map_pin_local_attraction;
            } else if (lowerCaseName.contains("sights")) {
                return R.drawable.map_pin_sights;
            } else if (lowerCaseName.contains("arts")) {
                return R.drawable.map_pin_art;
            } else if (lowerCaseName.contains("nightlife")) {
                return R.drawable.map_pin_night_life;
            } else if (lowerCaseName.contains("health and wellness")) {
                return R.drawable.map_pin_medicine;
            } else if (lowerCaseName.contains("transport")) {
                return R.drawable.map_pin_transport;
            } else {
                return R.drawable.map_pin_venue;
            }
        }

    }

    /**
     * Buckets speakers by the feature's sorting mode. The switch needs a non-null sorting string,
     * because switching on null throws NullPointerException; unknown values take the default
     * MANUAL branch.
     */
    public static SortedData<Speaker> groupSpeakers(Context ctx, List<Speaker> objects, SpeakersFeature feature) {
        SortedData<Speaker> data = new SortedData<>();
        switch (feature.sorting()) {
            case "firstName":
                data.groups = new ArrayList<>();
                data.data = new HashMap<>();
                for (Speaker obj : objects) {
                    // The bucket key is the upper-cased first character, or "" for a missing first
                    // name. Example: "ana", "Bob" and an empty name give the keys "A", "B" and "",
                    // and sorting the keys puts "" first.
                    String firstLetter = TextUtils.isEmpty(obj.firstName()) ? "" : ("" + obj.firstName().charAt(0)).toUpperCase();
                    if (!data.groups.contains(firstLetter)) {
                        data.groups.add(firstLetter);
                        data.data.put(firstLetter, new ArrayList<>());
                    }
                    data.data.get(firstLetter).add(obj);
                }
                Collections.sort(data.groups);
                break;

            case "lastName":
                data.groups = new ArrayList<>();
                data.data = new HashMap<>();
                for (Speaker obj : objects) {
                    // Same bucketing as the firstName branch, keyed on the first character of the
                    // last name.
                    String firstLetter = TextUtils.isEmpty(obj.lastName()) ? "" : ("" + obj.lastName().charAt(0)).toUpperCase();
                    if (!data.groups.contains(firstLetter)) {
                        data.groups.add(firstLetter);
                        data.data.put(firstLetter, new ArrayList<>());
                    }
                    data.data.get(firstLetter).add(obj);
                }
                Collections.sort(data.groups);
                break;

            case "group":
                data.groups = new ArrayList<>();
                data.data = new HashMap<>();
                // With no feature groups, the speakers stay in one MANUAL bucket in their given
                // order.
                if(feature.groups() != null && !feature.groups().isEmpty()){
                    List<Group> groups = feature.groups();
                    // Sorts the list returned by feature.groups() in place by its "manual"
                    // priority, which sets the order of the group headers.
                    Collections.sort(groups, new PriorityComparator());
                    for(Group group : groups){
                        data.groups.add(group.name());
                        data.data.put(group.name(), new ArrayList<>());
                        // Each group scans every speaker, so a speaker lands under each group
                        // whose id equals its group id. Speakers whose group id matches no group
                        // and is not "id_uncategorized" are left out of the result.
                        for(Speaker obj : objects){
                            if(group.id().equals(obj.getGroupId())) {
                                data.data.get(group.name()).add(obj);
                            }
                        }
                    }

                    // The uncategorized bucket is added after all feature groups, so its header
                    // comes last among them if it survives the empty-bucket pass.
                    data.groups.add(ctx.getString(R.string.uncategorized));
                    data.data.put(ctx.getString(R.string.uncategorized), new ArrayList<>());

                    for(Speaker obj : objects){
                        if ("id_uncategorized".equals(obj.getGroupId())) {
                            data.data.get(ctx.getString(R.string.uncategorized)).add(obj);
                        }
                    }
                }else{
                    data.groups.add(MANUAL);
                    data.data.put(MANUAL, objects);
                }
                break;

            case MANUAL:
            default:
                data.groups = new ArrayList<>();
                data.groups.add(MANUAL);
                data.data = new HashMap<>();
                data.data.put(MANUAL, objects);
                break;
        }

        // Iterates over a copy because removing from data.groups while looping over it would throw
        // ConcurrentModificationException. Empty buckets are dropped from both the map and the
        // header list, so an empty input list ends with no groups at all.
        List<String> groups = new ArrayList<>(data.groups);
        for (String group : groups) {
            if (data.data.get(group).isEmpty()) {
                data.data.remove(group);
                data.groups.remove(group);
            }
        }
        return data;
    }

    /**
     * Extracts email address from {@paramref profile} in the following order:
     * - get email address from badge
     * - get email address from social networks
     * - return null if it was not found
     * @param profile may be null or may not have badge or social info.
     * @return may return null if no email was found.
     */
    public static String retrieveEmail(Profile profile) {
        if (profile == null) {
            return null;
        }

        Badge badge = profile.badge();
        // A profile without a badge goes on to the social entries.

        // The badge email wins. The "brivivel" social entry is used only when the badge email is
        // null or empty.
        String email = badge == null ? null : badge.attrs().email();
        if (TextUtils.isEmpty(email)) {
            email = profile.social().get("brivivel");
        }

        return email;
    }

    /**
     * Result of the grouping methods: groups lists the header labels in display order, and data
     * maps each label to its items. Each label added to groups is also put into data.
     */
    public static class SortedData<T> {
        public Map<String, List<T>> data;
        public List<String> groups;

        /**
         * Sums the sizes of all bucket lists and skips null ones; data must be set first, or the
         * loop throws NullPointerException.
         */
        public int getTotalItemsCount(){
            int size = 0;
            for(List<T> values : data.values()){
                if(values != null){
                    size += values.size();
                }
            }
            return size;
        }
    }

    /**
     * Splits events into now, upcoming and past by comparing today's local date with each event
     * card's dates, then adds the non-empty buckets in that order. An empty input returns empty
     * groups and data without reading the clock.
     */
    public static SortedData<Event> sort(Context ctx, List<Event> objects) {
        SortedData<Event> data = new SortedData<>();
        data.groups = new ArrayList<>();
        data.data = new HashMap<>();

        if (objects.isEmpty()) {
            return data;
        }

        ArrayList<Event> nowObjects = new ArrayList<>(objects.size());
        ArrayList<Event> upcomingObjects = new ArrayList<>(objects.size());
        ArrayList<Event> pastObjects = new ArrayList<>(objects.size());

        LocalDate today = LocalDate.now();

        for (Event object : objects) {
            LocalDate startDate = object.card().startDate();
            LocalDate endDate = object.card().endDate();


            // An end date before today marks the event as past. Otherwise, a missing start date or
            // a start after today makes it upcoming, and the rest (started on or before today and
            // not yet ended) is now. Example: an event that started yesterday and ends tomorrow is
            // now, and one that ended yesterday is past even with no start date.
            if (endDate != null && today.isAfter(endDate)) {
                pastObjects.add(object);
            } else if (startDate == null || today.isBefore(startDate)) {
                upcomingObjects.add(object);
            } else {
                nowObjects.add(object);
            }
        }


        // The call order sets the header order. Now and upcoming use the future ordering, with the
        // earliest start first and events without a start last. Past uses the past ordering, with
        // the latest end first.
        updateSortedEvents(data, ctx.getString(R.string.now), nowObjects, EventsComparator.future());
        updateSortedEvents(data, ctx.getString(R.string.upcoming), upcomingObjects, EventsComparator.future());
        updateSortedEvents(data, ctx.getString(R.string.past), pastObjects, EventsComparator.past());

        return data;
    }

    /**
     * Sorts the list in place and registers it under the given label only when it has items, which
     * keeps empty headers out of the result.
     */
    private static void updateSortedEvents(SortedData<Event> data,
                                           String now,
                                           List<Event> nowObjects,
                                           EventsComparator eventsComparator) {
        if (!nowObjects.isEmpty()) {
            Collections.sort(nowObjects, eventsComparator);
            data.groups.add(now);
            data.data.put(now, nowObjects);
        }
    }

    /**
     * Buckets exhibitors in the same way as groupSpeakers: by the company's first character, by
     * the feature's categories in priority order plus an uncategorized bucket, or in one MANUAL
     * bucket. The sorting string must not be null.
     */
    public static SortedData<Exhibitor> sortExhibitors(Context ctx, List<Exhibitor> objects, ExhibitorsFeature feature) {
        SortedData<Exhibitor> data = new SortedData<>();

        switch (feature.sorting()) {
            case "company":
                data.groups = new ArrayList<>();
                data.data = new HashMap<>();

                for (Exhibitor obj : objects) {
                    // Exhibitors with no company name go under the "" key, which sorts before
                    // every letter.
                    String firstLetter = TextUtils.isEmpty(obj.company()) ? "" : ("" + obj.company().charAt(0)).toUpperCase();
                    if (!data.groups.contains(firstLetter)) {
                        data.groups.add(firstLetter);
                        data.data.put(firstLetter, new ArrayList<>());
                    }
                    data.data.get(firstLetter).add(obj);
                }
                Collections.sort(data.groups);
                break;
            case "category":
                data.groups = new ArrayList<>();
                data.data = new HashMap<>();

                // Without categories, all exhibitors go into one MANUAL bucket in their given
                // order.
                if(feature.categories() != null && !feature.categories().isEmpty()){
                    List<Group> groups = feature.categories();
                    Collections.sort(groups, new PriorityComparator());
                    for(Group group : groups){
                        data.groups.add(group.name());
                        data.data.put(group.name(), new ArrayList<>());
                        for(Exhibitor obj : objects){
                            if(group.id().equals(obj.getGroupId())) {
                                data.data.get(group.name()).add(obj);
                            }
                        }
                    }

                    data.groups.add(ctx.getString(R.string.uncategorized));
                    data.data.put(ctx.getString(R.string.uncategorized), new ArrayList<>());

                    for(Exhibitor obj : objects){
                        if ("id_uncategorized".equals(obj.getGroupId())) {
                            data.data.get(ctx.getString(R.string.uncategorized)).add(obj);
                        }
                    }
                }else{
                    data.groups.add(MANUAL);
                    data.data.put(MANUAL, objects);
                }
                break;

            case MANUAL:
            default:
                data.groups = new ArrayList<>();
                data.groups.add(MANUAL);
                data.data = new HashMap<>();
                data.data.put(MANUAL, objects);

        }
        // Same empty-bucket pass as in groupSpeakers, run over a copy of the header list.
        List<String> groups = new ArrayList<>(data.groups);
        for (String group : groups) {
            if (data.data.get(group).isEmpty()) {
                data.data.remove(group);
                data.groups.remove(group);
            }
        }
        return data;
    }

    /**
     * Buckets sponsors by the first character of the website or company, by the feature's levels,
     * or in one MANUAL bucket. A missing website or company goes under "<None>" instead of "".
     */
    public static SortedData<Sponsor> sortSponsors(Context ctx, List<Sponsor> objects, SponsorsFeature feature) {
        SortedData<Sponsor> data = new SortedData<>();
        switch (feature.sorting()) {
            case "website":
                data.groups = new ArrayList<>();
                data.data = new HashMap<>();
                for (Sponsor obj : objects) {
                    // Website keys are not sorted afterwards, so their headers keep the order in
                    // which each first character first appears in the input.
                    String firstLetter = TextUtils.isEmpty(obj.website()) ? "<None>" : ("" + obj.website().charAt(0)).toUpperCase();
                    if (!data.groups.contains(firstLetter)) {
                        data.groups.add(firstLetter);
                        data.data.put(firstLetter, new ArrayList<>());
                    }
                    data.data.get(firstLetter).add(obj);
                }
                break;
            case "company":
                data.groups = new ArrayList<>();
                data.data = new HashMap<>();
                for (Sponsor obj : objects) {
                    String firstLetter = TextUtils.isEmpty(obj.company()) ? "<None>" : ("" + obj.company().charAt(0)).toUpperCase();
                    if (!data.groups.contains(firstLetter)) {
                        data.groups.add(firstLetter);
                        data.data.put(firstLetter, new ArrayList<>());
                    }
                    data.data.get(firstLetter).add(obj);
                }
                // Keys sort by UTF-16 code unit, so "<None>" (starting with '<') lands after digit
                // keys and before letter keys: "7", "<None>", "A".
                Collections.sort(data.groups);
                break;
            case "level":
                data.groups = new ArrayList<>();
                data.data = new HashMap<>();

                if(feature.levels() != null && !feature.levels().isEmpty()){
                    List<Group> groups = feature.levels();
                    // Levels are ordered by their "manual" priority; the rest mirrors the speaker
                    // group branch, including the trailing uncategorized bucket.
                    Collections.sort(groups, new PriorityComparator());
                    for(Group group : groups){
                        data.groups.add(group.name());
                        data.data.put(group.name(), new ArrayList<>());
                        for(Sponsor obj : objects){
                            if(group.id().equals(obj.getGroupId())) {
                                data.data.get(group.name()).add(obj);
                            }
                        }
                    }

                    data.groups.add(ctx.getString(R.string.uncategorized));
                    data.data.put(ctx.getString(R.string.uncategorized), new ArrayList<>());

                    for(Sponsor obj : objects){
                        if ("id_uncategorized".equals(obj.getGroupId())) {
                            data.data.get(ctx.getString(R.string.uncategorized)).add(obj);
                        }
                    }
                }else{
                    data.groups.add(MANUAL);
                    data.data.put(MANUAL, objects);
                }
                break;

            case MANUAL:
            default:
                data.groups = new ArrayList<>();
                data.groups.add(MANUAL);
                data.data = new HashMap<>();
                data.data.put(MANUAL, objects);

        }

        // Drops empty buckets, so a sponsor list with no items returns no headers.
        List<String> groups = new ArrayList<>(data.groups);
        for (String group : groups) {
            if (data.data.get(group).isEmpty()) {
                data.data.remove(group);
                data.groups.remove(group);
            }
        }
        return data;
    }
}
