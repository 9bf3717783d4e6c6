/*
 * Converts profile sessions to and from JSON with Jackson, and supplies the constructor that
 * passes the five session values up to $$AutoValue_ProfileSession. JacksonModule registers
 * JacksonSerializer for ProfileSession. It also hands out a new JacksonDeserializer, seeded with
 * the module's defaults, whenever ProfileSession or a subtype is requested. The serializer writes
 * current, name, token, platform and latestActivity in that order. The deserializer starts each
 * value at its default, overrides it from matching keys, skips unknown keys and builds an
 * AutoValue_ProfileSession. resolve fills the delegates before deserialize uses them.
 */
package com.brivivel.android.app.model.profile;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.deser.ResolvableDeserializer;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.module.SimpleDeserializers;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.io.IOException;
import java.util.Date;

@SuppressWarnings({"PMD", "DefaultStatementsNotMatchingSecond"})
public abstract class $AutoValue_ProfileSession extends $$AutoValue_ProfileSession {
    // Parameters follow the order used by the serializer and deserializer and are forwarded
    // unchanged. current is a primitive, so it is never null.
    public $AutoValue_ProfileSession(
            boolean current,
        String name,
        String token,
        String platform,
        Date latestActivity
    ) {
        super(
            current,
            name,
            token,
            platform,
            latestActivity
        );
    }

    // Module named "ProfileSession" holding default values that each deserializer it creates
    // starts from.
    @SuppressWarnings({"dep-ann", "deprecation", "AccessStaticViaInstance"})
    public final static class JacksonModule extends SimpleModule {

        // Defaults for keys absent from the input. They are null, or false for defaultCurrent,
        // until a setter changes them.
        private boolean defaultCurrent;
        private String defaultName;
        private String defaultToken;
        private String defaultPlatform;
        private Date defaultLatestActivity;

        public JacksonModule() {
            super("ProfileSession");

            addSerializer(ProfileSession.class, new JacksonSerializer());
            // Each lookup builds a new JacksonDeserializer from the defaults as they are at that
            // moment. Changing a default afterwards does not reach a deserializer already
            // returned.
            setDeserializers(new SimpleDeserializers() {
                @Override
                public JsonDeserializer findBeanDeserializer(
                        final JavaType type,
                        DeserializationConfig config,
                        BeanDescription beanDesc
                ) throws JsonMappingException {
                    // Matches ProfileSession and its subtypes, so the concrete
                    // AutoValue_ProfileSession is also handled here; other types go to the normal
                    // lookup.
                    if (ProfileSession.class.isAssignableFrom(type.getRawClass())) {
                        final JacksonDeserializer deserializer = new JacksonDeserializer();

                        deserializer.setDefaultCurrent(defaultCurrent);
                        deserializer.setDefaultName(defaultName);
                        deserializer.setDefaultToken(defaultToken);
                        deserializer.setDefaultPlatform(defaultPlatform);
                        deserializer.setDefaultLatestActivity(defaultLatestActivity);

                        return deserializer;
                    }
                    return super.findBeanDeserializer(type, config, beanDesc);
                }
            });
        }

        // Fluent setter returning the module for chaining. The value only takes effect on
        // deserializers created by later lookups.
        public JacksonModule setDefaultCurrent(boolean defaultCurrent) {
            this.defaultCurrent = defaultCurrent;
            return this;
        }

        public JacksonModule setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public JacksonModule setDefaultToken(String defaultToken) {
            this.defaultToken = defaultToken;
            return this;
        }

        public JacksonModule setDefaultPlatform(String defaultPlatform) {
            this.defaultPlatform = defaultPlatform;
            return this;
        }

        public JacksonModule setDefaultLatestActivity(Date defaultLatestActivity) {
            this.defaultLatestActivity = defaultLatestActivity;
            return this;
        }
    }

    // Writes a ProfileSession as a JSON object with the keys current, name, token, platform and
    // latestActivity, in that fixed order.
    @SuppressWarnings({"deprecation", "dep-ann", "AccessStaticViaInstance"})
    public final static class JacksonSerializer extends JsonSerializer<ProfileSession> {

        @Override
        public void serialize(
                ProfileSession value,
                JsonGenerator jgen,
                SerializerProvider provider
        ) throws IOException, JsonProcessingException {
            // Delegates with a null TypeSerializer, so plain serialization writes simple braces
            // and no type information.
            serializeWithType(value, jgen, provider, null);
        }

        @Override
        public void serializeWithType(
                ProfileSession value,
                JsonGenerator jgen,
                SerializerProvider provider,
                TypeSerializer typeSer
        ) throws IOException, JsonProcessingException {
            // With polymorphic typing active, the type prefix replaces the plain opening brace and
            // must be matched by the suffix call at the end.
            if (typeSer != null) {
                typeSer.writeTypePrefixForObject(value, jgen, ProfileSession.class);
            } else {
                jgen.writeStartObject();
            }

            {
                // Remembers the key being written, so a failure is reported with that key in the
                // JsonMappingException path. For example, an error while writing the date reports
                // "latestActivity".
                String fieldName = null;
                try {
                    { fieldName = "current";
                        jgen.writeFieldName("current");
                        jgen.writeBoolean(value.current());
                    }
                    { fieldName = "name";
                        jgen.writeFieldName("name");
                        jgen.writeString(value.name());
                    }
                    { fieldName = "token";
                        jgen.writeFieldName("token");
                        jgen.writeString(value.token());
                    }
                    { fieldName = "platform";
                        jgen.writeFieldName("platform");
                        jgen.writeString(value.platform());
                    }
                    { fieldName = "latestActivity";
                        jgen.writeFieldName("latestActivity");
                        // The Date goes through the generator's codec, so its JSON form follows
                        // the mapper's date settings.
                        jgen.writeObject(value.latestActivity());
                    }
                } catch (Exception
                        e) {
                    throw JsonMappingException.wrapWithPath(e, value, fieldName);
                }
            }

            if (typeSer != null) {
                typeSer.writeTypeSuffixForObject(value, jgen);
            } else {
                jgen.writeEndObject();
            }
        }
    }
    // Builds a ProfileSession from a JSON object, keeping the configured default for every key the
    // input lacks.
    @SuppressWarnings({"deprecation", "dep-ann", "AccessStaticViaInstance"})
    public final static class JacksonDeserializer extends StdDeserializer<ProfileSession> implements ResolvableDeserializer {

