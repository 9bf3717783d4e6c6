/*
 * Converts Feed values to and from JSON objects with the fields title, url, type, id and priority,
 * using Jackson. JacksonModule registers JacksonSerializer for writing. For reading, it overrides
 * the lookup so that Feed or any subtype gets a fresh JacksonDeserializer loaded with the module's
 * default field values. Jackson calls resolve on that deserializer to fetch the String and
 * Map<String, Double> deserializers before deserialize runs. deserialize then starts each field at
 * its default, overwrites the fields present in the input, skips unknown names and builds an
 * AutoValue_Feed.
 */
package com.brivivel.android.app.model.features.items;

import com.fasterxml.jackson.databind.JsonDeserializer;

import java.util.Map;

public abstract class $AutoValue_Feed extends $$AutoValue_Feed {

  public $AutoValue_Feed(
      String title,
      String url,
      String type,
      String id,
      Map<String, Double> priority) {
    super(title, url, type, id, priority);
  }

  public static final class JacksonSerializer extends com.fasterxml.jackson.databind.JsonSerializer<Feed> {
    @Override
    public void serialize(Feed value, com.fasterxml.jackson.core.JsonGenerator jgen, com.fasterxml.jackson.databind.SerializerProvider serializers) {
      serializeWithType(value, jgen, serializers, null);
    }

