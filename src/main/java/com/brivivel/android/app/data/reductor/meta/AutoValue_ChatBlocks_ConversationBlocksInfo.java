/*
 * Wrapper around a required list of ignored profile ids, compared, hashed and printed through that
 * list. The constructor throws NullPointerException on null and stores the list reference as
 * passed. As a result, later changes the caller makes to a mutable list show through
 * ignoredProfiles, equals and hashCode.
 */
package com.brivivel.android.app.data.reductor.meta;

import app.util.CommonHelpers;

import java.util.List;

public final class AutoValue_ChatBlocks_ConversationBlocksInfo extends ChatBlocks.ConversationBlocksInfo {

  private final List<String> ignoredProfiles;

  public AutoValue_ChatBlocks_ConversationBlocksInfo(
      List<String> ignoredProfiles) {
    if (ignoredProfiles == null) {
      throw new NullPointerException("Null ignoredProfiles");
    }
    this.ignoredProfiles = ignoredProfiles;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChatBlocks.ConversationBlocksInfo) {
      ChatBlocks.ConversationBlocksInfo that = (ChatBlocks.ConversationBlocksInfo) o;
      // Uses List.equals, so two instances match only with the same elements in the same order.
      return (this.ignoredProfiles.equals(that.ignoredProfiles()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.ignoredProfiles.hashCode();
    return h;
  }

  @Override
  public List<String> ignoredProfiles() {
    return ignoredProfiles;
  }

  @Override
  public String toString() {
    return CommonHelpers.appendListString(CommonHelpers.newBuilderFromString("ConversationBlocksInfo{ignoredProfiles="), ignoredProfiles, "}");
  }

}
