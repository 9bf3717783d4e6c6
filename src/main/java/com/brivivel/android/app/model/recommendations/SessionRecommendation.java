/*
 * Defines a recommendation of a session within a schedule, with a score. create goes through the
 * builder, so its null checks and missing-property check apply. jacksonModule returns a module
 * with no defaults set, so JSON lacking sessionId or scheduleId fails when the object is
 * constructed.
 */
package com.brivivel.android.app.model.recommendations;

import com.fasterxml.jackson.databind.Module;

public abstract class SessionRecommendation {

    public abstract String sessionId();

    public abstract String scheduleId();

    public abstract long score();

    public static SessionRecommendation create(String sessionId, String scheduleId, long score) {
        return SessionRecommendation.builder()
                .sessionId(sessionId)
                .scheduleId(scheduleId)
                .score(score)
                .build();
    }

    public static Builder builder() {
        return new $AutoValue_SessionRecommendation.Builder();
    }

    public static Module jacksonModule() {
        return new AutoValue_SessionRecommendation.JacksonModule();
    }

    public abstract static class Builder {

        public abstract Builder sessionId(String sessionId);

        public abstract Builder scheduleId(String scheduleId);

        public abstract Builder score(long score);

        public abstract SessionRecommendation build();
    }
}
