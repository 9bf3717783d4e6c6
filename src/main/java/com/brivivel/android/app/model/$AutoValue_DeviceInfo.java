/*
 * Immutable value type holding twelve device properties, all required and non-null, with equals,
 * hashCode and toString over all of them. The constructor rejects any null with a
 * NullPointerException naming the field, so the other methods call equals and hashCode on fields
 * without null checks. The nested Builder collects values one setter at a time, rejects nulls at
 * each setter, and in build() reports every unset property at once before calling the
 * AutoValue_DeviceInfo constructor.
 */
package com.brivivel.android.app.model;

/**
 * Abstract; the Builder creates instances through the AutoValue_DeviceInfo subclass.
 */
public abstract class $AutoValue_DeviceInfo extends DeviceInfo {

  private final String brand;

  private final String device;

  private final String display;

  private final String hardware;

  private final String host;

  private final String id;

  private final String manufacturer;

  private final String model;

  private final String product;

  private final String serial;

  /**
   * The only field that is not a String; its equality and hash come from the DeviceInfo.Version
   * value it holds.
   */
  private final Version version;

  private final String timezone;

  /**
   * Parameter order must match the argument order used in Builder.build(); all twelve are
   * required.
   */
  public $AutoValue_DeviceInfo(
      String brand,
      String device,
      String display,
      String hardware,
      String host,
      String id,
      String manufacturer,
      String model,
      String product,
      String serial,
      Version version,
      String timezone) {
    // Checks run in parameter order, so when several values are null the exception names only the
    // first one, brand before device and so on.
    if (brand == null) {
      throw new NullPointerException("Null brand");
    }
    this.brand = brand;
    if (device == null) {
      throw new NullPointerException("Null device");
    }
    this.device = device;
    if (display == null) {
      throw new NullPointerException("Null display");
    }
    this.display = display;
    if (hardware == null) {
      throw new NullPointerException("Null hardware");
    }
    this.hardware = hardware;
    if (host == null) {
      throw new NullPointerException("Null host");
    }
    this.host = host;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (manufacturer == null) {
      throw new NullPointerException("Null manufacturer");
    }
    this.manufacturer = manufacturer;
    if (model == null) {
      throw new NullPointerException("Null model");
    }
    this.model = model;
    if (product == null) {
      throw new NullPointerException("Null product");
    }
    this.product = product;
    if (serial == null) {
      throw new NullPointerException("Null serial");
    }
    this.serial = serial;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
    if (timezone == null) {
      throw new NullPointerException("Null timezone");
    }
    this.timezone = timezone;
  }

  @Override
  public String brand() {
    return brand;
  }

  @Override
  public String device() {
    return device;
  }

  @Override
  public String display() {
    return display;
  }

  @Override
  public String hardware() {
    return hardware;
  }

