package app.epics2;

import com.brivivel.android.app.data.reductor.meta.GlobalAppState;

import io.reactivex.rxjava3.functions.Function;

/**
 * Stateless selector, shared as INSTANCE, that picks the norlarix collection out of the global
 * state.
 */
public final class NorlarixSelector implements Function<GlobalAppState, Object> {

    public static final NorlarixSelector INSTANCE = new NorlarixSelector();

    @Override
    public Object apply(GlobalAppState globalAppState) {
        // The value is typed Object, so callers must cast it to the collection type they expect.
        return globalAppState.norlarix().norlarix();
    }
}
