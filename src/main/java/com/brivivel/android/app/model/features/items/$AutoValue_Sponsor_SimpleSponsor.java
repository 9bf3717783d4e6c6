/*
 * Maps the thirty-three properties of Sponsor.SimpleSponsor to and from JSON with Jackson, and
 * supplies an abstract base whose constructor hands those properties up the class chain.
 * JacksonModule registers JacksonSerializer for writing. On each deserializer lookup for
 * SimpleSponsor or a subtype, it builds a JacksonDeserializer seeded with the module's current
 * default values. Reading starts from those defaults, overwrites each property whose JSON key
 * appears, skips unknown keys and constructs AutoValue_Sponsor_SimpleSponsor from the result,
 * while writing emits every property in a fixed order. Five properties use a JSON key that differs
 * from the Java name: worldwide is worldWide, tagIds is tags, relatedIds is related, locationIds
 * is locations and industryIds is industries.
 */
package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.model.media.CoverMedia;
import com.brivivel.android.app.model.media.Image;
import com.brivivel.android.app.model.media.MediaItem;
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
 * Abstract, so instances come only from a concrete subclass; the deserializer in this class
 * creates AutoValue_Sponsor_SimpleSponsor when it finishes reading an object.
 */
public abstract class $AutoValue_Sponsor_SimpleSponsor extends $$AutoValue_Sponsor_SimpleSponsor {
    /**
     * Takes the properties in the order the superclass constructor expects and forwards them
     * unchanged. Adding, removing or reordering a property means editing this list, the super
     * call, the deserializer's locals and its constructor call, and the serializer together,
     * because all of them rely on the same positional order.
     */
    public $AutoValue_Sponsor_SimpleSponsor(
String id,
String type,
Map<String, Double> priority,
String company,
String website,
String email,
String phone,
String address,
String slogan,
String profile,
String twitter,
String facebook,
String linkedin,
String instagram,
boolean worldwide,
CoverMedia cover,
Image logo,
List<FileItem> files,
List<MediaItem> media,
List<Product> products,
boolean showButton,
String buttonLabel,
String buttonLink,
String featureId,
String featureName,
List<String> level,
List<String> sponsoredSessions,
List<String> tagIds,
List<String> relatedIds,
List<String> locationIds,
List<String> industryIds,
String processedLevel,
List<QuadaNexTeamMember> team
    ) {
        // Purely positional: swapping two adjacent parameters of the same type, such as website
        // and email, would still compile, so the order has to be checked by eye against the
        // parameter list above.
        super(            id,
 type,
 priority,
 company,
 website,
 email,
 phone,
 address,
 slogan,
 profile,
 twitter,
 facebook,
 linkedin,
 instagram,
 worldwide,
 cover,
 logo,
 files,
 media,
 products,
 showButton,
 buttonLabel,
 buttonLink,
 featureId,
 featureName,
 level,
 sponsoredSessions,
 tagIds,
 relatedIds,
 locationIds,
 industryIds,
 processedLevel,
 team
        );
    }


    /**
     * Jackson module that carries a default for every property. Call the setDefault methods you
     * need, then register the module on an ObjectMapper. Defaults left unset are null for object
     * properties and false for the two booleans, as with any Java field.
     */
    public static final class JacksonModule extends SimpleModule {

