/*
 * Maps Exhibitor values to and from JSON with Jackson, using fixed JSON key names, some of which
 * differ from the accessor names ("worldWide", "category", "tags", "related", "locations",
 * "industries"). JacksonModule registers JacksonSerializer and hands out a new JacksonDeserializer
 * for any Exhibitor type. Each lookup copies the module's current default values into that
 * deserializer. Jackson then calls resolve, which finds a deserializer for each non-boolean field.
 * deserialize then starts every field at its default and replaces it only for keys present in the
 * input. The serializer writes all 33 keys in a fixed order, so reading its output back replaces
 * every default.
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
 * Abstract layer between $$AutoValue_Exhibitor and the concrete AutoValue_Exhibitor that the
 * deserializer builds; besides its constructor it only holds the nested Jackson types that read
 * and write Exhibitor.
 */
public abstract class $AutoValue_Exhibitor extends $$AutoValue_Exhibitor {

    /**
     * Passes all 33 values to the superclass unchanged and by position, so the parameter order
     * here must stay in step with $$AutoValue_Exhibitor's constructor and with the argument list
     * built in JacksonDeserializer.deserialize.
     */
    public $AutoValue_Exhibitor(String id, String type, String profile, String phone, String slogan, String address, String booth, String website, String email, String company, String twitter, String facebook, String linkedin, String instagram, Image logo, CoverMedia cover, List<FileItem> files, List<MediaItem> media, Map<String, Double> priority, boolean worldwide, boolean showButton, String buttonLabel, String buttonLink, String featureId, String featureName, List<String> group, String groupName, List<QuadaNexTeamMember> team, List<Product> products, List<String> tagIds, List<String> relatedIds, List<String> locationIds, List<String> industryIds) {
        super(id, type, profile, phone, slogan, address, booth, website, email, company, twitter, facebook, linkedin, instagram, logo, cover, files, media, priority, worldwide, showButton, buttonLabel, buttonLink, featureId, featureName, group, groupName, team, products, tagIds, relatedIds, locationIds, industryIds);
    }

    /**
     * Jackson module that carries one configurable start value per Exhibitor field; register it on
     * an ObjectMapper after setting any defaults through the fluent setters below.
     */
    public static final class JacksonModule extends SimpleModule {

        /**
         * Start values copied into each deserializer this module creates; a field left unset stays
         * null and the result then holds null for any key missing from the JSON.
         */
        private String defaultId;
        private String defaultType;
        private String defaultProfile;
        private String defaultPhone;
        private String defaultSlogan;
        private String defaultAddress;
        private String defaultBooth;
        private String defaultWebsite;
        private String defaultEmail;
        private String defaultCompany;
        private String defaultTwitter;
        private String defaultFacebook;
        private String defaultLinkedin;
        private String defaultInstagram;
        private Image defaultLogo;
        private CoverMedia defaultCover;
        private List<FileItem> defaultFiles;
        private List<MediaItem> defaultMedia;
        private Map<String, Double> defaultPriority;
        /**
         * Primitive flags default to false when their setter is never called, so a missing
         * "worldWide" or "showButton" key reads as false.
         */
        private boolean defaultWorldwide;
        private boolean defaultShowButton;
        private String defaultButtonLabel;
        private String defaultButtonLink;
        private String defaultFeatureId;
        private String defaultFeatureName;
        private List<String> defaultGroup;
        private String defaultGroupName;
        private List<QuadaNexTeamMember> defaultTeam;
        private List<Product> defaultProducts;
        private List<String> defaultTagIds;
        private List<String> defaultRelatedIds;
        private List<String> defaultLocationIds;
        private List<String> defaultIndustryIds;

