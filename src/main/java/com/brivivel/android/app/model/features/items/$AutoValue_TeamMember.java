/*
 * Converts TeamMember values to and from JSON with Jackson. JacksonSerializer writes all
 * twenty-one properties as one JSON object in a fixed key order. JacksonDeserializer reads an
 * object key by key: each property starts from a configurable default, and each value goes to a
 * per-type Jackson deserializer that resolve looks up once. JacksonModule registers both with a
 * mapper and copies its own defaults into each deserializer it builds, so module defaults must be
 * set before Jackson asks it for a TeamMember deserializer. Both directions pass checked
 * exceptions on unchanged through a private rethrow helper instead of declaring them.
 */
package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.model.media.Image;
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
 * Abstract layer that holds the Jackson support classes and forwards its constructor arguments
 * unchanged to $$AutoValue_TeamMember; the concrete AutoValue_TeamMember built by the deserializer
 * extends it.
 */
public abstract class $AutoValue_TeamMember extends $$AutoValue_TeamMember {

  /**
   * Writes a TeamMember as a flat JSON object whose keys match the property names read back by
   * JacksonDeserializer, so the two stay in step only while both key lists agree.
   */
  public static final class JacksonSerializer extends JsonSerializer<TeamMember> {
    @Override
    public void serialize(TeamMember value, JsonGenerator jgen, SerializerProvider provider)
        {
      // A null TypeSerializer makes serializeWithType write a plain start and end object with no
      // type id, so both entry points share a single property-writing path.
      serializeWithType(value, jgen, provider, null);
    }

    @Override
    public void serializeWithType(
        TeamMember value,
        JsonGenerator jgen,
        SerializerProvider provider,
        TypeSerializer typeSer)
        {
      try {
        // When Jackson supplies a TypeSerializer, it writes the type id and opens the object;
        // writeTypeSuffixForObject below must then close it, so prefix and suffix calls always
        // come as a pair.
        if (typeSer != null) {
          typeSer.writeTypePrefixForObject(value, jgen, TeamMember.class);
        } else {
          jgen.writeStartObject();
        }
        // Holds the key currently being written so that a failure inside any write is reported
        // with that property in its Jackson path.
        String fieldName = null;
        try {
          fieldName = "priority";
          jgen.writeFieldName("priority");
          // Map, list and Image values go through writeObject, which hands them to the generator's
          // codec for full serialization; the plain string properties use writeString directly.
          jgen.writeObject(value.priority());
          fieldName = "position";
          jgen.writeFieldName("position");
          jgen.writeString(value.position());
          fieldName = "phone";
          jgen.writeFieldName("phone");
          jgen.writeString(value.phone());
          fieldName = "type";
          jgen.writeFieldName("type");
          jgen.writeString(value.type());
          fieldName = "id";
          jgen.writeFieldName("id");
          jgen.writeString(value.id());
          fieldName = "firstName";
          jgen.writeFieldName("firstName");
          jgen.writeString(value.firstName());
          fieldName = "lastName";
          jgen.writeFieldName("lastName");
          jgen.writeString(value.lastName());
          fieldName = "email";
          jgen.writeFieldName("email");
          jgen.writeString(value.email());
          fieldName = "description";
          jgen.writeFieldName("description");
          jgen.writeString(value.description());
          fieldName = "company";
          jgen.writeFieldName("company");
          jgen.writeString(value.company());
          fieldName = "twitter";
          jgen.writeFieldName("twitter");
          jgen.writeString(value.twitter());
          fieldName = "facebook";
          jgen.writeFieldName("facebook");
          jgen.writeString(value.facebook());
          fieldName = "linkedin";
          jgen.writeFieldName("linkedin");
          jgen.writeString(value.linkedin());
          fieldName = "instagram";
          jgen.writeFieldName("instagram");
          jgen.writeString(value.instagram());
          fieldName = "photo";
          jgen.writeFieldName("photo");
          // The photo Image and the lists below are serialized by whatever serializers the mapper
          // has for those types, so their shape in the JSON depends on that configuration.
          jgen.writeObject(value.photo());
          fieldName = "scheduleSessions";
          jgen.writeFieldName("scheduleSessions");
          jgen.writeObject(value.scheduleSessions());
          fieldName = "files";
          jgen.writeFieldName("files");
          jgen.writeObject(value.files());
          fieldName = "featureId";
          jgen.writeFieldName("featureId");
          jgen.writeString(value.featureId());
          fieldName = "featureName";
          jgen.writeFieldName("featureName");
          jgen.writeString(value.featureName());
          fieldName = "groupName";
          jgen.writeFieldName("groupName");
          jgen.writeString(value.groupName());
          fieldName = "group";
          jgen.writeFieldName("group");
          jgen.writeObject(value.group());
        } catch (Exception e) {
          // Wraps the failure in a JsonMappingException whose path names this TeamMember and the
          // property in fieldName; for example, a failure while writing files reports the path as
          // files.
          throw JsonMappingException.wrapWithPath(e, value, fieldName);
        }
        // Runs only after every property was written without error, and closes the object in the
        // same form, typed or plain, that was used to open it.
        if (typeSer != null) {
          typeSer.writeTypeSuffixForObject(value, jgen);
        } else {
          jgen.writeEndObject();
        }
      } catch (Throwable thrown) {
        // The outer catch also receives the JsonMappingException built above; rethrow returns
        // nothing, and the throw keyword exists only so the method body compiles as always ending
        // in a throw.
        throw rethrow(thrown);
      }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site, so the cast is unchecked and erased,
      // and the original exception, checked or not, propagates unchanged without being wrapped.
      throw (T) thrown;
    }
  }

