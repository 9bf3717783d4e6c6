/*
 * Holds an immutable note record (id, rev, owner, type, hidden state, timestamp and NoteAttrs) and
 * the Builder that makes and copies it. Each object setter rejects null at once, and build refuses
 * to construct while any property is unset. The private constructor, equals and hashCode can
 * therefore use the fields without null checks. toBuilder starts a builder from an existing
 * record, letting callers change single properties and build a separate record.
 */
package com.brivivel.android.app.model.briefcase.bookmarks;

import com.brivivel.android.app.model.Hidden;

public final class AutoValue_NoteBriefcase extends NoteBriefcase {

  private final String id;
  private final String rev;
  private final String ownerId;
  private final String type;
  private final Hidden hidden;
  private final long timestamp;
  private final NoteAttrs attrs;

  /**
   * No checks here: build is the only caller shown, and it has verified every value.
   */
  private AutoValue_NoteBriefcase(
      String id,
      String rev,
      String ownerId,
      String type,
      Hidden hidden,
      long timestamp,
      NoteAttrs attrs) {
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
  public NoteAttrs attrs() {
    return attrs;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any NoteBriefcase and reads the other side through accessors; timestamp is compared
    // with == because it is a primitive.
    if (o instanceof NoteBriefcase) {
      NoteBriefcase that = (NoteBriefcase) o;
      return (this.id.equals(that.id()))
           && (this.rev.equals(that.rev()))
           && (this.ownerId.equals(that.ownerId()))
           && (this.type.equals(that.type()))
           && (this.hidden.equals(that.hidden()))
           && (this.timestamp == that.timestamp())
           && (this.attrs.equals(that.attrs()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field, so field order affects the
    // result.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.rev.hashCode();
    h *= 1000003;
    h ^= this.ownerId.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.hidden.hashCode();
    h *= 1000003;
    // XOR of the timestamp's upper and lower 32 bits; for 0x500000007 the low int is 5 ^ 7 = 2.
    h ^= (int) ((timestamp >>> 32) ^ timestamp);
    h *= 1000003;
    h ^= this.attrs.hashCode();
    return h;
  }

  @Override
  public NoteBriefcase.Builder toBuilder() {
    return new AutoValue_NoteBriefcase.Builder(this);
  }

  public static final class Builder extends NoteBriefcase.Builder {
    private String id;
    private String rev;
    private String ownerId;
    private String type;
    private Hidden hidden;
    /**
     * A boxed Long, so an unset timestamp stays null and build catches it.
     */
    private Long timestamp;
    private NoteAttrs attrs;
    public Builder() {
    }
    /**
     * Used by toBuilder; because the source was built, every field starts non-null and build
     * passes without any setter call.
     */
    private Builder(NoteBriefcase source) {
      this.id = source.id();
      this.rev = source.rev();
      this.ownerId = source.ownerId();
      this.type = source.type();
      this.hidden = source.hidden();
      this.timestamp = source.timestamp();
      this.attrs = source.attrs();
    }
    @Override
    public NoteBriefcase.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public NoteBriefcase.Builder rev(String rev) {
      if (rev == null) {
        throw new NullPointerException("Null rev");
      }
      this.rev = rev;
      return this;
    }
    @Override
    public NoteBriefcase.Builder ownerId(String ownerId) {
      if (ownerId == null) {
        throw new NullPointerException("Null ownerId");
      }
      this.ownerId = ownerId;
      return this;
    }
    @Override
    public NoteBriefcase.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public NoteBriefcase.Builder hidden(Hidden hidden) {
      if (hidden == null) {
        throw new NullPointerException("Null hidden");
      }
      this.hidden = hidden;
      return this;
    }
    /**
     * A primitive cannot be null, so 0 is accepted as a set timestamp.
     */
    @Override
    public NoteBriefcase.Builder timestamp(long timestamp) {
      this.timestamp = timestamp;
      return this;
    }
    @Override
    public NoteBriefcase.Builder attrs(NoteAttrs attrs) {
      if (attrs == null) {
        throw new NullPointerException("Null attrs");
      }
      this.attrs = attrs;
      return this;
    }
    @Override
    public NoteBriefcase build() {
      // An empty string means nothing is missing; each unset property adds " name", so an unset id
      // alone gives "Missing required properties: id".
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (rev == null) {
        missing += " rev";
      }
      if (ownerId == null) {
        missing += " ownerId";
      }
      if (type == null) {
        missing += " type";
      }
      if (hidden == null) {
        missing += " hidden";
      }
      if (timestamp == null) {
        missing += " timestamp";
      }
      if (attrs == null) {
        missing += " attrs";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_NoteBriefcase(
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
