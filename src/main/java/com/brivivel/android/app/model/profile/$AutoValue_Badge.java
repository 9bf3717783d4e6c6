/*
 * Maps Badge values to and from a JSON object with two properties, "id" and "attrs", for Jackson.
 * JacksonModule registers JacksonSerializer for Badge. Whenever Jackson asks for a deserializer
 * for Badge or a subtype, the module builds a new JacksonDeserializer and copies its default id
 * and attrs into it. The deserializer gets its two field deserializers in resolve, reads the
 * properties in any order, keeps the defaults for absent ones and builds an AutoValue_Badge. Both
 * directions pass any Throwable through an unchecked rethrow helper, so neither method declares a
 * checked exception.
 */
package com.brivivel.android.app.model.profile;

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
 * Abstract, so instances come from subclasses; the constructor forwards id and attrs unchanged to
 * $$AutoValue_Badge.
 */
@SuppressWarnings({"ConstantConditions", "Assert"})
public abstract class $AutoValue_Badge extends $$AutoValue_Badge {
    public $AutoValue_Badge(
            String id,
            BadgeAttributes attrs) {
        super(id, attrs) ;
    }
    
    public static final class JacksonModule extends SimpleModule {
        
        private String defaultId;
        private BadgeAttributes defaultAttrs;
        
        public JacksonModule() {
            super("Badge");
            addSerializer(Badge.class, new JacksonSerializer());
            setDeserializers(new SimpleDeserializers() {
                @Override
                public JsonDeserializer findBeanDeserializer(JavaType type, DeserializationConfig config, BeanDescription beanDesc) throws JsonMappingException {
                    // isAssignableFrom accepts Badge and every subtype. Any other type goes to the
                    // inherited SimpleDeserializers lookup.
                    if (Badge.class.isAssignableFrom(type.getRawClass())) {
                        // Each lookup builds a fresh deserializer and copies the module's current
                        // defaults into it, so a setter called later affects only deserializers
                        // built after it.
                        JacksonDeserializer deserializer = new JacksonDeserializer();
                        deserializer.setDefaultId(defaultId);
                        deserializer.setDefaultAttrs(defaultAttrs);
                        return deserializer;
                    } else {
                        return super.findBeanDeserializer(type, config, beanDesc);
                    }
                }
            });
        }
        
        public JacksonModule setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }
        
