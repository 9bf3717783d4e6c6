/*
 * Reads and writes Advertisement values as JSON objects through Jackson. JacksonModule registers
 * JacksonSerializer for Advertisement and, for any requested type assignable to Advertisement,
 * hands out a new JacksonDeserializer loaded with the module's per-field defaults. Jackson first
 * runs the deserializer's resolve, which looks up one delegate deserializer per object-typed
 * field. deserialize then walks the object's keys, keeps the default for every absent key and
 * builds an AutoValue_Advertisement from the twelve values. The serializer writes the same twelve
 * keys, in a fixed order, that the deserializer reads, with the targetId value under the key
 * "target".
 */
package com.brivivel.android.app.model.ads;

import com.brivivel.android.app.model.Hidden;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.util.Date;

/**
 * Concrete Advertisement type that the deserializer builds; the constructor only forwards its
 * twelve arguments, in the same order, to $AutoValue_Advertisement.
 */
public final class AutoValue_Advertisement extends $AutoValue_Advertisement {
    public AutoValue_Advertisement(String type, String id, String rev, String targetId, AdAttrs attrs, Hidden hidden, Date createdAt, Entities entities, ScheduledAt scheduledAt, Publish publish, MoveToTop moveTop, int targetPlaceholderIcon) {
        super(type, id, rev, targetId, attrs, hidden, createdAt, entities, scheduledAt, publish, moveTop, targetPlaceholderIcon);
    }

    /**
     * Jackson module named "Advertisement"; it must be registered on the mapper for this
     * serializer and deserializer to be used. Each setter returns the module, so defaults can be
     * chained before registration.
     */
    public static final class JacksonModule extends com.fasterxml.jackson.databind.module.SimpleModule {
        public JacksonModule() {
            super("Advertisement");
            addSerializer(Advertisement.class, new JacksonSerializer());
            // Replaces the module's deserializer lookup so Advertisement and its subtypes get the
            // hand-written deserializer; every other type falls through to the default lookup at
            // the end.
            setDeserializers(new com.fasterxml.jackson.databind.module.SimpleDeserializers() {
                @Override
                public com.fasterxml.jackson.databind.JsonDeserializer<?> findBeanDeserializer(
                        com.fasterxml.jackson.databind.JavaType type,
                        com.fasterxml.jackson.databind.DeserializationConfig config,
                        com.fasterxml.jackson.databind.BeanDescription beanDesc) throws JsonMappingException {
                    // isAssignableFrom matches Advertisement itself and any subclass, including
                    // AutoValue_Advertisement, so all of them are read by the same field loop.
                    if (Advertisement.class.isAssignableFrom(type.getRawClass())) {
                        // A new deserializer is built on each lookup and the module's current
                        // defaults are copied into it here, so setDefault calls made after a
                        // lookup do not reach a deserializer already returned.
                        JacksonDeserializer deserializer = new JacksonDeserializer();
                        deserializer.setDefaultType(defaultType);
                        deserializer.setDefaultId(defaultId);
                        deserializer.setDefaultRev(defaultRev);
                        deserializer.setDefaultTargetId(defaultTargetId);
                        deserializer.setDefaultAttrs(defaultAttrs);
                        deserializer.setDefaultHidden(defaultHidden);
                        deserializer.setDefaultCreatedAt(defaultCreatedAt);
                        deserializer.setDefaultEntities(defaultEntities);
                        deserializer.setDefaultScheduledAt(defaultScheduledAt);
                        deserializer.setDefaultPublish(defaultPublish);
                        deserializer.setDefaultMoveTop(defaultMoveTop);
                        deserializer.setDefaultTargetPlaceholderIcon(defaultTargetPlaceholderIcon);
                        return deserializer;
                    }
                    return super.findBeanDeserializer(type, config, beanDesc);
                }
            });
        }

        /**
         * Module-level fallback values, one per field; each stays null, or 0 for the int, until
         * its setter is called, and is used only when a JSON object lacks that key.
         */
        private String defaultType;

        public AutoValue_Advertisement.JacksonModule setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        private String defaultId;

        public AutoValue_Advertisement.JacksonModule setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        private String defaultRev;

