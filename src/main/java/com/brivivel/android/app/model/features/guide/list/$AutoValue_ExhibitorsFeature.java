/*
 * Converts ExhibitorsFeature values to and from JSON with Jackson, covering eleven components:
 * five strings, a map of String to Double, and five typed lists. The abstract class itself only
 * forwards those components to its superclass. JacksonModule holds optional defaults and registers
 * the serializer. On each deserializer lookup for the type, it builds a new JacksonDeserializer
 * seeded with the defaults current at that moment. Jackson must call resolve on that deserializer
 * before deserialize, so the per-field deserializers are in place. The serializer writes the same
 * eleven property names that the deserializer reads, in a fixed order.
 */
package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Industry;
import com.brivivel.android.app.model.features.items.Location;
import com.brivivel.android.app.model.features.items.Tag;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.util.List;
import java.util.Map;

public abstract class $AutoValue_ExhibitorsFeature extends $$AutoValue_ExhibitorsFeature {

    /**
     * Passes all eleven components unchanged and in the same order to the superclass constructor.
     * Five of them are String, so swapping two of those would still compile and would silently
     * store values in the wrong components.
     */
    public $AutoValue_ExhibitorsFeature(
            String type,
            String id,
            String name,
            String icon,
            String sorting,
            Map<String, Double> priority,
            List<Exhibitor> exhibitors,
            List<Group> categories,
            List<Tag> tagsList,
            List<Location> locationsList,
            List<Industry> industriesList) {
        super(type, id, name, icon, sorting, priority, exhibitors, categories, tagsList, locationsList, industriesList);
    }

    /**
     * Jackson module that registers the serializer and deserializer for ExhibitorsFeature.
     */
    public static final class JacksonModule extends com.fasterxml.jackson.databind.module.SimpleModule {
        /**
         * Module-level defaults, one per component, all null until their setters run. They are
         * copied into every deserializer this module creates, so later setter calls only reach
         * deserializers looked up afterwards.
         */
        private String defaultType;

        private String defaultId;

        private String defaultName;

        private String defaultIcon;

        private String defaultSorting;

        private Map<String, Double> defaultPriority;

        private List<Exhibitor> defaultExhibitors;

        private List<Group> defaultCategories;

        private List<Tag> defaultTagsList;

        private List<Location> defaultLocationsList;

        private List<Industry> defaultIndustriesList;

        public JacksonModule() {
            // The module is registered under the name ExhibitorsFeature.
            super("ExhibitorsFeature");
            this.addSerializer(ExhibitorsFeature.class, new JacksonSerializer());
            // A custom SimpleDeserializers is used instead of addDeserializer so that a new
            // JacksonDeserializer is built on each lookup, carrying the module's defaults as they
            // stand at that call.
            this.setDeserializers(new com.fasterxml.jackson.databind.module.SimpleDeserializers() {
                @Override
                public com.fasterxml.jackson.databind.JsonDeserializer findBeanDeserializer(
                        com.fasterxml.jackson.databind.JavaType type, com.fasterxml.jackson.databind.DeserializationConfig config, com.fasterxml.jackson.databind.BeanDescription beanDesc)
                        throws com.fasterxml.jackson.databind.JsonMappingException {

                    // isAssignableFrom matches ExhibitorsFeature and any subtype, so a lookup for
                    // the concrete AutoValue_ExhibitorsFeature class also gets this deserializer.
                    if (ExhibitorsFeature.class.isAssignableFrom(type.getRawClass())) {
                        JacksonDeserializer deserializer = new JacksonDeserializer();
                        // Each default is copied one by one. A component left out here would
                        // always start as null in the deserializer, whatever the module holds.
                        deserializer.setDefaultType(defaultType);
                        deserializer.setDefaultId(defaultId);
                        deserializer.setDefaultName(defaultName);
                        deserializer.setDefaultIcon(defaultIcon);
                        deserializer.setDefaultSorting(defaultSorting);
                        deserializer.setDefaultPriority(defaultPriority);
                        deserializer.setDefaultExhibitors(defaultExhibitors);
                        deserializer.setDefaultCategories(defaultCategories);
                        deserializer.setDefaultTagsList(defaultTagsList);
                        deserializer.setDefaultLocationsList(defaultLocationsList);
                        deserializer.setDefaultIndustriesList(defaultIndustriesList);

                        return deserializer;
                    }

                    // Types other than ExhibitorsFeature fall back to the standard
                    // SimpleDeserializers lookup, which only knows mappings added directly to this
                    // instance.
                    return super.findBeanDeserializer(type, config, beanDesc);
                }
            });
        }

