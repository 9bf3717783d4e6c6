/*
 * Converts ScheduleFeature to and from a JSON object through Jackson, using ten properties: type,
 * id, name, icon, sorting, priority, tracks, days, registration and settings. JacksonModule
 * registers JacksonSerializer. Whenever Jackson looks up a deserializer for ScheduleFeature or a
 * subtype, the module builds a new JacksonDeserializer and passes it the module's current
 * defaults. Jackson then calls resolve on that deserializer to find one value deserializer per
 * property, and deserialize relies on those being in place. Reading fills each property from the
 * JSON or keeps its default, then builds an AutoValue_ScheduleFeature; writing always emits all
 * ten properties in one fixed order.
 */
package com.brivivel.android.app.model.features.guide;

import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.model.features.items.Track;
import com.brivivel.android.app.model.registration.Registration;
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

@SuppressWarnings("CheckReturnValue")
public abstract class $AutoValue_ScheduleFeature extends $$AutoValue_ScheduleFeature {
  /**
   * Passes all ten values, in this order, straight to the superclass constructor and does nothing
   * else.
   */
  public $AutoValue_ScheduleFeature(
      String type,
      String id,
      String name,
      String icon,
      String sorting,
      Map<String, Double> priority,
      List<Track> tracks,
      List<Day> days,
      Registration registration,
      ScheduleFeature.Settings settings) {
    super(
        type, 
        id, 
        name, 
        icon, 
        sorting, 
        priority, 
        tracks, 
        days, 
        registration, 
        settings);
  }

  /**
   * Holds per-property defaults for reading; each stays null until its setter is called, and the
   * setters return the module so calls can be chained before the module is registered.
   */
  public static final class JacksonModule extends SimpleModule {
    private String defaultType;
    private String defaultId;
    private String defaultName;
    private String defaultIcon;
    private String defaultSorting;
    private Map<String, Double> defaultPriority;
    private List<Track> defaultTracks;
    private List<Day> defaultDays;
    private Registration defaultRegistration;
    private ScheduleFeature.Settings defaultSettings;

    public JacksonModule() {
      super("ScheduleFeature");
      addSerializer(ScheduleFeature.class, new JacksonSerializer());
      // The anonymous lookup reads the module's default fields when Jackson asks for a
      // deserializer, not when the module is built, so setters called before that lookup still
      // count; a deserializer already handed out keeps the values it was given.
      setDeserializers(new SimpleDeserializers(){
        @Override
        public JsonDeserializer findBeanDeserializer(
            JavaType type, DeserializationConfig config, BeanDescription beanDesc) throws com.fasterxml.jackson.databind.JsonMappingException {
          // isAssignableFrom matches ScheduleFeature and any subclass, so a request for the
          // concrete AutoValue_ScheduleFeature type also gets this deserializer; any other type
          // falls through to the normal SimpleDeserializers lookup.
          if (ScheduleFeature.class.isAssignableFrom(type.getRawClass())) {
            JacksonDeserializer result = new JacksonDeserializer();
            result.setDefaultType(defaultType);
            result.setDefaultId(defaultId);
            result.setDefaultName(defaultName);
            result.setDefaultIcon(defaultIcon);
            result.setDefaultSorting(defaultSorting);
            result.setDefaultPriority(defaultPriority);
            result.setDefaultTracks(defaultTracks);
            result.setDefaultDays(defaultDays);
            result.setDefaultRegistration(defaultRegistration);
            result.setDefaultSettings(defaultSettings);
            return result;
          }
          return super.findBeanDeserializer(type, config, beanDesc);
        }
      });
    }

