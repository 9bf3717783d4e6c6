/*
 * Reacts to each online/offline Boolean from an RxJava stream by logging it with the activity's
 * class name and toggling the given view.
 */
package app.ui.navigation;

import android.view.View;

import com.brivivel.android.app.activities.base.BaseAppActivity;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class ConnectivityVisibilityConsumer implements Consumer<Boolean> {

    public final BaseAppActivity activity;
    public final View view;

    public ConnectivityVisibilityConsumer(BaseAppActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void accept(Boolean isOnline) {
        Timber.d("isOnline = %b, class = %s", isOnline, activity.getClass().getSimpleName());
        // The view shows only while offline: true hides it with GONE, false shows it; a null value
        // would throw on unboxing.
        view.setVisibility(isOnline ? View.GONE : View.VISIBLE);
    }
}
