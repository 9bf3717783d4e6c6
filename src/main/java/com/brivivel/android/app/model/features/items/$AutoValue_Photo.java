/*
 * Converts Photo values to and from JSON objects with Jackson. JacksonModule registers
 * JacksonSerializer for Photo and, through an overridden deserializer lookup, hands out a fresh
 * JacksonDeserializer seeded with the module's default field values. The serializer writes the
 * five fields in a fixed order under the keys id, file, caption, type and priority. The
 * deserializer reads those same keys back, with caption filling description, so its output
 * round-trips. Jackson must call resolve on each deserializer before deserialize, because values
 * are read through the per-field deserializers that resolve looks up.
 */
package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.model.media.Image;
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

import java.io.IOException;
import java.util.Map;

/**
 * Passes the five Photo fields unchanged to the superclass constructor; the nested types below do
 * all the JSON work.
 */
public abstract class $AutoValue_Photo extends $$AutoValue_Photo {

    public $AutoValue_Photo(String id, Image file, String description, String type, Map<String, Double> priority) {
        super(id, file, description, type, priority);
    }

    /**
     * Module named after Photo's simple name; each setter stores one per-field default and returns
     * the module so calls can be chained.
     */
    public static final class JacksonModule extends SimpleModule {

        public JacksonModule() {
            super(Photo.class.getSimpleName());

            addSerializer(Photo.class, new JacksonSerializer());

            setDeserializers(new SimpleDeserializers() {
                @Override
                public JsonDeserializer<?> findBeanDeserializer(JavaType javaType, DeserializationConfig config, BeanDescription beanDesc) throws com.fasterxml.jackson.databind.JsonMappingException {
                    // isAssignableFrom also matches subclasses of Photo, so a request for a
                    // concrete Photo type gets this deserializer too; any other type falls through
                    // to the standard lookup.
                    if (Photo.class.isAssignableFrom(javaType.getRawClass())) {
                        // A new deserializer is built on each matching lookup, and the defaults
                        // are read from the module's fields at that moment rather than when the
                        // constructor ran, so setter calls made after construction still apply to
                        // later lookups.
                        JacksonDeserializer deserializer = new JacksonDeserializer();
                        deserializer.setDefaultId(defaultId);
                        deserializer.setDefaultFile(defaultFile);
                        deserializer.setDefaultDescription(defaultDescription);
                        deserializer.setDefaultType(defaultType);
                        deserializer.setDefaultPriority(defaultPriority);
                        return deserializer;
                    }
                    return super.findBeanDeserializer(javaType, config, beanDesc);
                }
            });
        }

        private String defaultId;

        public JacksonModule setDefaultId(String value) {
            defaultId = value;
            return this;
        }

        private Image defaultFile;

        public JacksonModule setDefaultFile(Image value) {
            defaultFile = value;
            return this;
        }

        private String defaultDescription;

        public JacksonModule setDefaultDescription(String value) {
            defaultDescription = value;
            return this;
        }

        private String defaultType;

        public JacksonModule setDefaultType(String value) {
            defaultType = value;
            return this;
        }

        private Map<String, Double> defaultPriority;

        public JacksonModule setDefaultPriority(Map<String, Double> value) {
            defaultPriority = value;
            return this;
        }

    }

    public static final class JacksonSerializer extends JsonSerializer<Photo> {

        @Override
        public void serialize(Photo value,
                              JsonGenerator jgen,
                              SerializerProvider serializers) throws IOException {
            // Plain serialization is typed serialization with no type serializer, so the start and
            // end markers come straight from jgen.
            this.serializeWithType(value, jgen, serializers, null);
        }

        @Override
        public void serializeWithType(Photo value,
                                      JsonGenerator jgen,
                                      SerializerProvider serializers,
                                      TypeSerializer typeSer) throws IOException {

            // When polymorphic type info is requested, the type serializer writes the object
            // opening together with the type id in place of a bare start marker; the matching
            // suffix further down must close it.
            if (typeSer != null) {
                typeSer.writeTypePrefixForObject(value, jgen, Photo.class);
            } else {
                jgen.writeStartObject();
            }

        // fieldName tracks the key being written so a failure can be reported with its path; for
        // example, an exception while writing the Image becomes a JsonMappingException that points
        // at file.
        String fieldName = null;
        try {
            fieldName = "id";
            jgen.writeFieldName("id");
            jgen.writeString(value.id());
            fieldName = "file";
            jgen.writeFieldName("file");
            // writeObject hands the Image to whatever serializer the mapper has for that type.
            jgen.writeObject(value.file());
            // The description is written under the key caption, and the deserializer reads caption
            // back into description, so both sides must change together.
            fieldName = "caption";
            jgen.writeFieldName("caption");
            jgen.writeString(value.description());
            fieldName = "type";
            jgen.writeFieldName("type");
            jgen.writeString(value.type());
            fieldName = "priority";
            jgen.writeFieldName("priority");
            jgen.writeObject(value.priority());
        } catch (Exception e) {
            throw JsonMappingException.wrapWithPath(e, value, fieldName);
        }

            if (typeSer != null) {
                typeSer.writeTypeSuffixForObject(value, jgen);
            } else {
                jgen.writeEndObject();
            }
        }

    }

