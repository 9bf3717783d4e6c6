/*
 * Shows attendee QR codes one row each, with every row inflated from adapter_item_attendee_qr_code
 * and bound by a QrCodeViewHolder.
 */
package com.brivivel.android.app.adapters.attendees

import android.view.LayoutInflater
import android.view.ViewGroup

import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.AbstractAdapterKt
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.model.attendee.AttendeeQRCode
import app.ui.attendee.QrCodeViewHolder

class AttendeeQRCodesAdapter() : AbstractAdapterKt<AttendeeQRCode, BaseViewHolderKt<AttendeeQRCode>>() {
    override fun onBindViewHolder(holder: BaseViewHolderKt<AttendeeQRCode>, position: Int) {
        // Reads items by position directly, so it relies on swap keeping items and getItemCount in
        // step.
        holder.onBind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKt<AttendeeQRCode> {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.adapter_item_attendee_qr_code, parent, false)
        return QrCodeViewHolder(view)
    }
}
