/*
 * Fills a property map, keyed by JSON field name, with a CandidateInfo's fields already written as
 * JSON value text.
 */
package app.transport;

import fm.lanvozo.IAction2;

import java.util.Map;

/**
 * Writes a CandidateInfo's properties as JSON value text (for IdGenerator2.serialize).
 */
public final class TimeConverter implements IAction2<CandidateInfo, Map<String, String>> {
    @Override
    public void invoke(CandidateInfo info, Map<String, String> properties) {
        // The numbers need no quoting in JSON, so they go in as plain digits, while the host and
        // address pass through IdGenerator2.escape to become JSON string text.
        properties.put("startTime", Long.toString(info.startTime));
        properties.put("endTime", Long.toString(info.endTime));
        properties.put("host", IdGenerator2.escape(info.host));
        properties.put("address", IdGenerator2.escape(info.address));
        properties.put("index", Integer.toString(info.index));
    }
}
