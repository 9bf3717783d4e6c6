/*
 * Reads and writes Group values as JSON objects with the fields name, id, type, priority and
 * iconId through Jackson. JacksonModule registers JacksonSerializer, and it answers deserializer
 * lookups for Group and its subtypes with a new JacksonDeserializer carrying the module's
 * defaults. After Jackson calls resolve to obtain the String and Map<String, Double>
 * deserializers, deserialize starts from those defaults. It then overwrites each field found in
 * the input, ignores unknown names and returns an AutoValue_Group.
 */
package com.brivivel.android.app.model.features.items;

import com.fasterxml.jackson.databind.JsonDeserializer;

import java.util.Map;

public abstract class $AutoValue_Group extends $$AutoValue_Group {

  public $AutoValue_Group(
      String name,
      String id,
      String type,
      Map<String, Double> priority,
      int iconId) {
    super(name, id, type, priority, iconId);
  }

  /**
   * Output always has the same five keys in the order name, id, type, priority, iconId. iconId is
   * a primitive int, so it is written as a JSON number and can never be null.
   */
  public static final class JacksonSerializer extends com.fasterxml.jackson.databind.JsonSerializer<Group> {
    @Override
    public void serialize(Group value, com.fasterxml.jackson.core.JsonGenerator jgen, com.fasterxml.jackson.databind.SerializerProvider serializers) {
      serializeWithType(value, jgen, serializers, null);
    }

