/*
 * Describes the running Android device so it can be sent as JSON. create reads android.os.Build
 * fields and the default time zone into a DeviceInfo, including a nested Version with the SDK
 * level, base OS, code name and release. Both types are abstract and are filled through generated
 * Builder subclasses, and their jacksonModule methods return the generated modules that map them
 * to JSON.
 */
package com.brivivel.android.app.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.Module;

import org.threeten.bp.ZoneId;

abstract public class DeviceInfo {
    abstract public String brand();
    abstract public String device();
    abstract public String display();
    abstract public String hardware();
    abstract public String host();
    abstract public String id();
    abstract public String manufacturer();
    abstract public String model();
    abstract public String product();
    abstract public String serial();
    abstract public String timezone();

    abstract public Version version();

    public static Builder builder() {
        return new $AutoValue_DeviceInfo.Builder();
    }

    public static DeviceInfo create() {
        // serial is always filled with the android.os.Build.UNKNOWN constant, not a device serial.
        // timezone is the ID of the system default zone, such as "Europe/Berlin".
        Builder deviceInfoBuilder = DeviceInfo.builder()
                .brand(android.os.Build.BRAND)
                .device(android.os.Build.DEVICE)
                .display(android.os.Build.DISPLAY)
                .hardware(android.os.Build.HARDWARE)
                .host(android.os.Build.HOST)
                .id(android.os.Build.ID)
                .manufacturer(android.os.Build.MANUFACTURER)
                .model(android.os.Build.MODEL)
                .product(android.os.Build.PRODUCT)
                .serial(android.os.Build.UNKNOWN)
                .timezone(ZoneId.systemDefault().getId())
                ;

        Version.Builder versionBuilder = Version.builder();
        int version = android.os.Build.VERSION.SDK_INT;
        // Build.VERSION.BASE_OS exists only from API 23 (M), so on older devices baseOS is never
        // set on the builder.
        if(version >= android.os.Build.VERSION_CODES.M) {
            versionBuilder.baseOS(android.os.Build.VERSION.BASE_OS);
        }
        versionBuilder
                .sdk(version)
                .codeName(android.os.Build.VERSION.CODENAME)
                .release(android.os.Build.VERSION.RELEASE);

        deviceInfoBuilder.version(versionBuilder.build());
        return deviceInfoBuilder.build();
    }

    /**
     * Returns the generated module for the outer type; Version has its own module below.
     */
    public static Module jacksonModule() {
        return new AutoValue_DeviceInfo.JacksonModule();
    }

    public abstract static class Builder {
        public abstract Builder brand(String value);
        public abstract Builder device(String value);
        public abstract Builder display(String value);
        public abstract Builder hardware(String value);
        public abstract Builder host(String value);
        public abstract Builder id(String value);
        public abstract Builder manufacturer(String value);
        public abstract Builder model(String value);
        public abstract Builder product(String value);
        public abstract Builder serial(String value);
        public abstract Builder timezone(String value);
        public abstract Builder version(Version value);
        public abstract DeviceInfo build();
    }

    abstract public static class Version {
        /**
         * The wire names sdk_int and base_os match the keys used by the generated Version
         * serializer and deserializer; codeName and release keep their method names.
         */
        @JsonProperty("sdk_int")
        abstract  public int sdk();

        @JsonProperty("base_os")
        abstract public String baseOS();
        abstract public String codeName();
        abstract public String release();

        public static Builder builder() {
            return new $AutoValue_DeviceInfo_Version.Builder();
        }

        static abstract public class Builder {
            abstract public Builder sdk(int sdk);
            abstract public Builder codeName(String codeName);
            abstract public Builder baseOS(String baseOS);
            abstract public Builder release(String release);
            abstract public Version build();
        }

        public static Module jacksonModule(){
            return new AutoValue_DeviceInfo_Version.JacksonModule();
        }
    }
}
