/*
 * Chat blocking state: an optional conversation id, a list of blocked participant ids, and a map
 * from a String key to the ConversationBlocksInfo for that key. It uses the dexx collection List
 * and Map rather than the java.util ones. Instances come only from the nested Builder, whose
 * setters reject null for both collections and whose build throws one IllegalStateException naming
 * every collection left unset. toBuilder starts a new Builder from an existing State, so a caller
 * can replace one part, such as the map, and build a new State while the old one stays as it was.
 */
package com.brivivel.android.app.data.reductor.meta;

import app.util.CommonHelpers;

import com.github.andrewoma.dexx.collection.List;
import com.github.andrewoma.dexx.collection.Map;

public final class AutoValue_ChatBlocks_State extends ChatBlocks.State {

  private final String conversationId;
  private final List<String> blockedParticipantIds;
  private final Map<String, ChatBlocks.ConversationBlocksInfo> conversationBlocks;

  private AutoValue_ChatBlocks_State(
      String conversationId,
      List<String> blockedParticipantIds,
      Map<String, ChatBlocks.ConversationBlocksInfo> conversationBlocks) {
    this.conversationId = conversationId;
    this.blockedParticipantIds = blockedParticipantIds;
    this.conversationBlocks = conversationBlocks;
  }

  @Override
  public List<String> blockedParticipantIds() {
    return blockedParticipantIds;
  }

  @Override
  public Map<String, ChatBlocks.ConversationBlocksInfo> conversationBlocks() {
    return conversationBlocks;
  }

  @Override
  public String conversationId() {
    return conversationId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChatBlocks.State) {
      ChatBlocks.State that = (ChatBlocks.State) o;
      // conversationId is compared null-safely. The two collections use their own equals and can
      // be called directly because build guarantees both are non-null.
      return ((this.conversationId == null) ? (that.conversationId() == null) : this.conversationId.equals(that.conversationId()))
           && (this.blockedParticipantIds.equals(that.blockedParticipantIds()))
           && (this.conversationBlocks.equals(that.conversationBlocks()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null conversationId adds 0 before the next multiply, so states with no conversation still
    // hash consistently.
    h ^= (conversationId == null) ? 0 : this.conversationId.hashCode();
    h *= 1000003;
    h ^= this.blockedParticipantIds.hashCode();
    h *= 1000003;
    h ^= this.conversationBlocks.hashCode();
    return h;
  }

  @Override
  public ChatBlocks.State.Builder toBuilder() {
    return new AutoValue_ChatBlocks_State.Builder(this);
  }

  @Override
  public String toString() {
    return CommonHelpers.newBuilderFromString("State{conversationId=").append(conversationId).append(", blockedParticipantIds=").append(blockedParticipantIds).append(", conversationBlocks=").append(conversationBlocks).append("}").toString();
  }

  public static final class Builder extends ChatBlocks.State.Builder {
    private String conversationId;
    private List<String> blockedParticipantIds;
    private Map<String, ChatBlocks.ConversationBlocksInfo> conversationBlocks;
    public Builder() {
    }
    private Builder(ChatBlocks.State source) {
      this.conversationId = source.conversationId();
      // Copies the collection references from the source, so a State built from this Builder
      // shares them unless a setter replaces them.
      this.blockedParticipantIds = source.blockedParticipantIds();
      this.conversationBlocks = source.conversationBlocks();
    }
    @Override
    public ChatBlocks.State.Builder conversationId(String conversationId) {
      // Accepts null, since conversationId is optional and build does not check it.
      this.conversationId = conversationId;
      return this;
    }
    @Override
    public ChatBlocks.State.Builder blockedParticipantIds(List<String> blockedParticipantIds) {
      if (blockedParticipantIds == null) {
        throw new NullPointerException("Null blockedParticipantIds");
      }
      this.blockedParticipantIds = blockedParticipantIds;
      return this;
    }
    @Override
    public ChatBlocks.State.Builder conversationBlocks(Map<String, ChatBlocks.ConversationBlocksInfo> conversationBlocks) {
      if (conversationBlocks == null) {
        throw new NullPointerException("Null conversationBlocks");
      }
      this.conversationBlocks = conversationBlocks;
      return this;
    }
    @Override
    public ChatBlocks.State build() {
      // For example, a Builder with only conversationId set gives " blockedParticipantIds
      // conversationBlocks" after the "Missing required properties:" prefix. With both collections
      // set, the string stays empty and a State is built.
      String missing = "";
      if (this.blockedParticipantIds == null) {
        missing += " blockedParticipantIds";
      }
      if (this.conversationBlocks == null) {
        missing += " conversationBlocks";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException(CommonHelpers.concatStrings("Missing required properties:", missing));
      }
      return new AutoValue_ChatBlocks_State(
          this.conversationId,
          this.blockedParticipantIds,
          this.conversationBlocks);
    }
  }

}
