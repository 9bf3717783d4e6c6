/*
 * Provider of the camera-state cursor: each get fetches the global-state cursor from
 * metaCursorProvider and asks the module's cameraStateCursor to map it onto the camera field.
 * Nothing is stored between calls, so each get produces a new cursor. If the module returns null,
 * Objects.requireNonNull throws a NullPointerException with the message shown below.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.data.reductor.meta.CameraState;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.yheriatovych.reductor.Cursor;

import java.util.Objects;

import javax.inject.Provider;

public final class AppReductorModule_CameraStateCursorFactory implements Provider<Cursor<CameraState>> {
    private final AppReductorModule module;
    private final Provider<Cursor<GlobalAppState>> metaCursorProvider;

    public AppReductorModule_CameraStateCursorFactory(AppReductorModule module, Provider<Cursor<GlobalAppState>> metaCursorProvider) {  
        this.module = module;
        this.metaCursorProvider = metaCursorProvider;
    }

    @Override 
    public Cursor<CameraState> get() {  
        return provideInstance(module, metaCursorProvider);
    }

    public static AppReductorModule_CameraStateCursorFactory create(AppReductorModule module, Provider<Cursor<GlobalAppState>> metaCursorProvider) {  
        return new AppReductorModule_CameraStateCursorFactory(module, metaCursorProvider);
    }

    public static Cursor<CameraState> provideInstance(AppReductorModule module, Provider<Cursor<GlobalAppState>> metaCursorProvider) {  
        // The global-state cursor is obtained fresh on each call and handed straight to the
        // module.
        return proxyCameraStateCursor(module, metaCursorProvider.get());
    }

    public static Cursor<CameraState> proxyCameraStateCursor(AppReductorModule instance, Cursor<GlobalAppState> metaStateCursor) {  
        return Objects.requireNonNull(
            instance.cameraStateCursor(metaStateCursor), 
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
