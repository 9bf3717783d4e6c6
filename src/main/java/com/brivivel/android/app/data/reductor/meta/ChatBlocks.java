/*
 * Tracks which profiles the user has blocked and, per key, which blocked profiles are still shown.
 * A CHAT_BLOCK_UPDATED action adds or removes one id in blockedParticipantIds. The epic
 * ignoreBlockedProfile reacts to an unblock by removing that id from every ignore list and emits
 * the whole new map as IGNORE_BLOCKED_PROFILES_UPDATED, which the reducer stores. Rehydrate
 * restores that map from storage under BLOCKS, and clear returns to the empty initial state.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.andrewoma.dexx.collection.LinkedLists;
import com.github.andrewoma.dexx.collection.List;
import com.github.andrewoma.dexx.collection.Map;
import com.github.andrewoma.dexx.collection.Maps;
import com.github.andrewoma.dexx.collection.Pair;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Actions;
import com.yheriatovych.reductor.Reducer;
import com.yheriatovych.reductor.Store;
import com.yheriatovych.reductor.annotations.ActionCreator;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

/**
 * The profiles the user blocks in chat. A block holds in every conversation, except for the
 * blocked profiles the user chose to see again in one conversation (its ignored profiles).
 */
public interface ChatBlocks {

    /**
     * One shared creator built by Actions.from; Epics uses it to build the update action it emits.
     */
    ChatBlocksActions actions = Actions.from(ChatBlocksActions.class);

    @ActionCreator
    interface ChatBlocksActions {
        @ActionCreator.Action("CHAT_BLOCK")
        Action block(String profileId);

        @ActionCreator.Action("CHAT_UNBLOCK")
        Action unblock(String profileId);

        @ActionCreator.Action("CHAT_BLOCK_UPDATED")
        Action updated(String profileId, boolean blocked);

        @ActionCreator.Action("CHAT_BLACKLIST_UPDATE")
        Action updateBlacklist(String conversationId);

        @ActionCreator.Action("CHAT_BLACKLIST_UPDATED")
        Action blacklistUpdated(List<String> blockedParticipantIds);

        @ActionCreator.Action("IGNORE_BLOCKED_PROFILES")
        Action ignoreBlockedProfiles(String id);

        @ActionCreator.Action("IGNORE_BLOCKED_PROFILES_UPDATED")
        Action ignoredBlockedProfilesUpdated(Map<String, ConversationBlocksInfo> conversationBlocks);
    }

    /** The blocked profiles that one conversation shows anyway. */
    abstract class ConversationBlocksInfo {

        /**
         * Lets Jackson build the info from a JSON object whose "ignoredProfiles" property is an
         * array of ids.
         */
        @JsonCreator
        public static ConversationBlocksInfo create(@JsonProperty("ignoredProfiles") java.util.List<String> ignoredProfiles) {
            return new AutoValue_ChatBlocks_ConversationBlocksInfo(ignoredProfiles);
        }

        @JsonProperty("ignoredProfiles")
        public abstract java.util.List<String> ignoredProfiles();
    }

    abstract class State {

        public static Builder builder() {
            return new AutoValue_ChatBlocks_State.Builder();
        }

        public abstract String conversationId();

        /**
         * A persistent list; the reducer replaces it whole rather than changing it in place.
         */
        public abstract List<String> blockedParticipantIds();

        /**
         * Each value lists the blocked profiles that stay visible under its key;
         * ignoreBlockedProfile rewrites the values and keeps the keys.
         */
        public abstract Map<String, ConversationBlocksInfo> conversationBlocks();

        public abstract Builder toBuilder();

        public abstract static class Builder {
            public abstract Builder conversationId(String value);

            public abstract Builder blockedParticipantIds(List<String> value);

            public abstract Builder conversationBlocks(Map<String, ConversationBlocksInfo> value);

            public abstract State build();
        }
    }

    /** The work that the block epics of app.epics2 hand over. */
    class Epics {

        /** An unblocked profile needs no ignoring any more, in any conversation. */
        public Observable<Action> ignoreBlockedProfile(Store store, Action action) {
            // The values are laid out as in updated(profileId, blocked): the id first, the Boolean
            // second.
            String profileId = (String) action.values[0];
            boolean blocked = (Boolean) action.values[1];
            State state = ((GlobalAppState) store.getState()).chatBlocksState();
            // A new block leaves every ignore list as it is, so nothing is emitted.
            if (blocked) {
                return Observable.empty();
            }
            // The map is persistent: each put returns a new map, so reassigning blocks while
            // looping over the state's own map leaves that loop's source unchanged.
            Map<String, ConversationBlocksInfo> blocks = state.conversationBlocks();
            for (Pair<String, ConversationBlocksInfo> entry : state.conversationBlocks()) {
                // The list is copied so the removal below does not touch the info held in the
                // state.
                java.util.List<String> ignored = new ArrayList<>(entry.component2().ignoredProfiles());
                // remove drops the first occurrence and is true only if the id was there; entries
                // without it keep their old info. Example: {c1:[a,b], c2:[c]} and unblocking a
                // gives {c1:[b], c2:[c]}.
                if (ignored.remove(profileId)) {
                    blocks = blocks.put(entry.component1(), ConversationBlocksInfo.create(ignored));
                }
            }
            // Past the block check, one action is emitted even when no list held the id, and it
            // carries the whole map.
            return Observable.just(actions.ignoredBlockedProfilesUpdated(blocks));
        }

