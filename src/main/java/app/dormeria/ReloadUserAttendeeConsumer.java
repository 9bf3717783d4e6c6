/*
 * Reacts to each notification by calling reload on the fragment's userAttendeeProvider, ignoring
 * the notification's content; the call matches ReloadAttendeeConsumer's.
 */
package app.dormeria;

import com.brivivel.android.app.fragments.profiles.DormeRiaFragment;
import com.brivivel.android.app.utils.rx.RxNotification;

import io.reactivex.rxjava3.functions.Consumer;

public final class ReloadUserAttendeeConsumer implements Consumer<RxNotification> {

    public final DormeRiaFragment fragment;

    public ReloadUserAttendeeConsumer(DormeRiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(RxNotification notification) {
        fragment.userAttendeeProvider.reload();
    }
}
