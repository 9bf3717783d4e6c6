/*
 * Converts SponsorsFeature.SimpleSponsorsFeature values to and from JSON objects with eleven named
 * fields through Jackson. JacksonModule registers a JacksonSerializer for the class and hands out
 * a fresh JacksonDeserializer for it, copying the module's per-field defaults into each one. The
 * serializer writes the fields in a fixed order. The deserializer needs resolve to run before
 * deserialize so its per-field deserializers exist. It starts each field from its default,
 * overwrites the ones found in the input, and builds an
 * AutoValue_SponsorsFeature_SimpleSponsorsFeature. Both classes let checked exceptions escape
 * undeclared through rethrow.
 */
package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Industry;
import com.brivivel.android.app.model.features.items.Location;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.model.features.items.Tag;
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

import java.util.List;
import java.util.Map;

public abstract class $AutoValue_SponsorsFeature_SimpleSponsorsFeature extends $$AutoValue_SponsorsFeature_SimpleSponsorsFeature {
  /**
   * Passes all eleven values unchanged to the superclass, in the same order that the serializer
   * writes them and the deserializer builds them.
   */
  public $AutoValue_SponsorsFeature_SimpleSponsorsFeature(
      String type,
      String id,
      String name,
      String icon,
      String sorting,
      Map<String, Double> priority,
      List<Sponsor> sponsors,
      List<Tag> tagsList,
      List<Location> locationsList,
      List<Industry> industriesList,
      List<Group> levels) {
    super(type, id, name, icon, sorting, priority, sponsors, tagsList, locationsList, industriesList, levels);
  }

  /**
   * The default fields are read only when findBeanDeserializer runs. Setting a default after a
   * deserializer has already been handed out does not change that deserializer.
   */
  public static final class JacksonModule extends SimpleModule {
    /**
     * Each default stays null unless its setter is called, so a field missing from the input
     * deserializes to null.
     */
    private String defaultType;

    private String defaultId;

    private String defaultName;

    private String defaultIcon;

    private String defaultSorting;

    private Map<String, Double> defaultPriority;

    private List<Sponsor> defaultSponsors;

    private List<Tag> defaultTagsList;

    private List<Location> defaultLocationsList;

    private List<Industry> defaultIndustriesList;

    private List<Group> defaultLevels;

    public JacksonModule() {
      super("SimpleSponsorsFeature");
      addSerializer(SponsorsFeature.SimpleSponsorsFeature.class, new JacksonSerializer());
      // Replaces the module's deserializer lookup with an anonymous SimpleDeserializers that
      // builds the deserializer on request.
      setDeserializers(new SimpleDeserializers() {
        @Override
        public JsonDeserializer<?> findBeanDeserializer(final JavaType type,
            DeserializationConfig config, BeanDescription beanDesc) throws com.fasterxml.jackson.databind.JsonMappingException {
          // isAssignableFrom matches SimpleSponsorsFeature and any subtype of it. For all of them
          // this deserializer builds the same AutoValue_SponsorsFeature_SimpleSponsorsFeature.
          if (SponsorsFeature.SimpleSponsorsFeature.class.isAssignableFrom(type.getRawClass())) {
            // A new instance per lookup, so each one carries the defaults set at that moment and
            // gets its own resolve call.
            JacksonDeserializer deser = new JacksonDeserializer();
            deser.setDefaultType(defaultType);
            deser.setDefaultId(defaultId);
            deser.setDefaultName(defaultName);
            deser.setDefaultIcon(defaultIcon);
            deser.setDefaultSorting(defaultSorting);
            deser.setDefaultPriority(defaultPriority);
            deser.setDefaultSponsors(defaultSponsors);
            deser.setDefaultTagsList(defaultTagsList);
            deser.setDefaultLocationsList(defaultLocationsList);
            deser.setDefaultIndustriesList(defaultIndustriesList);
            deser.setDefaultLevels(defaultLevels);
            return deser;
          }
          // Any other type falls through to the normal SimpleDeserializers lookup.
          return super.findBeanDeserializer(type, config, beanDesc);
        }
      });
    }

