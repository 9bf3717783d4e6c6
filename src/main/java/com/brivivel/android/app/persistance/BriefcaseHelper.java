/*
 * Keeps briefcase entries in a reductor store: reads take the cursor's current state, and writes
 * are dispatched as actions. Whether a write becomes an add or an addLocal action, and whether
 * sync dispatches anything, depends on appMetadataHelper.isSocial(), which is checked on every
 * call. The static merge reconciles a local list with a remote one by id and keeps the entry with
 * the later timestamp.
 */
package com.brivivel.android.app.persistance;

import androidx.core.util.Consumer;

import app.norlarix.mapping.NorlarixFunction;
import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.data.reductor.meta.Norlarix;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.briefcase.NotificationClearBriefcase;
import com.brivivel.android.app.model.briefcase.NotificationReadBriefcase;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

@AppStageScope
public class BriefcaseHelper {

    private final Cursor<Norlarix.State> briefcaseCursor;
    private final Dispatcher dispatcher;
    private final AppMetadataHelper appMetadataHelper;

    @Inject
    public BriefcaseHelper(Cursor<Norlarix.State> briefcaseCursor,
                           Dispatcher dispatcher,
                           AppMetadataHelper appMetadataHelper) {
        this.briefcaseCursor = briefcaseCursor;
        this.dispatcher = dispatcher;
        this.appMetadataHelper = appMetadataHelper;
    }

    /**
     * Sorts both argument lists in place by timestamp, so callers see their lists reordered. Each
     * local entry keeps its position but is replaced by the remote entry with the same id when the
     * remote timestamp is strictly larger. Remote entries whose id has no local match are appended
     * after the local ones. Example: local [a@5] and remote [a@7, c@3] give [a@7, c@3].
     */
    public static List<Briefcase> merge(List<Briefcase> currentCache,
                                        List<Briefcase> newRemoteCache) {

        Comparator<? super Briefcase> byTimeStamp = Utils.compareBy(Briefcase::timestamp);
        Collections.sort(currentCache, byTimeStamp);
        Collections.sort(newRemoteCache, byTimeStamp);

        final List<Briefcase> fullCache = new ArrayList<>();

        // Working copy, so matched remote entries can be removed without altering the caller's
        // newRemoteCache.
        final List<Briefcase> sortedPrevNorlarix = new ArrayList<>(newRemoteCache);

        for (int i = 0, cacheSize = currentCache.size(); i < cacheSize; i++) {
            Briefcase briefcaseCacheItem = currentCache.get(i);
            final String cacheItemId = briefcaseCacheItem.id();
            for (Briefcase briefcaseSyncItem : sortedPrevNorlarix) {
                if (briefcaseSyncItem.id()
                                     .equals(cacheItemId)) {
                    // Equal timestamps keep the local entry.
                    briefcaseCacheItem = briefcaseCacheItem.timestamp() >= briefcaseSyncItem.timestamp() ?
                            briefcaseCacheItem :
                            briefcaseSyncItem;
                    // Removing from the list being iterated works only because the loop breaks
                    // right after. The removal also stops one remote entry from matching a second
                    // local entry with the same id.
                    sortedPrevNorlarix.remove(briefcaseSyncItem);
                    break;
                }
            }
            fullCache.add(briefcaseCacheItem);
        }

        fullCache.addAll(sortedPrevNorlarix);

        return fullCache;
    }

    public void clearNotification(Notification notification) {
        save(NotificationClearBriefcase.create(
                notification.event(),
                notification.id()
        ));
    }

    /**
     * Takes one snapshot of the state's list and passes to the callback only the entries whose
     * runtime class is type or a subtype of it. The isInstance check is what lets the unchecked
     * cast succeed.
     */
    public synchronized <T extends Briefcase> void forEach(Class<T> type, Consumer<? super T> consumer) {
        final List<Briefcase> items = getNorlarix();
        for (Briefcase briefcase : items) {
            if (type.isInstance(briefcase)) {
                consumer.accept((T) briefcase);
            }
        }
    }

    public Observable<List<Briefcase>> getBriefcaseObservable() {
        return RxUtils.asObservable(briefcaseCursor).map(NorlarixFunction.INSTANCE);
    }

    public synchronized List<Briefcase> getNorlarix() {
        return briefcaseCursor.getState()
                              .norlarix();
    }

    public void readNotification(Notification notification) {
        save(NotificationReadBriefcase.create(notification.id()));
    }

    /**
     * Social mode dispatches add and every other mode dispatches addLocal. clearNotification and
     * readNotification both write through here.
     */
    public synchronized void save(Briefcase briefcase) {
        if (appMetadataHelper.isSocial()) {
            dispatcher.dispatch(
                    Norlarix.actionCreator.add(briefcase)
            );
        }
        else {
            dispatcher.dispatch(
                    Norlarix.actionCreator.addLocal(briefcase)
            );
        }
    }

    /**
     * Outside social mode this does nothing.
     */
    public void sync() {
        if (appMetadataHelper.isSocial()) {
            dispatcher.dispatch(Norlarix.actionCreator.sync());
        }
    }
}