  @Override
  public void serializeWithType(Group value, com.fasterxml.jackson.core.JsonGenerator jgen, com.fasterxml.jackson.databind.SerializerProvider serializers, com.fasterxml.jackson.databind.jsontype.TypeSerializer typeSer) {
    try {
      // A non-null TypeSerializer opens and later closes the object with Jackson type information;
      // otherwise plain start and end markers are used. The two checks must agree.
      if (typeSer != null) {
        typeSer.writeTypePrefixForObject(value, jgen, Group.class);
      } else {
        jgen.writeStartObject();
      }
      // Tracking the current property lets wrapWithPath name it on failure; for example, a failing
      // map write is reported under priority.
      String fieldName = null;
    try {
      fieldName = "name";
      jgen.writeFieldName("name");
      jgen.writeString(value.name()); 
      fieldName = "id";
      jgen.writeFieldName("id");
      jgen.writeString(value.id()); 
      fieldName = "type";
      jgen.writeFieldName("type");
      jgen.writeString(value.type()); 
      fieldName = "priority";
      jgen.writeFieldName("priority");
      jgen.writeObject(value.priority()); 
      fieldName = "iconId";
      jgen.writeFieldName("iconId");
      jgen.writeNumber(value.iconId()); 
    } catch (Exception e) {
      throw com.fasterxml.jackson.databind.JsonMappingException.wrapWithPath(e, value, fieldName);
    }

      if (typeSer != null) {
        typeSer.writeTypeSuffixForObject(value, jgen);
      } else {
        jgen.writeEndObject();
      }
    } catch (Throwable undeclared$) {
      // Checked exceptions from the generator reach the caller unchanged through rethrow$ despite
      // the missing throws clause.
      throw rethrow$(undeclared$);
    }
  }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The generic cast lets a checked Throwable be thrown from a method the compiler treats as
      // unchecked; it never returns normally.
      throw (T) thrown;
    }
  }

  public static final class JacksonModule extends com.fasterxml.jackson.databind.module.SimpleModule {
    public JacksonModule() {
      super("Group");
      addSerializer(Group.class, new JacksonSerializer());
      setDeserializers(new com.fasterxml.jackson.databind.module.SimpleDeserializers() {
        @Override
        public JsonDeserializer<?> findBeanDeserializer(com.fasterxml.jackson.databind.JavaType type, com.fasterxml.jackson.databind.DeserializationConfig config, com.fasterxml.jackson.databind.BeanDescription beanDesc) throws com.fasterxml.jackson.databind.JsonMappingException {
          Class<?> raw = type.getRawClass();
          // Matches Group and any subclass, falling back to the normal lookup for other types.
          // Module defaults are copied at lookup time, so setters called after construction but
          // before the lookup still apply.
          if (Group.class.isAssignableFrom(raw)) {
            JacksonDeserializer result = new JacksonDeserializer();
            result.setDefaultName(defaultName);
            result.setDefaultId(defaultId);
            result.setDefaultType(defaultType);
            result.setDefaultPriority(defaultPriority);
            result.setDefaultIconId(defaultIconId);
            return result;
          }
          return super.findBeanDeserializer(type, config, beanDesc);
        }
      });
    }

    private String defaultName;
    public JacksonModule setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    private String defaultId;
    public JacksonModule setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    private String defaultType;
    public JacksonModule setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    private Map<String, Double> defaultPriority;
    public JacksonModule setDefaultPriority(Map<String, Double> defaultPriority) {
      this.defaultPriority = defaultPriority;
      return this;
    }

    /**
     * A primitive, so it is 0 unless setDefaultIconId is called; a Group read from input without
     * iconId gets this value.
     */
    private int defaultIconId;
    public JacksonModule setDefaultIconId(int defaultIconId) {
      this.defaultIconId = defaultIconId;
      return this;
    }
  }

  public static final class JacksonDeserializer extends com.fasterxml.jackson.databind.deser.std.StdDeserializer<Group> implements com.fasterxml.jackson.databind.deser.ResolvableDeserializer {
    public JacksonDeserializer() {
      super(Group.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void resolve(com.fasterxml.jackson.databind.DeserializationContext ctxt) throws com.fasterxml.jackson.databind.JsonMappingException {
      com.fasterxml.jackson.databind.type.TypeFactory tf = ctxt.getTypeFactory();
      nameDeserializer = (com.fasterxml.jackson.databind.JsonDeserializer) ctxt.findRootValueDeserializer(tf.constructType(String.class));
      idDeserializer = (com.fasterxml.jackson.databind.JsonDeserializer) ctxt.findRootValueDeserializer(tf.constructType(String.class));
      typeDeserializer = (com.fasterxml.jackson.databind.JsonDeserializer) ctxt.findRootValueDeserializer(tf.constructType(String.class));
      // No deserializer is resolved for iconId, because deserialize parses it directly with the
      // StdDeserializer helper.
      priorityDeserializer = (com.fasterxml.jackson.databind.JsonDeserializer) ctxt.findRootValueDeserializer(tf.constructParametricType(Map.class, new com.fasterxml.jackson.databind.JavaType[]{tf.constructType(String.class), tf.constructType(Double.class)}));
    }

    private JsonDeserializer nameDeserializer;
    private String defaultName;
    public JacksonDeserializer setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    private JsonDeserializer idDeserializer;
    private String defaultId;
    public JacksonDeserializer setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    private JsonDeserializer typeDeserializer;
    private String defaultType;
    public JacksonDeserializer setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    private JsonDeserializer priorityDeserializer;
    private Map<String, Double> defaultPriority;
    public JacksonDeserializer setDefaultPriority(Map<String, Double> defaultPriority) {
      this.defaultPriority = defaultPriority;
      return this;
    }

    private int defaultIconId;
    public JacksonDeserializer setDefaultIconId(int defaultIconId) {
      this.defaultIconId = defaultIconId;
      return this;
    }

    public Group deserialize(com.fasterxml.jackson.core.JsonParser p, com.fasterxml.jackson.databind.DeserializationContext ctxt) {
      try {
        // Accepts a parser positioned on START_OBJECT or on the first field name.
        if (p.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
          p.nextToken();
        }

        String name = defaultName;
        String id = defaultId;
        String type = defaultType;
        Map<String, Double> priority = defaultPriority;
        int iconId = defaultIconId;
        // Example {"name":"N","iconId":7,"extra":{"a":1}}: name becomes N and iconId becomes 7.
        // extra is skipped with skipChildren up to its closing brace, and the final nextToken
        // lands on END_OBJECT. id, type and priority keep their defaults, and a key that appears
        // twice keeps its last value.
        while (p.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
          String t = p.getCurrentName();


          try {
           p.nextToken();
           if (t.equals("name")) {
             // An explicit JSON null takes the deserializer's null value instead of the default;
             // only missing fields keep the default.
             name = p.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? (String) nameDeserializer.getNullValue(ctxt) : (String) nameDeserializer.deserialize(p, ctxt);
           } else if (t.equals("id")) {
             id = p.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? (String) idDeserializer.getNullValue(ctxt) : (String) idDeserializer.deserialize(p, ctxt);
           } else if (t.equals("type")) {
             type = p.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? (String) typeDeserializer.getNullValue(ctxt) : (String) typeDeserializer.deserialize(p, ctxt);
           } else if (t.equals("priority")) {
             priority = p.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? (Map) priorityDeserializer.getNullValue(ctxt) : (Map) priorityDeserializer.deserialize(p, ctxt);
           } else if (t.equals("iconId")) {
             // iconId goes through _parseIntPrimitive, so unlike the other fields it has no
             // VALUE_NULL branch; what a null or non-numeric token yields is left to that helper.
             iconId = _parseIntPrimitive(p, ctxt);
           } else {
             p.skipChildren();
           }
         } catch (Exception e) {
           throw com.fasterxml.jackson.databind.JsonMappingException.wrapWithPath(e, Group.class, t);
         }
          p.nextToken();
        }
        return new AutoValue_Group(name, id, type, priority, iconId);
      } catch (Throwable undeclared$) {
        throw rethrow$(undeclared$);
      }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
