/*
 * Abstract base for briefcase entries. Each carries an id, rev, ownerId, type, Hidden value,
 * timestamp and attrs of type T. Jackson reads the existing "type" property to choose the
 * subclass. The subclass create() methods start from initialize() for shared defaults, then set
 * id, type and attrs and call build().
 */
package com.brivivel.android.app.model.briefcase;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.model.Hidden;
import com.brivivel.android.app.model.briefcase.bookmarks.FollowBriefcase;
import com.brivivel.android.app.model.briefcase.bookmarks.NoteBriefcase;
import com.brivivel.android.app.model.briefcase.bookmarks.ScheduleBriefcase;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * Maps each "type" value to a subclass. A type name not listed here falls back to UnknownBriefcase
 * through defaultImpl. With EXISTING_PROPERTY and visible = true, the same "type" field also stays
 * available as the entry's own property.
 */
@JsonSubTypes({
    @JsonSubTypes.Type(value = FollowBriefcase.class, name = "follow"),
    @JsonSubTypes.Type(value = NotificationClearBriefcase.class, name = NotificationClearBriefcase.NC_CLEAR),
    @JsonSubTypes.Type(value = ScheduleBriefcase.class, name = "schedule"),
    @JsonSubTypes.Type(value = NotificationReadBriefcase.class, name = NotificationReadBriefcase.NC_READ),
    @JsonSubTypes.Type(value = AdsHideBriefcase.class, name = "ads:hide"),
    @JsonSubTypes.Type(value = NoteBriefcase.class, name = "note"),
    @JsonSubTypes.Type(value = RatingBriefcase.class, name = "rating"),
    @JsonSubTypes.Type(value = ContentHideBriefcase.class, name = ContentHideBriefcase.CONTENT_HIDE)
})
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = "type",
        visible = true,
        defaultImpl = UnknownBriefcase.class
)
public abstract class Briefcase<T> implements Identifiable {

    // Sets the shared defaults: empty rev and ownerId, and the current time in whole seconds,
    // where 5,999 ms becomes 5. It also sets shown, or a hidden value with a reason when enabled
    // is false. It leaves id, type and attrs for the caller.
    public static void initialize(Builder b, boolean enabled) {
        b.rev("")
                .ownerId("")
                .timestamp(System.currentTimeMillis() / 1000) // seconds since epoch
                .hidden(enabled ? Hidden.shown() : Hidden.hidden("deleted from briefcase"));
    }

    public abstract String id();

    public abstract String rev();

    public abstract String ownerId();

    public abstract String type();

    public abstract Hidden hidden();

    public abstract long timestamp();

    public abstract T attrs();

    public abstract Builder toBuilder();

    @JsonIgnore
    public boolean isBriefcaseHidden(){
        return hidden().status();
    }

    @Override
    public String getId() {
        return id();
    }


    @Override
    public String toString() {
        // Only attrs are printed, so two norlarix with different ids but equal attrs print the
        // same.
        return attrs().toString();
    }

    // B is the concrete builder type, so chained setters keep returning it and the subclass attrs
    // setter stays reachable. R is the entry type that build() returns.
    public interface Builder<B extends Builder, R extends Briefcase> {

        B id(String id);

        B rev(String rev);

        B ownerId(String ownerId);

        B type(String type);

        B hidden(Hidden hidden);

        B timestamp(long timestamp);

        R build();
    }
}
