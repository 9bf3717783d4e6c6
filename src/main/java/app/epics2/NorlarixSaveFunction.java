package app.epics2;

import com.brivivel.android.app.persistance.Persister;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public final class NorlarixSaveFunction implements Function {

    public final Persister persister;

    public NorlarixSaveFunction(Persister persister) {
        this.persister = persister;
    }

    @Override
    public Object apply(Object value) throws Throwable {
        final List norlarix = (List) value;

        // Wraps the disk write in a Completable run on Schedulers.computation() so the save happens off the
        // calling thread, then turns it into an observable.
        return new CompletableFromAction(new NorlarixSaveAction(persister, norlarix))
            .subscribeOn(Schedulers.computation())
            .onErrorComplete()
            .toObservable();
    }
}
