/*
 * Binds the mention story value, whose entry carries reply details, to JSON through its own
 * Jackson module. JacksonModule registers JacksonSerializer and, on each deserializer lookup for
 * MentionStory or a subtype, creates a JacksonDeserializer loaded with the module's current
 * defaults. Reading resolves six field delegates first, then fills each field from the JSON object
 * or leaves it at its default. Writing emits id, rev, type, eventName, eventIcon and entry in that
 * order, adding type information only when Jackson supplies a type serializer.
 */
package com.brivivel.android.app.model.attendee;

import com.brivivel.android.app.model.timeline.TimelineDetails;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.module.SimpleDeserializers;
import com.fasterxml.jackson.databind.module.SimpleModule;

/**
 * extension class for MentionStory.
 *
 * <p> Default values are set with the setDefaultXXX methods.
 */
public final class AutoValue_MentionStory extends $AutoValue_MentionStory {
    /**
     * Hands all six values on unchanged to the superclass constructor; the deserializer calls this
     * constructor to build its result.
     */
    public AutoValue_MentionStory(String id, String rev, String type, String eventName, String eventIcon, StoryEntry<TimelineDetails.Reply> entry) {
        super(id, rev, type, eventName, eventIcon, entry);
    }

    /**
     * Carries defaults that are applied only to fields missing from the input. Each setter returns
     * the module, so several can be chained in one expression.
     */
    public static final class JacksonModule extends SimpleModule {

        private String defaultId;
        private String defaultRev;
        private String defaultType;
        private String defaultEventName;
        private String defaultEventIcon;
        private StoryEntry<TimelineDetails.Reply> defaultEntry;

        public JacksonModule() {
            super("MentionStory");
            addSerializer(MentionStory.class, new JacksonSerializer());
            // The anonymous SimpleDeserializers reads the default fields at the moment Jackson
            // asks for a deserializer, so setting a default after that lookup leaves the returned
            // instance unchanged.
            setDeserializers(new SimpleDeserializers() {
                @Override
                public JsonDeserializer<?> findBeanDeserializer(JavaType type, DeserializationConfig config, BeanDescription beanDesc) throws JsonMappingException {
                    // Covers MentionStory and any subtype of it; other types go to the parent
                    // lookup, which returns whatever SimpleDeserializers would give.
                    if (MentionStory.class.isAssignableFrom(type.getRawClass())) {
                            JacksonDeserializer deserializer = new JacksonDeserializer();
                            deserializer.setDefaultId(defaultId);
                            deserializer.setDefaultRev(defaultRev);
                            deserializer.setDefaultType(defaultType);
                            deserializer.setDefaultEventName(defaultEventName);
                            deserializer.setDefaultEventIcon(defaultEventIcon);
                            deserializer.setDefaultEntry(defaultEntry);
                            return deserializer;
                    }
                    return super.findBeanDeserializer(type, config, beanDesc);
                }
            });
        }

        public JacksonModule setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public JacksonModule setDefaultRev(String defaultRev) {
            this.defaultRev = defaultRev;
            return this;
        }

        public JacksonModule setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        public JacksonModule setDefaultEventName(String defaultEventName) {
            this.defaultEventName = defaultEventName;
            return this;
        }

        public JacksonModule setDefaultEventIcon(String defaultEventIcon) {
            this.defaultEventIcon = defaultEventIcon;
            return this;
        }

        public JacksonModule setDefaultEntry(StoryEntry<TimelineDetails.Reply> defaultEntry) {
            this.defaultEntry = defaultEntry;
            return this;
        }
    }

    /**
     * Reads a MentionStory one field at a time, seeding every field with its default, which is
     * null unless the module or a setter supplied one.
     */
    public static final class JacksonDeserializer extends com.fasterxml.jackson.databind.deser.std.StdDeserializer<MentionStory> implements com.fasterxml.jackson.databind.deser.ResolvableDeserializer {

        private JsonDeserializer idDeserializer;
        private JsonDeserializer revDeserializer;
        private JsonDeserializer typeDeserializer;
        private JsonDeserializer eventNameDeserializer;
        private JsonDeserializer eventIconDeserializer;
        private JsonDeserializer entryDeserializer;

        private String defaultId;
        private String defaultRev;
        private String defaultType;
        private String defaultEventName;
        private String defaultEventIcon;
        private StoryEntry<TimelineDetails.Reply> defaultEntry;

