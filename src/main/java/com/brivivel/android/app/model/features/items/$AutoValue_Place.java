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

import java.util.List;
import java.util.Map;

/**
 * Abstract layer between the value class and its concrete subclass, carrying the Jackson
 * serializer, deserializer and module for Place. Arguments pass through to the superclass
 * constructor unchanged and in the same order.
 */
public abstract class $AutoValue_Place extends $$AutoValue_Place {

    public $AutoValue_Place(
        double lat, double lng, String address, String description, String name, String type, String id, Map<String, Double> priority, String featureId, String placeholderIcon, List<String> group, Group placeGroup) {
        super(lat, lng, address, description, name, type, id, priority, featureId, placeholderIcon, group, placeGroup);
    }


    /**
     * For Jackson serialization and deserialization.
     */
    public static final class JacksonModule extends SimpleModule {

        /**
         * Defaults kept by the module until Jackson asks for a deserializer. Each lookup copies
         * the current values into a fresh JacksonDeserializer, so a setter called after the module
         * is registered still affects deserializers created later.
         */
        private double defaultLat;
        private double defaultLng;
        private String defaultAddress;
        private String defaultDescription;
        private String defaultName;
        private String defaultType;
        private String defaultId;
        private Map<String, Double> defaultPriority;
        private String defaultFeatureId;
        private String defaultPlaceholderIcon;
        private List<String> defaultGroup;
        private Group defaultPlaceGroup;

        /**
         * The module name "Place" identifies this module to Jackson. Registering it routes both
         * directions of Place through the classes below rather than through bean introspection.
         */
        public JacksonModule() {
            super("Place");
            this.addSerializer(Place.class, new JacksonSerializer());
            this.setDeserializers(new SimpleDeserializers() {
                @Override public JsonDeserializer findBeanDeserializer(JavaType type, DeserializationConfig newConfig, BeanDescription delegateBeanDesc) throws com.fasterxml.jackson.databind.JsonMappingException {
                    // The test is isAssignableFrom, not equality, so any subtype of Place
                    // requested from Jackson, including AutoValue_Place, is also built by this
                    // deserializer and comes back as an AutoValue_Place.
                    if (Place.class.isAssignableFrom(type.getRawClass())) {
                        // A new deserializer is made on every lookup, carrying the defaults as
                        // they stand at that moment. Jackson calls resolve on it after it is
                        // returned, because it implements ResolvableDeserializer.
                        final JacksonDeserializer deserializer = new JacksonDeserializer()
                            .setDefaultLat(defaultLat)
                            .setDefaultLng(defaultLng)
                            .setDefaultAddress(defaultAddress)
                            .setDefaultDescription(defaultDescription)
                            .setDefaultName(defaultName)
                            .setDefaultType(defaultType)
                            .setDefaultId(defaultId)
                            .setDefaultPriority(defaultPriority)
                            .setDefaultFeatureId(defaultFeatureId)
                            .setDefaultPlaceholderIcon(defaultPlaceholderIcon)
                            .setDefaultGroup(defaultGroup)
                            .setDefaultPlaceGroup(defaultPlaceGroup);
                        return deserializer;
                    }
                    // Types that are not Place fall back to the normal lookup of
                    // SimpleDeserializers.
                    return super.findBeanDeserializer(type, newConfig, delegateBeanDesc);
                }
            });
        }

        /**
         * Set the default value for cases when the JSON object does not contain the intended key.
         * This applies only to deserialization.
         */
        public JacksonModule setDefaultLat(double v) {
            defaultLat = v;
            return this;
        }

        /**
         * Set the default value for cases when the JSON object does not contain the intended key.
         * This applies only to deserialization.
         */
        public JacksonModule setDefaultLng(double v) {
            defaultLng = v;
            return this;
        }

        /**
         * Set the default value for cases when the JSON object does not contain the intended key.
         * This applies only to deserialization.
         */
        public JacksonModule setDefaultAddress(String v) {
            defaultAddress = v;
            return this;
        }

        /**
         * Set the default value for cases when the JSON object does not contain the intended key.
         * This applies only to deserialization.
         */
        public JacksonModule setDefaultDescription(String v) {
            defaultDescription = v;
            return this;
        }

