/*
 * Timeline paging options: by default no start id or link, 50 items, and isAsc false.
 */
package com.brivivel.android.app.model.timeline

data class TimelineConfig(val fromId: String? = null,
                          val pageSize: Int = 50,
                          val linkedToId: String? = null,
                          val isAsc: Boolean = false)
