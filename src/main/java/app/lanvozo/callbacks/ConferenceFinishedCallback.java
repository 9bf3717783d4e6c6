/*
 * Kotlin no-argument function that, when invoked, sends ConferenceFinished to the manager's
 * onEvent handler. The handler is read at call time, so one set after construction is still used,
 * and nothing happens while it is null.
 */
package app.lanvozo.callbacks;

import kotlin.jvm.internal.Lambda;

import com.brivivel.lanvozo.LanvoZoEvent;
import com.brivivel.lanvozo.conference.ConferenceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConferenceFinishedCallback extends Lambda<Unit> implements Function0<Unit> {

    public final ConferenceManager manager;

    @Override
    public Unit invoke() {
        final Function1<LanvoZoEvent, Unit> onEvent = manager.getOnEvent();
        if (onEvent != null)
            onEvent.invoke(LanvoZoEvent.ConferenceFinished.INSTANCE);
        return Unit.INSTANCE;
    }

    public ConferenceFinishedCallback(ConferenceManager manager) {
        // Arity 0 matches the Function0 interface this lambda implements.
        super(0);
        this.manager = manager;
    }
}
