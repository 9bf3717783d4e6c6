/*
 * Immutable chat invite entry holding conversation details and the acting attendee. Equality,
 * hashing and toString cover all four fields.
 */
package com.brivivel.android.app.model.notifications;

import app.util.CommonHelpers;

import com.brivivel.android.app.model.attendee.NotificationAttendee;

import java.util.Objects;

public final class AutoValue_ChatStoryInvite_ChatEntry extends ChatStoryInvite.ChatEntry {

  private final String conversationId;
  private final String conversationTitle;
  private final String conversationIcon;
  private final NotificationAttendee actor;

  /**
   * conversationIcon may be null. The other three throw a NullPointerException naming the field,
   * which lets equals and hashCode dereference them without checks.
   */
  public AutoValue_ChatStoryInvite_ChatEntry(
      String conversationId,
      String conversationTitle,
      String conversationIcon,
      NotificationAttendee actor) {
    Objects.requireNonNull(conversationId, "Null conversationId");
    this.conversationId = conversationId;
    Objects.requireNonNull(conversationTitle, "Null conversationTitle");
    this.conversationTitle = conversationTitle;
    this.conversationIcon = conversationIcon;
    Objects.requireNonNull(actor, "Null actor");
    this.actor = actor;
  }

  @Override
  public String conversationId() {
    return conversationId;
  }

  @Override
  public String conversationTitle() {
    return conversationTitle;
  }

  @Override
  public String conversationIcon() {
    return conversationIcon;
  }

  @Override
  public NotificationAttendee actor() {
    return actor;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChatStoryInvite.ChatEntry) {
      ChatStoryInvite.ChatEntry that = (ChatStoryInvite.ChatEntry) o;
      // Matches any ChatEntry through its accessors. conversationIcon is the only field compared
      // null-safely, and two null icons count as equal.
      return this.conversationId.equals(that.conversationId())
          && this.conversationTitle.equals(that.conversationTitle())
          && (this.conversationIcon == null
              ? that.conversationIcon() == null
              : this.conversationIcon.equals(that.conversationIcon()))
          && this.actor.equals(that.actor());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field in turn, the running value is multiplied by 1000003 and the field hash is
    // xored in, with a null icon adding 0. Reordering these steps changes every hash, but equal
    // entries still hash equally.
    int h = 1;
    h *= 1000003;
    h ^= this.conversationId.hashCode();
    h *= 1000003;
    h ^= this.conversationTitle.hashCode();
    h *= 1000003;
    h ^= (conversationIcon == null) ? 0 : this.conversationIcon.hashCode();
    h *= 1000003;
    h ^= this.actor.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return CommonHelpers.newBuilderFromString("ChatEntry{conversationId=")
        .append(conversationId)
        .append(", conversationTitle=").append(conversationTitle)
        .append(", conversationIcon=").append(conversationIcon)
        .append(", actor=").append(actor)
        .append("}")
        .toString();
  }

}