    /**
     * Each setter stores one default and returns this; passing null puts that property back in the
     * unset state.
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

    public JacksonModule setDefaultTracks(List<Track> defaultTracks) {
      this.defaultTracks = defaultTracks;
      return this;
    }

    public JacksonModule setDefaultDays(List<Day> defaultDays) {
      this.defaultDays = defaultDays;
      return this;
    }

    public JacksonModule setDefaultRegistration(Registration defaultRegistration) {
      this.defaultRegistration = defaultRegistration;
      return this;
    }

    public JacksonModule setDefaultSettings(ScheduleFeature.Settings defaultSettings) {
      this.defaultSettings = defaultSettings;
      return this;
    }
  }

  /**
   * Reads one ScheduleFeature object; the default fields seed each property, and the ten
   * JsonDeserializer fields stay null until resolve fills them.
   */
  public static final class JacksonDeserializer extends StdDeserializer<ScheduleFeature>
      implements ResolvableDeserializer {
    private String defaultType;
    private String defaultId;
    private String defaultName;
    private String defaultIcon;
    private String defaultSorting;
    private Map<String, Double> defaultPriority;
    private List<Track> defaultTracks;
    private List<Day> defaultDays;
    private Registration defaultRegistration;
    private ScheduleFeature.Settings defaultSettings;
    private JsonDeserializer typeDeserializer;
    private JsonDeserializer idDeserializer;
    private JsonDeserializer nameDeserializer;
    private JsonDeserializer iconDeserializer;
    private JsonDeserializer sortingDeserializer;
    private JsonDeserializer priorityDeserializer;
    private JsonDeserializer tracksDeserializer;
    private JsonDeserializer daysDeserializer;
    private JsonDeserializer registrationDeserializer;
    private JsonDeserializer settingsDeserializer;

    public JacksonDeserializer() {
      super(ScheduleFeature.class);
    }

    @Override
    public void resolve(DeserializationContext ctxt) throws JsonMappingException {
      // Looks up a value deserializer for each property's declared type through the context; the
      // five String properties each get their own lookup, so every property has a matching field
      // for deserialize to use.
      TypeFactory typeFactory = ctxt.getTypeFactory();
      typeDeserializer = ctxt.findRootValueDeserializer(typeFactory
          .constructType(String.class));
      idDeserializer = ctxt.findRootValueDeserializer(typeFactory
          .constructType(String.class));
      nameDeserializer = ctxt.findRootValueDeserializer(typeFactory
          .constructType(String.class));
      iconDeserializer = ctxt.findRootValueDeserializer(typeFactory
          .constructType(String.class));
      sortingDeserializer = ctxt.findRootValueDeserializer(typeFactory
          .constructType(String.class));
      // constructParametricType keeps the generic arguments, so priority values are bound as
      // Double and tracks and days elements as Track and Day rather than as plain untyped JSON
      // values.
      priorityDeserializer = ctxt.findRootValueDeserializer(typeFactory
          .constructParametricType(Map.class, typeFactory
              .constructType(String.class), typeFactory
              .constructType(Double.class)));
      tracksDeserializer = ctxt.findRootValueDeserializer(typeFactory
          .constructParametricType(List.class, typeFactory
              .constructType(Track.class)));
      daysDeserializer = ctxt.findRootValueDeserializer(typeFactory
          .constructParametricType(List.class, typeFactory
              .constructType(Day.class)));
      registrationDeserializer = ctxt.findRootValueDeserializer(typeFactory
          .constructType(Registration.class));
      settingsDeserializer = ctxt.findRootValueDeserializer(typeFactory
          .constructType(ScheduleFeature.Settings.class));
    }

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

    public JacksonDeserializer setDefaultTracks(List<Track> defaultTracks) {
      this.defaultTracks = defaultTracks;
      return this;
    }

    public JacksonDeserializer setDefaultDays(List<Day> defaultDays) {
      this.defaultDays = defaultDays;
      return this;
    }

    public JacksonDeserializer setDefaultRegistration(Registration defaultRegistration) {
      this.defaultRegistration = defaultRegistration;
      return this;
    }

    public JacksonDeserializer setDefaultSettings(ScheduleFeature.Settings defaultSettings) {
      this.defaultSettings = defaultSettings;
      return this;
    }

    /**
     * Walks the tokens of one object by hand, assigning each recognised key to a local variable
     * and building the result once the closing token is reached.
     */
    @Override
    public ScheduleFeature deserialize(
        JsonParser parser, DeserializationContext ctxt) {
      try {
        // The parser may arrive on START_OBJECT or already on the first FIELD_NAME; stepping past
        // START_OBJECT makes both cases start the loop on a field name, or on END_OBJECT for {}.
        if (parser.getCurrentToken() == JsonToken.START_OBJECT) {
          parser.nextToken();
        }
        // Every property starts at its default, so a key missing from the JSON keeps the default,
        // while a key given an explicit null takes the value deserializer's null value instead.
        String type = defaultType;
        String id = defaultId;
        String name = defaultName;
        String icon = defaultIcon;
        String sorting = defaultSorting;
        Map<String, Double> priority = defaultPriority;
        List<Track> tracks = defaultTracks;
        List<Day> days = defaultDays;
        Registration registration = defaultRegistration;
        ScheduleFeature.Settings settings = defaultSettings;
        // Each pass starts on a FIELD_NAME. For example, {"name":"Talks","x":{"a":1}} reads
        // "name", steps to the string and sets name to Talks, then reads "x", skips its nested
        // object, and stops on the outer END_OBJECT; the other nine properties keep their
        // defaults.
        for (;parser.getCurrentToken() != JsonToken.END_OBJECT;) {
          String fieldName = parser.getCurrentName();
          // A failure while reading one value is wrapped with ScheduleFeature and the current key,
          // so the error's path names the property, such as tracks.
          try {
            parser.nextToken();
            // Keys match exactly and case-sensitively; if a key appears twice, the later value
            // wins because each match overwrites the local variable.
            if (fieldName.equals("type")) {
              type =
                  (String)
                      ((parser.getCurrentToken() == JsonToken.VALUE_NULL) ? typeDeserializer
                          .getNullValue(ctxt) : typeDeserializer.deserialize(parser, ctxt));
            } else if (fieldName.equals("id")) {
              id =
                  (String)
                      ((parser.getCurrentToken() == JsonToken.VALUE_NULL) ? idDeserializer
                          .getNullValue(ctxt) : idDeserializer.deserialize(parser, ctxt));
            } else if (fieldName.equals("name")) {
              name =
                  (String)
                      ((parser.getCurrentToken() == JsonToken.VALUE_NULL) ? nameDeserializer
                          .getNullValue(ctxt) : nameDeserializer.deserialize(parser, ctxt));
            } else if (fieldName.equals("icon")) {
              icon =
                  (String)
                      ((parser.getCurrentToken() == JsonToken.VALUE_NULL) ? iconDeserializer
                          .getNullValue(ctxt) : iconDeserializer.deserialize(parser, ctxt));
            } else if (fieldName.equals("sorting")) {
              sorting =
                  (String)
                      ((parser.getCurrentToken() == JsonToken.VALUE_NULL) ? sortingDeserializer
                          .getNullValue(ctxt) : sortingDeserializer.deserialize(parser, ctxt));
            } else if (fieldName.equals("priority")) {
              priority =
                  (Map<String, Double>)
                      ((parser.getCurrentToken() == JsonToken.VALUE_NULL) ? priorityDeserializer
                          .getNullValue(ctxt) : priorityDeserializer.deserialize(parser, ctxt));
            } else if (fieldName.equals("tracks")) {
              tracks =
                  (List<Track>)
                      ((parser.getCurrentToken() == JsonToken.VALUE_NULL) ? tracksDeserializer
                          .getNullValue(ctxt) : tracksDeserializer.deserialize(parser, ctxt));
            } else if (fieldName.equals("days")) {
              days =
                  (List<Day>)
                      ((parser.getCurrentToken() == JsonToken.VALUE_NULL) ? daysDeserializer
                          .getNullValue(ctxt) : daysDeserializer.deserialize(parser, ctxt));
            } else if (fieldName.equals("registration")) {
              registration =
                  (Registration)
                      ((parser.getCurrentToken() == JsonToken.VALUE_NULL) ? registrationDeserializer
                          .getNullValue(ctxt) : registrationDeserializer.deserialize(parser, ctxt));
            } else if (fieldName.equals("settings")) {
              settings =
                  (ScheduleFeature.Settings)
                      ((parser.getCurrentToken() == JsonToken.VALUE_NULL) ? settingsDeserializer
                          .getNullValue(ctxt) : settingsDeserializer.deserialize(parser, ctxt));
            } else {
              // Unknown keys are ignored: skipChildren jumps over a nested object or array to its
              // closing token and leaves a scalar where it is, so the next nextToken lands on the
              // following key.
              parser.skipChildren();
            }
          } catch (Exception e) {
            throw JsonMappingException.wrapWithPath(e, ScheduleFeature.class, fieldName);
          }
          // Moves from the last token of the value to the next FIELD_NAME or to the END_OBJECT
          // that ends the loop.
          parser.nextToken();
        }
        // The result is built only after END_OBJECT, from whatever mix of parsed values and
        // defaults the loop left.
        return new AutoValue_ScheduleFeature(
            type, 
            id, 
            name, 
            icon, 
            sorting, 
            priority, 
            tracks, 
            days, 
            registration, 
            settings);
      } catch (Throwable t){
        // deserialize declares no checked exceptions, so sneakyThrow rethrows I/O and mapping
        // errors unchanged instead of wrapping them.
        throw sneakyThrow(t);
      }
    }

    /**
     * At the call site T is inferred as RuntimeException, and because T is erased the cast does no
     * check, so the original throwable is thrown as it is; the return type only allows callers to
     * write throw sneakyThrow(t), and the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
      throw (T) t;
    }
  }

  /**
   * Writes a ScheduleFeature as one JSON object under the same ten names that JacksonDeserializer
   * reads, so the output can be read back by it.
   */
  public static final class JacksonSerializer extends JsonSerializer<ScheduleFeature> {
    @Override
    public void serialize(
        ScheduleFeature instance, JsonGenerator json, SerializerProvider provider) {
      // Plain serialization takes the typed path with no type serializer.
      serializeWithType(instance, json, provider, null);
    }

    @Override
    public void serializeWithType(
        ScheduleFeature instance,
        JsonGenerator json,
        SerializerProvider provider,
        TypeSerializer typeSer) {
      try {
        // When type information is requested, the TypeSerializer writes the opening token and any
        // type id; its suffix call below must pair with it, just as writeEndObject pairs with
        // writeStartObject.
        if (typeSer != null) {
          typeSer.writeTypePrefixForObject(instance, json, ScheduleFeature.class);
        } else {
          json.writeStartObject();
        }
        // fieldName tracks the property being written, so a failure is wrapped with the instance
        // and that name in the JSON path.
        String fieldName = null;
        try {
          fieldName = "type";
          json.writeFieldName("type");
          json.writeString(instance.type());
          fieldName = "id";
          json.writeFieldName("id");
          json.writeString(instance.id());
          fieldName = "name";
          json.writeFieldName("name");
          json.writeString(instance.name());
          fieldName = "icon";
          json.writeFieldName("icon");
          json.writeString(instance.icon());
          fieldName = "sorting";
          json.writeFieldName("sorting");
          json.writeString(instance.sorting());
          fieldName = "priority";
          json.writeFieldName("priority");
          // String properties use writeString, while the map, the lists and the nested objects use
          // writeObject, which hands each value to the generator's codec to find its serializer.
          json.writeObject(instance.priority());
          fieldName = "tracks";
          json.writeFieldName("tracks");
          json.writeObject(instance.tracks());
          fieldName = "days";
          json.writeFieldName("days");
          json.writeObject(instance.days());
          fieldName = "registration";
          json.writeFieldName("registration");
          json.writeObject(instance.registration());
          fieldName = "settings";
          json.writeFieldName("settings");
          json.writeObject(instance.settings());
        } catch (Exception e) {
          throw JsonMappingException.wrapWithPath(e, instance, fieldName);
        }
        if (typeSer != null) {
          typeSer.writeTypeSuffixForObject(instance, json);
        } else {
          json.writeEndObject();
        }
      } catch (Throwable t){
        throw sneakyThrow(t);
      }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
      throw (T) t;
    }
  }
}
