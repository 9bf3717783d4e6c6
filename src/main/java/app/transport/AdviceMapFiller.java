/*
 * Turns a Bayeux advice into map entries of serialized JSON under their wire names, adding only
 * the parts that are set.
 */
package app.transport;

import fm.lanvozo.IAction2;

import java.util.HashMap;

/**
 * Writes the set parts of a Bayeux advice into a map of JSON values, under their wire names (the counterpart of
 * AdviceSetter).
 */
public final class AdviceMapFiller implements IAction2<AdviceTerm, HashMap<String, String>> {
    @Override
    public void invoke(AdviceTerm advice, HashMap<String, String> map) {
        if (advice.hosts != null) {
            map.put("hosts", IdGenerator2.serializeStringArray(advice.hosts));
        }
        // The interval goes in as a bare JSON number, whereas reconnect is serialized as a JSON
        // string.
        if (advice.interval.hasValue) {
            map.put("interval", Integer.toString(advice.interval.value));
        }
        // NotSet adds no reconnect entry, so the map only ever holds "retry".
        if (advice.reconnect == AdviceType.Retry) {
            map.put("reconnect", IdGenerator2.serializeString("retry"));
        }
        // Only a full Advice carries per-transport advice. Each nested advice is serialized by a
        // new filler, so it follows these same rules.
        if (advice instanceof Advice) {
            Advice full = (Advice) advice;
            if (full.webSocket != null) {
                map.put("websocket", IdGenerator2.serialize(full.webSocket, new AdviceMapFiller()));
            }
            if (full.longPolling != null) {
                map.put("long-polling", IdGenerator2.serialize(full.longPolling, new AdviceMapFiller()));
            }
            if (full.callbackPolling != null) {
                map.put("callback-polling", IdGenerator2.serialize(full.callbackPolling, new AdviceMapFiller()));
            }
        }
    }
}
