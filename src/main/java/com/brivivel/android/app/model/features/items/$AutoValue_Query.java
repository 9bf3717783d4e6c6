/*
 * Gives the Query value type (query, type, id and a priority map) hand-written Jackson support.
 * JacksonModule registers JacksonSerializer for writing and, on each deserializer lookup for Query
 * or a subtype, builds a fresh JacksonDeserializer carrying the module's current defaults. Jackson
 * then calls resolve on it, which fetches the per-field value deserializers that deserialize
 * needs; without that call those fields stay null. deserialize walks the object's tokens, starting
 * each field from its default, and builds an AutoValue_Query. The serializer writes the four
 * fields in a fixed order, and both classes rethrow checked exceptions as unchecked.
 */
package com.brivivel.android.app.model.features.items;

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

import java.util.Map;

public abstract class $AutoValue_Query extends $$AutoValue_Query {

    /**
     * Passes all four values unchanged to the superclass constructor.
     */
    public $AutoValue_Query(
        String query, String type, String id, Map<String, Double> priority) {
        super(query, type, id, priority);
    }


    /**
     * For Jackson serialization and deserialization.
     */
    public static final class JacksonModule extends SimpleModule {

        /**
         * The anonymous lookup below reads these fields each time it runs, so a setter call takes
         * effect for any deserializer created after it, not only those created after construction.
         */
        private String defaultQuery;
        private String defaultType;
        private String defaultId;
        private Map<String, Double> defaultPriority;

        public JacksonModule() {
            // "Query" is the module's name.
            super("Query");
            this.addSerializer(Query.class, new JacksonSerializer());
            this.setDeserializers(new SimpleDeserializers() {
                @Override public JsonDeserializer findBeanDeserializer(JavaType type, DeserializationConfig newConfig, BeanDescription delegateBeanDesc) throws com.fasterxml.jackson.databind.JsonMappingException {
                    // isAssignableFrom matches Query itself and any subtype, so a request for a
                    // concrete subclass also gets this deserializer.
                    if (Query.class.isAssignableFrom(type.getRawClass())) {
                        // Each lookup creates a new deserializer and copies in the defaults as
                        // they stand at this moment.
                        final JacksonDeserializer deserializer = new JacksonDeserializer()
                            .setDefaultQuery(defaultQuery)
                            .setDefaultType(defaultType)
                            .setDefaultId(defaultId)
                            .setDefaultPriority(defaultPriority);
                        return deserializer;
                    }
                    // Any other type goes to the ordinary SimpleDeserializers lookup.
                    return super.findBeanDeserializer(type, newConfig, delegateBeanDesc);
                }
            });
        }

        /**
         * Set the default value for cases when the JSON object does not contain the intended key.
         * This applies only to deserialization.
         */
        public JacksonModule setDefaultQuery(String v) {
            defaultQuery = v;
            return this;
        }

        /**
         * Set the default value for cases when the JSON object does not contain the intended key.
         * This applies only to deserialization.
         */
        public JacksonModule setDefaultType(String v) {
            defaultType = v;
            return this;
        }

        /**
         * Set the default value for cases when the JSON object does not contain the intended key.
         * This applies only to deserialization.
         */
        public JacksonModule setDefaultId(String v) {
            defaultId = v;
            return this;
        }

        /**
         * Set the default value for cases when the JSON object does not contain the intended key.
         * This applies only to deserialization.
         */
        public JacksonModule setDefaultPriority(Map<String, Double> v) {
            defaultPriority = v;
            return this;
        }

    }

    public static final class JacksonDeserializer extends StdDeserializer<Query> implements ResolvableDeserializer {

        /**
         * Each default stays null unless set; a missing key then leaves that field null in the
         * built Query.
         */
        private String defaultQuery;
        private String defaultType;
        private String defaultId;
        private Map<String, Double> defaultPriority;

        /**
         * Set only by resolve; used by deserialize, which assumes resolve has already run.
         */
        private JsonDeserializer queryDeserializer;

        private JsonDeserializer typeDeserializer;

        private JsonDeserializer idDeserializer;

        private JsonDeserializer priorityDeserializer;

        public JacksonDeserializer() {
            super(Query.class);

        }

        @Override
        public void resolve (final DeserializationContext ctxt) throws com.fasterxml.jackson.databind.JsonMappingException {
            final TypeFactory tf = ctxt.getTypeFactory();

            // The three String fields each get their own lookup even though the type is the same.
            queryDeserializer = ctxt.findRootValueDeserializer(tf.constructType(String.class));
            typeDeserializer = ctxt.findRootValueDeserializer(tf.constructType(String.class));
            idDeserializer = ctxt.findRootValueDeserializer(tf.constructType(String.class));
            // Built as Map<String, Double>, so JSON numbers under priority become Double values.
            priorityDeserializer = ctxt.findRootValueDeserializer(tf.constructParametricType(Map.class, tf.constructType(String.class), tf.constructType(Double.class)));
        }

        /**
         * Set the default value for cases when the JSON object does not contain the intended key.
         * This applies only to deserialization.
         */
        public JacksonDeserializer setDefaultQuery(String v) {
            defaultQuery = v;
            return this;
        }

        /**
         * Set the default value for cases when the JSON object does not contain the intended key.
         * This applies only to deserialization.
         */
        public JacksonDeserializer setDefaultType(String v) {
            defaultType = v;
            return this;
        }

        /**
         * Set the default value for cases when the JSON object does not contain the intended key.
         * This applies only to deserialization.
         */
        public JacksonDeserializer setDefaultId(String v) {
            defaultId = v;
            return this;
        }

