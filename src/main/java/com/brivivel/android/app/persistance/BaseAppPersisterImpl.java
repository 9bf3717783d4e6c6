/*
 * Registers the account-level storage keys shared across events. Values live in one
 * SharedPreferences, either as plain strings or as Jackson JSON built from explicit JavaTypes so
 * that generic lists, sets and maps deserialize to their element classes. Session id and the
 * NORLARIX list are also held in memory after the first load. Subclasses add their own keys after
 * this constructor has run.
 */
package com.brivivel.android.app.persistance;

import android.content.SharedPreferences;

import com.brivivel.android.app.data.reductor.Notifications;
import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.data.reductor.meta.CameraState;
import com.brivivel.android.app.data.reductor.meta.ChatBlocks;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.model.chat.messages.Message;
import com.brivivel.android.app.model.profile.Profile;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class BaseAppPersisterImpl extends BasePersisterImpl {

    public BaseAppPersisterImpl(SharedPreferences prefs, ObjectMapper mapper) {
        register(StorageKeys.ACCESS_CACHE, prefsPersister(mapper.constructType(AccessSettings.AccessCache.class),
                prefs, mapper));
        register(StorageKeys.APP_PASSWORD, stringPrefPersister(prefs));
        // Cached in memory, so repeated session lookups skip SharedPreferences. A null result is
        // not cached, so an unset session id is read from preferences again on every load.
        register(StorageKeys.SESSION_ID, cachedInMemory(stringPrefPersister(prefs)));
        register(StorageKeys.DEVICE_ID, stringPrefPersister(prefs));

        PersisterDelegate<AppearanceSettings.Cache> appearance =
                prefsPersister(mapper.constructType(AppearanceSettings.Cache.class),
                               prefs, mapper);
        register(StorageKeys.APP_APPEARANCE, appearance);

        // A collection type is needed because a plain List.class would deserialize elements as
        // maps instead of Briefcase objects.
        PersisterDelegate<List<Briefcase>> norlarix =
                prefsPersister(mapper.getTypeFactory()
                               .constructCollectionType(List.class, Briefcase.class),
                               prefs, mapper);
        // The in-memory wrapper writes through only when the saved list differs by equals from the
        // cached one.
        register(StorageKeys.NORLARIX, cachedInMemory(norlarix));

        PersisterDelegate<Set<String>> eventsId =
                prefsPersister(mapper.getTypeFactory()
                               .constructCollectionType(Set.class, String.class),
                               prefs, mapper);
        register(StorageKeys.USER_EVENTS, eventsId);

        PersisterDelegate<Profile> profile =
                prefsPersister(mapper.getTypeFactory()
                               .constructType(Profile.class),
                               prefs, mapper);
        register(StorageKeys.USER_PROFILE, profile);
        register(StorageKeys.PROFILE_ID, stringPrefPersister(prefs));

        PersisterDelegate<List<Conversation>> conversations =
                prefsPersister(mapper.getTypeFactory()
                               .constructCollectionType(List.class, Conversation.class),
                               prefs, mapper);
        register(StorageKeys.CONVERSATIONS, conversations);

        // Built by hand instead of with mapType, because mapType accepts only plain classes and
        // this value type is itself a generic List<Message>.
        PersisterDelegate<Map<String, List<Message>>> messages =
                prefsPersister(mapper.getTypeFactory()
                               .constructMapType(Map.class,
                                    mapper.getTypeFactory().constructType(String.class),
                                    mapper.getTypeFactory().constructCollectionType(List.class, Message.class)),
                               prefs, mapper);
        register(StorageKeys.MESSAGES, messages);

        // mapType gives Map<String, ConversationBlocksInfo> keyed by conversation string.
        PersisterDelegate<Map<String, ChatBlocks.ConversationBlocksInfo>> blocks =
                prefsPersister(mapType(mapper, String.class, ChatBlocks.ConversationBlocksInfo.class),
                               prefs, mapper);
        register(StorageKeys.BLOCKS, blocks);

        PersisterDelegate<CameraState> camera =
                prefsPersister(mapper.constructType(CameraState.class),
                               prefs, mapper);
        register(StorageKeys.CAMERA, camera);

        PersisterDelegate<Notifications.Cache> notifications =
                prefsPersister(mapper.constructType(Notifications.Cache.class),
                               prefs, mapper);
        register(StorageKeys.NOTIFICATIONS, notifications);
    }
}
