/*
 * Provides Jackson JSON binding for Speaker.SimpleSpeaker objects through four parts: an abstract
 * base that forwards its twenty-one values up the class chain, a module that registers the
 * converters, a serializer and a deserializer. Serialization writes every property under a fixed
 * name in a fixed order, optionally wrapped in type information. Deserialization starts each
 * property at a default held by the module, overwrites it with any matching JSON field and builds
 * an AutoValue_Speaker_SimpleSpeaker from the result. Defaults flow from the module's setters into
 * each deserializer the module creates. Per-field deserializers are looked up from the Jackson
 * context in resolve, before any parsing happens.
 */
package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.model.media.Image;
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
 * Adds no fields or methods of its own beyond the forwarding constructor; the nested Jackson types
 * below carry the JSON binding for Speaker.SimpleSpeaker.
 */
@SuppressWarnings("all")
public abstract class $AutoValue_Speaker_SimpleSpeaker extends $$AutoValue_Speaker_SimpleSpeaker {

    /**
     * Passes all twenty-one values to the superclass unchanged and in the same order. That order
     * matches the argument list the deserializer passes to AutoValue_Speaker_SimpleSpeaker.
     * Reordering parameters in one place and not the other would silently swap values between the
     * many String parameters, and the compiler cannot catch that.
     */
    public $AutoValue_Speaker_SimpleSpeaker(
            Map<String, Double> priority,
            String position,
            String phone,
            String type,
            String id,
            String firstName,
            String lastName,
            String email,
            String description,
            String company,
            String twitter,
            String facebook,
            String linkedin,
            String instagram,
            Image photo,
            List<String> scheduleSessions,
            List<FileItem> files,
            String featureId,
            String featureName,
            String groupName,
            List<String> group) {
        super(priority,
                position,
                phone,
                type,
                id,
                firstName,
                lastName,
                email,
                description,
                company,
                twitter,
                facebook,
                linkedin,
                instagram,
                photo,
                scheduleSessions,
                files,
                featureId,
                featureName,
                groupName,
                group);
    }

    /**
     * Module that wires the serializer and deserializer for Speaker.SimpleSpeaker into an
     * ObjectMapper that registers it. Callers configure defaults with the chained setters. A field
     * missing from the JSON then takes the configured default instead of null.
     */
    public static final class JacksonModule extends SimpleModule {
        /**
         * Defaults for absent JSON fields, one per property; all start null. They are read each
         * time findBeanDeserializer builds a deserializer, so a setter call counts only for
         * lookups that happen after it. Object values such as the Map, the Lists and the Image are
         * handed over by reference, so every speaker parsed without that field shares the one
         * instance.
         */
        private Map<String, Double> defaultPriority;

        private String defaultPosition;

        private String defaultPhone;

        private String defaultType;

        private String defaultId;

        private String defaultFirstName;

        private String defaultLastName;

        private String defaultEmail;

        private String defaultDescription;

        private String defaultCompany;

        private String defaultTwitter;

        private String defaultFacebook;

        private String defaultLinkedin;

        private String defaultInstagram;

        private Image defaultPhoto;

        private List<String> defaultScheduleSessions;

        private List<FileItem> defaultFiles;

        private String defaultFeatureId;

        private String defaultFeatureName;

        private String defaultGroupName;

        private List<String> defaultGroup;

