/*
 * Drives a RecyclerView list of detail sections, one row per DetailsItem in items. getItemViewType
 * maps each item subtype to a TYPE_ constant. onCreateViewHolder turns that constant into an
 * inflated layout and its view holder. onBindViewHolder casts the holder back to the matching
 * class, binds the item and wires the callbacks. The public listener and controller properties are
 * how row events reach the host, which sets them; the adapter hands them to holders either when it
 * creates a holder or when it binds one. The three methods must agree on item subtype, type
 * constant and holder class, or the casts in onBindViewHolder fail.
 */
package com.brivivel.android.app.adapters.guide.details

import android.view.ViewGroup
import app.guide.details.GroupHeaderViewHolder
import app.util.CommonHelpers
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.AbstractAdapterKt
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.adapters.documents.DocumentListItem
import com.brivivel.android.app.model.attendee.OrganizationRepresentative
import com.brivivel.android.app.model.features.items.Exhibitor
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.model.features.items.Speaker
import com.brivivel.android.app.model.features.items.Sponsor
import com.brivivel.android.app.model.media.MediaItem
import com.brivivel.android.app.widget.controller.FollowBookmarkController
import com.brivivel.android.app.widget.controller.SessionReminderController

/**
 * isDarkStyle is fixed at construction and reaches only the tag and level holders, which receive
 * it when they are created.
 */
class DetailsAdapter(private val isDarkStyle: Boolean = false) : AbstractAdapterKt<DetailsItem, BaseViewHolderKt<out DetailsItem>>() {

    /**
     * Where the adapter calls a callback itself it uses a safe call, so an unset listener makes
     * that tap do nothing instead of failing.
     */
    var itemClickListener: ((DetailsItem) -> Unit)? = null
    var representativeListener: ((OrganizationRepresentative) -> Unit)? = null
    var meetRepresentativeListener: ((OrganizationRepresentative) -> Unit)? = null
    var socialClickListener: ((url: String, type: DetailsItem.SocialItem.Type) -> Unit)? = null
    var actionButtonClickListener: ((url: String) -> Unit)? = null
    var productActionClickListener: ((actionUrl: String, productId: String) -> Unit)? = null
    var onSeeAllClick: ((DetailsItem.GroupItem.SeeAllItemType) -> Unit)? = null
    /**
     * The Boolean it returns is passed back to the description row; when no callback is set the
     * row gets false.
     */
    var onShowFullDescription: ((item: DetailsItem.DescriptionItem) -> Boolean)? = null
    /**
     * Read only when speaker, sponsor and exhibitor holders are created, so it should be set
     * before those rows first appear.
     */
    var bookmarkController: FollowBookmarkController? = null
    /**
     * Unlike bookmarkController, this is copied into the schedule holder on every bind.
     */
    var sessionReminderController: SessionReminderController? = null
    var onRelatedSessionClick: ((Session) -> Unit)? = null
    var onRelatedSpeakerClick: ((Speaker) -> Unit)? = null
    var onRelatedSponsorClick: ((Sponsor) -> Unit)? = null
    var onRelatedExhibitorClick: ((Exhibitor) -> Unit)? = null
    /**
     * tagClickListener, mediaClickListener and documentClickListener are handed to holders as
     * values at bind time, so replacing one afterwards only reaches rows bound later.
     */
    var tagClickListener: ((String) -> Unit)? = null
    var mediaClickListener: ((MediaItem) -> Unit)? = null
    var documentClickListener: ((DocumentListItem.DocumentItem) -> Unit)? = null

    companion object {
        /**
         * The ids only need to be distinct and to match between getItemViewType and
         * onCreateViewHolder; their numeric order has no meaning, as DESCRIPTION being 4 and
         * GET_STARTED being 5 shows.
         */
        private const val TYPE_GROUP = 0

        private const val TYPE_RATING = 1
        private const val TYPE_REVIEW = 2

        private const val TYPE_SOCIAL = 3
        private const val TYPE_GET_STARTED = 5
        private const val TYPE_DESCRIPTION = 4
        private const val TYPE_BOOTH = 6
        private const val TYPE_DOCUMENT = 7
        private const val TYPE_MEET_NOW = 8
        private const val TYPE_SPONSORED_POSTS = 9
        private const val TYPE_SIMPLE_TAGS = 10
        private const val TYPE_LOCATION_TAGS = 11
        private const val TYPE_INDUSTRY_TAGS = 12
        private const val TYPE_LEVEL_TAG = 13
        private const val TYPE_PRODUCT = 14
        private const val TYPE_SCHEDULE = 15
        private const val TYPE_MEDIA_GALLERY = 16
        private const val TYPE_SPEAKER = 17
        private const val TYPE_SPONSOR = 18
        private const val TYPE_EXHIBITOR = 19

    }