        /**
         * Each module setter stores one default and returns the module, so calls can be chained
         * before the module is registered with a mapper.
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

        public JacksonModule setDefaultExhibitors(List<Exhibitor> defaultExhibitors) {
            this.defaultExhibitors = defaultExhibitors;
            return this;
        }

        public JacksonModule setDefaultCategories(List<Group> defaultCategories) {
            this.defaultCategories = defaultCategories;
            return this;
        }

        public JacksonModule setDefaultTagsList(List<Tag> defaultTagsList) {
            this.defaultTagsList = defaultTagsList;
            return this;
        }

        public JacksonModule setDefaultLocationsList(List<Location> defaultLocationsList) {
            this.defaultLocationsList = defaultLocationsList;
            return this;
        }

        public JacksonModule setDefaultIndustriesList(List<Industry> defaultIndustriesList) {
            this.defaultIndustriesList = defaultIndustriesList;
            return this;
        }
    }

    /**
     * Writes an ExhibitorsFeature as a JSON object.
     */
    public static final class JacksonSerializer extends com.fasterxml.jackson.databind.JsonSerializer<ExhibitorsFeature> {
        @Override
        public void serialize(ExhibitorsFeature instance, com.fasterxml.jackson.core.JsonGenerator jgen, com.fasterxml.jackson.databind.SerializerProvider sp) {
            // Passing a null TypeSerializer makes the shared path below write a plain start and
            // end object, with no type information.
            serializeWithType(instance, jgen, sp, null);
        }

        @Override
        public void serializeWithType(ExhibitorsFeature instance, com.fasterxml.jackson.core.JsonGenerator jgen,
                                      com.fasterxml.jackson.databind.SerializerProvider sp, com.fasterxml.jackson.databind.jsontype.TypeSerializer type)
                {
            // The outer try catches every Throwable, including the checked IOException that the
            // generator can throw. This method declares no checked exceptions, so rethrow$ passes
            // them on undeclared.
            try {
                if (type != null) {
                    // When polymorphic typing is active, the TypeSerializer writes the opening
                    // brace plus its type id instead of a bare start-object. The matching suffix
                    // call below must then close the object.
                    type.writeTypePrefixForObject(instance, jgen, ExhibitorsFeature.class);
                } else {
                    jgen.writeStartObject();
                }
                // Holds the name of the property being written, so that a failure is reported
                // against that property and not against the whole object.
                String currentPropertyName = null;
                try {
                    // Properties are always written in this order, and every one is written, with
                    // no skipping of nulls. Any new component has to be added both here and in
                    // deserialize.
                    currentPropertyName = "type";
                    jgen.writeFieldName("type");
                    jgen.writeString(instance.type());

                    currentPropertyName = "id";
                    jgen.writeFieldName("id");
                    jgen.writeString(instance.id());

                    currentPropertyName = "name";
                    jgen.writeFieldName("name");
                    jgen.writeString(instance.name());

                    currentPropertyName = "icon";
                    jgen.writeFieldName("icon");
                    jgen.writeString(instance.icon());

                    currentPropertyName = "sorting";
                    jgen.writeFieldName("sorting");
                    jgen.writeString(instance.sorting());

                    currentPropertyName = "priority";
                    jgen.writeFieldName("priority");
                    // The map and the lists go through writeObject, which hands them to the
                    // generator's codec, so their element types are serialized by whatever
                    // serializers that codec finds.
                    jgen.writeObject(instance.priority());

                    currentPropertyName = "exhibitors";
                    jgen.writeFieldName("exhibitors");
                    jgen.writeObject(instance.exhibitors());

                    currentPropertyName = "categories";
                    jgen.writeFieldName("categories");
                    jgen.writeObject(instance.categories());

                    currentPropertyName = "tagsList";
                    jgen.writeFieldName("tagsList");
                    jgen.writeObject(instance.tagsList());

                    currentPropertyName = "locationsList";
                    jgen.writeFieldName("locationsList");
                    jgen.writeObject(instance.locationsList());

                    currentPropertyName = "industriesList";
                    jgen.writeFieldName("industriesList");
                    jgen.writeObject(instance.industriesList());

                } catch(Exception e) {
                    // wrapWithPath records the instance and the last property name in the
                    // exception's path. For example, a failure inside the exhibitors list is
                    // reported with the reference exhibitors.
                    throw com.fasterxml.jackson.databind.JsonMappingException.wrapWithPath(e, instance, currentPropertyName);
                }

                // The closing step mirrors the opening: a type suffix when a TypeSerializer was
                // given, otherwise a plain end-object.
                if (type != null) {
                    type.writeTypeSuffixForObject(instance, jgen);
                } else {
                    jgen.writeEndObject();
                }
            } catch (Throwable $ex) {
                throw rethrow$($ex);
            }
        }

