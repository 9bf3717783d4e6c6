/*
 * Models a user profile read from JSON or a Parcel: identity, invite and email-verification state,
 * ban flag, badge, social links, active sessions and settings. Helper methods derive status from
 * those fields: completeness through ProfileCompletenessCheck, social connection by map lookup,
 * and pre-created state from the invite status. jacksonModule fills defaults for absent fields,
 * and createFakeProfile builds a local instance without any server data.
 */
package com.brivivel.android.app.model.profile;

import android.os.Parcelable;
import android.text.TextUtils;

import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.utils.JsonUtils;
import com.brivivel.android.app.utils.ProfileUtils;
import com.brivivel.android.app.utils.Utils;
import com.fasterxml.jackson.databind.Module;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import app.profile.check.ProfileCompletenessCheck;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Profile implements Parcelable {

    public abstract String id();
    public abstract String rev();
    public abstract Date createdAt();

    public abstract String inviteStatus();

    @JsonDeserialize(using = ProfileUtils.EmailVerifiedDeserializer.class)
    public abstract ProfileUtils.EmailVerified verified();

    public abstract boolean isBanned();

    public abstract Badge badge();

    public abstract Map<String, String> social();

    @JsonDeserialize(using = JsonUtils.ProfileSessionsDeserializer.class)
    public abstract List<ProfileSession> activeSessions();
    public abstract Map<String, String> settings();

    public boolean isComplete() {
        // Passes the completeness check to Utils.nullSafe with false as the fallback argument.
        return Utils.nullSafe(new ProfileCompletenessCheck(this), false);
    }

    /**
     * Looks up the network's enum name as a key in social(); an absent key and a key mapped to ""
     * both give false, since TextUtils.isEmpty treats null and empty alike.
     */
    public boolean isConnectedTo(SocialNetwork network){
        return !TextUtils.isEmpty(social().get(network.name()));
    }

    public boolean isPrecreated() {
        return ProfileUtils.isPrecreated(inviteStatus());
    }

    /**
     * Keys into settings() for per-user preferences.
     */
    public static final String SETTING_DISABLE_MESSAGING = "disable_messaging";
    public static final String SETTING_DISABLE_SOUNDS = "disable_sounds";
    public static final String SETTING_DISABLE_PUSH = "disable_push";


    public static Module jacksonModule() {
        // Absent fields default to an accepted invite, an unverified email, and empty social,
        // sessions and settings collections.
        return new $AutoValue_Profile.JacksonModule()
                .setDefaultInviteStatus("accepted")
                .setDefaultVerified(ProfileUtils.EmailVerified.unverified)
                .setDefaultSocial(Collections.<String, String>emptyMap())
                .setDefaultActiveSessions(Collections.<ProfileSession>emptyList())
                .setDefaultSettings(Collections.<String, String>emptyMap());
    }

    public static Profile createFakeProfile(String id, Badge badge){
        // Builds a local profile from only an id and a badge: empty rev, accepted invite, verified
        // email, not banned, and new empty maps and list that can be filled later.
        return new AutoValue_Profile(
                id,
                "",
                "accepted",
                ProfileUtils.EmailVerified.verified,
                false,
                null,
                badge,
                new HashMap<>(),
                new HashMap<>(),
                new ArrayList<>());
    }
}