        public JacksonDeserializer() {
            super(MentionStory.class);
        }

        /**
         * Runs once after construction as part of the ResolvableDeserializer contract. Each
         * delegate stays null until then, and deserialize calls them without a check.
         */
        @Override public void resolve(DeserializationContext ctxt) throws com.fasterxml.jackson.databind.JsonMappingException {
            com.fasterxml.jackson.databind.type.TypeFactory typeFactory = ctxt.getTypeFactory();

            idDeserializer = ctxt.findRootValueDeserializer(
                typeFactory.constructType(String.class));

            revDeserializer = ctxt.findRootValueDeserializer(
                typeFactory.constructType(String.class));

            typeDeserializer = ctxt.findRootValueDeserializer(
                typeFactory.constructType(String.class));

            eventNameDeserializer = ctxt.findRootValueDeserializer(
                typeFactory.constructType(String.class));

            eventIconDeserializer = ctxt.findRootValueDeserializer(
                typeFactory.constructType(String.class));

            // The entry delegate is found for StoryEntry parameterised with TimelineDetails.Reply,
            // so its contents are bound to the reply type and not to an untyped value.
            entryDeserializer = ctxt.findRootValueDeserializer(
                typeFactory.constructParametricType(StoryEntry.class,
                        typeFactory.constructType(TimelineDetails.Reply.class)));

        }

        /**
         * Chainable setters used when the module builds a deserializer. A field keeps its default
         * only if the input object never names it.
         */
        public JacksonDeserializer setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public JacksonDeserializer setDefaultRev(String defaultRev) {
            this.defaultRev = defaultRev;
            return this;
        }

        public JacksonDeserializer setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        public JacksonDeserializer setDefaultEventName(String defaultEventName) {
            this.defaultEventName = defaultEventName;
            return this;
        }

        public JacksonDeserializer setDefaultEventIcon(String defaultEventIcon) {
            this.defaultEventIcon = defaultEventIcon;
            return this;
        }

        public JacksonDeserializer setDefaultEntry(StoryEntry<TimelineDetails.Reply> defaultEntry) {
            this.defaultEntry = defaultEntry;
            return this;
        }


        /**
         * Example: {"type":"m","id":null,"note":{"x":1}} leaves id as the id delegate's null value
         * and type as m. It skips note whole and keeps the defaults for rev, eventName, eventIcon
         * and entry.
         */
        @Override public MentionStory deserialize(com.fasterxml.jackson.core.JsonParser jp, DeserializationContext ctxt) {
            try {
                // Consumes the opening brace if the parser is on it. When the caller has already
                // moved to the first field name, this step does nothing.
                if (jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_OBJECT) jp.nextToken();


                String deserializedId = defaultId;
                String deserializedRev = defaultRev;
                String deserializedType = defaultType;
                String deserializedEventName = defaultEventName;
                String deserializedEventIcon = defaultEventIcon;
                StoryEntry<TimelineDetails.Reply> deserializedEntry = defaultEntry;

                // One field per turn: read the name, move to the value, consume it, then move
                // again to the next name or to the closing brace that stops the loop.
                while (jp.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
                    String fieldName = jp.getCurrentName();
                    try {

                        jp.nextToken();

                        if (fieldName.equals("id")) {
                            // A JSON null bypasses deserialize and uses the delegate's null value,
                            // so an explicit null overrides the default, while a missing field
                            // keeps it.
                            deserializedId = jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? (String) idDeserializer.getNullValue(ctxt) : (String) idDeserializer.deserialize(jp, ctxt);

                        } else if (fieldName.equals("rev")) {
                            deserializedRev = jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? (String) revDeserializer.getNullValue(ctxt) : (String) revDeserializer.deserialize(jp, ctxt);

                        } else if (fieldName.equals("type")) {
                            deserializedType = jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? (String) typeDeserializer.getNullValue(ctxt) : (String) typeDeserializer.deserialize(jp, ctxt);

                        } else if (fieldName.equals("eventName")) {
                            deserializedEventName = jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? (String) eventNameDeserializer.getNullValue(ctxt) : (String) eventNameDeserializer.deserialize(jp, ctxt);

                        } else if (fieldName.equals("eventIcon")) {
                            deserializedEventIcon = jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? (String) eventIconDeserializer.getNullValue(ctxt) : (String) eventIconDeserializer.deserialize(jp, ctxt);

                        } else if (fieldName.equals("entry")) {
                            deserializedEntry = jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? (StoryEntry<TimelineDetails.Reply>) entryDeserializer.getNullValue(ctxt) : (StoryEntry<TimelineDetails.Reply>) entryDeserializer.deserialize(jp, ctxt);

                        } else {
                            // An unrecognised field is passed over; for an object or array value,
                            // skipChildren jumps to its matching close token so nested content is
                            // never read as fields.
                            jp.skipChildren();
                        }
                    } catch (Exception exception) {
                        // Adds the failing field's name to the exception path, so the error points
                        // at the field that could not be read.
                        throw com.fasterxml.jackson.databind.JsonMappingException.wrapWithPath(exception, MentionStory.class, fieldName);
                    }
                    // Moves off the value's final token; without this the loop would treat a value
                    // token as the next field name.
                    jp.nextToken();
                }
                return new AutoValue_MentionStory(
                deserializedId,
                deserializedRev,
                deserializedType,
                deserializedEventName,
                deserializedEventIcon,
                deserializedEntry
                );
            } catch (Throwable throwable) {
                // Throws the caught throwable unchanged, so a parser IOException or a path-wrapped
                // mapping error reaches the caller as the same object.
                throw sneakyThrow(throwable);
            }
        }

