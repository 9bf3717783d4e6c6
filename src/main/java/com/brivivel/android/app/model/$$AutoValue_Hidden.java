/*
 * Adds Jackson JSON support to Hidden: a serializer, a deserializer and a SimpleModule that
 * registers both. The module keeps per-field defaults and copies them into a new
 * JacksonDeserializer each time Jackson looks one up for a Hidden type. The deserializer starts
 * from those defaults, overwrites them with whichever status, reason and by keys appear, and
 * builds an AutoValue_Hidden; the serializer writes all three keys in a fixed order.
 */
package com.brivivel.android.app.model;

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

import lombok.SneakyThrows;

public abstract class $$AutoValue_Hidden extends $$$AutoValue_Hidden {

  public static final class JacksonModule extends SimpleModule {

    /**
     * Defaults apply to keys absent from the input; they are false and null unless a setter
     * changes them.
     */
    private boolean defaultStatus;

    private String defaultReason;

    private String defaultBy;

    public JacksonModule() {
      super("Hidden");
      addSerializer(Hidden.class, new $$AutoValue_Hidden.JacksonSerializer());
      // Defaults are read when a deserializer is looked up, not here, so setters called before
      // that lookup apply to it.
      setDeserializers(new SimpleDeserializers() {
        @Override
        public JsonDeserializer findBeanDeserializer(final JavaType type,
            DeserializationConfig config, BeanDescription beanDesc)
            throws JsonMappingException {
          // Matches Hidden and any subtype of it; other types fall through to the normal lookup.
          if (Hidden.class.isAssignableFrom(type.getRawClass())) {
            final $$AutoValue_Hidden.JacksonDeserializer deserializer = new $$AutoValue_Hidden.JacksonDeserializer();
            deserializer.setDefaultStatus(defaultStatus);
            deserializer.setDefaultReason(defaultReason);
            deserializer.setDefaultBy(defaultBy);
            return deserializer;
          }
          return super.findBeanDeserializer(type, config, beanDesc);
        }
      });
    }

    public $$AutoValue_Hidden.JacksonModule setDefaultStatus(boolean defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    public $$AutoValue_Hidden.JacksonModule setDefaultReason(String defaultReason) {
      this.defaultReason = defaultReason;
      return this;
    }

    public $$AutoValue_Hidden.JacksonModule setDefaultBy(String defaultBy) {
      this.defaultBy = defaultBy;
      return this;
    }

  }

  public static final class JacksonDeserializer extends StdDeserializer<Hidden> implements ResolvableDeserializer {

    private boolean defaultStatus;

    private String defaultReason;

    private String defaultBy;

    /**
     * Set by resolve(), which Jackson calls before use; deserialize needs both for non-null reason
     * and by values.
     */
    private JsonDeserializer reasonDeserializer;

    private JsonDeserializer byDeserializer;

    public JacksonDeserializer() {
      super(Hidden.class);
    }

    @Override
    public void resolve(DeserializationContext ctxt) throws JsonMappingException {
      TypeFactory typeFactory = ctxt.getTypeFactory();
      reasonDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
      byDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
    }

    public $$AutoValue_Hidden.JacksonDeserializer setDefaultStatus(boolean defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    public $$AutoValue_Hidden.JacksonDeserializer setDefaultReason(String defaultReason) {
      this.defaultReason = defaultReason;
      return this;
    }

    public $$AutoValue_Hidden.JacksonDeserializer setDefaultBy(String defaultBy) {
      this.defaultBy = defaultBy;
      return this;
    }

    /**
     * SneakyThrows lets checked exceptions from the parser escape without a throws clause.
     */
    @SneakyThrows
    @Override
    public Hidden deserialize(final JsonParser jp, DeserializationContext ctxt) {
      // The parser may sit on the opening brace or already on the first field name; both cases
      // leave it on a field name or END_OBJECT, and for {} the loop never runs and all defaults
      // are returned.
      if (jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
        jp.nextToken();
      }
      boolean status = defaultStatus;
      String reason = defaultReason;
      String by = defaultBy;
      // Example: {"status":true,"extra":[1,2]} sets status to true, skips the whole extra array,
      // and leaves reason and by at their defaults.
      while (jp.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
        final String __fieldName = jp.getCurrentName();
        try {
          jp.nextToken();
          if (__fieldName.equals("status")) {
            status = _parseBooleanPrimitive(jp, ctxt);
          } else if (__fieldName.equals("reason")) {
            // A JSON null gives the String deserializer's null value instead of the default, so an
            // explicit null overrides a default reason.
            reason = jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? (String) reasonDeserializer.getNullValue(ctxt) : (String) reasonDeserializer.deserialize(jp, ctxt);
          } else if (__fieldName.equals("by")) {
            by = jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? (String) byDeserializer.getNullValue(ctxt) : (String) byDeserializer.deserialize(jp, ctxt);
          } else {
            // skipChildren passes over a nested object or array in one step, so unknown keys of
            // any shape are ignored.
            jp.skipChildren();
          }
        } catch (Exception e) {
          // Failures are rethrown with Hidden and the key name in the path, so errors point at the
          // offending field.
          throw JsonMappingException.wrapWithPath(e, Hidden.class, __fieldName);
        }
        // Moves past the value to the next field name or END_OBJECT, which ends the loop.
        jp.nextToken();
      }
      return new AutoValue_Hidden(status, reason, by);
    }

  }

  public static final class JacksonSerializer extends JsonSerializer<Hidden> {

    @Override
    public void serialize(Hidden value, JsonGenerator jgen, SerializerProvider provider) {
      // Delegates with no type serializer, so the output is a plain object.
      serializeWithType(value, jgen, provider, null);
    }

    @SneakyThrows
    @Override
    public void serializeWithType(Hidden value, JsonGenerator jgen, SerializerProvider provider,
        TypeSerializer typeSer) {
      if (typeSer != null) {
        // With polymorphic typing, the type serializer writes the type information and opens the
        // object in place of writeStartObject.
        typeSer.writeTypePrefixForObject(value, jgen, Hidden.class);
      } else {
        jgen.writeStartObject();
      }
      // Tracks the key being written so a failure is wrapped with the right field name.
      String fieldName = null;
      try {
        fieldName = "status";
        jgen.writeFieldName("status");
        jgen.writeBoolean(value.status());
        fieldName = "reason";
        jgen.writeFieldName("reason");
        jgen.writeString(value.reason());
        fieldName = "by";
        jgen.writeFieldName("by");
        jgen.writeString(value.by());
      } catch (Exception e) {
        throw JsonMappingException.wrapWithPath(e, value, fieldName);
      }
      if (typeSer != null) {
        typeSer.writeTypeSuffixForObject(value, jgen);
      } else {
        jgen.writeEndObject();
      }
    }

  }

  public $$AutoValue_Hidden(
      boolean status, String reason, String by) {
    super(status, reason, by);
  }

}
