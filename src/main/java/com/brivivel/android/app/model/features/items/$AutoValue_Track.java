/*
 * Converts Track values to and from JSON objects with the keys color, title, type, id and
 * priority, where priority maps strings to doubles. JacksonModule registers JacksonSerializer for
 * output and, whenever Jackson asks for a deserializer of Track or a subtype, builds a new
 * JacksonDeserializer that carries the module's defaults. Jackson calls resolve to look up the
 * delegate deserializers, and then deserialize fills each field from the input or falls back to
 * its default. The serializer writes the keys that the deserializer reads.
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
import java.util.Map;

public abstract class $AutoValue_Track extends $$AutoValue_Track {

  /**
   * Hands the five values to the superclass in declaration order; deserialize ends by calling this
   * through new AutoValue_Track.
   */
  public $AutoValue_Track(
      String color,
      String title,
      String type,
      String id,
      Map<String, Double> priority) {
    super(color, title, type, id, priority);
  }

  /**
   * Once added to an ObjectMapper, this module takes over reading and writing of Track, and its
   * setters set what missing keys decode to.
   */
  public static final class JacksonModule extends SimpleModule {
    public JacksonModule() {
      super("Track");
      addSerializer(Track.class, new JacksonSerializer());
      setDeserializers(new SimpleDeserializers() {
        @Override
        public JsonDeserializer<?> findBeanDeserializer(JavaType type,
            DeserializationConfig config, BeanDescription beanDesc) throws com.fasterxml.jackson.databind.JsonMappingException {
              // Matches Track and any subclass, and a new deserializer is made per lookup with the
              // current defaults copied in, so later setter calls do not reach it.
              if (Track.class.isAssignableFrom(type.getRawClass())) {
                JacksonDeserializer deserializer = new JacksonDeserializer();
                deserializer.setDefaultColor(defaultColor);
                deserializer.setDefaultTitle(defaultTitle);
                deserializer.setDefaultType(defaultType);
                deserializer.setDefaultId(defaultId);
                deserializer.setDefaultPriority(defaultPriority);
                return deserializer;
              }
          return super.findBeanDeserializer(type, config, beanDesc);
        }
      });
    }

    /**
     * Defaults stay null until set, so a Track read from {} has every field null.
     */
    private String defaultColor;

    private String defaultTitle;

    private String defaultType;

    private String defaultId;

    private Map<String, Double> defaultPriority;

    public JacksonModule setDefaultColor(String defaultColor) {
      this.defaultColor = defaultColor;
      return this;
    }

    public JacksonModule setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public JacksonModule setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public JacksonModule setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public JacksonModule setDefaultPriority(Map<String, Double> defaultPriority) {
      this.defaultPriority = defaultPriority;
      return this;
    }
  }

  public static final class JacksonDeserializer extends StdDeserializer<Track> implements ResolvableDeserializer {
    public JacksonDeserializer() {
      super(Track.class);
    }

    /**
     * Four String delegates and one Map<String, Double> delegate are fetched here; deserialize
     * depends on them being set, so resolve has to run first.
     */
    @Override public void resolve(DeserializationContext context) throws JsonMappingException {
      final TypeFactory typeFactory = context.getTypeFactory();

      colorDeserializer = context.findRootValueDeserializer(
          typeFactory.constructType(String.class));

      titleDeserializer = context.findRootValueDeserializer(
          typeFactory.constructType(String.class));

      typeDeserializer = context.findRootValueDeserializer(
          typeFactory.constructType(String.class));

      idDeserializer = context.findRootValueDeserializer(
          typeFactory.constructType(String.class));

      // The map type carries both key and value types, so {"a":1.5} decodes to a map from "a" to
      // the Double 1.5 rather than to untyped values.
      priorityDeserializer = context.findRootValueDeserializer(
          typeFactory.constructParametricType(
              Map.class,
                  typeFactory.constructType(String.class),
                  typeFactory.constructType(Double.class)));

    }

    private JsonDeserializer colorDeserializer;

    private JsonDeserializer titleDeserializer;

    private JsonDeserializer typeDeserializer;

    private JsonDeserializer idDeserializer;

    private JsonDeserializer priorityDeserializer;

    private String defaultColor;

    private String defaultTitle;

    private String defaultType;

    private String defaultId;

    private Map<String, Double> defaultPriority;

    public JacksonDeserializer setDefaultColor(String defaultColor) {
      this.defaultColor = defaultColor;
      return this;
    }

    public JacksonDeserializer setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public JacksonDeserializer setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public JacksonDeserializer setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public JacksonDeserializer setDefaultPriority(Map<String, Double> defaultPriority) {
      this.defaultPriority = defaultPriority;
      return this;
    }

    @Override
    public Track deserialize(JsonParser jsonParser, DeserializationContext context) throws IOException {
      // Works whether the parser sits on the opening brace or already on the first key.
      if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
        jsonParser.nextToken();
      }
      String color = defaultColor;
      String title = defaultTitle;
      String type = defaultType;
      String id = defaultId;
      Map<String, Double> priority = defaultPriority;

      // Example: {"color":"red","priority":{"a":1.5},"x":[1]} sets color and priority, skips x,
      // and leaves title, type and id at their defaults; a repeated key keeps its last value.
      for ( ; jsonParser.getCurrentToken() != JsonToken.END_OBJECT; jsonParser.nextToken()) {
        final String fieldName = jsonParser.getCurrentName();
        try {
          jsonParser.nextToken();
          if (fieldName.equals("color")) {
            // A JSON null takes the delegate's null value, while any other token goes to the
            // String delegate for decoding.
            color = (String) ((jsonParser.getCurrentToken() == JsonToken.VALUE_NULL)
                ? this.colorDeserializer.getNullValue(context)
                : this.colorDeserializer.deserialize(jsonParser, context));
          }
          else if (fieldName.equals("title")) {
            title = (String) ((jsonParser.getCurrentToken() == JsonToken.VALUE_NULL)
                ? this.titleDeserializer.getNullValue(context)
                : this.titleDeserializer.deserialize(jsonParser, context));
          }
          else if (fieldName.equals("type")) {
            type = (String) ((jsonParser.getCurrentToken() == JsonToken.VALUE_NULL)
                ? this.typeDeserializer.getNullValue(context)
                : this.typeDeserializer.deserialize(jsonParser, context));
          }
          else if (fieldName.equals("id")) {
            id = (String) ((jsonParser.getCurrentToken() == JsonToken.VALUE_NULL)
                ? this.idDeserializer.getNullValue(context)
                : this.idDeserializer.deserialize(jsonParser, context));
          }
          else if (fieldName.equals("priority")) {
            priority = (Map<String, Double>) ((jsonParser.getCurrentToken() == JsonToken.VALUE_NULL)
                ? this.priorityDeserializer.getNullValue(context)
                : this.priorityDeserializer.deserialize(jsonParser, context));
          }
          else {
            // Unknown keys are skipped together with any nested object or array, so the loop stays
            // aligned on keys.
            jsonParser.skipChildren();
          }
        } catch (Exception e) {
          // Errors are rewrapped with Track and the current key, so a bad value under "priority"
          // is reported at that path.
          throw JsonMappingException.wrapWithPath(e, Track.class, fieldName);
        }
      }

      // The object is built only after END_OBJECT is reached, with each field either read from the
      // input or left at its default.
      return new AutoValue_Track(
          color,
          title,
          type,
          id,
          priority);
    }
  }

  /**
   * Writes color, title, type, id and priority in that order; the untyped and typed entry points
   * share one body.
   */
  public static final class JacksonSerializer extends JsonSerializer<Track> {
    @Override
    public void serialize(Track instance, JsonGenerator jsonGenerator,
        SerializerProvider serializerProvider) throws IOException {
      serializeWithType(instance, jsonGenerator, serializerProvider, null);
    }

    @Override
    public void serializeWithType(Track instance, JsonGenerator jsonGenerator,
        SerializerProvider serializerProvider, TypeSerializer typeSerializer) throws IOException {

      // A type serializer, when present, writes the type wrapper instead of a bare brace and
      // closes it with the matching suffix at the end.
      if (typeSerializer != null) {
        typeSerializer.writeTypePrefixForObject(instance, jsonGenerator, Track.class);
      } else {
        jsonGenerator.writeStartObject();
      }

      // Holds the key currently being written, so a wrapped error points at that property.
      String fieldName = null;
      try {
        fieldName = "color";
        jsonGenerator.writeFieldName("color");
        jsonGenerator.writeString(instance.color());
        fieldName = "title";
        jsonGenerator.writeFieldName("title");
        jsonGenerator.writeString(instance.title());
        fieldName = "type";
        jsonGenerator.writeFieldName("type");
        jsonGenerator.writeString(instance.type());
        fieldName = "id";
        jsonGenerator.writeFieldName("id");
        jsonGenerator.writeString(instance.id());
        fieldName = "priority";
        jsonGenerator.writeFieldName("priority");
        // The priority map goes through writeObject, so the mapper chooses how it and its Double
        // values are written.
        jsonGenerator.writeObject(instance.priority());

      } catch (Exception e) {
        throw JsonMappingException.wrapWithPath(e, instance, fieldName);
      }

      if (typeSerializer != null) {
        typeSerializer.writeTypeSuffixForObject(instance, jsonGenerator);
      } else {
        jsonGenerator.writeEndObject();
      }

    }
  }

}