        @SuppressWarnings("unchecked")
        public JacksonModule() {
            super("SimpleSpeaker");
            // One JacksonSerializer instance is registered and shared; it has no fields, so
            // sharing it across threads and calls carries no state.
            addSerializer(Speaker.SimpleSpeaker.class, new JacksonSerializer());
            // Replaces this module's deserializer lookup with an anonymous SimpleDeserializers
            // whose only change is the bean lookup below; setDeserializers overwrites any
            // deserializers set earlier on this module.
            setDeserializers(new SimpleDeserializers() {
                @Override
                public JsonDeserializer<?> findBeanDeserializer(JavaType type,
                                                                DeserializationConfig config, BeanDescription beanDesc) throws JsonMappingException {
                    Class<?> rawClass = type.getRawClass();
                    // isAssignableFrom accepts Speaker.SimpleSpeaker itself and any subtype of it,
                    // so a request for a subclass also gets this deserializer, which still builds
                    // AutoValue_Speaker_SimpleSpeaker.
                    if (Speaker.SimpleSpeaker.class.isAssignableFrom(rawClass)) {
                        // A fresh deserializer per lookup keeps each one's copied defaults and
                        // later-resolved field deserializers to itself instead of sharing them
                        // between lookups.
                        JacksonDeserializer deserializer = new JacksonDeserializer();
                        // Copies each default as it stands at lookup time; changing a module
                        // default afterwards leaves this deserializer unchanged.
                        deserializer.setDefaultPriority(defaultPriority);
                        deserializer.setDefaultPosition(defaultPosition);
                        deserializer.setDefaultPhone(defaultPhone);
                        deserializer.setDefaultType(defaultType);
                        deserializer.setDefaultId(defaultId);
                        deserializer.setDefaultFirstName(defaultFirstName);
                        deserializer.setDefaultLastName(defaultLastName);
                        deserializer.setDefaultEmail(defaultEmail);
                        deserializer.setDefaultDescription(defaultDescription);
                        deserializer.setDefaultCompany(defaultCompany);
                        deserializer.setDefaultTwitter(defaultTwitter);
                        deserializer.setDefaultFacebook(defaultFacebook);
                        deserializer.setDefaultLinkedin(defaultLinkedin);
                        deserializer.setDefaultInstagram(defaultInstagram);
                        deserializer.setDefaultPhoto(defaultPhoto);
                        deserializer.setDefaultScheduleSessions(defaultScheduleSessions);
                        deserializer.setDefaultFiles(defaultFiles);
                        deserializer.setDefaultFeatureId(defaultFeatureId);
                        deserializer.setDefaultFeatureName(defaultFeatureName);
                        deserializer.setDefaultGroupName(defaultGroupName);
                        deserializer.setDefaultGroup(defaultGroup);
                        return deserializer;
                    }
                    // Other types go to the base lookup; no class mappings were added to this
                    // instance, so it supplies none and Jackson uses its other sources.
                    return super.findBeanDeserializer(type, config, beanDesc);
                }
            });
        }

        /**
         * Each setter stores its value and returns this so calls can be chained, for example new
         * JacksonModule().setDefaultType(t).setDefaultGroup(g); passing null brings that field
         * back to a null default.
         */
        public JacksonModule setDefaultPriority(Map<String, Double> defaultPriority) {
            this.defaultPriority = defaultPriority;
            return this;
        }

        public JacksonModule setDefaultPosition(String defaultPosition) {
            this.defaultPosition = defaultPosition;
            return this;
        }

        public JacksonModule setDefaultPhone(String defaultPhone) {
            this.defaultPhone = defaultPhone;
            return this;
        }

        public JacksonModule setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        public JacksonModule setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public JacksonModule setDefaultFirstName(String defaultFirstName) {
            this.defaultFirstName = defaultFirstName;
            return this;
        }

        public JacksonModule setDefaultLastName(String defaultLastName) {
            this.defaultLastName = defaultLastName;
            return this;
        }

        public JacksonModule setDefaultEmail(String defaultEmail) {
            this.defaultEmail = defaultEmail;
            return this;
        }

        public JacksonModule setDefaultDescription(String defaultDescription) {
            this.defaultDescription = defaultDescription;
            return this;
        }

        public JacksonModule setDefaultCompany(String defaultCompany) {
            this.defaultCompany = defaultCompany;
            return this;
        }

        public JacksonModule setDefaultTwitter(String defaultTwitter) {
            this.defaultTwitter = defaultTwitter;
            return this;
        }

