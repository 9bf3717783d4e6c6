/*
 * Immutable pair of non-null version and event strings behind NotificationClearAttrs, with value
 * equality.
 */
package com.brivivel.android.app.model.briefcase;

public final class AutoValue_NotificationClearBriefcase_NotificationClearAttrs
    extends NotificationClearBriefcase.NotificationClearAttrs {

  private final String version;
  private final String event;

  public AutoValue_NotificationClearBriefcase_NotificationClearAttrs(
      final String version,
      final String event) {
    // version is checked before event, so when both are null the message names version.
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
    if (event == null) {
      throw new NullPointerException("Null event");
    }
    this.event = event;
  }

  @Override
  public String version() {
    return version;
  }

  @Override
  public String event() {
    return event;
  }

  @Override
  public String toString() {
    // For version "2" and event "read" this returns "NotificationClearAttrs{version=2,
    // event=read}".
    return "NotificationClearAttrs{version=" + version + ", event=" + event + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any NotificationClearAttrs and requires both strings to match through its accessors.
    if (o instanceof NotificationClearBriefcase.NotificationClearAttrs) {
      NotificationClearBriefcase.NotificationClearAttrs that = (NotificationClearBriefcase.NotificationClearAttrs) o;
      return this.version.equals(that.version())
          && this.event.equals(that.event());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Both fields pass through the shared multiply-by-1000003-then-XOR step, so swapping version
    // and event generally changes the hash.
    int h = 1;
    h *= 1000003;
    h ^= version.hashCode();
    h *= 1000003;
    h ^= event.hashCode();
    return h;
  }

}
