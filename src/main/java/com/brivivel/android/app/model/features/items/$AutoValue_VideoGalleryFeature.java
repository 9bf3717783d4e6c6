/*
 * Provides hand-written Jackson JSON reading and writing for VideoGalleryFeature values, on an
 * abstract base that passes its seven properties straight to the parent constructor. JacksonModule
 * registers JacksonSerializer for output. Through an overridden findBeanDeserializer, it hands out
 * a new JacksonDeserializer for any requested type assignable to VideoGalleryFeature, copying the
 * module's seven default values into it at that moment. The serializer writes every property in a
 * fixed order. The deserializer starts from the defaults, overwrites only the fields present in
 * the JSON and builds an AutoValue_VideoGalleryFeature. Module defaults reach only deserializers
 * created after they are set.
 */
package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.model.media.Video;

import java.util.List;
import java.util.Map;

public abstract class $AutoValue_VideoGalleryFeature extends $$AutoValue_VideoGalleryFeature {

    public $AutoValue_VideoGalleryFeature(String type, String id, String name, String icon, String sorting, Map<String, Double> priority, List<Video> videos) {
        super(type, id, name, icon, sorting, priority, videos);
    }

    /**
     * Jackson module whose default fields feed every deserializer it creates, so values missing
     * from the JSON fall back to them instead of null.
     */
    public static final class JacksonModule extends com.fasterxml.jackson.databind.module.SimpleModule {

        public JacksonModule() {
            super("VideoGalleryFeature");
            addSerializer(VideoGalleryFeature.class, new JacksonSerializer());
            // Matching by isAssignableFrom rather than by exact registration means concrete
            // subtypes such as AutoValue_VideoGalleryFeature also receive this deserializer when
            // Jackson asks for them.
            setDeserializers(new com.fasterxml.jackson.databind.module.SimpleDeserializers() {
                @Override
                public com.fasterxml.jackson.databind.JsonDeserializer<?> findBeanDeserializer(com.fasterxml.jackson.databind.JavaType type, com.fasterxml.jackson.databind.DeserializationConfig config, com.fasterxml.jackson.databind.BeanDescription beanDesc) throws com.fasterxml.jackson.databind.JsonMappingException {
                    Class<?> cls = type.getRawClass();
                    if (VideoGalleryFeature.class.isAssignableFrom(cls)) {
                        // A new deserializer is built for each lookup, and the defaults are copied
                        // in now. Changing a default on the module afterwards does not alter a
                        // deserializer that was already handed out.
                        JacksonDeserializer deserializer = new JacksonDeserializer();
                        deserializer.setDefaultType(JacksonModule.this.defaultType);
                        deserializer.setDefaultId(JacksonModule.this.defaultId);
                        deserializer.setDefaultName(JacksonModule.this.defaultName);
                        deserializer.setDefaultIcon(JacksonModule.this.defaultIcon);
                        deserializer.setDefaultSorting(JacksonModule.this.defaultSorting);
                        deserializer.setDefaultPriority(JacksonModule.this.defaultPriority);
                        deserializer.setDefaultVideos(JacksonModule.this.defaultVideos);
                        return deserializer;
                    }
                    // Nothing is registered in this SimpleDeserializers instance, so other types
                    // are left to Jackson's normal lookup.
                    return super.findBeanDeserializer(type, config, beanDesc);
                }
            });
        }

        /**
         * Every default starts as null until its setter runs, and null is then what a missing JSON
         * field yields.
         */
        private String defaultType;

        private String defaultId;

        private String defaultName;

        private String defaultIcon;

        private String defaultSorting;

        private Map<String, Double> defaultPriority;

        private List<Video> defaultVideos;

        /**
         * Each setter returns the module so calls can be chained, as AboutSection.jacksonModule
         * does on its own module.
         */
        public JacksonModule setDefaultType(String defaultType) { 
            this.defaultType = defaultType;
            return this;
        }

        public JacksonModule setDefaultId(String defaultId) { 
            this.defaultId = defaultId;
            return this;
        }

        public JacksonModule setDefaultName(String defaultName) { 
            this.defaultName = defaultName;
            return this;
        }

        public JacksonModule setDefaultIcon(String defaultIcon) { 
            this.defaultIcon = defaultIcon;
            return this;
        }

        public JacksonModule setDefaultSorting(String defaultSorting) { 
            this.defaultSorting = defaultSorting;
            return this;
        }

        public JacksonModule setDefaultPriority(Map<String, Double> defaultPriority) { 
            this.defaultPriority = defaultPriority;
            return this;
        }

