/*
 * Abstract attendee model that Jackson reads from JSON and Android passes around as a Parcelable;
 * it also serves as a timeline item and as a followable profile. Jackson picks the subtype from
 * the existing "type" property and falls back to Attendee when that property is absent.
 * jacksonModule() supplies defaults for omitted fields, and fakeAttendee() builds an instance from
 * a Profile using those same default values. Display getters wrap helper suppliers with fallback
 * values, and searchBy() gathers the text that an attendee search matches against.
 */
package com.brivivel.android.app.model.attendee;

import android.os.Parcelable;
import android.text.TextUtils;

import app.ui.attendee2.AttendeeBannedSupplier;
import app.ui.attendee2.AttendeeFullNameSupplier;
import app.ui.attendee2.AttendeeIconSupplier;

import com.brivivel.android.app.data.Followable;
import com.brivivel.android.app.model.briefcase.bookmarks.FollowAttrs;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.profile.tags.BadgeTag;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.utils.ProfileUtils;
import com.brivivel.android.app.utils.Utils;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * visible = true keeps the "type" value bound to type() after Jackson has used it to choose the
 * subtype.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, visible = true, include = JsonTypeInfo
        .As.EXISTING_PROPERTY, property = "type", defaultImpl = Attendee.class)
@JsonTypeName(Attendee.ATTENDEE_FEATURE_TYPE)
public abstract class Attendee implements TimeLineItem, Followable, Parcelable {
    public final static String ATTENDEE_FEATURE_TYPE = "attendee";

    /**
     * Defaults: type "attendee", not banned, verified, not checked in, empty labels, barcodes and
     * personas, and offline availability. The module only takes effect once it is registered on
     * the ObjectMapper that reads attendee JSON.
     */
    public static com.fasterxml.jackson.databind.Module jacksonModule() {
        return new $AutoValue_Attendee.JacksonModule()
                .setDefaultType(ATTENDEE_FEATURE_TYPE)
                .setDefaultBanned(false)
                .setDefaultVerified(true)
                .setDefaultCheckedIn(false)
                .setDefaultLabels(Collections.<String>emptyList())
                .setDefaultBarcodes(Collections.<AttendeeQRCode>emptyList())
                .setDefaultPersonas(Collections.<Persona>emptyList())
                .setDefaultAvailabilityStatus(AttendeeConstants.AVAILABILITY_OFFLINE)
        ;
    }

    /**
     * The badge is taken from the profile, the invite status is "accepted", and both dates are
     * null. profile must be non-null because its badge is read here.
     */
    public static Attendee fakeAttendee(String profileId, Profile profile) {
        return new AutoValue_Attendee(profileId, ATTENDEE_FEATURE_TYPE,
                false,
                true,
                null,
                null,
                false,
                Collections.<String>emptyList(),
                profile.badge(),
                profile,
                "accepted",
                Collections.<AttendeeQRCode>emptyList(),
                Collections.<Persona>emptyList(),
                AttendeeConstants.AVAILABILITY_OFFLINE);
    }

    public abstract String type();

    @Override
    public EntryType getTimeLineType() {
        return EntryType.OTHER;
    }

    @Override
    public FollowAttrs.FollowType getFollowType() {
        return FollowAttrs.FollowType.profile;
    }

    public abstract String id();

    @Override
    public String getId() {
        return id();
    }

    @JsonProperty("isBanned")
    public abstract boolean banned();

    /**
     * verified is parsed by ProfileUtils.VerifiedDeserializer instead of plain boolean binding.
     */
    @JsonProperty("verified") @JsonDeserialize(using = ProfileUtils.VerifiedDeserializer.class)
    public abstract boolean verified();

    public abstract Date createdAt();

    @Override
    public Date getTimeStamp() {
        return createdAt();
    }

    public abstract Date checkedAt();

    public abstract boolean checkedIn();

    public abstract List<String> labels();

    public abstract Badge badge();

    public abstract Profile profile();

    public abstract String inviteStatus();

    public abstract List<AttendeeQRCode> barcodes();

    public abstract List<Persona> personas();

    public abstract String availabilityStatus();

    @Override
    public String getIconUrl() {
        // An empty string is passed as the fallback value when no icon URL is produced.
        return Utils.nullSafe(new AttendeeIconSupplier(this), "");
    }

    @Override
    public String getTitle() {
        return getSafeName();
    }

    public String getSafeName() {
        return Utils.nullSafe(new AttendeeFullNameSupplier(this), "");
    }

    @Override
    public List<String> searchBy() {
        // The values are copied into an ArrayList because a list from Arrays.asList is fixed-size,
        // and tags and nicknames are appended below. The eight badge fields are added as they are,
        // including any that are null.
        final List<String> searchAttrs = new ArrayList<>(Arrays.asList(
                this.badge().attrs().fullName(),
                this.badge().attrs().address(),
                this.badge().attrs().email(),
                this.badge().attrs().phone(),
                this.badge().attrs().position(),
                this.badge().attrs().website(),
                this.badge().attrs().company(),
                this.badge().attrs().bio()));

        // Tags are optional. When the tag list is null, only the fixed attributes and the
        // nicknames are searched.
        if (this.badge().attrs().tags() != null) {
            for (BadgeTag tag: this.badge().attrs().tags()) {
                searchAttrs.add(tag.name());
            }
        }

        // Keys ending in "_metadata" hold social JSON. For example, a "social_metadata" value of
        // {"name":"Ann"} has no nickname, so "Ann" is added.
        for (Map.Entry<String, String> entry: profile().settings().entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (key.endsWith("_metadata") && !TextUtils.isEmpty(value)) {
                // Social metadata is a JSON object with optional "nickname" and "name" fields
                try {
                    JSONObject json = new JSONObject(value);
                    String nick = json.optString("nickname", null);
                    // optString returns the null fallback when "nickname" is absent, so "name" is
                    // tried next.
                    if (TextUtils.isEmpty(nick)) {
                        nick = json.optString("name", null);
                    }
                    if (!TextUtils.isEmpty(nick)) {
                        searchAttrs.add(nick);
                    }
                } catch (JSONException je) {
                    // A malformed value is logged and skipped, and the remaining settings are
                    // still scanned.
                    Timber.w(je, "can't parse social metadata:\n%s", value);
                }
            }
        }
        return searchAttrs;
    }

    public boolean isPrecreatedShowable() {
        // The decision is left entirely to ProfileUtils, based only on inviteStatus().
        return ProfileUtils.isPrecreatedShowable(inviteStatus());
    }

    public boolean isBanned() {
        // Returns true when the banned flag is set. Otherwise AttendeeBannedSupplier decides, with
        // false passed to Utils.nullSafe as the fallback.
        return banned() || Utils.nullSafe(new AttendeeBannedSupplier(this), false);
    }

}
