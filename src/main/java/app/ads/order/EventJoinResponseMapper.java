/*
 * Converts an id-and-revision result into an EventJoinResponse that carries the same id and rev.
 */
package app.ads.order;

import com.brivivel.android.app.model.IdAndRevArray;
import com.brivivel.android.app.model.events.EventJoinResponse;

import io.reactivex.rxjava3.functions.Function;

import java.util.Collections;

public final class EventJoinResponseMapper implements Function<IdAndRevArray, EventJoinResponse> {
    public static final EventJoinResponseMapper INSTANCE = new EventJoinResponseMapper();
    @Override
    public final EventJoinResponse apply(IdAndRevArray eventJoinResult) {
        // The third argument is always an empty map, so nothing beyond id and rev is taken from
        // the join result.
        return EventJoinResponse.create(eventJoinResult.id, eventJoinResult.rev, Collections.emptyMap());
    }
}
