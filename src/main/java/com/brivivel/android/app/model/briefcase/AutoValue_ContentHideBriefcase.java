/*
 * Immutable value class for ContentHideBriefcase with a nested Builder; the private constructor
 * leaves build() as the sole way in. Each setter throws NullPointerException on null, and build()
 * refuses to construct until all seven fields hold values. That guarantees the non-null fields
 * that equals and hashCode rely on. toBuilder goes the other way, turning an instance into an
 * editable Builder.
 */
package com.brivivel.android.app.model.briefcase;

import com.brivivel.android.app.model.Hidden;

public final class AutoValue_ContentHideBriefcase extends ContentHideBriefcase {

  private final String id;
  private final String rev;
  private final String ownerId;
  private final String type;
  private final Hidden hidden;
  private final long timestamp;
  private final ContentHideAttrs attrs;

  /**
   * No validation here, because build() is the only caller and has already checked every field.
   */
  private AutoValue_ContentHideBriefcase(
      final String id,
      final String rev,
      final String ownerId,
      final String type,
      final Hidden hidden,
      final long timestamp,
      final ContentHideAttrs attrs) {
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
  public ContentHideAttrs attrs() {
    return attrs;
  }

  /**
   * Any ContentHideBriefcase counts as a candidate and is compared through its accessors. Every
   * field must be equal, with timestamp compared as a primitive long.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ContentHideBriefcase) {
      ContentHideBriefcase that = (ContentHideBriefcase) o;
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
   * Same mixing scheme as the other briefcase values: start at 1, and for each field multiply by
   * 1000003, then XOR in its hash; overflow wraps silently.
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
    // High and low 32 bits of the timestamp are XORed and cast to int, so a timestamp of 0
    // contributes 0.
    h ^= (int) ((timestamp >>> 32) ^ timestamp);
    h *= 1000003;
    h ^= attrs.hashCode();
    return h;
  }

  /**
   * The returned Builder starts as a full copy. Changing one field and calling build() yields a
   * new instance while this one stays unchanged.
   */
  @Override
  public ContentHideBriefcase.Builder toBuilder() {
    return new AutoValue_ContentHideBriefcase.Builder(this);
  }

  public static final class Builder extends ContentHideBriefcase.Builder {

    private String id;
    private String rev;
    private String ownerId;
    private String type;
    private Hidden hidden;
    /**
     * Long rather than long, so that a timestamp never set remains null and is reported by build()
     * instead of silently becoming 0.
     */
    private Long timestamp;
    private ContentHideAttrs attrs;
    public Builder() {
    }
    /**
     * Fields are read from a built instance and are all non-null, so they are assigned directly
     * without the setter checks.
     */
    private Builder(ContentHideBriefcase source) {
      this.id = source.id();
      this.rev = source.rev();
      this.ownerId = source.ownerId();
      this.type = source.type();
      this.hidden = source.hidden();
      this.timestamp = source.timestamp();
      this.attrs = source.attrs();
    }
    @Override
    public ContentHideBriefcase.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public ContentHideBriefcase.Builder rev(String rev) {
      if (rev == null) {
        throw new NullPointerException("Null rev");
      }
      this.rev = rev;
      return this;
    }
    @Override
    public ContentHideBriefcase.Builder ownerId(String ownerId) {
      if (ownerId == null) {
        throw new NullPointerException("Null ownerId");
      }
      this.ownerId = ownerId;
      return this;
    }
    @Override
    public ContentHideBriefcase.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public ContentHideBriefcase.Builder hidden(Hidden hidden) {
      if (hidden == null) {
        throw new NullPointerException("Null hidden");
      }
      this.hidden = hidden;
      return this;
    }
    /**
     * The only setter without a null check, since a primitive long cannot be null.
     */
    @Override
    public ContentHideBriefcase.Builder timestamp(long timestamp) {
      this.timestamp = timestamp;
      return this;
    }
    @Override
    public ContentHideBriefcase.Builder attrs(ContentHideAttrs attrs) {
      if (attrs == null) {
        throw new NullPointerException("Null attrs");
      }
      this.attrs = attrs;
      return this;
    }
    @Override
    public ContentHideBriefcase build() {
      // Starts empty and gains a space-prefixed name for each unset field. A builder with nothing
      // set yields "Missing required properties: id rev ownerId type hidden timestamp attrs".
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
      // Any missing name means the object would hold nulls, so building stops here with
      // IllegalStateException.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ContentHideBriefcase(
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
