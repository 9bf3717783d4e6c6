/*
 * Describes the contact details shown on a badge: name parts, icon, company, position, contact
 * fields, bio and a list of tags. Instances come from the builder or from JSON through
 * jacksonModule, and fullName hands the whole object to NameFormatter for formatting.
 */
package com.brivivel.android.app.model.profile;

import android.os.Parcelable;

import com.brivivel.android.app.model.profile.tags.BadgeTag;
import com.brivivel.android.app.utils.NameFormatter;
import com.fasterxml.jackson.databind.Module;

import java.util.Collections;
import java.util.List;

public abstract class BadgeAttributes implements Parcelable {

    @Deprecated
    public abstract String name();

    public abstract String firstName();

    public abstract String lastName();

    public abstract String icon();

    public abstract String company();

    public abstract String position();

    public abstract String phone();

    public abstract String email();

    public abstract String website();

    public abstract String address();

    public abstract String bio();

    public abstract List<BadgeTag> tags();

    public static Builder builder() {
        return new $$AutoValue_BadgeAttributes.Builder();
    }

    public static Module jacksonModule() {
        // Fields missing from the JSON fall back to empty strings and an empty tag list, so
        // readers get "" instead of null for these; icon and website get no default here.
        return new $AutoValue_BadgeAttributes.JacksonModule()
                .setDefaultAddress("")
                .setDefaultBio("")
                .setDefaultCompany("")
                .setDefaultEmail("")
                .setDefaultFirstName("")
                .setDefaultLastName("")
                .setDefaultName("")
                .setDefaultPhone("")
                .setDefaultPosition("")
                .setDefaultTags(Collections.<BadgeTag>emptyList());
    }

    public abstract Builder toBuilder();

    /**
     * The result depends entirely on NameFormatter.getFullName, which receives this whole object
     * rather than single fields.
     */
    public String fullName() {
        return NameFormatter.getFullName(this);
    }

    /**
     * Each setter returns the builder so calls can be chained before build produces the
     * BadgeAttributes.
     */
    public static abstract class Builder {
        public abstract Builder name(String name);
        public abstract Builder firstName(String firstName);
        public abstract Builder lastName(String lastName);
        public abstract Builder icon(String icon);
        public abstract Builder company(String company);
        public abstract Builder position(String position);
        public abstract Builder phone(String phone);
        public abstract Builder email(String email);
        public abstract Builder website(String website);
        public abstract Builder address(String address);
        public abstract Builder bio(String bio);
        public abstract Builder tags(List<BadgeTag> tags);
        public abstract BadgeAttributes build();
    }
}
