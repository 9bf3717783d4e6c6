package app.fragments.handlers;

import io.reactivex.rxjava3.functions.Consumer;

import q.a.a;

public final class SearchListenErrorLogger implements Consumer<Throwable> {
    public static final SearchListenErrorLogger INSTANCE = new SearchListenErrorLogger();

    @Override
    public final void accept(Throwable throwable) {
        // Logs a search listening failure as a warning; nothing is retried here.
        a.d.w(throwable, "some error during listening for feature search");
    }
}
