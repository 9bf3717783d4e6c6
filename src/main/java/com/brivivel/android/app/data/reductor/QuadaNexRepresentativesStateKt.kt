/*
 * Reducer steps keyed by organization id: reload marks loading, while loaded and error apply only
 * when their id matches the state's, so results for another organization are ignored.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.attendee.OrganizationRepresentative

internal fun QuadaNexRepresentativesState.reload(organizationId: String) =
    if (this.organizationId != organizationId) {
        // A new organization starts from an empty list rather than showing the old one's
        // representatives.
        QuadaNexRepresentativesState(organizationId = organizationId, status = QuadaNexStatus.Reloading)
    } else {
        copy(status = QuadaNexStatus.Reloading)
    }

internal fun QuadaNexRepresentativesState.loaded(
    organizationId: String,
    representatives: List<OrganizationRepresentative>,
    totalCount: Int
) = if (this.organizationId == organizationId) {
        copy(representatives = representatives, totalCount = totalCount, status = QuadaNexStatus.Idle)
    } else {
        this
    }

internal fun QuadaNexRepresentativesState.error(organizationId: String, error: Throwable) =
    if (this.organizationId == organizationId) {
        copy(status = QuadaNexStatus.Error(error))
    } else {
        this
    }
