/*
 * Describes a listed badge with creation time, visibility and a name read from the JSON "attrs"
 * key. Its Jackson module sets hidden to Hidden.shown() when that key is absent. NameDeserializer
 * accepts "attrs" either as an object holding "name" or as plain text.
 */
package com.brivivel.android.app.model.profile.tags;

import com.brivivel.android.app.model.Hidden;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.Module;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.IOException;
import java.util.Date;

public abstract class BadgeTagListItem implements Tag {

    public abstract Date createdAt();

    public abstract Hidden hidden();

    @Override
    @JsonProperty("attrs")
    @JsonDeserialize(using = NameDeserializer.class)
    public abstract String name();

    public static Module jacksonModule() {
        return new AutoValue_BadgeTagListItem.JacksonModule()
                .setDefaultHidden(Hidden.shown());
    }

    public static class NameDeserializer extends JsonDeserializer<String> {

        @Override
        public String deserialize(JsonParser jp, DeserializationContext ctx) throws IOException {
            if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
                final JsonNode node = ctx.readValue(jp, JsonNode.class);
                // path returns a missing node when "name" is absent, whose asText is an empty
                // string, so an object without "name" yields "" rather than null.
                return node.path("name").asText();
            } else {
                final String text = jp.getText().trim();
                // Text is trimmed and empty results become null: "  " yields null and " Gold "
                // yields "Gold".
                return text.length() == 0 ? null : text;
            }
        }
    }
}