  /**
   * Reads a TeamMember from JSON into local variables and builds AutoValue_TeamMember once the
   * closing brace is reached; resolve must run before deserialize, because the per-property
   * deserializer fields stay null until then.
   */
  public static final class JacksonDeserializer extends StdDeserializer<TeamMember> implements ResolvableDeserializer {
    /**
     * Each *Deserializer field holds the Jackson deserializer for one property's declared type,
     * filled in by resolve and reused on every call to deserialize.
     */
    private JsonDeserializer priorityDeserializer;

    private JsonDeserializer positionDeserializer;

    private JsonDeserializer phoneDeserializer;

    private JsonDeserializer typeDeserializer;

    private JsonDeserializer idDeserializer;

    private JsonDeserializer firstNameDeserializer;

    private JsonDeserializer lastNameDeserializer;

    private JsonDeserializer emailDeserializer;

    private JsonDeserializer descriptionDeserializer;

    private JsonDeserializer companyDeserializer;

    private JsonDeserializer twitterDeserializer;

    private JsonDeserializer facebookDeserializer;

    private JsonDeserializer linkedinDeserializer;

    private JsonDeserializer instagramDeserializer;

    private JsonDeserializer photoDeserializer;

    private JsonDeserializer scheduleSessionsDeserializer;

    private JsonDeserializer filesDeserializer;

    private JsonDeserializer featureIdDeserializer;

    private JsonDeserializer featureNameDeserializer;

    private JsonDeserializer groupNameDeserializer;

    private JsonDeserializer groupDeserializer;

    /**
     * Each default* field is the value a property receives when its key is absent from the input;
     * it stays null unless a setter is called, and that very object, not a copy, is handed to
     * every instance that lacks the key.
     */
    private Map<String, Double> defaultPriority;

    private String defaultPosition;

    private String defaultPhone;

    private String defaultType;

    private String defaultId;

    private String defaultFirstName;

    private String defaultLastName;

    private String defaultEmail;

    private String defaultDescription;

    private String defaultCompany;

    private String defaultTwitter;

    private String defaultFacebook;

    private String defaultLinkedin;

    private String defaultInstagram;

    private Image defaultPhoto;

    private List<String> defaultScheduleSessions;

    private List<FileItem> defaultFiles;

    private String defaultFeatureId;

    private String defaultFeatureName;

    private String defaultGroupName;

    private List<String> defaultGroup;

    /**
     * Passes TeamMember.class to StdDeserializer so Jackson's error messages and handled-type
     * checks refer to TeamMember.
     */
    public JacksonDeserializer() {
      super(TeamMember.class);
    }