    /**
     * Picks a view type from the item's runtime class alone. Because this when expression has no
     * else branch, it only compiles while it covers every DetailsItem subtype, so a new subtype
     * must be given a type here. The three tag subtypes get separate ids, which keeps RecyclerView
     * from recycling a holder of one tag class for another.
     */
    override fun getItemViewType(position: Int): Int =
            when (items[position]) {
                is DetailsItem.GroupItem -> TYPE_GROUP
                is DetailsItem.RatingItem -> TYPE_RATING
                is DetailsItem.ReviewItem -> TYPE_REVIEW
                is DetailsItem.LevelItem -> TYPE_LEVEL_TAG
                is DetailsItem.TagsItem -> TYPE_SIMPLE_TAGS
                is DetailsItem.LocationsItem -> TYPE_LOCATION_TAGS
                is DetailsItem.IndustriesItem -> TYPE_INDUSTRY_TAGS
                is DetailsItem.SocialItem -> TYPE_SOCIAL
                is DetailsItem.GetStartedItem -> TYPE_GET_STARTED
                is DetailsItem.DescriptionItem -> TYPE_DESCRIPTION
                is DetailsItem.BoothItem -> TYPE_BOOTH
                is DetailsItem.DocumentItem -> TYPE_DOCUMENT
                is DetailsItem.ProductItem -> TYPE_PRODUCT
                is DetailsItem.QuadaNexItem -> TYPE_MEET_NOW
                is DetailsItem.MediaGalleryItem -> TYPE_MEDIA_GALLERY
                is DetailsItem.SponsoredPostsItem -> TYPE_SPONSORED_POSTS
                is DetailsItem.ScheduleItem -> TYPE_SCHEDULE
                is DetailsItem.SpeakerItem -> TYPE_SPEAKER
                is DetailsItem.SponsorItem -> TYPE_SPONSOR
                is DetailsItem.ExhibitorItem -> TYPE_EXHIBITOR
            }