        public JacksonModule setDefaultFacebook(String defaultFacebook) {
            this.defaultFacebook = defaultFacebook;
            return this;
        }

        public JacksonModule setDefaultLinkedin(String defaultLinkedin) {
            this.defaultLinkedin = defaultLinkedin;
            return this;
        }

        public JacksonModule setDefaultInstagram(String defaultInstagram) {
            this.defaultInstagram = defaultInstagram;
            return this;
        }

        public JacksonModule setDefaultPhoto(Image defaultPhoto) {
            this.defaultPhoto = defaultPhoto;
            return this;
        }

        public JacksonModule setDefaultScheduleSessions(List<String> defaultScheduleSessions) {
            this.defaultScheduleSessions = defaultScheduleSessions;
            return this;
        }

        /**
         * The list is stored as given; every deserializer built afterwards hands this same
         * instance to each speaker whose JSON lacks files, so changes to the list show in all of
         * them.
         */
        public JacksonModule setDefaultFiles(List<FileItem> defaultFiles) {
            this.defaultFiles = defaultFiles;
            return this;
        }

        public JacksonModule setDefaultFeatureId(String defaultFeatureId) {
            this.defaultFeatureId = defaultFeatureId;
            return this;
        }

        public JacksonModule setDefaultFeatureName(String defaultFeatureName) {
            this.defaultFeatureName = defaultFeatureName;
            return this;
        }

        public JacksonModule setDefaultGroupName(String defaultGroupName) {
            this.defaultGroupName = defaultGroupName;
            return this;
        }

        public JacksonModule setDefaultGroup(List<String> defaultGroup) {
            this.defaultGroup = defaultGroup;
            return this;
        }
    }

    /**
     * Writes a Speaker.SimpleSpeaker as one JSON object holding all twenty-one properties under
     * hard-coded names in a fixed order. Because names and writes are explicit, mapper settings
     * such as naming strategies or null-exclusion rules do not affect these properties.
     */
    public static final class JacksonSerializer extends JsonSerializer<Speaker.SimpleSpeaker> {
        @Override
        public void serialize(Speaker.SimpleSpeaker source,
                              JsonGenerator jsonGenerator, SerializerProvider provider) {
            // Without a TypeSerializer the object is written plain, between writeStartObject and
            // writeEndObject, with no type id.
            serializeWithType(source, jsonGenerator, provider, null);
        }

