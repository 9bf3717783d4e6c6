package com.brivivel.android.app.data.reductor

/**
 * Number of participants requested per page.
 */
private const val PARTICIPANTS_PAGE_SIZE = 50
