/*
 * Defines the partner variant of Sponsor. It is a value type that Jackson maps from objects tagged
 * "partner", and it reuses the sponsor accessors but reads three of them from differently named
 * JSON keys. builder() and toBuilder() return the Partner-specific builder, and jacksonModule()
 * supplies the defaults registered for deserialisation.
 */
package com.brivivel.android.app.model.features.items;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.databind.Module;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("SpellCheckingInspection")
@JsonTypeName("partner")
public abstract class Partner extends Sponsor {

    /**
     * Fixes the SponsorBuilder type parameters to this class, so each chained setter returns
     * Partner.Builder and build() yields a Partner rather than a plain Sponsor.
     */
    public static abstract class Builder implements SponsorBuilder<Builder, Partner> {

    }

    public static Builder builder() {
        return new $$AutoValue_Partner.Builder();
    }

    public static Module jacksonModule() {
        // Every string default is empty, every list is empty, priority is an empty map and both
        // flags are false. Level alone defaults to the single entry "id_uncategorized", so a
        // partner without a category still has one group.
        return new $AutoValue_Partner.JacksonModule()
                .setDefaultPriority(Collections.emptyMap())

                .setDefaultFiles(Collections.emptyList())

                .setDefaultAddress("")
                .setDefaultWebsite("")
                .setDefaultSlogan("")
                .setDefaultEmail("")
                .setDefaultFacebook("")
                .setDefaultLinkedin("")
                .setDefaultInstagram("")
                .setDefaultTwitter("")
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
                .setDefaultLevel(Collections.singletonList("id_uncategorized"))
                .setDefaultSponsoredSessions(Collections.emptyList())
                .setDefaultRelatedIds(Collections.emptyList())
                .setDefaultProcessedLevel("")
                .setDefaultTeam(Collections.emptyList())
                ;
    }

    /**
     * Partner JSON carries the company under "name", the level under "category" and the profile
     * under "description"; these three overrides bind the sponsor accessors to those keys.
     */
    @JsonProperty("name")
    @Override
    public abstract String company();

    @JsonProperty("category")
    @Override
    public abstract List<String> level();

    @JsonProperty("description")
    @Override
    public abstract String profile();

    @Override
    public abstract Builder toBuilder();

}
