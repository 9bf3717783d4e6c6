/*
 * Stats record that adds a source and a report to the properties of its base. setProperty and
 * writeTo let the base handle its keys first, then read or write the two extra keys as serialised
 * strings. The two-argument constructor builds both from a previous record and a current one.
 */
package app.transport;

import java.util.HashMap;

public class SourceAndReportStats extends PropertyBase
{
    public SourceAndReportStats()
    {
    }

    public void setProperty(String key, String value)
    {
        super.setProperty(key, value);

        if (key != null)
        {
            if (Booleans.areEqual(key, "source"))
            {
                source = IdGenerator2.deserializeObject(value, new SourceReader(), new SourceSetter());
            }
            else if (Booleans.areEqual(key, "report"))
            {
                report = IdGenerator2.deserializeObject(value, new MessageFactory2(), new StringPairInvoker());
            }
        }
    }

    public MediaTrackInfo source;
    public ReportStats report;

    public void writeTo(HashMap<String, String> data)
    {
        super.writeTo(data);

        // A null field is left out of data rather than written.
        if (source != null)
        {
            data.put("source", IdGenerator2.serialize(source, new StreamOptionsSerializer()));
        }

        if (report != null)
        {
            data.put("report", IdGenerator2.serialize(report, new ReportWriter()));
        }
    }

    /**
     * previous must be non-null, while current may be null, and then the source is built with null
     * details. source stays null when previous has no details; report is always built.
     */
    public SourceAndReportStats(TrackStatsRecord previous, TrackStatsRecord current)
    {
        super(previous, current);
        if (previous.details != null)
        {
            source =  new MediaTrackInfo(previous.details, (current == null ? null : current.details));
        }

        report =  new ReportStats(previous, current);
    }
}
