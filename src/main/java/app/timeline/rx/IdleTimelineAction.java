package app.timeline.rx;

import io.reactivex.rxjava3.functions.h_2;

/**
 * Shared instance used where a timeline action slot needs a value.
 */
public final class IdleTimelineAction implements h_2 {

    public static final IdleTimelineAction INSTANCE = new IdleTimelineAction();
}
