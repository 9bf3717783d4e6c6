/*
 * Provider of the chat-blocks cursor, built by passing the global-state cursor from
 * metaCursorProvider to the module's chatBlocksCursor. The call runs get, then provideInstance,
 * then proxyChatBlocksCursor, and keeps no result, so each get returns a newly mapped cursor. A
 * null from the module aborts with a NullPointerException whose message is given below.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.data.reductor.meta.ChatBlocks;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

public final class AppReductorModule_ChatBlocksCursorFactory implements Provider<Cursor<ChatBlocks.State>> {
    private final AppReductorModule module;
    private final Provider<Cursor<GlobalAppState>> metaCursorProvider;

    public AppReductorModule_ChatBlocksCursorFactory(AppReductorModule module, Provider<Cursor<GlobalAppState>> metaCursorProvider) {  
        this.module = module;
        this.metaCursorProvider = metaCursorProvider;
    }

    @Override 
    public Cursor<ChatBlocks.State> get() {  
        return provideInstance(module, metaCursorProvider);
    }

    public static AppReductorModule_ChatBlocksCursorFactory create(AppReductorModule module, Provider<Cursor<GlobalAppState>> metaCursorProvider) {  
        return new AppReductorModule_ChatBlocksCursorFactory(module, metaCursorProvider);
    }

    public static Cursor<ChatBlocks.State> provideInstance(AppReductorModule module, Provider<Cursor<GlobalAppState>> metaCursorProvider) {  
        // The parent cursor is resolved here on every call rather than once at construction.
        return proxyChatBlocksCursor(module, metaCursorProvider.get());
    }

    public static Cursor<ChatBlocks.State> proxyChatBlocksCursor(AppReductorModule instance, Cursor<GlobalAppState> metaStateCursor) {  
        return Objects.requireNonNull(
            instance.chatBlocksCursor(metaStateCursor), 
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