  @Override
  public String host() {
    return host;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String manufacturer() {
    return manufacturer;
  }

  @Override
  public String model() {
    return model;
  }

  @Override
  public String product() {
    return product;
  }

  @Override
  public String serial() {
    return serial;
  }

  @Override
  public Version version() {
    return version;
  }

  @Override
  public String timezone() {
    return timezone;
  }

  @Override
  public String toString() {
    // Prints every field in declaration order, version through its own toString.
    return "DeviceInfo{brand="
        + brand
        + ", device="
        + device
        + ", display="
        + display
        + ", hardware="
        + hardware
        + ", host="
        + host
        + ", id="
        + id
        + ", manufacturer="
        + manufacturer
        + ", model="
        + model
        + ", product="
        + product
        + ", serial="
        + serial
        + ", version="
        + version
        + ", timezone="
        + timezone
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DeviceInfo) {
      DeviceInfo that = (DeviceInfo) o;
      // Accepts any DeviceInfo and compares field by field through its accessors, stopping at the
      // first difference; this side needs no null checks because its fields are never null.
      return (this.brand.equals(that.brand()))
          && (this.device.equals(that.device()))
          && (this.display.equals(that.display()))
          && (this.hardware.equals(that.hardware()))
          && (this.host.equals(that.host()))
          && (this.id.equals(that.id()))
          && (this.manufacturer.equals(that.manufacturer()))
          && (this.model.equals(that.model()))
          && (this.product.equals(that.product()))
          && (this.serial.equals(that.serial()))
          && (this.version.equals(that.version()))
          && (this.timezone.equals(that.timezone()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
    // that field's hash, with int overflow simply wrapping; changing the field order changes the
    // result.
    int h = 1;
    h *= 1000003;
    h ^= brand.hashCode();
    h *= 1000003;
    h ^= device.hashCode();
    h *= 1000003;
    h ^= display.hashCode();
    h *= 1000003;
    h ^= hardware.hashCode();
    h *= 1000003;
    h ^= host.hashCode();
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= manufacturer.hashCode();
    h *= 1000003;
    h ^= model.hashCode();
    h *= 1000003;
    h ^= product.hashCode();
    h *= 1000003;
    h ^= serial.hashCode();
    h *= 1000003;
    h ^= version.hashCode();
    h *= 1000003;
    h ^= timezone.hashCode();
    return h;
  }

  /**
   * A mutable builder whose fields stay null until set, which build() uses to tell unset from set.
   */
  public static class Builder extends DeviceInfo.Builder {
    private String brand;
    private String device;
    private String display;
    private String hardware;
    private String host;
    private String id;
    private String manufacturer;
    private String model;
    private String product;
    private String serial;
    private Version version;
    private String timezone;
    public Builder() {
    }
    @Override
    public DeviceInfo.Builder brand(String brand) {
      // Nulls are rejected as soon as they are passed, so build() sees a field as null only when
      // its setter was never called.
      if (brand == null) {
        throw new NullPointerException("Null brand");
      }
      this.brand = brand;
      // Each setter returns this so calls can be chained.
      return this;
    }
    @Override
    public DeviceInfo.Builder device(String device) {
      if (device == null) {
        throw new NullPointerException("Null device");
      }
      this.device = device;
      return this;
    }
    @Override
    public DeviceInfo.Builder display(String display) {
      if (display == null) {
        throw new NullPointerException("Null display");
      }
      this.display = display;
      return this;
    }
    @Override
    public DeviceInfo.Builder hardware(String hardware) {
      if (hardware == null) {
        throw new NullPointerException("Null hardware");
      }
      this.hardware = hardware;
      return this;
    }
    @Override
    public DeviceInfo.Builder host(String host) {
      if (host == null) {
        throw new NullPointerException("Null host");
      }
      this.host = host;
      return this;
    }
    @Override
    public DeviceInfo.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public DeviceInfo.Builder manufacturer(String manufacturer) {
      if (manufacturer == null) {
        throw new NullPointerException("Null manufacturer");
      }
      this.manufacturer = manufacturer;
      return this;
    }
    @Override
    public DeviceInfo.Builder model(String model) {
      if (model == null) {
        throw new NullPointerException("Null model");
      }
      this.model = model;
      return this;
    }
    @Override
    public DeviceInfo.Builder product(String product) {
      if (product == null) {
        throw new NullPointerException("Null product");
      }
      this.product = product;
      return this;
    }
    @Override
    public DeviceInfo.Builder serial(String serial) {
      if (serial == null) {
        throw new NullPointerException("Null serial");
      }
      this.serial = serial;
      return this;
    }
    @Override
    public DeviceInfo.Builder version(Version version) {
      if (version == null) {
        throw new NullPointerException("Null version");
      }
      this.version = version;
      return this;
    }
    @Override
    public DeviceInfo.Builder timezone(String timezone) {
      // Each setter overwrites any earlier value for its field, so calling one twice keeps the
      // second value.
      if (timezone == null) {
        throw new NullPointerException("Null timezone");
      }
      this.timezone = timezone;
      return this;
    }
    @Override
    public DeviceInfo build() {
      // Collects the names of every unset field instead of failing on the first. Example: with
      // everything set except host and serial, missing becomes " host serial" and the message
      // reads "Missing required properties: host serial".
      String missing = "";
      if (brand == null) {
        missing += " brand";
      }
      if (device == null) {
        missing += " device";
      }
      if (display == null) {
        missing += " display";
      }
      if (hardware == null) {
        missing += " hardware";
      }
      if (host == null) {
        missing += " host";
      }
      if (id == null) {
        missing += " id";
      }
      if (manufacturer == null) {
        missing += " manufacturer";
      }
      if (model == null) {
        missing += " model";
      }
      if (product == null) {
        missing += " product";
      }
      if (serial == null) {
        missing += " serial";
      }
      // version is checked the same way as the strings; any non-null Version passes.
      if (version == null) {
        missing += " version";
      }
      if (timezone == null) {
        missing += " timezone";
      }
      // Empty only when all twelve fields were set.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The constructor repeats the null checks, but they cannot fire here because every field was
      // just verified.
      return new AutoValue_DeviceInfo(
          brand,
          device,
          display,
          hardware,
          host,
          id,
          manufacturer,
          model,
          product,
          serial,
          version,
          timezone);
    }
  }

}
