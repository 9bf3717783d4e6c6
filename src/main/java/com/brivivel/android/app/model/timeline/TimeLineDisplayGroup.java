/*
 * Groups several timeline photos into one item whose id is built from the photo ids, so the same
 * set of photos gets the same id whatever their order. It reports itself as a single photo or as a
 * photo group depending on how many photos it holds. It takes its timestamp and content from the
 * first photo in the list.
 */
package com.brivivel.android.app.model.timeline;

import com.brivivel.android.app.model.AttendeeActivityItem;
import com.brivivel.android.app.utils.Utils;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class TimeLineDisplayGroup extends AbstractTimeLineContentItem implements AttendeeActivityItem {

    public final String type = "display-group";

    public List<TimeLinePhoto> entry;

    public TimeLineDisplayGroup(@JsonProperty("entry") List<TimeLinePhoto> entry) {
        // The list passes through Utils.filterNotNull before generateId reads it, so the id is
        // built from the stored list.
        this.entry = Utils.filterNotNull(entry);
        this.id = generateId(this.entry);
    }

    // Sorted photo ids joined with commas
    private static String generateId(List<TimeLinePhoto> entry) {
        // Sorting is lexicographic: ids "p3", "p1", "p2" give "p1,p2,p3", while "p10" sorts before
        // "p2". An empty list yields an empty string.
        List<String> ids = entry.stream().map(AbstractTimeLineContentItem::getId).collect(Collectors.toList());
        Collections.sort(ids);

        StringBuilder builder = new StringBuilder();

        for (String id : ids) {
            if (builder.length() != 0) {
                builder.append(",");
            }
            builder.append(id);
        }

        return builder.toString();
    }

    @Override
    public EntryType getTimeLineType() {
        // Exactly one photo reports PHOTO; any other size, including zero, reports PHOTO_GROUP.
        return entry.size() == 1 ? EntryType.PHOTO : EntryType.PHOTO_GROUP;
    }

    @Override
    public Date getTimeStamp() {
        // Uses the first photo in list order, not the earliest one, and needs at least one photo
        // in the list.
        return entry.get(0).getTimeStamp();
    }

    @Override
    public AttendeeActivityItem.ActivityType getAttendeeActivityType() {
        return AttendeeActivityItem.ActivityType.DISPLAY_GROUP;
    }

    @Override
    public AbstractTimeLineContentEntry getContent() {
        return entry.get(0).getContent();
    }
}
