/*
 * Provider of the live-stream cursor: each get fetches the global-state cursor from
 * metaCursorProvider and asks the module's liveStreamStateCursor to map it onto the live-stream
 * field. The chain is get, provideInstance, proxyLiveStreamStateCursor, with no stored result, so
 * each call yields a new cursor. A null from the module raises a NullPointerException with the
 * message below.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.brivivel.android.app.data.reductor.meta.LiveStreamState;
import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

public final class AppReductorModule_LiveStreamStateCursorFactory implements Provider<Cursor<LiveStreamState>> {
    private final AppReductorModule module;
    private final Provider<Cursor<GlobalAppState>> metaCursorProvider;

    public AppReductorModule_LiveStreamStateCursorFactory(AppReductorModule module, Provider<Cursor<GlobalAppState>> metaCursorProvider) {  
        this.module = module;
        this.metaCursorProvider = metaCursorProvider;
    }

    @Override 
    public Cursor<LiveStreamState> get() {  
        return provideInstance(module, metaCursorProvider);
    }

    public static AppReductorModule_LiveStreamStateCursorFactory create(AppReductorModule module, Provider<Cursor<GlobalAppState>> metaCursorProvider) {  
        return new AppReductorModule_LiveStreamStateCursorFactory(module, metaCursorProvider);
    }

    public static Cursor<LiveStreamState> provideInstance(AppReductorModule module, Provider<Cursor<GlobalAppState>> metaCursorProvider) {  
        // The parent cursor is resolved anew on each call and passed straight through.
        return proxyLiveStreamStateCursor(module, metaCursorProvider.get());
    }

    public static Cursor<LiveStreamState> proxyLiveStreamStateCursor(AppReductorModule instance, Cursor<GlobalAppState> metaStateCursor) {  
        return Objects.requireNonNull(
            instance.liveStreamStateCursor(metaStateCursor), 
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
