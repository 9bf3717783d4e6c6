/*
 * Converts Session.Settings values to and from JSON objects with six keys: zoneId, featureId,
 * featureName, trackList, multiTracks and personalized. JacksonModule registers JacksonSerializer
 * for writing. It also hands out a fresh JacksonDeserializer whenever Jackson asks for a
 * deserializer of Session.Settings or a subtype, copying the module's default values into it.
 * Jackson then calls resolve to fill in the delegate deserializers before deserialize runs.
 * Deserialize starts from those defaults and overwrites only the keys present in the input. The
 * serializer writes the same keys the deserializer reads, so output can be read back.
 */
package com.brivivel.android.app.model.features.items;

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

import org.threeten.bp.ZoneId;

public abstract class $AutoValue_Session_Settings extends $$AutoValue_Session_Settings {

  /**
   * Passes all six values to the superclass unchanged and in the same order; the deserializer
   * reaches this through new AutoValue_Session_Settings.
   */
  public $AutoValue_Session_Settings(
      ZoneId zoneId,
      String featureId,
      String featureName,
      List<Track> trackList,
      boolean multiTracks,
      boolean personalized) {
    super(zoneId, featureId, featureName, trackList, multiTracks, personalized);
  }

  /**
   * Register an instance with an ObjectMapper to handle Session.Settings in both directions; its
   * setters supply the values used for keys missing from the input.
   */
  public static final class JacksonModule extends SimpleModule {
    public JacksonModule() {
      super("Settings");
      addSerializer(Session.Settings.class, new JacksonSerializer());
      setDeserializers(new SimpleDeserializers() {
        @Override
        public JsonDeserializer<?> findBeanDeserializer(JavaType type,
            DeserializationConfig config, BeanDescription beanDesc) throws com.fasterxml.jackson.databind.JsonMappingException {
              // isAssignableFrom matches Session.Settings itself and any subclass of it, so a
              // request for a concrete implementation type also gets this deserializer.
              if (Session.Settings.class.isAssignableFrom(type.getRawClass())) {
                // The defaults are copied here, when Jackson asks for the deserializer, so a
                // setter called on the module after this point does not change a deserializer that
                // was already returned.
                JacksonDeserializer deserializer = new JacksonDeserializer();
                deserializer.setDefaultZoneId(defaultZoneId);
                deserializer.setDefaultFeatureId(defaultFeatureId);
                deserializer.setDefaultFeatureName(defaultFeatureName);
                deserializer.setDefaultTrackList(defaultTrackList);
                deserializer.setDefaultMultiTracks(defaultMultiTracks);
                deserializer.setDefaultPersonalized(defaultPersonalized);
                return deserializer;
              }
          // Every other type falls through to the normal lookup, so this module affects only
          // Session.Settings.
          return super.findBeanDeserializer(type, config, beanDesc);
        }
      });
    }

    /**
     * Until a setter is called, the object defaults stay null and the two boolean defaults stay
     * false, and missing keys decode to those values.
     */
    private ZoneId defaultZoneId;

    private String defaultFeatureId;

    private String defaultFeatureName;

    private List<Track> defaultTrackList;

    private boolean defaultMultiTracks;

    private boolean defaultPersonalized;

    /**
     * Each setter returns the module so the calls can be chained; set defaults before the mapper
     * first deserializes a Session.Settings.
     */
    public JacksonModule setDefaultZoneId(ZoneId defaultZoneId) {
      this.defaultZoneId = defaultZoneId;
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

    public JacksonModule setDefaultTrackList(List<Track> defaultTrackList) {
      this.defaultTrackList = defaultTrackList;
      return this;
    }

    public JacksonModule setDefaultMultiTracks(boolean defaultMultiTracks) {
      this.defaultMultiTracks = defaultMultiTracks;
      return this;
    }

    public JacksonModule setDefaultPersonalized(boolean defaultPersonalized) {
      this.defaultPersonalized = defaultPersonalized;
      return this;
    }
  }

  public static final class JacksonDeserializer extends StdDeserializer<Session.Settings> implements ResolvableDeserializer {
    public JacksonDeserializer() {
      super(Session.Settings.class);
    }

