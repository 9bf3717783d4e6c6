/*
 * Converts Partner values to and from JSON with Jackson, one named field at a time. JacksonModule
 * is the piece an ObjectMapper registers: it installs JacksonSerializer for Partner, and whenever
 * Jackson asks for a deserializer for Partner or a subtype it builds a fresh JacksonDeserializer
 * loaded with the module's current default values. The serializer writes all 33 properties in a
 * fixed order. Several JSON keys differ from the accessor names: company is written as "name",
 * profile as "description", level as "category", and tagIds as "tags". The deserializer first has
 * resolve look up one delegate per non-boolean field, then reads object fields in any order,
 * starting each local from its default, and builds an AutoValue_Partner. Serializer and
 * deserializer must use the same key for each field, or a round trip silently drops that field.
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
 * Groups the Jackson wiring for Partner as static nested classes and forwards its constructor
 * arguments unchanged to its superclass. The nested classes do not touch any instance state of
 * this class, so they can be used on their own.
 */
public abstract class $AutoValue_Partner extends $$AutoValue_Partner {

    /**
     * Registered on an ObjectMapper to make Partner readable and writable. Its setters hold
     * defaults that every deserializer it creates starts from. They affect only deserializers
     * built by lookups that run after the setter call, because the values are copied into each new
     * deserializer at lookup time.
     */
    public static final class JacksonModule extends SimpleModule {

        /**
         * These mirror the JacksonDeserializer defaults one to one. Fields never set stay null, or
         * false for the two booleans, so by default a key missing from the JSON yields null or
         * false in the built object.
         */
        private String defaultId;
        private String defaultType;
        private Map<String, Double> defaultPriority;
        private String defaultWebsite;
        private String defaultEmail;
        private String defaultPhone;
        private String defaultAddress;
        private String defaultSlogan;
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
        private List<String> defaultSponsoredSessions;
        private List<String> defaultTagIds;
        private List<String> defaultRelatedIds;
        private List<String> defaultLocationIds;
        private List<String> defaultIndustryIds;
        private String defaultProcessedLevel;
        private List<QuadaNexTeamMember> defaultTeam;
        private String defaultCompany;
        private String defaultProfile;
        private List<String> defaultLevel;

        public JacksonModule() {
            // The string passed here becomes the module's name.
            super("Partner");
            // Every Partner write through a mapper with this module goes to JacksonSerializer.
            // That includes nested Partner values written by other serializers through
            // writeObject.
            addSerializer(Partner.class, new JacksonSerializer());
            // An anonymous SimpleDeserializers overrides the lookup itself instead of registering
            // a fixed instance. Each lookup can then get a new deserializer that carries the
            // module's defaults as they stand at that moment.
            setDeserializers(new SimpleDeserializers() {
                @Override
                public JsonDeserializer findBeanDeserializer(
                        final JavaType type,
                        DeserializationConfig config,
                        BeanDescription beanDesc
                ) throws com.fasterxml.jackson.databind.JsonMappingException {
                    // isAssignableFrom accepts Partner itself and any subtype, such as
                    // AutoValue_Partner. A request for either type gets this deserializer, whose
                    // deserialize always returns an AutoValue_Partner.
                    if (Partner.class.isAssignableFrom(type.getRawClass())) {
                        // A new deserializer per lookup means its resolved delegate fields and
                        // defaults are not shared with earlier lookups. All 33 defaults are copied
                        // across; the list, map and object defaults are passed as the same
                        // references the module holds.
                        JacksonDeserializer deserializer = new JacksonDeserializer();
                        deserializer.setDefaultId(defaultId);
                        deserializer.setDefaultType(defaultType);
                        deserializer.setDefaultPriority(defaultPriority);
                        deserializer.setDefaultWebsite(defaultWebsite);
                        deserializer.setDefaultEmail(defaultEmail);
                        deserializer.setDefaultPhone(defaultPhone);
                        deserializer.setDefaultAddress(defaultAddress);
                        deserializer.setDefaultSlogan(defaultSlogan);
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
                        deserializer.setDefaultSponsoredSessions(defaultSponsoredSessions);
                        deserializer.setDefaultTagIds(defaultTagIds);
                        deserializer.setDefaultRelatedIds(defaultRelatedIds);
                        deserializer.setDefaultLocationIds(defaultLocationIds);
                        deserializer.setDefaultIndustryIds(defaultIndustryIds);
                        deserializer.setDefaultProcessedLevel(defaultProcessedLevel);
                        deserializer.setDefaultTeam(defaultTeam);
                        deserializer.setDefaultCompany(defaultCompany);
                        deserializer.setDefaultProfile(defaultProfile);
                        deserializer.setDefaultLevel(defaultLevel);
                        return deserializer;
                    }

                    // Types that are not Partner fall back to the base lookup. Nothing else is
                    // added to this SimpleDeserializers here, so those types get whatever the base
                    // class returns.
                    return super.findBeanDeserializer(type, config, beanDesc);
                }
            });
        }