        @Override
        public void serializeWithType(Speaker.SimpleSpeaker source,
                                      JsonGenerator jsonGenerator, SerializerProvider provider, TypeSerializer typeSerializer) {
            try {
                // When polymorphic typing is active Jackson passes a TypeSerializer, and its
                // prefix stands in for the opening brace, writing the type id in whatever form
                // that serializer uses; the matching suffix below closes it.
                if (typeSerializer != null) {
                    typeSerializer.writeTypePrefixForObject(source,
                            jsonGenerator, Speaker.SimpleSpeaker.class);
                } else {
                    jsonGenerator.writeStartObject();
                }
                // Records the property being written so a failure can be reported with its path;
                // each block sets it before writing anything, so it names the property whose write
                // failed.
                String fieldName = null;
                try {
                    {
                        fieldName = "priority";
                        jsonGenerator.writeFieldName("priority");
                        // The Map, Image and List properties go through writeObject, which hands
                        // them to the generator's codec so their contents become nested JSON; the
                        // String properties use writeString directly.
                        jsonGenerator.writeObject(source.priority());
                    }
                    {
                        fieldName = "position";
                        jsonGenerator.writeFieldName("position");
                        // A null position is still written under its name; every property appears
                        // in the output whether or not it has a value.
                        jsonGenerator.writeString(source.position());
                    }
                    {
                        fieldName = "phone";
                        jsonGenerator.writeFieldName("phone");
                        jsonGenerator.writeString(source.phone());
                    }
                    {
                        fieldName = "type";
                        jsonGenerator.writeFieldName("type");
                        jsonGenerator.writeString(source.type());
                    }
                    {
                        fieldName = "id";
                        jsonGenerator.writeFieldName("id");
                        jsonGenerator.writeString(source.id());
                    }
                    {
                        fieldName = "firstName";
                        jsonGenerator.writeFieldName("firstName");
                        jsonGenerator.writeString(source.firstName());
                    }
                    {
                        fieldName = "lastName";
                        jsonGenerator.writeFieldName("lastName");
                        jsonGenerator.writeString(source.lastName());
                    }
                    {
                        fieldName = "email";
                        jsonGenerator.writeFieldName("email");
                        jsonGenerator.writeString(source.email());
                    }
                    {
                        fieldName = "description";
                        jsonGenerator.writeFieldName("description");
                        jsonGenerator.writeString(source.description());
                    }
                    {
                        fieldName = "company";
                        jsonGenerator.writeFieldName("company");
                        jsonGenerator.writeString(source.company());
                    }
                    {
                        fieldName = "twitter";
                        jsonGenerator.writeFieldName("twitter");
                        jsonGenerator.writeString(source.twitter());
                    }
                    {
                        fieldName = "facebook";
                        jsonGenerator.writeFieldName("facebook");
                        jsonGenerator.writeString(source.facebook());
                    }
                    {
                        fieldName = "linkedin";
                        jsonGenerator.writeFieldName("linkedin");
                        jsonGenerator.writeString(source.linkedin());
                    }
                    {
                        fieldName = "instagram";
                        jsonGenerator.writeFieldName("instagram");
                        jsonGenerator.writeString(source.instagram());
                    }
                    {
                        fieldName = "photo";
                        jsonGenerator.writeFieldName("photo");
                        // The Image is converted by whatever serializer the mapper has for that
                        // type; a null photo is written as JSON null under the photo name.
                        jsonGenerator.writeObject(source.photo());
                    }
                    {
                        fieldName = "scheduleSessions";
                        jsonGenerator.writeFieldName("scheduleSessions");
                        jsonGenerator.writeObject(source.scheduleSessions());
                    }
                    {
                        fieldName = "files";
                        jsonGenerator.writeFieldName("files");
                        // files comes out as a JSON array whose FileItem elements are each
                        // converted by the mapper.
                        jsonGenerator.writeObject(source.files());
                    }
                    {
                        fieldName = "featureId";
                        jsonGenerator.writeFieldName("featureId");
                        jsonGenerator.writeString(source.featureId());
                    }
                    {
                        fieldName = "featureName";
                        jsonGenerator.writeFieldName("featureName");
                        jsonGenerator.writeString(source.featureName());
                    }
                    {
                        fieldName = "groupName";
                        jsonGenerator.writeFieldName("groupName");
                        jsonGenerator.writeString(source.groupName());
                    }
                    {
                        fieldName = "group";
                        jsonGenerator.writeFieldName("group");
                        jsonGenerator.writeObject(source.group());
                    }
                } catch (Exception e) {
                    // wrapWithPath adds a path entry made of the source object and the property
                    // name, so the error reports which property failed, for example a failure
                    // inside photo is reported with the photo field in its path.
                    throw JsonMappingException.wrapWithPath(e, source, fieldName);
                }
                // The closing step must mirror the opening one chosen above, which is why both
                // branches test the same typeSerializer; a type prefix closed with a bare end of
                // object would leave the output unbalanced.
                if (typeSerializer != null) {
                    typeSerializer.writeTypeSuffixForObject(source, jsonGenerator);
                } else {
                    jsonGenerator.writeEndObject();
                }
            } catch (Throwable t) {
                // Failures from the prefix, suffix or closing brace, which sit outside the inner
                // try, arrive here without a property path. Every throwable, including the
                // IOException the generator methods can throw, leaves through rethrow, because
                // serialize declares no exceptions.
                throw rethrow(t);
            }
        }

