/*
 * Attendee record with a required id, type, label list, barcode list, persona list and
 * availability status, plus optional timestamps, badge, profile and invite status. The constructor
 * decides which of these may be null, and equals, hashCode and toString each walk all fourteen
 * fields in the same order, treating an absent optional field as matching only another absent one.
 * Jackson maps banned to the key "isBanned", and the "verified" property is deserialized through
 * ProfileUtils.VerifiedDeserializer. The class is abstract, so instances come from a subclass.
 */
package com.brivivel.android.app.model.attendee;

import app.util.CommonHelpers;

import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.utils.ProfileUtils;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Date;
import java.util.List;

public abstract class $$AutoValue_Attendee extends Attendee {

    private final String id;
    private final String type;
    private final boolean banned;
    private final boolean verified;
    private final Date createdAt;
    private final Date checkedAt;
    private final boolean checkedIn;
    private final List<String> labels;
    private final Badge badge;
    private final Profile profile;
    private final String inviteStatus;
    private final List<AttendeeQRCode> barcodes;
    private final List<Persona> personas;
    private final String availabilityStatus;

    /**
     * Required arguments are checked in parameter order and the first null one raises a
     * NullPointerException naming it; createdAt, checkedAt, badge, profile and inviteStatus may be
     * null. Lists and dates are kept by reference, not copied.
     */
    public $$AutoValue_Attendee(
            String id,
            String type,
            boolean banned,
            boolean verified,
            Date createdAt,
            Date checkedAt,
            boolean checkedIn,
            List<String> labels,
            Badge badge,
            Profile profile,
            String inviteStatus,
            List<AttendeeQRCode> barcodes,
            List<Persona> personas,
            String availabilityStatus) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.banned = banned;
        this.verified = verified;
        // The timestamps are stored unchecked, and nothing here ties checkedIn to checkedAt, so a
        // checked-in attendee may still have a null checkedAt.
        this.createdAt = createdAt;
        this.checkedAt = checkedAt;
        this.checkedIn = checkedIn;
        if (labels == null) {
            throw new NullPointerException("Null labels");
        }
        this.labels = labels;
        this.badge = badge;
        this.profile = profile;
        this.inviteStatus = inviteStatus;
        if (barcodes == null) {
            throw new NullPointerException("Null barcodes");
        }
        this.barcodes = barcodes;
        if (personas == null) {
            throw new NullPointerException("Null personas");
        }
        this.personas = personas;
        if (availabilityStatus == null) {
            throw new NullPointerException("Null availabilityStatus");
        }
        this.availabilityStatus = availabilityStatus;
    }

    @Override
    public String availabilityStatus() {
        return availabilityStatus;
    }

    @Override
    public Badge badge() {
        return badge;
    }

    /**
     * The banned flag appears in JSON as "isBanned" rather than under the accessor name.
     */
    @JsonProperty("isBanned")
    @Override
    public boolean banned() {
        return banned;
    }

    @Override
    public List<AttendeeQRCode> barcodes() {
        return barcodes;
    }

    @Override
    public Date checkedAt() {
        return checkedAt;
    }

    @Override
    public boolean checkedIn() {
        return checkedIn;
    }

    @Override
    public Date createdAt() {
        return createdAt;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Attendee and reads it through its accessors; nullable fields are
        // null-checked first, so two nulls count as equal and equals is never called on a null.
        if (o instanceof Attendee) {
            Attendee that = (Attendee) o;
            return (this.id.equals(that.id()))
                    && (this.type.equals(that.type()))
                    && (this.banned == that.banned())
                    && (this.verified == that.verified())
                    && (this.createdAt == null ? that.createdAt() == null : this.createdAt.equals(that.createdAt()))
                    && (this.checkedAt == null ? that.checkedAt() == null : this.checkedAt.equals(that.checkedAt()))
                    && (this.checkedIn == that.checkedIn())
                    && (this.labels.equals(that.labels()))
                    && (this.badge == null ? that.badge() == null : this.badge.equals(that.badge()))
                    && (this.profile == null ? that.profile() == null : this.profile.equals(that.profile()))
                    && (this.inviteStatus == null ? that.inviteStatus() == null : this.inviteStatus.equals(that.inviteStatus()))
                    && (this.barcodes.equals(that.barcodes()))
                    && (this.personas.equals(that.personas()))
                    && (this.availabilityStatus.equals(that.availabilityStatus()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, with int
        // overflow simply wrapping. For an id of "a", whose hash is 97, the first step gives
        // 1000003 XOR 97 = 999970, which is then multiplied before type is mixed in.
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.type.hashCode();
        h *= 1000003;
        // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses.
        h ^= this.banned ? 1231 : 1237;
        h *= 1000003;
        h ^= this.verified ? 1231 : 1237;
        h *= 1000003;
        // A null optional field contributes 0, which keeps hashing consistent with equals, where
        // two nulls match.
        h ^= (createdAt == null) ? 0 : this.createdAt.hashCode();
        h *= 1000003;
        h ^= (checkedAt == null) ? 0 : this.checkedAt.hashCode();
        h *= 1000003;
        h ^= this.checkedIn ? 1231 : 1237;
        h *= 1000003;
        h ^= this.labels.hashCode();
        h *= 1000003;
        h ^= (badge == null) ? 0 : this.badge.hashCode();
        h *= 1000003;
        h ^= (profile == null) ? 0 : this.profile.hashCode();
        h *= 1000003;
        h ^= (inviteStatus == null) ? 0 : this.inviteStatus.hashCode();
        h *= 1000003;
        h ^= this.barcodes.hashCode();
        h *= 1000003;
        h ^= this.personas.hashCode();
        h *= 1000003;
        h ^= this.availabilityStatus.hashCode();
        return h;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String inviteStatus() {
        return inviteStatus;
    }

    @Override
    public List<String> labels() {
        return labels;
    }

    @Override
    public List<Persona> personas() {
        return personas;
    }

    @Override
    public Profile profile() {
        return profile;
    }

    /**
     * Fields appear in the same order as in equals and hashCode; the last value and the closing
     * brace are handed to CommonHelpers.closeToString rather than appended here.
     */
    @Override
    public String toString() {
        return CommonHelpers.closeToString(CommonHelpers.newBuilderFromString("Attendee{id=")
                .append(id)
                .append(", type=")
                .append(type)
                .append(", banned=")
                .append(banned)
                .append(", verified=")
                .append(verified)
                .append(", createdAt=")
                .append(createdAt)
                .append(", checkedAt=")
                .append(checkedAt)
                .append(", checkedIn=")
                .append(checkedIn)
                .append(", labels=")
                .append(labels)
                .append(", badge=")
                .append(badge)
                .append(", profile=")
                .append(profile)
                .append(", inviteStatus=")
                .append(inviteStatus)
                .append(", barcodes=")
                .append(barcodes)
                .append(", personas=")
                .append(personas)
                .append(", availabilityStatus="), availabilityStatus, "}");
    }

    @Override
    public String type() {
        return type;
    }

    /**
     * When Jackson reads the "verified" property it goes through
     * ProfileUtils.VerifiedDeserializer; the accessor itself only returns the stored flag.
     */
    @JsonDeserialize(using = ProfileUtils.VerifiedDeserializer.class)
    @JsonProperty("verified")
    @Override
    public boolean verified() {
        return verified;
    }

}
