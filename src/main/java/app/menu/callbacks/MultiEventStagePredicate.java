/*
 * Shared, stateless Rx filter that passes a stage config only when isEventOrSingleEvent on its
 * data returns false.
 */
package app.menu.callbacks;

import com.brivivel.android.app.model.config.AppStageConfig;

import io.reactivex.rxjava3.functions.Predicate;

public final class MultiEventStagePredicate implements Predicate {

    public static final MultiEventStagePredicate instance = new MultiEventStagePredicate();

    @Override
    public boolean test(Object appStage) {
        return !((AppStageConfig) appStage).data().isEventOrSingleEvent();
    }
}
