/*
 * Flattens a schedule's days, lazily and in day order, into one sequence of sessions.
 */
package com.brivivel.android.app.model.features.guide

import com.brivivel.android.app.model.features.items.Session

fun ScheduleFeature.allSessions(): Sequence<Session> = days().asSequence().flatMap { it.sessions().asSequence() }
