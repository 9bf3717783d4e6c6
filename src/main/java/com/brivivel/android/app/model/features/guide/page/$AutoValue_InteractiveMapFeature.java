/*
 * Adds Jackson JSON support for InteractiveMapFeature: an abstract class that only forwards its
 * constructor, plus a module, a serializer and a deserializer. Registering JacksonModule with an
 * ObjectMapper installs the serializer for writing. When Jackson asks for a deserializer for
 * InteractiveMapFeature or a subtype, the module builds a fresh JacksonDeserializer carrying its
 * default values. Jackson then calls resolve on that deserializer to find a deserializer for each
 * field's type. After that, deserialize reads objects field by field, falls back to the defaults
 * for absent fields and constructs AutoValue_InteractiveMapFeature from the result.
 */
package com.brivivel.android.app.model.features.guide.page;

import com.brivivel.android.app.model.features.items.InteractiveMap;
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

public abstract class $AutoValue_InteractiveMapFeature extends $$AutoValue_InteractiveMapFeature {
  public $AutoValue_InteractiveMapFeature(
      String type,
      String id,
      String name,
      String icon,
      String sorting,
      Map<String, Double> priority,
      List<InteractiveMap> maps) {
    super(type, id, name, icon, sorting, priority, maps);
  }

  /**
   * Holds optional per-field defaults, and each setter returns this for chaining. The defaults are
   * read only when findBeanDeserializer creates a deserializer, so values set after Jackson has
   * done that lookup never reach the deserializer it already built.
   */
  public static final class JacksonModule extends SimpleModule {

    public JacksonModule() {
      super("InteractiveMapFeature");
      addSerializer(InteractiveMapFeature.class, new JacksonSerializer());
      // Lookup is overridden instead of registering one fixed instance, so every lookup gets a new
      // deserializer holding the module's current defaults.
      setDeserializers(new SimpleDeserializers() {
        @Override public JsonDeserializer<?> findBeanDeserializer(
            JavaType type,
            DeserializationConfig config,
            BeanDescription beanDesc) throws JsonMappingException {
          Class<?> raw = type.getRawClass();
          // isAssignableFrom accepts InteractiveMapFeature itself and any subclass, so a request
          // for a concrete subtype also lands here. Other types go to the normal lookup.
          if (InteractiveMapFeature.class.isAssignableFrom(raw)) {
            final JacksonDeserializer deserializer = new JacksonDeserializer();
            deserializer.setDefaultType(defaultType);
            deserializer.setDefaultId(defaultId);
            deserializer.setDefaultName(defaultName);
            deserializer.setDefaultIcon(defaultIcon);
            deserializer.setDefaultSorting(defaultSorting);
            // The default map and list are passed by reference, so the same instances are handed
            // to every object read without these fields.
            deserializer.setDefaultPriority(defaultPriority);
            deserializer.setDefaultMaps(defaultMaps);
            return deserializer;
          }
          return super.findBeanDeserializer(type, config, beanDesc);
        }
      });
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

    private String defaultName;

    public JacksonModule setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    private String defaultIcon;

    public JacksonModule setDefaultIcon(String defaultIcon) {
      this.defaultIcon = defaultIcon;
      return this;
    }

    private String defaultSorting;

    public JacksonModule setDefaultSorting(String defaultSorting) {
      this.defaultSorting = defaultSorting;
      return this;
    }

    private Map<String, Double> defaultPriority;

    public JacksonModule setDefaultPriority(Map<String, Double> defaultPriority) {
      this.defaultPriority = defaultPriority;
      return this;
    }

    private List<InteractiveMap> defaultMaps;

    public JacksonModule setDefaultMaps(List<InteractiveMap> defaultMaps) {
      this.defaultMaps = defaultMaps;
      return this;
    }
  }

  public static final class JacksonSerializer extends JsonSerializer<InteractiveMapFeature> {
    @Override
    public void serialize(InteractiveMapFeature value, JsonGenerator jgen, SerializerProvider provider)
        throws IOException {
      // Plain serialization takes the typed path with no TypeSerializer, which writes a bare
      // object instead of one wrapped with a type id.
      serializeWithType(value, jgen, provider, null);
    }

