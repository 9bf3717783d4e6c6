/*
 * Adds Jackson JSON support for BadgeTag. JacksonModule registers a serializer for BadgeTag values
 * and a deserializer factory that hands each new JacksonDeserializer the module's current
 * defaults. The deserializer fetches per-field value deserializers in resolve, then walks an
 * object's fields, starting from the defaults and overwriting each known field it meets. The
 * serializer writes the four fields in a fixed order, wrapped in type information when a
 * TypeSerializer is supplied.
 */
package com.brivivel.android.app.model.profile.tags;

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
import java.util.Date;

public abstract class $AutoValue_BadgeTag
        extends $$AutoValue_BadgeTag {

    /**
     * Only forwards the four values; the null checks happen in the parent constructor.
     */
    public $AutoValue_BadgeTag(
            String id,
        String rev,
        String name,
        Date addedAt
    ) {
        super(
                    id,
            rev,
            name,
            addedAt
        );
    }

    public static final class JacksonModule
            extends SimpleModule {

        /**
         * Defaults given to each deserializer the module creates; they start null, so a tag
         * missing a field fails the constructor's null check unless a default is set.
         */
        private String defaultId;
        private String defaultRev;
        private String defaultName;
        private Date defaultAddedAt;

        public JacksonModule() {
            super("BadgeTag");
            addSerializer(
                    BadgeTag.class,
                    new JacksonSerializer()
            );
            // The defaults are read when a deserializer is requested, not when the module is
            // built, so setters called before that request still take effect.
            setDeserializers(new SimpleDeserializers() {
                @Override
                @SuppressWarnings("unchecked")
                public JsonDeserializer<?> findBeanDeserializer(
                        JavaType type,
                        DeserializationConfig config,
                        BeanDescription beanDesc
                ) throws JsonMappingException {
                    Class<?> rawClass = type.getRawClass();
                    // isAssignableFrom also matches subclasses of BadgeTag, so they are read by
                    // this deserializer too and come back as AutoValue_BadgeTag.
                    if (BadgeTag.class.isAssignableFrom(rawClass)) {
                        JacksonDeserializer deser =
                                new JacksonDeserializer();
                        deser.setDefaultId(defaultId);
                        deser.setDefaultRev(defaultRev);
                        deser.setDefaultName(defaultName);
                        deser.setDefaultAddedAt(defaultAddedAt);
                        return deser;
                    } else {
                        // Other types fall back to the ordinary lookup of SimpleDeserializers.
                        return super.findBeanDeserializer(
                                type,
                                config,
                                beanDesc
                        );
                    }
                }
            });
        }

        /**
         * Setters return the module so several defaults can be chained before it is registered.
         */
        public JacksonModule setDefaultId(String arg) {
            defaultId = arg;
            return this;
        }

        public JacksonModule setDefaultRev(String arg) {
            defaultRev = arg;
            return this;
        }

        public JacksonModule setDefaultName(String arg) {
            defaultName = arg;
            return this;
        }

        public JacksonModule setDefaultAddedAt(Date arg) {
            defaultAddedAt = arg;
            return this;
        }
    }

    public static final class JacksonDeserializer
            extends StdDeserializer<BadgeTag>
            implements ResolvableDeserializer {

        /**
         * Filled in by resolve; deserialize calls methods on them, so it must not run before
         * resolve.
         */
        private JsonDeserializer<Object> idDeserializer;
        private JsonDeserializer<Object> revDeserializer;
        private JsonDeserializer<Object> nameDeserializer;
        private JsonDeserializer<Object> addedAtDeserializer;

        private String defaultId;
        private String defaultRev;
        private String defaultName;
        private Date defaultAddedAt;

        public JacksonDeserializer() {
            super(BadgeTag.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void resolve(DeserializationContext ctx)
                throws JsonMappingException {
            // Each field gets the context's root-value deserializer for its declared type, so
            // addedAt follows whatever Date handling the mapper is configured with.
            TypeFactory tf = ctx.getTypeFactory();
            idDeserializer =
                    ctx.findRootValueDeserializer(
                            tf.constructType(String.class)
                    );
            revDeserializer =
                    ctx.findRootValueDeserializer(
                            tf.constructType(String.class)
                    );
            nameDeserializer =
                    ctx.findRootValueDeserializer(
                            tf.constructType(String.class)
                    );
            addedAtDeserializer =
                    ctx.findRootValueDeserializer(
                            tf.constructType(Date.class)
                    );
        }

        public JacksonDeserializer setDefaultId(String arg) {
            defaultId = arg;
            return this;
        }

        public JacksonDeserializer setDefaultRev(String arg) {
            defaultRev = arg;
            return this;
        }

        public JacksonDeserializer setDefaultName(String arg) {
            defaultName = arg;
            return this;
        }

        public JacksonDeserializer setDefaultAddedAt(Date arg) {
            defaultAddedAt = arg;
            return this;
        }

        @Override
        public BadgeTag deserialize(
                JsonParser parser, DeserializationContext ctx
        ) throws IOException, JsonProcessingException {
            // Accepts being called on the START_OBJECT token or already on the first field name;
            // both leave the parser on a field name or END_OBJECT.
            if (parser.getCurrentToken() == JsonToken.START_OBJECT) {
                parser.nextToken();
            }
            // Starting from the defaults lets an absent field keep its default; for example,
            // {"id":"t1"} with no defaults leaves rev, name and addedAt null, and construction
            // then fails on "Null rev".
            String id = defaultId;
            String rev = defaultRev;
            String name = defaultName;
            java.util.Date addedAt = defaultAddedAt;
            // At the top of each pass the parser sits on a field name; nextToken moves to the
            // value, the value is consumed, and the trailing nextToken steps to the next name or
            // END_OBJECT.
            while (parser.getCurrentToken() != JsonToken.END_OBJECT) {
                String fieldName = parser.getCurrentName();
                try {
                    parser.nextToken();
                    if (fieldName.equals("id")) {
                        // An explicit JSON null is replaced by the field deserializer's null value
                        // instead of being parsed.
                        if (parser.getCurrentToken() == JsonToken.VALUE_NULL) {
                            id = (String) idDeserializer.getNullValue(ctx);
                        } else {
                            id = (String) idDeserializer.deserialize(parser, ctx);
                        }
                    } else if (fieldName.equals("rev")) {
                        if (parser.getCurrentToken() == JsonToken.VALUE_NULL) {
                            rev = (String) revDeserializer.getNullValue(ctx);
                        } else {
                            rev = (String) revDeserializer.deserialize(parser, ctx);
                        }
                    } else if (fieldName.equals("name")) {
                        if (parser.getCurrentToken() == JsonToken.VALUE_NULL) {
                            name = (String) nameDeserializer.getNullValue(ctx);
                        } else {
                            name = (String) nameDeserializer.deserialize(parser, ctx);
                        }
                    } else if (fieldName.equals("addedAt")) {
                        if (parser.getCurrentToken() == JsonToken.VALUE_NULL) {
                            addedAt = (java.util.Date) addedAtDeserializer.getNullValue(ctx);
                        } else {
                            addedAt = (java.util.Date) addedAtDeserializer.deserialize(parser, ctx);
                        }
                    } else {
                        // Unknown fields are skipped along with any nested object or array, so
                        // extra keys do not fail parsing.
                        parser.skipChildren();
                    }
                } catch (Exception e) {
                    // Any failure while reading a field is rethrown with that field's name added
                    // to the exception path, so a bad addedAt value is reported against addedAt.
                    throw JsonMappingException.wrapWithPath(e, BadgeTag.class, fieldName);
                }
                parser.nextToken();
            }
            // Built outside the try block, so a missing required field surfaces as the
            // constructor's NullPointerException rather than as a mapping exception with a path.
            return new AutoValue_BadgeTag(
                id,
                rev,
                name,
                addedAt
            );
        }
    }

    public static final class JacksonSerializer
            extends JsonSerializer<BadgeTag> {
        /**
         * Plain serialization is the typed path with no TypeSerializer, so both share one body.
         */
        @Override
        public void serialize(
                BadgeTag bean,
                JsonGenerator gen,
                SerializerProvider provider
        ) throws IOException { serializeWithType(
                bean,
                gen,
                provider,
                null
        ); }

        @Override
        public void serializeWithType(
                BadgeTag bean,
                JsonGenerator gen,
                SerializerProvider ctx,
                TypeSerializer typ
        ) throws IOException {
            // With type info, the TypeSerializer writes the opening token and the type id;
            // otherwise a bare START_OBJECT is written, and the closing step below mirrors
            // whichever was chosen.
            if (typ != null) {
                typ.writeTypePrefixForObject(bean, gen, BadgeTag.class);
            } else {
                gen.writeStartObject();
            }
            // Holds the field being written so a failure can be reported with its name; it is set
            // before each write.
            String fieldName = null;
            try {
                fieldName = "id";
                gen.writeFieldName("id");
                gen.writeString(bean.id());
                fieldName = "rev";
                gen.writeFieldName("rev");
                gen.writeString(bean.rev());
                fieldName = "name";
                gen.writeFieldName("name");
                gen.writeString(bean.name());
                fieldName = "addedAt";
                gen.writeFieldName("addedAt");
                // addedAt goes through writeObject so the provider's configured Date serialization
                // applies, unlike the three strings, which are written directly.
                gen.writeObject(bean.addedAt());
            } catch (Exception e) {
                throw JsonMappingException.wrapWithPath(e, bean, fieldName);
            }
            if (typ != null) {
                typ.writeTypeSuffixForObject(bean, gen);
            } else {
                gen.writeEndObject();
            }
        }
    }
}
