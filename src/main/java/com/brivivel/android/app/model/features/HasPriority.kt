package com.brivivel.android.app.model.features

/**
 * An item ordered by priority: a weight per ordering key ("default", or a sorting name).
 */
interface HasPriority {
    val priority: Map<String, Double>
}
