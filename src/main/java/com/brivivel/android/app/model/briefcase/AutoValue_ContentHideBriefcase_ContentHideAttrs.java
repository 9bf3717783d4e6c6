/*
 * Immutable holder of a single non-null content id behind ContentHideAttrs, with value equality.
 */
package com.brivivel.android.app.model.briefcase;

public final class AutoValue_ContentHideBriefcase_ContentHideAttrs extends ContentHideBriefcase.ContentHideAttrs {

  private final String contentId;

  public AutoValue_ContentHideBriefcase_ContentHideAttrs(
      final String contentId) {
    // Rejects null at construction, so equals and hashCode never meet a null contentId.
    if (contentId == null) {
      throw new NullPointerException("Null contentId");
    }
    this.contentId = contentId;
  }

  @Override
  public String contentId() {
    return contentId;
  }

  @Override
  public String toString() {
    return "ContentHideAttrs{contentId=" + contentId + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ContentHideBriefcase.ContentHideAttrs) {
      ContentHideBriefcase.ContentHideAttrs that = (ContentHideBriefcase.ContentHideAttrs) o;
      return this.contentId.equals(that.contentId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field, the hash is 1000003 XOR the id's hash. For contentId "a" (hash 97) that is
    // 999970.
    int h = 1;
    h *= 1000003;
    h ^= contentId.hashCode();
    return h;
  }

}
