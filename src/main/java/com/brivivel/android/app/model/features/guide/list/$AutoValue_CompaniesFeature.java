/*
 * Converts CompaniesFeature values to and from JSON with Jackson. JacksonModule registers
 * JacksonSerializer for writing, and a deserializer lookup that builds a new JacksonDeserializer
 * for any CompaniesFeature type, handing it whatever default values were set on the module at
 * lookup time. The deserializer first resolves one delegate deserializer per property. It then
 * walks a JSON object field by field, starting each property at its default and overriding it with
 * any value found. Finally it builds an AutoValue_CompaniesFeature. The serializer writes all
 * eleven properties in a fixed order. The sponsors property travels under the JSON key "companies"
 * in both directions.
 */
package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Industry;
import com.brivivel.android.app.model.features.items.Location;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.model.features.items.Tag;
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
 * Abstract base that holds the Jackson adapters for CompaniesFeature; its constructor forwards all
 * eleven property values unchanged to the superclass.
 */
public abstract class $AutoValue_CompaniesFeature extends $$AutoValue_CompaniesFeature {

    /**
     * Jackson module under the name "CompaniesFeature" that wires the serializer and a
     * defaults-aware deserializer lookup together.
     */
    public static final class JacksonModule extends SimpleModule {
        /**
         * Default values for the deserializer; each stays null unless its setter is called, and is
         * used for any property missing from the incoming JSON.
         */
        private String defaultType;
        private String defaultId;
        private String defaultName;
        private String defaultIcon;
        private String defaultSorting;
        private Map<String, Double> defaultPriority;
        private List<Tag> defaultTagsList;
        private List<Location> defaultLocationsList;
        private List<Industry> defaultIndustriesList;
        private List<Group> defaultLevels;
        private List<Sponsor> defaultSponsors;

        public JacksonModule() {
            super("CompaniesFeature");
            addSerializer(CompaniesFeature.class, new JacksonSerializer());
            // Each lookup creates a fresh deserializer and reads the module's default fields at
            // that moment, so setters called after a lookup do not change a deserializer already
            // returned.
            setDeserializers(new SimpleDeserializers() {
                @SuppressWarnings("unchecked")
                @Override
                public JsonDeserializer<?> findBeanDeserializer(JavaType type, DeserializationConfig config, BeanDescription beanDesc) throws com.fasterxml.jackson.databind.JsonMappingException {
                    // isAssignableFrom also matches subclasses of CompaniesFeature, so a request
                    // for a concrete implementation type gets this deserializer too.
                    if (CompaniesFeature.class.isAssignableFrom(type.getRawClass())) {
                        JacksonDeserializer deser = new JacksonDeserializer();
                        deser.setDefaultType(defaultType);
                        deser.setDefaultId(defaultId);
                        deser.setDefaultName(defaultName);
                        deser.setDefaultIcon(defaultIcon);
                        deser.setDefaultSorting(defaultSorting);
                        deser.setDefaultPriority(defaultPriority);
                        deser.setDefaultTagsList(defaultTagsList);
                        deser.setDefaultLocationsList(defaultLocationsList);
                        deser.setDefaultIndustriesList(defaultIndustriesList);
                        deser.setDefaultLevels(defaultLevels);
                        deser.setDefaultSponsors(defaultSponsors);
                        return deser;
                    } else {
                        // Any other type goes to the inherited lookup; no class mappings are added
                        // to this instance here.
                        return super.findBeanDeserializer(type, config, beanDesc);
                    }
                }
            });
        }

        /**
         * Fluent setter that returns the module so defaults can be chained before registration;
         * passing null means an absent "type" field stays null.
         */
        public JacksonModule setDefaultType(String value) {
            this.defaultType = value;
            return this;
        }

        public JacksonModule setDefaultId(String value) {
            this.defaultId = value;
            return this;
        }

        public JacksonModule setDefaultName(String value) {
            this.defaultName = value;
            return this;
        }

        public JacksonModule setDefaultIcon(String value) {
            this.defaultIcon = value;
            return this;
        }

        public JacksonModule setDefaultSorting(String value) {
            this.defaultSorting = value;
            return this;
        }

        public JacksonModule setDefaultPriority(Map<String, Double> value) {
            this.defaultPriority = value;
            return this;
        }

        public JacksonModule setDefaultTagsList(List<Tag> value) {
            this.defaultTagsList = value;
            return this;
        }

        public JacksonModule setDefaultLocationsList(List<Location> value) {
            this.defaultLocationsList = value;
            return this;
        }