  @Override
  public void serializeWithType(Feed value, com.fasterxml.jackson.core.JsonGenerator jgen, com.fasterxml.jackson.databind.SerializerProvider serializers, com.fasterxml.jackson.databind.jsontype.TypeSerializer typeSer) {
    try {
      // With a TypeSerializer, Jackson type information opens the object here and the suffix
      // closes it; otherwise a bare object is written. The two typeSer checks must take the same
      // branch or the output is unbalanced.
      if (typeSer != null) {
        typeSer.writeTypePrefixForObject(value, jgen, Feed.class);
      } else {
        jgen.writeStartObject();
      }
      // fieldName is set before each write so a failure is reported with the property it happened
      // in; for example, an exception inside writeObject for the map is wrapped with the path
      // element priority.
      String fieldName = null;
    try {
      fieldName = "title";
      jgen.writeFieldName("title");
      jgen.writeString(value.title()); 
      fieldName = "url";
      jgen.writeFieldName("url");
      jgen.writeString(value.url()); 
      fieldName = "type";
      jgen.writeFieldName("type");
      jgen.writeString(value.type()); 
      fieldName = "id";
      jgen.writeFieldName("id");
      jgen.writeString(value.id()); 
      fieldName = "priority";
      jgen.writeFieldName("priority");
      jgen.writeObject(value.priority()); 
    } catch (Exception e) {
      throw com.fasterxml.jackson.databind.JsonMappingException.wrapWithPath(e, value, fieldName);
    }

      if (typeSer != null) {
        typeSer.writeTypeSuffixForObject(value, jgen);
      } else {
        jgen.writeEndObject();
      }
    } catch (Throwable undeclared$) {
      // Any Throwable, including the JsonMappingException built above or an IOException from the
      // generator, leaves through rethrow$ even though no checked exceptions are declared.
      throw rethrow$(undeclared$);
    }
  }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // T is inferred as RuntimeException at each call site, so the compiler accepts a checked
      // Throwable here; the erased cast throws the original object unchanged. The method never
      // returns, and callers write throw rethrow$(...) only to satisfy flow analysis.
      throw (T) thrown;
    }
  }

  public static final class JacksonModule extends com.fasterxml.jackson.databind.module.SimpleModule {
    public JacksonModule() {
      super("Feed");
      addSerializer(Feed.class, new JacksonSerializer());
      setDeserializers(new com.fasterxml.jackson.databind.module.SimpleDeserializers() {
        @Override
        public JsonDeserializer<?> findBeanDeserializer(com.fasterxml.jackson.databind.JavaType type, com.fasterxml.jackson.databind.DeserializationConfig config, com.fasterxml.jackson.databind.BeanDescription beanDesc) throws com.fasterxml.jackson.databind.JsonMappingException {
          Class<?> raw = type.getRawClass();
          // isAssignableFrom matches Feed and any subclass such as AutoValue_Feed, and other types
          // fall back to the normal lookup. A new deserializer is built on each lookup, and the
          // defaults are read from the module fields at that moment, not when the module was
          // constructed.
          if (Feed.class.isAssignableFrom(raw)) {
            JacksonDeserializer result = new JacksonDeserializer();
            result.setDefaultTitle(defaultTitle);
            result.setDefaultUrl(defaultUrl);
            result.setDefaultType(defaultType);
            result.setDefaultId(defaultId);
            result.setDefaultPriority(defaultPriority);
            return result;
          }
          return super.findBeanDeserializer(type, config, beanDesc);
        }
      });
    }

    /**
     * Used when an incoming object has no title field, and null unless set; like the other
     * setters, this one returns the module so calls can be chained.
     */
    private String defaultTitle;
    public JacksonModule setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    private String defaultUrl;
    public JacksonModule setDefaultUrl(String defaultUrl) {
      this.defaultUrl = defaultUrl;
      return this;
    }

    private String defaultType;
    public JacksonModule setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    private String defaultId;
    public JacksonModule setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    private Map<String, Double> defaultPriority;
    public JacksonModule setDefaultPriority(Map<String, Double> defaultPriority) {
      this.defaultPriority = defaultPriority;
      return this;
    }
  }

  public static final class JacksonDeserializer extends com.fasterxml.jackson.databind.deser.std.StdDeserializer<Feed> implements com.fasterxml.jackson.databind.deser.ResolvableDeserializer {
    public JacksonDeserializer() {
      super(Feed.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void resolve(com.fasterxml.jackson.databind.DeserializationContext ctxt) throws com.fasterxml.jackson.databind.JsonMappingException {
      com.fasterxml.jackson.databind.type.TypeFactory tf = ctxt.getTypeFactory();
      // priority needs a parametric type so that its map values are read as Double; the four
      // String lookups each fetch a deserializer for the same type.
      titleDeserializer = (com.fasterxml.jackson.databind.JsonDeserializer) ctxt.findRootValueDeserializer(tf.constructType(String.class));
      urlDeserializer = (com.fasterxml.jackson.databind.JsonDeserializer) ctxt.findRootValueDeserializer(tf.constructType(String.class));
      typeDeserializer = (com.fasterxml.jackson.databind.JsonDeserializer) ctxt.findRootValueDeserializer(tf.constructType(String.class));
      idDeserializer = (com.fasterxml.jackson.databind.JsonDeserializer) ctxt.findRootValueDeserializer(tf.constructType(String.class));
      priorityDeserializer = (com.fasterxml.jackson.databind.JsonDeserializer) ctxt.findRootValueDeserializer(tf.constructParametricType(Map.class, new com.fasterxml.jackson.databind.JavaType[]{tf.constructType(String.class), tf.constructType(Double.class)}));
    }

    private JsonDeserializer titleDeserializer;
    private String defaultTitle;
    public JacksonDeserializer setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    private JsonDeserializer urlDeserializer;
    private String defaultUrl;
    public JacksonDeserializer setDefaultUrl(String defaultUrl) {
      this.defaultUrl = defaultUrl;
      return this;
    }

    private JsonDeserializer typeDeserializer;
    private String defaultType;
    public JacksonDeserializer setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    private JsonDeserializer idDeserializer;
    private String defaultId;
    public JacksonDeserializer setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    private JsonDeserializer priorityDeserializer;
    private Map<String, Double> defaultPriority;
    public JacksonDeserializer setDefaultPriority(Map<String, Double> defaultPriority) {
      this.defaultPriority = defaultPriority;
      return this;
    }

    public Feed deserialize(com.fasterxml.jackson.core.JsonParser p, com.fasterxml.jackson.databind.DeserializationContext ctxt) {
      try {
        // Accepts a parser on START_OBJECT or already on the first field name; either way the loop
        // starts on a name, or on END_OBJECT for {}.
        if (p.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
          p.nextToken();
        }

        String title = defaultTitle;
        String url = defaultUrl;
        String type = defaultType;
        String id = defaultId;
        Map<String, Double> priority = defaultPriority;
        // On each pass the current token is a field name. nextToken moves to its value, the
        // matching deserializer consumes it, and the nextToken at the bottom reaches the next name
        // or END_OBJECT. Example {"title":"A","x":[1,2]}: title becomes A, x is unknown so
        // skipChildren jumps to the closing ], then END_OBJECT ends the loop with url, type, id
        // and priority still at their defaults.
        while (p.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
          String t = p.getCurrentName();


          try {
           p.nextToken();
           // A JSON null is replaced by the deserializer's getNullValue result, so an explicit
           // null overrides the default, while a missing field keeps it. A repeated key keeps its
           // last value.
           if (t.equals("title")) {
             title = p.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? (String) titleDeserializer.getNullValue(ctxt) : (String) titleDeserializer.deserialize(p, ctxt);
           } else if (t.equals("url")) {
             url = p.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? (String) urlDeserializer.getNullValue(ctxt) : (String) urlDeserializer.deserialize(p, ctxt);
           } else if (t.equals("type")) {
             type = p.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? (String) typeDeserializer.getNullValue(ctxt) : (String) typeDeserializer.deserialize(p, ctxt);
           } else if (t.equals("id")) {
             id = p.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? (String) idDeserializer.getNullValue(ctxt) : (String) idDeserializer.deserialize(p, ctxt);
           } else if (t.equals("priority")) {
             priority = p.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? (Map) priorityDeserializer.getNullValue(ctxt) : (Map) priorityDeserializer.deserialize(p, ctxt);
           } else {
             p.skipChildren();
           }
         } catch (Exception e) {
           throw com.fasterxml.jackson.databind.JsonMappingException.wrapWithPath(e, Feed.class, t);
         }
          p.nextToken();
        }
        return new AutoValue_Feed(title, url, type, id, priority);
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
