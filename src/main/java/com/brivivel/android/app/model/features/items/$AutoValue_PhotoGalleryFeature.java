/*
 * Converts PhotoGalleryFeature values to and from JSON objects with Jackson, following the same
 * pattern as the Photo module but with seven fields. JacksonModule registers JacksonSerializer and
 * answers deserializer lookups with a fresh JacksonDeserializer that carries the module's current
 * defaults. The serializer writes type, id, name, icon, sorting, priority and photos in that
 * order, and the deserializer reads the same keys into the same fields. Nested Photo values are
 * not handled here: both directions pass the photo list to whatever the mapper or context provides
 * for List<Photo>, so the Photo module must be registered alongside this one to use its format.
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

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Passes the seven feature fields unchanged to the superclass constructor; the nested types below
 * do all the JSON work.
 */
public abstract class $AutoValue_PhotoGalleryFeature extends $$AutoValue_PhotoGalleryFeature {

    public $AutoValue_PhotoGalleryFeature(String type, String id, String name, String icon, String sorting, Map<String, Double> priority, List<Photo> photos) {
        super(type, id, name, icon, sorting, priority, photos);
    }

    /**
     * Module named after PhotoGalleryFeature's simple name; each setter stores one default and
     * returns the module so calls can be chained.
     */
    public static final class JacksonModule extends SimpleModule {

        public JacksonModule() {
            super(PhotoGalleryFeature.class.getSimpleName());

            addSerializer(PhotoGalleryFeature.class, new JacksonSerializer());

            setDeserializers(new SimpleDeserializers() {
                @Override
                public JsonDeserializer<?> findBeanDeserializer(JavaType javaType, DeserializationConfig config, BeanDescription beanDesc) throws com.fasterxml.jackson.databind.JsonMappingException {
                    // Any subclass of PhotoGalleryFeature also matches, so a concrete type gets
                    // this deserializer; every other type goes to the standard lookup.
                    if (PhotoGalleryFeature.class.isAssignableFrom(javaType.getRawClass())) {
                        // A new deserializer is built on each matching lookup, and the seven
                        // defaults are copied from the module's fields at that moment, so setters
                        // called after the constructor still affect later lookups.
                        JacksonDeserializer deserializer = new JacksonDeserializer();
                        deserializer.setDefaultType(defaultType);
                        deserializer.setDefaultId(defaultId);
                        deserializer.setDefaultName(defaultName);
                        deserializer.setDefaultIcon(defaultIcon);
                        deserializer.setDefaultSorting(defaultSorting);
                        deserializer.setDefaultPriority(defaultPriority);
                        deserializer.setDefaultPhotos(defaultPhotos);
                        return deserializer;
                    }
                    return super.findBeanDeserializer(javaType, config, beanDesc);
                }
            });
        }

        private String defaultType;

        public JacksonModule setDefaultType(String value) {
            defaultType = value;
            return this;
        }

        private String defaultId;

        public JacksonModule setDefaultId(String value) {
            defaultId = value;
            return this;
        }

        private String defaultName;

        public JacksonModule setDefaultName(String value) {
            defaultName = value;
            return this;
        }

        private String defaultIcon;

        public JacksonModule setDefaultIcon(String value) {
            defaultIcon = value;
            return this;
        }

        private String defaultSorting;

        public JacksonModule setDefaultSorting(String value) {
            defaultSorting = value;
            return this;
        }

        private Map<String, Double> defaultPriority;

        public JacksonModule setDefaultPriority(Map<String, Double> value) {
            defaultPriority = value;
            return this;
        }

        private List<Photo> defaultPhotos;

        /**
         * The list reference itself is stored and later handed to each deserializer as the
         * starting value for photos.
         */
        public JacksonModule setDefaultPhotos(List<Photo> value) {
            defaultPhotos = value;
            return this;
        }

    }

    public static final class JacksonSerializer extends JsonSerializer<PhotoGalleryFeature> {

