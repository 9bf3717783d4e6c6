package app.chat.participants.viewholders;

import kotlin.jvm.internal.Lambda;

import com.brivivel.android.app.adapters.chat.participants.ParticipantViewHolder;

import kotlin.jvm.functions.Function0;

// Defers to the holder's menu action each time the menu asks for its state.
public final class ParticipantMutedStateFunction extends Lambda<Boolean> implements Function0<Boolean> {

    public final ParticipantViewHolder holder;

    public Boolean invoke() {
        // This assumes showMenuAction returns a Boolean; any other result throws
        // ClassCastException.
        return this.holder.getShowMenuAction().invoke();
    }

    public ParticipantMutedStateFunction(ParticipantViewHolder holder) {
        super(0);
        this.holder = holder;
    }
}
