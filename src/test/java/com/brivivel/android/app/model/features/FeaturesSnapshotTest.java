/*
 * Parses hub snapshot JSON, assembled from small string builders, into AppStageConfig with the
 * app's ObjectMapper, then checks the list that data().features() returns. feature() writes the
 * fields every feature shares plus a raw tail, snapshot() wraps the features in the reply
 * envelope, and features() parses it and extracts the list, so each test differs only in the
 * feature bodies it passes. The assertions cover which class each type tag becomes, the dropping
 * of unknown types and ordering by manual priority. They also cover sorting and track linking
 * inside schedules, time zone fallbacks, sponsor level grouping and the plain-text search of about
 * sections.
 */
package com.brivivel.android.app.model.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.base.UnknownFeature;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.WebViewFeature;
import com.brivivel.android.app.model.features.guide.list.AboutFeature;
import com.brivivel.android.app.model.features.guide.list.CompaniesFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.PartnersFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.guide.list.StaffFeature;
import com.brivivel.android.app.model.features.guide.list.TeamFeature;
import com.brivivel.android.app.model.features.guide.page.InteractiveMapFeature;
import com.brivivel.android.app.model.features.guide.page.NewsFeature;
import com.brivivel.android.app.model.features.guide.page.TwitterFeature;
import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.model.features.items.PhotoGalleryFeature;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.model.features.items.VideoGalleryFeature;
import com.brivivel.android.app.utils.JsonUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

/**
 * The features of the hub snapshot (hub.snapshot.fetchPersonalizedIfModified) read through the
 * app's own ObjectMapper, and the rules the features apply once parsed.
 */
@RunWith(RobolectricTestRunner.class)
public class FeaturesSnapshotTest {

    /**
     * Shared by features(); the device time zone test builds its own mapper instead, after
     * changing the default zone.
     */
    private final ObjectMapper mapper = JsonUtils.buildObjectMapper();

    /**
     * Builds one feature object: the type gets the prefix feature-, name and icon are derived from
     * id, sorting is empty and priority.manual is the given number. rest is appended raw after
     * priority, so a non-empty rest must start with a comma, as every caller's does. For example,
     * feature("news", "late", 9, "") gives type feature-news, name "late name" and manual 9.0.
     */
    private static String feature(String type, String id, double manual, String rest) {
        return "{\"type\":\"feature-" + type + "\",\"id\":\"" + id + "\",\"name\":\"" + id + " name\",\"icon\":\"icon_" + id
                + "\",\"sorting\":\"\",\"priority\":{\"manual\":" + manual + "}" + rest + "}";
    }

    /**
     * Wraps the features in the reply envelope with hash 42, status updated and data for event e1;
     * String.join over no arguments gives an empty features array.
     */
    private static String snapshot(String... features) {
        return "{\"hash\":42,\"status\":\"updated\",\"data\":{\"type\":\"event\",\"id\":\"e1\",\"event\":\"e1\","
                + "\"features\":[" + String.join(",", features) + "]}}";
    }

    /**
     * Parses a whole snapshot and returns only data().features(), the list as the config hands it
     * out after dropping and ordering.
     */
    private List<Feature> features(String json) throws Exception {
        return mapper.readValue(json, AppStageConfig.class).data().features();
    }

