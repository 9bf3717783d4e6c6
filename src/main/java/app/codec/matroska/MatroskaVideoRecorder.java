/*
 * Records a single video track into a Matroska stream. start writes the EBML header and a Segment
 * into the configured header output. That Segment holds one Tracks element with one track entry.
 * writeFrame drops frames until the first key frame, then buffers each frame as a SimpleBlock in
 * the current cluster. It starts a new cluster once a frame is more than 30 seconds past the
 * cluster start. flushCluster serializes the buffered cluster to output and rewrites the segment
 * size in place. start must run before writeFrame, because it creates currentCluster and
 * clusterBlocks.
 */
package app.codec.matroska;

import fm.lanvozo.MediaBuffer;
import fm.lanvozo.VideoFormat;

import app.codec.BaseRecorder;
import app.transport.NetworkUtils;
import app.transport.Strings;
import app.transport.TimedBuffer;
import media.h264.H264Util;
import sdp.rtp.VpxUtil;

import java.util.ArrayList;

public class MatroskaVideoRecorder extends BaseRecorder {

    /**
     * Blocks buffered for currentCluster; moved into it and cleared on each flush.
     */
    public ArrayList<SimpleBlock> clusterBlocks;
    public Cluster currentCluster;
    /**
     * Once set it stays true for the recorder's life; every frame before it is dropped.
     */
    public volatile boolean keyFrameSeen;
    public int blockCount;
    /**
     * Running segment payload size: begins at the serialized segment's payload size and grows by
     * each flushed cluster's length.
     */
    public int segmentSize;
    /**
     * Byte position of the segment's size field, rewritten after every flush.
     */
    public int sizeOffset;

    public VideoFormat format;
    public boolean isVp8;
    public boolean isVp9;
    public boolean isAvc;
    public boolean isHevc;

    public MatroskaVideoRecorder(String name, VideoFormat format) {
        super(name);
        // Exactly one codec flag ends up set; any other format throws, so start and writeFrame can
        // rely on one branch matching.
        if (format.isVp8()) {
            this.isVp8 = true;
        } else if (format.isVp9()) {
            this.isVp9 = true;
        } else if (format.isH264()) {
            this.isAvc = true;
        } else if (format.isH265()) {
            this.isHevc = true;
        } else {
            throw new RuntimeException(new Exception(Strings.concat("Matroska video recorder does not currently support the '", format.getName(), "' codec.")));
        }
        this.format = format;
    }

    @Override
    public boolean writeFrame(MediaBuffer frame, long renderTime) {
        // Drop everything until the first key frame arrives.
        if (!this.keyFrameSeen) {
            if (this.isVp8) {
                if (VpxUtil.isVp8KeyFrame(((TimedBuffer) frame).getDataBuffer())) {
                    this.keyFrameSeen = true;
                } else {
                    return false;
                }
            } else if (this.isVp9) {
                if (VpxUtil.isVp9KeyFrame(((TimedBuffer) frame).getDataBuffer())) {
                    this.keyFrameSeen = true;
                } else {
                    return false;
                }
            } else if (this.isAvc) {
                if (H264Util.isKeyFrame(((TimedBuffer) frame).getDataBuffer())) {
                    this.keyFrameSeen = true;
                } else {
                    return false;
                }
            } else if (this.isHevc) {
                if (NetworkUtils.isHevcKeyFrame(((TimedBuffer) frame).getDataBuffer())) {
                    this.keyFrameSeen = true;
                } else {
                    return false;
                }
            }
        }

        // Converts clock ticks to milliseconds, e.g. 180000 ticks at a 90000 Hz clock rate gives
        // 2000 ms.
        long renderTimeMs = renderTime * 1000 / this.format.getClockRate();

        // Start a new cluster once the frame is more than 30 seconds past the cluster start.
        if (renderTimeMs - this.currentCluster.timecode > 30000) {
            flushCluster();
            Cluster cluster = new Cluster();
            cluster.timecode = renderTimeMs;
            this.currentCluster = cluster;
        }

        // 0x80 marks the block as a key frame; the test runs again on every frame, not only before
        // the first key frame.
        byte flags = ((this.isVp8 && VpxUtil.isVp8KeyFrame(((TimedBuffer) frame).getDataBuffer())) ||
                (this.isAvc && H264Util.isKeyFrame(((TimedBuffer) frame).getDataBuffer())) ||
                (this.isVp9 && VpxUtil.isVp9KeyFrame(((TimedBuffer) frame).getDataBuffer())) ||
                (this.isHevc && NetworkUtils.isHevcKeyFrame(((TimedBuffer) frame).getDataBuffer())))
                ? (byte) 0x80 : 0;
        SimpleBlock block = new SimpleBlock();
        block.flags = flags;
        // Relative to the cluster start, so the 30 second rule keeps it at most 30000 and small
        // enough for the int cast.
        block.timecode = (int) (renderTimeMs - this.currentCluster.timecode);
        // Always track 1, matching the single entry that start declares.
        block.trackNumber = 1L;
        block.frameData = ((TimedBuffer) frame).getDataBuffer().toArray();
        this.clusterBlocks.add(block);
        this.blockCount++;
        return true;
    }

