/*
 * Immutable reply story plus the Jackson pieces that read and write it as a flat JSON object with
 * id, rev, type, eventName, eventIcon and entry. JacksonModule registers JacksonSerializer for
 * ReplyStory and answers deserializer lookups for ReplyStory or any subtype with a fresh
 * JacksonDeserializer seeded with the module's defaults. The deserializer resolves one delegate
 * per field in resolve, which must run before deserialize. It then walks the object's fields,
 * keeping a default for any field the JSON omits.
 */
package com.brivivel.android.app.model.attendee;

import com.brivivel.android.app.model.timeline.TimelineDetails;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.deser.ResolvableDeserializer;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

public final class AutoValue_ReplyStory extends $AutoValue_ReplyStory {

  /**
   * All six values go straight to the superclass constructor, which holds them.
   */
  public AutoValue_ReplyStory(
    String id,
    String rev,
    String type,
    String eventName,
    String eventIcon,
    StoryEntry<TimelineDetails.Reply> entry) {
      super(
          id,
          rev,
          type,
          eventName,
          eventIcon,
          entry);
  }

  /**
   * Hand-written field reader for ReplyStory that needs no reflection; each instance carries its
   * own defaults and delegates.
   */
  public static final class JacksonDeserializer extends StdDeserializer<com.brivivel.android.app.model.attendee.ReplyStory> implements ResolvableDeserializer {

    /**
     * These stay null until resolve runs, and deserialize dereferences them, so the deserializer
     * is usable only after Jackson has resolved it.
     */
    private com.fasterxml.jackson.databind.JsonDeserializer idDeserializer;
    private com.fasterxml.jackson.databind.JsonDeserializer revDeserializer;
    private com.fasterxml.jackson.databind.JsonDeserializer typeDeserializer;
    private com.fasterxml.jackson.databind.JsonDeserializer eventNameDeserializer;
    private com.fasterxml.jackson.databind.JsonDeserializer eventIconDeserializer;
    private com.fasterxml.jackson.databind.JsonDeserializer entryDeserializer;

    /**
     * Starting values for each field, used whenever the JSON object lacks that key; null unless a
     * setter or the module supplied one.
     */
    private String defaultId;
    private String defaultRev;
    private String defaultType;
    private String defaultEventName;
    private String defaultEventIcon;
    private StoryEntry<TimelineDetails.Reply> defaultEntry;

    public JacksonDeserializer() {
      super(com.brivivel.android.app.model.attendee.ReplyStory.class);
    }

    /**
     * The setters return this so defaults can be chained, as the module does right after
     * construction.
     */
    public JacksonDeserializer setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public JacksonDeserializer setDefaultRev(String defaultRev) {
      this.defaultRev = defaultRev;
      return this;
    }