    /**
     * Each setter returns the module so that calls can be chained before registration.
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

    public JacksonModule setDefaultSponsors(List<Sponsor> defaultSponsors) {
      this.defaultSponsors = defaultSponsors;
      return this;
    }

    public JacksonModule setDefaultTagsList(List<Tag> defaultTagsList) {
      this.defaultTagsList = defaultTagsList;
      return this;
    }

    public JacksonModule setDefaultLocationsList(List<Location> defaultLocationsList) {
      this.defaultLocationsList = defaultLocationsList;
      return this;
    }

    public JacksonModule setDefaultIndustriesList(List<Industry> defaultIndustriesList) {
      this.defaultIndustriesList = defaultIndustriesList;
      return this;
    }

    public JacksonModule setDefaultLevels(List<Group> defaultLevels) {
      this.defaultLevels = defaultLevels;
      return this;
    }
  }

  /**
   * Writes every field, with no null checks, so a null value is still written under its name.
   */
  public static final class JacksonSerializer extends JsonSerializer<SponsorsFeature.SimpleSponsorsFeature> {
    @Override
    public final void serialize(
        SponsorsFeature.SimpleSponsorsFeature value, JsonGenerator jgen, SerializerProvider provider) {
      // Plain serialization passes a null TypeSerializer, which takes the writeStartObject and
      // writeEndObject path below.
      serializeWithType(value, jgen, provider, null);
    }

    @Override
    public final void serializeWithType(
        SponsorsFeature.SimpleSponsorsFeature value, JsonGenerator jgen, SerializerProvider provider,
        TypeSerializer typeSer) {
      try {
        // With polymorphic type handling, the type serializer opens the object and writes its type
        // marker in place of a bare start.
        if (typeSer != null) {
          typeSer.writeTypePrefixForObject(value, jgen, SponsorsFeature.SimpleSponsorsFeature.class);
        } else {
          jgen.writeStartObject();
        }

        // Holds the name of the field being written, so a failure is reported at that path. For
        // example, an exception while writing sponsors is wrapped with the path "sponsors".
        String fieldName = null;
        try {
          fieldName = "type"; jgen.writeFieldName("type"); jgen.writeString(value.type());
          fieldName = "id"; jgen.writeFieldName("id"); jgen.writeString(value.id());
          fieldName = "name"; jgen.writeFieldName("name"); jgen.writeString(value.name());
          fieldName = "icon"; jgen.writeFieldName("icon"); jgen.writeString(value.icon());
          fieldName = "sorting"; jgen.writeFieldName("sorting"); jgen.writeString(value.sorting());
          // The map and list fields go through writeObject, which leaves their content to the
          // generator's codec. The five string fields above use writeString directly.
          fieldName = "priority"; jgen.writeFieldName("priority"); jgen.writeObject(value.priority());
          fieldName = "sponsors"; jgen.writeFieldName("sponsors"); jgen.writeObject(value.sponsors());
          fieldName = "tagsList"; jgen.writeFieldName("tagsList"); jgen.writeObject(value.tagsList());
          fieldName = "locationsList"; jgen.writeFieldName("locationsList"); jgen.writeObject(value.locationsList());
          fieldName = "industriesList"; jgen.writeFieldName("industriesList"); jgen.writeObject(value.industriesList());
          fieldName = "levels"; jgen.writeFieldName("levels"); jgen.writeObject(value.levels());
        } catch (Exception e) {
          // wrapWithPath attaches the object and the field name to the error, so the caller can
          // see which field failed.
          throw JsonMappingException.wrapWithPath(e, value, fieldName);
        }

        if (typeSer != null) {
          typeSer.writeTypeSuffixForObject(value, jgen);
        } else {
          jgen.writeEndObject();
        }
      } catch (Throwable t) {
        // Catches Throwable so that checked IOExceptions from the generator leave this method
        // without a throws clause.
        throw rethrow(t);
      }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      // The cast to T is erased, so the original throwable is thrown unchanged. The
      // RuntimeException return type only lets callers write "throw rethrow(t)". This method never
      // returns.
      throw (T) t;
    }
  }

  public static final class JacksonDeserializer extends StdDeserializer<SponsorsFeature.SimpleSponsorsFeature> implements ResolvableDeserializer {
    /**
     * Raw-typed per-field deserializers. They are null until resolve fills them, and deserialize
     * fails on any matching field before then.
     */
    private JsonDeserializer typeDeserializer;

