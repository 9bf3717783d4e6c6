/*
 * Reads and writes WebViewFeature values as JSON with Jackson, and lets a module supply fallback
 * values for each property. JacksonModule registers JacksonSerializer for output. For any
 * requested type assignable to WebViewFeature, it hands out a new JacksonDeserializer seeded with
 * the module's current defaults. Jackson calls resolve on that deserializer to fetch one value
 * deserializer per property. deserialize then overlays the object's fields on the defaults and
 * builds an AutoValue_WebViewFeature.
 */
package com.brivivel.android.app.model.features.guide;

import com.brivivel.android.app.model.features.items.WebViewItem;

import java.util.Map;

public abstract class $AutoValue_WebViewFeature extends $$AutoValue_WebViewFeature {

  /**
   * Holds the fallback values that each deserializer it creates starts from; every one stays null
   * until its setter assigns it.
   */
  public static final class JacksonModule extends com.fasterxml.jackson.databind.module.SimpleModule {
    private String defaultType;
    private String defaultId;
    private String defaultName;
    private String defaultIcon;
    private String defaultSorting;
    private Map<String, Double> defaultPriority;
    private WebViewItem defaultWebview;

    public JacksonModule() {
      super("WebViewFeature");
      addSerializer(WebViewFeature.class, new JacksonSerializer());
      // Overriding the lookup, instead of registering one fixed instance, means each lookup gets a
      // deserializer carrying the defaults that are set at that moment.
      setDeserializers(new com.fasterxml.jackson.databind.module.SimpleDeserializers() {
        @Override
        public com.fasterxml.jackson.databind.JsonDeserializer<?> findBeanDeserializer(
            com.fasterxml.jackson.databind.JavaType type,
            com.fasterxml.jackson.databind.DeserializationConfig config,
            com.fasterxml.jackson.databind.BeanDescription beanDesc) throws com.fasterxml.jackson.databind.JsonMappingException {
          // Matches WebViewFeature and any subtype, including the generated concrete class, so
          // both share this deserializer; all other types fall through to the normal lookup.
          if (WebViewFeature.class.isAssignableFrom(type.getRawClass())) {
            return new JacksonDeserializer()
            .setDefaultType(defaultType)
            .setDefaultId(defaultId)
            .setDefaultName(defaultName)
            .setDefaultIcon(defaultIcon)
            .setDefaultSorting(defaultSorting)
            .setDefaultPriority(defaultPriority)
            .setDefaultWebview(defaultWebview);
          }
          return super.findBeanDeserializer(type, config, beanDesc);
        }
      });
    }

    /**
     * The setters return the module so they can be chained, as WebViewFeature.jacksonModule does.
     * They only affect deserializers looked up afterwards, because the defaults are copied when
     * findBeanDeserializer runs.
     */
    public JacksonModule setDefaultType(String type) {
      this.defaultType = type;
      return this;
    }

    public JacksonModule setDefaultId(String id) {
      this.defaultId = id;
      return this;
    }

    public JacksonModule setDefaultName(String name) {
      this.defaultName = name;
      return this;
    }

    public JacksonModule setDefaultIcon(String icon) {
      this.defaultIcon = icon;
      return this;
    }

    public JacksonModule setDefaultSorting(String sorting) {
      this.defaultSorting = sorting;
      return this;
    }

    public JacksonModule setDefaultPriority(Map<String, Double> priority) {
      this.defaultPriority = priority;
      return this;
    }

    public JacksonModule setDefaultWebview(WebViewItem webview) {
      this.defaultWebview = webview;
      return this;
    }
  }

  /**
   * The property deserializers stay null until resolve runs, so deserialize depends on Jackson
   * resolving this instance before using it.
   */
  public static final class JacksonDeserializer extends com.fasterxml.jackson.databind.deser.std.StdDeserializer<WebViewFeature> implements com.fasterxml.jackson.databind.deser.ResolvableDeserializer {
    private com.fasterxml.jackson.databind.JsonDeserializer typeDeserializer;
    private com.fasterxml.jackson.databind.JsonDeserializer idDeserializer;
    private com.fasterxml.jackson.databind.JsonDeserializer nameDeserializer;
    private com.fasterxml.jackson.databind.JsonDeserializer iconDeserializer;
    private com.fasterxml.jackson.databind.JsonDeserializer sortingDeserializer;
    private com.fasterxml.jackson.databind.JsonDeserializer priorityDeserializer;
    private com.fasterxml.jackson.databind.JsonDeserializer webviewDeserializer;

