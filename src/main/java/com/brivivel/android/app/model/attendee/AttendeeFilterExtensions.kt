/*
 * Adds read-only helpers to AttendeeFilter: a test for whether any criterion is set, a count of
 * active criteria, and builders that return changed copies and never change the receiver. The
 * JvmName lets Java call these as static methods of AttendeeFilterKt.
 */
@file:JvmName("AttendeeFilterKt")

package com.brivivel.android.app.model.attendee

val AttendeeFilter.isEmpty: Boolean
    /**
     * Checks every field of the filter, so any field added to AttendeeFilter must also be added
     * here and to appliedFiltersCount.
     */
    inline get() = tags.isEmpty() && !twitter && !facebook && !linkedin && visitedScheduleSessionId == null && sponsorFeatureId == null && sponsorId == null && exhibitorFeatureId == null && exhibitorId == null

val AttendeeFilter.appliedFiltersCount: Int
    inline get() {
        var count = 0
        // Each tag counts once. For example, tags ["a","b"] with twitter on and sponsorId set give
        // 2 + 1 + 1 = 4.
        count = count.plus(tags.size)
        if (twitter) {
            count = count.inc()
        }
        if (facebook) {
            count = count.inc()
        }
        if (linkedin) {
            count = count.inc()
        }
        if (visitedScheduleSessionId != null) {
            count = count.inc()
        }
        if (sponsorFeatureId != null) {
            count = count.inc()
        }
        if (sponsorId != null) {
            count = count.inc()
        }
        if (exhibitorFeatureId != null) {
            count = count.inc()
        }
        if (exhibitorId != null) {
            count = count.inc()
        }
        return count
    }

fun AttendeeFilter.withTag(tag: String): AttendeeFilter {
    val existingTags = tags
    // No duplicate check is done, so adding a tag that is already present appends it again and it
    // is counted twice.
    return copy(tags = existingTags + tag)
}

fun AttendeeFilter.withoutTag(tag: String): AttendeeFilter {
    val existingTags = tags
    // List minus removes only the first match, so one copy of a repeated tag remains.
    return copy(tags = existingTags - tag)
}

fun AttendeeFilter.withTwitter(enabled: Boolean): AttendeeFilter {
    return copy(twitter = enabled)
}

fun AttendeeFilter.withFacebook(enabled: Boolean): AttendeeFilter {
    return copy(facebook = enabled)
}

fun AttendeeFilter.withLinkedin(enabled: Boolean): AttendeeFilter {
    return copy(linkedin = enabled)
}
