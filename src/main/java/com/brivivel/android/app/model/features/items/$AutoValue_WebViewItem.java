/*
 * Provides hand-written Jackson JSON reading and writing for WebViewItem, a value holding a url
 * string and an openExternal flag. JacksonModule registers JacksonSerializer. It also supplies a
 * new JacksonDeserializer, seeded with the module's current defaults, for any requested type
 * assignable to WebViewItem. The serializer writes url and then openExternal. The deserializer
 * starts from the defaults, overwrites the fields found in the JSON, skips all others and builds
 * an AutoValue_WebViewItem.
 */
package com.brivivel.android.app.model.features.items;

public abstract class $AutoValue_WebViewItem extends $$AutoValue_WebViewItem {

    public $AutoValue_WebViewItem(String url, boolean openExternal) {
        super(url, openExternal);
    }

    public static final class JacksonModule extends com.fasterxml.jackson.databind.module.SimpleModule {

        public JacksonModule() {
            super("WebViewItem");
            addSerializer(WebViewItem.class, new JacksonSerializer());
            setDeserializers(new com.fasterxml.jackson.databind.module.SimpleDeserializers() {
                @Override
                public com.fasterxml.jackson.databind.JsonDeserializer<?> findBeanDeserializer(com.fasterxml.jackson.databind.JavaType type, com.fasterxml.jackson.databind.DeserializationConfig config, com.fasterxml.jackson.databind.BeanDescription beanDesc) throws com.fasterxml.jackson.databind.JsonMappingException {
                    Class<?> cls = type.getRawClass();
                    // isAssignableFrom lets subtypes of WebViewItem use the same deserializer.
                    // Other types fall through to Jackson's normal lookup.
                    if (WebViewItem.class.isAssignableFrom(cls)) {
                        JacksonDeserializer deserializer = new JacksonDeserializer();
                        // Defaults are copied at creation time, so later setter calls on the
                        // module affect only deserializers created afterwards.
                        deserializer.setDefaultUrl(JacksonModule.this.defaultUrl);
                        deserializer.setDefaultOpenExternal(JacksonModule.this.defaultOpenExternal);
                        return deserializer;
                    }
                    return super.findBeanDeserializer(type, config, beanDesc);
                }
            });
        }

        private String defaultUrl;

        /**
         * As a primitive, this default is false until set, so a missing openExternal field reads
         * as false by default.
         */
        private boolean defaultOpenExternal;

        public JacksonModule setDefaultUrl(String defaultUrl) { 
            this.defaultUrl = defaultUrl;
            return this;
        }

        public JacksonModule setDefaultOpenExternal(boolean defaultOpenExternal) { 
            this.defaultOpenExternal = defaultOpenExternal;
            return this;
        }
    }

    public static final class JacksonSerializer extends com.fasterxml.jackson.databind.JsonSerializer<WebViewItem> {

        @Override
        public void serialize(WebViewItem value,
                com.fasterxml.jackson.core.JsonGenerator gen,
                com.fasterxml.jackson.databind.SerializerProvider provider)
                throws java.io.IOException {
            // Passing a null TypeSerializer writes a plain object with no type id.
            serializeWithType(value, gen, provider, null);
        }

        @Override
        public void serializeWithType(WebViewItem value,
                com.fasterxml.jackson.core.JsonGenerator gen,
                com.fasterxml.jackson.databind.SerializerProvider provider,
                com.fasterxml.jackson.databind.jsontype.TypeSerializer typeSer)
                throws java.io.IOException {
            // The opening and closing steps must take the same branch, either both through the
            // TypeSerializer or both as bare braces.
            if (typeSer != null) {
                typeSer.writeTypePrefixForObject(value, gen, WebViewItem.class);
            } else {
                gen.writeStartObject();
            }
            // prop names the property being written, so a failure is wrapped with that name in its
            // path.
            String prop = null;
            try {
                prop = "url";
                gen.writeFieldName(prop);
                gen.writeString(value.url());
                prop = "openExternal";
                gen.writeFieldName(prop);
                // The flag is always written as a JSON boolean, and a null url is written as JSON
                // null.
                gen.writeBoolean(value.openExternal());
            } catch (Exception e) {
                throw com.fasterxml.jackson.databind.JsonMappingException.wrapWithPath(e, value, prop);
            }
            if (typeSer != null) {
                typeSer.writeTypeSuffixForObject(value, gen);
            } else {
                gen.writeEndObject();
            }
        }
    }

    public static final class JacksonDeserializer extends com.fasterxml.jackson.databind.deser.std.StdDeserializer<WebViewItem> implements com.fasterxml.jackson.databind.deser.ResolvableDeserializer {

        public JacksonDeserializer() {
            super(WebViewItem.class);
        }

        /**
         * Only url needs a looked-up deserializer; the boolean is parsed directly with the
         * StdDeserializer helper.
         */
        private com.fasterxml.jackson.databind.JsonDeserializer urlDeserializer;

        @Override
        public void resolve(com.fasterxml.jackson.databind.DeserializationContext ctxt) throws com.fasterxml.jackson.databind.JsonMappingException {
            com.fasterxml.jackson.databind.type.TypeFactory typeFactory = ctxt.getTypeFactory();
            urlDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
        }

        private String defaultUrl;

        private boolean defaultOpenExternal;

        public JacksonDeserializer setDefaultUrl(String defaultUrl) { 
            this.defaultUrl = defaultUrl;
            return this;
        }

        public JacksonDeserializer setDefaultOpenExternal(boolean defaultOpenExternal) { 
            this.defaultOpenExternal = defaultOpenExternal;
            return this;
        }

        @Override
        public WebViewItem deserialize(com.fasterxml.jackson.core.JsonParser parser,
                com.fasterxml.jackson.databind.DeserializationContext ctxt) throws java.io.IOException {
            // Steps past the opening brace if positioned on it. For {} the loop never runs and
            // both defaults are returned.
            if (parser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
                parser.nextToken();
            }
            String url = this.defaultUrl;
            // Locals start from the defaults, so an object holding only url keeps the default
            // openExternal.
            boolean openExternal = this.defaultOpenExternal;
            // Each pass starts on a field name, moves to its value, consumes it, then advances to
            // the next field name or the closing brace.
            while (parser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
                String fieldName = parser.getCurrentName();
                try {
                    parser.nextToken();
                    if (fieldName.equals("url")) {
                        // An explicit null url replaces the default with the deserializer's null
                        // value instead of keeping the default.
                        url = (String) (parser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? urlDeserializer.getNullValue(ctxt) : urlDeserializer.deserialize(parser, ctxt));
                    } else if (fieldName.equals("openExternal")) {
                        // Unlike url, a JSON null here is not routed through getNullValue; every
                        // token is handed to the primitive boolean parser.
                        openExternal = _parseBooleanPrimitive(parser, ctxt);
                    } else {
                        // Unknown properties are skipped, along with any nested object or array
                        // they contain.
                        parser.skipChildren();
                    }
                } catch (Exception e) {
                    throw com.fasterxml.jackson.databind.JsonMappingException.wrapWithPath(e, WebViewItem.class, fieldName);
                }
                parser.nextToken();
            }
            return new AutoValue_WebViewItem(url, openExternal);
        }
    }
}