        /**
         * The module is named "Exhibitor"; the serializer is fixed once here, while deserializers
         * are built later on demand so they see the defaults set by then.
         */
        public JacksonModule() {
            super("Exhibitor");

            // Output of any Exhibitor, whatever its concrete class, goes through
            // JacksonSerializer.
            addSerializer(Exhibitor.class, new JacksonSerializer());
            // The anonymous SimpleDeserializers reads the module's default fields when Jackson
            // calls it, not when the module is built, so setters called after construction still
            // take effect for later lookups.
            setDeserializers(new SimpleDeserializers() {
                @SuppressWarnings("unchecked")
                @Override
                public JsonDeserializer findBeanDeserializer(JavaType javaType, DeserializationConfig config, BeanDescription description) throws com.fasterxml.jackson.databind.JsonMappingException {
                    // isAssignableFrom matches Exhibitor and every subtype, so a request for
                    // AutoValue_Exhibitor or any other subclass also lands here.
                    if (Exhibitor.class.isAssignableFrom(javaType.getRawClass())) {
                        // A new deserializer per lookup means each gets a snapshot of the defaults
                        // as they are now; changing a module default afterwards does not touch
                        // deserializers handed out before.
                        JacksonDeserializer deserializer = new JacksonDeserializer();
                        deserializer.setDefaultId(defaultId);
                        deserializer.setDefaultType(defaultType);
                        deserializer.setDefaultProfile(defaultProfile);
                        deserializer.setDefaultPhone(defaultPhone);
                        deserializer.setDefaultSlogan(defaultSlogan);
                        deserializer.setDefaultAddress(defaultAddress);
                        deserializer.setDefaultBooth(defaultBooth);
                        deserializer.setDefaultWebsite(defaultWebsite);
                        deserializer.setDefaultEmail(defaultEmail);
                        deserializer.setDefaultCompany(defaultCompany);
                        deserializer.setDefaultTwitter(defaultTwitter);
                        deserializer.setDefaultFacebook(defaultFacebook);
                        deserializer.setDefaultLinkedin(defaultLinkedin);
                        deserializer.setDefaultInstagram(defaultInstagram);
                        deserializer.setDefaultLogo(defaultLogo);
                        deserializer.setDefaultCover(defaultCover);
                        deserializer.setDefaultFiles(defaultFiles);
                        deserializer.setDefaultMedia(defaultMedia);
                        deserializer.setDefaultPriority(defaultPriority);
                        // The two boolean defaults are copied as values; every other default is
                        // passed as the same object reference the module holds.
                        deserializer.setDefaultWorldwide(defaultWorldwide);
                        deserializer.setDefaultShowButton(defaultShowButton);
                        deserializer.setDefaultButtonLabel(defaultButtonLabel);
                        deserializer.setDefaultButtonLink(defaultButtonLink);
                        deserializer.setDefaultFeatureId(defaultFeatureId);
                        deserializer.setDefaultFeatureName(defaultFeatureName);
                        deserializer.setDefaultGroup(defaultGroup);
                        deserializer.setDefaultGroupName(defaultGroupName);
                        deserializer.setDefaultTeam(defaultTeam);
                        deserializer.setDefaultProducts(defaultProducts);
                        deserializer.setDefaultTagIds(defaultTagIds);
                        deserializer.setDefaultRelatedIds(defaultRelatedIds);
                        deserializer.setDefaultLocationIds(defaultLocationIds);
                        deserializer.setDefaultIndustryIds(defaultIndustryIds);

                        // The returned instance is a ResolvableDeserializer, so Jackson calls its
                        // resolve method before using it; that call fills the per-field
                        // deserializers that deserialize needs.
                        return deserializer;
                    }
                    // Types that are not Exhibitor fall through to the base lookup, so this module
                    // adds no handling for them.
                    return super.findBeanDeserializer(javaType, config, description);
                }
            });
        }

        /**
         * Each setter stores the value and returns this, so calls chain, e.g. new
         * JacksonModule().setDefaultType("x").setDefaultWorldwide(true).
         */
        public JacksonModule setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public JacksonModule setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        public JacksonModule setDefaultProfile(String defaultProfile) {
            this.defaultProfile = defaultProfile;
            return this;
        }

        public JacksonModule setDefaultPhone(String defaultPhone) {
            this.defaultPhone = defaultPhone;
            return this;
        }

        public JacksonModule setDefaultSlogan(String defaultSlogan) {
            this.defaultSlogan = defaultSlogan;
            return this;
        }

        public JacksonModule setDefaultAddress(String defaultAddress) {
            this.defaultAddress = defaultAddress;
            return this;
        }

        public JacksonModule setDefaultBooth(String defaultBooth) {
            this.defaultBooth = defaultBooth;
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

        /**
         * Stores the reference as given; that same Image instance is later copied into each
         * deserializer and used for every result whose JSON lacks "logo".
         */
        public JacksonModule setDefaultLogo(Image defaultLogo) {
            this.defaultLogo = defaultLogo;
            return this;
        }

        public JacksonModule setDefaultCover(CoverMedia defaultCover) {
            this.defaultCover = defaultCover;
            return this;
        }

        /**
         * The list reference is stored as given; each deserializer built afterwards starts from
         * this same list instance when "files" is missing.
         */
        public JacksonModule setDefaultFiles(List<FileItem> defaultFiles) {
            this.defaultFiles = defaultFiles;
            return this;
        }

        public JacksonModule setDefaultMedia(List<MediaItem> defaultMedia) {
            this.defaultMedia = defaultMedia;
            return this;
        }

        /**
         * A default map is shared in the same way by every result read without a "priority" key.
         */
        public JacksonModule setDefaultPriority(Map<String, Double> defaultPriority) {
            this.defaultPriority = defaultPriority;
            return this;
        }

        /**
         * Used when the JSON has no "worldWide" key; note the JSON key's capital W differs from
         * this field's name.
         */
        public JacksonModule setDefaultWorldwide(boolean defaultWorldwide) {
            this.defaultWorldwide = defaultWorldwide;
            return this;
        }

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

        /**
         * Default for the group field, which the JSON carries under the key "category".
         */
        public JacksonModule setDefaultGroup(List<String> defaultGroup) {
            this.defaultGroup = defaultGroup;
            return this;
        }

        public JacksonModule setDefaultGroupName(String defaultGroupName) {
            this.defaultGroupName = defaultGroupName;
            return this;
        }

        public JacksonModule setDefaultTeam(List<QuadaNexTeamMember> defaultTeam) {
            this.defaultTeam = defaultTeam;
            return this;
        }

        public JacksonModule setDefaultProducts(List<Product> defaultProducts) {
            this.defaultProducts = defaultProducts;
            return this;
        }

        /**
         * Default for tag ids, read from the JSON key "tags"; the other id lists map to "related",
         * "locations" and "industries" in the same way.
         */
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
    }

