/*
 * TeamMember is an AutoValue variant of Speaker that Jackson maps to the "team-member" type name,
 * and it reuses Speaker's builder contract. Its Jackson module gives absent JSON keys empty
 * strings, lists or maps. The one exception is group, which defaults to ["id_uncategorized"],
 * mirroring the default level of sponsors.
 */
package com.brivivel.android.app.model.features.items;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.databind.Module;
import com.google.auto.value.AutoValue;

import java.util.Collections;

@AutoValue
@JsonTypeName("team-member")
public abstract class TeamMember extends Speaker {

    public static Builder builder() {
        return new $$AutoValue_TeamMember.Builder();
    }

    /**
     * Only the properties listed here get defaults; any other property has to be present in the
     * JSON.
     */
    public static Module jacksonModule() {
        return new $AutoValue_TeamMember.JacksonModule()
                .setDefaultPriority(Collections.<String, Double>emptyMap())
                .setDefaultFiles(Collections.<FileItem>emptyList())
                .setDefaultScheduleSessions(Collections.<String>emptyList())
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
                .setDefaultGroupName("");
    }

    /**
     * Narrows the return type so that edits to a copy stay on TeamMember.Builder.
     */
    @Override
    public abstract Builder toBuilder();

    @AutoValue.Builder
    public static abstract class Builder implements Speaker.SpeakerBuilder<Builder, TeamMember> {}
}
