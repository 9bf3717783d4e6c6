/*
 * Maps each AppStageEpic to the Observable it produces when run against the action stream and
 * state cursor captured at construction. MergedAppStageEpic passes it to flatMap, so every epic
 * receives the same actions and the same state.
 */
package app.errors;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.data.reductor.AppStageEpic;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class EpicRunner implements Function {

    public final Observable actions;
    public final Cursor state;

    public EpicRunner(Observable observable, Cursor cursor) {
        this.actions = observable;
        this.state = cursor;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        Observable observable = this.actions;
        Cursor cursor = this.state;
        // Elements must be AppStageEpic; anything else throws ClassCastException inside the
        // flatMap.
        AppStageEpic appStageEpic = (AppStageEpic) obj;
        int appFlag = BaseBrivivelApplication.appFlag;
        return appStageEpic.run(observable, cursor);
    }
}
