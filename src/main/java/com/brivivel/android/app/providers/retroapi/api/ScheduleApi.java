/*
 * Declares the schedule RPC calls: session recommendations, setting the sessions chosen for a
 * ticket, and reading session usage stats for a ticket.
 */
package com.brivivel.android.app.providers.retroapi.api;

import com.brivivel.android.app.model.recommendations.SessionRecommendationsResponse;
import com.brivivel.android.app.model.registration.UsedSessionStatsResponse;
import com.brivivel.android.app.providers.retroapi.RPC;
import com.brivivel.android.app.providers.retroapi.RPCOptional;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface ScheduleApi {

    @RPC("recommendations.recommendScheduleSessions")
    Single<SessionRecommendationsResponse> sessionRecommendations(@RPCOptional String since);

    /**
     * Sends the session id list for one ticket and item, together with an observation context
     * string; the Completable reports only success or failure.
     */
    @RPC("registration.setSessionsForTicket")
    Completable modifySessionsForTicket(String ticketId,
                                                       String itemId,
                                                       String observationContext,
                                                       List<String> sessionIds);


    @RPC("registration.fetchUsedSessionsStats")
    Single<UsedSessionStatsResponse> fetchUsedSessionsStats(String ticketId);

}