        // Rethrows any throwable, checked ones included, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // The unchecked cast is erased, so the original throwable propagates unchanged. The
            // RuntimeException return type only lets callers write throw rethrow$(e), so the
            // compiler treats that path as ending.
            throw (T) thrown;
        }
    }

    /**
     * Reads an ExhibitorsFeature from a JSON object; absent fields keep the configured defaults.
     */
    public static final class JacksonDeserializer extends com.fasterxml.jackson.databind.deser.std.StdDeserializer<ExhibitorsFeature> implements com.fasterxml.jackson.databind.deser.ResolvableDeserializer {
        /**
         * Per-component deserializers stay null until resolve runs. If deserialize met a known
         * property with a non-null value before then, it would fail on the null field.
         */
        private JsonDeserializer typeDeserializer;
        private JsonDeserializer idDeserializer;
        private JsonDeserializer nameDeserializer;
        private JsonDeserializer iconDeserializer;
        private JsonDeserializer sortingDeserializer;
        private JsonDeserializer priorityDeserializer;
        private JsonDeserializer exhibitorsDeserializer;
        private JsonDeserializer categoriesDeserializer;
        private JsonDeserializer tagsListDeserializer;
        private JsonDeserializer locationsListDeserializer;
        private JsonDeserializer industriesListDeserializer;

        /**
         * Starting values for each component. A property absent from the JSON keeps its default,
         * and with no default set it stays null.
         */
        private String defaultType;

        private String defaultId;

        private String defaultName;

        private String defaultIcon;

        private String defaultSorting;

        private Map<String, Double> defaultPriority;

        private List<Exhibitor> defaultExhibitors;

        private List<Group> defaultCategories;

        private List<Tag> defaultTagsList;

        private List<Location> defaultLocationsList;

        private List<Industry> defaultIndustriesList;

        public JacksonDeserializer() {
            // Registers ExhibitorsFeature as the handled type, which StdDeserializer uses in its
            // own error reporting.
            super(ExhibitorsFeature.class);
        }


