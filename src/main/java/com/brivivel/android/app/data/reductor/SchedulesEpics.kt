/*
 * Epics listen to the action stream and copy parts of the schedules state to a Persister, or turn
 * app-config results into registration actions. Each persisting epic filters by action type, then
 * reads the current state and writes one map or flag inside switchMap. It returns an empty
 * Observable, so no further actions are dispatched. The registration epic is the only one that
 * emits actions: it compares registrations from the app config with those stored in schedule
 * configs.
 */
package com.brivivel.android.app.data.reductor

import com.yheriatovych.reductor.Actions
import com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate
import com.brivivel.android.app.model.config.scheduleFeatures
import com.brivivel.android.app.model.registration.Registration
import com.brivivel.android.app.persistance.Persister
import com.brivivel.android.app.persistance.StorageKeys
import com.brivivel.android.app.utils.filterNotNullValues
import com.yheriatovych.reductor.Action
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber
import java.util.concurrent.TimeUnit

class SchedulesEpics {

    private val scheduleActions: SchedulesActions = Actions.from(SchedulesActions::class.java)

    /**
     * After a clear action and one quiet second, an empty map is written over the stored schedule
     * configs. The in-memory state is not touched here.
     */
    fun clear(persister: Persister): AppStageEpic {
        return AppStageEpic { actions, _ ->
            actions
                .filter(ActionTypePredicate("META_ACTION_CLEAR"))
                .debounce(1, TimeUnit.SECONDS)
                .switchMap {
                    persister.save(StorageKeys.SCHEDULE_CONFIGS, emptyMap())
                    Observable.empty()
                }
        }
    }

    fun save(persister: Persister): AppStageEpic {
        return AppStageEpic { actions, stateProvider ->
            actions
                .filter { action ->
                    action.type in listOf(
                        "SELECT_REGISTRATION_TICKET",
                        "SELECT_SCHEDULE_MODE",
                        "HIDE_NO_MODIFICATION_NOTIFICATION",
                        "HIDE_NO_TICKET_NOTIFICATION"
                    )
                }
                .debounce(1, TimeUnit.SECONDS)
                .switchMap {
                    // The state is read when the debounce fires, after the reducers have applied
                    // the actions. The cast assumes the root state is AppStageState.
                    val newState = stateProvider.getState() as AppStageState
                    val state = newState.schedules()
                    // Only configs are written here; view positions and the overlap flag have
                    // their own epics and storage keys.
                    persister.save(StorageKeys.SCHEDULE_CONFIGS, state.configs)
                    Observable.empty()
                }
        }
    }

    /**
     * With no debounce, every NEED_CONFIRM_OVERLAP action writes the flag at once.
     */
    fun saveNeedConfirmOverlap(persister: Persister): AppStageEpic {
        return AppStageEpic { actions, stateProvider ->
            actions
                .filter { action ->
                    action.type == "NEED_CONFIRM_OVERLAP"
                }
                .switchMap {
                    val newState = stateProvider.getState() as AppStageState
                    val state = newState.schedules()
                    persister.save(StorageKeys.NEED_CONFIRM_OVERLAP, state.needConfirmOverlap)
                    Observable.empty()
                }
        }
    }

    fun saveViewPosition(persister: Persister): AppStageEpic {
        return AppStageEpic { actions, stateProvider ->
            actions
                .filter { action ->
                    action.type in listOf(
                        "SAVE_VIEW_POSITION",
                        "SAVE_VIEW_DAY"
                    )
                }
                .debounce(3, TimeUnit.SECONDS)
                .switchMap {
                    val newState = stateProvider.getState() as AppStageState
                    val state = newState.schedules()
                    persister.save(StorageKeys.SCHEDULE_VIEW_POSITIONS, state.viewPositions)
                    Observable.empty()
                }
        }
    }

    fun updateRegistrationFromSnapshot(): AppStageEpic {
        return AppStageEpic { actions, stateProvider ->
            actions
                .filter { action ->
                    action.type in listOf(
                        "APP_CONFIG_NOT_MODIFIED",
                        "APP_CONFIG_UPDATED",
                        "APP_CONFIG_RESTORE"
                    )
                }
                .switchMap {
                    Timber.d("Updating registrations due to " + it.type)

                    val appState = stateProvider.getState() as AppStageState
                    // Only features with forRegistration set keep their registration; the others
                    // map to null and are dropped. A missing app config gives an empty map, so
                    // every stored registration is then diffed as removed.
                    val changes = appState.configs().appConfig()?.data()
                        ?.scheduleFeatures().orEmpty()
                        .associate { feature ->
                            feature.id() to
                                if (feature.forRegistration()) feature.registration() else null
                        }
                        .filterNotNullValues()

                    val currentState = stateProvider.getState() as AppStageState
                    val state = currentState.schedules()
                    // Configs without a registration are left out, so they are never reported as
                    // removed.
                    val map = state.configs.mapValues { (_, v) -> v.registration }
                        .filterNotNullValues()

                    Observable.fromIterable(createDiff(map, changes))
                }
        }
    }

    // Turns the difference between stored and configured registrations into add, update and remove actions.
    private fun createDiff(oldValue: Map<String, Registration>, newValue: Map<String, Registration>): List<Action> {
        val newIds = newValue.keys.filter { it !in oldValue }
        // Updates are found by equals on Registration, so only a changed value makes an update
        // action.
        val updatingIds = newValue.keys.filter { it in oldValue && oldValue[it] != newValue[it] }
        val removedIds = oldValue.keys.filter { it !in newValue }
        // The log is written only when at least one id is added, updated or removed.
        if (newIds.isNotEmpty() || updatingIds.isNotEmpty() || removedIds.isNotEmpty()) {
            Timber.d("Registrations update: add=[%s] update=[%s] remove=[%s]",
                newIds.joinToString(","),
                updatingIds.joinToString(","),
                removedIds.joinToString(",")
            )
        }

        // Take old {a, b} and new {b', c} with b' not equal to b. This gives
        // updateRegistration(c), then updateRegistration(b'), then removeRegistration(a). Added
        // and changed ids use the same action.
        return (newIds.map { key ->
            scheduleActions.updateRegistration(key, newValue[key]!!)
        } + updatingIds.map { key ->
            scheduleActions.updateRegistration(key, newValue[key]!!)
        } + removedIds.map { key ->
            scheduleActions.removeRegistration(key)
        })
    }
}
