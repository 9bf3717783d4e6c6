/*
 * Converts Appearance values to and from JSON with Jackson, through a module that registers a
 * hand-written serializer and a factory for deserializers. JacksonModule holds per-field defaults.
 * Each time Jackson asks it for a deserializer of Appearance or a subtype, it builds a new
 * JacksonDeserializer and copies those defaults into it, so module setters must be called before
 * that lookup to take effect. The serializer writes all thirteen properties in a fixed order. The
 * deserializer starts from the defaults, overwrites only the properties present in the input, and
 * then calls the constructor here. Jackson must call resolve on a deserializer before deserialize,
 * because resolve fills in the per-field value deserializers.
 */
package com.brivivel.android.app.model.config;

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

import java.io.IOException;

@SuppressWarnings({"ConstantConditions", "unchecked"})
public final class AutoValue_Appearance extends $AutoValue_Appearance {

    // Takes the thirteen properties in the same order the deserializer collects them and passes
    // them unchanged to the superclass; the first eight parameters are all String, so swapping two
    // of them still compiles, and the order must be kept by hand.
    public AutoValue_Appearance(
            String color,
            String customFG,
            String customBG,
            String label,
            String dates,
            String headline,
            String subtitle,
            String location,
            Image icon,
            Image banner,
            Appearance.HomeType homeType,
            Appearance.HeaderType header,
            boolean framed) {
        super(color, customFG, customBG, label, dates, headline, subtitle, location, icon, banner, homeType, header, framed);
    }

    // Jackson module named "Appearance" whose only state is the defaults handed to each
    // deserializer it creates; its setters return the module so they can be chained before
    // registration.
    @SuppressWarnings("deprecation")
    public static final class JacksonModule extends SimpleModule {
        /**
         * Defaults for properties absent from the input; any left unset stay null, and
         * defaultFramed stays false.
         */
        private String defaultColor;
        private String defaultCustomFG;
        private String defaultCustomBG;
        private String defaultLabel;
        private String defaultDates;
        private String defaultHeadline;
        private String defaultSubtitle;
        private String defaultLocation;
        private Image defaultIcon;
        private Image defaultBanner;
        private Appearance.HomeType defaultHomeType;
        private Appearance.HeaderType defaultHeader;
        private boolean defaultFramed;

        public JacksonModule() {
            super("Appearance");
            addSerializer(Appearance.class, new JacksonSerializer());
            // Replaces the module's deserializer lookup with an anonymous SimpleDeserializers that
            // builds a fresh JacksonDeserializer per request instead of registering one shared
            // instance, so each one gets the defaults as they are at lookup time.
            setDeserializers(new SimpleDeserializers() {
                @Override
                public JsonDeserializer findBeanDeserializer(final JavaType type, DeserializationConfig config, BeanDescription beanDesc)
                        throws JsonMappingException {
                    // isAssignableFrom also matches subclasses of Appearance, so a request for any
                    // subtype receives this deserializer, which still produces an
                    // AutoValue_Appearance.
                    if(Appearance.class.isAssignableFrom(type.getRawClass())){
                        final JacksonDeserializer deserializer = new JacksonDeserializer();
                        deserializer.setDefaultColor(defaultColor);
                        deserializer.setDefaultCustomFG(defaultCustomFG);
                        deserializer.setDefaultCustomBG(defaultCustomBG);
                        deserializer.setDefaultLabel(defaultLabel);
                        deserializer.setDefaultDates(defaultDates);
                        deserializer.setDefaultHeadline(defaultHeadline);
                        deserializer.setDefaultSubtitle(defaultSubtitle);
                        deserializer.setDefaultLocation(defaultLocation);
                        deserializer.setDefaultIcon(defaultIcon);
                        deserializer.setDefaultBanner(defaultBanner);
                        deserializer.setDefaultHomeType(defaultHomeType);
                        deserializer.setDefaultHeader(defaultHeader);
                        deserializer.setDefaultFramed(defaultFramed);
                        return deserializer;
                    }
                    // No mappings are added to this SimpleDeserializers instance, so every other
                    // type is left to Jackson's other deserializers.
                    return super.findBeanDeserializer(type, config, beanDesc);
                }
            });
        }

        /**
         * Each module setter only stores the value; it reaches deserializers built by later
         * lookups, not ones already handed out.
         */
        public JacksonModule setDefaultColor(String defaultColor) {
            this.defaultColor = defaultColor;
            return this;
        }

        public JacksonModule setDefaultCustomFG(String defaultCustomFG) {
            this.defaultCustomFG = defaultCustomFG;
            return this;
        }

        public JacksonModule setDefaultCustomBG(String defaultCustomBG) {
            this.defaultCustomBG = defaultCustomBG;
            return this;
        }

        public JacksonModule setDefaultLabel(String defaultLabel) {
            this.defaultLabel = defaultLabel;
            return this;
        }

