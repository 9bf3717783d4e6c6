/*
 * Models each row of an exhibitor details list as one subclass of a sealed hierarchy, and maps a
 * FileItem's name to a FileType by its extension. Most rows are data classes, so their structural
 * equality is what DetailsDiffEvaluator uses to detect changed content. Some rows hold one value,
 * such as a level, a booth or a product, while others wrap a list that a view holder shows in a
 * nested list.
 */
package com.brivivel.android.app.adapters.guide.details

import com.brivivel.android.app.adapters.documents.DocumentListItem
import com.brivivel.android.app.adapters.media.MediaAdapterListItem
import com.brivivel.android.app.adapters.quadanex.QuadaNexListItem
import com.brivivel.android.app.model.features.items.Booth
import com.brivivel.android.app.model.features.items.Exhibitor
import com.brivivel.android.app.model.features.items.FileItem
import com.brivivel.android.app.model.features.items.Industry
import com.brivivel.android.app.model.features.items.InteractiveMap
import com.brivivel.android.app.model.features.items.Location
import com.brivivel.android.app.model.features.items.Product
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.model.features.items.Speaker
import com.brivivel.android.app.model.features.items.Sponsor
import com.brivivel.android.app.model.features.items.Tag
import com.brivivel.android.app.utils.html.HtmlText
import com.brivivel.android.app.widget.ExpandablePanel
import java.util.Locale
import org.threeten.bp.ZoneId

/**
 * The name is lowercased first, so "Report.PDF" ends with ".pdf" and yields PDF. A name matching
 * no listed extension falls back to UNKNOWN.
 */
fun FileItem.getType(): FileType {
    val extension = name.lowercase(Locale.ENGLISH)

    // associateBy keeps declaration order, so the earliest declared extension that the name ends
    // with wins. For "deck.pptx", ".ppt" fails because the name ends in "pptx", and ".pptx" then
    // matches.
    return FileType.values().associateBy { it.extension }.keys
            .firstOrNull {
                extension.endsWith(it)
            }.let {
                // This maps the matched extension back to its FileType. When firstOrNull found
                // nothing, the lookup with null gives null and the elvis operator supplies
                // UNKNOWN.
                FileType.values().associateBy { it.extension }[it]
            } ?: FileType.UNKNOWN
}

/**
 * Because the class is sealed, every subclass must appear in DetailsDiffEvaluator.areItemsTheSame.
 */
sealed class DetailsItem {
    /**
     * This row carries no data, so a single shared instance is enough.
     */
    object SponsoredPostsItem : DetailsItem()

    /**
     * A section header. The defaults give a bare title with no count and no see-all button, which
     * is how the About, locations and related-content headers are built.
     */
    data class GroupItem(
        val title: String,
        val total: Int = 0,
        val showSeeAll: Boolean = false,
        val seeAllItemType: SeeAllItemType = SeeAllItemType.NONE
    ) : DetailsItem() {

        /**
         * Names the list a header's see-all button leads to. The header's defaults pair NONE with
         * showSeeAll = false.
         */
        enum class SeeAllItemType {
            MEET_NOW,
            DOCUMENTS,
            PRODUCTS,
            MEDIA,
            NONE
        }
    }

    data class GetStartedItem(
        val label: String,
        val link: String
    ) : DetailsItem()

    /**
     * Holds both the aggregate (count and average) and the current user's own rating. showAverage
     * is a separate flag from those values.
     */
    data class RatingItem(
        val ratesCount: Int,
        val averageRating: Float,
        val userRating: Int,
        val showAverage: Boolean
    ) : DetailsItem()

    data class LevelItem(
        val level: String
    ) : DetailsItem()

    data class TagsItem(
        val tags: List<Tag>
    ) : DetailsItem()

    /**
     * The worldwide flag is carried alongside the resolved locations rather than being folded into
     * the list.
     */
    data class LocationsItem(
        val locations: List<Location>,
        val worldwide: Boolean
    ) : DetailsItem()

    data class IndustriesItem(
        val industries: List<Industry>
    ) : DetailsItem()

    data class ReviewItem(
        val hasReview: Boolean
    ) : DetailsItem()

    /**
     * Only the four network links may be null. Website, phone and email are always present as
     * strings.
     */
    data class SocialItem(
        val linkedInUrl: String?,
        val facebookUrl: String?,
        val twitterUrl: String?,
        val instagramUrl: String?,
        val websiteUrl: String,
        val phone: String,
        val email: String
    ) : DetailsItem() {

        enum class Type {
            WEBSITE,
            PHONE,
            EMAIL,
            TWITTER,
            INSTAGRAM,
            LINKEDIN,
            FACEBOOK,
            MORE
        }
    }

    /**
     * Equality covers only product, which is the same field DetailsDiffEvaluator compares for this
     * row.
     */
    data class ProductItem(val product: Product) : DetailsItem() {
        // Derived from the product; not part of equals/hashCode/toString.
        val description = HtmlText(product.description)
                .trimmingLeadingAndTrailingSpaces()
                .strippingImages()
                .replacingHeaders()
    }

    /**
     * expanded is part of equality, so toggling it makes areContentsTheSame report a change for
     * this row.
     */
    data class DescriptionItem(
        val description: HtmlText,
        val shouldOpenInNewWindow: Boolean,
        val shadowMode: ExpandablePanel.ShowMoreMode,
        val showMoreMode: ExpandablePanel.ShowMoreMode,
        val expanded: Boolean
    ) : DetailsItem()

    /**
     * The map and the booth travel together, but diffing looks only at the booth.
     */
    data class BoothItem(
        val map: InteractiveMap,
        val booth: Booth
    ) : DetailsItem()

    data class DocumentItem(
        val documents: List<DocumentListItem>
    ) : DetailsItem()

    data class QuadaNexItem(
        val members: List<QuadaNexListItem>
    ) : DetailsItem()

    data class MediaGalleryItem(
        val media: List<MediaAdapterListItem>
    ) : DetailsItem()

    data class ScheduleItem(
        val title: String,
        val sessions: List<Session>,
        val zoneId: ZoneId,
        val isShowBookmarks: Boolean
    ) : DetailsItem()

    data class SpeakerItem(
        val title: String,
        val speakers: List<Speaker>
    ) : DetailsItem()

    data class SponsorItem(
        val title: String,
        val sponsors: List<Sponsor>
    ) : DetailsItem()

    data class ExhibitorItem(
        val title: String,
        val exhibitors: List<Exhibitor>
    ) : DetailsItem()
}
