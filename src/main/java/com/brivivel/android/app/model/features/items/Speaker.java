/*
 * Speaker is the polymorphic base for people in the guide. Jackson reads the existing "type"
 * property, picks a subtype from it and keeps the value on the object. SpeakerBuilder is the
 * shared builder contract that each subtype binds to itself, so toBuilder() and builder() return
 * the subtype's own builder. The base class implements the guide, follow, social, ads and grouping
 * interfaces by forwarding to its accessors. It builds the title from the first and last name and
 * the icon URL through SpeakerPhotoSupplier.
 */
package com.brivivel.android.app.model.features.items;

import app.ui.guide.items.SpeakerPhotoSupplier;

import com.brivivel.android.app.data.Followable;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.data.SocialItem;
import com.brivivel.android.app.model.ads.AdsTarget;
import com.brivivel.android.app.model.briefcase.bookmarks.FollowAttrs;
import com.brivivel.android.app.model.features.HasPriority;
import com.brivivel.android.app.model.media.Image;
import com.brivivel.android.app.utils.Utils;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.databind.Module;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * "speaker", "member" and "team-member" select SimpleSpeaker, Member and TeamMember. A new kind of
 * person needs its own entry, named by its JSON type value.
 */
@JsonSubTypes({
        @JsonSubTypes.Type(name = "speaker", value = Speaker.SimpleSpeaker.class),
        @JsonSubTypes.Type(name = "member", value = Member.class),
        @JsonSubTypes.Type(name = "team-member", value = TeamMember.class),
})
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        visible = true,  // the type property is also passed on to the subtype
        property = "type")
public abstract class Speaker implements HasPriority, AdsTarget, Followable, GuideItem, GroupedItem, SocialItem {

    /**
     * Abstract builder API to support polymorphic entities like [Speaker]
     */
    public interface SpeakerBuilder<B extends SpeakerBuilder, T extends Speaker>  {
        B id(String pdfId);

        B type(String type);

        B firstName(String firstName);

        B lastName(String lastName);

        B position(String position);

        B company(String company);

        B email(String email);

        B facebook(String facebook);

        B linkedin(String linkedin);

        B twitter(String twitter);

        B instagram(String instagram);

        B phone(String phone);

        B description(String description);

        B priority(Map<String, Double> priority);

        B photo(Image photo);

        B files(List<FileItem> files);

        B scheduleSessions(List<String> scheduleSessions);

        B featureId(String featureId);

        B featureName(String featureName);

        B group(List<String> group);

        B groupName(String groupName);

        /**
         * Returns T, the concrete subtype, so a caller holding a subtype builder needs no cast.
         */
        T build();
    }

    @JsonTypeName("speaker")
    public static abstract class SimpleSpeaker extends Speaker {
        /**
         * Binds B and T to this class, so setters chain as SimpleSpeaker.Builder and build()
         * returns a SimpleSpeaker.
         */
        public static abstract class Builder implements SpeakerBuilder<Builder, SimpleSpeaker> {

        }

        public static Builder builder() {
            return new $$AutoValue_Speaker_SimpleSpeaker.Builder();
        }


        public static Module jacksonModule() {
            // Only id, type, firstName and photo lack defaults. Every other string is empty,
            // priority is an empty map, and lists are empty except group, which defaults to
            // ["id_uncategorized"].
            return new $AutoValue_Speaker_SimpleSpeaker.JacksonModule()
                .setDefaultPriority(Collections.emptyMap())
                .setDefaultFiles(Collections.emptyList())
                .setDefaultScheduleSessions(Collections.emptyList())
                .setDefaultLastName("")
                .setDefaultCompany("")
                .setDefaultPosition("")
                .setDefaultEmail("")
                .setDefaultFacebook("")
                .setDefaultLinkedin("")
                .setDefaultTwitter("")
                .setDefaultInstagram("")
                .setDefaultPhone("")
                .setDefaultDescription("")
                .setDefaultFeatureId("")
                .setDefaultFeatureName("")
                .setDefaultGroup(Collections.singletonList("id_uncategorized"))
                .setDefaultGroupName("")
                ;
        }

        /**
         * Narrows the base toBuilder() return type to SimpleSpeaker.Builder.
         */
        @Override
        public abstract Builder toBuilder();
    }

    public abstract String id();

    public abstract String type();

    public abstract String firstName();

    public abstract String lastName();

    public abstract String position();

    public abstract String company();

    public abstract String email();

    public abstract String facebook();

    public abstract String linkedin();

    public abstract String twitter();

    public abstract String instagram();

    public abstract String phone();

    public abstract String description();

    public abstract Map<String, Double> priority();

    public abstract List<FileItem> files();

    public abstract Image photo();

    public abstract List<String> scheduleSessions();

    public abstract String featureId();

    public abstract String featureName();

    public abstract List<String> group();

    public abstract String groupName();

    // Declared with the raw SpeakerBuilder type; subtypes narrow it to their own builder.
    public abstract SpeakerBuilder toBuilder();

    @Override
    public String getGroupId() {
        // Uses only the first entry of group(). An empty list gives "id_uncategorized", while
        // ["a", "b"] gives "a".
        return group().isEmpty() ? "id_uncategorized" : group().get(0);
    }

    @Override
    public String getId() {
        return id();
    }

    @Override
    public String getWebsite() {
        return null; // speakers have no website field
    }

    @Override
    public String getSubtitle() {
        return position();
    }

    @Override
    public String getSubsubtitle() {
        return company();
    }

    @Override
    public String getTitle() {
        // Always joins the names with one space, so first name "Sam" with the default empty last
        // name gives "Sam " with a trailing space.
        return firstName() + ' ' + lastName();
    }

    @Override
    public String getIconUrl() {
        // Builds the URL through a SpeakerPhotoSupplier for this speaker, passed to
        // Utils.nullSafe, instead of reading photo() directly.
        return Utils.nullSafe(new SpeakerPhotoSupplier(this));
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
    public FollowAttrs.FollowType getFollowType() {
        return FollowAttrs.FollowType.speaker;
    }

    @Override
    public List<FileItem> getFiles() {
        return files();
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
    public List<String> searchBy() {
        // Six search strings: the full name joined by a space, position, phone, email, the
        // plain-text description and company.
        return Arrays.asList(
                firstName() + " " + lastName(),
                position(),
                phone(),
                email(),
                Utils.htmlToText(description()),
                company());
    }

    @Override
    public Map<String, Double> getPriority() {
        return priority();
    }

    @Override
    public String getTwitter() {
        return twitter();
    }

    @Override
    public String getFacebook() {
        return facebook();
    }

    @Override
    public String getInstagram() {
        return instagram();
    }

    @Override
    public String getLinkedIn() {
        return linkedin();
    }

    @Override
    public String toString() {
        // Appends the priority map inside an extra pair of braces. With the default empty map, Sam
        // Lee prints as "Sam Lee {{}}".
        return firstName() + " " + lastName() + " {" + priority() + '}';
    }
}
