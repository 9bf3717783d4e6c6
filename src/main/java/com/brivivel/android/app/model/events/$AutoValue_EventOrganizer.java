/*
 * Converts EventOrganizer values to and from JSON objects with the two string fields id and name.
 * JacksonModule registers the serializer and a deserializer lookup that gives each new
 * JacksonDeserializer the module's current default id and name. Jackson calls resolve on that
 * deserializer before use, which fetches the String deserializers that deserialize needs.
 * deserialize accepts the fields in any order, skips unknown ones, and keeps the defaults for
 * absent ones. Both classes rethrow every failure unchanged through sneakyThrow, even though their
 * methods declare no checked exceptions.
 */
package com.brivivel.android.app.model.events;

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

public abstract class $AutoValue_EventOrganizer extends $$AutoValue_EventOrganizer {
    public static final class JacksonModule extends SimpleModule {

        /**
         * Defaults for fields missing from the JSON; they stay null unless the setters are called,
         * and EventOrganizer.jacksonModule calls neither.
         */
        private String defaultId;
        private String defaultName;

        public JacksonModule() {
            super("EventOrganizer");
            addSerializer(EventOrganizer.class, new JacksonSerializer());

            // The anonymous lookup reads defaultId and defaultName when Jackson asks for a
            // deserializer, not when the module is built, so chained setter calls made after the
            // constructor still apply.
            setDeserializers(new SimpleDeserializers() {
                @Override
                public JsonDeserializer findBeanDeserializer(JavaType javaType, DeserializationConfig deserializationConfig, BeanDescription beanDescription) throws JsonMappingException {
                    // isAssignableFrom also matches subclasses, so a request for the concrete
                    // AutoValue_EventOrganizer type gets this deserializer too.
                    if (EventOrganizer.class.isAssignableFrom(javaType.getRawClass())) {
                        JacksonDeserializer deserializer = new JacksonDeserializer();
                        deserializer.setDefaultId(defaultId);
                        deserializer.setDefaultName(defaultName);
                        return deserializer;
                    } else {
                        // All other types fall through to the base lookup.
                        return super.findBeanDeserializer(javaType, deserializationConfig, beanDescription);
                    }
                }
            });
        }

        /**
         * Returns this so the setters can be chained; the value is copied into each deserializer
         * at lookup time.
         */
        public JacksonModule setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public JacksonModule setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }
    }

    public static final class JacksonDeserializer extends StdDeserializer<EventOrganizer> implements ResolvableDeserializer {
        /**
         * Both stay null until resolve runs, and deserialize calls through them without a null
         * check.
         */
        private JsonDeserializer idDeserializer;
        private JsonDeserializer nameDeserializer;

        private String defaultId;
        private String defaultName;

        public JacksonDeserializer() {
            super(EventOrganizer.class);
        }

        @Override
        public void resolve(DeserializationContext deserializationContext) throws JsonMappingException {
            TypeFactory typeFactory = deserializationContext.getTypeFactory();
            // Both fields are strings, so the same String type is looked up once for each field.
            idDeserializer = deserializationContext.findRootValueDeserializer(typeFactory.constructType(String.class));
            nameDeserializer = deserializationContext.findRootValueDeserializer(typeFactory.constructType(String.class));
        }

        public JacksonDeserializer setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public JacksonDeserializer setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        @Override
        public EventOrganizer deserialize(JsonParser jp, DeserializationContext context) {
            String field = null;
            try {
                // Accepts a parser on START_OBJECT or one already on the first field name; only
                // the first case needs a step forward.
                if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
                    jp.nextToken(); // advance to field name
                }
                // Consume the fields
                String id = defaultId;
                String name = defaultName;
                // At the top of each pass the current token is a field name; the loop ends on the
                // object's END_OBJECT.
                while (jp.getCurrentToken() != JsonToken.END_OBJECT) {
                    field = jp.getCurrentName();
                    try {
                        // Moves from the field name onto its value.
                        jp.nextToken();

                        if (field.equals("id")) {
                            // An explicit JSON null goes through getNullValue instead of keeping
                            // the default, so it replaces any default id.
                            id = (jp.getCurrentToken() == JsonToken.VALUE_NULL)
                                    ? (String) idDeserializer.getNullValue(context)
                                    : (String) idDeserializer.deserialize(jp, context);
                        }
                        else if (field.equals("name")) {
                            name = (jp.getCurrentToken() == JsonToken.VALUE_NULL)
                                    ? (String) nameDeserializer.getNullValue(context)
                                    : (String) nameDeserializer.deserialize(jp, context);
                        }
                        else {
                            // For an unknown field holding an object or array this skips to its
                            // closing token; for a scalar nothing moves, and the nextToken below
                            // steps past it.
                            jp.skipChildren();
                        }
                    } catch (Exception e) {
                        // Wrapping records the field name in the exception path, so an error
                        // reports which field failed.
                        throw JsonMappingException.wrapWithPath(e, EventOrganizer.class, field);
                    }

                    // Steps from the value's last token to the next field name or to END_OBJECT.
                    jp.nextToken();
                }

                // The parser is left on END_OBJECT when this returns.
                return new AutoValue_EventOrganizer(id, name);
            } catch (Throwable t) {
                // Rethrows the original Throwable, including checked IOExceptions and
                // JsonMappingExceptions, without wrapping it.
                throw sneakyThrow(t);
            }
        }

        // Rethrows checked exceptions without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
            // The cast to T is unchecked and erased, so the throwable leaves as it is; the
            // RuntimeException return type lets callers write throw sneakyThrow(t).
            throw (T) t;
        }
    }


    public static final class JacksonSerializer extends JsonSerializer<EventOrganizer> {
        @Override
        public void serialize(EventOrganizer value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
            // Plain serialization is the typed path with no TypeSerializer, which writes an
            // ordinary start and end object.
            serializeWithType(value, jsonGenerator, serializerProvider, null);
        }

        @Override
        public void serializeWithType(EventOrganizer value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider, TypeSerializer typeSerializer) {
            try {
                // With polymorphic typing active, the type prefix opens the object instead of
                // writeStartObject, and the matching suffix closes it.
                if (typeSerializer != null) {
                    typeSerializer.writeTypePrefixForObject(value, jsonGenerator, EventOrganizer.class);
                } else {
                    jsonGenerator.writeStartObject();
                }
                String fieldName = null;
                try {
                    // fieldName is set before each write so the wrap below names the field being
                    // written when an error occurs.
                    fieldName = "id";
                    jsonGenerator.writeFieldName("id");
                    // Both fields are always written; no null check is made on id or name.
                    jsonGenerator.writeString(value.id());

                    fieldName = "name";
                    jsonGenerator.writeFieldName("name");
                    jsonGenerator.writeString(value.name());

                } catch (Exception e) {
                    throw JsonMappingException.wrapWithPath(e, value, fieldName);
                }
                if (typeSerializer != null) {
                    typeSerializer.writeTypeSuffixForObject(value, jsonGenerator);
                } else {
                    jsonGenerator.writeEndObject();
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        // Rethrows checked exceptions without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
            throw (T) t;
        }
    }

    /**
     * Hands id and name unchanged to the superclass.
     */
    public $AutoValue_EventOrganizer(
            String id,
            String name) {
        super(
                id,
                name);
    }
}
