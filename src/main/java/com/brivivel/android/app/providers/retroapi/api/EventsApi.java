/*
 * Declares RPCs for event listing, joining and lookup. joinEvent and checkoutEvent mark their
 * first parameter @RPCEvent, so that id becomes the event header and is not sent as a parameter.
 * joinEvent("e1", null) therefore sends no parameters.
 */
package com.brivivel.android.app.providers.retroapi.api;

import com.brivivel.android.app.model.IdAndRevArray;
import com.brivivel.android.app.model.events.EventsListResponse;
import com.brivivel.android.app.model.events.FindEventResponse;
import com.brivivel.android.app.providers.retroapi.RPC;
import com.brivivel.android.app.providers.retroapi.RPCEvent;
import com.brivivel.android.app.providers.retroapi.RPCOptional;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface EventsApi {
    @RPC("events.fetchPersonalized")
    Single<EventsListResponse> eventsPersonalized();

    @RPC("events.join")
    Single<IdAndRevArray> joinEvent(@RPCEvent String eventId, @RPCOptional String id);

    @RPC("event.checkout")
    Completable checkoutEvent(@RPCEvent String eventId);

    @RPC("events.fetchByCode")
    Single<FindEventResponse> findEventByCode(String code);
}
