/*
 * Handles any profile load error by switching the fragment's progress layout into its ERROR state
 * with the can_not_load_attendee_details string; the throwable itself is neither shown nor logged.
 */
package app.dormeria;

import com.brivivel.android.app.fragments.profiles.DormeRiaFragment;
import com.brivivel.android.app.widget.ProgressLayout;
import com.brivivel.confa5qt0s.R;

import io.reactivex.rxjava3.functions.Consumer;

public final class ProfileErrorConsumer implements Consumer<Throwable> {
    public final DormeRiaFragment fragment;

    public ProfileErrorConsumer(DormeRiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) {
        fragment.mProgressLayout.switchState(ProgressLayout.State.ERROR,
                fragment.getString(R.string.can_not_load_attendee_details));
    }
}
