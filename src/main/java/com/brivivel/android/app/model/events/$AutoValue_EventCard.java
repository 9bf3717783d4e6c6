/*
 * Converts EventCard values to and from JSON objects with eighteen named properties through
 * Jackson. The nested module registers the serializer for EventCard. Whenever Jackson asks it for
 * a deserializer for EventCard or a subtype, it builds a fresh deserializer and copies the
 * module's current defaults into it. The serializer writes every property in one fixed order. The
 * deserializer starts each property at its default, overwrites the ones present in the input,
 * skips unknown ones and builds an AutoValue_EventCard from the result. Its per-property delegates
 * come from resolve, which has to run before deserialize meets any object-typed property.
 */
package com.brivivel.android.app.model.events;

import com.brivivel.android.app.model.config.Appearance;
import com.brivivel.android.app.model.features.base.Feature;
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

import org.threeten.bp.LocalDate;

public abstract class $AutoValue_EventCard extends $$AutoValue_EventCard {
    /**
     * Forwards all eighteen values to the superclass constructor in the order received; the
     * deserializer below lists its values in this same order when it builds its result.
     */
    public $AutoValue_EventCard(String name, LocalDate startDate, LocalDate endDate, String venue, String address, String about, Image banner, Image cover, Image icon, double lat, double lng, Appearance.HeaderType header, boolean codeRequired, String visibility, String buttonLink, String buttonTitle, boolean isFeatured, List<Feature> featuredFeatures) {
        super(name, startDate, endDate, venue, address, about, banner, cover, icon, lat, lng, header, codeRequired, visibility, buttonLink, buttonTitle, isFeatured, featuredFeatures);
    }

    /**
     * Holds one default per property, used for properties missing from the input JSON. A default
     * that is never set stays null for object types, 0.0 for lat and lng, and false for the two
     * booleans.
     */
    public static final class JacksonModule extends SimpleModule {
        private String defaultAbout;

        private String defaultAddress;

        private Image defaultBanner;

        private String defaultButtonLink;

        private String defaultButtonTitle;

        private boolean defaultCodeRequired;

        private Image defaultCover;

        private LocalDate defaultEndDate;

        private List<Feature> defaultFeaturedFeatures;

        private Appearance.HeaderType defaultHeader;

        private Image defaultIcon;

        private boolean defaultIsFeatured;

        private double defaultLat;

        private double defaultLng;

        private String defaultName;

        private LocalDate defaultStartDate;

        private String defaultVenue;

        private String defaultVisibility;

        public JacksonModule() {
            super("EventCard");
            addSerializer(EventCard.class, new JacksonSerializer());
            // The anonymous lookup reads the default fields when Jackson requests a deserializer,
            // not when the module is constructed, so defaults set through the setters below before
            // that request are the ones copied.
            setDeserializers(new SimpleDeserializers() {
                @Override
                public com.fasterxml.jackson.databind.JsonDeserializer findBeanDeserializer(final JavaType type, DeserializationConfig config, BeanDescription beanDesc) throws JsonMappingException {
                    // isAssignableFrom accepts EventCard itself and any subtype, so a request for
                    // a concrete subclass also gets this deserializer.
                    if (EventCard.class.isAssignableFrom(type.getRawClass())) {
                        return new JacksonDeserializer()
                            .setDefaultName(defaultName)
                            .setDefaultStartDate(defaultStartDate)
                            .setDefaultEndDate(defaultEndDate)
                            .setDefaultVenue(defaultVenue)
                            .setDefaultAddress(defaultAddress)
                            .setDefaultAbout(defaultAbout)
                            .setDefaultBanner(defaultBanner)
                            .setDefaultCover(defaultCover)
                            .setDefaultIcon(defaultIcon)
                            .setDefaultLat(defaultLat)
                            .setDefaultLng(defaultLng)
                            .setDefaultHeader(defaultHeader)
                            .setDefaultCodeRequired(defaultCodeRequired)
                            .setDefaultVisibility(defaultVisibility)
                            .setDefaultButtonLink(defaultButtonLink)
                            .setDefaultButtonTitle(defaultButtonTitle)
                            .setDefaultIsFeatured(defaultIsFeatured)
                            .setDefaultFeaturedFeatures(defaultFeaturedFeatures);
                    }
                    // Every other type falls through to the ordinary SimpleDeserializers lookup.
                    return super.findBeanDeserializer(type, config, beanDesc);
                }
            });
        }

