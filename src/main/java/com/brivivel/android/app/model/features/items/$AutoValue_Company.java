/*
 * Converts Company values to and from JSON with Jackson, using explicit per-field code rather than
 * bean introspection. A mapper registers JacksonModule, which installs JacksonSerializer for
 * Company. Through an anonymous SimpleDeserializers, the module also builds a fresh
 * JacksonDeserializer for any type assignable to Company, copying the module's configured defaults
 * into it at lookup time. Jackson then calls resolve on that deserializer to fetch one delegate
 * per non-boolean property, and deserialize walks the object's keys, replacing a default whenever
 * its key appears, before constructing AutoValue_Company. The serializer writes the same 33 JSON
 * keys the deserializer recognizes, several of which differ from the Java property names.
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

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Abstract holder for the three nested Jackson classes; it adds no state of its own, and its
 * constructor hands every property value to $$AutoValue_Company unchanged.
 */
public abstract class $AutoValue_Company extends $$AutoValue_Company {

    /**
     * All 33 arguments are positional and are forwarded in the order received. Many neighbours
     * share a type, with long runs of String and List<String>, so an order that does not match the
     * superclass constructor would still compile and silently swap values, for example putting a
     * website into the email slot.
     */
    public $AutoValue_Company(final String idArg1, final String typeArg2, final Map<String, Double> priorityArg3, final String websiteArg4, final String emailArg5, final String phoneArg6, final String addressArg7, final String sloganArg8, final String twitterArg9, final String facebookArg10, final String linkedinArg11, final String instagramArg12, final boolean worldwideArg13, final CoverMedia coverArg14, final Image logoArg15, final List<FileItem> filesArg16, final List<MediaItem> mediaArg17, final List<Product> productsArg18, final boolean showButtonArg19, final String buttonLabelArg20, final String buttonLinkArg21, final String featureIdArg22, final String featureNameArg23, final List<String> sponsoredSessionsArg24, final List<String> tagIdsArg25, final List<String> relatedIdsArg26, final List<String> locationIdsArg27, final List<String> industryIdsArg28, final String processedLevelArg29, final List<QuadaNexTeamMember> teamArg30, final String companyArg31, final String profileArg32, final List<String> levelArg33) {
        super(idArg1, typeArg2, priorityArg3, websiteArg4, emailArg5, phoneArg6, addressArg7, sloganArg8, twitterArg9, facebookArg10, linkedinArg11, instagramArg12, worldwideArg13, coverArg14, logoArg15, filesArg16, mediaArg17, productsArg18, showButtonArg19, buttonLabelArg20, buttonLinkArg21, featureIdArg22, featureNameArg23, sponsoredSessionsArg24, tagIdsArg25, relatedIdsArg26, locationIdsArg27, industryIdsArg28, processedLevelArg29, teamArg30, companyArg31, profileArg32, levelArg33);
    }

