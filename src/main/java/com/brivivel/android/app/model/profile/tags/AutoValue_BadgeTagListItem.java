/*
 * Maps BadgeTagListItem values to and from JSON with Jackson and supplies the concrete class that
 * the deserializer builds. JacksonModule registers one serializer and a deserializer lookup. Each
 * new JacksonDeserializer gets the defaults held by the module at lookup time, so setters on the
 * module count only for lookups made after they run. Deserializing starts every field at its
 * default, overwrites it for each known JSON key and skips unknown keys. Serializing writes all
 * five fields and puts name under the "attrs" key, which the deserializer reads back into name.
 */
package com.brivivel.android.app.model.profile.tags;

import com.brivivel.android.app.model.Hidden;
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
import java.util.Date;

public final class AutoValue_BadgeTagListItem extends $AutoValue_BadgeTagListItem {

  public AutoValue_BadgeTagListItem(
      String id,
      String rev,
      Date createdAt,
      Hidden hidden,
      String name) {
    super(id, rev, createdAt, hidden, name);
  }

  /**
   * Holds per-field defaults for decoded objects; each starts as null, so without a setter call a
   * key absent from the JSON leaves that field null.
   */
  public static final class JacksonModule extends SimpleModule {

    private String defaultId;

    private String defaultRev;

    private Date defaultCreatedAt;

    private Hidden defaultHidden;

    private String defaultName;

    public JacksonModule() {
      super("BadgeTagListItem");
      addSerializer(BadgeTagListItem.class, new JacksonSerializer());
      setDeserializers(new SimpleDeserializers() {


        @Override
        public JsonDeserializer<?> findBeanDeserializer(JavaType type, DeserializationConfig config,
            BeanDescription beanDescription) throws JsonMappingException {
          // isAssignableFrom matches BadgeTagListItem and every subclass, including this concrete
          // class, so asking for any of them yields this deserializer; other types go to the
          // inherited lookup.
          if (BadgeTagListItem.class.isAssignableFrom(type.getRawClass())) {
            // A fresh deserializer is built per lookup so it copies the defaults current at that
            // moment rather than those present when the module was constructed.
            final JacksonDeserializer deserializer = new JacksonDeserializer();
            deserializer.setDefaultId(defaultId);
            deserializer.setDefaultRev(defaultRev);
            deserializer.setDefaultCreatedAt(defaultCreatedAt);
            deserializer.setDefaultHidden(defaultHidden);
            deserializer.setDefaultName(defaultName);
            return deserializer;
          }
          return super.findBeanDeserializer(type, config, beanDescription);
        }
      });
    }

    public JacksonModule setDefaultCreatedAt(Date defaultCreatedAt) {
      this.defaultCreatedAt = defaultCreatedAt;
      return this;
    }

    public JacksonModule setDefaultHidden(Hidden defaultHidden) {
      this.defaultHidden = defaultHidden;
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

    public JacksonModule setDefaultRev(String defaultRev) {
      this.defaultRev = defaultRev;
      return this;
    }
  }