        /**
         * These fields mirror the deserializer's default fields one to one. Their values are read
         * only when findBeanDeserializer builds a deserializer, not when a setter runs.
         */
        private String defaultId;
private String defaultType;
private Map<String, Double> defaultPriority;
private String defaultCompany;
private String defaultWebsite;
private String defaultEmail;
private String defaultPhone;
private String defaultAddress;
private String defaultSlogan;
private String defaultProfile;
private String defaultTwitter;
private String defaultFacebook;
private String defaultLinkedin;
private String defaultInstagram;
private boolean defaultWorldwide;
private CoverMedia defaultCover;
private Image defaultLogo;
private List<FileItem> defaultFiles;
private List<MediaItem> defaultMedia;
private List<Product> defaultProducts;
private boolean defaultShowButton;
private String defaultButtonLabel;
private String defaultButtonLink;
private String defaultFeatureId;
private String defaultFeatureName;
private List<String> defaultLevel;
private List<String> defaultSponsoredSessions;
private List<String> defaultTagIds;
private List<String> defaultRelatedIds;
private List<String> defaultLocationIds;
private List<String> defaultIndustryIds;
private String defaultProcessedLevel;
private List<QuadaNexTeamMember> defaultTeam;
        /**
         * One serializer instance is registered and shared. Deserializers are created per lookup
         * instead, so each one receives the defaults that are current at that moment.
         */
        public JacksonModule() {
            super("SimpleSponsor");
            addSerializer(Sponsor.SimpleSponsor.class, new JacksonSerializer());
            setDeserializers(new SimpleDeserializers() {
                // Jackson calls this when it needs a deserializer for a bean type. Any type
                // assignable to SimpleSponsor gets a fresh JacksonDeserializer, and every other
                // type falls through to the ordinary SimpleDeserializers lookup of anything added
                // by addDeserializer.
                @Override
                public JsonDeserializer findBeanDeserializer(JavaType type, DeserializationConfig config, BeanDescription beanDesc) throws com.fasterxml.jackson.databind.JsonMappingException {
                    Class<?> raw = type.getRawClass();
                    // The check uses isAssignableFrom rather than equality, so requests for
                    // SimpleSponsor itself and for any subtype, including the concrete AutoValue
                    // class, all land here.
                    if (Sponsor.SimpleSponsor.class.isAssignableFrom(raw)) {
                        JacksonDeserializer deserializer = new JacksonDeserializer();
            // The module's current defaults are passed field by field into the new deserializer.
            // Only references are passed, so the same default list or map object reaches every
            // deserializer built from this module.
            deserializer.setDefaultId(defaultId);
deserializer.setDefaultType(defaultType);
deserializer.setDefaultPriority(defaultPriority);
deserializer.setDefaultCompany(defaultCompany);
deserializer.setDefaultWebsite(defaultWebsite);
deserializer.setDefaultEmail(defaultEmail);
deserializer.setDefaultPhone(defaultPhone);
deserializer.setDefaultAddress(defaultAddress);
deserializer.setDefaultSlogan(defaultSlogan);
deserializer.setDefaultProfile(defaultProfile);
deserializer.setDefaultTwitter(defaultTwitter);
deserializer.setDefaultFacebook(defaultFacebook);
deserializer.setDefaultLinkedin(defaultLinkedin);
deserializer.setDefaultInstagram(defaultInstagram);
deserializer.setDefaultWorldwide(defaultWorldwide);
deserializer.setDefaultCover(defaultCover);
deserializer.setDefaultLogo(defaultLogo);
deserializer.setDefaultFiles(defaultFiles);
deserializer.setDefaultMedia(defaultMedia);
deserializer.setDefaultProducts(defaultProducts);
deserializer.setDefaultShowButton(defaultShowButton);
deserializer.setDefaultButtonLabel(defaultButtonLabel);
deserializer.setDefaultButtonLink(defaultButtonLink);
deserializer.setDefaultFeatureId(defaultFeatureId);
deserializer.setDefaultFeatureName(defaultFeatureName);
deserializer.setDefaultLevel(defaultLevel);
deserializer.setDefaultSponsoredSessions(defaultSponsoredSessions);
deserializer.setDefaultTagIds(defaultTagIds);
deserializer.setDefaultRelatedIds(defaultRelatedIds);
deserializer.setDefaultLocationIds(defaultLocationIds);
deserializer.setDefaultIndustryIds(defaultIndustryIds);
deserializer.setDefaultProcessedLevel(defaultProcessedLevel);
deserializer.setDefaultTeam(defaultTeam);
                        return deserializer;
                    }
                    return super.findBeanDeserializer(type, config, beanDesc);
                }
            });
        }

