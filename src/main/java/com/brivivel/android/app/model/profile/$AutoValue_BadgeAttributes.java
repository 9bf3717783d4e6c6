/*
 * Converts BadgeAttributes values to and from a flat JSON object with eleven string properties,
 * "name" through "bio", and a "tags" array of BadgeTag. JacksonModule registers JacksonSerializer
 * and holds one optional default per property. Whenever Jackson asks for a deserializer for
 * BadgeAttributes or a subtype, the module builds a JacksonDeserializer and copies all twelve
 * defaults into it. The deserializer resolves one field deserializer per property, walks the
 * object's properties in any order overwriting the defaults, then builds an
 * AutoValue_BadgeAttributes from the twelve values. The serializer writes all twelve properties in
 * one fixed order. Both sides pass any Throwable through an unchecked rethrow helper.
 */
package com.brivivel.android.app.model.profile;

import com.brivivel.android.app.model.profile.tags.BadgeTag;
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

/**
 * Abstract, so instances come from subclasses. The constructor passes its twelve values to
 * $$AutoValue_BadgeAttributes in the order it receives them, name first and tags last.
 */
@SuppressWarnings({"ConstantConditions", "Assert"})
public abstract class $AutoValue_BadgeAttributes extends $$AutoValue_BadgeAttributes {
    public $AutoValue_BadgeAttributes(
            String name,
            String firstName,
            String lastName,
            String icon,
            String company,
            String position,
            String phone,
            String email,
            String website,
            String address,
            String bio,
            List<BadgeTag> tags) {
        super(name, firstName, lastName, icon, company, position, phone, email, website, address, bio, tags) ;
    }
    
    // Carries the values used when a property is absent from the input JSON.
    public static final class JacksonModule extends SimpleModule {
        
        /**
         * All twelve defaults start as null and change only through the setters below.
         */
        private String defaultName;
        private String defaultFirstName;
        private String defaultLastName;
        private String defaultIcon;
        private String defaultCompany;
        private String defaultPosition;
        private String defaultPhone;
        private String defaultEmail;
        private String defaultWebsite;
        private String defaultAddress;
        private String defaultBio;
        private List<BadgeTag> defaultTags;
        
        /**
         * The serializer is added once, while deserializers are produced per lookup by the
         * anonymous SimpleDeserializers.
         */
        public JacksonModule() {
            super("BadgeAttributes");
            addSerializer(BadgeAttributes.class, new JacksonSerializer());
            setDeserializers(new SimpleDeserializers() {
                @Override
                public JsonDeserializer findBeanDeserializer(JavaType type, DeserializationConfig config, BeanDescription beanDesc) throws JsonMappingException {
                    // Matches BadgeAttributes and every subtype through isAssignableFrom. Any
                    // other type goes to the inherited lookup.
                    if (BadgeAttributes.class.isAssignableFrom(type.getRawClass())) {
                        // Each lookup builds a new deserializer and copies the module's current
                        // twelve defaults into it. Replacing a default on the module therefore
                        // affects only deserializers built afterwards.
                        JacksonDeserializer deserializer = new JacksonDeserializer();
                        deserializer.setDefaultName(defaultName);
                        deserializer.setDefaultFirstName(defaultFirstName);
                        deserializer.setDefaultLastName(defaultLastName);
                        deserializer.setDefaultIcon(defaultIcon);
                        deserializer.setDefaultCompany(defaultCompany);
                        deserializer.setDefaultPosition(defaultPosition);
                        deserializer.setDefaultPhone(defaultPhone);
                        deserializer.setDefaultEmail(defaultEmail);
                        deserializer.setDefaultWebsite(defaultWebsite);
                        deserializer.setDefaultAddress(defaultAddress);
                        deserializer.setDefaultBio(defaultBio);
                        deserializer.setDefaultTags(defaultTags);
                        return deserializer;
                    } else {
                        return super.findBeanDeserializer(type, config, beanDesc);
                    }
                }
            });
        }
        
