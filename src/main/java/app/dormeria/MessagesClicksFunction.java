/*
 * For each attendee, returns the stream of clicks on the controller's messages button, each click
 * mapped through AttendeeIdentityFunc built with that attendee, so every click carries the
 * attendee it was set up for.
 */
package app.dormeria;

import com.brivivel.android.app.fragments.profiles.AttendeeInfoController;
import com.brivivel.android.app.model.attendee.Attendee;

import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class MessagesClicksFunction implements Function<Attendee, Observable<Attendee>> {
    public final AttendeeInfoController controller;

    public MessagesClicksFunction(AttendeeInfoController controller) {
        this.controller = controller;
    }

    @Override
    public Observable<Attendee> apply(Attendee attendee) {
        // RxView.clicks installs a listener on the view, which Android requires on the main
        // thread, hence the subscribeOn.
        return RxView.clicks(controller.messagesButton)
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(new AttendeeIdentityFunc(attendee));
    }
}
