/*
 * Provider that yields the access-settings cursor by handing the module's accessCursor a cursor
 * over the whole global state. Each get resolves that parent cursor from its provider and passes
 * it through provideInstance and proxyAccessCursor; no result is cached, so every call builds a
 * new mapped cursor. A null from the module method fails at once with a NullPointerException
 * carrying the message below.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

public final class AppReductorModule_AccessCursorFactory implements Provider<Cursor<AccessSettings.State>> {
    private final AppReductorModule module;
    private final Provider<Cursor<GlobalAppState>> metaStateCursorProvider;

    public AppReductorModule_AccessCursorFactory(AppReductorModule module, Provider<Cursor<GlobalAppState>> metaStateCursorProvider) {  
        this.module = module;
        this.metaStateCursorProvider = metaStateCursorProvider;
    }

    @Override 
    public Cursor<AccessSettings.State> get() {  
        return provideInstance(module, metaStateCursorProvider);
    }

    public static AppReductorModule_AccessCursorFactory create(AppReductorModule module, Provider<Cursor<GlobalAppState>> metaStateCursorProvider) {  
        return new AppReductorModule_AccessCursorFactory(module, metaStateCursorProvider);
    }

    public static Cursor<AccessSettings.State> provideInstance(AppReductorModule module, Provider<Cursor<GlobalAppState>> metaStateCursorProvider) {  
        // The parent provider is queried here, once per call, before the module method runs.
        return proxyAccessCursor(module, metaStateCursorProvider.get());
    }

    public static Cursor<AccessSettings.State> proxyAccessCursor(AppReductorModule instance, Cursor<GlobalAppState> appStateCursor) {  
        return Objects.requireNonNull(
            instance.accessCursor(appStateCursor), 
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
