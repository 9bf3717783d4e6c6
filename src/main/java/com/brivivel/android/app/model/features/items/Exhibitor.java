/*
 * Holds an immutable exhibitor record, read from JSON objects typed exhibitor and served through
 * several interfaces: guide listing, search, follow, social links, grouping and priority ordering.
 * Most interface methods return one accessor unchanged; getGroupId and searchBy derive their
 * values. jacksonModule supplies fallbacks for every property except id, logo and cover, and the
 * nested Builder and toBuilder create or copy instances.
 */
package com.brivivel.android.app.model.features.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.guide.items.ExhibitorLogoSupplier;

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
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.databind.Module;
import com.google.auto.value.AutoValue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@AutoValue
@JsonTypeName("exhibitor")
public abstract class Exhibitor implements HasPriority,
        AdsTarget,
        Followable,
        GuideItem,
        GroupedItem,
        SocialItem {

    public abstract String id();
    public abstract String company();
    public abstract String slogan();
    public abstract String profile();
    public abstract String address();
    public abstract String phone();
    public abstract String booth();
    public abstract String email();
    public abstract String website();
    public abstract String facebook();
    public abstract String linkedin();
    public abstract String twitter();
    public abstract String instagram();
    public abstract boolean showButton();
    public abstract String buttonLink();
    public abstract String buttonLabel();
    /**
     * The JSON key is worldWide with a capital W, while the accessor and builder use worldwide.
     */
    @JsonProperty("worldWide")
    public abstract boolean worldwide();
    public abstract String featureId();
    public abstract String featureName();
    public abstract List<FileItem> files();
    public abstract List<Product> products();
    public abstract Image logo();
    public abstract Map<String, Double> priority();
    public abstract String groupName();
    public abstract String type();

    /**
     * The JSON key tags fills tagIds(). Like related, industries and locations below, it falls
     * back to an empty list in jacksonModule.
     */
    @JsonProperty("tags")
    @NonNull
    public abstract List<String> tagIds();

    @JsonProperty("related")
    @NonNull
    public abstract List<String> relatedIds();

    @JsonProperty("industries")
    @NonNull
    public abstract List<String> industryIds();

    @JsonProperty("locations")
    @NonNull
    public abstract List<String> locationIds();

    /**
     * The JSON key category fills group(), which getGroupId reads. Its fallback is a single
     * ID_UNCATEGORIZED entry.
     */
    @JsonProperty("category")
    @NonNull
    public abstract List<String> group();

    @NonNull
    public abstract List<MediaItem> media();

    @Nullable
    public abstract CoverMedia cover();

    @NonNull
    public abstract List<QuadaNexTeamMember> team();

    public abstract Builder toBuilder();

    public static Builder builder() {
        return new $$AutoValue_Exhibitor.Builder();
    }

    /**
     * If a key is missing, type becomes exhibitor, the strings become empty, both flags false, the
     * lists and priority empty, and group a single ID_UNCATEGORIZED entry. id, logo and cover have
     * no fallback.
     */
    public static Module jacksonModule() {
        return new $AutoValue_Exhibitor.JacksonModule()
                .setDefaultType("exhibitor")
                .setDefaultPriority(Collections.emptyMap())
                .setDefaultFiles(Collections.emptyList())
                .setDefaultBooth("")
                .setDefaultCompany("")
                .setDefaultSlogan("")
                .setDefaultAddress("")
                .setDefaultWebsite("")
                .setDefaultEmail("")
                .setDefaultFacebook("")
                .setDefaultLinkedin("")
                .setDefaultInstagram("")
                .setDefaultTwitter("")
                .setDefaultPhone("")
                .setDefaultProfile("")
                .setDefaultFeatureId("")
                .setDefaultButtonLink("")
                .setDefaultButtonLabel("")
                .setDefaultShowButton(false)
                .setDefaultWorldwide(false)
                .setDefaultProducts(Collections.emptyList())
                .setDefaultTagIds(Collections.emptyList())
                .setDefaultRelatedIds(Collections.emptyList())
                .setDefaultLocationIds(Collections.emptyList())
                .setDefaultIndustryIds(Collections.emptyList())
                .setDefaultMedia(Collections.emptyList())
                .setDefaultFeatureName("")
                .setDefaultGroup(Collections.singletonList(Group.ID_UNCATEGORIZED))
                .setDefaultGroupName("")
                .setDefaultTeam(Collections.emptyList());
    }

    @Override
    public String getId() {
        return id();
    }

    @Override
    public String getTitle() {
        return company();
    }

    /**
     * The booth is the listing subtitle. getSubsubtitle returns null, so no third text is
     * supplied.
     */
    @Override
    public String getSubtitle() {
        return booth();
    }

    @Override
    public String getSubsubtitle() {
        return null;
    }

    @Override
    public String getType() {
        return type();
    }

    /**
     * The icon URL comes from ExhibitorLogoSupplier through Utils.nullSafe, not from logo()
     * directly.
     */
    @Override
    public String getIconUrl() {
        return Utils.nullSafe(new ExhibitorLogoSupplier(this));
    }

    @Override
    public List<FileItem> getFiles() {
        return files();
    }

    /**
     * Search matches six texts: the profile converted by Utils.htmlToText, then phone, address,
     * website, email and company name. Arrays.asList returns a fixed-size list, so callers cannot
     * add or remove entries.
     */
    @Override
    public List<String> searchBy() {
        return Arrays.asList(
                Utils.htmlToText(profile()),
                phone(),
                address(),
                website(),
                email(),
                company()
        );
    }

    @Override
    public Map<String, Double> getPriority() {
        return priority();
    }

    /**
     * Always the exhibitor follow type, whatever type() holds.
     */
    @Override
    public FollowAttrs.FollowType getFollowType() {
        return FollowAttrs.FollowType.exhibitor;
    }

    @Override
    public String getFeatureId() {
        return featureId();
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
    public String getFacebook() {
        return facebook();
    }

    @Override
    public String getPhone() {
        return phone();
    }

    @Override
    public String getEmail() {
        return email();
    }

    @Override
    public String getWebsite() {
        return website();
    }

    @Override
    public String getLinkedIn() {
        return linkedin();
    }

    /**
     * Takes the first category as the group id and falls back to ID_UNCATEGORIZED when the list is
     * empty. For group ["a", "b"] it returns "a"; for [] it returns id_uncategorized. Later
     * categories never affect grouping.
     */
    @Override
    public String getGroupId() {
        return group()
                .isEmpty() ? Group.ID_UNCATEGORIZED : group().get(0);
    }

    /**
     * Each setter returns the builder for chaining. AutoValue rejects null in the setters of
     * non-nullable properties, and build() fails unless every property other than cover has been
     * set.
     */
    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder id(String id);

        public abstract Builder company(String company);

        public abstract Builder slogan(String slogan);

        public abstract Builder profile(String profile);

        public abstract Builder address(String address);

        public abstract Builder phone(String phone);

        public abstract Builder booth(String booth);

        public abstract Builder email(String email);

        public abstract Builder website(String website);

        public abstract Builder facebook(String facebook);

        public abstract Builder linkedin(String linkedin);

        public abstract Builder twitter(String twitter);

        public abstract Builder instagram(String instagram);

        public abstract Builder showButton(boolean showButton);

        public abstract Builder buttonLink(String buttonLink);

        public abstract Builder buttonLabel(String buttonLabel);

        public abstract Builder tagIds(List<String> tagIds);

        public abstract Builder relatedIds(List<String> relatedIds);

        public abstract Builder locationIds(List<String> locationIds);

        public abstract Builder industryIds(List<String> industryIds);

        public abstract Builder worldwide(boolean worldwide);

        public abstract Builder featureId(String featureId);

        public abstract Builder featureName(String featureName);

        public abstract Builder files(List<FileItem> files);

        public abstract Builder products(List<Product> products);

        public abstract Builder logo(Image logo);

        public abstract Builder priority(Map<String, Double> priority);

        public abstract Builder groupName(String groupName);

        public abstract Builder group(List<String> group);

        public abstract Builder type(String type);

        public abstract Builder media(List<MediaItem> media);

        public abstract Builder cover(CoverMedia cover);

        public abstract Builder team(List<QuadaNexTeamMember> team);

        public abstract Exhibitor build();

    }

}
