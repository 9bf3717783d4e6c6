/*
 * Shared, stateless callback that clears a mention view by giving it an empty list;
 * Collections.emptyList() is immutable, so adding to it throws UnsupportedOperationException.
 */
package app.mvp.attendees;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.attendees.MentionAttendeesPresenter;

import java.util.Collections;

public final class EmptyMentionsConsumer implements Consumer {
    public static final EmptyMentionsConsumer instance = new EmptyMentionsConsumer();

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        ((MentionAttendeesPresenter.View) obj).showAttendees(Collections.emptyList());
    }
}
