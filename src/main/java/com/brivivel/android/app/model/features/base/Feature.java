/*
 * Common contract for app features read from JSON: six properties, a post-parse hook and a nested
 * builder contract. Jackson picks the concrete class from the value of the existing type property
 * and, because that property is visible, also passes it to the chosen class. A type name that is
 * not listed, or a missing one, falls back to UnknownFeature. The builder's setters are bound to
 * the JSON field names, so Jackson can fill a feature through a builder.
 */
package com.brivivel.android.app.model.features.base;

import com.brivivel.android.app.model.features.HasPriority;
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
import com.brivivel.android.app.model.features.items.PhotoGalleryFeature;
import com.brivivel.android.app.model.features.items.VideoGalleryFeature;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Map;

/**
 * For example, {"type":"feature-news"} becomes a NewsFeature, while {"type":"feature-foo"} becomes
 * an UnknownFeature. EXISTING_PROPERTY means the type id is taken from the ordinary type field,
 * and no extra type field is added.
 */
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = Feature.TYPE_PROPERTY,
        visible = true,
        defaultImpl = UnknownFeature.class)
@JsonSubTypes({
        // Each name maps to exactly one class, and speakers and sponsors map to nested Simple
        // classes. A new feature kind needs its own entry here, or its JSON is read as
        // UnknownFeature.
        @JsonSubTypes.Type(name = "feature-maps", value = MapFeature.class),
        @JsonSubTypes.Type(name = "feature-interactive-maps", value = InteractiveMapFeature.class),
        @JsonSubTypes.Type(name = "feature-speakers", value = SpeakersFeature.SimpleSpeakersFeature.class),
        @JsonSubTypes.Type(name = "feature-staff", value = StaffFeature.class),
        @JsonSubTypes.Type(name = "feature-team", value = TeamFeature.class),
        @JsonSubTypes.Type(name = "feature-schedule", value = ScheduleFeature.class),
        @JsonSubTypes.Type(name = "feature-news", value = NewsFeature.class),
        @JsonSubTypes.Type(name = "feature-twitter", value = TwitterFeature.class),
        @JsonSubTypes.Type(name = "feature-sponsors", value = SponsorsFeature.SimpleSponsorsFeature.class),
        @JsonSubTypes.Type(name = "feature-companies", value = CompaniesFeature.class),
        @JsonSubTypes.Type(name = "feature-partners", value = PartnersFeature.class),
        @JsonSubTypes.Type(name = "feature-about", value = AboutFeature.class),
        @JsonSubTypes.Type(name = "feature-exhibitors", value = ExhibitorsFeature.class),
        @JsonSubTypes.Type(name = "feature-webview", value = WebViewFeature.class),
        @JsonSubTypes.Type(name = "feature-video-gallery", value = VideoGalleryFeature.class),
        @JsonSubTypes.Type(name = "feature-photo-gallery", value = PhotoGalleryFeature.class),
})
public interface Feature extends HasPriority {
    // This is the JSON field that selects the subtype, and the annotation above refers to it by
    // this constant.
    String TYPE_PROPERTY = "type";

    String icon();

    String id();

    String name();

    Map<String, Double> priority();

    String sorting();

    String type();

    // AbstractFeature and UnknownFeature both implement this as a no-op, so only subclasses that
    // override it add checks.
    void postParseValidate();

    // Self-typed builder: each setter returns B, the concrete builder type, so chained calls keep
    // that builder's own methods available.
    interface Builder<B extends Feature.Builder> {

        @JsonProperty("icon")
        B icon(String icon);

        @JsonProperty("id")
        B id(String id);

        @JsonProperty("name")
        B name(String name);

        @JsonProperty("priority")
        B priority(Map<String, Double> priority);

        @JsonProperty("sorting")
        B sorting(String sorting);

        @JsonProperty("type")
        B type(String type);
    }
}
