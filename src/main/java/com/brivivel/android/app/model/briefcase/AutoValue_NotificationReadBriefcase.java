/*
 * Holds one immutable notification-read briefcase entry and the builder that makes it. Values go
 * in only through the nested Builder. Its setters reject null for every object property, and
 * build() refuses to construct while any property is unset, so each stored field is non-null.
 * toBuilder() copies every field into a new Builder, so a changed copy can be built without
 * touching the original.
 */
package com.brivivel.android.app.model.briefcase;

import com.brivivel.android.app.model.Hidden;

public final class AutoValue_NotificationReadBriefcase extends NotificationReadBriefcase {
  private final String id;

  private final String rev;

  private final String ownerId;

  private final String type;

  private final Hidden hidden;

  private final long timestamp;

  private final NotificationReadAttrs attrs;

  /**
   * Has no null checks of its own. It is private and reached only from Builder.build(), which has
   * already rejected null and unset values, so equals and hashCode call methods on every field
   * without guarding.
   */
  private AutoValue_NotificationReadBriefcase(
      String id,
      String rev,
      String ownerId,
      String type,
      Hidden hidden,
      long timestamp,
      NotificationReadAttrs attrs) {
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
  public NotificationReadAttrs attrs() {
    return attrs;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any NotificationReadBriefcase counts, not only this class, and the other side is read
    // through its accessors. All seven properties must match.
    if (o instanceof NotificationReadBriefcase) {
      NotificationReadBriefcase that = (NotificationReadBriefcase) o;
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
    // Starts at 1, then for each property in declaration order multiplies by 1000003 and XORs in
    // that property's hash. Reordering the steps changes every hash; equal entries still hash
    // alike because the same properties drive equals.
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
    // Folds the 64-bit timestamp into an int by XORing its high half into its low half. For
    // example, 5 gives 0 ^ 5 = 5, while 2^32 + 5 gives 1 ^ 5 = 4.
    h ^= (int) ((timestamp >>> 32) ^ timestamp);
    h *= 1000003;
    h ^= attrs.hashCode();
    return h;
  }

  @Override
  public NotificationReadBriefcase.Builder toBuilder() {
    return new AutoValue_NotificationReadBriefcase.Builder(this);
  }

  public static final class Builder extends NotificationReadBriefcase.Builder {
    private String id;
    private String rev;
    private String ownerId;
    private String type;
    private Hidden hidden;
    /**
     * Boxed so that null can mean never set; a primitive long would default to 0 and build() could
     * not tell a missing timestamp from a real zero.
     */
    private Long timestamp;
    private NotificationReadAttrs attrs;
    public Builder() {
    }
    /**
     * Copies from an already built entry whose fields are all non-null, so build() on the copy
     * succeeds even if no setter is called.
     */
    private Builder(NotificationReadBriefcase source) {
      this.id = source.id();
      this.rev = source.rev();
      this.ownerId = source.ownerId();
      this.type = source.type();
      this.hidden = source.hidden();
      this.timestamp = source.timestamp();
      this.attrs = source.attrs();
    }
    @Override
    public NotificationReadBriefcase.Builder id(String id) {
      // Null is rejected at the call rather than at build(), so a setter can never reset a
      // property to unset.
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public NotificationReadBriefcase.Builder rev(String rev) {
      if (rev == null) {
        throw new NullPointerException("Null rev");
      }
      this.rev = rev;
      return this;
    }
    @Override
    public NotificationReadBriefcase.Builder ownerId(String ownerId) {
      if (ownerId == null) {
        throw new NullPointerException("Null ownerId");
      }
      this.ownerId = ownerId;
      return this;
    }
    @Override
    public NotificationReadBriefcase.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public NotificationReadBriefcase.Builder hidden(Hidden hidden) {
      if (hidden == null) {
        throw new NullPointerException("Null hidden");
      }
      this.hidden = hidden;
      return this;
    }
    @Override
    public NotificationReadBriefcase.Builder timestamp(long timestamp) {
      this.timestamp = timestamp;
      return this;
    }
    @Override
    public NotificationReadBriefcase.Builder attrs(NotificationReadAttrs attrs) {
      if (attrs == null) {
        throw new NullPointerException("Null attrs");
      }
      this.attrs = attrs;
      return this;
    }
    @Override
    public NotificationReadBriefcase build() {
      // Collects the name of every unset property before throwing, so one failure reports all
      // gaps. With only rev and attrs unset, the message is "Missing required properties: rev
      // attrs".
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
      return new AutoValue_NotificationReadBriefcase(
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
