/*
 * Persists the selected navigation item. APP_NAVIGATION_ITEM_SELECTED actions are debounced, each
 * surviving one is saved through SaveSelectedNavigationItem, and EmptyActionMapper makes the epic
 * emit no actions of its own.
 */
package app.epics;

import app.util.CommonHelpers;

import com.brivivel.android.app.data.reductor.AppStageEpic;
import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class NavigationItemEpic implements AppStageEpic {

    public final Persister persister;

    public NavigationItemEpic(Persister persister) {
        this.persister = persister;
    }

    @Override
    public Observable run(Observable input, Cursor cursor) {
        // The 5 ms debounce keeps only the last of selections arriving within 5 ms of each other,
        // so rapid taps cause one write.
        Observable selectedItems = CommonHelpers.applyTagToObservable("APP_NAVIGATION_ITEM_SELECTED", input)
                .debounce(5, TimeUnit.MILLISECONDS, Schedulers.computation());
        return selectedItems
                .doOnNext(new SaveSelectedNavigationItem(persister))
                .switchMap(EmptyActionMapper.instance);
    }
}
