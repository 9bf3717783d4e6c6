/*
 * Row models for the representatives list: one see-all row, or a representative with an isMe flag
 * that defaults to false.
 */
package com.brivivel.android.app.adapters.quadanex

import com.brivivel.android.app.model.attendee.OrganizationRepresentative

sealed class QuadaNexListItem {
    object SeeAllItem : QuadaNexListItem()
    data class RepresentativeItem(
            val representative: OrganizationRepresentative,
            val isMe: Boolean = false
    ) : QuadaNexListItem()
}