        public AutoValue_Advertisement.JacksonModule setDefaultRev(String defaultRev) {
            this.defaultRev = defaultRev;
            return this;
        }

        private String defaultTargetId;

        public AutoValue_Advertisement.JacksonModule setDefaultTargetId(String defaultTargetId) {
            this.defaultTargetId = defaultTargetId;
            return this;
        }

        private Advertisement.AdAttrs defaultAttrs;

        public AutoValue_Advertisement.JacksonModule setDefaultAttrs(Advertisement.AdAttrs defaultAttrs) {
            this.defaultAttrs = defaultAttrs;
            return this;
        }

        private Hidden defaultHidden;

        public AutoValue_Advertisement.JacksonModule setDefaultHidden(Hidden defaultHidden) {
            this.defaultHidden = defaultHidden;
            return this;
        }

        private Date defaultCreatedAt;

        public AutoValue_Advertisement.JacksonModule setDefaultCreatedAt(Date defaultCreatedAt) {
            this.defaultCreatedAt = defaultCreatedAt;
            return this;
        }

        private Advertisement.Entities defaultEntities;

        public AutoValue_Advertisement.JacksonModule setDefaultEntities(Advertisement.Entities defaultEntities) {
            this.defaultEntities = defaultEntities;
            return this;
        }

        private Advertisement.ScheduledAt defaultScheduledAt;

        public AutoValue_Advertisement.JacksonModule setDefaultScheduledAt(Advertisement.ScheduledAt defaultScheduledAt) {
            this.defaultScheduledAt = defaultScheduledAt;
            return this;
        }

        private Advertisement.Publish defaultPublish;

        public AutoValue_Advertisement.JacksonModule setDefaultPublish(Advertisement.Publish defaultPublish) {
            this.defaultPublish = defaultPublish;
            return this;
        }

        private Advertisement.MoveToTop defaultMoveTop;

        public AutoValue_Advertisement.JacksonModule setDefaultMoveTop(Advertisement.MoveToTop defaultMoveTop) {
            this.defaultMoveTop = defaultMoveTop;
            return this;
        }

        /**
         * Stays 0 when never set, so an object without a targetPlaceholderIcon key yields 0.
         */
        private int defaultTargetPlaceholderIcon;

        public AutoValue_Advertisement.JacksonModule setDefaultTargetPlaceholderIcon(int defaultTargetPlaceholderIcon) {
            this.defaultTargetPlaceholderIcon = defaultTargetPlaceholderIcon;
            return this;
        }
    }

    /**
     * Reads one Advertisement from a JSON object by hand; implementing ResolvableDeserializer
     * makes Jackson call resolve after creation and before any deserialize call.
     */
    public static final class JacksonDeserializer extends com.fasterxml.jackson.databind.deser.std.StdDeserializer<Advertisement> implements com.fasterxml.jackson.databind.deser.ResolvableDeserializer {
        public JacksonDeserializer() {
            super(Advertisement.class);
        }

        /**
         * Delegate deserializers, one per non-int field, all null until resolve fills them;
         * deserialize calls them without a null check, so it depends on resolve having run.
         */
        private com.fasterxml.jackson.databind.JsonDeserializer typeDeserializer;
        private com.fasterxml.jackson.databind.JsonDeserializer idDeserializer;
        private com.fasterxml.jackson.databind.JsonDeserializer revDeserializer;
        private com.fasterxml.jackson.databind.JsonDeserializer targetIdDeserializer;
        private com.fasterxml.jackson.databind.JsonDeserializer attrsDeserializer;
        private com.fasterxml.jackson.databind.JsonDeserializer hiddenDeserializer;
        private com.fasterxml.jackson.databind.JsonDeserializer createdAtDeserializer;
        private com.fasterxml.jackson.databind.JsonDeserializer entitiesDeserializer;
        private com.fasterxml.jackson.databind.JsonDeserializer scheduledAtDeserializer;
        private com.fasterxml.jackson.databind.JsonDeserializer publishDeserializer;
        private com.fasterxml.jackson.databind.JsonDeserializer moveTopDeserializer;