    /**
     * Reads one JSON object into a Photo; JacksonModule creates one per lookup, and Jackson must
     * resolve it before use.
     */
    public static final class JacksonDeserializer extends StdDeserializer<Photo> implements ResolvableDeserializer {

        public JacksonDeserializer() {
            super(Photo.class);
        }

        @Override
        public void resolve(DeserializationContext ctx) throws JsonMappingException {
            // Looks up one value deserializer per field from the context. deserialize uses these
            // fields without a null check, so it fails if resolve has not run. The priority
            // deserializer is built for Map<String, Double>, so its values are read as doubles.
            TypeFactory typeFactory = ctx.getTypeFactory();

        idDeserializer = ctx.findRootValueDeserializer(typeFactory.constructType(String.class));
        fileDeserializer = ctx.findRootValueDeserializer(typeFactory.constructType(Image.class));
        descriptionDeserializer = ctx.findRootValueDeserializer(typeFactory.constructType(String.class));
        typeDeserializer = ctx.findRootValueDeserializer(typeFactory.constructType(String.class));
        priorityDeserializer = ctx.findRootValueDeserializer(typeFactory.constructParametricType(Map.class, typeFactory.constructType(String.class), typeFactory.constructType(Double.class)));
        }

        private JsonDeserializer idDeserializer;

        private String defaultId;

        public JacksonDeserializer setDefaultId(String value) {
            defaultId = value;
            return this;
        }

        private JsonDeserializer fileDeserializer;

        private Image defaultFile;

        public JacksonDeserializer setDefaultFile(Image value) {
            defaultFile = value;
            return this;
        }

        private JsonDeserializer descriptionDeserializer;

        private String defaultDescription;

        public JacksonDeserializer setDefaultDescription(String value) {
            defaultDescription = value;
            return this;
        }

        private JsonDeserializer typeDeserializer;

        private String defaultType;

        public JacksonDeserializer setDefaultType(String value) {
            defaultType = value;
            return this;
        }

        private JsonDeserializer priorityDeserializer;

        private Map<String, Double> defaultPriority;

        public JacksonDeserializer setDefaultPriority(Map<String, Double> value) {
            defaultPriority = value;
            return this;
        }

        @Override
        public Photo deserialize(JsonParser jp,
                                 DeserializationContext ctxt) throws IOException {

            // The parser may arrive on START_OBJECT or already on the first field name; stepping
            // past START_OBJECT makes both cases start at a field name, or at END_OBJECT for {}.
            if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
                jp.nextToken();
            }

            // Each field starts at its configured default, so a key missing from the JSON keeps
            // that default; for example, with no defaults set, {"id":"a"} yields a Photo whose
            // other four fields are null.
            String id = defaultId;
        Image file = defaultFile;
        String description = defaultDescription;
        String type = defaultType;
        Map<String, Double> priority = defaultPriority;

            while (jp.getCurrentToken() != JsonToken.END_OBJECT) {
                // The loop expects to be on a field name here; nextToken then moves onto that
                // field's value.
                final String fieldName = jp.getCurrentName();

            try {
                jp.nextToken();

                if (fieldName.equals("id")) {
                    // An explicit JSON null gives the deserializer's null value instead of the
                    // default, so "id":null overrides a default id while an absent id does not.
                    id = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? idDeserializer
                            .getNullValue(ctxt) : idDeserializer.deserialize(jp, ctxt));

                } else if (fieldName.equals("file")) {
                    file = (Image) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? fileDeserializer
                            .getNullValue(ctxt) : fileDeserializer.deserialize(jp, ctxt));

                } else if (fieldName.equals("caption")) {
                    description = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? descriptionDeserializer
                            .getNullValue(ctxt) : descriptionDeserializer.deserialize(jp, ctxt));

                } else if (fieldName.equals("type")) {
                    type = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? typeDeserializer
                            .getNullValue(ctxt) : typeDeserializer.deserialize(jp, ctxt));

                } else if (fieldName.equals("priority")) {
                    priority = (Map<String, Double>) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? priorityDeserializer
                            .getNullValue(ctxt) : priorityDeserializer.deserialize(jp, ctxt));

                } else {
                    // Unknown keys are ignored: skipChildren skips an entire nested object or
                    // array value and does nothing for a scalar.
                    jp.skipChildren();
                }
            } catch (Exception e) {
                // No Photo exists yet, so the error path is recorded against the class, together
                // with the key whose value failed.
                throw JsonMappingException.wrapWithPath(e, Photo.class, fieldName);
            }

                // Moves from the last token of the value to the next field name or to the closing
                // END_OBJECT, which ends the loop.
                jp.nextToken();
            }

            // Arguments go in the order id, file, description, type, priority, matching the
            // constructor above.
            return new AutoValue_Photo(id, file, description, type, priority);
        }

    }

}
