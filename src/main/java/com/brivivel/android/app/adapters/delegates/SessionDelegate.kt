/*
 * Binds plain sessions into list rows and wires each row's bookmark button. The constructor is
 * private, so delegates come from the companion factories, which pick the layout, bookmark
 * visibility and reminder controller and may then adjust backgrounds, confirmation or inherited
 * display flags. On bind, the base class fills the session fields, and bindBookmark hooks the
 * bookmark click to the reminder controller. That controller's result rebinds the button, may
 * animate it, and is passed on to onBookmarkChangedAction.
 */
package com.brivivel.android.app.adapters.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.android.app.R
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.widget.controller.SessionReminderController
import kotlin.jvm.JvmStatic

class SessionDelegate private constructor(
        private val layoutRes: Int,
        private val context: Context,
        private val reminderController: SessionReminderController?,
        private val showBookmark: Boolean)
    : AbstractSessionDelegate<Session, SessionDelegate.SessionViewHolder>(Session::class.java, context) {
    /**
     * There is one slot for the whole delegate, not one per row. Each bind overwrites it, and a
     * click result reads it only when it arrives, so it uses whichever callback was stored last.
     */
    private var onBookmarkChangedAction: Consumer<Boolean>? = null
    /**
     * Zero means unset, and the background getters below then fall back to the base class; only
     * attachedSession sets both fields.
     */
    @DrawableRes private var defaultBackgroundRes: Int = 0
    @DrawableRes private var pastBackgroundRes: Int = 0
    /**
     * This is passed to onBookmarkClicked; only favoritedSession turns it on.
     */
    private var withoutConfirmation = false

    fun bindBookmark(
            holder: SessionViewHolder,
            session: Session?,
            onBookmarkChanged: Consumer<Boolean>?) {
        this.onBookmarkChangedAction = onBookmarkChanged
        holder.bookmarkViewController?.showBookmark(showBookmark)
        // Without a reminder controller, the bookmark visibility is still applied, but the button
        // is neither bound nor made clickable, as in searchingSession.
        reminderController?.run {
            holder.bookmarkViewController?.apply {
                bindBookmarkButton(session, bookmarkView)
                setClickListener {
                    BookmarkViewController.vibrate(context)
                    // The result callback receives a Boolean. The button is rebound to show the
                    // new state, true also plays the animation, and the value then goes to the
                    // stored callback.
                    reminderController.onBookmarkClicked(session, context, {
                        reminderController.bindBookmarkButton(session, holder.bookmarkViewController.bookmarkView)
                        if (it) holder.bookmarkViewController.animate()
                        onBookmarkChangedAction?.accept(it);

                    }, withoutConfirmation)
                }
            }
        }
    }

    @JvmOverloads
    fun bindSessionViewHolder(
            holder: SessionViewHolder, session: Session,
            onBookmarkChanged: Consumer<Boolean>? = null) {
        // Order matters: bindItem ends by calling bindBookmark with a null callback, so the given
        // callback must be stored afterwards. Swapping these lines would leave the callback null.
        bindItem(holder, session)
        this.onBookmarkChangedAction = onBookmarkChanged
    }

    fun createSessionViewHolder(viewGroup: ViewGroup): SessionViewHolder {
        // Inflates from the delegate's own context with attachToRoot set to false, leaving
        // attachment to the RecyclerView.
        val inflater = LayoutInflater.from(context)
        val itemView = inflater.inflate(layoutRes, viewGroup, false)
        return SessionViewHolder(itemView)
    }

    @get:DrawableRes
    override val defaultSessionBackground: Int
        get() = if (defaultBackgroundRes == 0)
            super.defaultSessionBackground
        else
            defaultBackgroundRes

    @get:DrawableRes
    override val pastSessionBackground: Int
        get() = if (pastBackgroundRes == 0)
            super.pastSessionBackground
        else
            pastBackgroundRes

    class SessionViewHolder(itemView: View) : BaseSessionViewHolder(itemView)

    override fun onCreateViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        return createSessionViewHolder(viewGroup)
    }

    override fun bindItem(holder: SessionViewHolder, session: Session) {
        super.bindItem(holder, session)
        bindBookmark(holder, session, null)
    }

    companion object {

        @JvmStatic
        fun attachedSession(context: Context,
                            reminderController: SessionReminderController?,
                            showBookmark: Boolean): SessionDelegate {
            // Uses the attached layout plus both custom backgrounds, which are set in apply before
            // the delegate is returned.
            return SessionDelegate(R.layout.adapter_item_session_attached, context,
                    reminderController, showBookmark).apply {
                defaultBackgroundRes = R.drawable.secondary_button_background
                pastBackgroundRes = R.drawable.ghost_64_rounded_ripple
            }
        }

        @JvmStatic
        fun daySession(context: Context, reminderController: SessionReminderController?): SessionDelegate {
            return SessionDelegate(R.layout.adapter_item_session, context, reminderController, true)
        }

        @JvmStatic
        fun favoritedSession(context: Context, reminderController: SessionReminderController?): SessionDelegate {
            // Uses the same layout as filteredSession, but the bookmark is always shown and clicks
            // pass withoutConfirmation = true.
            return SessionDelegate(R.layout.adapter_item_session_schedule, context,
                    reminderController, true).apply { withoutConfirmation = true }
        }

        @JvmStatic
        fun filteredSession(context: Context,
                            reminderController: SessionReminderController?,
                            showBookmark: Boolean): SessionDelegate {
            return SessionDelegate(R.layout.adapter_item_session_schedule, context,
                    reminderController, showBookmark)
        }

        @JvmStatic
        fun recommendedSession(context: Context, reminderController: SessionReminderController?): SessionDelegate {
            return SessionDelegate(R.layout.adapter_item_recommended_session, context,
                    reminderController, true).apply { hideLocation = true }
        }

        @JvmStatic
        fun relatedSession(context: Context,
                           reminderController: SessionReminderController?,
                           showBookmark: Boolean): SessionDelegate {
            return SessionDelegate(R.layout.adapter_item_related_session, context,
                    reminderController, showBookmark).apply { setShowDateInSessionDescription(true) }
        }

        @JvmStatic
        fun searchingSession(context: Context): SessionDelegate {
            // With no reminder controller and showBookmark false, the bookmark is hidden and never
            // wired for clicks.
            return SessionDelegate(R.layout.adapter_item_session_schedule, context, null, false)
        }
    }


}
