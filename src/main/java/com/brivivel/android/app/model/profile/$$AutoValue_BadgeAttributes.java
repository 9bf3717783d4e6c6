/*
 * Holds a badge's profile attributes as an immutable value with a builder. Only name is required;
 * every other field, tags included, may be null. The constructor and Builder.build() both reject a
 * missing name, and equals and hashCode treat two nulls as matching. toBuilder() seeds a Builder
 * from an existing instance so that single fields can be changed and a new value built.
 */
package com.brivivel.android.app.model.profile;

import com.brivivel.android.app.model.profile.tags.BadgeTag;

import java.util.List;

/**
 * Subclasses must pass all twelve fields in exact constructor order, because they are stored by
 * position with no renaming.
 */
public abstract class $$AutoValue_BadgeAttributes extends BadgeAttributes {

    private final String name;
    private final String firstName;
    private final String lastName;
    private final String icon;
    private final String company;
    private final String position;
    private final String phone;
    private final String email;
    private final String website;
    private final String address;
    private final String bio;
    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list show
     * through tags(), equals and hashCode.
     */
    private final List<BadgeTag> tags;

    public $$AutoValue_BadgeAttributes(
            String name,
            String firstName,
            String lastName,
            String icon,
            String company,
            String position,
            String phone,
            String email,
            String website,
            String address,
            String bio,
            List<BadgeTag> tags) {
        // Only name is checked, and a null name throws NullPointerException before any field is
        // assigned.
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        this.firstName = firstName;
        this.lastName = lastName;
        this.icon = icon;
        this.company = company;
        this.position = position;
        this.phone = phone;
        this.email = email;
        this.website = website;
        this.address = address;
        this.bio = bio;
        this.tags = tags;
    }

    /**
     * Although marked deprecated, this is the one required field, and it is the first one compared
     * in equals and hashed in hashCode.
     */
    @Deprecated
    @Override
    public String name() {
        return name;
    }
    @Override
    @androidx.annotation.Nullable
    public String firstName() {
        return firstName;
    }
    @Override
    @androidx.annotation.Nullable
    public String lastName() {
        return lastName;
    }
    @Override
    @androidx.annotation.Nullable
    public String icon() {
        return icon;
    }
    @Override
    @androidx.annotation.Nullable
    public String company() {
        return company;
    }
    @Override
    @androidx.annotation.Nullable
    public String position() {
        return position;
    }
    @Override
    @androidx.annotation.Nullable
    public String phone() {
        return phone;
    }
    @Override
    @androidx.annotation.Nullable
    public String email() {
        return email;
    }
    @Override
    @androidx.annotation.Nullable
    public String website() {
        return website;
    }
    @Override
    @androidx.annotation.Nullable
    public String address() {
        return address;
    }
    @Override
    @androidx.annotation.Nullable
    public String bio() {
        return bio;
    }
    @Override
    @androidx.annotation.Nullable
    public List<BadgeTag> tags() {
        return tags;
    }

