/*
 * Converts an announcement value to and from JSON with Jackson, using eight properties: id, type,
 * event, eventName, eventIcon, created, seen and entry. Registering JacksonModule adds
 * JacksonSerializer for writing. It also adds a lookup that builds a new JacksonDeserializer,
 * seeded with the module's current defaults, whenever an Announcement or subtype is requested.
 * Jackson calls resolve on that deserializer to fetch the per-property deserializers before
 * deserialize uses them. Properties missing from the input keep their defaults, and reading always
 * produces an AutoValue_Announcement.
 */
package com.brivivel.android.app.model.notifications;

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

import org.threeten.bp.ZonedDateTime;

/**
 * Abstract layer over $$AutoValue_Announcement that forwards its constructor and hosts the JSON
 * helpers as nested classes.
 */
public abstract class $AutoValue_Announcement extends $$AutoValue_Announcement {

  public $AutoValue_Announcement(
      String id,
      String type,
      String event,
      String eventName,
      String eventIcon,
      ZonedDateTime created,
      boolean seen,
      AnnouncementEntry entry) {
    super(id, type, event, eventName, eventIcon, created, seen, entry);
  }

  /**
   * Module named "Announcement". Its default fields are read when a deserializer is looked up, not
   * when the module is built, so setters must run before that lookup to take effect.
   */
  public static final class JacksonModule extends SimpleModule {

    /**
     * Fallback values for properties absent from the JSON. Until a setter changes them, seen is
     * false and each object reference is null.
     */
    private String defaultId;
    private String defaultType;
    private String defaultEvent;
    private String defaultEventName;
    private String defaultEventIcon;
    private ZonedDateTime defaultCreated;
    private boolean defaultSeen;
    private AnnouncementEntry defaultEntry;

    public JacksonModule() {
      super("Announcement");
      addSerializer(Announcement.class, new JacksonSerializer());
      // A lookup override rather than a fixed registration, so each deserializer copies the
      // defaults as they stand at lookup time.
      setDeserializers(new SimpleDeserializers() {

        @Override
        public JsonDeserializer<?> findBeanDeserializer(JavaType type,
            DeserializationConfig config, BeanDescription beanDesc) throws JsonMappingException {
          // isAssignableFrom matches Announcement and any subtype; the deserializer built here
          // always constructs an AutoValue_Announcement.
          if (Announcement.class.isAssignableFrom(type.getRawClass())) {
            return new JacksonDeserializer()
                .setDefaultId(defaultId)
                .setDefaultType(defaultType)
                .setDefaultEvent(defaultEvent)
                .setDefaultEventName(defaultEventName)
                .setDefaultEventIcon(defaultEventIcon)
                .setDefaultCreated(defaultCreated)
                .setDefaultSeen(defaultSeen)
                .setDefaultEntry(defaultEntry);
          }
          else {
            return super.findBeanDeserializer(type, config, beanDesc);
          }
        }
      });
    }

    /**
     * Each setter stores one default and returns the module for chaining, for example new
     * JacksonModule().setDefaultSeen(true).setDefaultType("news").
     */
    public JacksonModule setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public JacksonModule setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public JacksonModule setDefaultEvent(String defaultEvent) {
      this.defaultEvent = defaultEvent;
      return this;
    }

    public JacksonModule setDefaultEventName(String defaultEventName) {
      this.defaultEventName = defaultEventName;
      return this;
    }

    public JacksonModule setDefaultEventIcon(String defaultEventIcon) {
      this.defaultEventIcon = defaultEventIcon;
      return this;
    }

    public JacksonModule setDefaultCreated(ZonedDateTime defaultCreated) {
      this.defaultCreated = defaultCreated;
      return this;
    }

    public JacksonModule setDefaultSeen(boolean defaultSeen) {
      this.defaultSeen = defaultSeen;
      return this;
    }

    public JacksonModule setDefaultEntry(AnnouncementEntry defaultEntry) {
      this.defaultEntry = defaultEntry;
      return this;
    }
  }

