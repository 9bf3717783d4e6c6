package app.schedule.actions;

import com.brivivel.android.app.fragments.schedule.BaseSessionFragment;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Keeps only speakers whose schedule sessions include the fragment's session, so the session
 * screen lists just the speakers of that session.
 */
public final class SessionSpeakerFilter implements Predicate {
    public final BaseSessionFragment fragment;

    public SessionSpeakerFilter(BaseSessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean test(Object obj) {
        Speaker speaker = (Speaker) obj;
        return Utils.emptyIfNull(speaker.scheduleSessions()).contains(this.fragment.sessionId);
    }
}
