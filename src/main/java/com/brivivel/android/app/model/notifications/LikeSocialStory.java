/*
 * Defines the like notification, a SocialStory that Jackson selects when the JSON type is
 * "like-story"; jacksonModule() sets that same name as the module's default type.
 */
package com.brivivel.android.app.model.notifications;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.databind.Module;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonTypeName(LikeSocialStory.TYPE_NAME)
public abstract class LikeSocialStory extends SocialStory  {
    public static final String TYPE_NAME = "like-story";

    public static Module jacksonModule() {
        return new $AutoValue_LikeSocialStory.JacksonModule().setDefaultType(LikeSocialStory.TYPE_NAME);
    }
}
