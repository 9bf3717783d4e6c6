/*
 * A sealed base for industries that is parsed from JSON by its "type" value: "sponsor-industry"
 * gives SponsorIndustry and "exhibitor-industry" gives ExhibitorIndustry.
 */
package com.brivivel.android.app.model.features.items

import android.os.Parcelable
import com.brivivel.android.app.model.features.HasPriority
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME,
        property = "type",
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        visible = true)
@JsonSubTypes(JsonSubTypes.Type(name = "sponsor-industry", value = SponsorIndustry::class),
        JsonSubTypes.Type(name = "exhibitor-industry", value = ExhibitorIndustry::class))
sealed class Industry : Parcelable, HasPriority {
    abstract val id: String
    abstract val name: String
    abstract val type: String
}
