/*
 * Immutable value holding one list of dates; equality and hashing depend on that list alone, and
 * Jackson maps it to the JSON key "at".
 */
package com.brivivel.android.app.model.ads;

import app.util.CommonHelpers;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.List;

public final class AutoValue_Advertisement_MoveToTop extends Advertisement.MoveToTop {

  private final List<Date> dates;

  /**
   * A null list is rejected at once; the list is stored as passed, not copied, so later changes by
   * the caller show through dates().
   */
  public AutoValue_Advertisement_MoveToTop(
      List<Date> dates) {
    if (dates == null) {
      throw new NullPointerException("Null dates");
    }
    this.dates = dates;
  }

  @JsonProperty("at")
  @Override public List<Date> dates() {
    return dates;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Advertisement.MoveToTop) {
      Advertisement.MoveToTop that = (Advertisement.MoveToTop) o;
      return (this.dates.equals(that.dates()));
    }
    return false;
  }

  @Override public int hashCode() {
    // With one field the result is 1000003 XOR the list hash; an empty list hashes to 1, giving
    // 1000002.
    int h = 1;
    h *= 1000003;
    h ^= this.dates.hashCode();
    return h;
  }

  @Override public String toString() {
    return CommonHelpers.appendListString(CommonHelpers.newBuilderFromString("MoveToTop{dates="), dates, "}");
  }

}
