/*
 * Consumer that, on any emission, records a sign-out event and opens the logout activity with the
 * fragment's app id as its arguments.
 */
package app.fragments.handlers;

import android.content.Intent;

import com.brivivel.android.app.activities.LogoutActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.fragments.base.BaseLogoutFragment;

import io.reactivex.rxjava3.functions.Consumer;

public final class SignOutIntentStarter implements Consumer<Object> {
    public final BaseLogoutFragment fragment;

    public SignOutIntentStarter(BaseLogoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        Logbook.logSignOut();
        Intent intent = new Intent(fragment.getActivity(), LogoutActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing logout activity on the back stack and drops
        // the activities above it instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        BaseAppActivity.putArgs(intent, fragment.appId, null);
        fragment.startActivity(intent);
    }
}
