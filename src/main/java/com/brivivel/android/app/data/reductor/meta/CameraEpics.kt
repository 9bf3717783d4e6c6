package com.brivivel.android.app.data.reductor.meta

import com.brivivel.android.app.dagger.annotations.ForApplication
import com.brivivel.android.app.persistance.Persister
import com.brivivel.android.app.persistance.StorageKeys
import com.yheriatovych.reductor.Action
import io.reactivex.rxjava3.core.Observable

class CameraEpics {

    /**
     * Stores the camera settings after each change, and drops the stored ones on a global clear.
     * Emits no actions.
     */
    fun clear(@ForApplication persister: Persister): GlobalAppEpic {
        return GlobalAppEpic { upstream, store ->
            (upstream as Observable<Action>)
                .filter { it.type.startsWith("CAMERA_") || it.type == GlobalAppActions.CLEAR }
                .doOnNext {
                    persister.save(StorageKeys.CAMERA,
                            if (it.type == GlobalAppActions.CLEAR) null else store.state.camera())
                }
                .flatMap { Observable.empty<Any>() }
        }
    }
}