        /**
         * Looks up the root value deserializer for each field's declared type through the
         * context's TypeFactory; each of the four String fields gets its own lookup of the same
         * String type.
         */
        @Override
        public void resolve(com.fasterxml.jackson.databind.DeserializationContext ctxt) throws JsonMappingException {
            final com.fasterxml.jackson.databind.type.TypeFactory typeFactory = ctxt.getTypeFactory();
            typeDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            idDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            revDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            targetIdDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            attrsDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(AdAttrs.class));
            hiddenDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(Hidden.class));
            createdAtDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(Date.class));
            entitiesDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(Entities.class));
            scheduledAtDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(ScheduledAt.class));
            publishDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(Publish.class));
            moveTopDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(MoveToTop.class));
        }

        /**
         * Per-instance defaults copied in from the module; they seed every field at the start of
         * each deserialize call.
         */
        private String defaultType;

        public AutoValue_Advertisement.JacksonDeserializer setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        private String defaultId;

        public AutoValue_Advertisement.JacksonDeserializer setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        private String defaultRev;

        public AutoValue_Advertisement.JacksonDeserializer setDefaultRev(String defaultRev) {
            this.defaultRev = defaultRev;
            return this;
        }

        private String defaultTargetId;

        public AutoValue_Advertisement.JacksonDeserializer setDefaultTargetId(String defaultTargetId) {
            this.defaultTargetId = defaultTargetId;
            return this;
        }

        private Advertisement.AdAttrs defaultAttrs;

        public AutoValue_Advertisement.JacksonDeserializer setDefaultAttrs(Advertisement.AdAttrs defaultAttrs) {
            this.defaultAttrs = defaultAttrs;
            return this;
        }

        private Hidden defaultHidden;

        public AutoValue_Advertisement.JacksonDeserializer setDefaultHidden(Hidden defaultHidden) {
            this.defaultHidden = defaultHidden;
            return this;
        }

        private Date defaultCreatedAt;

        public AutoValue_Advertisement.JacksonDeserializer setDefaultCreatedAt(Date defaultCreatedAt) {
            this.defaultCreatedAt = defaultCreatedAt;
            return this;
        }

        private Advertisement.Entities defaultEntities;

        public AutoValue_Advertisement.JacksonDeserializer setDefaultEntities(Advertisement.Entities defaultEntities) {
            this.defaultEntities = defaultEntities;
            return this;
        }

        private Advertisement.ScheduledAt defaultScheduledAt;

        public AutoValue_Advertisement.JacksonDeserializer setDefaultScheduledAt(Advertisement.ScheduledAt defaultScheduledAt) {
            this.defaultScheduledAt = defaultScheduledAt;
            return this;
        }

        private Advertisement.Publish defaultPublish;

        public AutoValue_Advertisement.JacksonDeserializer setDefaultPublish(Advertisement.Publish defaultPublish) {
            this.defaultPublish = defaultPublish;
            return this;
        }

        private Advertisement.MoveToTop defaultMoveTop;

        public AutoValue_Advertisement.JacksonDeserializer setDefaultMoveTop(Advertisement.MoveToTop defaultMoveTop) {
            this.defaultMoveTop = defaultMoveTop;
            return this;
        }

        private int defaultTargetPlaceholderIcon;

        public AutoValue_Advertisement.JacksonDeserializer setDefaultTargetPlaceholderIcon(int defaultTargetPlaceholderIcon) {
            this.defaultTargetPlaceholderIcon = defaultTargetPlaceholderIcon;
            return this;
        }

        /**
         * Builds an Advertisement from the object at the parser's position and leaves the parser
         * on that object's END_OBJECT token. Fields start at their defaults and each recognized
         * key overwrites only its own; for example {"id":"a1","extra":[1,2]} gives id "a1", skips
         * extra and leaves the other eleven values at their defaults.
         */
        @Override
        public Advertisement deserialize(com.fasterxml.jackson.core.JsonParser p,
                                         com.fasterxml.jackson.databind.DeserializationContext ctxt)
                throws java.io.IOException {
            // The parser may sit on START_OBJECT or already on the first field name; stepping past
            // START_OBJECT puts both cases on a field name, or on END_OBJECT for an empty object
            // {}, which then returns all defaults.
            if (p.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
                p.nextToken();
            }
            String type = defaultType;
            String id = defaultId;
            String rev = defaultRev;
            String targetId = defaultTargetId;
            AdAttrs attrs = defaultAttrs;
            Hidden hidden = defaultHidden;
            Date createdAt = defaultCreatedAt;
            Entities entities = defaultEntities;
            ScheduledAt scheduledAt = defaultScheduledAt;
            Publish publish = defaultPublish;
            MoveToTop moveTop = defaultMoveTop;
            int targetPlaceholderIcon = defaultTargetPlaceholderIcon;

            // Each pass handles one key: the current token is a field name on entry, and the
            // nextToken at the bottom moves to the next name or to END_OBJECT, which ends the
            // loop. A key that appears twice keeps its last value.
            while (p.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
                String propertyName = p.getCurrentName();
                try {
                    // Moves from the field name to its value, so each branch below starts on the
                    // value's first token.
                    p.nextToken();
                    if (propertyName.equals("type")) {
                        // An explicit JSON null is not passed to the delegate; the delegate's
                        // getNullValue result is used instead, so a null in the input replaces the
                        // default rather than keeping it. The same pattern repeats for every
                        // object-typed field below.
                        type = p.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? (String) typeDeserializer.getNullValue(ctxt) : (String) typeDeserializer.deserialize(p, ctxt);
                    } else if (propertyName.equals("id")) {
                        id = p.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? (String) idDeserializer.getNullValue(ctxt) : (String) idDeserializer.deserialize(p, ctxt);
                    } else if (propertyName.equals("rev")) {
                        rev = p.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? (String) revDeserializer.getNullValue(ctxt) : (String) revDeserializer.deserialize(p, ctxt);
                    } else if (propertyName.equals("target")) {
                        // The JSON key "target" fills targetId, matching the key the serializer
                        // writes it under.
                        targetId = p.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? (String) targetIdDeserializer.getNullValue(ctxt) : (String) targetIdDeserializer.deserialize(p, ctxt);
                    } else if (propertyName.equals("attrs")) {
                        attrs = p.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? (AdAttrs) attrsDeserializer.getNullValue(ctxt) : (AdAttrs) attrsDeserializer.deserialize(p, ctxt);
                    } else if (propertyName.equals("hidden")) {
                        hidden = p.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? (Hidden) hiddenDeserializer.getNullValue(ctxt) : (Hidden) hiddenDeserializer.deserialize(p, ctxt);
                    } else if (propertyName.equals("createdAt")) {
                        createdAt = p.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? (Date) createdAtDeserializer.getNullValue(ctxt) : (Date) createdAtDeserializer.deserialize(p, ctxt);
                    } else if (propertyName.equals("entities")) {
                        entities = p.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? (Entities) entitiesDeserializer.getNullValue(ctxt) : (Entities) entitiesDeserializer.deserialize(p, ctxt);
                    } else if (propertyName.equals("scheduledAt")) {
                        scheduledAt = p.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? (ScheduledAt) scheduledAtDeserializer.getNullValue(ctxt) : (ScheduledAt) scheduledAtDeserializer.deserialize(p, ctxt);
                    } else if (propertyName.equals("publish")) {
                        publish = p.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? (Publish) publishDeserializer.getNullValue(ctxt) : (Publish) publishDeserializer.deserialize(p, ctxt);
                    } else if (propertyName.equals("moveTop")) {
                        moveTop = p.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? (MoveToTop) moveTopDeserializer.getNullValue(ctxt) : (MoveToTop) moveTopDeserializer.deserialize(p, ctxt);
                    } else if (propertyName.equals("targetPlaceholderIcon")) {
                        // The int field has no delegate and is parsed with StdDeserializer's
                        // _parseIntPrimitive.
                        targetPlaceholderIcon = _parseIntPrimitive(p, ctxt);
                    } else {
                        // Unknown keys are ignored: skipChildren consumes a whole nested object or
                        // array so the parser ends on its closing token, and leaves a scalar where
                        // it is, ready for the nextToken below.
                        p.skipChildren();
                    }
                } catch (Exception e) {
                    // Any failure while reading a value is rethrown as a JsonMappingException with
                    // Advertisement and the key name added to its path, so the error shows which
                    // field failed.
                    throw com.fasterxml.jackson.databind.JsonMappingException.wrapWithPath(e, Advertisement.class, propertyName);
                }
                p.nextToken();
            }
            // All twelve values, defaults included, go to the constructor without further checks
            // here.
            return new AutoValue_Advertisement(type, id, rev, targetId, attrs, hidden, createdAt, entities, scheduledAt, publish, moveTop, targetPlaceholderIcon);
        }
    }

    /**
     * Writes every Advertisement field under fixed JSON keys; unless an exception is thrown, no
     * key is ever left out.
     */
    public static final class JacksonSerializer extends com.fasterxml.jackson.databind.JsonSerializer<Advertisement> {
        @Override
        public void serialize(Advertisement value,
                              com.fasterxml.jackson.core.JsonGenerator jgen,
                              com.fasterxml.jackson.databind.SerializerProvider provider)
                throws java.io.IOException {
            // Plain serialization is the typed path with no TypeSerializer, which writes a bare
            // {...} object.
            serializeWithType(value, jgen, provider, null);
        }

        @Override
        public void serializeWithType(Advertisement value,
                                      com.fasterxml.jackson.core.JsonGenerator jgen,
                                      com.fasterxml.jackson.databind.SerializerProvider provider,
                                      com.fasterxml.jackson.databind.jsontype.TypeSerializer typeSer)
                throws java.io.IOException {
            // With polymorphic type handling the TypeSerializer writes the object's opening
            // together with its type id; the closing must match, so the same typeSer test at the
            // end chooses between suffix and writeEndObject.
            if (typeSer != null) {
                typeSer.writeTypePrefixForObject(value, jgen, Advertisement.class);
            } else {
                jgen.writeStartObject();
            }
            // Updated before each write so the catch block can name the key being written when an
            // exception occurred.
            String propertyName = null;
            try {
                propertyName = "type";
                jgen.writeFieldName("type");
                jgen.writeString(value.type());
                propertyName = "id";
                jgen.writeFieldName("id");
                jgen.writeString(value.id());
                propertyName = "rev";
                jgen.writeFieldName("rev");
                jgen.writeString(value.rev());
                propertyName = "target";
                jgen.writeFieldName("target");
                // targetId goes out under "target", the key the deserializer reads it from.
                jgen.writeString(value.targetId());
                propertyName = "attrs";
                jgen.writeFieldName("attrs");
                // Nested values are passed to the generator's writeObject, which hands them to
                // Jackson's normal serialization for their type rather than to this class.
                jgen.writeObject(value.attrs());
                propertyName = "hidden";
                jgen.writeFieldName("hidden");
                jgen.writeObject(value.hidden());
                propertyName = "createdAt";
                jgen.writeFieldName("createdAt");
                jgen.writeObject(value.createdAt());
                propertyName = "entities";
                jgen.writeFieldName("entities");
                jgen.writeObject(value.entities());
                propertyName = "scheduledAt";
                jgen.writeFieldName("scheduledAt");
                jgen.writeObject(value.scheduledAt());
                propertyName = "publish";
                jgen.writeFieldName("publish");
                jgen.writeObject(value.publish());
                propertyName = "moveTop";
                jgen.writeFieldName("moveTop");
                jgen.writeObject(value.moveTop());
                propertyName = "targetPlaceholderIcon";
                jgen.writeFieldName("targetPlaceholderIcon");
                // The primitive int is written as a JSON number and can never be null.
                jgen.writeNumber(value.targetPlaceholderIcon());
            } catch (Exception e) {
                // Wraps the failure with the Advertisement value and the current key as its path.
                throw com.fasterxml.jackson.databind.JsonMappingException.wrapWithPath(e, value, propertyName);
            }
            if (typeSer != null) {
                typeSer.writeTypeSuffixForObject(value, jgen);
            } else {
                jgen.writeEndObject();
            }
        }
    }
}