    private JsonDeserializer idDeserializer;

    private JsonDeserializer nameDeserializer;

    private JsonDeserializer iconDeserializer;

    private JsonDeserializer sortingDeserializer;

    private JsonDeserializer priorityDeserializer;

    private JsonDeserializer sponsorsDeserializer;

    private JsonDeserializer tagsListDeserializer;

    private JsonDeserializer locationsListDeserializer;

    private JsonDeserializer industriesListDeserializer;

    private JsonDeserializer levelsDeserializer;

    /**
     * These are copied in from JacksonModule and used for fields absent from the input.
     */
    private String defaultType;

    private String defaultId;

    private String defaultName;

    private String defaultIcon;

    private String defaultSorting;

    private Map<String, Double> defaultPriority;

    private List<Sponsor> defaultSponsors;

    private List<Tag> defaultTagsList;

    private List<Location> defaultLocationsList;

    private List<Industry> defaultIndustriesList;

    private List<Group> defaultLevels;

    public JacksonDeserializer() {
      super(SponsorsFeature.SimpleSponsorsFeature.class);
    }

    @Override
    public final void resolve(DeserializationContext ctxt) throws JsonMappingException {
      // Looks up one deserializer per field. The five String fields each get their own lookup of
      // the same String type.
      TypeFactory typeFactory = ctxt.getTypeFactory();
      typeDeserializer =
          ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
      idDeserializer =
          ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
      nameDeserializer =
          ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
      iconDeserializer =
          ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
      sortingDeserializer =
          ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
      // Builds the parametric type Map<String, Double>, so priority values are read as Doubles
      // rather than as untyped numbers.
      priorityDeserializer =
          ctxt.findRootValueDeserializer(typeFactory.constructParametricType(Map.class, typeFactory.constructType(String.class),typeFactory.constructType(Double.class)));
      // Each list field is resolved with its element type, so the elements deserialize as Sponsor,
      // Tag, Location, Industry or Group objects.
      sponsorsDeserializer =
          ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(Sponsor.class)));
      tagsListDeserializer =
          ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(Tag.class)));
      locationsListDeserializer =
          ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(Location.class)));
      industriesListDeserializer =
          ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(Industry.class)));
      levelsDeserializer =
          ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(Group.class)));
    }

    /**
     * Each setter returns the deserializer so that the module can chain calls. A value set here
     * replaces the default for one field only.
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

    public JacksonDeserializer setDefaultSponsors(List<Sponsor> defaultSponsors) {
      this.defaultSponsors = defaultSponsors;
      return this;
    }

    public JacksonDeserializer setDefaultTagsList(List<Tag> defaultTagsList) {
      this.defaultTagsList = defaultTagsList;
      return this;
    }

    public JacksonDeserializer setDefaultLocationsList(List<Location> defaultLocationsList) {
      this.defaultLocationsList = defaultLocationsList;
      return this;
    }

    public JacksonDeserializer setDefaultIndustriesList(List<Industry> defaultIndustriesList) {
      this.defaultIndustriesList = defaultIndustriesList;
      return this;
    }

    public JacksonDeserializer setDefaultLevels(List<Group> defaultLevels) {
      this.defaultLevels = defaultLevels;
      return this;
    }

    @Override
    public SponsorsFeature.SimpleSponsorsFeature deserialize(JsonParser jp, DeserializationContext ctxt) {
      try {
        String fieldName;
        // Accepts a parser positioned on START_OBJECT or already on the first field name. After
        // this step the loop expects either FIELD_NAME or END_OBJECT.
        if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
          jp.nextToken();
        }
        // Every local starts from its default. Input {"id":"a"} yields id "a" and the defaults for
        // the other ten fields. An empty object {} skips the loop and yields only defaults.
        String type = defaultType;
        String id = defaultId;
        String name = defaultName;
        String icon = defaultIcon;
        String sorting = defaultSorting;
        Map<String, Double> priority = defaultPriority;
        List<Sponsor> sponsors = defaultSponsors;
        List<Tag> tagsList = defaultTagsList;
        List<Location> locationsList = defaultLocationsList;
        List<Industry> industriesList = defaultIndustriesList;
        List<Group> levels = defaultLevels;
        // Each pass starts on a field name, moves to the value, consumes it, and then advances at
        // the bottom of the loop to the next name or END_OBJECT.
        while (jp.getCurrentToken() != JsonToken.END_OBJECT) {
          fieldName = jp.getCurrentName();
          try {
            // The name is read before this advance, because afterwards the parser sits on the
            // value token.
            jp.nextToken();
            // If a key appears twice, the later value wins, because each match simply reassigns
            // the local.
            if (fieldName.equals("type")) {
              // An explicit JSON null is not parsed. It is mapped through the field deserializer's
              // getNullValue, the same pattern every branch below uses.
              type =
                  (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? typeDeserializer.getNullValue(ctxt) : typeDeserializer.deserialize(jp, ctxt));
            } else if (fieldName.equals("id")) {
              id =
                  (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? idDeserializer.getNullValue(ctxt) : idDeserializer.deserialize(jp, ctxt));
            } else if (fieldName.equals("name")) {
              name =
                  (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? nameDeserializer.getNullValue(ctxt) : nameDeserializer.deserialize(jp, ctxt));
            } else if (fieldName.equals("icon")) {
              icon =
                  (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? iconDeserializer.getNullValue(ctxt) : iconDeserializer.deserialize(jp, ctxt));
            } else if (fieldName.equals("sorting")) {
              sorting =
                  (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? sortingDeserializer.getNullValue(ctxt) : sortingDeserializer.deserialize(jp, ctxt));
            } else if (fieldName.equals("priority")) {
              // The cast is unchecked. The type resolved in resolve makes the deserializer return
              // a Map<String, Double>.
              priority =
                  (Map<String, Double>) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? priorityDeserializer.getNullValue(ctxt) : priorityDeserializer.deserialize(jp, ctxt));
            } else if (fieldName.equals("sponsors")) {
              sponsors =
                  (List<Sponsor>) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? sponsorsDeserializer.getNullValue(ctxt) : sponsorsDeserializer.deserialize(jp, ctxt));
            } else if (fieldName.equals("tagsList")) {
              tagsList =
                  (List<Tag>) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? tagsListDeserializer.getNullValue(ctxt) : tagsListDeserializer.deserialize(jp, ctxt));
            } else if (fieldName.equals("locationsList")) {
              locationsList =
                  (List<Location>) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? locationsListDeserializer.getNullValue(ctxt) : locationsListDeserializer.deserialize(jp, ctxt));
            } else if (fieldName.equals("industriesList")) {
              industriesList =
                  (List<Industry>) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? industriesListDeserializer.getNullValue(ctxt) : industriesListDeserializer.deserialize(jp, ctxt));
            } else if (fieldName.equals("levels")) {
              levels =
                  (List<Group>) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? levelsDeserializer.getNullValue(ctxt) : levelsDeserializer.deserialize(jp, ctxt));
            } else {
              // Unknown keys are ignored. skipChildren passes over a whole object or array value
              // and leaves a scalar where it is, so the next advance lands on the next name either
              // way.
              jp.skipChildren();
            }
          } catch (Exception e) {
            // Wraps the error with the target class and the current field name, so a bad value in
            // "levels" is reported at that path.
            throw JsonMappingException.wrapWithPath(e, SponsorsFeature.SimpleSponsorsFeature.class, fieldName);
          }
          // Moves off the last token of the value, which the field deserializer or skipChildren
          // left as the current token.
          jp.nextToken();
        }
        // Builds the result from whatever each local holds after the loop, with no check here for
        // nulls or missing fields.
        return new AutoValue_SponsorsFeature_SimpleSponsorsFeature(type, id, name, icon, sorting, priority, sponsors, tagsList, locationsList, industriesList, levels);
      } catch (Throwable t) {
        // Checked parser exceptions, and the JsonMappingException thrown above, are passed on
        // unchanged through rethrow.
        throw rethrow(t);
      }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      // Same erased cast as in the serializer: the throwable is thrown unchanged and the method
      // never returns.
      throw (T) t;
    }
  }
}
