/*
 * Maps a ReplySocialStory to and from JSON with Jackson, and passes the eight notification fields
 * up to the parent constructor. JacksonModule stores a default for each field and registers
 * JacksonSerializer for ReplySocialStory. On each bean-deserializer lookup for ReplySocialStory or
 * a subtype, it hands out a new JacksonDeserializer seeded with those defaults. The serializer
 * writes the fields in a fixed order. The deserializer starts from the defaults, overwrites each
 * field found in the input and builds an AutoValue_ReplySocialStory; Jackson must call its resolve
 * before deserialize, because deserialize uses the field deserializers that resolve looks up.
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

import org.threeten.bp.ZonedDateTime;

public abstract class $AutoValue_ReplySocialStory extends $$AutoValue_ReplySocialStory {

  public $AutoValue_ReplySocialStory(
      String id,
      String type,
      String event,
      String eventName,
      String eventIcon,
      ZonedDateTime created,
      boolean seen,
      SocialStory.StoryEntry entry) {
    super(id, type, event, eventName, eventIcon, created, seen, entry);
  }

  public static final class JacksonModule extends SimpleModule {

    /**
     * Defaults copied into each deserializer this module hands out; each stays null, or false for
     * defaultSeen, until its setter runs.
     */
    private String defaultId;
    private String defaultType;
    private String defaultEvent;
    private String defaultEventName;
    private String defaultEventIcon;
    private ZonedDateTime defaultCreated;
    private boolean defaultSeen;
    private SocialStory.StoryEntry defaultEntry;

    public JacksonModule() {
      super("ReplySocialStory");
      addSerializer(ReplySocialStory.class, new JacksonSerializer());
      // Only deserializer lookup is overridden, and no mappings are added to this
      // SimpleDeserializers, so the override below is its only source of a deserializer.
      setDeserializers(new SimpleDeserializers() {
        @Override
        public JsonDeserializer<?> findBeanDeserializer(JavaType type,
                                                        DeserializationConfig config,
                                                        BeanDescription description) throws JsonMappingException {
          // The anonymous class reads the module's default fields when the lookup runs, not when
          // the constructor runs, so setters chained after construction still reach the
          // deserializer. isAssignableFrom also matches subclasses such as
          // AutoValue_ReplySocialStory.
          if (ReplySocialStory.class.isAssignableFrom(type.getRawClass())) {
            return new JacksonDeserializer()
                .setDefaultId(defaultId)
                .setDefaultType(defaultType)
                .setDefaultEvent(defaultEvent)
                .setDefaultEventName(defaultEventName)
                .setDefaultEventIcon(defaultEventIcon)
                .setDefaultCreated(defaultCreated)
                .setDefaultSeen(defaultSeen)
                .setDefaultEntry(defaultEntry)
            ;
          }
          // Other types defer to the base lookup, which has no mappings added here.
          return super.findBeanDeserializer(type, config, description);
        }
      });
    }

    /**
     * Each setter returns the module so defaults can be set in a chain after construction.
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

    public JacksonModule setDefaultEntry(SocialStory.StoryEntry defaultEntry) {
      this.defaultEntry = defaultEntry;
      return this;
    }
  }

  public static final class JacksonSerializer extends JsonSerializer<ReplySocialStory> {
    @Override
    public void serialize(ReplySocialStory value, JsonGenerator gen, SerializerProvider serializers) {
      // Plain serialization is the typed path with no type serializer, so the object is framed by
      // a bare start and end object.
      serializeWithType(value, gen, serializers, null);
    }

    @Override
    public void serializeWithType(ReplySocialStory value, JsonGenerator gen, SerializerProvider serializers,
                                  TypeSerializer typeSer) {
      try {
        // With polymorphic type handling, the type serializer writes the opening together with
        // type information in place of a bare start-object, and the matching suffix below closes
        // it.
        if (typeSer != null) {
          typeSer.writeTypePrefixForObject(value, gen, ReplySocialStory.class);
        } else {
          gen.writeStartObject();
        }
        // Updated before each write so that a failure can be reported against the field being
        // written.
        String fieldName = null;
        try {
          // The strings and the boolean are written directly; created and entry go through
          // writeObject, so the generator's codec picks their serializers.
          fieldName = "id"; gen.writeFieldName(fieldName); gen.writeString(value.id());
          fieldName = "type"; gen.writeFieldName(fieldName); gen.writeString(value.type());
          fieldName = "event"; gen.writeFieldName(fieldName); gen.writeString(value.event());
          fieldName = "eventName"; gen.writeFieldName(fieldName); gen.writeString(value.eventName());
          fieldName = "eventIcon"; gen.writeFieldName(fieldName); gen.writeString(value.eventIcon());
          fieldName = "created"; gen.writeFieldName(fieldName); gen.writeObject(value.created());
          fieldName = "seen"; gen.writeFieldName(fieldName); gen.writeBoolean(value.seen());
          fieldName = "entry"; gen.writeFieldName(fieldName); gen.writeObject(value.entry());
        } catch (Exception e) {
          // Adds value and fieldName to the error path, so a failure while writing entry reports a
          // path ending in "entry".
          throw JsonMappingException.wrapWithPath(e, value, fieldName);
        }
        if (typeSer != null) {
          typeSer.writeTypeSuffixForObject(value, gen);
        } else {
          gen.writeEndObject();
        }
      } catch (Throwable undeclared) {
        // serialize cannot declare IOException, so any throwable, checked or not, is passed on
        // unchanged through rethrow.
        throw rethrow(undeclared);
      }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site and the cast is erased at runtime, so
      // the original throwable is thrown as it is. The return type only lets callers write throw
      // rethrow(...) so the compiler treats the path as ending.
      throw (T) thrown;
    }
  }

  /**
   * Holds one resolved value deserializer per object field, plus the defaults that fields absent
   * from the input keep.
   */
  public static final class JacksonDeserializer extends StdDeserializer<ReplySocialStory>
      implements ResolvableDeserializer {

    /**
     * Null until resolve runs; deserialize dereferences them, so calling it before resolve fails
     * on the first matching field.
     */
    private JsonDeserializer idDeserializer;
    private JsonDeserializer typeDeserializer;
    private JsonDeserializer eventDeserializer;
    private JsonDeserializer eventNameDeserializer;
    private JsonDeserializer eventIconDeserializer;
    private JsonDeserializer createdDeserializer;
    private JsonDeserializer entryDeserializer;

    /**
     * Starting values for each field, filled in by the module through the setters below.
     */
    private String defaultId;
    private String defaultType;
    private String defaultEvent;
    private String defaultEventName;
    private String defaultEventIcon;
    private ZonedDateTime defaultCreated;
    private boolean defaultSeen;
    private SocialStory.StoryEntry defaultEntry;

    public JacksonDeserializer() {
      super(ReplySocialStory.class);
    }

    /**
     * Jackson calls resolve after creating a ResolvableDeserializer. seen has no deserializer here
     * because it is read with the primitive boolean helper.
     */
    @Override
    public void resolve(DeserializationContext context) throws JsonMappingException {
      TypeFactory typeFactory = context.getTypeFactory();
      idDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
      typeDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
      eventDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
      eventNameDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
      eventIconDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
      // created and entry are looked up by their own types, so whatever deserializers the mapper
      // has for ZonedDateTime and StoryEntry are used.
      createdDeserializer = context.findRootValueDeserializer(typeFactory.constructType(ZonedDateTime.class));
      entryDeserializer = context.findRootValueDeserializer(typeFactory.constructType(SocialStory.StoryEntry.class));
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

    public JacksonDeserializer setDefaultEntry(SocialStory.StoryEntry defaultEntry) {
      this.defaultEntry = defaultEntry;
      return this;
    }

    @Override
    public ReplySocialStory deserialize(JsonParser parser, DeserializationContext context) {
      try {
        // The parser may arrive on START_OBJECT or already on a field name; stepping past
        // START_OBJECT makes both cases start on a field name, or on END_OBJECT for an empty
        // object.
        if (parser.getCurrentToken() == JsonToken.START_OBJECT) {
          parser.nextToken();
        }
        // Locals start from the defaults, so a field missing from the input keeps its default. For
        // {} the loop never runs and every field, for example type, equals its default.
        String id = defaultId;
        String type = defaultType;
        String event = defaultEvent;
        String eventName = defaultEventName;
        String eventIcon = defaultEventIcon;
        ZonedDateTime created = defaultCreated;
        boolean seen = defaultSeen;
        SocialStory.StoryEntry entry = defaultEntry;

        // Each pass starts on a FIELD_NAME and ends on the next FIELD_NAME or on END_OBJECT.
        while (parser.getCurrentToken() != JsonToken.END_OBJECT) {
          String name = parser.getCurrentName();
          try {
            // Moves from the field name to its value, which the branches below consume.
            parser.nextToken();
            if (name.equals("id")) {
              // An explicit JSON null takes the deserializer's null value instead of parsing. A
              // repeated key overwrites the earlier value, so the last one wins.
              id = parser.getCurrentToken() == JsonToken.VALUE_NULL
                  ? (String) idDeserializer.getNullValue(context)
                  : (String) idDeserializer.deserialize(parser, context);
            } else
            if (name.equals("type")) {
              type = parser.getCurrentToken() == JsonToken.VALUE_NULL
                  ? (String) typeDeserializer.getNullValue(context)
                  : (String) typeDeserializer.deserialize(parser, context);
            } else
            if (name.equals("event")) {
              event = parser.getCurrentToken() == JsonToken.VALUE_NULL
                  ? (String) eventDeserializer.getNullValue(context)
                  : (String) eventDeserializer.deserialize(parser, context);
            } else
            if (name.equals("eventName")) {
              eventName = parser.getCurrentToken() == JsonToken.VALUE_NULL
                  ? (String) eventNameDeserializer.getNullValue(context)
                  : (String) eventNameDeserializer.deserialize(parser, context);
            } else
            if (name.equals("eventIcon")) {
              eventIcon = parser.getCurrentToken() == JsonToken.VALUE_NULL
                  ? (String) eventIconDeserializer.getNullValue(context)
                  : (String) eventIconDeserializer.deserialize(parser, context);
            } else
            if (name.equals("created")) {
              created = parser.getCurrentToken() == JsonToken.VALUE_NULL
                  ? (ZonedDateTime) createdDeserializer.getNullValue(context)
                  : (ZonedDateTime) createdDeserializer.deserialize(parser, context);
            } else
            if (name.equals("seen")) {
              // seen uses StdDeserializer's primitive boolean parsing, so the result is a plain
              // boolean and cannot be null.
              seen = _parseBooleanPrimitive(parser, context);
            } else
            if (name.equals("entry")) {
              entry = parser.getCurrentToken() == JsonToken.VALUE_NULL
                  ? (SocialStory.StoryEntry) entryDeserializer.getNullValue(context)
                  : (SocialStory.StoryEntry) entryDeserializer.deserialize(parser, context);
            } else {
              // Unknown fields are ignored: skipChildren moves past a nested object or array and
              // leaves a scalar in place for the nextToken below.
              parser.skipChildren();
            }
          } catch (Exception e) {
            // Any failure is rethrown with ReplySocialStory and the field name added to the error
            // path.
            throw JsonMappingException.wrapWithPath(e, ReplySocialStory.class, name);
          }
          // Advances past the value to the next field name or END_OBJECT; without this step the
          // loop would read the same field again.
          parser.nextToken();
        }
        return new AutoValue_ReplySocialStory(
            id,
            type,
            event,
            eventName,
            eventIcon,
            created,
            seen,
            entry
        );
      } catch (Throwable undeclared) {
        // As in the serializer, checked exceptions such as IOException leave without a throws
        // clause.
        throw rethrow(undeclared);
      }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
