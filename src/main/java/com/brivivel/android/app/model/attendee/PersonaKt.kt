/*
 * Separates sponsor and exhibitor personas from speaker and unknown ones.
 */
@file:JvmName("PersonaKt")

package com.brivivel.android.app.model.attendee

fun Persona.isQuadaNexPersona() = this is Persona.SponsorPersona || this is Persona.ExhibitorPersona
