/*
 * Shows a sponsor's profile screen: a collapsing header (cover image or video, icon, title,
 * slogan) driven by a MotionLayout transition, above a RecyclerView of detail items. The fragment
 * is the view for three presenters, attached in onStart and detached in onStop. Clicks from the
 * adapter and the toolbar go to those presenters, which call back through the View methods to
 * refresh the list or header, update the bookmark icon or open another screen. Most navigation
 * builds SwitcherParams for a content type and hands them to the content switcher, logging
 * failures instead of throwing. Toolbar colors follow the transition: white icons on a transparent
 * bar over the cover, theme colors once collapsed or when there is no cover.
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

import com.afollestad.materialdialogs.MaterialDialog
import com.brivivel.android.app.R
import com.brivivel.android.app.activities.FullScreenActivity
import com.brivivel.android.app.activities.FullscreenOrientationControlActivity
import com.brivivel.android.app.adapters.documents.DocumentListItem
import com.brivivel.android.app.adapters.guide.details.DetailsAdapter
import com.brivivel.android.app.adapters.guide.details.DetailsDiffEvaluator
import com.brivivel.android.app.adapters.guide.details.DetailsItem
import com.brivivel.android.app.adapters.guide.details.DetailsItem.BoothItem
import com.brivivel.android.app.adapters.guide.details.DetailsItem.DescriptionItem
import com.brivivel.android.app.adapters.guide.details.DetailsItem.GroupItem.SeeAllItemType
import com.brivivel.android.app.adapters.guide.details.DetailsItem.ProductItem
import com.brivivel.android.app.adapters.guide.details.DetailsItem.RatingItem
import com.brivivel.android.app.adapters.guide.details.DetailsItem.ReviewItem
import com.brivivel.android.app.adapters.guide.details.DetailsItem.SocialItem
import com.brivivel.android.app.adapters.guide.details.DetailsItem.SponsoredPostsItem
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
import com.brivivel.android.app.mvp.sponsors.GuideItemMenuPresenter
import com.brivivel.android.app.mvp.sponsors.SponsorPresenter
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
import com.brivivel.android.app.widget.decorators.DividerItemDecoration.Edge.BOTH
import com.brivivel.android.app.widget.decorators.DividerItemDecoration.Edge.BOTTOM
import com.brivivel.android.app.widget.decorators.DividerItemDecoration.Edge.NOTHING
import com.brivivel.android.app.widget.image.RoundedForegroundImageView
import com.google.android.material.button.MaterialButton
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.yheriatovych.reductor.Cursor

import app.widget.decorators.tolerance.DividerSettingsFactory

import timber.log.Timber

class SponsorProfileFragment : BaseAppFragmentKt(),
        AppStageInjectable, ParametrizedFragment<ContentParams>, 
        SponsorPresenter.View, QuadaNexActionsPresenter.View, GuideItemMenuPresenter.View {

    /**
     * The header views below are the ones the MotionLayout start and end constraint sets move
     * between. Several of them are also edited at runtime through those constraint sets, in
     * setupDetails, handleNoCover and updateCoverImageMaxHeight.
     */
    private val motionLayout: MotionLayout by bindView(R.id.motion_layout)
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val videoPlayButton: MaterialButton by bindView(R.id.guide_video_play_button)
    private val videoPlayButtonWithoutText: ImageView by bindView(R.id.guide_video_play_button_without_text)
    private val imageView: RoundedForegroundImageView by bindView(R.id.guide_image_view)
    private val coverImageView: ImageView by bindView(R.id.guide_cover_image_view)
    private val coverBlurImageView: ImageView by bindView(R.id.guide_blur_cover_image_view)
    private val coverBottomSpace: Space by bindView(R.id.guide_cover_bottom_space)
    private val titleView: TextView by bindView(R.id.guide_title)
    private val sloganView: TextView by bindView(R.id.guide_slogan)
    private val titleBigView: TextView by bindView(R.id.guide_title_big)
    private val recyclerView: RecyclerView by bindView(R.id.recycler_view)

    private val dividerDrawable: Drawable by bindDrawable(R.drawable.default_divider)
    private val iconForegroundDrawable: Drawable by bindDrawable(R.drawable.fg_icon_rounded_border)

    /**
     * These six are lateinit, so reading any of them before it has been assigned throws
     * UninitializedPropertyAccessException. setupDetails and onViewCreated read them, so they must
     * be filled in before the view is created.
     */
    lateinit var bookmarkController: FollowBookmarkController
    lateinit var sessionReminderController: SessionReminderController
    lateinit var colorsCursor: Cursor<AppearanceSettings.Colors>

    lateinit var presenter: SponsorPresenter
    lateinit var menuPresenter: GuideItemMenuPresenter
    lateinit var meetActionsPresenter: QuadaNexActionsPresenter

    /**
     * Its items list is the single source that the layout listener, all three item decorations and
     * onInvalidateSponsorDetails read. It is replaced only in onSponsorDetailsUpdated.
     */
    private val sponsorDetailsAdapter = DetailsAdapter()
    /**
     * Starts true and is set to false only in handleNoCover. Nothing shown sets it back. While it
     * is false, every transition-driven toolbar recolor is skipped, so the toolbar keeps the
     * collapsed-state colors applied just before the flag was cleared.
     */
    private var isAllowUpdateToolbarColor = true

    /**
     * Document clicks pass through this helper. It calls openPermissionPrompt when the user needs
     * an explanation and presenter.download once permission is granted. The explanation screen's
     * result comes back through onActivityResult.
     */
    private val filedDownloadPermissionHelper = DownloadPermissionHelper<FileItem>()

    /**
     * Registered again after every list update in onSponsorDetailsUpdated. It runs on the next
     * layout pass, when item positions are known, and then removes itself.
     */
    private val recyclerViewOnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The collapsing transition is disabled while the whole list fits on screen
            if (motionLayout.currentState == motionLayout.startState) {
                // The cast requires the RecyclerView's layout manager to be a LinearLayoutManager;
                // any other type throws ClassCastException here.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
                // Example: with 6 items, the last fully visible position 5 equals size - 1, so the
                // transition is disabled. If only positions 0 to 3 fit, it stays enabled. An empty
                // list gives -1 on both sides (RecyclerView.NO_POSITION), which also disables it.
                if (lastVisiblePosition == sponsorDetailsAdapter.items.size - 1) {
                    motionLayout.getTransition(R.id.transition).setEnable(false)
                } else {
                    motionLayout.getTransition(R.id.transition).setEnable(true)
                }
            }
            // Removing itself makes each registration evaluate exactly one layout.
            recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    override fun getLayoutResource() = R.layout.fragment_sponsor_profile

    override fun getScreenName() = "feature-item-sponsor"

    override fun getParams(): ContentParams {
        return FragmentArgs.getContentParams(this)
    }

    override fun hideSystemToolbar() = true

    /**
     * The presenters are attached in order here and detached in reverse in onStop, so they hold
     * this view only while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
        menuPresenter.attachView(this)
        meetActionsPresenter.attachView(this)
    }

    override fun onStop() {
        meetActionsPresenter.detachView()
        menuPresenter.detachView()
        presenter.detachView()
        super.onStop()
    }

    /**
     * Order matters here. setupToolbar inflates the menu that onBookmarkUpdated later looks up.
     * setupDetails wires the adapter to the presenters and controllers. presenter.sponsor must be
     * set before any click handler reads it. updateHeader runs last, after the toolbar colors are
     * in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupDetails()
        setupMotionLayoutListeners()

        // The helper's callbacks are assigned before the list can show documents, so the first
        // document click already has both paths wired.
        filedDownloadPermissionHelper.onExplainPermission = ::openPermissionPrompt
        filedDownloadPermissionHelper.onPermissionGranted = presenter::download

        val sponsorParams = requireArgs<SponsorParams>()
        presenter.sponsor = sponsorParams.sponsor
        menuPresenter.setMenuOwner(sponsorParams.sponsor)

        // If the sponsor has no cover, this ends in handleNoCover, which overrides the start-state
        // toolbar colors that setupToolbar just applied.
        updateHeader(sponsorParams.sponsor)
    }

    override fun onResume() {
        super.onResume()
        sessionReminderController.update()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops any pending cover load and the Target held in the cover view's tag, so a late
        // bitmap is not delivered into a destroyed view.
        cancelCoverImageRequest()
    }

    override fun onDestroy() {
        // The leave report is sent only when the arguments ask for it. It is sent from onDestroy,
        // not onStop, so it is skipped on configuration-free stops such as going to the
        // background.
        if (requireArgs<SponsorParams>().isNeedSendLeaveReport) {
            presenter.reportSponsorScreenLeave()
        }
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The helper gets the first look at every result. Only results it does not consume are
        // passed to the base class.
        if (!filedDownloadPermissionHelper.verifyExplainResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onSponsorDetailsUpdated(diffEvaluator: DetailsDiffEvaluator) {
        // Items are replaced without notifying the adapter. The diff then sends the exact insert,
        // remove and change events. Notifying here as well would send the changes twice.
        // The diff must run against the items the adapter holds now: when another update was
        // applied since this one was asked for, its old items are stale and it is taken again.
        val differ = diffEvaluator.takeIf { it.oldItems === sponsorDetailsAdapter.items }
                ?: DetailsDiffEvaluator(sponsorDetailsAdapter.items, diffEvaluator.newItems)
        sponsorDetailsAdapter.swap(differ.newItems, false)
        differ.applyDiff(sponsorDetailsAdapter)
        // The list length has changed, so whether it fits on screen (and so whether the header may
        // collapse) is re-checked on the next layout pass.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(recyclerViewOnGlobalLayoutListener)
    }

    override fun onInvalidateSponsorDetails() {
        // Hands the adapter's current items to the presenter. A DetailsDiffEvaluator whose
        // oldItems is this same list instance is applied as-is in onSponsorDetailsUpdated; any
        // other evaluator is recomputed there.
        presenter.updateSponsorDetails(sponsorDetailsAdapter.items)
    }

    override fun onDetailsUpdated(sponsor: Sponsor) {
        // Refreshes only the header: titles, slogan, icon and cover. The detail list is left to
        // onSponsorDetailsUpdated.
        updateHeader(sponsor)
    }

    override fun onOpenRating(ratingParams: RateReviewParams) {
        // Two-stage pattern, repeated in the navigation methods below. A failure building
        // SwitcherParams is logged, and because Result.map skips its lambda on failure, no switch
        // is tried. A failure while switching is logged separately. Neither exception leaves the
        // method, and the nested Result is discarded.
        runCatching {
                SwitcherParams.create(ContentTypes.RATE_OR_REVIEW, ratingParams)
        }.onFailure {
            e  -> Timber.e(e, "Failed to get switcher params")
        }.map { params ->
            runCatching {
                contentSwitcher().switchContent(params)
            }.onFailure { e ->
                Timber.e(e, "Failed to switch to [$params]")
            }
        }
    }

    /**
     * Opens the product screen with params the presenter built.
     */
    override fun onOpenProduct(productParams: ProductParams) {
        runCatching {
                SwitcherParams.create(ContentTypes.PRODUCT, productParams)
        }.onFailure {
            e  ->  Timber.e(e,  "Failed to get switcher params")
        }.map { params ->
            runCatching {
                contentSwitcher().switchContent(params)
            }.onFailure { e ->
                Timber.e(e, "Failed to switch to [$params]")
            }
        }
    }

    /**
     * Opens the interactive map, positioned by the presenter-built params for this sponsor.
     */
    override fun onOpenLocation(locationParams: InteractiveMapParams<Sponsor>) {
        runCatching {
                SwitcherParams.create(ContentTypes.INTERACTIVE_MAP, locationParams)
        }.onFailure {
            e  -> Timber.e(e, "Failed to get switcher params")
        }.map { params ->
            runCatching {
                contentSwitcher().switchContent(params)
            }.onFailure { e ->
                Timber.e(e, "Failed to switch to [$params]")
            }
        }
    }

    /**
     * Opens the full product list for the sponsor taken from this fragment's arguments, not from
     * presenter.sponsor.
     */
    override fun onOpenAllProducts() {
        runCatching {
                SwitcherParams.create(
                        ContentTypes.ALL_PRODUCTS,
                        requireArgs<SponsorParams>().run {
                            AllProductsParams.create(sponsor)
                        }
                )
        }.onFailure {
            e  ->  Timber.e(e,  "Failed to get switcher params")
        }.map { params ->
            runCatching {
                contentSwitcher().switchContent(params)
            }.onFailure { e ->
                Timber.e(e, "Failed to switch to [$params]")
            }
        }
    }

    /**
     * Opens the full media list for the sponsor from the arguments.
     */
    override fun onOpenAllMedia() {
        runCatching {
                SwitcherParams.create(
                        ContentTypes.ALL_MEDIA,
                        requireArgs<SponsorParams>().run {
                            AllMediaParams.create(sponsor)
                        }
                )
        }.onFailure {
           e  ->  Timber.e(e,  "Failed to get switcher params")
        }.map { params ->
            runCatching {
                contentSwitcher().switchContent(params)
            }.onFailure { e ->
                Timber.e(e, "Failed to switch to [$params]")
            }
        }
    }

    override fun onOpenNotes() {
        // Unlike the other screens, notes are opened by handing a fragment straight to the
        // activity. The cast throws ClassCastException if the params are not SponsorParams.
        baseActivity.switchContent(NotesFragment.newInstance(baseActivity, (params as SponsorParams).sponsor))
    }

    override fun onAttendeeNotJoined() {
        // Shows the shared "participant has not joined" dialog built by the chat extension.
        MaterialDialog.Builder(requireContext()).showParticipantHasNotJoined()
    }

    override fun onStartMeeting(
            representative: OrganizationRepresentative,
            menu: ArrayList<QuadaNexMenuItem>
    ) {
        // show menu
        QuadaNexBottomSheet
                .show(requireFragmentManager(), menu, representative)
                .onItemClick = meetActionsPresenter::onMeetAction
    }

    /**
     * The meeting screen is keyed by the sponsor id from the arguments plus the attendee, and it
     * slides up instead of using the default transition.
     */
    override fun onStartVideoCall(attendee: Attendee) {
        runCatching {
                SwitcherParams.create(
                        ContentTypes.MEET_NOW_PRE_MEETING,
                        requireArgs<SponsorParams>().run {
                            MeetingParams(sponsor.id(), attendee)
                        },
                        buildActivityTransition().slideUp()
                )
        }.onFailure {
            e  ->  
            Timber.e(
                    e,
                    "Failed to get switcher params"
            )
        }.map { params ->
            runCatching {
                contentSwitcher().switchContent(params)
            }.onFailure { e ->
                Timber.e(e, "Failed to switch to [$params]")
            }
        }
    }

    override fun onStartConversation(participant: ChatParticipant) {
        // Starts a new conversation with this one participant as the only member.
        runCatching {
                SwitcherParams.create(
                        ContentTypes.CREATE_CONVERSATION,
                        CreateConversationParams(listOf(participant))
                )
        }.onFailure {
            e  ->  Timber.e(e,  "Failed to get switcher params")
        }.map { params ->
            runCatching {
                contentSwitcher().switchContent(params)
            }.onFailure { e ->
                Timber.e(e, "Failed to switch to [$params]")
            }
        }
    }

    override fun onBookmarkUpdated(isBookmarked: Boolean) {
        // The menu item exists only after setupToolbar has inflated the menu, so this must not run
        // before onViewCreated.
        val colors = colorsCursor.state
        val menuItem = toolbar.menu.findItem(R.id.menu_bookmark)
        menuItem.setIcon(
                if (isBookmarked) R.drawable.ic_bookmark_active
                else R.drawable.ic_bookmark
        )
        menuItem.title = getString(
                if (isBookmarked) R.string.remove_from_favorites
                else R.string.add_to_favorites
        )
        // Icons sit on the theme background when the header is collapsed, or always when there is
        // no cover, so they use the theme foreground. Otherwise they sit over the cover image and
        // are white. Example: bookmark toggled while expanded with a cover gives white; the same
        // toggle after collapsing gives the foreground color.
        val foreground =
                if (motionLayout.currentState == motionLayout.endState || !isAllowUpdateToolbarColor) {
                    colors.foreground()
                } else {
                    requireContext().getColorCompat(R.color.white)
                }
        MenuTint.colorIcons(toolbar, foreground)
    }

    override fun onOpenProductActionUrl(url: String) {
        // Both action-URL callbacks open the link in a browser, passing the theme background color
        // along.
        BrowserUtils.openBrowser(requireActivity(), colorsCursor.state.background(), url)
    }

    override fun onOpenSponsorActionUrl(url: String) {
        BrowserUtils.openBrowser(requireActivity(), colorsCursor.state.background(), url)
    }

    /**
     * Opens a session linked to this sponsor.
     */
    override fun onOpenRelatedSession(session: Session) {
        runCatching {
                SwitcherParams.create(
                        ContentTypes.SESSION,
                        requireArgs<SponsorParams>().run { SessionParams.create(session) }
                )
        }.onFailure {
            e  ->  Timber.e(e,  "Failed to get switcher params")
        }.map { params ->
            runCatching {
                contentSwitcher().switchContent(params)
            }.onFailure { e ->
                Timber.e(e, "Failed to switch to [$params]")
            }
        }
    }

    /**
     * Opens a speaker linked to this sponsor.
     */
    override fun onOpenRelatedSpeaker(speaker: Speaker) {
        runCatching {
                SwitcherParams.create(
                        ContentTypes.SPEAKER,
                        requireArgs<SponsorParams>().run { SpeakerParams.create(speaker) }
                )
        }.onFailure {
            e  ->  Timber.e(e,  "Failed to get switcher params")
        }.map { params ->
            runCatching {
                contentSwitcher().switchContent(params)
            }.onFailure { e ->
                Timber.e(e, "Failed to switch to [$params]")
            }
        }
    }

    /**
     * Opens an exhibitor linked to this sponsor.
     */
    override fun onOpenRelatedExhibitor(exhibitor: Exhibitor) {
        runCatching {
                SwitcherParams.create(
                        ContentTypes.EXHIBITOR,
                        requireArgs<SponsorParams>().run { ExhibitorParams.create(exhibitor) }
                )
        }.onFailure {
            e  ->  Timber.e(e,  "Failed to get switcher params")
        }.map { params ->
            runCatching {
                contentSwitcher().switchContent(params)
            }.onFailure { e ->
                Timber.e(e, "Failed to switch to [$params]")
            }
        }
    }

    override fun onCreateNote() {
        // Like onOpenNotes, this goes straight to the activity and casts the params to
        // SponsorParams.
        baseActivity.switchContent(NewNoteFragment.newInstanceCreateNote(baseActivity, (params as SponsorParams).sponsor))
    }

    /**
     * Wired as the adapter's representative listener. Opens that representative's attendee profile
     * by id with a slide-up transition.
     */
    private fun onOpenAttendee(representative: OrganizationRepresentative) {
        runCatching {
                SwitcherParams.create(
                        ContentTypes.ATTENDEE,
                        AttendeeParams.create(representative.id),
                        buildActivityTransition()
                                .slideUp()
                )
        }.onFailure {
            e  ->
            Timber.e(
                    e,
                    "Failed to get switcher params"
            )
        }.map { params ->
            runCatching {
                contentSwitcher().switchContent(params)
            }.onFailure { e ->
                Timber.e(e, "Failed to switch to [$params]")
            }
        }
    }

    /**
     * Routes a "see all" tap by group type. Members and documents are opened here directly,
     * products and media go through the presenter, which calls back onOpenAllProducts or
     * onOpenAllMedia, and NONE does nothing.
     */
    private fun onSeeAllClick(seeAllItemType: SeeAllItemType) {
        when (seeAllItemType) {
            SeeAllItemType.MEET_NOW -> {
                onSeeAllQuadaNex()
            }
            SeeAllItemType.DOCUMENTS -> {
                onSeeAllDocuments()
            }
            SeeAllItemType.PRODUCTS -> {
                presenter.openAllProducts()
            }
            SeeAllItemType.MEDIA -> {
                presenter.openAllMedia()
            }
            SeeAllItemType.NONE -> Unit
        }
    }

    /**
     * Opens the list of all meeting members for the sponsor in the arguments.
     */
    private fun onSeeAllQuadaNex() {
        runCatching {
                SwitcherParams.create(
                        ContentTypes.MEET_NOW_MEMBERS,
                        requireArgs<SponsorParams>().run {
                            QuadaNexMembersParams.create(sponsor)
                        }
                )
        }.onFailure {
            e  ->  Timber.e(e,  "Failed to get switcher params")
        }.map { params ->
            runCatching {
                contentSwitcher().switchContent(params)
            }.onFailure { e ->
                Timber.e(e, "Failed to switch to [$params]")
            }
        }
    }

    /**
     * Opens the sponsor's full document list.
     */
    private fun onSeeAllDocuments() {
        runCatching {
                SwitcherParams.create(
                        ContentTypes.ALL_DOCUMENTS,
                        requireArgs<SponsorParams>().run {
                            AllDocumentsParams.create(sponsor)
                        }
                )
        }.onFailure {
            e  ->  Timber.e(e,  "Failed to get switcher params")
        }.map { params ->
            runCatching {
                contentSwitcher().switchContent(params)
            }.onFailure { e ->
                Timber.e(e, "Failed to switch to [$params]")
            }
        }
    }

    private fun onMediaClick(media: MediaItem) {
        Timber.d("Media Item ${media.id} was clicked")

        // The gallery opens at the clicked item's position in the sponsor's media list, and the
        // whole list is passed so the user can swipe through it.
        val index = presenter.sponsor.media().indexOf(media)
        // This when has no else, so it compiles only because every MediaItem is either a
        // MediaImage or a MediaVideo.
        val viewables = presenter.sponsor.media().map {
            when (it) {
                is MediaImage -> MediaImageViewable(it)
                is MediaVideo -> MediaVideoViewable(it)
            }
        }
        startActivity(
                FullScreenActivity.intent(
                        baseActivity,
                        ContentSwitcherCompat.asFragment(
                                requireArgs<SponsorParams>().run {
                                    FullScreenGalleryParams(
                                            viewables,
                                            index,
                                            autoplay = true,
                                            sourceId = presenter.sponsor.id(),
                                            sourceType = "object"
                                    )
                                },
                                FullScreenGalleryFragment::class.java
                        )
                )
        )
    }

    /**
     * The cover video plays alone, in the activity that controls orientation, with autoplay on and
     * the media title hidden. The source type differs from the gallery opened by onMediaClick.
     */
    private fun onVideoPlayButtonClick(video: CoverVideo) {
        startActivity(
                FullscreenOrientationControlActivity.intent(
                        baseActivity,
                        ContentSwitcherCompat.asFragment(
                                FullScreenGalleryParams(
                                        listOf(CoverVideoViewable(video)),
                                        showMediaTitle = false,
                                        autoplay = true,
                                        sourceId = presenter.sponsor.id(),
                                        sourceType = "organization-profile"
                                ),
                                FullScreenGalleryFragment::class.java
                        )
                )
        )
    }

    private fun onDocumentClick(document: DocumentListItem.DocumentItem) {
        // No download starts here. The helper first checks the storage permission and then calls
        // presenter.download or openPermissionPrompt as set up in onViewCreated.
        filedDownloadPermissionHelper.requestPermission(requireContext(), document.file)
    }

    /**
     * Tells the presenter on every call that the description was expanded. A separate description
     * screen opens only when the item asks for a new window, and that same flag is returned to the
     * adapter.
     */
    private fun onShowFullDescription(item: DescriptionItem): Boolean {
        presenter.onDescriptionExpanded()
        if (item.shouldOpenInNewWindow) {
            requireArgs<SponsorParams>().run {
                runCatching {
                        SwitcherParams.create(
                                ContentTypes.ORGANIZATION_DESCRIPTION,
                                OrganizationDescriptionParams.create(sponsor)
                        )
                }.onFailure {
                    e  ->  Timber.e(e,  "Failed to get switcher params")
                }.map { params ->
                    runCatching {
                        contentSwitcher().switchContent(params)
                    }.onFailure { e ->
                        Timber.e(e, "Failed to switch to [$params]")
                    }
                }

            }
        }
        return item.shouldOpenInNewWindow
    }

    private fun onSocialClick(value: String?, type: SocialItem.Type) {
        // The contact action is reported before the intent is fired, so it is recorded even if no
        // app can handle the value.
        presenter.reportContactAction(getKeenTargetTypeBySocialItemType(type))
        when (type) {
            // The website and all four social network types open the raw value in a browser. Phone
            // opens the dialer and email the mail composer. The value may be null and is passed
            // through unchanged.
            SocialItem.Type.WEBSITE -> IntentUtils.openBrowser(requireContext(), value)

            SocialItem.Type.PHONE -> IntentUtils.showDialer(requireContext(), value)

            SocialItem.Type.EMAIL -> IntentUtils.sendEmail(requireContext(), value)

            SocialItem.Type.TWITTER,
            SocialItem.Type.INSTAGRAM,
            SocialItem.Type.LINKEDIN,
            SocialItem.Type.FACEBOOK -> IntentUtils.openBrowser(requireContext(), value)

            // MORE opens the full contact sheet for the whole sponsor instead of using the single
            // value.
            SocialItem.Type.MORE -> FullContactBottomSheet.showFeature(this, presenter.sponsor)
        }
    }

    /**
     * Maps each contact type to the label sent with presenter.reportContactAction. Types without a
     * listed label, such as MORE, take the else branch.
     */
    private fun getKeenTargetTypeBySocialItemType(type: SocialItem.Type): String {
        return when (type) {
            SocialItem.Type.WEBSITE -> "contact-button-website"
            SocialItem.Type.TWITTER -> "contact-button-twitter"
            SocialItem.Type.INSTAGRAM -> "contact-button-instagram"
            SocialItem.Type.PHONE -> "contact-button-phone"
            SocialItem.Type.FACEBOOK -> "contact-button-facebook"
            SocialItem.Type.EMAIL -> "contact-button-email"
            SocialItem.Type.LINKEDIN -> "contact-button-linkedin"
            else -> ""
        }
    }

    private fun onItemClick(item: DetailsItem) {
        // Returning the when yields Unit for every branch. Review and rating items both open the
        // rating flow. Item types not listed here are only logged.
        return when (item) {
            is SponsoredPostsItem -> openSponsoredPosts()
            is ReviewItem -> presenter.openRating()
            is RatingItem -> presenter.openRating()
            is ProductItem -> presenter.openProduct(item.product)
            is BoothItem -> presenter.openLocation(item.map, item.booth)
            else -> Timber.w("Unhandled click on ${item.javaClass.name}")
        }
    }

    /**
     * Sponsored posts are keyed by the sponsor id from the arguments.
     */
    private fun openSponsoredPosts() {
        runCatching {
                SwitcherParams.create(
                        ContentTypes.SPONSORED_POSTS,
                        requireArgs<SponsorParams>().run { SponsoredPostsParams(sponsor.id()) }
                )
        }.onFailure {
            e  ->  Timber.e(e,  "Failed to get switcher params")
        }.map { params ->
            runCatching {
                contentSwitcher().switchContent(params)
            }.onFailure { e ->
                Timber.e(e, "Failed to switch to [$params]")
            }
        }
    }

    private fun updateHeader(sponsor: Sponsor) {
        titleView.text = sponsor.title
        titleBigView.text = sponsor.title
        // The text is set even when the slogan is hidden. Blank means empty or whitespace only, so
        // "  " also hides it.
        sloganView.visibility = if (sponsor.slogan().isNotBlank()) View.VISIBLE else View.GONE
        sloganView.text = sponsor.slogan()
        setupCover(sponsor.cover())
        // A width of 0 makes Picasso scale to the icon view's layout height while keeping the
        // aspect ratio. Example: with a height of 120 px, a 300×200 icon is decoded at 180×120.
        // The placeholder shows while loading and on error.
        PicassoProvider.get().loadSafe(sponsor.iconUrl)
                .error(R.drawable.placeholder_organization)
                .placeholder(R.drawable.placeholder_organization)
                .resize(0, imageView.layoutParams.height)
                .into(imageView)
    }

    /**
     * A null cover switches the header into its no-cover layout and stops. Otherwise the cover
     * view is shown, and a video also gets a play button, with its custom thumbnail preferred when
     * non-null and non-empty and the hi-res thumbnail used otherwise.
     */
    private fun setupCover(cover: CoverMedia?) {
        if (cover == null) {
            handleNoCover()
            return
        }
        coverImageView.visibility = View.VISIBLE
        when (cover) {
            is CoverImage -> handleCoverImage(cover.thumbnailHiResUrl())
            is CoverVideo -> {
                setupVideoPlayButton(cover)
                val customThumbnailUrl = cover.thumbnailCustom
                handleCoverImage(
                        if (customThumbnailUrl == null || customThumbnailUrl.isEmpty()) {
                            cover.thumbnailHiResUrl()
                        } else {
                            customThumbnailUrl
                        }
                )
            }
        }
    }

    private fun setupVideoPlayButton(video: CoverVideo) {
        val videoPlayButtonText = video.playButton
        // Only an empty, non-null label picks the icon-only button. A null label, like any
        // non-empty one, takes the MaterialButton path, and the other button keeps its layout
        // visibility.
        if (videoPlayButtonText?.isEmpty() == true) {
            videoPlayButtonWithoutText.visibility = View.VISIBLE
            videoPlayButtonWithoutText.setOnClickListener { onVideoPlayButtonClick(video) }
        } else {
            videoPlayButton.visibility = View.VISIBLE
            videoPlayButton.text = video.playButton
            videoPlayButton.setOnClickListener { onVideoPlayButtonClick(video) }
        }
    }

    private fun handleCoverImage(coverImageUrl: String?) {
        // Cancelling first stops an earlier cover request from finishing after this one and
        // overwriting the newer image.
        cancelCoverImageRequest()
        val target = initTargetForCoverImage(coverImageUrl)
        // The tag holds the only strong reference to the Target. Picasso keeps targets weakly, so
        // an anonymous target without this reference could be collected before the bitmap arrives.
        // cancelCoverImageRequest also finds the request through this tag.
        coverImageView.tag = target
        PicassoProvider.get().loadSafe(coverImageUrl)
                .error(R.drawable.placeholder_organization)
                .placeholder(R.drawable.placeholder_organization)
                .into(target)
    }

    private fun cancelCoverImageRequest() {
        // A tag that is null or not a Target means no request is pending, and nothing happens.
        val target = (coverImageView.tag as? Target)
        if (target != null) {
            PicassoProvider.get().cancelRequest(target)
            coverImageView.tag = null
        }
    }

    /**
     * The placeholder and error drawables go straight into the cover view. A loaded bitmap first
     * caps the cover height and then picks a scale type by shape.
     */
    private fun initTargetForCoverImage(coverImageUrl: String?): Target {
        return object : Target {
            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                coverImageView.setImageDrawable(placeHolderDrawable)
            }

            override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                coverImageView.setImageDrawable(errorDrawable)
                Timber.w(e, "Unable load image by Picasso")
            }

            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom) {
                updateCoverImageMaxHeight()
                bitmap?.let {
                    // Portrait images are shown whole (FIT_CENTER) over a blurred copy that fills
                    // the empty sides. Landscape or square ones are cropped to fill. Example:
                    // 1080×1920 is portrait and gets the blur, 1920×1080 is cropped.
                    if (it.height > it.width) {
                        handleCoverBackgroundBlurImage(coverImageUrl)
                        coverImageView.scaleType = ImageView.ScaleType.FIT_CENTER
                    } else {
                        coverImageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                    coverImageView.setImageBitmap(bitmap)
                }
            }
        }
    }

    private fun updateCoverImageMaxHeight() {
        // Caps the cover at a third of the MotionLayout height. Example: 1800 px tall gives a 600
        // px cap. Before the first layout the height is 0, so the cap is skipped and the current
        // limit stays.
        val maxHeight = motionLayout.height / 3
        if (maxHeight <= 0) return
        coverImageView.maxHeight = maxHeight
        // The cap is written into both constraint sets as well as the view, so it still holds in
        // both the expanded and the collapsed state.
        motionLayout.getConstraintSet(R.id.start)?.let {
            it.constrainMaxHeight(coverImageView.id, maxHeight)
        }
        motionLayout.getConstraintSet(R.id.end)?.let {
            it.constrainMaxHeight(coverImageView.id, maxHeight)
        }
    }

    private fun handleCoverBackgroundBlurImage(coverImageUrl: String?) {
        // Loads the same URL again, blurred, into the view behind the cover. Only portrait covers
        // reach this call.
        PicassoProvider.get().loadSafe(coverImageUrl)
                .transform(BlurTransformation(false, 40))
                .into(coverBlurImageView)
    }

    private fun handleNoCover() {
        // The end-state colors must be applied before the flag is cleared, because the update
        // function does nothing once isAllowUpdateToolbarColor is false. From then on the toolbar
        // keeps these colors in both states.
        updateHeaderColorsForEndTransition()
        isAllowUpdateToolbarColor = false
        val margin = requireContext().getDimensionValueInPx(R.dimen.margin_large)
        // Both constraint sets hide the cover and its bottom space and move the icon down by
        // margin_large, so the header looks the same whether or not it is collapsed.
        motionLayout.getConstraintSet(R.id.start).let {
            it.setVisibility(coverImageView.id, View.GONE)
            it.setVisibility(coverBottomSpace.id, View.GONE)
            it.setMargin(imageView.id, ConstraintSet.TOP, margin)
        }
        motionLayout.getConstraintSet(R.id.end).let {
            it.setVisibility(coverImageView.id, View.GONE)
            it.setVisibility(coverBottomSpace.id, View.GONE)
            it.setMargin(imageView.id, ConstraintSet.TOP, margin)
        }
    }

    private fun setupDetails() {
        // The icon gets a rounded border foreground and a rectangular shape, with a 3:2 ratio in
        // both states.
        imageView.foreground = iconForegroundDrawable
        imageView.setOval(false)

        motionLayout.getConstraintSet(R.id.start)?.let {
            it.setDimensionRatio(imageView.id, "3:2")
        }
        motionLayout.getConstraintSet(R.id.end)?.let {
            it.setDimensionRatio(imageView.id, "3:2")
        }

        sponsorDetailsAdapter.apply {
            // The adapter gets the injected controllers and presenters here. This must run after
            // injection and before the adapter is attached, and presenter.sponsor is read later,
            // inside the click handlers, not here.
            sessionReminderController = this@SponsorProfileFragment.sessionReminderController
            bookmarkController = this@SponsorProfileFragment.bookmarkController
            socialClickListener = ::onSocialClick
            // Tag clicks are accepted and ignored.
            tagClickListener = { }
            productActionClickListener = presenter::openProductActionUrl
            itemClickListener = ::onItemClick
            representativeListener = ::onOpenAttendee
            meetRepresentativeListener = meetActionsPresenter::startMeeting
            documentClickListener = ::onDocumentClick
            mediaClickListener = ::onMediaClick
            onSeeAllClick = ::onSeeAllClick
            onRelatedSessionClick = presenter::openRelatedSession
            onRelatedSpeakerClick = presenter::openRelatedSpeaker
            onRelatedExhibitorClick = presenter::openRelatedExhibitor
            onShowFullDescription = ::onShowFullDescription
            actionButtonClickListener = presenter::openSponsorActionUrl
        }
        recyclerView.adapter = sponsorDetailsAdapter

        // Draws dividers around rating, review and sponsored-posts rows. Despite its name, next is
        // the item above, at position - 1, and null for the first row. A decorated row under
        // another decorated row gets only a bottom divider, so the two never draw a double line
        // between them. Example: [Description, Rating, Review] gives Rating BOTH and Review
        // BOTTOM. Every other row gets NOTHING.
        recyclerView.addItemDecoration(DividerItemDecoration(dividerDrawable) { position, _ ->
            val current = sponsorDetailsAdapter.items[position]
            val next = if (position > 0) sponsorDetailsAdapter.items[position - 1] else null

            val isDecorItem = current is RatingItem
                    || current is ReviewItem
                    || current is SponsoredPostsItem

            val isNextItem = next is RatingItem
                    || next is ReviewItem
                    || next is SponsoredPostsItem

            if (isDecorItem) {
                if (isNextItem) {
                    BOTTOM
                } else {
                    BOTH
                }
            } else {
                NOTHING
            }
        })

        // Spacing of margin_small between items. The tolerance returns false for rating and review
        // rows when the list also has a sponsored-posts row, and true otherwise. Example: [Rating,
        // Review] gives true for both, and adding a SponsoredPostsItem makes both false.
        recyclerView.addItemDecoration(BetweenItemsDecoration(
                recyclerView.context.resources.getDimensionPixelSize(R.dimen.margin_small),
                BetweenItemsDecoration.DividerTolerance { index ->
                    val item = sponsorDetailsAdapter.items[index]
                    !((item is RatingItem || item is ReviewItem)
                            && sponsorDetailsAdapter.items.any { it is SponsoredPostsItem })
                }
        ))

        // Picks per-row spacing settings. Rating and review rows get margin_tiny on their top
        // edge, and a sponsored-posts row gets the same only when no RatingItem is in the list.
        // Everything else uses the default settings. The any and none checks here and above scan
        // the whole list for each row decorated.
        recyclerView.addItemDecoration(BetweenItemsDecoration { position ->
            val item = sponsorDetailsAdapter.items[position]
            if (item is RatingItem || item is ReviewItem) {
                BetweenItemsDecoration.DividerToleranceWithChoose.DividerSettings(recyclerView.context.resources.
                        getDimensionPixelSize(R.dimen.margin_tiny),
                        BetweenItemsDecoration.Edge.TOP
                )
            } else if (item is SponsoredPostsItem) {
                if (sponsorDetailsAdapter.items.none { it is RatingItem }) {
                    BetweenItemsDecoration.DividerToleranceWithChoose.DividerSettings(recyclerView.context.resources.
                            getDimensionPixelSize(R.dimen.margin_tiny),
                            BetweenItemsDecoration.Edge.TOP
                    )
                } else {
                    DividerSettingsFactory.createDefaultDividerSettings()
                }
            } else {
                DividerSettingsFactory.createDefaultDividerSettings()
            }
        })
    }

    private fun setupMotionLayoutListeners() {
        // Three separate listeners each handle one callback: start clears the toolbar background,
        // change retints icons by progress, and completion applies the final colors.
        motionLayout.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) {}
            override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {}
            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {}
            override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
                handleOnTransitionStarted()
            }
        })

        motionLayout.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) {}
            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {}
            override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {}
            override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {
                handleOnTransitionChanged(progress)
            }
        })

        motionLayout.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) {}
            override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {}
            override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {}
            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                handleOnTransitionCompleted(currentId)
            }
        })
    }

    private fun handleOnTransitionStarted() {
        if (isAllowUpdateToolbarColor) {
            // Clears the toolbar background as soon as movement begins in either direction.
            // handleOnTransitionCompleted restores it if the header ends collapsed.
            toolbar.setBackgroundColor(requireContext().getColorCompat(R.color.transparent))
        }
    }

    private fun handleOnTransitionChanged(progress: Float) {
        if (isAllowUpdateToolbarColor) {
            // The tint switches at 80% progress in both directions. Example: 0.85 gives the theme
            // foreground, 0.5 gives white. The background stays transparent until the transition
            // completes.
            if (progress >= BORDER_FOR_CHANGE_TOOLBAR_ICON_COLOR) {
                toolbar.navigationIcon = Utils.tintedDrawable(context, R.drawable.ic_arrow_back, colorsCursor.state.foreground())
                MenuTint.colorIcons(toolbar, colorsCursor.state.foreground())
            } else {
                toolbar.navigationIcon = Utils.tintedDrawable(context, R.drawable.ic_arrow_back, requireContext().getColorCompat(R.color.white))
                MenuTint.colorIcons(toolbar, requireContext().getColorCompat(R.color.white))
            }
        }
    }

    private fun handleOnTransitionCompleted(stateId: Int) {
        // Start and end states get their full color sets. Any other state id leaves the colors
        // unchanged.
        if (stateId == motionLayout.startState) {
            updateHeaderColorsForStartTransition()
        } else if (stateId == motionLayout.endState) {
            updateHeaderColorsForEndTransition()
        }
    }

    private fun setupToolbar() {
        val colors = colorsCursor.state
        // The back arrow closes this fragment. The menu must be inflated here before
        // onBookmarkUpdated looks up R.id.menu_bookmark.
        toolbar.setNavigationOnClickListener { closeFragment() }
        toolbar.inflateMenu(R.menu.menu_guide_item)
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                // Bookmark and note clicks are only forwarded to the menu presenter, which answers
                // through onBookmarkUpdated, onOpenNotes or onCreateNote. Returning true marks
                // them handled, and unknown ids return false so the event is passed on.
                R.id.menu_bookmark -> {
                    menuPresenter.addBookmark()
                    return@setOnMenuItemClickListener true
                }
                R.id.menu_notes -> {
                    menuPresenter.addNote()
                    return@setOnMenuItemClickListener true
                }

                else -> return@setOnMenuItemClickListener false
            }
        }
        // The screen opens expanded, so the start-state colors are applied first. handleNoCover
        // may replace them when the sponsor has no cover.
        updateHeaderColorsForStartTransition()
    }

    /**
     * Expanded look: white icons on a transparent bar over the cover. It is skipped once there is
     * no cover.
     */
    private fun updateHeaderColorsForStartTransition() {
        if (isAllowUpdateToolbarColor) {
            toolbar.navigationIcon = Utils.tintedDrawable(context, R.drawable.ic_arrow_back, requireContext().getColorCompat(R.color.white))
            MenuTint.colorIcons(toolbar, requireContext().getColorCompat(R.color.white))
            toolbar.setBackgroundColor(requireContext().getColorCompat(R.color.transparent))
        }
    }

    /**
     * Collapsed look: theme foreground icons on the theme background. It is also used, once, for
     * the no-cover layout.
     */
    private fun updateHeaderColorsForEndTransition() {
        if (isAllowUpdateToolbarColor) {
            toolbar.navigationIcon = Utils.tintedDrawable(context, R.drawable.ic_arrow_back, colorsCursor.state.foreground())
            MenuTint.colorIcons(toolbar, colorsCursor.state.foreground())
            toolbar.setBackgroundColor(colorsCursor.state.background())
        }
    }

    private fun openPermissionPrompt(params: PermissionsParams) {
        runCatching {
                // Passing the request code makes the explanation screen's result come back to
                // onActivityResult, where the helper checks it. Inside map, params refers to the
                // SwitcherParams and shadows this method's PermissionsParams argument.
                SwitcherParams.create(ContentTypes.EXPLAIN_PERMISSIONS, params, buildActivityTransition().build(), ExplainPermissionsFragment.REQUEST_CODE_GRANT_PERMISSIONS_PROMPT)
        }.onFailure {
            e  ->  Timber.e(e,  "Failed to get switcher params")
        }.map { params ->
            runCatching {
                contentSwitcher().switchContent(params)
            }.onFailure { e ->
                Timber.e(e, "Failed to switch to [$params]")
            }
        }
    }

    companion object {
        /**
         * A fraction of the transition's 0-to-1 progress. At or above it the toolbar icons take
         * the theme foreground, below it they are white.
         */
        private const val BORDER_FOR_CHANGE_TOOLBAR_ICON_COLOR = 0.8f
    }
}
