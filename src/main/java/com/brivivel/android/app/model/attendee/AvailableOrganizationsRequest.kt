/*
 * Wraps a single featureId string, with no default and no null allowed.
 */
package com.brivivel.android.app.model.attendee

data class AvailableOrganizationsRequest(
    val featureId: String
)
