/*
 * Holds the twelve advertisement properties in final fields and gives them value semantics, with a
 * mutable Builder for assembling or copying instances. The constructor and the builder setters
 * reject null for every reference property except scheduledAt. That lets the accessors return
 * fields directly and lets equals and hashCode dereference them without checks. toBuilder seeds a
 * Builder from an existing instance; build then checks that every required property was set and
 * passes the values to the AutoValue_Advertisement constructor. equals and hashCode cover the same
 * twelve properties, so equal instances hash alike.
 */
package com.brivivel.android.app.model.ads;

import com.brivivel.android.app.model.Hidden;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

public abstract class $AutoValue_Advertisement extends Advertisement {

  private final String type;
  private final String id;
  private final String rev;
  private final String targetId;
  private final AdAttrs attrs;
  private final Hidden hidden;
  private final Date createdAt;
  private final Entities entities;
  /**
   * The only property allowed to be null; equals, hashCode and toString each handle that case.
   */
  private final ScheduledAt scheduledAt;
  private final Publish publish;
  private final MoveToTop moveTop;
  /**
   * Primitive, so it always holds a value here; the Builder tracks whether it was set with a boxed
   * Integer instead.
   */
  private final int targetPlaceholderIcon;

  /**
   * Properties are checked in declaration order, so when several are null the exception names the
   * first one: a null id together with a null rev reports "Null id".
   */
  public $AutoValue_Advertisement(
      String type,
      String id,
      String rev,
      String targetId,
      AdAttrs attrs,
      Hidden hidden,
      Date createdAt,
      Entities entities,
      ScheduledAt scheduledAt,
      Publish publish,
      MoveToTop moveTop,
      int targetPlaceholderIcon) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (rev == null) {
      throw new NullPointerException("Null rev");
    }
    this.rev = rev;
    if (targetId == null) {
      throw new NullPointerException("Null targetId");
    }
    this.targetId = targetId;
    if (attrs == null) {
      throw new NullPointerException("Null attrs");
    }
    this.attrs = attrs;
    if (hidden == null) {
      throw new NullPointerException("Null hidden");
    }
    this.hidden = hidden;
    if (createdAt == null) {
      throw new NullPointerException("Null createdAt");
    }
    this.createdAt = createdAt;
    if (entities == null) {
      throw new NullPointerException("Null entities");
    }
    this.entities = entities;
    this.scheduledAt = scheduledAt;
    if (publish == null) {
      throw new NullPointerException("Null publish");
    }
    this.publish = publish;
    if (moveTop == null) {
      throw new NullPointerException("Null moveTop");
    }
    this.moveTop = moveTop;
    this.targetPlaceholderIcon = targetPlaceholderIcon;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String rev() {
    return rev;
  }

  /**
   * Serialized under the JSON name target rather than targetId, matching the annotation on the
   * abstract accessor.
   */
  @JsonProperty(value = "target")
  @Override
  public String targetId() {
    return targetId;
  }

  @Override
  public AdAttrs attrs() {
    return attrs;
  }

  @Override
  public Hidden hidden() {
    return hidden;
  }

  @Override
  public Date createdAt() {
    return createdAt;
  }

  @Override
  public Entities entities() {
    return entities;
  }

  @Override
  public ScheduledAt scheduledAt() {
    return scheduledAt;
  }

  @Override
  public Publish publish() {
    return publish;
  }

  @Override
  public MoveToTop moveTop() {
    return moveTop;
  }

  @Override
  public int targetPlaceholderIcon() {
    return targetPlaceholderIcon;
  }