        /**
         * Each module setter stores one default and returns this, so calls can be chained on a new
         * module before it is registered.
         */
        public JacksonModule setDefaultAbout(String defaultAbout) {
            this.defaultAbout = defaultAbout;
            return this;
        }

        public JacksonModule setDefaultAddress(String defaultAddress) {
            this.defaultAddress = defaultAddress;
            return this;
        }

        public JacksonModule setDefaultBanner(Image defaultBanner) {
            this.defaultBanner = defaultBanner;
            return this;
        }

        public JacksonModule setDefaultButtonLink(String defaultButtonLink) {
            this.defaultButtonLink = defaultButtonLink;
            return this;
        }

        public JacksonModule setDefaultButtonTitle(String defaultButtonTitle) {
            this.defaultButtonTitle = defaultButtonTitle;
            return this;
        }

        /**
         * A primitive default, so an unset module hands false to every deserializer it creates.
         */
        public JacksonModule setDefaultCodeRequired(boolean defaultCodeRequired) {
            this.defaultCodeRequired = defaultCodeRequired;
            return this;
        }

        public JacksonModule setDefaultCover(Image defaultCover) {
            this.defaultCover = defaultCover;
            return this;
        }

        public JacksonModule setDefaultEndDate(LocalDate defaultEndDate) {
            this.defaultEndDate = defaultEndDate;
            return this;
        }

        /**
         * The deserializer receives this same list reference, not a copy.
         */
        public JacksonModule setDefaultFeaturedFeatures(List<Feature> defaultFeaturedFeatures) {
            this.defaultFeaturedFeatures = defaultFeaturedFeatures;
            return this;
        }

        public JacksonModule setDefaultHeader(Appearance.HeaderType defaultHeader) {
            this.defaultHeader = defaultHeader;
            return this;
        }

        public JacksonModule setDefaultIcon(Image defaultIcon) {
            this.defaultIcon = defaultIcon;
            return this;
        }

        public JacksonModule setDefaultIsFeatured(boolean defaultIsFeatured) {
            this.defaultIsFeatured = defaultIsFeatured;
            return this;
        }

        /**
         * Unset, this stays 0.0, so input without lat yields 0.0 unless a default is given here.
         */
        public JacksonModule setDefaultLat(double defaultLat) {
            this.defaultLat = defaultLat;
            return this;
        }

        public JacksonModule setDefaultLng(double defaultLng) {
            this.defaultLng = defaultLng;
            return this;
        }

        public JacksonModule setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public JacksonModule setDefaultStartDate(LocalDate defaultStartDate) {
            this.defaultStartDate = defaultStartDate;
            return this;
        }

        public JacksonModule setDefaultVenue(String defaultVenue) {
            this.defaultVenue = defaultVenue;
            return this;
        }

        public JacksonModule setDefaultVisibility(String defaultVisibility) {
            this.defaultVisibility = defaultVisibility;
            return this;
        }
    }