        /**
         * Every setter stores its argument and returns the module, so defaults can be chained, for
         * example new JacksonModule().setDefaultName("n").setDefaultTags(list).
         */
        public JacksonModule setDefaultName(String defaultName) {
            this.defaultName = defaultName;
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
        
        public JacksonModule setDefaultIcon(String defaultIcon) {
            this.defaultIcon = defaultIcon;
            return this;
        }
        
        public JacksonModule setDefaultCompany(String defaultCompany) {
            this.defaultCompany = defaultCompany;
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
        
        public JacksonModule setDefaultEmail(String defaultEmail) {
            this.defaultEmail = defaultEmail;
            return this;
        }
        
        public JacksonModule setDefaultWebsite(String defaultWebsite) {
            this.defaultWebsite = defaultWebsite;
            return this;
        }
        
        public JacksonModule setDefaultAddress(String defaultAddress) {
            this.defaultAddress = defaultAddress;
            return this;
        }
        
        public JacksonModule setDefaultBio(String defaultBio) {
            this.defaultBio = defaultBio;
            return this;
        }
        
        /**
         * The list reference is stored as given and handed to every deserializer built later. Each
         * of them uses it as tags for any object that has no "tags" property.
         */
        public JacksonModule setDefaultTags(List<BadgeTag> defaultTags) {
            this.defaultTags = defaultTags;
            return this;
        }
    }
    
    // Writes all twelve properties with none skipped, in the fixed order name, firstName,
    // lastName, icon, company, position, phone, email, website, address, bio, tags.
    public static final class JacksonSerializer extends JsonSerializer<BadgeAttributes> {
        @Override
        public void serialize(BadgeAttributes value, JsonGenerator jgen, SerializerProvider provider) {
            // Untyped serialization delegates to the typed path with a null type serializer, which
            // writes plain object braces.
            serializeWithType(value, jgen, provider, null);
        }
        
        @Override
        public void serializeWithType(BadgeAttributes value, JsonGenerator jgen, SerializerProvider provider, TypeSerializer typeSer) {
            try {
                // Holds the name of the property being written, so a wrapped failure's path points
                // at that property.
                String fieldName = null;
                // When Jackson supplies a type serializer, its prefix and the matching suffix
                // below replace the plain braces and add whatever type information it is set up to
                // write.
                if (typeSer != null) {
                    typeSer.writeTypePrefixForObject(value, jgen, BadgeAttributes.class);
                } else {
                    jgen.writeStartObject();
                }
                try {
                    fieldName = "name";
                    jgen.writeFieldName("name");
                    // The eleven string properties go straight to writeString, one call per
                    // accessor.
                    jgen.writeString(value.name());
                    fieldName = "firstName";
                    jgen.writeFieldName("firstName");
                    jgen.writeString(value.firstName());
                    fieldName = "lastName";
                    jgen.writeFieldName("lastName");
                    jgen.writeString(value.lastName());
                    fieldName = "icon";
                    jgen.writeFieldName("icon");
                    jgen.writeString(value.icon());
                    fieldName = "company";
                    jgen.writeFieldName("company");
                    jgen.writeString(value.company());
                    fieldName = "position";
                    jgen.writeFieldName("position");
                    jgen.writeString(value.position());
                    fieldName = "phone";
                    jgen.writeFieldName("phone");
                    jgen.writeString(value.phone());
                    fieldName = "email";
                    jgen.writeFieldName("email");
                    jgen.writeString(value.email());
                    fieldName = "website";
                    jgen.writeFieldName("website");
                    jgen.writeString(value.website());
                    fieldName = "address";
                    jgen.writeFieldName("address");
                    jgen.writeString(value.address());
                    fieldName = "bio";
                    jgen.writeFieldName("bio");
                    jgen.writeString(value.bio());
                    fieldName = "tags";
                    jgen.writeFieldName("tags");
                    // tags goes through the generator's writeObject, which chooses a serializer
                    // for the list and its BadgeTag elements at run time.
                    jgen.writeObject(value.tags());
                } catch (Exception e) {
                    // Only failures inside the property writes are wrapped, with the value and
                    // current fieldName in the path. For example, a failure in a tag's serializer
                    // reports "tags".
                    throw JsonMappingException.wrapWithPath(e, value, fieldName);
                }
                if (typeSer != null) {
                    typeSer.writeTypeSuffixForObject(value, jgen);
                } else {
                    jgen.writeEndObject();
                }
            } catch (Throwable exception) {
                // Anything thrown, checked or not, leaves unchanged through rethrow, so the method
                // needs no throws clause.
                throw rethrow(exception);
            }
        }
        
        // Rethrows any exception unchanged without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased, so the original throwable is rethrown untouched. Returning
            // RuntimeException only lets callers write throw rethrow(e).
            throw (T) thrown;
        }
    }
    
