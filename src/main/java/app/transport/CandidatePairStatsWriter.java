/*
 * Writes a CandidatePairStats into a JSON-style map, encoding each field through IdGenerator2
 * under its own key.
 */
package app.transport;

import fm.lanvozo.IAction2;

import java.util.HashMap;

public final class CandidatePairStatsWriter implements IAction2<CandidatePairStats, HashMap<String, Object>> {

    public CandidatePairStatsWriter() {
    }

    @Override
    public void invoke(CandidatePairStats stats, HashMap<String, Object> json) {
        // Fields are written only when set: strings when non-null, priority and nominated when
        // hasValue is true, so unset fields are left out of the map rather than stored as null.
        if (stats.id != null) {
            json.put("id", IdGenerator2.encodeString(stats.id));
        }

        if (stats.localCandidateId != null) {
            json.put("localCandidateId", IdGenerator2.encodeString(stats.localCandidateId));
        }

        if (stats.remoteCandidateId != null) {
            json.put("remoteCandidateId", IdGenerator2.encodeString(stats.remoteCandidateId));
        }

        if (stats.state != null) {
            json.put("state", IdGenerator2.encodeString(stats.state));
        }

        if (stats.priority.hasValue) {
            json.put("priority", IdGenerator2.encodeLong(stats.priority));
        }

        if (stats.nominated.hasValue) {
            json.put("nominated", IdGenerator2.encodeBool(stats.nominated));
        }

        if (stats.report != null) {
            // The report is serialized by IdGenerator2.serialize with a new EveryoneClickListener.
            json.put("report", IdGenerator2.serialize(stats.report, new EveryoneClickListener()));
        }

    }
}
