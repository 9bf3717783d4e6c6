/*
 * Receives RTP media for one stream. buildFrame decrypts a packet into a frame and extends its
 * 32-bit timestamp and 16-bit sequence number with rollover counts. enqueueFrame updates arrival
 * jitter, then routes the frame either through a NACK buffer or through a jitter buffer that
 * reorders frames, gives up on stale gaps and emits NACK requests. receiveFrame unpacks RED
 * packets and rebuilds single lost packets from FEC, handing results to deliverWithBuffer (a
 * fixed-delay hold) or straight to deliverFrame, which invokes frameCallback and tracks video
 * frame intervals. initializeStream and a positive clockRate are needed before frames flow,
 * because the clock estimator, stream key and several divisions depend on them.
 */
package app.transport;

import fm.lanvozo.IAction1;
import fm.lanvozo.ILog;
import fm.lanvozo.MediaBuffer;
import fm.lanvozo.MediaControlFrame;
import fm.lanvozo.MediaFormat;
import fm.lanvozo.MediaFrame;
import fm.lanvozo.VideoFormat;

import app.transport.codec.vp8.Vp8Dependency;
import app.transport.payload.Vp8PacketInfo;
import app.transport.tracing.TraceContext;
import app.transport.tracing.TraceContextFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Type parameters tie frames, buffers, buffer collections and formats together. mediaType picks
 * audio or video behavior at run time, and nearly all state is public fields that the methods
 * below read and update in place.
 */
public class RtpReceiver<TFrame extends MediaFrame<TBuffer, TBufferCollection, TFormat, TFrame>, TBuffer extends MediaBuffer<TFormat, TBuffer>, TBufferCollection extends BufferCollection<TBuffer, TBufferCollection, TFormat>, TFormat extends MediaFormat<TFormat>, TFormatCollection extends MediaFormatCollection<TFormat, TFormatCollection>> {
    public static ILog log = new Logger(RtpReceiver.class.getName());

    public MediaType2 mediaType;
    public StreamConfig2 streamConfig;
    public ReceiverConfig receiverConfig;
    public BufferConfig bufferConfig;
    public boolean useDelayBuffer;
    public StreamListener streamListener;
    public FormatMap<TFormat, TFormatCollection> formatMap;
    public SdpInfo sdpInfo;
    public ReceiveHandler receiveHandler;
    public IAction1<TFrame> frameCallback;
    public Decryptor<RtpPacket, Frame, TFormat, TFrame> decryptor;
    public String uniqueId;
    public PacketBuffer packetBuffer;
    public BandwidthEstimator2 packetQueue;
    /**
     * Holds -1 until initializeStream assigns the stream's SSRC; the constructor never copies its
     * ssrc argument here directly.
     */
    public long ssrc;
    public String rtpStreamId;
    public String repairedStreamId;
    public long lastReceivedSeq;
    public long wrapCount;
    /**
     * Created lazily by deliverWithBuffer when a bufferConfig exists.
     */
    public DelayBuffer<TFrame, TBuffer, TBufferCollection, TFormat> delayBuffer;
    /**
     * Created only in the constructor, when useDelayBuffer and NACK are both enabled; the NACK
     * branch of enqueueFrame dereferences it.
     */
    public NackBuffer<TFrame, TBuffer, TBufferCollection, TFormat> nackBuffer;
    /**
     * Created lazily in enqueueFrame's non-delay path, with a starting delay chosen by media type.
     */
    public JitterBuffer<TFrame, TBuffer, TBufferCollection, TFormat> jitterBuffer;
    public Callback2<Frame, Frame> retransmitCallback;
    /**
     * Created on the first RED-enabled receiveFrame call; the RED and FEC payload types are looked
     * up at that moment and not refreshed later.
     */
    public RedDecoder redDecoder;
    public int redPayloadType;
    public int fecPayloadType;
    /**
     * Counts RED packets whose only block was FEC; it is subtracted from the sequence numbers of
     * frames the RED decoder delivers afterwards.
     */
    public long fecRecoveredCount;
    /**
     * Carries the receiveSeq/receiveRollover pair that buildFrame uses to extend sequence numbers
     * of RED-decoded packets, plus the SSRC set by initializeStream.
     */
    public RtpHeader rtpHeader;
    /**
     * Created in initializeStream; the jitter-buffer path of enqueueFrame feeds it unwrapped
     * timestamps and sizes and reads its target bitrate.
     */
    public BandwidthEstimator clock;
    /**
     * Smoothed interarrival jitter in RTP clock units, updated under timingLock.
     */
    public double jitter;
    public long lastTransit;
    /**
     * Accumulates header plus payload byte counts in enqueueFrame; getJitter returns this total.
     */
    public LongCounter jitterStats = new LongCounter();
    public LongCounter sequenceStats = new LongCounter();
    /**
     * Highest 32-bit RTP timestamp seen in the current rollover cycle, -1 before the first frame;
     * rtpRollover counts completed cycles.
     */
    public long lastTimestamp = -1;
    public long rtpRollover;
    public TraceContext traceContext;
    public long prevSeq = -1;
    /**
     * State for shouldProcess: the time of the last accepted packet, the start of the current
     * period, and a period index cycling through 0 to 255.
     */
    public long lastPacketTime = -1;
    public long lastPeriodStart = -1;
    public int periodIndex = -1;
    public Callback2<MediaControlFrame[], Integer> nackSender;
    /**
     * Starts at -1 so the first logNackRate call brings it to zero; it is reset to zero after each
     * report.
     */
    public int nackCount = -1;
    public int nackIntervalMs = 10 * TimeUnits.MS_PER_SECOND;
    public long lastReportTime = -1;
    public int warnNackRate = 10; // NACKs per second
    public int criticalNackRate = 150; // NACKs per second
    /**
     * Extended and 16-bit sequence numbers of the first packet not yet swept for NACK requests in
     * the delay-buffer path; both are -1 until the first frame arrives.
     */
    public long nackStartSeq = -1;
    public int nackStartIndex = -1;
    /**
     * Guards the base times, the min/max values and the jitter update in enqueueFrame.
     */
    public Object timingLock = new Object();
    /**
     * Despite the names, these hold the lowest and highest extended sequence numbers enqueued.
     */
    public long minTimestamp = -1;
    public long maxTimestamp = -1;
    public int pendingCount = -1;
    /**
     * Stays -1 unless set from outside; enqueueFrame and deliverFrame divide by it, and the
     * buffers created here are built with it.
     */
    public int clockRate = -1;
    /**
     * Once baseTime is set, enqueueFrame maps frame timestamps to system time relative to this
     * pair.
     */
    public long baseTimestamp = -1;
    public long baseTime = -1;
    /**
     * Earliest RTP timestamp and earliest arrival time seen, used as the origin of the jitter
     * transit calculation.
     */
    public long baseRtpTime = -1;
    public long baseSeqTime = -1;
    public TimestampUnwrapper timestampUnwrapper;
    public ClockOffset clockOffset = new ClockOffset(0L);
    /**
     * When true, the next delay-buffer enqueue sweeps NACK requests even before the window is
     * exceeded, then clears the flag.
     */
    public boolean nackRequested;
    public Object syncLock = new Object();
    public LongCounter arrivalStats = new LongCounter();
    public LongCounter unusedStats = new LongCounter();
    public LongCounter nackStats = new LongCounter();
    public LongCounter gapStats = new LongCounter();
    public LongCounter discardStats = new LongCounter();
    public LongCounter errorStats = new LongCounter();
    public LongCounter lateStats = new LongCounter();
    public LongCounter duplicateStats = new LongCounter();
    public LongCounter recoveryStats = new LongCounter();
    public ReceiverState receiverState;
    public String streamKey;
    public long lastFrameTimestamp = -1;
    /**
     * deliverFrame uses its samples as a 100-slot ring of frame intervals in milliseconds.
     */
    public FrameRateEstimator frameRateEstimator = new FrameRateEstimator(100);
    public int counter;

    /**
     * Copies the configuration, creates the packet buffer and queue, and builds rtpHeader from the
     * two header parameter sets. The NACK buffer exists only when the delay buffer is used and
     * NACK is enabled at construction. An ssrc of -1 leaves the stream uninitialized until
     * initializeStream is called.
     */
    @SuppressWarnings("unchecked")
    public RtpReceiver(final MediaType2 mediaType, long ssrc, String rtpStreamId, String repairedStreamId, int queueCapacity, StreamConfig2 streamConfig, ReceiverConfig receiverConfig, BufferConfig bufferConfig, boolean useDelayBuffer, StreamListener streamListener, FormatMap<TFormat, TFormatCollection> formatMap, SdpInfo sdpInfo, HeaderParams primaryHeader, HeaderParams secondaryHeader, ReceiveHandler receiveHandler, Callback2<Integer, TFrame[]> frameAllocator) {
        this.mediaType = mediaType;
        this.streamConfig = streamConfig;
        this.receiverConfig = receiverConfig;
        this.bufferConfig = bufferConfig;
        this.useDelayBuffer = useDelayBuffer;
        this.ssrc = -1;
        this.rtpStreamId = rtpStreamId;
        this.repairedStreamId = repairedStreamId;
        this.streamListener = streamListener;
        this.formatMap = formatMap;
        this.sdpInfo = sdpInfo;
        this.receiveHandler = receiveHandler;
        this.packetBuffer = new PacketBuffer(new TimeSource());
        this.packetQueue = new BandwidthEstimator2(new TimeSource(), queueCapacity);
        this.uniqueId = IdGenerator2.getNextId();

        if (this.useDelayBuffer && this.isNackEnabled()) {
            this.nackBuffer = new NackBuffer<>(this.mediaType.toString(), this.streamConfig.maxReceiveBuffer, frameAllocator);
        }

        this.rtpHeader = new RtpHeader(primaryHeader.base, primaryHeader.range, primaryHeader.limit, secondaryHeader.range, secondaryHeader.limit);

        if (ssrc != -1) {
            this.initializeStream(ssrc);
        }
    }

