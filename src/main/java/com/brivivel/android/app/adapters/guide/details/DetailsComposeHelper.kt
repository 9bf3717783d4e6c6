/*
 * Turns raw guide data into the row models of a details screen. Each create method stands alone.
 * The only shared input is configDetails, and only the booth lookup reads it. Sections with
 * nothing to show return null or an empty list, so callers can leave them out. List builders add
 * one see-all entry after the items when more exist. The description builder sets how the
 * description panel behaves, based on whether images were stripped from the HTML.
 */
package com.brivivel.android.app.adapters.guide.details

import com.brivivel.android.app.adapters.documents.DocumentListItem
import com.brivivel.android.app.adapters.media.MediaAdapterListItem
import com.brivivel.android.app.adapters.quadanex.QuadaNexListItem
import com.brivivel.android.app.data.SocialItem
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.attendee.OrganizationRepresentative
import com.brivivel.android.app.model.config.ConfigDetails
import com.brivivel.android.app.model.config.interactiveMapFeatures
import com.brivivel.android.app.model.features.items.FileItem
import com.brivivel.android.app.model.features.items.Industry
import com.brivivel.android.app.model.features.items.Location
import com.brivivel.android.app.model.features.items.Product
import com.brivivel.android.app.model.features.items.RelatedContent
import com.brivivel.android.app.model.features.items.Tag
import com.brivivel.android.app.model.media.MediaItem
import com.brivivel.android.app.utils.html.HtmlText
import com.brivivel.android.app.widget.ExpandablePanel

class DetailsComposeHelper(private val configDetails: ConfigDetails) {

    /**
     * Walks every map of every interactive map feature and keeps the booths whose links contain
     * itemId, pairing each with its map. An item linked from two booths yields two rows, in map
     * order.
     */
    fun createBoothList(itemId: String): List<DetailsItem.BoothItem> =
            configDetails
                    .interactiveMapFeatures()
                    .asSequence()
                    .flatMap { it.maps() }
                    .flatMap { map ->
                        map.booths
                                .filter { it.links.contains(itemId) }
                                .map { DetailsItem.BoothItem(map, it) }
                    }
                    .toList()

    fun createDescriptionItem(description: String?): DetailsItem.DescriptionItem? {
        // Null, empty or whitespace-only text gives no item, which is why the !! below cannot
        // throw.
        if (description.isNullOrBlank()) return null
        val htmlText = HtmlText(description!!).trimmingLeadingAndTrailingSpaces()
        val htmlTextWithoutImages = htmlText.strippingImages()
        val descriptionPlainText = htmlTextWithoutImages.toPlainText()
        // Image-only HTML keeps its images and starts collapsed with a shadow and no show-more
        // control.
        return if (descriptionPlainText.trim().isEmpty()) {
            DetailsItem.DescriptionItem(htmlText
                    , shouldOpenInNewWindow = false
                    , expanded = false
                    , shadowMode = ExpandablePanel.ShowMoreMode.whenCollapsed
                    , showMoreMode = ExpandablePanel.ShowMoreMode.alwaysHidden)
        } else {
            // When there is text, the image-free HTML is shown expanded. If stripping changed the
            // HTML, shouldOpenInNewWindow is true and the control is alwaysShown. If nothing was
            // removed, the control shows only when collapsed. For example, "<p>Hi</p><img>" gives
            // the plain text "Hi" and differs after stripping, so the result is alwaysShown.
            DetailsItem.DescriptionItem(htmlTextWithoutImages
                    , shouldOpenInNewWindow = htmlTextWithoutImages != htmlText
                    , expanded = true
                    , shadowMode = ExpandablePanel.ShowMoreMode.alwaysHidden
                    , showMoreMode = when {
                            (htmlTextWithoutImages == htmlText) -> ExpandablePanel.ShowMoreMode.whenCollapsed
                            else -> ExpandablePanel.ShowMoreMode.alwaysShown
                        })
        }
    }

    fun createDocumentList(files: List<FileItem>, hasMoreDocuments: Boolean): List<DocumentListItem> {
        val list: MutableList<DocumentListItem> = mutableListOf()
        files.forEach { list.add(DocumentListItem.DocumentItem(it, it.getType())) }
        // The see-all entry goes last, at most once.
        if (hasMoreDocuments) list.add(DocumentListItem.SeeAllItem)
        return list
    }

