/*
 * On each Boolean, shows the verification fragment's progress and then starts login-or-register
 * with Single.just(true); the received value is not read, so false triggers the same.
 */
package app.fragments.profile.listeners;

import com.brivivel.android.app.fragments.profile.ProfileVerificationFragment;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;

public final class VerificationLoginConsumer implements Consumer<Boolean> {
    public final ProfileVerificationFragment fragment;

    public VerificationLoginConsumer(ProfileVerificationFragment fragment) {
       this.fragment = fragment;
    }

    @Override
    public final void accept(Boolean verified) {
        fragment.showProgress();
        fragment.loginOrRegister(Single.just(true));
    }
}