    // Each property has a default, set through the setters, and a field deserializer, set in
    // resolve. Jackson resolves a ResolvableDeserializer after creating it and before using it; a
    // field deserializer left null would fail on the first matching property.
    public static final class JacksonDeserializer extends StdDeserializer<BadgeAttributes> implements ResolvableDeserializer {
        
        private String defaultName;
        private JsonDeserializer nameDeserializer;
        private String defaultFirstName;
        private JsonDeserializer firstNameDeserializer;
        private String defaultLastName;
        private JsonDeserializer lastNameDeserializer;
        private String defaultIcon;
        private JsonDeserializer iconDeserializer;
        private String defaultCompany;
        private JsonDeserializer companyDeserializer;
        private String defaultPosition;
        private JsonDeserializer positionDeserializer;
        private String defaultPhone;
        private JsonDeserializer phoneDeserializer;
        private String defaultEmail;
        private JsonDeserializer emailDeserializer;
        private String defaultWebsite;
        private JsonDeserializer websiteDeserializer;
        private String defaultAddress;
        private JsonDeserializer addressDeserializer;
        private String defaultBio;
        private JsonDeserializer bioDeserializer;
        private List<BadgeTag> defaultTags;
        private JsonDeserializer tagsDeserializer;
        
        public JacksonDeserializer() {
            super(BadgeAttributes.class);
        }
        
        @Override
        public void resolve(DeserializationContext ctxt) throws JsonMappingException {
            TypeFactory typeFactory = ctxt.getTypeFactory();
            // Each string property gets its own lookup, although all eleven request the String
            // type.
            nameDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            firstNameDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            lastNameDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            iconDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            companyDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            positionDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            phoneDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            emailDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            websiteDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            addressDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            bioDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            // tags is resolved as List<BadgeTag> through constructParametricType, so its elements
            // are read as BadgeTag values rather than untyped maps.
            tagsDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(BadgeTag.class)));
        }
        
