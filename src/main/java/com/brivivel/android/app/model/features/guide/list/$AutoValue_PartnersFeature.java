/*
 * Converts PartnersFeature values to and from JSON objects through Jackson. A module registers a
 * serializer for PartnersFeature and, through a deserializer lookup hook, builds a new
 * deserializer for any PartnersFeature type, copying its own configured default values into it
 * first. The serializer writes eleven properties in a fixed order. The deserializer reads the same
 * names, starts from the defaults, overwrites each one the input supplies, and then builds an
 * AutoValue_PartnersFeature. Two properties use JSON names that differ from their accessors:
 * sponsors travel as "partners" and levels as "categories", and both directions report failures
 * with the property name where the error arose.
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

/**
 * Abstract layer with no state of its own between the superclass and AutoValue_PartnersFeature;
 * its nested classes carry the JSON handling.
 */
public abstract class $AutoValue_PartnersFeature extends $$AutoValue_PartnersFeature {
  
  public $AutoValue_PartnersFeature(
      String type,
      final String id,
      final String name,
      final String icon,
      final String sorting,
      Map<String, Double> priority,
      final List<Tag> tagsList,
      final List<Location> locationsList,
      final List<Industry> industriesList,
      final List<Sponsor> sponsors,
      final List<Group> levels) {
    // Forwards all eleven values to the superclass unchanged and in declaration order.
    super(type, id, name, icon, sorting, priority, tagsList, locationsList, industriesList, sponsors, levels);
  }

/** Register Jackson to add dynamic serialization and deserialization capabilities. */
public static final class JacksonModule extends SimpleModule {

  /**
   * Registers under the name "PartnersFeature"; one serializer instance is shared, while
   * deserializers are created on demand in the lookup below.
   */
  public JacksonModule() {
    super("PartnersFeature");
    addSerializer(PartnersFeature.class, new JacksonSerializer());
    // Installs an anonymous lookup so each request builds a deserializer that carries the module's
    // current defaults, instead of handing out one fixed instance.
    setDeserializers(new SimpleDeserializers() {
      @SuppressWarnings("unchecked")
      @Override
      public com.fasterxml.jackson.databind.JsonDeserializer findBeanDeserializer(JavaType type,
          DeserializationConfig config, BeanDescription beanDesc) throws JsonMappingException {
        // The test admits PartnersFeature and any subtype of it, and for every one of them the
        // returned deserializer builds an AutoValue_PartnersFeature.
        if (PartnersFeature.class.isAssignableFrom(type.getRawClass())) {
          JacksonDeserializer deserializer = new JacksonDeserializer();
          // Defaults are copied at the moment of lookup, so a setter called on the module after a
          // deserializer exists does not reach that deserializer; list and map defaults pass by
          // reference, so every result that lacks the property shares the same object.
          deserializer.setDefaultType(defaultType);
          deserializer.setDefaultId(defaultId);
          deserializer.setDefaultName(defaultName);
          deserializer.setDefaultIcon(defaultIcon);
          deserializer.setDefaultSorting(defaultSorting);
          deserializer.setDefaultPriority(defaultPriority);
          deserializer.setDefaultTagsList(defaultTagsList);
          deserializer.setDefaultLocationsList(defaultLocationsList);
          deserializer.setDefaultIndustriesList(defaultIndustriesList);
          deserializer.setDefaultSponsors(defaultSponsors);
          deserializer.setDefaultLevels(defaultLevels);
          return deserializer;
        }
        // Any other type goes to the base lookup, to which this module adds no entries.
        return super.findBeanDeserializer(type, config, beanDesc);
      }
    });
  }

  /**
   * Default for the "type" property, used when an input object lacks it; each field below plays
   * the same role for its own property, and all start as null.
   */
  private String defaultType;

  /**
   * Each setter returns the module so configuration calls can be chained.
   */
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

  /**
   * The priority default is a map from string keys to numbers, matching the Map<String, Double>
   * type that is resolved for "priority" in the deserializer.
   */
  private Map<String, Double> defaultPriority;

  public JacksonModule setDefaultPriority(Map<String, Double> defaultPriority) {
    this.defaultPriority = defaultPriority;
    return this;
  }

  private List<Tag> defaultTagsList;

  public JacksonModule setDefaultTagsList(List<Tag> defaultTagsList) {
    this.defaultTagsList = defaultTagsList;
    return this;
  }

  private List<Location> defaultLocationsList;

