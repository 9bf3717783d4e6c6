/*
 * Provider of the user-profile cursor: each get resolves the global-state cursor from
 * metaCursorProvider and asks the module's userProfileCursor to map it onto the user-profile
 * field. Control runs through provideInstance and proxyUserProfileCursor, and nothing is cached,
 * so every call yields a new cursor. A null from the module fails with a NullPointerException
 * carrying the message below.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.brivivel.android.app.data.reductor.meta.UserProfile;
import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

public final class AppReductorModule_UserProfileCursorFactory implements Provider<Cursor<UserProfile.State>> {
    private final AppReductorModule module;
    private final Provider<Cursor<GlobalAppState>> metaCursorProvider;

    public AppReductorModule_UserProfileCursorFactory(AppReductorModule module, Provider<Cursor<GlobalAppState>> metaCursorProvider) {  
        this.module = module;
        this.metaCursorProvider = metaCursorProvider;
    }

    @Override 
    public Cursor<UserProfile.State> get() {  
        return provideInstance(module, metaCursorProvider);
    }

    public static AppReductorModule_UserProfileCursorFactory create(AppReductorModule module, Provider<Cursor<GlobalAppState>> metaCursorProvider) {  
        return new AppReductorModule_UserProfileCursorFactory(module, metaCursorProvider);
    }

    public static Cursor<UserProfile.State> provideInstance(AppReductorModule module, Provider<Cursor<GlobalAppState>> metaCursorProvider) {  
        // The parent cursor is fetched from its provider anew on every call.
        return proxyUserProfileCursor(module, metaCursorProvider.get());
    }

    public static Cursor<UserProfile.State> proxyUserProfileCursor(AppReductorModule instance, Cursor<GlobalAppState> appStateCursor) {  
        return Objects.requireNonNull(
            instance.userProfileCursor(appStateCursor), 
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