    /**
     * Registration point for a mapper: adding this module routes Company through the serializer
     * and deserializer below. Its setters only configure defaults for properties missing from
     * incoming JSON, and each returns the module so several can be chained before registration.
     */
    public static final class JacksonModule extends SimpleModule {
        /**
         * Per-property fallback values, all null until a setter is called. The module does not use
         * them itself; it copies them into each JacksonDeserializer that the lookup below creates.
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
        /**
         * Primitive, so an unset default is false rather than null; the same holds for
         * defaultShowButton.
         */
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
         * Setters called after this constructor still take effect, because the anonymous lookup
         * reads the default fields when Jackson asks for a deserializer, not here.
         */
        public JacksonModule() {
            // The string passed to SimpleModule is the name this module reports to Jackson.
            super("Company");

            // The serializer needs no defaults, so one shared instance is registered up front,
            // unlike the deserializer, which is built per lookup.
            addSerializer(Company.class, new JacksonSerializer());

            // A custom SimpleDeserializers is installed instead of a plain class-to-deserializer
            // mapping, so that each new JacksonDeserializer carries the module's defaults as they
            // stand when Jackson performs the lookup.
            setDeserializers(new SimpleDeserializers() {
                // Matches Company and any subtype, because isAssignableFrom is true both for the
                // class itself and for its subclasses or implementations; a JavaType for
                // AutoValue_Company is handled here too.
                @Override
public JsonDeserializer findBeanDeserializer(final JavaType type, final DeserializationConfig config, final BeanDescription beanDesc) throws com.fasterxml.jackson.databind.JsonMappingException {
                    if (Company.class.isAssignableFrom(type.getRawClass())) {
                        JacksonDeserializer result = new JacksonDeserializer();

                        // Each default is copied by reference, so a List or Map default is the
                        // same object the module holds, and later mutation of it changes what this
                        // deserializer supplies. Reassigning a module default after this point
                        // does not reach an instance that was already created.
                        result.setDefaultId(defaultId);
                        result.setDefaultType(defaultType);
                        result.setDefaultPriority(defaultPriority);
                        result.setDefaultWebsite(defaultWebsite);
                        result.setDefaultEmail(defaultEmail);
                        result.setDefaultPhone(defaultPhone);
                        result.setDefaultAddress(defaultAddress);
                        result.setDefaultSlogan(defaultSlogan);
                        result.setDefaultTwitter(defaultTwitter);
                        result.setDefaultFacebook(defaultFacebook);
                        result.setDefaultLinkedin(defaultLinkedin);
                        result.setDefaultInstagram(defaultInstagram);
                        result.setDefaultWorldwide(defaultWorldwide);
                        result.setDefaultCover(defaultCover);
                        result.setDefaultLogo(defaultLogo);
                        result.setDefaultFiles(defaultFiles);
                        result.setDefaultMedia(defaultMedia);
                        result.setDefaultProducts(defaultProducts);
                        result.setDefaultShowButton(defaultShowButton);
                        result.setDefaultButtonLabel(defaultButtonLabel);
                        result.setDefaultButtonLink(defaultButtonLink);
                        result.setDefaultFeatureId(defaultFeatureId);
                        result.setDefaultFeatureName(defaultFeatureName);
                        result.setDefaultSponsoredSessions(defaultSponsoredSessions);
                        result.setDefaultTagIds(defaultTagIds);
                        result.setDefaultRelatedIds(defaultRelatedIds);
                        result.setDefaultLocationIds(defaultLocationIds);
                        result.setDefaultIndustryIds(defaultIndustryIds);
                        result.setDefaultProcessedLevel(defaultProcessedLevel);
                        result.setDefaultTeam(defaultTeam);
                        result.setDefaultCompany(defaultCompany);
                        result.setDefaultProfile(defaultProfile);
                        result.setDefaultLevel(defaultLevel);

                        // The deserializer is returned unresolved. Jackson calls resolve on it
                        // because it implements ResolvableDeserializer, and deserialize depends on
                        // that having happened first.
                        return result;
                    } else {
                        // No class mappings are added to this SimpleDeserializers, so for any
                        // other type the superclass lookup has nothing of its own to offer, and
                        // Jackson's other deserializers handle it.
                        return super.findBeanDeserializer(type, config, beanDesc);
                    }
                }
            });
        }

        /**
         * Like every setter here, it stores the value for later copying and returns this module,
         * allowing chains such as new JacksonModule().setDefaultAddress(a).setDefaultEmail(e).
         */
        public JacksonModule setDefaultAddress(final String address) {
            this.defaultAddress = address;

            return this;
        }

        public JacksonModule setDefaultButtonLabel(final String buttonLabel) {
            this.defaultButtonLabel = buttonLabel;

            return this;
        }

        public JacksonModule setDefaultButtonLink(final String buttonLink) {
            this.defaultButtonLink = buttonLink;

            return this;
        }

        public JacksonModule setDefaultCompany(final String company) {
            this.defaultCompany = company;

            return this;
        }

        public JacksonModule setDefaultCover(final CoverMedia cover) {
            this.defaultCover = cover;

            return this;
        }

        public JacksonModule setDefaultEmail(final String email) {
            this.defaultEmail = email;

            return this;
        }

        public JacksonModule setDefaultFacebook(final String facebook) {
            this.defaultFacebook = facebook;

            return this;
        }

