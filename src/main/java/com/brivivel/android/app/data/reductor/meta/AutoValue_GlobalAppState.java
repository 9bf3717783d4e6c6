/*
 * Holds one snapshot of the whole application state, with one required part per feature, from
 * per-stage states keyed by string to the set of user event strings. The constructor checks each
 * of the thirteen arguments for null in parameter order and stores them in final fields, and the
 * accessors return those same references. Two snapshots are equal when every part is equal. The
 * hash mixes the parts in the same fixed order, so equality and hashing stay consistent and
 * snapshots can be compared as values.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.data.reductor.AppStageState;
import com.brivivel.android.app.data.reductor.Notifications;
import com.github.andrewoma.dexx.collection.Map;
import com.github.andrewoma.dexx.collection.Set;

/**
 * Auto-value auto generated.
 */
public final class AutoValue_GlobalAppState extends GlobalAppState {

  /**
   * Per-stage states keyed by string, held in a dexx Map. Its equals and hashCode feed straight
   * into this object's equality and hash.
   */
  private final Map<String, AppStageState> appStates;

  private final AccessSettings.State accessSettings;

  private final Norlarix.State norlarix;

  private final AppearanceSettings.State appearanceSettings;

  private final UserProfile.State userProfile;

  private final ConversationListState conversationListState;

  private final ChatBlocks.State chatBlocksState;

  private final ChatListState chatListState;

  private final CameraState camera;

  private final Notifications.State notifications;

  private final LiveStreamState liveStreamState;

  /**
   * String set from the dexx collections library. Like every field here, it is required and is
   * never null once construction succeeds.
   */
  private final Set<String> userEvents;

  private final FlavorAppState flavorAppState;

  public AutoValue_GlobalAppState(
      Map<String, AppStageState> appStates,
      AccessSettings.State accessSettings,
      Norlarix.State norlarix,
      AppearanceSettings.State appearanceSettings,
      UserProfile.State userProfile,
      ConversationListState conversationListState,
      ChatBlocks.State chatBlocksState,
      ChatListState chatListState,
      CameraState camera,
      Notifications.State notifications,
      LiveStreamState liveStreamState,
      Set<String> userEvents,
      FlavorAppState flavorAppState) {
    // Only the first null argument is reported, because the checks run in parameter order and
    // throw at once. Passing null for both camera and userEvents gives a NullPointerException with
    // message "Null camera". Fields assigned before the failing check belong to an object that is
    // never returned.
    if (appStates == null) {
      throw new NullPointerException("Null appStates");
    }
    this.appStates = appStates;
    if (accessSettings == null) {
      throw new NullPointerException("Null accessSettings");
    }
    this.accessSettings = accessSettings;
    if (norlarix == null) {
      throw new NullPointerException("Null norlarix");
    }
    this.norlarix = norlarix;
    if (appearanceSettings == null) {
      throw new NullPointerException("Null appearanceSettings");
    }
    this.appearanceSettings = appearanceSettings;
    if (userProfile == null) {
      throw new NullPointerException("Null userProfile");
    }
    this.userProfile = userProfile;
    if (conversationListState == null) {
      throw new NullPointerException("Null conversationListState");
    }
    this.conversationListState = conversationListState;
    if (chatBlocksState == null) {
      throw new NullPointerException("Null chatBlocksState");
    }
    this.chatBlocksState = chatBlocksState;
    if (chatListState == null) {
      throw new NullPointerException("Null chatListState");
    }
    this.chatListState = chatListState;
    if (camera == null) {
      throw new NullPointerException("Null camera");
    }
    this.camera = camera;
    if (notifications == null) {
      throw new NullPointerException("Null notifications");
    }
    this.notifications = notifications;
    if (liveStreamState == null) {
      throw new NullPointerException("Null liveStreamState");
    }
    this.liveStreamState = liveStreamState;
    if (userEvents == null) {
      throw new NullPointerException("Null userEvents");
    }
    this.userEvents = userEvents;
    if (flavorAppState == null) {
      throw new NullPointerException("Null flavorAppState");
    }
    this.flavorAppState = flavorAppState;
  }

  @Override
  public Map<String, AppStageState> appStates() {
    return appStates;
  }