    /**
     * Reads one JSON object into an AutoValue_Exhibitor by walking its keys by hand; it relies on
     * resolve having run, and its default fields are normally set by JacksonModule right after
     * construction.
     */
    public static final class JacksonDeserializer extends StdDeserializer<Exhibitor> implements ResolvableDeserializer {

        /**
         * Per-field delegates filled by resolve and used by deserialize; there are 31 because the
         * two boolean fields are parsed directly and need none.
         */
        private JsonDeserializer idDeserializer;
        private JsonDeserializer typeDeserializer;
        private JsonDeserializer profileDeserializer;
        private JsonDeserializer phoneDeserializer;
        private JsonDeserializer sloganDeserializer;
        private JsonDeserializer addressDeserializer;
        private JsonDeserializer boothDeserializer;
        private JsonDeserializer websiteDeserializer;
        private JsonDeserializer emailDeserializer;
        private JsonDeserializer companyDeserializer;
        private JsonDeserializer twitterDeserializer;
        private JsonDeserializer facebookDeserializer;
        private JsonDeserializer linkedinDeserializer;
        private JsonDeserializer instagramDeserializer;
        private JsonDeserializer logoDeserializer;
        private JsonDeserializer coverDeserializer;
        private JsonDeserializer filesDeserializer;
        private JsonDeserializer mediaDeserializer;
        private JsonDeserializer priorityDeserializer;
        private JsonDeserializer buttonLabelDeserializer;
        private JsonDeserializer buttonLinkDeserializer;
        private JsonDeserializer featureIdDeserializer;
        private JsonDeserializer featureNameDeserializer;
        private JsonDeserializer groupDeserializer;
        private JsonDeserializer groupNameDeserializer;
        private JsonDeserializer teamDeserializer;
        private JsonDeserializer productsDeserializer;
        private JsonDeserializer tagIdsDeserializer;
        private JsonDeserializer relatedIdsDeserializer;
        private JsonDeserializer locationIdsDeserializer;
        private JsonDeserializer industryIdsDeserializer;

        /**
         * Start values for the matching locals in deserialize; each stays in the result unless its
         * key appears in the input.
         */
        private String defaultId;
        private String defaultType;
        private String defaultProfile;
        private String defaultPhone;
        private String defaultSlogan;
        private String defaultAddress;
        private String defaultBooth;
        private String defaultWebsite;
        private String defaultEmail;
        private String defaultCompany;
        private String defaultTwitter;
        private String defaultFacebook;
        private String defaultLinkedin;
        private String defaultInstagram;
        private Image defaultLogo;
        private CoverMedia defaultCover;
        private List<FileItem> defaultFiles;
        private List<MediaItem> defaultMedia;
        private Map<String, Double> defaultPriority;
        /**
         * Both booleans start false unless JacksonModule copies in a different value.
         */
        private boolean defaultWorldwide;
        private boolean defaultShowButton;
        private String defaultButtonLabel;
        private String defaultButtonLink;
        private String defaultFeatureId;
        private String defaultFeatureName;
        private List<String> defaultGroup;
        private String defaultGroupName;
        private List<QuadaNexTeamMember> defaultTeam;
        private List<Product> defaultProducts;
        private List<String> defaultTagIds;
        private List<String> defaultRelatedIds;
        private List<String> defaultLocationIds;
        private List<String> defaultIndustryIds;

        /**
         * Registers Exhibitor as the handled type, which StdDeserializer uses in its own messages
         * and helpers.
         */
        public JacksonDeserializer() {
            super(Exhibitor.class);
        }

