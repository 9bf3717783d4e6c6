/*
 * Reads profile JSON through the mapper JsonUtils builds and checks read values, defaults for
 * left-out fields, the completeness rule, the parcel round trip and a chat participant made from a
 * profile. Each test parses a JSON literal through read, then asserts on the resulting Profile.
 */
package com.brivivel.android.app.model.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.utils.JsonUtils;
import com.brivivel.android.app.utils.ProfileUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The reply of profile.me, the defaults of the fields it may leave out, and the parcel a profile
 * is handed on in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileReplyTest {

    /**
     * JUnit makes a new test object for each test, so every test gets its own mapper.
     */
    private final ObjectMapper mapper = JsonUtils.buildObjectMapper();

    private Profile read(String json) throws Exception {
        return mapper.readValue(json, Profile.class);
    }

    @Test
    public void profileReplyIsReadAndLeftOutFieldsTakeDefaults() throws Exception {
        // The JSON has no inviteStatus, settings, activeSessions or createdAt keys, and gives
        // verified as the string "Verified", which must read as the enum constant verified.
        Profile profile = read("{\"id\":\"p1\",\"rev\":\"4\",\"verified\":\"Verified\",\"isBanned\":false,"
                + "\"badge\":{\"id\":\"b1\",\"attrs\":{\"name\":\"Ann Lee\",\"firstName\":\"Ann\",\"company\":\"Acme\"}},"
                + "\"social\":{\"brivivel\":\"ann\"}}");

        assertEquals("p1", profile.id());
        assertEquals(ProfileUtils.EmailVerified.verified, profile.verified());
        assertEquals("Acme", profile.badge().attrs().company());
        // left out: invited and accepted, no settings, no sessions
        assertEquals("accepted", profile.inviteStatus());
        assertTrue(profile.settings().isEmpty());
        assertTrue(profile.activeSessions().isEmpty());
        // Unlike the other left-out fields, createdAt takes no default and stays null.
        assertNull(profile.createdAt());
        // With a non-blank firstName of "Ann", this profile counts as complete.
        assertTrue(profile.isComplete());
    }

    @Test
    public void profileWithoutFirstNameIsIncomplete() throws Exception {
        // Here firstName is two spaces rather than absent, so a blank value must also make the
        // profile incomplete.
        Profile profile = read("{\"id\":\"p1\",\"rev\":\"4\",\"badge\":{\"id\":\"b1\",\"attrs\":{\"name\":\"Ann\",\"firstName\":\"  \"}},"
                + "\"social\":{\"brivivel\":\"ann\"}}");

        assertFalse(profile.isComplete());
    }

    @Test
    public void profileSurvivesItsParcel() throws Exception {
        // A setting and one active session are given so that the parcel carries a non-empty map
        // and list.
        Profile profile = read("{\"id\":\"p1\",\"rev\":\"4\",\"badge\":{\"id\":\"b1\",\"attrs\":{\"name\":\"Ann\"}},"
                + "\"settings\":{\"disable_push\":\"true\"},"
                + "\"activeSessions\":[{\"token\":\"t1\",\"name\":\"Pixel\",\"platform\":\"android\",\"current\":true}]}");
        Parcel parcel = Parcel.obtain();
        try {
            profile.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            // The copy is read through the generated AutoValue_Profile's CREATOR and must equal
            // the profile that was written.
            assertEquals(profile, AutoValue_Profile.CREATOR.createFromParcel(parcel));
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void chatParticipantIsMadeFromTheProfileBadge() throws Exception {
        Profile profile = read("{\"id\":\"p1\",\"rev\":\"4\",\"badge\":{\"id\":\"b1\",\"attrs\":{\"name\":\"Ann Lee\",\"firstName\":\"Ann\",\"position\":\"CTO\"}}}");

        // Per the asserts below, the participant's id comes from the profile id, while its name
        // and position come from the badge attrs.
        ChatParticipant participant = ChatParticipant.from(profile);

        assertEquals("p1", participant.getId());
        assertEquals("Ann Lee", participant.getName());
        assertEquals("CTO", participant.getPosition());
    }
}
