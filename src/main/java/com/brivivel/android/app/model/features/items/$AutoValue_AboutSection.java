/*
 * Maps AboutSection values to and from JSON objects with seven keys: id, title, content, type,
 * priority, featureId and featureName. JacksonModule is registered with a mapper. It installs
 * JacksonSerializer for writing. Each time Jackson looks up a deserializer for AboutSection or a
 * subtype, the module builds a fresh JacksonDeserializer seeded with its current defaults. Jackson
 * calls resolve on that deserializer (the ResolvableDeserializer hook) before deserialize, and the
 * per-field deserializers stay null until then. Reading starts every field at its default, so keys
 * missing from the input keep the default in the built AutoValue_AboutSection.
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

import java.util.Map;

public abstract class $AutoValue_AboutSection extends $$AutoValue_AboutSection {
	
	public $AutoValue_AboutSection(String id, String title, String content, String type, Map<String, Double> priority, String featureId, String featureName) {
		super(id, title, content, type, priority, featureId, featureName);
	}
	
	/**
	 * Holds the default field values and wires the serializer and the deserializer lookup into a
	 * mapper under the module name "AboutSection". Each setter returns the module so the calls can
	 * be chained.
	 */
	public static final class JacksonModule extends SimpleModule {
		
		/**
		 * These defaults start as null, so unless a setter is called, keys absent from the input
		 * produce null fields.
		 */
		private String defaultId;
		
		private String defaultTitle;
		
		private String defaultContent;
		
		private String defaultType;
		
		private Map<String, Double> defaultPriority;
		
		private String defaultFeatureId;
		
		private String defaultFeatureName;
		
		public JacksonModule() {
			super("AboutSection");
			
			addSerializer(AboutSection.class, new JacksonSerializer());
			
			// The deserializer is created per lookup rather than registered once, so the defaults
			// are read when Jackson asks for it, not when the module is built. A default set after
			// the module is registered still reaches lookups made afterwards.
			setDeserializers(new SimpleDeserializers() {
				@Override
				public JsonDeserializer<?> findBeanDeserializer(
				JavaType type,
				DeserializationConfig config,
				BeanDescription beanDesc
				) throws JsonMappingException {
					// isAssignableFrom matches AboutSection and any subtype, such as the
					// AutoValue_AboutSection returned by deserialize, so requests for either get
					// this deserializer. Other types fall through to the ordinary lookup.
					if (AboutSection.class.isAssignableFrom(type.getRawClass())) {
						JacksonDeserializer handler = new JacksonDeserializer();
						handler.setDefaultId(defaultId);
						handler.setDefaultTitle(defaultTitle);
						handler.setDefaultContent(defaultContent);
						handler.setDefaultType(defaultType);
						handler.setDefaultPriority(defaultPriority);
						handler.setDefaultFeatureId(defaultFeatureId);
						handler.setDefaultFeatureName(defaultFeatureName);
						
						return handler;
					}
					return super.findBeanDeserializer(type, config, beanDesc);
				}
			});
		}
		
		public JacksonModule setDefaultId(String value) {
			defaultId = value;
			return this;
		}
		
		public JacksonModule setDefaultTitle(String value) {
			defaultTitle = value;
			return this;
		}
		
		public JacksonModule setDefaultContent(String value) {
			defaultContent = value;
			return this;
		}
		
		public JacksonModule setDefaultType(String value) {
			defaultType = value;
			return this;
		}
		
		public JacksonModule setDefaultPriority(Map<String, Double> value) {
			defaultPriority = value;
			return this;
		}
		
		public JacksonModule setDefaultFeatureId(String value) {
			defaultFeatureId = value;
			return this;
		}
		
		public JacksonModule setDefaultFeatureName(String value) {
			defaultFeatureName = value;
			return this;
		}
		
	}
	
	public static final class JacksonSerializer extends JsonSerializer<AboutSection> {
		@Override
		public void serialize(
		AboutSection value, 
		JsonGenerator jgen, 
		SerializerProvider provider
		) {
			// Plain serialization takes the typed path with no TypeSerializer, which writes
			// ordinary object braces with no type id.
			serializeWithType(value, jgen, provider, null);
		}
		
		@Override
		public void serializeWithType(
		AboutSection value, 
		JsonGenerator jgen, 
		SerializerProvider provider, 
		TypeSerializer typeSer
		) {
			try {
				// With polymorphic typing on, the TypeSerializer writes the opening brace together
				// with the type id. The suffix call after the fields closes it, so the two
				// branches must stay paired.
				if (typeSer != null) {
					typeSer.writeTypePrefixForObject(value, jgen, AboutSection.class);
				}
				else {
					jgen.writeStartObject();
				}
				// $fieldName is set before each write so that a failure is reported with the key
				// being written. For example, an error inside the priority map is wrapped with
				// path "priority".
				String $fieldName = null;
				try {
					$fieldName = "id";
					jgen.writeFieldName("id");
					jgen.writeString(value.id());
					$fieldName = "title";
					jgen.writeFieldName("title");
					jgen.writeString(value.title());
					$fieldName = "content";
					jgen.writeFieldName("content");
					jgen.writeString(value.content());
					$fieldName = "type";
					jgen.writeFieldName("type");
					jgen.writeString(value.type());
					$fieldName = "priority";
					jgen.writeFieldName("priority");
					// priority is a Map, so it goes through writeObject, which hands it to the
					// generator's codec instead of writing a single string.
					jgen.writeObject(value.priority());
					$fieldName = "featureId";
					jgen.writeFieldName("featureId");
					jgen.writeString(value.featureId());
					$fieldName = "featureName";
					jgen.writeFieldName("featureName");
					jgen.writeString(value.featureName());
				}
				catch (Exception $ex) {
					throw JsonMappingException.wrapWithPath($ex, value, $fieldName);
				}
				if (typeSer != null) {
					typeSer.writeTypeSuffixForObject(value, jgen);
				}
				else {
					jgen.writeEndObject();
				}
			}
			catch (Throwable undeclared$) {
				// Anything thrown leaves unchanged through rethrow$, because this override
				// declares no checked exceptions. That includes the checked JsonMappingException
				// built above and generator IOExceptions.
				throw rethrow$(undeclared$);
			}
		}
		
		// Rethrows any exception, checked ones included, without declaring it.
		private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
	
	/**
	 * Reads one JSON object into an AboutSection, using the seven field deserializers that resolve
	 * fills in and the defaults copied in by the module.
	 */
	public static final class JacksonDeserializer extends StdDeserializer<AboutSection> implements ResolvableDeserializer {
		private JsonDeserializer idDeserializer;
		
		private JsonDeserializer titleDeserializer;
		
		private JsonDeserializer contentDeserializer;
		
		private JsonDeserializer typeDeserializer;
		
		private JsonDeserializer priorityDeserializer;
		
		private JsonDeserializer featureIdDeserializer;
		
		private JsonDeserializer featureNameDeserializer;
		
		private String defaultId;
		
		private String defaultTitle;
		
		private String defaultContent;
		
		private String defaultType;
		
		private Map<String, Double> defaultPriority;
		
		private String defaultFeatureId;
		
		private String defaultFeatureName;
		
		public JacksonDeserializer() {
			super(AboutSection.class);
		}
		
		@Override
		public void resolve(DeserializationContext ctxt) throws JsonMappingException {
			// Each key gets the mapper's deserializer for its declared type. priority is built as
			// the parametric type Map<String, Double>, so its values are read as Double.
			TypeFactory $typeFactory = ctxt.getTypeFactory();
			idDeserializer = ctxt.findRootValueDeserializer($typeFactory.constructType(String.class));
			titleDeserializer = ctxt.findRootValueDeserializer($typeFactory.constructType(String.class));
			contentDeserializer = ctxt.findRootValueDeserializer($typeFactory.constructType(String.class));
			typeDeserializer = ctxt.findRootValueDeserializer($typeFactory.constructType(String.class));
			priorityDeserializer = ctxt.findRootValueDeserializer($typeFactory.constructParametricType(Map.class, $typeFactory.constructType(String.class), $typeFactory.constructType(Double.class)));
			featureIdDeserializer = ctxt.findRootValueDeserializer($typeFactory.constructType(String.class));
			featureNameDeserializer = ctxt.findRootValueDeserializer($typeFactory.constructType(String.class));
		}
		
		public JacksonDeserializer setDefaultId(String value) {
			defaultId = value;
			return this;
		}
		
		public JacksonDeserializer setDefaultTitle(String value) {
			defaultTitle = value;
			return this;
		}
		
		public JacksonDeserializer setDefaultContent(String value) {
			defaultContent = value;
			return this;
		}
		
		public JacksonDeserializer setDefaultType(String value) {
			defaultType = value;
			return this;
		}
		
		public JacksonDeserializer setDefaultPriority(Map<String, Double> value) {
			defaultPriority = value;
			return this;
		}
		
		public JacksonDeserializer setDefaultFeatureId(String value) {
			defaultFeatureId = value;
			return this;
		}
		
		public JacksonDeserializer setDefaultFeatureName(String value) {
			defaultFeatureName = value;
			return this;
		}
		
		@Override
		public AboutSection deserialize(JsonParser jp, DeserializationContext ctxt) {
			try {
				// When called on the opening brace, the parser is moved to the first key. If the
				// caller has already stepped past the brace, the current token is taken as a key
				// or the closing brace as it stands.
				if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
					jp.nextToken();
				}
				// Each local starts at its default, so an absent key keeps it. For {} the loop
				// never runs and the result is built entirely from defaults.
				String id = defaultId;
				String title = defaultTitle;
				String content = defaultContent;
				String type = defaultType;
				Map<String, Double> priority = defaultPriority;
				String featureId = defaultFeatureId;
				String featureName = defaultFeatureName;
				// Each pass handles one key: read its name, step onto its value, store it, then
				// step to the next key or to END_OBJECT. END_OBJECT ends the loop with the parser
				// left on the closing brace. A repeated key is reassigned, so its last occurrence
				// wins.
				while (jp.getCurrentToken() != JsonToken.END_OBJECT) {
					String $fieldName = jp.getCurrentName();
					try {
						jp.nextToken();
						if ($fieldName.equals("id")) {
							// A JSON null goes to the field deserializer's getNullValue instead of
							// deserialize, so that deserializer decides what null becomes.
							id = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? idDeserializer.getNullValue(ctxt) : idDeserializer.deserialize(jp, ctxt));
						}
						else 
						if ($fieldName.equals("title")) {
							title = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? titleDeserializer.getNullValue(ctxt) : titleDeserializer.deserialize(jp, ctxt));
						}
						else 
						if ($fieldName.equals("content")) {
							content = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? contentDeserializer.getNullValue(ctxt) : contentDeserializer.deserialize(jp, ctxt));
						}
						else 
						if ($fieldName.equals("type")) {
							type = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? typeDeserializer.getNullValue(ctxt) : typeDeserializer.deserialize(jp, ctxt));
						}
						else 
						if ($fieldName.equals("priority")) {
							priority = (Map<String, Double>) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? priorityDeserializer.getNullValue(ctxt) : priorityDeserializer.deserialize(jp, ctxt));
						}
						else 
						if ($fieldName.equals("featureId")) {
							featureId = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? featureIdDeserializer.getNullValue(ctxt) : featureIdDeserializer.deserialize(jp, ctxt));
						}
						else 
						if ($fieldName.equals("featureName")) {
							featureName = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? featureNameDeserializer.getNullValue(ctxt) : featureNameDeserializer.deserialize(jp, ctxt));
						}
						else {
							// Unknown keys are ignored: skipChildren passes over a nested object
							// or array, and a scalar value needs no skipping. For example,
							// {"id":"a","extra":[1,2]} yields id "a", skips the array, and leaves
							// the other six fields at their defaults.
							jp.skipChildren();
						}
					}
					catch (Exception $ex) {
						// The error is wrapped with the key name, so a bad value under "content"
						// is reported at that path.
						throw JsonMappingException.wrapWithPath($ex, AboutSection.class, $fieldName);
					}
					jp.nextToken();
				}
				// The constructor arguments follow the same order the serializer writes the keys.
				return new AutoValue_AboutSection(id, title, content, type, priority, featureId, featureName);
			}
			catch (Throwable undeclared$) {
				// Checked exceptions from the parser and the wrapped mapping errors pass out
				// unchanged through rethrow$.
				throw rethrow$(undeclared$);
			}
		}
		
		// Rethrows any exception, checked ones included, without declaring it.
		private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