        /** The blocked profiles among a conversation's participants, which it will show anyway. */
        public Observable<ConversationBlocksInfo> loadConversationBlocks(State state, Conversation conversation) {
            // Membership is tested against this view of the persistent list, one linear scan per
            // participant.
            java.util.List<String> blocked = state.blockedParticipantIds().asList();
            java.util.List<String> ignored = new ArrayList<>();
            // The result follows the participants' order. Example: blocked [a,c] and participants
            // [a,b,c] give ignored [a,c], and b is left out.
            for (ChatParticipant participant : conversation.getParticipants()) {
                if (blocked.contains(participant.getId())) {
                    ignored.add(participant.getId());
                }
            }
            // Only builds the info; storing it in the state is left to whoever subscribes.
            return Observable.just(ConversationBlocksInfo.create(ignored));
        }
    }

    abstract class ChatBlocksReducer implements Reducer<State> {

        public static ChatBlocksReducer create() {
            // The class is abstract, so create hands out an empty anonymous subclass.
            return new ChatBlocksReducer() {
            };
        }

        public static State initialState() {
            // Starts with no blocked ids and no ignore lists.
            return State.builder()
                    .blockedParticipantIds(LinkedLists.<String>of())
                    .conversationBlocks(Maps.<String, ConversationBlocksInfo>of())
                    .build();
        }

        @SuppressWarnings("unchecked")
        @Override
        public State reduce(State state, Action action) {
            // The first reduce gets a null state, which becomes the empty initial state.
            if (state == null) {
                state = initialState();
            }
            switch (action.type) {
                case "CHAT_BLACKLIST_UPDATE":
                    // Only records which conversation's list was asked for; the ids arrive later
                    // with CHAT_BLACKLIST_UPDATED.
                    return state.toBuilder().conversationId((String) action.values[0]).build();
                case "CHAT_BLACKLIST_UPDATED":
                    // The incoming list replaces the old one whole; the cast is unchecked, so a
                    // value of another type fails only when it is read.
                    return state.toBuilder().blockedParticipantIds((List<String>) action.values[0]).build();
                case "CHAT_BLOCK_UPDATED":
                    return blockUpdated(state, (String) action.values[0], (Boolean) action.values[1]);
                case "IGNORE_BLOCKED_PROFILES_UPDATED":
                    return state.toBuilder()
                            .conversationBlocks((Map<String, ConversationBlocksInfo>) action.values[0]).build();
                case "META_ACTION_REHYDRATE":
                    // The persister is the action's first value.
                    return rehydrate(state, (Persister) action.values[0]);
                case "META_ACTION_CLEAR":
                    // Storage is not touched; only the in-memory state empties.
                    return initialState();
                default:
                    return state;
            }
        }

        private State blockUpdated(State state, String profileId, boolean blocked) {
            List<String> ids = state.blockedParticipantIds();
            // An index of 0 or more means the id is already listed.
            boolean listed = ids.indexOf(profileId) >= 0;
            // Blocking a listed id or unblocking an unlisted one returns the same state instance,
            // so a duplicate update changes nothing.
            if (blocked == listed) {
                return state;
            }
            java.util.List<String> updated = new ArrayList<>(ids.asList());
            if (blocked) {
                updated.add(profileId);
            } else {
                updated.remove(profileId);
            }
            // A newly blocked id goes to the end; the edited list is copied back into a persistent
            // list.
            return state.toBuilder().blockedParticipantIds(LinkedLists.copyOf(updated)).build();
        }

        /** The ignored profiles stored at the last change come back as they were. */
        private State rehydrate(State state, Persister persister) {
            java.util.Map<String, ConversationBlocksInfo> stored = persister.load(StorageKeys.BLOCKS);
            // With nothing stored, the state kept in memory stays as it is.
            if (stored == null) {
                return state;
            }
            // The map is rebuilt from empty, so the result holds exactly the stored entries and
            // drops any that were in memory.
            Map<String, ConversationBlocksInfo> blocks = Maps.of();
            for (java.util.Map.Entry<String, ConversationBlocksInfo> entry : stored.entrySet()) {
                blocks = blocks.put(entry.getKey(), entry.getValue());
            }
            return state.toBuilder().conversationBlocks(blocks).build();
        }
    }
}