  /**
   * Reads one Announcement token by token. Implementing ResolvableDeserializer lets the property
   * deserializers be fetched in resolve rather than during each read.
   */
  public static final class JacksonDeserializer extends StdDeserializer<Announcement>
      implements ResolvableDeserializer {

    private String defaultId;
    private String defaultType;
    private String defaultEvent;
    private String defaultEventName;
    private String defaultEventIcon;
    private ZonedDateTime defaultCreated;
    private boolean defaultSeen;
    private AnnouncementEntry defaultEntry;
    /**
     * Set by resolve and dereferenced by deserialize, so resolve must run before the first read.
     * seen has no entry here because it is parsed as a primitive.
     */
    private JsonDeserializer idDeserializer;
    private JsonDeserializer typeDeserializer;
    private JsonDeserializer eventDeserializer;
    private JsonDeserializer eventNameDeserializer;
    private JsonDeserializer eventIconDeserializer;
    private JsonDeserializer createdDeserializer;
    private JsonDeserializer entryDeserializer;

    public JacksonDeserializer() {
      super(Announcement.class);
    }

    @Override
    public void resolve(DeserializationContext context) throws JsonMappingException {
      // Each property asks the context for the deserializer of its declared type; the five String
      // properties each make a separate lookup of the same String type.
      TypeFactory typeFactory = context.getTypeFactory();
      idDeserializer = context
          .findRootValueDeserializer(typeFactory.constructType(String.class));
      typeDeserializer = context
          .findRootValueDeserializer(typeFactory.constructType(String.class));
      eventDeserializer = context
          .findRootValueDeserializer(typeFactory.constructType(String.class));
      eventNameDeserializer = context
          .findRootValueDeserializer(typeFactory.constructType(String.class));
      eventIconDeserializer = context
          .findRootValueDeserializer(typeFactory.constructType(String.class));
      createdDeserializer = context
          .findRootValueDeserializer(typeFactory.constructType(ZonedDateTime.class));
      entryDeserializer = context
          .findRootValueDeserializer(typeFactory.constructType(AnnouncementEntry.class));
    }

    public JacksonDeserializer setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public JacksonDeserializer setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public JacksonDeserializer setDefaultEvent(String defaultEvent) {
      this.defaultEvent = defaultEvent;
      return this;
    }

    public JacksonDeserializer setDefaultEventName(String defaultEventName) {
      this.defaultEventName = defaultEventName;
      return this;
    }

    public JacksonDeserializer setDefaultEventIcon(String defaultEventIcon) {
      this.defaultEventIcon = defaultEventIcon;
      return this;
    }

    public JacksonDeserializer setDefaultCreated(ZonedDateTime defaultCreated) {
      this.defaultCreated = defaultCreated;
      return this;
    }

    public JacksonDeserializer setDefaultSeen(boolean defaultSeen) {
      this.defaultSeen = defaultSeen;
      return this;
    }

    public JacksonDeserializer setDefaultEntry(AnnouncementEntry defaultEntry) {
      this.defaultEntry = defaultEntry;
      return this;
    }

    @Override
    public Announcement deserialize(JsonParser parser,
        DeserializationContext context) throws IOException {
      // Works whether it is called on the opening brace or already on the first field name;
      // afterwards the parser sits on a FIELD_NAME or on END_OBJECT.
      if (parser.getCurrentToken() == JsonToken.START_OBJECT) {
        parser.nextToken();
      }
      // Starting from the defaults means an absent property, or an empty object {}, yields the
      // configured default.
      String id = defaultId;
      String type = defaultType;
      String event = defaultEvent;
      String eventName = defaultEventName;
      String eventIcon = defaultEventIcon;
      ZonedDateTime created = defaultCreated;
      boolean seen = defaultSeen;
      AnnouncementEntry entry = defaultEntry;
      // Each pass starts on a FIELD_NAME and consumes its value; the update step then advances to
      // the next name or to the END_OBJECT that stops the loop.
      for (; parser.getCurrentToken() != JsonToken.END_OBJECT; parser.nextToken()) {
        String fieldName = parser.getCurrentName();
        try {
          // Steps from the name onto the value token that the branches below read.
          parser.nextToken();

          // A repeated property overwrites the earlier value, so the last occurrence wins.
          if (fieldName.equals("id")) {
            // An explicit JSON null goes through getNullValue instead of deserialize, so the
            // String deserializer supplies the null replacement.
            id = parser.getCurrentToken() == JsonToken.VALUE_NULL
                ? (String) idDeserializer.getNullValue(context)
                : (String) idDeserializer.deserialize(parser, context);
          } else if (fieldName.equals("type")) {
            type = parser.getCurrentToken() == JsonToken.VALUE_NULL
                ? (String) typeDeserializer.getNullValue(context)
                : (String) typeDeserializer.deserialize(parser, context);
          } else if (fieldName.equals("event")) {
            event = parser.getCurrentToken() == JsonToken.VALUE_NULL
                ? (String) eventDeserializer.getNullValue(context)
                : (String) eventDeserializer.deserialize(parser, context);
          } else if (fieldName.equals("eventName")) {
            eventName = parser.getCurrentToken() == JsonToken.VALUE_NULL
                ? (String) eventNameDeserializer.getNullValue(context)
                : (String) eventNameDeserializer.deserialize(parser, context);
          } else if (fieldName.equals("eventIcon")) {
            eventIcon = parser.getCurrentToken() == JsonToken.VALUE_NULL
                ? (String) eventIconDeserializer.getNullValue(context)
                : (String) eventIconDeserializer.deserialize(parser, context);
          } else if (fieldName.equals("created")) {
            created = parser.getCurrentToken() == JsonToken.VALUE_NULL
                ? (ZonedDateTime) createdDeserializer.getNullValue(context)
                : (ZonedDateTime) createdDeserializer.deserialize(parser, context);
          } else if (fieldName.equals("seen")) {
            // StdDeserializer's primitive boolean parsing keeps seen non-null; a JSON null here
            // follows that helper's rules, not a getNullValue branch.
            seen = _parseBooleanPrimitive(parser, context);
          } else if (fieldName.equals("entry")) {
            entry = parser.getCurrentToken() == JsonToken.VALUE_NULL
                ? (AnnouncementEntry) entryDeserializer.getNullValue(context)
                : (AnnouncementEntry) entryDeserializer.deserialize(parser, context);
          } else {
            // Unknown properties are ignored: skipChildren jumps to the end of a nested object or
            // array and leaves a scalar in place, and the loop's nextToken moves past it. For
            // example, {"id":"a","x":{"y":1},"seen":true} yields id "a", seen true and defaults
            // elsewhere.
            parser.skipChildren();
          }
        } catch (Exception e) {
          // Wraps any failure with the Announcement class and the property name, so the error path
          // points at the failing field.
          throw JsonMappingException.wrapWithPath(e, Announcement.class, fieldName);
        }
      }
      // All eight values, defaults included, go to the concrete AutoValue_Announcement
      // constructor.
      return new AutoValue_Announcement(
          id, type, event, eventName, eventIcon, created, seen, entry);
    }
  }

