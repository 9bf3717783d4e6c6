package app.polling;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The polls of a meeting, by id, and the local user's role in them (which decides whether vote counts show).
 */
public class PollingSession {
    private final PollingRole pollingRole;
    private final Map<String, PollingDoc> docs = new LinkedHashMap<>();

    public PollingSession(PollingRole pollingRole, Iterable<? extends PollingDoc> docs) {
        this.pollingRole = pollingRole;
        for (PollingDoc doc : docs) {
            this.docs.put(doc.getPollingId(), doc);
        }
    }

    public PollingDoc getPollingDocById(String pollingId) {
        return docs.get(pollingId);
    }

    public PollingRole getPollingRole() {
        return pollingRole;
    }
}