    /**
     * Jackson calls this once after building the deserializer; the four delegates fetched here are
     * what deserialize uses, so decoding before resolve runs would hit null delegate fields.
     */
    @Override public void resolve(DeserializationContext context) throws JsonMappingException {
      final TypeFactory typeFactory = context.getTypeFactory();

      zoneIdDeserializer = context.findRootValueDeserializer(
          typeFactory.constructType(ZoneId.class));

      featureIdDeserializer = context.findRootValueDeserializer(
          typeFactory.constructType(String.class));

      featureNameDeserializer = context.findRootValueDeserializer(
          typeFactory.constructType(String.class));

      // The list type is built with Track as its element type, so each element is decoded as a
      // Track rather than as a generic map.
      trackListDeserializer = context.findRootValueDeserializer(
          typeFactory.constructParametricType(
              List.class,
                  typeFactory.constructType(Track.class)));

    }

    /**
     * The delegate fields stay null until resolve assigns them; the two booleans have no delegate
     * because they are parsed directly.
     */
    private JsonDeserializer zoneIdDeserializer;

    private JsonDeserializer featureIdDeserializer;

    private JsonDeserializer featureNameDeserializer;

    private JsonDeserializer trackListDeserializer;

    private ZoneId defaultZoneId;

    private String defaultFeatureId;

    private String defaultFeatureName;

    private List<Track> defaultTrackList;

    private boolean defaultMultiTracks;

    private boolean defaultPersonalized;

    public JacksonDeserializer setDefaultZoneId(ZoneId defaultZoneId) {
      this.defaultZoneId = defaultZoneId;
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

    public JacksonDeserializer setDefaultTrackList(List<Track> defaultTrackList) {
      this.defaultTrackList = defaultTrackList;
      return this;
    }

    public JacksonDeserializer setDefaultMultiTracks(boolean defaultMultiTracks) {
      this.defaultMultiTracks = defaultMultiTracks;
      return this;
    }

    public JacksonDeserializer setDefaultPersonalized(boolean defaultPersonalized) {
      this.defaultPersonalized = defaultPersonalized;
      return this;
    }

    @Override
    public Session.Settings deserialize(JsonParser jsonParser, DeserializationContext context) throws IOException {
      // Accepts a parser placed either on the opening brace or already on the first key; in both
      // cases the loop below starts on a field name or on END_OBJECT.
      if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
        jsonParser.nextToken();
      }
      // Every field starts from its default, so {} yields an object made entirely of defaults.
      ZoneId zoneId = defaultZoneId;
      String featureId = defaultFeatureId;
      String featureName = defaultFeatureName;
      List<Track> trackList = defaultTrackList;
      boolean multiTracks = defaultMultiTracks;
      boolean personalized = defaultPersonalized;

      // Each pass handles one key and its value; the step nextToken then moves past the value's
      // last token to the next key or to END_OBJECT. If a key appears twice, the later value
      // overwrites the earlier one.
      for ( ; jsonParser.getCurrentToken() != JsonToken.END_OBJECT; jsonParser.nextToken()) {
        final String fieldName = jsonParser.getCurrentName();
        try {
          // Moves from the key to its value, so the delegate deserializers below see the value's
          // first token.
          jsonParser.nextToken();
          if (fieldName.equals("zoneId")) {
            // An explicit JSON null goes to getNullValue instead of deserialize, so
            // {"zoneId":null} replaces the default with whatever null value the ZoneId
            // deserializer reports.
            zoneId = (ZoneId) ((jsonParser.getCurrentToken() == JsonToken.VALUE_NULL)
                ? this.zoneIdDeserializer.getNullValue(context)
                : this.zoneIdDeserializer.deserialize(jsonParser, context));
          }
          else if (fieldName.equals("featureId")) {
            featureId = (String) ((jsonParser.getCurrentToken() == JsonToken.VALUE_NULL)
                ? this.featureIdDeserializer.getNullValue(context)
                : this.featureIdDeserializer.deserialize(jsonParser, context));
          }
          else if (fieldName.equals("featureName")) {
            featureName = (String) ((jsonParser.getCurrentToken() == JsonToken.VALUE_NULL)
                ? this.featureNameDeserializer.getNullValue(context)
                : this.featureNameDeserializer.deserialize(jsonParser, context));
          }
          else if (fieldName.equals("trackList")) {
            trackList = (List<Track>) ((jsonParser.getCurrentToken() == JsonToken.VALUE_NULL)
                ? this.trackListDeserializer.getNullValue(context)
                : this.trackListDeserializer.deserialize(jsonParser, context));
          }
          else if (fieldName.equals("multiTracks")) {
            // The two boolean keys use StdDeserializer's primitive boolean parsing rather than a
            // delegate, so their result is always a plain boolean.
            multiTracks = _parseBooleanPrimitive(jsonParser, context);
          }
          else if (fieldName.equals("personalized")) {
            personalized = _parseBooleanPrimitive(jsonParser, context);
          }
          else {
            // For an unknown key such as "extra":{"x":1}, skipChildren jumps to the closing brace
            // of the nested value so the loop's nextToken lands on the next key; for a scalar
            // value it does nothing.
            jsonParser.skipChildren();
          }
        } catch (Exception e) {
          // Any failure while reading a value is rethrown with Session.Settings and the key name
          // added to the error's path, so the message names the key that failed.
          throw JsonMappingException.wrapWithPath(e, Session.Settings.class, fieldName);
        }
      }

      return new AutoValue_Session_Settings(
          zoneId,
          featureId,
          featureName,
          trackList,
          multiTracks,
          personalized);
    }
  }

