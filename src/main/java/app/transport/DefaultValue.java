package app.transport;

import fm.lanvozo.MediaSinkStats;

/**
 * Holds tag, label, output and input-format values, filled either from serialized key/value pairs
 * or as changes between two stats snapshots.
 */
public class DefaultValue extends Attributes {
    public String tag;
    public String label;
    public String outputId;
    public String outputName;
    public OutputFormat inputFormat;

    public DefaultValue() {
    }

    @Override
    public void setProperty(String key, String value) {
        // The base class sees every key first; keys not matched below are left to it alone.
        super.setProperty(key, value);


        if (key != null) {
            if (Enums.areEqual(key, "tag")) {
                this.tag = IdGenerator2.deserializeString(value);
            } else if (Enums.areEqual(key, "label")) {
                this.label = IdGenerator2.deserializeString(value);
            } else if (Enums.areEqual(key, "outputId")) {
                this.outputId = IdGenerator2.deserializeString(value);
            } else if (Enums.areEqual(key, "outputName")) {
                this.outputName = IdGenerator2.deserializeString(value);
            } else if (Enums.areEqual(key, "inputFormat")) {
                this.inputFormat = OutputFormat.fromJson(value);
            }
        }
    }

    /**
     * Initializes a new instance of {@link DefaultValue}.
     *
     * @param currentStats  The current stats.
     * @param previousStats The previous stats.
     */
    public DefaultValue(MediaSinkStats currentStats, MediaSinkStats previousStats) {

        this.id = currentStats.a;

        boolean noPrevious = previousStats == null;

        // Without a previous snapshot each value is copied as is; otherwise stringDiff compares
        // current against previous.
        this.tag = noPrevious ? currentStats.g : Attributes.stringDiff(currentStats.g, previousStats.g);
        this.label = noPrevious ? currentStats.c : Attributes.stringDiff(currentStats.c, previousStats.c);
        this.outputId = noPrevious ? currentStats.e : Attributes.stringDiff(currentStats.e, previousStats.e);
        this.outputName = noPrevious ? currentStats.f : Attributes.stringDiff(currentStats.f, previousStats.f);

        // The format is built only when present and either new or not equivalent to the previous
        // one, so it stays null when unchanged.
        if (currentStats.b != null && (noPrevious || !currentStats.b.isEquivalent(previousStats.b))) {
            this.inputFormat = new OutputFormat(currentStats.b.name, currentStats.b.clockRate, currentStats.b.channelCount);
        }
    }


}
