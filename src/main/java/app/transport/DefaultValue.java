/*
 * Media sink stats record filled either key by key from serialized strings or from two stats
 * snapshots, keeping only what changed since the previous one.
 */
package app.transport;

import fm.lanvozo.MediaSinkStats;

public class DefaultValue extends Attributes {
    public String tag;
    public String label;
    public String outputId;
    public String outputName;
    public Check inputFormat;

    public DefaultValue() {
    }

    @Override
    public void setProperty(String key, String value) {
        // The base class sees every key first; keys matched below are then decoded into this
        // class's fields, and other keys are left to the base.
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
                this.inputFormat = Check.parse(value);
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

        this.id = currentStats.identifier;

        // With no previous snapshot every field is copied as is; otherwise each goes through
        // Attributes.stringDiff against the old value.
        boolean noPrevious = previousStats == null;

        this.tag = noPrevious ? currentStats.tag : Attributes.stringDiff(currentStats.tag, previousStats.tag);
        // Note the mapping: label comes from name2, outputId from kind and outputName from source.
        this.label = noPrevious ? currentStats.name2 : Attributes.stringDiff(currentStats.name2, previousStats.name2);
        this.outputId = noPrevious ? currentStats.kind : Attributes.stringDiff(currentStats.kind, previousStats.kind);
        this.outputName = noPrevious ? currentStats.source : Attributes.stringDiff(currentStats.source, previousStats.source);

        // inputFormat stays null when details are absent, or when a previous snapshot has
        // equivalent details; otherwise a new Check is built from name, clock rate and channel
        // count.
        if (currentStats.details != null && (noPrevious || !currentStats.details.isEquivalent(previousStats.details))) {
            this.inputFormat = new Check(currentStats.details.name, currentStats.details.clockRate, currentStats.details.channelCount);
        }
    }


}
