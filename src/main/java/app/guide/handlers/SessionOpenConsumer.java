/*
 * Opens a session from the speaker details screen. It reports the session through the fragment's
 * reporting helper, then switches the fragment's content to the session screen.
 */
package app.guide.handlers;

import androidx.core.util.Consumer;

import com.brivivel.android.app.fragments.guide.SpeakerDetailsFragment;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.SessionParams;

public final class SessionOpenConsumer implements Consumer {
    public final SpeakerDetailsFragment fragment;

    public SessionOpenConsumer(SpeakerDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        SpeakerDetailsFragment fragment = this.fragment;
        Session session = (Session) obj;
        // The feature id is taken from the session's settings, and the session id is passed twice
        // with the tag "object". Reporting comes before navigation.
        fragment.mKeenHelper.reportObjectDetails(session.settings()
                .featureId(), session.type(), session.id(), session.id(), "object");
        fragment.contentSwitcher().switchContent(ContentTypes.SESSION, SessionParams.create(session));
    }
}