    @Override
    public void start() {
        EbmlHeader ebmlHeader = new EbmlHeader();
        ebmlHeader.forceWrite = true;
        ebmlHeader.docTypeVersion = 4;
        ebmlHeader.docTypeReadVersion = 2;

        byte[] ebmlBytes = ebmlHeader.serialize();
        this.config.serializedHeader.write(ebmlBytes, 0, ebmlBytes.length);

        // One flag is always set by the constructor, so codec never stays empty here.
        String codec = "";

        if (this.isVp8) {
            codec = "V_VP8";
        } else if (this.isVp9) {
            codec = "V_VP9";
        } else if (this.isAvc) {
            codec = "V_MPEG4/ISO/AVC";
        } else if (this.isHevc) {
            codec = "V_MPEGH/ISO/HEVC";
        }

        MatroskaTrackEntry trackEntry = new MatroskaTrackEntry();
        trackEntry.trackUid = 1;
        trackEntry.trackNumber = 1;
        trackEntry.codecId = codec;
        // Each block holds one frame; because this differs from the default true, the lacing flag
        // is written explicitly.
        trackEntry.flagLacing = false;

        Tracks tracks = new Tracks();
        tracks.trackEntries = new MatroskaTrackEntry[]{trackEntry};

        Segment segment = new Segment();
        // Reserves an 8-byte size field so writeClusterSize can overwrite it in place with an
        // 8-byte encoding.
        segment.lengthSize = 8;
        segment.segmentInfo = new SegmentInfo();
        segment.tracks = new Tracks[]{tracks};


        byte[] segmentBytes = segment.serialize();
        this.config.serializedHeader.write(segmentBytes, 0, segmentBytes.length);

        this.segmentSize = segment.payloadSize;
        // The segment follows the EBML header directly, so its size field starts after the header
        // bytes plus the segment id.
        this.sizeOffset = ebmlBytes.length + segment.getId().length;

        Cluster cluster = new Cluster();
        // The first cluster starts at 0, so early blocks carry their absolute time in
        // milliseconds.
        cluster.timecode = 0;
        this.currentCluster = cluster;

        this.clusterBlocks = new ArrayList<SimpleBlock>();
    }

    public final void flushCluster() {
        // An empty list writes nothing; otherwise blocks move into the cluster, the list is
        // reused, and the segment size is patched after appending.
        if (this.clusterBlocks.size() > 0) {
            this.currentCluster.blocks = this.clusterBlocks.toArray(new SimpleBlock[0]);
            this.clusterBlocks.clear();
            byte[] clusterBytes = this.currentCluster.serialize();
            this.output.write(clusterBytes, 0, clusterBytes.length);
            this.segmentSize += clusterBytes.length;
            writeClusterSize();
        }
    }

    public final void writeClusterSize() {
        // Always encoded in 8 bytes to fit exactly into the field reserved by lengthSize.
        byte[] sizeBytes = EbmlElement.encodeVint(this.segmentSize, 8);
        this.output.writeAt(this.sizeOffset, sizeBytes, 0, sizeBytes.length);
    }
}
