/*
 * Provider of the epic returned by the module's metaEpic; it depends on nothing but the module.
 * Each get calls metaEpic again, which hands back the shared RunAppStageEpics instance, so
 * repeated calls yield the same object. A null result fails with a NullPointerException carrying
 * the message below.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;

import java.util.Objects;

import javax.inject.Provider;

public final class AppReductorModule_MetaEpicFactory implements Provider<GlobalAppEpic> {
    private final AppReductorModule module;

    public AppReductorModule_MetaEpicFactory(AppReductorModule module) {  
        this.module = module;
    }

    @Override 
    public GlobalAppEpic get() {  
        return provideInstance(module);
    }

    public static AppReductorModule_MetaEpicFactory create(AppReductorModule module) {  
        return new AppReductorModule_MetaEpicFactory(module);
    }

    public static GlobalAppEpic provideInstance(AppReductorModule module) {  
        return proxyMetaEpic(module);
    }

    public static GlobalAppEpic proxyMetaEpic(AppReductorModule instance) {  
        return Objects.requireNonNull(
            instance.metaEpic(), 
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
