package app.timeline.rx;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class EmptyOnErrorMapper implements Function<Throwable, Observable<List<String>>> {

    public static final EmptyOnErrorMapper INSTANCE = new EmptyOnErrorMapper();

    /**
     * Returns the shared Observable.empty() instance cast to the expected type, in place of the error.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Observable<List<String>> apply(Throwable throwable) {
        return (Observable<List<String>>) (Observable<?>) Observable.empty();
    }
}