        public JacksonModule setDefaultVideos(List<Video> defaultVideos) { 
            this.defaultVideos = defaultVideos;
            return this;
        }
    }

    /**
     * Writes a VideoGalleryFeature as a JSON object with all seven properties, always in the same
     * order, whether or not they hold values.
     */
    public static final class JacksonSerializer extends com.fasterxml.jackson.databind.JsonSerializer<VideoGalleryFeature> {

        @Override
        public void serialize(VideoGalleryFeature value,
                com.fasterxml.jackson.core.JsonGenerator gen,
                com.fasterxml.jackson.databind.SerializerProvider provider)
                throws java.io.IOException {
            // A null TypeSerializer makes serializeWithType write a plain object with no type id.
            serializeWithType(value, gen, provider, null);
        }

        @Override
        public void serializeWithType(VideoGalleryFeature value,
                com.fasterxml.jackson.core.JsonGenerator gen,
                com.fasterxml.jackson.databind.SerializerProvider provider,
                com.fasterxml.jackson.databind.jsontype.TypeSerializer typeSer)
                throws java.io.IOException {
            // When Jackson has polymorphic typing active for this value, the TypeSerializer writes
            // the opening brace together with the type id. Otherwise a bare brace is written. The
            // closing step below must follow the same branch.
            if (typeSer != null) {
                typeSer.writeTypePrefixForObject(value, gen, VideoGalleryFeature.class);
            } else {
                gen.writeStartObject();
            }
            // prop tracks the property currently being written, so a failure is reported with that
            // property name in the JSON path.
            String prop = null;
            try {
                prop = "type";
                gen.writeFieldName(prop);
                // A null string is written as JSON null, so null properties appear in the output
                // rather than being dropped.
                gen.writeString(value.type());
                prop = "id";
                gen.writeFieldName(prop);
                gen.writeString(value.id());
                prop = "name";
                gen.writeFieldName(prop);
                gen.writeString(value.name());
                prop = "icon";
                gen.writeFieldName(prop);
                gen.writeString(value.icon());
                prop = "sorting";
                gen.writeFieldName(prop);
                gen.writeString(value.sorting());
                prop = "priority";
                gen.writeFieldName(prop);
                // The map and the list go through the generator's general object writing, so their
                // nested values are serialized by whatever serializers Jackson has for them.
                gen.writeObject(value.priority());
                prop = "videos";
                gen.writeFieldName(prop);
                gen.writeObject(value.videos());
            } catch (Exception e) {
                // Any failure, including an unchecked one, is rethrown as a JsonMappingException
                // that records the value and the failing property.
                throw com.fasterxml.jackson.databind.JsonMappingException.wrapWithPath(e, value, prop);
            }
            if (typeSer != null) {
                typeSer.writeTypeSuffixForObject(value, gen);
            } else {
                gen.writeEndObject();
            }
        }
    }

    /**
     * Reads a VideoGalleryFeature from a JSON object field by field. Because it implements
     * ResolvableDeserializer, Jackson calls resolve before use, and deserialize relies on resolve
     * having filled the per-property deserializers.
     */
    public static final class JacksonDeserializer extends com.fasterxml.jackson.databind.deser.std.StdDeserializer<VideoGalleryFeature> implements com.fasterxml.jackson.databind.deser.ResolvableDeserializer {

        public JacksonDeserializer() {
            super(VideoGalleryFeature.class);
        }

        private com.fasterxml.jackson.databind.JsonDeserializer typeDeserializer;

        private com.fasterxml.jackson.databind.JsonDeserializer idDeserializer;

        private com.fasterxml.jackson.databind.JsonDeserializer nameDeserializer;

        private com.fasterxml.jackson.databind.JsonDeserializer iconDeserializer;

        private com.fasterxml.jackson.databind.JsonDeserializer sortingDeserializer;

        private com.fasterxml.jackson.databind.JsonDeserializer priorityDeserializer;

        private com.fasterxml.jackson.databind.JsonDeserializer videosDeserializer;

