/*
 * Models a person role read from JSON by Jackson. The "type" field picks one of three known
 * subclasses, or UnknownPersona as the fallback. Every variant carries the same four strings and
 * is Parcelable, so a decoded persona can be written to an Android Parcel.
 */
package com.brivivel.android.app.model.attendee

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import kotlinx.parcelize.Parcelize

/**
 * An unknown or absent "type" value decodes to UnknownPersona instead of failing. visible = true
 * also lets that string fill the type property, and EXISTING_PROPERTY makes writing reuse that
 * property rather than adding one.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type", defaultImpl = Persona.UnknownPersona::class, visible = true)
@JsonSubTypes(value = [
	JsonSubTypes.Type( name = "speaker", value = Persona.SpeakerPersona::class),
	JsonSubTypes.Type( name = "sponsor", value = Persona.SponsorPersona::class),
	JsonSubTypes.Type( name = "exhibitor", value = Persona.ExhibitorPersona::class)
])
sealed class Persona : Parcelable {
	abstract val type: String
	abstract val docId: String
	abstract val featureId: String
	abstract val target: String

	@Parcelize
	data class UnknownPersona(
		override val type: String,
		override val docId: String,
		override val featureId: String,
		override val target: String
	) : Persona()

	@Parcelize
	data class SpeakerPersona(
		override val type: String = "speaker",
		override val docId: String,
		override val featureId: String,
		override val target: String
	) : Persona()

	@Parcelize
	data class SponsorPersona(
		override val type: String = "sponsor",
		override val docId: String,
		override val featureId: String,
		override val target: String
	) : Persona()

	@Parcelize
	data class ExhibitorPersona(
		override val type: String = "exhibitor",
		override val docId: String,
		override val featureId: String,
		override val target: String
	) : Persona()
}
