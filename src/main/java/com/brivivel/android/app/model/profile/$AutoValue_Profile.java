/*
 * Converts profiles to and from JSON with Jackson, and supplies the constructor that passes the
 * ten profile values up to $$AutoValue_Profile. JacksonModule registers JacksonSerializer for
 * Profile. Through an overridden lookup, it also hands out a fresh JacksonDeserializer for Profile
 * or any subtype, seeded with the module's current default values. The serializer writes the ten
 * properties in a fixed order. The deserializer walks the object's keys, starting each property at
 * its default and overriding it from a matching key, then builds an AutoValue_Profile. The
 * deserializer's delegates are looked up in resolve, which Jackson calls on a
 * ResolvableDeserializer before deserialize relies on them.
 */
package com.brivivel.android.app.model.profile;

import com.brivivel.android.app.utils.JsonUtils;
import com.brivivel.android.app.utils.ProfileUtils;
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
import java.util.List;
import java.util.Map;

@SuppressWarnings({"PMD", "DefaultStatementsNotMatchingSecond"})
public abstract class $AutoValue_Profile extends $$AutoValue_Profile {

    // Parameters come in the same order the serializer writes them and the deserializer passes
    // them, and are forwarded unchanged; isBanned is a primitive, so it can never be null here.
    public $AutoValue_Profile(
            String id,
            String rev,
            String inviteStatus,
            ProfileUtils.EmailVerified verified,
            boolean isBanned,
            Date createdAt,
            Badge badge,
            Map<String, String> social,
            Map<String, String> settings,
            List<ProfileSession> activeSessions
    ) {
        super(
                id,
                rev,
                inviteStatus,
                verified,
                isBanned,
                createdAt,
                badge,
                social,
                settings,
                activeSessions
        );
    }

    // Module named "Profile" that carries default values for deserialization; registering it with
    // a mapper enables both directions for Profile.
    @SuppressWarnings({"dep-ann", "deprecation", "AccessStaticViaInstance"})
    public final static class JacksonModule extends SimpleModule {

        // Defaults for properties absent from incoming JSON. The object fields start null and
        // defaultIsBanned starts false until a setter changes them.
        private String defaultId;
        private String defaultRev;
        private String defaultInviteStatus;
        private ProfileUtils.EmailVerified defaultVerified;
        private boolean defaultIsBanned;
        private Date defaultCreatedAt;
        private Badge defaultBadge;
        private Map<String, String> defaultSocial;
        private Map<String, String> defaultSettings;
        private List<ProfileSession> defaultActiveSessions;

        public JacksonModule() {
            super("Profile");

            addSerializer(Profile.class, new JacksonSerializer());
            // A custom lookup is used rather than a fixed deserializer, so each request builds a
            // new JacksonDeserializer from the defaults as they stand at that moment. A
            // deserializer already returned keeps the values it was given, so defaults should be
            // set before the first lookup if they are to apply.
            setDeserializers(new SimpleDeserializers() {
                @Override
                public JsonDeserializer findBeanDeserializer(
                        final JavaType type,
                        DeserializationConfig config,
                        BeanDescription beanDesc
                ) throws JsonMappingException {
                    // isAssignableFrom matches Profile itself and any subtype such as
                    // AutoValue_Profile, so a request for the concrete class still reaches this
                    // deserializer.
                    if (Profile.class.isAssignableFrom(type.getRawClass())) {
                        final JacksonDeserializer deserializer = new JacksonDeserializer();

                        deserializer.setDefaultId(defaultId);
                        deserializer.setDefaultRev(defaultRev);
                        deserializer.setDefaultInviteStatus(defaultInviteStatus);
                        deserializer.setDefaultVerified(defaultVerified);
                        deserializer.setDefaultIsBanned(defaultIsBanned);
                        deserializer.setDefaultCreatedAt(defaultCreatedAt);
                        deserializer.setDefaultBadge(defaultBadge);
                        deserializer.setDefaultSocial(defaultSocial);
                        deserializer.setDefaultSettings(defaultSettings);
                        deserializer.setDefaultActiveSessions(defaultActiveSessions);

                        return deserializer;
                    }
                    // Any other type falls through to the normal SimpleDeserializers lookup.
                    return super.findBeanDeserializer(type, config, beanDesc);
                }
            });
        }

        // Fluent setter returning the module so defaults can be chained. It only stores the value,
        // which is copied into deserializers created by later lookups.
        public JacksonModule setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public JacksonModule setDefaultRev(String defaultRev) {
            this.defaultRev = defaultRev;
            return this;
        }