    @Test
    public void snapshotFeaturesAreReadIntoTheirClassesAndUnknownTypesAreLeftOut() throws Exception {
        // Seventeen features go in: sixteen known types at priorities 1 to 16, plus a leaderboard
        // at 0. Leaderboard is not a known type here, so sixteen come back.
        List<Feature> features = features(snapshot(
                feature("schedule", "schedule", 1, ",\"days\":[{\"id\":\"d1\",\"date\":\"2026-05-04\",\"sessions\":["
                        + "{\"id\":\"s1\",\"type\":\"schedule-session\",\"title\":\"Keynote\","
                        + "\"startTime\":\"2026-05-04T09:00:00\",\"endTime\":\"2026-05-04T10:00:00\"}]}]"),
                feature("speakers", "speakers", 2, ",\"speakers\":[{\"id\":\"sp1\",\"type\":\"speaker\",\"firstName\":\"Ann\",\"lastName\":\"Lee\"}]"),
                feature("sponsors", "sponsors", 3, ",\"sponsors\":[{\"id\":\"so1\",\"type\":\"sponsor\",\"company\":\"Acme\"}]"),
                feature("exhibitors", "exhibitors", 4, ",\"exhibitors\":[{\"id\":\"ex1\",\"type\":\"exhibitor\",\"company\":\"Booth Co\",\"booth\":\"B7\"}]"),
                feature("maps", "maps", 5, ",\"places\":[{\"id\":\"p1\",\"type\":\"place\",\"name\":\"City Hall\",\"description\":\"Main\",\"address\":\"1 Main St\",\"placeholderIcon\":\"pin\",\"lat\":52.5,\"lng\":13.4}]"),
                feature("interactive-maps", "imaps", 6, ",\"maps\":[{\"id\":\"m1\",\"type\":\"interactive-map\",\"title\":\"Floor 1\",\"booths\":[{\"id\":\"b1\",\"type\":\"booth\",\"name\":\"B7\"}]}]"),
                feature("about", "about", 7, ",\"sections\":[{\"id\":\"a1\",\"type\":\"about-section\",\"title\":\"Venue\",\"content\":\"<b>Hall</b> A\"}]"),
                feature("news", "news", 8, ",\"feeds\":[{\"id\":\"f1\",\"type\":\"rss\",\"title\":\"Blog\",\"url\":\"https://news.example/rss\"}]"),
                feature("twitter", "twitter", 9, ",\"queries\":[{\"id\":\"q1\",\"type\":\"query\",\"query\":\"#summit\"}]"),
                feature("webview", "web", 10, ",\"webview\":{\"url\":\"https://events.example/faq\",\"openExternal\":true}"),
                feature("photo-gallery", "photos", 11, ",\"photos\":[{\"id\":\"ph1\",\"type\":\"photo\",\"caption\":\"Opening\",\"file\":{\"id\":\"i1\",\"type\":\"image\"}}]"),
                feature("video-gallery", "videos", 12, ",\"videos\":[{\"id\":\"v1\",\"type\":\"video\",\"url\":\"https://videos.example/k.mp4\",\"caption\":\"Replay\",\"duration\":60}]"),
                feature("companies", "companies", 13, ",\"companies\":[{\"id\":\"co1\",\"type\":\"sponsor\",\"company\":\"Cog\"}]"),
                feature("partners", "partners", 14, ""),
                feature("staff", "staff", 15, ",\"members\":[{\"id\":\"st1\",\"type\":\"speaker\",\"firstName\":\"Sam\",\"lastName\":\"Staff\"}]"),
                feature("team", "team", 16, ",\"members\":[{\"id\":\"tm1\",\"type\":\"speaker\",\"firstName\":\"Tia\",\"lastName\":\"Team\"}]"),
                feature("leaderboard", "board", 0, ",\"whatever\":[1,2]")));

        // Speakers and sponsors are read into their Simple subclasses; companies, partners, staff
        // and team each get their own class.
        List<Class<?>> expected = Arrays.<Class<?>>asList(ScheduleFeature.class, SpeakersFeature.SimpleSpeakersFeature.class,
                SponsorsFeature.SimpleSponsorsFeature.class, ExhibitorsFeature.class, MapFeature.class,
                InteractiveMapFeature.class, AboutFeature.class, NewsFeature.class, TwitterFeature.class,
                WebViewFeature.class, PhotoGalleryFeature.class, VideoGalleryFeature.class, CompaniesFeature.class,
                PartnersFeature.class, StaffFeature.class, TeamFeature.class);
        // The equal size plus the per-index instance checks fix both the classes and the order.
        // The leaderboard at priority 0 would otherwise sort first, so its absence shows it was
        // dropped.
        assertEquals(expected.size(), features.size());
        for (int i = 0; i < expected.size(); i++) {
            // On failure the message shows the type tag and the class it was actually read as.
            assertTrue(features.get(i).type() + " read as " + features.get(i).getClass(),
                    expected.get(i).isInstance(features.get(i)));
        }

        ScheduleFeature schedule = (ScheduleFeature) features.get(0);
        Session keynote = schedule.days().get(0).sessions().get(0);
        assertEquals("Keynote", keynote.title());
        // Each session is stamped with the id of the feature that holds it, here schedule,
        // although the session JSON has no such field.
        assertEquals("schedule", keynote.settings().featureId());

        Speaker speaker = ((SpeakersFeature) features.get(1)).speakers().get(0);
        assertEquals("Ann", speaker.firstName());
        // Speakers also carry their feature's id, speakers.
        assertEquals("speakers", speaker.featureId());

        Sponsor sponsor = ((SponsorsFeature) features.get(2)).sponsors().get(0);
        assertEquals("Acme", sponsor.company());
        assertEquals("sponsors", sponsor.featureId());

        assertEquals("Venue", ((AboutFeature) features.get(6)).sections().get(0).title());
        assertEquals("https://news.example/rss", ((NewsFeature) features.get(7)).getItems().get(0).url());
        assertTrue(((WebViewFeature) features.get(9)).webview().openExternal());
        assertEquals("B7", ((ExhibitorsFeature) features.get(3)).exhibitors().get(0).booth());
        assertEquals("City Hall", ((MapFeature) features.get(4)).places().get(0).name());
        // Booths nested inside an interactive map carry the owning feature id, imaps, two levels
        // below the feature.
        assertEquals("imaps", ((InteractiveMapFeature) features.get(5)).maps().get(0).getBooths().get(0).getFeatureId());
        assertEquals("#summit", ((TwitterFeature) features.get(8)).queries().get(0).query());
        // A photo's caption is read as description, and a video's caption is exposed through
        // getDescription.
        assertEquals("Opening", ((PhotoGalleryFeature) features.get(10)).photos().get(0).description());
        assertEquals("Replay", ((VideoGalleryFeature) features.get(11)).videos().get(0).getDescription());
        // Companies items are Sponsor objects, so the company name comes from company.
        assertEquals("Cog", ((CompaniesFeature) features.get(12)).sponsors().get(0).company());
        // Staff and team read their members key into speakers().
        assertEquals("Sam", ((StaffFeature) features.get(14)).speakers().get(0).firstName());
        assertEquals("Tia", ((TeamFeature) features.get(15)).speakers().get(0).firstName());
        // the unknown type is read as UnknownFeature, which the snapshot's feature list leaves out
        assertTrue(mapper.readValue(feature("leaderboard", "board", 0, ""), Feature.class) instanceof UnknownFeature);
    }