        /**
         * Each setter stores one default and returns this, so calls can be chained before
         * registration. A value set after a deserializer was built does not reach that
         * deserializer.
         */
        public JacksonModule setDefaultId(String value) {
            defaultId = value;
            return this;
        }

public JacksonModule setDefaultType(String value) {
            defaultType = value;
            return this;
        }

public JacksonModule setDefaultPriority(Map<String, Double> value) {
            defaultPriority = value;
            return this;
        }

public JacksonModule setDefaultCompany(String value) {
            defaultCompany = value;
            return this;
        }

public JacksonModule setDefaultWebsite(String value) {
            defaultWebsite = value;
            return this;
        }

public JacksonModule setDefaultEmail(String value) {
            defaultEmail = value;
            return this;
        }

public JacksonModule setDefaultPhone(String value) {
            defaultPhone = value;
            return this;
        }

public JacksonModule setDefaultAddress(String value) {
            defaultAddress = value;
            return this;
        }

public JacksonModule setDefaultSlogan(String value) {
            defaultSlogan = value;
            return this;
        }

public JacksonModule setDefaultProfile(String value) {
            defaultProfile = value;
            return this;
        }

public JacksonModule setDefaultTwitter(String value) {
            defaultTwitter = value;
            return this;
        }

public JacksonModule setDefaultFacebook(String value) {
            defaultFacebook = value;
            return this;
        }

public JacksonModule setDefaultLinkedin(String value) {
            defaultLinkedin = value;
            return this;
        }

public JacksonModule setDefaultInstagram(String value) {
            defaultInstagram = value;
            return this;
        }

/**
 * Primitive default, false unless set. The deserializer uses it only when the worldWide key is
 * absent from the JSON.
 */
public JacksonModule setDefaultWorldwide(boolean value) {
            defaultWorldwide = value;
            return this;
        }

public JacksonModule setDefaultCover(CoverMedia value) {
            defaultCover = value;
            return this;
        }

public JacksonModule setDefaultLogo(Image value) {
            defaultLogo = value;
            return this;
        }

public JacksonModule setDefaultFiles(List<FileItem> value) {
            defaultFiles = value;
            return this;
        }

public JacksonModule setDefaultMedia(List<MediaItem> value) {
            defaultMedia = value;
            return this;
        }

public JacksonModule setDefaultProducts(List<Product> value) {
            defaultProducts = value;
            return this;
        }

/**
 * Primitive default for showButton, false unless set. As with worldwide, a present key always
 * replaces it.
 */
public JacksonModule setDefaultShowButton(boolean value) {
            defaultShowButton = value;
            return this;
        }

public JacksonModule setDefaultButtonLabel(String value) {
            defaultButtonLabel = value;
            return this;
        }

public JacksonModule setDefaultButtonLink(String value) {
            defaultButtonLink = value;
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

public JacksonModule setDefaultLevel(List<String> value) {
            defaultLevel = value;
            return this;
        }

public JacksonModule setDefaultSponsoredSessions(List<String> value) {
            defaultSponsoredSessions = value;
            return this;
        }

public JacksonModule setDefaultTagIds(List<String> value) {
            defaultTagIds = value;
            return this;
        }

public JacksonModule setDefaultRelatedIds(List<String> value) {
            defaultRelatedIds = value;
            return this;
        }

public JacksonModule setDefaultLocationIds(List<String> value) {
            defaultLocationIds = value;
            return this;
        }

public JacksonModule setDefaultIndustryIds(List<String> value) {
            defaultIndustryIds = value;
            return this;
        }

public JacksonModule setDefaultProcessedLevel(String value) {
            defaultProcessedLevel = value;
            return this;
        }

public JacksonModule setDefaultTeam(List<QuadaNexTeamMember> value) {
            defaultTeam = value;
            return this;
        }

    }
    /**
     * Reads one SimpleSponsor object from the parser. It must be resolved before use, because
     * resolve fills the per-property delegates that deserialize calls. Its defaults come from the
     * setters, which JacksonModule calls when it creates the deserializer.
     */
    public static final class JacksonDeserializer extends StdDeserializer<Sponsor.SimpleSponsor> implements ResolvableDeserializer {
        /**
         * Starting values for each property, used when the property's key is missing from the
         * JSON. They are null or false until a setter runs.
         */
        private String defaultId;
private String defaultType;
private Map<String, Double> defaultPriority;
private String defaultCompany;
private String defaultWebsite;
private String defaultEmail;
private String defaultPhone;
private String defaultAddress;
private String defaultSlogan;
private String defaultProfile;
private String defaultTwitter;
private String defaultFacebook;
private String defaultLinkedin;
private String defaultInstagram;
private boolean defaultWorldwide;
private CoverMedia defaultCover;
private Image defaultLogo;
private List<FileItem> defaultFiles;
private List<MediaItem> defaultMedia;
private List<Product> defaultProducts;
private boolean defaultShowButton;
private String defaultButtonLabel;
private String defaultButtonLink;
private String defaultFeatureId;
private String defaultFeatureName;
private List<String> defaultLevel;
private List<String> defaultSponsoredSessions;
private List<String> defaultTagIds;
private List<String> defaultRelatedIds;
private List<String> defaultLocationIds;
private List<String> defaultIndustryIds;
private String defaultProcessedLevel;
private List<QuadaNexTeamMember> defaultTeam;

        /**
         * Registers SimpleSponsor as the handled type, which is the value handledType() returns
         * for this deserializer.
         */
        public JacksonDeserializer() {
            super(Sponsor.SimpleSponsor.class);
        }

        /**
         * One delegate per non-boolean property, all null until resolve runs. The two booleans
         * need none because they are read with _parseBooleanPrimitive.
         */
        private JsonDeserializer idDeserializer;
private JsonDeserializer typeDeserializer;
private JsonDeserializer priorityDeserializer;
private JsonDeserializer companyDeserializer;
private JsonDeserializer websiteDeserializer;
private JsonDeserializer emailDeserializer;
private JsonDeserializer phoneDeserializer;
private JsonDeserializer addressDeserializer;
private JsonDeserializer sloganDeserializer;
private JsonDeserializer profileDeserializer;
private JsonDeserializer twitterDeserializer;
private JsonDeserializer facebookDeserializer;
private JsonDeserializer linkedinDeserializer;
private JsonDeserializer instagramDeserializer;
private JsonDeserializer coverDeserializer;
private JsonDeserializer logoDeserializer;
private JsonDeserializer filesDeserializer;
private JsonDeserializer mediaDeserializer;
private JsonDeserializer productsDeserializer;
private JsonDeserializer buttonLabelDeserializer;
private JsonDeserializer buttonLinkDeserializer;
private JsonDeserializer featureIdDeserializer;
private JsonDeserializer featureNameDeserializer;
private JsonDeserializer levelDeserializer;
private JsonDeserializer sponsoredSessionsDeserializer;
private JsonDeserializer tagIdsDeserializer;
private JsonDeserializer relatedIdsDeserializer;
private JsonDeserializer locationIdsDeserializer;
private JsonDeserializer industryIdsDeserializer;
private JsonDeserializer processedLevelDeserializer;
private JsonDeserializer teamDeserializer;

