package app.chat.rx;

import com.brivivel.android.app.data.reductor.ConversationsState;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class ParticipantsStreamFunction implements Function<ConversationsState, Object> {
    public static final ParticipantsStreamFunction INSTANCE = new ParticipantsStreamFunction();

    // Collects the conversation participants that have not left
    @Override public final Object apply(ConversationsState conversationsState) {
        return Observable.fromIterable(conversationsState.getConversation().getParticipants())
                .filter(ActiveParticipantPredicate.INSTANCE).toList().toObservable();
    }
}
