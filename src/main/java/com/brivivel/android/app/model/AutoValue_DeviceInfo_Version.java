/*
 * Converts DeviceInfo.Version values to and from JSON objects with the keys sdk_int, base_os,
 * codeName and release, and builds the concrete value by passing the four fields to the generated
 * superclass. JacksonModule registers JacksonSerializer for writing. Through an anonymous
 * SimpleDeserializers it also hands Jackson a new JacksonDeserializer whenever a Version or a
 * subtype is requested, copying the module's four defaults into it. The deserializer starts from
 * those defaults and overwrites only the keys present in the input, so absent keys keep the
 * defaults (0 and null unless set).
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

public final class AutoValue_DeviceInfo_Version extends $AutoValue_DeviceInfo_Version {

  public AutoValue_DeviceInfo_Version(
      int sdk,
      String baseOS,
      String codeName,
      String release) {
    super(sdk, baseOS, codeName, release);
  }

  public static final class JacksonDeserializer extends StdDeserializer<DeviceInfo.Version>
      implements ResolvableDeserializer {
    /**
     * Filled by resolve and null until Jackson calls it, so deserialize depends on resolve having
     * run first.
     */
    private com.fasterxml.jackson.databind.JsonDeserializer baseOSDeserializer;
    private com.fasterxml.jackson.databind.JsonDeserializer codeNameDeserializer;
    private com.fasterxml.jackson.databind.JsonDeserializer releaseDeserializer;
    /**
     * Fallbacks for keys absent from the input; if never set they are 0 and null.
     */
    private int defaultSdk;
    private String defaultBaseOS;
    private String defaultCodeName;
    private String defaultRelease;

    public JacksonDeserializer() {
      super(DeviceInfo.Version.class);
    }

    @Override
    public void resolve(DeserializationContext ctx) throws JsonMappingException {
      TypeFactory tf = ctx.getTypeFactory();
      baseOSDeserializer = ctx.findRootValueDeserializer(tf.constructType(String.class));
      codeNameDeserializer = ctx.findRootValueDeserializer(tf.constructType(String.class));
      releaseDeserializer = ctx.findRootValueDeserializer(tf.constructType(String.class));
    }

    /**
     * Each setter returns this so the module can chain them when it creates a deserializer.
     */
    public JacksonDeserializer setDefaultSdk(int value) {
      this.defaultSdk = value;
      return this;
    }
    public JacksonDeserializer setDefaultBaseOS(String value) {
      this.defaultBaseOS = value;
      return this;
    }
    public JacksonDeserializer setDefaultCodeName(String value) {
      this.defaultCodeName = value;
      return this;
    }
    public JacksonDeserializer setDefaultRelease(String value) {
      this.defaultRelease = value;
      return this;
    }

    @Override
    public DeviceInfo.Version deserialize(JsonParser p, DeserializationContext ctx) {
      try {
        // Steps past the opening brace if the parser is on it; if Jackson has already moved to the
        // first FIELD_NAME, the loop starts there. For {} the next token is END_OBJECT, so the
        // four defaults are returned.
        if (p.getCurrentToken() == JsonToken.START_OBJECT) {
          p.nextToken();
        }
        int sdk = defaultSdk;
        String baseOS = defaultBaseOS;
        String codeName = defaultCodeName;
        String release = defaultRelease;
        // Each pass starts on a FIELD_NAME, moves to its value and reads it; the nextToken at the
        // end then moves to the next FIELD_NAME or END_OBJECT.
        while (p.getCurrentToken() != JsonToken.END_OBJECT) {
          String _propName = p.getCurrentName();
          try {
            p.nextToken();
            if (_propName.equals("sdk_int")) {
              // Read with the StdDeserializer helper for a primitive int rather than a looked-up
              // deserializer.
              sdk = _parseIntPrimitive(p, ctx);
            } else if (_propName.equals("base_os")) {
              com.fasterxml.jackson.databind.JsonDeserializer valueDes = baseOSDeserializer;
              // An explicit JSON null replaces any default with the String deserializer's null
              // value; only an absent key keeps the default.
              if (p.getCurrentToken() == JsonToken.VALUE_NULL) {
                 baseOS = (String) valueDes.getNullValue(ctx);
              } else {
                 baseOS = (String) valueDes.deserialize(p, ctx);
              }
            } else if (_propName.equals("codeName")) {
              com.fasterxml.jackson.databind.JsonDeserializer valueDes = codeNameDeserializer;
              if (p.getCurrentToken() == JsonToken.VALUE_NULL) {
                 codeName = (String) valueDes.getNullValue(ctx);
              } else {
                 codeName = (String) valueDes.deserialize(p, ctx);
              }
            } else if (_propName.equals("release")) {
              com.fasterxml.jackson.databind.JsonDeserializer valueDes = releaseDeserializer;
              if (p.getCurrentToken() == JsonToken.VALUE_NULL) {
                 release = (String) valueDes.getNullValue(ctx);
              } else {
                 release = (String) valueDes.deserialize(p, ctx);
              }
            } else {
              // Unknown keys are skipped along with any nested object or array, so
              // {"sdk_int":23,"extra":{"a":1}} yields sdk 23 and ignores extra.
              p.skipChildren();
            }
          } catch (Exception e) {
            // Wraps any failure with a path naming the key being read, so a bad sdk_int value is
            // reported against sdk_int.
            throw JsonMappingException.wrapWithPath(e, DeviceInfo.Version.class, _propName);
          }
          p.nextToken();
        }
        return new AutoValue_DeviceInfo_Version(sdk, baseOS, codeName, release);
      } catch (Throwable e) {
        // Rethrows unchanged, including checked exceptions, even though deserialize declares none.
        throw rethrow(e);
      }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  public static final class JacksonSerializer extends JsonSerializer<DeviceInfo.Version> {
    @Override
    public void serialize(
        DeviceInfo.Version src,
        JsonGenerator jsonGen,
        SerializerProvider serializerProviders) {
      // Plain serialization is the typed path with no type serializer, so both paths write the
      // same four fields.
      serializeWithType(src, jsonGen, serializerProviders, null);
    }

    @Override
    public void serializeWithType(
        DeviceInfo.Version src,
        JsonGenerator gen,
        SerializerProvider serializerProviders,
        TypeSerializer typeSer) {
      try {
        // With type handling, the type serializer writes the opening and the type id; otherwise a
        // bare object is started. The suffix below uses the same test so the braces match.
        if (typeSer != null) {
          typeSer.writeTypePrefixForObject(src, gen, DeviceInfo.Version.class);
        } else {
          gen.writeStartObject();
        }
        // Holds the key being written so a failure can report which field it was on.
        String _propName = null;
        try {
          // All four keys are written on every call, in this fixed order, whatever their values.
          gen.writeFieldName(_propName = "sdk_int");
          gen.writeNumber(src.sdk());
          gen.writeFieldName(_propName = "base_os");
          gen.writeString(src.baseOS());
          gen.writeFieldName(_propName = "codeName");
          gen.writeString(src.codeName());
          gen.writeFieldName(_propName = "release");
          gen.writeString(src.release());
        } catch (Exception e) {
          throw JsonMappingException.wrapWithPath(e, src, _propName);
        }
        if (typeSer != null) {
          typeSer.writeTypeSuffixForObject(src, gen);
        } else {
          gen.writeEndObject();
        }
      } catch (Throwable e) {
        throw rethrow(e);
      }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  public static final class JacksonModule extends SimpleModule {
    private int defaultSdk;
    private String defaultBaseOS;
    private String defaultCodeName;
    private String defaultRelease;

    public JacksonModule() {
      super("Version");
      // One serializer instance is shared for writing, while a new deserializer is created on each
      // lookup below.
      addSerializer(DeviceInfo.Version.class, new JacksonSerializer());
      setDeserializers(new SimpleDeserializers() {
        @Override
        public com.fasterxml.jackson.databind.JsonDeserializer findBeanDeserializer(
            JavaType type,
            DeserializationConfig config,
            BeanDescription desc) throws JsonMappingException {
          // isAssignableFrom also matches subtypes such as AutoValue_DeviceInfo_Version, so a
          // request for the concrete class gets this deserializer too.
          if (DeviceInfo.Version.class.isAssignableFrom(type.getRawClass())) {
            // Defaults are read from the module at lookup time, so later setter calls do not reach
            // deserializers that were already created.
            return new JacksonDeserializer()
                .setDefaultSdk(defaultSdk)
                .setDefaultBaseOS(defaultBaseOS)
                .setDefaultCodeName(defaultCodeName)
                .setDefaultRelease(defaultRelease);
          }
          // Types other than Version fall back to the ordinary SimpleDeserializers lookup.
          return super.findBeanDeserializer(type, config, desc);
        }
      });
    }

    /**
     * Sets defaults for absent keys; for example, setDefaultSdk(21) makes {"release":"5.0"} decode
     * with sdk 21.
     */
    public JacksonModule setDefaultSdk(int value) {
      this.defaultSdk = value;
      return this;
    }
    public JacksonModule setDefaultBaseOS(String value) {
      this.defaultBaseOS = value;
      return this;
    }
    public JacksonModule setDefaultCodeName(String value) {
      this.defaultCodeName = value;
      return this;
    }
    public JacksonModule setDefaultRelease(String value) {
      this.defaultRelease = value;
      return this;
    }
  }
}
