/*
 * A sealed base for locations that is parsed from JSON by its "type" value: "sponsor-location"
 * gives SponsorLocation and "exhibitor-location" gives ExhibitorLocation.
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
@JsonSubTypes(JsonSubTypes.Type(name = "sponsor-location", value = SponsorLocation::class),
		JsonSubTypes.Type(name = "exhibitor-location", value = ExhibitorLocation::class))
sealed class Location : Parcelable, HasPriority {
	abstract val id: String
	abstract val name: String
	abstract val type: String
}