        /**
         * Jackson calls this once after the deserializer is created; until then every delegate
         * field is null and deserialize would fail on the first matching key.
         */
        @Override
        public void resolve(DeserializationContext ctxt) throws JsonMappingException {
            // The context's TypeFactory builds full generic types, so list and map delegates know
            // their element types instead of reading untyped values.
            TypeFactory t = ctxt.getTypeFactory();
            // Each String field gets its own lookup even though all ask for the same type, keeping
            // one delegate per field.
            this.idDeserializer = ctxt.findRootValueDeserializer(t.constructType(String.class));
            this.typeDeserializer = ctxt.findRootValueDeserializer(t.constructType(String.class));
            this.profileDeserializer = ctxt.findRootValueDeserializer(t.constructType(String.class));
            this.phoneDeserializer = ctxt.findRootValueDeserializer(t.constructType(String.class));
            this.sloganDeserializer = ctxt.findRootValueDeserializer(t.constructType(String.class));
            this.addressDeserializer = ctxt.findRootValueDeserializer(t.constructType(String.class));
            this.boothDeserializer = ctxt.findRootValueDeserializer(t.constructType(String.class));
            this.websiteDeserializer = ctxt.findRootValueDeserializer(t.constructType(String.class));
            this.emailDeserializer = ctxt.findRootValueDeserializer(t.constructType(String.class));
            this.companyDeserializer = ctxt.findRootValueDeserializer(t.constructType(String.class));
            this.twitterDeserializer = ctxt.findRootValueDeserializer(t.constructType(String.class));
            this.facebookDeserializer = ctxt.findRootValueDeserializer(t.constructType(String.class));
            this.linkedinDeserializer = ctxt.findRootValueDeserializer(t.constructType(String.class));
            this.instagramDeserializer = ctxt.findRootValueDeserializer(t.constructType(String.class));
            // Image and CoverMedia delegates come from whatever the mapper has registered for
            // those classes.
            this.logoDeserializer = ctxt.findRootValueDeserializer(t.constructType(Image.class));
            this.coverDeserializer = ctxt.findRootValueDeserializer(t.constructType(CoverMedia.class));
            // List<FileItem> is built as a parametric type so each array element is read as a
            // FileItem rather than as a generic map.
            this.filesDeserializer = ctxt.findRootValueDeserializer(t.constructParametricType(List.class, t.constructType(FileItem.class)));
            this.mediaDeserializer = ctxt.findRootValueDeserializer(t.constructParametricType(List.class, t.constructType(MediaItem.class)));
            // The map type pins both key and value types, so "priority" values are read as Double.
            this.priorityDeserializer = ctxt.findRootValueDeserializer(t.constructParametricType(Map.class, t.constructType(String.class), t.constructType(Double.class)));
            this.buttonLabelDeserializer = ctxt.findRootValueDeserializer(t.constructType(String.class));
            this.buttonLinkDeserializer = ctxt.findRootValueDeserializer(t.constructType(String.class));
            this.featureIdDeserializer = ctxt.findRootValueDeserializer(t.constructType(String.class));
            this.featureNameDeserializer = ctxt.findRootValueDeserializer(t.constructType(String.class));
            // The group list is later fed by the JSON key "category", not "group".
            this.groupDeserializer = ctxt.findRootValueDeserializer(t.constructParametricType(List.class, t.constructType(String.class)));
            this.groupNameDeserializer = ctxt.findRootValueDeserializer(t.constructType(String.class));
            // Team and product lists are read element by element with the mapper's deserializers
            // for QuadaNexTeamMember and Product.
            this.teamDeserializer = ctxt.findRootValueDeserializer(t.constructParametricType(List.class, t.constructType(QuadaNexTeamMember.class)));
            this.productsDeserializer = ctxt.findRootValueDeserializer(t.constructParametricType(List.class, t.constructType(Product.class)));
            // The four id lists share the same List<String> type but each keeps its own delegate.
            this.tagIdsDeserializer = ctxt.findRootValueDeserializer(t.constructParametricType(List.class, t.constructType(String.class)));
            this.relatedIdsDeserializer = ctxt.findRootValueDeserializer(t.constructParametricType(List.class, t.constructType(String.class)));
            this.locationIdsDeserializer = ctxt.findRootValueDeserializer(t.constructParametricType(List.class, t.constructType(String.class)));
            this.industryIdsDeserializer = ctxt.findRootValueDeserializer(t.constructParametricType(List.class, t.constructType(String.class)));
        }

        /**
         * Fluent setters like these are called by JacksonModule right after construction; they
         * only store values and do not affect delegates set by resolve.
         */
        public JacksonDeserializer setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public JacksonDeserializer setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        public JacksonDeserializer setDefaultProfile(String defaultProfile) {
            this.defaultProfile = defaultProfile;
            return this;
        }

        public JacksonDeserializer setDefaultPhone(String defaultPhone) {
            this.defaultPhone = defaultPhone;
            return this;
        }

        public JacksonDeserializer setDefaultSlogan(String defaultSlogan) {
            this.defaultSlogan = defaultSlogan;
            return this;
        }

        public JacksonDeserializer setDefaultAddress(String defaultAddress) {
            this.defaultAddress = defaultAddress;
            return this;
        }