    /**
     * Each branch casts the holder to the class onCreateViewHolder built for that item's view
     * type, so the branches must mirror that mapping or a ClassCastException is thrown at bind
     * time. Holders are recycled, so every branch sets its callbacks again on each bind instead of
     * relying on what the previous item left behind.
     */
    override fun onBindViewHolder(holder: BaseViewHolderKt<out DetailsItem>, position: Int) {
        val item = items[position]
        when (item) {
            is DetailsItem.DescriptionItem -> {
                with(holder as DescriptionViewHolder) {
                    onBind(item)
                    // The this@DetailsAdapter qualifier is needed because inside with the bare
                    // name means the holder's own property that is being assigned. With no adapter
                    // callback set, the row's request gets false.
                    onShowFullDescription = {
                        this@DetailsAdapter.onShowFullDescription?.invoke(item) ?: false
                    }
                }
            }
            is DetailsItem.SocialItem -> {
                (holder as SocialViewHolder).run {
                    onBind(item)
                    // With no socialClickListener the holder's onClick becomes null. Otherwise the
                    // wrapper turns a null value into an empty string, because the public listener
                    // takes a non-null url: a link whose value is null reaches the host as ("",
                    // type).
                    onClick = socialClickListener?.let { listener ->
                        { value: String?, type: DetailsItem.SocialItem.Type -> listener(value.orEmpty(), type) }
                    }
                }
            }
            is DetailsItem.TagsItem -> {
                (holder as SimpleTagsViewHolder).run {
                    onBind(item)
                    onTagClick(tagClickListener)
                }
            }
            is DetailsItem.LocationsItem -> {
                (holder as LocationTagsViewHolder).run {
                    onBind(item)
                    onTagClick(tagClickListener)
                }
            }
            is DetailsItem.IndustriesItem -> {
                (holder as IndustryTagsViewHolder).run {
                    onBind(item)
                    onTagClick(tagClickListener)
                }
            }
            is DetailsItem.ProductItem -> {
                (holder as ProductViewHolder).run {
                    onBind(item)
                    // This lambda reads productActionClickListener when the action fires rather
                    // than at bind, so a listener set after binding still receives the action url
                    // and product id.
                    onProductActionClicked(item) { action, id ->
                        productActionClickListener?.invoke(action, id)
                    }
                    // The whole product row also reports its item through itemClickListener,
                    // separately from the product action.
                    itemView.setOnClickListener {
                        itemClickListener?.invoke(item)
                    }
                }
            }
            is DetailsItem.QuadaNexItem -> {
                (holder as QuadaNexViewHolder).run {
                    onBind(item)
                    // The see-all tap is tagged MEET_NOW so a single onSeeAllClick handler can
                    // tell which section asked; the document and media rows below use DOCUMENTS
                    // and MEDIA the same way.
                    onSeeAllClick {
                        onSeeAllClick?.invoke(DetailsItem.GroupItem.SeeAllItemType.MEET_NOW)
                    }
                    onRepresentativeClick(representativeListener)
                    onMeetRepresentativeClick(meetRepresentativeListener)
                }
            }
            is DetailsItem.GetStartedItem -> {
                with(holder as GetStartedViewHolder) {
                    onBind(item)
                    // The holder receives the listener value itself, so a row bound while
                    // actionButtonClickListener is null stays without a handler until it is bound
                    // again.
                    onClick = actionButtonClickListener
                }
            }
            is DetailsItem.GroupItem -> {
                with(holder as GroupHeaderViewHolder) {
                    onBind(item)
                    // The header takes onSeeAllClick as is, so the header chooses which
                    // SeeAllItemType to report, unlike the gallery rows, which fix the type here.
                    seeAllListener = onSeeAllClick
                }
            }
            is DetailsItem.DocumentItem -> {
                with(holder as DocumentViewHolder) {
                    onBind(item)
                    onSeeAllClick {
                        onSeeAllClick?.invoke(DetailsItem.GroupItem.SeeAllItemType.DOCUMENTS)
                    }
                    onDocumentClick(documentClickListener)
                }
            }
            is DetailsItem.ScheduleItem -> {
                with(holder as ScheduleViewHolder) {
                    // Assigned before onBind so the controller is already in place while the row
                    // binds.
                    sessionReminderController = this@DetailsAdapter.sessionReminderController
                    onBind(item)
                    setOnSessionClick(onRelatedSessionClick)
                }
            }
            is DetailsItem.SpeakerItem -> {
                with(holder as SpeakerViewHolder) {
                    onBind(item)
                    setOnSessionClick(onRelatedSpeakerClick)
                }
            }
            is DetailsItem.MediaGalleryItem -> {
                with(holder as MediaGalleryViewHolder) {
                    onBind(item)
                    onSeeAllClick {
                        onSeeAllClick?.invoke(DetailsItem.GroupItem.SeeAllItemType.MEDIA)
                    }
                    onMediaClick(mediaClickListener)
                }
            }
            is DetailsItem.SponsorItem -> {
                with(holder as SponsorViewHolder) {
                    onBind(item)
                    setOnSponsorClick(onRelatedSponsorClick)
                }
            }
            is DetailsItem.ExhibitorItem -> {
                with(holder as ExhibitorViewHolder) {
                    onBind(item)
                    setOnExhibitorClick(onRelatedExhibitorClick)
                }
            }
            else -> {
                // Reached by RatingItem, ReviewItem, LevelItem, BoothItem and SponsoredPostsItem,
                // which get only onBind and a whole-row click. The unchecked cast is needed
                // because the parameter's out projection cannot accept an item. The cast holds
                // only while onCreateViewHolder pairs each of these view types with a holder for
                // that same item class.
                @Suppress("UNCHECKED_CAST")
                (holder as BaseViewHolderKt<DetailsItem>).run {
                    onBind(item)
                    itemView.setOnClickListener {
                        itemClickListener?.invoke(item)
                    }
                }
            }
        }
    }

