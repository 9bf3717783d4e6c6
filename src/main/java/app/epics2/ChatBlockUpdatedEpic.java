/*
 * For each CHAT_BLOCK_UPDATED action, asks the chat-blocks epics module to ignore the blocked
 * profile, using the store and that action, and emits what the module returns.
 */
package app.epics2;

import com.brivivel.android.app.data.reductor.meta.ChatBlocks;
import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;

import com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate;

public final class ChatBlockUpdatedEpic implements GlobalAppEpic {

    public final ChatBlocks.Epics epics;

    public ChatBlockUpdatedEpic(ChatBlocks.Epics epics) {
        this.epics = epics;
    }

    @Override
    public Observable run(Observable actions, Store getState) {
        // switchMap cancels the previous ignore stream when another CHAT_BLOCK_UPDATED action
        // arrives, so only the latest one keeps running.
        return actions.filter(new ActionTypePredicate("CHAT_BLOCK_UPDATED"))
            .switchMap(action -> epics.ignoreBlockedProfile(getState, (Action) action));
    }
}