    @Test
    public void featuresAreOrderedByTheirManualPriority() throws Exception {
        // Manual priorities 9, 0 and 2 are given in that order.
        List<Feature> features = features(snapshot(
                feature("news", "late", 9, ""), feature("twitter", "unranked", 0, ""), feature("about", "early", 2, "")));

        List<String> ids = new ArrayList<>();
        for (Feature feature : features) {
            ids.add(feature.id());
        }
        // The result is in ascending priority, 0, 2 and then 9, so a manual priority of 0 sorts
        // first rather than last.
        assertEquals(Arrays.asList("unranked", "early", "late"), ids);
    }

    @Test
    public void scheduleSortsDaysAndSessionsAndLinksKnownTracks() throws Exception {
        // Days arrive as d2 then d1, and sessions as late then early; the late session lists track
        // t1, which exists, and gone, which does not.
        ScheduleFeature schedule = (ScheduleFeature) features(snapshot(feature("schedule", "sch", 1,
                ",\"settings\":{\"timeZone\":\"Europe/Paris\",\"multiTrack\":true,\"isPersonalized\":false,\"forRegistration\":false},"
                        + "\"tracks\":[{\"id\":\"t1\",\"title\":\"Main\",\"color\":\"#ff0000\"}],"
                        + "\"days\":[{\"id\":\"d2\",\"date\":\"2026-05-05\",\"sessions\":[]},"
                        + "{\"id\":\"d1\",\"date\":\"2026-05-04\",\"sessions\":["
                        + "{\"id\":\"late\",\"type\":\"schedule-session\",\"title\":\"Late\",\"startTime\":\"2026-05-04T15:00:00\",\"endTime\":\"2026-05-04T16:00:00\",\"track\":[\"t1\",\"gone\"]},"
                        + "{\"id\":\"early\",\"type\":\"schedule-session\",\"title\":\"Early\",\"startTime\":\"2026-05-04T09:00:00\",\"endTime\":\"2026-05-04T10:00:00\"}]}]"))).get(0);

        List<Day> days = schedule.days();
        // Days are sorted by date, 2026-05-04 before 2026-05-05.
        assertEquals("d1", days.get(0).id());
        assertEquals("d2", days.get(1).id());
        Session first = days.get(0).sessions().get(0);
        Session second = days.get(0).sessions().get(1);
        // Sessions within a day are sorted by start time, 09:00 before 15:00.
        assertEquals("early", first.id());
        assertEquals("late", second.id());
        // the unknown track id is dropped, the known one is linked; the schedule's zone is kept
        assertEquals(1, second.settings().trackList().size());
        assertEquals("Main", second.settings().trackList().get(0).title());
        assertEquals("Europe/Paris", second.settings().zoneId().getId());
        // Two bookmarkable items are the two sessions of d1, since d2 has none.
        assertEquals(2, schedule.getBookmarkableItems().size());
    }

