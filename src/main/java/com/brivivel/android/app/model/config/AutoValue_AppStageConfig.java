/*
 * Supplies the concrete AppStageConfig and the Jackson classes that read and write it.
 * JacksonModule registers JacksonSerializer and hands out a fresh JacksonDeserializer for any type
 * assignable to AppStageConfig, copying its configured defaults into it. The deserializer resolves
 * delegate deserializers for ConfigDetails and String, then walks the object's fields, starting
 * from those defaults and overwriting each one it finds. The serializer writes hash, data and
 * status in that fixed order, optionally wrapped in type information.
 */
package com.brivivel.android.app.model.config;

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

public final class AutoValue_AppStageConfig extends $AutoValue_AppStageConfig {

  public AutoValue_AppStageConfig(
      long hash,
      ConfigDetails data,
      String status) {
    super(hash, data, status);
  }

  public static final class JacksonModule extends SimpleModule {

    /**
     * Defaults start as 0 and null. They are read each time findBeanDeserializer runs, so setters
     * called after construction affect deserializers created afterwards.
     */
    private long defaultHash;
    private ConfigDetails defaultData;
    private String defaultStatus;

    public JacksonModule() {
      super("AppStageConfig");
      addSerializer(AppStageConfig.class, new JacksonSerializer());
      setDeserializers(new SimpleDeserializers() {
        @Override
        public JsonDeserializer<?> findBeanDeserializer(
            final JavaType type,
            DeserializationConfig config,
            BeanDescription beanDesc) throws JsonMappingException {
          // isAssignableFrom lets subtypes of AppStageConfig use this deserializer too; other
          // types fall back to the SimpleDeserializers lookup.
          if (AppStageConfig.class.isAssignableFrom(type.getRawClass())) {
            JacksonDeserializer deser = new JacksonDeserializer();
            deser.setDefaultHash(defaultHash);
            deser.setDefaultData(defaultData);
            deser.setDefaultStatus(defaultStatus);
            return deser;
          }
          return super.findBeanDeserializer(type, config, beanDesc);
        }
      });
    }

    public JacksonModule setDefaultHash(long defaultHash) {
      this.defaultHash = defaultHash;
      return this;
    }

    public JacksonModule setDefaultData(ConfigDetails defaultData) {
      this.defaultData = defaultData;
      return this;
    }

    public JacksonModule setDefaultStatus(String defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }
  }

  public static final class JacksonDeserializer extends StdDeserializer<AppStageConfig>
      implements ResolvableDeserializer {

    private JsonDeserializer<ConfigDetails> dataDeserializer;
    private JsonDeserializer<String> statusDeserializer;

    private long defaultHash;
    private ConfigDetails defaultData;
    private String defaultStatus;

    public JacksonDeserializer() {
      super(AppStageConfig.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void resolve(DeserializationContext context) throws JsonMappingException {
      TypeFactory typeFactory = context.getTypeFactory();
      // These lookups need the context, so they happen here rather than in the constructor.
      // deserialize uses both fields and therefore relies on resolve having run first.
      dataDeserializer = (JsonDeserializer) context.findRootValueDeserializer(typeFactory.constructType(ConfigDetails.class));
      statusDeserializer = (JsonDeserializer) context.findRootValueDeserializer(typeFactory.constructType(String.class));
    }

    public JacksonDeserializer setDefaultHash(long defaultHash) {
      this.defaultHash = defaultHash;
      return this;
    }

    public JacksonDeserializer setDefaultData(ConfigDetails defaultData) {
      this.defaultData = defaultData;
      return this;
    }

    public JacksonDeserializer setDefaultStatus(String defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    @Override
    public AppStageConfig deserialize(JsonParser jsonParser, DeserializationContext context) throws IOException {
      // Accepts a parser positioned either on START_OBJECT or already on the first field name. The
      // loop then expects each current token to be a field name or END_OBJECT.
      if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
        jsonParser.nextToken();
      }
      // Any property absent from the JSON keeps the module's default. For example, {"status":"ok"}
      // yields hash = defaultHash and data = defaultData.
      long hash = defaultHash;
      ConfigDetails data = defaultData;
      String status = defaultStatus;

      while (jsonParser.getCurrentToken() != JsonToken.END_OBJECT) {
        String fieldName = jsonParser.getCurrentName();
        try {
          // Advances from the field name to its value, so each branch starts on the value token.
          jsonParser.nextToken();

          if (fieldName.equals("hash")) {
            hash = _parseLongPrimitive(jsonParser, context);
          } else if (fieldName.equals("data")) {
            // An explicit JSON null becomes the delegate's null value rather than the default, so
            // an explicit null and a missing key can give different results.
            data = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL
                ? dataDeserializer.getNullValue(context)
                : dataDeserializer.deserialize(jsonParser, context);
          } else if (fieldName.equals("status")) {
            status = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL
                ? statusDeserializer.getNullValue(context)
                : statusDeserializer.deserialize(jsonParser, context);
          } else {
            // Unknown fields are skipped, including whole nested objects or arrays, instead of
            // causing a failure.
            jsonParser.skipChildren();
          }
        } catch (Exception e) {
          // Any failure is rethrown as a JsonMappingException with AppStageConfig and the field
          // name added to its path.
          throw JsonMappingException.wrapWithPath(e, AppStageConfig.class, fieldName);
        }
        // Moves past the value's last token onto the next field name or END_OBJECT.
        jsonParser.nextToken();
      }
      return new AutoValue_AppStageConfig(
          hash,
          data,
          status);
    }
  }

  public static final class JacksonSerializer extends JsonSerializer<AppStageConfig> {
    @Override
    public void serialize(AppStageConfig object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
      // Plain serialization takes the typed path with no type serializer, so both share one
      // field-writing sequence.
      serializeWithType(object, jsonGenerator, serializerProvider, null);
    }

    @Override
    public void serializeWithType(AppStageConfig object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider, TypeSerializer typeSer) throws IOException {
      if (typeSer != null) {
        typeSer.writeTypePrefixForObject(object, jsonGenerator, AppStageConfig.class);
      }
      else {
        jsonGenerator.writeStartObject();
      }
      // fieldName tracks the field currently being written, so a failure reports that field in the
      // exception path.
      String fieldName = null;
      try {
        fieldName = "hash";
        jsonGenerator.writeFieldName("hash");
        jsonGenerator.writeObject(object.hash());

        fieldName = "data";
        jsonGenerator.writeFieldName("data");
        jsonGenerator.writeObject(object.data());

        fieldName = "status";
        jsonGenerator.writeFieldName("status");
        jsonGenerator.writeString(object.status());

      } catch (Exception e) {
        throw JsonMappingException.wrapWithPath(e, object, fieldName);
      }
      if (typeSer != null) {
        typeSer.writeTypeSuffixForObject(object, jsonGenerator);
      }
      else {
        jsonGenerator.writeEndObject();
      }
    }
  }

}
