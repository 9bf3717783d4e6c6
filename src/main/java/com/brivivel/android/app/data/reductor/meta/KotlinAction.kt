package com.brivivel.android.app.data.reductor.meta

import com.brivivel.android.app.data.reductor.AppStageEpic
import com.brivivel.android.app.data.reductor.AppStageState
import com.yheriatovych.reductor.Action
import com.yheriatovych.reductor.Cursor
import com.yheriatovych.reductor.Reducer
import io.reactivex.rxjava3.core.Observable
import java.util.UUID

/**
 * Base of the actions written as Kotlin classes. Each one travels through the store inside an
 * Action of type [TYPE], as its only value, and reducers and epics pick it out by its class.
 */
abstract class KotlinAction {

    /** Tells this action apart from every other, so a later error can name the action it answers. */
    val id: String = UUID.randomUUID().toString()

    fun asKotlinAction(): Action = Action(TYPE, this)

    companion object {
        const val TYPE = "KOTLIN_ACTION"

        /**
         * An epic over the Kotlin actions of class [A]; the Kotlin actions it emits are wrapped for
         * the store, anything else passes as it is.
         */
        inline fun <reified A : KotlinAction> createAppStageEpic(
                crossinline epic: (Observable<A>, Cursor<AppStageState>) -> Observable<out Any>
        ): AppStageEpic = AppStageEpic { actions, cursor ->
            @Suppress("UNCHECKED_CAST")
            val emitted = epic(actions.filter { it.isKotlinAction() && it.values[0] is A }
                    .map { it.values[0] as A }, cursor) as Observable<Any>
            emitted.map { if (it is KotlinAction) it.asKotlinAction() else it }
        }

        /**
         * A reducer that starts from [initialState] and hands the Kotlin actions of class [A] to
         * [reduce]; other actions keep the state.
         */
        inline fun <S, reified A : KotlinAction> createReducer(
                initialState: S,
                crossinline reduce: (S, A) -> S
        ): Reducer<S> = Reducer { state, action ->
            val current = state ?: initialState
            val kotlinAction = if (action.isKotlinAction()) action.values[0] else null
            if (kotlinAction is A) reduce(current, kotlinAction) else current
        }

        /** The same, with the state as the receiver of [reduce]; a null result keeps the state. */
        @JvmName("createReceiverReducer")
        inline fun <S, reified A : KotlinAction> createReducer(
                initialState: S,
                crossinline reduce: S.(A) -> S?
        ): Reducer<S> = Reducer { state, action ->
            val current = state ?: initialState
            val kotlinAction = if (action.isKotlinAction()) action.values[0] else null
            if (kotlinAction is A) current.reduce(kotlinAction) ?: current else current
        }
    }
}

fun Action.isKotlinAction(): Boolean = type == KotlinAction.TYPE && values.size == 1 && values[0] is KotlinAction