  public JacksonModule setDefaultLocationsList(List<Location> defaultLocationsList) {
    this.defaultLocationsList = defaultLocationsList;
    return this;
  }

  private List<Industry> defaultIndustriesList;

  public JacksonModule setDefaultIndustriesList(List<Industry> defaultIndustriesList) {
    this.defaultIndustriesList = defaultIndustriesList;
    return this;
  }

  private List<Sponsor> defaultSponsors;

  public JacksonModule setDefaultSponsors(List<Sponsor> defaultSponsors) {
    this.defaultSponsors = defaultSponsors;
    return this;
  }

  private List<Group> defaultLevels;

  public JacksonModule setDefaultLevels(List<Group> defaultLevels) {
    this.defaultLevels = defaultLevels;
    return this;
  }
}

/**
 * Writes a PartnersFeature as one JSON object, either plain or wrapped with polymorphic type
 * information when Jackson supplies a type serializer.
 */
@SuppressWarnings("all")
public static final class JacksonSerializer extends JsonSerializer<PartnersFeature> {

  @Override
  public void serialize(PartnersFeature object, JsonGenerator writer, SerializerProvider serializer) {
    // Plain serialization is the typed path with no type serializer, so both share one body.
    serializeWithType(object, writer, serializer, null);
  }

  @Override
  public void serializeWithType(PartnersFeature object, JsonGenerator writer,
      SerializerProvider serializer, TypeSerializer typeSer) {
    try {
      // With type information, the type serializer writes the opening instead of a bare
      // start-object; the closing below takes the same branch, so the output braces balance.
      if (typeSer != null) {
        typeSer.writeTypePrefixForObject(object, writer, PartnersFeature.class);
      } else {
        writer.writeStartObject();
      }
      // Tracks the property being written so that a failure reports its name; for example, if
      // writing the tag list throws, the wrapped error's path ends in "tagsList".
      String field = null;
      try {
        field = "type";
        writer.writeFieldName("type");
        writer.writeString(object.type());
        field = "id";
        writer.writeFieldName("id");
        writer.writeString(object.id());
        field = "name";
        writer.writeFieldName("name");
        writer.writeString(object.name());
        field = "icon";
        writer.writeFieldName("icon");
        writer.writeString(object.icon());
        field = "sorting";
        writer.writeFieldName("sorting");
        writer.writeString(object.sorting());
        field = "priority";
        writer.writeFieldName("priority");
        // String properties go through writeString, while the map and the lists go through
        // writeObject, which hands them to the mapper's serializers for their element types.
        writer.writeObject(object.priority());
        field = "tagsList";
        writer.writeFieldName("tagsList");
        writer.writeObject(object.tagsList());
        field = "locationsList";
        writer.writeFieldName("locationsList");
        writer.writeObject(object.locationsList());
        field = "industriesList";
        writer.writeFieldName("industriesList");
        writer.writeObject(object.industriesList());
        // The sponsors accessor is written under the JSON name "partners", which the deserializer
        // reads back into the sponsors slot.
        field = "partners";
        writer.writeFieldName("partners");
        writer.writeObject(object.sponsors());
        // Likewise, levels is written as "categories".
        field = "categories";
        writer.writeFieldName("categories");
        writer.writeObject(object.levels());
      } catch (Exception e) {
        // Only errors among the property writes get a path; a failure in the opening or closing
        // call reaches the outer handler unwrapped.
        throw JsonMappingException.wrapWithPath(e, object, field);
      }
      if (typeSer != null) {
        typeSer.writeTypeSuffixForObject(object, writer);
      } else {
        writer.writeEndObject();
      }
    } catch (Throwable thrown) {
      // Lets checked I/O exceptions from the generator escape without wrapping, although serialize
      // declares none.
      throw rethrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Erasure makes the cast a no-op at run time, so the original throwable leaves unchanged; the
    // RuntimeException return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}

/**
 * Reads one JSON object into an AutoValue_PartnersFeature; resolve must run before deserialize,
 * because the per-property deserializers it fills are null until then.
 */
@SuppressWarnings("all")
public static final class JacksonDeserializer extends StdDeserializer<PartnersFeature>
      implements ResolvableDeserializer {

  public JacksonDeserializer() {
    super(PartnersFeature.class);
  }

  /**
   * Value deserializers, one per property, held as raw JsonDeserializer, so each result is cast
   * where it is used.
   */
  private JsonDeserializer typeDeserializer;

  private JsonDeserializer idDeserializer;

  private JsonDeserializer nameDeserializer;

  private JsonDeserializer iconDeserializer;

  private JsonDeserializer sortingDeserializer;

  private JsonDeserializer priorityDeserializer;

  private JsonDeserializer tagsListDeserializer;

  private JsonDeserializer locationsListDeserializer;

  private JsonDeserializer industriesListDeserializer;

  private JsonDeserializer sponsorsDeserializer;

  private JsonDeserializer levelsDeserializer;

  /**
   * Jackson calls this after construction because the class implements ResolvableDeserializer; it
   * looks up a deserializer for each declared property type in the current context.
   */
  @Override
  public void resolve(DeserializationContext context) throws JsonMappingException {
    TypeFactory factory = context.getTypeFactory();
    // Each of the five string properties gets the root deserializer for String, looked up
    // separately.
    this.typeDeserializer = context.findRootValueDeserializer(factory.constructType(String.class));
    this.idDeserializer = context.findRootValueDeserializer(factory.constructType(String.class));
    this.nameDeserializer = context.findRootValueDeserializer(factory.constructType(String.class));
    this.iconDeserializer = context.findRootValueDeserializer(factory.constructType(String.class));
    this.sortingDeserializer = context.findRootValueDeserializer(factory.constructType(String.class));
    // Generic types are built explicitly, for example Map<String, Double> for priority and
    // List<Tag> for tagsList, so that elements are converted to those classes.
    this.priorityDeserializer = context.findRootValueDeserializer(factory.constructParametricType(Map.class, factory.constructType(String.class), factory.constructType(Double.class)));
    this.tagsListDeserializer = context.findRootValueDeserializer(factory.constructParametricType(List.class, factory.constructType(Tag.class)));
    this.locationsListDeserializer = context.findRootValueDeserializer(factory.constructParametricType(List.class, factory.constructType(Location.class)));
    this.industriesListDeserializer = context.findRootValueDeserializer(factory.constructParametricType(List.class, factory.constructType(Industry.class)));
    this.sponsorsDeserializer = context.findRootValueDeserializer(factory.constructParametricType(List.class, factory.constructType(Sponsor.class)));
    this.levelsDeserializer = context.findRootValueDeserializer(factory.constructParametricType(List.class, factory.constructType(Group.class)));
  }

  @Override
  public PartnersFeature deserialize(JsonParser parser, DeserializationContext context)
      {
    try {
      JsonToken nextToken;
      // Accepts being called either on the START_OBJECT token or already on the first field name;
      // in both cases the parser then sits on a field name, or on END_OBJECT for an empty object.
      if (parser.getCurrentToken() == JsonToken.START_OBJECT) {
        parser.nextToken();
      }
      // Each local starts at the configured default, so a property absent from the input keeps its
      // default, which is null unless a setter was called.
      String typeDefault = this.defaultType;
      String idDefault = this.defaultId;
      String nameDefault = this.defaultName;
      String iconDefault = this.defaultIcon;
      String sortingDefault = this.defaultSorting;
      Map priorityDefault = this.defaultPriority;
      List tagsListDefault = this.defaultTagsList;
      List locationsListDefault = this.defaultLocationsList;
      List industriesListDefault = this.defaultIndustriesList;
      List sponsorsDefault = this.defaultSponsors;
      List levelsDefault = this.defaultLevels;

      // At the top of each pass the parser is on a field name or on END_OBJECT. For {"id":"a"},
      // the first pass reads "id", moves to "a" and deserializes it, and the trailing nextToken
      // lands on END_OBJECT, which ends the loop.
      while (parser.getCurrentToken() != JsonToken.END_OBJECT) {
        String fieldName = parser.getCurrentName();
        try {
          // Moves from the field name onto its value; that token decides between the null value
          // and real deserialization.
          nextToken = parser.nextToken();
          if (fieldName.equals("type")) {
            // An explicit JSON null takes the deserializer's null value rather than the default,
            // so {"type":null} overrides a configured default type; if a name appears twice, the
            // later value wins.
            typeDefault = nextToken == JsonToken.VALUE_NULL ? (String) typeDeserializer.getNullValue(context) : (String) typeDeserializer.deserialize(parser, context);
          } else if (fieldName.equals("id")) {
            idDefault = nextToken == JsonToken.VALUE_NULL ? (String) idDeserializer.getNullValue(context) : (String) idDeserializer.deserialize(parser, context);
          } else if (fieldName.equals("name")) {
            nameDefault = nextToken == JsonToken.VALUE_NULL ? (String) nameDeserializer.getNullValue(context) : (String) nameDeserializer.deserialize(parser, context);
          } else if (fieldName.equals("icon")) {
            iconDefault = nextToken == JsonToken.VALUE_NULL ? (String) iconDeserializer.getNullValue(context) : (String) iconDeserializer.deserialize(parser, context);
          } else if (fieldName.equals("sorting")) {
            sortingDefault = nextToken == JsonToken.VALUE_NULL ? (String) sortingDeserializer.getNullValue(context) : (String) sortingDeserializer.deserialize(parser, context);
          } else if (fieldName.equals("priority")) {
            priorityDefault = nextToken == JsonToken.VALUE_NULL ? (Map) priorityDeserializer.getNullValue(context) : (Map) priorityDeserializer.deserialize(parser, context);
          } else if (fieldName.equals("tagsList")) {
            tagsListDefault = nextToken == JsonToken.VALUE_NULL ? (List) tagsListDeserializer.getNullValue(context) : (List) tagsListDeserializer.deserialize(parser, context);
          } else if (fieldName.equals("locationsList")) {
            locationsListDefault = nextToken == JsonToken.VALUE_NULL ? (List) locationsListDeserializer.getNullValue(context) : (List) locationsListDeserializer.deserialize(parser, context);
          } else if (fieldName.equals("industriesList")) {
            industriesListDefault = nextToken == JsonToken.VALUE_NULL ? (List) industriesListDeserializer.getNullValue(context) : (List) industriesListDeserializer.deserialize(parser, context);
          } else if (fieldName.equals("partners")) {
            // Input key "partners" fills the sponsors slot, matching the name the serializer
            // writes.
            sponsorsDefault = nextToken == JsonToken.VALUE_NULL ? (List) sponsorsDeserializer.getNullValue(context) : (List) sponsorsDeserializer.deserialize(parser, context);
          } else if (fieldName.equals("categories")) {
            // "categories" fills the levels slot in the same way.
            levelsDefault = nextToken == JsonToken.VALUE_NULL ? (List) levelsDeserializer.getNullValue(context) : (List) levelsDeserializer.deserialize(parser, context);
          } else {
            // Unknown properties are ignored: skipChildren passes over a nested object or array
            // and does nothing for a scalar, so the trailing nextToken moves past the value in
            // every case.
            parser.skipChildren();
          }
        } catch (Exception e) {
          // Wraps any failure with the property name, so a bad element inside "tagsList" is
          // reported under that path.
          throw JsonMappingException.wrapWithPath(e, PartnersFeature.class, fieldName);
        }
        // Value deserializers leave the parser on the value's last token, so this step reaches the
        // next field name or END_OBJECT.
        parser.nextToken();
      }

      // Arguments follow the constructor's order, with sponsors and levels in the last two places.
      return new AutoValue_PartnersFeature(typeDefault, idDefault, nameDefault, iconDefault, sortingDefault, priorityDefault, tagsListDefault, locationsListDefault, industriesListDefault, sponsorsDefault, levelsDefault);
    } catch (Throwable thrown) {
      // Same undeclared rethrow as in the serializer, since deserialize declares no checked
      // exceptions.
      throw rethrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Defaults received from the module; they start as null, so a deserializer made directly with
   * the public constructor fills absent properties with null.
   */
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

  private List<Tag> defaultTagsList;

  public JacksonDeserializer setDefaultTagsList(List<Tag> defaultTagsList) {
    this.defaultTagsList = defaultTagsList;
    return this;
  }

  private List<Location> defaultLocationsList;

  public JacksonDeserializer setDefaultLocationsList(List<Location> defaultLocationsList) {
    this.defaultLocationsList = defaultLocationsList;
    return this;
  }

  private List<Industry> defaultIndustriesList;

  public JacksonDeserializer setDefaultIndustriesList(List<Industry> defaultIndustriesList) {
    this.defaultIndustriesList = defaultIndustriesList;
    return this;
  }

  private List<Sponsor> defaultSponsors;

  public JacksonDeserializer setDefaultSponsors(List<Sponsor> defaultSponsors) {
    this.defaultSponsors = defaultSponsors;
    return this;
  }

  private List<Group> defaultLevels;

  public JacksonDeserializer setDefaultLevels(List<Group> defaultLevels) {
    this.defaultLevels = defaultLevels;
    return this;
  }
}
}
