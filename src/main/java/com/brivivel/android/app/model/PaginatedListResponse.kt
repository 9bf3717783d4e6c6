/*
 * Holds one page of items plus cursors and flags for the neighbouring pages.
 */
package com.brivivel.android.app.model

/**
 * Defaults describe an empty page with no neighbours and a totalCount of -1.
 */
class PaginatedListResponse<out T>(val items: List<T> = emptyList(),
                                   val totalCount: Int = -1,
                                   val nextPageCursor: String? = null,
                                   val prevPageCursor: String? = null,
                                   val hasNext: Boolean = false,
                                   val hasPrev: Boolean = false)
