/*
 * Holds a device description and turns it into JSON with a serializer that writes each field by
 * hand instead of relying on reflection. JacksonModule registers JacksonSerializer for DeviceInfo,
 * so a mapper produces this shape only when the module is registered on it. String fields are
 * written in a fixed order, and the version is handed to whatever serializer the provider has for
 * its type.
 */
package com.brivivel.android.app.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.io.IOException;

public final class AutoValue_DeviceInfo extends $AutoValue_DeviceInfo {

    /**
     * Passes all twelve values to the parent in this order. All but version are Strings, so
     * swapping two of them would still compile but would store the wrong values.
     */
    AutoValue_DeviceInfo(String brand, String device, String display, String hardware, String host,
                         String id, String manufacturer, String model, String product, String serial,
                         Version version, String timezone) {
        super(brand, device, display, hardware, host, id, manufacturer, model, product, serial,
                version, timezone);
    }

    /**
     * Writes a DeviceInfo as the object device.describe sends; the version is written by the
     * serializer registered for Version.
     */
    public static final class JacksonSerializer extends JsonSerializer<DeviceInfo> {
        @Override
        public void serialize(DeviceInfo src, JsonGenerator gen, SerializerProvider provider) throws IOException {
            gen.writeStartObject();
            // writeStringField writes a JSON null for a null value, so an absent value keeps its
            // key.
            gen.writeStringField("brand", src.brand());
            gen.writeStringField("device", src.device());
            gen.writeStringField("display", src.display());
            gen.writeStringField("hardware", src.hardware());
            gen.writeStringField("host", src.host());
            gen.writeStringField("id", src.id());
            gen.writeStringField("manufacturer", src.manufacturer());
            gen.writeStringField("model", src.model());
            gen.writeStringField("product", src.product());
            gen.writeStringField("serial", src.serial());
            // The name is written first, then the value goes through the provider. A null version
            // becomes JSON null, and a non-null one uses the serializer registered for Version.
            gen.writeFieldName("version");
            provider.defaultSerializeValue(src.version(), gen);
            gen.writeStringField("timezone", src.timezone());
            gen.writeEndObject();
        }
    }

    public static final class JacksonModule extends SimpleModule {
        public JacksonModule() {
            super("DeviceInfo");
            addSerializer(DeviceInfo.class, new JacksonSerializer());
        }
    }
}
