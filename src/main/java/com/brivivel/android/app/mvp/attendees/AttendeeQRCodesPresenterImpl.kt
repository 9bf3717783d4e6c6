/*
 * Reads the user's attendee QR codes when a view attaches and pushes them, along with the choice
 * of paging control, to that view.
 */
package com.brivivel.android.app.mvp.attendees

import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider

class AttendeeQRCodesPresenterImpl(private val attendeeProvider: UserAttendeeProvider)
    : BasePresenterKt<AttendeeQRCodesPresenter.View>(), AttendeeQRCodesPresenter {

    /**
     * Picks paging controls by count: one code shows neither, 2 to 5 codes show the indicator, and
     * any other count, such as 6, shows the counter.
     */
    private fun updateIndicator(qrCodesCount: Int) {
        view?.apply {
            when (qrCodesCount) {
                1 -> {
                    onShowPageCounter(false)
                    onShowPageIndicator((false))
                }
                in 2..5 -> {
                    onShowPageCounter(false)
                    onShowPageIndicator(true)
                }
                else -> {
                    onShowPageCounter(true)
                    onShowPageIndicator(false)
                }
            }
        }
    }

    override fun onAttach() {
        // A missing attendee yields an empty list.
        val qrCodes = attendeeProvider.attendee()?.barcodes() ?: emptyList()
        updateIndicator(qrCodes.size)
        view?.onQRCodesReceived(qrCodes)
    }
}