        /**
         * Jackson calls this once after creating the deserializer and before using it, and the
         * lookups need the context it receives. Full generic types are built so that, for example,
         * the files list yields FileItem elements instead of untyped maps.
         */
        @Override
        public void resolve(DeserializationContext ctxt) throws JsonMappingException {
            TypeFactory type = ctxt.getTypeFactory();
              idDeserializer = ctxt.findRootValueDeserializer(type.constructType(String.class));
typeDeserializer = ctxt.findRootValueDeserializer(type.constructType(String.class));
// The map type is built with constructParametricType so values parse as Double: a JSON object
// {"a": 2} yields a map from "a" to 2.0.
priorityDeserializer = ctxt.findRootValueDeserializer(type.constructParametricType(Map.class, type.constructType(String.class), type.constructType(Double.class)));
companyDeserializer = ctxt.findRootValueDeserializer(type.constructType(String.class));
websiteDeserializer = ctxt.findRootValueDeserializer(type.constructType(String.class));
emailDeserializer = ctxt.findRootValueDeserializer(type.constructType(String.class));
phoneDeserializer = ctxt.findRootValueDeserializer(type.constructType(String.class));
addressDeserializer = ctxt.findRootValueDeserializer(type.constructType(String.class));
sloganDeserializer = ctxt.findRootValueDeserializer(type.constructType(String.class));
profileDeserializer = ctxt.findRootValueDeserializer(type.constructType(String.class));
twitterDeserializer = ctxt.findRootValueDeserializer(type.constructType(String.class));
facebookDeserializer = ctxt.findRootValueDeserializer(type.constructType(String.class));
linkedinDeserializer = ctxt.findRootValueDeserializer(type.constructType(String.class));
instagramDeserializer = ctxt.findRootValueDeserializer(type.constructType(String.class));
coverDeserializer = ctxt.findRootValueDeserializer(type.constructType(CoverMedia.class));
logoDeserializer = ctxt.findRootValueDeserializer(type.constructType(Image.class));
// The element type given here decides what each array entry becomes. A files array holding three
// objects becomes a list of three FileItem instances rather than generic maps.
filesDeserializer = ctxt.findRootValueDeserializer(type.constructParametricType(List.class, type.constructType(FileItem.class)));
mediaDeserializer = ctxt.findRootValueDeserializer(type.constructParametricType(List.class, type.constructType(MediaItem.class)));
productsDeserializer = ctxt.findRootValueDeserializer(type.constructParametricType(List.class, type.constructType(Product.class)));
buttonLabelDeserializer = ctxt.findRootValueDeserializer(type.constructType(String.class));
buttonLinkDeserializer = ctxt.findRootValueDeserializer(type.constructType(String.class));
featureIdDeserializer = ctxt.findRootValueDeserializer(type.constructType(String.class));
featureNameDeserializer = ctxt.findRootValueDeserializer(type.constructType(String.class));
// Six properties share this List<String> shape: level, sponsoredSessions, tagIds, relatedIds,
// locationIds and industryIds.
levelDeserializer = ctxt.findRootValueDeserializer(type.constructParametricType(List.class, type.constructType(String.class)));
sponsoredSessionsDeserializer = ctxt.findRootValueDeserializer(type.constructParametricType(List.class, type.constructType(String.class)));
tagIdsDeserializer = ctxt.findRootValueDeserializer(type.constructParametricType(List.class, type.constructType(String.class)));
relatedIdsDeserializer = ctxt.findRootValueDeserializer(type.constructParametricType(List.class, type.constructType(String.class)));
locationIdsDeserializer = ctxt.findRootValueDeserializer(type.constructParametricType(List.class, type.constructType(String.class)));
industryIdsDeserializer = ctxt.findRootValueDeserializer(type.constructParametricType(List.class, type.constructType(String.class)));
processedLevelDeserializer = ctxt.findRootValueDeserializer(type.constructType(String.class));
teamDeserializer = ctxt.findRootValueDeserializer(type.constructParametricType(List.class, type.constructType(QuadaNexTeamMember.class)));
        }