    /**
     * Rate-limits work by packet time. It returns false, without touching any state, when less
     * than timeLimit has passed since the last accepted packet. Otherwise it records the time and,
     * once periodLimit has elapsed since the period began, starts a new period and advances
     * periodIndex modulo 256; the first accepted packet moves the index from -1 to 0. Example:
     * with the last packet accepted at 1000 and timeLimit 50, a packet at 1030 is rejected and one
     * at 1060 is accepted.
     */
    public final boolean shouldProcess(int timeLimit, int periodLimit, long packetTime) {
        // periodLimit is never below 2,000,000, whatever the caller passes.
        periodLimit = Math.max(periodLimit, 2000000);

        if (this.lastPacketTime != -1 && packetTime - this.lastPacketTime < timeLimit) {
            return false;
        }

        if (this.lastPeriodStart == -1 || packetTime - this.lastPeriodStart >= periodLimit) {
            this.lastPeriodStart = packetTime;
            this.periodIndex = (this.periodIndex + 1) % 256;
        }

        this.lastPacketTime = packetTime;
        return true;
    }

    /**
     * Must run before the jitter-buffer path of enqueueFrame, which uses clock. streamKey is the
     * lowercased media type name, a hyphen and the SSRC in decimal; it keys the clock and the log
     * lines. The SSRC is also copied into rtpHeader.
     */
    public final void initializeStream(long ssrc) {
        this.ssrc = ssrc;
        this.streamKey = Strings.format("{0}-{1}", this.mediaType.toString().toLowerCase(), Long.valueOf(this.ssrc).toString());
        this.clock = new BandwidthEstimator(this.streamKey);
        this.rtpHeader.ssrc = ssrc;
        this.traceContext = TraceContextFactory.create(Strings.format("RTP Decrypt ({0} {1})", this.mediaType.toString(), Long.valueOf(ssrc).toString()));
    }

    /**
     * Returns null when no decryptor is set, and the RED callback checks for that. The format is
     * cloned and the clone marked unencrypted before decryption. The timestamp and sequence number
     * are then extended from the packet values, and SDES header extensions set mid, rid and
     * repaired rid.
     */
    @SuppressWarnings("unchecked")
    public final TFrame buildFrame(RtpPacket packet, Frame buffer, TFormat format, RtpHeader header) {
        if (this.decryptor == null) {
            return null;
        }

        TFormat clonedFormat = format.clone();
        clonedFormat.setIsEncrypted(false);

        TFrame nextFrame = this.decryptor.invoke(packet, buffer, clonedFormat);

        long timestamp = packet.timestamp;
        nextFrame.rtpTimestamp = timestamp;

        // Extend the 32-bit RTP timestamp with a rollover count.
        if (this.lastTimestamp == -1) {
            // The first frame only seeds lastTimestamp and keeps its raw value, so rollover
            // counting starts from zero.
            this.lastTimestamp = timestamp;
        } else {
            long rollover;
            // In the lower half of the range, a timestamp more than 2^31 above lastTimestamp is
            // treated as a late packet from the previous cycle: it uses rollover minus one and
            // changes no state. Java's % keeps the sign, so with rtpRollover 0 this yields -1.
            if (this.lastTimestamp < 2147483648L) {
                if (timestamp - this.lastTimestamp > 2147483648L) {
                    rollover = (this.rtpRollover - 1) % 4294967296L;
                } else {
                    rollover = this.rtpRollover;
                    this.lastTimestamp = Math.max(this.lastTimestamp, timestamp);
                }
            } else if (this.lastTimestamp - 2147483648L > timestamp) {
                rollover = (this.rtpRollover + 1) % 4294967296L;
                this.lastTimestamp = timestamp;
                this.rtpRollover = rollover;
            } else {
                rollover = this.rtpRollover;
                this.lastTimestamp = Math.max(this.lastTimestamp, timestamp);
            }
            // Example with rtpRollover 2: timestamp 5000 becomes 5000 + 2 * 4294967296 =
            // 8589939592.
            timestamp += rollover * 4294967296L;
        }

        nextFrame.timestamp = timestamp;
        int sequenceNumber = packet.sequenceNumber;
        nextFrame.rtpSequenceNumber = sequenceNumber;

        // Extend the 16-bit sequence number with a rollover count.
        long extendedSequenceNumber;
        // Uses the same scheme as the timestamp, with a 2^15 threshold and a 2^16 cycle. The state
        // lives on the header passed in, so each header keeps its own count. Example: receiveSeq
        // 65530 and sequence 3 give rollover +1 and an extended value of 65539.
        if (header.receiveSeq == -1) {
            header.receiveSeq = sequenceNumber;
            extendedSequenceNumber = sequenceNumber;
        } else {
            long seqRollover;
            if (header.receiveSeq < 32768) {
                if (sequenceNumber - header.receiveSeq > 32768) {
                    seqRollover = (header.receiveRollover - 1) % 4294967296L;
                } else {
                    seqRollover = header.receiveRollover;
                    header.receiveSeq = Math.max(header.receiveSeq, sequenceNumber);
                }
            } else if (header.receiveSeq - 32768 > sequenceNumber) {
                seqRollover = (header.receiveRollover + 1) % 4294967296L;
                header.receiveSeq = sequenceNumber;
                header.receiveRollover = seqRollover;
            } else {
                seqRollover = header.receiveRollover;
                header.receiveSeq = Math.max(header.receiveSeq, sequenceNumber);
            }

            extendedSequenceNumber = sequenceNumber + seqRollover * 65536L;
        }

        nextFrame.sequenceNumber = extendedSequenceNumber;
        // The last buffer gets the extended number too; later steps, such as the NACK buffer, read
        // it from there.
        nextFrame.getLastBuffer().setSequenceNumber(nextFrame.sequenceNumber);
        nextFrame.ssrc = packet.ssrc;
        nextFrame.keyFrame = packet.keyFrame;

        // Header extensions are parsed only when the packet carries an RtpExtension and the SDP
        // extension map is non-empty.
        RtpExtension extensions = Booleans.castOrNull(packet.extensions, RtpExtension.class);
        ExtensionMap map = this.sdpInfo.extensionMap;

        if (extensions != null && map != null && map.size() > 0) {
            SdesParser parser = SdesParser.parse(extensions, map);
            SdesMid mid = Booleans.castOrNull(parser.getExtension(HeaderExtensionType.SdesMid), SdesMid.class);

            if (mid != null) {
                nextFrame.mid = mid.getValue();
            }

            SdesStreamId streamId = Booleans.castOrNull(parser.getExtension(HeaderExtensionType.SdesRtpStreamId), SdesStreamId.class);

            if (streamId != null) {
                String value = streamId.getValue();
                nextFrame.rid = value;

                // Only the first rid seen becomes the stream's rtpStreamId and is reported to the
                // listener; later values still tag each frame.
                if (this.rtpStreamId == null) {
                    this.rtpStreamId = value;
                    ((FormatMap) this.streamListener).updateNames(this.ssrc, value, null);
                }
            }

            SdesRepairedStreamIdExtension repairedRtpStreamId = Booleans.castOrNull(parser.getExtension(HeaderExtensionType.SdesRepairedRtpStreamId), SdesRepairedStreamIdExtension.class);
            if (repairedRtpStreamId != null) {
                String value = repairedRtpStreamId.getValue();
                nextFrame.repairedRid = value;

                // The first repaired rid is handled the same way and reported with the rid
                // argument null.
                if (this.repairedStreamId == null) {
                    this.repairedStreamId = value;
                    ((FormatMap) this.streamListener).updateNames(this.ssrc, null, value);
                }
            }
        }

        return nextFrame;
    }

    /**
     * True only when streamConfig exists and its enabled flag is set; a null config means NACK is
     * off.
     */
    public boolean isNackEnabled() {
        return this.streamConfig != null && this.streamConfig.enabled == true;
    }

    /**
     * Returns the total that enqueueFrame adds packet byte lengths to, not the smoothed jitter
     * field.
     */
    public long getJitter() {
        return this.jitterStats.get();
    }

