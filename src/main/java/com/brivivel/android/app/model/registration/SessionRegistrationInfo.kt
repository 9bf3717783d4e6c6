/*
 * Describes how a session relates to a registration: either included outright, or optional with
 * its own check-in capacity. Jackson picks the subtype from the "type" property, and either
 * subtype can be put in a Parcel.
 */
package com.brivivel.android.app.model.registration

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

import kotlinx.parcelize.Parcelize

/**
 * A missing "type" yields Included, so such an entry needs only an id.
 */
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = "type",
        visible = true,
        defaultImpl = SessionRegistrationInfo.Included::class
)
@JsonSubTypes(
        JsonSubTypes.Type(value = SessionRegistrationInfo.Included::class, name = "included"),
        JsonSubTypes.Type(value = SessionRegistrationInfo.Optional::class, name = "optional")
)
sealed class SessionRegistrationInfo : Parcelable {
    abstract val id: String

    @Parcelize
    data class Included(override val id: String) : SessionRegistrationInfo()

    @Parcelize
    data class Optional(
            override val id: String,
            val checkinCapacity: SessionCheckInCapacity
    ) : SessionRegistrationInfo()
}
