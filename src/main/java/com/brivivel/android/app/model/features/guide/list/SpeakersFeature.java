/*
 * Base for list features made of speakers plus named groups. SimpleSpeakersFeature, StaffFeature
 * and TeamFeature supply the concrete generated value types and Jackson modules. After parsing,
 * postParseValidate runs setupSpeakers, which orders speakers by priority and orders each
 * speaker's files. It then rebuilds each speaker with the feature's id and name and the name of
 * its matching group. The one speakers list is returned by the item, search and bookmark
 * accessors, and a sorting value of "group" turns on grouping by that group name.
 */
package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.GroupedFeature;
import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.SearchableFeature;
import com.brivivel.android.app.model.features.base.ParcelableFeature;
import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.utils.DataUtils;
import com.fasterxml.jackson.databind.Module;
import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

@SuppressWarnings("WeakerAccess, unused")
public abstract class SpeakersFeature implements ParcelableFeature,
        HasItems<Speaker>,
        BookmarkableFeature<Speaker>,
        GroupedFeature<Speaker>,
        SearchableFeature<Speaker> {

    public abstract List<Group> groups();

    public abstract List<Speaker> speakers();

    private void setupSpeakers() {
        // Outside the try, so a failure in this sort is not caught here and escapes
        // postParseValidate.
        Collections.sort(speakers(), new DataUtils.PriorityComparator(sorting()));
        try {
            // If two groups share an id, the group listed last is the one a speaker is matched to.
            Map<String, Group> groupsById = new HashMap<>();
            for (Group group : groups()) {
                groupsById.put(group.id(), group);
            }
            for (int i = 0; i < speakers().size(); i++) {

                Speaker speaker = speakers().get(i);

                // Only files are sorted per speaker, with the comparator's no-argument form; no
                // media or products are touched.
                Collections.sort(speaker.files(), new DataUtils.PriorityComparator());

                // Fields not set below keep the speaker's current values, so an unmatched group id
                // leaves groupName as parsed.
                Speaker.SpeakerBuilder builder = speaker.toBuilder();
                if (speaker.getGroupId() != null) {
                    Group group = groupsById.get(speaker.getGroupId());
                    if (group != null) {
                        builder.groupName(group.name());
                    }
                }

                // Writing back at index i keeps the sorted order. If an exception is thrown,
                // earlier speakers are already rebuilt and later ones stay as parsed.
                speakers().set(i, builder.featureId(id()).featureName(name()).build());
            }
        } catch (Exception e) {
            Timber.w(e, "can not setup speakers");
        }
    }

    @Override
    public List<Speaker> getSearchableItems() {
        return speakers();
    }

    @Override
    public List<Speaker> getBookmarkableItems() {
        return speakers();
    }

    @Override
    public List<Speaker> getItems() {
        return speakers();
    }

    @Override
    public Map<String, Double> getPriority() {
        return priority();
    }

    @Override
    public boolean isGrouped() {
        // Grouping needs sorting() to equal "group" exactly, so the empty default leaves it off.
        return "group".equals(sorting());
    }

    @Override
    public String getGroupName(Speaker speaker) {
        return speaker.groupName();
    }

    @Override
    public void postParseValidate() {
        setupSpeakers();
    }

    @AutoValue
    public static abstract class SimpleSpeakersFeature extends SpeakersFeature {
        /**
         * Sets empty groups and speakers lists, an empty sorting string and an empty priority map
         * as the module's defaults.
         */
        public static Module jacksonModule() {
            return new $AutoValue_SpeakersFeature_SimpleSpeakersFeature.JacksonModule()
                    .setDefaultGroups(Collections.<Group>emptyList())
                    .setDefaultSpeakers(Collections.<Speaker>emptyList())
                    .setDefaultSorting("")
                    .setDefaultPriority(Collections.<String, Double>emptyMap());
        }
    }
}
