/*
 * Converts Member values to and from JSON with Jackson, through a module that registers a
 * serializer and a deserializer factory. The module holds a default for each property and copies
 * those defaults into a new JacksonDeserializer whenever Jackson asks for a deserializer of a
 * Member type. Jackson then calls resolve on that deserializer, which looks up one delegate
 * deserializer per property before deserialize can run. deserialize starts every property at its
 * default, overwrites it from matching JSON fields in any order, skips unknown fields and builds
 * an AutoValue_Member. The serializer writes the same 21 properties back as one JSON object in a
 * fixed order, optionally framed by type information.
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

import lombok.SneakyThrows;

/**
 * Abstract layer that only forwards the 21 property values to $$AutoValue_Member; the JSON support
 * lives in the nested classes, and deserialize builds its result as an AutoValue_Member.
 */
public abstract class $AutoValue_Member extends $$AutoValue_Member {
    public $AutoValue_Member(Map<String, Double> priority, String position, String phone, String type, String id, String firstName, String lastName, String email, String description, String company, String twitter, String facebook, String linkedin, String instagram, Image photo, List<String> scheduleSessions, List<FileItem> files, String featureId, String featureName, String groupName, List<String> group) {
        // Argument order must match the superclass constructor exactly, because many neighbouring
        // parameters share the type String and a swap would still compile.
        super(priority, position, phone, type, id, firstName, lastName, email, description, company, twitter, facebook, linkedin, instagram, photo, scheduleSessions, files, featureId, featureName, groupName, group);
    }

    /**
     * Jackson module named "Member" that supplies both directions of Member conversion; register
     * it on the ObjectMapper so Member values bypass Jackson's default bean handling.
     */
    public static final class JacksonModule extends SimpleModule {
        /**
         * The default* fields start as null and are changed only through the fluent setters below;
         * each one becomes the value a property keeps when the JSON object has no field of that
         * name.
         */
        private String defaultCompany;

        private String defaultDescription;

        private String defaultEmail;

        private String defaultFacebook;

        private String defaultFeatureId;

        private String defaultFeatureName;

        private List<FileItem> defaultFiles;

        private String defaultFirstName;

        private List<String> defaultGroup;

        private String defaultGroupName;

        private String defaultId;

        private String defaultInstagram;

        private String defaultLastName;

        private String defaultLinkedin;

        private String defaultPhone;

        private Image defaultPhoto;

        private String defaultPosition;

        private Map<String, Double> defaultPriority;

        private List<String> defaultScheduleSessions;

        private String defaultTwitter;

        private String defaultType;

        /**
         * Registration happens once, in the constructor, but the defaults are read later, each
         * time findBeanDeserializer runs, so setters called after construction still reach
         * deserializers created afterwards.
         */
        public JacksonModule() {
            super("Member");
            // The serializer is registered for Member.class; it carries no state, so a single
            // instance serves every call.
            addSerializer(Member.class, new JacksonSerializer());
            // An anonymous SimpleDeserializers is used instead of addDeserializer so that each
            // lookup can build a fresh JacksonDeserializer carrying the module's current defaults.
            setDeserializers(new SimpleDeserializers() {
                @Override
                public JsonDeserializer<?> findBeanDeserializer(JavaType type, DeserializationConfig config, BeanDescription beanDesc) throws com.fasterxml.jackson.databind.JsonMappingException {
                    Class<?> raw = type.getRawClass();
                    // isAssignableFrom also matches subclasses of Member, such as
                    // AutoValue_Member, so a request for a concrete implementation type also gets
                    // this deserializer.
                    if (Member.class.isAssignableFrom(raw)) {
                        // Each default is copied into the new deserializer at lookup time;
                        // changing a module default later does not alter a deserializer that has
                        // already been handed out.
                        return new JacksonDeserializer()
                                .setDefaultPriority(defaultPriority)
                                .setDefaultPosition(defaultPosition)
                                .setDefaultPhone(defaultPhone)
                                .setDefaultType(defaultType)
                                .setDefaultId(defaultId)
                                .setDefaultFirstName(defaultFirstName)
                                .setDefaultLastName(defaultLastName)
                                .setDefaultEmail(defaultEmail)
                                .setDefaultDescription(defaultDescription)
                                .setDefaultCompany(defaultCompany)
                                .setDefaultTwitter(defaultTwitter)
                                .setDefaultFacebook(defaultFacebook)
                                .setDefaultLinkedin(defaultLinkedin)
                                .setDefaultInstagram(defaultInstagram)
                                .setDefaultPhoto(defaultPhoto)
                                .setDefaultScheduleSessions(defaultScheduleSessions)
                                .setDefaultFiles(defaultFiles)
                                .setDefaultFeatureId(defaultFeatureId)
                                .setDefaultFeatureName(defaultFeatureName)
                                .setDefaultGroupName(defaultGroupName)
                                .setDefaultGroup(defaultGroup);
                    }
                    // Types that are not Member fall through to the standard SimpleDeserializers
                    // lookup, so the module leaves other classes untouched.
                    return super.findBeanDeserializer(type, config, beanDesc);
                }
            });

        }

