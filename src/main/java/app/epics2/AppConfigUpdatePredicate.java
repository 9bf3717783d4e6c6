/*
 * Stateless filter, shared through INSTANCE, that accepts only APP_CONFIG_UPDATED and
 * APP_CONFIG_NOT_MODIFIED actions.
 */
package app.epics2;

import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.functions.Predicate;

public final class AppConfigUpdatePredicate implements Predicate<Action> {

    public static final AppConfigUpdatePredicate INSTANCE = new AppConfigUpdatePredicate();

    @Override
    public boolean test(Action action) {
        // Putting the constant first means a null action type simply fails the test.
        return "APP_CONFIG_UPDATED".equals(action.type)
                || "APP_CONFIG_NOT_MODIFIED".equals(action.type);
    }
}
