/*
 * Converts Event values to and from JSON with Jackson: a deserializer reads an object's keys into
 * the eight Event components, a serializer writes them back in a fixed order, and a module
 * registers both. The module keeps a default per component and copies those defaults into each
 * deserializer it creates, so a key missing from the input yields its default. The deserializer
 * must have resolve called before deserialize, because resolve looks up the nested deserializers
 * it uses. Both converters rethrow any failure unchecked.
 */
package com.brivivel.android.app.model.events;

import com.brivivel.android.app.model.Hidden;
import com.brivivel.android.app.model.attendee.Attendee;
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

@SuppressWarnings({
        "CovariantEquals",
        "ConstantConditions",
        "DoubleCheckedLocking",
        "EqualsAndHashcode"
    })
public abstract class $AutoValue_Event extends $$AutoValue_Event {

    // Passes all eight values, in the same order, straight to the superclass constructor.
    public $AutoValue_Event(
        String id,
        boolean attended,
        boolean access,
        boolean suggested,
        Attendee attendee,
        Hidden hidden,
        EventCard card,
        EventOrganizer organization) {
        super(
            id,
            attended,
            access,
            suggested,
            attendee,
            hidden,
            card,
            organization);
    }

    // Holds one default per component plus one looked-up deserializer per object-typed component;
    // the three boolean components need no deserializer because they are parsed directly.
    public static final class JacksonDeserializer extends StdDeserializer<Event> implements ResolvableDeserializer {
      /**
       * Starting values for each parsed object; unset booleans default to false and unset
       * references to null.
       */
      private String defaultId;
      private boolean defaultAttended;
      private boolean defaultAccess;
      private boolean defaultSuggested;
      private Attendee defaultAttendee;
      private Hidden defaultHidden;
      private EventCard defaultCard;
      private EventOrganizer defaultOrganization;
      /**
       * Null until resolve runs; deserialize dereferences them without checks.
       */
      private JsonDeserializer idDeserializer;
      private JsonDeserializer attendeeDeserializer;
      private JsonDeserializer hiddenDeserializer;
      private JsonDeserializer cardDeserializer;
      private JsonDeserializer organizationDeserializer;

      public JacksonDeserializer() {
        super(Event.class);
      }

