/*
 * Holds a persister and a norlarix list, and saves that list when run as an RxJava Action;
 * NorlarixSaveFunction runs it off the calling thread.
 */
package app.epics2;

import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;

import io.reactivex.rxjava3.functions.Action;

import java.util.List;

public final class NorlarixSaveAction implements Action {

    public final Persister persister;
    /**
     * The list is kept by reference, so any change made to it before run is included in what gets
     * saved.
     */
    public final List norlarix;

    public NorlarixSaveAction(Persister persister, List norlarix) {
        this.persister = persister;
        this.norlarix = norlarix;
    }

    @Override
    public void run() throws Throwable {
        // Writes the whole list under NORLARIX, replacing what was stored.
        persister.save(StorageKeys.NORLARIX, norlarix);
    }
}
