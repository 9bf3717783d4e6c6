/*
 * Defines the Jackson JSON mapping for Session values: a deserializer that reads a JSON object key
 * by key into an AutoValue_Session, a serializer that writes every Session property out as one
 * flat object, and a module that registers both with an ObjectMapper. The deserializer first
 * resolves one delegate deserializer per property. It then starts each property at a configurable
 * default and overwrites it only for keys present in the input, ignoring unknown keys. Defaults
 * flow from the module's setters into each deserializer the module creates. Both directions attach
 * the name of the property being handled to a failure and rethrow any throwable without declaring
 * it.
 */
package com.brivivel.android.app.model.features.items;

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

import org.threeten.bp.LocalDateTime;

/**
 * Holds the nested Jackson serializer, deserializer and module for Session; the class itself adds
 * no fields.
 */
public abstract class $AutoValue_Session extends $$AutoValue_Session {

   /**
    * Adds no state of its own; the fourteen properties are forwarded to the superclass constructor
    * unchanged and in the same order.
    */
   public $AutoValue_Session(
       LocalDateTime startTime,
       LocalDateTime endTime,
       List<String> track,
       List<String> speakers,
       List<String> sponsoredBy,
       List<FileItem> files,
       String location,
       String title,
       String type,
       String id,
       String description,
       Map<String,Double> priority,
       Session.Settings settings,
       SessionStreamList video) {
     super(startTime, endTime, track, speakers, sponsoredBy, files, location, title, type, id, description, priority, settings, video);
   }

   /**
    * Reads one Session from a JSON object. Jackson calls resolve once before this deserializer is
    * used, and that call fills the delegate fields. If those fields were still null, deserialize
    * would fail with a NullPointerException on the first known key.
    */
   static public final class JacksonDeserializer extends StdDeserializer<Session> implements ResolvableDeserializer
   {
     /**
      * Delegates for each property, looked up in resolve. They are raw types, so each result is
      * cast where deserialize uses it.
      */
     private JsonDeserializer startTimeDeserializer;
     private JsonDeserializer endTimeDeserializer;
     private JsonDeserializer trackDeserializer;
     private JsonDeserializer speakersDeserializer;
     private JsonDeserializer sponsoredByDeserializer;
     private JsonDeserializer filesDeserializer;
     private JsonDeserializer locationDeserializer;
     private JsonDeserializer titleDeserializer;
     private JsonDeserializer typeDeserializer;
     private JsonDeserializer idDeserializer;
     private JsonDeserializer descriptionDeserializer;
     private JsonDeserializer priorityDeserializer;
     private JsonDeserializer settingsDeserializer;
     private JsonDeserializer videoDeserializer;

     /**
      * Values a property keeps when its key is absent from the input. All start as null and are
      * set through the chainable setters below, normally by JacksonModule. They are passed as-is
      * to the AutoValue_Session constructor for every object that lacks the key.
      */
     private LocalDateTime defaultStartTime;
     private LocalDateTime defaultEndTime;
     private List<String> defaultTrack;
     private List<String> defaultSpeakers;
     private List<String> defaultSponsoredBy;
     private List<FileItem> defaultFiles;
     private String defaultLocation;
     private String defaultTitle;
     private String defaultType;
     private String defaultId;
     private String defaultDescription;
     private Map<String,Double> defaultPriority;
     private Session.Settings defaultSettings;
     private SessionStreamList defaultVideo;
     
     /**
      * Reports Session as the handled type; the delegate fields stay null until resolve runs.
      */
     public JacksonDeserializer()
     {
       super(Session.class);
     }

