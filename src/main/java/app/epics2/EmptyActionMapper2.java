/*
 * Ignores its input and returns an empty observable, so a switchMap or flatMap that uses it emits
 * nothing.
 */
package app.epics2;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.Observable;

public final class EmptyActionMapper2 implements Function {

    public static final EmptyActionMapper2 instance = new EmptyActionMapper2();

    @Override
    public Object apply(Object value) throws Throwable {
        return Observable.empty();
    }
}