        public JacksonModule setDefaultInviteStatus(String defaultInviteStatus) {
            this.defaultInviteStatus = defaultInviteStatus;
            return this;
        }

        public JacksonModule setDefaultVerified(ProfileUtils.EmailVerified defaultVerified) {
            this.defaultVerified = defaultVerified;
            return this;
        }

        public JacksonModule setDefaultIsBanned(boolean defaultIsBanned) {
            this.defaultIsBanned = defaultIsBanned;
            return this;
        }

        public JacksonModule setDefaultCreatedAt(Date defaultCreatedAt) {
            this.defaultCreatedAt = defaultCreatedAt;
            return this;
        }

        public JacksonModule setDefaultBadge(Badge defaultBadge) {
            this.defaultBadge = defaultBadge;
            return this;
        }

        public JacksonModule setDefaultSocial(Map<String, String> defaultSocial) {
            this.defaultSocial = defaultSocial;
            return this;
        }

        public JacksonModule setDefaultSettings(Map<String, String> defaultSettings) {
            this.defaultSettings = defaultSettings;
            return this;
        }

        public JacksonModule setDefaultActiveSessions(List<ProfileSession> defaultActiveSessions) {
            this.defaultActiveSessions = defaultActiveSessions;
            return this;
        }
    }

    // Writes a Profile as a JSON object with the keys id, rev, inviteStatus, verified, isBanned,
    // createdAt, badge, social, settings and activeSessions, always in that order.
    @SuppressWarnings({"deprecation", "dep-ann", "AccessStaticViaInstance"})
    public final static class JacksonSerializer extends JsonSerializer<Profile> {

        @Override
        public void serialize(
                Profile value,
                JsonGenerator jgen,
                SerializerProvider provider
        ) throws IOException, JsonProcessingException {
            // Plain serialization reuses the typed path with no TypeSerializer, so the object is
            // written with ordinary braces and no type information.
            serializeWithType(value, jgen, provider, null);
        }

        @Override
        public void serializeWithType(
                Profile value,
                JsonGenerator jgen,
                SerializerProvider provider,
                TypeSerializer typeSer
        ) throws IOException, JsonProcessingException {
            // When polymorphic typing is active, the TypeSerializer writes the opening together
            // with type information, and the suffix call at the end closes it; the two branches
            // must stay paired or the output is unbalanced.
            if (typeSer != null) {
                typeSer.writeTypePrefixForObject(value, jgen, Profile.class);
            } else {
                jgen.writeStartObject();
            }

            {
                // Holds the key currently being written, so a failure in any step is rethrown as a
                // JsonMappingException whose path names that key. For example, an error while
                // writing the badge value reports "badge".
                String fieldName = null;
                try {
                    { fieldName = "id";
                        jgen.writeFieldName("id");
                        jgen.writeString(value.id());
                    }
                    { fieldName = "rev";
                        jgen.writeFieldName("rev");
                        jgen.writeString(value.rev());
                    }
                    { fieldName = "inviteStatus";
                        jgen.writeFieldName("inviteStatus");
                        jgen.writeString(value.inviteStatus());
                    }
                    { fieldName = "verified";
                        jgen.writeFieldName("verified");
                        // Non-primitive values go through writeObject, which hands them to the
                        // generator's codec, so their JSON form depends on how the mapper is
                        // configured.
                        jgen.writeObject(value.verified());
                    }
                    { fieldName = "isBanned";
                        jgen.writeFieldName("isBanned");
                        jgen.writeBoolean(value.isBanned());
                    }
                    { fieldName = "createdAt";
                        jgen.writeFieldName("createdAt");
                        jgen.writeObject(value.createdAt());
                    }
                    { fieldName = "badge";
                        jgen.writeFieldName("badge");
                        jgen.writeObject(value.badge());
                    }
                    { fieldName = "social";
                        jgen.writeFieldName("social");
                        jgen.writeObject(value.social());
                    }
                    { fieldName = "settings";
                        jgen.writeFieldName("settings");
                        jgen.writeObject(value.settings());
                    }
                    { fieldName = "activeSessions";
                        jgen.writeFieldName("activeSessions");
                        jgen.writeObject(value.activeSessions());
                    }
                } catch (Exception
                    e) { throw JsonMappingException.wrapWithPath(e, value, fieldName); }
            }

            if (typeSer != null) {
                typeSer.writeTypeSuffixForObject(value, jgen);
            } else {
                jgen.writeEndObject();
            }
        }
    }

