/*
 * Decides, for a diff between an old and a new list of DetailsItem rows, whether two positions
 * hold the same entry and whether that entry's content changed. areItemsTheSame matches on subtype
 * alone, except that GroupItem also compares titles, BoothItem booth ids and ProductItem product
 * ids. areContentsTheSame casts the new item to the old item's type, so it assumes the pair
 * already passed areItemsTheSame and throws ClassCastException on a BoothItem or ProductItem pair
 * of mixed types.
 */
package com.brivivel.android.app.adapters.guide.details

import com.brivivel.android.app.adapters.base.AbstractDiffEvaluator
import com.brivivel.android.app.adapters.guide.details.DetailsItem.*

class DetailsDiffEvaluator(oldItems: List<DetailsItem>, newItems: List<DetailsItem>)
    : AbstractDiffEvaluator<DetailsItem>(oldItems, newItems) {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        // The when is used as an expression over a sealed class, so it must be exhaustive: a new
        // DetailsItem subclass will not compile until it gets a branch here.
        return when (oldItem) {
            // other
            is SponsoredPostsItem -> newItem is SponsoredPostsItem
            is GroupItem -> {
                // Headers are matched by title, so GroupItem("About") and GroupItem("About", total
                // = 3) are the same entry, while "Media" and "Documents" are two different
                // entries.
                if (newItem !is GroupItem) false
                else oldItem.title == newItem.title
            }
            // simple
            is LevelItem -> newItem is LevelItem
            is TagsItem -> newItem is TagsItem
            is LocationsItem -> newItem is LocationsItem
            is IndustriesItem -> newItem is IndustriesItem
            is RatingItem -> newItem is RatingItem
            is ReviewItem -> newItem is ReviewItem
            is SocialItem -> newItem is SocialItem
            is GetStartedItem -> newItem is GetStartedItem
            is DescriptionItem -> newItem is DescriptionItem
            is BoothItem -> newItem is BoothItem && oldItem.booth.id == newItem.booth.id
            is DocumentItem -> newItem is DocumentItem
            is ProductItem -> newItem is ProductItem &&
                    oldItem.product.id == newItem.product.id
            // composite
            is QuadaNexItem -> newItem is QuadaNexItem
            is ScheduleItem -> newItem is ScheduleItem
            is MediaGalleryItem -> newItem is MediaGalleryItem
            is SpeakerItem -> newItem is SpeakerItem
            is SponsorItem -> newItem is SponsorItem
            is ExhibitorItem -> newItem is ExhibitorItem
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        // Booth rows compare only the booth and ignore the map, and product rows compare only the
        // product. Every other row uses data class equality, and SponsoredPostsItem, as an object,
        // is always equal to itself.
        return when(oldItem) {
            is BoothItem -> (newItem as BoothItem).booth == oldItem.booth
            is ProductItem -> (newItem as ProductItem).product == oldItem.product
            else -> newItem == oldItem
        }
    }
}