        public JacksonModule setDefaultFeatureId(final String featureId) {
            this.defaultFeatureId = featureId;

            return this;
        }

        public JacksonModule setDefaultFeatureName(final String featureName) {
            this.defaultFeatureName = featureName;

            return this;
        }

        public JacksonModule setDefaultFiles(final List<FileItem> files) {
            this.defaultFiles = files;

            return this;
        }

        public JacksonModule setDefaultId(final String id) {
            this.defaultId = id;

            return this;
        }

        /**
         * The parameter name differs from the field it fills: the value backs industryIds, which
         * the deserializer reads from the JSON key industries.
         */
        public JacksonModule setDefaultIndustryIds(final List<String> industries) {
            this.defaultIndustryIds = industries;

            return this;
        }

        public JacksonModule setDefaultInstagram(final String instagram) {
            this.defaultInstagram = instagram;

            return this;
        }

        /**
         * This is the default for the level property, which is read from the JSON key category,
         * not level.
         */
        public JacksonModule setDefaultLevel(final List<String> level) {
            this.defaultLevel = level;

            return this;
        }

        public JacksonModule setDefaultLinkedin(final String linkedin) {
            this.defaultLinkedin = linkedin;

            return this;
        }

        public JacksonModule setDefaultLocationIds(final List<String> locations) {
            this.defaultLocationIds = locations;

            return this;
        }

        public JacksonModule setDefaultLogo(final Image logo) {
            this.defaultLogo = logo;

            return this;
        }

        public JacksonModule setDefaultMedia(final List<MediaItem> media) {
            this.defaultMedia = media;

            return this;
        }

        public JacksonModule setDefaultPhone(final String phone) {
            this.defaultPhone = phone;

            return this;
        }

        /**
         * The map is stored as given. A Company read without a priority key is constructed with
         * this same reference.
         */
        public JacksonModule setDefaultPriority(final Map<String, Double> priority) {
            this.defaultPriority = priority;

            return this;
        }

        public JacksonModule setDefaultProcessedLevel(final String processedLevel) {
            this.defaultProcessedLevel = processedLevel;

            return this;
        }

        public JacksonModule setDefaultProducts(final List<Product> products) {
            this.defaultProducts = products;

            return this;
        }

        public JacksonModule setDefaultProfile(final String profile) {
            this.defaultProfile = profile;

            return this;
        }

        public JacksonModule setDefaultRelatedIds(final List<String> relatedIds) {
            this.defaultRelatedIds = relatedIds;

            return this;
        }

        /**
         * Default for a primitive; JSON without a showButton key yields this value, or false if
         * the setter is never called.
         */
        public JacksonModule setDefaultShowButton(final boolean showButton) {
            this.defaultShowButton = showButton;

            return this;
        }

        public JacksonModule setDefaultSlogan(final String slogan) {
            this.defaultSlogan = slogan;

            return this;
        }

        public JacksonModule setDefaultSponsoredSessions(final List<String> sponsoredSessions) {
            this.defaultSponsoredSessions = sponsoredSessions;

            return this;
        }

        public JacksonModule setDefaultTagIds(final List<String> tagIds) {
            this.defaultTagIds = tagIds;

            return this;
        }

        public JacksonModule setDefaultTeam(final List<QuadaNexTeamMember> team) {
            this.defaultTeam = team;

            return this;
        }

        public JacksonModule setDefaultTwitter(final String twitter) {
            this.defaultTwitter = twitter;

            return this;
        }

        public JacksonModule setDefaultType(final String type) {
            this.defaultType = type;

            return this;
        }

        public JacksonModule setDefaultWebsite(final String website) {
            this.defaultWebsite = website;

            return this;
        }

        /**
         * Used when the JSON lacks the key worldWide. That key has a capital W, unlike this Java
         * name.
         */
        public JacksonModule setDefaultWorldwide(final boolean worldwide) {
            this.defaultWorldwide = worldwide;

            return this;
        }
    }

