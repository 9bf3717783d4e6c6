/*
 * Adds JSON reading and writing for UnknownFeature on top of the value holder, using one module
 * that registers a serializer and a deserializer, each mapping the six properties to JSON fields
 * of the same names. The module keeps optional default values. Each time Jackson asks it for a
 * bean deserializer of UnknownFeature or a subtype, it builds a new deserializer and copies those
 * defaults into it, so later changes to the defaults reach only deserializers built after that.
 * The deserializer fills its per-field value deserializers in resolve() before deserialize() uses
 * them. It then starts every field from its default, overwrites the field with any value found and
 * builds the value object.
 */
package com.brivivel.android.app.model.features.base;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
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

@SuppressWarnings("all")
public abstract class $AutoValue_UnknownFeature extends $$AutoValue_UnknownFeature {

  public $AutoValue_UnknownFeature(
      String type,
      String id,
      String name,
      String icon,
      String sorting,
      Map<String, Double> priority) {
    super(type, id, name, icon, sorting, priority);
  }

  /**
   * All defaults start as null, so unless they are set, a JSON object that lacks a field passes
   * null for that field to the value constructor.
   */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public static final class JacksonModule extends SimpleModule {
    private String defaultIcon;

    private String defaultId;

    private String defaultName;

    private Map<String, Double> defaultPriority;

    private String defaultSorting;

    private String defaultType;

    public JacksonModule() {
      super("UnknownFeature");
      addSerializer(UnknownFeature.class, new JacksonSerializer());
      // The bean-deserializer lookup is overridden instead of registering a fixed instance, so
      // each lookup receives a fresh JacksonDeserializer that carries the module's current
      // defaults.
      setDeserializers(new SimpleDeserializers() {
        @Override
            public JsonDeserializer<?> findBeanDeserializer(
            JavaType type, DeserializationConfig config, BeanDescription beanDesc)
            throws JsonMappingException {
          // isAssignableFrom matches UnknownFeature and any subtype of it; every other type falls
          // through to the normal SimpleDeserializers lookup.
          if (UnknownFeature.class.isAssignableFrom(type.getRawClass())) {
            JacksonDeserializer result = new JacksonDeserializer();
            result.setDefaultType(defaultType);
            result.setDefaultId(defaultId);
            result.setDefaultName(defaultName);
            result.setDefaultIcon(defaultIcon);
            result.setDefaultSorting(defaultSorting);
            result.setDefaultPriority(defaultPriority);
            return result;
          }
          return super.findBeanDeserializer(type, config, beanDesc);
        }
      });
    }

    // Each setter returns the module so defaults can be chained, as in new
    // JacksonModule().setDefaultIcon(a).setDefaultSorting(b).
    public JacksonModule setDefaultIcon(String defaultIcon) {
      this.defaultIcon = defaultIcon;
      return this;
    }

    public JacksonModule setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public JacksonModule setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public JacksonModule setDefaultPriority(Map<String, Double> defaultPriority) {
      this.defaultPriority = defaultPriority;
      return this;
    }

    public JacksonModule setDefaultSorting(String defaultSorting) {
      this.defaultSorting = defaultSorting;
      return this;
    }

    public JacksonModule setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }
  }

  /**
   * Writes the six properties in the fixed order type, id, name, icon, sorting, priority.
   */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public static final class JacksonSerializer extends JsonSerializer<UnknownFeature> {
    @Override
        public void serialize(
        UnknownFeature value,
        JsonGenerator jsonGenerator,
        SerializerProvider serializerProvider)
        throws IOException {
      // Plain serialization passes a null type serializer, which takes the writeStartObject and
      // writeEndObject branches below.
      serializeWithType(value, jsonGenerator, serializerProvider, null);
    }

    @Override
        public void serializeWithType(
            UnknownFeature value,
            JsonGenerator jsonGenerator,
            SerializerProvider serializerProvider,
            TypeSerializer typeSer)
            throws IOException {
      // When type information is active, the type serializer opens the object; otherwise a bare
      // object is started, and the closing step at the end mirrors whichever branch ran here.
      if (typeSer != null) {
        typeSer.writeTypePrefixForObject(value, jsonGenerator, UnknownFeature.class);
      } else {
        jsonGenerator.writeStartObject();
      }
      // fieldName records the field being written, so a failure is reported with its path; for
      // example, an error while writing the map is wrapped with the path element "priority".
      String fieldName = null;
      try {
        fieldName = "type";
        jsonGenerator.writeFieldName("type");
        jsonGenerator.writeString(value.type());
        fieldName = "id";
        jsonGenerator.writeFieldName("id");
        jsonGenerator.writeString(value.id());
        fieldName = "name";
        jsonGenerator.writeFieldName("name");
        jsonGenerator.writeString(value.name());
        fieldName = "icon";
        jsonGenerator.writeFieldName("icon");
        jsonGenerator.writeString(value.icon());
        fieldName = "sorting";
        jsonGenerator.writeFieldName("sorting");
        jsonGenerator.writeString(value.sorting());
        fieldName = "priority";
        jsonGenerator.writeFieldName("priority");
        // writeObject hands the map to its own serializer, which writes a nested object of string
        // keys and numeric values.
        jsonGenerator.writeObject(value.priority());
      } catch (Exception e) {
        throw JsonMappingException.wrapWithPath(e, value, fieldName);
      }
      if (typeSer != null) {
        typeSer.writeTypeSuffixForObject(value, jsonGenerator);
      } else {
        jsonGenerator.writeEndObject();
      }
    }
  }

  /**
   * Implements ResolvableDeserializer so that Jackson calls resolve() before use; that call fills
   * the six field deserializers that deserialize() dereferences.
   */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public static final class JacksonDeserializer extends StdDeserializer<UnknownFeature>
          implements ResolvableDeserializer {
    private String defaultIcon;

    private String defaultId;

    private String defaultName;

    private Map<String, Double> defaultPriority;

    private String defaultSorting;

    private String defaultType;

    private JsonDeserializer typeDeserializer;

    private JsonDeserializer idDeserializer;

    private JsonDeserializer nameDeserializer;

    private JsonDeserializer iconDeserializer;

    private JsonDeserializer sortingDeserializer;

    private JsonDeserializer priorityDeserializer;

    public JacksonDeserializer() {
      super(UnknownFeature.class);
    }

    @Override
        public void resolve(DeserializationContext context) throws JsonMappingException {
      // The five text fields use the String deserializer and priority uses a Map<String, Double>
      // deserializer, each looked up as a root-value deserializer from the context.
      TypeFactory tf = context.getTypeFactory();
      typeDeserializer = context.findRootValueDeserializer(
          tf.constructType(String.class));
      idDeserializer = context.findRootValueDeserializer(
          tf.constructType(String.class));
      nameDeserializer = context.findRootValueDeserializer(
          tf.constructType(String.class));
      iconDeserializer = context.findRootValueDeserializer(
          tf.constructType(String.class));
      sortingDeserializer = context.findRootValueDeserializer(
          tf.constructType(String.class));
      priorityDeserializer = context.findRootValueDeserializer(
          tf.constructParametricType(Map.class, tf.constructType(String.class), tf.constructType(Double.class)));
    }

    public JacksonDeserializer setDefaultIcon(String defaultIcon) {
      this.defaultIcon = defaultIcon;
      return this;
    }

    public JacksonDeserializer setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public JacksonDeserializer setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public JacksonDeserializer setDefaultPriority(Map<String, Double> defaultPriority) {
      this.defaultPriority = defaultPriority;
      return this;
    }

    public JacksonDeserializer setDefaultSorting(String defaultSorting) {
      this.defaultSorting = defaultSorting;
      return this;
    }

    public JacksonDeserializer setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    @Override
        public UnknownFeature deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException,
            JsonProcessingException {
      // The parser may be positioned on START_OBJECT or already on the first field name; in the
      // first case it is advanced so that the loop always begins at a field name.
      if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
        jp.nextToken();
      }
      // Each field starts from its module default, so a JSON object without icon keeps
      // defaultIcon, and if that default is also null, null reaches the constructor below.
      String type = defaultType;
      String id = defaultId;
      String name = defaultName;
      String icon = defaultIcon;
      String sorting = defaultSorting;
      Map<String, Double> priority = defaultPriority;
      // Each pass reads a field name, moves to its value and consumes it, and the loop's nextToken
      // then steps to the next field name until END_OBJECT. In {"id":"a","x":{"y":1}}, the unknown
      // x is skipped as a whole by skipChildren.
      for(;jp.getCurrentToken() != JsonToken.END_OBJECT; jp.nextToken()) {
        String fieldName = jp.getCurrentName();
        try {
          jp.nextToken();
          // A field that appears twice keeps its last value. A JSON null is turned into the
          // deserializer's null value instead of being passed to deserialize().
          if (fieldName.equals("type")) {
            type = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) typeDeserializer.getNullValue(ctxt) : (String) typeDeserializer.deserialize(jp, ctxt);
          } else if (fieldName.equals("id")) {
            id = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) idDeserializer.getNullValue(ctxt) : (String) idDeserializer.deserialize(jp, ctxt);
          } else if (fieldName.equals("name")) {
            name = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) nameDeserializer.getNullValue(ctxt) : (String) nameDeserializer.deserialize(jp, ctxt);
          } else if (fieldName.equals("icon")) {
            icon = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) iconDeserializer.getNullValue(ctxt) : (String) iconDeserializer.deserialize(jp, ctxt);
          } else if (fieldName.equals("sorting")) {
            sorting = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (String) sortingDeserializer.getNullValue(ctxt) : (String) sortingDeserializer.deserialize(jp, ctxt);
          } else if (fieldName.equals("priority")) {
            priority = jp.getCurrentToken() == JsonToken.VALUE_NULL ? (Map<String, Double>) priorityDeserializer.getNullValue(ctxt) : (Map<String, Double>) priorityDeserializer.deserialize(jp, ctxt);
          } else {
            jp.skipChildren();
          }
        } catch(Exception e) {
          // Any failure while reading a field is rethrown wrapped, with UnknownFeature and the
          // field name as the path element.
          throw JsonMappingException.wrapWithPath(e, UnknownFeature.class, fieldName);
        }
      }
      // The collected values are passed in constructor order type, id, name, icon, sorting,
      // priority.
      return new AutoValue_UnknownFeature(
          type,
          id,
          name,
          icon,
          sorting,
          priority);
    }
  }
}