        public JacksonModule setDefaultDates(String defaultDates) {
            this.defaultDates = defaultDates;
            return this;
        }

        public JacksonModule setDefaultHeadline(String defaultHeadline) {
            this.defaultHeadline = defaultHeadline;
            return this;
        }

        public JacksonModule setDefaultSubtitle(String defaultSubtitle) {
            this.defaultSubtitle = defaultSubtitle;
            return this;
        }

        public JacksonModule setDefaultLocation(String defaultLocation) {
            this.defaultLocation = defaultLocation;
            return this;
        }

        public JacksonModule setDefaultIcon(Image defaultIcon) {
            this.defaultIcon = defaultIcon;
            return this;
        }

        public JacksonModule setDefaultBanner(Image defaultBanner) {
            this.defaultBanner = defaultBanner;
            return this;
        }

        public JacksonModule setDefaultHomeType(Appearance.HomeType defaultHomeType) {
            this.defaultHomeType = defaultHomeType;
            return this;
        }

        public JacksonModule setDefaultHeader(Appearance.HeaderType defaultHeader) {
            this.defaultHeader = defaultHeader;
            return this;
        }

        public JacksonModule setDefaultFramed(boolean defaultFramed) {
            this.defaultFramed = defaultFramed;
            return this;
        }
    }

    // Writes an Appearance as a JSON object whose keys match the names the deserializer reads, so
    // its output reads back through JacksonDeserializer.
    public static final class JacksonSerializer extends JsonSerializer<Appearance> {
        @Override
        @SuppressWarnings("deprecation")
        public void serialize(Appearance value, JsonGenerator jgen, SerializerProvider provider)
                throws IOException {
            // Plain serialization is the typed path with no type serializer, so both paths share
            // one field-writing body.
            serializeWithType(value, jgen, provider, null);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void serializeWithType(Appearance value, JsonGenerator jgen, SerializerProvider provider, TypeSerializer typeSer)
                throws IOException {
            // When polymorphic type info is requested, the type serializer writes the object
            // opening together with the type id; otherwise a bare object is opened. The closing
            // step below takes the matching branch.
            if (typeSer != null) {
                typeSer.writeTypePrefixForObject(value, jgen, Appearance.class);
            } else {
                jgen.writeStartObject();
            }
            // Tracks the property being written so a failure is reported with its path; for
            // example, an exception while writing icon is rethrown as a JsonMappingException that
            // names "icon".
            String fieldName = null;
            try {
                fieldName = "color";
                jgen.writeFieldName("color");
                // Every property is written even when its accessor returns null; the generator
                // then emits a JSON null for that key rather than omitting it.
                jgen.writeString(value.color());
                fieldName = "customFG";
                jgen.writeFieldName("customFG");
                jgen.writeString(value.customFG());
                fieldName = "customBG";
                jgen.writeFieldName("customBG");
                jgen.writeString(value.customBG());
                fieldName = "label";
                jgen.writeFieldName("label");
                jgen.writeString(value.label());
                fieldName = "dates";
                jgen.writeFieldName("dates");
                jgen.writeString(value.dates());
                fieldName = "headline";
                jgen.writeFieldName("headline");
                jgen.writeString(value.headline());
                fieldName = "subtitle";
                jgen.writeFieldName("subtitle");
                jgen.writeString(value.subtitle());
                fieldName = "location";
                jgen.writeFieldName("location");
                jgen.writeString(value.location());
                fieldName = "icon";
                jgen.writeFieldName("icon");
                // Image and the two enums are written with writeObject, which hands them to the
                // generator's codec to be serialized as their own types.
                jgen.writeObject(value.icon());
                fieldName = "banner";
                jgen.writeFieldName("banner");
                jgen.writeObject(value.banner());
                fieldName = "homeType";
                jgen.writeFieldName("homeType");
                jgen.writeObject(value.homeType());
                fieldName = "header";
                jgen.writeFieldName("header");
                jgen.writeObject(value.header());
                fieldName = "framed";
                jgen.writeFieldName("framed");
                // framed is a primitive boolean, so it always appears as true or false.
                jgen.writeBoolean(value.framed());
            } catch(Exception e) {
                // Wraps any exception, including one raised by a nested writer, so callers see a
                // single JsonMappingException type that carries the failing field name.
                throw JsonMappingException.wrapWithPath(e, value, fieldName);
            }
            if (typeSer != null) {
                typeSer.writeTypeSuffixForObject(value, jgen);
            } else {
                jgen.writeEndObject();
            }
        }
    }

    // Reads a JSON object into an AutoValue_Appearance field by field, starting from defaults; it
    // implements ResolvableDeserializer so the value deserializers are looked up once per instance
    // rather than on every call.
    public static final class JacksonDeserializer extends StdDeserializer<Appearance> implements ResolvableDeserializer {

