/*
 * Converts StaffFeature values to and from JSON objects with Jackson. A module registers a
 * serializer for StaffFeature and a deserializer lookup for StaffFeature and its subtypes. The
 * module holds optional default values and copies them into each deserializer it hands out; that
 * deserializer starts every property from those defaults and overwrites the ones present in the
 * input. Jackson calls resolve before reading, which fetches one value deserializer per property
 * for the read loop to use. Reading builds an AutoValue_StaffFeature from the eight collected
 * values, writing emits all eight properties in a fixed order, and the Java property speakers
 * travels under the JSON key members in both directions.
 */
package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Speaker;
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

import java.util.List;
import java.util.Map;

/**
 * Abstract class whose only member besides the nested Jackson types is a constructor handing all
 * eight property values to $$AutoValue_StaffFeature in the same order.
 */
@SuppressWarnings("ALL")
public abstract class $AutoValue_StaffFeature extends $$AutoValue_StaffFeature {

    public $AutoValue_StaffFeature(
            String type,
                String id,
                String name,
                                String icon,
                                    String sorting,
            Map<String, Double> priority,
            List<Group> groups,
            List<Speaker> speakers) {
        super(type, id, name, icon, sorting, priority, groups, speakers);
    }

    /**
     * Registering this module on an ObjectMapper supplies both the serializer and the
     * deserializer; each setter returns the module so defaults can be chained before registration.
     */
    public static final class JacksonModule extends SimpleModule {

        /**
         * Per-property defaults stay null until set and are read only when findBeanDeserializer
         * runs, so a setter called after a deserializer was obtained does not change that
         * deserializer.
         */
        private String defaultType;
        private String defaultId;
        private String defaultName;
        private String defaultIcon;
        private String defaultSorting;
        private Map<String, Double> defaultPriority;
        private List<Group> defaultGroups;
        private List<Speaker> defaultSpeakers;

        public JacksonModule() {
            super("StaffFeature");
            addSerializer(StaffFeature.class, new JacksonSerializer());
            setDeserializers(new SimpleDeserializers() {
                @SuppressWarnings("unchecked")
                @Override
                public JsonDeserializer<?> findBeanDeserializer(
                        JavaType type, DeserializationConfig config, BeanDescription beanDesc)
                        throws JsonMappingException {
                    // isAssignableFrom matches StaffFeature itself and any subtype, so a request
                    // for a concrete subclass also gets this deserializer; every other type falls
                    // through to the default lookup.
                    if (StaffFeature.class.isAssignableFrom(type.getRawClass())) {
                        // Each lookup builds a fresh deserializer that carries a snapshot of the
                        // module's defaults as they stand at that moment.
                        JacksonDeserializer jacksonDeserializer = new JacksonDeserializer();
                         jacksonDeserializer.setDefaultType((defaultType));
                         jacksonDeserializer.setDefaultId((defaultId));
                         jacksonDeserializer.setDefaultName((defaultName));
                         jacksonDeserializer.setDefaultIcon((defaultIcon));
                         jacksonDeserializer.setDefaultSorting((defaultSorting));
                         jacksonDeserializer.setDefaultPriority((defaultPriority));
                         jacksonDeserializer.setDefaultGroups((defaultGroups));
                         jacksonDeserializer.setDefaultSpeakers((defaultSpeakers));
                        return jacksonDeserializer;
                    } else {
                        return super.findBeanDeserializer(type, config, beanDesc);
                    }
                }
            });
        }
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
        public JacksonModule setDefaultGroups(List<Group> defaultGroups) {
            this.defaultGroups = defaultGroups;
            return this;
        }
        public JacksonModule setDefaultSpeakers(List<Speaker> defaultSpeakers) {
            this.defaultSpeakers = defaultSpeakers;
            return this;
        }
    }

    /**
     * Reads one JSON object into a StaffFeature. As a ResolvableDeserializer it has resolve called
     * by Jackson before use, and deserialize depends on that because the per-property
     * deserializers stay null until then.
     */
    public static final class JacksonDeserializer extends StdDeserializer<StaffFeature> implements ResolvableDeserializer {

        /**
         * These are the starting values for a property whose key is absent; an explicit JSON null
         * does not fall back to them but takes the value deserializer's null value instead.
         */
        private String defaultType;
        private String defaultId;
        private String defaultName;
        private String defaultIcon;
        private String defaultSorting;
        private Map<String, Double> defaultPriority;
        private List<Group> defaultGroups;
        private List<Speaker> defaultSpeakers;

