/*
 * Reactive error handler that records the failure through Timber and hides the fragment's sponsors
 * section.
 */
package app.schedule.actions;

import android.view.View;

import com.brivivel.android.app.fragments.schedule.BaseSessionFragment;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class SponsorsErrorConsumer implements Consumer {
    public final BaseSessionFragment fragment;

    public SponsorsErrorConsumer(BaseSessionFragment baseSessionFragment) {
        this.fragment = baseSessionFragment;
    }

    @Override
    public final void accept(Object obj) {
        Throwable e = (Throwable) obj;
        Timber.e(e, "Failed to setup sponsors feature");
        // Unlike SpeakersErrorConsumer, the throwable is logged before the section is hidden.
        this.fragment.sponsorsLayout.setVisibility(View.GONE);
    }
}
