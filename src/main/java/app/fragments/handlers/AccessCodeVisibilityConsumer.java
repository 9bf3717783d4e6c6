/*
 * Shows or hides the login fragment's access code field for each emitted pair of access state and
 * app settings state.
 */
package app.fragments.handlers;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.fragments.base.BaseLoginFragment;

import io.reactivex.rxjava3.functions.Consumer;

public final class AccessCodeVisibilityConsumer implements Consumer<Pair<AccessSettings.State, AppSettings.State>> {
    public final BaseLoginFragment fragment;

    public AccessCodeVisibilityConsumer(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Pair<AccessSettings.State, AppSettings.State> pair) {
        // The field is shown when access is off, or when settings ask for a code and the access
        // hash is empty or null.
        fragment.showAccessCodeField(!pair.first.access() ||
            (pair.second.settings().accessCode && TextUtils.isEmpty(pair.first.accessHash())));
    }
}
