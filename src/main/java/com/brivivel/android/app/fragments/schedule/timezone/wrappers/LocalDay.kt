/*
 * Pairs one calendar date with the sessions listed for it.
 */
package com.brivivel.android.app.fragments.schedule.timezone.wrappers

import com.brivivel.android.app.model.features.items.Session

import org.threeten.bp.LocalDate

class LocalDay(val date: LocalDate, val sessions: List<Session>)
