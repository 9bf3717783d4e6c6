/*
 * Holds the identifying fields of a media sink and, as a filter, accepts another instance whose
 * fields match this one's.
 */
package fm.lanvozo;

import app.transport.Booleans;
import app.transport.Check;
import app.transport.Filter;
import app.transport.TimestampedItem;

public class MediaSinkStats extends TimestampedItem implements Filter<MediaSinkStats> {

    public String identifier;

    public String name2;

    public boolean enabled;

    public String kind;

    public String source;

    public Check details;

    public String tag;

    @Override
    public boolean test(MediaSinkStats item) {
        if (item == null)
            return false;
        // An item without details fails whenever this filter has details; the reverse case passes
        // this step.
        if (item.details == null && details != null)
            return false;
        // A present item.details is tested against this filter's details, while a null one skips
        // that check; tag is not compared.
        return (Booleans.areEqual(item.identifier, identifier) &&
                Booleans.areEqual(item.name2, name2) &&
                Booleans.areEqual(Boolean.valueOf(item.enabled), Boolean.valueOf(enabled)) &&
                Booleans.areEqual(item.kind, kind) &&
                Booleans.areEqual(item.source, source) &&
                (item.details == null || item.details.test(details)));

    }

}
