/*
 * Immutable attrs value carrying one version string, which the public constructor requires to be
 * non-null. toString yields "NotificationReadAttrs{version=...}", which is what the owning
 * briefcase prints.
 */
package com.brivivel.android.app.model.briefcase;

public final class AutoValue_NotificationReadBriefcase_NotificationReadAttrs extends NotificationReadBriefcase.NotificationReadAttrs {

  private final String version;

  public AutoValue_NotificationReadBriefcase_NotificationReadAttrs(
      String version) {
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public String version() {
    return version;
  }

  @Override
  public String toString() {
    return "NotificationReadAttrs{"
        + "version=" + version
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any NotificationReadAttrs with an equal version is equal. hashCode is 1000003 ^
    // version.hashCode(), which follows the same rule.
    if (o instanceof NotificationReadBriefcase.NotificationReadAttrs) {
      NotificationReadBriefcase.NotificationReadAttrs that = (NotificationReadBriefcase.NotificationReadAttrs) o;
      return this.version.equals(that.version());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= version.hashCode();
    return h;
  }

}
