/*
 * Root of the tag types. Jackson picks SponsorTag or ExhibitorTag from the existing "type"
 * property, and visible = true also passes that value on to the subclass's own type field.
 */
package com.brivivel.android.app.model.features.items

import android.os.Parcelable
import com.brivivel.android.app.model.features.HasPriority
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

@JsonTypeInfo(property = "type", use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, visible = true)
@JsonSubTypes(
    JsonSubTypes.Type(name = "sponsor-tag", value = SponsorTag::class),
    JsonSubTypes.Type(name = "exhibitor-tag", value = ExhibitorTag::class)
)
sealed class Tag : Parcelable, HasPriority {
    abstract val id: String
    abstract val name: String
    abstract val type: String
}
