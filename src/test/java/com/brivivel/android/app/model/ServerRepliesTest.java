/*
 * Reads JSON replies written by hand through the ObjectMapper the app builds, then checks the
 * model objects that result, including what each reader does with fields left out and with type
 * tags it does not know. Each test parses one literal with readValue and asserts on fields and
 * helper methods of the result. No server is involved, so only the mapping itself is exercised.
 */
package com.brivivel.android.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.brivivel.android.app.model.attendee.AttendeeActivityItemsResponse;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.briefcase.UnknownBriefcase;
import com.brivivel.android.app.model.briefcase.bookmarks.ScheduleBriefcase;
import com.brivivel.android.app.model.config.Appearance;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.model.settings.InteractivitySettings;
import com.brivivel.android.app.model.timeline.TimeLinePost;
import com.brivivel.android.app.utils.JsonUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.LocalDate;

/**
 * Replies of the server (shared/notes/SERVER.md) read with the app's own ObjectMapper.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerRepliesTest {

    /**
     * Built once per test instance from JsonUtils, so every read uses the same naming, date and
     * type handling the app uses rather than a default ObjectMapper.
     */
    private final ObjectMapper mapper = JsonUtils.buildObjectMapper();

    @Test
    public void hubSettingsReplyIsRead() throws Exception {
        // Snake_case keys such as force_login land in camelCase fields, and interactivity_settings
        // is a list whose items are dispatched by their type field.
        HubSettings settings = mapper.readValue("{"
                + "\"application\":\"app-1\",\"force_login\":true,\"access_code_enabled\":true,"
                + "\"access_code_help_email\":\"help@events.example\",\"twitter_login\":false,"
                + "\"leaderboard_weights\":{\"post\":5,\"like\":1},"
                + "\"interactivity_settings\":[{\"type\":\"schedule-session\",\"id\":\"s1\",\"timeline\":{\"visible\":true,\"active\":false}},"
                + "{\"type\":\"later-kind\"}]"
                + "}", HubSettings.class);

        assertEquals("app-1", settings.application);
        assertTrue(settings.forceLogin);
        // access_code_enabled is read into the field named accessCode.
        assertTrue(settings.accessCode);
        assertEquals("help@events.example", settings.accessCodeHelpEmail);
        assertFalse(settings.twitterLogin);
        // leaderboard_weights maps to the leaderboard field; with a post weight of 5,
        // areLeaderboardWeightsEmpty is false.
        assertEquals(5, settings.leaderboard.post);
        assertFalse(settings.areLeaderboardWeightsEmpty());
        InteractivitySettings.SessionSettings session =
                (InteractivitySettings.SessionSettings) settings.interactivitySettings.get(0);
        assertTrue(session.getTimeline().getVisible());
        assertFalse(session.getTimeline().getActive());
        // The later-kind tag is not known, so that item becomes UnknownSettings instead of failing
        // the whole reply.
        assertTrue(settings.interactivitySettings.get(1) instanceof InteractivitySettings.UnknownSettings);
        // toggles the reply leaves out keep their defaults
        assertTrue(settings.facebookLogin);
        assertFalse(settings.leadsEnabled);
        assertTrue(settings.hashtags.isEmpty());
        // quadaNexSettings gets no default value, so leaving it out of the reply leaves null.
        assertNull(settings.quadaNexSettings);
    }

    @Test
    public void ratingSettingsFallBackFromItemToTypeToDefault() throws Exception {
        // Stars are looked up per item id first, then per type in the defaults map, and finally
        // under the defaults' default key.
        HubSettings settings = mapper.readValue("{"
                + "\"ratings_allow_stars\":{\"s1\":false},"
                + "\"ratings_allow_stars_defaults\":{\"session\":true,\"default\":false}"
                + "}", HubSettings.class);

        // s1 has its own entry, false, which wins over the session default of true.
        assertFalse(settings.allowStars("s1", "session"));
        // s2 has no item entry, so the session type default, true, applies.
        assertTrue(settings.allowStars("s2", "session"));
        // p1 has no item entry and speaker has no type default, so the default key's false
        // applies.
        assertFalse(settings.allowStars("p1", "speaker"));
        // nothing configured at all allows
        assertTrue(settings.allowReview("s1", "session"));
    }

    @Test
    public void eventCardIsReadWithOptionalFieldsLeftOut() throws Exception {
        // The reply has no buttonLink, featuredFeatures, header or banner keys, which tests what
        // the reader puts in their place.
        EventCard card = mapper.readValue("{"
                + "\"name\":\"Summit\",\"startDate\":\"2024-05-17\",\"endDate\":\"2024-05-19T18:00:00\","
                + "\"venue\":\"Hall A\",\"address\":\"1 Main St\",\"lat\":52.5,\"lng\":13.4,"
                + "\"codeRequired\":true,\"visibility\":\"protected\",\"isFeatured\":true,"
                + "\"buttonTitle\":\"Tickets\""
                + "}", EventCard.class);

        assertEquals("Summit", card.name());
        assertEquals(LocalDate.of(2024, 5, 17), card.startDate());
        // endDate arrives with a time of day, 18:00, and is read down to its date, 2024-05-19.
        assertEquals(LocalDate.of(2024, 5, 19), card.endDate());
        assertEquals(52.5, card.lat(), 0.0);
        assertTrue(card.codeRequired());
        assertTrue(card.isFeatured());
        // visibility protected sets isProtected and leaves isHidden false.
        assertTrue(card.isProtected());
        assertFalse(card.isHidden());
        // no button link: no custom ticketing
        assertFalse(card.hasCustomTicketing());
        // left out: no featured features and a text header
        assertTrue(card.featuredFeatures().isEmpty());
        assertEquals(Appearance.HeaderType.text, card.header());
        assertNull(card.banner());
    }

    @Test
    public void briefcaseEntriesAreTypedByTheirType() throws Exception {
        // A TypeReference keeps Briefcase as the item type of the generic ListResponse, so each
        // item is dispatched by its type field.
        ListResponse<Briefcase> response = mapper.readValue("{\"items\":["
                + "{\"id\":\"session:42\",\"rev\":\"1\",\"ownerId\":\"p1\",\"type\":\"schedule\","
                + "\"hidden\":{\"status\":false,\"reason\":\"\",\"by\":\"\"},\"timestamp\":1700000000,"
                + "\"attrs\":{\"event\":\"e1\",\"session\":\"42\",\"reminder\":10}},"
                + "{\"id\":\"x:1\",\"rev\":\"1\",\"ownerId\":\"p1\",\"type\":\"later-kind\","
                + "\"hidden\":{\"status\":true},\"timestamp\":1700000001}"
                + "]}", new TypeReference<ListResponse<Briefcase>>() { });

        ScheduleBriefcase schedule = (ScheduleBriefcase) response.items.get(0);
        // For a schedule entry, the target id is the session attribute, 42, and the event id is
        // the event attribute, e1, not parts of the entry id session:42.
        assertEquals("42", schedule.getTargetId());
        assertEquals("e1", schedule.getEventId());
        assertEquals(10, schedule.attrs().reminder());
        assertFalse(schedule.isBriefcaseHidden());
        // The later-kind entry becomes UnknownBriefcase, yet its hidden status, true, is still
        // read.
        assertTrue(response.items.get(1) instanceof UnknownBriefcase);
        assertTrue(response.items.get(1).isBriefcaseHidden());
    }

    @Test
    public void attendeeActivityKeepsKnownKindsAndDropsUnknownOnes() throws Exception {
        // Each item names its kind both outside and inside entry; the post item is read as a
        // TimeLinePost with its createdAt and attrs.
        AttendeeActivityItemsResponse response = mapper.readValue("{\"cursor\":\"0\",\"items\":["
                + "{\"type\":\"post\",\"id\":\"p1\",\"rev\":\"1\",\"entry\":{\"type\":\"post\",\"id\":\"p1\","
                + "\"createdAt\":\"2024-05-17T10:30:00.000+0000\",\"attrs\":{\"text\":\"Hello\"}}},"
                + "{\"type\":\"later-kind\",\"id\":\"x\"}"
                + "]}", AttendeeActivityItemsResponse.class);

        TimeLinePost post = (TimeLinePost) response.getItems().get(0);
        assertEquals(AttendeeActivityItem.ActivityType.POST, post.getAttendeeActivityType());
        assertEquals("Hello", post.entry.attrs.text);
        // The unknown kind stays as a null slot at index 1 rather than being removed, so get(1)
        // returns null and does not throw.
        assertNull(response.getItems().get(1));
        // The cursor is kept as the string the server sent.
        assertEquals("0", response.getCursor());
    }
}