    @Override
    public void resolve(DeserializationContext ctx) throws JsonMappingException {
      // Jackson calls resolve on ResolvableDeserializer instances after creating them, which lets
      // each property deserializer be looked up once here instead of on every value.
      TypeFactory typeFactory = ctx.getTypeFactory();
      // priority is read as Map<String, Double>, so its keys become strings and its values are
      // converted by the mapper's Double deserializer.
      priorityDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructParametricType(Map.class, typeFactory.constructType(String.class), typeFactory.constructType(Double.class)));
      positionDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(String.class));
      phoneDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(String.class));
      typeDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(String.class));
      idDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(String.class));
      firstNameDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(String.class));
      lastNameDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(String.class));
      emailDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(String.class));
      descriptionDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(String.class));
      companyDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(String.class));
      twitterDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(String.class));
      facebookDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(String.class));
      linkedinDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(String.class));
      instagramDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(String.class));
      photoDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(Image.class));
      // The element types are kept in the constructed JavaType so that scheduleSessions and group
      // hold strings and files holds FileItem objects, not untyped maps.
      scheduleSessionsDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructParametricType(List.class, typeFactory.constructType(String.class)));
      filesDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructParametricType(List.class, typeFactory.constructType(FileItem.class)));
      featureIdDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(String.class));
      featureNameDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(String.class));
      groupNameDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(String.class));
      groupDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructParametricType(List.class, typeFactory.constructType(String.class)));
    }

    /**
     * Accepts a parser at START_OBJECT or already at the first FIELD_NAME, and returns with the
     * parser on the matching END_OBJECT, as Jackson expects of an object deserializer.
     */
    @Override
    @SuppressWarnings("unchecked")
    public TeamMember deserialize(JsonParser p, DeserializationContext ctx)
        {
      try {
        // Moves from the opening brace to the first key or, for an empty object, straight to
        // END_OBJECT; when Jackson has already consumed the brace, the parser is left where it
        // stands.
        if (p.getCurrentToken() == JsonToken.START_OBJECT) {
          p.nextToken();
        }
        // Each local starts as the configured default, so a key missing from the JSON keeps that
        // default in the result, while an explicit null is replaced by the property deserializer's
        // null value.
        Map<String, Double> priority = defaultPriority;
        String position = defaultPosition;
        String phone = defaultPhone;
        String type = defaultType;
        String id = defaultId;
        String firstName = defaultFirstName;
        String lastName = defaultLastName;
        String email = defaultEmail;
        String description = defaultDescription;
        String company = defaultCompany;
        String twitter = defaultTwitter;
        String facebook = defaultFacebook;
        String linkedin = defaultLinkedin;
        String instagram = defaultInstagram;
        Image photo = defaultPhoto;
        List<String> scheduleSessions = defaultScheduleSessions;
        List<FileItem> files = defaultFiles;
        String featureId = defaultFeatureId;
        String featureName = defaultFeatureName;
        String groupName = defaultGroupName;
        List<String> group = defaultGroup;
        // At the top of each pass the parser is on a FIELD_NAME; each branch leaves it on the last
        // token of that value, so the loop's nextToken lands on the next key or on END_OBJECT. For
        // {} the loop body never runs and every property takes its default.
        for (; p.getCurrentToken() != JsonToken.END_OBJECT; p.nextToken()) {
          // The name is read before nextToken moves on to the value, so propName still holds the
          // key when an error is wrapped below.
          String propName = p.getCurrentName();
          try {
            p.nextToken();
            // Keys are matched case-sensitively with equals; if a key appears twice, the later
            // value overwrites the earlier one.
            if (propName.equals("priority")) {
              // A VALUE_NULL token is never passed to deserialize; getNullValue supplies the
              // replacement, so a delegate deserializer only ever sees a real value.
              priority = (Map<String, Double>) (p.getCurrentToken() == JsonToken.VALUE_NULL
                  ? priorityDeserializer.getNullValue(ctx)
                  : priorityDeserializer.deserialize(p, ctx));
            } else if (propName.equals("position")) {
              position = (String) (p.getCurrentToken() == JsonToken.VALUE_NULL
                  ? positionDeserializer.getNullValue(ctx)
                  : positionDeserializer.deserialize(p, ctx));
            } else if (propName.equals("phone")) {
              phone = (String) (p.getCurrentToken() == JsonToken.VALUE_NULL
                  ? phoneDeserializer.getNullValue(ctx)
                  : phoneDeserializer.deserialize(p, ctx));
            } else if (propName.equals("type")) {
              type = (String) (p.getCurrentToken() == JsonToken.VALUE_NULL
                  ? typeDeserializer.getNullValue(ctx)
                  : typeDeserializer.deserialize(p, ctx));
            } else if (propName.equals("id")) {
              id = (String) (p.getCurrentToken() == JsonToken.VALUE_NULL
                  ? idDeserializer.getNullValue(ctx)
                  : idDeserializer.deserialize(p, ctx));
            } else if (propName.equals("firstName")) {
              firstName = (String) (p.getCurrentToken() == JsonToken.VALUE_NULL
                  ? firstNameDeserializer.getNullValue(ctx)
                  : firstNameDeserializer.deserialize(p, ctx));
            } else if (propName.equals("lastName")) {
              lastName = (String) (p.getCurrentToken() == JsonToken.VALUE_NULL
                  ? lastNameDeserializer.getNullValue(ctx)
                  : lastNameDeserializer.deserialize(p, ctx));
            } else if (propName.equals("email")) {
              email = (String) (p.getCurrentToken() == JsonToken.VALUE_NULL
                  ? emailDeserializer.getNullValue(ctx)
                  : emailDeserializer.deserialize(p, ctx));
            } else if (propName.equals("description")) {
              description = (String) (p.getCurrentToken() == JsonToken.VALUE_NULL
                  ? descriptionDeserializer.getNullValue(ctx)
                  : descriptionDeserializer.deserialize(p, ctx));
            } else if (propName.equals("company")) {
              company = (String) (p.getCurrentToken() == JsonToken.VALUE_NULL
                  ? companyDeserializer.getNullValue(ctx)
                  : companyDeserializer.deserialize(p, ctx));
            } else if (propName.equals("twitter")) {
              twitter = (String) (p.getCurrentToken() == JsonToken.VALUE_NULL
                  ? twitterDeserializer.getNullValue(ctx)
                  : twitterDeserializer.deserialize(p, ctx));
            } else if (propName.equals("facebook")) {
              facebook = (String) (p.getCurrentToken() == JsonToken.VALUE_NULL
                  ? facebookDeserializer.getNullValue(ctx)
                  : facebookDeserializer.deserialize(p, ctx));
            } else if (propName.equals("linkedin")) {
              linkedin = (String) (p.getCurrentToken() == JsonToken.VALUE_NULL
                  ? linkedinDeserializer.getNullValue(ctx)
                  : linkedinDeserializer.deserialize(p, ctx));
            } else if (propName.equals("instagram")) {
              instagram = (String) (p.getCurrentToken() == JsonToken.VALUE_NULL
                  ? instagramDeserializer.getNullValue(ctx)
                  : instagramDeserializer.deserialize(p, ctx));
            } else if (propName.equals("photo")) {
              photo = (Image) (p.getCurrentToken() == JsonToken.VALUE_NULL
                  ? photoDeserializer.getNullValue(ctx)
                  : photoDeserializer.deserialize(p, ctx));
            } else if (propName.equals("scheduleSessions")) {
              scheduleSessions = (List<String>) (p.getCurrentToken() == JsonToken.VALUE_NULL
                  ? scheduleSessionsDeserializer.getNullValue(ctx)
                  : scheduleSessionsDeserializer.deserialize(p, ctx));
            } else if (propName.equals("files")) {
              files = (List<FileItem>) (p.getCurrentToken() == JsonToken.VALUE_NULL
                  ? filesDeserializer.getNullValue(ctx)
                  : filesDeserializer.deserialize(p, ctx));
            } else if (propName.equals("featureId")) {
              featureId = (String) (p.getCurrentToken() == JsonToken.VALUE_NULL
                  ? featureIdDeserializer.getNullValue(ctx)
                  : featureIdDeserializer.deserialize(p, ctx));
            } else if (propName.equals("featureName")) {
              featureName = (String) (p.getCurrentToken() == JsonToken.VALUE_NULL
                  ? featureNameDeserializer.getNullValue(ctx)
                  : featureNameDeserializer.deserialize(p, ctx));
            } else if (propName.equals("groupName")) {
              groupName = (String) (p.getCurrentToken() == JsonToken.VALUE_NULL
                  ? groupNameDeserializer.getNullValue(ctx)
                  : groupNameDeserializer.deserialize(p, ctx));
            } else if (propName.equals("group")) {
              group = (List<String>) (p.getCurrentToken() == JsonToken.VALUE_NULL
                  ? groupDeserializer.getNullValue(ctx)
                  : groupDeserializer.deserialize(p, ctx));
            } else {
              // Unknown keys are ignored: skipChildren jumps over a nested object or array to its
              // closing token and does nothing for a scalar. For {"id":"a","extra":[1,2]}, id is
              // set to "a", the array is skipped to END_ARRAY, and the next step reaches
              // END_OBJECT.
              p.skipChildren();
            }
          } catch (Exception e) {
            // Adds TeamMember and the current key to the error path; a bad value under firstName,
            // for example, fails with a message that points at firstName.
            throw JsonMappingException.wrapWithPath(e, TeamMember.class, propName);
          }
        }
        // Arguments must follow the constructor's parameter order exactly, because most parameters
        // are Strings and a swapped pair would still compile while mixing up properties.
        return new AutoValue_TeamMember(
            priority,
            position,
            phone,
            type,
            id,
            firstName,
            lastName,
            email,
            description,
            company,
            twitter,
            facebook,
            linkedin,
            instagram,
            photo,
            scheduleSessions,
            files,
            featureId,
            featureName,
            groupName,
            group);
      } catch (Throwable thrown) {
        // As in the serializer, any failure, including the wrapped mapping errors, leaves through
        // rethrow with its original type.
        throw rethrow(thrown);
      }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    /**
     * Each setDefault* setter stores a default for one property and returns this, so calls can be
     * chained; it should be called before deserialize runs, since each call reads the defaults
     * when it starts.
     */
    public JacksonDeserializer setDefaultPriority(Map<String, Double> defaultPriority) {
      this.defaultPriority = defaultPriority;
      return this;
    }

    public JacksonDeserializer setDefaultPosition(String defaultPosition) {
      this.defaultPosition = defaultPosition;
      return this;
    }

    public JacksonDeserializer setDefaultPhone(String defaultPhone) {
      this.defaultPhone = defaultPhone;
      return this;
    }

    public JacksonDeserializer setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public JacksonDeserializer setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public JacksonDeserializer setDefaultFirstName(String defaultFirstName) {
      this.defaultFirstName = defaultFirstName;
      return this;
    }

    public JacksonDeserializer setDefaultLastName(String defaultLastName) {
      this.defaultLastName = defaultLastName;
      return this;
    }

    public JacksonDeserializer setDefaultEmail(String defaultEmail) {
      this.defaultEmail = defaultEmail;
      return this;
    }

    public JacksonDeserializer setDefaultDescription(String defaultDescription) {
      this.defaultDescription = defaultDescription;
      return this;
    }

    public JacksonDeserializer setDefaultCompany(String defaultCompany) {
      this.defaultCompany = defaultCompany;
      return this;
    }

    public JacksonDeserializer setDefaultTwitter(String defaultTwitter) {
      this.defaultTwitter = defaultTwitter;
      return this;
    }

    public JacksonDeserializer setDefaultFacebook(String defaultFacebook) {
      this.defaultFacebook = defaultFacebook;
      return this;
    }

    public JacksonDeserializer setDefaultLinkedin(String defaultLinkedin) {
      this.defaultLinkedin = defaultLinkedin;
      return this;
    }

    public JacksonDeserializer setDefaultInstagram(String defaultInstagram) {
      this.defaultInstagram = defaultInstagram;
      return this;
    }

    public JacksonDeserializer setDefaultPhoto(Image defaultPhoto) {
      this.defaultPhoto = defaultPhoto;
      return this;
    }

    public JacksonDeserializer setDefaultScheduleSessions(List<String> defaultScheduleSessions) {
      this.defaultScheduleSessions = defaultScheduleSessions;
      return this;
    }

    public JacksonDeserializer setDefaultFiles(List<FileItem> defaultFiles) {
      this.defaultFiles = defaultFiles;
      return this;
    }

    public JacksonDeserializer setDefaultFeatureId(String defaultFeatureId) {
      this.defaultFeatureId = defaultFeatureId;
      return this;
    }

    public JacksonDeserializer setDefaultFeatureName(String defaultFeatureName) {
      this.defaultFeatureName = defaultFeatureName;
      return this;
    }

    public JacksonDeserializer setDefaultGroupName(String defaultGroupName) {
      this.defaultGroupName = defaultGroupName;
      return this;
    }

    public JacksonDeserializer setDefaultGroup(List<String> defaultGroup) {
      this.defaultGroup = defaultGroup;
      return this;
    }
  }

  /**
   * Registers TeamMember's serializer and deserializer with a mapper under the module name
   * TeamMember, and keeps its own set of defaults that it passes on to each deserializer it
   * creates.
   */
  public static final class JacksonModule extends SimpleModule {
    /**
     * These default* fields are copied into each new JacksonDeserializer when Jackson asks for
     * one, not when the module is registered.
     */
    private Map<String, Double> defaultPriority;

    private String defaultPosition;

    private String defaultPhone;

    private String defaultType;

    private String defaultId;

    private String defaultFirstName;

    private String defaultLastName;

    private String defaultEmail;

    private String defaultDescription;

    private String defaultCompany;

    private String defaultTwitter;

    private String defaultFacebook;

    private String defaultLinkedin;

    private String defaultInstagram;

    private Image defaultPhoto;

    private List<String> defaultScheduleSessions;

    private List<FileItem> defaultFiles;

    private String defaultFeatureId;

    private String defaultFeatureName;

    private String defaultGroupName;

    private List<String> defaultGroup;

    public JacksonModule() {
      super("TeamMember");
      // The serializer has no state, so a single instance made here serves every TeamMember that
      // is written.
      addSerializer(TeamMember.class, new JacksonSerializer());
      // A SimpleDeserializers subclass is used so the deserializer can be built at lookup time,
      // capturing the module's defaults as they stand at that moment through the enclosing
      // instance.
      setDeserializers(new SimpleDeserializers() {
        @Override
        @SuppressWarnings("unchecked")
        public JsonDeserializer findBeanDeserializer(
            JavaType type,
            DeserializationConfig config,
            BeanDescription beanDesc) throws JsonMappingException {
          // isAssignableFrom also matches subtypes of TeamMember, such as AutoValue_TeamMember, so
          // a request for the concrete class gets this deserializer too.
          if (TeamMember.class.isAssignableFrom(type.getRawClass())) {
            // Each lookup creates a new instance, so deserializers built after a module setter is
            // called see the new default, while one built earlier keeps the old values.
            JacksonDeserializer JacksonDeserializer =
                new JacksonDeserializer();
            // All twenty-one defaults are copied one by one; a property added to the module but
            // left out of this block would always deserialize to null when its key is absent.
            JacksonDeserializer.setDefaultPriority(defaultPriority);
            JacksonDeserializer.setDefaultPosition(defaultPosition);
            JacksonDeserializer.setDefaultPhone(defaultPhone);
            JacksonDeserializer.setDefaultType(defaultType);
            JacksonDeserializer.setDefaultId(defaultId);
            JacksonDeserializer.setDefaultFirstName(defaultFirstName);
            JacksonDeserializer.setDefaultLastName(defaultLastName);
            JacksonDeserializer.setDefaultEmail(defaultEmail);
            JacksonDeserializer.setDefaultDescription(defaultDescription);
            JacksonDeserializer.setDefaultCompany(defaultCompany);
            JacksonDeserializer.setDefaultTwitter(defaultTwitter);
            JacksonDeserializer.setDefaultFacebook(defaultFacebook);
            JacksonDeserializer.setDefaultLinkedin(defaultLinkedin);
            JacksonDeserializer.setDefaultInstagram(defaultInstagram);
            JacksonDeserializer.setDefaultPhoto(defaultPhoto);
            JacksonDeserializer.setDefaultScheduleSessions(defaultScheduleSessions);
            JacksonDeserializer.setDefaultFiles(defaultFiles);
            JacksonDeserializer.setDefaultFeatureId(defaultFeatureId);
            JacksonDeserializer.setDefaultFeatureName(defaultFeatureName);
            JacksonDeserializer.setDefaultGroupName(defaultGroupName);
            JacksonDeserializer.setDefaultGroup(defaultGroup);
            return JacksonDeserializer;
          }
          // Any type other than TeamMember falls back to the base SimpleDeserializers lookup.
          return super.findBeanDeserializer(type, config, beanDesc);
        }
      });
    }

    /**
     * Each setDefault* method on the module stores a default and returns the module for chaining;
     * it takes effect only for deserializers that Jackson requests after the call.
     */
    public JacksonModule setDefaultPriority(Map<String, Double> defaultPriority) {
      this.defaultPriority = defaultPriority;
      return this;
    }

    public JacksonModule setDefaultPosition(String defaultPosition) {
      this.defaultPosition = defaultPosition;
      return this;
    }

    public JacksonModule setDefaultPhone(String defaultPhone) {
      this.defaultPhone = defaultPhone;
      return this;
    }

    public JacksonModule setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public JacksonModule setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public JacksonModule setDefaultFirstName(String defaultFirstName) {
      this.defaultFirstName = defaultFirstName;
      return this;
    }

    public JacksonModule setDefaultLastName(String defaultLastName) {
      this.defaultLastName = defaultLastName;
      return this;
    }

    public JacksonModule setDefaultEmail(String defaultEmail) {
      this.defaultEmail = defaultEmail;
      return this;
    }

    public JacksonModule setDefaultDescription(String defaultDescription) {
      this.defaultDescription = defaultDescription;
      return this;
    }

    public JacksonModule setDefaultCompany(String defaultCompany) {
      this.defaultCompany = defaultCompany;
      return this;
    }

    public JacksonModule setDefaultTwitter(String defaultTwitter) {
      this.defaultTwitter = defaultTwitter;
      return this;
    }

    public JacksonModule setDefaultFacebook(String defaultFacebook) {
      this.defaultFacebook = defaultFacebook;
      return this;
    }

    public JacksonModule setDefaultLinkedin(String defaultLinkedin) {
      this.defaultLinkedin = defaultLinkedin;
      return this;
    }

    public JacksonModule setDefaultInstagram(String defaultInstagram) {
      this.defaultInstagram = defaultInstagram;
      return this;
    }

    public JacksonModule setDefaultPhoto(Image defaultPhoto) {
      this.defaultPhoto = defaultPhoto;
      return this;
    }

    public JacksonModule setDefaultScheduleSessions(List<String> defaultScheduleSessions) {
      this.defaultScheduleSessions = defaultScheduleSessions;
      return this;
    }

    public JacksonModule setDefaultFiles(List<FileItem> defaultFiles) {
      this.defaultFiles = defaultFiles;
      return this;
    }

    public JacksonModule setDefaultFeatureId(String defaultFeatureId) {
      this.defaultFeatureId = defaultFeatureId;
      return this;
    }

    public JacksonModule setDefaultFeatureName(String defaultFeatureName) {
      this.defaultFeatureName = defaultFeatureName;
      return this;
    }

    public JacksonModule setDefaultGroupName(String defaultGroupName) {
      this.defaultGroupName = defaultGroupName;
      return this;
    }

    public JacksonModule setDefaultGroup(List<String> defaultGroup) {
      this.defaultGroup = defaultGroup;
      return this;
    }
  }

  /**
   * Takes all twenty-one property values in the same order that JacksonDeserializer passes them
   * when building AutoValue_TeamMember.
   */
  public $AutoValue_TeamMember(
      final Map<String, Double> priority,
      final String position,
      final String phone,
      final String type,
      final String id,
      final String firstName,
      final String lastName,
      final String email,
      final String description,
      final String company,
      final String twitter,
      final String facebook,
      final String linkedin,
      final String instagram,
      final Image photo,
      final List<String> scheduleSessions,
      final List<FileItem> files,
      final String featureId,
      final String featureName,
      final String groupName,
      final List<String> group) {
    // Forwards every value unchanged and in the same order; any checks on the values are left to
    // $$AutoValue_TeamMember.
    super(
        priority,
        position,
        phone,
        type,
        id,
        firstName,
        lastName,
        email,
        description,
        company,
        twitter,
        facebook,
        linkedin,
        instagram,
        photo,
        scheduleSessions,
        files,
        featureId,
        featureName,
        groupName,
        group);
  }
}
