package com.brivivel.android.app.ui.navigation.params

import android.os.Parcelable
import com.brivivel.android.app.model.features.items.InteractiveMap
import com.brivivel.android.app.ui.navigation.ContentParams
import kotlinx.parcelize.Parcelize

/**
 * T must be Parcelable so that fixedItem can be written into the parcel along with the map.
 */
@Parcelize
public data class InteractiveMapParams<T: Parcelable>(
    val map: InteractiveMap,
    val fixedBoothId: String?,
    val fixedItem: T?
) : ContentParams {

    public companion object {
        @JvmStatic()
        public fun create(map: InteractiveMap): InteractiveMapParams<*> {
            // Star-projected because neither fixedBoothId nor fixedItem is set here, so the item
            // type stays open.
            return InteractiveMapParams<Parcelable>(map = map, fixedBoothId = null, fixedItem = null)
        }

        /**
         * @param boothId booth id.
         * @param item target item (for example, exhibitor)
         * @return {@link InteractiveMapParams} instance fixed on the given booth and item.
         */
        @JvmStatic()
        public fun <T: Parcelable> createFixedOnItem(map: InteractiveMap, boothId: String, item: T):
                        InteractiveMapParams<T> {
            // Both booth and item are non-null here, unlike in create, where both are left null.
            return InteractiveMapParams(map = map, fixedBoothId = boothId, fixedItem = item)
        }
    }
}