        /**
         * Value deserializers for each non-primitive property; they stay null until resolve runs,
         * which must therefore happen before deserialize.
         */
        private JsonDeserializer colorDeserializer;
        private JsonDeserializer customFGDeserializer;
        private JsonDeserializer customBGDeserializer;
        private JsonDeserializer labelDeserializer;
        private JsonDeserializer datesDeserializer;
        private JsonDeserializer headlineDeserializer;
        private JsonDeserializer subtitleDeserializer;
        private JsonDeserializer locationDeserializer;
        private JsonDeserializer iconDeserializer;
        private JsonDeserializer bannerDeserializer;
        private JsonDeserializer homeTypeDeserializer;
        private JsonDeserializer headerDeserializer;
        /**
         * Per-instance copies of the module defaults, used as the starting values for every object
         * this instance reads.
         */
        private String defaultColor;
        private String defaultCustomFG;
        private String defaultCustomBG;
        private String defaultLabel;
        private String defaultDates;
        private String defaultHeadline;
        private String defaultSubtitle;
        private String defaultLocation;
        private Image defaultIcon;
        private Image defaultBanner;
        private Appearance.HomeType defaultHomeType;
        private Appearance.HeaderType defaultHeader;
        private boolean defaultFramed;

        public JacksonDeserializer() {
            super(Appearance.class);
        }

