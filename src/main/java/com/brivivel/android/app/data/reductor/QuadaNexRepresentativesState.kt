/*
 * Representatives loaded for one organization id, with their total count and the current load
 * status.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.attendee.OrganizationRepresentative

data class QuadaNexRepresentativesState(
    val organizationId: String = "",
    val representatives: List<OrganizationRepresentative> = emptyList(),
    val totalCount: Int = 0,
    val status: QuadaNexStatus = QuadaNexStatus.Idle
)