     @Override
     public void resolve(DeserializationContext ctxt) throws JsonMappingException {
       // Asks the context for a deserializer per declared property type with its generic arguments
       // kept. This gives List<FileItem> and Map<String,Double> element-typed handling instead of
       // plain maps and untyped numbers.
       TypeFactory typeFactory = ctxt.getTypeFactory();
       startTimeDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(LocalDateTime.class));
       endTimeDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(LocalDateTime.class));
       trackDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(String.class)));
       speakersDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(String.class)));
       sponsoredByDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(String.class)));
       filesDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(FileItem.class)));
       locationDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
       titleDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
       typeDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
       idDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
       descriptionDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
       priorityDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(Map.class, typeFactory.constructType(String.class), typeFactory.constructType(Double.class)));
       settingsDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(Session.Settings.class));
       videoDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(SessionStreamList.class));
     }

    /**
     * Each setter returns this so the module can set all fourteen defaults in one chained
     * expression. Passing null restores the state of a fresh instance.
     */
    public JacksonDeserializer setDefaultDescription(String defaultDescription) {
      this.defaultDescription = defaultDescription;
      return this;
    }
    public JacksonDeserializer setDefaultEndTime(LocalDateTime defaultEndTime) {
      this.defaultEndTime = defaultEndTime;
      return this;
    }
    public JacksonDeserializer setDefaultFiles(List<FileItem> defaultFiles) {
      this.defaultFiles = defaultFiles;
      return this;
    }
    public JacksonDeserializer setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }
    public JacksonDeserializer setDefaultLocation(String defaultLocation) {
      this.defaultLocation = defaultLocation;
      return this;
    }
    public JacksonDeserializer setDefaultPriority(Map<String,Double> defaultPriority) {
      this.defaultPriority = defaultPriority;
      return this;
    }
    public JacksonDeserializer setDefaultSettings(Session.Settings defaultSettings) {
      this.defaultSettings = defaultSettings;
      return this;
    }
    public JacksonDeserializer setDefaultSpeakers(List<String> defaultSpeakers) {
      this.defaultSpeakers = defaultSpeakers;
      return this;
    }
    public JacksonDeserializer setDefaultSponsoredBy(List<String> defaultSponsoredBy) {
      this.defaultSponsoredBy = defaultSponsoredBy;
      return this;
    }
    public JacksonDeserializer setDefaultStartTime(LocalDateTime defaultStartTime) {
      this.defaultStartTime = defaultStartTime;
      return this;
    }
    public JacksonDeserializer setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }
    public JacksonDeserializer setDefaultTrack(List<String> defaultTrack) {
      this.defaultTrack = defaultTrack;
      return this;
    }
    public JacksonDeserializer setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }
     public JacksonDeserializer setDefaultVideo(SessionStreamList defaultVideo) {
       this.defaultVideo = defaultVideo;
       return this;
     }
    /**
     * Builds the Session by walking the parser's tokens, and returns with the parser on the
     * object's END_OBJECT. Example: for {"id":"x","extra":{"a":1}} the parser moves to the id key
     * and then to its string, which idDeserializer turns into "x". The next advance reaches the
     * extra key, skipChildren jumps over the inner object, and the next advance hits the outer
     * END_OBJECT. The loop stops there, leaving the other thirteen properties at their defaults.
     */
    @Override
    public Session deserialize(JsonParser p, DeserializationContext ctxt) {
      try {
        // Works whether the call starts on START_OBJECT or already on the first key. For {} this
        // step lands straight on END_OBJECT, the loop never runs, and every property takes its
        // default.
        if (p.getCurrentToken() == JsonToken.START_OBJECT) {
          p.nextToken();
        }

        // Absent keys keep these defaults. A key that appears twice is read twice, and the later
        // value wins.
        LocalDateTime startTime = defaultStartTime;
        LocalDateTime endTime = defaultEndTime;
        List<String> track = defaultTrack;
        List<String> speakers = defaultSpeakers;
        List<String> sponsoredBy = defaultSponsoredBy;
        List<FileItem> files = defaultFiles;
        String location = defaultLocation;
        String title = defaultTitle;
        String type = defaultType;
        String id = defaultId;
        String description = defaultDescription;
        Map<String,Double> priority = defaultPriority;
        Session.Settings settings = defaultSettings;
        SessionStreamList video = defaultVideo;
        // At the top of each pass the parser is on a key or on the closing END_OBJECT.
        while (p.getCurrentToken() != JsonToken.END_OBJECT) {
          String fieldName = p.getCurrentName();
          try {
            // Moves from the key to its value, so each delegate below starts on the value's first
            // token.
            p.nextToken();
            if (fieldName.equals("startTime")) {
              // An explicit JSON null goes to the delegate's null value instead of its deserialize
              // method. The assignment still happens, so a null in the input replaces the default
              // instead of keeping it.
              startTime = p.getCurrentToken() == JsonToken.VALUE_NULL ? (LocalDateTime) startTimeDeserializer.getNullValue(ctxt) : (LocalDateTime) startTimeDeserializer.deserialize(p, ctxt);
            } else if (fieldName.equals("endTime")) {
              endTime = p.getCurrentToken() == JsonToken.VALUE_NULL ? (LocalDateTime) endTimeDeserializer.getNullValue(ctxt) : (LocalDateTime) endTimeDeserializer.deserialize(p, ctxt);
            } else if (fieldName.equals("track")) {
              track = p.getCurrentToken() == JsonToken.VALUE_NULL ? (List<String>) trackDeserializer.getNullValue(ctxt) : (List<String>) trackDeserializer.deserialize(p, ctxt);
            } else if (fieldName.equals("speakers")) {
              speakers = p.getCurrentToken() == JsonToken.VALUE_NULL ? (List<String>) speakersDeserializer.getNullValue(ctxt) : (List<String>) speakersDeserializer.deserialize(p, ctxt);
            } else if (fieldName.equals("sponsoredBy")) {
              sponsoredBy = p.getCurrentToken() == JsonToken.VALUE_NULL ? (List<String>) sponsoredByDeserializer.getNullValue(ctxt) : (List<String>) sponsoredByDeserializer.deserialize(p, ctxt);
            } else if (fieldName.equals("files")) {
              files = p.getCurrentToken() == JsonToken.VALUE_NULL ? (List<FileItem>) filesDeserializer.getNullValue(ctxt) : (List<FileItem>) filesDeserializer.deserialize(p, ctxt);
            } else if (fieldName.equals("location")) {
              location = p.getCurrentToken() == JsonToken.VALUE_NULL ? (String) locationDeserializer.getNullValue(ctxt) : (String) locationDeserializer.deserialize(p, ctxt);
            } else if (fieldName.equals("title")) {
              title = p.getCurrentToken() == JsonToken.VALUE_NULL ? (String) titleDeserializer.getNullValue(ctxt) : (String) titleDeserializer.deserialize(p, ctxt);
            } else if (fieldName.equals("type")) {
              type = p.getCurrentToken() == JsonToken.VALUE_NULL ? (String) typeDeserializer.getNullValue(ctxt) : (String) typeDeserializer.deserialize(p, ctxt);
            } else if (fieldName.equals("id")) {
              id = p.getCurrentToken() == JsonToken.VALUE_NULL ? (String) idDeserializer.getNullValue(ctxt) : (String) idDeserializer.deserialize(p, ctxt);
            } else if (fieldName.equals("description")) {
              description = p.getCurrentToken() == JsonToken.VALUE_NULL ? (String) descriptionDeserializer.getNullValue(ctxt) : (String) descriptionDeserializer.deserialize(p, ctxt);
            } else if (fieldName.equals("priority")) {
              priority = p.getCurrentToken() == JsonToken.VALUE_NULL ? (Map<String,Double>) priorityDeserializer.getNullValue(ctxt) : (Map<String,Double>) priorityDeserializer.deserialize(p, ctxt);
            } else if (fieldName.equals("settings")) {
              settings = p.getCurrentToken() == JsonToken.VALUE_NULL ? (Session.Settings) settingsDeserializer.getNullValue(ctxt) : (Session.Settings) settingsDeserializer.deserialize(p, ctxt);
            } else if (fieldName.equals("video")) {
              video = p.getCurrentToken() == JsonToken.VALUE_NULL ? (SessionStreamList) videoDeserializer.getNullValue(ctxt) : (SessionStreamList) videoDeserializer.deserialize(p, ctxt);
            } else {
              // Unknown keys are skipped without error. skipChildren moves past a whole array or
              // object, and does nothing for a scalar, which is already a single token.
              p.skipChildren();
            }
          } catch (Exception e) {
            // Wraps any failure, including a delegate's, with Session and the key name, so the
            // reported path shows which property was bad.
            throw JsonMappingException.wrapWithPath(e, Session.class, fieldName);
          }
          // Steps off the value's last token onto the next key or the closing brace; without this
          // the loop would read the same token again.
          p.nextToken();
        }
        // All fourteen values go to the constructor by position, so their order here must match
        // the constructor's parameter order.
        return new AutoValue_Session(startTime, endTime, track, speakers, sponsoredBy, files, location, title, type, id, description, priority, settings, video);
      } catch (Throwable t) {
        // Passes checked IOExceptions and wrapped mapping errors on unchanged, although
        // deserialize declares no throws clause.
        throw rethrow(t);
      }
    }

    // Rethrows the throwable unchanged without declaring checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable propagates as it is. The
      // RuntimeException return type only lets callers write throw rethrow(t).
      throw (T) thrown;
    }
  }

  /**
   * Writes a Session as one JSON object, writing all fourteen keys in a fixed order on every call
   * that completes.
   */
  static public final class JacksonSerializer extends JsonSerializer<Session>
  {

    @Override
    public void serialize(Session value, JsonGenerator jgen, SerializerProvider provider) {
      // Plain serialization is the typed path with no type serializer, so both share one body.
      serializeWithType(value, jgen, provider, null);
    }

    @Override
    public void serializeWithType(Session value, JsonGenerator jgen, SerializerProvider provider, TypeSerializer typeSer) {
      try {
        // With polymorphic typing, the type serializer writes the opening brace together with the
        // type id; otherwise a bare object is started. The close below must take the same branch.
        if (typeSer != null) {
          typeSer.writeTypePrefixForObject(value, jgen, Session.class);
        } else {
          jgen.writeStartObject();
        }
        
        // Tricky bit of code.  Allows us to get the field name if an exception is thrown
        String fieldName = null;
        try {
          // Each key name is recorded before it is written, so if writing fails the wrap below
          // names the property in progress. A new property needs the same three lines.
          fieldName = "startTime";
          jgen.writeFieldName("startTime");
          jgen.writeObject(value.startTime());
          
          fieldName = "endTime";
          jgen.writeFieldName("endTime");
          jgen.writeObject(value.endTime());
          
          fieldName = "track";
          jgen.writeFieldName("track");
          jgen.writeObject(value.track());
          
          fieldName = "speakers";
          jgen.writeFieldName("speakers");
          jgen.writeObject(value.speakers());
          
          fieldName = "sponsoredBy";
          jgen.writeFieldName("sponsoredBy");
          jgen.writeObject(value.sponsoredBy());
          
          fieldName = "files";
          jgen.writeFieldName("files");
          jgen.writeObject(value.files());
          
          fieldName = "location";
          jgen.writeFieldName("location");
          // String properties use writeString directly. The others go through writeObject, which
          // resolves a serializer for the value's runtime class, such as the LocalDateTime or list
          // values.
          jgen.writeString(value.location());
          
          fieldName = "title";
          jgen.writeFieldName("title");
          jgen.writeString(value.title());
          
          fieldName = "type";
          jgen.writeFieldName("type");
          jgen.writeString(value.type());
          
          fieldName = "id";
          jgen.writeFieldName("id");
          jgen.writeString(value.id());
          
          fieldName = "description";
          jgen.writeFieldName("description");
          jgen.writeString(value.description());
          
          fieldName = "priority";
          jgen.writeFieldName("priority");
          jgen.writeObject(value.priority());
          
          fieldName = "settings";
          jgen.writeFieldName("settings");
          jgen.writeObject(value.settings());

          fieldName = "video";
          jgen.writeFieldName("video");
          jgen.writeObject(value.video());

          
        } catch (Exception e) {
          // Attaches the Session instance and the key being written to the error's path before it
          // leaves the method.
          throw JsonMappingException.wrapWithPath(e, value, fieldName);
        }
        
        // Closes the object the same way it was opened, so typed output gets its type suffix.
        if (typeSer != null) {
          typeSer.writeTypeSuffixForObject(value, jgen);
        } else {
          jgen.writeEndObject();
        }
      } catch (Throwable t) {
        // Lets an IOException from the generator escape although this method declares none.
        throw rethrow(t);
      }
    }

    // Rethrows the throwable unchanged without declaring checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Registers the Session serializer and a deserializer factory with an ObjectMapper under the
   * module name "Session". Defaults set on the module are copied into each deserializer it
   * creates.
   */
  static public final class JacksonModule extends SimpleModule {
    private LocalDateTime defaultStartTime;
    private LocalDateTime defaultEndTime;
    private List<String> defaultTrack;
    private List<String> defaultSpeakers;
    private List<String> defaultSponsoredBy;
    private List<FileItem> defaultFiles;
    private String defaultLocation;
    private String defaultTitle;
    private String defaultType;
    private String defaultId;
    private String defaultDescription;
    private Map<String,Double> defaultPriority;
    private Session.Settings defaultSettings;
    private SessionStreamList defaultVideo;

    public JacksonModule() {
      super("Session");
      addSerializer(Session.class, new JacksonSerializer());
      // The lookup is overridden instead of registering one fixed instance. That way any subtype
      // of Session gets this deserializer, and the defaults are read at lookup time.
      setDeserializers(new SimpleDeserializers() {
        @Override
        public JsonDeserializer findBeanDeserializer(final JavaType type, DeserializationConfig config, BeanDescription beanDesc) throws JsonMappingException {
          // isAssignableFrom matches Session itself and every subclass. Other types fall through
          // to the base lookup.
          if (Session.class.isAssignableFrom(type.getRawClass())) {
            // A fresh deserializer receives the module's current default fields each time Jackson
            // asks for one. Setters called after the module is constructed therefore still apply,
            // as long as they run before that lookup.
            return new JacksonDeserializer()
            .setDefaultDescription(defaultDescription)
            .setDefaultEndTime(defaultEndTime)
            .setDefaultFiles(defaultFiles)
            .setDefaultId(defaultId)
            .setDefaultLocation(defaultLocation)
            .setDefaultPriority(defaultPriority)
            .setDefaultSettings(defaultSettings)
            .setDefaultSpeakers(defaultSpeakers)
            .setDefaultSponsoredBy(defaultSponsoredBy)
            .setDefaultStartTime(defaultStartTime)
            .setDefaultTitle(defaultTitle)
            .setDefaultTrack(defaultTrack)
            .setDefaultType(defaultType)
            .setDefaultVideo(defaultVideo);
          }
          return super.findBeanDeserializer(type, config, beanDesc);
        }
      });
    }
    /**
     * Module setters only store values and return this for chaining; the values reach
     * deserializers through the lookup in the constructor.
     */
    public JacksonModule setDefaultDescription(String defaultDescription) {
      this.defaultDescription = defaultDescription;
      return this;
    }
    public JacksonModule setDefaultEndTime(LocalDateTime defaultEndTime) {
      this.defaultEndTime = defaultEndTime;
      return this;
    }
    public JacksonModule setDefaultFiles(List<FileItem> defaultFiles) {
      this.defaultFiles = defaultFiles;
      return this;
    }
    public JacksonModule setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }
    public JacksonModule setDefaultLocation(String defaultLocation) {
      this.defaultLocation = defaultLocation;
      return this;
    }
    public JacksonModule setDefaultPriority(Map<String,Double> defaultPriority) {
      this.defaultPriority = defaultPriority;
      return this;
    }
    public JacksonModule setDefaultSettings(Session.Settings defaultSettings) {
      this.defaultSettings = defaultSettings;
      return this;
    }
    public JacksonModule setDefaultSpeakers(List<String> defaultSpeakers) {
      this.defaultSpeakers = defaultSpeakers;
      return this;
    }
    public JacksonModule setDefaultSponsoredBy(List<String> defaultSponsoredBy) {
      this.defaultSponsoredBy = defaultSponsoredBy;
      return this;
    }
    public JacksonModule setDefaultStartTime(LocalDateTime defaultStartTime) {
      this.defaultStartTime = defaultStartTime;
      return this;
    }
    public JacksonModule setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }
    public JacksonModule setDefaultTrack(List<String> defaultTrack) {
      this.defaultTrack = defaultTrack;
      return this;
    }
    public JacksonModule setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }
    public JacksonModule setDefaultVideo(SessionStreamList defaultVideo) {
      this.defaultVideo = defaultVideo;
      return this;
    }

  }

}
