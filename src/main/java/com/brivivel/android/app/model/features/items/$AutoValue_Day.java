/*
 * Maps Day values to and from JSON objects with the keys id, date and sessions. JacksonModule
 * registers JacksonSerializer, and on each deserializer lookup for Day or a subtype it builds a
 * JacksonDeserializer carrying the module's current defaults. resolve must run before deserialize
 * so that the three field deserializers are present. date is a threetenbp LocalDate and sessions a
 * List of Session. Both are written with writeObject and read with the mapper's deserializer for
 * their full type, so their JSON form depends on what the mapper has for those types.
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

import org.threeten.bp.LocalDate;

public abstract class $AutoValue_Day extends $$AutoValue_Day {
	
	public $AutoValue_Day(String id, LocalDate date, List<Session> sessions) {
		super(id, date, sessions);
	}
	
	public static final class JacksonModule extends SimpleModule {
		
		/**
		 * The defaults start as null. They are copied into each new deserializer when the lookup
		 * runs, not when the module is registered.
		 */
		private String defaultId;
		
		private LocalDate defaultDate;
		
		private List<Session> defaultSessions;
		
		public JacksonModule() {
			super("Day");
			
			addSerializer(Day.class, new JacksonSerializer());
			
			setDeserializers(new SimpleDeserializers() {
				@Override
				public JsonDeserializer<?> findBeanDeserializer(
				JavaType type,
				DeserializationConfig config,
				BeanDescription beanDesc
				) throws JsonMappingException {
					// Matches Day and its subtypes. Any other type goes to the normal lookup.
					if (Day.class.isAssignableFrom(type.getRawClass())) {
						JacksonDeserializer handler = new JacksonDeserializer();
						handler.setDefaultId(defaultId);
						handler.setDefaultDate(defaultDate);
						handler.setDefaultSessions(defaultSessions);
						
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
		
		public JacksonModule setDefaultDate(LocalDate value) {
			defaultDate = value;
			return this;
		}
		
		public JacksonModule setDefaultSessions(List<Session> value) {
			defaultSessions = value;
			return this;
		}
		
	}
	
	public static final class JacksonSerializer extends JsonSerializer<Day> {
		@Override
		public void serialize(
		Day value, 
		JsonGenerator jgen, 
		SerializerProvider provider
		) {
			serializeWithType(value, jgen, provider, null);
		}
		
		@Override
		public void serializeWithType(
		Day value, 
		JsonGenerator jgen, 
		SerializerProvider provider, 
		TypeSerializer typeSer
		) {
			try {
				// The type prefix and suffix, or the start and end object calls, must be written
				// in matching pairs around the fields.
				if (typeSer != null) {
					typeSer.writeTypePrefixForObject(value, jgen, Day.class);
				}
				else {
					jgen.writeStartObject();
				}
				// Tracks the key being written, so an error in one Session inside sessions is
				// wrapped with path "sessions".
				String $fieldName = null;
				try {
					$fieldName = "id";
					jgen.writeFieldName("id");
					jgen.writeString(value.id());
					$fieldName = "date";
					jgen.writeFieldName("date");
					jgen.writeObject(value.date());
					$fieldName = "sessions";
					jgen.writeFieldName("sessions");
					jgen.writeObject(value.sessions());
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
				// Checked exceptions from the generator, and the wrapped mapping error, leave
				// unchanged through rethrow$.
				throw rethrow$(undeclared$);
			}
		}
		
		// Rethrows any exception, checked ones included, without declaring it.
		private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
	
	public static final class JacksonDeserializer extends StdDeserializer<Day> implements ResolvableDeserializer {
		private JsonDeserializer idDeserializer;
		
		private JsonDeserializer dateDeserializer;
		
		private JsonDeserializer sessionsDeserializer;
		
		private String defaultId;
		
		private LocalDate defaultDate;
		
		private List<Session> defaultSessions;
		
		public JacksonDeserializer() {
			super(Day.class);
		}
		
		@Override
		public void resolve(DeserializationContext ctxt) throws JsonMappingException {
			TypeFactory $typeFactory = ctxt.getTypeFactory();
			idDeserializer = ctxt.findRootValueDeserializer($typeFactory.constructType(String.class));
			dateDeserializer = ctxt.findRootValueDeserializer($typeFactory.constructType(LocalDate.class));
			// sessions is resolved as List<Session>, so each element is read by the mapper's
			// Session deserializer instead of as a generic map.
			sessionsDeserializer = ctxt.findRootValueDeserializer($typeFactory.constructParametricType(List.class, $typeFactory.constructType(Session.class)));
		}
		
		public JacksonDeserializer setDefaultId(String value) {
			defaultId = value;
			return this;
		}
		
		public JacksonDeserializer setDefaultDate(LocalDate value) {
			defaultDate = value;
			return this;
		}
		
		public JacksonDeserializer setDefaultSessions(List<Session> value) {
			defaultSessions = value;
			return this;
		}
		
		@Override
		public Day deserialize(JsonParser jp, DeserializationContext ctxt) {
			try {
				// Steps from the opening brace to the first key. If the caller is already past the
				// brace, the current token is used as it stands.
				if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
					jp.nextToken();
				}
				// Missing keys keep these defaults, so an empty object {} returns a Day built only
				// from defaults.
				String id = defaultId;
				LocalDate date = defaultDate;
				List<Session> sessions = defaultSessions;
				// Each pass reads one key and its value, then moves to the next key or END_OBJECT.
				// A repeated key overwrites the earlier value.
				while (jp.getCurrentToken() != JsonToken.END_OBJECT) {
					String $fieldName = jp.getCurrentName();
					try {
						jp.nextToken();
						if ($fieldName.equals("id")) {
							id = (String) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? idDeserializer.getNullValue(ctxt) : idDeserializer.deserialize(jp, ctxt));
						}
						else 
						if ($fieldName.equals("date")) {
							// A JSON null is mapped through getNullValue, so the LocalDate
							// deserializer chooses the result instead of being handed a null
							// token.
							date = (LocalDate) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? dateDeserializer.getNullValue(ctxt) : dateDeserializer.deserialize(jp, ctxt));
						}
						else 
						if ($fieldName.equals("sessions")) {
							sessions = (List<Session>) (jp.getCurrentToken() == JsonToken.VALUE_NULL ? sessionsDeserializer.getNullValue(ctxt) : sessionsDeserializer.deserialize(jp, ctxt));
						}
						else {
							// Unrecognised keys are skipped whole. For example,
							// {"id":"d1","notes":{"a":1}} reads id and passes over the nested
							// object.
							jp.skipChildren();
						}
					}
					catch (Exception $ex) {
						// Errors are rethrown wrapped with Day and the key name as the path.
						throw JsonMappingException.wrapWithPath($ex, Day.class, $fieldName);
					}
					jp.nextToken();
				}
				return new AutoValue_Day(id, date, sessions);
			}
			catch (Throwable undeclared$) {
				throw rethrow$(undeclared$);
			}
		}
		
		// Rethrows any exception, checked ones included, without declaring it.
		private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
