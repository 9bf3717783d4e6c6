/*
 * Consumer for logout failures that handles them exactly like the logout error handler: the
 * localized cannot-logout text, the throwable and a fixed log text go to the user error helper.
 */
package app.fragments.handlers;

import com.brivivel.android.app.fragments.base.BaseLogoutFragment;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.confa5qt0s.R;

import io.reactivex.rxjava3.functions.Consumer;

public final class LogoutErrorReporter implements Consumer<Throwable> {

    public final BaseLogoutFragment fragment;

    public LogoutErrorReporter(BaseLogoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Throwable throwable) {
        Utils.userError(fragment.getActivity(), throwable, fragment.getString(R.string.can_not_logout_now), "can not logout");
    }
}
