package com.brivivel.android.app.model;

final class AutoValue_DeviceInfo extends $AutoValue_DeviceInfo {

    AutoValue_DeviceInfo(String brand, String device, String display, String hardware, String host,
                         String id, String manufacturer, String model, String product, String serial,
                         Version version, String timezone) {
        super(brand, device, display, hardware, host, id, manufacturer, model, product, serial,
                version, timezone);
    }
}
