/*
 * Maps AboutFeature values to and from JSON with Jackson. The abstract base beside it only
 * forwards seven constructor values to its parent. JacksonModule registers JacksonSerializer for
 * AboutFeature. For every requested type assignable to AboutFeature, it builds a new
 * JacksonDeserializer seeded with the module's current defaults. The serializer writes the seven
 * properties in a fixed order, while the deserializer starts from the defaults, overwrites each
 * property found in the input and builds an AutoValue_AboutFeature. Jackson must call resolve on a
 * deserializer before deserialize, because resolve fills in the per-property deserializers that
 * deserialize reads.
 */
package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.features.items.AboutSection;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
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
import java.util.List;
import java.util.Map;

public abstract class $AutoValue_AboutFeature extends $$AutoValue_AboutFeature {
  public $AutoValue_AboutFeature(
      String type,
      String id,
      String name,
      String icon,
      String sorting,
      Map<String, Double> priority,
      List<AboutSection> sections) {
    // Passes all seven values on unchanged and in the same order; no value is checked here.
    super(type, id, name, icon, sorting, priority, sections);
  }

  /**
   * Module named "AboutFeature" whose defaults are kept on the module and copied into each
   * deserializer at lookup time; every setter returns the module so calls can be chained before
   * registering it.
   */
  @SuppressWarnings("all")
  public static final class JacksonModule extends SimpleModule {
    /**
     * Default for a property missing from the input; each starts null, so without a setter call an
     * absent property deserializes to null.
     */
    private String defaultType;
    private String defaultId;
    private String defaultName;
    private String defaultIcon;
    private String defaultSorting;
    private Map<String, Double> defaultPriority;
    private List<AboutSection> defaultSections;

    public JacksonModule() {
      super("AboutFeature");
      addSerializer(AboutFeature.class, new JacksonSerializer());
      // Overrides the module's deserializer lookup so it answers only for AboutFeature and its
      // subtypes, deferring to the standard SimpleDeserializers lookup for any other type.
      setDeserializers(new SimpleDeserializers(){
        @Override
        public JsonDeserializer<?> findBeanDeserializer(
            final JavaType pType,
            final DeserializationConfig pConfig,
            final BeanDescription pDesc) throws JsonMappingException {
          // isAssignableFrom makes a subtype request match too, so that request also gets this
          // deserializer, which always builds AutoValue_AboutFeature.
          if(AboutFeature.class.isAssignableFrom(pType.getRawClass())) {
            final JacksonDeserializer deserializer = new JacksonDeserializer();
            // The defaults are copied now, at lookup, so setting a module default afterwards does
            // not reach a deserializer already handed out.
            deserializer.setDefaultType(defaultType);
            deserializer.setDefaultId(defaultId);
            deserializer.setDefaultName(defaultName);
            deserializer.setDefaultIcon(defaultIcon);
            deserializer.setDefaultSorting(defaultSorting);
            deserializer.setDefaultPriority(defaultPriority);
            deserializer.setDefaultSections(defaultSections);
            return deserializer;
          }
          return super.findBeanDeserializer(pType, pConfig, pDesc);
        }
      });
    }

    /**
     * Setters only store the value; a Map or List default is held by reference and passed along to
     * each deserializer as it is.
     */
    public JacksonModule setDefaultIcon(final String pDefaultIcon) {
      defaultIcon = pDefaultIcon;
      return this;
    }

    public JacksonModule setDefaultId(final String pDefaultId) {
      defaultId = pDefaultId;
      return this;
    }

    public JacksonModule setDefaultName(final String pDefaultName) {
      defaultName = pDefaultName;
      return this;
    }

    public JacksonModule setDefaultPriority(final Map<String, Double> pDefaultPriority) {
      defaultPriority = pDefaultPriority;
      return this;
    }

    public JacksonModule setDefaultSections(final List<AboutSection> pDefaultSections) {
      defaultSections = pDefaultSections;
      return this;
    }

    public JacksonModule setDefaultSorting(final String pDefaultSorting) {
      defaultSorting = pDefaultSorting;
      return this;
    }

    public JacksonModule setDefaultType(final String pDefaultType) {
      defaultType = pDefaultType;
      return this;
    }
  }

  /**
   * Writes an AboutFeature as one JSON object with the fixed property order type, id, name, icon,
   * sorting, priority, sections.
   */
  public static final class JacksonSerializer extends JsonSerializer<AboutFeature> {
    @Override
    public void serialize(
        final AboutFeature pObj,
        final JsonGenerator pGen,
        final SerializerProvider pProvider) throws IOException, JsonProcessingException {
      // Plain serialization reuses the typed path with no TypeSerializer, so both share one
      // writing routine and the null checks below choose plain object braces.
      this.serializeWithType(pObj, pGen, pProvider, null);
    }

