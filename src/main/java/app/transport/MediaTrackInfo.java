package app.transport;

/**
 * Represents statistics about a track within an output or input.
 */
public class MediaTrackInfo extends Attributes {
    /**
     * Description tags that identify the track.
     */
    public String tag;
    /**
     * A human-readable label describing the track.
     */
    public String label;
    /**
     * Whether the track is muted.
     */
    public BinaryData muted;
    /**
     * Identifies the input of this track.
     */
    public String inputId;
    /**
     * A human-readable name for the input.
     */
    public String inputName;
    /**
     * Describes the output format of this track.
     */
    public Check outputFormat;

    public MediaTrackInfo() {
        // muted starts non-null, while the string fields and outputFormat stay null.
        this.muted = new BinaryData();
    }

    /**
     * Creates an instance of an object that represents statistics about a track.
     *
     * @param current  The current statistics.
     * @param previous The previous statistics, or null.
     */
    public MediaTrackInfo(StatsLayer current, StatsLayer previous) {
        // With no previous stats, every value is copied as is. Otherwise each field holds the
        // result of comparing it with the previous value.
        boolean first = previous == null;

        this.id = current.id;
        this.tag = first ? current.tag : Attributes.stringDiff(current.tag, previous.tag);
        this.label = first ? current.label : Attributes.stringDiff(current.label, previous.label);
        this.muted = first ? new BinaryData(current.muted) : Attributes.booleanDiff(current.muted, previous.muted);
        this.inputId = first ? current.inputId : Attributes.stringDiff(current.inputId, previous.inputId);
        this.inputName = first ? current.inputName : Attributes.stringDiff(current.inputName, previous.inputName);

        // outputFormat is set only when present and new or changed. An unchanged format leaves it
        // null.
        if (current.outputFormat != null) {
            if (first || !current.outputFormat.isEquivalent(previous.outputFormat)) {
                // A new Check is built from name, clock rate and channel count instead of sharing
                // the current one.
                this.outputFormat = new Check(current.outputFormat.name, current.outputFormat.clockRate, current.outputFormat.channelCount);
            }
        }
    }

    /**
     * Updates a media track info property.
     *
     * @param key   The key of the media track info property.
     * @param value The value of the media track info property.
     */
    @Override
    public void setProperty(String key, String value) {
        // Base properties are applied first; a null key stops after that. Unknown keys are
        // ignored.
        super.setProperty(key, value);

        if (key == null) {
            return;
        }

        if (Booleans.areEqual(key, "tag")) {
            this.tag = IdGenerator2.deserializeString(value);
        }
        else if (Booleans.areEqual(key, "label")) {
            this.label = IdGenerator2.deserializeString(value);
        }
        else if (Booleans.areEqual(key, "muted")) {
            this.muted = IdGenerator2.deserializeBoolean(value);
        }
        else if (Booleans.areEqual(key, "inputId")) {
            this.inputId = IdGenerator2.deserializeString(value);
        }
        else if (Booleans.areEqual(key, "inputName")) {
            this.inputName = IdGenerator2.deserializeString(value);
        }
        else if (Booleans.areEqual(key, "outputFormat")) {
            this.outputFormat = Check.parse(value);
        }
    }
}
