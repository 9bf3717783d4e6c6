/*
 * Speaker subtype for JSON objects typed member. It adds only a Member-typed builder and the
 * fallback values Jackson uses for missing keys.
 */
package com.brivivel.android.app.model.features.items;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.databind.Module;
import com.google.auto.value.AutoValue;

import java.util.Collections;

@JsonTypeName("member")
@AutoValue
public abstract class Member extends Speaker {

    @Override
    public abstract Builder toBuilder();

    public static Builder builder() {
        return new $$AutoValue_Member.Builder();
    }

    /**
     * Strings fall back to empty, and lists and the priority map to empty. group falls back to a
     * single ID_UNCATEGORIZED entry, so a member without one is placed in the uncategorized group
     * id.
     */
    public static Module jacksonModule() {
        return new $AutoValue_Member.JacksonModule()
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
                .setDefaultGroup(Collections.singletonList(Group.ID_UNCATEGORIZED))
                .setDefaultGroupName("");
    }

    /**
     * The SpeakerBuilder type arguments tie the shared speaker setters to this builder, and its
     * build result to Member.
     */
    @AutoValue.Builder
    public abstract static class Builder implements SpeakerBuilder<Builder, Member> {
    }

}