        /**
         * These setters mirror the module's. Each returns this for chaining and affects only later
         * deserialize calls on this instance.
         */
        public JacksonDeserializer setDefaultId(final String value) {
            defaultId = value;
            return this;
        }

public JacksonDeserializer setDefaultType(final String value) {
            defaultType = value;
            return this;
        }

public JacksonDeserializer setDefaultPriority(final Map<String, Double> value) {
            defaultPriority = value;
            return this;
        }

public JacksonDeserializer setDefaultCompany(final String value) {
            defaultCompany = value;
            return this;
        }

public JacksonDeserializer setDefaultWebsite(final String value) {
            defaultWebsite = value;
            return this;
        }

public JacksonDeserializer setDefaultEmail(final String value) {
            defaultEmail = value;
            return this;
        }

public JacksonDeserializer setDefaultPhone(final String value) {
            defaultPhone = value;
            return this;
        }

public JacksonDeserializer setDefaultAddress(final String value) {
            defaultAddress = value;
            return this;
        }

public JacksonDeserializer setDefaultSlogan(final String value) {
            defaultSlogan = value;
            return this;
        }

public JacksonDeserializer setDefaultProfile(final String value) {
            defaultProfile = value;
            return this;
        }

public JacksonDeserializer setDefaultTwitter(final String value) {
            defaultTwitter = value;
            return this;
        }

public JacksonDeserializer setDefaultFacebook(final String value) {
            defaultFacebook = value;
            return this;
        }

public JacksonDeserializer setDefaultLinkedin(final String value) {
            defaultLinkedin = value;
            return this;
        }

public JacksonDeserializer setDefaultInstagram(final String value) {
            defaultInstagram = value;
            return this;
        }

public JacksonDeserializer setDefaultWorldwide(final boolean value) {
            defaultWorldwide = value;
            return this;
        }

public JacksonDeserializer setDefaultCover(final CoverMedia value) {
            defaultCover = value;
            return this;
        }

public JacksonDeserializer setDefaultLogo(final Image value) {
            defaultLogo = value;
            return this;
        }

public JacksonDeserializer setDefaultFiles(final List<FileItem> value) {
            defaultFiles = value;
            return this;
        }

public JacksonDeserializer setDefaultMedia(final List<MediaItem> value) {
            defaultMedia = value;
            return this;
        }

public JacksonDeserializer setDefaultProducts(final List<Product> value) {
            defaultProducts = value;
            return this;
        }

public JacksonDeserializer setDefaultShowButton(final boolean value) {
            defaultShowButton = value;
            return this;
        }

public JacksonDeserializer setDefaultButtonLabel(final String value) {
            defaultButtonLabel = value;
            return this;
        }

public JacksonDeserializer setDefaultButtonLink(final String value) {
            defaultButtonLink = value;
            return this;
        }

public JacksonDeserializer setDefaultFeatureId(final String value) {
            defaultFeatureId = value;
            return this;
        }

public JacksonDeserializer setDefaultFeatureName(final String value) {
            defaultFeatureName = value;
            return this;
        }

public JacksonDeserializer setDefaultLevel(final List<String> value) {
            defaultLevel = value;
            return this;
        }

public JacksonDeserializer setDefaultSponsoredSessions(final List<String> value) {
            defaultSponsoredSessions = value;
            return this;
        }

public JacksonDeserializer setDefaultTagIds(final List<String> value) {
            defaultTagIds = value;
            return this;
        }

public JacksonDeserializer setDefaultRelatedIds(final List<String> value) {
            defaultRelatedIds = value;
            return this;
        }

public JacksonDeserializer setDefaultLocationIds(final List<String> value) {
            defaultLocationIds = value;
            return this;
        }

public JacksonDeserializer setDefaultIndustryIds(final List<String> value) {
            defaultIndustryIds = value;
            return this;
        }

public JacksonDeserializer setDefaultProcessedLevel(final String value) {
            defaultProcessedLevel = value;
            return this;
        }

public JacksonDeserializer setDefaultTeam(final List<QuadaNexTeamMember> value) {
            defaultTeam = value;
            return this;
        }

