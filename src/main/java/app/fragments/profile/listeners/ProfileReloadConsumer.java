/*
 * Asks the verification fragment's user profile provider to reload on each Long received, so every
 * emission of a repeating source triggers a reload; the number is ignored.
 */
package app.fragments.profile.listeners;

import com.brivivel.android.app.fragments.profile.ProfileVerificationFragment;

import io.reactivex.rxjava3.functions.Consumer;

public final class ProfileReloadConsumer implements Consumer<Long> {
    public final ProfileVerificationFragment fragment;

    public ProfileReloadConsumer(ProfileVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Long aLong) {
        fragment.userProfileProvider.reload();
    }
}
