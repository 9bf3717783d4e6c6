package com.brivivel.android.app.model.events;

import java.util.Map;

public final class AutoValue_EventJoinResponse extends $AutoValue_EventJoinResponse {

    AutoValue_EventJoinResponse(String id, String rev, Map<String, String> suggestedFields) {
        super(id, rev, suggestedFields);
    }
}