        /**
         * Jackson calls resolve on a ResolvableDeserializer after constructing it and before using
         * it. That lets the per-field lookups here cope with types that refer back to
         * ExhibitorsFeature.
         */
        @Override
        public void resolve(com.fasterxml.jackson.databind.DeserializationContext context)
                throws com.fasterxml.jackson.databind.JsonMappingException {
            com.fasterxml.jackson.databind.type.TypeFactory typeFactory = context.getTypeFactory();

            // The five String components each get their own lookup, although they all ask for the
            // same String type.
            typeDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
            idDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
            nameDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
            iconDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
            sortingDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
            // The parametric type makes the map deserializer convert each JSON value into a Double
            // keyed by String. For example, {"a": 2} becomes a=2.0 rather than an Integer.
            priorityDeserializer = context.findRootValueDeserializer(typeFactory.constructParametricType(Map.class, new JavaType[] { typeFactory.constructType(String.class), typeFactory.constructType(Double.class) }));
            // Each list gets a deserializer built for its element type, so JSON array entries
            // become Exhibitor, Group, Tag, Location or Industry instances, not raw maps.
            exhibitorsDeserializer = context.findRootValueDeserializer(typeFactory.constructParametricType(List.class, new JavaType[] { typeFactory.constructType(Exhibitor.class) }));
            categoriesDeserializer = context.findRootValueDeserializer(typeFactory.constructParametricType(List.class, new JavaType[] { typeFactory.constructType(Group.class) }));
            tagsListDeserializer = context.findRootValueDeserializer(typeFactory.constructParametricType(List.class, new JavaType[] { typeFactory.constructType(Tag.class) }));
            locationsListDeserializer = context.findRootValueDeserializer(typeFactory.constructParametricType(List.class, new JavaType[] { typeFactory.constructType(Location.class) }));
            industriesListDeserializer = context.findRootValueDeserializer(typeFactory.constructParametricType(List.class, new JavaType[] { typeFactory.constructType(Industry.class) }));
        }

