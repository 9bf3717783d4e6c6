/*
 * Sponsor models a sponsor entry in the guide that is read from JSON. Jackson picks the concrete
 * class from the entry's "type" value. The abstract accessors are AutoValue properties, and the
 * interface methods delegate to them to supply search text, social links, grouping, follow type
 * and priority. SimpleSponsor is the concrete "sponsor" type; its Jackson module fills in defaults
 * for absent keys. SponsorBuilder is the self-typed setter contract that its generated builder
 * implements.
 */
package com.brivivel.android.app.model.features.items;

import app.ui.guide.items.SponsorLogoSupplier;

import com.brivivel.android.app.data.Followable;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.data.SocialItem;
import com.brivivel.android.app.model.ads.AdsTarget;
import com.brivivel.android.app.model.briefcase.bookmarks.FollowAttrs;
import com.brivivel.android.app.model.features.HasPriority;
import com.brivivel.android.app.model.media.CoverMedia;
import com.brivivel.android.app.model.media.Image;
import com.brivivel.android.app.model.media.MediaItem;
import com.brivivel.android.app.utils.Utils;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.databind.Module;
import com.google.auto.value.AutoValue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Jackson reads the existing "type" property to choose the class, so {"type":"partner"} builds a
 * Partner. With visible = true the same value also reaches type(). EXISTING_PROPERTY means
 * serialization writes no extra type key, because type() already carries it.
 */
@JsonSubTypes({
        @JsonSubTypes.Type(name="sponsor", value=Sponsor.SimpleSponsor.class),
        @JsonSubTypes.Type(name="company", value=Company.class),
        @JsonSubTypes.Type(name="partner", value=Partner.class),
})
@JsonTypeInfo(
        use= JsonTypeInfo.Id.NAME,
        include= JsonTypeInfo.As.EXISTING_PROPERTY,
        property="type",
        visible = true
)
public abstract class Sponsor implements HasPriority, AdsTarget, Followable, GuideItem, GroupedItem, SocialItem {

    public abstract String id();

    public abstract String type();

    public abstract String featureId();

    public abstract String company();

    public abstract CoverMedia cover();

    public abstract Image logo();

    public abstract String address();

    public abstract String website();

    public abstract String slogan();

    public abstract String email();

    public abstract String facebook();

    public abstract String linkedin();

    public abstract String twitter();

    public abstract String instagram();

    public abstract String phone();

    public abstract String profile();

    public abstract String featureName();

    public abstract String processedLevel();

    public abstract String buttonLink();

    public abstract String buttonLabel();

    public abstract boolean showButton();

    // The JSON key is "industries"; "locations", "tags" and "related" below are renamed the same
    // way.
    @JsonProperty("industries")
    public abstract List<String> industryIds();

    @JsonProperty("locations")
    public abstract List<String> locationIds();

    @JsonProperty("tags")
    public abstract List<String> tagIds();

    public abstract List<Product> products();

    public abstract List<MediaItem> media();

    public abstract List<String> level();

    public abstract List<String> sponsoredSessions();

    @JsonProperty("related")
    public abstract List<String> relatedIds();

    // The JSON key is spelled "worldWide", which differs in case from the accessor name.
    @JsonProperty("worldWide")
    public abstract boolean worldwide();

    public abstract List<FileItem> files();

    public abstract Map<String, Double> priority();

    public abstract List<QuadaNexTeamMember> team();

    public abstract SponsorBuilder toBuilder();

    @Override
    public List<String> searchBy() {
        return Arrays.asList(
                company(),
                website(),
                email(),
                phone(),
                address(),
                Utils.htmlToText(profile())
        );
    }

    @Override
    public String getIconUrl() {
        return Utils.nullSafe(new SponsorLogoSupplier(this));
    }

    @Override
    public String getSubtitle() {
        return processedLevel();
    }

    @Override
    public String getSubsubtitle() {
        return null;
    }

    @Override
    public String toString() {
        return company();
    }

    // Groups by the first level only. For example, level ["gold", "silver"] gives "gold", and an
    // empty list gives "id_uncategorized", the same value the Jackson default for level uses.
    @Override
    public String getGroupId() {
        return level().isEmpty() ?
                "id_uncategorized" :
                level().get(0);
    }

    @Override
    public String getId() {
        return id();
    }

    @Override
    public String getType() {
        return type();
    }

    @Override
    public String getFeatureId() {
        return featureId();
    }

    @Override
    public String getTitle() {
        return company();
    }

    @Override
    public String getEmail() {
        return email();
    }

    @Override
    public String getPhone() {
        return phone();
    }