    public JacksonDeserializer setDefaultType(String defaultType) {
      this.defaultType = defaultType;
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

    public JacksonDeserializer setDefaultEntry(StoryEntry<TimelineDetails.Reply> defaultEntry) {
      this.defaultEntry = defaultEntry;
      return this;
    }

    /**
     * All five string fields share the context's root String deserializer; entry gets one for
     * StoryEntry parameterized by TimelineDetails.Reply, so its object field is read as a Reply.
     */
    @Override
    public void resolve(com.fasterxml.jackson.databind.DeserializationContext ctxt) throws JsonMappingException {
      final com.fasterxml.jackson.databind.type.TypeFactory typeFactory = ctxt.getTypeFactory();
      this.idDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
      this.revDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
      this.typeDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
      this.eventNameDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
      this.eventIconDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
      this.entryDeserializer = ctxt.findRootValueDeserializer(
        typeFactory.constructParametricType(StoryEntry.class, typeFactory.constructType(TimelineDetails.Reply.class))
      );
    }

    @Override
    @SuppressWarnings("unchecked")
    public com.brivivel.android.app.model.attendee.ReplyStory deserialize(com.fasterxml.jackson.core.JsonParser parser, com.fasterxml.jackson.databind.DeserializationContext context) {
      try {
        // The parser may arrive on START_OBJECT or already on the first FIELD_NAME; stepping past
        // START_OBJECT makes both cases start the loop on a field name, or on END_OBJECT for {}.
        if (parser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
          parser.nextToken();
        }

        // Locals start at the defaults, so a missing key keeps its default and a repeated key
        // keeps the last value read; for example, {"id":"a","id":"b"} yields id "b".
        String _id = defaultId;
        String _rev = defaultRev;
        String _type = defaultType;
        String _eventName = defaultEventName;
        String _eventIcon = defaultEventIcon;
        StoryEntry<TimelineDetails.Reply> _entry = defaultEntry;
        // Each pass starts on a FIELD_NAME token and ends on the token after that field's value,
        // so the loop stops on the object's END_OBJECT.
        while (parser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
          final String fieldName = parser.getCurrentName();
          try {
            // Moves onto the value, which the delegate or getNullValue then consumes.
            parser.nextToken();
            if (fieldName.equals("id")) {
              // An explicit JSON null is not passed to the delegate; getNullValue supplies the
              // delegate's null substitute instead.
              _id = (String) (
                  parser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL
                      ? idDeserializer.getNullValue(context)
                      : idDeserializer.deserialize(parser, context)
              );
            }
            else if (fieldName.equals("rev")) {
              _rev = (String) (
                  parser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL
                      ? revDeserializer.getNullValue(context)
                      : revDeserializer.deserialize(parser, context)
              );
            }
            else if (fieldName.equals("type")) {
              _type = (String) (
                  parser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL
                      ? typeDeserializer.getNullValue(context)
                      : typeDeserializer.deserialize(parser, context)
              );
            }
            else if (fieldName.equals("eventName")) {
              _eventName = (String) (
                  parser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL
                      ? eventNameDeserializer.getNullValue(context)
                      : eventNameDeserializer.deserialize(parser, context)
              );
            }
            else if (fieldName.equals("eventIcon")) {
              _eventIcon = (String) (
                  parser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL
                      ? eventIconDeserializer.getNullValue(context)
                      : eventIconDeserializer.deserialize(parser, context)
              );
            }
            else if (fieldName.equals("entry")) {
              // The cast is unchecked because the delegate returns Object, but it was resolved for
              // StoryEntry<Reply> in resolve.
              _entry = (StoryEntry<TimelineDetails.Reply>) (
                  parser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL
                      ? entryDeserializer.getNullValue(context)
                      : entryDeserializer.deserialize(parser, context)
              );
            }
            else {
              // Unknown keys are ignored: skipChildren jumps over a nested object or array, and
              // leaves a scalar in place for the nextToken below; {"extra":{"a":1}} leaves every
              // field at its default.
              parser.skipChildren();
            }
          } catch (Exception e) {
            // Any failure while reading one field is rethrown with ReplyStory and that field name
            // added to the error path.
            throw com.fasterxml.jackson.databind.JsonMappingException.wrapWithPath(e, com.brivivel.android.app.model.attendee.ReplyStory.class, fieldName);
          }
          // Advances to the next FIELD_NAME or to END_OBJECT, keeping the loop's start-of-pass
          // invariant.
          parser.nextToken();
        }

        // Values missing from the JSON reach the constructor as their defaults, which may be null.
        return new AutoValue_ReplyStory(
          _id,
          _rev,
          _type,
          _eventName,
          _eventIcon,
          _entry
        );
      } catch (Throwable thrown) {
        // Lets IOException and other checked errors pass out of a method that declares none,
        // without wrapping them.
        throw sneakyThrow(thrown);
      }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Writes a ReplyStory as an object holding all six fields, in fixed order.
   */
  public static final class JacksonSerializer extends com.fasterxml.jackson.databind.JsonSerializer<com.brivivel.android.app.model.attendee.ReplyStory> {

    public JacksonSerializer() {
    }

    @Override
    public void serialize(com.brivivel.android.app.model.attendee.ReplyStory value, com.fasterxml.jackson.core.JsonGenerator jgen, com.fasterxml.jackson.databind.SerializerProvider provider) {
      // A null type serializer makes plain braces the object's delimiters.
      serializeWithType(value, jgen, provider, null);
    }

    @Override
    public void serializeWithType(com.brivivel.android.app.model.attendee.ReplyStory value, com.fasterxml.jackson.core.JsonGenerator jgen, com.fasterxml.jackson.databind.SerializerProvider provider, com.fasterxml.jackson.databind.jsontype.TypeSerializer typeSer) {
      try {
        // When Jackson requests polymorphic output, the type serializer writes the opening and
        // type id instead of a bare brace, and the suffix below closes it to match.
        if (typeSer != null) {
          typeSer.writeTypePrefixForObject(value, jgen, com.brivivel.android.app.model.attendee.ReplyStory.class);
        }
        else {
          jgen.writeStartObject();
        }

        // Tracks the field being written so a failure can be reported against that field's name.
        String fieldName = null;
        try {
          fieldName = "id";
          jgen.writeFieldName("id");
          jgen.writeString(value.id());
          fieldName = "rev";
          jgen.writeFieldName("rev");
          jgen.writeString(value.rev());
          fieldName = "type";
          jgen.writeFieldName("type");
          jgen.writeString(value.type());
          fieldName = "eventName";
          jgen.writeFieldName("eventName");
          jgen.writeString(value.eventName());
          fieldName = "eventIcon";
          jgen.writeFieldName("eventIcon");
          jgen.writeString(value.eventIcon());
          fieldName = "entry";
          jgen.writeFieldName("entry");
          // The entry is handed to the generator, which looks up the configured serializer for
          // StoryEntry rather than writing a string.
          jgen.writeObject(value.entry());
        } catch (Exception e) {
          // Errors are wrapped with the story instance and the last field name set before the
          // failure.
          throw com.fasterxml.jackson.databind.JsonMappingException.wrapWithPath(e, value, fieldName);
        }

        // Must mirror the prefix choice above, or the output would have unbalanced delimiters.
        if (typeSer != null) {
          typeSer.writeTypeSuffixForObject(value, jgen);
        }
        else {
          jgen.writeEndObject();
        }
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Module that wires the serializer and a defaults-aware deserializer for ReplyStory into an
   * ObjectMapper.
   */
  public static final class JacksonModule extends com.fasterxml.jackson.databind.module.SimpleModule {

    /**
     * Defaults copied into each deserializer the module creates; they are read at lookup time, so
     * set them before the mapper first asks for a ReplyStory deserializer.
     */
    private String defaultId;
    private String defaultRev;
    private String defaultType;
    private String defaultEventName;
    private String defaultEventIcon;
    private StoryEntry<TimelineDetails.Reply> defaultEntry;

    public JacksonModule() {
      super("ReplyStory");
      addSerializer(com.brivivel.android.app.model.attendee.ReplyStory.class, new JacksonSerializer());
      // Overrides lookup rather than calling addDeserializer so a requested subtype of ReplyStory
      // also gets this deserializer and the current defaults.
      setDeserializers(new com.fasterxml.jackson.databind.module.SimpleDeserializers() {
        @Override
        @SuppressWarnings("unchecked")
        public JsonDeserializer findBeanDeserializer(com.fasterxml.jackson.databind.JavaType type, com.fasterxml.jackson.databind.DeserializationConfig config, com.fasterxml.jackson.databind.BeanDescription beanDesc) throws JsonMappingException {
          final Class<?> rawType = type.getRawClass();
          // Matches ReplyStory itself and any class extending it; every other type falls through
          // to the standard registrations.
          if (com.brivivel.android.app.model.attendee.ReplyStory.class.isAssignableFrom(rawType)) {
            // A new deserializer per lookup, so each one captures the defaults as they stand at
            // that moment.
            final JacksonDeserializer deserializer = new JacksonDeserializer();

            deserializer.setDefaultId(defaultId);
            deserializer.setDefaultRev(defaultRev);
            deserializer.setDefaultType(defaultType);
            deserializer.setDefaultEventName(defaultEventName);
            deserializer.setDefaultEventIcon(defaultEventIcon);
            deserializer.setDefaultEntry(defaultEntry);

            return deserializer;
          }
          return super.findBeanDeserializer(type, config, beanDesc);
        }
      });
    }

    /**
     * Like the deserializer's setters, these return this so calls can be chained, as in
     * ReplyStory.jacksonModule.
     */
    public JacksonModule setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public JacksonModule setDefaultRev(String defaultRev) {
      this.defaultRev = defaultRev;
      return this;
    }

    public JacksonModule setDefaultType(String defaultType) {
      this.defaultType = defaultType;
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

    public JacksonModule setDefaultEntry(StoryEntry<TimelineDetails.Reply> defaultEntry) {
      this.defaultEntry = defaultEntry;
      return this;
    }
  }
}
