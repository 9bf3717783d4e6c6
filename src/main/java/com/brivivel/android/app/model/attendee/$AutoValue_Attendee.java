/*
 * Reads and writes Attendee objects as JSON through Jackson. JacksonModule registers
 * JacksonSerializer for writing, and hands out a new JacksonDeserializer whenever Jackson asks for
 * a deserializer of Attendee or a subtype. The module's default values are copied into each
 * deserializer at the moment it is created, so defaults set after Jackson has fetched a
 * deserializer do not reach that instance. Jackson calls resolve on each deserializer before
 * deserialize, and resolve fills in the per-field deserializers that deserialize relies on.
 * Serializer and deserializer share the same JSON names, including "isBanned" for the banned
 * value.
 */
package com.brivivel.android.app.model.attendee;

import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.utils.ProfileUtils;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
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

/**
 * Adds no state of its own: it supplies the public constructor and the nested Jackson classes for
 * the Attendee hierarchy.
 */
public abstract class $AutoValue_Attendee extends $$AutoValue_Attendee {

    /**
     * Passes all fourteen values unchanged and in this order to the parent constructor, with no
     * checks made here.
     */
    public $AutoValue_Attendee(final String id, final String type, final boolean banned, final boolean verified, final java.util.Date createdAt, final java.util.Date checkedAt, final boolean checkedIn, final java.util.List<String> labels, final Badge badge, final Profile profile, final String inviteStatus, final java.util.List<AttendeeQRCode> barcodes, final java.util.List<Persona> personas, final String availabilityStatus) {
        super(id, type, banned, verified, createdAt, checkedAt, checkedIn, labels, badge, profile, inviteStatus, barcodes, personas, availabilityStatus);
    }

    /**
     * A Jackson module named "Attendee" that is registered on a mapper. Its fields hold fallback
     * values for fields that are missing from incoming JSON.
     */
    public static final class JacksonModule extends SimpleModule {
        /**
         * Fallback values for each Attendee field. The boolean fallbacks start as false and the
         * reference fallbacks start as null until a setter is called.
         */
        private String defaultAvailabilityStatus;
        private Badge defaultBadge;
        private boolean defaultBanned;
        private java.util.List<AttendeeQRCode> defaultBarcodes;
        private java.util.Date defaultCheckedAt;
        private boolean defaultCheckedIn;
        private java.util.Date defaultCreatedAt;
        private String defaultId;
        private String defaultInviteStatus;
        private java.util.List<String> defaultLabels;
        private java.util.List<Persona> defaultPersonas;
        private Profile defaultProfile;
        private String defaultType;
        private boolean defaultVerified;
        
        /**
         * Each setter returns the module so calls can be chained, for example new
         * JacksonModule().setDefaultBanned(true).setDefaultInviteStatus("pending").
         */
        public JacksonModule setDefaultAvailabilityStatus(final String value) {
            this.defaultAvailabilityStatus = value;
            return this;
        }
        
        public JacksonModule setDefaultBadge(final Badge value) {
            this.defaultBadge = value;
            return this;
        }
        
        public JacksonModule setDefaultBanned(final boolean value) {
            this.defaultBanned = value;
            return this;
        }
        
        public JacksonModule setDefaultBarcodes(final java.util.List<AttendeeQRCode> value) {
            this.defaultBarcodes = value;
            return this;
        }
        
        public JacksonModule setDefaultCheckedAt(final java.util.Date value) {
            this.defaultCheckedAt = value;
            return this;
        }
        
        public JacksonModule setDefaultCheckedIn(final boolean value) {
            this.defaultCheckedIn = value;
            return this;
        }
        
        public JacksonModule setDefaultCreatedAt(final java.util.Date value) {
            this.defaultCreatedAt = value;
            return this;
        }
        
        public JacksonModule setDefaultId(final String value) {
            this.defaultId = value;
            return this;
        }
        