        public JacksonModule setDefaultIndustriesList(List<Industry> value) {
            this.defaultIndustriesList = value;
            return this;
        }

        public JacksonModule setDefaultLevels(List<Group> value) {
            this.defaultLevels = value;
            return this;
        }

        public JacksonModule setDefaultSponsors(List<Sponsor> value) {
            this.defaultSponsors = value;
            return this;
        }
    }

    /**
     * Reads a CompaniesFeature from a JSON object by dispatching each known key to a delegate
     * deserializer resolved from the context.
     */
    @SuppressWarnings("rawtypes")
    public static final class JacksonDeserializer extends StdDeserializer<CompaniesFeature> implements ResolvableDeserializer {
        /**
         * Delegate deserializers are null after construction and are filled only by resolve;
         * deserialize dereferences them, so resolve must run first.
         */
        private JsonDeserializer typeDeserializer;
        private JsonDeserializer idDeserializer;
        private JsonDeserializer nameDeserializer;
        private JsonDeserializer iconDeserializer;
        private JsonDeserializer sortingDeserializer;
        /**
         * Per-property fallbacks copied in by the module; the lists and map are held by reference,
         * not copied.
         */
        private String defaultType;
        private String defaultId;
        private String defaultName;
        private String defaultIcon;
        private String defaultSorting;
        private JsonDeserializer priorityDeserializer;
        private JsonDeserializer tagsListDeserializer;
        private JsonDeserializer locationsListDeserializer;
        private JsonDeserializer industriesListDeserializer;
        private JsonDeserializer levelsDeserializer;
        private JsonDeserializer sponsorsDeserializer;
        private Map<String, Double> defaultPriority;
        private List<Tag> defaultTagsList;
        private List<Location> defaultLocationsList;
        private List<Industry> defaultIndustriesList;
        private List<Group> defaultLevels;
        private List<Sponsor> defaultSponsors;

        public JacksonDeserializer() {
            super(CompaniesFeature.class);
        }

        /**
         * Jackson calls this once after construction because the class implements
         * ResolvableDeserializer; every delegate is looked up here and not on each deserialize
         * call.
         */
        @Override
        public void resolve(DeserializationContext ctxt) throws JsonMappingException {
            TypeFactory t = ctxt.getTypeFactory();
            typeDeserializer = ctxt.findRootValueDeserializer(t.constructType(String.class));
            idDeserializer = ctxt.findRootValueDeserializer(t.constructType(String.class));
            nameDeserializer = ctxt.findRootValueDeserializer(t.constructType(String.class));
            iconDeserializer = ctxt.findRootValueDeserializer(t.constructType(String.class));
            sortingDeserializer = ctxt.findRootValueDeserializer(t.constructType(String.class));
            // constructParametricType builds the full generic type, so the map values are read as
            // Double rather than as untyped numbers.
            priorityDeserializer = ctxt.findRootValueDeserializer(t.constructParametricType(Map.class, t.constructType(String.class), t.constructType(Double.class)));
            // Each list delegate knows its element type, for example Tag, so the elements are
            // bound to that class instead of generic maps.
            tagsListDeserializer = ctxt.findRootValueDeserializer(t.constructParametricType(List.class, t.constructType(Tag.class)));
            locationsListDeserializer = ctxt.findRootValueDeserializer(t.constructParametricType(List.class, t.constructType(Location.class)));
            industriesListDeserializer = ctxt.findRootValueDeserializer(t.constructParametricType(List.class, t.constructType(Industry.class)));
            levelsDeserializer = ctxt.findRootValueDeserializer(t.constructParametricType(List.class, t.constructType(Group.class)));
            sponsorsDeserializer = ctxt.findRootValueDeserializer(t.constructParametricType(List.class, t.constructType(Sponsor.class)));
        }

        /**
         * Fluent setters used by the module's lookup; each value only seeds the matching local at
         * the start of deserialize.
         */
        public JacksonDeserializer setDefaultType(String value) {
            this.defaultType = value;
            return this;
        }

        public JacksonDeserializer setDefaultId(String value) {
            this.defaultId = value;
            return this;
        }

        public JacksonDeserializer setDefaultName(String value) {
            this.defaultName = value;
            return this;
        }

        public JacksonDeserializer setDefaultIcon(String value) {
            this.defaultIcon = value;
            return this;
        }

        public JacksonDeserializer setDefaultSorting(String value) {
            this.defaultSorting = value;
            return this;
        }

        public JacksonDeserializer setDefaultPriority(Map<String, Double> value) {
            this.defaultPriority = value;
            return this;
        }

