/*
 * Converts NewsFeature values to and from JSON with Jackson. JacksonModule registers one
 * serializer and hands each NewsFeature lookup a new deserializer that holds the module's current
 * default values. The serializer always writes seven properties in a fixed order: type, id, name,
 * icon, sorting, priority, feeds. The deserializer must first have resolve called to look up its
 * per-property deserializers. Then deserialize walks the object's tokens once and builds an
 * AutoValue_NewsFeature from the parsed values and the defaults.
 */
package com.brivivel.android.app.model.features.guide.page;

import com.brivivel.android.app.model.features.items.Feed;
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
import java.util.Map;

/**
 * Holds the Jackson support classes for NewsFeature as nested types; the constructor passes all
 * seven values unchanged to the parent class.
 */
public abstract class $AutoValue_NewsFeature extends $$AutoValue_NewsFeature {
  public $AutoValue_NewsFeature(
      String type,
      String id,
      String name,
      String icon,
      String sorting,
      Map<String, Double> priority,
      List<Feed> feeds) {
    super(type, id, name, icon, sorting, priority, feeds);
  }

  /**
   * Jackson module named "NewsFeature" that wires the serializer and deserializer into a mapper
   * and carries the default values used for properties absent from the input.
   */
  public static final class JacksonModule extends SimpleModule {

    /**
     * Defaults start as null and stay null unless a setter is called; each one is copied into
     * every deserializer this module creates.
     */
    private String defaultType;

    private String defaultId;

    private String defaultName;

    private String defaultIcon;

    private String defaultSorting;

    private Map<String, Double> defaultPriority;

    private List<Feed> defaultFeeds;

    public JacksonModule() {
      super("NewsFeature");
      addSerializer(NewsFeature.class, new JacksonSerializer());
      // The defaults are read when a deserializer is looked up, not when the module is built, so
      // setters called after construction still count, provided they run before that lookup.
      setDeserializers(new SimpleDeserializers() {
        @Override
        public JsonDeserializer<?> findBeanDeserializer(JavaType type, DeserializationConfig config, BeanDescription beanDesc) throws com.fasterxml.jackson.databind.JsonMappingException {
          // isAssignableFrom also matches any subclass, so a request for the concrete value class
          // gets this deserializer too.
          if (NewsFeature.class.isAssignableFrom(type.getRawClass())) {
            return new JacksonDeserializer()
                    .setDefaultType(defaultType)
                    .setDefaultId(defaultId)
                    .setDefaultName(defaultName)
                    .setDefaultIcon(defaultIcon)
                    .setDefaultSorting(defaultSorting)
                    .setDefaultPriority(defaultPriority)
                    .setDefaultFeeds(defaultFeeds);
          }
          // Types that are not NewsFeature fall through to the base class's deserializer lookup.
          return super.findBeanDeserializer(type, config, beanDesc);
        }
      });
    }

    /**
     * Each setter returns this so the defaults can be chained after the constructor.
     */
    public JacksonModule setDefaultType(String defaultType) {
      this.defaultType = defaultType;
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

    public JacksonModule setDefaultIcon(String defaultIcon) {
      this.defaultIcon = defaultIcon;
      return this;
    }

    public JacksonModule setDefaultSorting(String defaultSorting) {
      this.defaultSorting = defaultSorting;
      return this;
    }

    public JacksonModule setDefaultPriority(Map<String, Double> defaultPriority) {
      this.defaultPriority = defaultPriority;
      return this;
    }

    public JacksonModule setDefaultFeeds(List<Feed> defaultFeeds) {
      this.defaultFeeds = defaultFeeds;
      return this;
    }
  }

  /**
   * Writes a NewsFeature as one JSON object whose properties match the keys the deserializer below
   * accepts.
   */
  public static final class JacksonSerializer extends JsonSerializer<NewsFeature> {
    @Override
    public void serialize(NewsFeature value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
      // A null TypeSerializer means no type id is written, so the output is a plain object.
      serializeWithType(value, jgen, provider, null);
    }

    @Override
    public void serializeWithType(NewsFeature value, JsonGenerator jgen, SerializerProvider provider, TypeSerializer typeSer) throws IOException {
      // With polymorphic typing on, the TypeSerializer opens the object and adds the type id;
      // otherwise a bare start-object token is written.
      if (typeSer != null) {
        typeSer.writeTypePrefixForObject(value, jgen, NewsFeature.class);
      }
      else {
        jgen.writeStartObject();
      }
      // Each property name is recorded before it is written, so the catch below can report which
      // property failed.
      String fieldName = null;
      try {
        fieldName = "type";
        jgen.writeFieldName("type");
        jgen.writeString(value.type());
        fieldName = "id";
        jgen.writeFieldName("id");
        jgen.writeString(value.id());
        fieldName = "name";
        jgen.writeFieldName("name");
        jgen.writeString(value.name());
        fieldName = "icon";
        jgen.writeFieldName("icon");
        jgen.writeString(value.icon());
        fieldName = "sorting";
        jgen.writeFieldName("sorting");
        jgen.writeString(value.sorting());
        fieldName = "priority";
        jgen.writeFieldName("priority");
        // Map and list values go through writeObject, so the generator's codec picks their
        // serializers.
        jgen.writeObject(value.priority());
        fieldName = "feeds";
        jgen.writeFieldName("feeds");
        jgen.writeObject(value.feeds());
      }
      catch (Exception e) {
        // The failure is rethrown as a JsonMappingException whose path ends at the property being
        // written, for example "feeds".
        throw JsonMappingException.wrapWithPath(e, value, fieldName);
      }
      if (typeSer != null) {
        typeSer.writeTypeSuffixForObject(value, jgen);
      }
      else {
        jgen.writeEndObject();
      }
    }
  }

