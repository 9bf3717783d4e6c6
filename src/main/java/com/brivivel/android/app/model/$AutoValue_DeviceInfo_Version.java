/*
 * Immutable value type for an OS version: an int sdk, a nullable baseOS, and required codeName and
 * release strings. The constructor rejects a null codeName or release. The nested Builder keeps
 * sdk as a boxed Integer so build() can tell an unset sdk from zero, and the @JsonProperty
 * accessors give sdk and baseOS snake_case JSON names.
 */
package com.brivivel.android.app.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class $AutoValue_DeviceInfo_Version extends DeviceInfo.Version {

  private final int sdk;

  private final String baseOS;

  private final String codeName;

  private final String release;

  public $AutoValue_DeviceInfo_Version(
      int sdk,
      String baseOS,
      String codeName,
      String release) {
    // baseOS is stored without a check, so it may be null; equals and hashCode handle that case.
    this.sdk = sdk;
    this.baseOS = baseOS;
    if (codeName == null) {
      throw new NullPointerException("Null codeName");
    }
    this.codeName = codeName;
    if (release == null) {
      throw new NullPointerException("Null release");
    }
    this.release = release;
  }

  /**
   * Jackson reads and writes this value under the key sdk_int rather than sdk.
   */
  @JsonProperty(value = "sdk_int")
  @Override
  public int sdk() {
    return sdk;
  }

  @JsonProperty(value = "base_os")
  @Override
  public String baseOS() {
    return baseOS;
  }

  @Override
  public String codeName() {
    return codeName;
  }

  @Override
  public String release() {
    return release;
  }

  @Override
  public String toString() {
    return "Version{sdk="
        + sdk
        + ", baseOS="
        + baseOS
        + ", codeName="
        + codeName
        + ", release="
        + release
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DeviceInfo.Version) {
      DeviceInfo.Version that = (DeviceInfo.Version) o;
      return this.sdk == that.sdk()
           // Object.equals is used only if not null
          && (this.baseOS == null ? that.baseOS() == null : this.baseOS.equals(that.baseOS()))
          && (this.codeName.equals(that.codeName()))
          && (this.release.equals(that.release()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // sdk is an int, so it is XORed in directly as its own hash; baseOS adds 0 when null.
    h ^= sdk;
    h *= 1000003;
    h ^= (baseOS == null) ? 0 : baseOS.hashCode();
    h *= 1000003;
    h ^= codeName.hashCode();
    h *= 1000003;
    h ^= release.hashCode();
    return h;
  }

  public static class Builder extends DeviceInfo.Version.Builder {
    /**
     * Boxed so that null means never set; sdk(0) still counts as set.
     */
    private Integer sdk;
    private String baseOS;
    private String codeName;
    private String release;
    public Builder() {
    }
    @Override
    public DeviceInfo.Version.Builder sdk(int sdk) {
      this.sdk = sdk;
      return this;
    }
    @Override
    public DeviceInfo.Version.Builder baseOS(String baseOS) {
      // No null check, because baseOS is optional and build() does not require it.
      this.baseOS = baseOS;
      return this;
    }
    @Override
    public DeviceInfo.Version.Builder codeName(String codeName) {
      if (codeName == null) {
        throw new NullPointerException("Null codeName");
      }
      this.codeName = codeName;
      return this;
    }
    @Override
    public DeviceInfo.Version.Builder release(String release) {
      if (release == null) {
        throw new NullPointerException("Null release");
      }
      this.release = release;
      return this;
    }
    @Override
    public DeviceInfo.Version build() {
      // Only sdk, codeName and release are required. Example: a builder with only codeName set
      // fails with "Missing required properties: sdk release".
      String missing = "";
      if (sdk == null) {
        missing += " sdk";
      }
      if (codeName == null) {
        missing += " codeName";
      }
      if (release == null) {
        missing += " release";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DeviceInfo_Version(
          sdk,
          baseOS,
          codeName,
          release);
    }
  }

}
