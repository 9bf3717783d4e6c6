/*
 * Shows one conference presenter's video inside a card whose look follows a VideoViewMode: label
 * placement, margins and visibility, and whether the card and its content have rounded corners.
 * Video handling is delegated to a PresenterVideoManager built from the inflated layout, which
 * this view registers with the conference's active-speaker, user-list and shared-screen sources.
 * initialize must run once a conference manager exists; until then every lifecycle and video call
 * is skipped by the initialized guard. Attach, detach and visibility changes then register or
 * unregister the manager, and onResume reapplies either the pinned presenter or the active-speaker
 * view.
 */
package com.brivivel.lanvozo.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivivel.lanvozo.LanvoZoHelper
import com.brivivel.lanvozo.LanvoZoUser.LanvoZoPresenter
import com.brivivel.lanvozo.R
import com.brivivel.lanvozo.conference.ActiveSpeakerHelper
import com.brivivel.lanvozo.conference.ConferenceSharedScreen
import com.brivivel.lanvozo.conference.ConferenceUserList
import com.brivivel.lanvozo.conference.videoId
import androidx.constraintlayout.widget.ConstraintSet
import kotlin.math.max
import kotlin.math.sqrt

class PresenterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Built in init from the inflated layout; it also receives onSpeaking, so its callbacks toggle
     * this card's selected state.
     */
    private val presenterVideoManager: PresenterVideoManager
    /**
     * Presenter chosen by showPresenter; null means follow the active speaker. onResume reads it
     * to restore that choice after a pause.
     */
    private var pinnedPresenter: LanvoZoPresenter? = null

    /**
     * Radius read from the card at construction and kept by setRadius even while the mode hides
     * corners, so switching back to a rounded mode restores it.
     */
    private var originalCornerRadius = radius
    /**
     * Assigning runs onModeUpdated; the initial value is applied by the explicit call in init,
     * because a property initializer does not go through the setter.
     */
    private var viewMode: VideoViewMode = VideoViewMode.presenterFilled(labelMargin = 4)
        set(value) {
            field = value
            onModeUpdated()
        }

    /**
     * Set once initialize has fetched the conference objects; the lateinit fields below must not
     * be read while it is false.
     */
    private var initialized = false
    private lateinit var speakerHelper: ActiveSpeakerHelper
    private lateinit var conferenceUsers: ConferenceUserList
    private lateinit var conferenceSharedScreen: ConferenceSharedScreen

    init {
        // Inflated with attachToRoot false so the returned view is the layout root itself, which,
        // once added, is cast as child 0 by onModeUpdated and the corner methods.
        LayoutInflater.from(context).inflate(R.layout.view_presenter, this, false)
            .let { inflatedView ->
                presenterVideoManager = PresenterVideoManager(inflatedView, this::onSpeaking)
                addView(inflatedView)
                onModeUpdated()
            }
    }

    private fun ifInitialized(block: () -> Unit) {
        if (initialized) block()
    }

    /**
     * Pushes the current mode into the layout: label biases through a ConstraintSet, label
     * visibility and margins directly on the label view, then the card radius and content
     * clipping.
     */
    private fun onModeUpdated() {
        val mode = viewMode
        val rootView = getChildAt(0) as ConstraintLayout
        // Cloning captures the root's current constraints, so applying the set back changes only
        // the label's biases.
        ConstraintSet().let { constraintSet ->
            constraintSet.clone(rootView)

            R.id.label_layout.let { labelLayoutId ->
                mode.labelHorizontalBias.let { horizontalBias ->
                    constraintSet.getConstraint(labelLayoutId).layout.horizontalBias = horizontalBias
                }

                mode.labelVerticalBias.let { verticalBias ->
                    constraintSet.getConstraint(labelLayoutId).layout.verticalBias = verticalBias
                }
                constraintSet.applyTo(rootView)
                rootView.setConstraintSet(null)
                rootView.requestLayout()

                findViewById<View>(labelLayoutId)?.let { labelLayout ->
                    labelLayout.visibility =
                        if (mode.labelPosition == LabelPosition.NONE) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }

                    (labelLayout.layoutParams as ViewGroup.MarginLayoutParams).let { labelLayoutParams ->
                        mode.labelMargin.let { labelMargin ->
                            labelLayoutParams.setMargins(
                                labelMargin, labelMargin, labelMargin, labelMargin
                            )
                        }
                    }
                }
            }
        }

        // Corners on: the card gets back its stored radius and the content is inset and clipped to
        // match. Corners off: the card radius is zero and the inset and clipping are undone.
        if (mode.roundCorners) {
            super.setRadius(originalCornerRadius)
            roundContentCorners()
        } else {
            super.setRadius(0f)
            removeContentCorners()
        }
    }

    /**
     * Callback given to the video manager; marks the card selected while speaking is true.
     */
    private fun onSpeaking(speaking: Boolean) {
        isSelected = speaking
    }

    /**
     * Undoes roundContentCorners: zero margins on child 0 and no clipping to its outline.
     */
    private fun removeContentCorners() {
        (getChildAt(0).let { view ->
            view.layoutParams.let { layoutParams -> layoutParams as FrameLayout.LayoutParams }
                .also { layoutParams ->
                    layoutParams.leftMargin = 0
                    layoutParams.topMargin = 0
                    layoutParams.rightMargin = 0
                    layoutParams.bottomMargin = 0
                }
            view
        }).clipToOutline = false
    }

    /**
     * Insets child 0 so its square corners stay within the card's rounded ones and clips it to a
     * smaller rounded outline. Example with radius 16 and no content padding: the inset is (1.4142
     * − 1) × 16 / 1.4142 ≈ 4.69, stored as 4 after toInt, and the outline radius is 16 − 4.69 ≈
     * 11.31. Content padding already keeps the child away from the edge, so it is subtracted from
     * the inset, floored at zero.
     */
    private fun roundContentCorners() {
        (getChildAt(0).let { view ->
            val radius = originalCornerRadius
            // Inset that keeps the content inside the card's rounded corners
            val contentMargin = (sqrt(2f) - 1) * radius / sqrt(2f)

            view.layoutParams.let { layoutParams -> layoutParams as FrameLayout.LayoutParams }
                .also { layoutParams ->
                    layoutParams.leftMargin =
                        max(contentMargin - contentPaddingLeft, 0f).toInt()
                    layoutParams.topMargin =
                        max(contentMargin - contentPaddingTop, 0f).toInt()
                    layoutParams.rightMargin =
                        max(contentMargin - contentPaddingRight, 0f).toInt()
                    layoutParams.bottomMargin =
                        max(contentMargin - contentPaddingBottom, 0f).toInt()
                }

            // The outline reads the card's radius when the outline is requested, not a captured
            // value, and subtracts the unrounded inset.
            view.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(
                        0, 0, view.width, view.height, this@PresenterView.radius - contentMargin
                    )
                }
            }

            view
        }).clipToOutline = true
    }

    /**
     * Fetches the conference's speaker, user and shared-screen objects once and registers the
     * video manager with all three; later calls do nothing.
     */
    fun initialize() {
        if (!initialized) {
            // Fails with a null-pointer exception if no conference is active; initialized is
            // still false then, so a later call can retry.
            LanvoZoHelper.client.conferenceManager!!.let { conferenceManager ->
                speakerHelper = conferenceManager.activeSpeakerHelper
                conferenceUsers = conferenceManager.users
                conferenceSharedScreen = conferenceManager.sharedScreen

                speakerHelper.addActiveSpeakerListener(presenterVideoManager)
                conferenceUsers.addUserListListener(presenterVideoManager)
                conferenceSharedScreen.addSharedScreenListener(presenterVideoManager)
            }
            // Set only after registration completes, so the lateinit fields are filled whenever
            // this is true.
            initialized = true
        }
    }

    /**
     * Drops every remote view from the manager's layout and then passes null to swapVideo; skipped
     * before initialize.
     */
    fun invalidateVideo() {
        ifInitialized {
            presenterVideoManager.layoutManager.removeRemoteViews()
            presenterVideoManager.swapVideo(null)
        }
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onResume()
    }

    public override fun onDetachedFromWindow() {
        onPause()
        super.onDetachedFromWindow()
    }

    /**
     * Unregisters the manager from all three sources, removes the remote views and resets the
     * manager's four video and presenter fields; the pinned presenter is kept for the next resume.
     */
    fun onPause() {
        ifInitialized {
            speakerHelper.removeActiveSpeakerListener(presenterVideoManager)
            conferenceUsers.removeUserListListener(presenterVideoManager)
            conferenceSharedScreen.removeSharedScreenListener(presenterVideoManager)

            presenterVideoManager.layoutManager.removeRemoteViews()

            presenterVideoManager.also { videoManager ->
                videoManager.activeSpeakerVideoId = null
                videoManager.watchedVideoId = null
                videoManager.sharedScreenVideoId = null
                videoManager.currentPresenter = null
            }
        }
    }

    fun onResume() {
        ifInitialized {
            // Removing first means a resume after initialize or after an earlier resume does not
            // add the manager a second time.
            speakerHelper.removeActiveSpeakerListener(presenterVideoManager)
            conferenceUsers.removeUserListListener(presenterVideoManager)
            conferenceSharedScreen.removeSharedScreenListener(presenterVideoManager)

            // An invisible card stays unregistered; onVisibilityChanged resumes it when it becomes
            // visible.
            if (visibility == View.VISIBLE) {
                // Reapplies the pin if there is one, otherwise switches to the active speaker.
                pinnedPresenter?.let { showPresenter(it) } ?: showActive()

                speakerHelper.addActiveSpeakerListener(presenterVideoManager)
                conferenceUsers.addUserListListener(presenterVideoManager)
                conferenceSharedScreen.addSharedScreenListener(presenterVideoManager)
            }
        }
    }

    /**
     * Reacts only to this card's own visibility, not to changes of an ancestor.
     */
    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        if (changedView == this) {
            if (visibility == View.VISIBLE) onResume() else onPause()
        }
    }

    /**
     * The content inset subtracts the content padding, so new padding needs the margins recomputed
     * while corners are rounded.
     */
    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setContentPadding(left, top, right, bottom)
        if (viewMode.roundCorners) roundContentCorners()
    }

    /**
     * Assigning only on change avoids rerunning the layout update for an equal mode.
     */
    fun setMode(viewMode: VideoViewMode) {
        if (this.viewMode != viewMode) this.viewMode = viewMode
    }

    fun setPresenterViewHelper(helper: PresenterViewHelper) {
        presenterVideoManager.presenterHelper = helper
    }

    /**
     * With corners off the card keeps radius zero, but the value is still stored for when a
     * rounded mode returns.
     */
    override fun setRadius(radius: Float) {
        if (viewMode.roundCorners) super.setRadius(radius)
        originalCornerRadius = radius
        if (viewMode.roundCorners) roundContentCorners()
    }

    /**
     * Clears the pin and the watched video id and passes null to setPresenter.
     */
    fun showActive() {
        pinnedPresenter = null
        presenterVideoManager.watchedVideoId = null
        presenterVideoManager.setPresenter(null)
    }

    /**
     * Pins the presenter and looks up its speaker entry by client id; if none is found, both the
     * watched video id and the presenter passed on are null.
     */
    fun showPresenter(presenter: LanvoZoPresenter) {
        pinnedPresenter = presenter
        conferenceUsers
            .getSpeaker(presenter.clientId)
            .let { speaker ->
                presenterVideoManager.watchedVideoId =
                    speaker?.videoId
                presenterVideoManager.setPresenter(speaker)
            }
    }
}