    /**
     * Entry point for the RED/FEC stage. Without a receiverConfig, or with bypassRed set, frames
     * go straight to delivery. Otherwise non-RED frames pass through unchanged, while a RED packet
     * is split into blocks, queued in the decoder, and used to rebuild single lost packets from
     * FEC. Every media packet that comes out is reparsed, rebuilt by buildFrame and delivered
     * through the decoder callback.
     */
    @SuppressWarnings("unchecked")
    public final void receiveFrame(TFrame frame) {
        ReceiverConfig receiverConfig = this.receiverConfig;
        boolean redEnabled = receiverConfig != null && !receiverConfig.bypassRed;
        if (!redEnabled) {
            if (this.useDelayBuffer) {
                this.deliverWithBuffer(frame);
            } else {
                this.deliverFrame(frame);
            }
            return;
        }

        if (this.redDecoder == null) {
            // Callback for media from the decoder. It parses the bytes as an RTP packet and finds
            // its format by payload type, dropping the packet when the type is unknown or
            // buildFrame returns null. isFec marks packets rebuilt from FEC and bumps
            // recoveryStats.
            this.redDecoder = new RedDecoder(new IdentifiedAction2() {
                @Override
                public void invoke(Object o, Object o1) {
                    PacketData packet = (PacketData) o;
                    boolean isFec = (Boolean) o1;

                    if (RtpReceiver.this.rtpHeader != null) {
                        Frame pair = Frame.wrapRange(packet.data, 0, packet.length);

                        RtpPacket extractedPacket = RtpPacket.parse(pair);
                        MediaFormat extractedFormat = RtpReceiver.this.formatMap.getFormat(extractedPacket.payloadType);

                        if (extractedFormat != null) {
                            Frame sharedData = pair.tail(extractedPacket.headerLength());
                            TFrame nextFrame = RtpReceiver.this.buildFrame(extractedPacket, sharedData, (TFormat)extractedFormat, RtpReceiver.this.rtpHeader);

                            if (nextFrame != null) {
                                if (isFec) {
                                    RtpReceiver.this.recoveryStats.increment();
                                }

                                // Sequence numbers are shifted back by the number of FEC packets seen so far.
                                nextFrame.sequenceNumber -= RtpReceiver.this.fecRecoveredCount;
                                // The 16-bit value is recomputed from the shifted extended number.
                                // Example: extended 70000 with two FEC packets seen becomes 69998,
                                // with an RTP number of 4462.
                                nextFrame.rtpSequenceNumber = (int) (nextFrame.sequenceNumber % 65536);
                                nextFrame.getLastBuffer().setSequenceNumber(nextFrame.sequenceNumber);

                                nextFrame.getLastBuffer().getRtpHeader().sequenceNumber = nextFrame.rtpSequenceNumber;

                                if (RtpReceiver.this.useDelayBuffer) {
                                    RtpReceiver.this.deliverWithBuffer(nextFrame);
                                } else {
                                    RtpReceiver.this.deliverFrame(nextFrame);
                                }
                            }
                        }
                    }
                }

                @Override
                public String getId() {
                    return "fm.lanvozo.RtpReceiver<TFrame,TBuffer,TBufferCollection,TFormat,TFormatCollection>.fecReceiverCallback";
                }
            });
            FormatMap formatMap = this.formatMap;
            // Payload types are resolved once, when the decoder is first created.
            this.redPayloadType = formatMap.getPayloadTypeByName(formatMap.redFormatId);
            FormatMap fecFormatMap = this.formatMap;
            this.fecPayloadType = fecFormatMap.getPayloadTypeByName(fecFormatMap.fecFormatId);
        }

        if (frame.getLastBuffer().getRtpHeader().payloadType != this.redPayloadType) {
            if (this.useDelayBuffer) {
                this.deliverWithBuffer(frame);
            } else {
                this.deliverFrame(frame);
            }
            return;
        }

        // The RED frame's header and payload are joined into one contiguous packet, so block
        // offsets can be counted from the RTP header length.
        RtpPacket redPacket = frame.getLastBuffer().getRtpHeader();
        int redHeaderLength = redPacket.headerLength();

        Frame oldPayloadBuffer = frame.getLastBuffer().getData();
        Frame payloadBuffer = Frame.allocate(oldPayloadBuffer.length + redHeaderLength);
        redPacket.write(payloadBuffer, 0);
        payloadBuffer.copyInto(oldPayloadBuffer, redHeaderLength);

        RedDecoder decoder = this.redDecoder;
        int sequenceNumber = redPacket.sequenceNumber;
        byte[] data = payloadBuffer.backingArray();
        int dataLength = payloadBuffer.length;
        int fecPayloadType = this.fecPayloadType;
        // active is reset for each packet and set only when the packet's sole block is FEC.
        decoder.active = false;
        int payloadLength = dataLength - redHeaderLength;
        RedReceivedPacket primary = new RedReceivedPacket();
        primary.packet = new PacketData();
        int firstByte = data[redHeaderLength];
        // The first RED header byte holds the F bit (0x80) and the block payload type in its low
        // seven bits; for example, 0xE1 gives type 97 with F set.
        int payloadType = (firstByte < 0 ? firstByte + 256 : firstByte) & 0x7f;
        primary.isFec = payloadType == fecPayloadType;
        primary.setSequenceNumber(sequenceNumber);
        int headerByte = data[redHeaderLength];
        boolean processed;
        parse: {
            int blockLength;
            int blockHeaderLength;
            // A set F bit means a redundant block header precedes the primary block.
            if (((headerByte < 0 ? headerByte + 256 : headerByte) & 0x80) > 0) {
                // timestampHigh is a byte shifted left by eight and cast back, so it is always
                // zero. The check therefore passes only when the byte two past the RTP header is 0
                // to 3; otherwise the packet is dropped with a warning.
                byte timestampHigh = (byte) (data[redHeaderLength + 1] << 8);
                int offsetIndex = redHeaderLength + 2;
                if ((byte) ((byte) (timestampHigh + data[offsetIndex]) >>> 2) != 0) {
                    LogManager.defaultLog.warn("Corrupt payload found.");
                    processed = false;
                    break parse;
                }
                int lengthByte = data[offsetIndex];
                // Block length is ten bits: the low two bits of the third header byte and all of
                // the fourth. Example: bytes 0x01 and 0x2C give 300.
                blockLength = (((lengthByte < 0 ? lengthByte + 256 : lengthByte) & 3) << 8) + (data[redHeaderLength + 3] & 0xff);
                int nextHeaderByte = data[redHeaderLength + 4];
                // The byte after the four-byte block header is the next block header; a set F bit
                // there would mean a third block, which throws.
                if (((nextHeaderByte < 0 ? nextHeaderByte + 256 : nextHeaderByte) & 0x80) > 0) {
                    throw new RuntimeException(new Exception("More than 2 blocks in packet not supported."));
                }
                if (blockLength > payloadLength - 4) {
                    throw new RuntimeException(new Exception("Block length longer than packet."));
                }
                blockHeaderLength = 4;
            } else {
                blockLength = 0;
                blockHeaderLength = 1;
            }
            decoder.count++;
            RedReceivedPacket secondary;
            // With a redundant block, the blockLength bytes after the five header bytes are
            // rebuilt as a media packet under the RTP header, with the block payload type swapped
            // in. The remaining bytes are queued raw as an FEC entry.
            if (blockLength > 0) {
                System.arraycopy(data, 0, primary.packet.data, 0, redHeaderLength);
                byte[] primaryData = primary.packet.data;
                // Masking with 0x80 keeps the marker bit and clears the old payload type before
                // the block type is added.
                primaryData[1] &= 0x80;
                primaryData[1] += payloadType;
                int blockOffset = redHeaderLength + 5;
                System.arraycopy(data, blockOffset, primaryData, redHeaderLength, blockLength);
                primary.packet.length = redHeaderLength + blockLength;
                secondary = new RedReceivedPacket();
                secondary.packet = new PacketData();
                secondary.isFec = true;
                secondary.setSequenceNumber(sequenceNumber);
                decoder.redundancy++;
                byte[] secondaryData = secondary.packet.data;
                // Five bytes cover the four-byte redundant header and the one-byte primary header.
                // Example: 400 payload bytes with a 300-byte block leave 95 bytes for the second
                // entry.
                payloadLength -= 5;
                int fecLength = payloadLength - blockLength;
                System.arraycopy(data, blockOffset + blockLength, secondaryData, 0, fecLength);
                secondary.packet.length = fecLength;
            } else {
                // A lone FEC block is stored without an RTP header and takes its SSRC from bytes 8
                // to 11 of the RED packet's header.
                if (primary.isFec) {
                    decoder.redundancy++;
                    decoder.active = true;
                    byte[] primaryData = primary.packet.data;
                    int fecLength = payloadLength - blockHeaderLength;
                    System.arraycopy(data, redHeaderLength + blockHeaderLength, primaryData, 0, fecLength);
                    primary.packet.length = fecLength;
                    primary.ssrc = ByteCodec.readUnsignedInt(data, 8, false);
                } else {
                    // A lone media block gets the RTP header back with the payload type swapped.
                    // With a 12-byte header and 101 payload bytes, the result is 112 bytes.
                    System.arraycopy(data, 0, primary.packet.data, 0, redHeaderLength);
                    byte[] primaryData = primary.packet.data;
                    primaryData[1] &= 0x80;
                    primaryData[1] += payloadType;
                    System.arraycopy(data, redHeaderLength + blockHeaderLength, primaryData, redHeaderLength, payloadLength - blockHeaderLength);
                    primary.packet.length = redHeaderLength + payloadLength - blockHeaderLength;
                }
                secondary = null;
            }
            // Empty blocks are not queued, and the second entry is queued only alongside a
            // non-empty first one.
            if (primary.packet.length != 0) {
                decoder.receivedPackets.add(primary);
                if (secondary != null) {
                    decoder.receivedPackets.add(secondary);
                }
            }
            processed = true;
        }

        if (!processed) {
            log.warn("Could not process RED packet.");
            return;
        }

        // Each RED packet carrying only FEC adds one, so frames delivered later are renumbered as
        // if those packets were absent.
        if (decoder.active) {
            ++this.fecRecoveredCount;
        }

        // The queue lock protects the decoder lists. It is released around each callback, because
        // the callback runs buildFrame and delivery.
        decoder.queue.lock.lock();
        if (decoder.receivedPackets.size() != 0) {
            // A media packet at the head of the list is delivered at once, before FEC bookkeeping,
            // flagged as not recovered.
            if (!decoder.receivedPackets.get(0).isFec) {
                PacketData mediaPacket = decoder.receivedPackets.get(0).packet;
                decoder.queue.lock.unlock();
                decoder.callback.invoke(mediaPacket, Boolean.FALSE);
                decoder.queue.lock.lock();
            }
            FecContext fec = decoder.pending;
            ArrayList<RedReceivedPacket> received = decoder.receivedPackets;
            ArrayList<RecoveredPacket> recovered = decoder.fecPackets;

            // Reset when the incoming sequence is far from the newest recovered packet.
            if (recovered.size() == 48 && Math.abs(received.get(0).sequenceNumber - recovered.get(recovered.size() - 1).sequenceNumber) > 48) {
                while (recovered.size() != 0) {
                    recovered.remove(0);
                }
                FecContext.check(recovered.size() == 0);
                while (fec.fecPackets.size() != 0) {
                    FecPacket fecPacket = fec.fecPackets.get(0);
                    fecPacket.protectedPackets.clear();
                    FecContext.check(fecPacket.protectedPackets.size() == 0);
                    fec.fecPackets.remove(0);
                }
                FecContext.check(fec.fecPackets.size() == 0);
            }

            // Each queued entry is moved into the FEC list or the recovered list, skipping
            // duplicates by sequence number, until the received list is empty.
            while (received.size() != 0) {
                RedReceivedPacket receivedPacket = received.get(0);
                // The oldest FEC packet is dropped once an incoming sequence number is more than
                // 16383 away from it.
                if (fec.fecPackets.size() != 0 && Math.abs(receivedPacket.sequenceNumber - fec.fecPackets.get(0).sequenceNumber) > 16383) {
                    FecContext.discardFecPacket(fec.fecPackets.get(0));
                    fec.fecPackets.remove(0);
                }
                if (receivedPacket.isFec) {
                    int index = 0;
                    while (true) {
                        if (index == fec.fecPackets.size()) {
                            FecPacket fecPacket = new FecPacket();
                            fecPacket.packet = receivedPacket.packet;
                            fecPacket.setSequenceNumber(receivedPacket.sequenceNumber);
                            fecPacket.ssrc = receivedPacket.ssrc;
                            // The FEC header gives the base sequence number at bytes 2 to 3, the
                            // long-mask flag in byte 0, and the mask from byte 12.
                            int baseSequence = ByteCodec.readUnsignedShort(fecPacket.packet.data, 2, false);
                            int flags = fecPacket.packet.data[0];
                            if (flags < 0) {
                                flags += 256;
                            }
                            // The long mask flag selects a 6-byte packet mask instead of 2 bytes.
                            int maskBytes = (flags & 0x40) != 0 ? 6 : 2;
                            for (int byteIndex = 0; byteIndex < maskBytes; byteIndex++) {
                                byte maskByte = fecPacket.packet.data[byteIndex + 12];
                                for (int bitIndex = 0; bitIndex < 8; bitIndex++) {
                                    if (((maskByte < 0 ? maskByte + 256 : (int) maskByte) & 1 << 7 - bitIndex) > 0) {
                                        ProtectedPacket protectedPacket = new ProtectedPacket();
                                        fecPacket.protectedPackets.add(protectedPacket);
                                        // Each set mask bit, most significant first, protects base
                                        // plus 8 times the byte index plus the bit index. Example:
                                        // base 1000 and a first mask byte of 0xA0 protect 1000 and
                                        // 1002.
                                        protectedPacket.setSequenceNumber(FecContext.toSequenceNumber((byteIndex << 3) + baseSequence + bitIndex));
                                        protectedPacket.packet = null;
                                    }
                                }
                            }
                            // An FEC packet that protects nothing is dropped and never stored.
                            if (fecPacket.protectedPackets.size() == 0) {
                                LogManager.defaultLog.warn("FEC packet has an all-zero packet mask.");
                                break;
                            }
                            ArrayList<ProtectedPacket> protectedPackets = fecPacket.protectedPackets;
                            ArrayList<RecoveredPacket> matches = new ArrayList<>();
                            int recoveredCount = recovered.size();
                            int protectedCount = protectedPackets.size();
                            int recoveredIndex = 0;
                            int protectedIndex = 0;
                            // A two-pointer walk over the sorted recovered list and the protected
                            // list collects the recovered packets this FEC packet protects. Both
                            // lists must be sorted in the order compareFrames uses.
                            while (recoveredIndex != recoveredCount && protectedIndex != protectedCount) {
                                Ordering result = FecContext.compareFrames(recovered.get(recoveredIndex), protectedPackets.get(protectedIndex));
                                Ordering negative = Ordering.Negative;
                                if (Booleans.isEqual(result, negative)) {
                                    recoveredIndex++;
                                    continue;
                                }
                                if (!Booleans.isEqual(FecContext.compareFrames(protectedPackets.get(protectedIndex), recovered.get(recoveredIndex)), negative)) {
                                    matches.add(recovered.get(recoveredIndex));
                                    recoveredIndex++;
                                }
                                protectedIndex++;
                            }
                            int position = 0;
                            // Each match's data is attached to the protected entry with the same
                            // sequence number, so only entries that are truly missing stay null.
                            for (int matchIndex = 0; matchIndex != matches.size(); matchIndex++) {
                                while (protectedPackets.get(position).sequenceNumber != matches.get(matchIndex).sequenceNumber) {
                                    position++;
                                    if (position >= protectedPackets.size()) {
                                        LogManager.defaultLog.error("Could not find unrecovered packet in FEC context.");
                                        break;
                                    }
                                }
                                if (position < protectedPackets.size()) {
                                    protectedPackets.get(position).packet = matches.get(matchIndex).packet;
                                }
                            }
                            fec.fecPackets.add(fecPacket);
                            // FEC packets are kept sorted and capped at 48, evicting the first
                            // after sorting.
                            IdGenerator2.quickSort(fec.fecPackets, 0, fec.fecPackets.size() - 1, new FecListener(fec));
                            if (fec.fecPackets.size() > 48) {
                                FecContext.discardFecPacket(fec.fecPackets.get(0));
                                fec.fecPackets.remove(0);
                            }
                            FecContext.check(fec.fecPackets.size() <= 48);
                            break;
                        }
                        // An FEC packet whose sequence number is already stored is a duplicate,
                        // and its data is dropped.
                        if (receivedPacket.sequenceNumber == fec.fecPackets.get(index).sequenceNumber) {
                            receivedPacket.packet = null;
                            break;
                        }
                        index++;
                    }
                } else {
                    int index = 0;
                    while (true) {
                        if (index == recovered.size()) {
                            RecoveredPacket recoveredPacket = new RecoveredPacket();
                            // Media received directly is marked returned, so the recovery delivery
                            // loop at the end does not hand it out again.
                            recoveredPacket.returned = true;
                            recoveredPacket.setSequenceNumber(receivedPacket.sequenceNumber);
                            PacketData mediaPacket = receivedPacket.packet;
                            recoveredPacket.packet = mediaPacket;
                            mediaPacket.length = mediaPacket.length;
                            recovered.add(recoveredPacket);
                            FecListener comparator = new FecListener(fec);
                            IdGenerator2.quickSort(recovered, 0, recovered.size() - 1, comparator);
                            fec.updateCoveringFecPackets(recoveredPacket);
                            break;
                        }
                        if (receivedPacket.sequenceNumber == recovered.get(index).sequenceNumber) {
                            receivedPacket.packet = null;
                            break;
                        }
                        index++;
                    }
                }
                received.remove(0);
            }
            FecContext.check(received.size() == 0);
            FecContext.discardOldRecoveredPackets(recovered);

            // Recover every packet that is the only one missing from an FEC packet, then start over.
            attempt: while (true) {
                int index = 0;
                while (index != fec.fecPackets.size()) {
                    Iterator<ProtectedPacket> iterator = fec.fecPackets.get(index).protectedPackets.iterator();
                    int missingCount = 0;
                    // Counts null entries but stops at the second, so missingCount ends as 0, 1 or
                    // 2; only exactly one missing packet can be rebuilt.
                    while (iterator.hasNext() && (iterator.next().packet != null || ++missingCount <= 1)) {}
                    if (missingCount == 1) {
                        RecoveredPacket recoveredPacket = new RecoveredPacket();
                        recoveredPacket.packet = null;
                        FecPacket fecPacket = fec.fecPackets.get(index);
                        int flags = fecPacket.packet.data[0];
                        if (flags < 0) {
                            flags += 256;
                        }
                        // The FEC level header is 4 bytes, or 8 with the long mask; protected data
                        // starts after it and the 10-byte FEC header.
                        int fecHeaderLength = (flags & 0x40) != 0 ? 8 : 4;
                        recoveredPacket.packet = new PacketData();
                        ArrayUtils.fillByteRange(recoveredPacket.packet.data, 0, 1500, 0);
                        recoveredPacket.returned = false;
                        byte[] lengthBytes = new byte[2];
                        System.arraycopy(fecPacket.packet.data, 10, lengthBytes, 0, 2);
                        byte[] recoveredData = recoveredPacket.packet.data;
                        // Bytes 10 and 11 give the protection length. Example: a length of 200
                        // with a short mask needs at least 214 FEC bytes and 212 bytes of recovery
                        // buffer.
                        int protectionLength = ByteCodec.readUnsignedShort(lengthBytes, 0, false);
                        if (fecHeaderLength + 10 + protectionLength > Math.min(fecPacket.packet.length, fecPacket.packet.data.length) || 12 + protectionLength > recoveredData.length) {
                            LogManager.defaultLog.warn("FEC packet protection length exceeds packet bounds.");
                            FecContext.discardFecPacket(fecPacket);
                            // After the removal the next FEC packet slides into index, so continue
                            // reuses the same index.
                            fec.fecPackets.remove(index);
                            continue;
                        }
                        // Recovery starts from the FEC values: protected payload at offset 12,
                        // length recovery from bytes 8 to 9, the first two header bytes and the
                        // timestamp, plus the SSRC taken from the FEC packet.
                        System.arraycopy(fecPacket.packet.data, fecHeaderLength + 10, recoveredData, 12, protectionLength);
                        byte[] lengthRecovery = recoveredPacket.lengthRecovery;
                        System.arraycopy(fecPacket.packet.data, 8, lengthRecovery, 0, 2);
                        byte[] headerStart = recoveredPacket.packet.data;
                        System.arraycopy(fecPacket.packet.data, 0, headerStart, 0, 2);
                        byte[] timestampBytes = recoveredPacket.packet.data;
                        System.arraycopy(fecPacket.packet.data, 4, timestampBytes, 4, 4);
                        ByteCodec.writeUnsignedInt(fecPacket.ssrc, false, recoveredPacket.packet.data, 8);
                        // XORing each present protected packet's first two bytes, timestamp,
                        // payload length minus 12 and payload into the FEC values leaves the
                        // missing packet's values. The missing entry supplies the sequence number.
                        for (ProtectedPacket protectedPacket : fecPacket.protectedPackets) {
                            PacketData protectedData = protectedPacket.packet;
                            if (protectedData == null) {
                                recoveredPacket.setSequenceNumber(protectedPacket.sequenceNumber);
                                continue;
                            }
                            for (int i = 0; i < 2; i++) {
                                recoveredPacket.packet.data[i] ^= protectedData.data[i];
                            }
                            for (int i = 4; i < 8; i++) {
                                recoveredPacket.packet.data[i] ^= protectedData.data[i];
                            }
                            byte[] protectedLength = new byte[2];
                            ByteCodec.writeUnsignedShort(protectedData.length - 12, false, protectedLength, 0);
                            byte[] recoveryBytes = recoveredPacket.lengthRecovery;
                            recoveryBytes[0] ^= protectedLength[0];
                            byte recoveryLow = recoveryBytes[1];
                            recoveryBytes[1] = (byte) (protectedLength[1] ^ recoveryLow);
                            for (int i = 12; i < protectedData.length; i++) {
                                recoveredPacket.packet.data[i] ^= protectedData.data[i];
                            }
                        }
                        byte[] finalData = recoveredPacket.packet.data;
                        // After the XOR, the top two bits are set to binary 10, RTP version 2; the
                        // sequence number and length are written next.
                        finalData[0] |= 0x80;
                        finalData[0] &= 0xbf;
                        ByteCodec.writeUnsignedShort(recoveredPacket.sequenceNumber, false, finalData, 2);
                        // Recovered length is the XORed length plus the 12-byte fixed header.
                        // Example: a recovered length of 188 gives 200.
                        recoveredPacket.packet.length = ByteCodec.readUnsignedShort(recoveredPacket.lengthRecovery, 0, false) + 12;
                        if (recoveredPacket.packet.length > finalData.length) {
                            LogManager.defaultLog.warn("Recovered packet length exceeds packet bounds.");
                            FecContext.discardFecPacket(fecPacket);
                            fec.fecPackets.remove(index);
                            continue;
                        }
                        // A rebuilt packet may complete another FEC packet, so the used FEC packet
                        // is dropped and the scan restarts from the first.
                        recovered.add(recoveredPacket);
                        FecListener comparator = new FecListener(fec);
                        IdGenerator2.quickSort(recovered, 0, recovered.size() - 1, comparator);
                        fec.updateCoveringFecPackets(recoveredPacket);
                        FecContext.discardOldRecoveredPackets(recovered);
                        FecContext.discardFecPacket(fec.fecPackets.get(index));
                        fec.fecPackets.remove(index);
                        continue attempt;
                    }
                    // An FEC packet with nothing missing can recover nothing and is dropped.
                    if (missingCount == 0) {
                        FecContext.discardFecPacket(fec.fecPackets.get(index));
                        fec.fecPackets.remove(index);
                        continue;
                    }
                    index++;
                }
                // Received entries were all consumed above; a leftover one breaks that invariant
                // and throws.
                if (decoder.receivedPackets.size() > 0) {
                    throw new RuntimeException(new Exception("Received packet list must be empty."));
                }
                break;
            }
        }

        // Hands out each packet rebuilt from FEC once, flagged as recovered, with the lock
        // released during the callback.
        for (int index = 0; index != decoder.fecPackets.size(); index++) {
            RecoveredPacket recoveredPacket = decoder.fecPackets.get(index);
            if (!recoveredPacket.returned) {
                PacketData recoveredData = recoveredPacket.packet;
                decoder.packetsRecovered++;
                decoder.queue.lock.unlock();
                decoder.callback.invoke(recoveredData, Boolean.TRUE);
                decoder.queue.lock.lock();
                recoveredPacket.returned = true;
            }
        }
        decoder.queue.lock.unlock();
    }

