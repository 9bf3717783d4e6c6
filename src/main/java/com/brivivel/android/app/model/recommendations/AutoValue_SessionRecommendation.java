/*
 * Maps SessionRecommendation values to and from JSON with Jackson and supplies the concrete class
 * built by both the builder and the deserializer. JacksonModule registers a serializer and a
 * lookup that hands each new deserializer the module's current defaults. Deserializing starts from
 * those defaults, overwrites fields for known keys and skips the rest. The result goes through the
 * superclass constructor, so a sessionId or scheduleId that is still null after parsing causes a
 * NullPointerException there.
 */
package com.brivivel.android.app.model.recommendations;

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

public final class AutoValue_SessionRecommendation extends $AutoValue_SessionRecommendation {

  public AutoValue_SessionRecommendation(
      String sessionId,
      String scheduleId,
      long score) {
    super(sessionId, scheduleId, score);
  }

  public static final class JacksonModule extends SimpleModule {

    /**
     * defaultScore is a primitive, so an unset default is 0, while the two id defaults stay null
     * until set.
     */
    private String defaultSessionId;

    private String defaultScheduleId;

    private long defaultScore;

    public JacksonModule() {
      super("SessionRecommendation");
      addSerializer(SessionRecommendation.class, new JacksonSerializer());
      setDeserializers(new SimpleDeserializers() {


        @Override
        public JsonDeserializer<?> findBeanDeserializer(JavaType type, DeserializationConfig config,
            BeanDescription beanDescription) throws JsonMappingException {
          // Matches SessionRecommendation and every subclass; other types go to the inherited
          // lookup.
          if (SessionRecommendation.class.isAssignableFrom(type.getRawClass())) {
            final JacksonDeserializer deserializer = new JacksonDeserializer();
            deserializer.setDefaultSessionId(defaultSessionId);
            deserializer.setDefaultScheduleId(defaultScheduleId);
            deserializer.setDefaultScore(defaultScore);
            return deserializer;
          }
          return super.findBeanDeserializer(type, config, beanDescription);
        }
      });
    }

    public JacksonModule setDefaultScheduleId(String defaultScheduleId) {
      this.defaultScheduleId = defaultScheduleId;
      return this;
    }

    public JacksonModule setDefaultScore(long defaultScore) {
      this.defaultScore = defaultScore;
      return this;
    }

    public JacksonModule setDefaultSessionId(String defaultSessionId) {
      this.defaultSessionId = defaultSessionId;
      return this;
    }
  }

  public static final class JacksonDeserializer extends StdDeserializer<SessionRecommendation>
      implements ResolvableDeserializer {

    private JsonDeserializer sessionIdDeserializer;

    private JsonDeserializer scheduleIdDeserializer;

    private String defaultSessionId;

    private String defaultScheduleId;

    private long defaultScore;

    public JacksonDeserializer() {
      super(SessionRecommendation.class);
    }

    /**
     * Only the two string fields need resolved deserializers; score is read by an inherited
     * helper.
     */
    @Override
    public void resolve(DeserializationContext context) throws JsonMappingException {
      TypeFactory typeFactory = context.getTypeFactory();
      sessionIdDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
      scheduleIdDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
    }

    public JacksonDeserializer setDefaultScheduleId(String defaultScheduleId) {
      this.defaultScheduleId = defaultScheduleId;
      return this;
    }

    public JacksonDeserializer setDefaultScore(long defaultScore) {
      this.defaultScore = defaultScore;
      return this;
    }

    public JacksonDeserializer setDefaultSessionId(String defaultSessionId) {
      this.defaultSessionId = defaultSessionId;
      return this;
    }

    @Override
    public SessionRecommendation deserialize(JsonParser parser, DeserializationContext context) throws IOException {
      // Accepts a parser on START_OBJECT or already on the first field name; afterwards the
      // current token is a field name, or END_OBJECT for an empty object.
      if (parser.getCurrentToken() == JsonToken.START_OBJECT) {
        parser.nextToken();
      }
      String sessionId = defaultSessionId;
      String scheduleId = defaultScheduleId;
      long score = defaultScore;
      // Each pass starts on a field name and ends by moving to the next one or to END_OBJECT; a
      // repeated key keeps its last value.
      while (parser.getCurrentToken() != JsonToken.END_OBJECT) {
        String propertyName = parser.getCurrentName();
        try {
          parser.nextToken();
          if (propertyName.equals("sessionId")) {
            // A JSON null is mapped through getNullValue, which for a String is null; the
            // constructor then rejects it.
            sessionId =
                (String) (parser.getCurrentToken() == JsonToken.VALUE_NULL ? sessionIdDeserializer.getNullValue(
                    context) : sessionIdDeserializer.deserialize(parser, context));
          } else if (propertyName.equals("scheduleId")) {
            scheduleId =
                (String) (parser.getCurrentToken() == JsonToken.VALUE_NULL ? scheduleIdDeserializer.getNullValue(
                    context) : scheduleIdDeserializer.deserialize(parser, context));
          } else if (propertyName.equals("score")) {
            // score is parsed with StdDeserializer's primitive-long helper, so it fills a long
            // directly with no boxed value.
            score = _parseLongPrimitive(parser, context);
          } else {
            parser.skipChildren();
          }
        } catch (Exception e) {
          // Read failures are rethrown with the class and key on the error path; a failure in the
          // constructor below happens outside this try and is not wrapped.
          throw JsonMappingException.wrapWithPath(e, SessionRecommendation.class, propertyName);
        }
        parser.nextToken();
      }
      return new AutoValue_SessionRecommendation(
          sessionId,
          scheduleId,
          score);
    }
  }

  /**
   * Writes sessionId, scheduleId and score as a JSON object in that order; plain serialization
   * reuses the typed path with no type serializer.
   */
  public static final class JacksonSerializer extends JsonSerializer<SessionRecommendation> {

    @Override
    public void serialize(SessionRecommendation value, JsonGenerator generator,
        SerializerProvider provider) throws IOException {
      serializeWithType(value, generator, provider, null);
    }

    @Override
    public void serializeWithType(SessionRecommendation value, JsonGenerator generator,
        SerializerProvider provider, TypeSerializer typeSerializer) throws IOException {
      if (typeSerializer != null) {
        typeSerializer.writeTypePrefixForObject(value, generator, SessionRecommendation.class);
      } else {
        generator.writeStartObject();
      }
      // propertyName tracks the field being written so that a failure names it.
      String propertyName = null;
      try {
        propertyName = "sessionId";
        generator.writeFieldName("sessionId");
        generator.writeString(value.sessionId());
        propertyName = "scheduleId";
        generator.writeFieldName("scheduleId");
        generator.writeString(value.scheduleId());
        propertyName = "score";
        generator.writeFieldName("score");
        // writeObject receives the long boxed and the mapper writes it as a JSON number, which the
        // deserializer's score branch reads back.
        generator.writeObject(value.score());
      } catch (Exception e) {
        throw JsonMappingException.wrapWithPath(e, value, propertyName);
      }
      if (typeSerializer != null) {
        typeSerializer.writeTypeSuffixForObject(value, generator);
      } else {
        generator.writeEndObject();
      }
    }
  }
}
