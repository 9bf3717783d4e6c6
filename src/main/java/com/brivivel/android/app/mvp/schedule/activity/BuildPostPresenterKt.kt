/*
 * Holds file-private string keys and a symbols counter start of 100.
 */
package com.brivivel.android.app.mvp.schedule.activity

private const val SAVE_CROSSPOST_TWITTER = "crosspost_to_twitter"
private const val SAVE_CROSSPOST_LINKEDIN = "crosspost_to_linkedin"
private const val SAVE_IMAGE_URL = "image_url"
private const val SYMBOLS_COUNTER_START = 100
