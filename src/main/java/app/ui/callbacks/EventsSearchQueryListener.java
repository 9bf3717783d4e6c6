/*
 * Passes each search string emitted by the stream straight to the fragment's search presenter, so
 * every emitted query triggers a search.
 */
package app.ui.callbacks;

import com.brivivel.android.app.fragments.EventsSearchFragment;

import io.reactivex.rxjava3.functions.Consumer;

public final class EventsSearchQueryListener implements Consumer<String> {

    public final EventsSearchFragment fragment;

    public EventsSearchQueryListener(EventsSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(String str) {
        this.fragment.eventsSearchPresenter.searchBy(str);
    }
}