        /**
         * Expects the parser either at the object's START_OBJECT or already at its first field
         * name. For each field it reads the name, moves to the value, dispatches on the exact,
         * case-sensitive key, then moves to the next field name, stopping at END_OBJECT. It
         * returns with the parser on that END_OBJECT, the last token of the value it read.
         */
        @Override
        public Sponsor.SimpleSponsor deserialize(JsonParser p, DeserializationContext ctxt) {
          try {
            // Every local starts at its default. A key missing from the JSON keeps the default,
            // while a key present with an explicit null takes the delegate's null value instead.
            // With no defaults set, {} yields an object whose references are all null and whose
            // booleans are false.
            String id = defaultId;
String type = defaultType;
Map<String, Double> priority = defaultPriority;
String company = defaultCompany;
String website = defaultWebsite;
String email = defaultEmail;
String phone = defaultPhone;
String address = defaultAddress;
String slogan = defaultSlogan;
String profile = defaultProfile;
String twitter = defaultTwitter;
String facebook = defaultFacebook;
String linkedin = defaultLinkedin;
String instagram = defaultInstagram;
boolean worldwide = defaultWorldwide;
CoverMedia cover = defaultCover;
Image logo = defaultLogo;
List<FileItem> files = defaultFiles;
List<MediaItem> media = defaultMedia;
List<Product> products = defaultProducts;
boolean showButton = defaultShowButton;
String buttonLabel = defaultButtonLabel;
String buttonLink = defaultButtonLink;
String featureId = defaultFeatureId;
String featureName = defaultFeatureName;
List<String> level = defaultLevel;
List<String> sponsoredSessions = defaultSponsoredSessions;
List<String> tagIds = defaultTagIds;
List<String> relatedIds = defaultRelatedIds;
List<String> locationIds = defaultLocationIds;
List<String> industryIds = defaultIndustryIds;
String processedLevel = defaultProcessedLevel;
List<QuadaNexTeamMember> team = defaultTeam;
            // START_OBJECT is skipped when present rather than required, so the method also works
            // when the parser has already advanced to the first FIELD_NAME.
            if (p.getCurrentToken() == JsonToken.START_OBJECT) {
                p.nextToken();
            }
            // At the top of each pass the current token is a FIELD_NAME. For {"id":"a"} there is
            // one pass, on FIELD_NAME id, after which END_OBJECT ends the loop.
            while (p.getCurrentToken() != JsonToken.END_OBJECT) {
                // Read while the parser is on the FIELD_NAME. The name also becomes the path
                // segment reported if reading the value fails.
                String name = p.getCurrentName();
                try {
                    // Moves onto the value token that the branches below inspect.
                    p.nextToken();
                    // Keys are compared exactly. A repeated key is simply read again, so its last
                    // occurrence wins.
                    if (name.equals("id")) {
            // A JSON null is not handed to the delegate's deserialize. getNullValue supplies the
            // value to use instead.
            id = p.getCurrentToken() == JsonToken.VALUE_NULL ? (String) idDeserializer.getNullValue(ctxt) : (String) idDeserializer.deserialize(p, ctxt);
        } else if (name.equals("type")) {
            type = p.getCurrentToken() == JsonToken.VALUE_NULL ? (String) typeDeserializer.getNullValue(ctxt) : (String) typeDeserializer.deserialize(p, ctxt);
        } else if (name.equals("priority")) {
            priority = p.getCurrentToken() == JsonToken.VALUE_NULL ? (Map<String, Double>) priorityDeserializer.getNullValue(ctxt) : (Map<String, Double>) priorityDeserializer.deserialize(p, ctxt);
        } else if (name.equals("company")) {
            company = p.getCurrentToken() == JsonToken.VALUE_NULL ? (String) companyDeserializer.getNullValue(ctxt) : (String) companyDeserializer.deserialize(p, ctxt);
        } else if (name.equals("website")) {
            website = p.getCurrentToken() == JsonToken.VALUE_NULL ? (String) websiteDeserializer.getNullValue(ctxt) : (String) websiteDeserializer.deserialize(p, ctxt);
        } else if (name.equals("email")) {
            email = p.getCurrentToken() == JsonToken.VALUE_NULL ? (String) emailDeserializer.getNullValue(ctxt) : (String) emailDeserializer.deserialize(p, ctxt);
        } else if (name.equals("phone")) {
            phone = p.getCurrentToken() == JsonToken.VALUE_NULL ? (String) phoneDeserializer.getNullValue(ctxt) : (String) phoneDeserializer.deserialize(p, ctxt);
        } else if (name.equals("address")) {
            address = p.getCurrentToken() == JsonToken.VALUE_NULL ? (String) addressDeserializer.getNullValue(ctxt) : (String) addressDeserializer.deserialize(p, ctxt);
        } else if (name.equals("slogan")) {
            slogan = p.getCurrentToken() == JsonToken.VALUE_NULL ? (String) sloganDeserializer.getNullValue(ctxt) : (String) sloganDeserializer.deserialize(p, ctxt);
        } else if (name.equals("profile")) {
            profile = p.getCurrentToken() == JsonToken.VALUE_NULL ? (String) profileDeserializer.getNullValue(ctxt) : (String) profileDeserializer.deserialize(p, ctxt);
        } else if (name.equals("twitter")) {
            twitter = p.getCurrentToken() == JsonToken.VALUE_NULL ? (String) twitterDeserializer.getNullValue(ctxt) : (String) twitterDeserializer.deserialize(p, ctxt);
        } else if (name.equals("facebook")) {
            facebook = p.getCurrentToken() == JsonToken.VALUE_NULL ? (String) facebookDeserializer.getNullValue(ctxt) : (String) facebookDeserializer.deserialize(p, ctxt);
        } else if (name.equals("linkedin")) {
            linkedin = p.getCurrentToken() == JsonToken.VALUE_NULL ? (String) linkedinDeserializer.getNullValue(ctxt) : (String) linkedinDeserializer.deserialize(p, ctxt);
        } else if (name.equals("instagram")) {
            instagram = p.getCurrentToken() == JsonToken.VALUE_NULL ? (String) instagramDeserializer.getNullValue(ctxt) : (String) instagramDeserializer.deserialize(p, ctxt);
        } else if (name.equals("worldWide")) {
            // Read from the JSON key worldWide, with a capital W unlike the Java name.
            // _parseBooleanPrimitive turns the token into a primitive boolean under
            // StdDeserializer's coercion rules, so this property has no null state.
            worldwide = _parseBooleanPrimitive(p, ctxt);
        } else if (name.equals("cover")) {
            cover = p.getCurrentToken() == JsonToken.VALUE_NULL ? (CoverMedia) coverDeserializer.getNullValue(ctxt) : (CoverMedia) coverDeserializer.deserialize(p, ctxt);
        } else if (name.equals("logo")) {
            logo = p.getCurrentToken() == JsonToken.VALUE_NULL ? (Image) logoDeserializer.getNullValue(ctxt) : (Image) logoDeserializer.deserialize(p, ctxt);
        } else if (name.equals("files")) {
            files = p.getCurrentToken() == JsonToken.VALUE_NULL ? (List<FileItem>) filesDeserializer.getNullValue(ctxt) : (List<FileItem>) filesDeserializer.deserialize(p, ctxt);
        } else if (name.equals("media")) {
            media = p.getCurrentToken() == JsonToken.VALUE_NULL ? (List<MediaItem>) mediaDeserializer.getNullValue(ctxt) : (List<MediaItem>) mediaDeserializer.deserialize(p, ctxt);
        } else if (name.equals("products")) {
            products = p.getCurrentToken() == JsonToken.VALUE_NULL ? (List<Product>) productsDeserializer.getNullValue(ctxt) : (List<Product>) productsDeserializer.deserialize(p, ctxt);
        } else if (name.equals("showButton")) {
            // Parsed the same way as worldWide, but the JSON key here matches the Java name.
            showButton = _parseBooleanPrimitive(p, ctxt);
        } else if (name.equals("buttonLabel")) {
            buttonLabel = p.getCurrentToken() == JsonToken.VALUE_NULL ? (String) buttonLabelDeserializer.getNullValue(ctxt) : (String) buttonLabelDeserializer.deserialize(p, ctxt);
        } else if (name.equals("buttonLink")) {
            buttonLink = p.getCurrentToken() == JsonToken.VALUE_NULL ? (String) buttonLinkDeserializer.getNullValue(ctxt) : (String) buttonLinkDeserializer.deserialize(p, ctxt);
        } else if (name.equals("featureId")) {
            featureId = p.getCurrentToken() == JsonToken.VALUE_NULL ? (String) featureIdDeserializer.getNullValue(ctxt) : (String) featureIdDeserializer.deserialize(p, ctxt);
        } else if (name.equals("featureName")) {
            featureName = p.getCurrentToken() == JsonToken.VALUE_NULL ? (String) featureNameDeserializer.getNullValue(ctxt) : (String) featureNameDeserializer.deserialize(p, ctxt);
        } else if (name.equals("level")) {
            level = p.getCurrentToken() == JsonToken.VALUE_NULL ? (List<String>) levelDeserializer.getNullValue(ctxt) : (List<String>) levelDeserializer.deserialize(p, ctxt);
        } else if (name.equals("sponsoredSessions")) {
            sponsoredSessions = p.getCurrentToken() == JsonToken.VALUE_NULL ? (List<String>) sponsoredSessionsDeserializer.getNullValue(ctxt) : (List<String>) sponsoredSessionsDeserializer.deserialize(p, ctxt);
        } else if (name.equals("tags")) {
            // The JSON keys tags, related, locations and industries feed tagIds, relatedIds,
            // locationIds and industryIds. The serializer writes the same short keys, so a round
            // trip preserves them.
            tagIds = p.getCurrentToken() == JsonToken.VALUE_NULL ? (List<String>) tagIdsDeserializer.getNullValue(ctxt) : (List<String>) tagIdsDeserializer.deserialize(p, ctxt);
        } else if (name.equals("related")) {
            relatedIds = p.getCurrentToken() == JsonToken.VALUE_NULL ? (List<String>) relatedIdsDeserializer.getNullValue(ctxt) : (List<String>) relatedIdsDeserializer.deserialize(p, ctxt);
        } else if (name.equals("locations")) {
            locationIds = p.getCurrentToken() == JsonToken.VALUE_NULL ? (List<String>) locationIdsDeserializer.getNullValue(ctxt) : (List<String>) locationIdsDeserializer.deserialize(p, ctxt);
        } else if (name.equals("industries")) {
            industryIds = p.getCurrentToken() == JsonToken.VALUE_NULL ? (List<String>) industryIdsDeserializer.getNullValue(ctxt) : (List<String>) industryIdsDeserializer.deserialize(p, ctxt);
        } else if (name.equals("processedLevel")) {
            processedLevel = p.getCurrentToken() == JsonToken.VALUE_NULL ? (String) processedLevelDeserializer.getNullValue(ctxt) : (String) processedLevelDeserializer.deserialize(p, ctxt);
        } else if (name.equals("team")) {
            team = p.getCurrentToken() == JsonToken.VALUE_NULL ? (List<QuadaNexTeamMember>) teamDeserializer.getNullValue(ctxt) : (List<QuadaNexTeamMember>) teamDeserializer.deserialize(p, ctxt);
        } else {
                        // Unknown keys are ignored rather than rejected. skipChildren jumps from
                        // an object or array start to its closing token and leaves a scalar where
                        // it is, so the nextToken below lands on the next field either way.
                        p.skipChildren();
                    }
                } catch (Exception e) {
                    // Wrapping adds the class and field name to the exception's path, so a bad
                    // value under files is reported with that key. The wrapped exception ends the
                    // parse.
                    throw JsonMappingException.wrapWithPath(e, Sponsor.SimpleSponsor.class, name);
                }
                // Advances from the value's last token to the next FIELD_NAME or the closing
                // END_OBJECT. Each branch must leave the parser on its value's last token for the
                // loop to stay aligned.
                p.nextToken();
            }
            // Builds the value in the constructor's positional order, and all thirty-three
            // arguments must line up with it exactly.
            return new AutoValue_Sponsor_SimpleSponsor (
                id,
type,
priority,
company,
website,
email,
phone,
address,
slogan,
profile,
twitter,
facebook,
linkedin,
instagram,
worldwide,
cover,
logo,
files,
media,
products,
showButton,
buttonLabel,
buttonLink,
featureId,
featureName,
level,
sponsoredSessions,
tagIds,
relatedIds,
locationIds,
industryIds,
processedLevel,
team
            );
          } catch (Throwable thrown) {
            // Lets any Throwable, including an IOException from the parser, leave unchanged even
            // though deserialize declares no checked exceptions.
            throw rethrow(thrown);
          }
        }

