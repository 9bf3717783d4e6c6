/*
 * Consumer for logout failures that shows the user the localized cannot-logout message through the
 * shared user error helper, passing the throwable and a fixed log text alongside.
 */
package app.fragments.handlers;

import com.brivivel.android.app.fragments.base.BaseLogoutFragment;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.confa5qt0s.R;

import io.reactivex.rxjava3.functions.Consumer;

public final class LogoutErrorHandler implements Consumer<Throwable> {

    public final BaseLogoutFragment fragment;

    public LogoutErrorHandler(BaseLogoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Throwable throwable) {
        Utils.userError(fragment.getActivity(), throwable, fragment.getString(R.string.can_not_logout_now), "can not logout");
    }
}