    @Test
    public void scheduleWithABadTimeZoneFallsBackToUtcAndRegistrationSchedulesBookmarkNothing() throws Exception {
        // Nowhere/Land is not a valid zone id, and forRegistration is true.
        ScheduleFeature schedule = (ScheduleFeature) features(snapshot(feature("schedule", "sch", 1,
                ",\"settings\":{\"timeZone\":\"Nowhere/Land\",\"multiTrack\":false,\"isPersonalized\":false,\"forRegistration\":true},"
                        + "\"days\":[{\"id\":\"d1\",\"date\":\"2026-05-04\",\"sessions\":["
                        + "{\"id\":\"s1\",\"type\":\"schedule-session\",\"title\":\"Talk\",\"startTime\":\"2026-05-04T09:00:00\",\"endTime\":\"2026-05-04T10:00:00\"}]}]"))).get(0);

        // The invalid zone falls back to UTC instead of failing the parse.
        assertEquals("UTC", schedule.days().get(0).sessions().get(0).settings().zoneId().getId());
        // A registration schedule offers no bookmarkable items, yet its single session is still
        // searchable.
        assertTrue(schedule.getBookmarkableItems().isEmpty());
        assertEquals(1, schedule.getSearchableItems().size());
    }

    @Test
    public void scheduleWithoutSettingsTakesTheDeviceTimeZone() throws Exception {
        // The JVM-wide default zone is changed here, so finally restores it and the change cannot
        // leak into other tests.
        TimeZone device = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        try {
            // A fresh mapper is built after the default is set, and settings is left out, so the
            // schedule takes the device zone, Asia/Tokyo.
            ScheduleFeature schedule = (ScheduleFeature) JsonUtils.buildObjectMapper().readValue(snapshot(feature("schedule", "sch", 1,
                    ",\"days\":[{\"id\":\"d1\",\"date\":\"2026-05-04\",\"sessions\":[]}]")), AppStageConfig.class).data().features().get(0);
            assertEquals("Asia/Tokyo", schedule.getTimezone().getId());
        } finally {
            TimeZone.setDefault(device);
        }
    }

    @Test
    public void sponsorsAndPartnersTakeTheirLevelNamesAndAreGroupedOnlyWhenSortedByLevel() throws Exception {
        // The sponsors feature is written by hand to set sorting level and an empty priority; Acme
        // has level gold and Bolt has no level.
        List<Feature> features = features(snapshot(
                "{\"type\":\"feature-sponsors\",\"id\":\"sp\",\"name\":\"Sponsors\",\"icon\":\"i\",\"sorting\":\"level\",\"priority\":{},"
                        + "\"levels\":[{\"id\":\"gold\",\"name\":\"Gold\"}],"
                        + "\"sponsors\":[{\"id\":\"a\",\"type\":\"sponsor\",\"company\":\"Acme\",\"level\":[\"gold\"]},{\"id\":\"b\",\"type\":\"sponsor\",\"company\":\"Bolt\"}]}",
                feature("partners", "pa", 1, ",\"categories\":[{\"id\":\"gold\",\"name\":\"Gold\"}],"
                        + "\"partners\":[{\"id\":\"c\",\"type\":\"sponsor\",\"company\":\"Cog\",\"level\":[\"gold\"]}]")));

        SponsorsFeature sponsors = (SponsorsFeature) features.get(0);
        // Sorting by level turns grouping on.
        assertTrue(sponsors.isGrouped());
        // Sponsor order is not asserted, so Acme and Bolt are picked out by company name.
        Sponsor acme = sponsors.sponsors().get(0).company().equals("Acme") ? sponsors.sponsors().get(0) : sponsors.sponsors().get(1);
        Sponsor bolt = acme == sponsors.sponsors().get(0) ? sponsors.sponsors().get(1) : sponsors.sponsors().get(0);
        // Acme's level id gold resolves through the levels list to Gold; Bolt, with no level, gets
        // an empty group name.
        assertEquals("Gold", sponsors.getGroupName(acme));
        assertEquals("", sponsors.getGroupName(bolt));

        // partners come as "partners" in "categories"; the level is named, but not grouped by
        SponsorsFeature partners = (SponsorsFeature) features.get(1);
        // Partners are read from partners and categories with empty sorting, so they are not
        // grouped, yet processedLevel still resolves gold to Gold.
        assertFalse(partners.isGrouped());
        assertEquals("Gold", partners.sponsors().get(0).processedLevel());
    }

    @Test
    public void aboutSectionsAreSearchedByTheirPlainText() throws Exception {
        // The section content is HTML with p and b tags.
        AboutFeature about = (AboutFeature) features(snapshot(feature("about", "about", 1,
                ",\"sections\":[{\"id\":\"a1\",\"type\":\"about-section\",\"title\":\"Venue\",\"content\":\"<p>Hall <b>A</b></p>\"}]"))).get(0);

        List<String> searchBy = about.getSearchableItems().get(0).searchBy();
        // searchBy holds the content with its tags stripped and the text kept, Hall A; the list is
        // printed in the failure message.
        assertTrue(searchBy.toString(), searchBy.contains("Hall A"));
        // Each section carries its feature's id, about.
        assertEquals("about", about.sections().get(0).featureId());
    }
}
