/*
 * Provides the abstract layer between the generated base and the concrete AutoValue_MapFeature,
 * and bundles Jackson support for MapFeature. JacksonModule registers JacksonSerializer for
 * writing and, through a custom SimpleDeserializers, builds a new JacksonDeserializer preloaded
 * with the module's default values whenever Jackson asks for a MapFeature deserializer. Jackson
 * must call resolve on that deserializer before deserialize, because deserialize uses the
 * per-field deserializers that resolve looks up. Each read starts every property from its default,
 * overwrites the ones present in the JSON object, skips unknown keys and builds an
 * AutoValue_MapFeature, while the serializer always writes all eight properties in a fixed order.
 */
package com.brivivel.android.app.model.features.guide;

import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Place;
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

import lombok.SneakyThrows;

/**
 * The constructor passes all eight properties to the superclass unchanged and does no checking of
 * its own.
 */
public abstract class $AutoValue_MapFeature extends $$AutoValue_MapFeature {

    public $AutoValue_MapFeature(
            String type,
            String id,
            String name,
            String icon,
            String sorting,
            Map<String, Double> priority,
            List<Place> places,
            List<Group> groups) {
        super(type, id, name, icon, sorting, priority, places, groups);
    }

    /**
     * Reads one JSON object into a MapFeature, holding one delegate deserializer per property plus
     * a fallback value for each property.
     */
    @SuppressWarnings("all")
    public static final class JacksonDeserializer extends StdDeserializer<MapFeature> implements ResolvableDeserializer {

        /**
         * Each of these is null until resolve runs, and deserialize calls them without a null
         * check, so an unresolved instance throws on the first known key.
         */
        private JsonDeserializer typeDeserializer;
        private JsonDeserializer idDeserializer;
        private JsonDeserializer nameDeserializer;
        private JsonDeserializer iconDeserializer;
        private JsonDeserializer sortingDeserializer;
        private JsonDeserializer priorityDeserializer;
        private JsonDeserializer placesDeserializer;
        private JsonDeserializer groupsDeserializer;

        /**
         * A property whose key is absent from the JSON keeps this value, but a key present with a
         * JSON null replaces it with the delegate's null value, not with this default.
         */
        private String defaultType;
        private String defaultId;
        private String defaultName;
        private String defaultIcon;
        private String defaultSorting;
        private Map<String, Double> defaultPriority;
        private List<Place> defaultPlaces;
        private List<Group> defaultGroups;

        public JacksonDeserializer() {
            super(MapFeature.class);
        }

        @Override
        public void resolve(DeserializationContext ctxt) throws JsonMappingException {
            // Each delegate is looked up by its full declared type, so element and value types are
            // fixed here rather than inferred from the JSON.
            TypeFactory typeFactory = ctxt.getTypeFactory();

            typeDeserializer =
                    ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            idDeserializer =
                    ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            nameDeserializer =
                    ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            iconDeserializer =
                    ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            sortingDeserializer =
                    ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            // Building Map<String, Double> explicitly makes the map values come out as Double
            // instead of whatever numeric type the token would naturally give.
            priorityDeserializer =
                    ctxt.findRootValueDeserializer(typeFactory.constructParametricType(
                            Map.class,
                            typeFactory.constructType(String.class),
                            typeFactory.constructType(Double.class)
                    ));
            // Building List<Place> and List<Group> makes each element go through the mapper's
            // deserializer for that class rather than becoming a generic map.
            placesDeserializer =
                    ctxt.findRootValueDeserializer(typeFactory.constructParametricType(
                            List.class,
                            typeFactory.constructType(Place.class)
                    ));
            groupsDeserializer =
                    ctxt.findRootValueDeserializer(typeFactory.constructParametricType(
                            List.class,
                            typeFactory.constructType(Group.class)
                    ));
        }

        /**
         * All setters return this so JacksonModule can configure a new instance in one chained
         * expression.
         */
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

        public JacksonDeserializer setDefaultPlaces(List<Place> defaultPlaces) {
            this.defaultPlaces = defaultPlaces;
            return this;
        }

        public JacksonDeserializer setDefaultGroups(List<Group> defaultGroups) {
            this.defaultGroups = defaultGroups;
            return this;
        }