        // Delegate deserializers set by resolve. current needs none because it is parsed as a
        // primitive.
        private JsonDeserializer nameDeserializer;
        private JsonDeserializer tokenDeserializer;
        private JsonDeserializer platformDeserializer;
        private JsonDeserializer latestActivityDeserializer;

        private boolean defaultCurrent;
        private String defaultName;
        private String defaultToken;
        private String defaultPlatform;
        private Date defaultLatestActivity;

        public JacksonDeserializer() {
            super(ProfileSession.class);
        }

        @Override
        public void resolve(DeserializationContext ctxt) throws JsonMappingException {
            TypeFactory typeFactory = ctxt.getTypeFactory();

            // The three String delegates are looked up separately, once per deserializer instance
            // rather than for every object.
            nameDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            tokenDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            platformDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            latestActivityDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(Date.class));
        }

        @Override
        public ProfileSession deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JsonProcessingException {
            // Works whether the parser is on START_OBJECT, stepping it to the first key, or
            // already on a key or END_OBJECT.
            if (p.getCurrentToken() == JsonToken.START_OBJECT) {
                p.nextToken();
            }

            // Values start at the defaults, so {} produces a session built entirely from them, and
            // {"name":"x"} changes only tmpName.
            boolean tmpCurrent = defaultCurrent;
            String tmpName = defaultName;
            String tmpToken = defaultToken;
            String tmpPlatform = defaultPlatform;
            Date tmpLatestActivity = defaultLatestActivity;

            // On each pass the parser is on a key or on the closing END_OBJECT, which ends the
            // loop.
            while (true) {
                JsonToken t = p.getCurrentToken();
                if (t == JsonToken.END_OBJECT) {
                    break;
                }

                String propName = p.getCurrentName();
                try {
                    // Advances from the key to its value before dispatching on the key name.
                    p.nextToken();
                    if (propName.equals("current")) {
                        // A primitive result, so current cannot become null.
                        tmpCurrent = _parseBooleanPrimitive(p, ctxt);
                    } else if (propName.equals("name")) {
                        // A JSON null maps to the delegate's null value rather than being passed
                        // to deserialize. A repeated key keeps its last value.
                        tmpName = (String)((p.getCurrentToken() == JsonToken.VALUE_NULL) ? nameDeserializer.getNullValue(ctxt) : nameDeserializer.deserialize(p, ctxt));
                    } else if (propName.equals("token")) {
                        tmpToken = (String)((p.getCurrentToken() == JsonToken.VALUE_NULL) ? tokenDeserializer.getNullValue(ctxt) : tokenDeserializer.deserialize(p, ctxt));
                    } else if (propName.equals("platform")) {
                        tmpPlatform = (String)((p.getCurrentToken() == JsonToken.VALUE_NULL) ? platformDeserializer.getNullValue(ctxt) : platformDeserializer.deserialize(p, ctxt));
                    } else if (propName.equals("latestActivity")) {
                        tmpLatestActivity = (Date)((p.getCurrentToken() == JsonToken.VALUE_NULL) ? latestActivityDeserializer.getNullValue(ctxt) : latestActivityDeserializer.deserialize(p, ctxt));
                    } else {
                        // Unknown keys are skipped whole: skipChildren passes over a nested object
                        // or array, and a scalar needs no skipping.
                        p.skipChildren();
                    }
                } catch (Exception ex) {
                    // Failures are rethrown with ProfileSession and the failing key in the path.
                    throw JsonMappingException.wrapWithPath(ex, ProfileSession.class, propName);
                }
                // Each branch ends on the last token of its value, so one advance reaches the next
                // key or END_OBJECT.
                p.nextToken();
            }

            // Values are passed in constructor order. name, token and platform are all Strings, so
            // a swap would compile silently.
            ProfileSession result = new AutoValue_ProfileSession(
                tmpCurrent,
                tmpName,
                tmpToken,
                tmpPlatform,
                tmpLatestActivity
            );
            return result;
        }

        // Setters used by JacksonModule to copy its defaults in; each returns this for chaining.
        public JacksonDeserializer setDefaultCurrent(boolean defaultCurrent) {
            this.defaultCurrent = defaultCurrent;
            return this;
        }

        public JacksonDeserializer setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public JacksonDeserializer setDefaultToken(String defaultToken) {
            this.defaultToken = defaultToken;
            return this;
        }

        public JacksonDeserializer setDefaultPlatform(String defaultPlatform) {
            this.defaultPlatform = defaultPlatform;
            return this;
        }

        public JacksonDeserializer setDefaultLatestActivity(Date defaultLatestActivity) {
            this.defaultLatestActivity = defaultLatestActivity;
            return this;
        }
    }
}
