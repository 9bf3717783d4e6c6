/*
 * Defines the reply notification, a SocialStory that Jackson selects when the JSON type is
 * "reply-story"; jacksonModule() sets that same name as the module's default type.
 */
package com.brivivel.android.app.model.notifications;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.databind.Module;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonTypeName(ReplySocialStory.TYPE_NAME)
public abstract class ReplySocialStory extends SocialStory  {
    public static final String TYPE_NAME = "reply-story";

    public static Module jacksonModule() {
        return new $AutoValue_ReplySocialStory.JacksonModule().setDefaultType(ReplySocialStory.TYPE_NAME);
    }
}
