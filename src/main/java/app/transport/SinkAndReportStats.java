/*
 * Builds sink and report stats, either from a snapshot to log plus an optional snapshot to compare
 * against, or one string property at a time through load, and writes them back through store under
 * the keys "sink" and "report". The base class handles its own properties first in both load and
 * store.
 */
package app.transport;

import java.util.HashMap;

/**
 * Holds sink and report stats that can be loaded from and stored to string properties.
 */
public class SinkAndReportStats extends PropertyBase {
    public DefaultValue sink;

    public BufferPool2 report;

    public SinkAndReportStats() {
    }

    public SinkAndReportStats(MediaStatsSnapshot snapshotToLog, MediaStatsSnapshot snapshotToCompare) {
        super(snapshotToLog, snapshotToCompare);

        // When the logged snapshot has no sink stats, sink stays null and store then leaves out
        // the "sink" key.
        if (! (snapshotToLog.sinkStats == null)) {
            this.sink = new DefaultValue(snapshotToLog.sinkStats, snapshotToCompare == null ? null : snapshotToCompare.sinkStats);
        }

        this.report = new BufferPool2(snapshotToLog, snapshotToCompare);
    }

    @Override
    public void load(String type, String value) {
        super.load(type, value);

        // A null type reaches the base class only; a type matching neither name leaves both fields
        // unchanged.
        if (! (type == null)) {
            if (Enums.matches(type, "sink")) {
                this.sink = IdGenerator2.deserializeObject(value, new DefaultSupplier(), new SinkReader());
            } else if (Enums.matches(type, "report")) {
                this.report = IdGenerator2.deserializeObject(value, new InstanceSupplier(), new ReportReader());
            }
        }
    }

    @Override
    public void store(HashMap<String, String> obj) {
        super.store(obj);

        DefaultValue sink = this.sink;
        if (! (sink == null)) {
            obj.put("sink", IdGenerator2.serialize(sink, new TrackInfoWriter()));
        }

        BufferPool2 report = this.report;
        if (! (report == null)) {
            obj.put("report", IdGenerator2.serialize(report, new MapActionHandler()));
        }
    }
}