        public JacksonDeserializer setDefaultBooth(String defaultBooth) {
            this.defaultBooth = defaultBooth;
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

        public JacksonDeserializer setDefaultLogo(Image defaultLogo) {
            this.defaultLogo = defaultLogo;
            return this;
        }

        public JacksonDeserializer setDefaultCover(CoverMedia defaultCover) {
            this.defaultCover = defaultCover;
            return this;
        }

        /**
         * The list reference is kept as given, so every object read without a "files" key receives
         * this same instance.
         */
        public JacksonDeserializer setDefaultFiles(List<FileItem> defaultFiles) {
            this.defaultFiles = defaultFiles;
            return this;
        }

        public JacksonDeserializer setDefaultMedia(List<MediaItem> defaultMedia) {
            this.defaultMedia = defaultMedia;
            return this;
        }

        public JacksonDeserializer setDefaultPriority(Map<String, Double> defaultPriority) {
            this.defaultPriority = defaultPriority;
            return this;
        }

        /**
         * Sets the value used when "worldWide" is missing; there is no delegate for this field.
         */
        public JacksonDeserializer setDefaultWorldwide(boolean defaultWorldwide) {
            this.defaultWorldwide = defaultWorldwide;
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

        public JacksonDeserializer setDefaultGroup(List<String> defaultGroup) {
            this.defaultGroup = defaultGroup;
            return this;
        }

        public JacksonDeserializer setDefaultGroupName(String defaultGroupName) {
            this.defaultGroupName = defaultGroupName;
            return this;
        }

        public JacksonDeserializer setDefaultTeam(List<QuadaNexTeamMember> defaultTeam) {
            this.defaultTeam = defaultTeam;
            return this;
        }

        public JacksonDeserializer setDefaultProducts(List<Product> defaultProducts) {
            this.defaultProducts = defaultProducts;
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

        /**
         * Reads one object key by key: every field starts at its default, each known key
         * overwrites its field, unknown keys are skipped, and the collected values build an
         * AutoValue_Exhibitor; any error leaves through rethrow$ unchanged, or wrapped with the
         * key name if it came from one value.
         */
        @SuppressWarnings("unchecked")
        @Override
        public Exhibitor deserialize(JsonParser jp, DeserializationContext ctxt) {
            try {
                // Locals start from the defaults, so a key absent from the input keeps its default
                // in the result.
                String __id = defaultId;
                String __type = defaultType;
                String __profile = defaultProfile;
                String __phone = defaultPhone;
                String __slogan = defaultSlogan;
                String __address = defaultAddress;
                String __booth = defaultBooth;
                String __website = defaultWebsite;
                String __email = defaultEmail;
                String __company = defaultCompany;
                String __twitter = defaultTwitter;
                String __facebook = defaultFacebook;
                String __linkedin = defaultLinkedin;
                String __instagram = defaultInstagram;
                Image __logo = defaultLogo;
                CoverMedia __cover = defaultCover;
                List<FileItem> __files = defaultFiles;
                List<MediaItem> __media = defaultMedia;
                Map<String, Double> __priority = defaultPriority;
                // Booleans start from the primitive defaults and are replaced only by a
                // "worldWide" or "showButton" key.
                boolean __worldwide = defaultWorldwide;
                boolean __showButton = defaultShowButton;
                String __buttonLabel = defaultButtonLabel;
                String __buttonLink = defaultButtonLink;
                String __featureId = defaultFeatureId;
                String __featureName = defaultFeatureName;
                List<String> __group = defaultGroup;
                String __groupName = defaultGroupName;
                List<QuadaNexTeamMember> __team = defaultTeam;
                List<Product> __products = defaultProducts;
                List<String> __tagIds = defaultTagIds;
                List<String> __relatedIds = defaultRelatedIds;
                List<String> __locationIds = defaultLocationIds;
                List<String> __industryIds = defaultIndustryIds;

                // Skips the opening brace when the parser sits on it; if it already sits on a
                // field name the loop starts there directly.
                if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
                    jp.nextToken();
                }
                // At the top of each pass the parser is on a field name; an empty object {}
                // reaches END_OBJECT right after the brace and returns an Exhibitor built from
                // defaults only.
                while (jp.getCurrentToken() != JsonToken.END_OBJECT) {
                    // The name is read before advancing, because after nextToken the current token
                    // is the value.
                    String propertyName = jp.getCurrentName();
                    try {
                        // Moves onto the value so the delegate called below starts at its first
                        // token.
                        jp.nextToken();
                        // Keys are matched exactly and case-sensitively; if a key appears twice,
                        // the later value overwrites the earlier one.
                        if (propertyName.equals("id")) {
                            // An explicit JSON null takes the delegate's null value and replaces
                            // the default; only a missing key keeps the default.
                            __id = (jp.getCurrentToken() == JsonToken.VALUE_NULL)
                                    ? (String) idDeserializer.getNullValue(ctxt)
                                    : (String) idDeserializer.deserialize(jp, ctxt);
                        } else if (propertyName.equals("type")) {
                            __type = (jp.getCurrentToken() == JsonToken.VALUE_NULL)
                                    ? (String) typeDeserializer.getNullValue(ctxt)
                                    : (String) typeDeserializer.deserialize(jp, ctxt);
                        } else if (propertyName.equals("profile")) {
                            __profile = (jp.getCurrentToken() == JsonToken.VALUE_NULL)
                                    ? (String) profileDeserializer.getNullValue(ctxt)
                                    : (String) profileDeserializer.deserialize(jp, ctxt);
                        } else if (propertyName.equals("phone")) {
                            __phone = (jp.getCurrentToken() == JsonToken.VALUE_NULL)
                                    ? (String) phoneDeserializer.getNullValue(ctxt)
                                    : (String) phoneDeserializer.deserialize(jp, ctxt);
                        } else if (propertyName.equals("slogan")) {
                            __slogan = (jp.getCurrentToken() == JsonToken.VALUE_NULL)
                                    ? (String) sloganDeserializer.getNullValue(ctxt)
                                    : (String) sloganDeserializer.deserialize(jp, ctxt);
                        } else if (propertyName.equals("address")) {
                            __address = (jp.getCurrentToken() == JsonToken.VALUE_NULL)
                                    ? (String) addressDeserializer.getNullValue(ctxt)
                                    : (String) addressDeserializer.deserialize(jp, ctxt);
                        } else if (propertyName.equals("booth")) {
                            __booth = (jp.getCurrentToken() == JsonToken.VALUE_NULL)
                                    ? (String) boothDeserializer.getNullValue(ctxt)
                                    : (String) boothDeserializer.deserialize(jp, ctxt);
                        } else if (propertyName.equals("website")) {
                            __website = (jp.getCurrentToken() == JsonToken.VALUE_NULL)
                                    ? (String) websiteDeserializer.getNullValue(ctxt)
                                    : (String) websiteDeserializer.deserialize(jp, ctxt);
                        } else if (propertyName.equals("email")) {
                            __email = (jp.getCurrentToken() == JsonToken.VALUE_NULL)
                                    ? (String) emailDeserializer.getNullValue(ctxt)
                                    : (String) emailDeserializer.deserialize(jp, ctxt);
                        } else if (propertyName.equals("company")) {
                            __company = (jp.getCurrentToken() == JsonToken.VALUE_NULL)
                                    ? (String) companyDeserializer.getNullValue(ctxt)
                                    : (String) companyDeserializer.deserialize(jp, ctxt);
                        } else if (propertyName.equals("twitter")) {
                            __twitter = (jp.getCurrentToken() == JsonToken.VALUE_NULL)
                                    ? (String) twitterDeserializer.getNullValue(ctxt)
                                    : (String) twitterDeserializer.deserialize(jp, ctxt);
                        } else if (propertyName.equals("facebook")) {
                            __facebook = (jp.getCurrentToken() == JsonToken.VALUE_NULL)
                                    ? (String) facebookDeserializer.getNullValue(ctxt)
                                    : (String) facebookDeserializer.deserialize(jp, ctxt);
                        } else if (propertyName.equals("linkedin")) {
                            __linkedin = (jp.getCurrentToken() == JsonToken.VALUE_NULL)
                                    ? (String) linkedinDeserializer.getNullValue(ctxt)
                                    : (String) linkedinDeserializer.deserialize(jp, ctxt);
                        } else if (propertyName.equals("instagram")) {
                            __instagram = (jp.getCurrentToken() == JsonToken.VALUE_NULL)
                                    ? (String) instagramDeserializer.getNullValue(ctxt)
                                    : (String) instagramDeserializer.deserialize(jp, ctxt);
                        } else if (propertyName.equals("logo")) {
                            // Object-valued fields are handed to the Image delegate, which
                            // consumes the whole nested object.
                            __logo = (jp.getCurrentToken() == JsonToken.VALUE_NULL)
                                    ? (Image) logoDeserializer.getNullValue(ctxt)
                                    : (Image) logoDeserializer.deserialize(jp, ctxt);
                        } else if (propertyName.equals("cover")) {
                            __cover = (jp.getCurrentToken() == JsonToken.VALUE_NULL)
                                    ? (CoverMedia) coverDeserializer.getNullValue(ctxt)
                                    : (CoverMedia) coverDeserializer.deserialize(jp, ctxt);
                        } else if (propertyName.equals("files")) {
                            // Array fields are read in full by the list delegate, leaving the
                            // parser on the array's closing bracket.
                            __files = (jp.getCurrentToken() == JsonToken.VALUE_NULL)
                                    ? (List<FileItem>) filesDeserializer.getNullValue(ctxt)
                                    : (List<FileItem>) filesDeserializer.deserialize(jp, ctxt);
                        } else if (propertyName.equals("media")) {
                            __media = (jp.getCurrentToken() == JsonToken.VALUE_NULL)
                                    ? (List<MediaItem>) mediaDeserializer.getNullValue(ctxt)
                                    : (List<MediaItem>) mediaDeserializer.deserialize(jp, ctxt);
                        } else if (propertyName.equals("priority")) {
                            // The map delegate reads the whole nested object, keys as strings and
                            // values as Double.
                            __priority = (jp.getCurrentToken() == JsonToken.VALUE_NULL)
                                    ? (Map<String, Double>) priorityDeserializer.getNullValue(ctxt)
                                    : (Map<String, Double>) priorityDeserializer.deserialize(jp, ctxt);
                        } else if (propertyName.equals("worldWide")) {
                            // The key is "worldWide" with a capital W, while the field is
                            // worldwide; StdDeserializer's _parseBooleanPrimitive handles the
                            // boolean token itself, so no resolved delegate is needed.
                            __worldwide = _parseBooleanPrimitive(jp, ctxt);
                        } else if (propertyName.equals("showButton")) {
                            // Same direct boolean parse for "showButton", whose key matches the
                            // field name.
                            __showButton = _parseBooleanPrimitive(jp, ctxt);
                        } else if (propertyName.equals("buttonLabel")) {
                            __buttonLabel = (jp.getCurrentToken() == JsonToken.VALUE_NULL)
                                    ? (String) buttonLabelDeserializer.getNullValue(ctxt)
                                    : (String) buttonLabelDeserializer.deserialize(jp, ctxt);
                        } else if (propertyName.equals("buttonLink")) {
                            __buttonLink = (jp.getCurrentToken() == JsonToken.VALUE_NULL)
                                    ? (String) buttonLinkDeserializer.getNullValue(ctxt)
                                    : (String) buttonLinkDeserializer.deserialize(jp, ctxt);
                        } else if (propertyName.equals("featureId")) {
                            __featureId = (jp.getCurrentToken() == JsonToken.VALUE_NULL)
                                    ? (String) featureIdDeserializer.getNullValue(ctxt)
                                    : (String) featureIdDeserializer.deserialize(jp, ctxt);
                        } else if (propertyName.equals("featureName")) {
                            __featureName = (jp.getCurrentToken() == JsonToken.VALUE_NULL)
                                    ? (String) featureNameDeserializer.getNullValue(ctxt)
                                    : (String) featureNameDeserializer.deserialize(jp, ctxt);
                        } else if (propertyName.equals("category")) {
                            // The JSON key "category" fills the group field; a key named "group"
                            // falls to the skip branch below and is ignored.
                            __group = (jp.getCurrentToken() == JsonToken.VALUE_NULL)
                                    ? (List<String>) groupDeserializer.getNullValue(ctxt)
                                    : (List<String>) groupDeserializer.deserialize(jp, ctxt);
                        } else if (propertyName.equals("groupName")) {
                            __groupName = (jp.getCurrentToken() == JsonToken.VALUE_NULL)
                                    ? (String) groupNameDeserializer.getNullValue(ctxt)
                                    : (String) groupNameDeserializer.deserialize(jp, ctxt);
                        } else if (propertyName.equals("team")) {
                            __team = (jp.getCurrentToken() == JsonToken.VALUE_NULL)
                                    ? (List<QuadaNexTeamMember>) teamDeserializer.getNullValue(ctxt)
                                    : (List<QuadaNexTeamMember>) teamDeserializer.deserialize(jp, ctxt);
                        } else if (propertyName.equals("products")) {
                            __products = (jp.getCurrentToken() == JsonToken.VALUE_NULL)
                                    ? (List<Product>) productsDeserializer.getNullValue(ctxt)
                                    : (List<Product>) productsDeserializer.deserialize(jp, ctxt);
                        } else if (propertyName.equals("tags")) {
                            // The key "tags" fills tagIds; likewise "related", "locations" and
                            // "industries" feed the other three id lists.
                            __tagIds = (jp.getCurrentToken() == JsonToken.VALUE_NULL)
                                    ? (List<String>) tagIdsDeserializer.getNullValue(ctxt)
                                    : (List<String>) tagIdsDeserializer.deserialize(jp, ctxt);
                        } else if (propertyName.equals("related")) {
                            __relatedIds = (jp.getCurrentToken() == JsonToken.VALUE_NULL)
                                    ? (List<String>) relatedIdsDeserializer.getNullValue(ctxt)
                                    : (List<String>) relatedIdsDeserializer.deserialize(jp, ctxt);
                        } else if (propertyName.equals("locations")) {
                            __locationIds = (jp.getCurrentToken() == JsonToken.VALUE_NULL)
                                    ? (List<String>) locationIdsDeserializer.getNullValue(ctxt)
                                    : (List<String>) locationIdsDeserializer.deserialize(jp, ctxt);
                        } else if (propertyName.equals("industries")) {
                            __industryIds = (jp.getCurrentToken() == JsonToken.VALUE_NULL)
                                    ? (List<String>) industryIdsDeserializer.getNullValue(ctxt)
                                    : (List<String>) industryIdsDeserializer.deserialize(jp, ctxt);
                        } else {
                            // Unknown keys are ignored: skipChildren passes over a nested object
                            // or array up to its closing token and leaves a scalar where it is.
                            jp.skipChildren();
                        }
                    } catch (Exception e) {
                        // Any failure while reading one value is rethrown as a
                        // JsonMappingException that adds this key to the path, so the message
                        // names the failing field.
                        throw JsonMappingException.wrapWithPath(e, Exhibitor.class, propertyName);
                    }
                    // Advances past the value's last token to the next field name or to the
                    // closing brace that ends the loop. Example: for {"id":"e1","x":{"y":1}},
                    // skipChildren leaves the parser on the inner brace and this call moves it to
                    // the outer one.
                    jp.nextToken();
                }
                // Builds the result from the locals in constructor order. Example: with no
                // defaults set, {"id":"e1","worldWide":true,"category":["A","B"]} gives id "e1",
                // worldwide true, group ["A","B"], showButton false and every other field null.
                return new AutoValue_Exhibitor(
                        __id,
                        __type,
                        __profile,
                        __phone,
                        __slogan,
                        __address,
                        __booth,
                        __website,
                        __email,
                        __company,
                        __twitter,
                        __facebook,
                        __linkedin,
                        __instagram,
                        __logo,
                        __cover,
                        __files,
                        __media,
                        __priority,
                        __worldwide,
                        __showButton,
                        __buttonLabel,
                        __buttonLink,
                        __featureId,
                        __featureName,
                        __group,
                        __groupName,
                        __team,
                        __products,
                        __tagIds,
                        __relatedIds,
                        __locationIds,
                        __industryIds
                );
            } catch (Throwable t) {
                // rethrow$ never returns; its RuntimeException return type only lets this line use
                // throw, so the compiler treats the catch block as ending the method.
                throw rethrow$(t);
            }
        }

        // Rethrows any throwable, checked ones included, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // The cast to T is unchecked, so the throwable leaves as the same object with its own
            // class, checked or not.
            throw (T) thrown;
        }
    }