    @Override
    public String getWebsite() {
        return website();
    }

    @Override
    public String getFacebook() {
        return facebook();
    }

    @Override
    public String getLinkedIn() {
        return linkedin();
    }

    @Override
    public String getTwitter() {
        return twitter();
    }

    @Override
    public String getInstagram() {
        return instagram();
    }

    @Override
    public FollowAttrs.FollowType getFollowType() {
        return FollowAttrs.FollowType.sponsor;
    }

    @Override
    public List<FileItem> getFiles() {
        return files();
    }

    @Override
    public Map<String, Double> getPriority() {
        return priority();
    }

    // Concrete AutoValue type that Jackson deserializes for "type": "sponsor".
    @AutoValue
    @JsonTypeName("sponsor")
    public static abstract class SimpleSponsor extends Sponsor {

        /**
         * This generated builder applies none of the Jackson defaults below, so every property has
         * to be set explicitly before build().
         */
        public static Builder builder() {
            return new $$AutoValue_Sponsor_SimpleSponsor.Builder();
        }

        public static Module jacksonModule() {
            // Supplies values for keys absent from the JSON: empty strings, empty lists and maps,
            // and false. Level defaults to ["id_uncategorized"], so getGroupId puts such a sponsor
            // in the uncategorized group. No defaults are given here for id, type, company, cover
            // or logo.
            return new $AutoValue_Sponsor_SimpleSponsor.JacksonModule()
                    .setDefaultPriority(Collections.<String, Double>emptyMap())
                    .setDefaultFiles(Collections.<FileItem>emptyList())
                    .setDefaultAddress("")
                    .setDefaultWebsite("")
                    .setDefaultSlogan("")
                    .setDefaultEmail("")
                    .setDefaultFacebook("")
                    .setDefaultLinkedin("")
                    .setDefaultTwitter("")
                    .setDefaultInstagram("")
                    .setDefaultPhone("")
                    .setDefaultProfile("")
                    .setDefaultFeatureId("")
                    .setDefaultFeatureName("")
                    .setDefaultButtonLink("")
                    .setDefaultButtonLabel("")
                    .setDefaultShowButton(false)
                    .setDefaultWorldwide(false)
                    .setDefaultTagIds(Collections.<String>emptyList())
                    .setDefaultLocationIds(Collections.<String>emptyList())
                    .setDefaultIndustryIds(Collections.<String>emptyList())
                    .setDefaultProducts(Collections.<Product>emptyList())
                    .setDefaultMedia(Collections.<MediaItem>emptyList())
                    .setDefaultLevel(Collections.singletonList("id_uncategorized"))
                    .setDefaultSponsoredSessions(Collections.<String>emptyList())
                    .setDefaultRelatedIds(Collections.<String>emptyList())
                    .setDefaultProcessedLevel("")
                    .setDefaultTeam(Collections.<QuadaNexTeamMember>emptyList());
        }

        /**
         * Narrows the return type to SimpleSponsor.Builder, so chained setters keep the concrete
         * builder type.
         */
        @Override
        public abstract Builder toBuilder();

        @AutoValue.Builder
        public static abstract class Builder implements SponsorBuilder<Builder, SimpleSponsor> {}
    }

    // B is the concrete builder type, so each setter returns that builder and chains without
    // casts. T is the type that build() produces. This lets Sponsor.toBuilder() expose the same
    // setters for any sponsor class.
    public interface SponsorBuilder<B extends SponsorBuilder, T extends Sponsor> {
        B id(String id);

        B type(String type);

        B featureId(String featureId);

        B company(String company);

        B cover(CoverMedia cover);

        B logo(Image logo);

        B address(String address);

        B website(String website);

        B slogan(String slogan);

        B email(String email);

        B facebook(String facebook);

        B linkedin(String linkedin);

        B twitter(String twitter);

        B instagram(String instagram);

        B phone(String phone);

        B profile(String profile);

        B featureName(String featureName);

        B processedLevel(String processedLevel);

        B buttonLink(String buttonLink);

        B buttonLabel(String buttonLabel);

        B showButton(boolean showButton);

        B industryIds(List<String> industryIds);

        B locationIds(List<String> locationIds);

        B tagIds(List<String> tagIds);

        B products(List<Product> products);

        B media(List<MediaItem> media);

        B level(List<String> level);

        B sponsoredSessions(List<String> sponsoredSessions);

        B relatedIds(List<String> relatedIds);

        B worldwide(boolean worldwide);

        B files(List<FileItem> files);

        B priority(Map<String, Double> priority);

        B team(List<QuadaNexTeamMember> team);

        T build();
    }
}
