/*
 * Provider of the conversation-list cursor, made by passing the global-state cursor from
 * metaCursorProvider into the module's conversationListCursor. Control runs from get through
 * provideInstance to proxyConversationListCursor, and nothing is cached, so every get yields a
 * newly mapped cursor. A null returned by the module fails at once with a NullPointerException
 * carrying the message below.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.data.reductor.meta.ConversationListState;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

public final class AppReductorModule_ConversationListCursorFactory implements Provider<Cursor<ConversationListState>> {
    private final AppReductorModule module;
    private final Provider<Cursor<GlobalAppState>> metaCursorProvider;

    public AppReductorModule_ConversationListCursorFactory(AppReductorModule module, Provider<Cursor<GlobalAppState>> metaCursorProvider) {  
        this.module = module;
        this.metaCursorProvider = metaCursorProvider;
    }

    @Override 
    public Cursor<ConversationListState> get() {  
        return provideInstance(module, metaCursorProvider);
    }

    public static AppReductorModule_ConversationListCursorFactory create(AppReductorModule module, Provider<Cursor<GlobalAppState>> metaCursorProvider) {  
        return new AppReductorModule_ConversationListCursorFactory(module, metaCursorProvider);
    }

    public static Cursor<ConversationListState> provideInstance(AppReductorModule module, Provider<Cursor<GlobalAppState>> metaCursorProvider) {  
        // The global-state cursor is fetched from its provider on each call, just before the
        // module is invoked.
        return proxyConversationListCursor(module, metaCursorProvider.get());
    }

    public static Cursor<ConversationListState> proxyConversationListCursor(AppReductorModule instance, Cursor<GlobalAppState> cursor) {  
        return Objects.requireNonNull(
            instance.conversationListCursor(cursor), 
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
