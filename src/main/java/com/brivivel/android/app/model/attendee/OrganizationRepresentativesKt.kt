/*
 * Checks availability by exact, case-sensitive match on the status string, so any other value,
 * such as the default "offline", gives false for both checks.
 */
@file:JvmName("OrganizationRepresentativesKt")

package com.brivivel.android.app.model.attendee

fun OrganizationRepresentative.isAvailableForCall(): Boolean =
    availabilityStatus == "available"

fun OrganizationRepresentative.isOnAnotherCall(): Boolean =
    availabilityStatus == "busy"
