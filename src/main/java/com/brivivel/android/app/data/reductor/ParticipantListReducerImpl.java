/*
 * Reduces participant-list actions into a ParticipantListState by switching on the action's type
 * string and delegating to helper methods inherited from ParticipantListReducer. Each case unpacks
 * its arguments from action.values by position and casts them, so whoever dispatches must pack
 * values in exactly the order read here. Types not listed return the incoming state untouched.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.model.chat.ChatParticipantStatuses;
import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Action;

import java.util.List;

public class ParticipantListReducerImpl extends ParticipantListReducer {

    @Override
    public ParticipantListState reduce(ParticipantListState state, Action action) {

        // A null state, such as on the first reduction, is replaced by the initial state so every
        // helper receives a non-null state.
        ParticipantListState currentState = state != null ?
                state : ParticipantListReducer.initialState();

        // A value of the wrong type raises ClassCastException and too few values raise
        // ArrayIndexOutOfBoundsException; local names differ per case because all cases share one
        // switch scope.
        switch (action.type) {
            case "PARTICIPANT_LIST_LOAD_MORE":
                return loadMore(currentState);

            case "PARTICIPANT_LIST_UPDATED":
                List<ChatParticipant> participants = (List<ChatParticipant>) action.values[0];
                // Unboxed into a primitive, so a null at index 1 throws a NullPointerException,
                // whereas a null total at index 3 stays a null Integer.
                boolean status = (Boolean) action.values[1];
                String after = (String) action.values[2];
                Integer totalParticipants = (Integer) action.values[3];
                return onListUpdated(currentState, participants, status, after, totalParticipants);

            case "PARTICIPANT_LIST_RELOAD":
                String search = (String) action.values[0];
                ChatParticipantStatuses statuses = (ChatParticipantStatuses) action.values[1];
                return reload(currentState, search, statuses);

            case "META_ACTION_CLEAR":
                // The Persister is the only value read for this case and is passed to clear along
                // with the current state.
                Persister persister = (Persister) action.values[0];

                return clear(currentState, persister);

            case "PARTICIPANT_LIST_UPDATE_STATUS":
                ParticipantListStatus participantListStatus = (ParticipantListStatus) action.values[0];
                return updateStatus(currentState, participantListStatus);

            case "PARTICIPANT_LIST_BLOCK":
                ChatParticipant toBlock = (ChatParticipant) action.values[0];
                return block(currentState, toBlock);

            case "PARTICIPANT_LIST_UNBLOCK":
                ChatParticipant toUnblock = (ChatParticipant) action.values[0];
                return unblock(currentState, toUnblock);

            // Action types meant for other slices fall through here and leave the state unchanged
            // by identity.
            default:
                return currentState;
        }
    }
}