    /**
     * Reads one Company JSON object key by key. The module's lookup creates instances of this
     * class, and each instance holds its own copy of the defaults. resolve must have run before
     * deserialize, because the delegate fields start out null.
     */
    public static final class JacksonDeserializer extends StdDeserializer<Company> implements ResolvableDeserializer {
        /**
         * Starting values for each property in deserialize. The module sets them right after
         * construction, before returning the instance to Jackson.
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
         * One delegate per non-boolean property, looked up in resolve. The two booleans have none
         * because they are parsed with StdDeserializer's primitive helper.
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
         * Passes Company.class as the handled type, which StdDeserializer then reports from
         * handledType().
         */
        public JacksonDeserializer() {
            super(Company.class);
        }

        /**
         * Builds every delegate from the context's TypeFactory. Generic properties use
         * constructParametricType so that each delegate knows its element types, for example
         * List<FileItem> rather than a raw List, which would yield untyped elements.
         */
        @Override
        public void resolve(final DeserializationContext ctxt) throws JsonMappingException {
            TypeFactory typeFactory = ctxt.getTypeFactory();
            // Each lookup is made as a root value, without a BeanProperty. Every String property
            // gets its own field even though all of them request the same String type.
            idDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            typeDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            // Priority is requested as Map<String, Double>, so JSON such as {"home": 2} yields a
            // map from "home" to the Double 2.0.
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
            coverDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(CoverMedia.class));
            logoDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(Image.class));
            // Element types carry over: files become FileItem instances, media become MediaItem
            // instances and products become Product instances, each through Jackson's deserializer
            // for that class.
            filesDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(FileItem.class)));
            mediaDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(MediaItem.class)));
            productsDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(Product.class)));
            buttonLabelDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            buttonLinkDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            featureIdDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            featureNameDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            // These five List<String> lookups are identical and are kept in separate fields, one
            // per property; level below is a sixth.
            sponsoredSessionsDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(String.class)));
            tagIdsDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(String.class)));
            relatedIdsDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(String.class)));
            locationIdsDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(String.class)));
            industryIdsDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(String.class)));
            processedLevelDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            // Team elements are read with whatever deserializer Jackson resolves for
            // QuadaNexTeamMember.
            teamDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(QuadaNexTeamMember.class)));
            companyDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            profileDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            levelDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(String.class)));
        }

        /**
         * Mirrors the module's setter of the same name. The module calls every one of these
         * setters once for each instance it creates, so a value set directly here affects only
         * this instance.
         */
        public JacksonDeserializer setDefaultAddress(final String address) {
            this.defaultAddress = address;

            return this;
        }

        public JacksonDeserializer setDefaultButtonLabel(final String buttonLabel) {
            this.defaultButtonLabel = buttonLabel;

            return this;
        }

        public JacksonDeserializer setDefaultButtonLink(final String buttonLink) {
            this.defaultButtonLink = buttonLink;

            return this;
        }

        public JacksonDeserializer setDefaultCompany(final String company) {
            this.defaultCompany = company;

            return this;
        }

        public JacksonDeserializer setDefaultCover(final CoverMedia cover) {
            this.defaultCover = cover;

            return this;
        }

        public JacksonDeserializer setDefaultEmail(final String email) {
            this.defaultEmail = email;

            return this;
        }

        public JacksonDeserializer setDefaultFacebook(final String facebook) {
            this.defaultFacebook = facebook;

            return this;
        }

        public JacksonDeserializer setDefaultFeatureId(final String featureId) {
            this.defaultFeatureId = featureId;

            return this;
        }

        public JacksonDeserializer setDefaultFeatureName(final String featureName) {
            this.defaultFeatureName = featureName;

            return this;
        }

        public JacksonDeserializer setDefaultFiles(final List<FileItem> files) {
            this.defaultFiles = files;

            return this;
        }

        public JacksonDeserializer setDefaultId(final String id) {
            this.defaultId = id;

            return this;
        }

        public JacksonDeserializer setDefaultIndustryIds(final List<String> industries) {
            this.defaultIndustryIds = industries;

            return this;
        }

        public JacksonDeserializer setDefaultInstagram(final String instagram) {
            this.defaultInstagram = instagram;

            return this;
        }

        public JacksonDeserializer setDefaultLevel(final List<String> level) {
            this.defaultLevel = level;

            return this;
        }

        public JacksonDeserializer setDefaultLinkedin(final String linkedin) {
            this.defaultLinkedin = linkedin;

            return this;
        }

        public JacksonDeserializer setDefaultLocationIds(final List<String> locations) {
            this.defaultLocationIds = locations;

            return this;
        }

        public JacksonDeserializer setDefaultLogo(final Image logo) {
            this.defaultLogo = logo;

            return this;
        }

        public JacksonDeserializer setDefaultMedia(final List<MediaItem> media) {
            this.defaultMedia = media;

            return this;
        }

        public JacksonDeserializer setDefaultPhone(final String phone) {
            this.defaultPhone = phone;

            return this;
        }

        public JacksonDeserializer setDefaultPriority(final Map<String, Double> priority) {
            this.defaultPriority = priority;

            return this;
        }

        public JacksonDeserializer setDefaultProcessedLevel(final String processedLevel) {
            this.defaultProcessedLevel = processedLevel;

            return this;
        }

        public JacksonDeserializer setDefaultProducts(final List<Product> products) {
            this.defaultProducts = products;

            return this;
        }

        public JacksonDeserializer setDefaultProfile(final String profile) {
            this.defaultProfile = profile;

            return this;
        }

        public JacksonDeserializer setDefaultRelatedIds(final List<String> relatedIds) {
            this.defaultRelatedIds = relatedIds;

            return this;
        }

        /**
         * Primitive default; it stays false unless the module passes a different value.
         */
        public JacksonDeserializer setDefaultShowButton(final boolean showButton) {
            this.defaultShowButton = showButton;

            return this;
        }

        public JacksonDeserializer setDefaultSlogan(final String slogan) {
            this.defaultSlogan = slogan;

            return this;
        }

        public JacksonDeserializer setDefaultSponsoredSessions(final List<String> sponsoredSessions
        ) {
            this.defaultSponsoredSessions = sponsoredSessions;

            return this;
        }

        public JacksonDeserializer setDefaultTagIds(final List<String> tagIds) {
            this.defaultTagIds = tagIds;

            return this;
        }

        public JacksonDeserializer setDefaultTeam(final List<QuadaNexTeamMember> team) {
            this.defaultTeam = team;

            return this;
        }

        public JacksonDeserializer setDefaultTwitter(final String twitter) {
            this.defaultTwitter = twitter;

            return this;
        }

        public JacksonDeserializer setDefaultType(final String type) {
            this.defaultType = type;

            return this;
        }

        public JacksonDeserializer setDefaultWebsite(final String website) {
            this.defaultWebsite = website;

            return this;
        }

        public JacksonDeserializer setDefaultWorldwide(final boolean worldwide) {
            this.defaultWorldwide = worldwide;

            return this;
        }

        /**
         * Reads one JSON object into a Company. It may be entered on START_OBJECT or already on
         * the first field name, and it leaves the parser on the matching END_OBJECT. Keys absent
         * from the input keep their defaults, and for a repeated key the last occurrence wins,
         * since each match simply reassigns. Example: {"name": "N1", "tags": ["t1"], "extra": 5}
         * sets company to "N1" and tagIds to ["t1"], skips extra, and leaves the other 31
         * properties at their defaults.
         */
        @Override
