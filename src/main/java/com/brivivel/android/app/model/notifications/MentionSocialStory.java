/*
 * Defines the mention notification, a SocialStory that Jackson selects when the JSON type is
 * "mention-story"; jacksonModule() sets that same name as the module's default type.
 */
package com.brivivel.android.app.model.notifications;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.databind.Module;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonTypeName(MentionSocialStory.TYPE_NAME)
public abstract class MentionSocialStory extends SocialStory  {
    public static final String TYPE_NAME = "mention-story";

    public static Module jacksonModule() {
        return new $AutoValue_MentionSocialStory.JacksonModule().setDefaultType(MentionSocialStory.TYPE_NAME);
    }
}
