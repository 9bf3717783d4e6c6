/*
 * Holds a user profile as an immutable value: identity and revision, invite status, email
 * verification, ban flag, creation date, badge, social and settings maps, and active sessions. The
 * constructor rejects null for id, rev, verified, social, settings and activeSessions, while
 * inviteStatus, createdAt and badge may be null; equals and hashCode follow the same split. Two
 * accessors carry @JsonDeserialize so that Jackson reads verified and activeSessions with the
 * named deserializers from ProfileUtils and JsonUtils.
 */
package com.brivivel.android.app.model.profile;

import com.brivivel.android.app.utils.JsonUtils;
import com.brivivel.android.app.utils.ProfileUtils;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Date;
import java.util.List;
import java.util.Map;

public abstract class $$AutoValue_Profile extends Profile {

    private final String id;
    private final String rev;
    private final String inviteStatus;
    private final ProfileUtils.EmailVerified verified;
    private final boolean isBanned;
    private final Date createdAt;
    private final Badge badge;
    /**
     * The maps and the session list are kept as the caller's references, not copies, so their
     * later contents decide equals, hashCode and toString.
     */
    private final Map<String, String> social;
    private final Map<String, String> settings;
    private final List<ProfileSession> activeSessions;

    public $$AutoValue_Profile(
            String id,
            String rev,
            String inviteStatus,
            ProfileUtils.EmailVerified verified,
            boolean isBanned,
            Date createdAt,
            Badge badge,
            Map<String, String> social,
            Map<String, String> settings,
            List<ProfileSession> activeSessions) {
        // Checks run in parameter order, so the first null required value decides the message;
        // with both id and rev null, the exception says "Null id".
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (rev == null) {
            throw new NullPointerException("Null rev");
        }
        this.rev = rev;
        this.inviteStatus = inviteStatus;
        if (verified == null) {
            throw new NullPointerException("Null verified");
        }
        this.verified = verified;
        // isBanned is a primitive and cannot be null, so it needs no check.
        this.isBanned = isBanned;
        this.createdAt = createdAt;
        // badge carries no Nullable annotation but is stored unchecked, and equals and hashCode
        // handle it as possibly null.
        this.badge = badge;
        if (social == null) {
            throw new NullPointerException("Null social");
        }
        this.social = social;
        if (settings == null) {
            throw new NullPointerException("Null settings");
        }
        this.settings = settings;
        if (activeSessions == null) {
            throw new NullPointerException("Null activeSessions");
        }
        this.activeSessions = activeSessions;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String rev() {
        return rev;
    }

    @androidx.annotation.Nullable
    @Override
    public String inviteStatus() {
        return inviteStatus;
    }

    /**
     * Jackson applies the named deserializer when it reads verified from JSON.
     */
    @Override
    @JsonDeserialize(using = ProfileUtils.EmailVerifiedDeserializer.class)
    public ProfileUtils.EmailVerified verified() {
        return verified;
    }

    @Override
    public boolean isBanned() {
        return isBanned;
    }

    @androidx.annotation.Nullable
    @Override
    public Date createdAt() {
        return createdAt;
    }

    @Override
    public Badge badge() {
        return badge;
    }

    @Override
    public Map<String, String> social() {
        return social;
    }

    @Override
    public Map<String, String> settings() {
        return settings;
    }

    /**
     * Jackson reads the session list through the named JsonUtils deserializer rather than its
     * default list handling.
     */
    @Override
    @JsonDeserialize(using = JsonUtils.ProfileSessionsDeserializer.class)
    public List<ProfileSession> activeSessions() {
        return activeSessions;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Profile subclass. The maps compare by entries regardless of order, while the
        // session list compares element by element in order.
        if (o instanceof Profile) {
            Profile that = (Profile) o;
            return (this.id.equals(that.id()))
                 && (this.rev.equals(that.rev()))
                 && (this.inviteStatus == null ? that.inviteStatus() == null : this.inviteStatus.equals(that.inviteStatus()))
                 && (this.verified.equals(that.verified()))
                 && (this.isBanned == that.isBanned())
                 && (this.createdAt == null ? that.createdAt() == null : this.createdAt.equals(that.createdAt()))
                 && (this.badge == null ? that.badge() == null : this.badge.equals(that.badge()))
                 && (this.social.equals(that.social()))
                 && (this.settings.equals(that.settings()))
                 && (this.activeSessions.equals(that.activeSessions()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= rev.hashCode();
        h$ *= 1000003;
        h$ ^= (inviteStatus == null) ? 0 : inviteStatus.hashCode();
        h$ *= 1000003;
        h$ ^= verified.hashCode();
        h$ *= 1000003;
        // Booleans hash as 1231 for true and 1237 for false, the same values as Boolean.hashCode.
        h$ ^= isBanned ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h$ *= 1000003;
        h$ ^= (badge == null) ? 0 : badge.hashCode();
        h$ *= 1000003;
        h$ ^= social.hashCode();
        h$ *= 1000003;
        h$ ^= settings.hashCode();
        h$ *= 1000003;
        h$ ^= activeSessions.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        // Prints all ten fields in declaration order; null fields appear as "null".
        return "Profile{"
             + "id=" + id + ", "
             + "rev=" + rev + ", "
             + "inviteStatus=" + inviteStatus + ", "
             + "verified=" + verified + ", "
             + "isBanned=" + isBanned + ", "
             + "createdAt=" + createdAt + ", "
             + "badge=" + badge + ", "
             + "social=" + social + ", "
             + "settings=" + settings + ", "
             + "activeSessions=" + activeSessions
             + "}";
    }

}
