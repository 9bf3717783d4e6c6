/*
 * Holds one organization id, which Jackson reads from the JSON field docId.
 */
package com.brivivel.android.app.model.attendee

import com.fasterxml.jackson.annotation.JsonProperty

data class AvailableOrganization(
    @JsonProperty("docId")
    val organizationId: String
)
