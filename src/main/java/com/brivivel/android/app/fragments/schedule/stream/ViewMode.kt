/*
 * Defines the selectable player view modes. Each mode carries the string and drawable resources
 * that the SwitchView item contract uses for its label and icon, and each is Parcelable through
 * @Parcelize.
 */
package com.brivivel.android.app.fragments.schedule.stream

import android.content.Context
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.brivivel.android.app.R
import com.brivivel.android.app.widget.SwitchView
import kotlinx.parcelize.Parcelize

sealed class ViewMode(
        @StringRes
        override val titleId: Int,
        @DrawableRes
        override val drawableId: Int
) : SwitchView.Item, Parcelable {

    @Parcelize
    object SpeakerView : ViewMode(R.string.speaker_view, R.drawable.ic_speaker_view)

    @Parcelize
    data class GalleryView(val count: Int) : ViewMode(R.string.gallery_view, R.drawable.ic_gallery_view) {
        override fun getTitleText(context: Context): String {
            // The gallery title adds the count in brackets; for example, a count of 4 gives the
            // base title followed by " (4)".
            return "${super.getTitleText(context)} ($count)"
        }
    }

    @Parcelize
    object SlidesView : ViewMode(R.string.slides_only, R.drawable.ic_slides_view)
}