        public JacksonModule setDefaultInviteStatus(final String value) {
            this.defaultInviteStatus = value;
            return this;
        }
        
        public JacksonModule setDefaultLabels(final java.util.List<String> value) {
            this.defaultLabels = value;
            return this;
        }
        
        public JacksonModule setDefaultPersonas(final java.util.List<Persona> value) {
            this.defaultPersonas = value;
            return this;
        }
        
        public JacksonModule setDefaultProfile(final Profile value) {
            this.defaultProfile = value;
            return this;
        }
        
        public JacksonModule setDefaultType(final String value) {
            this.defaultType = value;
            return this;
        }
        
        public JacksonModule setDefaultVerified(final boolean value) {
            this.defaultVerified = value;
            return this;
        }
        
        public JacksonModule() {
            super("Attendee");
            // The serializer is registered under Attendee.class, so JacksonSerializer writes
            // Attendee values.
            addSerializer(Attendee.class, new JacksonSerializer());
            // setDeserializers replaces this module's deserializer lookup with this anonymous one
            // instead of adding a single class mapping, so that subtypes can be matched too.
            setDeserializers(new SimpleDeserializers() {
                @Override
                public JsonDeserializer findBeanDeserializer(final JavaType type, final DeserializationConfig config, final BeanDescription beanDesc) throws JsonMappingException {
                    // isAssignableFrom matches Attendee and any subclass of it. Each call builds a
                    // fresh deserializer that holds a snapshot of the module defaults at that
                    // moment.
                    if (Attendee.class.isAssignableFrom(type.getRawClass())) {
                        JacksonDeserializer result = new JacksonDeserializer();
                        result.setDefaultId(defaultId);
                        result.setDefaultType(defaultType);
                        result.setDefaultBanned(defaultBanned);
                        result.setDefaultVerified(defaultVerified);
                        result.setDefaultCreatedAt(defaultCreatedAt);
                        result.setDefaultCheckedAt(defaultCheckedAt);
                        result.setDefaultCheckedIn(defaultCheckedIn);
                        result.setDefaultLabels(defaultLabels);
                        result.setDefaultBadge(defaultBadge);
                        result.setDefaultProfile(defaultProfile);
                        result.setDefaultInviteStatus(defaultInviteStatus);
                        result.setDefaultBarcodes(defaultBarcodes);
                        result.setDefaultPersonas(defaultPersonas);
                        result.setDefaultAvailabilityStatus(defaultAvailabilityStatus);
                        return result;
                    }
                    
                    // Any other type goes to the base lookup. No mappings were added to it, so
                    // Jackson falls back to its usual deserializer for that type.
                    return super.findBeanDeserializer(type, config, beanDesc);
                }
            });
        }
    }
    
    public static final class JacksonSerializer extends JsonSerializer<Attendee> {
        @Override
        public void serialize(final Attendee value, final JsonGenerator jgen, final SerializerProvider provider) {
            // Plain serialization passes a null TypeSerializer, so the object is wrapped in bare
            // braces with no type information.
            serializeWithType(value, jgen, provider, null);
        }

