/*
 * Holds a note bookmark's attributes: event id, note text, the bookmarked target and a list of
 * tags. Jackson uses the four-argument factory, with custom per-element handling for tags. One
 * convenience factory starts a note whose only tag is its target. Another derives a note from an
 * earlier one, keeping that note's event and tags.
 */
package com.brivivel.android.app.model.briefcase.bookmarks;

import app.util.CommonHelpers;

import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.utils.JsonUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class NoteAttrs extends BookmarkBriefcase.BookmarkAttrs {
    @JsonCreator
    public static NoteAttrs create(
            @JsonProperty("event") String event,
            @JsonProperty("text") String text,
            @JsonProperty("target") Bookmarkable target,
            @JsonProperty("tags") List<Bookmarkable> tags) {
        return new AutoValue_NoteAttrs(event, text, target, tags);
    }

    /**
     * The tags default to a one-element list holding the target. Collections.singletonList is
     * immutable, so later code cannot add tags to it in place.
     */
    public static NoteAttrs create(String event, String text, Bookmarkable target) {
        return create(event, text, target, Collections.<Bookmarkable>singletonList(target));
    }

    /**
     * Takes the event and tags unchanged from previous and sets the new text. The tag argument
     * becomes the target, and it is not added to the copied tags list.
     */
    public static NoteAttrs create(NoteAttrs previous, String text, Bookmarkable tag) {
        return create(previous.event(), text, tag, previous.tags());
    }

    public abstract String text();
    public abstract Bookmarkable target();
    /**
     * Each list element, not the list as a whole, is written and read by the JsonUtils content
     * serializer and deserializer.
     */
    @JsonSerialize(contentUsing = JsonUtils.NoteAttrsTagsContentSerializer.class)
    @JsonDeserialize(contentUsing = JsonUtils.NoteAttrsTagsContentDeserializer.class)
    public abstract List<Bookmarkable> tags();

    /**
     * Shows only text and tags, for example NoteAttrs{text='hi', tags=[...]}. The event and target
     * are left out.
     */
    @Override
    public String toString() {
        return CommonHelpers.newBuilderFromString("NoteAttrs{text='").append(text()).append('\'').append(
                ", tags=").append(tags()).append('}').toString();
    }
}