        /**
         * Set the default value for cases when the JSON object does not contain the intended key.
         * This applies only to deserialization.
         */
        public JacksonModule setDefaultName(String v) {
            defaultName = v;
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

        /**
         * Set the default value for cases when the JSON object does not contain the intended key.
         * This applies only to deserialization.
         */
        public JacksonModule setDefaultFeatureId(String v) {
            defaultFeatureId = v;
            return this;
        }

        /**
         * Set the default value for cases when the JSON object does not contain the intended key.
         * This applies only to deserialization.
         */
        public JacksonModule setDefaultPlaceholderIcon(String v) {
            defaultPlaceholderIcon = v;
            return this;
        }

        /**
         * Set the default value for cases when the JSON object does not contain the intended key.
         * This applies only to deserialization.
         */
        public JacksonModule setDefaultGroup(List<String> v) {
            defaultGroup = v;
            return this;
        }

        /**
         * Set the default value for cases when the JSON object does not contain the intended key.
         * This applies only to deserialization.
         */
        public JacksonModule setDefaultPlaceGroup(Group v) {
            defaultPlaceGroup = v;
            return this;
        }

    }

    /**
     * Reads a Place from a JSON object one field at a time. Keys that are absent keep their
     * configured default, and unknown keys are skipped. When the same key appears twice, the later
     * value wins, because each match simply overwrites the local.
     */
    public static final class JacksonDeserializer extends StdDeserializer<Place> implements ResolvableDeserializer {

        private double defaultLat;
        private double defaultLng;
        private String defaultAddress;
        private String defaultDescription;
        private String defaultName;
        private String defaultType;
        private String defaultId;
        private Map<String, Double> defaultPriority;
        private String defaultFeatureId;
        private String defaultPlaceholderIcon;
        private List<String> defaultGroup;
        private Group defaultPlaceGroup;

        private JsonDeserializer addressDeserializer;

        private JsonDeserializer descriptionDeserializer;

        private JsonDeserializer nameDeserializer;

        private JsonDeserializer typeDeserializer;

        private JsonDeserializer idDeserializer;

        private JsonDeserializer priorityDeserializer;

        private JsonDeserializer featureIdDeserializer;

        private JsonDeserializer placeholderIconDeserializer;

        private JsonDeserializer groupDeserializer;

        private JsonDeserializer placeGroupDeserializer;

        public JacksonDeserializer() {
            super(Place.class);

        }

        /**
         * Jackson calls this once before the deserializer is first used. Every field deserializer
         * used in deserialize is looked up here, so calling deserialize without resolve would hit
         * null deserializers. lat and lng have none because they are read as primitives.
         */
        @Override
        public void resolve (final DeserializationContext ctxt) throws com.fasterxml.jackson.databind.JsonMappingException {
            final TypeFactory tf = ctxt.getTypeFactory();

            addressDeserializer = ctxt.findRootValueDeserializer(tf.constructType(String.class));
            descriptionDeserializer = ctxt.findRootValueDeserializer(tf.constructType(String.class));
            nameDeserializer = ctxt.findRootValueDeserializer(tf.constructType(String.class));
            typeDeserializer = ctxt.findRootValueDeserializer(tf.constructType(String.class));
            idDeserializer = ctxt.findRootValueDeserializer(tf.constructType(String.class));
            // priority is read through a deserializer for Map<String, Double>, so the type
            // parameters reach Jackson at runtime rather than being erased to a raw Map.
            priorityDeserializer = ctxt.findRootValueDeserializer(tf.constructParametricType(Map.class, tf.constructType(String.class), tf.constructType(Double.class)));
            featureIdDeserializer = ctxt.findRootValueDeserializer(tf.constructType(String.class));
            placeholderIconDeserializer = ctxt.findRootValueDeserializer(tf.constructType(String.class));
            // group is likewise looked up as List<String>, so its elements are read as strings.
            groupDeserializer = ctxt.findRootValueDeserializer(tf.constructParametricType(List.class, tf.constructType(String.class)));
            placeGroupDeserializer = ctxt.findRootValueDeserializer(tf.constructType(Group.class));
        }

        /**
         * Set the default value for cases when the JSON object does not contain the intended key.
         * This applies only to deserialization.
         */
        public JacksonDeserializer setDefaultLat(double v) {
            defaultLat = v;
            return this;
        }

        /**
         * Set the default value for cases when the JSON object does not contain the intended key.
         * This applies only to deserialization.
         */
        public JacksonDeserializer setDefaultLng(double v) {
            defaultLng = v;
            return this;
        }

        /**
         * Set the default value for cases when the JSON object does not contain the intended key.
         * This applies only to deserialization.
         */
        public JacksonDeserializer setDefaultAddress(String v) {
            defaultAddress = v;
            return this;
        }

        /**
         * Set the default value for cases when the JSON object does not contain the intended key.
         * This applies only to deserialization.
         */
        public JacksonDeserializer setDefaultDescription(String v) {
            defaultDescription = v;
            return this;
        }

