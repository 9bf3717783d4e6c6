package app.fragments.handlers;

import io.reactivex.rxjava3.functions.Consumer;

import q.a.a;

public final class LogoutSuccessLogger implements Consumer<Object> {
    public static final LogoutSuccessLogger INSTANCE = new LogoutSuccessLogger();

    @Override
    public final void accept(Object o) {
        // Debug log of the value emitted by a successful logout.
        a.d.d("Logout success: %s", o);
    }
}
