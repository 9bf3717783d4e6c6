/*
 * AutoValue root of the application state tree, with one abstract accessor per slice. It also has
 * a lookup that finds an app stage's state in the appStates map by a key built from the event and
 * stage ids.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.data.reductor.AppStageState;
import com.brivivel.android.app.data.reductor.Notifications;
import com.brivivel.android.app.utils.Utils;
import com.github.andrewoma.dexx.collection.Map;
import com.github.andrewoma.dexx.collection.Set;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class GlobalAppState {

    public abstract AccessSettings.State accessSettings();
    public abstract Norlarix.State norlarix();
    public abstract AppearanceSettings.State appearanceSettings();
    public abstract UserProfile.State userProfile();
    public abstract FlavorAppState flavorAppState();
    public abstract CameraState camera();

    public abstract ChatListState chatListState();
    public abstract ConversationListState conversationListState();
    public abstract ChatBlocks.State chatBlocksState();

    public abstract LiveStreamState liveStreamState();

    public abstract Notifications.State notifications();
    /**
     * This Set and the Map below come from the dexx persistent collections library, not java.util.
     */
    public abstract Set<String> userEvents();
    public abstract Map<String, AppStageState> appStates();

    public AppStageState getAppStageState(String eventId, String appStageId) {
        // The lookup key comes from Utils.extractAppEventKey with both ids, so entries are found
        // only if they are stored under keys built the same way.
        final String uid = Utils.extractAppEventKey(eventId, appStageId);

        return appStates().get(uid);
    }
}