        private JsonDeserializer typeDeserializer;
        private JsonDeserializer idDeserializer;
        private JsonDeserializer nameDeserializer;
        private JsonDeserializer iconDeserializer;
        private JsonDeserializer sortingDeserializer;
        private JsonDeserializer priorityDeserializer;

        private JsonDeserializer groupsDeserializer;
        private JsonDeserializer speakersDeserializer;

        public JacksonDeserializer() {
            super(StaffFeature.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void resolve(DeserializationContext deserializationContext) throws JsonMappingException {
            // Each property's deserializer is found from its declared type (String, Map<String,
            // Double>, or a List of Group or Speaker), so nested elements go through whatever
            // deserializers the context has for those types.
            final TypeFactory typeFactory = deserializationContext.getTypeFactory();

            typeDeserializer = deserializationContext
                    .findRootValueDeserializer(typeFactory.constructType(String.class));
            idDeserializer = deserializationContext
                    .findRootValueDeserializer(typeFactory.constructType(String.class));
            nameDeserializer = deserializationContext
                    .findRootValueDeserializer(typeFactory.constructType(String.class));
            iconDeserializer = deserializationContext
                    .findRootValueDeserializer(typeFactory.constructType(String.class));
            sortingDeserializer = deserializationContext
                    .findRootValueDeserializer(typeFactory.constructType(String.class));
            priorityDeserializer = deserializationContext
                     .findRootValueDeserializer(typeFactory.constructParametricType(Map.class, typeFactory.constructType(String.class), typeFactory.constructType(Double.class)));
            groupsDeserializer = deserializationContext
                    .findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(Group.class)));
            speakersDeserializer = deserializationContext
                    .findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(Speaker.class)));

        }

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
        public JacksonDeserializer setDefaultGroups(List<Group> defaultGroups) {
            this.defaultGroups = defaultGroups;
            return this;
        }
        public JacksonDeserializer setDefaultSpeakers(List<Speaker> defaultSpeakers) {
            this.defaultSpeakers = defaultSpeakers;
            return this;
        }


        @Override
        public StaffFeature deserialize(JsonParser jp, DeserializationContext deserializationContext) {
            try {
                // Accepts being called either on START_OBJECT or already on the first FIELD_NAME;
                // after this step the loop expects a FIELD_NAME or END_OBJECT. For an empty object
                // {} this nextToken lands on END_OBJECT, the loop body never runs, and all
                // defaults are returned.
                if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
                    jp.nextToken();
                }
                String type = defaultType;
                String id = defaultId;
                String name = defaultName;
                String icon = defaultIcon;
                String sorting = defaultSorting;
                Map<String, Double> priority = defaultPriority;
                List<Group> groups = defaultGroups;
                List<Speaker> speakers = defaultSpeakers;
                // Trace for {"type":"x","extra":{"a":1}}: the key is type, nextToken moves to the
                // string, and type becomes x. The closing nextToken reaches FIELD_NAME extra, the
                // next nextToken reaches START_OBJECT, and skipChildren moves to its END_OBJECT.
                // The final nextToken reaches the outer END_OBJECT and the loop ends.
                while (jp.getCurrentToken() != JsonToken.END_OBJECT) {
                    // The name must be read before advancing, since after nextToken the parser
                    // sits on the value instead of the name.
                    String key = jp.getCurrentName();
                    try {
                        jp.nextToken();
                        if (key.equals("type")) {
                            type = (String) ((jp.getCurrentToken() == JsonToken.VALUE_NULL) ? typeDeserializer.getNullValue(deserializationContext) : typeDeserializer.deserialize(jp, deserializationContext));
                        } else if (key.equals("id")) {
                            id = (String) ((jp.getCurrentToken() == JsonToken.VALUE_NULL) ? idDeserializer.getNullValue(deserializationContext) : idDeserializer.deserialize(jp, deserializationContext));
                        } else if (key.equals("name")) {
                            name = (String) ((jp.getCurrentToken() == JsonToken.VALUE_NULL) ? nameDeserializer.getNullValue(deserializationContext) : nameDeserializer.deserialize(jp, deserializationContext));
                        } else if (key.equals("icon")) {
                            icon = (String) ((jp.getCurrentToken() == JsonToken.VALUE_NULL) ? iconDeserializer.getNullValue(deserializationContext) : iconDeserializer.deserialize(jp, deserializationContext));
                        } else if (key.equals("sorting")) {
                            sorting = (String) ((jp.getCurrentToken() == JsonToken.VALUE_NULL) ? sortingDeserializer.getNullValue(deserializationContext) : sortingDeserializer.deserialize(jp, deserializationContext));
                        } else if (key.equals("priority")) {
                            priority = (Map<String, Double>) ((jp.getCurrentToken() == JsonToken.VALUE_NULL) ? priorityDeserializer.getNullValue(deserializationContext) : priorityDeserializer.deserialize(jp, deserializationContext));
                        } else if (key.equals("groups")) {
                            groups = (List<Group>) ((jp.getCurrentToken() == JsonToken.VALUE_NULL) ? groupsDeserializer.getNullValue(deserializationContext) : groupsDeserializer.deserialize(jp, deserializationContext));
                        } else if (key.equals("members")) {
                            speakers = (List<Speaker>) ((jp.getCurrentToken() == JsonToken.VALUE_NULL) ? speakersDeserializer.getNullValue(deserializationContext) : speakersDeserializer.deserialize(jp, deserializationContext));
                        } else {
                            // skipChildren jumps over a whole object or array value and leaves a
                            // scalar in place, so the nextToken after the try block lands on the
                            // next name or END_OBJECT.
                            jp.skipChildren();
                        }
                    } catch (Exception e) {
                        // Wrapping adds StaffFeature and the current key to the error path, so a
                        // failure inside a nested list reports which property it came from.
                        throw JsonMappingException.wrapWithPath(e, StaffFeature.class, key);
                    }
                    jp.nextToken();
                }
                // Duplicate keys are not rejected; the last occurrence of a key wins because each
                // branch simply reassigns its local.
                return new AutoValue_StaffFeature(type, id, name, icon, sorting, priority, groups, speakers);
            } catch (Throwable e) {
                // Checked exceptions from the parser pass through rethrow$ unchanged, even though
                // deserialize declares no throws clause.
                throw rethrow$(e);
            }
        }

        // Rethrows any throwable, checked ones included, without wrapping it.
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // The cast to T is unchecked and erased at runtime, so the original throwable is
            // thrown as is and the declared return type is never reached.
            throw (T) thrown;
        }
    }
    /**
     * Writes a StaffFeature as a JSON object with keys type, id, name, icon, sorting, priority,
     * groups and members, in that order; every key is emitted on each call whatever its value.
     */
    public static final class JacksonSerializer extends JsonSerializer<StaffFeature> {

        @Override
        public void serialize(StaffFeature value, JsonGenerator jgen, SerializerProvider provider) {
            // Plain serialization is the typed path with no TypeSerializer, which falls back to
            // bare start and end object markers.
            serializeWithType(value, jgen, provider, null);
        }

        @Override
        public void serializeWithType(StaffFeature value, JsonGenerator jgen, SerializerProvider provider, TypeSerializer typer) {
            try {
                // With polymorphic typing active, the TypeSerializer writes the object start
                // together with the type id, and the matching suffix call after the fields closes
                // it.
                if (typer != null) {
                    typer.writeTypePrefixForObject(value, jgen, StaffFeature.class);
                } else {
                    jgen.writeStartObject();
                }
                // key is updated before each field, so the catch block reports the property that
                // was being written when a failure occurs.
                String key = null;
                try {
                    key = "type";
                    jgen.writeFieldName((key));
                    jgen.writeString((value.type()));
                    key = "id";
                    jgen.writeFieldName((key));
                    jgen.writeString((value.id()));
                    key = "name";
                    jgen.writeFieldName((key));
                    jgen.writeString((value.name()));
                    key = "icon";
                    jgen.writeFieldName((key));
                    jgen.writeString((value.icon()));
                    key = "sorting";
                    jgen.writeFieldName((key));
                    jgen.writeString((value.sorting()));
                    key = "priority";
                    jgen.writeFieldName((key));
                    // writeObject hands the map and the lists to the generator's codec for
                    // conversion, whereas the five strings are written directly.
                    jgen.writeObject((value.priority()));
                    key = "groups";
                    jgen.writeFieldName((key));
                    jgen.writeObject((value.groups()));
                    key = "members";
                    jgen.writeFieldName((key));
                    jgen.writeObject((value.speakers()));
                } catch (Exception e) {
                    throw JsonMappingException.wrapWithPath(e, value, key);
                }
                if (typer != null) {
                    typer.writeTypeSuffixForObject(value, jgen);
                } else {
                    jgen.writeEndObject();
                }
            } catch (Throwable e) {
                throw rethrow$(e);
            }
        }

        // Rethrows any throwable, checked ones included, without wrapping it.
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // This performs the same unchecked rethrow as in the deserializer, which lets
            // serialize and serializeWithType propagate IOException from the generator without
            // declaring it.
            throw (T) thrown;
        }
    }
}