    /**
     * Final delivery. It invokes frameCallback, then for video records the interval since the
     * previous distinct frame timestamp in a 100-slot ring and sets estimate to the running
     * average in milliseconds. Packets that share a timestamp count once. Example: clockRate 90000
     * and a timestamp step of 3000 give 33 ms.
     */
    public final void deliverFrame(TFrame frame) {
        if (this.frameCallback != null) {
            this.frameCallback.invoke(frame);
        }

        if (Booleans.isEqual(this.mediaType, MediaType2.Video) && frame.timestamp != this.lastFrameTimestamp) {
            if (this.lastFrameTimestamp != -1) {
                FrameRateEstimator estimator = this.frameRateEstimator;
                int clockRate = this.clockRate;

                // The timestamp difference is cast to int before the int multiply by 1000 and the
                // division by clockRate.
                long elapsedTimeInMilliseconds = (int)(frame.timestamp - this.lastFrameTimestamp) * 1000 / clockRate;
                // Keeps a running sum by subtracting the slot being overwritten and adding the new
                // sample. count grows to 100, so the average covers at most the last 100
                // intervals.
                estimator.sum -= estimator.samples[estimator.index];
                estimator.samples[estimator.index] = elapsedTimeInMilliseconds;
                estimator.sum += estimator.samples[estimator.index];
                estimator.index = (estimator.index + 1) % 100;

                if (estimator.count < 100) {
                    estimator.count++;
                }

                estimator.estimate = estimator.sum / estimator.count;
            }

            this.lastFrameTimestamp = frame.timestamp;
        }
    }