        /**
         * Set the default value for cases when the JSON object does not contain the intended key.
         * This applies only to deserialization.
         */
        public JacksonDeserializer setDefaultName(String v) {
            defaultName = v;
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

        /**
         * Set the default value for cases when the JSON object does not contain the intended key.
         * This applies only to deserialization.
         */
        public JacksonDeserializer setDefaultFeatureId(String v) {
            defaultFeatureId = v;
            return this;
        }

        /**
         * Set the default value for cases when the JSON object does not contain the intended key.
         * This applies only to deserialization.
         */
        public JacksonDeserializer setDefaultPlaceholderIcon(String v) {
            defaultPlaceholderIcon = v;
            return this;
        }

        /**
         * Set the default value for cases when the JSON object does not contain the intended key.
         * This applies only to deserialization.
         */
        public JacksonDeserializer setDefaultGroup(List<String> v) {
            defaultGroup = v;
            return this;
        }

        /**
         * Set the default value for cases when the JSON object does not contain the intended key.
         * This applies only to deserialization.
         */
        public JacksonDeserializer setDefaultPlaceGroup(Group v) {
            defaultPlaceGroup = v;
            return this;
        }

        /**
         * Accepts the parser either on START_OBJECT or already on the first field name, which is
         * the state Jackson leaves it in for some callers. Only START_OBJECT is advanced past.
         */
        @Override
        public Place deserialize(JsonParser p, DeserializationContext ctxt) {
            try {
                if (p.getCurrentToken() == JsonToken.START_OBJECT) {
                    p.nextToken();
                }

                // Every local starts from its default. The result is that an empty object {}
                // yields a Place made entirely of defaults: 0.0 for lat and lng and null for the
                // rest unless setters changed them.
                double latLocal = defaultLat;
                double lngLocal = defaultLng;
                String addressLocal = defaultAddress;
                String descriptionLocal = defaultDescription;
                String nameLocal = defaultName;
                String typeLocal = defaultType;
                String idLocal = defaultId;
                Map<String, Double> priorityLocal = defaultPriority;
                String featureIdLocal = defaultFeatureId;
                String placeholderIconLocal = defaultPlaceholderIcon;
                List<String> groupLocal = defaultGroup;
                Group placeGroupLocal = defaultPlaceGroup;

                // Each pass starts on a FIELD_NAME token, moves to its value, consumes it, then
                // advances to the next FIELD_NAME or to the closing END_OBJECT.
                while (p.getCurrentToken() != JsonToken.END_OBJECT) {
                    final String _propName = p.getCurrentName();
                    try {
                        p.nextToken();

                        if (_propName.equals("lat")) {
                            // lat and lng go through the primitive-double parse of
                            // StdDeserializer, so the field's value token is handed to Jackson's
                            // primitive rules. There is no separate VALUE_NULL branch here as
                            // there is for the other fields.
                            latLocal = _parseDoublePrimitive(p, ctxt);
                        } else if(_propName.equals("lng")) {
                            lngLocal = _parseDoublePrimitive(p, ctxt);
                        } else if(_propName.equals("address")) {
                            // For an explicit JSON null the field takes the deserializer's null
                            // value instead of its default. A present null therefore differs from
                            // a missing key, which keeps the default.
                            if (p.getCurrentToken() == JsonToken.VALUE_NULL) {
                                addressLocal = (String) addressDeserializer.getNullValue(ctxt);
                            } else {
                                addressLocal = (String) addressDeserializer.deserialize(p, ctxt);
                            }
                        } else if(_propName.equals("description")) {
                            if (p.getCurrentToken() == JsonToken.VALUE_NULL) {
                                descriptionLocal = (String) descriptionDeserializer.getNullValue(ctxt);
                            } else {
                                descriptionLocal = (String) descriptionDeserializer.deserialize(p, ctxt);
                            }
                        } else if(_propName.equals("name")) {
                            if (p.getCurrentToken() == JsonToken.VALUE_NULL) {
                                nameLocal = (String) nameDeserializer.getNullValue(ctxt);
                            } else {
                                nameLocal = (String) nameDeserializer.deserialize(p, ctxt);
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
                        } else if(_propName.equals("featureId")) {
                            if (p.getCurrentToken() == JsonToken.VALUE_NULL) {
                                featureIdLocal = (String) featureIdDeserializer.getNullValue(ctxt);
                            } else {
                                featureIdLocal = (String) featureIdDeserializer.deserialize(p, ctxt);
                            }
                        } else if(_propName.equals("placeholderIcon")) {
                            if (p.getCurrentToken() == JsonToken.VALUE_NULL) {
                                placeholderIconLocal = (String) placeholderIconDeserializer.getNullValue(ctxt);
                            } else {
                                placeholderIconLocal = (String) placeholderIconDeserializer.deserialize(p, ctxt);
                            }
                        } else if(_propName.equals("group")) {
                            if (p.getCurrentToken() == JsonToken.VALUE_NULL) {
                                groupLocal = (List<String>) groupDeserializer.getNullValue(ctxt);
                            } else {
                                groupLocal = (List<String>) groupDeserializer.deserialize(p, ctxt);
                            }
                        } else if(_propName.equals("placeGroup")) {
                            if (p.getCurrentToken() == JsonToken.VALUE_NULL) {
                                placeGroupLocal = (Group) placeGroupDeserializer.getNullValue(ctxt);
                            } else {
                                placeGroupLocal = (Group) placeGroupDeserializer.deserialize(p, ctxt);
                            }
                        } else {
                            // An unrecognised key has its whole value skipped, including nested
                            // objects and arrays, so the next nextToken lands on the following
                            // field.
                            p.skipChildren();
                        }

                    } catch (Exception e) {
                        // Any failure while reading a field is wrapped with the property name, so
                        // the error path reports the failing key, for example Place["priority"].
                        throw JsonMappingException.wrapWithPath(e, Place.class, _propName);
                    }
                    // Advances past the value just consumed. The value deserializers leave the
                    // parser on the value's last token.
                    p.nextToken();
                }

                // Builds the concrete value class, with arguments in constructor order. That order
                // must match the locals exactly, because several are adjacent Strings and a swap
                // would still compile.
                return new AutoValue_Place(
                    latLocal,
                    lngLocal,
                    addressLocal,
                    descriptionLocal,
                    nameLocal,
                    typeLocal,
                    idLocal,
                    priorityLocal,
                    featureIdLocal,
                    placeholderIconLocal,
                    groupLocal,
                    placeGroupLocal
                );
            } catch (Throwable undeclared) {
                // Lets checked IOExceptions from the parser escape even though the method declares
                // no throws clause.
                throw rethrow(undeclared);
            }
        }

        // Rethrows any throwable, checked or not, without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }


    /**
     * Writes every property of Place, including null ones, in a fixed order that matches the keys
     * the deserializer reads, so its output reads back into an equal-valued Place.
     */
    public static final class JacksonSerializer extends JsonSerializer<Place> {

        @Override
        public void serialize(Place value, JsonGenerator gen, SerializerProvider serializers) {
            // Plain serialization is the typed path with no type serializer, which writes an
            // ordinary start and end object.
            serializeWithType(value, gen, serializers, null);
        }

        @Override
        public void serializeWithType(Place value, JsonGenerator gen, SerializerProvider serializers, TypeSerializer typeSer) {
            try {
                // With polymorphic typing enabled, the type serializer writes the opening together
                // with the type id. Otherwise a bare object is written, and the matching branch
                // below must close it the same way.
                if (typeSer != null) {
                    typeSer.writeTypePrefixForObject(value, gen, Place.class);
                } else {
                    gen.writeStartObject();
                }

                // Records which key is being written, so a failure can be reported with that
                // property's name in the path.
                String _currentProperty = null;
                try {
                    _currentProperty = "lat";
                    gen.writeFieldName("lat");
                    // lat and lng go through writeObject, which boxes the double.
                    gen.writeObject(value.lat());

                    _currentProperty = "lng";
                    gen.writeFieldName("lng");
                    gen.writeObject(value.lng());

                    _currentProperty = "address";
                    gen.writeFieldName("address");
                    gen.writeString(value.address());

                    _currentProperty = "description";
                    gen.writeFieldName("description");
                    gen.writeString(value.description());

                    _currentProperty = "name";
                    gen.writeFieldName("name");
                    gen.writeString(value.name());

                    _currentProperty = "type";
                    gen.writeFieldName("type");
                    gen.writeString(value.type());

                    _currentProperty = "id";
                    gen.writeFieldName("id");
                    gen.writeString(value.id());

                    _currentProperty = "priority";
                    gen.writeFieldName("priority");
                    // priority, group and placeGroup use writeObject so Jackson picks serializers
                    // for the map, list and Group. The String fields use writeString.
                    gen.writeObject(value.priority());

                    _currentProperty = "featureId";
                    gen.writeFieldName("featureId");
                    gen.writeString(value.featureId());

                    _currentProperty = "placeholderIcon";
                    gen.writeFieldName("placeholderIcon");
                    gen.writeString(value.placeholderIcon());

                    _currentProperty = "group";
                    gen.writeFieldName("group");
                    gen.writeObject(value.group());

                    _currentProperty = "placeGroup";
                    gen.writeFieldName("placeGroup");
                    gen.writeObject(value.placeGroup());
                } catch (Exception err) {
                    throw JsonMappingException.wrapWithPath(err, value, _currentProperty);
                }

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
