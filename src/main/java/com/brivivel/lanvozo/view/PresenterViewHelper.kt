/*
 * Supplied through PresenterView to its video manager to fill a presenter's speaker icon, and
 * optionally name, views.
 */
package com.brivivel.lanvozo.view

import android.widget.ImageView
import android.widget.TextView
import com.brivivel.lanvozo.LanvoZoUser.LanvoZoPresenter

interface PresenterViewHelper {

    fun update(presenter: LanvoZoPresenter, speakerIcon: ImageView)

    fun update(presenter: LanvoZoPresenter, speakerName: TextView, speakerIcon: ImageView)
}
