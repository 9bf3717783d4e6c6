/*
 * Pairs a list of representatives with a total count; by default the list is empty and the count
 * is zero.
 */
package com.brivivel.android.app.model.attendee

data class OrganizationRepresentatives(
    val totalCount: Int = 0,
    val items: List<OrganizationRepresentative> = emptyList()
)