        // Rethrows checked exceptions without declaring them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            // Erasure removes the cast to T, so the throwable keeps its real type. Declaring a
            // RuntimeException return only lets callers write throw for flow analysis.
            throw (T) throwable;
        }
    }

    /**
     * Serializes a MentionStory by reading its six values through the accessors.
     */
    public static final class JacksonSerializer extends com.fasterxml.jackson.databind.JsonSerializer<MentionStory> {

        @Override public void serialize(MentionStory instance, com.fasterxml.jackson.core.JsonGenerator jgen, com.fasterxml.jackson.databind.SerializerProvider provider) {
            // With no type serializer, the shared method writes a plain object with braces and no
            // type id.
            serializeWithType(instance, jgen, provider, null);
        }

        @Override public void serializeWithType(MentionStory instance, com.fasterxml.jackson.core.JsonGenerator jgen, com.fasterxml.jackson.databind.SerializerProvider provider, com.fasterxml.jackson.databind.jsontype.TypeSerializer typeSer) {
            try {
                // A non-null type serializer opens the object with type information instead of a
                // bare brace, and the suffix written after the fields closes it.
                if (typeSer != null) {
                    typeSer.writeTypePrefixForObject(instance, jgen, MentionStory.class);
                } else {
                    jgen.writeStartObject();
                }

                // Tracks which field is being written, so a failure can be attached to that
                // field's name.
                String fieldName = null;
                try {
                    fieldName = "id";
                    jgen.writeFieldName("id");
                    jgen.writeString(instance.id());

                    fieldName = "rev";
                    jgen.writeFieldName("rev");
                    jgen.writeString(instance.rev());

                    fieldName = "type";
                    jgen.writeFieldName("type");
                    jgen.writeString(instance.type());

                    fieldName = "eventName";
                    jgen.writeFieldName("eventName");
                    jgen.writeString(instance.eventName());

                    fieldName = "eventIcon";
                    jgen.writeFieldName("eventIcon");
                    jgen.writeString(instance.eventIcon());

                    fieldName = "entry";
                    jgen.writeFieldName("entry");
                    // entry is written through writeObject, which looks up a serializer for the
                    // entry's runtime type, while the other five values are written directly as
                    // strings.
                    jgen.writeObject(instance.entry());

                } catch (Exception exception) {
                    // Reports the failure against this instance with the current field name as its
                    // path.
                    throw com.fasterxml.jackson.databind.JsonMappingException.wrapWithPath(exception, instance, fieldName);
                }

                if (typeSer != null) {
                    typeSer.writeTypeSuffixForObject(instance, jgen);
                } else {
                    jgen.writeEndObject();
                }
            } catch (Throwable throwable) {
                // Passes the original exception through unchanged, as in the deserializer.
                throw sneakyThrow(throwable);
            }
        }

        // Rethrows checked exceptions without declaring them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