    private String defaultType;
    private String defaultId;
    private String defaultName;
    private String defaultIcon;
    private String defaultSorting;
    private Map<String, Double> defaultPriority;
    private WebViewItem defaultWebview;

    public JacksonDeserializer() {
      super(WebViewFeature.class);
    }

    /**
     * The five text properties each get the String deserializer, priority gets one for Map<String,
     * Double>, and webview gets whatever is registered for WebViewItem.
     */
    @Override public void resolve(
        com.fasterxml.jackson.databind.DeserializationContext context)
        throws com.fasterxml.jackson.databind.JsonMappingException {
      com.fasterxml.jackson.databind.type.TypeFactory tf = context.getTypeFactory();
      typeDeserializer = context
      .findRootValueDeserializer(tf.constructType(String.class));
      idDeserializer = context
      .findRootValueDeserializer(tf.constructType(String.class));
      nameDeserializer = context
      .findRootValueDeserializer(tf.constructType(String.class));
      iconDeserializer = context
      .findRootValueDeserializer(tf.constructType(String.class));
      sortingDeserializer = context
      .findRootValueDeserializer(tf.constructType(String.class));
      // A parametric type keeps the generic arguments, so map values are read as Double rather
      // than as untyped numbers.
      priorityDeserializer = context
      .findRootValueDeserializer(tf.constructParametricType(Map.class, tf.constructType(String.class), tf.constructType(Double.class)));
      webviewDeserializer = context
      .findRootValueDeserializer(tf.constructType(WebViewItem.class));
    }

    public JacksonDeserializer setDefaultType(String type) {
      this.defaultType = type;
      return this;
    }

    public JacksonDeserializer setDefaultId(String id) {
      this.defaultId = id;
      return this;
    }

    public JacksonDeserializer setDefaultName(String name) {
      this.defaultName = name;
      return this;
    }

    public JacksonDeserializer setDefaultIcon(String icon) {
      this.defaultIcon = icon;
      return this;
    }

    public JacksonDeserializer setDefaultSorting(String sorting) {
      this.defaultSorting = sorting;
      return this;
    }

    public JacksonDeserializer setDefaultPriority(Map<String, Double> priority) {
      this.defaultPriority = priority;
      return this;
    }

    public JacksonDeserializer setDefaultWebview(WebViewItem webview) {
      this.defaultWebview = webview;
      return this;
    }

    @Override
    public WebViewFeature deserialize(
        com.fasterxml.jackson.core.JsonParser jp,
        com.fasterxml.jackson.databind.DeserializationContext context)
        throws java.io.IOException, com.fasterxml.jackson.core.JsonProcessingException {
      // The parser may arrive on the opening brace or already on the first field name, and
      // stepping past the brace makes both cases start on a field name. For {} this lands on
      // END_OBJECT, so the loop never runs and the result holds only the defaults.
      if (jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
        jp.nextToken();
      }
      // There is a field, and representation, for each of the generated AutoValue class'
      // properties.
      String type = defaultType;
      String id = defaultId;
      String name = defaultName;
      String icon = defaultIcon;
      String sorting = defaultSorting;
      Map<String, Double> priority = defaultPriority;
      WebViewItem webview = defaultWebview;

      // Each pass starts on a field name, moves to its value, reads it, and then advances to the
      // next name or to the closing brace. When a name repeats, the later value wins, and names
      // that are missing keep their defaults.
      while (jp.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
        String name_ = jp.getCurrentName();
        try {
          jp.nextToken();
          if (name_.equals("type")) {
            // A JSON null that is present goes through getNullValue, so it replaces the default
            // rather than keeping it.
            type = (String) (jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL
            ? typeDeserializer.getNullValue(context) : typeDeserializer.deserialize(jp, context));
          } else if (name_.equals("id")) {
            id = (String) (jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL
            ? idDeserializer.getNullValue(context) : idDeserializer.deserialize(jp, context));
          } else if (name_.equals("name")) {
            name = (String) (jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL
            ? nameDeserializer.getNullValue(context) : nameDeserializer.deserialize(jp, context));
          } else if (name_.equals("icon")) {
            icon = (String) (jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL
            ? iconDeserializer.getNullValue(context) : iconDeserializer.deserialize(jp, context));
          } else if (name_.equals("sorting")) {
            sorting = (String) (jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL
            ? sortingDeserializer.getNullValue(context) : sortingDeserializer.deserialize(jp, context));
          } else if (name_.equals("priority")) {
            priority = (Map<String, Double>) (jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL
            ? priorityDeserializer.getNullValue(context) : priorityDeserializer.deserialize(jp, context));
          } else if (name_.equals("webview")) {
            webview = (WebViewItem) (jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL
            ? webviewDeserializer.getNullValue(context) : webviewDeserializer.deserialize(jp, context));
          } else {
            // Unknown fields are skipped together with any nested object or array, which leaves
            // the parser on the value's last token for the nextToken below.
            jp.skipChildren();
          }
        } catch (Exception e) {
          // The failure is rethrown with the class and the field name added to its path, so the
          // error names the property that could not be read.
          throw com.fasterxml.jackson.databind.JsonMappingException.wrapWithPath(
          e, WebViewFeature.class, name_);
        }
        jp.nextToken();
      }
      // The values are passed by position, so their order must match the constructor.
      return new AutoValue_WebViewFeature(
          type,
          id,
          name,
          icon,
          sorting,
          priority,
          webview);
    }
  }

