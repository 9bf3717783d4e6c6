/*
 * Holds one badge tag list entry: id, rev, creation time, an optional hidden marker and a name.
 * The constructor rejects null for every value except hidden, and equals, hashCode and toString
 * accept a null hidden as an ordinary value. The name accessor is bound to the JSON property
 * "attrs" and read through BadgeTagListItem.NameDeserializer.
 */
package com.brivivel.android.app.model.profile.tags;

import app.util.CommonHelpers;

import com.brivivel.android.app.model.Hidden;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Date;
import java.util.Objects;

public abstract class $AutoValue_BadgeTagListItem
        extends BadgeTagListItem {

    private final String id;
    private final String rev;
    private final Date createdAt;
    private final Hidden hidden;
    private final String name;

    public $AutoValue_BadgeTagListItem(
            String id,
        String rev,
        Date createdAt,
        Hidden hidden,
        String name
    ) {
        Objects.requireNonNull(id, "Null id");
        this.id = id;
        Objects.requireNonNull(rev, "Null rev");
        this.rev = rev;
        Objects.requireNonNull(createdAt, "Null createdAt");
        this.createdAt = createdAt;
        // hidden is optional and may be null
        this.hidden = hidden;
        Objects.requireNonNull(name, "Null name");
        this.name = name;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String rev() {
        return rev;
    }

    @Override
    public Date createdAt() {
        return createdAt;
    }

    @Override
    public Hidden hidden() {
        return hidden;
    }

    /**
     * Renaming this property or dropping the custom deserializer changes which JSON value becomes
     * the tag name.
     */
    @Override
    @JsonProperty("attrs")
    @JsonDeserialize(using = BadgeTagListItem.NameDeserializer.class)
    public String name() {
        return name;
    }

    @Override
    public String toString() {
        return CommonHelpers.appendAndToString(
                CommonHelpers.newBuilderFromString("BadgeTagListItem{id=")
                        .append(id)
                        .append(", rev=")
                        .append(rev)
                        .append(", createdAt=")
                        .append(createdAt)
                        .append(", hidden=")
                        .append(hidden)
                        .append(", name="),
                name,
                "}");
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any BadgeTagListItem through its accessors; hidden is compared null-safely
        // because it is the only field allowed to be null.
        if (o instanceof BadgeTagListItem) {
            BadgeTagListItem that = (BadgeTagListItem) o;
            return (this.id.equals(that.id()))
                    && (this.rev.equals(that.rev()))
                    && (this.createdAt.equals(that.createdAt()))
                    && ((this.hidden == null) ? (that.hidden() == null) : this.hidden.equals(that.hidden()))
                    && (this.name.equals(that.name()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= rev.hashCode();
        h *= 1000003;
        h ^= createdAt.hashCode();
        h *= 1000003;
        // A null hidden contributes 0, so it can share a hash with a hidden value whose hash is 0;
        // equals still tells the two apart.
        h ^= (hidden == null) ? 0 : hidden.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        return h;
    }
}