        /**
         * Set the default value for cases when the JSON object does not contain the intended key.
         * This applies only to deserialization.
         */
        public JacksonDeserializer setDefaultPriority(Map<String, Double> v) {
            defaultPriority = v;
            return this;
        }

        @Override
        public Query deserialize(JsonParser p, DeserializationContext ctxt) {
            try {
                // Steps past START_OBJECT so the loop starts on the first field name; if the
                // parser is already on a field name, nothing is skipped. For {} this lands on
                // END_OBJECT, the loop never runs and every field keeps its default.
                if (p.getCurrentToken() == JsonToken.START_OBJECT) {
                    p.nextToken();
                }

                // Seeded with the defaults; a key found later overwrites its local, and with a
                // repeated key the last value wins.
                String queryLocal = defaultQuery;
                String typeLocal = defaultType;
                String idLocal = defaultId;
                Map<String, Double> priorityLocal = defaultPriority;

                while (p.getCurrentToken() != JsonToken.END_OBJECT) {
                    // The name is read while the parser is still on FIELD_NAME, because after
                    // nextToken the current token is the value.
                    final String _propName = p.getCurrentName();
                    try {
                        p.nextToken();

                        if (_propName.equals("query")) {
                            // An explicit null takes the deserializer's null value, not the
                            // default: {"query": null} does not fall back to defaultQuery, while a
                            // missing "query" key does.
                            if (p.getCurrentToken() == JsonToken.VALUE_NULL) {
                                queryLocal = (String) queryDeserializer.getNullValue(ctxt);
                            } else {
                                queryLocal = (String) queryDeserializer.deserialize(p, ctxt);
                            }
                        } else if(_propName.equals("type")) {
                            if (p.getCurrentToken() == JsonToken.VALUE_NULL) {
                                typeLocal = (String) typeDeserializer.getNullValue(ctxt);
                            } else {
                                typeLocal = (String) typeDeserializer.deserialize(p, ctxt);
                            }
                        } else if(_propName.equals("id")) {
                            if (p.getCurrentToken() == JsonToken.VALUE_NULL) {
                                idLocal = (String) idDeserializer.getNullValue(ctxt);
                            } else {
                                idLocal = (String) idDeserializer.deserialize(p, ctxt);
                            }
                        } else if(_propName.equals("priority")) {
                            if (p.getCurrentToken() == JsonToken.VALUE_NULL) {
                                priorityLocal = (Map<String, Double>) priorityDeserializer.getNullValue(ctxt);
                            } else {
                                priorityLocal = (Map<String, Double>) priorityDeserializer.deserialize(p, ctxt);
                            }
                        } else {
                            // An unknown key's nested object or array is skipped whole; for a
                            // scalar value this does nothing, and the nextToken below moves past
                            // it.
                            p.skipChildren();
                        }

                    } catch (Exception e) {
                        // Adds the property name to the error path, so a bad priority value is
                        // reported against Query's "priority" field.
                        throw JsonMappingException.wrapWithPath(e, Query.class, _propName);
                    }
                    // After a value is read, the parser sits on that value's last token; this
                    // moves to the next field name or to END_OBJECT, which ends the loop.
                    p.nextToken();
                }

                return new AutoValue_Query(
                    queryLocal,
                    typeLocal,
                    idLocal,
                    priorityLocal
                );
            } catch (Throwable undeclared) {
                // Passes any failure through unchanged, including checked exceptions that
                // deserialize does not declare.
                throw rethrow(undeclared);
            }
        }

        // Rethrows any throwable, checked or not, without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // T is erased at runtime, so this cast never fails and the original throwable
            // propagates as is.
            throw (T) thrown;
        }
    }


    public static final class JacksonSerializer extends JsonSerializer<Query> {

        @Override
        public void serialize(Query value, JsonGenerator gen, SerializerProvider serializers) {
            // A plain write without type information is the null TypeSerializer case of
            // serializeWithType.
            serializeWithType(value, gen, serializers, null);
        }

        @Override
        public void serializeWithType(Query value, JsonGenerator gen, SerializerProvider serializers, TypeSerializer typeSer) {
            try {
                // With polymorphic typing the type serializer writes the opening and the type id;
                // otherwise a bare object start is written.
                if (typeSer != null) {
                    typeSer.writeTypePrefixForObject(value, gen, Query.class);
                } else {
                    gen.writeStartObject();
                }

                // Records the field being written so a failure can be reported against that field.
                String _currentProperty = null;
                try {
                    _currentProperty = "query";
                    gen.writeFieldName("query");
                    // A null query is written as JSON null, so the key is always present in the
                    // output.
                    gen.writeString(value.query());

                    _currentProperty = "type";
                    gen.writeFieldName("type");
                    gen.writeString(value.type());

                    _currentProperty = "id";
                    gen.writeFieldName("id");
                    gen.writeString(value.id());

                    _currentProperty = "priority";
                    gen.writeFieldName("priority");
                    // The map goes through writeObject, which hands it to the generator's codec
                    // rather than writing it as a string.
                    gen.writeObject(value.priority());
                } catch (Exception err) {
                    // Wraps with the Query instance and the field name, so an error in the
                    // priority map names "priority".
                    throw JsonMappingException.wrapWithPath(err, value, _currentProperty);
                }

                // The closing call must match the opening branch above, so the type serializer
                // closes what it opened.
                if (typeSer != null) {
                    typeSer.writeTypeSuffixForObject(value, gen);
                } else {
                    gen.writeEndObject();
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        // Rethrows any throwable, checked or not, without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
