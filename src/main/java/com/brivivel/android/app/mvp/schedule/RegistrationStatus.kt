/*
 * Lists registration states. isRegistered covers the two REGISTERED values, isAvailable covers the
 * two AVAILABLE values, and the other three belong to neither.
 */
package com.brivivel.android.app.mvp.schedule

/**
 * Represents registration status
 */
enum class RegistrationStatus {

    REGISTERED,
    REGISTERED_OPTIONAL,
    AVAILABLE,
    AVAILABLE_OVERLAPPED,
    FULL,
    UNAVAILABLE_MODIFICATION,
    UNAVAILABLE;

    fun isRegistered() = this == REGISTERED_OPTIONAL || this == REGISTERED

    fun isAvailable() = this == AVAILABLE_OVERLAPPED || this == AVAILABLE

}
