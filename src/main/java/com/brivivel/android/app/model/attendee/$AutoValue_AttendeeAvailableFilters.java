/*
 * An immutable value holding a list of tags and four availability flags, named for Twitter,
 * Facebook, Chatter and LinkedIn. The constructor rejects a null tag list, and the accessors
 * return the stored values. equals, hashCode and toString all use the same five fields, so two
 * instances with equal tags and identical flags are interchangeable as map keys.
 */
package com.brivivel.android.app.model.attendee;

import java.util.List;

public abstract class $AutoValue_AttendeeAvailableFilters extends AttendeeAvailableFilters {

    private final List<String> tags;
    private final boolean twitterAvailable;
    private final boolean facebookAvailable;
    private final boolean chatterAvailable;
    private final boolean linkedinAvailable;

    public $AutoValue_AttendeeAvailableFilters(
            List<String> tags,
            boolean twitterAvailable,
            boolean facebookAvailable,
            boolean chatterAvailable,
            boolean linkedinAvailable) {
        // Rejecting null here lets equals and hashCode call tags methods without null checks. An
        // empty list is accepted.
        if (tags == null) {
            throw new NullPointerException("Null tags");
        }
        // The list reference is stored as passed, with no copy, so tags() returns that same list
        // object.
        this.tags = tags;
        this.twitterAvailable = twitterAvailable;
        this.facebookAvailable = facebookAvailable;
        this.chatterAvailable = chatterAvailable;
        this.linkedinAvailable = linkedinAvailable;
    }

    @Override
    public List<String> tags() {
        return tags;
    }

    @Override
    public boolean twitterAvailable() {
        return twitterAvailable;
    }

    @Override
    public boolean facebookAvailable() {
        return facebookAvailable;
    }

    @Override
    public boolean chatterAvailable() {
        return chatterAvailable;
    }

    @Override
    public boolean linkedinAvailable() {
        return linkedinAvailable;
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("AttendeeAvailableFilters{")
                .append("tags=")
                .append(tags)
                .append(", ")
                .append("twitterAvailable=")
                .append(twitterAvailable)
                .append(", ")
                .append("facebookAvailable=")
                .append(facebookAvailable)
                .append(", ")
                .append("chatterAvailable=")
                .append(chatterAvailable)
                .append(", ")
                .append("linkedinAvailable=")
                .append(linkedinAvailable)
                .append("}")
                .toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the accessors of the abstract type, so any AttendeeAvailableFilters
        // implementation with the same values counts as equal.
        if (o instanceof AttendeeAvailableFilters) {
            AttendeeAvailableFilters that = (AttendeeAvailableFilters) o;
            return (this.tags.equals(that.tags()))
                    && (this.twitterAvailable == that.twitterAvailable())
                    && (this.facebookAvailable == that.facebookAvailable())
                    && (this.chatterAvailable == that.chatterAvailable())
                    && (this.linkedinAvailable == that.linkedinAvailable());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, and for each field multiplies by 1000003 and then XORs in that field's
        // hash. Each flag contributes 1231 for true and 1237 for false, the same values
        // Boolean.hashCode uses. Because the fields match those in equals, equal instances always
        // hash alike.
        int h = 1;
        h *= 1000003;
        h ^= tags.hashCode();
        h *= 1000003;
        h ^= twitterAvailable ? 1231 : 1237;
        h *= 1000003;
        h ^= facebookAvailable ? 1231 : 1237;
        h *= 1000003;
        h ^= chatterAvailable ? 1231 : 1237;
        h *= 1000003;
        h ^= linkedinAvailable ? 1231 : 1237;
        return h;
    }

}