        @Override
        @SneakyThrows
        public MapFeature deserialize(JsonParser jp, DeserializationContext ctxt) {
            // The parser may be positioned on START_OBJECT or already on the first field name, so
            // START_OBJECT is stepped over; for {} this leaves t at END_OBJECT and the loop never
            // runs.
            JsonToken t = jp.getCurrentToken();
            if (t == JsonToken.START_OBJECT) {
                t = jp.nextToken();
            }
            String type = defaultType;
            String id = defaultId;
            String name = defaultName;
            String icon = defaultIcon;
            String sorting = defaultSorting;
            Map<String, Double> priority = defaultPriority;
            List<Place> places = defaultPlaces;
            List<Group> groups = defaultGroups;
            // At the top of each pass t is a FIELD_NAME; the loop reads the name, moves onto its
            // value, consumes the value, then advances to the next name or END_OBJECT.
            while (t != JsonToken.END_OBJECT) {
                String key = jp.getCurrentName();
                try {
                    t = jp.nextToken();
                    // Keys are matched exactly and case-sensitively; if a key appears twice, the
                    // later value overwrites the earlier one.
                    if (key.equals("type")) {
                        // The cast is unchecked at runtime in effect only for the generic types; a
                        // non-null token goes to the String delegate, a null token yields its null
                        // value.
                        type = (String) (t == JsonToken.VALUE_NULL ?
                                typeDeserializer.getNullValue(ctxt) :
                                typeDeserializer.deserialize(jp, ctxt));
                    } else if (key.equals("id")) {
                        id = (String) (t == JsonToken.VALUE_NULL ?
                                idDeserializer.getNullValue(ctxt) :
                                idDeserializer.deserialize(jp, ctxt));
                    } else if (key.equals("name")) {
                        name = (String) (t == JsonToken.VALUE_NULL ?
                                nameDeserializer.getNullValue(ctxt) :
                                nameDeserializer.deserialize(jp, ctxt));
                    } else if (key.equals("icon")) {
                        icon = (String) (t == JsonToken.VALUE_NULL ?
                                iconDeserializer.getNullValue(ctxt) :
                                iconDeserializer.deserialize(jp, ctxt));
                    } else if (key.equals("sorting")) {
                        sorting = (String) (t == JsonToken.VALUE_NULL ?
                                sortingDeserializer.getNullValue(ctxt) :
                                sortingDeserializer.deserialize(jp, ctxt));
                    } else if (key.equals("priority")) {
                        priority = (Map<String, Double>) (t == JsonToken.VALUE_NULL ?
                                priorityDeserializer.getNullValue(ctxt) :
                                priorityDeserializer.deserialize(jp, ctxt));
                    } else if (key.equals("places")) {
                        places = (List<Place>) (t == JsonToken.VALUE_NULL ?
                                placesDeserializer.getNullValue(ctxt) :
                                placesDeserializer.deserialize(jp, ctxt));
                    } else if (key.equals("groups")) {
                        groups = (List<Group>) (t == JsonToken.VALUE_NULL ?
                                groupsDeserializer.getNullValue(ctxt) :
                                groupsDeserializer.deserialize(jp, ctxt));
                    } else {
                        // skipChildren passes over a whole object or array value and leaves a
                        // scalar where it is, so the nextToken below lands on the next name either
                        // way; for {"x":[1,2],"id":"a"} the array is skipped and "id" is read
                        // next.
                        jp.skipChildren();
                    }
                } catch (Exception e) {
                    //noinspection ThrowableResultOfMethodCallIgnored
                    throw JsonMappingException.wrapWithPath(e, MapFeature.class, key);
                }
                // This advance is required after every value, known or skipped; without it the
                // loop would read the same name again.
                t = jp.nextToken();
            }
            // Properties absent from the JSON with no default set reach this constructor as null.
            return new AutoValue_MapFeature(
                    type,
                    id,
                    name,
                    icon,
                    sorting,
                    priority,
                    places,
                    groups
            );
        }

    }

    /**
     * Writes a MapFeature as a JSON object with keys in the fixed order type, id, name, icon,
     * sorting, priority, places, groups.
     */
    @SuppressWarnings({"unchecked", "all"})
    public static final class JacksonSerializer extends JsonSerializer<MapFeature> {
        @Override
        public void serialize(MapFeature thiz, JsonGenerator jsonGen, SerializerProvider contextProvider) {
            // A null type serializer makes serializeWithType write plain start and end markers
            // instead of type-info wrappers.
            serializeWithType(thiz, jsonGen, contextProvider, null);
        }

