/*
 * Reactive error handler that hides the fragment's speakers section when the stream fails.
 */
package app.schedule.actions;

import android.view.View;

import com.brivivel.android.app.fragments.schedule.BaseSessionFragment;

import io.reactivex.rxjava3.functions.Consumer;

public final class SpeakersErrorConsumer implements Consumer {
    public final BaseSessionFragment fragment;

    public SpeakersErrorConsumer(BaseSessionFragment baseSessionFragment) {
        this.fragment = baseSessionFragment;
    }

    @Override
    public final void accept(Object obj) {
        // The throwable is not inspected; GONE also releases the layout's space.
        this.fragment.mSpeakersLayout.setVisibility(View.GONE);
    }
}