    /**
     * Writes each EventCard as one JSON object whose property order matches the field order listed
     * in the try block below.
     */
    public static final class JacksonSerializer extends JsonSerializer<EventCard> {
        @Override
        @SuppressWarnings("unchecked")
        public void serialize(EventCard value, JsonGenerator jgen, SerializerProvider provider) {
            // Plain serialization is the typed path with no type serializer, so both write the
            // same properties and differ only in how the object is opened and closed.
            serializeWithType(value, jgen, provider, null);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void serializeWithType(EventCard value, JsonGenerator jgen, SerializerProvider provider, TypeSerializer typeSer) {
            try {
                // With polymorphic typing, the type serializer writes the object start together
                // with the type id, and the matching suffix after the properties closes it;
                // otherwise a plain start and end object pair is written.
                if (typeSer != null) {
                    typeSer.writeTypePrefixForObject(value, jgen, EventCard.class);
                } else {
                    jgen.writeStartObject();
                }
                // fieldName is set before each property is written, so a failure is reported with
                // the property in progress; for example an error while writing the Image for
                // banner reports path "banner".
                String fieldName = null;
                try {
                    fieldName = "name";
                    jgen.writeFieldName("name");
                    jgen.writeString(value.name());
                    fieldName = "startDate";
                    jgen.writeFieldName("startDate");
                    jgen.writeObject(value.startDate());
                    fieldName = "endDate";
                    jgen.writeFieldName("endDate");
                    jgen.writeObject(value.endDate());
                    fieldName = "venue";
                    jgen.writeFieldName("venue");
                    jgen.writeString(value.venue());
                    fieldName = "address";
                    jgen.writeFieldName("address");
                    jgen.writeString(value.address());
                    fieldName = "about";
                    jgen.writeFieldName("about");
                    jgen.writeString(value.about());
                    fieldName = "banner";
                    jgen.writeFieldName("banner");
                    jgen.writeObject(value.banner());
                    fieldName = "cover";
                    jgen.writeFieldName("cover");
                    jgen.writeObject(value.cover());
                    fieldName = "icon";
                    jgen.writeFieldName("icon");
                    jgen.writeObject(value.icon());
                    fieldName = "lat";
                    jgen.writeFieldName("lat");
                    // lat and lng are autoboxed to Double for writeObject rather than written with
                    // a number method.
                    jgen.writeObject(value.lat());
                    fieldName = "lng";
                    jgen.writeFieldName("lng");
                    jgen.writeObject(value.lng());
                    fieldName = "header";
                    jgen.writeFieldName("header");
                    jgen.writeObject(value.header());
                    fieldName = "codeRequired";
                    jgen.writeFieldName("codeRequired");
                    // The booleans are primitives, so codeRequired and isFeatured are always
                    // written as true or false, never null.
                    jgen.writeBoolean(value.codeRequired());
                    fieldName = "visibility";
                    jgen.writeFieldName("visibility");
                    jgen.writeString(value.visibility());
                    fieldName = "buttonLink";
                    jgen.writeFieldName("buttonLink");
                    jgen.writeString(value.buttonLink());
                    fieldName = "buttonTitle";
                    jgen.writeFieldName("buttonTitle");
                    jgen.writeString(value.buttonTitle());
                    fieldName = "isFeatured";
                    jgen.writeFieldName("isFeatured");
                    jgen.writeBoolean(value.isFeatured());
                    fieldName = "featuredFeatures";
                    jgen.writeFieldName("featuredFeatures");
                    jgen.writeObject(value.featuredFeatures());
                } catch (Exception e) {
                    // Any exception inside the property block, checked or not, becomes a
                    // JsonMappingException carrying the card and the current property name.
                    throw JsonMappingException.wrapWithPath(e, value, fieldName);
                }
                if (typeSer != null) {
                    typeSer.writeTypeSuffixForObject(value, jgen);
                } else {
                    jgen.writeEndObject();
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        // Rethrows checked exceptions without declaring them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so the original throwable is thrown as it is;
            // the RuntimeException return type only lets callers write throw rethrow(e) so the
            // compiler sees the path end.
            throw (T) thrown;
        }
    }

    /**
     * One instance is built per lookup by the module. It holds the defaults that seed each parse
     * and one delegate deserializer for each object-typed property.
     */
    public static final class JacksonDeserializer extends StdDeserializer<EventCard> implements ResolvableDeserializer {
        private JsonDeserializer aboutDeserializer;

        private JsonDeserializer addressDeserializer;

        private JsonDeserializer bannerDeserializer;

        private JsonDeserializer buttonLinkDeserializer;

        private JsonDeserializer buttonTitleDeserializer;

        private JsonDeserializer coverDeserializer;

        /**
         * Defaults are read at the start of every deserialize call, so a value set after
         * construction still applies to later parses.
         */
        private String defaultAbout;

        private String defaultAddress;

        private Image defaultBanner;

        private String defaultButtonLink;

        private String defaultButtonTitle;

        private boolean defaultCodeRequired;

        private Image defaultCover;

        private LocalDate defaultEndDate;

        private List<Feature> defaultFeaturedFeatures;

        private Appearance.HeaderType defaultHeader;

        private Image defaultIcon;

        private boolean defaultIsFeatured;

        private double defaultLat;

        private double defaultLng;

        private String defaultName;

        private LocalDate defaultStartDate;

        private String defaultVenue;

        private String defaultVisibility;

        private JsonDeserializer endDateDeserializer;

        private JsonDeserializer featuredFeaturesDeserializer;

        private JsonDeserializer headerDeserializer;

        private JsonDeserializer iconDeserializer;

        private JsonDeserializer nameDeserializer;

        private JsonDeserializer startDateDeserializer;

        private JsonDeserializer venueDeserializer;

        private JsonDeserializer visibilityDeserializer;

        /**
         * Registers EventCard as the handled type with StdDeserializer.
         */
        public JacksonDeserializer() {
            super(EventCard.class);
        }

        @Override
        public void resolve(DeserializationContext context) throws JsonMappingException {
            final TypeFactory typeFactory = context.getTypeFactory();
            // Only the object-typed properties get delegates; lat, lng, codeRequired and
            // isFeatured are read with StdDeserializer's primitive helpers instead.
            nameDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
            startDateDeserializer = context.findRootValueDeserializer(typeFactory.constructType(LocalDate.class));
            endDateDeserializer = context.findRootValueDeserializer(typeFactory.constructType(LocalDate.class));
            venueDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
            addressDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
            aboutDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
            bannerDeserializer = context.findRootValueDeserializer(typeFactory.constructType(Image.class));
            coverDeserializer = context.findRootValueDeserializer(typeFactory.constructType(Image.class));
            iconDeserializer = context.findRootValueDeserializer(typeFactory.constructType(Image.class));
            headerDeserializer = context.findRootValueDeserializer(typeFactory.constructType(Appearance.HeaderType.class));
            visibilityDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
            buttonLinkDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
            buttonTitleDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
            // List<Feature> is built as a parametric type so the delegate yields Feature elements
            // rather than untyped values.
            featuredFeaturesDeserializer = context.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(Feature.class)));
        }

        public JacksonDeserializer setDefaultAbout(String defaultAbout) {
            this.defaultAbout = defaultAbout;
            return this;
        }

        public JacksonDeserializer setDefaultAddress(String defaultAddress) {
            this.defaultAddress = defaultAddress;
            return this;
        }

        public JacksonDeserializer setDefaultBanner(Image defaultBanner) {
            this.defaultBanner = defaultBanner;
            return this;
        }

        public JacksonDeserializer setDefaultButtonLink(String defaultButtonLink) {
            this.defaultButtonLink = defaultButtonLink;
            return this;
        }

        public JacksonDeserializer setDefaultButtonTitle(String defaultButtonTitle) {
            this.defaultButtonTitle = defaultButtonTitle;
            return this;
        }

        public JacksonDeserializer setDefaultCodeRequired(boolean defaultCodeRequired) {
            this.defaultCodeRequired = defaultCodeRequired;
            return this;
        }

        public JacksonDeserializer setDefaultCover(Image defaultCover) {
            this.defaultCover = defaultCover;
            return this;
        }

        public JacksonDeserializer setDefaultEndDate(LocalDate defaultEndDate) {
            this.defaultEndDate = defaultEndDate;
            return this;
        }

        public JacksonDeserializer setDefaultFeaturedFeatures(List<Feature> defaultFeaturedFeatures) {
            this.defaultFeaturedFeatures = defaultFeaturedFeatures;
            return this;
        }

        public JacksonDeserializer setDefaultHeader(Appearance.HeaderType defaultHeader) {
            this.defaultHeader = defaultHeader;
            return this;
        }

        public JacksonDeserializer setDefaultIcon(Image defaultIcon) {
            this.defaultIcon = defaultIcon;
            return this;
        }

        public JacksonDeserializer setDefaultIsFeatured(boolean defaultIsFeatured) {
            this.defaultIsFeatured = defaultIsFeatured;
            return this;
        }

        public JacksonDeserializer setDefaultLat(double defaultLat) {
            this.defaultLat = defaultLat;
            return this;
        }

        public JacksonDeserializer setDefaultLng(double defaultLng) {
            this.defaultLng = defaultLng;
            return this;
        }

        public JacksonDeserializer setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public JacksonDeserializer setDefaultStartDate(LocalDate defaultStartDate) {
            this.defaultStartDate = defaultStartDate;
            return this;
        }

        public JacksonDeserializer setDefaultVenue(String defaultVenue) {
            this.defaultVenue = defaultVenue;
            return this;
        }

        public JacksonDeserializer setDefaultVisibility(String defaultVisibility) {
            this.defaultVisibility = defaultVisibility;
            return this;
        }

        @Override
        public EventCard deserialize(JsonParser jp, DeserializationContext ctxt) {
            try {
                // Works whether the parser sits on START_OBJECT or already on the first
                // FIELD_NAME; afterwards the current token is a field name or END_OBJECT. For {}
                // this step lands on END_OBJECT, the loop never runs and every property keeps its
                // default.
                if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
                    jp.nextToken();
                }
                // Each local starts from its default, so a property absent from the JSON keeps
                // that default, and a property that appears twice ends with its last value.
                String name = defaultName;
                LocalDate startDate = defaultStartDate;
                LocalDate endDate = defaultEndDate;
                String venue = defaultVenue;
                String address = defaultAddress;
                String about = defaultAbout;
                Image banner = defaultBanner;
                Image cover = defaultCover;
                Image icon = defaultIcon;
                double lat = defaultLat;
                double lng = defaultLng;
                Appearance.HeaderType header = defaultHeader;
                boolean codeRequired = defaultCodeRequired;
                String visibility = defaultVisibility;
                String buttonLink = defaultButtonLink;
                String buttonTitle = defaultButtonTitle;
                boolean isFeatured = defaultIsFeatured;
                List<Feature> featuredFeatures = defaultFeaturedFeatures;
                // Each pass handles one name and value pair and leaves the parser on the next
                // field name or on the closing brace.
                while (jp.getCurrentToken() != JsonToken.END_OBJECT) {
                    // The current token is a FIELD_NAME here; the nextToken inside the try moves
                    // to its value before dispatch.
                    final String propName = jp.getCurrentName();
                    try {
                        jp.nextToken();
                        if (propName.equals("name")) {
                            // An explicit JSON null goes to the delegate's getNullValue rather
                            // than deserialize, so the delegate decides what null becomes; any
                            // other token is parsed by the delegate found in resolve.
                            name = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) nameDeserializer.getNullValue(ctxt) : (String) nameDeserializer.deserialize(jp, ctxt);
                        } else if (propName.equals("startDate")) {
                            startDate = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (LocalDate) startDateDeserializer.getNullValue(ctxt) : (LocalDate) startDateDeserializer.deserialize(jp, ctxt);
                        } else if (propName.equals("endDate")) {
                            endDate = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (LocalDate) endDateDeserializer.getNullValue(ctxt) : (LocalDate) endDateDeserializer.deserialize(jp, ctxt);
                        } else if (propName.equals("venue")) {
                            venue = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) venueDeserializer.getNullValue(ctxt) : (String) venueDeserializer.deserialize(jp, ctxt);
                        } else if (propName.equals("address")) {
                            address = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) addressDeserializer.getNullValue(ctxt) : (String) addressDeserializer.deserialize(jp, ctxt);
                        } else if (propName.equals("about")) {
                            about = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) aboutDeserializer.getNullValue(ctxt) : (String) aboutDeserializer.deserialize(jp, ctxt);
                        } else if (propName.equals("banner")) {
                            banner = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (Image) bannerDeserializer.getNullValue(ctxt) : (Image) bannerDeserializer.deserialize(jp, ctxt);
                        } else if (propName.equals("cover")) {
                            cover = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (Image) coverDeserializer.getNullValue(ctxt) : (Image) coverDeserializer.deserialize(jp, ctxt);
                        } else if (propName.equals("icon")) {
                            icon = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (Image) iconDeserializer.getNullValue(ctxt) : (Image) iconDeserializer.deserialize(jp, ctxt);
                        } else if (propName.equals("lat")) {
                            // Reads a primitive double without a resolved delegate; how null or
                            // string tokens are treated is left to Jackson's helper and the
                            // context's settings.
                            lat = _parseDoublePrimitive(jp, ctxt);
                        } else if (propName.equals("lng")) {
                            lng = _parseDoublePrimitive(jp, ctxt);
                        } else if (propName.equals("header")) {
                            header = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (Appearance.HeaderType) headerDeserializer.getNullValue(ctxt) : (Appearance.HeaderType) headerDeserializer.deserialize(jp, ctxt);
                        } else if (propName.equals("codeRequired")) {
                            // Same as lat and lng, but reading a primitive boolean.
                            codeRequired = _parseBooleanPrimitive(jp, ctxt);
                        } else if (propName.equals("visibility")) {
                            visibility = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) visibilityDeserializer.getNullValue(ctxt) : (String) visibilityDeserializer.deserialize(jp, ctxt);
                        } else if (propName.equals("buttonLink")) {
                            buttonLink = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) buttonLinkDeserializer.getNullValue(ctxt) : (String) buttonLinkDeserializer.deserialize(jp, ctxt);
                        } else if (propName.equals("buttonTitle")) {
                            buttonTitle = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) buttonTitleDeserializer.getNullValue(ctxt) : (String) buttonTitleDeserializer.deserialize(jp, ctxt);
                        } else if (propName.equals("isFeatured")) {
                            isFeatured = _parseBooleanPrimitive(jp, ctxt);
                        } else if (propName.equals("featuredFeatures")) {
                            // The cast is to raw List because the delegate was looked up for
                            // List<Feature>.
                            featuredFeatures = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (List) featuredFeaturesDeserializer.getNullValue(ctxt) : (List) featuredFeaturesDeserializer.deserialize(jp, ctxt);
                        } else {
                            // skipChildren moves past a whole nested object or array and does
                            // nothing on a scalar. For {"extra":{"a":1},"name":"X"} the loop
                            // passes over extra and still reads name as "X".
                            jp.skipChildren();
                        }
                    } catch (Exception e) {
                        // Failures carry the class and the property name; for example a bad value
                        // under "lat" is reported with path "lat".
                        throw JsonMappingException.wrapWithPath(e, EventCard.class, propName);
                    }
                    // Moves from the value's last token to the next FIELD_NAME or to END_OBJECT,
                    // which ends the loop.
                    jp.nextToken();
                }
                // The parser is left on the object's END_OBJECT, and the values go in the
                // constructor's parameter order, so each of the eighteen positions must match that
                // declaration.
                return new AutoValue_EventCard(name, startDate, endDate, venue, address, about, banner, cover, icon, lat, lng, header, codeRequired, visibility, buttonLink, buttonTitle, isFeatured, featuredFeatures);
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        // Rethrows checked exceptions without declaring them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Throws the original throwable unchanged; the method never returns normally.
            throw (T) thrown;
        }
    }
}
