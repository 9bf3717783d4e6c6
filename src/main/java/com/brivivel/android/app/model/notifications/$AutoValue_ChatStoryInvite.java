/*
 * Converts a chat story invite value to and from JSON with Jackson, using eight properties: id,
 * type, event, eventName, eventIcon, created, seen and entry, where entry is a ChatEntry.
 * JacksonModule registers JacksonSerializer for writing. It also registers a lookup that creates a
 * new JacksonDeserializer, carrying the module's current defaults, for ChatStoryInvite or any
 * subtype. Jackson calls resolve to obtain the property deserializers, and only then can
 * deserialize run. Properties absent from the input keep their defaults, and the result is always
 * an AutoValue_ChatStoryInvite.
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
 * Abstract layer over $$AutoValue_ChatStoryInvite that forwards its constructor and nests the JSON
 * helpers.
 */
public abstract class $AutoValue_ChatStoryInvite extends $$AutoValue_ChatStoryInvite {

  public $AutoValue_ChatStoryInvite(
      String id,
      String type,
      String event,
      String eventName,
      String eventIcon,
      ZonedDateTime created,
      boolean seen,
      ChatEntry entry) {
    super(id, type, event, eventName, eventIcon, created, seen, entry);
  }

  /**
   * Module named "ChatStoryInvite". Its defaults are copied into a deserializer at lookup time, so
   * they must be set before Jackson looks up a deserializer for this type.
   */
  public static final class JacksonModule extends SimpleModule {

    /**
     * Fallback values for properties missing from the JSON. Until a setter is called, seen is
     * false and every reference field is null.
     */
    private String defaultId;
    private String defaultType;
    private String defaultEvent;
    private String defaultEventName;
    private String defaultEventIcon;
    private ZonedDateTime defaultCreated;
    private boolean defaultSeen;
    private ChatEntry defaultEntry;

    public JacksonModule() {
      super("ChatStoryInvite");
      addSerializer(ChatStoryInvite.class, new JacksonSerializer());
      // The lookup is overridden so each new deserializer receives the defaults held at that
      // moment.
      setDeserializers(new SimpleDeserializers() {

        @Override
        public JsonDeserializer<?> findBeanDeserializer(JavaType type,
            DeserializationConfig config, BeanDescription beanDesc) throws JsonMappingException {
          // Subtypes also match through isAssignableFrom, and the deserializer returned here
          // always builds an AutoValue_ChatStoryInvite.
          if (ChatStoryInvite.class.isAssignableFrom(type.getRawClass())) {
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
            // Other types fall through to the base SimpleDeserializers lookup.
            return super.findBeanDeserializer(type, config, beanDesc);
          }
        }
      });
    }

