/*
 * Turns one RTP payload carrying H.264 into Annex B bytes for a frame assembler. The constructor
 * reads the payload's first byte to pick STAP-A (24), FU-A (28) or a single NAL (0–22) and fills
 * an H264PacketInfo with the NAL units. From that it derives keyFrame from the first NAL and
 * endOfFrame from the last NAL or the RTP marker, then sizes and fills payload from the shared
 * allocator. Input it cannot parse throws a RuntimeException before any payload is allocated.
 */
package media.h264;

import app.transport.BufferAllocator;
import app.transport.DataBufferPool;
import app.transport.DepacketizedFrame;
import app.transport.Frame;
import app.transport.Log2;
import app.transport.NetworkUtils;
import app.transport.RtpPacket;
import app.transport.Strings;

import java.util.ArrayList;

public class H264Depacketizer extends DepacketizedFrame
{
    /**
     * Shared pool from which every instance's payload buffer is taken.
     */
    public static BufferAllocator allocator = DataBufferPool.getInstance(H264Depacketizer.class);

    public H264Depacketizer(RtpPacket packet, Frame packetBytes)
    {
        H264PacketInfo info = new H264PacketInfo();

        int index = 0;
        ArrayList<NalUnit> nalUnitList = new ArrayList<>();

        {
            info.type = NetworkUtils.extractType(packetBytes.readUInt8(index++));
            info.end = false;
            info.start = false;

            if (info.type == 24)
            {
                // STAP-A: each NAL unit is preceded by a two-byte size field.
                while (index + 2 < packetBytes.length)
                {
                    // Each aggregated unit is a two-byte length followed by that many bytes; the
                    // loop needs at least one byte past the length field to go on.
                    int sizeBytes = packetBytes.tail(0).readShort(index);
                    int nalStart = index + 2;
                    int nalSize = sizeBytes;
                    if (nalStart + nalSize > packetBytes.length)
                    {
                        String message = Strings.format("H264Packet ParseBytes packetBytes STAP-A size error: nalSize={0} packetBytesLength={1} nalStart={2} sizeBytes=[{3}]", new Object[] { Integer.valueOf(nalSize).toString(), Integer.valueOf(packetBytes.length).toString(), Integer.valueOf(nalStart).toString(), Integer.valueOf(sizeBytes).toString() });
                        Log2.log.warn(message);
                        // An overrunning size is clamped to the bytes left, so in a 20-byte
                        // payload a unit at nalStart 15 claiming 30 bytes yields a 5-byte NAL and
                        // ends the loop.
                        nalSize = packetBytes.length - nalStart;
                    }
                    NalUnit nal = new NalUnit(packetBytes.slice(nalStart, nalSize));
                    nalUnitList.add(nal);
                    index = nalStart + nalSize;
                }
                info.nalus = nalUnitList.toArray(new NalUnit[0]);
            }
            else if (info.type == 28 && packetBytes.length < 2)
            {
                Log2.log.error("Truncated H.264 FU-A packet.");
                info = null;
            }
            else if (info.type == 28)
            {
                // FU-A
                if ((packetBytes.readUInt8(1) & 0x80) != 0)
                {
                    // The start bit is tested first, so a fragment with both bits set is recorded
                    // only as a start.
                    info.start = true;
                }
                else if ((packetBytes.readUInt8(1) & 0x40) != 0)
                {
                    info.end = true;
                }

                int octetIndex = 0;
                // One byte shorter than the payload because the two fragmentation bytes become one
                // rebuilt header; a 100-byte fragment gives a 99-byte NAL.
                Frame nalData = Frame.allocate(packetBytes.length - 1);
                {
                    int packetPayloadHeader = packetBytes.readUInt8(octetIndex++);
                    int f = packetPayloadHeader & 0x80;
                    // F and NRI both come from the FU indicator at byte 0, and the type comes from
                    // the low five bits of the FU header.
                    int nri = packetBytes.readUInt8(0) & 0x60;
                    int fuHeader = packetBytes.readUInt8(octetIndex++);
                    int nalType = fuHeader & 0x1f;
                    // Rebuild the NAL header from the FU indicator and FU header.
                    int nalHeader = f | nri | nalType;
                    nalData.writeByteAt(nalHeader, 0);
                    nalData.copyInto(packetBytes.tail(octetIndex), 1);
                    nalUnitList.add(new NalUnit(nalData));
                    info.nalus = nalUnitList.toArray(new NalUnit[0]);
                }
            }
            else if (info.type >= 0 && info.type < 23)
            {
                // Single NAL
                nalUnitList.add(new NalUnit(packetBytes));
                info.nalus = nalUnitList.toArray(new NalUnit[0]);
            }
            else
            {
                Log2.log.error("Unsupported H.264 NALU type.");
                info = null;
            }
        }

        if (info == null)
        {
            throw new RuntimeException(new Exception("Could not parse H.264 packet."));
        }

        // A continuation or final FU-A fragment carries no slice header, so it is never marked as
        // a key frame.
        if (info.type == 28 && !info.start)
        {
            this.keyFrame = false;
        }
        else
        {
            {
                // Decode an unsigned Exp-Golomb value that follows the NAL header.
                int leadingBitsLength = -1;
                // Stays -1 when the first NAL is not a slice type (1–5), and that later counts as
                // a key frame.
                int codeNum = -1;

                if (info.nalus[0].getType() >= 1 && info.nalus[0].getType() <= 5)
                {
                    Frame bits = info.nalus[0].buffer;
                    // Counts only the bits after the header byte; a one-byte NAL gives 0 bits, so
                    // the loop below throws at once.
                    int bitCount = Math.max(0, bits.length - 1) * 8;
                    boolean foundStopBit = false;
                    int bitIndex = 0;
                    while (!foundStopBit)
                    {
                        if (bitIndex >= bitCount)
                        {
                            throw new RuntimeException(new Exception("Could not parse H.264 packet."));
                        }
                        foundStopBit = bits.readBit(1, bitIndex++);
                        // Starts at -1, so it ends as the number of zeros before the first 1 bit.
                        leadingBitsLength++;
                    }

                    if (leadingBitsLength > bitCount - bitIndex)
                    {
                        throw new RuntimeException(new Exception("Could not parse H.264 packet."));
                    }

                    codeNum = 0;
                    for (int j = 0; j < leadingBitsLength; j++)
                    {
                        int bit = bits.readBit(1, bitIndex++) ? 1 : 0;
                        codeNum = codeNum << 1;
                        codeNum += bit;
                    }

                    // Unsigned Exp-Golomb result 2^n - 1 + suffix: bits 1 give 0, bits 010 give 1,
                    // and bits 00111 give 3 + 3 = 6.
                    codeNum = (int)Math.pow(2, leadingBitsLength) - 1 + codeNum;
                }

                // True for 0 or for the -1 left by non-slice NALs, false for any positive value.
                this.keyFrame = codeNum <= 0;
            }
        }

        {
            // A trailing NAL of type above 5, such as SPS 7 or PPS 8, ends the frame; otherwise
            // the RTP marker decides.
            if (info.nalus[info.nalus.length - 1].getType() > 5)
            {
                this.endOfFrame = true;
            }
            else
            {
                this.endOfFrame = packet.marker;
            }
        }

        {
            // Must match the copy loop below exactly. Continuation fragments add their length
            // minus the header byte, and other NALs add a 4-byte start code plus their length, so
            // a STAP-A of 10- and 20-byte units needs 38.
            int bufferSize = 0;
            for (NalUnit nal : info.nalus)
            {
                if (info.type == 28 && !info.start)
                {
                    bufferSize += nal.buffer.length - 1;
                }
                else
                {
                    bufferSize += NalUnit.startCode.length + nal.buffer.length;
                }
            }

            this.payload = allocator.allocateDefault(bufferSize);
        }

        {
            int bufferIndex = 0;
            for (NalUnit nal : info.nalus)
            {
                if (info.type == 28 && !info.start)
                {
                    // Don't copy in the nal header (1st byte).
                    Frame nalTail = nal.buffer.tail(1);
                    this.payload.copyInto(nalTail, bufferIndex);
                    bufferIndex += nalTail.length;
                }
                else
                {
                    // Add start code.
                    this.payload.copyInto(NalUnit.startCode, bufferIndex);
                    bufferIndex += NalUnit.startCode.length;

                    // Add nal unit data.
                    this.payload.copyInto(nal.buffer, bufferIndex);
                    bufferIndex += nal.buffer.length;
                }
            }
        }
    }

    @Override
    public void release()
    {
        payload.asView();
    }
}
