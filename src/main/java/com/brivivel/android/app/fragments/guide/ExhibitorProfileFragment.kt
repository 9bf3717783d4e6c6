/*
 * Shows one exhibitor's profile: a collapsing MotionLayout header (cover image or video, icon,
 * title, booth, slogan) above a RecyclerView of detail rows that ExhibitorPresenter fills. The
 * exhibitor from the fragment arguments seeds the presenters and the header in onViewCreated. The
 * three presenters are attached in onStart and detached in onStop, and detail lists arrive through
 * onExhibitorDetailsUpdated as diffs. Toolbar colors follow the header transition: white icons on
 * a transparent bar while expanded, theme foreground and background once collapsed.
 * isAllowUpdateToolbarColor freezes the collapsed colors when there is no cover. Most clicks and
 * presenter callbacks end in ContentSwitcher navigation wrapped in runCatching, so a failure is
 * logged instead of thrown.
 */
package com.brivivel.android.app.fragments.guide

import app.ui.navigation.options.buildActivityTransition
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.navigation.params.FragmentArgs
import app.widget.decorators.tolerance.DividerSettingsFactory

import com.afollestad.materialdialogs.MaterialDialog
import com.brivivel.android.app.R
import com.brivivel.android.app.activities.FullscreenOrientationControlActivity
import com.brivivel.android.app.adapters.documents.DocumentListItem
import com.brivivel.android.app.adapters.guide.details.DetailsAdapter
import com.brivivel.android.app.adapters.guide.details.DetailsDiffEvaluator
import com.brivivel.android.app.adapters.guide.details.DetailsItem
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.fragments.chat.showParticipantHasNotJoined
import com.brivivel.android.app.fragments.gallery.FullScreenGalleryFragment
import com.brivivel.android.app.fragments.gallery.FullScreenGalleryParams
import com.brivivel.android.app.fragments.quadanex.QuadaNexBottomSheet
import com.brivivel.android.app.fragments.quadanex.QuadaNexMenuItem
import com.brivivel.android.app.fragments.note.NewNoteFragment
import com.brivivel.android.app.fragments.note.NotesFragment
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.attendee.OrganizationRepresentative
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.model.features.items.Exhibitor
import com.brivivel.android.app.model.features.items.FileItem
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.model.features.items.Speaker
import com.brivivel.android.app.model.features.items.Sponsor
import com.brivivel.android.app.model.media.CoverImage
import com.brivivel.android.app.model.media.CoverMedia
import com.brivivel.android.app.model.media.CoverVideo
import com.brivivel.android.app.model.media.CoverVideoViewable
import com.brivivel.android.app.model.media.MediaImage
import com.brivivel.android.app.model.media.MediaImageViewable
import com.brivivel.android.app.model.media.MediaItem
import com.brivivel.android.app.model.media.MediaVideo
import com.brivivel.android.app.model.media.MediaVideoViewable
import com.brivivel.android.app.mvp.quadanex.QuadaNexActionsPresenter
import com.brivivel.android.app.mvp.sponsors.ExhibitorPresenter
import com.brivivel.android.app.mvp.sponsors.GuideItemMenuPresenter
import com.brivivel.android.app.transformation.BlurTransformation
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat
import com.brivivel.android.app.ui.navigation.ContentTypes
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.ui.navigation.SwitcherParams
import com.brivivel.android.app.ui.navigation.params.AllDocumentsParams
import com.brivivel.android.app.ui.navigation.params.AllMediaParams
import com.brivivel.android.app.ui.navigation.params.AllProductsParams
import com.brivivel.android.app.ui.navigation.params.AttendeeParams
import com.brivivel.android.app.ui.navigation.params.CreateConversationParams
import com.brivivel.android.app.ui.navigation.params.ExhibitorParams
import com.brivivel.android.app.ui.navigation.params.InteractiveMapParams
import com.brivivel.android.app.ui.navigation.params.QuadaNexMembersParams
import com.brivivel.android.app.ui.navigation.params.MeetingParams
import com.brivivel.android.app.ui.navigation.params.OrganizationDescriptionParams
import com.brivivel.android.app.ui.navigation.params.PermissionsParams
import com.brivivel.android.app.ui.navigation.params.ProductParams
import com.brivivel.android.app.ui.navigation.params.RateReviewParams
import com.brivivel.android.app.ui.navigation.params.SessionParams
import com.brivivel.android.app.ui.navigation.params.SpeakerParams
import com.brivivel.android.app.ui.navigation.params.SponsorParams
import com.brivivel.android.app.ui.navigation.params.SponsoredPostsParams
import com.brivivel.android.app.ui.navigation.transition.slideUp
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.BrowserUtils
import com.brivivel.android.app.utils.IntentUtils
import com.brivivel.android.app.utils.MenuTint
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.binding.bindDrawable
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.utils.images.PicassoProvider
import com.brivivel.android.app.utils.images.loadSafe
import com.brivivel.android.app.utils.permissions.DownloadPermissionHelper
import com.brivivel.android.app.utils.permissions.ExplainPermissionsFragment
import com.brivivel.android.app.widget.getColorCompat
import com.brivivel.android.app.widget.getDimensionValueInPx
import com.brivivel.android.app.widget.controller.FollowBookmarkController
import com.brivivel.android.app.widget.controller.SessionReminderController
import com.brivivel.android.app.widget.decorators.BetweenItemsDecoration
import com.brivivel.android.app.widget.decorators.DividerItemDecoration
import com.brivivel.android.app.widget.image.RoundedForegroundImageView
import com.google.android.material.button.MaterialButton
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.yheriatovych.reductor.Cursor

import javax.inject.Inject

import timber.log.Timber

/**
 * Acts as the view for three presenters at once; they can reach these callbacks only between
 * onStart and onStop, when they are attached.
 */
