/*
 * Holds hub-wide settings that Jackson reads by the JSON names in each annotation. They cover
 * profile field hiding, social login and sharing switches, access codes, leaderboard weights and
 * per-item rating options. Each rating option comes as a pair of maps: one keyed by item id and
 * one of defaults keyed by item type. The four public rating methods all resolve through the
 * shared private lookup. Maps and the hashtag list start empty and most social switches start
 * true, so a field missing from the JSON keeps that starting value.
 */
package com.brivivel.android.app.model.settings;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class HubSettings {

    public static final String SESSION_ACTIVITY_LABEL = "session_activity";
    /**
     * Key read from a defaults map after the item's type key misses, before the lookup falls back
     * to true.
     */
    private static final String DEFAULT = "default";

    /**
     * Point values per action. A missing object and an object with every weight at zero both count
     * as empty in areLeaderboardWeightsEmpty.
     */
    public static class LeaderboardWeights {

        public int post;

        public int photo;

        public int reply;

        public int like;

        public int replied;

        public int liked;

        public int vote;
    }
    @JsonProperty("application")
    public String application;

    @JsonProperty("event")
    public String event;

    @JsonProperty("interactivity_settings")
    public List<InteractivitySettings> interactivitySettings;

    @JsonProperty("leaderboard_weights")
    public LeaderboardWeights leaderboard;

    @JsonProperty("leads_enabled")
    public boolean leadsEnabled;

    @JsonProperty("hide_profile_website")
    public boolean hideProfileWebsite;

    @JsonProperty("hide_profile_company")
    public boolean hideProfileCompany;

    @JsonProperty("hide_profile_position")
    public boolean hideProfilePosition;

    @JsonProperty("hide_profile_bio")
    public boolean hideProfileBio;

    @JsonProperty("hide_profile_email")
    public boolean hideProfileEmail;

    @JsonProperty("ve_link")
    public String virtualEventUrl;

    @JsonProperty("hide_profile_location")
    public boolean hideProfileLocation;

    @JsonProperty("hide_profile_phone")
    public boolean hideProfilePhone;

    @JsonProperty("show_ranking_on_people_screen")
    public boolean showLeaderboard;

    @JsonProperty("show_powered_by")
    public boolean showPoweredBy;

    /**
     * Keyed by item id and checked first by showAverage; the defaults map below is keyed by item
     * type and only consulted when the id has no entry.
     */
    @JsonProperty("ratings_show_average")
    public Map<String, Boolean> showAverage = Collections.emptyMap();

    @JsonProperty("ratings_show_average_defaults")
    public Map<String, Boolean> showAverageDefaults = Collections.emptyMap();

    @JsonProperty("ratings_allow_reviews")
    public Map<String, Boolean> allowReview = Collections.emptyMap();

    @JsonProperty("ratings_allow_reviews_defaults")
    public Map<String, Boolean> allowReviewDefaults = Collections.emptyMap();

    @JsonProperty("ratings_allow_stars")
    public Map<String, Boolean> allowStars = Collections.emptyMap();

    @JsonProperty("ratings_allow_stars_defaults")
    public Map<String, Boolean> allowStarsDefaults = Collections.emptyMap();

    @JsonProperty("ratings_allow_anonymous_reviews")
    public Map<String, Boolean> allowAnonymous = Collections.emptyMap();

    @JsonProperty("ratings_allow_anonymous_reviews_defaults")
    public Map<String, Boolean> allowAnonymousDefaults = Collections.emptyMap();

    @JsonProperty("custom_labels")
    public Map<String, String> featuresLabels = Collections.emptyMap();

    /**
     * The switches from here through chatterSharing start true, so they stay enabled unless the
     * JSON sets them to false.
     */
    @JsonProperty("facebook_connections")
    public boolean facebookConnections = true;

    @JsonProperty("linkedin_sharing")
    public boolean linkedinSharing = true;

    @JsonProperty("linkedin_connections")
    public boolean linkedinConnections = true;

    @JsonProperty("twitter_login")
    public boolean twitterLogin = true;

    @JsonProperty("linkedin_login")
    public boolean linkedinLogin = true;

    @JsonProperty("facebook_sharing")
    public boolean facebookSharing = true;

    @JsonProperty("twitter_connections")
    public boolean twitterConnections = true;

    @JsonProperty("recent_news")
    public boolean recentNews = true;

    @JsonProperty("twitter_sharing")
    public boolean twitterSharing = true;

    @JsonProperty("recent_tweets")
    public boolean recentTweets = true;

    @JsonProperty("recent_badges")
    public boolean recentBadges = true;

    @JsonProperty("google_connections")
    public boolean googleConnections = true;

    @JsonProperty("google_sharing")
    public boolean googleSharing = true;

    @JsonProperty("facebook_login")
    public boolean facebookLogin = true;

    @JsonProperty("chatter_sharing")
    public boolean chatterSharing = true;

    @JsonProperty("force_login")
    public boolean forceLogin;

    @JsonProperty("recommendations_schedule_session")
    public boolean showSessionRecommendations;

    @JsonProperty("hashtags")
    public List<String> hashtags = Collections.emptyList();

    @JsonProperty("access_code_enabled")
    public boolean accessCode;

    @JsonProperty("access_code_help_email")
    public String accessCodeHelpEmail;

    @JsonProperty("access_code_help_text")
    public String accessCodeHelpMsg;

    @JsonProperty("show_precreated_profiles")
    public boolean showPrecreatedProfiles;

    @JsonProperty("admin_mode")
    public boolean adminMode;

    @JsonProperty("meet_now")
    public QuadaNexSettings quadaNexSettings;

    public boolean allowAnonymous(String id, String type) {
        return get(allowAnonymous, allowAnonymousDefaults, id, type);
    }

    public boolean allowReview(String id, String type) {
        return get(allowReview, allowReviewDefaults, id, type);
    }

    public boolean allowStars(String id, String type) {
        return get(allowStars, allowStarsDefaults, id, type);
    }

    public boolean showAverage(String id, String type) {
        return get(showAverage, showAverageDefaults, id, type);
    }

    /**
     * Resolves a rating option through four steps: the id entry in map, then the type entry in
     * defaults, then the DEFAULT entry in defaults, then true. For example, with map empty and
     * defaults holding only "default" set to false, a lookup for id "s1" and type "session" misses
     * twice and returns false. If defaults is also empty it returns true. A stored false at any
     * step ends the search, because only a null result falls through.
     */
    private boolean get(Map<String, Boolean> map, Map<String, Boolean> defaults, String id, String type) {
        Boolean res = map.get(id);
        if (res == null) {
            res = defaults.get(type);
            if (res == null) {
                res = defaults.get(DEFAULT);
                if (res == null) {
                    res = Boolean.TRUE;
                }
            }
        }
        // Never null at this point, since the last step fills in TRUE, so unboxing cannot fail.
        return res;
    }

    /**
     * True when no weights object was read or when all seven weights equal zero. A negative weight
     * is not zero, so it makes the weights non-empty.
     */
    public boolean areLeaderboardWeightsEmpty() {
        return leaderboard == null ||
                leaderboard.post == 0 &&
                leaderboard.photo == 0 &&
                leaderboard.reply == 0 &&
                leaderboard.like == 0 &&
                leaderboard.replied == 0 &&
                leaderboard.liked == 0 &&
                leaderboard.vote == 0;
    }

}