  /**
   * Writes every key under the same seven names that the deserializer reads, whatever their
   * values.
   */
  public static final class JacksonSerializer extends com.fasterxml.jackson.databind.JsonSerializer<WebViewFeature> {
    public JacksonSerializer() {}

    @Override
    public void serialize(
        WebViewFeature value,
        com.fasterxml.jackson.core.JsonGenerator jgen,
        com.fasterxml.jackson.databind.SerializerProvider provider)
        throws java.io.IOException, com.fasterxml.jackson.core.JsonProcessingException {
      serializeWithType(value, jgen, provider, null);
    }

    @Override
    public void serializeWithType(
        WebViewFeature value,
        com.fasterxml.jackson.core.JsonGenerator jgen,
        com.fasterxml.jackson.databind.SerializerProvider provider,
        com.fasterxml.jackson.databind.jsontype.TypeSerializer typeSer)
        throws java.io.IOException, com.fasterxml.jackson.core.JsonProcessingException {
      // With a type serializer, the object opens with type information; otherwise it opens as a
      // bare object. The closing step below makes the same choice.
      if (typeSer != null) {
        typeSer.writeTypePrefixForObject(value, jgen, WebViewFeature.class);
      } else {
        jgen.writeStartObject();
      }
      // key is updated before each property, so a wrapped exception names the property that
      // failed.
      String key = null;
      try {
        key = "type";
        jgen.writeFieldName(key);
        jgen.writeString(value.type());
        key = "id";
        jgen.writeFieldName(key);
        jgen.writeString(value.id());
        key = "name";
        jgen.writeFieldName(key);
        jgen.writeString(value.name());
        key = "icon";
        jgen.writeFieldName(key);
        jgen.writeString(value.icon());
        key = "sorting";
        jgen.writeFieldName(key);
        jgen.writeString(value.sorting());
        key = "priority";
        jgen.writeFieldName(key);
        // priority and webview go through writeObject, so Jackson's serializers for maps and for
        // WebViewItem decide their form.
        jgen.writeObject(value.priority());
        key = "webview";
        jgen.writeFieldName(key);
        jgen.writeObject(value.webview());
      } catch (Exception e) {
        throw com.fasterxml.jackson.databind.JsonMappingException.wrapWithPath(e, value, key);
      }
      if (typeSer != null) {
        typeSer.writeTypeSuffixForObject(value, jgen);
      } else {
        jgen.writeEndObject();
      }
    }
  }

  public $AutoValue_WebViewFeature(
      String type,
      String id,
      String name,
      String icon,
      String sorting,
      Map<String, Double> priority,
      WebViewItem webview) {
    super(type, id, name, icon, sorting, priority, webview);
  }
}