        /**
         * Each setter returns the module so calls can be chained before registration, for example
         * new JacksonModule().setDefaultId("x").setDefaultWorldwide(true).
         */
        public JacksonModule setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public JacksonModule setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        /**
         * The map is stored by reference and later handed to every deserializer the module
         * creates, so changing the map afterwards changes the default those deserializers see.
         */
        public JacksonModule setDefaultPriority(Map<String, Double> defaultPriority) {
            this.defaultPriority = defaultPriority;
            return this;
        }

        public JacksonModule setDefaultWebsite(String defaultWebsite) {
            this.defaultWebsite = defaultWebsite;
            return this;
        }

        public JacksonModule setDefaultEmail(String defaultEmail) {
            this.defaultEmail = defaultEmail;
            return this;
        }

        public JacksonModule setDefaultPhone(String defaultPhone) {
            this.defaultPhone = defaultPhone;
            return this;
        }

        public JacksonModule setDefaultAddress(String defaultAddress) {
            this.defaultAddress = defaultAddress;
            return this;
        }

        public JacksonModule setDefaultSlogan(String defaultSlogan) {
            this.defaultSlogan = defaultSlogan;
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

        /**
         * A primitive default: if this setter is never called, a Partner read from JSON without a
         * "worldWide" key gets false.
         */
        public JacksonModule setDefaultWorldwide(boolean defaultWorldwide) {
            this.defaultWorldwide = defaultWorldwide;
            return this;
        }

        public JacksonModule setDefaultCover(CoverMedia defaultCover) {
            this.defaultCover = defaultCover;
            return this;
        }

        public JacksonModule setDefaultLogo(Image defaultLogo) {
            this.defaultLogo = defaultLogo;
            return this;
        }

        public JacksonModule setDefaultFiles(List<FileItem> defaultFiles) {
            this.defaultFiles = defaultFiles;
            return this;
        }

        public JacksonModule setDefaultMedia(List<MediaItem> defaultMedia) {
            this.defaultMedia = defaultMedia;
            return this;
        }

        public JacksonModule setDefaultProducts(List<Product> defaultProducts) {
            this.defaultProducts = defaultProducts;
            return this;
        }

        /**
         * Like worldwide, this boolean default is false unless set, and it applies only when the
         * "showButton" key is absent.
         */
        public JacksonModule setDefaultShowButton(boolean defaultShowButton) {
            this.defaultShowButton = defaultShowButton;
            return this;
        }

        public JacksonModule setDefaultButtonLabel(String defaultButtonLabel) {
            this.defaultButtonLabel = defaultButtonLabel;
            return this;
        }

        public JacksonModule setDefaultButtonLink(String defaultButtonLink) {
            this.defaultButtonLink = defaultButtonLink;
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

        public JacksonModule setDefaultSponsoredSessions(List<String> defaultSponsoredSessions) {
            this.defaultSponsoredSessions = defaultSponsoredSessions;
            return this;
        }

        public JacksonModule setDefaultTagIds(List<String> defaultTagIds) {
            this.defaultTagIds = defaultTagIds;
            return this;
        }

        public JacksonModule setDefaultRelatedIds(List<String> defaultRelatedIds) {
            this.defaultRelatedIds = defaultRelatedIds;
            return this;
        }

        public JacksonModule setDefaultLocationIds(List<String> defaultLocationIds) {
            this.defaultLocationIds = defaultLocationIds;
            return this;
        }

        public JacksonModule setDefaultIndustryIds(List<String> defaultIndustryIds) {
            this.defaultIndustryIds = defaultIndustryIds;
            return this;
        }

        public JacksonModule setDefaultProcessedLevel(String defaultProcessedLevel) {
            this.defaultProcessedLevel = defaultProcessedLevel;
            return this;
        }

        /**
         * As with the other list defaults, the list instance itself is kept, not its elements.
         */
        public JacksonModule setDefaultTeam(List<QuadaNexTeamMember> defaultTeam) {
            this.defaultTeam = defaultTeam;
            return this;
        }

        public JacksonModule setDefaultCompany(String defaultCompany) {
            this.defaultCompany = defaultCompany;
            return this;
        }

        public JacksonModule setDefaultProfile(String defaultProfile) {
            this.defaultProfile = defaultProfile;
            return this;
        }

        public JacksonModule setDefaultLevel(List<String> defaultLevel) {
            this.defaultLevel = defaultLevel;
            return this;
        }
    }

    /**
     * Writes a Partner as one JSON object with all 33 keys, in the order they appear below. No
     * field is skipped, so a null accessor value is still passed to the generator under its key.
     */
    public static final class JacksonSerializer extends JsonSerializer<Partner> {

        @Override
        public void serialize(Partner value, JsonGenerator jgen, SerializerProvider provider) {
            // The plain path is the typed path with no TypeSerializer, which makes
            // serializeWithType write ordinary object braces.
            serializeWithType(value, jgen, provider, null);
        }

        @Override
        public void serializeWithType(
                Partner value,
                JsonGenerator jgen,
                SerializerProvider provider,
                TypeSerializer typeSer
        ) {
            // The outer try catches every Throwable so that the checked IOExceptions thrown by the
            // generator can leave this method, whose signature declares none.
            try {
                // A TypeSerializer is present when polymorphic type handling applies to the value.
                // It then writes the opening with its type id in place of a bare start-object
                // token.
                if (typeSer != null) {
                    typeSer.writeTypePrefixForObject(value, jgen, Partner.class);
                } else {
                    jgen.writeStartObject();
                }
                // Holds the key being written so that a failure can be reported with that key in
                // its path. It is updated before each field's writes, so an error on the value of
                // "email" is wrapped with the path "email".
                String fieldName = null;
                try {
                    fieldName = "id";
                    jgen.writeFieldName("id");
                    // String fields use writeString directly. Map, list and object fields use
                    // writeObject, which hands the value to the mapper's serializers for its
                    // runtime type.
                    jgen.writeString(value.id());
                    fieldName = "type";
                    jgen.writeFieldName("type");
                    jgen.writeString(value.type());
                    fieldName = "priority";
                    jgen.writeFieldName("priority");
                    // priority is a Map<String, Double>, written through writeObject as a nested
                    // JSON object.
                    jgen.writeObject(value.priority());
                    fieldName = "website";
                    jgen.writeFieldName("website");
                    jgen.writeString(value.website());
                    fieldName = "email";
                    jgen.writeFieldName("email");
                    jgen.writeString(value.email());
                    fieldName = "phone";
                    jgen.writeFieldName("phone");
                    jgen.writeString(value.phone());
                    fieldName = "address";
                    jgen.writeFieldName("address");
                    jgen.writeString(value.address());
                    fieldName = "slogan";
                    jgen.writeFieldName("slogan");
                    jgen.writeString(value.slogan());
                    fieldName = "twitter";
                    jgen.writeFieldName("twitter");
                    jgen.writeString(value.twitter());
                    fieldName = "facebook";
                    jgen.writeFieldName("facebook");
                    jgen.writeString(value.facebook());
                    fieldName = "linkedin";
                    jgen.writeFieldName("linkedin");
                    jgen.writeString(value.linkedin());
                    fieldName = "instagram";
                    jgen.writeFieldName("instagram");
                    jgen.writeString(value.instagram());
                    // The key is "worldWide" with a capital W, though the accessor is worldwide().
                    // The deserializer matches the same spelling.
                    fieldName = "worldWide";
                    jgen.writeFieldName("worldWide");
                    // worldwide() is written as a JSON boolean with no null case, unlike the
                    // reference-typed fields.
                    jgen.writeBoolean(value.worldwide());
                    fieldName = "cover";
                    jgen.writeFieldName("cover");
                    // cover and logo are nested objects. writeObject lets the mapper pick the
                    // serializers for CoverMedia and Image, so their JSON shape is defined by
                    // those types, not here.
                    jgen.writeObject(value.cover());
                    fieldName = "logo";
                    jgen.writeFieldName("logo");
                    jgen.writeObject(value.logo());
                    fieldName = "files";
                    jgen.writeFieldName("files");
                    // files, media and products are lists written with writeObject. Each element
                    // is serialized by whatever serializer the mapper has for its class.
                    jgen.writeObject(value.files());
                    fieldName = "media";
                    jgen.writeFieldName("media");
                    jgen.writeObject(value.media());
                    fieldName = "products";
                    jgen.writeFieldName("products");
                    jgen.writeObject(value.products());
                    fieldName = "showButton";
                    jgen.writeFieldName("showButton");
                    // showButton is the second primitive boolean and, like worldWide, is always
                    // written as true or false.
                    jgen.writeBoolean(value.showButton());
                    fieldName = "buttonLabel";
                    jgen.writeFieldName("buttonLabel");
                    jgen.writeString(value.buttonLabel());
                    fieldName = "buttonLink";
                    jgen.writeFieldName("buttonLink");
                    jgen.writeString(value.buttonLink());
                    fieldName = "featureId";
                    jgen.writeFieldName("featureId");
                    jgen.writeString(value.featureId());
                    fieldName = "featureName";
                    jgen.writeFieldName("featureName");
                    jgen.writeString(value.featureName());
                    fieldName = "sponsoredSessions";
                    jgen.writeFieldName("sponsoredSessions");
                    jgen.writeObject(value.sponsoredSessions());
                    // The five id lists are written under shorter keys: tagIds as "tags",
                    // relatedIds as "related", locationIds as "locations", industryIds as
                    // "industries". sponsoredSessions keeps its name.
                    fieldName = "tags";
                    jgen.writeFieldName("tags");
                    jgen.writeObject(value.tagIds());
                    fieldName = "related";
                    jgen.writeFieldName("related");
                    jgen.writeObject(value.relatedIds());
                    fieldName = "locations";
                    jgen.writeFieldName("locations");
                    jgen.writeObject(value.locationIds());
                    fieldName = "industries";
                    jgen.writeFieldName("industries");
                    jgen.writeObject(value.industryIds());
                    fieldName = "processedLevel";
                    jgen.writeFieldName("processedLevel");
                    jgen.writeString(value.processedLevel());
                    fieldName = "team";
                    jgen.writeFieldName("team");
                    // team is a list of QuadaNexTeamMember values, each written by the mapper's
                    // serializer for that class.
                    jgen.writeObject(value.team());
                    // company() is written under "name" and profile() under "description". The
                    // deserializer reads those keys back into company and profile.
                    fieldName = "name";
                    jgen.writeFieldName("name");
                    jgen.writeString(value.company());
                    fieldName = "description";
                    jgen.writeFieldName("description");
                    jgen.writeString(value.profile());
                    // level() is a List<String> written under "category" as a JSON array.
                    fieldName = "category";
                    jgen.writeFieldName("category");
                    jgen.writeObject(value.level());

                } catch (Exception e) {
                    // Wraps the failure with this Partner and the current key as a path element,
                    // so a nested error shows which field was being written. The wrapped exception
                    // is then rethrown by the outer catch.
                    throw JsonMappingException.wrapWithPath(e, value, fieldName);
                }
                // The closing must match the opening: a type prefix is closed by the type suffix,
                // and a bare start-object token by an end-object token.
                if (typeSer != null) {
                    typeSer.writeTypeSuffixForObject(value, jgen);
                } else {
                    jgen.writeEndObject();
                }
            } catch (Throwable thrown) {
                // Rethrows anything caught, including the JsonMappingException from the inner
                // catch, as its original type.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked exceptions without declaring them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // T is erased at runtime, so this cast checks nothing and the original Throwable is
            // thrown as is. The RuntimeException return type exists only so callers can write
            // throw sneakyThrow(...), which tells the compiler that branch ends.
            throw (T) thrown;
        }
    }

    /**
     * Reads one JSON object into an AutoValue_Partner. Implementing ResolvableDeserializer makes
     * Jackson call resolve after construction, and that is where the per-field delegates used by
     * deserialize are filled in.
     */
    public static final class JacksonDeserializer extends StdDeserializer<Partner> implements ResolvableDeserializer {

        /**
         * One delegate per reference-typed field, 31 in all. worldwide and showButton have none
         * because they are parsed by _parseBooleanPrimitive. Each field stays null until resolve
         * runs.
         */
        private JsonDeserializer idDeserializer;
        private JsonDeserializer typeDeserializer;
        private JsonDeserializer priorityDeserializer;
        private JsonDeserializer websiteDeserializer;
        private JsonDeserializer emailDeserializer;
        private JsonDeserializer phoneDeserializer;
        private JsonDeserializer addressDeserializer;
        private JsonDeserializer sloganDeserializer;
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
        private JsonDeserializer sponsoredSessionsDeserializer;
        private JsonDeserializer tagIdsDeserializer;
        private JsonDeserializer relatedIdsDeserializer;
        private JsonDeserializer locationIdsDeserializer;
        private JsonDeserializer industryIdsDeserializer;
        private JsonDeserializer processedLevelDeserializer;
        private JsonDeserializer teamDeserializer;
        private JsonDeserializer companyDeserializer;
        private JsonDeserializer profileDeserializer;
        private JsonDeserializer levelDeserializer;

        /**
         * Start values for each property. A key missing from the JSON leaves its default in place.
         * An explicit JSON null replaces the default with the delegate's null value.
         */
        private String defaultId;
        private String defaultType;
        private Map<String, Double> defaultPriority;
        private String defaultWebsite;
        private String defaultEmail;
        private String defaultPhone;
        private String defaultAddress;
        private String defaultSlogan;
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
        private List<String> defaultSponsoredSessions;
        private List<String> defaultTagIds;
        private List<String> defaultRelatedIds;
        private List<String> defaultLocationIds;
        private List<String> defaultIndustryIds;
        private String defaultProcessedLevel;
        private List<QuadaNexTeamMember> defaultTeam;
        private String defaultCompany;
        private String defaultProfile;
        private List<String> defaultLevel;

        /**
         * Tells StdDeserializer the handled type is Partner; that type is used in its error
         * messages and helper methods.
         */
        public JacksonDeserializer() {
            super(Partner.class);
        }

        /**
         * Fluent setters mirror the module's. The module calls all of them right after
         * construction, and each call returns this.
         */
        public JacksonDeserializer setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public JacksonDeserializer setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        public JacksonDeserializer setDefaultPriority(Map<String, Double> defaultPriority) {
            this.defaultPriority = defaultPriority;
            return this;
        }

        public JacksonDeserializer setDefaultWebsite(String defaultWebsite) {
            this.defaultWebsite = defaultWebsite;
            return this;
        }

        public JacksonDeserializer setDefaultEmail(String defaultEmail) {
            this.defaultEmail = defaultEmail;
            return this;
        }

        public JacksonDeserializer setDefaultPhone(String defaultPhone) {
            this.defaultPhone = defaultPhone;
            return this;
        }

        public JacksonDeserializer setDefaultAddress(String defaultAddress) {
            this.defaultAddress = defaultAddress;
            return this;
        }

        public JacksonDeserializer setDefaultSlogan(String defaultSlogan) {
            this.defaultSlogan = defaultSlogan;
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

        /**
         * Primitive default, false unless set, used only when the "worldWide" key is absent.
         */
        public JacksonDeserializer setDefaultWorldwide(boolean defaultWorldwide) {
            this.defaultWorldwide = defaultWorldwide;
            return this;
        }

        public JacksonDeserializer setDefaultCover(CoverMedia defaultCover) {
            this.defaultCover = defaultCover;
            return this;
        }

        public JacksonDeserializer setDefaultLogo(Image defaultLogo) {
            this.defaultLogo = defaultLogo;
            return this;
        }

        public JacksonDeserializer setDefaultFiles(List<FileItem> defaultFiles) {
            this.defaultFiles = defaultFiles;
            return this;
        }

        public JacksonDeserializer setDefaultMedia(List<MediaItem> defaultMedia) {
            this.defaultMedia = defaultMedia;
            return this;
        }

        public JacksonDeserializer setDefaultProducts(List<Product> defaultProducts) {
            this.defaultProducts = defaultProducts;
            return this;
        }

        public JacksonDeserializer setDefaultShowButton(boolean defaultShowButton) {
            this.defaultShowButton = defaultShowButton;
            return this;
        }

        public JacksonDeserializer setDefaultButtonLabel(String defaultButtonLabel) {
            this.defaultButtonLabel = defaultButtonLabel;
            return this;
        }

        public JacksonDeserializer setDefaultButtonLink(String defaultButtonLink) {
            this.defaultButtonLink = defaultButtonLink;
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

        public JacksonDeserializer setDefaultSponsoredSessions(List<String> defaultSponsoredSessions) {
            this.defaultSponsoredSessions = defaultSponsoredSessions;
            return this;
        }

        public JacksonDeserializer setDefaultTagIds(List<String> defaultTagIds) {
            this.defaultTagIds = defaultTagIds;
            return this;
        }

        public JacksonDeserializer setDefaultRelatedIds(List<String> defaultRelatedIds) {
            this.defaultRelatedIds = defaultRelatedIds;
            return this;
        }

        public JacksonDeserializer setDefaultLocationIds(List<String> defaultLocationIds) {
            this.defaultLocationIds = defaultLocationIds;
            return this;
        }

        public JacksonDeserializer setDefaultIndustryIds(List<String> defaultIndustryIds) {
            this.defaultIndustryIds = defaultIndustryIds;
            return this;
        }

        public JacksonDeserializer setDefaultProcessedLevel(String defaultProcessedLevel) {
            this.defaultProcessedLevel = defaultProcessedLevel;
            return this;
        }

        public JacksonDeserializer setDefaultTeam(List<QuadaNexTeamMember> defaultTeam) {
            this.defaultTeam = defaultTeam;
            return this;
        }

        public JacksonDeserializer setDefaultCompany(String defaultCompany) {
            this.defaultCompany = defaultCompany;
            return this;
        }

        public JacksonDeserializer setDefaultProfile(String defaultProfile) {
            this.defaultProfile = defaultProfile;
            return this;
        }

        public JacksonDeserializer setDefaultLevel(List<String> defaultLevel) {
            this.defaultLevel = defaultLevel;
            return this;
        }

        /**
         * Looks up a delegate for each field's declared type through the context, so the mapper's
         * configured deserializers, including any registered modules, decide how each nested value
         * is read. deserialize calls these fields directly, so it depends on this method having
         * run first.
         */
        @Override
        public void resolve(DeserializationContext ctxt) throws JsonMappingException {
            TypeFactory typeFactory = ctxt.getTypeFactory();
            // Each String field gets its own lookup even though they share one type. The fields
            // are kept separate so each property has its own delegate.
            idDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            typeDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            // The map type is built as Map<String, Double> so the values in priority come back as
            // Double rather than whatever type the untyped default would choose.
            priorityDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(Map.class, typeFactory.constructType(String.class), typeFactory.constructType(Double.class)));
            websiteDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            emailDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            phoneDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            addressDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            sloganDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            twitterDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            facebookDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            linkedinDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            instagramDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            // cover and logo use the mapper's deserializers for CoverMedia and Image, so any
            // module registered for those types applies here.
            coverDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(CoverMedia.class));
            logoDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(Image.class));
            // List element types are given explicitly so that elements come back as FileItem,
            // MediaItem, Product or QuadaNexTeamMember objects rather than plain maps.
            filesDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(FileItem.class)));
            mediaDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(MediaItem.class)));
            productsDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(Product.class)));
            buttonLabelDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            buttonLinkDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            featureIdDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            featureNameDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            // Each id list is resolved as List<String>, so array elements are read as strings.
            sponsoredSessionsDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(String.class)));
            tagIdsDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(String.class)));
            relatedIdsDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(String.class)));
            locationIdsDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(String.class)));
            industryIdsDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(String.class)));
            processedLevelDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            // team elements are read as QuadaNexTeamMember by that type's own deserializer.
            teamDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(QuadaNexTeamMember.class)));
            companyDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            profileDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            // level is a List<String> and is filled from the "category" key.
            levelDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(String.class)));
        }

        /**
         * Walks the object one field at a time, dispatching on the key to the matching delegate,
         * and skips keys it does not know. After the closing brace it builds the result from the
         * locals.
         */
        @Override
        public Partner deserialize(JsonParser jp, DeserializationContext ctxt) {
            try {
                // Jackson may call this with the parser on START_OBJECT or already on the first
                // FIELD_NAME. Stepping past START_OBJECT puts both cases on a FIELD_NAME, or on
                // END_OBJECT for an empty object. An empty object {} returns a Partner built
                // entirely from defaults.
                if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
                    jp.nextToken();
                }
                // Every local starts from its default, so only keys present in the JSON change a
                // value. With defaultType "a" and input {"id":"p1"}, the result has id "p1" and
                // type "a".
                String id = defaultId;
                String type = defaultType;
                Map<String, Double> priority = defaultPriority;
                String website = defaultWebsite;
                String email = defaultEmail;
                String phone = defaultPhone;
                String address = defaultAddress;
                String slogan = defaultSlogan;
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
                List<String> sponsoredSessions = defaultSponsoredSessions;
                List<String> tagIds = defaultTagIds;
                List<String> relatedIds = defaultRelatedIds;
                List<String> locationIds = defaultLocationIds;
                List<String> industryIds = defaultIndustryIds;
                String processedLevel = defaultProcessedLevel;
                List<QuadaNexTeamMember> team = defaultTeam;
                String company = defaultCompany;
                String profile = defaultProfile;
                List<String> level = defaultLevel;
                // Each pass starts on a FIELD_NAME and ends, after the nextToken at the bottom, on
                // the next FIELD_NAME or the closing END_OBJECT. Trace for
                // {"id":"p1","x":{"y":1},"worldWide":true}: the id field is read as "p1"; at x the
                // parser moves to START_OBJECT, skipChildren jumps to its END_OBJECT, and
                // nextToken lands on worldWide; that value is read as true; the final nextToken
                // reaches END_OBJECT and the loop stops.
                while (jp.getCurrentToken() != JsonToken.END_OBJECT) {
                    // The key is captured before moving to the value, because after nextToken the
                    // error path below still needs it.
                    String name = jp.getCurrentName();
                    try {
                        // Moves from the key to its value token. Each branch below expects the
                        // parser on the value's first token, and leaves it on the value's last
                        // token.
                        jp.nextToken();
                        if (name.equals("id")) {
                            // A JSON null bypasses the delegate and takes its getNullValue result,
                            // so "id": null replaces defaultId. The same pattern is used for every
                            // reference-typed field. If a key repeats, the later value wins
                            // because each branch simply reassigns.
                            id = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) idDeserializer.getNullValue(ctxt) : (String) idDeserializer.deserialize(jp, ctxt);
                        } else if (name.equals("type")) {
                            type = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) typeDeserializer.getNullValue(ctxt) : (String) typeDeserializer.deserialize(jp, ctxt);
                        } else if (name.equals("priority")) {
                            // The Map delegate consumes the whole nested object, including its
                            // closing brace, so the shared nextToken at the end of the loop moves
                            // to the next key.
                            priority = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (Map<String, Double>) priorityDeserializer.getNullValue(ctxt) : (Map<String, Double>) priorityDeserializer.deserialize(jp, ctxt);
                        } else if (name.equals("website")) {
                            website = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) websiteDeserializer.getNullValue(ctxt) : (String) websiteDeserializer.deserialize(jp, ctxt);
                        } else if (name.equals("email")) {
                            email = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) emailDeserializer.getNullValue(ctxt) : (String) emailDeserializer.deserialize(jp, ctxt);
                        } else if (name.equals("phone")) {
                            phone = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) phoneDeserializer.getNullValue(ctxt) : (String) phoneDeserializer.deserialize(jp, ctxt);
                        } else if (name.equals("address")) {
                            address = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) addressDeserializer.getNullValue(ctxt) : (String) addressDeserializer.deserialize(jp, ctxt);
                        } else if (name.equals("slogan")) {
                            slogan = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) sloganDeserializer.getNullValue(ctxt) : (String) sloganDeserializer.deserialize(jp, ctxt);
                        } else if (name.equals("twitter")) {
                            twitter = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) twitterDeserializer.getNullValue(ctxt) : (String) twitterDeserializer.deserialize(jp, ctxt);
                        } else if (name.equals("facebook")) {
                            facebook = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) facebookDeserializer.getNullValue(ctxt) : (String) facebookDeserializer.deserialize(jp, ctxt);
                        } else if (name.equals("linkedin")) {
                            linkedin = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) linkedinDeserializer.getNullValue(ctxt) : (String) linkedinDeserializer.deserialize(jp, ctxt);
                        } else if (name.equals("instagram")) {
                            instagram = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) instagramDeserializer.getNullValue(ctxt) : (String) instagramDeserializer.deserialize(jp, ctxt);
                        } else if (name.equals("worldWide")) {
                            // Booleans have no VALUE_NULL branch. The token goes straight to
                            // StdDeserializer's _parseBooleanPrimitive, which decides how null,
                            // numbers or strings in this position are treated.
                            worldwide = _parseBooleanPrimitive(jp, ctxt);
                        } else if (name.equals("cover")) {
                            cover = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (CoverMedia) coverDeserializer.getNullValue(ctxt) : (CoverMedia) coverDeserializer.deserialize(jp, ctxt);
                        } else if (name.equals("logo")) {
                            logo = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (Image) logoDeserializer.getNullValue(ctxt) : (Image) logoDeserializer.deserialize(jp, ctxt);
                        } else if (name.equals("files")) {
                            files = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (List<FileItem>) filesDeserializer.getNullValue(ctxt) : (List<FileItem>) filesDeserializer.deserialize(jp, ctxt);
                        } else if (name.equals("media")) {
                            media = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (List<MediaItem>) mediaDeserializer.getNullValue(ctxt) : (List<MediaItem>) mediaDeserializer.deserialize(jp, ctxt);
                        } else if (name.equals("products")) {
                            products = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (List<Product>) productsDeserializer.getNullValue(ctxt) : (List<Product>) productsDeserializer.deserialize(jp, ctxt);
                        } else if (name.equals("showButton")) {
                            // showButton is parsed the same way as worldWide and keeps
                            // defaultShowButton only if the key is absent.
                            showButton = _parseBooleanPrimitive(jp, ctxt);
                        } else if (name.equals("buttonLabel")) {
                            buttonLabel = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) buttonLabelDeserializer.getNullValue(ctxt) : (String) buttonLabelDeserializer.deserialize(jp, ctxt);
                        } else if (name.equals("buttonLink")) {
                            buttonLink = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) buttonLinkDeserializer.getNullValue(ctxt) : (String) buttonLinkDeserializer.deserialize(jp, ctxt);
                        } else if (name.equals("featureId")) {
                            featureId = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) featureIdDeserializer.getNullValue(ctxt) : (String) featureIdDeserializer.deserialize(jp, ctxt);
                        } else if (name.equals("featureName")) {
                            featureName = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) featureNameDeserializer.getNullValue(ctxt) : (String) featureNameDeserializer.deserialize(jp, ctxt);
                        } else if (name.equals("sponsoredSessions")) {
                            sponsoredSessions = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (List<String>) sponsoredSessionsDeserializer.getNullValue(ctxt) : (List<String>) sponsoredSessionsDeserializer.deserialize(jp, ctxt);
                        } else if (name.equals("tags")) {
                            // The keys here are the short JSON names the serializer writes
                            // ("tags", "related", "locations", "industries"), not the Java field
                            // names. A key spelled "tagIds" would fall through to the skip branch.
                            tagIds = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (List<String>) tagIdsDeserializer.getNullValue(ctxt) : (List<String>) tagIdsDeserializer.deserialize(jp, ctxt);
                        } else if (name.equals("related")) {
                            relatedIds = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (List<String>) relatedIdsDeserializer.getNullValue(ctxt) : (List<String>) relatedIdsDeserializer.deserialize(jp, ctxt);
                        } else if (name.equals("locations")) {
                            locationIds = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (List<String>) locationIdsDeserializer.getNullValue(ctxt) : (List<String>) locationIdsDeserializer.deserialize(jp, ctxt);
                        } else if (name.equals("industries")) {
                            industryIds = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (List<String>) industryIdsDeserializer.getNullValue(ctxt) : (List<String>) industryIdsDeserializer.deserialize(jp, ctxt);
                        } else if (name.equals("processedLevel")) {
                            processedLevel = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) processedLevelDeserializer.getNullValue(ctxt) : (String) processedLevelDeserializer.deserialize(jp, ctxt);
                        } else if (name.equals("team")) {
                            team = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (List<QuadaNexTeamMember>) teamDeserializer.getNullValue(ctxt) : (List<QuadaNexTeamMember>) teamDeserializer.deserialize(jp, ctxt);
                        } else if (name.equals("name")) {
                            // "name" fills company and "description" fills profile, matching the
                            // keys the serializer uses for those two fields.
                            company = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) companyDeserializer.getNullValue(ctxt) : (String) companyDeserializer.deserialize(jp, ctxt);
                        } else if (name.equals("description")) {
                            profile = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) profileDeserializer.getNullValue(ctxt) : (String) profileDeserializer.deserialize(jp, ctxt);
                        } else if (name.equals("category")) {
                            // "category" fills level, read as a List<String>.
                            level = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (List<String>) levelDeserializer.getNullValue(ctxt) : (List<String>) levelDeserializer.deserialize(jp, ctxt);
                        } else {
                            // Unknown keys are ignored instead of failing. skipChildren moves past
                            // a whole nested object or array and does nothing on a scalar; either
                            // way the parser ends on the value's last token, ready for the
                            // nextToken below.
                            jp.skipChildren();
                        }
                    } catch (Exception e) {
                        // The error is wrapped with Partner and the key, so a failure inside a
                        // nested value reports which property was being read. It then leaves
                        // through the outer catch unchanged.
                        throw JsonMappingException.wrapWithPath(e, Partner.class, name);
                    }
                    // Advances past the value just consumed, onto the next key or the object's
                    // closing brace that ends the loop.
                    jp.nextToken();
                }
                // Arguments are positional. Their order here matches the 33-parameter order used
                // by this class's own constructor and by the default fields, so adding or moving a
                // field means updating every one of those lists together.
                return new AutoValue_Partner(id, type, priority, website, email, phone, address, slogan, twitter, facebook, linkedin, instagram, worldwide, cover, logo, files, media, products, showButton, buttonLabel, buttonLink, featureId, featureName, sponsoredSessions, tagIds, relatedIds, locationIds, industryIds, processedLevel, team, company, profile, level);
            } catch (Throwable thrown) {
                // Lets checked parser exceptions out of a method that declares none, keeping their
                // original types.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked exceptions without declaring them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The unchecked cast lets a checked Throwable be thrown where the signature promises
            // none. At runtime the object thrown is exactly the one caught.
            throw (T) thrown;
        }
    }

    /**
     * Takes the 33 property values in the same order used by the serializer, the default fields
     * and the deserializer's final construction call.
     */
    public $AutoValue_Partner(String id, String type, Map<String, Double> priority, String website, String email, String phone, String address, String slogan, String twitter, String facebook, String linkedin, String instagram, boolean worldwide, CoverMedia cover, Image logo, List<FileItem> files, List<MediaItem> media, List<Product> products, boolean showButton, String buttonLabel, String buttonLink, String featureId, String featureName, List<String> sponsoredSessions, List<String> tagIds, List<String> relatedIds, List<String> locationIds, List<String> industryIds, String processedLevel, List<QuadaNexTeamMember> team, String company, String profile, List<String> level) {
        // Passes every argument on unchanged and in the same order; this class adds no state of
        // its own.
        super(id, type, priority, website, email, phone, address, slogan, twitter, facebook, linkedin, instagram, worldwide, cover, logo, files, media, products, showButton, buttonLabel, buttonLink, featureId, featureName, sponsoredSessions, tagIds, relatedIds, locationIds, industryIds, processedLevel, team, company, profile, level);
    }
}