        // Rethrows any throwable, checked ones included, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased at run time, so it never fails and the original throwable
            // propagates as it is. The compiler infers an unchecked T at each call, and the
            // RuntimeException return type lets callers write throw rethrow(t) so the compiler
            // sees the path end.
            throw (T) thrown;
        }
    }

    /**
     * Reads one JSON object into an AutoValue_Speaker_SimpleSpeaker field by field, using the
     * per-property defaults for anything the JSON omits. As a ResolvableDeserializer it has
     * resolve called by Jackson before use, which fills in the field deserializers. An instance
     * made by hand must have resolve called before deserialize.
     */
    public static final class JacksonDeserializer extends StdDeserializer<Speaker.SimpleSpeaker>
            implements ResolvableDeserializer {
        /**
         * Per-property deserializers found in resolve. They are raw JsonDeserializer, so
         * deserialize casts their results to each property's type. They stay null until resolve
         * runs, so calling deserialize earlier fails on the first known field.
         */
        private JsonDeserializer priorityDeserializer;

        private JsonDeserializer positionDeserializer;

        private JsonDeserializer phoneDeserializer;

        private JsonDeserializer typeDeserializer;

        private JsonDeserializer idDeserializer;

        private JsonDeserializer firstNameDeserializer;

        private JsonDeserializer lastNameDeserializer;

        private JsonDeserializer emailDeserializer;

        private JsonDeserializer descriptionDeserializer;

        private JsonDeserializer companyDeserializer;

        private JsonDeserializer twitterDeserializer;

        private JsonDeserializer facebookDeserializer;

        private JsonDeserializer linkedinDeserializer;

        private JsonDeserializer instagramDeserializer;

        private JsonDeserializer photoDeserializer;

        private JsonDeserializer scheduleSessionsDeserializer;

        private JsonDeserializer filesDeserializer;

        private JsonDeserializer featureIdDeserializer;

        private JsonDeserializer featureNameDeserializer;

        private JsonDeserializer groupNameDeserializer;

        private JsonDeserializer groupDeserializer;

        /**
         * Starting values for each property, copied in by JacksonModule or set by hand. A property
         * absent from the JSON keeps its default, and a null default yields a null property.
         */
        private Map<String, Double> defaultPriority;

        private String defaultPosition;

        private String defaultPhone;

        private String defaultType;

        private String defaultId;

        private String defaultFirstName;

        private String defaultLastName;

        private String defaultEmail;

        private String defaultDescription;

        private String defaultCompany;

        private String defaultTwitter;

        private String defaultFacebook;

        private String defaultLinkedin;

        private String defaultInstagram;

        private Image defaultPhoto;

        private List<String> defaultScheduleSessions;

        private List<FileItem> defaultFiles;

        private String defaultFeatureId;

        private String defaultFeatureName;

        private String defaultGroupName;

        private List<String> defaultGroup;

        public JacksonDeserializer() {
            // Passes the handled type to StdDeserializer, which reports it through handledType and
            // uses it in error messages.
            super(Speaker.SimpleSpeaker.class);
        }

        @Override
        public void resolve(DeserializationContext context) throws JsonMappingException {
            // Looks up each property's deserializer from the context, so the mapper's registered
            // deserializers and modules apply, such as a custom one for Image. Generic types are
            // built with TypeFactory so element types survive: List<FileItem> yields FileItem
            // elements rather than plain maps.
            TypeFactory typeFactory = context.getTypeFactory();
            // The Map type carries String keys and Double values, so each JSON value under
            // priority is bound as a Double.
            priorityDeserializer = context.findRootValueDeserializer(typeFactory.constructParametricType(Map.class, typeFactory.constructType(String.class), typeFactory.constructType(Double.class)));
            // The String properties each get their own lookup, although all of them ask for the
            // same type.
            positionDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
            phoneDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
            typeDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
            idDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
            firstNameDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
            lastNameDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
            emailDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
            descriptionDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
            companyDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
            twitterDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
            facebookDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
            linkedinDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
            instagramDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
            photoDeserializer = context.findRootValueDeserializer(typeFactory.constructType(Image.class));
            scheduleSessionsDeserializer = context.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(String.class)));
            filesDeserializer = context.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(FileItem.class)));
            featureIdDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
            featureNameDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
            groupNameDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
            groupDeserializer = context.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(String.class)));
        }

        /**
         * Same chained-setter pattern as the module; these values are read each time deserialize
         * starts, so a change applies from the next parse on.
         */
        public JacksonDeserializer setDefaultPriority(Map<String, Double> defaultPriority) {
            this.defaultPriority = defaultPriority;
            return this;
        }

        public JacksonDeserializer setDefaultPosition(String defaultPosition) {
            this.defaultPosition = defaultPosition;
            return this;
        }

        public JacksonDeserializer setDefaultPhone(String defaultPhone) {
            this.defaultPhone = defaultPhone;
            return this;
        }

        public JacksonDeserializer setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        public JacksonDeserializer setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public JacksonDeserializer setDefaultFirstName(String defaultFirstName) {
            this.defaultFirstName = defaultFirstName;
            return this;
        }

        public JacksonDeserializer setDefaultLastName(String defaultLastName) {
            this.defaultLastName = defaultLastName;
            return this;
        }

        public JacksonDeserializer setDefaultEmail(String defaultEmail) {
            this.defaultEmail = defaultEmail;
            return this;
        }

        public JacksonDeserializer setDefaultDescription(String defaultDescription) {
            this.defaultDescription = defaultDescription;
            return this;
        }

        public JacksonDeserializer setDefaultCompany(String defaultCompany) {
            this.defaultCompany = defaultCompany;
            return this;
        }

        public JacksonDeserializer setDefaultTwitter(String defaultTwitter) {
            this.defaultTwitter = defaultTwitter;
            return this;
        }

        public JacksonDeserializer setDefaultFacebook(String defaultFacebook) {
            this.defaultFacebook = defaultFacebook;
            return this;
        }

        public JacksonDeserializer setDefaultLinkedin(String defaultLinkedin) {
            this.defaultLinkedin = defaultLinkedin;
            return this;
        }

        public JacksonDeserializer setDefaultInstagram(String defaultInstagram) {
            this.defaultInstagram = defaultInstagram;
            return this;
        }

        public JacksonDeserializer setDefaultPhoto(Image defaultPhoto) {
            this.defaultPhoto = defaultPhoto;
            return this;
        }

        public JacksonDeserializer setDefaultScheduleSessions(List<String> defaultScheduleSessions) {
            this.defaultScheduleSessions = defaultScheduleSessions;
            return this;
        }

        public JacksonDeserializer setDefaultFiles(List<FileItem> defaultFiles) {
            this.defaultFiles = defaultFiles;
            return this;
        }

        public JacksonDeserializer setDefaultFeatureId(String defaultFeatureId) {
            this.defaultFeatureId = defaultFeatureId;
            return this;
        }

        public JacksonDeserializer setDefaultFeatureName(String defaultFeatureName) {
            this.defaultFeatureName = defaultFeatureName;
            return this;
        }

        public JacksonDeserializer setDefaultGroupName(String defaultGroupName) {
            this.defaultGroupName = defaultGroupName;
            return this;
        }

        public JacksonDeserializer setDefaultGroup(List<String> defaultGroup) {
            this.defaultGroup = defaultGroup;
            return this;
        }

        /**
         * Parses starting either at the object's START_OBJECT or already at its first field name,
         * and returns with the parser on the closing END_OBJECT.
         */
        @Override
        public Speaker.SimpleSpeaker deserialize(JsonParser jsonParser, DeserializationContext context) {
            try {
                // Skipping START_OBJECT moves to the first FIELD_NAME, or straight to END_OBJECT
                // for an empty object. When the start token has already been consumed the parser
                // is at a field name and this step does nothing.
                if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
                    jsonParser.nextToken();
                }
                // Every local starts at its default, so an empty object {} yields a speaker made
                // entirely of defaults.
                Map<String, Double> priority = defaultPriority;
                String position = defaultPosition;
                String phone = defaultPhone;
                String type = defaultType;
                String id = defaultId;
                String firstName = defaultFirstName;
                String lastName = defaultLastName;
                String email = defaultEmail;
                String description = defaultDescription;
                String company = defaultCompany;
                String twitter = defaultTwitter;
                String facebook = defaultFacebook;
                String linkedin = defaultLinkedin;
                String instagram = defaultInstagram;
                Image photo = defaultPhoto;
                List<String> scheduleSessions = defaultScheduleSessions;
                List<FileItem> files = defaultFiles;
                String featureId = defaultFeatureId;
                String featureName = defaultFeatureName;
                String groupName = defaultGroupName;
                List<String> group = defaultGroup;
                // At the top of each pass the parser is on a FIELD_NAME or on the closing
                // END_OBJECT; the steps below restore that before looping.
                while (jsonParser.getCurrentToken() != JsonToken.END_OBJECT) {
                    // The name is read before advancing, because after nextToken the current token
                    // is the value.
                    String fieldName = jsonParser.getCurrentName();
                    try {
                        jsonParser.nextToken();
                        // Names are matched exactly and case-sensitively. A repeated field
                        // overwrites the earlier value, so the last occurrence wins.
                        if (fieldName.equals("priority")) {
                            // An explicit JSON null goes to getNullValue instead of deserialize,
                            // letting the field deserializer choose what null maps to. This
                            // replaces the default, so null in the JSON differs from an absent
                            // field. Example: with a default priority configured,
                            // {"priority":null} yields the null value while {} keeps the default.
                            priority = (Map<String, Double>) (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? priorityDeserializer.getNullValue(context) : priorityDeserializer.deserialize(jsonParser, context));
                        } else if (fieldName.equals("position")) {
                            position = (String) (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? positionDeserializer.getNullValue(context) : positionDeserializer.deserialize(jsonParser, context));
                        } else if (fieldName.equals("phone")) {
                            phone = (String) (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? phoneDeserializer.getNullValue(context) : phoneDeserializer.deserialize(jsonParser, context));
                        } else if (fieldName.equals("type")) {
                            type = (String) (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? typeDeserializer.getNullValue(context) : typeDeserializer.deserialize(jsonParser, context));
                        } else if (fieldName.equals("id")) {
                            id = (String) (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? idDeserializer.getNullValue(context) : idDeserializer.deserialize(jsonParser, context));
                        } else if (fieldName.equals("firstName")) {
                            firstName = (String) (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? firstNameDeserializer.getNullValue(context) : firstNameDeserializer.deserialize(jsonParser, context));
                        } else if (fieldName.equals("lastName")) {
                            lastName = (String) (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? lastNameDeserializer.getNullValue(context) : lastNameDeserializer.deserialize(jsonParser, context));
                        } else if (fieldName.equals("email")) {
                            email = (String) (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? emailDeserializer.getNullValue(context) : emailDeserializer.deserialize(jsonParser, context));
                        } else if (fieldName.equals("description")) {
                            description = (String) (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? descriptionDeserializer.getNullValue(context) : descriptionDeserializer.deserialize(jsonParser, context));
                        } else if (fieldName.equals("company")) {
                            company = (String) (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? companyDeserializer.getNullValue(context) : companyDeserializer.deserialize(jsonParser, context));
                        } else if (fieldName.equals("twitter")) {
                            twitter = (String) (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? twitterDeserializer.getNullValue(context) : twitterDeserializer.deserialize(jsonParser, context));
                        } else if (fieldName.equals("facebook")) {
                            facebook = (String) (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? facebookDeserializer.getNullValue(context) : facebookDeserializer.deserialize(jsonParser, context));
                        } else if (fieldName.equals("linkedin")) {
                            linkedin = (String) (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? linkedinDeserializer.getNullValue(context) : linkedinDeserializer.deserialize(jsonParser, context));
                        } else if (fieldName.equals("instagram")) {
                            instagram = (String) (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? instagramDeserializer.getNullValue(context) : instagramDeserializer.deserialize(jsonParser, context));
                        } else if (fieldName.equals("photo")) {
                            // After the Image deserializer returns, the parser rests on the last
                            // token of the photo value, which the nextToken below steps past.
                            photo = (Image) (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? photoDeserializer.getNullValue(context) : photoDeserializer.deserialize(jsonParser, context));
                        } else if (fieldName.equals("scheduleSessions")) {
                            scheduleSessions = (List<String>) (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? scheduleSessionsDeserializer.getNullValue(context) : scheduleSessionsDeserializer.deserialize(jsonParser, context));
                        } else if (fieldName.equals("files")) {
                            files = (List<FileItem>) (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? filesDeserializer.getNullValue(context) : filesDeserializer.deserialize(jsonParser, context));
                        } else if (fieldName.equals("featureId")) {
                            featureId = (String) (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? featureIdDeserializer.getNullValue(context) : featureIdDeserializer.deserialize(jsonParser, context));
                        } else if (fieldName.equals("featureName")) {
                            featureName = (String) (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? featureNameDeserializer.getNullValue(context) : featureNameDeserializer.deserialize(jsonParser, context));
                        } else if (fieldName.equals("groupName")) {
                            groupName = (String) (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? groupNameDeserializer.getNullValue(context) : groupNameDeserializer.deserialize(jsonParser, context));
                        } else if (fieldName.equals("group")) {
                            group = (List<String>) (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? groupDeserializer.getNullValue(context) : groupDeserializer.deserialize(jsonParser, context));
                        } else {
                            // Unknown fields are skipped whole: skipChildren passes over an object
                            // or array value up to its matching close and does nothing for a
                            // scalar, so the parser again rests on the value's last token.
                            // Example: for "extra":{"a":[1,2]} it jumps to the brace closing that
                            // object.
                            jsonParser.skipChildren();
                        }
                    } catch (Exception e) {
                        // The path entry uses the class rather than an instance, since no speaker
                        // exists yet, plus the field name being read.
                        throw JsonMappingException.wrapWithPath(e, Speaker.SimpleSpeaker.class, fieldName);
                    }
                    // Moves from the value's last token to the next FIELD_NAME or to END_OBJECT,
                    // restoring the state the loop test expects.
                    jsonParser.nextToken();
                }
                // Arguments are positional and must follow the constructor's parameter order. The
                // result is always AutoValue_Speaker_SimpleSpeaker, even when a subtype was
                // requested.
                return new AutoValue_Speaker_SimpleSpeaker(
                        priority,
                        position,
                        phone,
                        type,
                        id,
                        firstName,
                        lastName,
                        email,
                        description,
                        company,
                        twitter,
                        facebook,
                        linkedin,
                        instagram,
                        photo,
                        scheduleSessions,
                        files,
                        featureId,
                        featureName,
                        groupName,
                        group);
            } catch (Throwable t) {
                // Exceptions from the start-token check or from the constructor, outside the
                // per-field try, leave unchanged and without a field path.
                throw rethrow(t);
            }
        }

        // Rethrows any throwable, checked ones included, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Same erased cast as the serializer's helper, so the original throwable leaves
            // exactly as it was caught.
            throw (T) thrown;
        }
    }
}
