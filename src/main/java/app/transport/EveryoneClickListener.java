/*
 * Writes the ten counters and two round-trip times into json under fixed keys. Each value goes
 * through a helper that skips it when the stat is null or has no value, so a missing key means no
 * value rather than zero.
 */
package app.transport;

import fm.lanvozo.IAction2;

import java.util.HashMap;

/**
 * Writes a candidate pair report (StatsRecord) as JSON properties: the counters StatsFieldSetter
 * reads back, each only when it has a value.
 */
public final class EveryoneClickListener implements IAction2<StatsRecord, HashMap<String, String>> {
    @Override
    public void invoke(StatsRecord record, HashMap<String, String> json) {
        // put overwrites a key json already holds. A key whose stat is skipped keeps its earlier
        // entry.
        putLong(json, "bytesSent", record.bytesSent);
        putLong(json, "bytesReceived", record.bytesReceived);
        putLong(json, "requestsSent", record.requestsSent);
        putLong(json, "requestsReceived", record.requestsReceived);
        putLong(json, "responsesSent", record.responsesSent);
        putLong(json, "responsesReceived", record.responsesReceived);
        putLong(json, "consentRequestsSent", record.consentRequestsSent);
        putLong(json, "consentRequestsReceived", record.consentRequestsReceived);
        putLong(json, "consentResponsesSent", record.consentResponsesSent);
        putLong(json, "consentResponsesReceived", record.consentResponsesReceived);
        putDouble(json, "totalRoundTripTime", record.totalRoundTripTime);
        putDouble(json, "currentRoundTripTime", record.currentRoundTripTime);
    }

    private static void putLong(HashMap<String, String> json, String key, LongStat value) {
        if (value != null && value.hasValue) {
            // The long is encoded by IdGenerator2.encodeLong, which receives the whole stat.
            json.put(key, IdGenerator2.encodeLong(value));
        }
    }

    private static void putDouble(HashMap<String, String> json, String key, DoubleStat value) {
        if (value != null && value.hasValue) {
            // Double.toString writes 0.25 as "0.25" and writes 0.0001 in exponent form as
            // "1.0E-4".
            json.put(key, Double.toString(value.value));
        }
    }
}