        /**
         * Each module setter stores one default and returns this so calls can be chained; passing
         * null restores the absent-field value of null.
         */
        public JacksonModule setDefaultCompany(String value) {
            defaultCompany = value;
            return this;
        }

        public JacksonModule setDefaultDescription(String value) {
            defaultDescription = value;
            return this;
        }

        public JacksonModule setDefaultEmail(String value) {
            defaultEmail = value;
            return this;
        }

        public JacksonModule setDefaultFacebook(String value) {
            defaultFacebook = value;
            return this;
        }

        public JacksonModule setDefaultFeatureId(String value) {
            defaultFeatureId = value;
            return this;
        }

        public JacksonModule setDefaultFeatureName(String value) {
            defaultFeatureName = value;
            return this;
        }

        /**
         * The list is stored by reference, so every Member built without a files field receives
         * this same list instance.
         */
        public JacksonModule setDefaultFiles(List<FileItem> value) {
            defaultFiles = value;
            return this;
        }

        public JacksonModule setDefaultFirstName(String value) {
            defaultFirstName = value;
            return this;
        }

        public JacksonModule setDefaultGroup(List<String> value) {
            defaultGroup = value;
            return this;
        }

        public JacksonModule setDefaultGroupName(String value) {
            defaultGroupName = value;
            return this;
        }

        public JacksonModule setDefaultId(String value) {
            defaultId = value;
            return this;
        }

        public JacksonModule setDefaultInstagram(String value) {
            defaultInstagram = value;
            return this;
        }

        public JacksonModule setDefaultLastName(String value) {
            defaultLastName = value;
            return this;
        }

        public JacksonModule setDefaultLinkedin(String value) {
            defaultLinkedin = value;
            return this;
        }

        public JacksonModule setDefaultPhone(String value) {
            defaultPhone = value;
            return this;
        }

        /**
         * The Image is stored by reference and shared by every Member deserialized without a photo
         * field.
         */
        public JacksonModule setDefaultPhoto(Image value) {
            defaultPhoto = value;
            return this;
        }

        public JacksonModule setDefaultPosition(String value) {
            defaultPosition = value;
            return this;
        }

        /**
         * The map is stored by reference and shared by all Members whose JSON lacks a priority
         * field.
         */
        public JacksonModule setDefaultPriority(Map<String, Double> value) {
            defaultPriority = value;
            return this;
        }

        public JacksonModule setDefaultScheduleSessions(List<String> value) {
            defaultScheduleSessions = value;
            return this;
        }

        public JacksonModule setDefaultTwitter(String value) {
            defaultTwitter = value;
            return this;
        }

