/*
 * Describes how a video tile is drawn: an optional aspect ratio string, rounded corners, a label
 * position and its margin. Companion factories give fixed presets for filled and collapsed
 * variants, and two extension properties turn the label position into bias values of 0 or 1.
 */
package com.brivivel.lanvozo.view

data class VideoViewMode(
    val aspectRatio: String? = null,
    val roundCorners: Boolean = false,
    val labelPosition: LabelPosition = LabelPosition.NONE,
    val labelMargin: Int = 0
) {
    companion object {
        fun presenterFilled(labelPosition: LabelPosition = LabelPosition.BOTTOM_START, labelMargin: Int) = VideoViewMode("16:9", labelPosition = labelPosition, labelMargin = labelMargin)
        fun presenterCollapsed(labelMargin: Int) = VideoViewMode("1:1", roundCorners = true, labelPosition = LabelPosition.BOTTOM_START, labelMargin = labelMargin)
        fun myFilled(labelMargin: Int) = VideoViewMode(labelMargin = labelMargin)
        fun myCollapsed(labelMargin: Int) = VideoViewMode(roundCorners = true, labelPosition = LabelPosition.BOTTOM_START, labelMargin = labelMargin)
        fun sharedFilled() = VideoViewMode(aspectRatio = "16:9")
        fun sharedCollapsed() = VideoViewMode(aspectRatio = "1:1", roundCorners = true)
    }
}

val VideoViewMode.labelHorizontalBias: Float
    get() {
        // Only the two END positions give 1; START positions and NONE fall to 0.
        return when (this.labelPosition) {
            LabelPosition.TOP_END, LabelPosition.BOTTOM_END -> 1F
            else -> 0F
        }
    }

val VideoViewMode.labelVerticalBias: Float
    get() {
        // Only the two BOTTOM positions give 1; TOP positions and NONE give 0.
        return when (this.labelPosition) {
            LabelPosition.BOTTOM_START, LabelPosition.BOTTOM_END -> 1F
            else -> 0F
        }
    }
