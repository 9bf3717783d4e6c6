/*
 * Pairs a registration ticket with whether it is the selected one.
 */
package com.brivivel.android.app.mvp.schedule

import com.brivivel.android.app.model.registration.RegistrationTicket

class UserTicket(val ticket: RegistrationTicket, val isSelected: Boolean)
