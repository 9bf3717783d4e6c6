/*
 * Reacts to a failed attendee load by switching the fragment's progress layout to its error state
 * with the cannot-load-attendee message, but only when the showError flag given at construction is
 * true; otherwise the error is swallowed with no UI change.
 */
package app.dormeria;

import com.brivivel.android.app.fragments.profiles.DormeRiaFragment;
import com.brivivel.android.app.widget.ProgressLayout;
import com.brivivel.confa5qt0s.R;

import io.reactivex.rxjava3.functions.Consumer;

public final class AttendeeLoadErrorHandler implements Consumer<Throwable> {
    public final DormeRiaFragment fragment;
    public final Boolean showError;

    public AttendeeLoadErrorHandler(DormeRiaFragment fragment, Boolean showError) {
        this.fragment = fragment;
        this.showError = showError;
    }

    @Override
    public void accept(Throwable throwable) {
        if (showError) {
            fragment.mProgressLayout.switchState(ProgressLayout.State.ERROR,
                    fragment.getString(R.string.can_not_load_attendee_details));
        }
    }
}
