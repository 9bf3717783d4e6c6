/*
 * Fills a presenter's avatar and optional name views by matching the presenter's id against the
 * presenters list, falling back to the presenter's own name when no attendee matches. Both public
 * update overloads route through updatePresenterView, which picks one of two callbacks, and the
 * private update overloads load a 56 dp avatar through AvatarLoader using the application context.
 */
package com.brivivel.android.app.fragments.quadanex

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.utils.AvatarLoader
import com.brivivel.android.app.utils.dpToPx
import com.brivivel.lanvozo.LanvoZoUser
import com.brivivel.lanvozo.view.PresenterViewHelper

class CallPresenterViewHelper(context: Context) : PresenterViewHelper {

    private val appContext = context.applicationContext

    var presenters: List<Attendee> = listOf()

    /**
     * let yields onFound's Unit, which is non-null, so onNotFound runs only when no id matches; on
     * a duplicate id the first attendee wins.
     */
    private fun updatePresenterView(presenter: LanvoZoUser.LanvoZoPresenter, onFound: (Attendee) -> Unit, onNotFound: () -> Unit) {
        presenters.firstOrNull { it.id() == presenter.presenterId }?.let {
            onFound(it)
        } ?: onNotFound()
    }

    private fun update(imageView: ImageView, attendee: Attendee) {
        imageView.visibility = View.VISIBLE
        AvatarLoader.with(appContext)
                .forItem(attendee)
                .resize(dpToPx(56))
                .into(imageView)
    }

    /**
     * Example: no match and a presenterName of only spaces set the icon to GONE instead of loading
     * an avatar.
     */
    private fun update(imageView: ImageView, defaultName: String) {
        if (defaultName.isBlank()) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            AvatarLoader.with(appContext)
                    .forItem(defaultName)
                    .resize(dpToPx(56))
                    .into(imageView)
        }
    }

    override fun update(presenter: LanvoZoUser.LanvoZoPresenter, presenterIcon: ImageView) {
        updatePresenterView(
                presenter,
                { attendee -> update(presenterIcon, attendee) },
                { update(presenterIcon, presenter.presenterName) }
        )
    }

    override fun update(presenter: LanvoZoUser.LanvoZoPresenter, presenterName: TextView, presenterIcon: ImageView) {
        updatePresenterView(
                presenter,
                {
                    attendee ->
                    update(presenterIcon, attendee)

                    // An empty safeName falls back to presenter.presenterName for the label.
                    val name = if (attendee.safeName.isNotEmpty()) attendee.safeName else presenter.presenterName
                    presenterName.text = name
                },
                {
                    update(presenterIcon, presenter.presenterName)

                    presenterName.text = presenter.presenterName
                }

        )
    }
}