    /**
     * Takes a built frame after arrival and updates the jitter statistics. In delay-buffer mode it
     * then feeds the NACK buffer or the RED stage; otherwise it feeds the jitter buffer, which
     * reorders frames, gives up on stale gaps and asks nackSender for missing packets.
     */
    @SuppressWarnings("unchecked")
    public final void enqueueFrame(TFrame nextFrame, int delay) {
        // Maps the extended timestamp to system time. Example: baseTimestamp 90000, timestamp
        // 180000, clockRate 90000 and baseTime 5000 give 5000 plus one MS_PER_SECOND.
        if (this.baseTime != -1) {
            nextFrame.systemTimestamp = (nextFrame.timestamp - this.baseTimestamp) * TimeUnits.MS_PER_SECOND / this.clockRate + this.baseTime;
        }

        RtpPacket rtpPacket = nextFrame.getLastBuffer().getRtpHeader();
        long sequenceNumber = nextFrame.getLastBuffer().getSequenceNumber();
        int clockRate = this.clockRate;
        int bufferLength = rtpPacket.headerLength() + nextFrame.getLastBuffer().getData().length;
        long systemTimestamp = nextFrame.arrivalTimestamp;

        synchronized (this.timingLock) {
            // The first frame seeds the bases; later frames can only lower them, since each is
            // kept as a minimum.
            if (this.baseSeqTime == -1) {
                this.baseRtpTime = rtpPacket.timestamp;
                this.baseSeqTime = systemTimestamp;
                this.minTimestamp = sequenceNumber;
                this.maxTimestamp = sequenceNumber;
            }

            this.baseRtpTime = Math.min(rtpPacket.timestamp, this.baseRtpTime);
            this.baseSeqTime = Math.min(systemTimestamp, this.baseSeqTime);
            this.minTimestamp = Math.min(sequenceNumber, this.minTimestamp);
            this.maxTimestamp = Math.max(sequenceNumber, this.maxTimestamp);

            this.jitterStats.add(bufferLength);

            this.sequenceStats.increment();

            // Interarrival jitter, smoothed with a gain of 1/16.
            long arrival = (systemTimestamp - this.baseSeqTime) * clockRate / TimeUnits.MS_PER_SECOND + this.baseRtpTime - rtpPacket.timestamp;
            // Transit is in RTP clock units relative to the bases. The first frame's transit is
            // zero, so its difference is zero. Example: a difference of 160 with jitter 0 gives a
            // new jitter of 10.
            long transit = arrival - this.lastTransit;
            this.lastTransit = arrival;

            if (transit < 0) {
                transit = -transit;
            }

            this.jitter = (transit - this.jitter) / 16.0 + this.jitter;
        }

        // Without NACK the frame goes to the RED stage; with NACK it is swept for gaps and stored
        // in the NACK buffer instead.
        if (this.useDelayBuffer) {
            if (this.nackBuffer != null) {
                this.nackBuffer.delayMs = delay;
            }

            if (!this.isNackEnabled()) {
                this.receiveFrame(nextFrame);
            } else {
                if (this.nackStartSeq == -1) {
                    this.nackStartSeq = nextFrame.getLastBuffer().getSequenceNumber();
                    this.nackStartIndex = nextFrame.getLastBuffer().getRtpHeader().sequenceNumber;
                }

                // Once the extended sequence number passes the window beyond nackStartSeq, or a
                // request is pending, NACK requests go out for every 16-bit number from
                // nackStartIndex up to the current one, each paired with its extended number. The
                // start then moves to this frame.
                if (nextFrame.getLastBuffer().getSequenceNumber() - this.nackStartSeq > this.nackBuffer.window || this.nackRequested == true) {

                    this.nackRequested = false;

                    long startSeq = this.nackStartSeq;
                    for (int index = this.nackStartIndex; index < (nextFrame.getLastBuffer().getRtpHeader().sequenceNumber); index++) {
                        this.nackBuffer.requestFrames(startSeq++, index, -1, nextFrame.receiveTime, new FecFrameHandler(this), null);
                    }

                    this.nackStartSeq = nextFrame.getLastBuffer().getSequenceNumber();
                    this.nackStartIndex = nextFrame.getLastBuffer().getRtpHeader().sequenceNumber;
                }

                int result = 0;

                NackBuffer nackBuffer = this.nackBuffer;

                if (!nextFrame.getLastBuffer().format.getIsPacketized()) {
                    throw new RuntimeException(new Exception("The first buffer of a frame stored to be stored in a Nack.Buffer must have a packetized format."));
                } else if (nextFrame.getLastBuffer().pools.length != 1) {
                    throw new RuntimeException(new Exception("Nack.Buffer only supports a Frame.Buffer.DataBuffers.Length of one."));
                } else {
                    // Frames sit in a ring indexed by extended sequence number modulo its length;
                    // for example, 512 slots and sequence 1030 map to slot 6. A slot already
                    // holding a later timestamp marks this frame late (-2), and the same timestamp
                    // marks it a duplicate (-1).
                    long qLong = nextFrame.getLastBuffer().getSequenceNumber();
                    int seq = (int) (qLong % nackBuffer.frames.length);
                    MediaFrame framePosition = nackBuffer.frames[seq];

                    if (framePosition != null && framePosition.timestamp > nextFrame.timestamp) {
                        result = -2;
                    } else if (framePosition != null && framePosition.timestamp == nextFrame.timestamp) {
                        result = -1;
                    } else {
                        nextFrame.getLastBuffer().getData().duplicate();
                        nackBuffer.frames[seq] = nextFrame;
                        nackBuffer.highestSeq = Math.max(nackBuffer.highestSeq, nextFrame.getLastBuffer().getSequenceNumber());
                    }
                }

                if (result < 0) {
                    if (result == -1) {
                        this.duplicateStats.increment();

                        if (log.isVerboseEnabled()) {
                            log.verbose(this.streamKey, "NACK buffer is discarding duplicate packet for stream.");
                        }
                    } else {
                        this.lateStats.increment();

                        if (log.isDebugEnabled()) {
                            log.debug(this.streamKey, "NACK buffer is discarding late packet for stream.");
                        }
                    }
                }

                // Reads from the NACK buffer until requestFrames reports nothing more, passing the
                // read callback this time.
                while (this.nackBuffer.requestFrames(this.nackStartSeq, this.nackStartIndex, nextFrame.timestamp, nextFrame.receiveTime, new FecFrameHandler(this), new NackBufferReadCallback(this))) {
                }
            }
        } else {
            // Jitter-buffer mode creates the unwrapper and buffer on the first frame with the
            // current clockRate, so clockRate must be set before then. Starting delays are 20 for
            // audio, 200 for video without NACK and 1000 for video with it.
            if (this.timestampUnwrapper == null) {
                this.timestampUnwrapper = new TimestampUnwrapper(this.clockRate);
            }

            if (this.jitterBuffer == null) {
                this.jitterBuffer = new JitterBuffer<>(this.clockRate, new FecFrameHandler(this));
                this.jitterBuffer.nackEnabled = this.isNackEnabled();

                this.jitterBuffer.rid = this.rtpStreamId;
                this.jitterBuffer.ssrc = this.ssrc;

                if (this.mediaType == MediaType2.Audio) {
                    this.jitterBuffer.setJitterDelay(20);
                } else if (this.mediaType == MediaType2.Video) {
                    if (!this.isNackEnabled()) {
                        this.jitterBuffer.setJitterDelay(200);
                    } else {
                        this.jitterBuffer.setJitterDelay(1000);
                    }
                }
            }

            // Audio updates the clock with every packet's payload size; video updates it only on
            // marker packets, with a fixed size of 500. Each update resets jitterDelay to the
            // clock's target bitrate times 10000.
            if (this.mediaType == MediaType2.Audio) {
                long audioTime = this.timestampUnwrapper.unwrap(nextFrame.timestamp, nextFrame.receiveTime);
                this.clock.update(audioTime, nextFrame.getLastBuffer().getData().length);
                this.jitterBuffer.jitterDelay = this.clock.getTargetBitrate() * 10000;
            }
            else if (this.mediaType == MediaType2.Video) {
                if (nextFrame.getLastBuffer().getRtpHeader().marker) {
                    long videoTime = this.timestampUnwrapper.unwrap(nextFrame.timestamp, nextFrame.receiveTime);
                    this.clock.update(videoTime, 500);
                    this.jitterBuffer.jitterDelay = this.clock.getTargetBitrate() * 10000;
                }

                // Without NACK, video uses deliverFrame's average frame interval as the jitter
                // delay once one exists.
                if (!this.isNackEnabled()) {
                    long estimate = this.frameRateEstimator.estimate;

                    if (estimate > 0) {
                        this.jitterBuffer.setJitterDelay((int)estimate);
                    }
                }
            }

            // Example: a delay of 5 is raised to 20 and stored as 200000.
            this.jitterBuffer.targetDelay = Math.max(20, delay) * 10000;

            JitterBuffer<TFrame, TBuffer, TBufferCollection, TFormat> buffer = this.jitterBuffer;
            long receivedTime = nextFrame.receiveTime;
            long[] nackList;

            // The first frame is processed directly and cannot produce NACKs.
            if (buffer.lastSequence == -1) {
                buffer.processFrame(nextFrame);
                nackList = null;
            } else {
                long gap = nextFrame.sequenceNumber - buffer.lastSequence;
                // A sequence number at or behind the last processed one is counted late and not
                // queued.
                if (gap <= 0) {
                    buffer.lateCount += 1;
                } else {
                    // The expected timestamp is gap times the base delay in samples past the last
                    // one; for example, baseDelay 200000 and capacity 48000 give 960 samples per
                    // step. A marker bit, or a drift of at least resetThreshold samples, shifts
                    // offset so this frame lands on the expected value. Injected frames never move
                    // it.
                    if (buffer.detectTimestampReset) {
                        if (!nextFrame.getLastBuffer().format.getIsInjected()) {
                            if (buffer.baseDelaySamples == -1) {
                                buffer.baseDelaySamples = (long) ((int) (buffer.baseDelay / 10000) * buffer.capacity) / 1000;
                            }
                            long frameTimestamp = buffer.getAdjustedTimestamp(nextFrame);
                            long bufferLastTimestamp = buffer.lastTimestamp;
                            long expected = buffer.baseDelaySamples * gap + bufferLastTimestamp - buffer.offset;
                            if (nextFrame.getLastBuffer().getRtpHeader().marker) {
                                JitterBuffer.log.debug(buffer.describe(), "Timestamp reset detected on the remote audio stream. Marker bit set.");
                                buffer.offset = expected - frameTimestamp + buffer.offset;
                            } else {
                                if (buffer.resetThreshold == -1) {
                                    buffer.resetThreshold = buffer.resetThresholdMs * buffer.capacity / 1000;
                                }
                                long drift = frameTimestamp - expected;
                                if (Math.abs(drift) >= buffer.resetThreshold) {
                                    long driftMs = drift * 1000 / buffer.capacity;
                                    JitterBuffer.log.debug(buffer.describe(),
                                            Strings.formatArg("Timestamp reset detected on the remote audio stream. Marker bit was not set, but the timestamp was off by {0}ms.",
                                            Long.valueOf(driftMs).toString()));
                                    buffer.offset = expected - frameTimestamp + buffer.offset;
                                }
                            }
                        }
                        // A non-zero offset is applied to the extended timestamp, and the 32-bit
                        // RTP timestamp is derived from it modulo 2^32.
                        long offset = buffer.offset;
                        if (offset != 0) {
                            nextFrame.rtpTimestamp = (nextFrame.timestamp += offset) % 4294967296L;
                            nextFrame.getLastBuffer().getRtpHeader().timestamp = nextFrame.rtpTimestamp;
                        }
                    }
                    if (gap != 1) {
                        // Out of order: insert by sequence number and record any new gap.
                        long current = buffer.lastSequence;
                        // Frames stay sorted by sequence number. An equal number is a duplicate
                        // and is not inserted, and a frame that fills a gap is removed from
                        // pending.
                        int index = 0;
                        boolean inserted;
                        while (true) {
                            if (index < buffer.frames.size()) {
                                current = buffer.frames.get(index).sequenceNumber;
                                long frameSequence = nextFrame.sequenceNumber;
                                if (current == frameSequence) {
                                    buffer.duplicateCount += 1;
                                    inserted = false;
                                    break;
                                }
                                if (current <= frameSequence) {
                                    index++;
                                    continue;
                                }
                                buffer.frames.add(index, nextFrame);
                                buffer.removePending(nextFrame.sequenceNumber);
                            } else {
                                // Appending past the newest queued frame records each skipped
                                // number as pending. Example: newest 10 and new 14 add 11, 12 and
                                // 13.
                                buffer.frames.add(nextFrame);
                                long frameSequence = nextFrame.sequenceNumber;
                                if (frameSequence - current > 1) {
                                    while (true) {
                                        current += 1;
                                        if (current >= frameSequence) {
                                            break;
                                        }
                                        buffer.pending.add(new MissingSeq(current));
                                    }
                                }
                            }
                            inserted = true;
                            break;
                        }
                        if (inserted) {
                            // A queued frame retains its buffer; the skip step below releases it.
                            nextFrame.getLastBuffer().retain();
                        }
                    } else {
                        // The next expected frame is processed at once, then any queued frames
                        // that now follow it are drained.
                        buffer.removePending(nextFrame.sequenceNumber);
                        buffer.processFrame(nextFrame);
                        while (buffer.tryDequeue()) {}
                    }
                }

                // While frames are queued, this decides whether to stop waiting for the gap before
                // the first one. The wait ends when the newest frame is more than twice
                // jitterDelay plus baseDelay, in milliseconds, past the last played timestamp. For
                // VP8 it also ends when Vp8Dependency says the missing packets can be skipped.
                MediaFrame first = buffer.peek();
                MediaFrame last = buffer.peekLast();
                if (first != null && last != null) {
                    while (first != null && last != null) {
                        long lastFrameTs = ((JitterBuffer) buffer).getAdjustedTimestamp(last);
                        boolean skip;
                        if ((lastFrameTs - buffer.lastTimestamp) * TimeUnits.MS_PER_SECOND / buffer.capacity <= buffer.jitterDelay * 2L + buffer.baseDelay) {
                            long firstFrameTs = ((JitterBuffer) buffer).getAdjustedTimestamp(first);
                            if (firstFrameTs != lastFrameTs) {
                                // A gap of two or more before the first queued frame means at
                                // least one packet is missing. Example: lastSequence 100 and first
                                // 103 give 3, logged as 101 and 102.
                                int missingCount = (int) (first.sequenceNumber - buffer.lastSequence);
                                if (missingCount >= 2) {
                                    String name = first.getLastBuffer().format.getName();
                                    HashMap<String, Integer> videoFormats = VideoFormat.defaultPayloadTypes;
                                    if (Booleans.isEqual(name, "VP8")) {
                                        Vp8PacketInfo nextInfo = new Vp8PacketInfo(first.getLastBuffer().getRtpHeader(), first.getLastBuffer().getData());
                                        Vp8PacketInfo lastInfo = new Vp8PacketInfo(buffer.lastFrameInfo, buffer.previousState);
                                        if (Vp8Dependency.canSkipMissing(nextInfo, lastInfo)) {
                                            if (JitterBuffer.log.isDebugEnabled()) {
                                                missingCount--;
                                                String[] sequenceNumbers = new String[missingCount];
                                                for (int i = 0; i < missingCount; i++) {
                                                    sequenceNumbers[i] = Long.valueOf(buffer.lastSequence + i + 1L).toString();
                                                }
                                                if (lastInfo.endOfFrame) {
                                                    JitterBuffer.log.debug(buffer.describe(),
                                                            Strings.formatArgs("Ignoring {0} missing VP8 packet(s) with timestamp {1} and sequence number(s) {2} -- the first packet(s) in a frame with temporal layer index {3}.",
                                                            new Object[]{Integer.valueOf(missingCount).toString(),
                                                            Long.valueOf(firstFrameTs).toString(), Strings.join(", ", sequenceNumbers),
                                                            Integer.valueOf(nextInfo.temporalLayerIndex).toString()}));
                                                } else if (nextInfo.startOfFrame) {
                                                    JitterBuffer.log.debug(buffer.describe(),
                                                            Strings.formatArgs("Ignoring {0} missing VP8 packet(s) with timestamp {1} and sequence number(s) {2} -- the last packet(s) in a frame with temporal layer index {3}.",
                                                            new Object[]{Integer.valueOf(missingCount).toString(),
                                                            Long.valueOf(buffer.lastTimestamp).toString(), Strings.join(", ", sequenceNumbers),
                                                            Integer.valueOf(lastInfo.temporalLayerIndex).toString()}));
                                                } else {
                                                    JitterBuffer.log.debug(buffer.describe(),
                                                            Strings.formatArgs("Ignoring {0} missing VP8 packet(s) with timestamp {1} and sequence number(s) {2} -- the middle packet(s) in a frame with temporal layer index {3}.",
                                                            new Object[]{Integer.valueOf(missingCount).toString(),
                                                            Long.valueOf(buffer.lastTimestamp).toString(), Strings.join(", ", sequenceNumbers),
                                                            Integer.valueOf(lastInfo.temporalLayerIndex).toString()}));
                                                }
                                            }
                                            skip = true;
                                        } else {
                                            skip = false;
                                        }
                                    } else {
                                        skip = false;
                                    }
                                } else {
                                    skip = false;
                                }
                            } else {
                                skip = false;
                            }
                        } else {
                            skip = true;
                        }
                        if (skip) {
                            // Give up on the missing packets before the next queued frame.
                            long missingSequence = buffer.lastSequence + 1L;
                            long target = first.sequenceNumber;
                            int index = 0;
                            // Finds the pending entry for the first missing number, then removes
                            // that many consecutive entries at that position, counting each as
                            // lost.
                            while (index < buffer.pending.size()) {
                                if (buffer.pending.get(index).startTime != missingSequence) {
                                    index++;
                                    continue;
                                }
                                for (; missingSequence < target; missingSequence += 1L) {
                                    buffer.pending.remove(index);
                                    buffer.lostCount += 1L;
                                }
                                break;
                            }
                            // The first frame is then played and its retain released; the check
                            // repeats on the new head.
                            buffer.removeFrame(first.sequenceNumber);
                            ((JitterBuffer) buffer).processFrame(first);
                            first.getLastBuffer().release();
                            while (buffer.tryDequeue()) {}
                            first = buffer.peek();
                            last = buffer.peekLast();
                        } else {
                            first = null;
                            last = null;
                        }
                    }
                }

                // NACKs are built only while frames wait and NACK is enabled. A missing number
                // never requested is always NACKed; after that, retries wait targetDelay times a
                // factor since the last request.
                if (buffer.frames.size() != 0 && buffer.nackEnabled) {
                    ArrayList<Long> list = null;
                    for (int index = 0; index < buffer.pending.size(); index++) {
                        MissingSeq missingSeq = buffer.pending.get(index);
                        long currentBackoff = buffer.targetDelay;
                        long currentDelay = buffer.jitterDelay * 2L + buffer.baseDelay;

                        boolean canNack;

                        if (missingSeq.lastSeen != -1) {
                            long parentMax = 200000;
                            double iFactor = 1.0;

                            // The factor is 1 up to a target delay of 200000, and 1/3 once the
                            // target reaches twice jitterDelay plus baseDelay. In between, the
                            // expression reduces to 1/3 raised to (target - 200000) /
                            // (currentDelay - 200000). Example: target 400000 and currentDelay
                            // 600000 give about 0.577.
                            if (currentBackoff > parentMax) {
                                iFactor = currentBackoff >= currentDelay ? 0.333333333333333
                                        : Math.pow(1.0 - (1.0 - Math.pow(0.333333333333333, 1.0 / (currentDelay - parentMax))), currentBackoff - parentMax);
                            }

                            canNack = currentBackoff * iFactor + missingSeq.lastSeen <= receivedTime;
                        } else {
                            canNack = true;
                        }

                        if (canNack) {
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            // Each NACKed entry records the request time and count; entries stay
                            // pending until they are filled or skipped.
                            list.add(Long.valueOf(missingSeq.startTime));
                            missingSeq.lastSeen = receivedTime;
                            missingSeq.count++;
                        }
                    }
                    if (list != null) {
                        nackList = IdGenerator2.toLongArray(list);
                    } else {
                        nackList = null;
                    }
                } else {
                    nackList = null;
                }
            }

            if (nackList != null && nackList.length > 0) {
                Callback2<MediaControlFrame[], Integer> nackSender = this.nackSender;

                if (nackSender != null) {
                    ArrayList<NackEntry2> nackRequests = new ArrayList<NackEntry2>();
                    long lastSeq = 0;
                    NackEntry2 current = null;

                    // Sequence numbers within 16 of the entry's last base go into its bitmask.
                    for (long seq : nackList) {
                        // Example: 100, 103, 116, 117 and 130 give base 100 with bits 3 and 16,
                        // then base 117 with bit 13, because lastSeq moves only when a new entry
                        // starts.
                        if (current == null) {
                            current = new NackEntry2();
                            nackRequests.add(current);
                            current.setBaseSeq((int) (seq % 65536));
                        } else {
                            long offset = seq - lastSeq;

                            if (offset <= 16) {
                                current.markSlot((int) offset, true);
                                continue;
                            }

                            current = new NackEntry2();
                            nackRequests.add(current);
                            current.setBaseSeq((int) (seq % 65536));
                        }

                        lastSeq = seq;
                    }

                    MediaControlFrame[] frames = new MediaControlFrame[1];
                    NackEntry2[] entries = nackRequests.toArray(new NackEntry2[0]);
                    // One NACK control frame holds all entries, four bytes each plus a 12-byte
                    // fixed part, addressed to this stream's SSRC.
                    NackControlFrame nackControlFrame = new NackControlFrame(Frame.allocate(entries.length * 4 + 12));
                    nackControlFrame.setNacks(entries);
                    nackControlFrame.writeLength(entries.length * 4 + 8);
                    nackControlFrame.setMediaSourceSsrc(this.ssrc);
                    frames[0] = nackControlFrame;

                    // The rate counter runs only when the sender returns 0.
                    if (nackSender.invoke(frames).intValue() == 0) {
                        this.logNackRate();
                    }
                }
            }
        }
    }