    fun createIndustriesItem(allIndustries: List<Industry>, industryIds: List<String>): DetailsItem.IndustriesItem? {
        // Both an empty id list and ids that match no known industry give null. The result follows
        // the order of allIndustries, not industryIds, and unknown ids are dropped.
        if (industryIds.isEmpty()) return null
        val industries = allIndustries.filter { industryIds.contains(it.id)  }.toList()
        if (industries.isEmpty()) return null
        return DetailsItem.IndustriesItem(industries)
    }

    fun createLocationsItem(allLocations: List<Location>, locationIds: List<String>, worldwide: Boolean): DetailsItem.LocationsItem? {
        // Worldwide wins over any ids: the item carries an empty location list and only the flag.
        if (worldwide) {
            return DetailsItem.LocationsItem(emptyList(), worldwide = worldwide)
        } else if (locationIds.isEmpty()) {
            return null
        }

        // Same matching as industries: order comes from allLocations, and unknown ids are ignored.
        val locations = allLocations.filter { locationIds.contains(it.id)  }.toList()
        if (locations.isEmpty()) return null
        return DetailsItem.LocationsItem(locations, worldwide = worldwide)
    }

    fun createMediaList(media: List<MediaItem>, hasMore: Boolean): List<MediaAdapterListItem> {
        val list: MutableList<MediaAdapterListItem> = mutableListOf()
        media.forEach { list.add(MediaAdapterListItem.create(it)) }
        if (hasMore) list.add(MediaAdapterListItem.SeeAllItem)
        return list
    }

    fun createQuadaNexList(me: Attendee?, members: List<OrganizationRepresentative>, hasMoreMembers: Boolean): List<QuadaNexListItem> {
        val list: MutableList<QuadaNexListItem> = mutableListOf()
        // A member is marked as the current user when the ids match. With no current attendee,
        // nothing is marked unless a member's own id is null.
        members.forEach { list.add(QuadaNexListItem.RepresentativeItem(it, it.id == me?.id())) }
        if (hasMoreMembers) list.add(QuadaNexListItem.SeeAllItem)
        return list
    }

    fun createProductList(products: List<Product>): List<DetailsItem.ProductItem> {
        // Sized up front, since there is exactly one row per product and no see-all entry.
        val list: MutableList<DetailsItem.ProductItem> = ArrayList(products.size)
        products.forEach { list.add(DetailsItem.ProductItem(it)) }
        return list
    }

    fun createRelatedItem(relatedContent: RelatedContent, isShowBookmarksForSessions: Boolean): DetailsItem {
        // Exhaustive over the RelatedContent subtypes. Only sessions also take the zone id and the
        // bookmark flag.
        return when (relatedContent) {
            is RelatedContent.Speakers -> DetailsItem.SpeakerItem(relatedContent.title, relatedContent.values)
            is RelatedContent.Exhibitors -> DetailsItem.ExhibitorItem(relatedContent.title, relatedContent.values)
            is RelatedContent.Sponsors -> DetailsItem.SponsorItem(relatedContent.title, relatedContent.values)
            is RelatedContent.Sessions -> DetailsItem.ScheduleItem(relatedContent.title, relatedContent.values, relatedContent.zoneId, isShowBookmarksForSessions)
        }
    }

    fun createSocialItem(socialItem: SocialItem): DetailsItem.SocialItem? {
        return when {
            // Null only when all seven fields are blank. One non-blank field keeps the item, and
            // all fields are copied as they are, blanks included.
            socialItem.linkedIn.isBlank() && socialItem.facebook.isBlank() && socialItem.twitter.isBlank() && socialItem.instagram.isBlank()
                    && socialItem.website.isBlank() && socialItem.phone.isBlank() && socialItem.email.isBlank() -> null
            else -> DetailsItem.SocialItem(socialItem.linkedIn, socialItem.facebook, socialItem.twitter, socialItem.instagram, socialItem.website, socialItem.phone, socialItem.email)
        }
    }

    fun createTagsItem(allTags: List<Tag>, tagIds: List<String>): DetailsItem.TagsItem? {
        // Tags follow the same rules as industries: null on no ids or no matches, in allTags
        // order.
        if (tagIds.isEmpty()) return null
        val tags = allTags.filter { tagIds.contains(it.id)  }.toList()
        if (tags.isEmpty()) return null
        return DetailsItem.TagsItem(tags)
    }
}
