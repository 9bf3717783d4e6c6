/*
 * Attendee as listed on a leaderboard, built from JSON through the create factory, with rank and
 * score alongside profile details. toFullAttendee expands it into an Attendee backed by a profile
 * and badge built from these details. getId exposes the id for code that works with Identifiable
 * values.
 */
package com.brivivel.android.app.model.attendee;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.profile.Profile;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class LeaderboardAttendee implements Identifiable {

    public abstract String id();
    public abstract String icon();
    public abstract String position();
    public abstract String company();
    public abstract String firstName();
    public abstract String lastName();
    public abstract String name();
    /**
     * leaderboardPosition and score are primitive ints, so unlike the string fields they can never
     * be null.
     */
    public abstract int leaderboardPosition();
    public abstract int score();

    /**
     * Jackson binds each JSON key to the parameter with the same name and delegates construction
     * to the concrete value class.
     */
    @JsonCreator
    public static LeaderboardAttendee create(@JsonProperty("id") String id,
                                             @JsonProperty("icon") String icon,
                                             @JsonProperty("position") String position,
                                             @JsonProperty("company") String company,
                                             @JsonProperty("firstName") String firstName,
                                             @JsonProperty("lastName") String lastName,
                                             @JsonProperty("name") String name,
                                             @JsonProperty("leaderboardPosition") int leaderboardPosition,
                                             @JsonProperty("score") int score) {
        return new AutoValue_LeaderboardAttendee(id, icon, position, company, firstName,
                lastName, name, leaderboardPosition, score);
    }

    /**
     * Only the identity and profile fields carry over; address, phone, email and bio are set to
     * empty strings, and rank and score are not part of the result.
     */
    public Attendee toFullAttendee() {
        // The badge uses the leaderboard id, and the profile wraps it with an empty first
        // argument.
        final Profile profile = Profile.createFakeProfile("", Badge.create(
                id(),
                BadgeAttributes.builder()
                        .address("")
                        .phone("")
                        .email("")
                        .bio("")
                        .firstName(firstName())
                        .lastName(lastName())
                        .name(name())
                        .icon(icon())
                        .company(company())
                        .position(position())
                        .build()));
        // The same id is used for both the attendee and its badge.
        return Attendee.fakeAttendee(id(), profile);
    }

    /**
     * Satisfies Identifiable by returning the same value as id().
     */
    @Override
    public String getId() {
        return id();
    }
}
