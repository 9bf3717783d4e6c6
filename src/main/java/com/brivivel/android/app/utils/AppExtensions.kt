/*
 * Overloads that run a block only when every argument is non-null, and hand it the values as
 * non-null types. If any argument is null, they return null and skip the block. Because they are
 * inline, the block can return from the enclosing function.
 */
package com.brivivel.android.app.utils

/**
 * This overload's block may itself return null, so a null result does not show whether an argument
 * was null or the block returned null.
 */
inline fun <T1, T2, T3, T4, T5, T6, R> callNotNull(t1: T1?, t2: T2?, t3: T3?, t4: T4?, t5: T5?, t6: T6?,
                                                   block: (T1, T2, T3, T4, T5, T6) -> R?): R? =
        if (t1 != null && t2 != null && t3 != null && t4 != null
                && t5 != null && t6 != null) {
          block(t1, t2, t3, t4, t5, t6)
        } else {
          null
        }

inline fun <T1, T2, T3, T4, T5, R> callNotNull(t1: T1?, t2: T2?, t3: T3?, t4: T4?, t5: T5?,
                                               block: (T1, T2, T3, T4, T5) -> R): R? =
        if (t1 != null && t2 != null && t3 != null && t4 != null
                && t5 != null) {
          block(t1, t2, t3, t4, t5)
        } else {
          null
        }

inline fun <T1, T2, T3, T4, R> callNotNull(t1: T1?, t2: T2?, t3: T3?, t4: T4?,
                                           block: (T1, T2, T3, T4) -> R): R? =
        if (t1 != null && t2 != null && t3 != null && t4 != null) {
          block(t1, t2, t3, t4)
        } else {
          null
        }

inline fun <T1, T2, T3, R> callNotNull(t1: T1?, t2: T2?, t3: T3?, block: (T1, T2, T3) -> R): R? =
        if (t1 != null && t2 != null && t3 != null) {
          block(t1, t2, t3)
        } else {
          null
        }

/**
 * For example, callNotNull(a, null) { x, y -> ... } returns null without running the block.
 */
inline fun <T1, T2, R> callNotNull(t1: T1?, t2: T2?, block: (T1, T2) -> R): R? =
        if (t1 != null && t2 != null) {
          block(t1, t2)
        } else {
          null
        }
