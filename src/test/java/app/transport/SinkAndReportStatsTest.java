/*
 * Builds two media snapshots that differ only in label and bytes received. It stores the pair as
 * string properties and reloads them key by key into an empty SinkAndReportStats to check which
 * values survive.
 */
package app.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import fm.lanvozo.MediaSinkStats;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Stats: a sink's stats are stored as the changes since the last snapshot and load back as such.
 */
public class SinkAndReportStatsTest {

  private static MediaStatsSnapshot snapshot(String label, long bytesReceived) {
    MediaSinkStats sink = new MediaSinkStats();
    sink.identifier = "sink-1";
    sink.tag = "camera";
    sink.name2 = label;
    sink.details = new Check("VP8", 90000, 0);
    MediaStatsSnapshot snapshot = new MediaStatsSnapshot();
    snapshot.sinkStats = sink;
    snapshot.bytesReceived = bytesReceived;
    snapshot.rtt = 40;
    return snapshot;
  }

  @Test
  public void storesOnlyTheChangedValuesAndLoadsThemBack() {
    // The first snapshot is the current one: the loaded values are its label "front" and its full
    // 1500 bytes, not the difference of 500. The id is kept even though both snapshots share it,
    // while the equal tag, format and round-trip time of 40 are dropped.
    SinkAndReportStats stats = new SinkAndReportStats(snapshot("front", 1500), snapshot("back", 1000));
    HashMap<String, String> properties = new HashMap<>();
    stats.store(properties);

    SinkAndReportStats loaded = new SinkAndReportStats();
    // HashMap iteration order is unspecified, so load has to accept the properties in any order.
    for (Map.Entry<String, String> property : properties.entrySet()) {
      loaded.load(property.getKey(), property.getValue());
    }

    assertEquals("sink-1", loaded.sink.id);
    assertEquals("front", loaded.sink.label);
    assertNull("an unchanged tag is left out", loaded.sink.tag);
    assertNull("an unchanged format is left out", loaded.sink.inputFormat);
    assertEquals(1500, loaded.report.bytesReceived.value);
    assertFalse("an unchanged round-trip time has no value", loaded.report.rtt != null && loaded.report.rtt.hasValue);
  }
}
