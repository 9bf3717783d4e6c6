/*
 * Holds the three values of a Hidden, a status flag and the reason and by strings, in final fields
 * and gives them value semantics through accessors, toString, equals and hashCode over all three.
 */
package com.brivivel.android.app.model;

public abstract class $$$AutoValue_Hidden extends Hidden {

  private final boolean status;

  private final String reason;

  private final String by;

  public $$$AutoValue_Hidden(
      boolean status,
      String reason,
      String by) {
    this.status = status;
    this.reason = reason;
    this.by = by;
  }

  @Override
  public boolean status() {
    return status;
  }

  @Override
  public String reason() {
    return reason;
  }

  @Override
  public String by() {
    return by;
  }

  @Override
  public String toString() {
    return "Hidden{status="
        + status
        + ", reason="
        + reason
        + ", by="
        + by
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Hidden and compares through its accessors, so another Hidden subclass with equal
    // values is equal; reason and by may be null on either side.
    if (o instanceof Hidden) {
      Hidden that = (Hidden) o;
      return this.status == that.status()
          && (this.reason == null ? that.reason() == null : this.reason.equals(that.reason()))
          && (this.by == null ? that.by() == null : this.by.equals(that.by()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h ^= status ? 1231 : 1237;
    h *= 1000003;
    h ^= (reason == null) ? 0 : reason.hashCode();
    h *= 1000003;
    h ^= (by == null) ? 0 : by.hashCode();
    return h;
  }

}
