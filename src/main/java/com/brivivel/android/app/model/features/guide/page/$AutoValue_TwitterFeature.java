/*
 * Handles JSON reading and writing of TwitterFeature values for Jackson, with the same layout used
 * for the news feature: a module, a serializer and a deserializer. The module stores default
 * values and gives them to each deserializer it creates for TwitterFeature or its subclasses. The
 * serializer writes type, id, name, icon, sorting, priority and queries in that order. The
 * deserializer's resolve must run before deserialize. That method then reads the object in one
 * pass and returns an AutoValue_TwitterFeature, using defaults where keys are absent.
 */
package com.brivivel.android.app.model.features.guide.page;

import com.brivivel.android.app.model.features.items.Query;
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
 * Holds the Jackson classes for TwitterFeature; the constructor forwards its seven arguments, with
 * queries last, to the parent class.
 */
public abstract class $AutoValue_TwitterFeature extends $$AutoValue_TwitterFeature {
  public $AutoValue_TwitterFeature(
      String type,
      String id,
      String name,
      String icon,
      String sorting,
      Map<String, Double> priority,
      List<Query> queries) {
    super(type, id, name, icon, sorting, priority, queries);
  }

  /**
   * Jackson module registered under the name "TwitterFeature"; it supplies the serializer and, on
   * lookup, a deserializer that carries this module's defaults.
   */
  public static final class JacksonModule extends SimpleModule {

    /**
     * Per-property defaults, null until set, that get copied into each deserializer built by the
     * lookup below.
     */
    private String defaultType;

    private String defaultId;

    private String defaultName;

    private String defaultIcon;

    private String defaultSorting;

    private Map<String, Double> defaultPriority;

    private List<Query> defaultQueries;

    public JacksonModule() {
      super("TwitterFeature");
      addSerializer(TwitterFeature.class, new JacksonSerializer());
      // Because the defaults are captured when findBeanDeserializer runs, the setters must be
      // called before the mapper first looks up a TwitterFeature deserializer for them to take
      // effect there.
      setDeserializers(new SimpleDeserializers() {
        @Override
        public JsonDeserializer<?> findBeanDeserializer(JavaType type, DeserializationConfig config, BeanDescription beanDesc) throws com.fasterxml.jackson.databind.JsonMappingException {
          // Matches TwitterFeature and anything assignable to it, including the concrete value
          // class.
          if (TwitterFeature.class.isAssignableFrom(type.getRawClass())) {
            return new JacksonDeserializer()
                    .setDefaultType(defaultType)
                    .setDefaultId(defaultId)
                    .setDefaultName(defaultName)
                    .setDefaultIcon(defaultIcon)
                    .setDefaultSorting(defaultSorting)
                    .setDefaultPriority(defaultPriority)
                    .setDefaultQueries(defaultQueries);
          }
          // Any other type goes to the base class's lookup.
          return super.findBeanDeserializer(type, config, beanDesc);
        }
      });
    }

    /**
     * Setters return the module so calls can be chained.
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

    public JacksonModule setDefaultQueries(List<Query> defaultQueries) {
      this.defaultQueries = defaultQueries;
      return this;
    }
  }

  /**
   * Writes a TwitterFeature as a JSON object with keys that mirror those accepted by the
   * deserializer in this file.
   */
  public static final class JacksonSerializer extends JsonSerializer<TwitterFeature> {
    @Override
    public void serialize(TwitterFeature value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
      // Passing a null TypeSerializer produces a plain object with no type id.
      serializeWithType(value, jgen, provider, null);
    }