        @Override
        public void serializeWithType(final Attendee value, final JsonGenerator jgen, final SerializerProvider provider, final TypeSerializer typeSer) {
            try {
                // When polymorphic typing is active, the TypeSerializer writes the type prefix in
                // place of the opening brace and the matching suffix after the fields.
                if (typeSer != null) {
                    typeSer.writeTypePrefixForObject(value, jgen, Attendee.class);
                } else {
                    jgen.writeStartObject();
                }
                
                // Holds the JSON name currently being written. If a write fails, the error reports
                // which field was being serialized.
                String fieldBeingSerialized = null;
                try {
                    fieldBeingSerialized = "id";
                    jgen.writeFieldName("id");
                    jgen.writeString(value.id());
                    fieldBeingSerialized = "type";
                    jgen.writeFieldName("type");
                    jgen.writeString(value.type());
                    // The JSON name "isBanned" differs from the accessor banned(). The
                    // deserializer looks for the same "isBanned" key.
                    fieldBeingSerialized = "isBanned";
                    jgen.writeFieldName("isBanned");
                    jgen.writeBoolean(value.banned());
                    fieldBeingSerialized = "verified";
                    jgen.writeFieldName("verified");
                    jgen.writeBoolean(value.verified());
                    fieldBeingSerialized = "createdAt";
                    jgen.writeFieldName("createdAt");
                    // writeObject hands the value to the generator's codec, so Date, List and
                    // nested model output follows the mapper's configuration rather than this
                    // class.
                    jgen.writeObject(value.createdAt());
                    fieldBeingSerialized = "checkedAt";
                    jgen.writeFieldName("checkedAt");
                    jgen.writeObject(value.checkedAt());
                    fieldBeingSerialized = "checkedIn";
                    jgen.writeFieldName("checkedIn");
                    jgen.writeBoolean(value.checkedIn());
                    fieldBeingSerialized = "labels";
                    jgen.writeFieldName("labels");
                    jgen.writeObject(value.labels());
                    fieldBeingSerialized = "badge";
                    jgen.writeFieldName("badge");
                    jgen.writeObject(value.badge());
                    fieldBeingSerialized = "profile";
                    jgen.writeFieldName("profile");
                    jgen.writeObject(value.profile());
                    fieldBeingSerialized = "inviteStatus";
                    jgen.writeFieldName("inviteStatus");
                    jgen.writeString(value.inviteStatus());
                    fieldBeingSerialized = "barcodes";
                    jgen.writeFieldName("barcodes");
                    jgen.writeObject(value.barcodes());
                    fieldBeingSerialized = "personas";
                    jgen.writeFieldName("personas");
                    jgen.writeObject(value.personas());
                    fieldBeingSerialized = "availabilityStatus";
                    jgen.writeFieldName("availabilityStatus");
                    jgen.writeString(value.availabilityStatus());
                } catch (final Exception e) {
                    // wrapWithPath adds the Attendee instance and the failing field name to the
                    // reference chain of the thrown JsonMappingException.
                    throw JsonMappingException.wrapWithPath(e, value, fieldBeingSerialized);
                }
                if (typeSer != null) {
                    typeSer.writeTypeSuffixForObject(value, jgen);
                } else {
                    jgen.writeEndObject();
                }
            } catch (final Throwable thrown) {
                // serializeWithType declares no checked exceptions, so any Throwable, including an
                // IOException from the generator, is rethrown unchecked through rethrow.
                throw rethrow(thrown);
            }
        }