    /**
     * Writes an Exhibitor as a flat JSON object with every one of its 33 keys, using the same key
     * names the deserializer reads.
     */
    public static final class JacksonSerializer extends JsonSerializer<Exhibitor> {

        @Override
        public void serialize(Exhibitor value, JsonGenerator jgen, SerializerProvider provider) {
            // Plain serialization is the typed path with no type serializer, so both entry points
            // share one body.
            serializeWithType(value, jgen, provider, null);
        }

        @Override
        public void serializeWithType(Exhibitor value, JsonGenerator jgen, SerializerProvider serializers, TypeSerializer typeSer) {
            // The outer try lets generator failures from the opening or closing calls leave
            // unchanged through rethrow$.
            try {
                // With a TypeSerializer, it writes the opening brace together with any type
                // information; otherwise just the brace.
                if (typeSer != null) {
                    typeSer.writeTypePrefixForObject(value, jgen, Exhibitor.class);
                } else {
                    jgen.writeStartObject();
                }

                // Tracks the key being written so a failure can be reported with the field it
                // occurred on.
                String propertyName = null;

                try {
                    propertyName = "id";
                    jgen.writeFieldName("id");
                    // Keys are written even when the value is null, so the output always has all
                    // 33 keys; read back, it replaces every default in the deserializer.
                    jgen.writeString(value.id());

                    propertyName = "type";
                    jgen.writeFieldName("type");
                    jgen.writeString(value.type());

                    propertyName = "profile";
                    jgen.writeFieldName("profile");
                    jgen.writeString(value.profile());

                    propertyName = "phone";
                    jgen.writeFieldName("phone");
                    jgen.writeString(value.phone());

                    propertyName = "slogan";
                    jgen.writeFieldName("slogan");
                    jgen.writeString(value.slogan());

                    propertyName = "address";
                    jgen.writeFieldName("address");
                    jgen.writeString(value.address());

                    propertyName = "booth";
                    jgen.writeFieldName("booth");
                    jgen.writeString(value.booth());

                    propertyName = "website";
                    jgen.writeFieldName("website");
                    jgen.writeString(value.website());

                    propertyName = "email";
                    jgen.writeFieldName("email");
                    jgen.writeString(value.email());

                    propertyName = "company";
                    jgen.writeFieldName("company");
                    jgen.writeString(value.company());

                    propertyName = "twitter";
                    jgen.writeFieldName("twitter");
                    jgen.writeString(value.twitter());

                    propertyName = "facebook";
                    jgen.writeFieldName("facebook");
                    jgen.writeString(value.facebook());

                    propertyName = "linkedin";
                    jgen.writeFieldName("linkedin");
                    jgen.writeString(value.linkedin());

                    propertyName = "instagram";
                    jgen.writeFieldName("instagram");
                    jgen.writeString(value.instagram());

                    propertyName = "logo";
                    jgen.writeFieldName("logo");
                    // writeObject passes nested values to the generator, which can delegate to the
                    // mapper's serializers for Image and the other nested types.
                    jgen.writeObject(value.logo());

                    propertyName = "cover";
                    jgen.writeFieldName("cover");
                    jgen.writeObject(value.cover());

                    propertyName = "files";
                    jgen.writeFieldName("files");
                    jgen.writeObject(value.files());

                    propertyName = "media";
                    jgen.writeFieldName("media");
                    jgen.writeObject(value.media());

                    propertyName = "priority";
                    jgen.writeFieldName("priority");
                    jgen.writeObject(value.priority());

                    // Written as "worldWide" to match the deserializer's key, so the flag survives
                    // a round trip.
                    propertyName = "worldWide";
                    jgen.writeFieldName("worldWide");
                    jgen.writeBoolean(value.worldwide());

                    propertyName = "showButton";
                    jgen.writeFieldName("showButton");
                    jgen.writeBoolean(value.showButton());

                    propertyName = "buttonLabel";
                    jgen.writeFieldName("buttonLabel");
                    jgen.writeString(value.buttonLabel());

                    propertyName = "buttonLink";
                    jgen.writeFieldName("buttonLink");
                    jgen.writeString(value.buttonLink());

                    propertyName = "featureId";
                    jgen.writeFieldName("featureId");
                    jgen.writeString(value.featureId());

                    propertyName = "featureName";
                    jgen.writeFieldName("featureName");
                    jgen.writeString(value.featureName());

                    // The group field is written under "category", the key the deserializer reads
                    // it from.
                    propertyName = "category";
                    jgen.writeFieldName("category");
                    jgen.writeObject(value.group());

                    propertyName = "groupName";
                    jgen.writeFieldName("groupName");
                    jgen.writeString(value.groupName());

                    propertyName = "team";
                    jgen.writeFieldName("team");
                    jgen.writeObject(value.team());

                    propertyName = "products";
                    jgen.writeFieldName("products");
                    jgen.writeObject(value.products());

                    // tagIds is written under "tags"; the three lists after it use "related",
                    // "locations" and "industries", matching the deserializer.
                    propertyName = "tags";
                    jgen.writeFieldName("tags");
                    jgen.writeObject(value.tagIds());

                    propertyName = "related";
                    jgen.writeFieldName("related");
                    jgen.writeObject(value.relatedIds());

                    propertyName = "locations";
                    jgen.writeFieldName("locations");
                    jgen.writeObject(value.locationIds());

                    propertyName = "industries";
                    jgen.writeFieldName("industries");
                    jgen.writeObject(value.industryIds());


                } catch (Exception e) {
                    // Wraps the failure with the value and the last key set, so the error path
                    // points at the field that was being written.
                    throw JsonMappingException.wrapWithPath(e, value, propertyName);
                }


                // The closing call must mirror the opening one: the type suffix if a prefix was
                // written, otherwise the plain closing brace.
                if (typeSer != null) {
                    typeSer.writeTypeSuffixForObject(value, jgen);
                } else {
                    jgen.writeEndObject();
                }
            } catch (Throwable t) {
                // Rethrows any checked or unchecked failure unchanged; as in the deserializer,
                // rethrow$ never returns.
                throw rethrow$(t);
            }
        }

        // Rethrows any throwable, checked ones included, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // Same unchecked cast as the deserializer's helper, kept private to this class so each
            // nested type stands alone.
            throw (T) thrown;
        }
    }
}
