/*
 * Carries a list of session recommendations and three integer counts; every field defaults to
 * empty or zero.
 */
package com.brivivel.android.app.model.recommendations

data class SessionRecommendationsResponse(val items: List<SessionRecommendation> = emptyList(),
                                          val itemsCount: Int = 0,
                                          val maxCount: Int = 0,
                                          val visibleCount: Int = 0)