public Company deserialize(final JsonParser jp, final DeserializationContext ctxt) throws IOException {
            // Locals start from the defaults so that a key missing from the JSON falls back to
            // them. With an empty object {} the loop below never runs, and the result is built
            // from the defaults alone.
            String eventualId = defaultId;
            String eventualType = defaultType;
            Map<String, Double> eventualPriority = defaultPriority;
            String eventualWebsite = defaultWebsite;
            String eventualEmail = defaultEmail;
            String eventualPhone = defaultPhone;
            String eventualAddress = defaultAddress;
            String eventualSlogan = defaultSlogan;
            String eventualTwitter = defaultTwitter;
            String eventualFacebook = defaultFacebook;
            String eventualLinkedin = defaultLinkedin;
            String eventualInstagram = defaultInstagram;
            // Primitive locals start from the configured boolean defaults and have no null state.
            boolean eventualWorldwide = defaultWorldwide;
            CoverMedia eventualCover = defaultCover;
            Image eventualLogo = defaultLogo;
            List<FileItem> eventualFiles = defaultFiles;
            List<MediaItem> eventualMedia = defaultMedia;
            List<Product> eventualProducts = defaultProducts;
            boolean eventualShowButton = defaultShowButton;
            String eventualButtonLabel = defaultButtonLabel;
            String eventualButtonLink = defaultButtonLink;
            String eventualFeatureId = defaultFeatureId;
            String eventualFeatureName = defaultFeatureName;
            List<String> eventualSponsoredSessions = defaultSponsoredSessions;
            List<String> eventualTagIds = defaultTagIds;
            List<String> eventualRelatedIds = defaultRelatedIds;
            List<String> eventualLocationIds = defaultLocationIds;
            List<String> eventualIndustryIds = defaultIndustryIds;
            String eventualProcessedLevel = defaultProcessedLevel;
            List<QuadaNexTeamMember> eventualTeam = defaultTeam;
            String eventualCompany = defaultCompany;
            String eventualProfile = defaultProfile;
            List<String> eventualLevel = defaultLevel;
            // Skips the opening brace when the caller has not consumed it, moving to the first
            // FIELD_NAME or, for {}, straight to END_OBJECT.
            if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
                jp.nextToken();
            }
            // Each pass starts on a FIELD_NAME and ends on the last token of that key's value. The
            // nextToken at the bottom then moves to the next name or to the closing brace.
            while (jp.getCurrentToken() != JsonToken.END_OBJECT) {
                // The name is captured before the try so that the error path below can report
                // which key failed.
                String name = jp.getCurrentName();
                try {
                    // Moves from the field name onto its value, which every branch below expects
                    // as the current token.
                    jp.nextToken();
                    if (name.equals("id")) {
                        // A JSON null is not handed to the delegate; getNullValue supplies the
                        // delegate's null representation instead. That value overrides any
                        // default, so an explicit null behaves differently from an absent key.
                        eventualId = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) idDeserializer.getNullValue(ctxt) : (String) idDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("type")) {
                        eventualType = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) typeDeserializer.getNullValue(ctxt) : (String) typeDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("priority")) {
                        // The delegates are raw JsonDeserializer, so their results are cast
                        // unchecked. If a delegate rejects the value, its exception is wrapped by
                        // the catch below.
                        eventualPriority = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (Map<String, Double>) priorityDeserializer.getNullValue(ctxt) : (Map<String, Double>) priorityDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("website")) {
                        eventualWebsite = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) websiteDeserializer.getNullValue(ctxt) : (String) websiteDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("email")) {
                        eventualEmail = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) emailDeserializer.getNullValue(ctxt) : (String) emailDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("phone")) {
                        eventualPhone = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) phoneDeserializer.getNullValue(ctxt) : (String) phoneDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("address")) {
                        eventualAddress = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) addressDeserializer.getNullValue(ctxt) : (String) addressDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("slogan")) {
                        eventualSlogan = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) sloganDeserializer.getNullValue(ctxt) : (String) sloganDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("twitter")) {
                        eventualTwitter = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) twitterDeserializer.getNullValue(ctxt) : (String) twitterDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("facebook")) {
                        eventualFacebook = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) facebookDeserializer.getNullValue(ctxt) : (String) facebookDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("linkedin")) {
                        eventualLinkedin = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) linkedinDeserializer.getNullValue(ctxt) : (String) linkedinDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("instagram")) {
                        eventualInstagram = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) instagramDeserializer.getNullValue(ctxt) : (String) instagramDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("worldWide")) {
                        // The JSON key is worldWide with a capital W; a key spelled worldwide
                        // falls through to skipChildren and leaves the default in place. This
                        // branch has no null check because _parseBooleanPrimitive itself decides
                        // how null and other tokens map to a primitive.
                        eventualWorldwide = _parseBooleanPrimitive(jp, ctxt);
                    } else if (name.equals("cover")) {
                        eventualCover = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (CoverMedia) coverDeserializer.getNullValue(ctxt) : (CoverMedia) coverDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("logo")) {
                        eventualLogo = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (Image) logoDeserializer.getNullValue(ctxt) : (Image) logoDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("files")) {
                        eventualFiles = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (List<FileItem>) filesDeserializer.getNullValue(ctxt) : (List<FileItem>) filesDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("media")) {
                        eventualMedia = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (List<MediaItem>) mediaDeserializer.getNullValue(ctxt) : (List<MediaItem>) mediaDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("products")) {
                        eventualProducts = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (List<Product>) productsDeserializer.getNullValue(ctxt) : (List<Product>) productsDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("showButton")) {
                        // Same primitive handling as worldWide.
                        eventualShowButton = _parseBooleanPrimitive(jp, ctxt);
                    } else if (name.equals("buttonLabel")) {
                        eventualButtonLabel = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) buttonLabelDeserializer.getNullValue(ctxt) : (String) buttonLabelDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("buttonLink")) {
                        eventualButtonLink = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) buttonLinkDeserializer.getNullValue(ctxt) : (String) buttonLinkDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("featureId")) {
                        eventualFeatureId = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) featureIdDeserializer.getNullValue(ctxt) : (String) featureIdDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("featureName")) {
                        eventualFeatureName = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) featureNameDeserializer.getNullValue(ctxt) : (String) featureNameDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("sponsoredSessions")) {
                        eventualSponsoredSessions = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (List<String>) sponsoredSessionsDeserializer.getNullValue(ctxt) : (List<String>) sponsoredSessionsDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("tags")) {
                        // The JSON key tags fills tagIds. The list keys that follow use the same
                        // renaming: related, locations and industries fill relatedIds, locationIds
                        // and industryIds.
                        eventualTagIds = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (List<String>) tagIdsDeserializer.getNullValue(ctxt) : (List<String>) tagIdsDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("related")) {
                        eventualRelatedIds = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (List<String>) relatedIdsDeserializer.getNullValue(ctxt) : (List<String>) relatedIdsDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("locations")) {
                        eventualLocationIds = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (List<String>) locationIdsDeserializer.getNullValue(ctxt) : (List<String>) locationIdsDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("industries")) {
                        eventualIndustryIds = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (List<String>) industryIdsDeserializer.getNullValue(ctxt) : (List<String>) industryIdsDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("processedLevel")) {
                        eventualProcessedLevel = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) processedLevelDeserializer.getNullValue(ctxt) : (String) processedLevelDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("team")) {
                        eventualTeam = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (List<QuadaNexTeamMember>) teamDeserializer.getNullValue(ctxt) : (List<QuadaNexTeamMember>) teamDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("name")) {
                        // The JSON key name fills the company property; there is no property
                        // called name.
                        eventualCompany = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) companyDeserializer.getNullValue(ctxt) : (String) companyDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("description")) {
                        // The JSON key description fills the profile property.
                        eventualProfile = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) profileDeserializer.getNullValue(ctxt) : (String) profileDeserializer.deserialize(jp, ctxt);
                    } else if (name.equals("category")) {
                        // The JSON key category fills level, a list of strings.
                        eventualLevel = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (List<String>) levelDeserializer.getNullValue(ctxt) : (List<String>) levelDeserializer.deserialize(jp, ctxt);
                    } else {
                        // Unrecognized keys are ignored rather than rejected. skipChildren
                        // consumes a whole nested object or array and does nothing for a scalar,
                        // so the parser ends on the value's last token either way.
                        jp.skipChildren();
                    }
                } catch (Exception e) {
                    // Any failure while reading one key, including one raised by a delegate, is
                    // rethrown as a JsonMappingException whose reference path records Company and
                    // that key.
                    throw JsonMappingException.wrapWithPath(e, Company.class, name);
                }
                // Advances past the value just read; without this step the loop would see the same
                // token again and make no progress.
                jp.nextToken();
            }
            // The argument order must match the declaration order used throughout, because
            // neighbouring properties share types. For absent keys the default references
            // themselves are passed.
            return new AutoValue_Company(eventualId, eventualType, eventualPriority, eventualWebsite, eventualEmail, eventualPhone, eventualAddress, eventualSlogan, eventualTwitter, eventualFacebook, eventualLinkedin, eventualInstagram, eventualWorldwide, eventualCover, eventualLogo, eventualFiles, eventualMedia, eventualProducts, eventualShowButton, eventualButtonLabel, eventualButtonLink, eventualFeatureId, eventualFeatureName, eventualSponsoredSessions, eventualTagIds, eventualRelatedIds, eventualLocationIds, eventualIndustryIds, eventualProcessedLevel, eventualTeam, eventualCompany, eventualProfile, eventualLevel);
        }
    }

    /**
     * Writes a Company as a flat JSON object with all 33 keys in a fixed order. Every key is
     * written unconditionally, including those whose value is null.
     */
    public static final class JacksonSerializer extends JsonSerializer<Company> {
        /**
         * Plain serialization is the typed path with no TypeSerializer, which writes an ordinary
         * object wrapper.
         */
        @Override
public void serialize(final Company value, final com.fasterxml.jackson.core.JsonGenerator jgen, final com.fasterxml.jackson.databind.SerializerProvider provider) throws IOException {
            serializeWithType(value, jgen, provider, null);
        }

        /**
         * With a TypeSerializer, for polymorphic handling, the object is wrapped in the type
         * prefix and suffix instead of bare braces. The fields written between are the same either
         * way.
         */
        @Override
        public void serializeWithType(final Company value, final JsonGenerator jgen, final SerializerProvider provider, final TypeSerializer typeSer) throws IOException {
            if (typeSer != null) {
                typeSer.writeTypePrefixForObject(value, jgen, Company.class);
            } else {
                jgen.writeStartObject();
            }
            // Holds the key currently being written so that the catch can name it. It is assigned
            // before writeFieldName, so even a failure while writing the name itself reports the
            // right key.
            String fieldName = null;
            try {
                fieldName = "id";
                jgen.writeFieldName("id");
                // writeString accepts null and emits a JSON null, so a null id still produces
                // "id": null.
                jgen.writeString(value.id());
                fieldName = "type";
                jgen.writeFieldName("type");
                jgen.writeString(value.type());
                fieldName = "priority";
                jgen.writeFieldName("priority");
                // writeObject passes non-scalar values to the generator's codec, which the mapper
                // normally provides, and the map is written as a nested object.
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
                fieldName = "worldWide";
                jgen.writeFieldName("worldWide");
                // Primitive booleans are written directly as true or false; there is no null case.
                jgen.writeBoolean(value.worldwide());
                fieldName = "cover";
                jgen.writeFieldName("cover");
                jgen.writeObject(value.cover());
                fieldName = "logo";
                jgen.writeFieldName("logo");
                jgen.writeObject(value.logo());
                fieldName = "files";
                jgen.writeFieldName("files");
                jgen.writeObject(value.files());
                fieldName = "media";
                jgen.writeFieldName("media");
                jgen.writeObject(value.media());
                fieldName = "products";
                jgen.writeFieldName("products");
                jgen.writeObject(value.products());
                fieldName = "showButton";
                jgen.writeFieldName("showButton");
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
                fieldName = "tags";
                jgen.writeFieldName("tags");
                // Accessor names and JSON keys differ here and in several entries below: tagIds is
                // written as tags, company as name, profile as description and level as category.
                // These match the keys the deserializer reads.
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
                jgen.writeObject(value.team());
                fieldName = "name";
                jgen.writeFieldName("name");
                jgen.writeString(value.company());
                fieldName = "description";
                jgen.writeFieldName("description");
                jgen.writeString(value.profile());
                fieldName = "category";
                jgen.writeFieldName("category");
                // Last property; if this write fails, its key is still the one held in fieldName.
                jgen.writeObject(value.level());
            } catch (Exception e) {
                // Wraps any error together with the value and the last key assigned, so the
                // reported path points at the field that was being written when the failure
                // occurred.
                throw JsonMappingException.wrapWithPath(e, value, fieldName);
            }
            // Closing must mirror the opening choice above: a type suffix when a TypeSerializer
            // was used, otherwise a plain end-object.
            if (typeSer != null) {
                typeSer.writeTypeSuffixForObject(value, jgen);
            } else {
                jgen.writeEndObject();
            }
        }
    }
}
