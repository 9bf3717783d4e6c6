/*
 * Declares the QR-code presenter and the callbacks its view receives to show codes and to choose
 * between a page counter and a page indicator.
 */
package com.brivivel.android.app.mvp.attendees

import com.brivivel.android.app.model.attendee.AttendeeQRCode
import com.brivivel.android.app.mvp.Presenter

interface AttendeeQRCodesPresenter : Presenter<AttendeeQRCodesPresenter.View> {
    interface View {
        fun onShowPageCounter(show: Boolean)
        fun onShowPageIndicator(show: Boolean)
        fun onQRCodesReceived(qrCodes: List<AttendeeQRCode>)
    }
}