        /**
         * These setters mirror the module's. The module calls them once per lookup; they return
         * this for chaining.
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

        public JacksonDeserializer setDefaultExhibitors(List<Exhibitor> defaultExhibitors) {
            this.defaultExhibitors = defaultExhibitors;
            return this;
        }

        public JacksonDeserializer setDefaultCategories(List<Group> defaultCategories) {
            this.defaultCategories = defaultCategories;
            return this;
        }

        public JacksonDeserializer setDefaultTagsList(List<Tag> defaultTagsList) {
            this.defaultTagsList = defaultTagsList;
            return this;
        }

        public JacksonDeserializer setDefaultLocationsList(List<Location> defaultLocationsList) {
            this.defaultLocationsList = defaultLocationsList;
            return this;
        }

        public JacksonDeserializer setDefaultIndustriesList(List<Industry> defaultIndustriesList) {
            this.defaultIndustriesList = defaultIndustriesList;
            return this;
        }

        @Override
        public ExhibitorsFeature deserialize(com.fasterxml.jackson.core.JsonParser jp, com.fasterxml.jackson.databind.DeserializationContext ctx)
        {
            try {
                // When called on START_OBJECT, the parser moves to the first FIELD_NAME. If it is
                // already on a FIELD_NAME or on END_OBJECT, the loop below starts from there.
                if (jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
                    jp.nextToken();
                }

                // Every local starts at its default, so only properties present in the JSON
                // replace a value. An empty object {} yields an instance built entirely from the
                // defaults.
                String _type = defaultType;
                String _id = defaultId;
                String _name = defaultName;
                String _icon = defaultIcon;
                String _sorting = defaultSorting;
                Map<String, Double> _priority = defaultPriority;
                List<Exhibitor> _exhibitors = defaultExhibitors;
                List<Group> _categories = defaultCategories;
                List<Tag> _tagsList = defaultTagsList;
                List<Location> _locationsList = defaultLocationsList;
                List<Industry> _industriesList = defaultIndustriesList;

                // At the top of each pass the parser sits on a FIELD_NAME. The loop ends on the
                // END_OBJECT that closes this object.
                while (jp.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
                    // The name is read before advancing, because after nextToken the current token
                    // is the value.
                    String _propName = jp.getCurrentName();
                    try {
                        jp.nextToken();

                        if (_propName.equals("type")) {

                            // An explicit JSON null does not parse a value. It takes the field
                            // deserializer's null value, which replaces any configured default
                            // rather than keeping it.
                            _type = (String) (jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? typeDeserializer.getNullValue(ctx) : typeDeserializer.deserialize(jp, ctx));
                        } else if (_propName.equals("id")) {

                            _id = (String) (jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? idDeserializer.getNullValue(ctx) : idDeserializer.deserialize(jp, ctx));
                        } else if (_propName.equals("name")) {

                            _name = (String) (jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? nameDeserializer.getNullValue(ctx) : nameDeserializer.deserialize(jp, ctx));
                        } else if (_propName.equals("icon")) {

                            _icon = (String) (jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? iconDeserializer.getNullValue(ctx) : iconDeserializer.deserialize(jp, ctx));
                        } else if (_propName.equals("sorting")) {

                            _sorting = (String) (jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? sortingDeserializer.getNullValue(ctx) : sortingDeserializer.deserialize(jp, ctx));
                        } else if (_propName.equals("priority")) {

                            // The cast is unchecked. The map deserializer was resolved for
                            // Map<String, Double>, so its result matches the declared type.
                            _priority = (Map<String, Double>) (jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? priorityDeserializer.getNullValue(ctx) : priorityDeserializer.deserialize(jp, ctx));
                        } else if (_propName.equals("exhibitors")) {

                            _exhibitors = (List<Exhibitor>) (jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? exhibitorsDeserializer.getNullValue(ctx) : exhibitorsDeserializer.deserialize(jp, ctx));
                        } else if (_propName.equals("categories")) {

                            _categories = (List<Group>) (jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? categoriesDeserializer.getNullValue(ctx) : categoriesDeserializer.deserialize(jp, ctx));
                        } else if (_propName.equals("tagsList")) {

                            _tagsList = (List<Tag>) (jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? tagsListDeserializer.getNullValue(ctx) : tagsListDeserializer.deserialize(jp, ctx));
                        } else if (_propName.equals("locationsList")) {

                            _locationsList = (List<Location>) (jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? locationsListDeserializer.getNullValue(ctx) : locationsListDeserializer.deserialize(jp, ctx));
                        } else if (_propName.equals("industriesList")) {

                            _industriesList = (List<Industry>) (jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? industriesListDeserializer.getNullValue(ctx) : industriesListDeserializer.deserialize(jp, ctx));
                        } else {
                            // Unknown properties are ignored. skipChildren moves past a nested
                            // object or array, for example "extra": {"a": 1} up to its closing
                            // brace, and leaves a scalar value where it is.
                            jp.skipChildren();
                        }

                    } catch (Exception e) {
                        // Any failure while reading one property is wrapped with
                        // ExhibitorsFeature.class and that property's name, so the error path
                        // shows, for example, tagsList.
                        throw com.fasterxml.jackson.databind.JsonMappingException.wrapWithPath(e, ExhibitorsFeature.class, _propName);
                    }

                    // Each value's last token is still current after it is read or skipped. This
                    // advance moves to the next FIELD_NAME or to END_OBJECT; without it the loop
                    // would read the same token again.
                    jp.nextToken();
                }

                // The instance is built from the final locals in the same eleven-argument order as
                // the constructor. The parser is left on the object's END_OBJECT, as Jackson
                // expects.
                return new AutoValue_ExhibitorsFeature(_type, _id, _name, _icon, _sorting, _priority, _exhibitors, _categories, _tagsList, _locationsList, _industriesList);
            } catch (Throwable $ex) {
                // Checked parser exceptions are rethrown undeclared, because this override
                // declares no throws clause.
                throw rethrow$($ex);
            }
        }

        // Rethrows any throwable, checked ones included, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // The cast is erased, so the caught throwable itself propagates unchanged. The method
            // never returns, and callers write throw rethrow$(e) only so the compiler treats that
            // path as ending.
            throw (T) thrown;
        }
    }
}
