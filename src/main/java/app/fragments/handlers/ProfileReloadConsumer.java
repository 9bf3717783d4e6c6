/*
 * Consumer that ignores the emitted value and tells the fragment's user profile provider to
 * reload, so every emission triggers a fresh profile load.
 */
package app.fragments.handlers;

import com.brivivel.android.app.fragments.base.BaseLogoutFragment;

import io.reactivex.rxjava3.functions.Consumer;

public final class ProfileReloadConsumer implements Consumer<Object> {

    public final BaseLogoutFragment fragment;

    public ProfileReloadConsumer(BaseLogoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        fragment.userProfileProvider.reload();
    }
}
