/*
 * Builds the payload of an audio track settings element from the sampling frequency, output
 * sampling frequency, channel count and bit depth, each written as a child element under its own
 * ID. Sampling frequency and channels are left out at their defaults (8000 and 1), and the output
 * frequency is left out while unset, unless forceWrite is set.
 */
package app.codec.matroska;

import app.codec.ByteWriter;
import app.transport.LongStat;
import app.transport.OptionalFloat;

public class AudioTrackEntry extends EbmlElement {
    public static byte[] samplingFrequencyId;
    public static byte[] outputSamplingFrequencyId;
    public static byte[] channelsId;
    public static byte[] bitDepthId;
    public LongStat bitDepth;
    public OptionalFloat outputSamplingFrequency;
    public float samplingFrequency;
    public long channels;

    static {
        samplingFrequencyId = new byte[]{(byte) 181};
        outputSamplingFrequencyId = new byte[]{(byte) 120, (byte) 181};
        channelsId = new byte[]{(byte) 159};
        bitDepthId = new byte[]{(byte) 98, (byte) 100};
    }

    public AudioTrackEntry() {
        this.bitDepth = new LongStat();
        this.outputSamplingFrequency = new OptionalFloat();
        // These defaults must match the literals compared in getPayload, or default values would
        // start being written.
        this.samplingFrequency = 8000.0f;
        this.channels = 1;
    }

    @Override
    public byte[] getId() {
        return new byte[]{(byte) 225};
    }

    @Override
    public byte[] getPayload() {
        ByteWriter bw = new ByteWriter();
        if (this.forceWrite || this.samplingFrequency != 8000.0f) {
            writeFloat(this.samplingFrequency, samplingFrequencyId, bw);
        }
        if (this.forceWrite || this.outputSamplingFrequency.hasValue) {
            // When forcing output with no output frequency set, the field is replaced for good by
            // the sampling frequency, so later serializations see it as set.
            if (this.forceWrite && !this.outputSamplingFrequency.hasValue) {
                this.outputSamplingFrequency = new OptionalFloat(this.samplingFrequency);
            }
            writeFloat(this.outputSamplingFrequency.value, outputSamplingFrequencyId, bw);
        }
        if (this.forceWrite || this.channels != 1) {
            writeUInt(this.channels, channelsId, bw);
        }
        // Bit depth depends only on being set; forceWrite has no effect on it.
        if (this.bitDepth.hasValue) {
            writeUInt(this.bitDepth.value, bitDepthId, bw);
        }
        return bw.toArray();
    }
}