        /**
         * Looks up one deserializer per property from the context: the eight text fields get
         * String deserializers, icon and banner get Image ones, and the two enums get their own;
         * framed needs none because it is parsed as a primitive.
         */
        @Override
        public void resolve(DeserializationContext ctxt) throws JsonMappingException {
            final TypeFactory typeFactory = ctxt.getTypeFactory();
            this.colorDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            this.customFGDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            this.customBGDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            this.labelDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            this.datesDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            this.headlineDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            this.subtitleDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            this.locationDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            this.iconDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(Image.class));
            this.bannerDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(Image.class));
            this.homeTypeDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(Appearance.HomeType.class));
            this.headerDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(Appearance.HeaderType.class));
        }

        /**
         * These setters return this so the module can chain them while building the instance;
         * deserialize reads the defaults at its start, so they must be set before any call.
         */
        public JacksonDeserializer setDefaultColor(String defaultColor) {
            this.defaultColor = defaultColor;
            return this;
        }

        public JacksonDeserializer setDefaultCustomFG(String defaultCustomFG) {
            this.defaultCustomFG = defaultCustomFG;
            return this;
        }

        public JacksonDeserializer setDefaultCustomBG(String defaultCustomBG) {
            this.defaultCustomBG = defaultCustomBG;
            return this;
        }

        public JacksonDeserializer setDefaultLabel(String defaultLabel) {
            this.defaultLabel = defaultLabel;
            return this;
        }

        public JacksonDeserializer setDefaultDates(String defaultDates) {
            this.defaultDates = defaultDates;
            return this;
        }

        public JacksonDeserializer setDefaultHeadline(String defaultHeadline) {
            this.defaultHeadline = defaultHeadline;
            return this;
        }

        public JacksonDeserializer setDefaultSubtitle(String defaultSubtitle) {
            this.defaultSubtitle = defaultSubtitle;
            return this;
        }

        public JacksonDeserializer setDefaultLocation(String defaultLocation) {
            this.defaultLocation = defaultLocation;
            return this;
        }

        public JacksonDeserializer setDefaultIcon(Image defaultIcon) {
            this.defaultIcon = defaultIcon;
            return this;
        }

        public JacksonDeserializer setDefaultBanner(Image defaultBanner) {
            this.defaultBanner = defaultBanner;
            return this;
        }

        public JacksonDeserializer setDefaultHomeType(Appearance.HomeType defaultHomeType) {
            this.defaultHomeType = defaultHomeType;
            return this;
        }

        public JacksonDeserializer setDefaultHeader(Appearance.HeaderType defaultHeader) {
            this.defaultHeader = defaultHeader;
            return this;
        }

        public JacksonDeserializer setDefaultFramed(boolean defaultFramed) {
            this.defaultFramed = defaultFramed;
            return this;
        }

        /**
         * Accepts the parser either on the object's START_OBJECT or already on its first field
         * name, and returns with the parser on the closing END_OBJECT.
         */
        @Override
        public Appearance deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
			// Stepping past START_OBJECT puts the parser on the first FIELD_NAME, or on END_OBJECT
			// for {}, which skips the loop and returns all defaults.
			if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
				jp.nextToken();
			}
			// Each property starts at its default, so a key absent from the input keeps the
			// module's value; with no defaults set, an empty object yields null for every
			// reference field and false for framed.
			String readColor = this.defaultColor;
			String readCustomFG = this.defaultCustomFG;
			String readCustomBG = this.defaultCustomBG;
			String readLabel = this.defaultLabel;
			String readDates = this.defaultDates;
			String readHeadline = this.defaultHeadline;
			String readSubtitle = this.defaultSubtitle;
			String readLocation = this.defaultLocation;
			Image readIcon = this.defaultIcon;
			Image readBanner = this.defaultBanner;
			Appearance.HomeType readHomeType = this.defaultHomeType;
			Appearance.HeaderType readHeader = this.defaultHeader;
			boolean readFramed = this.defaultFramed;
            // Each pass starts on a FIELD_NAME token and ends on the token after its value, which
            // is either the next FIELD_NAME or the closing END_OBJECT.
            while (jp.getCurrentToken() != JsonToken.END_OBJECT) {
                final String fieldName = jp.getCurrentName();
                try {
                    // Advances from the field name to its value token before the name is matched.
                    jp.nextToken();
                    // Keys are matched exactly and case-sensitively; a repeated key is read again
                    // and the later value wins.
                    if (fieldName.equals("color")) {
                        // An explicit JSON null goes through getNullValue instead of deserialize,
                        // so {"color": null} replaces a non-null default with the deserializer's
                        // null value rather than keeping the default.
                        readColor = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) colorDeserializer.getNullValue(ctxt) : (String) colorDeserializer.deserialize(jp, ctxt);
                    } else if (fieldName.equals("customFG")) {
                        readCustomFG = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) customFGDeserializer.getNullValue(ctxt) : (String) customFGDeserializer.deserialize(jp, ctxt);
                    } else if (fieldName.equals("customBG")) {
                        readCustomBG = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) customBGDeserializer.getNullValue(ctxt) : (String) customBGDeserializer.deserialize(jp, ctxt);
                    } else if (fieldName.equals("label")) {
                        readLabel = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) labelDeserializer.getNullValue(ctxt) : (String) labelDeserializer.deserialize(jp, ctxt);
                    } else if (fieldName.equals("dates")) {
                        readDates = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) datesDeserializer.getNullValue(ctxt) : (String) datesDeserializer.deserialize(jp, ctxt);
                    } else if (fieldName.equals("headline")) {
                        readHeadline = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) headlineDeserializer.getNullValue(ctxt) : (String) headlineDeserializer.deserialize(jp, ctxt);
                    } else if (fieldName.equals("subtitle")) {
                        readSubtitle = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) subtitleDeserializer.getNullValue(ctxt) : (String) subtitleDeserializer.deserialize(jp, ctxt);
                    } else if (fieldName.equals("location")) {
                        readLocation = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) locationDeserializer.getNullValue(ctxt) : (String) locationDeserializer.deserialize(jp, ctxt);
                    } else if (fieldName.equals("icon")) {
                        readIcon = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (Image) iconDeserializer.getNullValue(ctxt) : (Image) iconDeserializer.deserialize(jp, ctxt);
                    } else if (fieldName.equals("banner")) {
                        readBanner = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (Image) bannerDeserializer.getNullValue(ctxt) : (Image) bannerDeserializer.deserialize(jp, ctxt);
                    } else if (fieldName.equals("homeType")) {
                        readHomeType = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (Appearance.HomeType) homeTypeDeserializer.getNullValue(ctxt) : (Appearance.HomeType) homeTypeDeserializer.deserialize(jp, ctxt);
                    } else if (fieldName.equals("header")) {
                        readHeader = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (Appearance.HeaderType) headerDeserializer.getNullValue(ctxt) : (Appearance.HeaderType) headerDeserializer.deserialize(jp, ctxt);
                    } else if (fieldName.equals("framed")) {
                        // framed is read as a primitive boolean through StdDeserializer's helper,
                        // which decides how nulls and non-boolean tokens are coerced or rejected.
                        readFramed = _parseBooleanPrimitive(jp, ctxt);
                    } else {
                        // Unknown keys are ignored: skipChildren moves past a nested object or
                        // array to its closing token and leaves a scalar where it is, so the
                        // following nextToken lands on the next key either way.
                        jp.skipChildren();
                    }
                } catch(Exception e) {
                    // Errors are wrapped with the Appearance class and the current key, so the
                    // reported path names the key being read.
                    throw JsonMappingException.wrapWithPath(e, Appearance.class, fieldName);
                }
                // Moves off the value's last token so the next pass starts on a field name or on
                // the END_OBJECT that stops the loop.
                jp.nextToken();
            }
            // Builds the result through the public constructor in its fixed argument order.
            return new AutoValue_Appearance(
                    readColor,
                    readCustomFG,
                    readCustomBG,
                    readLabel,
                    readDates,
                    readHeadline,
                    readSubtitle,
                    readLocation,
                    readIcon,
                    readBanner,
                    readHomeType,
                    readHeader,
                    readFramed
            );
        }
    }
}