    @Override
    public void serializeWithType(
        final AboutFeature pObj,
        final JsonGenerator pGen,
        final SerializerProvider pProvider,
        final TypeSerializer pTypeSer) throws IOException, JsonProcessingException {
      // With polymorphic typing the TypeSerializer writes the opening together with type
      // information; otherwise a bare object start is written, and the closing step below mirrors
      // this choice.
      if(pTypeSer != null) {
        pTypeSer.writeTypePrefixForObject(pObj, pGen, AboutFeature.class);
      }else {
        pGen.writeStartObject();
      }
      // Tracks the property being written so a failure is reported with its name; it is set before
      // each write, so an error while writing priority is wrapped with the path "priority".
      String fieldName = null;
      try {
        fieldName = "type";
        pGen.writeFieldName("type");
        pGen.writeString(pObj.type());
        fieldName = "id";
        pGen.writeFieldName("id");
        pGen.writeString(pObj.id());
        fieldName = "name";
        pGen.writeFieldName("name");
        pGen.writeString(pObj.name());
        fieldName = "icon";
        pGen.writeFieldName("icon");
        pGen.writeString(pObj.icon());
        fieldName = "sorting";
        pGen.writeFieldName("sorting");
        pGen.writeString(pObj.sorting());
        fieldName = "priority";
        pGen.writeFieldName("priority");
        // The map and the list go through writeObject, which finds serializers for their contents,
        // unlike the strings written directly above.
        pGen.writeObject(pObj.priority());
        fieldName = "sections";
        pGen.writeFieldName("sections");
        pGen.writeObject(pObj.sections());
      } catch(final Exception e) {
        // Any exception, checked or not, is rethrown as a JsonMappingException carrying the object
        // and the property name; the closing brace or type suffix is then not written.
        throw JsonMappingException.wrapWithPath(e, pObj, fieldName);
      }
      if(pTypeSer != null) {
        pTypeSer.writeTypeSuffixForObject(pObj, pGen);
      }else {
        pGen.writeEndObject();
      }
    }
  }

  /**
   * Reads one JSON object into an AutoValue_AboutFeature; each instance carries its own defaults
   * and the property deserializers set by resolve.
   */
  @SuppressWarnings("all")
  public static final class JacksonDeserializer extends StdDeserializer<AboutFeature> implements ResolvableDeserializer {
    /**
     * The seven property deserializers stay null until resolve runs; deserialize calls them
     * without a null check, so skipping resolve makes the first known property fail.
     */
    @SuppressWarnings("UnusedDeclaration")
    private JsonDeserializer typeDeserializer;
    @SuppressWarnings("UnusedDeclaration")
    private JsonDeserializer idDeserializer;
    @SuppressWarnings("UnusedDeclaration")
    private JsonDeserializer nameDeserializer;
    @SuppressWarnings("UnusedDeclaration")
    private JsonDeserializer iconDeserializer;
    @SuppressWarnings("UnusedDeclaration")
    private JsonDeserializer sortingDeserializer;
    @SuppressWarnings("UnusedDeclaration")
    private JsonDeserializer priorityDeserializer;
    @SuppressWarnings("UnusedDeclaration")
    private JsonDeserializer sectionsDeserializer;
    private String defaultType;
    private String defaultId;
    private String defaultName;
    private String defaultIcon;
    private String defaultSorting;
    private Map<String, Double> defaultPriority;
    private List<AboutSection> defaultSections;

    public JacksonDeserializer() {
      super(AboutFeature.class);
    }

