/*
 * Contract for an epic, which reads the action stream and the root state through a cursor and
 * returns an Observable of results.
 */
package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.core.Observable;

public interface AppStageEpic {
    Observable<Object> run(Observable<Action> actionObservable, Cursor<AppStageState> stateCursor);
}
