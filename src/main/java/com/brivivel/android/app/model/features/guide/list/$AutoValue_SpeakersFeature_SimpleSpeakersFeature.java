/*
 * Converts SimpleSpeakersFeature values to and from JSON with Jackson, covering eight fields:
 * type, id, name, icon, sorting, priority, speakers and groups. The serializer writes all eight in
 * a fixed order. The deserializer accepts them in any order: it starts from preset defaults,
 * overwrites each field the JSON supplies, and builds an
 * AutoValue_SpeakersFeature_SimpleSpeakersFeature. The module registers both. It copies its own
 * defaults into each deserializer it creates, and those deserializers need resolve to run before
 * deserialize.
 */
package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Speaker;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.module.SimpleDeserializers;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Abstract layer whose constructor hands all eight values to
 * $$AutoValue_SpeakersFeature_SimpleSpeakersFeature. The nested classes hold the JSON conversion
 * logic.
 */
public abstract class $AutoValue_SpeakersFeature_SimpleSpeakersFeature extends
      $$AutoValue_SpeakersFeature_SimpleSpeakersFeature {

    /**
     * Forwards the eight arguments to the superclass in the same order, with no checks or
     * conversion here.
     */
    public $AutoValue_SpeakersFeature_SimpleSpeakersFeature(
          String type,
          String id,
          String name,
          String icon,
          String sorting,
          Map<String, Double> priority,
          List<Speaker> speakers,
          List<Group> groups) {
        super(type, id, name, icon, sorting, priority, speakers, groups);
    }

    public static final class JacksonSerializer extends com.fasterxml.jackson.databind.JsonSerializer<SpeakersFeature.SimpleSpeakersFeature> {

        @Override
        public void serialize(SpeakersFeature.SimpleSpeakersFeature value, com.fasterxml.jackson.core.JsonGenerator jgen, com.fasterxml.jackson.databind.SerializerProvider provider) throws IOException {
            // Passing a null TypeSerializer makes serializeWithType write plain object braces
            // instead of polymorphic type wrapping.
            serializeWithType(value, jgen, provider, null);
        }

        @Override
        public void serializeWithType(SpeakersFeature.SimpleSpeakersFeature value, com.fasterxml.jackson.core.JsonGenerator jgen, com.fasterxml.jackson.databind.SerializerProvider provider, com.fasterxml.jackson.databind.jsontype.TypeSerializer typeSer) throws IOException {
            // When type information is requested, the TypeSerializer writes the opening instead of
            // a bare start-object. The matching suffix below must use the same branch, or the JSON
            // braces would not balance.
            if (typeSer != null) {
                typeSer.writeTypePrefixForObject(value, jgen, SpeakersFeature.SimpleSpeakersFeature.class);
            } else {
                jgen.writeStartObject();
            }
            // key always holds the name of the field being written. If writing fails, the wrapped
            // exception's path then names that field; for example, a failure inside the speakers
            // list is reported under "speakers".
            String key = null;
            try {
                key = "type";
                jgen.writeFieldName(key);
                jgen.writeString(value.type());
                key = "id";
                jgen.writeFieldName(key);
                jgen.writeString(value.id());
                key = "name";
                jgen.writeFieldName(key);
                jgen.writeString(value.name());
                key = "icon";
                jgen.writeFieldName(key);
                jgen.writeString(value.icon());
                key = "sorting";
                jgen.writeFieldName(key);
                jgen.writeString(value.sorting());
                key = "priority";
                jgen.writeFieldName(key);
                // writeObject hands the map to the generator's codec, so its entries are written
                // by whatever serializers the mapper has for those types.
                jgen.writeObject(value.priority());
                key = "speakers";
                jgen.writeFieldName(key);
                // The Speaker elements are serialized by the mapper's own serializer for Speaker,
                // not by this class.
                jgen.writeObject(value.speakers());
                key = "groups";
                jgen.writeFieldName(key);
                jgen.writeObject(value.groups());
            } catch (Exception e) {
                // Turns any failure into a JsonMappingException whose path holds the value and the
                // current key.
                throw JsonMappingException.wrapWithPath(e, value, key);
            }
            if (typeSer != null) {
                typeSer.writeTypeSuffixForObject(value, jgen);
            } else {
                jgen.writeEndObject();
            }
        }
    }

    /**
     * Reads one JSON object into a SimpleSpeakersFeature. It implements ResolvableDeserializer so
     * Jackson calls resolve, which looks up the per-field deserializers, once the context is
     * ready.
     */
    public static final class JacksonDeserializer extends com.fasterxml.jackson.databind.deser.std.StdDeserializer<SpeakersFeature.SimpleSpeakersFeature> implements com.fasterxml.jackson.databind.deser.ResolvableDeserializer {

        /**
         * These eight field deserializers stay null until resolve runs, and deserialize calls them
         * without a null check.
         */
        private com.fasterxml.jackson.databind.JsonDeserializer typeDeserializer;
        private com.fasterxml.jackson.databind.JsonDeserializer idDeserializer;
        private com.fasterxml.jackson.databind.JsonDeserializer nameDeserializer;
        private com.fasterxml.jackson.databind.JsonDeserializer iconDeserializer;
        private com.fasterxml.jackson.databind.JsonDeserializer sortingDeserializer;
        private com.fasterxml.jackson.databind.JsonDeserializer priorityDeserializer;
        private com.fasterxml.jackson.databind.JsonDeserializer speakersDeserializer;
        private com.fasterxml.jackson.databind.JsonDeserializer groupsDeserializer;

        /**
         * Starting value for each field. A default survives into the result whenever its key is
         * missing from the JSON.
         */
        private String defaultType;
        private String defaultId;
        private String defaultName;
        private String defaultIcon;
        private String defaultSorting;
        private Map<String, Double> defaultPriority;
        private List<Speaker> defaultSpeakers;
        private List<Group> defaultGroups;

        public JacksonDeserializer() {
            super(SpeakersFeature.SimpleSpeakersFeature.class);
        }

        @Override
        public void resolve(com.fasterxml.jackson.databind.DeserializationContext ctxt) throws JsonMappingException {
            com.fasterxml.jackson.databind.type.TypeFactory typeFactory = ctxt.getTypeFactory();
            // All five string fields use the same String deserializer lookup, one field each.
            typeDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            idDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            nameDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            iconDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            sortingDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            // Builds the full Map<String, Double> type so map values are converted to Double
            // rather than left as whatever raw JSON numbers would become.
            priorityDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(Map.class, typeFactory.constructType(String.class), typeFactory.constructType(Double.class)));
            // Uses parametric List types so elements are deserialized as Speaker and Group objects
            // instead of generic maps.
            speakersDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(Speaker.class)));
            groupsDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(Group.class)));
        }

        /**
         * Each setter returns this so defaults can be chained when the module builds a
         * deserializer.
         */
        public JacksonDeserializer setDefaultGroups(List<Group> defaultGroups) {
            this.defaultGroups = defaultGroups;
            return this;
        }

        public JacksonDeserializer setDefaultIcon(String defaultIcon) {
            this.defaultIcon = defaultIcon;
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

        public JacksonDeserializer setDefaultPriority(Map<String, Double> defaultPriority) {
            this.defaultPriority = defaultPriority;
            return this;
        }

        public JacksonDeserializer setDefaultSorting(String defaultSorting) {
            this.defaultSorting = defaultSorting;
            return this;
        }

        public JacksonDeserializer setDefaultSpeakers(List<Speaker> defaultSpeakers) {
            this.defaultSpeakers = defaultSpeakers;
            return this;
        }

        public JacksonDeserializer setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public SpeakersFeature.SimpleSpeakersFeature deserialize(com.fasterxml.jackson.core.JsonParser jp, com.fasterxml.jackson.databind.DeserializationContext ctxt) throws IOException {
            // Handles being entered either on the opening brace or already on the first field
            // name. Only in the first case does it step forward.
            if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
                jp.nextToken();
            }
            // Locals start from the defaults. For input {"id":"a"}, type keeps defaultType while
            // id becomes "a".
            String type = defaultType;
            String id = defaultId;
            String name = defaultName;
            String icon = defaultIcon;
            String sorting = defaultSorting;
            Map<String, Double> priority = defaultPriority;
            List<Speaker> speakers = defaultSpeakers;
            List<Group> groups = defaultGroups;
            // Each pass starts on a FIELD_NAME. The field's deserializer leaves the parser on the
            // value's last token, and the loop update then moves to the next name or END_OBJECT.
            // For {} the loop body never runs and every default is returned.
            for (;jp.getCurrentToken() != JsonToken.END_OBJECT; jp.nextToken()) {
                String _selectedName = jp.getCurrentName();
                try {
                    // Moves from the field name to its value, which is what the value check and
                    // the field deserializers expect.
                    jp.nextToken();
                    if (_selectedName.equals("type")) {
                        // An explicit JSON null takes the getNullValue result instead of keeping
                        // the default, so null in the input is not treated the same as a missing
                        // key.
                        type = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? typeDeserializer.getNullValue(ctxt) : typeDeserializer.deserialize(jp, ctxt));
                        continue;
                    } else if (_selectedName.equals("id")) {
                        id = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? idDeserializer.getNullValue(ctxt) : idDeserializer.deserialize(jp, ctxt));
                        continue;
                    } else if (_selectedName.equals("name")) {
                        name = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? nameDeserializer.getNullValue(ctxt) : nameDeserializer.deserialize(jp, ctxt));
                        continue;
                    } else if (_selectedName.equals("icon")) {
                        icon = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? iconDeserializer.getNullValue(ctxt) : iconDeserializer.deserialize(jp, ctxt));
                        continue;
                    } else if (_selectedName.equals("sorting")) {
                        sorting = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? sortingDeserializer.getNullValue(ctxt) : sortingDeserializer.deserialize(jp, ctxt));
                        continue;
                    } else if (_selectedName.equals("priority")) {
                        // The unchecked cast relies on resolve having built priorityDeserializer
                        // for Map<String, Double>.
                        priority = (Map<String, Double>) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? priorityDeserializer.getNullValue(ctxt) : priorityDeserializer.deserialize(jp, ctxt));
                        continue;
                    } else if (_selectedName.equals("speakers")) {
                        speakers = (List<Speaker>) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? speakersDeserializer.getNullValue(ctxt) : speakersDeserializer.deserialize(jp, ctxt));
                        continue;
                    } else if (_selectedName.equals("groups")) {
                        groups = (List<Group>) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? groupsDeserializer.getNullValue(ctxt) : groupsDeserializer.deserialize(jp, ctxt));
                        continue;
                    } else {
                        // Unknown keys are ignored without error. skipChildren jumps over a nested
                        // object or array so the loop update lands on the next field; scalar
                        // values need no skipping.
                        jp.skipChildren();
                    }
                } catch (Exception e) {
                    // Wraps the failure with the field name that was being read, including errors
                    // from skipping unknown content.
                    throw JsonMappingException.wrapWithPath(e, SpeakersFeature.SimpleSpeakersFeature.class, _selectedName);
                }
            }
            // If a key appears twice, the later value wins, because each match overwrites the
            // local.
            return new AutoValue_SpeakersFeature_SimpleSpeakersFeature(type,
                  id,
                  name,
                  icon,
                  sorting,
                  priority,
                  speakers,
                  groups);
        }
    }

    /**
     * Registers the serializer and a deserializer factory for SimpleSpeakersFeature under the
     * module name "SimpleSpeakersFeature".
     */
    public static final class JacksonModule extends SimpleModule {

        private String defaultType;
        private String defaultId;
        private String defaultName;
        private String defaultIcon;
        private String defaultSorting;
        private Map<String, Double> defaultPriority;
        private List<Speaker> defaultSpeakers;
        private List<Group> defaultGroups;

        public JacksonModule() {
            super("SimpleSpeakersFeature");
            addSerializer(SpeakersFeature.SimpleSpeakersFeature.class, new JacksonSerializer());
            // The anonymous SimpleDeserializers builds a fresh JacksonDeserializer whenever
            // Jackson asks for a SimpleSpeakersFeature type or any subclass of it.
            setDeserializers(new SimpleDeserializers(){
                @Override
                public com.fasterxml.jackson.databind.JsonDeserializer<?> findBeanDeserializer(JavaType type, DeserializationConfig config, BeanDescription beanDesc) throws com.fasterxml.jackson.databind.JsonMappingException {
                    if (SpeakersFeature.SimpleSpeakersFeature.class.isAssignableFrom(type.getRawClass())) {
                        JacksonDeserializer deserializer = new JacksonDeserializer();
                        // Module defaults are copied when the deserializer is created. Set them
                        // before the mapper first needs this type; deserializers already built
                        // keep the values they received.
                        deserializer.setDefaultType(defaultType);
                        deserializer.setDefaultId(defaultId);
                        deserializer.setDefaultName(defaultName);
                        deserializer.setDefaultIcon(defaultIcon);
                        deserializer.setDefaultSorting(defaultSorting);
                        deserializer.setDefaultPriority(defaultPriority);
                        deserializer.setDefaultSpeakers(defaultSpeakers);
                        deserializer.setDefaultGroups(defaultGroups);
                        return deserializer;
                    } else {
                        // Defers to SimpleDeserializers for every other type; nothing is added to
                        // it in this module.
                        return super.findBeanDeserializer(type, config, beanDesc);
                    }
                }
            });
        }

        /**
         * Module setters chain like the deserializer's and only store the value. It takes effect
         * when the next deserializer is built.
         */
        public JacksonModule setDefaultGroups(List<Group> defaultGroups) {
            this.defaultGroups = defaultGroups;
            return this;
        }

        public JacksonModule setDefaultIcon(String defaultIcon) {
            this.defaultIcon = defaultIcon;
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

        public JacksonModule setDefaultPriority(Map<String, Double> defaultPriority) {
            this.defaultPriority = defaultPriority;
            return this;
        }

        public JacksonModule setDefaultSorting(String defaultSorting) {
            this.defaultSorting = defaultSorting;
            return this;
        }

        public JacksonModule setDefaultSpeakers(List<Speaker> defaultSpeakers) {
            this.defaultSpeakers = defaultSpeakers;
            return this;
        }

        public JacksonModule setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }
    }
}
