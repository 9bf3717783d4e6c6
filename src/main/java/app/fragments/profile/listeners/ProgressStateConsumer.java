/*
 * AndroidX consumer, not the RxJava one, that flips the verification fragment's progress layout:
 * true shows the PROGRESS state and false shows CONTENT.
 */
package app.fragments.profile.listeners;

import androidx.core.util.Consumer;

import com.brivivel.android.app.fragments.profile.ProfileVerificationFragment;
import com.brivivel.android.app.widget.ProgressLayout;

public final class ProgressStateConsumer implements Consumer<Boolean> {
    public final ProfileVerificationFragment fragment;

    public ProgressStateConsumer(ProfileVerificationFragment fragment) {
       this.fragment = fragment;
    }

    @Override
    public final void accept(Boolean verifying) {
        // A null Boolean would throw here when the ternary unboxes it.
        fragment.progressLayout.switchState(verifying ? ProgressLayout.State.PROGRESS : ProgressLayout.State.CONTENT);
    }
}
