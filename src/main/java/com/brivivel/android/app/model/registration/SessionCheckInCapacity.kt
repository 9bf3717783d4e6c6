/*
 * Describes how many check-ins a session accepts: either unlimited or a fixed integer limit.
 * Jackson picks the subtype from the "type" property, and either subtype can be passed in an
 * Android Parcel.
 */
package com.brivivel.android.app.model.registration

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

import kotlinx.parcelize.Parcelize

/**
 * When the "type" property is absent, Jackson builds Unlimited.
 */
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = "type",
        visible = true,
        defaultImpl = SessionCheckInCapacity.Unlimited::class
)
@JsonSubTypes(
        JsonSubTypes.Type(value = SessionCheckInCapacity.Unlimited::class, name = "unlimited"),
        JsonSubTypes.Type(value = SessionCheckInCapacity.Limited::class, name = "limited")
)
sealed class SessionCheckInCapacity : Parcelable {
    @Parcelize
    object Unlimited : SessionCheckInCapacity()

    @Parcelize
    data class Limited(
            val capacity: Int
    ) : SessionCheckInCapacity()
}
