package app.chat.details.viewholders;

import kotlin.jvm.internal.Lambda;

import com.brivivel.android.app.adapters.chat.details.ParticipantViewHolder;

import kotlin.jvm.functions.Function0;

// Defers to the holder's menu action each time the menu asks for its state.
public final class MutedStateFunction extends Lambda<Boolean> implements Function0<Boolean> {

    public final ParticipantViewHolder holder;

    public Boolean invoke() {
        // This assumes the holder's action returns a Boolean; any other result throws
        // ClassCastException.
        return this.holder.getShowMenuAction().invoke();
    }

    public MutedStateFunction(ParticipantViewHolder holder) {
        super(0);
        this.holder = holder;
    }
}