    // Builds a Profile from a JSON object. Properties missing from the input keep the defaults
    // copied in by JacksonModule.
    @SuppressWarnings({"deprecation", "dep-ann", "AccessStaticViaInstance"})
    public final static class JacksonDeserializer extends StdDeserializer<Profile> implements ResolvableDeserializer {

        // Delegate deserializers filled in by resolve; they are null until resolve has run.
        private JsonDeserializer idDeserializer;
        private JsonDeserializer revDeserializer;
        private JsonDeserializer inviteStatusDeserializer;
        private JsonDeserializer verifiedDeserializer;
        private JsonDeserializer createdAtDeserializer;
        private JsonDeserializer badgeDeserializer;
        private JsonDeserializer socialDeserializer;
        private JsonDeserializer settingsDeserializer;
        private JsonDeserializer activeSessionsDeserializer;

        private String defaultId;
        private String defaultRev;
        private String defaultInviteStatus;
        private ProfileUtils.EmailVerified defaultVerified;
        private boolean defaultIsBanned;
        private Date defaultCreatedAt;
        private Badge defaultBadge;
        private Map<String, String> defaultSocial;
        private Map<String, String> defaultSettings;
        private List<ProfileSession> defaultActiveSessions;

        public JacksonDeserializer() {
            super(Profile.class);
        }

