/*
 * Rx fallback function that ignores its input and builds a new SessionRecommendationsResponse with
 * the no-argument constructor on every call, so each call returns its own instance.
 */
package app.schedule;

import com.brivivel.android.app.model.recommendations.SessionRecommendationsResponse;

import io.reactivex.rxjava3.functions.Function;

public final class EmptyRecommendationsMapper implements Function {
    public static final EmptyRecommendationsMapper INSTANCE = new EmptyRecommendationsMapper();

    // Replaces any error with an empty response.
    @Override
    public final Object apply(Object obj) {
        return new SessionRecommendationsResponse();
    }
}