        public JacksonModule setDefaultType(String value) {
            defaultType = value;
            return this;
        }
    }
    /**
     * Stateful deserializer: the default* fields come from the module, and the *Deserializer
     * fields are filled by resolve, which Jackson calls after construction and before deserialize;
     * deserialize relies on every delegate field being set.
     */
    public static final class JacksonDeserializer extends StdDeserializer<Member> implements ResolvableDeserializer {
        /**
         * Each property has a pair of fields: a default used when the field is absent, and a
         * delegate deserializer used when it is present.
         */
        private String defaultCompany;

        /**
         * The delegates are raw JsonDeserializer references, so every result is cast in
         * deserialize; the casts depend on resolve looking each one up with the matching JavaType.
         */
        private JsonDeserializer companyDeserializer;

        private String defaultDescription;

        private JsonDeserializer descriptionDeserializer;

        private String defaultEmail;

        private JsonDeserializer emailDeserializer;

        private String defaultFacebook;

        private JsonDeserializer facebookDeserializer;

        private String defaultFeatureId;

        private JsonDeserializer featureIdDeserializer;

        private String defaultFeatureName;

        private JsonDeserializer featureNameDeserializer;

        private List<FileItem> defaultFiles;

        private JsonDeserializer filesDeserializer;

        private String defaultFirstName;

        private JsonDeserializer firstNameDeserializer;

        private List<String> defaultGroup;

        private JsonDeserializer groupDeserializer;

        private String defaultGroupName;

        private JsonDeserializer groupNameDeserializer;

        private String defaultId;

        private JsonDeserializer idDeserializer;

        private String defaultInstagram;

        private JsonDeserializer instagramDeserializer;

        private String defaultLastName;

        private JsonDeserializer lastNameDeserializer;

        private String defaultLinkedin;

        private JsonDeserializer linkedinDeserializer;

        private String defaultPhone;

        private JsonDeserializer phoneDeserializer;

        private Image defaultPhoto;

        private JsonDeserializer photoDeserializer;

        private String defaultPosition;

        private JsonDeserializer positionDeserializer;

        private Map<String, Double> defaultPriority;

        private JsonDeserializer priorityDeserializer;

        private List<String> defaultScheduleSessions;

        private JsonDeserializer scheduleSessionsDeserializer;

        private String defaultTwitter;

        private JsonDeserializer twitterDeserializer;

        private String defaultType;

        private JsonDeserializer typeDeserializer;

        /**
         * The handled type passed to StdDeserializer is Member.class, which Jackson uses in its
         * error messages and handled-type checks.
         */
        public JacksonDeserializer() {
            super(Member.class);
        }