      @Override
      public void resolve(DeserializationContext ctxt) throws JsonMappingException {
        // Finds a root deserializer for each object-typed component so nested values (including
        // the String id) follow the mapper's configuration.
        TypeFactory typeFactory = ctxt.getTypeFactory();
        idDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
        attendeeDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(Attendee.class));
        hiddenDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(Hidden.class));
        cardDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(EventCard.class));
        organizationDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(EventOrganizer.class));
      }

      /**
       * Each setter returns this so the module can chain all eight calls when building a
       * deserializer.
       */
      public JacksonDeserializer setDefaultId(String defaultId) {
        this.defaultId = defaultId;
        return this;
      }

      public JacksonDeserializer setDefaultAttended(boolean defaultAttended) {
        this.defaultAttended = defaultAttended;
        return this;
      }

      public JacksonDeserializer setDefaultAccess(boolean defaultAccess) {
        this.defaultAccess = defaultAccess;
        return this;
      }

      public JacksonDeserializer setDefaultSuggested(boolean defaultSuggested) {
        this.defaultSuggested = defaultSuggested;
        return this;
      }

      public JacksonDeserializer setDefaultAttendee(Attendee defaultAttendee) {
        this.defaultAttendee = defaultAttendee;
        return this;
      }

      public JacksonDeserializer setDefaultHidden(Hidden defaultHidden) {
        this.defaultHidden = defaultHidden;
        return this;
      }

      public JacksonDeserializer setDefaultCard(EventCard defaultCard) {
        this.defaultCard = defaultCard;
        return this;
      }

      public JacksonDeserializer setDefaultOrganization(EventOrganizer defaultOrganization) {
        this.defaultOrganization = defaultOrganization;
        return this;
      }

      @Override
      public Event deserialize(JsonParser jp, DeserializationContext ctxt) {
        try {
          // Accepts a parser on START_OBJECT or one already on the first field name; for an empty
          // object {} the next token is END_OBJECT, the loop never runs and every default is kept.
          if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
            jp.nextToken();
          }
          // Locals start from the defaults and are overwritten only by keys present in the input.
          String id = this.defaultId;
          boolean attended = this.defaultAttended;
          boolean access = this.defaultAccess;
          boolean suggested = this.defaultSuggested;
          Attendee attendee = this.defaultAttendee;
          Hidden hidden = this.defaultHidden;
          EventCard card = this.defaultCard;
          EventOrganizer organization = this.defaultOrganization;
          // Each pass starts on a FIELD_NAME, moves to its value, consumes it, then steps to the
          // next FIELD_NAME or the closing END_OBJECT; if a key repeats, its last value wins.
          while (jp.getCurrentToken() != JsonToken.END_OBJECT) {
            String __field = jp.getCurrentName();
            try {
              jp.nextToken();
              // Key matching is exact and case-sensitive; a key such as "ID" falls through to the
              // skip branch.
              if (__field.equals("id")) {
                // A JSON null goes to the deserializer's null value instead of being parsed, so an
                // explicit null replaces the default.
                id =
                    jp.getCurrentToken() == JsonToken.VALUE_NULL
                        ? (String) idDeserializer.getNullValue(ctxt)
                        : (String) idDeserializer.deserialize(jp, ctxt);
              } else if (__field.equals("attended")) {
                // Booleans use the StdDeserializer helper for primitives, so there is no separate
                // null branch here.
                attended = _parseBooleanPrimitive(jp, ctxt);
              } else if (__field.equals("access")) {
                access = _parseBooleanPrimitive(jp, ctxt);
              } else if (__field.equals("suggested")) {
                suggested = _parseBooleanPrimitive(jp, ctxt);
              } else if (__field.equals("attendee")) {
                attendee =
                    jp.getCurrentToken() == JsonToken.VALUE_NULL
                        ? (Attendee) attendeeDeserializer.getNullValue(ctxt)
                        : (Attendee) attendeeDeserializer.deserialize(jp, ctxt);
              } else if (__field.equals("hidden")) {
                hidden =
                    jp.getCurrentToken() == JsonToken.VALUE_NULL
                        ? (Hidden) hiddenDeserializer.getNullValue(ctxt)
                        : (Hidden) hiddenDeserializer.deserialize(jp, ctxt);
              } else if (__field.equals("card")) {
                card =
                    jp.getCurrentToken() == JsonToken.VALUE_NULL
                        ? (EventCard) cardDeserializer.getNullValue(ctxt)
                        : (EventCard) cardDeserializer.deserialize(jp, ctxt);
              } else if (__field.equals("organization")) {
                organization =
                    jp.getCurrentToken() == JsonToken.VALUE_NULL
                        ? (EventOrganizer) organizationDeserializer.getNullValue(ctxt)
                        : (EventOrganizer) organizationDeserializer.deserialize(jp, ctxt);
              } else {
                // Unknown keys are ignored: skipChildren jumps over a nested object or array to
                // its closing token and does nothing for a scalar.
                jp.skipChildren();
              }
            } catch (Exception e) {
              // Adds Event and the key name to the exception's path so the error shows which key
              // failed.
              throw JsonMappingException.wrapWithPath(e, Event.class, __field);
            }
            // Moves past the value just read; without this the loop would read the same token
            // again.
            jp.nextToken();
          }
          // Builds the concrete value from the locals, whether each one came from the input or
          // from a default.
          return new AutoValue_Event(
              id,
              attended,
              access,
              suggested,
              attendee,
              hidden,
              card,
              organization);
        } catch (Throwable thrown) {
          // Checked IO exceptions leave through here unchanged, since deserialize declares none.
          throw rethrow(thrown);
        }
      }

      // Rethrows any throwable, checked ones included, without declaring it.
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and checks nothing; the method always throws, and the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
      }
    }

    // Always writes all eight keys, including null references, in the same order the deserializer
    // recognises.
    public static final class JacksonSerializer extends JsonSerializer<Event> {

      public JacksonSerializer() {
      }

      @Override
      public void serialize(Event src, JsonGenerator jgen,
          SerializerProvider provider) {
        // Without a type serializer the output is a plain JSON object with no type information.
        serializeWithType(src, jgen, provider, null);
      }

      @Override
      public void serializeWithType(Event src, JsonGenerator jgen,
          SerializerProvider provider, TypeSerializer util) {
        try {
          // When polymorphic typing is active, the type serializer writes the opening brace
          // together with the type id.
          if (util != null) {
            util.writeTypePrefixForObject(src, jgen, Event.class);
          } else {
            jgen.writeStartObject();
          }
          // Updated before each key so a failure is reported with the key being written.
          String __field = null;
          try {
            __field = "id";
            jgen.writeFieldName(__field);
            jgen.writeString(src.id());
            __field = "attended";
            jgen.writeFieldName(__field);
            jgen.writeBoolean(src.attended());
            __field = "access";
            jgen.writeFieldName(__field);
            jgen.writeBoolean(src.access());
            __field = "suggested";
            jgen.writeFieldName(__field);
            jgen.writeBoolean(src.suggested());
            __field = "attendee";
            jgen.writeFieldName(__field);
            // Nested values go through the generator's writeObject, so the generator must carry a
            // codec that can serialize them.
            jgen.writeObject(src.attendee());
            __field = "hidden";
            jgen.writeFieldName(__field);
            jgen.writeObject(src.hidden());
            __field = "card";
            jgen.writeFieldName(__field);
            jgen.writeObject(src.card());
            __field = "organization";
            jgen.writeFieldName(__field);
            jgen.writeObject(src.organization());
          } catch (Exception e) {
            throw JsonMappingException.wrapWithPath(e, src, __field);
          }
          // The closing must match how the object was opened, via the type serializer or a plain
          // end-object.
          if (util != null) {
            util.writeTypeSuffixForObject(src, jgen);
          } else {
            jgen.writeEndObject();
          }
        } catch (Throwable thrown) {
          // Same unchecked rethrow as in the deserializer.
          throw rethrow(thrown);
        }
      }

      // Rethrows any throwable, checked ones included, without declaring it.
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }

    // Bundles the serializer and deserializer and holds the defaults that each new deserializer
    // receives.
    public static final class JacksonModule extends SimpleModule {
      /**
       * Read only when a deserializer is requested, not when the module is registered.
       */
      private String defaultId;
      private boolean defaultAttended;
      private boolean defaultAccess;
      private boolean defaultSuggested;
      private Attendee defaultAttendee;
      private Hidden defaultHidden;
      private EventCard defaultCard;
      private EventOrganizer defaultOrganization;

      public JacksonModule() {
        super("Event");
        // Registered for Event, so any value handled as Event uses the fixed eight-key layout.
        addSerializer(Event.class, new JacksonSerializer());
        // A SimpleDeserializers subclass is used so matching can cover subtypes rather than one
        // exact class.
        setDeserializers(
            new SimpleDeserializers() {
              @Override
              public JsonDeserializer<?> findBeanDeserializer(JavaType type,
                  DeserializationConfig config, BeanDescription beanDesc) throws JsonMappingException {
                // Any type assignable to Event, such as AutoValue_Event, gets a fresh deserializer
                // holding the module's defaults as they stand at this call.
                if (Event.class.isAssignableFrom(type.getRawClass())) {
                  return new JacksonDeserializer()
                      .setDefaultId(defaultId)
                      .setDefaultAttended(defaultAttended)
                      .setDefaultAccess(defaultAccess)
                      .setDefaultSuggested(defaultSuggested)
                      .setDefaultAttendee(defaultAttendee)
                      .setDefaultHidden(defaultHidden)
                      .setDefaultCard(defaultCard)
                      .setDefaultOrganization(defaultOrganization);
                }
                // Types not assignable to Event fall back to the normal SimpleDeserializers
                // lookup.
                return super.findBeanDeserializer(type, config, beanDesc);
              }
            });
      }

      /**
       * These setters affect only deserializers created after the call; chain them before the
       * mapper first asks for an Event deserializer.
       */
      public JacksonModule setDefaultId(String defaultId) {
        this.defaultId = defaultId;
        return this;
      }

      public JacksonModule setDefaultAttended(boolean defaultAttended) {
        this.defaultAttended = defaultAttended;
        return this;
      }

      public JacksonModule setDefaultAccess(boolean defaultAccess) {
        this.defaultAccess = defaultAccess;
        return this;
      }

      public JacksonModule setDefaultSuggested(boolean defaultSuggested) {
        this.defaultSuggested = defaultSuggested;
        return this;
      }

      public JacksonModule setDefaultAttendee(Attendee defaultAttendee) {
        this.defaultAttendee = defaultAttendee;
        return this;
      }

      public JacksonModule setDefaultHidden(Hidden defaultHidden) {
        this.defaultHidden = defaultHidden;
        return this;
      }

      public JacksonModule setDefaultCard(EventCard defaultCard) {
        this.defaultCard = defaultCard;
        return this;
      }

      public JacksonModule setDefaultOrganization(EventOrganizer defaultOrganization) {
        this.defaultOrganization = defaultOrganization;
        return this;
      }
    }
  }
