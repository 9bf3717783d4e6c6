/*
 * Shared Rx mapping function that takes a Norlarix state and returns the sync value from its view
 * state, so a stream can follow only that part of the state.
 */
package app.ui.callbacks;

import com.brivivel.android.app.data.reductor.meta.Norlarix;

import io.reactivex.rxjava3.functions.Function;

public final class BriefcaseSyncFunction implements Function {
    public static final BriefcaseSyncFunction INSTANCE = new BriefcaseSyncFunction();

    @Override
    public Object apply(Object obj) {
        return ((Norlarix.State) obj).viewState().sync();
    }
}