        @Override
        public void resolve(DeserializationContext context) throws com.fasterxml.jackson.databind.JsonMappingException {
            // The TypeFactory builds full generic types, so the collection delegates know their
            // element types rather than treating elements as untyped objects.
            TypeFactory tf = context.getTypeFactory();

            {
                // Builds Map<String, Double> so the delegate converts each priority value to
                // Double; for example, {"a": 2} yields a map entry a=2.0.
                JavaType priorityType = tf.constructParametricType(
                        Map.class,
                        tf.constructType(String.class),
                        tf.constructType(Double.class)
                );
                // findRootValueDeserializer returns a delegate for a whole value of this type,
                // which is how each field's value is read here.
                priorityDeserializer = context.findRootValueDeserializer(priorityType);
            }
            // The same String lookup is repeated for every String property, which keeps one
            // delegate field per property even where the delegates are alike.
            positionDeserializer = context.findRootValueDeserializer(tf.constructType(String.class));
            phoneDeserializer = context.findRootValueDeserializer(tf.constructType(String.class));
            typeDeserializer = context.findRootValueDeserializer(tf.constructType(String.class));
            idDeserializer = context.findRootValueDeserializer(tf.constructType(String.class));
            firstNameDeserializer = context.findRootValueDeserializer(tf.constructType(String.class));
            lastNameDeserializer = context.findRootValueDeserializer(tf.constructType(String.class));
            emailDeserializer = context.findRootValueDeserializer(tf.constructType(String.class));
            descriptionDeserializer = context.findRootValueDeserializer(tf.constructType(String.class));
            companyDeserializer = context.findRootValueDeserializer(tf.constructType(String.class));
            twitterDeserializer = context.findRootValueDeserializer(tf.constructType(String.class));
            facebookDeserializer = context.findRootValueDeserializer(tf.constructType(String.class));
            linkedinDeserializer = context.findRootValueDeserializer(tf.constructType(String.class));
            instagramDeserializer = context.findRootValueDeserializer(tf.constructType(String.class));
            // Image is resolved through Jackson's normal lookup, so whatever serializer
            // configuration the mapper has for Image also applies to the photo field.
            photoDeserializer = context.findRootValueDeserializer(tf.constructType(Image.class));

            {
                // List<String> for scheduleSessions, so each array element is read as a String.
                JavaType scheduleSessionsType = tf.constructParametricType(
                        List.class,
                        tf.constructType(String.class)
                );
                scheduleSessionsDeserializer = context.findRootValueDeserializer(scheduleSessionsType);
            }

            {
                // List<FileItem> for files, so each array element is handed to FileItem's own
                // deserializer.
                JavaType filesType = tf.constructParametricType(
                        List.class,
                        tf.constructType(FileItem.class)
                );
                filesDeserializer = context.findRootValueDeserializer(filesType);
            }
            featureIdDeserializer = context.findRootValueDeserializer(tf.constructType(String.class));
            featureNameDeserializer = context.findRootValueDeserializer(tf.constructType(String.class));
            groupNameDeserializer = context.findRootValueDeserializer(tf.constructType(String.class));

            {
                // group is resolved the same way as scheduleSessions, as List<String>, but keeps
                // its own delegate field.
                JavaType groupType = tf.constructParametricType(
                        List.class,
                        tf.constructType(String.class)
                );
                groupDeserializer = context.findRootValueDeserializer(groupType);
            }
        }

        /**
         * Deserializer setters mirror the module's setters; the module calls them all in one chain
         * right after construction, before Jackson calls resolve.
         */
        public JacksonDeserializer setDefaultCompany(String value) {
            defaultCompany = value;
            return this;
        }

        public JacksonDeserializer setDefaultDescription(String value) {
            defaultDescription = value;
            return this;
        }

        public JacksonDeserializer setDefaultEmail(String value) {
            defaultEmail = value;
            return this;
        }

        public JacksonDeserializer setDefaultFacebook(String value) {
            defaultFacebook = value;
            return this;
        }

        public JacksonDeserializer setDefaultFeatureId(String value) {
            defaultFeatureId = value;
            return this;
        }

        public JacksonDeserializer setDefaultFeatureName(String value) {
            defaultFeatureName = value;
            return this;
        }

        public JacksonDeserializer setDefaultFiles(List<FileItem> value) {
            defaultFiles = value;
            return this;
        }

        public JacksonDeserializer setDefaultFirstName(String value) {
            defaultFirstName = value;
            return this;
        }

        public JacksonDeserializer setDefaultGroup(List<String> value) {
            defaultGroup = value;
            return this;
        }

        public JacksonDeserializer setDefaultGroupName(String value) {
            defaultGroupName = value;
            return this;
        }

        public JacksonDeserializer setDefaultId(String value) {
            defaultId = value;
            return this;
        }

        public JacksonDeserializer setDefaultInstagram(String value) {
            defaultInstagram = value;
            return this;
        }

        public JacksonDeserializer setDefaultLastName(String value) {
            defaultLastName = value;
            return this;
        }

        public JacksonDeserializer setDefaultLinkedin(String value) {
            defaultLinkedin = value;
            return this;
        }

        public JacksonDeserializer setDefaultPhone(String value) {
            defaultPhone = value;
            return this;
        }

        public JacksonDeserializer setDefaultPhoto(Image value) {
            defaultPhoto = value;
            return this;
        }

        public JacksonDeserializer setDefaultPosition(String value) {
            defaultPosition = value;
            return this;
        }