    /**
     * Looks up root-value deserializers from the context: five for String, one for Map of String
     * to Double and one for List of AboutSection, matching the declared property types.
     */
    @Override
    public void resolve(final DeserializationContext pCtxt) throws JsonMappingException {
      final TypeFactory typeFactory = pCtxt.getTypeFactory();
      typeDeserializer = pCtxt.findRootValueDeserializer(typeFactory.constructType(String.class));
      idDeserializer = pCtxt.findRootValueDeserializer(typeFactory.constructType(String.class));
      nameDeserializer = pCtxt.findRootValueDeserializer(typeFactory.constructType(String.class));
      iconDeserializer = pCtxt.findRootValueDeserializer(typeFactory.constructType(String.class));
      sortingDeserializer = pCtxt.findRootValueDeserializer(typeFactory.constructType(String.class));
      // The parametric types keep their element types, so priority values are read as Double and
      // section entries as AboutSection.
      priorityDeserializer = pCtxt.findRootValueDeserializer(typeFactory.constructParametricType(Map.class, typeFactory.constructType(String.class), typeFactory.constructType(Double.class)));
      sectionsDeserializer = pCtxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(AboutSection.class)));
    }

    public JacksonDeserializer setDefaultIcon(final String pDefaultIcon) {
      defaultIcon = pDefaultIcon;
      return this;
    }

    public JacksonDeserializer setDefaultId(final String pDefaultId) {
      defaultId = pDefaultId;
      return this;
    }

    public JacksonDeserializer setDefaultName(final String pDefaultName) {
      defaultName = pDefaultName;
      return this;
    }

    public JacksonDeserializer setDefaultPriority(final Map<String, Double> pDefaultPriority) {
      defaultPriority = pDefaultPriority;
      return this;
    }

    public JacksonDeserializer setDefaultSections(final List<AboutSection> pDefaultSections) {
      defaultSections = pDefaultSections;
      return this;
    }

    public JacksonDeserializer setDefaultSorting(final String pDefaultSorting) {
      defaultSorting = pDefaultSorting;
      return this;
    }

    public JacksonDeserializer setDefaultType(final String pDefaultType) {
      defaultType = pDefaultType;
      return this;
    }

    /**
     * Works whether called on the object's opening brace or already on its first field name, and
     * stops with END_OBJECT of this object as the current token.
     */
    @Override
    public AboutFeature deserialize(
        final JsonParser pParser,
        final DeserializationContext pCtxt) throws IOException, JsonProcessingException {
      // Moves from the opening brace to the first field name, so the loop below starts on a field
      // name or, for an empty object, on END_OBJECT.
      if(pParser.getCurrentToken() == JsonToken.START_OBJECT) {pParser.nextToken();}
      // Every property starts from its default and keeps it when absent; with default type "t",
      // the input {"id":"a"} yields type "t" and id "a".
      String typeOutput = defaultType;
      String idOutput = defaultId;
      String nameOutput = defaultName;
      String iconOutput = defaultIcon;
      String sortingOutput = defaultSorting;
      Map<String, Double> priorityOutput = defaultPriority;
      List<AboutSection> sectionsOutput = defaultSections;
      // Each pass starts on a field name and ends on the last token of its value, so the step at
      // the end of the loop lands on the next field name or the closing brace.
      for(; pParser.getCurrentToken() != JsonToken.END_OBJECT; pParser.nextToken()) {
        final String name = pParser.getCurrentName();
        try {
          // Advances from the field name to its value token, which the branches below read.
          pParser.nextToken();
          if(name.equals("type")) {
            // A JSON null is mapped through the deserializer's null value instead of deserialize;
            // a property given twice keeps the last value read.
            typeOutput = (pParser.getCurrentToken() == JsonToken.VALUE_NULL) ? (String)typeDeserializer.getNullValue(pCtxt) : (String)typeDeserializer.deserialize(pParser, pCtxt);
          }else if(name.equals("id")) {
            idOutput = (pParser.getCurrentToken() == JsonToken.VALUE_NULL) ? (String)idDeserializer.getNullValue(pCtxt) : (String)idDeserializer.deserialize(pParser, pCtxt);
          }else if(name.equals("name")) {
            nameOutput = (pParser.getCurrentToken() == JsonToken.VALUE_NULL) ? (String)nameDeserializer.getNullValue(pCtxt) : (String)nameDeserializer.deserialize(pParser, pCtxt);
          }else if(name.equals("icon")) {
            iconOutput = (pParser.getCurrentToken() == JsonToken.VALUE_NULL) ? (String)iconDeserializer.getNullValue(pCtxt) : (String)iconDeserializer.deserialize(pParser, pCtxt);
          }else if(name.equals("sorting")) {
            sortingOutput = (pParser.getCurrentToken() == JsonToken.VALUE_NULL) ? (String)sortingDeserializer.getNullValue(pCtxt) : (String)sortingDeserializer.deserialize(pParser, pCtxt);
          }else if(name.equals("priority")) {
            priorityOutput = (pParser.getCurrentToken() == JsonToken.VALUE_NULL) ? (Map)priorityDeserializer.getNullValue(pCtxt) : (Map)priorityDeserializer.deserialize(pParser, pCtxt);
          }else if(name.equals("sections")) {
            sectionsOutput = (pParser.getCurrentToken() == JsonToken.VALUE_NULL) ? (List)sectionsDeserializer.getNullValue(pCtxt) : (List)sectionsDeserializer.deserialize(pParser, pCtxt);
          }else {
            // Unknown properties are ignored: skipChildren passes over a nested object or array
            // and leaves a scalar value as the current token.
            pParser.skipChildren();
          }
        } catch(final Exception e) {
          // Wrapping with AboutFeature.class and the property name makes a failure inside a nested
          // value, such as one section, report which property it came from.
          throw JsonMappingException.wrapWithPath(e, AboutFeature.class, name);
        }
      }
      // Values go to the constructor in the order type, id, name, icon, sorting, priority,
      // sections; no property is checked for presence here.
      return new AutoValue_AboutFeature(
        typeOutput,
        idOutput,
        nameOutput,
        iconOutput,
        sortingOutput,
        priorityOutput,
        sectionsOutput
      );
    }
  }
}
