/*
 * Converts TeamFeature values to and from JSON with Jackson. JacksonModule registers
 * JacksonSerializer for writing, and for reading it hands out a new JacksonDeserializer whenever
 * TeamFeature or a subtype is requested. Defaults set on the module are copied into each
 * deserializer it creates, and the deserializer starts every property from those defaults before
 * reading input. Jackson must call resolve on the deserializer before deserialize, because resolve
 * fills the per-field deserializers that deserialize relies on. Both directions map the speakers
 * property to the JSON key "members", so output written here reads back into the same properties.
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

public abstract class $AutoValue_TeamFeature extends $$AutoValue_TeamFeature {
    /**
     * Passes the eight properties to the superclass in the order type, id, name, icon, sorting,
     * priority, groups, speakers, which is the same argument order deserialize uses when it builds
     * AutoValue_TeamFeature.
     */
    public $AutoValue_TeamFeature(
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
     * Jackson module named "TeamFeature" that holds a default for each property; callers chain its
     * setters, which return the module, before registering it with a mapper.
     */
    public static final class JacksonModule extends SimpleModule {

        /**
         * All defaults start as null, so unless a setter is called, a property absent from the
         * JSON ends up null.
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
            super("TeamFeature");

            addSerializer(TeamFeature.class, new JacksonSerializer());
            // Overrides the deserializer lookup so that each request for TeamFeature or any
            // subtype gets a fresh JacksonDeserializer; every other type falls through to the
            // superclass lookup.
            setDeserializers(new SimpleDeserializers() {
                @Override
                @SuppressWarnings("unchecked")
                public JsonDeserializer findBeanDeserializer(
                        JavaType type, 
                        DeserializationConfig config, 
                        BeanDescription desc) throws JsonMappingException {
                    if (TeamFeature.class.isAssignableFrom(type.getRawClass())) {
                        JacksonDeserializer deserializer = new JacksonDeserializer();

                        // The defaults are copied when the lookup runs, so a module setter called
                        // after a deserializer was built does not reach that deserializer.
                        deserializer.setDefaultType(defaultType);
                            
                        deserializer.setDefaultId(defaultId);
                            
                        deserializer.setDefaultName(defaultName);
                            
                        deserializer.setDefaultIcon(defaultIcon);
                            
                        deserializer.setDefaultSorting(defaultSorting);
                            
                        deserializer.setDefaultPriority(defaultPriority);
                            
                        deserializer.setDefaultGroups(defaultGroups);
                            
                        deserializer.setDefaultSpeakers(defaultSpeakers);
                        
                        return deserializer;
                        
                    }
                    return super.findBeanDeserializer(type, config, desc);
                }
            });
        }
        
        /**
         * Each setter stores its value and returns this module, so calls can be chained, for
         * example setDefaultSorting("").setDefaultPriority(map).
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
     * Writes a TeamFeature as a JSON object with the keys type, id, name, icon, sorting, priority,
     * groups and members, in that order.
     */
    public static final class JacksonSerializer extends JsonSerializer<TeamFeature> {

        @Override
        public void serialize(
                TeamFeature value, 
                JsonGenerator jgen, 
                SerializerProvider provider) {

            // Delegates with a null type serializer, so only plain start and end object markers
            // are written and no type information is added.
            serializeWithType(value, jgen, provider, null);
        }
        
        @Override
        public void serializeWithType(
                TeamFeature value, 
                JsonGenerator jgen, 
                SerializerProvider provider,
                TypeSerializer typeSer) {

            try {
                    
                // With polymorphic typing the type serializer writes the opening and the type id,
                // and the matching suffix call below closes it; without it a bare start and end
                // object pair is used.
                if (typeSer != null) {
                    typeSer.writeTypePrefixForObject(value, jgen, TeamFeature.class);
                } else {
                    jgen.writeStartObject();
                }                
                    
                // fieldName tracks the key currently being written, so a failure is reported with
                // that key in its path; for example, an error while writing value.groups() is
                // wrapped with the path "groups".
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
                        
                    jgen.writeObject(value.priority());

                    fieldName = "groups";

                    jgen.writeFieldName("groups");
                        
                    jgen.writeObject(value.groups());

                    // The speakers property is written under the key "members", which is the key
                    // deserialize reads it back from.
                    fieldName = "members";

                    jgen.writeFieldName("members");
                        
                    jgen.writeObject(value.speakers());
                    
                } catch (Exception e) {
                    throw JsonMappingException.wrapWithPath(e, value, fieldName);
                }

                if (typeSer != null) {
                    typeSer.writeTypeSuffixForObject(value, jgen);
                } else {
                    jgen.writeEndObject();
                }
                    
            } catch (Throwable e) {
                // Every failure, including checked IOExceptions from the generator, leaves through
                // rethrow unchanged, since this method declares no checked exceptions.
                throw rethrow(e);
            }
        }

        // Rethrows any exception unchanged, including checked ones
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so the original throwable is thrown as is. The
            // RuntimeException return type only lets callers write throw rethrow(e), so the
            // compiler treats the call as ending the method.
            throw (T) thrown;
        }
    }

    /**
     * Reads a TeamFeature from a JSON object one field at a time, skipping unknown keys and
     * mapping JSON nulls through each field's null value; resolve must run before deserialize.
     */
    @SuppressWarnings("unchecked")
    public static final class JacksonDeserializer extends StdDeserializer<TeamFeature> 
        implements ResolvableDeserializer {

        /**
         * Starting values for each property, set by the module through the setters below; a key
         * missing from the input keeps its default.
         */
        private String defaultType;
        
        private String defaultId;
        
        private String defaultName;
        
        private String defaultIcon;
        
        private String defaultSorting;
        
        private Map<String, Double> defaultPriority;
        
        private List<Group> defaultGroups;
        
        private List<Speaker> defaultSpeakers;
        
        /**
         * Per-field deserializers filled by resolve. They stay null until then, so deserialize
         * would fail on the first known key if resolve had not run.
         */
        private JsonDeserializer typeDeserializer;
        
        private JsonDeserializer idDeserializer;
        
        private JsonDeserializer nameDeserializer;
        
        private JsonDeserializer iconDeserializer;
        
        private JsonDeserializer sortingDeserializer;
        
        private JsonDeserializer priorityDeserializer;
        
        private JsonDeserializer groupsDeserializer;
        
        private JsonDeserializer speakersDeserializer;
            
        public JacksonDeserializer() {
            super(TeamFeature.class);
        }

        @Override
        public void resolve(DeserializationContext ctxt) throws JsonMappingException {
            // Looks up a deserializer for each property's declared type: String for the five text
            // fields, Map<String, Double> for priority, and List<Group> and List<Speaker> for the
            // lists, so list elements are read as those item types.
            TypeFactory typeFactory = ctxt.getTypeFactory();
                
                typeDeserializer = ctxt.findRootValueDeserializer(
                    typeFactory.constructType(String.class));
            
                idDeserializer = ctxt.findRootValueDeserializer(
                    typeFactory.constructType(String.class));
            
                nameDeserializer = ctxt.findRootValueDeserializer(
                    typeFactory.constructType(String.class));
            
                iconDeserializer = ctxt.findRootValueDeserializer(
                    typeFactory.constructType(String.class));
            
                sortingDeserializer = ctxt.findRootValueDeserializer(
                    typeFactory.constructType(String.class));
            
                priorityDeserializer = ctxt.findRootValueDeserializer(
                    typeFactory.constructParametricType(Map.class, typeFactory.constructType(String.class), typeFactory.constructType(Double.class)));
            
                groupsDeserializer = ctxt.findRootValueDeserializer(
                    typeFactory.constructParametricType(List.class, typeFactory.constructType(Group.class)));
            
                speakersDeserializer = ctxt.findRootValueDeserializer(
                    typeFactory.constructParametricType(List.class, typeFactory.constructType(Speaker.class)));
            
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
        public TeamFeature deserialize(JsonParser jp, DeserializationContext ctxt) {
            try {
                // Accepts the parser either on the opening brace or already on the first field
                // name; in the first case it steps forward to the first name. For input {},
                // stepping lands on END_OBJECT, the loop never runs, and the result is built from
                // the defaults alone.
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
                    
                // Each pass begins on a field name and ends on the last token of that field's
                // value; the nextToken at the end of the loop then moves to the next name or to
                // the closing brace.
                while (jp.getCurrentToken() != JsonToken.END_OBJECT) {
                    
                    final String fieldName = jp.getCurrentName();
                    
                    try {
                        
                        // Moves from the field name to its value token before the name is matched.
                        jp.nextToken();
                        // Keys are matched exactly and case-sensitively. If a key appears twice,
                        // the later value overwrites the earlier one.
                        if (fieldName.equals("type")) {
                            // An explicit JSON null goes to getNullValue instead of being parsed,
                            // so {"type": null} replaces the default with the String
                            // deserializer's null value.
                            type = (String) (
                                jp.getCurrentToken() == JsonToken.VALUE_NULL ?
                                typeDeserializer.getNullValue(ctxt) :
                                typeDeserializer.deserialize(jp, ctxt));
                        } else if (fieldName.equals("id")) {
                            id = (String) (
                                jp.getCurrentToken() == JsonToken.VALUE_NULL ?
                                idDeserializer.getNullValue(ctxt) :
                                idDeserializer.deserialize(jp, ctxt));
                        } else if (fieldName.equals("name")) {
                            name = (String) (
                                jp.getCurrentToken() == JsonToken.VALUE_NULL ?
                                nameDeserializer.getNullValue(ctxt) :
                                nameDeserializer.deserialize(jp, ctxt));
                        } else if (fieldName.equals("icon")) {
                            icon = (String) (
                                jp.getCurrentToken() == JsonToken.VALUE_NULL ?
                                iconDeserializer.getNullValue(ctxt) :
                                iconDeserializer.deserialize(jp, ctxt));
                        } else if (fieldName.equals("sorting")) {
                            sorting = (String) (
                                jp.getCurrentToken() == JsonToken.VALUE_NULL ?
                                sortingDeserializer.getNullValue(ctxt) :
                                sortingDeserializer.deserialize(jp, ctxt));
                        } else if (fieldName.equals("priority")) {
                            priority = (Map<String, Double>) (
                                jp.getCurrentToken() == JsonToken.VALUE_NULL ?
                                priorityDeserializer.getNullValue(ctxt) :
                                priorityDeserializer.deserialize(jp, ctxt));
                        } else if (fieldName.equals("groups")) {
                            groups = (List<Group>) (
                                jp.getCurrentToken() == JsonToken.VALUE_NULL ?
                                groupsDeserializer.getNullValue(ctxt) :
                                groupsDeserializer.deserialize(jp, ctxt));
                        } else if (fieldName.equals("members")) {
                            speakers = (List<Speaker>) (
                                jp.getCurrentToken() == JsonToken.VALUE_NULL ?
                                speakersDeserializer.getNullValue(ctxt) :
                                speakersDeserializer.deserialize(jp, ctxt));
                        } else {
                            // Unknown keys are skipped. For an object or array value, skipChildren
                            // moves to its closing token; for a scalar it leaves the parser where
                            // it is for the nextToken below.
                            jp.skipChildren();
                        }
                    } catch (Exception e) {
                        // Wraps any failure with the TeamFeature class and the key being read, so
                        // the error path names the field, for example "priority" when that map
                        // holds a non-number.
                        throw JsonMappingException.wrapWithPath(e, TeamFeature.class, fieldName);
                    }
                    
                    jp.nextToken();
                }

                // A property is null here when neither the input nor the module default supplied a
                // value.
                return new AutoValue_TeamFeature(
                    type, 
                    id, 
                    name, 
                    icon, 
                    sorting, 
                    priority, 
                    groups, 
                    speakers);

            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        // Rethrows any exception unchanged, including checked ones
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