        // Rethrows checked exceptions without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
            // At each call site T is inferred as an unchecked type, and the cast is erased, so the
            // original exception propagates unchanged. The RuntimeException return type lets
            // callers write "throw rethrow(...)" so the compiler sees the branch end.
            throw (T) thrown;
        }
    }
    
    /**
     * Builds Attendee objects from JSON. Only instances created through JacksonModule receive the
     * defaults. An instance built with the bare constructor starts with false and null for every
     * field.
     */
    public static final class JacksonDeserializer extends StdDeserializer<Attendee> implements ResolvableDeserializer {
        /**
         * Per-field deserializers that stay null until resolve runs. The three boolean fields have
         * none, because they are parsed directly inside deserialize.
         */
        private JsonDeserializer availabilityStatusDeserializer;
        private JsonDeserializer badgeDeserializer;
        private JsonDeserializer barcodesDeserializer;
        private JsonDeserializer checkedAtDeserializer;
        private JsonDeserializer createdAtDeserializer;
        /**
         * Per-instance copies of the module defaults. They are read at the start of every
         * deserialize call.
         */
        private String defaultAvailabilityStatus;
        private Badge defaultBadge;
        private boolean defaultBanned;
        private java.util.List<AttendeeQRCode> defaultBarcodes;
        private java.util.Date defaultCheckedAt;
        private boolean defaultCheckedIn;
        private java.util.Date defaultCreatedAt;
        private String defaultId;
        private String defaultInviteStatus;
        private java.util.List<String> defaultLabels;
        private java.util.List<Persona> defaultPersonas;
        private Profile defaultProfile;
        private String defaultType;
        private boolean defaultVerified;
        private JsonDeserializer idDeserializer;
        private JsonDeserializer inviteStatusDeserializer;
        private JsonDeserializer labelsDeserializer;
        private JsonDeserializer personasDeserializer;
        private JsonDeserializer profileDeserializer;
        private JsonDeserializer typeDeserializer;
        
        public JacksonDeserializer setDefaultAvailabilityStatus(final String value) {
            this.defaultAvailabilityStatus = value;
            return this;
        }
        
        public JacksonDeserializer setDefaultBadge(final Badge value) {
            this.defaultBadge = value;
            return this;
        }
        
        public JacksonDeserializer setDefaultBanned(final boolean value) {
            this.defaultBanned = value;
            return this;
        }
        
        public JacksonDeserializer setDefaultBarcodes(final java.util.List<AttendeeQRCode> value) {
            this.defaultBarcodes = value;
            return this;
        }
        
        public JacksonDeserializer setDefaultCheckedAt(final java.util.Date value) {
            this.defaultCheckedAt = value;
            return this;
        }
        
        public JacksonDeserializer setDefaultCheckedIn(final boolean value) {
            this.defaultCheckedIn = value;
            return this;
        }
        
        public JacksonDeserializer setDefaultCreatedAt(final java.util.Date value) {
            this.defaultCreatedAt = value;
            return this;
        }
        
        public JacksonDeserializer setDefaultId(final String value) {
            this.defaultId = value;
            return this;
        }
        
        public JacksonDeserializer setDefaultInviteStatus(final String value) {
            this.defaultInviteStatus = value;
            return this;
        }
        
        public JacksonDeserializer setDefaultLabels(final java.util.List<String> value) {
            this.defaultLabels = value;
            return this;
        }
        
        public JacksonDeserializer setDefaultPersonas(final java.util.List<Persona> value) {
            this.defaultPersonas = value;
            return this;
        }
        
        public JacksonDeserializer setDefaultProfile(final Profile value) {
            this.defaultProfile = value;
            return this;
        }
        
        public JacksonDeserializer setDefaultType(final String value) {
            this.defaultType = value;
            return this;
        }
        
        public JacksonDeserializer setDefaultVerified(final boolean value) {
            this.defaultVerified = value;
            return this;
        }
        
        /**
         * Tells StdDeserializer that Attendee is the handled type. That type is used in its error
         * messages.
         */
        public JacksonDeserializer() { super(Attendee.class); }
        
        @Override
        public void resolve(final DeserializationContext ctxt) throws JsonMappingException {
            final TypeFactory tf = ctxt.getTypeFactory();
            idDeserializer = ctxt.findRootValueDeserializer(tf.constructType(String.class));
            typeDeserializer = ctxt.findRootValueDeserializer(tf.constructType(String.class));
            createdAtDeserializer = ctxt.findRootValueDeserializer(tf.constructType(java.util.Date.class));
            checkedAtDeserializer = ctxt.findRootValueDeserializer(tf.constructType(java.util.Date.class));
            // The element type is built as a parametric List type so list items become real
            // objects. Without the element type, the barcodes and personas entries would be read
            // as generic maps instead of AttendeeQRCode and Persona.
            labelsDeserializer = ctxt.findRootValueDeserializer(tf.constructParametricType(java.util.List.class, tf.constructType(String.class)));
            badgeDeserializer = ctxt.findRootValueDeserializer(tf.constructType(Badge.class));
            profileDeserializer = ctxt.findRootValueDeserializer(tf.constructType(Profile.class));
            inviteStatusDeserializer = ctxt.findRootValueDeserializer(tf.constructType(String.class));
            barcodesDeserializer = ctxt.findRootValueDeserializer(tf.constructParametricType(java.util.List.class, tf.constructType(AttendeeQRCode.class)));
            personasDeserializer = ctxt.findRootValueDeserializer(tf.constructParametricType(java.util.List.class, tf.constructType(Persona.class)));
            availabilityStatusDeserializer = ctxt.findRootValueDeserializer(tf.constructType(String.class));
        }
        
        @Override
        public Attendee deserialize(final JsonParser parser, final DeserializationContext ctxt) {
            try {
                // Works whether Jackson calls this at START_OBJECT or already at the first
                // FIELD_NAME. Either way, the current token afterwards is a FIELD_NAME, or
                // END_OBJECT for an empty object.
                if (parser.getCurrentToken() == JsonToken.START_OBJECT) {
                    parser.nextToken();
                }
                
                // Every field starts from its default, and only keys present in the JSON overwrite
                // it. For example, with a default inviteStatus of "pending", the input {"id":"a"}
                // yields id "a" and inviteStatus "pending".
                String attr_id = this.defaultId;
                String attr_type = this.defaultType;
                boolean attr_banned = this.defaultBanned;
                boolean attr_verified = this.defaultVerified;
                java.util.Date attr_createdAt = this.defaultCreatedAt;
                java.util.Date attr_checkedAt = this.defaultCheckedAt;
                boolean attr_checkedIn = this.defaultCheckedIn;
                java.util.List<String> attr_labels = this.defaultLabels;
                Badge attr_badge = this.defaultBadge;
                Profile attr_profile = this.defaultProfile;
                String attr_inviteStatus = this.defaultInviteStatus;
                java.util.List<AttendeeQRCode> attr_barcodes = this.defaultBarcodes;
                java.util.List<Persona> attr_personas = this.defaultPersonas;
                String attr_availabilityStatus = this.defaultAvailabilityStatus;
                
                // At the top of each pass the current token is a FIELD_NAME. For {} the loop never
                // runs and all defaults are kept. If a key appears twice, the later value wins.
                while (parser.getCurrentToken() != JsonToken.END_OBJECT) {
                    final String name = parser.getCurrentName();
                    try {
                        // Moves from the field name to its value. The branches below each consume
                        // the whole value, leaving the parser on the value's last token.
                        parser.nextToken();
                        if (name.equals("id")) {
                            // An explicit JSON null does not keep the default. It is replaced by
                            // the field deserializer's null value, and the value deserializer is
                            // never invoked for it.
                            attr_id = (String) (parser.getCurrentToken() == JsonToken.VALUE_NULL ? idDeserializer.getNullValue(ctxt) : idDeserializer.deserialize(parser, ctxt));
                        } else if (name.equals("type")) {
                            attr_type = (String) (parser.getCurrentToken() == JsonToken.VALUE_NULL ? typeDeserializer.getNullValue(ctxt) : typeDeserializer.deserialize(parser, ctxt));
                        } else if (name.equals("isBanned")) {
                            // StdDeserializer's helper turns the current token into a primitive
                            // boolean, following Jackson's coercion settings for nulls and
                            // non-boolean tokens.
                            attr_banned = _parseBooleanPrimitive(parser, ctxt);
                        } else if (name.equals("verified")) {
                            // "verified" is parsed by ProfileUtils.VerifiedDeserializer, obtained
                            // from the context, and has no VALUE_NULL check. If that deserializer
                            // returns null, unboxing into the primitive throws, and the error is
                            // wrapped with the "verified" path below.
                            attr_verified = (Boolean) ctxt.deserializerInstance(null, ProfileUtils.VerifiedDeserializer.class).deserialize(parser, ctxt);
                        } else if (name.equals("createdAt")) {
                            attr_createdAt = (java.util.Date) (parser.getCurrentToken() == JsonToken.VALUE_NULL ? createdAtDeserializer.getNullValue(ctxt) : createdAtDeserializer.deserialize(parser, ctxt));
                        } else if (name.equals("checkedAt")) {
                            attr_checkedAt = (java.util.Date) (parser.getCurrentToken() == JsonToken.VALUE_NULL ? checkedAtDeserializer.getNullValue(ctxt) : checkedAtDeserializer.deserialize(parser, ctxt));
                        } else if (name.equals("checkedIn")) {
                            attr_checkedIn = _parseBooleanPrimitive(parser, ctxt);
                        } else if (name.equals("labels")) {
                            // The cast is unchecked. The List element type comes from the
                            // parametric type built in resolve.
                            attr_labels = (java.util.List<String>) (parser.getCurrentToken() == JsonToken.VALUE_NULL ? labelsDeserializer.getNullValue(ctxt) : labelsDeserializer.deserialize(parser, ctxt));
                        } else if (name.equals("badge")) {
                            attr_badge = (Badge) (parser.getCurrentToken() == JsonToken.VALUE_NULL ? badgeDeserializer.getNullValue(ctxt) : badgeDeserializer.deserialize(parser, ctxt));
                        } else if (name.equals("profile")) {
                            attr_profile = (Profile) (parser.getCurrentToken() == JsonToken.VALUE_NULL ? profileDeserializer.getNullValue(ctxt) : profileDeserializer.deserialize(parser, ctxt));
                        } else if (name.equals("inviteStatus")) {
                            attr_inviteStatus = (String) (parser.getCurrentToken() == JsonToken.VALUE_NULL ? inviteStatusDeserializer.getNullValue(ctxt) : inviteStatusDeserializer.deserialize(parser, ctxt));
                        } else if (name.equals("barcodes")) {
                            attr_barcodes = (java.util.List<AttendeeQRCode>) (parser.getCurrentToken() == JsonToken.VALUE_NULL ? barcodesDeserializer.getNullValue(ctxt) : barcodesDeserializer.deserialize(parser, ctxt));
                        } else if (name.equals("personas")) {
                            attr_personas = (java.util.List<Persona>) (parser.getCurrentToken() == JsonToken.VALUE_NULL ? personasDeserializer.getNullValue(ctxt) : personasDeserializer.deserialize(parser, ctxt));
                        } else if (name.equals("availabilityStatus")) {
                            attr_availabilityStatus = (String) (parser.getCurrentToken() == JsonToken.VALUE_NULL ? availabilityStatusDeserializer.getNullValue(ctxt) : availabilityStatusDeserializer.deserialize(parser, ctxt));
                        } else {
                            // Unknown keys are ignored. skipChildren jumps to the end of a nested
                            // object or array, and does nothing for a scalar, which the nextToken
                            // call below then steps past.
                            parser.skipChildren();
                        }
                    } catch (final Exception e) {
                        // Any failure while reading a value is rethrown as a JsonMappingException
                        // whose path names Attendee and the key being read.
                        throw JsonMappingException.wrapWithPath(e, Attendee.class, name);
                    }
                    // Advances to the next FIELD_NAME or to END_OBJECT, which ends the loop. When
                    // the loop exits, the parser is left on the object's closing token.
                    parser.nextToken();
                }
                
                // The collected values are passed to AutoValue_Attendee in the same order as the
                // constructor parameters above.
                return new AutoValue_Attendee(attr_id, attr_type, attr_banned, attr_verified, attr_createdAt, attr_checkedAt, attr_checkedIn, attr_labels, attr_badge, attr_profile, attr_inviteStatus, attr_barcodes, attr_personas, attr_availabilityStatus);
            } catch (final Throwable thrown) {
                // deserialize declares no checked exceptions, so IO and mapping errors escape
                // unchecked through rethrow.
                throw rethrow(thrown);
            }
        }

        // Rethrows checked exceptions without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
            // The erased cast rethrows the caught Throwable as is, so callers still receive the
            // original exception type.
            throw (T) thrown;
        }
    }
}
