/*
 * Converts ScheduleFeature.Settings to and from a JSON object with one string, timeZone, and three
 * booleans: multiTrack, isPersonalized and forRegistration. It follows the same scheme as the
 * feature mapping. JacksonModule registers the serializer and hands out a JacksonDeserializer
 * seeded with its defaults, then resolve finds a String deserializer for timeZone. deserialize
 * reads keys until END_OBJECT and then builds an AutoValue_ScheduleFeature_Settings.
 */
package com.brivivel.android.app.model.features.guide;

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

@SuppressWarnings("CheckReturnValue")
public abstract class $AutoValue_ScheduleFeature_Settings extends $$AutoValue_ScheduleFeature_Settings {
  /**
   * Passes the four values, in this order, straight to the superclass constructor.
   */
  public $AutoValue_ScheduleFeature_Settings(
      String timeZone,
      boolean multiTrack,
      boolean isPersonalized,
      boolean forRegistration) {
    super(
        timeZone, 
        multiTrack, 
        isPersonalized, 
        forRegistration);
  }

  /**
   * The boolean defaults are primitives, so they are false unless set, while the time zone default
   * is null; with no setters called, {} reads as a null time zone and three false flags.
   */
  public static final class JacksonModule extends SimpleModule {
    private String defaultTimeZone;
    private boolean defaultMultiTrack;
    private boolean defaultIsPersonalized;
    private boolean defaultForRegistration;

    public JacksonModule() {
      super("Settings");
      addSerializer(ScheduleFeature.Settings.class, new JacksonSerializer());
      // Reads the module's defaults when Jackson asks for a deserializer, so setters called before
      // that lookup still count.
      setDeserializers(new SimpleDeserializers(){
        @Override
        public JsonDeserializer findBeanDeserializer(
            JavaType type, DeserializationConfig config, BeanDescription beanDesc) throws com.fasterxml.jackson.databind.JsonMappingException {
          // Matches Settings and any subclass; other types fall through to the normal
          // SimpleDeserializers lookup.
          if (ScheduleFeature.Settings.class.isAssignableFrom(type.getRawClass())) {
            JacksonDeserializer result = new JacksonDeserializer();
            result.setDefaultTimeZone(defaultTimeZone);
            result.setDefaultMultiTrack(defaultMultiTrack);
            result.setDefaultIsPersonalized(defaultIsPersonalized);
            result.setDefaultForRegistration(defaultForRegistration);
            return result;
          }
          return super.findBeanDeserializer(type, config, beanDesc);
        }
      });
    }

    public JacksonModule setDefaultTimeZone(String defaultTimeZone) {
      this.defaultTimeZone = defaultTimeZone;
      return this;
    }

    public JacksonModule setDefaultMultiTrack(boolean defaultMultiTrack) {
      this.defaultMultiTrack = defaultMultiTrack;
      return this;
    }

    public JacksonModule setDefaultIsPersonalized(boolean defaultIsPersonalized) {
      this.defaultIsPersonalized = defaultIsPersonalized;
      return this;
    }

    public JacksonModule setDefaultForRegistration(boolean defaultForRegistration) {
      this.defaultForRegistration = defaultForRegistration;
      return this;
    }
  }

