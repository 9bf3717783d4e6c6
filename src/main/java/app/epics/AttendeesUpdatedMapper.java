package app.epics;

import com.github.andrewoma.dexx.collection.IndexedLists;

import com.brivivel.android.app.data.reductor.Attendees;
import com.brivivel.android.app.model.StreamResponse;
import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.functions.Function;

public final class AttendeesUpdatedMapper implements Function<StreamResponse, Action> {

    public static final AttendeesUpdatedMapper INSTANCE = new AttendeesUpdatedMapper();

    @Override
    public Action apply(StreamResponse streamResponse) {
        // The items are copied into an indexed list before the updated action is built, and the response's cursor
        // is forwarded as is.
        return Attendees.actions.updated(IndexedLists.copyOf(streamResponse.items()), streamResponse.cursor());
    }
}
