/*
 * Unions the included and optional session ids of every ticket into one deduplicated set; allowed
 * sessions are ignored.
 */
@file:JvmName("RegistrationKt")

package com.brivivel.android.app.model.registration

val Registration.registeredSessionsIds: Set<String>
    get() {
        val result = mutableListOf<String>()
        tickets.forEach {
            result.addAll(it.includedSessions)
            result.addAll(it.optionalSessions)
        }
        return result.toSet()
    }