  public static final class JacksonDeserializer extends StdDeserializer<ScheduleFeature.Settings>
      implements ResolvableDeserializer {
    private String defaultTimeZone;
    private boolean defaultMultiTrack;
    private boolean defaultIsPersonalized;
    private boolean defaultForRegistration;
    /**
     * Only timeZone needs a resolved value deserializer; the three booleans are parsed directly by
     * StdDeserializer helpers.
     */
    private JsonDeserializer timeZoneDeserializer;

    public JacksonDeserializer() {
      super(ScheduleFeature.Settings.class);
    }

    /**
     * timeZoneDeserializer stays null until this runs, so it must run before deserialize meets a
     * timeZone key; Jackson calls it because the class implements ResolvableDeserializer.
     */
    @Override
    public void resolve(DeserializationContext ctxt) throws JsonMappingException {
      timeZoneDeserializer = ctxt.findRootValueDeserializer(ctxt.getTypeFactory()
          .constructType(String.class));
    }

    public JacksonDeserializer setDefaultTimeZone(String defaultTimeZone) {
      this.defaultTimeZone = defaultTimeZone;
      return this;
    }

    public JacksonDeserializer setDefaultMultiTrack(boolean defaultMultiTrack) {
      this.defaultMultiTrack = defaultMultiTrack;
      return this;
    }

    public JacksonDeserializer setDefaultIsPersonalized(boolean defaultIsPersonalized) {
      this.defaultIsPersonalized = defaultIsPersonalized;
      return this;
    }

    public JacksonDeserializer setDefaultForRegistration(boolean defaultForRegistration) {
      this.defaultForRegistration = defaultForRegistration;
      return this;
    }

    @Override
    public ScheduleFeature.Settings deserialize(
        JsonParser parser, DeserializationContext ctxt) {
      try {
        // Steps past START_OBJECT so the loop starts on the first key, or on END_OBJECT for {}.
        if (parser.getCurrentToken() == JsonToken.START_OBJECT) {
          parser.nextToken();
        }
        String timeZone = defaultTimeZone;
        boolean multiTrack = defaultMultiTrack;
        boolean isPersonalized = defaultIsPersonalized;
        boolean forRegistration = defaultForRegistration;
        // Each pass starts on a FIELD_NAME. For example, {"multiTrack":true,"timeZone":null} sets
        // multiTrack to true and sets timeZone to the String deserializer's null value instead of
        // its default; isPersonalized and forRegistration keep their defaults.
        for (;parser.getCurrentToken() != JsonToken.END_OBJECT;) {
          String fieldName = parser.getCurrentName();
          try {
            parser.nextToken();
            if (fieldName.equals("timeZone")) {
              timeZone =
                  (String)
                      ((parser.getCurrentToken() == JsonToken.VALUE_NULL) ? timeZoneDeserializer
                          .getNullValue(ctxt) : timeZoneDeserializer.deserialize(parser, ctxt));
            } else if (fieldName.equals("multiTrack")) {
              // _parseBooleanPrimitive reads true and false tokens and applies the context's
              // coercion rules to any other token, so a value it refuses raises an error that the
              // catch below tags with the key.
              multiTrack = _parseBooleanPrimitive(parser, ctxt);
            } else if (fieldName.equals("isPersonalized")) {
              isPersonalized = _parseBooleanPrimitive(parser, ctxt);
            } else if (fieldName.equals("forRegistration")) {
              forRegistration = _parseBooleanPrimitive(parser, ctxt);
            } else {
              // Unknown keys are skipped, including any nested object or array, so the next
              // nextToken reaches the following key.
              parser.skipChildren();
            }
          } catch (Exception e) {
            // Wraps the failure with Settings and the current key so the error path shows which
            // property failed.
            throw JsonMappingException.wrapWithPath(e, ScheduleFeature.Settings.class, fieldName);
          }
          parser.nextToken();
        }
        // Built only after END_OBJECT, from the parsed values and the defaults.
        return new AutoValue_ScheduleFeature_Settings(
            timeZone, 
            multiTrack, 
            isPersonalized, 
            forRegistration);
      } catch (Throwable t){
        throw sneakyThrow(t);
      }
    }

    /**
     * Rethrows any throwable unchanged without declaring it, since erasure leaves the cast to T
     * unchecked; it never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
      throw (T) t;
    }
  }

  /**
   * Always writes all four properties in a fixed order, using writeBoolean for the three flags, so
   * the output can be read back by JacksonDeserializer.
   */
  public static final class JacksonSerializer extends JsonSerializer<ScheduleFeature.Settings> {
    @Override
    public void serialize(
        ScheduleFeature.Settings instance, JsonGenerator json, SerializerProvider provider) {
      serializeWithType(instance, json, provider, null);
    }

    @Override
    public void serializeWithType(
        ScheduleFeature.Settings instance,
        JsonGenerator json,
        SerializerProvider provider,
        TypeSerializer typeSer) {
      try {
        if (typeSer != null) {
          // A TypeSerializer writes the opening token and any type id; the matching suffix call
          // below must pair with it.
          typeSer.writeTypePrefixForObject(instance, json, ScheduleFeature.Settings.class);
        } else {
          json.writeStartObject();
        }
        // Holds the property being written so a failure is wrapped with the instance and that
        // name.
        String fieldName = null;
        try {
          fieldName = "timeZone";
          json.writeFieldName("timeZone");
          json.writeString(instance.timeZone());
          fieldName = "multiTrack";
          json.writeFieldName("multiTrack");
          json.writeBoolean(instance.multiTrack());
          fieldName = "isPersonalized";
          json.writeFieldName("isPersonalized");
          json.writeBoolean(instance.isPersonalized());
          fieldName = "forRegistration";
          json.writeFieldName("forRegistration");
          json.writeBoolean(instance.forRegistration());
        } catch (Exception e) {
          throw JsonMappingException.wrapWithPath(e, instance, fieldName);
        }
        if (typeSer != null) {
          typeSer.writeTypeSuffixForObject(instance, json);
        } else {
          json.writeEndObject();
        }
      } catch (Throwable t){
        throw sneakyThrow(t);
      }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
      throw (T) t;
    }
  }
}
