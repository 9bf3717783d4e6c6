/*
 * Pairs a feature id with an organization id; Jackson maps organizationId to the JSON key "docId".
 */
package com.brivivel.android.app.model.attendee

import com.fasterxml.jackson.annotation.JsonProperty

data class OrganizationRepresentativesRequest(
    val featureId: String,
    @JsonProperty("docId")
    val organizationId: String
)
