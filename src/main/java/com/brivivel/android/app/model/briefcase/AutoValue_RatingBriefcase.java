/*
 * Holds one immutable rating briefcase entry, whose attrs are a RatingAttrs, together with its
 * builder. Construction runs only through Builder.build(), after the setters have refused nulls
 * and build() has checked that all seven properties were given. toBuilder() seeds a fresh Builder
 * from an existing entry, so callers can change one property and build again. The entry itself
 * stays unchanged.
 */
package com.brivivel.android.app.model.briefcase;

import com.brivivel.android.app.model.Hidden;

public final class AutoValue_RatingBriefcase extends RatingBriefcase {
  private final String id;

  private final String rev;

  private final String ownerId;

  private final String type;

  private final Hidden hidden;

  private final long timestamp;

  private final RatingAttrs attrs;

  /**
   * Trusts its caller for non-null arguments; the only caller is Builder.build(), which guarantees
   * them.
   */
  private AutoValue_RatingBriefcase(
      String id,
      String rev,
      String ownerId,
      String type,
      Hidden hidden,
      long timestamp,
      RatingAttrs attrs) {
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
  public RatingAttrs attrs() {
    return attrs;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any RatingBriefcase through its accessors, requiring all seven properties
    // to be equal.
    if (o instanceof RatingBriefcase) {
      RatingBriefcase that = (RatingBriefcase) o;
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

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in one property's hash, in
    // declaration order, starting from 1.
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
    // XORs the upper 32 bits of the timestamp into the lower 32 bits and keeps the low int. For
    // example, a timestamp of 3 hashes as 3.
    h ^= (int) ((timestamp >>> 32) ^ timestamp);
    h *= 1000003;
    h ^= attrs.hashCode();
    return h;
  }

  @Override
  public RatingBriefcase.Builder toBuilder() {
    return new AutoValue_RatingBriefcase.Builder(this);
  }

  public static final class Builder extends RatingBriefcase.Builder {
    private String id;
    private String rev;
    private String ownerId;
    private String type;
    private Hidden hidden;
    /**
     * Kept as a boxed Long so that build() can detect that the timestamp was never set; a
     * primitive would silently default to 0.
     */
    private Long timestamp;
    private RatingAttrs attrs;
    public Builder() {
    }
    /**
     * Takes every property from a built entry, so the new Builder starts fully populated.
     */
    private Builder(RatingBriefcase source) {
      this.id = source.id();
      this.rev = source.rev();
      this.ownerId = source.ownerId();
      this.type = source.type();
      this.hidden = source.hidden();
      this.timestamp = source.timestamp();
      this.attrs = source.attrs();
    }
    @Override
    public RatingBriefcase.Builder id(String id) {
      // Throws at once on null, so a property that has been set stays set.
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public RatingBriefcase.Builder rev(String rev) {
      if (rev == null) {
        throw new NullPointerException("Null rev");
      }
      this.rev = rev;
      return this;
    }
    @Override
    public RatingBriefcase.Builder ownerId(String ownerId) {
      if (ownerId == null) {
        throw new NullPointerException("Null ownerId");
      }
      this.ownerId = ownerId;
      return this;
    }
    @Override
    public RatingBriefcase.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public RatingBriefcase.Builder hidden(Hidden hidden) {
      if (hidden == null) {
        throw new NullPointerException("Null hidden");
      }
      this.hidden = hidden;
      return this;
    }
    @Override
    public RatingBriefcase.Builder timestamp(long timestamp) {
      // Accepts any long, including 0 and negative values, and boxes it into the Long field.
      this.timestamp = timestamp;
      return this;
    }
    @Override
    public RatingBriefcase.Builder attrs(RatingAttrs attrs) {
      if (attrs == null) {
        throw new NullPointerException("Null attrs");
      }
      this.attrs = attrs;
      return this;
    }
    @Override
    public RatingBriefcase build() {
      // Builds a space-separated list of the missing property names. For example, a Builder given
      // only id and type throws "Missing required properties: rev ownerId hidden timestamp attrs".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.rev == null) {
        missing += " rev";
      }
      if (this.ownerId == null) {
        missing += " ownerId";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.hidden == null) {
        missing += " hidden";
      }
      if (this.timestamp == null) {
        missing += " timestamp";
      }
      if (this.attrs == null) {
        missing += " attrs";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RatingBriefcase(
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