    /**
     * Inflates the layout for viewType and wraps it in its holder. An id with no branch here
     * throws IllegalArgumentException, which can only happen if getItemViewType returns a value
     * missing from this when.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKt<out DetailsItem> =
            when (viewType) {
                TYPE_GROUP -> {
                    val view = CommonHelpers.inflateLayout(parent, R.layout.adapter_item_section_header_see_all, parent, false)
                    GroupHeaderViewHolder(view)
                }
                TYPE_RATING -> {
                    val view = CommonHelpers.inflateLayout(parent, R.layout.adapter_item_rating, parent, false)
                    RatingViewHolder(view)
                }
                TYPE_REVIEW -> {
                    val view = CommonHelpers.inflateLayout(parent, R.layout.adapter_item_review, parent, false)
                    ReviewViewHolder(view)
                }
                TYPE_SOCIAL -> {
                    val view = CommonHelpers.inflateLayout(parent, R.layout.adapter_item_social_panel, parent, false)
                    SocialViewHolder(view)
                }
                TYPE_GET_STARTED -> {
                    val view = CommonHelpers.inflateLayout(parent, R.layout.adapter_item_get_started_action, parent, false)
                    GetStartedViewHolder(view)
                }
                TYPE_DESCRIPTION -> {
                    val view = CommonHelpers.inflateLayout(parent, R.layout.adapter_item_expandable_webview, parent, false)
                    DescriptionViewHolder(view)
                }
                TYPE_BOOTH -> {
                    val view = CommonHelpers.inflateLayout(parent, R.layout.adapter_item_booth, parent, false)
                    BoothViewHolder(view)
                }
                TYPE_DOCUMENT -> {
                    val view = CommonHelpers.inflateLayout(parent, R.layout.adapter_item_document_gallery, parent, false)
                    DocumentViewHolder(view)
                }
                TYPE_MEET_NOW -> {
                    val view = CommonHelpers.inflateLayout(parent, R.layout.adapter_item_meet_now_gallery, parent, false)
                    QuadaNexViewHolder(view)
                }
                TYPE_SPONSORED_POSTS -> {
                    val view = CommonHelpers.inflateLayout(parent, R.layout.adapter_item_sponsored_posts, parent, false)
                    // Sponsored posts use an anonymous BaseViewHolderKt with no class of its own,
                    // and they are bound through the generic else branch of onBindViewHolder.
                    object : BaseViewHolderKt<DetailsItem.SponsoredPostsItem>(view) {}
                }
                TYPE_SIMPLE_TAGS -> {
                    val view = CommonHelpers.inflateLayout(parent, R.layout.adapter_item_simple_tags, parent, false)
                    // Simple, location and industry tags inflate the same layout but use different
                    // holder classes, which is why each keeps its own view type.
                    SimpleTagsViewHolder(view, isDarkStyle)
                }
                TYPE_LOCATION_TAGS -> {
                    val view = CommonHelpers.inflateLayout(parent, R.layout.adapter_item_simple_tags, parent, false)
                    LocationTagsViewHolder(view, isDarkStyle)
                }
                TYPE_INDUSTRY_TAGS -> {
                    val view = CommonHelpers.inflateLayout(parent, R.layout.adapter_item_simple_tags, parent, false)
                    IndustryTagsViewHolder(view, isDarkStyle)
                }
                TYPE_LEVEL_TAG -> {
                    val view = CommonHelpers.inflateLayout(parent, R.layout.adapter_item_level_tag, parent, false)
                    LevelViewHolder(view, isDarkStyle)
                }
                TYPE_PRODUCT -> {
                    val view = CommonHelpers.inflateLayout(parent, R.layout.adapter_item_product, parent, false)
                    ProductViewHolder(view)
                }
                TYPE_SCHEDULE -> {
                    val view = CommonHelpers.inflateLayout(parent, R.layout.adapter_item_related_schedule, parent, false)
                    ScheduleViewHolder(view)
                }
                TYPE_MEDIA_GALLERY -> {
                    val view = CommonHelpers.inflateLayout(parent, R.layout.adapter_item_media_gallery, parent, false)
                    MediaGalleryViewHolder(view)
                }
                TYPE_SPEAKER -> {
                    val view = CommonHelpers.inflateLayout(parent, R.layout.adapter_item_related_speaker, parent, false)
                    // The speaker, sponsor and exhibitor holders receive bookmarkController once,
                    // here. A holder keeps that value through every later recycling, even if the
                    // adapter's property changes afterwards.
                    SpeakerViewHolder(view, bookmarkController)
                }
                TYPE_SPONSOR -> {
                    val view = CommonHelpers.inflateLayout(parent, R.layout.adapter_item_related_sponsor_list, parent, false)
                    SponsorViewHolder(view, bookmarkController)
                }
                TYPE_EXHIBITOR -> {
                    val view = CommonHelpers.inflateLayout(parent, R.layout.adapter_item_related_exhibitor_list, parent, false)
                    ExhibitorViewHolder(view, bookmarkController)
                }
                else -> throw IllegalArgumentException("Unknown view type")
            }
}