class ExhibitorProfileFragment : BaseAppFragmentKt(),
        AppStageInjectable,
        ParametrizedFragment<ContentParams>,
        ExhibitorPresenter.View,
        QuadaNexActionsPresenter.View,
        GuideItemMenuPresenter.View {

    companion object {
        /**
         * Transition progress from which the toolbar icons take the theme foreground color instead
         * of white. For example, progress 0.79 keeps white icons and 0.8 or more switches them.
         */
        private const val BORDER_FOR_CHANGE_TOOLBAR_ICON_COLOR = 0.8f
    }

    /**
     * Holds the exhibitor assigned in onViewCreated and handles downloads, reporting and most
     * detail navigation.
     */
    @Inject lateinit var presenter: ExhibitorPresenter
    @Inject lateinit var menuPresenter: GuideItemMenuPresenter
    @Inject lateinit var meetActionsPresenter: QuadaNexActionsPresenter
    /**
     * Each use reads .state again, so the toolbar picks up the colors current at that moment
     * rather than a copy taken at setup.
     */
    @Inject lateinit var colorsCursor: Cursor<AppearanceSettings.Colors>
    /**
     * Shared with the adapter in setupDetails and refreshed on every onResume.
     */
    @Inject lateinit var sessionReminderController: SessionReminderController
    @Inject lateinit var bookmarkController: FollowBookmarkController

    /**
     * The bindView delegates look up views of the inflated layout by id.
     */
    private val motionLayout: MotionLayout by bindView(R.id.motion_layout)
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val videoPlayButton: MaterialButton by bindView(R.id.guide_video_play_button)
    private val videoPlayButtonWithoutText: ImageView by bindView(R.id.guide_video_play_button_without_text)
    /**
     * Organization icon; setupDetails gives it a 3:2 ratio, and updateHeader loads iconUrl into
     * it.
     */
    private val imageView: RoundedForegroundImageView by bindView(R.id.guide_image_view)
    /**
     * Cover view; its tag holds the Picasso Target of the load in progress, so that the load can
     * be cancelled.
     */
    private val coverImageView: ImageView by bindView(R.id.guide_cover_image_view)
    /**
     * Filled with a blurred copy of the cover only when the cover bitmap is taller than wide.
     */
    private val coverBlurImageView: ImageView by bindView(R.id.guide_blur_cover_image_view)
    /**
     * Hidden together with the cover in both constraint sets when the exhibitor has no cover.
     */
    private val coverBottomSpace: Space by bindView(R.id.guide_cover_bottom_space)
    private val titleView: TextView by bindView(R.id.guide_title)
    private val subtitleView: TextView by bindView(R.id.guide_subtitle)
    private val sloganView: TextView by bindView(R.id.guide_slogan)
    /**
     * Receives the same title as titleView; the two appear at different points of the header
     * transition.
     */
    private val titleBigView: TextView by bindView(R.id.guide_title_big)
    private val recyclerView: RecyclerView by bindView(R.id.recycler_view)

    /**
     * Drawn by the DividerItemDecoration around rating, review and sponsored-post rows.
     */
    private val dividerDrawable: Drawable by bindDrawable(R.drawable.default_divider)
    private val iconForegroundDrawable: Drawable by bindDrawable(R.drawable.fg_icon_rounded_border)

    /**
     * Its items list is the one source that the decorations, the layout check and
     * onInvalidateExhibitorDetails all read, so it must match what is on screen.
     */
    private val exhibitorDetailsAdapter = DetailsAdapter()

    /**
     * Its callbacks are wired in onViewCreated, and its prompt results come back through
     * onActivityResult.
     */
    private val filedDownloadPermissionHelper: DownloadPermissionHelper<FileItem> = DownloadPermissionHelper()

    /**
     * Cleared only by handleNoCover. Afterwards the tint methods that check it do nothing, so the
     * collapsed colors set just before stay in place through every transition.
     */
    private var isAllowUpdateToolbarColor = true

    override fun getScreenName() = "feature-item-exhibitor"

    override fun getParams(): ContentParams = FragmentArgs.getContentParams(this)

    override fun hideSystemToolbar() = true

    override fun getLayoutResource() = R.layout.fragment_sponsor_profile

    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    // Reads the exhibitor params passed through the fragment arguments
    private inline fun <T> withExhibitorParams(block: (ExhibitorParams) -> T): T =
            arguments?.let { arguments ->
                val contentParams = arguments.getParcelable<ContentParams>("content_params")
                        ?: throw IllegalStateException("Parameters not found")
                // The bundle must hold an ExhibitorParams under "content_params". A missing bundle
                // or key throws IllegalStateException, and another ContentParams type makes the
                // cast throw ClassCastException. Callers that wrap this in runCatching only log
                // such failures; the others let them propagate.
                block(contentParams as ExhibitorParams)
            } ?: throw IllegalStateException("Fragment arguments is empty")

    override fun onStart() {
        super.onStart()

        // The view is attached after onViewCreated has already set presenter.exhibitor, because
        // onViewCreated runs before onStart.
        presenter.attachView(this)
        menuPresenter.attachView(this)
        meetActionsPresenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()

        sessionReminderController.update()
    }

    override fun onStop() {
        // Views are detached in reverse order of attaching and before super.onStop, so no
        // presenter calls back into a stopping fragment.
        meetActionsPresenter.detachView()
        menuPresenter.detachView()
        presenter.detachView()

        super.onStop()
    }

    override fun onDestroy() {
        // Runs once when the fragment instance is destroyed, not on every view teardown, so the
        // leave report is sent at most once per instance. It is sent only if the params ask for
        // it.
        withExhibitorParams<Unit> { exhibitorParams ->
            if (exhibitorParams.isNeedSendLeaveReport) {
                presenter.reportExhibitorScreenLeave()
            }
        }

        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // A pending cover load would otherwise deliver its bitmap to the views of a destroyed
        // layout.
        cancelCoverImageRequest()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is set up before the listeners, so its initial white-on-transparent look is
        // in place before any transition callback fires.
        setupToolbar()
        setupDetails()
        setupMotionLayoutListeners()

        // A permission that needs explaining opens the explain screen; once granted, the file goes
        // straight to presenter.download.
        filedDownloadPermissionHelper.onExplainPermission = { permissions -> openPermissionPrompt(permissions) }
        filedDownloadPermissionHelper.onPermissionGranted = presenter::download

        // Fails fast here if the arguments are wrong, before any presenter is attached.
        withExhibitorParams { exhibitorParams ->
            presenter.exhibitor = exhibitorParams.exhibitor
            // Makes the notes and bookmark actions of the menu presenter refer to this exhibitor.
            menuPresenter.setMenuOwner(exhibitorParams.exhibitor)

            // Draws the header from the argument data right away, without waiting for the
            // presenter.
            updateHeader(exhibitorParams.exhibitor)
        }
    }

    private fun setupToolbar() {
        val color = colorsCursor.state

        // The navigation icon closes this fragment.
        toolbar.setNavigationOnClickListener { closeFragment() }
        // The menu is inflated before any MenuTint call, because tinting colors only the items
        // already present.
        toolbar.inflateMenu(R.menu.menu_guide_item)
        // Only the notes and bookmark items are handled; returning false for the rest leaves other
        // ids to the default handling.
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_notes -> {
                    menuPresenter.addNote()
                    true
                }

                R.id.menu_bookmark -> {
                    menuPresenter.addBookmark()
                    true
                }

                else -> false
            }
        }

        // Starts in the expanded look; handleNoCover may replace it later with the collapsed
        // colors and lock them.
        updateHeaderColorsForStartTransition()
    }

    private fun setupMotionLayoutListeners() {
        // Three listeners are registered, each of which handles one callback and ignores the rest.
        motionLayout.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
                handleOnTransitionStarted()
            }

            override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) = Unit
            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) = Unit
            override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) = Unit
        })

        // Recolors the icons continuously while the header moves, using the 0.8 threshold.
        motionLayout.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {
                handleOnTransitionChanged(progress)
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) = Unit
            override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) = Unit
            override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) = Unit
        })

        // Settles the final colors, including the toolbar background, once a transition ends.
        motionLayout.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionCompleted(motionLayout: MotionLayout, stateId: Int) {
                handleOnTransitionCompleted(stateId)
            }

            override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) = Unit
            override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) = Unit
            override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) = Unit
        })
    }

    /**
     * Collapsed look: back arrow and menu icons in the theme foreground color on the theme
     * background.
     */
    private fun updateHeaderColorsForEndTransition() {
        if (isAllowUpdateToolbarColor) {
            toolbar.navigationIcon = Utils.tintedDrawable(context, R.drawable.ic_arrow_back, colorsCursor.state.foreground())
            MenuTint.colorIcons(toolbar, colorsCursor.state.foreground())
            toolbar.setBackgroundColor(colorsCursor.state.background())
        }
    }

    /**
     * Expanded look: white back arrow and menu icons on a transparent bar, drawn over the cover.
     */
    private fun updateHeaderColorsForStartTransition() {
        if (isAllowUpdateToolbarColor) {
            toolbar.navigationIcon = Utils.tintedDrawable(context, R.drawable.ic_arrow_back, requireContext().getColorCompat(R.color.white))
            MenuTint.colorIcons(toolbar, requireContext().getColorCompat(R.color.white))
            toolbar.setBackgroundColor(requireContext().getColorCompat(R.color.transparent))
        }
    }

    /**
     * Clears the background as soon as any transition begins in either direction. When expanding
     * from the collapsed state, the solid bar therefore disappears at once, and
     * handleOnTransitionCompleted sets it again only at the end state.
     */
    private fun handleOnTransitionStarted() {
        if (isAllowUpdateToolbarColor) {
            toolbar.setBackgroundColor(requireContext().getColorCompat(R.color.transparent))
        }
    }

    /**
     * Only the icons change here; the background waits for completion. Collapsing example: at
     * progress 0.5 the icons are white, at 0.85 they are foreground-colored. The same threshold
     * applies in reverse when expanding.
     */
    private fun handleOnTransitionChanged(progress: Float) {
        if (isAllowUpdateToolbarColor) {
            if (progress >= BORDER_FOR_CHANGE_TOOLBAR_ICON_COLOR) {
                toolbar.navigationIcon = Utils.tintedDrawable(context, R.drawable.ic_arrow_back, colorsCursor.state.foreground())
                MenuTint.colorIcons(toolbar, colorsCursor.state.foreground())
            } else {
                toolbar.navigationIcon = Utils.tintedDrawable(context, R.drawable.ic_arrow_back, requireContext().getColorCompat(R.color.white))
                MenuTint.colorIcons(toolbar, requireContext().getColorCompat(R.color.white))
            }
        }
    }

    /**
     * Any state other than the start or end state leaves the toolbar as it is.
     */
    private fun handleOnTransitionCompleted(stateId: Int) {
        if (stateId == motionLayout.startState) {
            updateHeaderColorsForStartTransition()

        } else if (stateId == motionLayout.endState) {
            updateHeaderColorsForEndTransition()
        }
    }

    /**
     * The icon is drawn as a rounded rectangle, not an oval, with a bordered foreground.
     */
    private fun setupDetails() {
        imageView.foreground = iconForegroundDrawable
        imageView.isOval = false
        // The 3:2 ratio is set in both constraint sets, so the icon keeps its shape through the
        // whole transition.
        motionLayout.getConstraintSet(R.id.start)?.apply {
            setDimensionRatio(imageView.id, "3:2")
        }
        motionLayout.getConstraintSet(R.id.end)?.apply {
            setDimensionRatio(imageView.id, "3:2")
        }

        // Wires every adapter callback to a handler here or to a presenter method. Most presenter
        // routes come back through the View callbacks below.
        exhibitorDetailsAdapter.sessionReminderController = sessionReminderController
        exhibitorDetailsAdapter.bookmarkController = bookmarkController
        exhibitorDetailsAdapter.socialClickListener = { link, type -> onSocialClick(link, type) }
        exhibitorDetailsAdapter.tagClickListener = { }
        exhibitorDetailsAdapter.productActionClickListener = presenter::openProductActionUrl
        exhibitorDetailsAdapter.itemClickListener = { item -> onItemClick(item) }
        exhibitorDetailsAdapter.representativeListener = { item -> onOpenAttendee(item) }
        exhibitorDetailsAdapter.meetRepresentativeListener = meetActionsPresenter::startMeeting
        exhibitorDetailsAdapter.mediaClickListener = { item -> onMediaClick(item) }
        exhibitorDetailsAdapter.onSeeAllClick = { item -> onSeeAllClick(item) }
        exhibitorDetailsAdapter.documentClickListener = { item -> onDocumentClick(item) }
        exhibitorDetailsAdapter.onRelatedSessionClick = presenter::openRelatedSession
        exhibitorDetailsAdapter.onRelatedSpeakerClick = presenter::openRelatedSpeaker
        exhibitorDetailsAdapter.onRelatedSponsorClick = presenter::openRelatedSponsor
        exhibitorDetailsAdapter.onShowFullDescription = { item -> onShowFullDescription(item) }
        exhibitorDetailsAdapter.actionButtonClickListener = presenter::openExhibitorActionUrl

        recyclerView.adapter = exhibitorDetailsAdapter

        // Divider edges. Example: for items [Description, Rating, Review, SponsoredPosts,
        // Products], Rating gets BOTH, Review and SponsoredPosts get BOTTOM, and the others get
        // NOTHING. A consecutive run of these rows thus shares single dividers between them.
        recyclerView.addItemDecoration(
                DividerItemDecoration(dividerDrawable) { position, child ->
                    val prevItem = exhibitorDetailsAdapter.items.getOrNull(position - 1)
                    // getOrNull above covers position 0, which has no previous item; this lookup
                    // assumes that the position is inside the adapter's current items.
                    val item = exhibitorDetailsAdapter.items[position]

                    // Only rating, review and sponsored-post rows get dividers; a row that follows
                    // one of them gets only a bottom edge, so two lines never stack.
                    if (item is DetailsItem.RatingItem || item is DetailsItem.ReviewItem || item is DetailsItem.SponsoredPostsItem) {
                        if (prevItem is DetailsItem.RatingItem || prevItem is DetailsItem.ReviewItem || prevItem is DetailsItem.SponsoredPostsItem)
                            DividerItemDecoration.Edge.BOTTOM else DividerItemDecoration.Edge.BOTH
                    } else {
                        DividerItemDecoration.Edge.NOTHING
                    }
                })

        // Spacing of margin_small between items. The predicate is false only for Rating or Review
        // rows when the list also contains a SponsoredPostsItem.
        recyclerView.addItemDecoration(
                BetweenItemsDecoration(recyclerView.context.resources.getDimensionPixelSize(R.dimen.margin_small), { position ->
                    val item = exhibitorDetailsAdapter.items[position]
                    // Scans the whole list for every call, so the result for a rating row depends
                    // on whether a sponsored-posts row is present anywhere.
                    !(item is DetailsItem.RatingItem || item is DetailsItem.ReviewItem)
                            || exhibitorDetailsAdapter.items.none { it is DetailsItem.SponsoredPostsItem }
                })
        )

        // Per-item settings: rating and review rows get margin_tiny on top. A sponsored-posts row
        // gets the same only when no RatingItem exists, and the default settings otherwise.
        recyclerView.addItemDecoration(
                BetweenItemsDecoration({ position ->
                    val item = exhibitorDetailsAdapter.items[position]

                    when {
                        // Rating and review rows take the same branch.
                        item is DetailsItem.RatingItem || item is DetailsItem.ReviewItem -> {
                            BetweenItemsDecoration.DividerToleranceWithChoose.DividerSettings(
                                    recyclerView.context.resources.getDimensionPixelSize(R.dimen.margin_tiny),
                                    BetweenItemsDecoration.Edge.TOP)
                        }

                        item is DetailsItem.SponsoredPostsItem -> {
                            // With a rating row present, the sponsored-posts row takes the default
                            // settings instead of a tiny top margin.
                            if (exhibitorDetailsAdapter.items.none { it is DetailsItem.RatingItem }) {
                                BetweenItemsDecoration.DividerToleranceWithChoose.DividerSettings(
                                        recyclerView.context.resources.getDimensionPixelSize(R.dimen.margin_tiny),
                                        BetweenItemsDecoration.Edge.TOP)
                            } else {
                                DividerSettingsFactory.createDefaultDividerSettings()
                            }
                        }

                        else -> DividerSettingsFactory.createDefaultDividerSettings()
                    }

                })
        )
    }

    /**
     * An empty booth leaves the subtitle's visibility untouched; a non-empty booth shows it and
     * sets its text.
     */
    private fun handleSubtitle(booth: String) {
        if (booth.isNotEmpty()) {
            // Visibility is set in both constraint sets, not on the view, because MotionLayout
            // applies the visibility stored in its constraint sets to the views.
            motionLayout.getConstraintSet(R.id.start).setVisibility(subtitleView.id, View.VISIBLE)
            motionLayout.getConstraintSet(R.id.end).setVisibility(subtitleView.id, View.VISIBLE)
            subtitleView.text = booth
        }
    }

    /**
     * Called from onViewCreated with the argument data and again from onDetailsUpdated with
     * fresher data, so each step here has to tolerate running twice.
     */
    private fun updateHeader(exhibitor: Exhibitor) {
        titleView.text = exhibitor.title
        titleBigView.text = exhibitor.title
        val subtitle = exhibitor.booth()
        handleSubtitle(subtitle)

        val slogan = exhibitor.slogan()
        // A blank slogan hides the view; any other text shows it.
        sloganView.visibility = if (slogan.isNotBlank()) View.VISIBLE else View.GONE
        sloganView.text = exhibitor.slogan()

        // setupCover may change the constraint sets and freeze the toolbar colors before the icon
        // load starts.
        setupCover(exhibitor.cover())

        // Passing 0 as the width makes Picasso scale to the icon view's layout height while
        // keeping the aspect ratio; the placeholder also serves as the error image.
        PicassoProvider.get().loadSafe(exhibitor.iconUrl)
                .placeholder(R.drawable.placeholder_organization)
                .error(R.drawable.placeholder_organization)
                .resize(0, imageView.layoutParams.height)
                .into(imageView)
    }

    /**
     * A null cover switches to the no-cover layout. A CoverImage loads its hi-res thumbnail. A
     * CoverVideo adds a play button and prefers a non-empty custom thumbnail, falling back to the
     * hi-res one.
     */
    private fun setupCover(cover: CoverMedia?) {
        if (cover == null) {
            handleNoCover()

        } else {
            coverImageView.visibility = View.VISIBLE
            if (cover is CoverImage) {
                // The cover view is already made visible above, before the bitmap arrives.
                handleCoverImage(cover.thumbnailHiResUrl())

            } else if (cover is CoverVideo) {
                setupVideoPlayButton(cover)
                val customUrl = cover.thumbnailCustom
                // A null or empty custom URL falls back to the generated hi-res thumbnail.
                handleCoverImage(if (customUrl.isNullOrEmpty()) cover.thumbnailHiResUrl() else cover.thumbnailCustom)
            }
        }
    }

    /**
     * Without a cover, the expanded look would put white icons on a transparent bar over nothing,
     * so the collapsed colors are used for good.
     */
    private fun handleNoCover() {
        updateHeaderColorsForEndTransition()
        // The flag is cleared only after the colors are applied, because
        // updateHeaderColorsForEndTransition itself checks it.
        isAllowUpdateToolbarColor = false

        // The top margin replaces the space the cover took, and is applied in both sets so that
        // the icon does not jump during the transition.
        val dimension = requireContext().getDimensionValueInPx(R.dimen.margin_large)
        motionLayout.getConstraintSet(R.id.start).also { constraintSet ->
            constraintSet.setVisibility(coverImageView.id, View.GONE)
            constraintSet.setVisibility(coverBottomSpace.id, View.GONE)
            constraintSet.setMargin(imageView.id, ConstraintSet.TOP, dimension)
        }

        motionLayout.getConstraintSet(R.id.end).also { constraintSet ->
            constraintSet.setVisibility(coverImageView.id, View.GONE)
            constraintSet.setVisibility(coverBottomSpace.id, View.GONE)
            constraintSet.setMargin(imageView.id, ConstraintSet.TOP, dimension)
        }
    }

    /**
     * Each call makes one of the two buttons visible and neither is hidden here. Both buttons open
     * the same full-screen playback.
     */
    private fun setupVideoPlayButton(video: CoverVideo) {
        // An empty label shows the icon-only button; a null or non-empty label shows the text
        // button with that label.
        if (video.playButton?.isEmpty() == true) {
            videoPlayButtonWithoutText.visibility = View.VISIBLE
            videoPlayButtonWithoutText.setOnClickListener {
                onVideoPlayButtonClick(video)
            }

        } else {
            // A null label leaves this button with no text.
            videoPlayButton.visibility = View.VISIBLE
            videoPlayButton.text = video.playButton
            videoPlayButton.setOnClickListener {
                onVideoPlayButtonClick(video)
            }
        }
    }

    /**
     * A tag that is not a Target, including null, is ignored, so calling this with nothing pending
     * is harmless.
     */
    private fun cancelCoverImageRequest() {
        (coverImageView.tag as? Target)?.let { target ->
            PicassoProvider.get().cancelRequest(target)
            coverImageView.tag = null
        }
    }

    /**
     * Any earlier cover load is cancelled first, so if updateHeader runs twice, only the newer
     * load can set the cover.
     */
    private fun handleCoverImage(coverImageUrl: String?) {
        // Keeping the Target in the view tag also holds a strong reference to it, because Picasso
        // references targets only weakly and would otherwise let it be collected before it fires.
        cancelCoverImageRequest()

        // The tag is set before the load starts, so a cancel that follows right away still finds
        // this target.
        initTargetForCoverImage(coverImageUrl).also { target ->
            coverImageView.tag = target
            PicassoProvider.get().loadSafe(coverImageUrl)
                    .placeholder(R.drawable.placeholder_organization)
                    .error(R.drawable.placeholder_organization)
                    .into(target)
        }
    }

    /**
     * Captures the URL so that a portrait cover can be loaded again as a blurred background.
     */
    private fun initTargetForCoverImage(coverImageUrl: String?) = object : Target {
        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            coverImageView.setImageDrawable(errorDrawable)
            Timber.w(e, "Unable load image by Picasso")
        }

        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            // Caps the height before the bitmap is set, so a tall image does not stretch the
            // header past a third of the screen layout.
            updateCoverImageMaxHeight()

            bitmap?.let {
                // Strictly taller only: 600x900 gets the blurred backdrop and FIT_CENTER. 1200x600
                // and square images use CENTER_CROP with no blur.
                if (bitmap.height > bitmap.width) {
                    handleCoverBackgroundBlurImage(coverImageUrl)
                    coverImageView.scaleType = ImageView.ScaleType.FIT_CENTER
                } else {
                    coverImageView.scaleType = ImageView.ScaleType.CENTER_CROP
                }
                coverImageView.setImageBitmap(bitmap)
            }

        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            coverImageView.setImageDrawable(placeHolderDrawable)
        }
    }

    /**
     * Example: a motionLayout 1800 px high gives a cap of 600 px, applied to the view and to both
     * constraint sets. Before the first layout the height is 0, and the cap is skipped.
     */
    private fun updateCoverImageMaxHeight() {
        // Integer division rounds down, for example 1000 / 3 = 333.
        val maxHeight = motionLayout.height / 3
        if (maxHeight <= 0) return

        coverImageView.maxHeight = maxHeight
        motionLayout.getConstraintSet(R.id.start)?.constrainMaxHeight(coverImageView.id, maxHeight)
        motionLayout.getConstraintSet(R.id.end)?.constrainMaxHeight(coverImageView.id, maxHeight)
    }

    /**
     * Loads the same URL a second time through BlurTransformation into the background view. No
     * callback is given, so a failure leaves that view unchanged.
     */
    private fun handleCoverBackgroundBlurImage(coverImageUrl: String?) {
        PicassoProvider.get().loadSafe(coverImageUrl)
                .transform(BlurTransformation(false, 40))
                .into(coverBlurImageView, null)
    }

    // Events handlers

    private fun onSocialClick(value: String, type: DetailsItem.SocialItem.Type) {
        // The contact action is reported before the link is opened, for every type including MORE.
        presenter.reportContactAction(getKeenTargetTypeBySocialItemType(type))

        // Website and social networks open the browser, phone opens the dialer, email opens a mail
        // composer, and MORE shows every contact in a bottom sheet.
        when (type) {
            DetailsItem.SocialItem.Type.WEBSITE -> IntentUtils.openBrowser(requireContext(), value)
            DetailsItem.SocialItem.Type.PHONE -> IntentUtils.showDialer(requireContext(), value)
            DetailsItem.SocialItem.Type.EMAIL -> IntentUtils.sendEmail(requireContext(), value)
            DetailsItem.SocialItem.Type.TWITTER -> IntentUtils.openBrowser(requireContext(), value)
            DetailsItem.SocialItem.Type.INSTAGRAM -> IntentUtils.openBrowser(requireContext(), value)
            DetailsItem.SocialItem.Type.LINKEDIN -> IntentUtils.openBrowser(requireContext(), value)
            DetailsItem.SocialItem.Type.FACEBOOK -> IntentUtils.openBrowser(requireContext(), value)
            // Needs presenter.exhibitor, which onViewCreated has already set.
            DetailsItem.SocialItem.Type.MORE -> FullContactBottomSheet.showFeature(this, presenter.exhibitor)
        }
    }

    private fun onItemClick(item: DetailsItem) {
        // Rating and review rows both open the rating screen. The booth opens the map at that
        // booth, a product row opens the product, and other rows are only logged.
        when (item) {
            // SponsoredPostsItem is matched by equality, not with is, as a single value.
            DetailsItem.SponsoredPostsItem -> openSponsoredPosts()
            is DetailsItem.RatingItem -> presenter.openRating()
            is DetailsItem.ReviewItem -> presenter.openRating()
            is DetailsItem.BoothItem -> presenter.openLocation(item.map, item.booth)
            is DetailsItem.ProductItem -> presenter.openProduct(item.product)
            else -> Timber.w("Unhandled click on " + item::class.java.name)
        }
    }

    private fun onOpenAttendee(representative: OrganizationRepresentative) {
        // Navigation pattern used throughout the fragment: first build the switcher params, then
        // switch. A failure in either stage is logged, and the click then does nothing.
        runCatching {
            SwitcherParams.create(
                    ContentTypes.ATTENDEE,
                    AttendeeParams.create(representative.id),
                    buildActivityTransition().slideUp()
            )
        }.onFailure {
            // getOrNull turns a failed first stage into null, so the switch is skipped.
            Timber.e(it, "Failed to get switcher params")
        }.getOrNull()?.let { params ->
            runCatching { contentSwitcher().switchContent(params) }.onFailure {
                Timber.e(it, "Failed to switch to [$params]")
            }
        }
    }

    private fun onMediaClick(media: MediaItem) {
        Timber.d("Media Item ${media.id} was clicked")

        // The index is found by equality in the same media list that is mapped below, so it points
        // to the same item in the viewable list.
        val clickedIndex = presenter.exhibitor.media().indexOf(media)

        // The mapping keeps the list order, one viewable per item, which keeps clickedIndex valid
        // for the gallery.
        val viewable = presenter.exhibitor.media().map { mediaItem ->
            when (mediaItem) {
                is MediaImage -> {
                    MediaImageViewable(mediaItem)
                }
                is MediaVideo -> {
                    MediaVideoViewable(mediaItem)
                }
            }
        }

        // Not wrapped in runCatching, so missing or wrong arguments throw here.
        val galleryParams = withExhibitorParams {
            FullScreenGalleryParams(viewable, clickedIndex, sourceId = presenter.exhibitor.id(), sourceType = "object")
        }
        // The gallery runs in a separate full-screen activity instead of going through the content
        // switcher.
        ContentSwitcherCompat.asFragment(galleryParams, FullScreenGalleryFragment::class.java).also {
            startActivity(FullscreenOrientationControlActivity.intent(baseActivity, it))
        }

    }

    private fun onSeeAllClick(type: DetailsItem.GroupItem.SeeAllItemType) {
        // MEDIA and PRODUCTS go through the presenter; the members and documents lists navigate
        // directly from here. NONE does nothing.
        when (type) {
            DetailsItem.GroupItem.SeeAllItemType.MEET_NOW -> onSeeAllQuadaNex()
            DetailsItem.GroupItem.SeeAllItemType.MEDIA -> presenter.openAllMedia()
            DetailsItem.GroupItem.SeeAllItemType.PRODUCTS -> presenter.openAllProducts()
            DetailsItem.GroupItem.SeeAllItemType.DOCUMENTS -> onSeeAllDocuments()
            DetailsItem.GroupItem.SeeAllItemType.NONE -> Unit
        }
    }

    private fun onSeeAllQuadaNex() {
        runCatching {
            SwitcherParams.create(
                    ContentTypes.MEET_NOW_MEMBERS,
                    withExhibitorParams { QuadaNexMembersParams.create(it.exhibitor) }
            )
        }.onFailure {
            Timber.e(it, "Failed to get switcher params")
        }.getOrNull()?.let { params ->
            runCatching { contentSwitcher().switchContent(params) }.onFailure {
                Timber.e(it, "Failed to switch to [$params]")
            }
        }
    }

    private fun onSeeAllDocuments() {
        runCatching {
            SwitcherParams.create(
                    ContentTypes.ALL_DOCUMENTS,
                    withExhibitorParams { AllDocumentsParams.create(it.exhibitor) }
            )
        }.onFailure {
            Timber.e(it, "Failed to get switcher params")
        }.getOrNull()?.let { params ->
            runCatching { contentSwitcher().switchContent(params) }.onFailure {
                Timber.e(it, "Failed to switch to [$params]")
            }
        }
    }

    /**
     * The expansion is reported for every call, whether or not another screen opens.
     */
    private fun onShowFullDescription(item: DetailsItem.DescriptionItem): Boolean {
        presenter.onDescriptionExpanded()

        // Only descriptions marked for a new window open the separate description screen.
        if (item.shouldOpenInNewWindow) {
            withExhibitorParams<Unit> { exhibitorParams ->
                runCatching {
                    SwitcherParams.create(
                            ContentTypes.ORGANIZATION_DESCRIPTION,
                            OrganizationDescriptionParams.create(exhibitorParams.exhibitor)
                    )
                }.onFailure {
                    Timber.e(it, "Failed to get switcher params")
                }.getOrNull()?.let { params ->
                    runCatching { contentSwitcher().switchContent(params) }.onFailure {
                        Timber.e(it, "Failed to switch to [$params]")
                    }
                }
            }
        }

        // Tells the caller whether the description went to another screen.
        return item.shouldOpenInNewWindow
    }

    private fun onDocumentClick(document: DocumentListItem.DocumentItem) {
        // The helper asks for the download permission. A grant ends in presenter.download, and a
        // permission that needs explaining ends in openPermissionPrompt, as wired in
        // onViewCreated.
        filedDownloadPermissionHelper.requestPermission(requireContext(), document.file)
    }

    private fun openPermissionPrompt(permissions: PermissionsParams) {
        // The request code sends the prompt's result to onActivityResult, where the helper claims
        // it.
        runCatching {
            SwitcherParams.create(
                    ContentTypes.EXPLAIN_PERMISSIONS,
                    permissions,
                    buildActivityTransition().build(),
                    ExplainPermissionsFragment.REQUEST_CODE_GRANT_PERMISSIONS_PROMPT)
        }.onFailure {
            Timber.e(it, "Failed to get switcher params")
        }.getOrNull()?.let { params ->
            runCatching { contentSwitcher().switchContent(params) }.onFailure {
                Timber.e(it, "Failed to switch to [$params]")
            }
        }
    }

    private fun onVideoPlayButtonClick(video: CoverVideo) {
        // A single-item gallery that starts playing at once, without a media title.
        val viewable = listOf(CoverVideoViewable(video))

        // Uses its own source type, distinct from the one in onMediaClick.
        FullScreenGalleryParams(viewable, showMediaTitle = false, autoplay = true,
                sourceId = presenter.exhibitor.id(), sourceType = "organization-profile").also {
            params -> startActivity(FullscreenOrientationControlActivity.intent(baseActivity,
                ContentSwitcherCompat.asFragment(params, FullScreenGalleryFragment::class.java)))
        }
    }

    private fun openSponsoredPosts() {
        // Keyed by exhibitor id only, not by the whole exhibitor.
        runCatching {
            SwitcherParams.create(
                    ContentTypes.SPONSORED_POSTS,
                    withExhibitorParams { SponsoredPostsParams(it.exhibitor.id()) }
            )
        }.onFailure {
            Timber.e(it, "Failed to get switcher params")
        }.getOrNull()?.let { params ->
            runCatching { contentSwitcher().switchContent(params) }.onFailure {
                Timber.e(it, "Failed to switch to [$params]")
            }
        }
    }

    // Interface callbacks

    override fun onExhibitorDetailsUpdated(diffEvaluator: DetailsDiffEvaluator) {
        // The items are swapped without notifying, then the diff is applied so the adapter
        // receives granular change events instead of a full refresh; the decorations below read
        // adapter.items, so the swap must come first.
        // The diff must run against the items the adapter holds now: when another update was
        // applied since this one was asked for, its old items are stale and it is taken again.
        val differ = diffEvaluator.takeIf { it.oldItems === exhibitorDetailsAdapter.items }
                ?: DetailsDiffEvaluator(exhibitorDetailsAdapter.items, diffEvaluator.newItems)
        // The evaluator may have been rebuilt above, so its newItems are taken from differ, not
        // from the incoming diffEvaluator.
        exhibitorDetailsAdapter.swap(differ.newItems, false)
        differ.applyDiff(exhibitorDetailsAdapter)

        // The listener removes itself after a single pass, so each update adds it again to check
        // the list once the new items have been laid out.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(recyclerViewOnGlobalLayoutListener)
    }

    // Disables the collapsing transition while the whole list fits on the screen
    private val recyclerViewOnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        // Example: five rows that all fit make the last fully visible position 4 equal size - 1,
        // which disables the collapse. An empty list compares -1 with -1 and is disabled too.
        override fun onGlobalLayout() {
            // The check runs only while expanded; in any other state the transition's enabled flag
            // is left as it is.
            if (motionLayout.currentState == motionLayout.startState) {
                val layoutManager = recyclerView.layoutManager
                // Assumes the RecyclerView uses a LinearLayoutManager; any other layout manager
                // makes this cast throw.
                if ((layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                                == exhibitorDetailsAdapter.items.size - 1) {

                    motionLayout.getTransition(R.id.transition).setEnable(false)
                } else {
                    motionLayout.getTransition(R.id.transition).setEnable(true)
                }
            }
            // One-shot: removed after a single pass, whether or not the check ran.
            recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }


    override fun onDetailsUpdated(exhibitor: Exhibitor) {
        // Reruns the whole header, including a fresh cover load that replaces the pending one.
        updateHeader(exhibitor)
    }

    override fun onOpenRelatedSession(session: Session) {
        // The exhibitor params are not used here; any error while reading them is logged with the
        // rest.
        runCatching {
            SwitcherParams.create(
                    ContentTypes.SESSION,
                    withExhibitorParams { SessionParams.create(session) }
            )
        }.onFailure {
            Timber.e(it, "Failed to get switcher params")
        }.getOrNull()?.let { params ->
            runCatching { contentSwitcher().switchContent(params) }.onFailure {
                Timber.e(it, "Failed to switch to [$params]")
            }
        }
    }

    override fun onOpenRelatedSpeaker(speaker: Speaker) {
        runCatching {
            SwitcherParams.create(
                    ContentTypes.SPEAKER,
                    withExhibitorParams { SpeakerParams.create(speaker) }
            )
        }.onFailure {
            Timber.e(it, "Failed to get switcher params")
        }.getOrNull()?.let { params ->
            runCatching { contentSwitcher().switchContent(params) }.onFailure {
                Timber.e(it, "Failed to switch to [$params]")
            }
        }
    }

    override fun onOpenRelatedSponsor(sponsor: Sponsor) {
        runCatching {
            SwitcherParams.create(
                    ContentTypes.SPONSOR,
                    withExhibitorParams { SponsorParams.create(sponsor) }
            )
        }.onFailure {
            Timber.e(it, "Failed to get switcher params")
        }.getOrNull()?.let { params ->
            runCatching { contentSwitcher().switchContent(params) }.onFailure {
                Timber.e(it, "Failed to switch to [$params]")
            }
        }
    }

    override fun onInvalidateExhibitorDetails() {
        // Hands the presenter the items that the adapter holds now; the next diff is checked
        // against this same list in onExhibitorDetailsUpdated.
        presenter.updateExhibitorDetails(exhibitorDetailsAdapter.items)
    }

    override fun onOpenAllMedia() {
        // Same two-stage navigation; the params come from the exhibitor in the arguments.
        runCatching {
            SwitcherParams.create(
                    ContentTypes.ALL_MEDIA,
                    withExhibitorParams { AllMediaParams.create(it.exhibitor) }
            )
        }.onFailure {
            Timber.e(it, "Failed to get switcher params")
        }.getOrNull()?.let { params ->
            runCatching { contentSwitcher().switchContent(params) }.onFailure {
                Timber.e(it, "Failed to switch to [$params]")
            }
        }
    }

    override fun onOpenAllProducts() {
        runCatching {
            SwitcherParams.create(
                    ContentTypes.ALL_PRODUCTS,
                    withExhibitorParams { AllProductsParams.create(it.exhibitor) }
            )
        }.onFailure {
            Timber.e(it, "Failed to get switcher params")
        }.getOrNull()?.let { params ->
            runCatching { contentSwitcher().switchContent(params) }.onFailure {
                Timber.e(it, "Failed to switch to [$params]")
            }
        }
    }

    override fun onOpenLocation(locationParams: InteractiveMapParams<Exhibitor>) {
        // The map params arrive ready-made from the presenter and are passed through as they are.
        runCatching {
            SwitcherParams.create(
                    ContentTypes.INTERACTIVE_MAP,
                    locationParams)

        }.onFailure {
            Timber.e(it, "Failed to get switcher params")
        }.getOrNull()?.let { params ->
            runCatching { contentSwitcher().switchContent(params) }.onFailure {
                Timber.e(it, "Failed to switch to [$params]")
            }
        }
    }

    override fun onOpenProduct(productParams: ProductParams) {
        runCatching {
            SwitcherParams.create(
                    ContentTypes.PRODUCT,
                    productParams)

        }.onFailure {
            Timber.e(it, "Failed to get switcher params")
        }.getOrNull()?.let { params ->
            runCatching { contentSwitcher().switchContent(params) }.onFailure {
                Timber.e(it, "Failed to switch to [$params]")
            }
        }
    }

    override fun onOpenRating(ratingParams: RateReviewParams) {
        runCatching {
            SwitcherParams.create(
                    ContentTypes.RATE_OR_REVIEW,
                    ratingParams)

        }.onFailure {
            Timber.e(it, "Failed to get switcher params")
        }.getOrNull()?.let { params ->
            runCatching { contentSwitcher().switchContent(params) }.onFailure {
                Timber.e(it, "Failed to switch to [$params]")
            }
        }
    }

    override fun onOpenExhibitorActionUrl(url: String) {
        // The browser takes the theme background color; product action URLs below are opened the
        // same way.
        BrowserUtils.openBrowser(requireActivity(), colorsCursor.state.background(), url)
    }

    override fun onOpenProductActionUrl(url: String) {
        BrowserUtils.openBrowser(requireActivity(), colorsCursor.state.background(), url)
    }

    // QuadaNexActionsPresenter.View callbacks

    override fun onAttendeeNotJoined() {
        // Only a dialog is shown; no navigation follows.
        MaterialDialog.Builder(requireContext()).showParticipantHasNotJoined()
    }

    override fun onStartVideoCall(attendee: Attendee) {
        // Opens the pre-meeting screen with the exhibitor id and the attendee to call, sliding up.
        runCatching {
            SwitcherParams.create(
                    ContentTypes.MEET_NOW_PRE_MEETING,
                    withExhibitorParams { MeetingParams(it.exhibitor.id(), callee = attendee) },
                    buildActivityTransition().slideUp())

        }.onFailure {
            Timber.e(it, "Failed to get switcher params")
        }.getOrNull()?.let { params ->
            runCatching { contentSwitcher().switchContent(params) }.onFailure {
                Timber.e(it, "Failed to switch to [$params]")
            }
        }
    }

    override fun onStartConversation(participant: ChatParticipant) {
        // Starts a new conversation with just this one participant.
        runCatching {
            SwitcherParams.create(
                    ContentTypes.CREATE_CONVERSATION,
                    CreateConversationParams(listOf(participant)))

        }.onFailure {
            Timber.e(it, "Failed to get switcher params")
        }.getOrNull()?.let { params ->
            runCatching { contentSwitcher().switchContent(params) }.onFailure {
                Timber.e(it, "Failed to switch to [$params]")
            }
        }
    }

    override fun onStartMeeting(representative: OrganizationRepresentative, menu: ArrayList<QuadaNexMenuItem>) {
        // Choices made in the bottom sheet go back to meetActionsPresenter.onMeetAction.
        QuadaNexBottomSheet.show(requireFragmentManager(), menu, representative)
                .onItemClick = meetActionsPresenter::onMeetAction
    }

    // GuideItemMenuPresenter.View callbacks

    override fun onBookmarkUpdated(isBookmarked: Boolean) {
        // Updates the bookmark item's icon and its add or remove title, then recolors every
        // toolbar icon, because the new icon comes in untinted.
        val color = colorsCursor.state

        val item = toolbar.menu.findItem(R.id.menu_bookmark).apply {
            setIcon(if (isBookmarked) R.drawable.ic_bookmark_active else R.drawable.ic_bookmark)
            setTitle(getString(if (isBookmarked) R.string.remove_from_favorites else R.string.add_to_favorites))
        }

        // Foreground color when collapsed or when the colors are locked for a missing cover, white
        // otherwise. A mid-transition state counts as not collapsed.
        val iconsColor = if (motionLayout.currentState == motionLayout.endState || !isAllowUpdateToolbarColor) {
            color.foreground()
        } else {
            requireContext().getColorCompat(R.color.white)
        }

        MenuTint.colorIcons(toolbar, iconsColor)
    }

    override fun onOpenNotes() {
        // Goes straight through baseActivity without runCatching, so an argument error here
        // throws. onCreateNote below does the same.
        baseActivity.switchContent(NotesFragment.newInstance(baseActivity, withExhibitorParams { it.exhibitor }))
    }

    override fun onCreateNote() {
        baseActivity.switchContent(NewNoteFragment.newInstanceCreateNote(baseActivity, withExhibitorParams { it.exhibitor }))
    }

    // Activity Result callback

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The helper claims the results of its own explain prompt; every other result goes to the
        // default handling.
        if (!filedDownloadPermissionHelper.verifyExplainResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun getKeenTargetTypeBySocialItemType(innerType: DetailsItem.SocialItem.Type): String {
        // One label for each social type, handed to presenter.reportContactAction in
        // onSocialClick.
        return when (innerType) {
            DetailsItem.SocialItem.Type.WEBSITE -> "contact-button-website"
            DetailsItem.SocialItem.Type.MORE -> ""
            DetailsItem.SocialItem.Type.PHONE -> "contact-button-phone"
            DetailsItem.SocialItem.Type.EMAIL -> "contact-button-email"
            DetailsItem.SocialItem.Type.TWITTER -> "contact-button-twitter"
            DetailsItem.SocialItem.Type.INSTAGRAM -> "contact-button-instagram"
            DetailsItem.SocialItem.Type.LINKEDIN -> "contact-button-linkedin"
            DetailsItem.SocialItem.Type.FACEBOOK -> "contact-button-facebook"
        }
    }
}
