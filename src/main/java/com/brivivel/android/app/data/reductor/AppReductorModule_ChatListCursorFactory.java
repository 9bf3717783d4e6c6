/*
 * Provider of the chat-list cursor: get resolves the global-state cursor from metaCursorProvider
 * and lets the module's chatListCursor map it onto the chat-list field. No instance is kept, so
 * each call builds a new cursor. When the module method returns null, requireNonNull raises a
 * NullPointerException with the message below.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.data.reductor.meta.ChatListState;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

public final class AppReductorModule_ChatListCursorFactory implements Provider<Cursor<ChatListState>> {
    private final AppReductorModule module;
    private final Provider<Cursor<GlobalAppState>> metaCursorProvider;

    public AppReductorModule_ChatListCursorFactory(AppReductorModule module, Provider<Cursor<GlobalAppState>> metaCursorProvider) {  
        this.module = module;
        this.metaCursorProvider = metaCursorProvider;
    }

    @Override 
    public Cursor<ChatListState> get() {  
        return provideInstance(module, metaCursorProvider);
    }

    public static AppReductorModule_ChatListCursorFactory create(AppReductorModule module, Provider<Cursor<GlobalAppState>> metaCursorProvider) {  
        return new AppReductorModule_ChatListCursorFactory(module, metaCursorProvider);
    }

    public static Cursor<ChatListState> provideInstance(AppReductorModule module, Provider<Cursor<GlobalAppState>> metaCursorProvider) {  
        // The parent cursor comes from the provider anew each time this runs.
        return proxyChatListCursor(module, metaCursorProvider.get());
    }

    public static Cursor<ChatListState> proxyChatListCursor(AppReductorModule instance, Cursor<GlobalAppState> metaStateCursor) {  
        return Objects.requireNonNull(
            instance.chatListCursor(metaStateCursor), 
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
