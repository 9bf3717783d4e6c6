/*
 * Turns each IGNORE_BLOCKED_PROFILES action into conversation block loads through
 * IgnoreBlockedProfilesFunction, which reads the store passed in as getState.
 */
package app.epics2;

import com.brivivel.android.app.data.reductor.meta.ChatBlocks;
import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;

import com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate;

public final class IgnoreBlockedProfilesEpic implements GlobalAppEpic {

    public final ChatBlocks.Epics epics;

    public IgnoreBlockedProfilesEpic(ChatBlocks.Epics epics) {
        this.epics = epics;
    }

    @Override
    public Observable run(Observable actions, Store getState) {
        // switchMap drops the loads and their updates for an older action as soon as a new
        // IGNORE_BLOCKED_PROFILES action arrives.
        return actions.filter(new ActionTypePredicate("IGNORE_BLOCKED_PROFILES"))
            .switchMap(new IgnoreBlockedProfilesFunction(epics, getState));
    }
}
