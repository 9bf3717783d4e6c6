/*
 * Common read side of the items that Jackson can deserialize polymorphically from a "type" field,
 * offering an icon URL and a title on top of Identifiable and SearchableItem.
 */
package com.brivivel.android.app.data;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * The type id is read from the existing JSON property "type", which stays visible so the concrete
 * class also receives it; with Void.class as the default, an unknown id yields null instead of an
 * exception.
 */
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, visible = true, property = "type",
        defaultImpl = Void.class
)
@JsonSubTypes({
        @JsonSubTypes.Type(value = Attendee.class, name = "attendee"),
        @JsonSubTypes.Type(value = Exhibitor.class, name = "exhibitor"),
        @JsonSubTypes.Type(value = Speaker.class, name = "speaker"),
        @JsonSubTypes.Type(value = Sponsor.class, name = "sponsor"),
        @JsonSubTypes.Type(value = Session.class, name = "schedule-session"),
        @JsonSubTypes.Type(value = Place.class, name = "place")
})
public interface Bookmarkable extends Identifiable, SearchableItem {

    String getIconUrl();

    String getTitle();
}
