/*
 * Error handler for the exhibitors setup stream. It logs the throwable at error level through
 * Timber, then hides the fragment's exhibitors layout so that section is not shown after a
 * failure.
 */
package app.schedule.actions;

import android.view.View;

import com.brivivel.android.app.fragments.schedule.BaseSessionFragment;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

import timber.log.Timber;

public final class ExhibitorsSetupErrorConsumer implements Consumer {
    public final BaseSessionFragment fragment;

    @Override
    public final void accept(Object o) {
        BaseSessionFragment fragment = ExhibitorsSetupErrorConsumer.this.fragment;
        Throwable throwable = (Throwable) o;

        Objects.requireNonNull(fragment);
        Timber.e(throwable, "Failed to setup exhibitors feature");
        // This changes a view, which Android only allows on the main thread, so this consumer has
        // to be invoked there.
        fragment.exhibitorsLayout.setVisibility(View.GONE);
    }

    public ExhibitorsSetupErrorConsumer(BaseSessionFragment fragment) {
        this.fragment = fragment;
    }
}
