/*
 * Rx consumer that hands each emitted string to the mentions presenter, which loads the attendee
 * for it.
 */
package app.ui.callbacks;

import com.brivivel.android.app.fragments.MentionsFragment;

import io.reactivex.rxjava3.functions.Consumer;

public final class MentionLoadConsumer implements Consumer {
    public final MentionsFragment fragment;

    public MentionLoadConsumer(MentionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object value) {
        this.fragment.presenter.loadAttendee((String) value);
    }
}