        public JacksonDeserializer setDefaultTagsList(List<Tag> value) {
            this.defaultTagsList = value;
            return this;
        }

        public JacksonDeserializer setDefaultLocationsList(List<Location> value) {
            this.defaultLocationsList = value;
            return this;
        }

        public JacksonDeserializer setDefaultIndustriesList(List<Industry> value) {
            this.defaultIndustriesList = value;
            return this;
        }

        public JacksonDeserializer setDefaultLevels(List<Group> value) {
            this.defaultLevels = value;
            return this;
        }

        public JacksonDeserializer setDefaultSponsors(List<Sponsor> value) {
            this.defaultSponsors = value;
            return this;
        }

        @Override
        public CompaniesFeature deserialize(JsonParser jp, DeserializationContext ctxt) {
            try {
                // Accepts a parser positioned either on the object's opening brace or already on
                // its first field name; in the first case it steps onto the first field name.
                if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
                    jp.nextToken();
                }
                // Every property starts at its default. A key missing from the JSON keeps the
                // default, but an explicit null replaces it. For example, with defaultSorting "a",
                // {"sorting":null} yields the delegate's null value, not "a".
                String typeValue = defaultType;
                String idValue = defaultId;
                String nameValue = defaultName;
                String iconValue = defaultIcon;
                String sortingValue = defaultSorting;
                Map<String, Double> priorityValue = defaultPriority;
                List<Tag> tagsListValue = defaultTagsList;
                List<Location> locationsListValue = defaultLocationsList;
                List<Industry> industriesListValue = defaultIndustriesList;
                List<Group> levelsValue = defaultLevels;
                List<Sponsor> sponsorsValue = defaultSponsors;
                // Loop invariant: at the top of each pass the current token is a field name. An
                // empty object {} exits immediately, leaving every default in place.
                while(jp.getCurrentToken() != JsonToken.END_OBJECT) {
                    String name = jp.getCurrentName();
                    try {
                        // Moves from the field name onto its value, so the delegate below starts
                        // on the value's first token.
                        jp.nextToken();
                        // Keys are matched case-sensitively; if a key repeats, the last occurrence
                        // wins because each match simply reassigns the local.
                        if (name.equals("type")) {
                            typeValue = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) typeDeserializer.getNullValue(ctxt) : (String) typeDeserializer.deserialize(jp, ctxt);
                        } else
                        if (name.equals("id")) {
                            idValue = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) idDeserializer.getNullValue(ctxt) : (String) idDeserializer.deserialize(jp, ctxt);
                        } else
                        if (name.equals("name")) {
                            nameValue = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) nameDeserializer.getNullValue(ctxt) : (String) nameDeserializer.deserialize(jp, ctxt);
                        } else
                        if (name.equals("icon")) {
                            iconValue = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) iconDeserializer.getNullValue(ctxt) : (String) iconDeserializer.deserialize(jp, ctxt);
                        } else
                        if (name.equals("sorting")) {
                            sortingValue = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) sortingDeserializer.getNullValue(ctxt) : (String) sortingDeserializer.deserialize(jp, ctxt);
                        } else
                        if (name.equals("priority")) {
                            // A null token is routed to getNullValue instead of deserialize, so
                            // each delegate decides what a JSON null becomes.
                            priorityValue = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (Map<String, Double>) priorityDeserializer.getNullValue(ctxt) : (Map<String, Double>) priorityDeserializer.deserialize(jp, ctxt);
                        } else
                        if (name.equals("tagsList")) {
                            tagsListValue = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (List<Tag>) tagsListDeserializer.getNullValue(ctxt) : (List<Tag>) tagsListDeserializer.deserialize(jp, ctxt);
                        } else
                        if (name.equals("locationsList")) {
                            locationsListValue = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (List<Location>) locationsListDeserializer.getNullValue(ctxt) : (List<Location>) locationsListDeserializer.deserialize(jp, ctxt);
                        } else
                        if (name.equals("industriesList")) {
                            industriesListValue = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (List<Industry>) industriesListDeserializer.getNullValue(ctxt) : (List<Industry>) industriesListDeserializer.deserialize(jp, ctxt);
                        } else
                        if (name.equals("levels")) {
                            levelsValue = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (List<Group>) levelsDeserializer.getNullValue(ctxt) : (List<Group>) levelsDeserializer.deserialize(jp, ctxt);
                        } else
                        if (name.equals("companies")) {
                            // The JSON key "companies" fills the sponsors property, matching the
                            // key the serializer writes.
                            sponsorsValue = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (List<Sponsor>) sponsorsDeserializer.getNullValue(ctxt) : (List<Sponsor>) sponsorsDeserializer.deserialize(jp, ctxt);
                        } else {
                            // Unknown keys are ignored. skipChildren jumps past a nested object or
                            // array, and leaves a scalar where it is for the advance below to
                            // pass.
                            jp.skipChildren();
                        }
                    } catch (Exception e) {
                        // Wraps any failure with the current key as a path element. A bad element
                        // inside "tagsList", for example, is reported with a
                        // CompaniesFeature["tagsList"] path.
                        throw JsonMappingException.wrapWithPath(e, CompaniesFeature.class, name);
                    }
                    // After a value is consumed, the parser rests on its last token, such as an
                    // array's closing bracket; this advance reaches the next field name or the
                    // closing brace.
                    jp.nextToken();
                }
                // Argument order must match the constructor's parameter order exactly; the values
                // are positional, so swapping two String values would compile silently.
                return new AutoValue_CompaniesFeature(typeValue,idValue,nameValue,iconValue,sortingValue,priorityValue,tagsListValue,locationsListValue,industriesListValue,levelsValue,sponsorsValue);
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        // Rethrows checked exceptions without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so the original throwable is thrown as is; the
            // RuntimeException return type only lets callers write "throw rethrow$(...)".
            throw (T) thrown;
        }
    }

    /**
     * Writes a CompaniesFeature as a JSON object with the keys in a fixed order.
     */
    public static final class JacksonSerializer extends JsonSerializer<CompaniesFeature> {
        @Override
        public void serialize(CompaniesFeature value, JsonGenerator jgen, SerializerProvider provider) {
            // A null type serializer makes serializeWithType write a plain object with no type
            // information.
            serializeWithType(value, jgen, provider, null);
        }

        @Override
        public void serializeWithType(CompaniesFeature value,
                                       JsonGenerator jgen,
                                       SerializerProvider provider,
                                       TypeSerializer typeSer) {
            try {
                // When polymorphic type handling is active, the type serializer writes the opening
                // together with the type id; otherwise a bare opening brace is written.
                if (typeSer != null) {
                    typeSer.writeTypePrefixForObject(value, jgen, CompaniesFeature.class);
                } else {
                    jgen.writeStartObject();
                }
                // Tracks the key currently being written so that the wrapped exception below can
                // name the failing property; it is updated before each write.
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
                    // The map and list properties go through writeObject, which hands
                    // serialization of their contents to the generator, while the five String
                    // properties are written directly.
                    jgen.writeObject(value.priority());
                    fieldName = "tagsList";
                    jgen.writeFieldName("tagsList");
                    jgen.writeObject(value.tagsList());
                    fieldName = "locationsList";
                    jgen.writeFieldName("locationsList");
                    jgen.writeObject(value.locationsList());
                    fieldName = "industriesList";
                    jgen.writeFieldName("industriesList");
                    jgen.writeObject(value.industriesList());
                    fieldName = "levels";
                    jgen.writeFieldName("levels");
                    jgen.writeObject(value.levels());
                    fieldName = "companies";
                    jgen.writeFieldName("companies");
                    // The sponsors accessor is written under "companies", the same key the
                    // deserializer reads, so a value written here reads back into the same
                    // property.
                    jgen.writeObject(value.sponsors());
                } catch (Exception e) {
                    throw JsonMappingException.wrapWithPath(e, value, fieldName);
                }
                // The closing must mirror the opening branch: the type serializer's suffix matches
                // its prefix, and a plain end object matches the plain start object.
                if (typeSer != null) {
                    typeSer.writeTypeSuffixForObject(value, jgen);
                } else {
                    jgen.writeEndObject();
                }
            } catch (Throwable undeclared$) {
                // Uses the same unchecked rethrow as the deserializer, so generator IOExceptions
                // escape without a throws clause.
                throw rethrow$(undeclared$);
            }
        }

        // Rethrows checked exceptions without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Passes every property through unchanged and in the same order; no validation or copying
     * happens at this level.
     */
    public $AutoValue_CompaniesFeature(
            final String type,
            final String id,
            final String name,
            final String icon,
            final String sorting,
            final Map<String, Double> priority,
            final List<Tag> tagsList,
            final List<Location> locationsList,
            final List<Industry> industriesList,
            final List<Group> levels,
            final List<Sponsor> sponsors) {
        super(
                type,
                id,
                name,
                icon,
                sorting,
                priority,
                tagsList,
                locationsList,
                industriesList,
                levels,
                sponsors);
    }
}
