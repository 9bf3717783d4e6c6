package app.codec.matroska;

import fm.lanvozo.AudioBuffer;
import fm.lanvozo.AudioFormat;
import fm.lanvozo.AudioFrame;
import fm.lanvozo.AudioSink;
import fm.lanvozo.ILog;
import fm.lanvozo.MediaBuffer;
import fm.lanvozo.MediaFrame;

import app.codec.BaseRecorder;
import app.transport.Logger;
import app.transport.Strings;

import java.util.ArrayList;

/**
 * Records incoming audio to a Matroska file named by the sink. The file is opened on the first
 * frame that arrives while the sink is enabled, and closed, with its sizes patched, when the sink
 * is disabled or destroyed.
 */
public class MatroskaSink extends AudioSink {

    public static ILog log = new Logger(MatroskaSink.class.getName());
    /**
     * Guards output. Opening, writing and closing all synchronize on this object.
     */
    public final Object lock = new Object();
    public String name;
    public BaseRecorder.Output output;
    public int clockRate;
    public ArrayList<SimpleBlock> clusterBlocks = new ArrayList<SimpleBlock>();
    public Cluster currentCluster;
    public int segmentSize;
    public int sizeOffset;

    public MatroskaSink(String name) {
        this.name = name;
        super.addOnDisabledChange(new AudioSinkDisabledHandler(this));
    }

    @Override
    public void doProcessFrame(MediaFrame frame, MediaBuffer buffer) {
        synchronized (this.lock) {
            if (getDisabled()) {
                return;
            }
            if (this.output == null) {
                openOutput(super.getInputFormat());
            }
            long renderTimeMs = ((AudioFrame) frame).timestamp * 1000 / this.clockRate;
            // A new cluster starts once a frame is more than 30 seconds past the cluster start.
            if (renderTimeMs - this.currentCluster.timecode > 30000) {
                flushCluster();
                this.currentCluster = new Cluster();
                this.currentCluster.timecode = renderTimeMs;
            }
            // Every audio frame can be decoded on its own, so each block carries the key flag.
            SimpleBlock block = new SimpleBlock();
            block.flags = (byte) 0x80;
            block.trackNumber = 1L;
            block.timecode = (int) (renderTimeMs - this.currentCluster.timecode);
            block.frameData = ((AudioBuffer) buffer).getData().toArray();
            this.clusterBlocks.add(block);
        }
    }

    /**
     * Writes the EBML header and a segment with one audio track; the segment size field is 8 bytes
     * wide so that it can be patched in place.
     */
    public final void openOutput(AudioFormat format) {
        int channels = format.getConfig().channelCount;
        this.clockRate = format.getClockRate();
        MatroskaTrackEntry trackEntry = new MatroskaTrackEntry();
        trackEntry.trackUid = 1;
        trackEntry.trackNumber = 2;
        trackEntry.flagLacing = false;
        if (Strings.isEqual(format.getName(), "opus", 1)) {
            trackEntry.codecId = "A_OPUS";
            // The OpusHead block: version 1, channels, no pre-skip, the input rate, no gain, mapping 0.
            byte[] head = new byte[19];
            System.arraycopy("OpusHead".getBytes(), 0, head, 0, 8);
            head[8] = 1;
            head[9] = (byte) channels;
            for (int i = 0; i < 4; i++)
                head[12 + i] = (byte) (this.clockRate >> (8 * i));
            trackEntry.codecPrivate = head;
        } else if (Strings.isEqual(format.getName(), AudioFormat.getPcmName(), 1)) {
            trackEntry.codecId = "A_PCM/INT/LIT";
        } else {
            throw new RuntimeException(new Exception(Strings.concat("Matroska audio recorder does not currently support the '", format.getName(), "' codec.")));
        }
        AudioTrackEntry audio = new AudioTrackEntry();
        audio.samplingFrequency = this.clockRate;
        audio.channels = channels;
        trackEntry.childElement = audio;

        EbmlHeader ebmlHeader = new EbmlHeader();
        ebmlHeader.forceWrite = true;
        ebmlHeader.docTypeVersion = 4;
        ebmlHeader.docTypeReadVersion = 2;
        Tracks tracks = new Tracks();
        tracks.trackEntries = new MatroskaTrackEntry[]{trackEntry};
        Segment segment = new Segment();
        segment.lengthSize = 8;
        segment.segmentInfo = new SegmentInfo();
        segment.tracks = new Tracks[]{tracks};

        byte[] ebmlBytes = ebmlHeader.serialize();
        byte[] segmentBytes = segment.serialize();
        this.output = new BaseRecorder.Output(this.name);
        this.output.write(ebmlBytes, 0, ebmlBytes.length);
        this.output.write(segmentBytes, 0, segmentBytes.length);
        this.segmentSize = segment.payloadSize;
        this.sizeOffset = ebmlBytes.length + segment.getId().length;
        this.currentCluster = new Cluster();
    }

    public final void flushCluster() {
        if (this.clusterBlocks.size() > 0) {
            this.currentCluster.blocks = this.clusterBlocks.toArray(new SimpleBlock[0]);
            this.clusterBlocks.clear();
            byte[] clusterBytes = this.currentCluster.serialize();
            this.output.write(clusterBytes, 0, clusterBytes.length);
            this.segmentSize += clusterBytes.length;
            byte[] sizeBytes = EbmlElement.encodeVint(this.segmentSize, 8);
            this.output.writeAt(this.sizeOffset, sizeBytes, 0, sizeBytes.length);
        }
    }

    /**
     * The caller must hold lock and output must be non-null. Clearing output lets the next enabled
     * frame start a new file.
     */
    public final void closeOutput() {
        flushCluster();
        this.output.close();
        this.output = null;
    }

    @Override
    public void doDestroy() {
        synchronized (this.lock) {
            if (this.output != null) {
                closeOutput();
            }
        }
    }

    @Override
    public String getLabel() {
        return "Matroska Audio Sink";
    }
}
