/*
 * Saves the navigation item named in an action's first value under SELECTED_NAVIGATION_ITEM and
 * logs it at debug level; NavigationItemEpic uses it as a doOnNext step.
 */
package app.epics;

import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class SaveSelectedNavigationItem implements Consumer<Object> {

    public final Persister persister;

    public SaveSelectedNavigationItem(Persister persister) {
        this.persister = persister;
    }

    @Override
    public void accept(Object object) {
        Action action = (Action) object;
        // values[0] must be a String; any other value fails the cast.
        String selectedNavigationItem = (String) action.values[0];
        persister.save(StorageKeys.SELECTED_NAVIGATION_ITEM, selectedNavigationItem);

        Timber.d("Selected navigation item cached: %s", selectedNavigationItem);
    }
}
