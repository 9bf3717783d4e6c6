/*
 * Collects typed storage keys, each a StringStorageKey built from a string id and typed with the
 * value kept under it. Callers rely on the generic argument for the value's type, so changing a
 * key's type argument changes the compile-time type at every use of that key. The ids are separate
 * literals, and each key here has a distinct one.
 */
package com.brivivel.android.app.persistance;

import app.norlarix.mapping.StringStorageKey;
import com.brivivel.android.app.data.reductor.Attendees;
import com.brivivel.android.app.data.reductor.Notifications;
import com.brivivel.android.app.data.reductor.ScheduleConfig;
import com.brivivel.android.app.data.reductor.SchedulesState;
import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.data.reductor.meta.CameraState;
import com.brivivel.android.app.data.reductor.meta.ChatBlocks;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.model.chat.messages.Message;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.settings.HubSettings;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface StorageKeys {

    /**
     * Typed with the Attendees.Cache wrapper rather than a bare list, unlike CONVERSATIONS and
     * NORLARIX, which store lists directly.
     */
    StorageKey<Attendees.Cache> ATTENDEES = new StringStorageKey<>("attendee_list_cache");
    StorageKey<String> ATTENDEE_TITLE = new StringStorageKey<>("attendee_title");
    StorageKey<AccessSettings.AccessCache> ACCESS_CACHE = new StringStorageKey<>("access_cache");
    StorageKey<HubSettings> HUB_SETTINGS = new StringStorageKey<>("hub_settings");
    StorageKey<String> APP_PASSWORD = new StringStorageKey<>("app_password");
    /**
     * APP_STAGE_CONFIG and APP_STAGE_CONFIG_ORIGIN share the AppStageConfig type but have distinct
     * ids, so the two configs are addressed separately.
     */
    StorageKey<AppStageConfig> APP_STAGE_CONFIG = new StringStorageKey<>("hub_snapshot");
    StorageKey<AppStageConfig> APP_STAGE_CONFIG_ORIGIN = new StringStorageKey<>("config.json");

    StorageKey<String> DEVICE_ID = new StringStorageKey<>("deviceId");
    StorageKey<String> SESSION_ID = new StringStorageKey<>("sessionId");
    /**
     * Holds a list of Briefcase, the same element type that BriefcaseHelper.merge reconciles.
     */
    StorageKey<List<Briefcase>> NORLARIX = new StringStorageKey<>("local_norlarix");
    StorageKey<AppearanceSettings.Cache> APP_APPEARANCE = new StringStorageKey<>("app_appearance");
    StorageKey<String> SELECTED_NAVIGATION_ITEM = new StringStorageKey<>("selected_navigation_item");
    /**
     * Set-typed keys such as this one and HIDDEN_SPEAKER_MODE_NOTIFICATIONS hold strings with no
     * duplicates and no order.
     */
    StorageKey<Set<String>> USER_EVENTS = new StringStorageKey<>("user_events");
    StorageKey<Attendee> USER_EVENT_ATTENDEE = new StringStorageKey<>("attendee_me");
    StorageKey<Profile> USER_PROFILE = new StringStorageKey<>("user_profile");
    StorageKey<String> ATTENDEE_ID = new StringStorageKey<>("myAttendeeId");
    StorageKey<String> PROFILE_ID = new StringStorageKey<>("profileId");
    StorageKey<List<Conversation>> CONVERSATIONS = new StringStorageKey<>("conversations");
    /**
     * Maps a string to a list of messages. BLOCKS, SCHEDULE_CONFIGS and SCHEDULE_VIEW_POSITIONS
     * follow the same per-string map shape.
     */
    StorageKey<Map<String, List<Message>>> MESSAGES = new StringStorageKey<>("messages");
    StorageKey<Map<String, ChatBlocks.ConversationBlocksInfo>> BLOCKS = new StringStorageKey<>("blocks");
    StorageKey<Map<String, ScheduleConfig>> SCHEDULE_CONFIGS = new StringStorageKey<>("schedule_configs");
    StorageKey<Map<String, SchedulesState.ViewPosition>> SCHEDULE_VIEW_POSITIONS = new StringStorageKey<>("schedule_view_positions");
    /**
     * Boolean flag key; NEED_MEET_NOW_LABEL below has the same Boolean type.
     */
    StorageKey<Boolean> NEED_CONFIRM_OVERLAP = new StringStorageKey<>("need_confirm_overlap");
    StorageKey<CameraState> CAMERA = new StringStorageKey<>("camera");
    StorageKey<Notifications.Cache> NOTIFICATIONS = new StringStorageKey<>("notifications_cache");
    StorageKey<Set<String>> HIDDEN_SPEAKER_MODE_NOTIFICATIONS = new StringStorageKey<>("hidden_speaker_mode_notifications");
    StorageKey<Boolean> NEED_MEET_NOW_LABEL = new StringStorageKey<>("need_meet_now_label");
}