        public JacksonModule setDefaultAttrs(BadgeAttributes defaultAttrs) {
            this.defaultAttrs = defaultAttrs;
            return this;
        }
    }
    
    public static final class JacksonSerializer extends JsonSerializer<com.brivivel.android.app.model.profile.Badge> {
        @Override
        public void serialize(com.brivivel.android.app.model.profile.Badge value, JsonGenerator jgen, SerializerProvider provider) {
            // Untyped serialization reuses the typed path with a null type serializer, which
            // writes plain object braces.
            serializeWithType(value, jgen, provider, null);
        }
        
        @Override
        public void serializeWithType(com.brivivel.android.app.model.profile.Badge value, JsonGenerator jgen, SerializerProvider provider, TypeSerializer typeSer) {
            try {
                // Tracks the property being written, so the wrapped exception's path names it, for
                // example "attrs" when the nested write fails.
                String fieldName = null;
                // With a type serializer present, its prefix and the matching suffix below take
                // the place of the plain start and end of the object.
                if (typeSer != null) {
                    typeSer.writeTypePrefixForObject(value, jgen, com.brivivel.android.app.model.profile.Badge.class);
                } else {
                    jgen.writeStartObject();
                }
                try {
                    fieldName = "id";
                    jgen.writeFieldName("id");
                    jgen.writeString(value.id());
                    fieldName = "attrs";
                    jgen.writeFieldName("attrs");
                    // attrs is handed to the generator's writeObject, which picks a serializer for
                    // the value at run time instead of writing its fields here.
                    jgen.writeObject(value.attrs());
                } catch (Exception e) {
                    throw JsonMappingException.wrapWithPath(e, value, fieldName);
                }
                if (typeSer != null) {
                    typeSer.writeTypeSuffixForObject(value, jgen);
                } else {
                    jgen.writeEndObject();
                }
            } catch (Throwable exception) {
                // Every Throwable leaves unchanged, including IOExceptions from the start or end
                // writes that sit outside the inner try.
                throw rethrow(exception);
            }
        }
        
        // Rethrows any exception unchanged without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast is erased, so the original throwable is thrown as it is. The
            // RuntimeException return type only lets callers write throw rethrow(e) to end the
            // path.
            throw (T) thrown;
        }
    }
    
    // Defaults come from the setters and the two field deserializers from resolve, which Jackson
    // calls on a ResolvableDeserializer after creating it and before using it.
    public static final class JacksonDeserializer extends StdDeserializer<com.brivivel.android.app.model.profile.Badge> implements ResolvableDeserializer {
        
        private String defaultId;
        private JsonDeserializer idDeserializer;
        private BadgeAttributes defaultAttrs;
        private JsonDeserializer attrsDeserializer;
        
        public JacksonDeserializer() {
            super(com.brivivel.android.app.model.profile.Badge.class);
        }
        
        @Override
        public void resolve(DeserializationContext ctxt) throws JsonMappingException {
            TypeFactory typeFactory = ctxt.getTypeFactory();
            idDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            attrsDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(BadgeAttributes.class));
        }
        
        public JacksonDeserializer setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }
        
        public JacksonDeserializer setDefaultAttrs(BadgeAttributes defaultAttrs) {
            this.defaultAttrs = defaultAttrs;
            return this;
        }
        
        @Override
        public com.brivivel.android.app.model.profile.Badge deserialize(JsonParser jp, DeserializationContext ctxt) {
            try {
                // Works whether the parser is on START_OBJECT or already on the first FIELD_NAME.
                // For {} the loop is skipped and the Badge is built from the two defaults.
                if (jp.getCurrentToken() ==  JsonToken.START_OBJECT) {
                    jp.nextToken();
                }
                // Absent properties keep these defaults; a repeated property ends with its last
                // value.
                String id = defaultId;
                BadgeAttributes attrs = defaultAttrs;
                // Each pass starts on a FIELD_NAME. Trace for {"id":"b7","x":[1,2],"attrs":null}:
                // "id" moves to the string and reads b7. "x" moves to START_ARRAY and skipChildren
                // jumps to its END_ARRAY. "attrs" sees VALUE_NULL and takes getNullValue. The last
                // nextToken reaches END_OBJECT and ends the loop.
                while (jp.getCurrentToken() != JsonToken.END_OBJECT) {
                    String fieldName = jp.getCurrentName();
                    
                    try {
                        jp.nextToken();
                        if (fieldName.equals("id")) {
                            // A JSON null goes to getNullValue instead of deserialize, so it
                            // replaces the default rather than keeping it.
                            id = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL
                                    ? idDeserializer.getNullValue(ctxt)
                                    : idDeserializer.deserialize(jp, ctxt));
                        } else if (fieldName.equals("attrs")) {
                            attrs = (BadgeAttributes) (jp.getCurrentToken() == JsonToken.VALUE_NULL
                                    ? attrsDeserializer.getNullValue(ctxt)
                                    : attrsDeserializer.deserialize(jp, ctxt));
                        } else {
                            // Skip unknown property
                            jp.skipChildren();
                        }
                    } catch (Exception e) {
                        // To pass the guarantee that all exceptions are extensions of IOException.
                        throw JsonMappingException.wrapWithPath(e, com.brivivel.android.app.model.profile.Badge.class, fieldName);
                    }
                    // Every branch leaves the parser on the last token of the value, so this moves
                    // to the next FIELD_NAME or to END_OBJECT.
                    jp.nextToken();
                }
                // Always an AutoValue_Badge, whatever Badge subtype was requested.
                return new AutoValue_Badge(id, attrs) ;
            } catch (Throwable exception) {
                throw rethrow(exception);
            }
        }
        
        // Rethrows any exception unchanged without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