        @Override
        @SneakyThrows
        public void serializeWithType(MapFeature thiz, JsonGenerator jsonGen, SerializerProvider contextProvider, TypeSerializer typeSer) {
            // key records the field being written so a failure can be reported with its name; it
            // is still null if the failure comes before the first field.
            String key = null;
            if (typeSer != null) {
                // When type info is requested, the prefix written here must be closed by the
                // matching suffix after the fields, in place of the plain object markers.
                typeSer.writeTypePrefixForObject(thiz, jsonGen, MapFeature.class);
            } else {
                jsonGen.writeStartObject();
            }
            try {
                key = "type";
                jsonGen.writeFieldName(key);
                // Jackson's generator writes a JSON null for a null string, so null properties are
                // emitted as null rather than omitted.
                jsonGen.writeString(thiz.type());
                key = "id";
                jsonGen.writeFieldName(key);
                jsonGen.writeString(thiz.id());
                key = "name";
                jsonGen.writeFieldName(key);
                jsonGen.writeString(thiz.name());
                key = "icon";
                jsonGen.writeFieldName(key);
                jsonGen.writeString(thiz.icon());
                key = "sorting";
                jsonGen.writeFieldName(key);
                jsonGen.writeString(thiz.sorting());
                key = "priority";
                jsonGen.writeFieldName(key);
                // writeObject hands the value to the generator's codec, so the map and the Place
                // and Group lists use whatever serializers the mapper is configured with.
                jsonGen.writeObject(thiz.priority());
                key = "places";
                jsonGen.writeFieldName(key);
                jsonGen.writeObject(thiz.places());
                key = "groups";
                jsonGen.writeFieldName(key);
                jsonGen.writeObject(thiz.groups());
            } catch (Exception e) {
                //noinspection ThrowableResultOfMethodCallIgnored
                throw JsonMappingException.wrapWithPath(e, thiz, key);
            }
            // The suffix is written only if every field succeeded, because a failure above leaves
            // by throwing first.
            if (typeSer != null) {
                typeSer.writeTypeSuffixForObject(thiz, jsonGen);
            } else {
                jsonGen.writeEndObject();
            }
        }
    }

    /**
     * Registers the MapFeature serializer and deserializer under the module name "MapFeature", and
     * lets callers set defaults for properties missing from the input.
     */
    public static final class JacksonModule extends SimpleModule {

        /**
         * These are read each time a deserializer is built, not when the module is constructed, so
         * they should be set before the module is registered and used.
         */
        private String defaultType;
        private String defaultId;
        private String defaultName;
        private String defaultIcon;
        private String defaultSorting;
        private Map<String, Double> defaultPriority;
        private List<Place> defaultPlaces;
        private List<Group> defaultGroups;

        public JacksonModule() {
            super("MapFeature");
            // One serializer instance is shared for all writes; it keeps no state between calls.
            addSerializer(MapFeature.class, new JacksonSerializer());
            setDeserializers(new SimpleDeserializers() {
                @Override
                public JsonDeserializer findBeanDeserializer(JavaType type, DeserializationConfig config, BeanDescription beanDesc) throws com.fasterxml.jackson.databind.JsonMappingException {
                    // isAssignableFrom makes subclasses match too, so a request for
                    // AutoValue_MapFeature also gets this deserializer, which always builds
                    // AutoValue_MapFeature.
                    if (MapFeature.class.isAssignableFrom(type.getRawClass())) {
                        return new JacksonDeserializer()
                                .setDefaultType(defaultType)
                                .setDefaultId(defaultId)
                                .setDefaultName(defaultName)
                                .setDefaultIcon(defaultIcon)
                                .setDefaultSorting(defaultSorting)
                                .setDefaultPriority(defaultPriority)
                                .setDefaultPlaces(defaultPlaces)
                                .setDefaultGroups(defaultGroups);
                    } else {
                        // Every other type falls back to SimpleDeserializers' own lookup, leaving
                        // the rest of the mapper's deserializers in charge of it.
                        return super.findBeanDeserializer(type, config, beanDesc);
                    }
                }
            });
        }

        /**
         * Each setter returns this so a module can be configured in one chained expression before
         * registration.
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

        public JacksonModule setDefaultPlaces(List<Place> defaultPlaces) {
            this.defaultPlaces = defaultPlaces;
            return this;
        }

        public JacksonModule setDefaultGroups(List<Group> defaultGroups) {
            this.defaultGroups = defaultGroups;
            return this;
        }
    }

}
