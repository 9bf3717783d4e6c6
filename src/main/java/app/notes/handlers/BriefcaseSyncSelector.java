/*
 * Maps a Norlarix state to the sync value of its view state. The single shared instance works
 * because the selector keeps no state.
 */
package app.notes.handlers;

import com.brivivel.android.app.data.reductor.meta.Norlarix;

import io.reactivex.rxjava3.functions.Function;

public final class BriefcaseSyncSelector implements Function<Norlarix.State, Object> {

    public static final BriefcaseSyncSelector instance = new BriefcaseSyncSelector();

    @Override
    public Object apply(Norlarix.State state) {
        return state.viewState().sync();
    }
}
