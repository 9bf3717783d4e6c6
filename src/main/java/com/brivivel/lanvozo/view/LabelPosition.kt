package com.brivivel.lanvozo.view

/**
 * Enum representation for the possible label positions for the video view
 */
enum class LabelPosition {
    /**
     * NONE hides the label entirely instead of placing it; the other four name a corner of the
     * video.
     */
    NONE,
    TOP_START,
    BOTTOM_START,
    TOP_END,
    BOTTOM_END;
}