    /**
     * Setters store one default each and return the module, allowing calls such as new
     * JacksonModule().setDefaultSeen(false).setDefaultEvent("invite").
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

    public JacksonModule setDefaultEntry(ChatEntry defaultEntry) {
      this.defaultEntry = defaultEntry;
      return this;
    }
  }

  /**
   * Reads one ChatStoryInvite from the token stream. As a ResolvableDeserializer, it fetches the
   * property deserializers in resolve rather than on every call.
   */
  public static final class JacksonDeserializer extends StdDeserializer<ChatStoryInvite>
      implements ResolvableDeserializer {

    private String defaultId;
    private String defaultType;
    private String defaultEvent;
    private String defaultEventName;
    private String defaultEventIcon;
    private ZonedDateTime defaultCreated;
    private boolean defaultSeen;
    private ChatEntry defaultEntry;
    /**
     * Populated by resolve and used by deserialize, so reading before resolve would fail on these
     * references. seen needs none because it is read as a primitive boolean.
     */
    private JsonDeserializer idDeserializer;
    private JsonDeserializer typeDeserializer;
    private JsonDeserializer eventDeserializer;
    private JsonDeserializer eventNameDeserializer;
    private JsonDeserializer eventIconDeserializer;
    private JsonDeserializer createdDeserializer;
    private JsonDeserializer entryDeserializer;

    public JacksonDeserializer() {
      super(ChatStoryInvite.class);
    }

    @Override
    public void resolve(DeserializationContext context) throws JsonMappingException {
      // Looks up one deserializer per property by declared type; the five String properties make
      // identical String lookups, and entry resolves the ChatEntry deserializer.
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
          .findRootValueDeserializer(typeFactory.constructType(ChatEntry.class));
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

    public JacksonDeserializer setDefaultEntry(ChatEntry defaultEntry) {
      this.defaultEntry = defaultEntry;
      return this;
    }

    @Override
    public ChatStoryInvite deserialize(JsonParser parser,
        DeserializationContext context) throws IOException {
      // Tolerates being entered on the opening brace or already past it; either way the parser
      // then rests on a FIELD_NAME or END_OBJECT.
      if (parser.getCurrentToken() == JsonToken.START_OBJECT) {
        parser.nextToken();
      }
      // Every local starts at its default, so a property the input omits, or an empty {}, keeps
      // that default.
      String id = defaultId;
      String type = defaultType;
      String event = defaultEvent;
      String eventName = defaultEventName;
      String eventIcon = defaultEventIcon;
      ZonedDateTime created = defaultCreated;
      boolean seen = defaultSeen;
      ChatEntry entry = defaultEntry;
      // Each iteration begins on a property name and reads its value; the update step moves to the
      // next name, and END_OBJECT ends the loop.
      for (; parser.getCurrentToken() != JsonToken.END_OBJECT; parser.nextToken()) {
        String fieldName = parser.getCurrentName();
        try {
          // Advances from the name to its value token.
          parser.nextToken();

          // A property that appears twice is overwritten, so the later value is kept.
          if (fieldName.equals("id")) {
            // A JSON null is turned into a value by getNullValue rather than parsed by
            // deserialize.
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
            // Parsed with StdDeserializer's primitive boolean helper, so seen is never null; that
            // helper applies its own rules to a JSON null.
            seen = _parseBooleanPrimitive(parser, context);
          } else if (fieldName.equals("entry")) {
            // A non-null entry is delegated to the ChatEntry deserializer, which consumes the
            // whole nested value.
            entry = parser.getCurrentToken() == JsonToken.VALUE_NULL
                ? (ChatEntry) entryDeserializer.getNullValue(context)
                : (ChatEntry) entryDeserializer.deserialize(parser, context);
          } else {
            // Unrecognised properties are skipped: skipChildren passes over a nested object or
            // array, a scalar needs no skipping, and the loop's nextToken steps beyond it. For
            // example, {"seen":true,"extra":[1,2]} gives seen true with every other property at
            // its default.
            parser.skipChildren();
          }
        } catch (Exception e) {
          // Failures are wrapped with ChatStoryInvite and the current property name to give a
          // precise error path.
          throw JsonMappingException.wrapWithPath(e, ChatStoryInvite.class, fieldName);
        }
      }
      // Builds the concrete AutoValue_ChatStoryInvite from the eight collected values.
      return new AutoValue_ChatStoryInvite(
          id, type, event, eventName, eventIcon, created, seen, entry);
    }
  }

  /**
   * Writes the eight properties in a fixed order, ending with seen and entry.
   */
  public static final class JacksonSerializer extends JsonSerializer<ChatStoryInvite> {

    @Override
    public void serialize(ChatStoryInvite value, JsonGenerator generator,
        SerializerProvider provider) throws IOException {
      // Delegates to the typed path with a null type serializer, which produces a plain object.
      serializeWithType(value, generator, provider, null);
    }

    @Override
    public void serializeWithType(ChatStoryInvite value, JsonGenerator generator,
        SerializerProvider provider, TypeSerializer typeSerializer) throws IOException {
      // With a type serializer, the opening carries type information; without one, a plain
      // start-object is written.
      if (typeSerializer != null) {
        typeSerializer.writeTypePrefixForObject(value, generator, ChatStoryInvite.class);
      }
      else {
        generator.writeStartObject();
      }
      // Updated before each property so an exception names the field that was being written.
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
        // created and entry go through writeObject, which hands them to the generator's codec.
        generator.writeObject(value.created());
        fieldName = "seen";
        generator.writeFieldName("seen");
        generator.writeBoolean(value.seen());
        fieldName = "entry";
        generator.writeFieldName("entry");
        generator.writeObject(value.entry());
      } catch (Exception e) {
        // Rethrows with the value and property name; for example, a failure inside entry reports
        // "entry".
        throw JsonMappingException.wrapWithPath(e, value, fieldName);
      }
      // Ends the object to match how it was opened, with the type serializer's suffix when it
      // wrote the prefix, else writeEndObject.
      if (typeSerializer != null) {
        typeSerializer.writeTypeSuffixForObject(value, generator);
      }
      else {
        generator.writeEndObject();
      }
    }
  }
}