  @Override
  public AccessSettings.State accessSettings() {
    return accessSettings;
  }

  @Override
  public Norlarix.State norlarix() {
    return norlarix;
  }

  @Override
  public AppearanceSettings.State appearanceSettings() {
    return appearanceSettings;
  }

  @Override
  public UserProfile.State userProfile() {
    return userProfile;
  }

  @Override
  public ConversationListState conversationListState() {
    return conversationListState;
  }

  @Override
  public ChatBlocks.State chatBlocksState() {
    return chatBlocksState;
  }

  @Override
  public ChatListState chatListState() {
    return chatListState;
  }

  @Override
  public CameraState camera() {
    return camera;
  }

  @Override
  public Notifications.State notifications() {
    return notifications;
  }

  @Override
  public LiveStreamState liveStreamState() {
    return liveStreamState;
  }

  @Override
  public Set<String> userEvents() {
    return userEvents;
  }

  @Override
  public FlavorAppState flavorAppState() {
    return flavorAppState;
  }

  @Override
  public String toString() {
    // Lists every part in declaration order, each through its own toString, so the text grows with
    // the size of the collections inside.
    return "GlobalAppState{"
        + "appStates=" + appStates + ", "
        + "accessSettings=" + accessSettings + ", "
        + "norlarix=" + norlarix + ", "
        + "appearanceSettings=" + appearanceSettings + ", "
        + "userProfile=" + userProfile + ", "
        + "conversationListState=" + conversationListState + ", "
        + "chatBlocksState=" + chatBlocksState + ", "
        + "chatListState=" + chatListState + ", "
        + "camera=" + camera + ", "
        + "notifications=" + notifications + ", "
        + "liveStreamState=" + liveStreamState + ", "
        + "userEvents=" + userEvents + ", "
        + "flavorAppState=" + flavorAppState
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any GlobalAppState, not only this class, and reads the other side through its
    // accessors rather than its fields. The comparison stops at the first part that differs, in
    // declaration order.
    if (o instanceof GlobalAppState) {
      GlobalAppState that = (GlobalAppState) o;
      // This side's fields are dereferenced directly because the constructor rejects null.
      return (this.appStates.equals(that.appStates()))
           && (this.accessSettings.equals(that.accessSettings()))
           && (this.norlarix.equals(that.norlarix()))
           && (this.appearanceSettings.equals(that.appearanceSettings()))
           && (this.userProfile.equals(that.userProfile()))
           && (this.conversationListState.equals(that.conversationListState()))
           && (this.chatBlocksState.equals(that.chatBlocksState()))
           && (this.chatListState.equals(that.chatListState()))
           && (this.camera.equals(that.camera()))
           && (this.notifications.equals(that.notifications()))
           && (this.liveStreamState.equals(that.liveStreamState()))
           && (this.userEvents.equals(that.userEvents()))
           && (this.flavorAppState.equals(that.flavorAppState()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies then xors over each part in declaration order, and int overflow simply wraps.
    // Trace with a zero hash for every part: h goes 1, then 1000003, then 1000003 * 1000003 =
    // 1000006000009, which wraps to -721379959. Reordering the steps changes every hash value but
    // not equality.
    int h = 1;
    h *= 1000003;
    h ^= this.appStates.hashCode();
    h *= 1000003;
    h ^= this.accessSettings.hashCode();
    h *= 1000003;
    h ^= this.norlarix.hashCode();
    h *= 1000003;
    h ^= this.appearanceSettings.hashCode();
    h *= 1000003;
    h ^= this.userProfile.hashCode();
    h *= 1000003;
    h ^= this.conversationListState.hashCode();
    h *= 1000003;
    h ^= this.chatBlocksState.hashCode();
    h *= 1000003;
    h ^= this.chatListState.hashCode();
    h *= 1000003;
    h ^= this.camera.hashCode();
    h *= 1000003;
    h ^= this.notifications.hashCode();
    h *= 1000003;
    h ^= this.liveStreamState.hashCode();
    h *= 1000003;
    h ^= this.userEvents.hashCode();
    h *= 1000003;
    h ^= this.flavorAppState.hashCode();
    return h;
  }

}
