/*
 * Declares the attendee, activity and leaderboard RPCs. Each method maps to the path in its @RPC
 * annotation, and its arguments are sent in declaration order. No method carries @RPCSession, so
 * all of them go out as registered requests with the injected event id as header.
 * attendeesInitialConfig takes a fetch config, while attendeesFetchPage takes only a string token.
 */
package com.brivivel.android.app.providers.retroapi.api;

import com.brivivel.android.app.model.ListResponse;
import com.brivivel.android.app.model.StreamResponse;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.AttendeeActivityItemsResponse;
import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters;
import com.brivivel.android.app.model.attendee.AttendeeFetchConfig;
import com.brivivel.android.app.model.attendee.AttendeeStripped;
import com.brivivel.android.app.model.attendee.AvailableOrganization;
import com.brivivel.android.app.model.attendee.AvailableOrganizationsRequest;
import com.brivivel.android.app.model.attendee.LeaderboardAttendee;
import com.brivivel.android.app.model.attendee.OrganizationRepresentatives;
import com.brivivel.android.app.model.attendee.OrganizationRepresentativesRequest;
import com.brivivel.android.app.providers.retroapi.RPC;
import com.brivivel.android.app.providers.retroapi.RPCOptional;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface AttendeeApi {
    @RPC("attendee.me")
    Single<Attendee> attendeeMe();

    @RPC("attendee.fetch")
    Single<Attendee> attendeeFetch(String id);

    @RPC("attendee.fetchAvailableByPersonas")
    Single<List<AvailableOrganization>> fetchAvailableOrganizations(AvailableOrganizationsRequest request);

    @RPC("attendee.fetchAvailableByPersonaDoc")
    Single<OrganizationRepresentatives> fetchOrganizationRepresentatives(OrganizationRepresentativesRequest request);

    /**
     * The token and the limit go as two positional parameters, for example ["ann", 10].
     */
    @RPC("attendee.typeaheadSearch")
    Single<ListResponse<AttendeeStripped>> attendeeTypeAheadSearch(String token, int limit);

    @RPC("attendee.fetchAvailableFilters")
    Single<AttendeeAvailableFilters> attendeeAvailableFilters();

    @RPC("attendee.initialFetch")
    Single<StreamResponse<Attendee>> attendeesInitialConfig(AttendeeFetchConfig config);

    @RPC("attendee.fetchPage")
    Single<StreamResponse<Attendee>> attendeesFetchPage(String token);

    @RPC("attendee.recents")
    Single<ListResponse<AttendeeStripped>> attendeeRecents();

    /**
     * A null cursor is left out, so the request then carries one parameter instead of two.
     */
    @RPC("activity.fetch")
    Single<AttendeeActivityItemsResponse> activityFetch(String id, @RPCOptional String paginationCursor);

    @RPC("gamification.fetchAttendee")
    Single<LeaderboardAttendee> fetchLeaderboardAttendee(String id);

    @RPC("gamification.fetchTopAttendees")
    Single<ListResponse<LeaderboardAttendee>> fetchTopAttendees();
}