  /**
   * Writes every property in a fixed order: id, type, event, eventName, eventIcon, created, seen,
   * entry.
   */
  public static final class JacksonSerializer extends JsonSerializer<Announcement> {

    @Override
    public void serialize(Announcement value, JsonGenerator generator,
        SerializerProvider provider) throws IOException {
      // Plain serialization takes the typed path with no type serializer, which writes ordinary
      // braces.
      serializeWithType(value, generator, provider, null);
    }

    @Override
    public void serializeWithType(Announcement value, JsonGenerator generator,
        SerializerProvider provider, TypeSerializer typeSerializer) throws IOException {
      // When polymorphic type handling is active, the type serializer writes the opening with type
      // information; otherwise a bare start-object is written.
      if (typeSerializer != null) {
        typeSerializer.writeTypePrefixForObject(value, generator, Announcement.class);
      }
      else {
        generator.writeStartObject();
      }
      // Tracks the property being written so the wrapped exception can name it.
      String fieldName = null;
      try {
        fieldName = "id";
        generator.writeFieldName("id");
        generator.writeString(value.id());
        fieldName = "type";
        generator.writeFieldName("type");
        generator.writeString(value.type());
        fieldName = "event";
        generator.writeFieldName("event");
        generator.writeString(value.event());
        fieldName = "eventName";
        generator.writeFieldName("eventName");
        generator.writeString(value.eventName());
        fieldName = "eventIcon";
        generator.writeFieldName("eventIcon");
        generator.writeString(value.eventIcon());
        fieldName = "created";
        generator.writeFieldName("created");
        // created and entry are not plain strings, so writeObject hands them to the generator's
        // codec.
        generator.writeObject(value.created());
        fieldName = "seen";
        generator.writeFieldName("seen");
        generator.writeBoolean(value.seen());
        fieldName = "entry";
        generator.writeFieldName("entry");
        generator.writeObject(value.entry());
      } catch (Exception e) {
        // Rethrows with the value and the last property name set; for example, a failure while
        // writing created reports "created".
        throw JsonMappingException.wrapWithPath(e, value, fieldName);
      }
      // The closing must mirror the opening: the type serializer writes its suffix when it wrote
      // the prefix; otherwise writeEndObject closes the object.
      if (typeSerializer != null) {
        typeSerializer.writeTypeSuffixForObject(value, generator);
      }
      else {
        generator.writeEndObject();
      }
    }
  }
}