        /**
         * Setters only store the value and return this. The module calls all twelve right after
         * constructing the deserializer.
         */
        public JacksonDeserializer setDefaultName(String defaultName) {
            this.defaultName = defaultName;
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
        
        public JacksonDeserializer setDefaultIcon(String defaultIcon) {
            this.defaultIcon = defaultIcon;
            return this;
        }
        
        public JacksonDeserializer setDefaultCompany(String defaultCompany) {
            this.defaultCompany = defaultCompany;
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
        
        public JacksonDeserializer setDefaultEmail(String defaultEmail) {
            this.defaultEmail = defaultEmail;
            return this;
        }
        
        public JacksonDeserializer setDefaultWebsite(String defaultWebsite) {
            this.defaultWebsite = defaultWebsite;
            return this;
        }
        
        public JacksonDeserializer setDefaultAddress(String defaultAddress) {
            this.defaultAddress = defaultAddress;
            return this;
        }
        
        public JacksonDeserializer setDefaultBio(String defaultBio) {
            this.defaultBio = defaultBio;
            return this;
        }
        
        public JacksonDeserializer setDefaultTags(List<BadgeTag> defaultTags) {
            this.defaultTags = defaultTags;
            return this;
        }
        
        @Override
        @SuppressWarnings("unchecked")
        public BadgeAttributes deserialize(JsonParser jp, DeserializationContext ctxt) {
            try {
                // Works whether the parser sits on START_OBJECT or already on the first property
                // name. An empty object {} skips the loop and returns an instance built only from
                // the defaults.
                if (jp.getCurrentToken() ==  JsonToken.START_OBJECT) {
                    jp.nextToken();
                }
                // Absent properties keep these defaults. When a property repeats, the last
                // occurrence wins, because each branch overwrites its local.
                String name = defaultName;
                String firstName = defaultFirstName;
                String lastName = defaultLastName;
                String icon = defaultIcon;
                String company = defaultCompany;
                String position = defaultPosition;
                String phone = defaultPhone;
                String email = defaultEmail;
                String website = defaultWebsite;
                String address = defaultAddress;
                String bio = defaultBio;
                List<BadgeTag> tags = defaultTags;
                // Each pass starts on a FIELD_NAME. For {"name":"Team","meta":{"a":1},"tags":[]}:
                // "name" advances to the string and reads Team. "meta" advances to START_OBJECT
                // and skipChildren jumps to its inner END_OBJECT; that token is never tested here,
                // because the nextToken below runs first. "tags" reads an empty list, then the
                // outer END_OBJECT stops the loop. The other ten properties keep their defaults.
                while (jp.getCurrentToken() != JsonToken.END_OBJECT) {
                    String fieldName = jp.getCurrentName();
                    
                    try {
                        // fieldName was captured before this step, while the parser still sat on
                        // the name token.
                        jp.nextToken();
                        if (fieldName.equals("name")) {
                            // A JSON null is routed to getNullValue rather than deserialize, so
                            // null in the input replaces the default with that deserializer's null
                            // value.
                            name = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL
                                    ? nameDeserializer.getNullValue(ctxt)
                                    : nameDeserializer.deserialize(jp, ctxt));
                        } else if (fieldName.equals("firstName")) {
                            firstName = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL
                                    ? firstNameDeserializer.getNullValue(ctxt)
                                    : firstNameDeserializer.deserialize(jp, ctxt));
                        } else if (fieldName.equals("lastName")) {
                            lastName = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL
                                    ? lastNameDeserializer.getNullValue(ctxt)
                                    : lastNameDeserializer.deserialize(jp, ctxt));
                        } else if (fieldName.equals("icon")) {
                            icon = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL
                                    ? iconDeserializer.getNullValue(ctxt)
                                    : iconDeserializer.deserialize(jp, ctxt));
                        } else if (fieldName.equals("company")) {
                            company = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL
                                    ? companyDeserializer.getNullValue(ctxt)
                                    : companyDeserializer.deserialize(jp, ctxt));
                        } else if (fieldName.equals("position")) {
                            position = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL
                                    ? positionDeserializer.getNullValue(ctxt)
                                    : positionDeserializer.deserialize(jp, ctxt));
                        } else if (fieldName.equals("phone")) {
                            phone = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL
                                    ? phoneDeserializer.getNullValue(ctxt)
                                    : phoneDeserializer.deserialize(jp, ctxt));
                        } else if (fieldName.equals("email")) {
                            email = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL
                                    ? emailDeserializer.getNullValue(ctxt)
                                    : emailDeserializer.deserialize(jp, ctxt));
                        } else if (fieldName.equals("website")) {
                            website = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL
                                    ? websiteDeserializer.getNullValue(ctxt)
                                    : websiteDeserializer.deserialize(jp, ctxt));
                        } else if (fieldName.equals("address")) {
                            address = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL
                                    ? addressDeserializer.getNullValue(ctxt)
                                    : addressDeserializer.deserialize(jp, ctxt));
                        } else if (fieldName.equals("bio")) {
                            bio = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL
                                    ? bioDeserializer.getNullValue(ctxt)
                                    : bioDeserializer.deserialize(jp, ctxt));
                        } else if (fieldName.equals("tags")) {
                            // The list deserializer consumes the whole array and leaves the parser
                            // on its END_ARRAY. A null is handled as for the string properties.
                            tags = (List<BadgeTag>) (jp.getCurrentToken() == JsonToken.VALUE_NULL
                                    ? tagsDeserializer.getNullValue(ctxt)
                                    : tagsDeserializer.deserialize(jp, ctxt));
                        } else {
                            // Skip unknown property
                            jp.skipChildren();
                        }
                    } catch (Exception e) {
                        // To pass the guarantee that all exceptions are extensions of IOException.
                        throw JsonMappingException.wrapWithPath(e, BadgeAttributes.class, fieldName);
                    }
                    // Every branch leaves the parser on the last token of the value, including
                    // skipChildren on a nested object or array. This step therefore reaches the
                    // next FIELD_NAME or the closing END_OBJECT.
                    jp.nextToken();
                }
                // Always builds an AutoValue_BadgeAttributes, whatever BadgeAttributes subtype was
                // requested, with arguments in the order name through tags.
                return new AutoValue_BadgeAttributes(name, firstName, lastName, icon, company, position, phone, email, website, address, bio, tags) ;
            } catch (Throwable exception) {
                // Wrapped property failures and errors from the parser's own token reads both
                // leave unchanged through rethrow.
                throw rethrow(exception);
            }
        }
        
        // Rethrows any exception unchanged without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
