/*
 * Exposes two RxJava streams to its users: an Attendee stream and the Boolean stream from isMe.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Attendee;

import io.reactivex.rxjava3.core.Observable;

public interface DormeRiaHost {

    Observable<Attendee> getAttendeeObservable();

    Observable<Boolean> isMe();

}
