/*
 * Builds the ordered rows of an exhibitor's details screen and delegates each row's construction
 * to DetailsComposeHelper. The caller sets the mutable properties (sponsored ads, rating creator,
 * current attendee, members, files and related content) before calling compose, which reads them
 * at call time. Social links, the get-started button, the rating and sponsored posts come first.
 * Each later section is added only when it has content and starts with a GroupItem header, and
 * long lists are cut to a fixed size, with the header recording the full count and whether a
 * see-all button is shown.
 */
package com.brivivel.android.app.adapters.guide.details

import android.content.Context

import com.brivivel.android.app.R
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.attendee.OrganizationRepresentative
import com.brivivel.android.app.model.config.ConfigDetails
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature
import com.brivivel.android.app.model.features.items.Exhibitor
import com.brivivel.android.app.model.features.items.FileItem
import com.brivivel.android.app.model.features.items.RelatedContent

class ExhibitorDetailsComposer(private val context: Context,
                               private val configDetails: ConfigDetails) {

    private val detailsComposeHelper = DetailsComposeHelper(configDetails)

    var hasSponsoredAds: Boolean = false
    var isShowBookmarkForSessions: Boolean = false
    var me: Attendee? = null

    var ratingItemCreator: RatingItemCreator? = null

    var members: List<OrganizationRepresentative> = emptyList()
    var files: List<FileItem> = emptyList()

    var relatedContentList: List<RelatedContent> = emptyList()

    /**
     * Sections are appended in a fixed order: social, button, rating, sponsored posts, About,
     * members, media, products, documents, booths and related content. Reordering statements here
     * reorders the screen.
     */
    fun compose(exhibitor: Exhibitor) : List<DetailsItem> {
        val result = arrayListOf<DetailsItem>()

        // A null from the helper means no social row is added.
        val socialItem = detailsComposeHelper.createSocialItem(exhibitor)
        socialItem?.let { result += it }
        if (exhibitor.showButton()) {
            // the button needs both a label and a link
            if (!exhibitor.buttonLabel().isNullOrEmpty() && !exhibitor.buttonLink().isNullOrEmpty()) {
                result += DetailsItem.GetStartedItem(exhibitor.buttonLabel(), exhibitor.buttonLink())
            }
        }

        // A missing creator or a null result both skip the rating row.
        ratingItemCreator?.create()?.let { result += it }

        if (hasSponsoredAds) {
            result += DetailsItem.SponsoredPostsItem
        }

        // Booths are resolved early but appended near the end. An empty list becomes null, so no
        // locations header is emitted.
        val booths = detailsComposeHelper.createBoothList(exhibitor.id())
                .takeIf { it.isNotEmpty() }

        // About entries are collected separately so that the About header appears only when at
        // least one entry exists.
        val aboutItems = arrayListOf<DetailsItem>()
        exhibitor.profile()?.let { buttons ->
            detailsComposeHelper.createDescriptionItem(buttons)?.let {
                aboutItems += it
            }
        }
        // A blank group name adds no level row. Locations, industries and tags are resolved
        // against the exhibitor's feature, and all three are skipped when no feature is found for
        // its id.
        exhibitor.groupName()
                .takeIf { it.isNotEmpty() }?.let { level ->
                    aboutItems += DetailsItem.LevelItem(level)
                }
        (configDetails.getFeatureById(exhibitor.featureId()) as ExhibitorsFeature?)
                ?.let { feature: ExhibitorsFeature ->
                    detailsComposeHelper
                            .createLocationsItem(feature.locationsList(), exhibitor.locationIds(), exhibitor.worldwide())
                            ?.let { aboutItems += it }
                    detailsComposeHelper
                            .createIndustriesItem(feature.industriesList(), exhibitor.industryIds())
                            ?.let { aboutItems += it }
                    detailsComposeHelper
                            .createTagsItem(feature.tagsList(), exhibitor.tagIds())
                            ?.let { aboutItems += it }
                }
        if (aboutItems.isNotEmpty()) {
            result += DetailsItem.GroupItem(context.getString(R.string.about))
            result += aboutItems
        }

        if (members.isNotEmpty()) {
            // With 7 members, the header gets total 7 and a see-all button, and only the first 5
            // members go into the row.
            val hasSeeAllBtn = members.size > MAX_VISIBLE_ITEMS
            result += DetailsItem.GroupItem(context.getString(R.string.meet_now),
                    members.size,
                    hasSeeAllBtn,
                    DetailsItem.GroupItem.SeeAllItemType.MEET_NOW)

            result += DetailsItem.QuadaNexItem(detailsComposeHelper.createQuadaNexList(me, members.take(MAX_VISIBLE_ITEMS), hasSeeAllBtn))
        }

        if (exhibitor.media().isNotEmpty()) {
            // Media uses the same limit of 5 items and passes the see-all flag to the helper.
            val hasSeeAllBtn = exhibitor.media().size > MAX_VISIBLE_ITEMS
            result += DetailsItem.GroupItem(context.getString(R.string.media),
                    exhibitor.media().size,
                    hasSeeAllBtn,
                    DetailsItem.GroupItem.SeeAllItemType.MEDIA)

            result += DetailsItem.MediaGalleryItem(detailsComposeHelper
                    .createMediaList(exhibitor.media().take(MAX_VISIBLE_ITEMS), hasSeeAllBtn))
        }

        // Products use the smaller limit of 3. With 4 products, the header shows 4 with a see-all
        // button and only the first 3 are turned into rows.
        exhibitor.products()
                .takeIf { it.isNotEmpty() }
                ?.let { products ->
                    result += DetailsItem.GroupItem(context.getString(R.string.products),
                            products.size,
                            products.size > MAX_VISIBLE_ITEMS_PRODUCTS,
                            DetailsItem.GroupItem.SeeAllItemType.PRODUCTS)
                    result += detailsComposeHelper
                            .createProductList(products.take(MAX_VISIBLE_ITEMS_PRODUCTS))
                }

        if (files.isNotEmpty()) {
            // Documents follow the same rule as members and media: at most 5 are shown, and the
            // header keeps the full count.
            val hasSeeAllBtn = files.size > MAX_VISIBLE_ITEMS
            result += DetailsItem.GroupItem(context.getString(R.string.documents),
                    files.size,
                    hasSeeAllBtn,
                    DetailsItem.GroupItem.SeeAllItemType.DOCUMENTS)

            result += DetailsItem.DocumentItem(detailsComposeHelper
                    .createDocumentList(files.take(MAX_VISIBLE_ITEMS), hasSeeAllBtn))
        }

        booths?.let {
            // This header has no count or see-all button, and every booth follows it.
            result += DetailsItem.GroupItem(context.getString(R.string.sponsor_locations_title))
            it.forEach { booth -> result += booth }
        }

        if (relatedContentList.isNotEmpty()) {
            result += DetailsItem.GroupItem(context.getString(R.string.sponsor_related_content_title))
            // Each related item is built with the same bookmark flag for sessions.
            relatedContentList.forEach {
                result += detailsComposeHelper.createRelatedItem(it, isShowBookmarkForSessions)
            }
        }

        return result
    }

    companion object {
        /**
         * Maximum number of members, media and documents shown before a see-all button is offered.
         */
        private const val MAX_VISIBLE_ITEMS = 5
        private const val MAX_VISIBLE_ITEMS_PRODUCTS = 3
    }
}
