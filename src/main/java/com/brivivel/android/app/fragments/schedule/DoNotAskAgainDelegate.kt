/*
 * Creates and binds the list row for the DoNotAskAgain item. It inflates a layout that contains a
 * checkbox, and on bind it attaches this delegate's listener so the owner learns when the box is
 * toggled.
 */
package com.brivivel.android.app.fragments.schedule

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.delegates.BaseDelegate

class DoNotAskAgainDelegate : BaseDelegate<DoNotAskAgain, DoNotAskAgainViewHolder>(DoNotAskAgain::class.java) {

    var listener: CompoundButton.OnCheckedChangeListener? = null

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DoNotAskAgainViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_overlap_confirmation_dont_ask_again, parent, false))
    }

    override fun onBindViewHolder(holder: DoNotAskAgainViewHolder, item: DoNotAskAgain) {
        super.onBindViewHolder(holder, item)
        // When listener is null, a recycled holder keeps whatever listener it already had.
        listener?.let {
            holder.checkBox.setOnCheckedChangeListener(it)
        }
    }
}