    @Override
    public void serializeWithType(InteractiveMapFeature value, JsonGenerator jgen, SerializerProvider provider, TypeSerializer typeSer)
        throws IOException {
      // With polymorphic typing on, typeSer writes the type id and opens the object. The matching
      // suffix call after the fields must pair with this prefix.
      if (typeSer != null) {
        typeSer.writeTypePrefixForObject(value, jgen, InteractiveMapFeature.class);
      } else {
        jgen.writeStartObject();
      }
      // fieldName is updated before each write, so a failure is reported with the path of the
      // field being written. For example, an error inside the maps list is wrapped with "maps".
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
        // The map and the list go through writeObject, which lets Jackson choose serializers for
        // their element types. The five strings are written directly.
        jgen.writeObject(value.priority());
        fieldName = "maps";
        jgen.writeFieldName("maps");
        jgen.writeObject(value.maps());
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

  /**
   * Reads one JSON object into an InteractiveMapFeature. The per-field deserializers start null
   * and are filled by resolve, which Jackson calls before use because this class implements
   * ResolvableDeserializer, so deserialize depends on resolve having run.
   */
  public static final class JacksonDeserializer
      extends StdDeserializer<InteractiveMapFeature>
      implements ResolvableDeserializer {
    public JacksonDeserializer() {
      super(InteractiveMapFeature.class);
    }

    private JsonDeserializer<?> typeDeserializer;

    private JsonDeserializer<?> idDeserializer;

    private JsonDeserializer<?> nameDeserializer;

    private JsonDeserializer<?> iconDeserializer;

    private JsonDeserializer<?> sortingDeserializer;

    private JsonDeserializer<?> priorityDeserializer;

    private JsonDeserializer<?> mapsDeserializer;

    @Override
    public void resolve(DeserializationContext ctxt) throws JsonMappingException {
      // Finds a root-value deserializer for each field's declared type. The full generic types are
      // built so the map is read as String keys to Double values and the list as InteractiveMap
      // elements.
      TypeFactory tf = ctxt.getTypeFactory();
      typeDeserializer = ctxt.findRootValueDeserializer(tf.constructType(String.class));
      idDeserializer = ctxt.findRootValueDeserializer(tf.constructType(String.class));
      nameDeserializer = ctxt.findRootValueDeserializer(tf.constructType(String.class));
      iconDeserializer = ctxt.findRootValueDeserializer(tf.constructType(String.class));
      sortingDeserializer = ctxt.findRootValueDeserializer(tf.constructType(String.class));
      priorityDeserializer = ctxt.findRootValueDeserializer(tf.constructParametricType(Map.class, tf.constructType(String.class), tf.constructType(Double.class)));
      mapsDeserializer = ctxt.findRootValueDeserializer(tf.constructParametricType(List.class, tf.constructType(InteractiveMap.class)));
    }

    private String defaultType;

    public JacksonDeserializer setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    private String defaultId;

    public JacksonDeserializer setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    private String defaultName;

    public JacksonDeserializer setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    private String defaultIcon;

    public JacksonDeserializer setDefaultIcon(String defaultIcon) {
      this.defaultIcon = defaultIcon;
      return this;
    }

    private String defaultSorting;

    public JacksonDeserializer setDefaultSorting(String defaultSorting) {
      this.defaultSorting = defaultSorting;
      return this;
    }

    private Map<String, Double> defaultPriority;

    public JacksonDeserializer setDefaultPriority(Map<String, Double> defaultPriority) {
      this.defaultPriority = defaultPriority;
      return this;
    }

    private List<InteractiveMap> defaultMaps;

    public JacksonDeserializer setDefaultMaps(List<InteractiveMap> defaultMaps) {
      this.defaultMaps = defaultMaps;
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public InteractiveMapFeature deserialize(
        JsonParser jp,
        DeserializationContext ctxt)
        throws IOException {
      // The parser may arrive at START_OBJECT or already at the first field name. Stepping past
      // the brace makes both cases start at a FIELD_NAME, or at END_OBJECT for {}.
      if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
        jp.nextToken();
      }
      // Every field starts at its default, so an absent field keeps it. A field that appears twice
      // keeps its last value.
      String type = defaultType;
      String id = defaultId;
      String name = defaultName;
      String icon = defaultIcon;
      String sorting = defaultSorting;
      Map<String, Double> priority = defaultPriority;
      List<InteractiveMap> maps = defaultMaps;
      // Each pass starts on a FIELD_NAME, moves to its value and consumes it, and the loop step
      // then advances to the next name. Tracing {"id":"a","x":{"y":1},"maps":[]}: id reads "a". x
      // is unknown, so skipChildren stops on the inner END_OBJECT, and the loop step moves past it
      // to maps before the END_OBJECT test. The nested brace therefore never ends the loop early.
      for (; jp.getCurrentToken() != JsonToken.END_OBJECT; jp.nextToken()) {
        String fieldName = jp.getCurrentName();
        try {
          jp.nextToken();
          if (fieldName.equals("type")) {
            // An explicit JSON null becomes the field deserializer's null value instead of leaving
            // the default in place.
            if (jp.getCurrentToken() == JsonToken.VALUE_NULL) {
              type = (String) typeDeserializer.getNullValue(ctxt);
            } else {
              type = (String) typeDeserializer.deserialize(jp, ctxt);
            }
            continue;
          } else if (fieldName.equals("id")) {
            if (jp.getCurrentToken() == JsonToken.VALUE_NULL) {
              id = (String) idDeserializer.getNullValue(ctxt);
            } else {
              id = (String) idDeserializer.deserialize(jp, ctxt);
            }
            continue;
          } else if (fieldName.equals("name")) {
            if (jp.getCurrentToken() == JsonToken.VALUE_NULL) {
              name = (String) nameDeserializer.getNullValue(ctxt);
            } else {
              name = (String) nameDeserializer.deserialize(jp, ctxt);
            }
            continue;
          } else if (fieldName.equals("icon")) {
            if (jp.getCurrentToken() == JsonToken.VALUE_NULL) {
              icon = (String) iconDeserializer.getNullValue(ctxt);
            } else {
              icon = (String) iconDeserializer.deserialize(jp, ctxt);
            }
            continue;
          } else if (fieldName.equals("sorting")) {
            if (jp.getCurrentToken() == JsonToken.VALUE_NULL) {
              sorting = (String) sortingDeserializer.getNullValue(ctxt);
            } else {
              sorting = (String) sortingDeserializer.deserialize(jp, ctxt);
            }
            continue;
          } else if (fieldName.equals("priority")) {
            if (jp.getCurrentToken() == JsonToken.VALUE_NULL) {
              priority = (Map<String, Double>) priorityDeserializer.getNullValue(ctxt);
            } else {
              priority = (Map<String, Double>) priorityDeserializer.deserialize(jp, ctxt);
            }
            continue;
          } else if (fieldName.equals("maps")) {
            if (jp.getCurrentToken() == JsonToken.VALUE_NULL) {
              maps = (List<InteractiveMap>) mapsDeserializer.getNullValue(ctxt);
            } else {
              maps = (List<InteractiveMap>) mapsDeserializer.deserialize(jp, ctxt);
            }
            continue;
          } else {
            // Unknown fields are ignored. skipChildren jumps over a nested object or array and
            // does nothing for a scalar, which the loop step then passes.
            jp.skipChildren();
          }
        } catch (Exception e) {
          // Errors are rethrown with the class and the name of the field being read, so the
          // message points at the failing field.
          throw JsonMappingException.wrapWithPath(e, InteractiveMapFeature.class, fieldName);
        }
      }
      // Construction sits outside the try, so a failure from the constructor is not wrapped with a
      // field path.
      return new com.brivivel.android.app.model.features.guide.page.AutoValue_InteractiveMapFeature(type,id,name,icon,sorting,priority,maps);
    }
  }
}