        @Override
        public void serialize(PhotoGalleryFeature value,
                              JsonGenerator jgen,
                              SerializerProvider serializers) throws IOException {
            // Untyped serialization reuses the typed path with a null type serializer, which makes
            // jgen write plain start and end markers.
            this.serializeWithType(value, jgen, serializers, null);
        }

        @Override
        public void serializeWithType(PhotoGalleryFeature value,
                                      JsonGenerator jgen,
                                      SerializerProvider serializers,
                                      TypeSerializer typeSer) throws IOException {

            // With a type serializer, the type id is written as part of the object opening; the
            // suffix after the fields must pair with this prefix.
            if (typeSer != null) {
                typeSer.writeTypePrefixForObject(value, jgen, PhotoGalleryFeature.class);
            } else {
                jgen.writeStartObject();
            }

        // fieldName holds the key currently being written, so an exception is rethrown as a
        // JsonMappingException whose path names that key, such as photos when one photo fails to
        // serialize.
        String fieldName = null;
        try {
            fieldName = "type";
            jgen.writeFieldName("type");
            jgen.writeString(value.type());
            fieldName = "id";
            jgen.writeFieldName("id");
            jgen.writeString(value.id());
            fieldName = "name";
            jgen.writeFieldName("name");
            jgen.writeString(value.name());
            fieldName = "icon";
            jgen.writeFieldName("icon");
            jgen.writeString(value.icon());
            fieldName = "sorting";
            jgen.writeFieldName("sorting");
            jgen.writeString(value.sorting());
            fieldName = "priority";
            jgen.writeFieldName("priority");
            // priority is a Map<String, Double> and goes through the mapper's map serializer,
            // producing a nested JSON object of numbers.
            jgen.writeObject(value.priority());
            fieldName = "photos";
            jgen.writeFieldName("photos");
            // The photo list is written through the mapper, so each element uses the serializer
            // registered for Photo, including the caption key for its description.
            jgen.writeObject(value.photos());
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
     * Reads one JSON object into a PhotoGalleryFeature; JacksonModule creates one per lookup, and
     * Jackson must resolve it before deserialize is called.
     */
    public static final class JacksonDeserializer extends StdDeserializer<PhotoGalleryFeature> implements ResolvableDeserializer {

        public JacksonDeserializer() {
            super(PhotoGalleryFeature.class);
        }

        @Override
        public void resolve(DeserializationContext ctx) throws JsonMappingException {
            // Fetches one value deserializer per field from the context. deserialize calls them
            // without a null check, so running it before resolve fails.
            TypeFactory typeFactory = ctx.getTypeFactory();

        typeDeserializer = ctx.findRootValueDeserializer(typeFactory.constructType(String.class));
        idDeserializer = ctx.findRootValueDeserializer(typeFactory.constructType(String.class));
        nameDeserializer = ctx.findRootValueDeserializer(typeFactory.constructType(String.class));
        iconDeserializer = ctx.findRootValueDeserializer(typeFactory.constructType(String.class));
        sortingDeserializer = ctx.findRootValueDeserializer(typeFactory.constructType(String.class));
        priorityDeserializer = ctx.findRootValueDeserializer(typeFactory.constructParametricType(Map.class, typeFactory.constructType(String.class), typeFactory.constructType(Double.class)));
        // The photos deserializer is built for List<Photo>, so each element is read by whatever
        // deserializer the context finds for Photo, such as the Photo module's when that module is
        // registered.
        photosDeserializer = ctx.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(Photo.class)));
        }

        private JsonDeserializer typeDeserializer;

        private String defaultType;

        public JacksonDeserializer setDefaultType(String value) {
            defaultType = value;
            return this;
        }

        private JsonDeserializer idDeserializer;

        private String defaultId;

        public JacksonDeserializer setDefaultId(String value) {
            defaultId = value;
            return this;
        }

        private JsonDeserializer nameDeserializer;

        private String defaultName;

        public JacksonDeserializer setDefaultName(String value) {
            defaultName = value;
            return this;
        }

        private JsonDeserializer iconDeserializer;

        private String defaultIcon;

        public JacksonDeserializer setDefaultIcon(String value) {
            defaultIcon = value;
            return this;
        }

        private JsonDeserializer sortingDeserializer;

        private String defaultSorting;

        public JacksonDeserializer setDefaultSorting(String value) {
            defaultSorting = value;
            return this;
        }

        private JsonDeserializer priorityDeserializer;

        private Map<String, Double> defaultPriority;

        public JacksonDeserializer setDefaultPriority(Map<String, Double> value) {
            defaultPriority = value;
            return this;
        }

        private JsonDeserializer photosDeserializer;

        private List<Photo> defaultPhotos;

        public JacksonDeserializer setDefaultPhotos(List<Photo> value) {
            defaultPhotos = value;
            return this;
        }

        @Override
        public PhotoGalleryFeature deserialize(JsonParser jp,
                                               DeserializationContext ctxt) throws IOException {

            // Steps past an opening START_OBJECT so the loop always begins on a field name; for {}
            // it begins on END_OBJECT and returns all defaults.
            if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
                jp.nextToken();
            }

            // Fields start at the configured defaults, so absent keys keep them; for example,
            // {"name":"x"} with only a default sorting set gives that sorting, name x and null for
            // the rest.
            String type = defaultType;
        String id = defaultId;
        String name = defaultName;
        String icon = defaultIcon;
        String sorting = defaultSorting;
        Map<String, Double> priority = defaultPriority;
        List<Photo> photos = defaultPhotos;

            while (jp.getCurrentToken() != JsonToken.END_OBJECT) {
                // The current token here is a field name; nextToken then moves onto its value.
                final String fieldName = jp.getCurrentName();

            try {
                jp.nextToken();

                if (fieldName.equals("type")) {
                    // A JSON null yields the field deserializer's null value rather than the
                    // default, so an explicit null overrides a configured default while a missing
                    // key keeps it.
                    type = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? typeDeserializer
                            .getNullValue(ctxt) : typeDeserializer.deserialize(jp, ctxt));

                } else if (fieldName.equals("id")) {
                    id = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? idDeserializer
                            .getNullValue(ctxt) : idDeserializer.deserialize(jp, ctxt));

                } else if (fieldName.equals("name")) {
                    name = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? nameDeserializer
                            .getNullValue(ctxt) : nameDeserializer.deserialize(jp, ctxt));

                } else if (fieldName.equals("icon")) {
                    icon = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? iconDeserializer
                            .getNullValue(ctxt) : iconDeserializer.deserialize(jp, ctxt));

                } else if (fieldName.equals("sorting")) {
                    sorting = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? sortingDeserializer
                            .getNullValue(ctxt) : sortingDeserializer.deserialize(jp, ctxt));

                } else if (fieldName.equals("priority")) {
                    priority = (Map<String, Double>) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? priorityDeserializer
                            .getNullValue(ctxt) : priorityDeserializer.deserialize(jp, ctxt));

                } else if (fieldName.equals("photos")) {
                    // A null photos entry also replaces the default list, while an array is read
                    // element by element through the resolved list deserializer.
                    photos = (List<Photo>) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? photosDeserializer
                            .getNullValue(ctxt) : photosDeserializer.deserialize(jp, ctxt));

                } else {
                    // Unknown keys are skipped: skipChildren consumes a whole nested object or
                    // array value and leaves a scalar value for the nextToken below to step past.
                    jp.skipChildren();
                }
            } catch (Exception e) {
                // The failure is wrapped with the class and the key being read, because no feature
                // instance exists until the loop ends.
                throw JsonMappingException.wrapWithPath(e, PhotoGalleryFeature.class, fieldName);
            }

                // Advances from the end of the value to the next field name or to END_OBJECT,
                // which stops the loop.
                jp.nextToken();
            }

            // Arguments follow the constructor order type, id, name, icon, sorting, priority,
            // photos, which differs from no JSON key order since keys may arrive in any order.
            return new AutoValue_PhotoGalleryFeature(type, id, name, icon, sorting, priority, photos);
        }

    }

}