    @Override
    public void serializeWithType(TwitterFeature value, JsonGenerator jgen, SerializerProvider provider, TypeSerializer typeSer) throws IOException {
      // When polymorphic type handling is active, the type serializer writes the opening token and
      // type id instead of a plain start-object.
      if (typeSer != null) {
        typeSer.writeTypePrefixForObject(value, jgen, TwitterFeature.class);
      }
      else {
        jgen.writeStartObject();
      }
      // Tracks the property in progress so a failure can be attributed to it.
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
        // The priority map and the queries list are written with writeObject, which hands them to
        // the serializers the generator's codec finds.
        jgen.writeObject(value.priority());
        fieldName = "queries";
        jgen.writeFieldName("queries");
        jgen.writeObject(value.queries());
      }
      catch (Exception e) {
        // Rethrows with the value and the current property name added to the JSON path, for
        // example "queries".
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
   * Builds a TwitterFeature from a JSON object; defaults fill absent keys, and resolve has to run
   * before deserialize is used.
   */
  public static final class JacksonDeserializer extends StdDeserializer<TwitterFeature> implements ResolvableDeserializer {

    /**
     * Defaults handed over by the module, one for each of the seven properties.
     */
    private String defaultType;

    private String defaultId;

    private String defaultName;

    private String defaultIcon;

    private String defaultSorting;

    private Map<String, Double> defaultPriority;

    private List<Query> defaultQueries;

    /**
     * Filled by resolve; deserialize dereferences these directly, so using the deserializer before
     * resolve has run would fail.
     */
    private JsonDeserializer typeDeserializer;

    private JsonDeserializer idDeserializer;

    private JsonDeserializer nameDeserializer;

    private JsonDeserializer iconDeserializer;

    private JsonDeserializer sortingDeserializer;

    private JsonDeserializer priorityDeserializer;

    private JsonDeserializer queriesDeserializer;

    public JacksonDeserializer() {
      super(TwitterFeature.class);
    }

    /**
     * Called by Jackson after construction; looks up String deserializers for the five text
     * properties and parameterised ones for priority and queries.
     */
    @Override
    public void resolve(DeserializationContext ctxt) throws JsonMappingException {
      TypeFactory typeFactory = ctxt.getTypeFactory();
      typeDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
      idDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
      nameDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
      iconDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
      sortingDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
      priorityDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(Map.class, typeFactory.constructType(String.class), typeFactory.constructType(Double.class)));
      // Building List of Query as a parameterised type makes the list elements come back as Query
      // objects instead of generic maps.
      queriesDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(Query.class)));
    }

    /**
     * Chainable setters; a value set here affects only later calls to deserialize on this
     * instance.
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

    public JacksonDeserializer setDefaultQueries(List<Query> defaultQueries) {
      this.defaultQueries = defaultQueries;
      return this;
    }

    /**
     * Works whether the parser sits on START_OBJECT or has already been moved to the first field
     * name by the caller.
     */
    @Override
    public TwitterFeature deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
      // Advancing from START_OBJECT reaches the first FIELD_NAME, or END_OBJECT when the object is
      // empty, in which case every property keeps its default.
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
      List<Query> v0_queries = defaultQueries;
      // For {"queries":null,"x":[1,2]}, "queries" sees VALUE_NULL and takes the null value, "x" is
      // skipped, and the next nextToken reaches END_OBJECT.
      while (jp.getCurrentToken() != JsonToken.END_OBJECT) {
        String key = jp.getCurrentName();
        try {
          // Moves from the field name onto its value, so each branch starts on the value's first
          // token.
          jp.nextToken();
          if (key.equals("type")) {
            // A JSON null uses the deserializer's null value in place of the default; only a
            // missing key keeps the default.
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
          else if (key.equals("queries")) {
            v0_queries = (List<Query>) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? queriesDeserializer.getNullValue(ctxt) : queriesDeserializer.deserialize(jp, ctxt));
          }
          else {
            // Ignores unrecognised keys; skipChildren jumps over a whole object or array value and
            // leaves a scalar where it is.
            jp.skipChildren();
          }
        }
        catch (Exception e) {
          // Wraps any failure with TwitterFeature and the key being read, so the error path shows
          // the property that failed.
          throw JsonMappingException.wrapWithPath(e, TwitterFeature.class, key);
        }
        // Steps from the end of the consumed value to the next field name or END_OBJECT, which
        // ends the loop.
        jp.nextToken();
      }
      // Arguments follow the AutoValue_TwitterFeature constructor order, so reordering the
      // properties means changing this call as well.
      return new AutoValue_TwitterFeature(v0_type, v0_id, v0_name, v0_icon, v0_sorting, v0_priority, v0_queries);
    }
  }
}