        @Override
        public void resolve(DeserializationContext ctxt) throws JsonMappingException {
            // Each delegate is looked up once here rather than for every object. The maps and the
            // list use parametric types, so their keys, values and elements are read as String or
            // ProfileSession.
            TypeFactory typeFactory = ctxt.getTypeFactory();

            idDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            revDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            inviteStatusDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            verifiedDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(ProfileUtils.EmailVerified.class));
            createdAtDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(Date.class));
            badgeDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(Badge.class));
            socialDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(Map.class, typeFactory.constructType(String.class), typeFactory.constructType(String.class)));
            settingsDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(Map.class, typeFactory.constructType(String.class), typeFactory.constructType(String.class)));
            activeSessionsDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(ProfileSession.class)));
        }

        @Override
        public Profile deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JsonProcessingException {
            // Accepts a parser on START_OBJECT, stepping it onto the first key, or one already
            // positioned on a key or on END_OBJECT.
            if (p.getCurrentToken() == JsonToken.START_OBJECT) {
                p.nextToken();
            }

            // Each property starts at its default, so an absent key or an empty object {} yields
            // the default. For example, {"id":"a"} changes only tmpId, and rev stays defaultRev.
            String tmpId = defaultId;
            String tmpRev = defaultRev;
            String tmpInviteStatus = defaultInviteStatus;
            ProfileUtils.EmailVerified tmpVerified = defaultVerified;
            boolean tmpIsBanned = defaultIsBanned;
            Date tmpCreatedAt = defaultCreatedAt;
            Badge tmpBadge = defaultBadge;
            Map<String, String> tmpSocial = defaultSocial;
            Map<String, String> tmpSettings = defaultSettings;
            List<ProfileSession> tmpActiveSessions = defaultActiveSessions;

            // At the top of each pass the parser sits on a FIELD_NAME or on the END_OBJECT that
            // closes this object, which ends the loop.
            while (true) {
                JsonToken t = p.getCurrentToken();
                if (t == JsonToken.END_OBJECT) {
                    break;
                }

                String propName = p.getCurrentName();
                try {
                    // Moves from the key onto its value, so the delegates below start at the
                    // value's first token.
                    p.nextToken();
                    if (propName.equals("id")) {
                        // An explicit JSON null becomes the delegate's null value instead of being
                        // passed to deserialize. If a key appears twice, its last value wins.
                        tmpId = (String)((p.getCurrentToken() == JsonToken.VALUE_NULL) ? idDeserializer.getNullValue(ctxt) : idDeserializer.deserialize(p, ctxt));
                    } else if (propName.equals("rev")) {
                        tmpRev = (String)((p.getCurrentToken() == JsonToken.VALUE_NULL) ? revDeserializer.getNullValue(ctxt) : revDeserializer.deserialize(p, ctxt));
                    } else if (propName.equals("inviteStatus")) {
                        tmpInviteStatus = (String)((p.getCurrentToken() == JsonToken.VALUE_NULL) ? inviteStatusDeserializer.getNullValue(ctxt) : inviteStatusDeserializer.deserialize(p, ctxt));
                    } else if (propName.equals("verified")) {
                        // verified and activeSessions are read by deserializer classes obtained
                        // from the context. The current token is passed to them even when it is
                        // VALUE_NULL, so null handling for these two properties rests with those
                        // classes.
                        tmpVerified = (ProfileUtils.EmailVerified) (ctxt.deserializerInstance(null, ProfileUtils.EmailVerifiedDeserializer.class)).deserialize(p, ctxt);
                    } else if (propName.equals("isBanned")) {
                        // _parseBooleanPrimitive yields a primitive boolean, so isBanned never
                        // holds null.
                        tmpIsBanned = _parseBooleanPrimitive(p, ctxt);
                    } else if (propName.equals("createdAt")) {
                        tmpCreatedAt = (Date)((p.getCurrentToken() == JsonToken.VALUE_NULL) ? createdAtDeserializer.getNullValue(ctxt) : createdAtDeserializer.deserialize(p, ctxt));
                    } else if (propName.equals("badge")) {
                        tmpBadge = (Badge)((p.getCurrentToken() == JsonToken.VALUE_NULL) ? badgeDeserializer.getNullValue(ctxt) : badgeDeserializer.deserialize(p, ctxt));
                    } else if (propName.equals("social")) {
                        tmpSocial = (Map<String, String>)((p.getCurrentToken() == JsonToken.VALUE_NULL) ? socialDeserializer.getNullValue(ctxt) : socialDeserializer.deserialize(p, ctxt));
                    } else if (propName.equals("settings")) {
                        tmpSettings = (Map<String, String>)((p.getCurrentToken() == JsonToken.VALUE_NULL) ? settingsDeserializer.getNullValue(ctxt) : settingsDeserializer.deserialize(p, ctxt));
                    } else if (propName.equals("activeSessions")) {
                        tmpActiveSessions = (List<ProfileSession>) (ctxt.deserializerInstance(null,
                                JsonUtils.ProfileSessionsDeserializer.class)).deserialize(p, ctxt);
                    } else {
                        // Unknown keys are ignored. skipChildren jumps past a whole nested object
                        // or array and leaves a scalar where it is; for example,
                        // "extra":{"a":[1,2]} is passed over in one call.
                        p.skipChildren();
                    }
                } catch (Exception ex) {
                    // Failures are rethrown with Profile and the key being read in the path, so
                    // the error shows which property failed.
                    throw JsonMappingException.wrapWithPath(ex, Profile.class, propName);
                }
                // Every branch leaves the parser on the last token of its value, so this single
                // advance reaches the next key or END_OBJECT.
                p.nextToken();
            }

            // The ten values are passed in the constructor's parameter order; swapping two String
            // arguments such as id and rev would compile but mix up the properties.
            Profile result = new AutoValue_Profile(
                tmpId,
                tmpRev,
                tmpInviteStatus,
                tmpVerified,
                tmpIsBanned,
                tmpCreatedAt,
                tmpBadge,
                tmpSocial,
                tmpSettings,
                tmpActiveSessions
            );
            return result;
        }

        // Setters used by JacksonModule to copy its defaults into this instance; each returns this
        // for chaining.
        public JacksonDeserializer setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public JacksonDeserializer setDefaultRev(String defaultRev) {
            this.defaultRev = defaultRev;
            return this;
        }

        public JacksonDeserializer setDefaultInviteStatus(String defaultInviteStatus) {
            this.defaultInviteStatus = defaultInviteStatus;
            return this;
        }

        public JacksonDeserializer setDefaultVerified(ProfileUtils.EmailVerified defaultVerified) {
            this.defaultVerified = defaultVerified;
            return this;
        }

        public JacksonDeserializer setDefaultIsBanned(boolean defaultIsBanned) {
            this.defaultIsBanned = defaultIsBanned;
            return this;
        }

        public JacksonDeserializer setDefaultCreatedAt(Date defaultCreatedAt) {
            this.defaultCreatedAt = defaultCreatedAt;
            return this;
        }

        public JacksonDeserializer setDefaultBadge(Badge defaultBadge) {
            this.defaultBadge = defaultBadge;
            return this;
        }

        public JacksonDeserializer setDefaultSocial(Map<String, String> defaultSocial) {
            this.defaultSocial = defaultSocial;
            return this;
        }

        public JacksonDeserializer setDefaultSettings(Map<String, String> defaultSettings) {
            this.defaultSettings = defaultSettings;
            return this;
        }

        public JacksonDeserializer setDefaultActiveSessions(List<ProfileSession> defaultActiveSessions) {
            this.defaultActiveSessions = defaultActiveSessions;
            return this;
        }
    }
}
