package app.transport;

/**
 * One reading of a track's description (its id, tags, label, mute state, input and output
 * format), from which MediaTrackInfo reports what changed.
 */
public class StatsLayer extends TimestampedItem {
    public String id;
    public String tag;
    public String label;
    public boolean muted;
    public String inputId;
    public String inputName;
    public Check outputFormat;

    /** Whether other holds the same values (formats compared by isEquivalent). */
    public boolean matches(StatsLayer other) {
        if (other == null) {
            return false;
        }
        boolean sameFormat = outputFormat == null ? other.outputFormat == null : outputFormat.isEquivalent(other.outputFormat);
        return Booleans.areEqual(id, other.id)
                && Booleans.areEqual(tag, other.tag)
                && Booleans.areEqual(label, other.label)
                && muted == other.muted
                && Booleans.areEqual(inputId, other.inputId)
                && Booleans.areEqual(inputName, other.inputName)
                && sameFormat;
    }
}
