/*
 * Turns one sponsor into the ordered list of detail-screen rows, from top action rows through
 * titled sections. Callers set the mutable properties (current attendee, rating creator, members,
 * files, related content, sponsored-ads and bookmark flags) before calling compose, which reads
 * them at call time; their defaults make the matching rows drop out. Each section gets its group
 * header only when it has content, so empty sections leave no orphan headers. Long lists are cut
 * to a fixed preview size, and the header carries the full count and a see-all flag so the screen
 * can link to the rest.
 */
package com.brivivel.android.app.adapters.guide.details

import android.content.Context
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.guide.details.DetailsItem.GroupItem.SeeAllItemType
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.attendee.OrganizationRepresentative
import com.brivivel.android.app.model.config.ConfigDetails
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature
import com.brivivel.android.app.model.features.items.FileItem
import com.brivivel.android.app.model.features.items.RelatedContent
import com.brivivel.android.app.model.features.items.Sponsor

class SponsorDetailsComposer(
        private val context: Context,
        private val configDetails: ConfigDetails) {
    private val detailsComposeHelper = DetailsComposeHelper(configDetails)
    var me: Attendee? = null
    var ratingItemCreator: RatingItemCreator? = null
    var isShowBookmarkForSessions: Boolean = false
    var members: List<OrganizationRepresentative> = emptyList()
    var hasSponsoredAds: Boolean = false
    var files: List<FileItem> = emptyList()
    var relatedContentList: List<RelatedContent> = emptyList()

    /**
     * Top rows come first in a fixed order: social links, the action button, the rating row, then
     * the sponsored-posts row.
     */
    fun compose(sponsor: Sponsor): List<DetailsItem> {
        val result = arrayListOf<DetailsItem>()
        detailsComposeHelper.createSocialItem(sponsor)?.let {
            result.add(it)
        }
        // The button row needs all three: showButton true and a label and a link that are both
        // non-null and non-empty.
        if (sponsor.showButton() && !sponsor.buttonLabel().isNullOrEmpty() && !sponsor.buttonLink().isNullOrEmpty()) {
            result.add(DetailsItem.GetStartedItem(
                    sponsor.buttonLabel(),
                    sponsor.buttonLink()
            ))
        }
        ratingItemCreator?.create()?.let { result.add(it) }
        if (hasSponsoredAds) {
            result.add(DetailsItem.SponsoredPostsItem)
        }

        // Booth rows are built here but appended only near the end, after documents, so they show
        // below the other sections.
        val locationItems = detailsComposeHelper.createBoothList(sponsor.id())

        // About rows are collected apart so the About header is added only if at least one of them
        // exists.
        val aboutItems = arrayListOf<DetailsItem>()
        sponsor.profile()?.let {
            detailsComposeHelper.createDescriptionItem(it)?.let {
                aboutItems.add(it)
            }
        }
        sponsor.processedLevel().takeIf { it.isNotEmpty() }?.let {
            aboutItems.add(DetailsItem.LevelItem(it))
        }
        (configDetails.getFeatureById(sponsor.featureId()) as SponsorsFeature?)?.let {
            // Locations, industries and tags are resolved against lists held by the sponsor's own
            // feature; with no feature found, all three rows are skipped.
            detailsComposeHelper.createLocationsItem(
                    allLocations = it.locationsList(),
                    locationIds = sponsor.locationIds(),
                    worldwide = sponsor.worldwide())?.let {
                aboutItems.add(it)
            }
            detailsComposeHelper.createIndustriesItem(it.industriesList(), sponsor.industryIds())?.let {
                aboutItems.add(it)
            }
            detailsComposeHelper.createTagsItem(it.tagsList(), sponsor.tagIds())?.let {
                aboutItems.add(it)
            }
        }
        if (aboutItems.isNotEmpty()) {
            result.add(DetailsItem.GroupItem(context.getString(R.string.about)))
            result.addAll(aboutItems)
        }

        if (members.isNotEmpty()) {
            // Example: 7 members give a header count of 7 with see-all on, and only the first 5 go
            // into the row.
            val canShowAllMembers = members.size > MAX_VISIBLE_ITEMS
            result.add(DetailsItem.GroupItem(
                    context.getString(R.string.meet_now),
                    members.size,
                    canShowAllMembers,
                    SeeAllItemType.MEET_NOW
            ))
            val items = detailsComposeHelper.createQuadaNexList(me, members.take(MAX_VISIBLE_ITEMS), canShowAllMembers)
            result.add(DetailsItem.QuadaNexItem(items))
        }

        if (sponsor.media().isNotEmpty()) {
            val canShowAll = sponsor.media().size > MAX_VISIBLE_ITEMS
            result.add(DetailsItem.GroupItem(
                    context.getString(R.string.media),
                    sponsor.media().size,
                    canShowAll,
                    SeeAllItemType.MEDIA
            ))
            val items = detailsComposeHelper.createMediaList(sponsor.media().take(MAX_VISIBLE_ITEMS), canShowAll)
            result.add(DetailsItem.MediaGalleryItem(items))
        }

        val products = sponsor.products()
        if (products.isNotEmpty()) {
            // Products use a smaller cap of 3; with 4 products the header shows 4, see-all is on,
            // and 3 product rows follow.
            result.add(DetailsItem.GroupItem(
                    context.getString(R.string.products),
                    products.size,
                    products.size > MAX_VISIBLE_ITEMS_PRODUCTS,
                    SeeAllItemType.PRODUCTS))
            // Unlike members, media and documents, each product becomes its own row instead of one
            // row that wraps a list.
            result.addAll(detailsComposeHelper.createProductList(products.take(MAX_VISIBLE_ITEMS_PRODUCTS)))
        }

        if (files.isNotEmpty()) {
            val canShowAll = files.size > MAX_VISIBLE_ITEMS
            result.add(DetailsItem.GroupItem(
                    context.getString(R.string.documents),
                    files.size,
                    canShowAll,
                    SeeAllItemType.DOCUMENTS
            ))
            val items = detailsComposeHelper.createDocumentList(files.take(MAX_VISIBLE_ITEMS), canShowAll)
            result.add(DetailsItem.DocumentItem(items))
        }

        if (locationItems.isNotEmpty()) {
            result.add(DetailsItem.GroupItem(context.getString(R.string.sponsor_locations_title)))
            result.addAll(locationItems)
        }

        if(relatedContentList.isNotEmpty()){
            result.add(DetailsItem.GroupItem(context.getString(R.string.sponsor_related_content_title)))
            // Every related item becomes its own row, and the bookmark flag is passed to each one,
            // so it must be set before compose.
            relatedContentList.forEach { item ->
                result.add(detailsComposeHelper.createRelatedItem(item, isShowBookmarkForSessions))
            }
        }

        return result
    }

    /**
     * Preview caps: up to 5 entries for members, media and documents, up to 3 for products.
     */
    companion object {
        private const val MAX_VISIBLE_ITEMS = 5
        private const val MAX_VISIBLE_ITEMS_PRODUCTS = 3
    }
}