  /**
   * Writes the six properties in a fixed order, optionally wrapped in the type information that
   * Jackson's polymorphic handling requests.
   */
  public static final class JacksonSerializer extends JsonSerializer<Session.Settings> {
    @Override
    public void serialize(Session.Settings instance, JsonGenerator jsonGenerator,
        SerializerProvider serializerProvider) throws IOException {
      // Plain serialization reuses the typed path with no type serializer, so there is a single
      // place that writes the fields.
      serializeWithType(instance, jsonGenerator, serializerProvider, null);
    }

    @Override
    public void serializeWithType(Session.Settings instance, JsonGenerator jsonGenerator,
        SerializerProvider serializerProvider, TypeSerializer typeSerializer) throws IOException {

      // With a type serializer, the type prefix replaces the bare opening brace; the matching
      // suffix below must be written in place of the closing brace.
      if (typeSerializer != null) {
        typeSerializer.writeTypePrefixForObject(instance, jsonGenerator, Session.Settings.class);
      } else {
        jsonGenerator.writeStartObject();
      }

      // fieldName is updated before each write so that a failure reports the property being
      // written when it is wrapped with its path below.
      String fieldName = null;
      try {
        fieldName = "zoneId";
        jsonGenerator.writeFieldName("zoneId");
        // zoneId and trackList go through writeObject, which lets the mapper pick the serializer
        // for ZoneId and for the list and its Track elements.
        jsonGenerator.writeObject(instance.zoneId());
        fieldName = "featureId";
        jsonGenerator.writeFieldName("featureId");
        jsonGenerator.writeString(instance.featureId());
        fieldName = "featureName";
        jsonGenerator.writeFieldName("featureName");
        jsonGenerator.writeString(instance.featureName());
        fieldName = "trackList";
        jsonGenerator.writeFieldName("trackList");
        jsonGenerator.writeObject(instance.trackList());
        fieldName = "multiTracks";
        jsonGenerator.writeFieldName("multiTracks");
        jsonGenerator.writeBoolean(instance.multiTracks());
        fieldName = "personalized";
        jsonGenerator.writeFieldName("personalized");
        jsonGenerator.writeBoolean(instance.personalized());

      } catch (Exception e) {
        throw JsonMappingException.wrapWithPath(e, instance, fieldName);
      }

      // Closes the object in the same way it was opened, so typed and untyped output stay
      // balanced.
      if (typeSerializer != null) {
        typeSerializer.writeTypeSuffixForObject(instance, jsonGenerator);
      } else {
        jsonGenerator.writeEndObject();
      }

    }
  }

}