    /**
     * Holds frames for delayMs against a local clock before deliverFrame, and drops frames older
     * than the last one output; without bufferConfig frames go straight through. The first frame
     * anchors both clock time and frame timestamp. A frame leaves once its media time since the
     * anchor is at most the elapsed milliseconds minus 100; for example, at clockRate 90000 a
     * frame 9000 after the anchor leaves after 200 ms.
     */
    @SuppressWarnings("unchecked")
    public final void deliverWithBuffer(TFrame nextFrame) {
        boolean frameDelivered = true;

        if (!(this.bufferConfig != null)) {
            this.deliverFrame(nextFrame);
        } else {
            if (this.delayBuffer == null) {
                DelayBuffer<TFrame, TBuffer, TBufferCollection, TFormat> delayBuffer = new DelayBuffer<>(this.clockRate, new ActionCallback<TFrame>() {
                    @Override
                    public void invoke(TFrame frame) {
                        RtpReceiver.this.deliverFrame(frame);
                    }

                    @Override
                    public String getId() {
                        return "fm.lanvozo.RtpReceiver<TFrame,TBuffer,TBufferCollection,TFormat,TFormatCollection>.processFinal";
                    }
                });
                delayBuffer.delayMs = 100;
                this.delayBuffer = delayBuffer;
            }

            DelayBuffer buffer = this.delayBuffer;

            // A timestamp earlier than the last output is late and only counted.
            if (buffer.lastOutputTs != -1 && nextFrame.timestamp < buffer.lastOutputTs) {
                frameDelivered = false;
            } else {
                // Buffers are retained while queued, and asView is called on every pool after its
                // frame is handled.
                nextFrame.retainBuffers();

                synchronized (buffer.lock) {
                    if (buffer.baseClockTime == -1) {
                        buffer.baseClockTime = (Long) buffer.clock.invoke();
                        buffer.baseFrameTs = nextFrame.timestamp;
                    }

                    buffer.queue.push(nextFrame);
                }

                // Clock readings are divided by 10000 before being compared with delayMs.
                long localNow = (Long) buffer.clock.invoke() - buffer.baseClockTime;
                long localDelta = localNow / 10000 - buffer.delayMs;

                ArrayList frames = new ArrayList<>();

                synchronized (buffer.queue) {
                    while (buffer.queue.frames.size() > 0) {
                        FrameQueue queue = buffer.queue;
                        long frameDelta = (queue.frames.size() == 0 ? null : queue.frames.get(0)).timestamp - buffer.baseFrameTs;
                        if (frameDelta * 1000 / buffer.clockRate > localDelta) {
                            break;
                        }
                        frames.add(buffer.queue.pop());
                    }
                }

                for (MediaFrame nextFrame1 : (ArrayList<MediaFrame>) frames) {
                    ArrayList<Frame> cache = new ArrayList<Frame>();
                    MediaBuffer[] dataBuffers = nextFrame1.getBuffers();
                    for (MediaBuffer dataBuffer : dataBuffers) {
                        for (Frame b : dataBuffer.pools) {
                            cache.add(b);
                        }
                    }

                    // Output is gated by sequence number, which highestTs holds despite its name;
                    // a frame whose number is not above the highest delivered is dropped silently.
                    // A frame without its own number uses its last buffer's.
                    long seq = nextFrame1.sequenceNumber;
                    if (seq == -1)
                        seq = nextFrame1.getLastBuffer().getSequenceNumber();
                    if (seq > buffer.highestTs) {
                        buffer.lastOutputTs = nextFrame1.timestamp;
                        buffer.highestTs = seq;

                        buffer.outputCallback.invoke(nextFrame1);
                    }

                    for (Frame item : cache) {
                        item.asView();
                    }
                }
            }

            if (frameDelivered == false) {
                this.lateStats.increment();

                if (log.isDebugEnabled()) {
                    log.debug(this.streamKey, "Jitter buffer is discarding late packet for stream.");
                }
            }
        }
    }