  public static final class JacksonDeserializer extends StdDeserializer<BadgeTagListItem>
      implements ResolvableDeserializer {

    private JsonDeserializer idDeserializer;

    private JsonDeserializer revDeserializer;

    private JsonDeserializer createdAtDeserializer;

    private JsonDeserializer hiddenDeserializer;

    private JsonDeserializer nameDeserializer;

    private String defaultId;

    private String defaultRev;

    private Date defaultCreatedAt;

    private Hidden defaultHidden;

    private String defaultName;

    public JacksonDeserializer() {
      super(BadgeTagListItem.class);
    }

    /**
     * Jackson calls resolve once before the deserializer is used; deserialize relies on these
     * field deserializers being set and would fail on an unresolved instance.
     */
    @Override
    public void resolve(DeserializationContext context) throws JsonMappingException {
      TypeFactory typeFactory = context.getTypeFactory();
      idDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
      revDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
      createdAtDeserializer = context.findRootValueDeserializer(typeFactory.constructType(Date.class));
      hiddenDeserializer = context.findRootValueDeserializer(typeFactory.constructType(Hidden.class));
      nameDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
    }

    public JacksonDeserializer setDefaultCreatedAt(Date defaultCreatedAt) {
      this.defaultCreatedAt = defaultCreatedAt;
      return this;
    }

    public JacksonDeserializer setDefaultHidden(Hidden defaultHidden) {
      this.defaultHidden = defaultHidden;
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

    public JacksonDeserializer setDefaultRev(String defaultRev) {
      this.defaultRev = defaultRev;
      return this;
    }

    @Override
    public BadgeTagListItem deserialize(JsonParser parser, DeserializationContext context) throws IOException {
      // Accepts a parser sitting either on START_OBJECT or already on the first field name; after
      // this step the current token is a field name, or END_OBJECT for an empty object.
      if (parser.getCurrentToken() == JsonToken.START_OBJECT) {
        parser.nextToken();
      }
      String id = defaultId;
      String rev = defaultRev;
      Date createdAt = defaultCreatedAt;
      Hidden hidden = defaultHidden;
      String name = defaultName;
      // At the top of each pass the current token is a field name; the nextToken at the end of the
      // pass moves to the next name or to END_OBJECT. A key that appears twice keeps its last
      // value.
      while (parser.getCurrentToken() != JsonToken.END_OBJECT) {
        String propertyName = parser.getCurrentName();
        try {
          parser.nextToken();
          // A JSON null goes to getNullValue instead of deserialize, so an explicit null replaces
          // the default, while a missing key keeps it.
          if (propertyName.equals("id")) {
            id =
                (String) (parser.getCurrentToken() == JsonToken.VALUE_NULL ? idDeserializer.getNullValue(
                    context) : idDeserializer.deserialize(parser, context));
          } else if (propertyName.equals("rev")) {
            rev =
                (String) (parser.getCurrentToken() == JsonToken.VALUE_NULL ? revDeserializer.getNullValue(
                    context) : revDeserializer.deserialize(parser, context));
          } else if (propertyName.equals("createdAt")) {
            createdAt =
                (Date) (parser.getCurrentToken() == JsonToken.VALUE_NULL ? createdAtDeserializer.getNullValue(
                    context) : createdAtDeserializer.deserialize(parser, context));
          } else if (propertyName.equals("hidden")) {
            hidden =
                (Hidden) (parser.getCurrentToken() == JsonToken.VALUE_NULL ? hiddenDeserializer.getNullValue(
                    context) : hiddenDeserializer.deserialize(parser, context));
          } else if (propertyName.equals("attrs")) {
            // The "attrs" key fills name through BadgeTagListItem.NameDeserializer, which takes
            // either an object's "name" member or plain text; for example
            // {"attrs":{"name":"Gold"}} gives "Gold".
            name =
                (String) (context.deserializerInstance(null, BadgeTagListItem.NameDeserializer.class).deserialize(parser, context));
          } else {
            // Unknown keys are skipped; skipChildren passes over a nested object or array and does
            // nothing on a scalar, leaving the parser on the value's last token.
            parser.skipChildren();
          }
        } catch (Exception e) {
          // Any failure while reading a value is rethrown with the class and key added to the
          // error path, so the message shows which property failed.
          throw JsonMappingException.wrapWithPath(e, BadgeTagListItem.class, propertyName);
        }
        parser.nextToken();
      }
      // Only the fields read from JSON or taken from the defaults reach the constructor; no other
      // checks happen here.
      return new AutoValue_BadgeTagListItem(
          id,
          rev,
          createdAt,
          hidden,
          name);
    }
  }

  /**
   * Writes a BadgeTagListItem as a JSON object with keys id, rev, createdAt, hidden and attrs, in
   * that order.
   */
  public static final class JacksonSerializer extends JsonSerializer<BadgeTagListItem> {

    @Override
    public void serialize(BadgeTagListItem value, JsonGenerator generator,
        SerializerProvider provider) throws IOException {
      // Plain serialization reuses the typed path with no type serializer, so both paths write
      // identical fields.
      serializeWithType(value, generator, provider, null);
    }

    @Override
    public void serializeWithType(BadgeTagListItem value, JsonGenerator generator,
        SerializerProvider provider, TypeSerializer typeSerializer) throws IOException {
      // With a type serializer, type information wraps the object through the prefix and suffix
      // calls instead of bare braces.
      if (typeSerializer != null) {
        typeSerializer.writeTypePrefixForObject(value, generator, BadgeTagListItem.class);
      } else {
        generator.writeStartObject();
      }
      // propertyName tracks the field being written so that a failure can report which one broke.
      String propertyName = null;
      try {
        propertyName = "id";
        generator.writeFieldName("id");
        generator.writeString(value.id());
        propertyName = "rev";
        generator.writeFieldName("rev");
        generator.writeString(value.rev());
        propertyName = "createdAt";
        generator.writeFieldName("createdAt");
        // createdAt and hidden go through writeObject, so the mapper's configured serializers
        // decide their JSON form; the string fields are written directly.
        generator.writeObject(value.createdAt());
        propertyName = "hidden";
        generator.writeFieldName("hidden");
        generator.writeObject(value.hidden());
        // name is written as a plain string under "attrs"; NameDeserializer's text branch reads it
        // back, so name "Gold" becomes "attrs":"Gold" and returns as "Gold".
        propertyName = "attrs";
        generator.writeFieldName("attrs");
        generator.writeString(value.name());
      } catch (Exception e) {
        throw JsonMappingException.wrapWithPath(e, value, propertyName);
      }
      if (typeSerializer != null) {
        typeSerializer.writeTypeSuffixForObject(value, generator);
      } else {
        generator.writeEndObject();
      }
    }
  }
}
