/*
 * Describes one attendee list request as an action name plus an optional filter, sort key and
 * direction, search text, availability flag and page size. The companion factories build three
 * common shapes: an ascending "fetch" by a sort key, a "search" limited to one session's visitors,
 * and a free-text "search" with an optional filter.
 */
package com.brivivel.android.app.model.attendee

import kotlin.jvm.JvmStatic

data class AttendeeFetchConfig(
        val action: String,
        val filterQuery: AttendeeFilter? = null,
        val sorting: String? = null,
        val isAsc: Boolean = false,
        val returnAvailabilityStatus: Boolean = false,
        val searchQuery: String? = null,
        val pageSize: Int = 30
) {
    companion object {
        @JvmStatic fun fetch(sorting: String?): AttendeeFetchConfig {
            return AttendeeFetchConfig("fetch", sorting = sorting, isAsc = true)
        }

        /**
         * This is the only factory that sets the page size; the others keep the default of 30.
         */
        @JvmStatic fun forSession(sessionId: String?, pageSize: Int): AttendeeFetchConfig {
            return AttendeeFetchConfig("search", filterQuery = AttendeeFilter(visitedScheduleSessionId = sessionId), pageSize = pageSize)
        }

        /**
         * Delegates with a null filter, so only the search text narrows the results.
         */
        @JvmStatic fun search(searchQuery: String?): AttendeeFetchConfig {
            return search(searchQuery, null)
        }

        @JvmStatic fun search(searchQuery: String?, filter: AttendeeFilter?): AttendeeFetchConfig {
            return AttendeeFetchConfig("search", filterQuery = filter, searchQuery = searchQuery)
        }
    }
}