        /**
         * Holds a shared reference, so a caller that later changes the map also changes what
         * absent-field results contain.
         */
        public JacksonDeserializer setDefaultPriority(Map<String, Double> value) {
            defaultPriority = value;
            return this;
        }

        public JacksonDeserializer setDefaultScheduleSessions(List<String> value) {
            defaultScheduleSessions = value;
            return this;
        }

        public JacksonDeserializer setDefaultTwitter(String value) {
            defaultTwitter = value;
            return this;
        }

        public JacksonDeserializer setDefaultType(String value) {
            defaultType = value;
            return this;
        }

        @SuppressWarnings("unchecked")
        @SneakyThrows
        @Override
        public Member deserialize(JsonParser jp, DeserializationContext ctxt) {
            // Jackson may start this method on START_OBJECT or already on the first FIELD_NAME;
            // stepping past START_OBJECT makes both cases reach the loop positioned on a field
            // name, or on END_OBJECT for an empty object.
            if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
                jp.nextToken();
            }

            // Every local starts at its default, so any field missing from the JSON keeps the
            // configured default; for {} the loop never runs and all 21 defaults go straight into
            // the constructor.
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

            // Each pass handles one name/value pair; at the top the parser sits on a FIELD_NAME,
            // and the loop ends when the closing brace of this object is reached.
            while (jp.getCurrentToken() != JsonToken.END_OBJECT) {
                // The name is captured before advancing, because it is needed both for dispatch
                // and for the error path if reading the value fails.
                String name = jp.getCurrentName();
                try {
                    // Moves from the field name onto its value token, which the delegate or
                    // skipChildren then consumes.
                    jp.nextToken();

                    if (name.equals("priority")) {
                        // An explicit JSON null uses the delegate's null value instead of the
                        // default, so "priority": null overrides a configured default priority;
                        // only an absent field keeps the default.
                        priority = jp.getCurrentToken() == JsonToken.VALUE_NULL
                                ? (Map<String, Double>) priorityDeserializer.getNullValue(ctxt)
                                : (Map<String, Double>) priorityDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("position")) {
                        // Fields may appear in any order; a name that appears twice is assigned
                        // twice, so the later value wins.
                        position = jp.getCurrentToken() == JsonToken.VALUE_NULL
                                ? (String) positionDeserializer.getNullValue(ctxt)
                                : (String) positionDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("phone")) {
                        phone = jp.getCurrentToken() == JsonToken.VALUE_NULL
                                ? (String) phoneDeserializer.getNullValue(ctxt)
                                : (String) phoneDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("type")) {
                        type = jp.getCurrentToken() == JsonToken.VALUE_NULL
                                ? (String) typeDeserializer.getNullValue(ctxt)
                                : (String) typeDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("id")) {
                        id = jp.getCurrentToken() == JsonToken.VALUE_NULL
                                ? (String) idDeserializer.getNullValue(ctxt)
                                : (String) idDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("firstName")) {
                        firstName = jp.getCurrentToken() == JsonToken.VALUE_NULL
                                ? (String) firstNameDeserializer.getNullValue(ctxt)
                                : (String) firstNameDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("lastName")) {
                        lastName = jp.getCurrentToken() == JsonToken.VALUE_NULL
                                ? (String) lastNameDeserializer.getNullValue(ctxt)
                                : (String) lastNameDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("email")) {
                        email = jp.getCurrentToken() == JsonToken.VALUE_NULL
                                ? (String) emailDeserializer.getNullValue(ctxt)
                                : (String) emailDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("description")) {
                        description = jp.getCurrentToken() == JsonToken.VALUE_NULL
                                ? (String) descriptionDeserializer.getNullValue(ctxt)
                                : (String) descriptionDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("company")) {
                        company = jp.getCurrentToken() == JsonToken.VALUE_NULL
                                ? (String) companyDeserializer.getNullValue(ctxt)
                                : (String) companyDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("twitter")) {
                        twitter = jp.getCurrentToken() == JsonToken.VALUE_NULL
                                ? (String) twitterDeserializer.getNullValue(ctxt)
                                : (String) twitterDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("facebook")) {
                        facebook = jp.getCurrentToken() == JsonToken.VALUE_NULL
                                ? (String) facebookDeserializer.getNullValue(ctxt)
                                : (String) facebookDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("linkedin")) {
                        linkedin = jp.getCurrentToken() == JsonToken.VALUE_NULL
                                ? (String) linkedinDeserializer.getNullValue(ctxt)
                                : (String) linkedinDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("instagram")) {
                        instagram = jp.getCurrentToken() == JsonToken.VALUE_NULL
                                ? (String) instagramDeserializer.getNullValue(ctxt)
                                : (String) instagramDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("photo")) {
                        // A non-null photo value is parsed by the Image delegate, which leaves the
                        // parser on the value's last token, matching what the trailing nextToken
                        // expects.
                        photo = jp.getCurrentToken() == JsonToken.VALUE_NULL
                                ? (Image) photoDeserializer.getNullValue(ctxt)
                                : (Image) photoDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("scheduleSessions")) {
                        // A JSON array is expected here; the delegate reads through to its closing
                        // bracket.
                        scheduleSessions = jp.getCurrentToken() == JsonToken.VALUE_NULL
                                ? (List<String>) scheduleSessionsDeserializer.getNullValue(ctxt)
                                : (List<String>) scheduleSessionsDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("files")) {
                        // Each FileItem in the array is read by the element deserializer that
                        // resolve found for List<FileItem>.
                        files = jp.getCurrentToken() == JsonToken.VALUE_NULL
                                ? (List<FileItem>) filesDeserializer.getNullValue(ctxt)
                                : (List<FileItem>) filesDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("featureId")) {
                        featureId = jp.getCurrentToken() == JsonToken.VALUE_NULL
                                ? (String) featureIdDeserializer.getNullValue(ctxt)
                                : (String) featureIdDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("featureName")) {
                        featureName = jp.getCurrentToken() == JsonToken.VALUE_NULL
                                ? (String) featureNameDeserializer.getNullValue(ctxt)
                                : (String) featureNameDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("groupName")) {
                        groupName = jp.getCurrentToken() == JsonToken.VALUE_NULL
                                ? (String) groupNameDeserializer.getNullValue(ctxt)
                                : (String) groupNameDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("group")) {
                        group = jp.getCurrentToken() == JsonToken.VALUE_NULL
                                ? (List<String>) groupDeserializer.getNullValue(ctxt)
                                : (List<String>) groupDeserializer.deserialize(jp, ctxt);
                    } else {
                        // Unknown fields are ignored: skipChildren jumps to the matching end of an
                        // object or array value and does nothing for a scalar; for example,
                        // "extra": {"a": 1} leaves the parser on that inner closing brace.
                        jp.skipChildren();
                    }
                } catch (Exception e) {
                    // Any failure, checked or not, is rethrown as a JsonMappingException whose
                    // path names Member and the field, such as Member["email"], so errors point at
                    // the offending field.
                    throw JsonMappingException.wrapWithPath(e, Member.class, name);
                }

                // Steps past the value's last token to the next FIELD_NAME or to this object's
                // END_OBJECT, which the loop test then checks.
                jp.nextToken();
            }
            // Arguments follow the constructor's parameter order, not the order fields appeared in
            // the JSON; the method ends on END_OBJECT, which Jackson expects after a bean value.
            return new AutoValue_Member(priority, position, phone, type, id, firstName, lastName, email, description, company, twitter, facebook, linkedin, instagram, photo, scheduleSessions, files, featureId, featureName, groupName, group);
        }
    }
    /**
     * Writes a Member as a JSON object that contains all 21 properties every time, including null
     * ones, which keeps the output readable by JacksonDeserializer above.
     */
    public static final class JacksonSerializer extends JsonSerializer<Member> {
        @Override
        public void serialize(Member input, JsonGenerator jgen, SerializerProvider provider) {
            // Plain serialization is the typed path with no TypeSerializer, so both paths share
            // one field-writing routine.
            serializeWithType(input, jgen, provider, null);
        }

        @SneakyThrows
        @Override
        public void serializeWithType(Member input, JsonGenerator jgen, SerializerProvider provider, TypeSerializer typeSer) {
            // Tracks the property being written so a failure can be reported with its path; it
            // stays null only if an error occurs before the first field name.
            String property = null;

            // With a TypeSerializer the type id is written according to its inclusion style, which
            // also opens the object; without one, a plain object is started.
            if (typeSer != null) {
                typeSer.writeTypePrefixForObject(input, jgen, Member.class);
            } else {
                jgen.writeStartObject();
            }

            try {
                // Properties are written in a fixed order that differs from the deserializer's
                // field declarations; the reader accepts any order, so the two still match.
                property = "priority";
                jgen.writeFieldName("priority");
                // Map, Image and List values go through writeObject so the mapper's registered
                // serializers handle them, while String properties use writeString directly.
                jgen.writeObject(input.priority());

                property = "position";
                jgen.writeFieldName("position");
                // Fields are written whether or not they hold a value, so a Member with no
                // position still produces a "position" entry.
                jgen.writeString(input.position());

                property = "phone";
                jgen.writeFieldName("phone");
                jgen.writeString(input.phone());

                property = "type";
                jgen.writeFieldName("type");
                jgen.writeString(input.type());

                property = "id";
                jgen.writeFieldName("id");
                jgen.writeString(input.id());

                property = "firstName";
                jgen.writeFieldName("firstName");
                jgen.writeString(input.firstName());

                property = "lastName";
                jgen.writeFieldName("lastName");
                jgen.writeString(input.lastName());

                property = "email";
                jgen.writeFieldName("email");
                jgen.writeString(input.email());

                property = "description";
                jgen.writeFieldName("description");
                jgen.writeString(input.description());

                property = "company";
                jgen.writeFieldName("company");
                jgen.writeString(input.company());

                property = "twitter";
                jgen.writeFieldName("twitter");
                jgen.writeString(input.twitter());

                property = "facebook";
                jgen.writeFieldName("facebook");
                jgen.writeString(input.facebook());

                property = "linkedin";
                jgen.writeFieldName("linkedin");
                jgen.writeString(input.linkedin());

                property = "instagram";
                jgen.writeFieldName("instagram");
                jgen.writeString(input.instagram());

                property = "photo";
                jgen.writeFieldName("photo");
                // photo goes through the mapper's Image serializer, keeping it symmetric with the
                // Image delegate used in resolve.
                jgen.writeObject(input.photo());

                property = "scheduleSessions";
                jgen.writeFieldName("scheduleSessions");
                jgen.writeObject(input.scheduleSessions());

                property = "files";
                jgen.writeFieldName("files");
                // files uses whatever serializer the mapper has for the list and its FileItem
                // elements.
                jgen.writeObject(input.files());

                property = "featureId";
                jgen.writeFieldName("featureId");
                jgen.writeString(input.featureId());

                property = "featureName";
                jgen.writeFieldName("featureName");
                jgen.writeString(input.featureName());

                property = "groupName";
                jgen.writeFieldName("groupName");
                jgen.writeString(input.groupName());

                property = "group";
                jgen.writeFieldName("group");
                // group is the last property written; once it is done, property still names
                // "group" while the closing step runs outside the try block.
                jgen.writeObject(input.group());
            } catch (Exception e) {
                // Wraps the failure with the Member instance and the field being written, so the
                // error path shows which property could not be serialized.
                throw JsonMappingException.wrapWithPath(e, input, property);
            }

            // The closing step must mirror the opening one: a type suffix when a type prefix was
            // written, otherwise a plain end of object, or the JSON output would be unbalanced.
            if (typeSer != null) {
                typeSer.writeTypeSuffixForObject(input, jgen);
            } else {
                jgen.writeEndObject();
            }
        }
    }
}