    /**
     * Returns true for the same reference and false for null or anything that is not a
     * BadgeAttributes. Otherwise it compares all twelve fields through the other object's
     * accessors.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BadgeAttributes) {
            BadgeAttributes that = (BadgeAttributes) o;
            // name is compared directly because it is never null. Each nullable field matches when
            // both sides are null or equals() agrees, and the chain stops at the first mismatch.
            return (this.name.equals(that.name()))
                 && (this.firstName == null ? that.firstName() == null : this.firstName.equals(that.firstName()))
                 && (this.lastName == null ? that.lastName() == null : this.lastName.equals(that.lastName()))
                 && (this.icon == null ? that.icon() == null : this.icon.equals(that.icon()))
                 && (this.company == null ? that.company() == null : this.company.equals(that.company()))
                 && (this.position == null ? that.position() == null : this.position.equals(that.position()))
                 && (this.phone == null ? that.phone() == null : this.phone.equals(that.phone()))
                 && (this.email == null ? that.email() == null : this.email.equals(that.email()))
                 && (this.website == null ? that.website() == null : this.website.equals(that.website()))
                 && (this.address == null ? that.address() == null : this.address.equals(that.address()))
                 && (this.bio == null ? that.bio() == null : this.bio.equals(that.bio()))
                 && (this.tags == null ? that.tags() == null : this.tags.equals(that.tags()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes fields in declaration order, multiplying by 1000003 and then XOR-ing in each field
        // hash, with 0 for a null field. Equal objects therefore always hash alike. For example,
        // with a name hash of 5 and all else null, h is 1000003 ^ 5 = 1000006 after the first
        // step. It is then multiplied eleven more times with zero XORs, wrapping on overflow.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= name.hashCode();
        h$ *= 1000003;
        h$ ^= (firstName == null) ? 0 : firstName.hashCode();
        h$ *= 1000003;
        h$ ^= (lastName == null) ? 0 : lastName.hashCode();
        h$ *= 1000003;
        h$ ^= (icon == null) ? 0 : icon.hashCode();
        h$ *= 1000003;
        h$ ^= (company == null) ? 0 : company.hashCode();
        h$ *= 1000003;
        h$ ^= (position == null) ? 0 : position.hashCode();
        h$ *= 1000003;
        h$ ^= (phone == null) ? 0 : phone.hashCode();
        h$ *= 1000003;
        h$ ^= (email == null) ? 0 : email.hashCode();
        h$ *= 1000003;
        h$ ^= (website == null) ? 0 : website.hashCode();
        h$ *= 1000003;
        h$ ^= (address == null) ? 0 : address.hashCode();
        h$ *= 1000003;
        h$ ^= (bio == null) ? 0 : bio.hashCode();
        h$ *= 1000003;
        h$ ^= (tags == null) ? 0 : tags.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        // Lists every field as key=value in declaration order. Java string concatenation prints
        // null fields as "null", and tags uses the List's own toString.
        return "BadgeAttributes{"
             + "name=" + name + ", "
             + "firstName=" + firstName + ", "
             + "lastName=" + lastName + ", "
             + "icon=" + icon + ", "
             + "company=" + company + ", "
             + "position=" + position + ", "
             + "phone=" + phone + ", "
             + "email=" + email + ", "
             + "website=" + website + ", "
             + "address=" + address + ", "
             + "bio=" + bio + ", "
             + "tags=" + tags
             + "}";
    }

    /**
     * Copies the current values into a new Builder and leaves this instance unchanged.
     */
    @Override
    public BadgeAttributes.Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Keeps its own twelve fields, which can be set in any order before build(). Each setter
     * returns this so that calls can be chained.
     */
    public static class Builder extends BadgeAttributes.Builder {
        private String name;
        private String firstName;
        private String lastName;
        private String icon;
        private String company;
        private String position;
        private String phone;
        private String email;
        private String website;
        private String address;
        private String bio;
        private List<BadgeTag> tags;
        /**
         * Starts with every field null, so name must be set before build() succeeds.
         */
        public Builder() {
        }
        /**
         * Copies every value from source, including the same tags list reference; toBuilder()
         * relies on this.
         */
        private Builder(BadgeAttributes source) {
            this.name = source.name();
            this.firstName = source.firstName();
            this.lastName = source.lastName();
            this.icon = source.icon();
            this.company = source.company();
            this.position = source.position();
            this.phone = source.phone();
            this.email = source.email();
            this.website = source.website();
            this.address = source.address();
            this.bio = source.bio();
            this.tags = source.tags();
        }
        @Override
        public BadgeAttributes.Builder name(String name) {
            // Unlike the other setters this one rejects null at once, so a bad required value
            // fails at the call that sets it rather than later in build().
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }
        @Override
        public BadgeAttributes.Builder firstName(@androidx.annotation.Nullable String firstName) {
            this.firstName = firstName;
            return this;
        }
        @Override
        public BadgeAttributes.Builder lastName(@androidx.annotation.Nullable String lastName) {
            this.lastName = lastName;
            return this;
        }
        @Override
        public BadgeAttributes.Builder icon(@androidx.annotation.Nullable String icon) {
            this.icon = icon;
            return this;
        }
        @Override
        public BadgeAttributes.Builder company(@androidx.annotation.Nullable String company) {
            this.company = company;
            return this;
        }
        @Override
        public BadgeAttributes.Builder position(@androidx.annotation.Nullable String position) {
            this.position = position;
            return this;
        }
        @Override
        public BadgeAttributes.Builder phone(@androidx.annotation.Nullable String phone) {
            this.phone = phone;
            return this;
        }
        @Override
        public BadgeAttributes.Builder email(@androidx.annotation.Nullable String email) {
            this.email = email;
            return this;
        }
        @Override
        public BadgeAttributes.Builder website(@androidx.annotation.Nullable String website) {
            this.website = website;
            return this;
        }
        @Override
        public BadgeAttributes.Builder address(@androidx.annotation.Nullable String address) {
            this.address = address;
            return this;
        }
        @Override
        public BadgeAttributes.Builder bio(@androidx.annotation.Nullable String bio) {
            this.bio = bio;
            return this;
        }
        @Override
        public BadgeAttributes.Builder tags(@androidx.annotation.Nullable List<BadgeTag> tags) {
            this.tags = tags;
            return this;
        }
        /**
         * Checks required fields, then passes all twelve values to AutoValue_BadgeAttributes in
         * constructor order. The builder stays usable afterwards, so a second build() yields
         * another instance with the same values.
         */
        @Override
        public BadgeAttributes build() {
            // missing collects the names of unset required fields. With name unset, the exception
            // message reads "Missing required properties: name".
            String missing = "";
            if (this.name == null) {
                missing += " name";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // tags is passed as the builder's reference, so the built value and the builder share
            // that list.
            return new AutoValue_BadgeAttributes(
                    this.name,
                    this.firstName,
                    this.lastName,
                    this.icon,
                    this.company,
                    this.position,
                    this.phone,
                    this.email,
                    this.website,
                    this.address,
                    this.bio,
                    this.tags);
        }
    }

}
