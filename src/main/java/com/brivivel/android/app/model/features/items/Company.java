/*
 * Specializes Sponsor for JSON objects whose type name is company. It renames three wire keys and
 * supplies fallback values for deserialization, which apply only once the module from
 * jacksonModule is registered with Jackson. builder and toBuilder hand out a Company-typed builder
 * that follows the shared SponsorBuilder interface.
 */
package com.brivivel.android.app.model.features.items;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.databind.Module;
import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.List;

@JsonTypeName("company")
@AutoValue
public abstract class Company extends Sponsor {

    @Override
    public abstract Builder toBuilder();

    public static Builder builder() {
        return new $$AutoValue_Company.Builder();
    }

    /**
     * Strings fall back to empty, lists and the priority map to empty, and both flags to false.
     * level falls back to a one-element list holding Group.ID_UNCATEGORIZED, so it is not left
     * empty when the key is absent. id, type, company, cover and logo get no fallback here.
     */
    public static Module jacksonModule() {
        return new $AutoValue_Company.JacksonModule()
                .setDefaultPriority(Collections.emptyMap())
                .setDefaultFiles(Collections.emptyList())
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
                .setDefaultButtonLabel("")
                .setDefaultButtonLink("")
                .setDefaultShowButton(false)
                .setDefaultWorldwide(false)
                .setDefaultTagIds(Collections.emptyList())
                .setDefaultLocationIds(Collections.emptyList())
                .setDefaultIndustryIds(Collections.emptyList())
                .setDefaultProducts(Collections.emptyList())
                .setDefaultMedia(Collections.emptyList())
                .setDefaultLevel(Collections.singletonList(Group.ID_UNCATEGORIZED))
                .setDefaultSponsoredSessions(Collections.emptyList())
                .setDefaultRelatedIds(Collections.emptyList())
                .setDefaultProcessedLevel("")
                .setDefaultTeam(Collections.emptyList());
    }

    /**
     * The SponsorBuilder type arguments tie the shared sponsor setters to this builder, and its
     * build result to Company.
     */
    @AutoValue.Builder
    public abstract static class Builder implements SponsorBuilder<Builder, Company> {
    }

    /**
     * The JSON key name fills company(), so the wire name and the accessor name differ.
     */
    @Override
    @JsonProperty("name")
    public abstract String company();

    /**
     * The JSON key category fills level().
     */
    @Override
    @JsonProperty("category")
    public abstract List<String> level();

    /**
     * The JSON key description fills profile().
     */
    @Override
    @JsonProperty("description")
    public abstract String profile();

}