  /**
   * Reads one NewsFeature from a JSON object, starting from the given defaults; resolve must run
   * before deserialize.
   */
  public static final class JacksonDeserializer extends StdDeserializer<NewsFeature> implements ResolvableDeserializer {

    /**
     * Defaults copied in from the module, one per property.
     */
    private String defaultType;

    private String defaultId;

    private String defaultName;

    private String defaultIcon;

    private String defaultSorting;

    private Map<String, Double> defaultPriority;

    private List<Feed> defaultFeeds;

    /**
     * Deserializers for each property's declared type; they are null until resolve runs, and
     * deserialize calls them without a null check.
     */
    private JsonDeserializer typeDeserializer;

    private JsonDeserializer idDeserializer;

    private JsonDeserializer nameDeserializer;

    private JsonDeserializer iconDeserializer;

    private JsonDeserializer sortingDeserializer;

    private JsonDeserializer priorityDeserializer;

    private JsonDeserializer feedsDeserializer;

    public JacksonDeserializer() {
      super(NewsFeature.class);
    }

    /**
     * Jackson calls this once after creating the deserializer; it fills the seven per-property
     * deserializers from the context, five for String and two for the parameterised types.
     */
    @Override
    public void resolve(DeserializationContext ctxt) throws JsonMappingException {
      TypeFactory typeFactory = ctxt.getTypeFactory();
      typeDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
      idDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
      nameDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
      iconDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
      sortingDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
      // Parameterised types keep their element types, so the map's values come back as Double and
      // the list's elements as Feed.
      priorityDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(Map.class, typeFactory.constructType(String.class), typeFactory.constructType(Double.class)));
      feedsDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(Feed.class)));
    }

    /**
     * Like the module's setters, these return this for chaining and only affect objects
     * deserialized afterwards.
     */
    public JacksonDeserializer setDefaultType(String defaultType) {
      this.defaultType = defaultType;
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

    public JacksonDeserializer setDefaultIcon(String defaultIcon) {
      this.defaultIcon = defaultIcon;
      return this;
    }

    public JacksonDeserializer setDefaultSorting(String defaultSorting) {
      this.defaultSorting = defaultSorting;
      return this;
    }

    public JacksonDeserializer setDefaultPriority(Map<String, Double> defaultPriority) {
      this.defaultPriority = defaultPriority;
      return this;
    }

    public JacksonDeserializer setDefaultFeeds(List<Feed> defaultFeeds) {
      this.defaultFeeds = defaultFeeds;
      return this;
    }

    /**
     * Accepts the parser either on START_OBJECT or already on the first field name, which is where
     * a type-aware caller leaves it.
     */
    @Override
    public NewsFeature deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
      // Skipping START_OBJECT puts the parser on the first FIELD_NAME; for an empty object it
      // lands on END_OBJECT and the loop below never runs.
      if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
        jp.nextToken();
      }
      // Fields missing from the JSON keep the configured defaults.
      String v0_type = defaultType;
      String v0_id = defaultId;
      String v0_name = defaultName;
      String v0_icon = defaultIcon;
      String v0_sorting = defaultSorting;
      Map<String, Double> v0_priority = defaultPriority;
      List<Feed> v0_feeds = defaultFeeds;
      // For {"id":"n1"} the loop reads key "id", moves to VALUE_STRING, parses "n1", then
      // nextToken reaches END_OBJECT and the loop stops; the other six values keep their defaults.
      while (jp.getCurrentToken() != JsonToken.END_OBJECT) {
        String key = jp.getCurrentName();
        try {
          jp.nextToken();
          // An explicit JSON null replaces the default with the property deserializer's null
          // value, while an absent key leaves the default in place.
          if (key.equals("type")) {
            v0_type = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? typeDeserializer.getNullValue(ctxt) : typeDeserializer.deserialize(jp, ctxt));
          }
          else if (key.equals("id")) {
            v0_id = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? idDeserializer.getNullValue(ctxt) : idDeserializer.deserialize(jp, ctxt));
          }
          else if (key.equals("name")) {
            v0_name = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? nameDeserializer.getNullValue(ctxt) : nameDeserializer.deserialize(jp, ctxt));
          }
          else if (key.equals("icon")) {
            v0_icon = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? iconDeserializer.getNullValue(ctxt) : iconDeserializer.deserialize(jp, ctxt));
          }
          else if (key.equals("sorting")) {
            v0_sorting = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? sortingDeserializer.getNullValue(ctxt) : sortingDeserializer.deserialize(jp, ctxt));
          }
          else if (key.equals("priority")) {
            v0_priority = (Map<String, Double>) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? priorityDeserializer.getNullValue(ctxt) : priorityDeserializer.deserialize(jp, ctxt));
          }
          else if (key.equals("feeds")) {
            v0_feeds = (List<Feed>) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? feedsDeserializer.getNullValue(ctxt) : feedsDeserializer.deserialize(jp, ctxt));
          }
          else {
            // Unknown keys are ignored: skipChildren moves past a nested object or array value and
            // does nothing for a scalar.
            jp.skipChildren();
          }
        }
        catch (Exception e) {
          // Errors are wrapped with NewsFeature and the current key, so the reported path names
          // the property that failed to parse.
          throw JsonMappingException.wrapWithPath(e, NewsFeature.class, key);
        }
        // Moves past the value just consumed to the next FIELD_NAME or to the closing END_OBJECT.
        jp.nextToken();
      }
      // The result takes the values in constructor order, which must match the parameter order of
      // AutoValue_NewsFeature.
      return new AutoValue_NewsFeature(v0_type, v0_id, v0_name, v0_icon, v0_sorting, v0_priority, v0_feeds);
    }
  }
}