        @Override
        public void resolve(com.fasterxml.jackson.databind.DeserializationContext ctxt) throws com.fasterxml.jackson.databind.JsonMappingException {
            // Looks up the root deserializers once, so they are not searched again for every
            // object. Five are for String, one is for the priority map and one is for the video
            // list.
            com.fasterxml.jackson.databind.type.TypeFactory typeFactory = ctxt.getTypeFactory();
            typeDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            idDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            nameDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            iconDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            sortingDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            // Priority is read as a map with String keys and Double values, so a JSON object such
            // as {"a": 2} becomes a map with key a and value 2.0.
            priorityDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(Map.class, typeFactory.constructType(String.class), typeFactory.constructType(Double.class)));
            // The video list is read through whatever deserializer Jackson resolves for Video
            // elements.
            videosDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(Video.class)));
        }

        private String defaultType;

        private String defaultId;

        private String defaultName;

        private String defaultIcon;

        private String defaultSorting;

        private Map<String, Double> defaultPriority;

        private List<Video> defaultVideos;

        public JacksonDeserializer setDefaultType(String defaultType) { 
            this.defaultType = defaultType;
            return this;
        }

        public JacksonDeserializer setDefaultId(String defaultId) { 
            this.defaultId = defaultId;
            return this;
        }

        public JacksonDeserializer setDefaultName(String defaultName) { 
            this.defaultName = defaultName;
            return this;
        }

        public JacksonDeserializer setDefaultIcon(String defaultIcon) { 
            this.defaultIcon = defaultIcon;
            return this;
        }

        public JacksonDeserializer setDefaultSorting(String defaultSorting) { 
            this.defaultSorting = defaultSorting;
            return this;
        }

        public JacksonDeserializer setDefaultPriority(Map<String, Double> defaultPriority) { 
            this.defaultPriority = defaultPriority;
            return this;
        }

        public JacksonDeserializer setDefaultVideos(List<Video> defaultVideos) { 
            this.defaultVideos = defaultVideos;
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        public VideoGalleryFeature deserialize(com.fasterxml.jackson.core.JsonParser parser,
                com.fasterxml.jackson.databind.DeserializationContext ctxt) throws java.io.IOException {
            // Steps past the opening brace when positioned on it. Otherwise the parser is assumed
            // to be on a field name already. An empty object {} moves straight to END_OBJECT,
            // skips the loop and yields all defaults.
            if (parser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
                parser.nextToken();
            }
            // Locals start from the defaults, so any property absent from the JSON keeps its
            // configured default.
            String type = this.defaultType;
            String id = this.defaultId;
            String name = this.defaultName;
            String icon = this.defaultIcon;
            String sorting = this.defaultSorting;
            Map<String, Double> priority = this.defaultPriority;
            List<Video> videos = this.defaultVideos;
            // At the top of each pass the parser sits on a field name. The body moves to the
            // value, consumes it, and the nextToken at the end moves to the next field name or to
            // the closing brace.
            while (parser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
                String fieldName = parser.getCurrentName();
                try {
                    parser.nextToken();
                    if (fieldName.equals("type")) {
                        // An explicit JSON null goes to getNullValue instead of deserialize, and
                        // that result replaces the default rather than falling back to it.
                        type = (String) (parser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? typeDeserializer.getNullValue(ctxt) : typeDeserializer.deserialize(parser, ctxt));
                    } else if (fieldName.equals("id")) {
                        id = (String) (parser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? idDeserializer.getNullValue(ctxt) : idDeserializer.deserialize(parser, ctxt));
                    } else if (fieldName.equals("name")) {
                        name = (String) (parser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? nameDeserializer.getNullValue(ctxt) : nameDeserializer.deserialize(parser, ctxt));
                    } else if (fieldName.equals("icon")) {
                        icon = (String) (parser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? iconDeserializer.getNullValue(ctxt) : iconDeserializer.deserialize(parser, ctxt));
                    } else if (fieldName.equals("sorting")) {
                        sorting = (String) (parser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? sortingDeserializer.getNullValue(ctxt) : sortingDeserializer.deserialize(parser, ctxt));
                    } else if (fieldName.equals("priority")) {
                        priority = (Map<String, Double>) (parser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? priorityDeserializer.getNullValue(ctxt) : priorityDeserializer.deserialize(parser, ctxt));
                    } else if (fieldName.equals("videos")) {
                        videos = (List<Video>) (parser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? videosDeserializer.getNullValue(ctxt) : videosDeserializer.deserialize(parser, ctxt));
                    } else {
                        // Unknown fields are skipped whatever their shape. skipChildren passes
                        // over a nested object or array and leaves a scalar in place for the
                        // following nextToken.
                        parser.skipChildren();
                    }
                } catch (Exception e) {
                    // Wraps any failure with the field name, so the error path points at the JSON
                    // property that could not be read.
                    throw com.fasterxml.jackson.databind.JsonMappingException.wrapWithPath(e, VideoGalleryFeature.class, fieldName);
                }
                parser.nextToken();
            }
            // Values are handed to the constructor as collected, including nulls from missing
            // fields whose defaults were never set.
            return new AutoValue_VideoGalleryFeature(type, id, name, icon, sorting, priority, videos);
        }
    }
}