        // Rethrows checked exceptions without declaring them.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased at run time, so nothing is checked and the original
            // Throwable is thrown. The return type only lets callers write throw rethrow(x), so
            // the compiler sees that path end.
            throw (T) thrown;
        }

    }

    /**
     * Writes every SimpleSponsor property, null or not, as a JSON object. It uses the same keys
     * the deserializer reads, so its output can be read back by JacksonDeserializer.
     */
    public static final class JacksonSerializer extends JsonSerializer<Sponsor.SimpleSponsor> {
        /**
         * Plain serialization is the typed path with no TypeSerializer, so both paths share one
         * field-writing body.
         */
        @Override
        public void serialize(Sponsor.SimpleSponsor object, JsonGenerator g, SerializerProvider provider) {
            serializeWithType(object, g, provider, null);
        }
        /**
         * When polymorphic typing is active, Jackson passes a TypeSerializer that wraps the object
         * with its type id in place of the bare braces. Otherwise the object gets plain start and
         * end markers.
         */
        @Override
        public void serializeWithType(Sponsor.SimpleSponsor object, JsonGenerator g, SerializerProvider provider, TypeSerializer typeSer) {
          try {
            if(typeSer != null) {
              typeSer.writeTypePrefixForObject(object, g, Sponsor.SimpleSponsor.class);
            } else {
              g.writeStartObject();
            }
            // Tracks the field being written so a failure is reported with its key. It is set
            // before writeFieldName, so even a failure while writing the name carries it.
            String name = null;
            try {
                name = "id";
g.writeFieldName("id");
g.writeString(object.id());
name = "type";
g.writeFieldName("type");
g.writeString(object.type());
name = "priority";
g.writeFieldName("priority");
// writeObject hands maps, lists and nested objects to the generator's codec. When Jackson invokes
// this serializer through an ObjectMapper, the generator has one.
g.writeObject(object.priority());
name = "company";
g.writeFieldName("company");
g.writeString(object.company());
name = "website";
g.writeFieldName("website");
g.writeString(object.website());
name = "email";
g.writeFieldName("email");
g.writeString(object.email());
name = "phone";
g.writeFieldName("phone");
g.writeString(object.phone());
name = "address";
g.writeFieldName("address");
g.writeString(object.address());
name = "slogan";
g.writeFieldName("slogan");
g.writeString(object.slogan());
name = "profile";
g.writeFieldName("profile");
g.writeString(object.profile());
name = "twitter";
g.writeFieldName("twitter");
g.writeString(object.twitter());
name = "facebook";
g.writeFieldName("facebook");
g.writeString(object.facebook());
name = "linkedin";
g.writeFieldName("linkedin");
g.writeString(object.linkedin());
name = "instagram";
g.writeFieldName("instagram");
g.writeString(object.instagram());
name = "worldWide";
g.writeFieldName("worldWide");
// Primitive boolean written under worldWide, matching the key the deserializer reads.
g.writeBoolean(object.worldwide());
name = "cover";
g.writeFieldName("cover");
g.writeObject(object.cover());
name = "logo";
g.writeFieldName("logo");
g.writeObject(object.logo());
name = "files";
g.writeFieldName("files");
g.writeObject(object.files());
name = "media";
g.writeFieldName("media");
g.writeObject(object.media());
name = "products";
g.writeFieldName("products");
g.writeObject(object.products());
name = "showButton";
g.writeFieldName("showButton");
g.writeBoolean(object.showButton());
name = "buttonLabel";
g.writeFieldName("buttonLabel");
g.writeString(object.buttonLabel());
name = "buttonLink";
g.writeFieldName("buttonLink");
g.writeString(object.buttonLink());
name = "featureId";
g.writeFieldName("featureId");
g.writeString(object.featureId());
name = "featureName";
g.writeFieldName("featureName");
g.writeString(object.featureName());
name = "level";
g.writeFieldName("level");
g.writeObject(object.level());
name = "sponsoredSessions";
g.writeFieldName("sponsoredSessions");
g.writeObject(object.sponsoredSessions());
name = "tags";
g.writeFieldName("tags");
// tagIds is written under tags, and the next three lists likewise use related, locations and
// industries.
g.writeObject(object.tagIds());
name = "related";
g.writeFieldName("related");
g.writeObject(object.relatedIds());
name = "locations";
g.writeFieldName("locations");
g.writeObject(object.locationIds());
name = "industries";
g.writeFieldName("industries");
g.writeObject(object.industryIds());
name = "processedLevel";
g.writeFieldName("processedLevel");
g.writeString(object.processedLevel());
name = "team";
g.writeFieldName("team");
g.writeObject(object.team());

            } catch (Exception e) {
                // Wraps with the object and the current key, so the reported path points at the
                // property that failed.
                throw JsonMappingException.wrapWithPath(e, object, name);
            }
            // The closing step must match the opening one: a type suffix only after a type prefix,
            // otherwise END_OBJECT.
            if(typeSer != null) {
              typeSer.writeTypeSuffixForObject(object, g);
            } else {
              g.writeEndObject();
            }
          } catch (Throwable thrown) {
            // Passes checked IOExceptions from the generator out of a method that declares none.
            throw rethrow(thrown);
          }
        }

        // Rethrows checked exceptions without declaring them.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Works by the same erasure of T as the deserializer's helper, so the caught Throwable
            // is rethrown as is.
            throw (T) thrown;
        }
    }
}