  /**
   * Lists every property in declaration order; a null scheduledAt prints as "null" through string
   * concatenation.
   */
  @Override
  public String toString() {
    return "Advertisement{" +
        "type=" + type + ", " +
        "id=" + id + ", " +
        "rev=" + rev + ", " +
        "targetId=" + targetId + ", " +
        "attrs=" + attrs + ", " +
        "hidden=" + hidden + ", " +
        "createdAt=" + createdAt + ", " +
        "entities=" + entities + ", " +
        "scheduledAt=" + scheduledAt + ", " +
        "publish=" + publish + ", " +
        "moveTop=" + moveTop + ", " +
        "targetPlaceholderIcon=" + targetPlaceholderIcon +
        "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Advertisement, not only this class, and reads the other side through its
    // accessors, so instances of different subclasses with the same values compare equal.
    if (o instanceof Advertisement) {
      Advertisement that = (Advertisement) o;
      // scheduledAt is compared null-safely: two nulls match and one null does not; the icon is
      // compared as a plain int.
      return (this.type.equals(that.type()))
          && (this.id.equals(that.id()))
          && (this.rev.equals(that.rev()))
          && (this.targetId.equals(that.targetId()))
          && (this.attrs.equals(that.attrs()))
          && (this.hidden.equals(that.hidden()))
          && (this.createdAt.equals(that.createdAt()))
          && (this.entities.equals(that.entities()))
          && ((this.scheduledAt == null) ? (that.scheduledAt() == null) : this.scheduledAt.equals(that.scheduledAt()))
          && (this.publish.equals(that.publish()))
          && (this.moveTop.equals(that.moveTop()))
          && (this.targetPlaceholderIcon == that.targetPlaceholderIcon());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each property in the same order as equals: multiply the running value by 1000003, then
    // XOR in the property's hash, letting int overflow wrap. Starting from h = 1, the first step
    // gives 1000003 ^ type.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.rev.hashCode();
    h *= 1000003;
    h ^= this.targetId.hashCode();
    h *= 1000003;
    h ^= this.attrs.hashCode();
    h *= 1000003;
    h ^= this.hidden.hashCode();
    h *= 1000003;
    h ^= this.createdAt.hashCode();
    h *= 1000003;
    h ^= this.entities.hashCode();
    h *= 1000003;
    // A null scheduledAt contributes 0, consistent with equals treating two nulls as equal.
    h ^= (scheduledAt == null) ? 0 : this.scheduledAt.hashCode();
    h *= 1000003;
    h ^= this.publish.hashCode();
    h *= 1000003;
    h ^= this.moveTop.hashCode();
    h *= 1000003;
    // The int icon is XORed in directly as its own hash value.
    h ^= this.targetPlaceholderIcon;
    return h;
  }

  /**
   * Copies the current values into a new Builder so a caller can change some properties and build
   * a new instance, leaving this one unchanged.
   */
  @Override
  public Advertisement.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Mutable holder whose reference setters reject null at once, while the check for properties
   * never set is deferred to build().
   */
  public static class Builder extends Advertisement.Builder {
    private String type;
    private String id;
    private String rev;
    private String targetId;
    private AdAttrs attrs;
    private Hidden hidden;
    private Date createdAt;
    private Entities entities;
    private ScheduledAt scheduledAt;
    private Publish publish;
    private MoveToTop moveTop;
    /**
     * Boxed so that null can mean "never set"; build reports it as missing, where a primitive
     * would have silently defaulted to 0.
     */
    private Integer targetPlaceholderIcon;
    /**
     * Starts with every property unset; all of them except scheduledAt must be set before build
     * succeeds.
     */
    public Builder() {
    }
    /**
     * Reads through the accessors, so any Advertisement can be the source; a null scheduledAt is
     * copied as null and stays valid.
     */
    private Builder(Advertisement source) {
      this.type = source.type();
      this.id = source.id();
      this.rev = source.rev();
      this.targetId = source.targetId();
      this.attrs = source.attrs();
      this.hidden = source.hidden();
      this.createdAt = source.createdAt();
      this.entities = source.entities();
      this.scheduledAt = source.scheduledAt();
      this.publish = source.publish();
      this.moveTop = source.moveTop();
      this.targetPlaceholderIcon = source.targetPlaceholderIcon();
    }
    @Override
    public Advertisement.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public Advertisement.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public Advertisement.Builder rev(String rev) {
      if (rev == null) {
        throw new NullPointerException("Null rev");
      }
      this.rev = rev;
      return this;
    }
    @Override
    public Advertisement.Builder targetId(String targetId) {
      if (targetId == null) {
        throw new NullPointerException("Null targetId");
      }
      this.targetId = targetId;
      return this;
    }
    @Override
    public Advertisement.Builder attrs(AdAttrs attrs) {
      if (attrs == null) {
        throw new NullPointerException("Null attrs");
      }
      this.attrs = attrs;
      return this;
    }
    @Override
    public Advertisement.Builder hidden(Hidden hidden) {
      if (hidden == null) {
        throw new NullPointerException("Null hidden");
      }
      this.hidden = hidden;
      return this;
    }
    @Override
    public Advertisement.Builder createdAt(Date createdAt) {
      if (createdAt == null) {
        throw new NullPointerException("Null createdAt");
      }
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public Advertisement.Builder entities(Entities entities) {
      if (entities == null) {
        throw new NullPointerException("Null entities");
      }
      this.entities = entities;
      return this;
    }
    /**
     * Accepts null because scheduledAt is optional, which also lets a caller clear it on a copied
     * builder.
     */
    @Override
    public Advertisement.Builder scheduledAt(ScheduledAt scheduledAt) {
      this.scheduledAt = scheduledAt;
      return this;
    }
    @Override
    public Advertisement.Builder publish(Publish publish) {
      if (publish == null) {
        throw new NullPointerException("Null publish");
      }
      this.publish = publish;
      return this;
    }
    @Override
    public Advertisement.Builder moveTop(MoveToTop moveTop) {
      if (moveTop == null) {
        throw new NullPointerException("Null moveTop");
      }
      this.moveTop = moveTop;
      return this;
    }
    @Override
    public Advertisement.Builder targetPlaceholderIcon(int targetPlaceholderIcon) {
      this.targetPlaceholderIcon = targetPlaceholderIcon;
      return this;
    }
    @Override
    public Advertisement build() {
      // Collects the names of all unset required properties rather than stopping at the first; a
      // fresh Builder given only type and id fails with "Missing required properties: rev targetId
      // attrs hidden createdAt entities publish moveTop targetPlaceholderIcon". scheduledAt is
      // never checked.
      String missing = "";
      if (type == null) {
        missing += " type";
      }
      if (id == null) {
        missing += " id";
      }
      if (rev == null) {
        missing += " rev";
      }
      if (targetId == null) {
        missing += " targetId";
      }
      if (attrs == null) {
        missing += " attrs";
      }
      if (hidden == null) {
        missing += " hidden";
      }
      if (createdAt == null) {
        missing += " createdAt";
      }
      if (entities == null) {
        missing += " entities";
      }
      if (publish == null) {
        missing += " publish";
      }
      if (moveTop == null) {
        missing += " moveTop";
      }
      if (targetPlaceholderIcon == null) {
        missing += " targetPlaceholderIcon";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Every required field is non-null by this point, so the Integer icon unboxes without error;
      // scheduledAt passes through even when null.
      return new AutoValue_Advertisement(
          type,
          id,
          rev,
          targetId,
          attrs,
          hidden,
          createdAt,
          entities,
          scheduledAt,
          publish,
          moveTop,
          targetPlaceholderIcon);
    }
  }

}
