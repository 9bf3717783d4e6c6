/*
 * Reads and writes MentionSocialStory values as JSON objects with the fields id, type, event,
 * eventName, eventIcon, created, seen and entry. JacksonModule registers JacksonSerializer for the
 * type. On each deserializer lookup for MentionSocialStory or a subtype, the module creates a
 * JacksonDeserializer seeded with the module's current defaults. After Jackson runs resolve to
 * supply the field deserializers, deserialize starts every field at its default, overwrites the
 * fields present in the object, and constructs AutoValue_MentionSocialStory. The serializer emits
 * the same field names in a fixed order.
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

public abstract class $AutoValue_MentionSocialStory extends $$AutoValue_MentionSocialStory {

  /**
   * Forwards the eight values to the superclass as they are. JSON handling lives entirely in the
   * nested classes.
   */
  public $AutoValue_MentionSocialStory(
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

  /**
   * The setters return the module so they can be chained. Because defaults are copied when a
   * deserializer is built, set them before the mapper first asks for a MentionSocialStory
   * deserializer.
   */
  public static final class JacksonModule extends SimpleModule {

    /**
     * Used for id when the "id" field is absent, and null unless set. Every default below behaves
     * the same way, and defaultSeen starts at false.
     */
    private String defaultId;

    private String defaultType;

    private String defaultEvent;

    private String defaultEventName;

    private String defaultEventIcon;

    private ZonedDateTime defaultCreated;

    private boolean defaultSeen;

    private SocialStory.StoryEntry defaultEntry;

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

    public JacksonModule() {
      super("MentionSocialStory");
      addSerializer(MentionSocialStory.class, new JacksonSerializer());
      // Overriding findBeanDeserializer, rather than registering one fixed instance, lets every
      // lookup produce a new deserializer that holds the defaults as they are at lookup time.
      setDeserializers(new SimpleDeserializers() {
        @Override
        @SuppressWarnings("unchecked")
        public JsonDeserializer findBeanDeserializer(JavaType type, DeserializationConfig config, BeanDescription beanDesc) throws JsonMappingException {
          // Matches MentionSocialStory and every subtype of it, including the
          // AutoValue_MentionSocialStory class that deserialize constructs. Other types go to the
          // inherited lookup.
          if (MentionSocialStory.class.isAssignableFrom(type.getRawClass())) {
            final JacksonDeserializer deserializer = new JacksonDeserializer();

            // The defaults are copied here, so changing the module afterwards leaves this
            // deserializer untouched.
            deserializer.setDefaultId(defaultId);

            deserializer.setDefaultType(defaultType);

            deserializer.setDefaultEvent(defaultEvent);

            deserializer.setDefaultEventName(defaultEventName);

            deserializer.setDefaultEventIcon(defaultEventIcon);

            deserializer.setDefaultCreated(defaultCreated);

            deserializer.setDefaultSeen(defaultSeen);

            deserializer.setDefaultEntry(defaultEntry);

            return deserializer;
          }

          return super.findBeanDeserializer(type, config, beanDesc);
        }
      });
    }
  }

  /**
   * Turns a JSON object into a MentionSocialStory, using the configured defaults for absent
   * fields. The per-field deserializers are only set by resolve, so this instance must be resolved
   * before deserialize is called.
   */
  public static final class JacksonDeserializer extends StdDeserializer<MentionSocialStory> implements ResolvableDeserializer {

    private String defaultId;

    private String defaultType;

    private String defaultEvent;

    private String defaultEventName;

    private String defaultEventIcon;

    private ZonedDateTime defaultCreated;

    private boolean defaultSeen;

    private SocialStory.StoryEntry defaultEntry;

    /**
     * Set in resolve from the context's String deserializer. The other field deserializers are
     * found the same way for their own types. seen needs none because it goes through primitive
     * boolean parsing.
     */
    private JsonDeserializer idDeserializer;

    private JsonDeserializer typeDeserializer;

    private JsonDeserializer eventDeserializer;

    private JsonDeserializer eventNameDeserializer;

    private JsonDeserializer eventIconDeserializer;

    private JsonDeserializer createdDeserializer;

    private JsonDeserializer entryDeserializer;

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

    public JacksonDeserializer() {
      super(MentionSocialStory.class);
    }

    @Override
    public void resolve(DeserializationContext ctx) throws JsonMappingException {
      // Fetches every field's deserializer once, up front, instead of looking one up per field
      // while parsing.
      final TypeFactory typeFactory = ctx.getTypeFactory();
      idDeserializer = ctx.findRootValueDeserializer(typeFactory.constructType(String.class));
      typeDeserializer = ctx.findRootValueDeserializer(typeFactory.constructType(String.class));
      eventDeserializer = ctx.findRootValueDeserializer(typeFactory.constructType(String.class));
      eventNameDeserializer = ctx.findRootValueDeserializer(typeFactory.constructType(String.class));
      eventIconDeserializer = ctx.findRootValueDeserializer(typeFactory.constructType(String.class));
      createdDeserializer = ctx.findRootValueDeserializer(typeFactory.constructType(ZonedDateTime.class));
      entryDeserializer = ctx.findRootValueDeserializer(typeFactory.constructType(SocialStory.StoryEntry.class));
    }

    @Override
    public MentionSocialStory deserialize(JsonParser parser, DeserializationContext ctx) {
      try {
        // Steps from START_OBJECT onto the first field name. If the call begins elsewhere, the
        // parser is expected to be on a field name or END_OBJECT. An empty object reaches
        // END_OBJECT at once and yields all defaults.
        if (parser.getCurrentToken() == JsonToken.START_OBJECT) {
          parser.nextToken();
        }

        // Start from the defaults. A missing field keeps its default, and a repeated field keeps
        // the value it had last.
        String id = defaultId;
        String type = defaultType;
        String event = defaultEvent;
        String eventName = defaultEventName;
        String eventIcon = defaultEventIcon;
        ZonedDateTime created = defaultCreated;
        boolean seen = defaultSeen;
        SocialStory.StoryEntry entry = defaultEntry;

        // Each iteration starts on a field name: it records the name, steps onto the value, and
        // the nextToken at the end of the iteration steps to the next name or END_OBJECT.
        while (parser.getCurrentToken() != JsonToken.END_OBJECT) {
          final String fieldName = parser.getCurrentName();
          try {
            parser.nextToken();

            if (fieldName.equals("id")) {
              // A JSON null takes the getNullValue branch, so {"id": null} overrides a configured
              // default instead of falling back to it.
              id = parser.getCurrentToken() == JsonToken.VALUE_NULL
                  ? (String) idDeserializer.getNullValue(ctx)
                  : (String) idDeserializer.deserialize(parser, ctx);
            } else if (fieldName.equals("type")) {
              type = parser.getCurrentToken() == JsonToken.VALUE_NULL
                  ? (String) typeDeserializer.getNullValue(ctx)
                  : (String) typeDeserializer.deserialize(parser, ctx);
            } else if (fieldName.equals("event")) {
              event = parser.getCurrentToken() == JsonToken.VALUE_NULL
                  ? (String) eventDeserializer.getNullValue(ctx)
                  : (String) eventDeserializer.deserialize(parser, ctx);
            } else if (fieldName.equals("eventName")) {
              eventName = parser.getCurrentToken() == JsonToken.VALUE_NULL
                  ? (String) eventNameDeserializer.getNullValue(ctx)
                  : (String) eventNameDeserializer.deserialize(parser, ctx);
            } else if (fieldName.equals("eventIcon")) {
              eventIcon = parser.getCurrentToken() == JsonToken.VALUE_NULL
                  ? (String) eventIconDeserializer.getNullValue(ctx)
                  : (String) eventIconDeserializer.deserialize(parser, ctx);
            } else if (fieldName.equals("created")) {
              created = parser.getCurrentToken() == JsonToken.VALUE_NULL
                  ? (ZonedDateTime) createdDeserializer.getNullValue(ctx)
                  : (ZonedDateTime) createdDeserializer.deserialize(parser, ctx);
            } else if (fieldName.equals("seen")) {
              // seen is read through StdDeserializer's primitive boolean parsing and has no
              // separate null branch.
              seen = _parseBooleanPrimitive(parser, ctx);
            } else if (fieldName.equals("entry")) {
              entry = parser.getCurrentToken() == JsonToken.VALUE_NULL
                  ? (SocialStory.StoryEntry) entryDeserializer.getNullValue(ctx)
                  : (SocialStory.StoryEntry) entryDeserializer.deserialize(parser, ctx);
            } else {
              // Skips a field it does not know. For an object or array value, skipChildren moves
              // to its closing token; for a scalar it does nothing, so the nextToken below reaches
              // the next field name either way.
              parser.skipChildren();
            }
          } catch (Exception e) {
            // Rethrows a failure as a JsonMappingException whose path names the class and the
            // field, so a malformed "entry" value, for example, is reported at the entry field.
            throw JsonMappingException.wrapWithPath(e, MentionSocialStory.class, fieldName);
          }

          parser.nextToken();
        }

        return new AutoValue_MentionSocialStory(id, type, event, eventName, eventIcon, created, seen, entry);
      } catch (Throwable thrown) {
        // Because deserialize declares no checked exceptions, IOExceptions from the parser and the
        // mapping exceptions above are thrown on through sneakyThrow as they are.
        throw sneakyThrow(thrown);
      }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Writes all eight fields every time, in the order id, type, event, eventName, eventIcon,
   * created, seen, entry.
   */
  public static final class JacksonSerializer extends JsonSerializer<MentionSocialStory> {

    @Override
    public void serialize(MentionSocialStory instance, JsonGenerator jgen, SerializerProvider sp) {
      // Delegates to the typed path with no type serializer, which writes a plain object.
      serializeWithType(instance, jgen, sp, null);
    }

    @Override
    public void serializeWithType(MentionSocialStory instance, JsonGenerator jgen, SerializerProvider sp, TypeSerializer typeSer) {
      try {
        // With polymorphic typing, the type serializer writes the object start and its type id;
        // without it, a bare object is opened. The object is closed by the matching branch after
        // the fields.
        if (typeSer != null) {
          typeSer.writeTypePrefixForObject(instance, jgen, MentionSocialStory.class);
        } else {
          jgen.writeStartObject();
        }

        // Records the field currently being written, for use in the error path if a write fails.
        String fieldName = null;
        try {
          fieldName = "id";
          jgen.writeFieldName("id");
          jgen.writeString(instance.id());

          fieldName = "type";
          jgen.writeFieldName("type");
          jgen.writeString(instance.type());

          fieldName = "event";
          jgen.writeFieldName("event");
          jgen.writeString(instance.event());

          fieldName = "eventName";
          jgen.writeFieldName("eventName");
          jgen.writeString(instance.eventName());

          fieldName = "eventIcon";
          jgen.writeFieldName("eventIcon");
          jgen.writeString(instance.eventIcon());

          fieldName = "created";
          jgen.writeFieldName("created");
          // created and entry are passed to writeObject, so the mapper's registered serializers
          // for ZonedDateTime and StoryEntry decide how they look.
          jgen.writeObject(instance.created());

          fieldName = "seen";
          jgen.writeFieldName("seen");
          // Written as a JSON boolean, which the deserializer's primitive boolean parsing reads
          // back.
          jgen.writeBoolean(instance.seen());

          fieldName = "entry";
          jgen.writeFieldName("entry");
          jgen.writeObject(instance.entry());

        } catch (Exception e) {
          // Attaches the instance and the field being written to the exception's path.
          throw JsonMappingException.wrapWithPath(e, instance, fieldName);
        }

        if (typeSer != null) {
          typeSer.writeTypeSuffixForObject(instance, jgen);
        } else {
          jgen.writeEndObject();
        }
      } catch (Throwable thrown) {
        // Generator IOExceptions are checked, and serializeWithType declares none, so they are
        // thrown on through sneakyThrow.
        throw sneakyThrow(thrown);
      }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