    /**
     * Counts a sent NACK and, once more than nackIntervalMs has passed since the last report, logs
     * the per-second rate at critical, warning or debug level and resets. Example, with
     * MS_PER_SECOND of 1000: 120 NACKs over 10001 ms give 11 per second, above 10 and below 150,
     * so a warning.
     */
    public final void logNackRate() {
        this.nackStats.increment();
        ++this.nackCount;

        long timestamp = ElapsedTimer.nowTicks();

        // The first call only starts the interval.
        if (this.lastReportTime == -1) {
            this.lastReportTime = timestamp;
        }

        long elapsedTicks = timestamp - this.lastReportTime;

        // The elapsed ticks are divided by 10000 to compare against the interval. Because the
        // check requires more than the interval, a zero elapsed value never reaches the rate
        // division.
        if (elapsedTicks / 10000 > this.nackIntervalMs) {
            long elapsedMs = elapsedTicks / 10000;

            long rate = this.nackCount * TimeUnits.MS_PER_SECOND / elapsedMs;

            if (rate > this.criticalNackRate) {
                log.warn(this.streamKey, Strings.formatWarn("Critical network condition detected! Sent {0} generic NACKs per second in the last {1}ms, exceeding critical threshold of {2}.", Long.valueOf(rate).toString(), Long.valueOf(elapsedMs).toString(), Integer.valueOf(this.criticalNackRate).toString()));
            } else if (rate > this.warnNackRate) {
                log.warn(this.streamKey, Strings.formatWarn("Poor network condition detected! Sent {0} generic NACKs per second in the last {1}ms, exceeding warning threshold of {2}.", Long.valueOf(rate).toString(), Long.valueOf(elapsedMs).toString(), Integer.valueOf(this.warnNackRate).toString()));
            } else {
                log.debug(this.streamKey, Strings.format("Sent {0} generic NACKs per second in the last {1}ms.", Long.valueOf(rate).toString(), Long.valueOf(elapsedMs).toString()));
            }

            this.nackCount = 0;
            this.lastReportTime = timestamp;
        }
    }

}
