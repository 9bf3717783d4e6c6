/*
 * Immutable pair of target id and Hidden value behind AdsHideAttrs, with value equality and a
 * readable toString.
 */
package com.brivivel.android.app.model.briefcase;

import com.brivivel.android.app.model.Hidden;

public final class AutoValue_AdsHideBriefcase_AdsHideAttrs extends AdsHideBriefcase.AdsHideAttrs {

  private final String targetId;
  private final Hidden hidden;

  public AutoValue_AdsHideBriefcase_AdsHideAttrs(
      final String targetId,
      final Hidden hidden) {
    // Both values are checked in order, so when both are null the exception names targetId.
    if (targetId == null) {
      throw new NullPointerException("Null targetId");
    }
    this.targetId = targetId;
    if (hidden == null) {
      throw new NullPointerException("Null hidden");
    }
    this.hidden = hidden;
  }

  @Override
  public String targetId() {
    return targetId;
  }

  @Override
  public Hidden hidden() {
    return hidden;
  }

  @Override
  public String toString() {
    // For target "42" this gives "AdsHideAttrs{targetId=42, hidden=" followed by the Hidden
    // value's own toString and a closing brace.
    return "AdsHideAttrs{targetId=" + targetId + ", hidden=" + hidden + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AdsHideAttrs implementation and compares both values through its accessors.
    if (o instanceof AdsHideBriefcase.AdsHideAttrs) {
      AdsHideBriefcase.AdsHideAttrs that = (AdsHideBriefcase.AdsHideAttrs) o;
      return this.targetId.equals(that.targetId())
          && this.hidden.equals(that.hidden());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= targetId.hashCode();
    h *= 1000003;
    h ^= hidden.hashCode();
    return h;
  }

}
