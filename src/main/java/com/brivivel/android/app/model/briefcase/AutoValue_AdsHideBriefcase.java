/*
 * Immutable value class for AdsHideBriefcase plus its Builder, which is the only way to create one
 * because the constructor is private. Setters reject null at once, and build() checks that all
 * seven fields were set before it calls the constructor. Every field of a built instance is
 * therefore non-null, so equals and hashCode can dereference them freely. toBuilder copies an
 * instance back into a Builder for editing.
 */
package com.brivivel.android.app.model.briefcase;

import com.brivivel.android.app.model.Hidden;

public final class AutoValue_AdsHideBriefcase extends AdsHideBriefcase {

  private final String id;
  private final String rev;
  private final String ownerId;
  private final String type;
  private final Hidden hidden;
  private final long timestamp;
  private final AdsHideAttrs attrs;

  /**
   * Stores values without checks, since its only caller is build(), which has already verified
   * them.
   */
  private AutoValue_AdsHideBriefcase(
      final String id,
      final String rev,
      final String ownerId,
      final String type,
      final Hidden hidden,
      final long timestamp,
      final AdsHideAttrs attrs) {
    this.id = id;
    this.rev = rev;
    this.ownerId = ownerId;
    this.type = type;
    this.hidden = hidden;
    this.timestamp = timestamp;
    this.attrs = attrs;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String rev() {
    return rev;
  }

  @Override
  public String ownerId() {
    return ownerId;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public Hidden hidden() {
    return hidden;
  }

  @Override
  public long timestamp() {
    return timestamp;
  }

  @Override
  public AdsHideAttrs attrs() {
    return attrs;
  }

  /**
   * Compares against any AdsHideBriefcase through its accessors, not only this class. All seven
   * fields must match, with timestamp compared by value.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AdsHideBriefcase) {
      AdsHideBriefcase that = (AdsHideBriefcase) o;
      return this.id.equals(that.id())
          && this.rev.equals(that.rev())
          && this.ownerId.equals(that.ownerId())
          && this.type.equals(that.type())
          && this.hidden.equals(that.hidden())
          && this.timestamp == that.timestamp()
          && this.attrs.equals(that.attrs());
    }
    return false;
  }

  /**
   * Folds each field in declaration order: multiply the running value by 1000003, then XOR in the
   * field's hash, with int overflow simply wrapping.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= rev.hashCode();
    h *= 1000003;
    h ^= ownerId.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= hidden.hashCode();
    h *= 1000003;
    // Collapses the long into an int by XORing its high and low halves. For timestamp 4294967301
    // (high 1, low 5) this adds 4.
    h ^= (int) ((timestamp >>> 32) ^ timestamp);
    h *= 1000003;
    h ^= attrs.hashCode();
    return h;
  }

  @Override
  public AdsHideBriefcase.Builder toBuilder() {
    return new AutoValue_AdsHideBriefcase.Builder(this);
  }

  /**
   * Mutable holder that collects fields before build(). It starts either empty from the public
   * constructor or prefilled by toBuilder.
   */
  public static final class Builder extends AdsHideBriefcase.Builder {

    private String id;
    private String rev;
    private String ownerId;
    private String type;
    private Hidden hidden;
    /**
     * Boxed so that an unset timestamp stays null and build() can report it, whereas a primitive
     * would default to 0.
     */
    private Long timestamp;
    private AdsHideAttrs attrs;
    public Builder() {
    }
    /**
     * Copies straight from the fields of a built instance, which are already non-null, so the null
     * checks in the setters are not needed here.
     */
    private Builder(AdsHideBriefcase source) {
      this.id = source.id();
      this.rev = source.rev();
      this.ownerId = source.ownerId();
      this.type = source.type();
      this.hidden = source.hidden();
      this.timestamp = source.timestamp();
      this.attrs = source.attrs();
    }
    @Override
    public AdsHideBriefcase.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public AdsHideBriefcase.Builder rev(String rev) {
      if (rev == null) {
        throw new NullPointerException("Null rev");
      }
      this.rev = rev;
      return this;
    }
    @Override
    public AdsHideBriefcase.Builder ownerId(String ownerId) {
      if (ownerId == null) {
        throw new NullPointerException("Null ownerId");
      }
      this.ownerId = ownerId;
      return this;
    }
    @Override
    public AdsHideBriefcase.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public AdsHideBriefcase.Builder hidden(Hidden hidden) {
      if (hidden == null) {
        throw new NullPointerException("Null hidden");
      }
      this.hidden = hidden;
      return this;
    }
    /**
     * No null check: the primitive argument cannot be null, and autoboxing fills the Long field.
     */
    @Override
    public AdsHideBriefcase.Builder timestamp(long timestamp) {
      this.timestamp = timestamp;
      return this;
    }
    @Override
    public AdsHideBriefcase.Builder attrs(AdsHideAttrs attrs) {
      if (attrs == null) {
        throw new NullPointerException("Null attrs");
      }
      this.attrs = attrs;
      return this;
    }
    @Override
    public AdsHideBriefcase build() {
      // Accumulates the names of unset fields so one exception lists them all. With only id and
      // type set, the message reads "Missing required properties: rev ownerId hidden timestamp
      // attrs".
      String missing = "";
      if (id == null) {
        missing = missing + " id";
      }
      if (rev == null) {
        missing = missing + " rev";
      }
      if (ownerId == null) {
        missing = missing + " ownerId";
      }
      if (type == null) {
        missing = missing + " type";
      }
      if (hidden == null) {
        missing = missing + " hidden";
      }
      if (timestamp == null) {
        missing = missing + " timestamp";
      }
      if (attrs == null) {
        missing = missing + " attrs";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AdsHideBriefcase(
          this.id,
          this.rev,
          this.ownerId,
          this.type,
          this.hidden,
          this.timestamp,
          this.attrs);
    }
  }

}
