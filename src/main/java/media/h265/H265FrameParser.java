/*
 * Turns one H.265 RTP payload into Annex B bytes in payload and sets beginOfFrame and endOfFrame.
 * The constructor branches on the type in the two-byte payload header. Type 48 is split into its
 * length-prefixed NALUs, type 49 is a fragment whose NAL header is rebuilt, types 0 to 39 pass
 * through whole, and any other type throws. Each NALU then gets a four-byte start code, except in
 * a continuation fragment, whose bytes are appended bare so consecutive fragments join into one
 * NALU. Output buffers come from one pool shared by all instances.
 */
package media.h265;

import app.transport.BufferAllocator;
import app.transport.DataBufferPool;
import app.transport.DepacketizedFrame;
import app.transport.Frame;
import app.transport.Log2;
import app.transport.NetworkUtils;
import app.transport.RtpPacket;

import java.util.ArrayList;
import java.util.List;

public class H265FrameParser extends DepacketizedFrame {

    public static BufferAllocator allocator;

    public H265FrameParser(RtpPacket packet, Frame buffer) {
        H265Packet h265Packet = new H265Packet();
        List<H265Nalu> nalusList = new ArrayList<H265Nalu>();
        Frame codeFrame;

        int type = NetworkUtils.getNaluType(buffer.readShort(0));

        h265Packet.type = type;
        h265Packet.start = false;
        h265Packet.end = false;

        // Aggregation packet: after the two-byte header, each NALU is a 16-bit size followed by
        // that many bytes. For example, in an 8-byte buffer whose single 3-byte NALU ends at
        // offset 6, the one leftover byte cannot hold a size, so the packet is rejected.
        if (type == 48)
        {
            int index = 2;
            boolean wellFormed = true;
            while (index < buffer.length)
            {
                if (index + 2 > buffer.length)
                {
                    wellFormed = false;
                    break;
                }
                int nalLength = buffer.readShort(index);
                index += 2;
                // A size that is negative or runs past the buffer end rejects the whole packet,
                // not just that NALU.
                if (nalLength < 0 || nalLength > buffer.length - index)
                {
                    wellFormed = false;
                    break;
                }
                nalusList.add(new H265Nalu(buffer.slice(index, nalLength)));
                index += nalLength;
            }
            if (wellFormed && !nalusList.isEmpty())
            {
                h265Packet.nalus = nalusList.toArray(new H265Nalu[0]);
            }
            else
            {
                Log2.log.error("Malformed H.265 aggregation packet");
                h265Packet = null;
            }
        }
        else if (type == 49)
        {
            // The FU header byte sits at offset 2: 0x80 marks the first fragment and 0x40 the
            // last.
            int header = buffer.readUInt8(2);

            if ((header & 0x80) > 0)
                h265Packet.start = true;

            if ((header & 0x40) > 0)
                h265Packet.end = true;

            // The rebuilt NALU is one byte shorter than the fragment, because three header bytes
            // become a two-byte NAL header.
            codeFrame = Frame.allocate(buffer.length - 1);

            // rebuild the original nalu header from the fragmentation unit headers
            int naluHeaderBits = buffer.readShort(0);

            int typeBits = ((buffer.readUInt8(2) & 0x3f) << 9);

            int layerBits = buffer.readShort(0) & 0x1f8;

            int temporalBits = buffer.readShort(0) & 0x7;

            // Keeps the top bit, layer bits and temporal bits of the payload header, but takes the
            // type from the low six bits of the FU header, shifted into bits 9 to 14.
            int naluHeader = (naluHeaderBits & 0x8000) | typeBits | layerBits | temporalBits;

            codeFrame.writeShort(naluHeader, 0);

            codeFrame.copyInto(buffer.tail(3), 2);

            nalusList.add(new H265Nalu(codeFrame));
            h265Packet.nalus = nalusList.toArray(new H265Nalu[0]);
        } else if (!((type >= 0 && type < 40)))
        {
            Log2.log.error("Unsupported H.265 Nalu Type");
            h265Packet = null;
        } else {

            nalusList.add(new H265Nalu(buffer));
            h265Packet.nalus = nalusList.toArray(new H265Nalu[0]);
        }

        // Reached for a malformed aggregation packet or an unsupported type.
        if (h265Packet == null)
            throw new RuntimeException(new Exception("Could not parse H.265 packet."));


        // A continuation fragment never starts a frame. Otherwise, when the first NALU's type is
        // below 32, the flag comes from readBit(2, 0), at the byte after its two-byte header; any
        // other type always starts a frame.
        if (h265Packet.type == 49 && !h265Packet.start) {
            beginOfFrame = false;
        } else {
            boolean firstNaluStartsFrame = h265Packet.nalus[0].getType() < 32 ? (h265Packet.nalus[0].getType() <= 31 ? h265Packet.nalus[0].buffer.readBit(2, 0) : false) : true;
            beginOfFrame = (firstNaluStartsFrame) ? true : false;
        }

        // The RTP marker decides the frame end only when the last NALU's type is below 32; a
        // higher type ends the frame at once.
        if (h265Packet.nalus[h265Packet.nalus.length - 1].getType() < 32)
            endOfFrame = packet.marker;
        else
            endOfFrame = true;

        int dataSize = 0;

        // A continuation fragment adds only its bytes after the two-byte header; every other NALU
        // adds four start-code bytes plus its full length. For example, NALUs of 5 and 7 bytes
        // need 4+5+4+7 = 20 bytes.
        for (H265Nalu nalu : h265Packet.nalus)
            if (h265Packet.type == 49 && !h265Packet.start)
                dataSize += nalu.buffer.length - 2;
            else
                dataSize += H265Nalu.startCode.length + nalu.buffer.length;

        payload = allocator.allocateDefault(dataSize);

        int index = 0;
        for (H265Nalu nalu : h265Packet.nalus) {
            if (h265Packet.type == 49 && !h265Packet.start) {
                payload.copyInto(nalu.getPayload(), index);
            } else {
                payload.copyInto(H265Nalu.startCode, index);
                index += H265Nalu.startCode.length;
                payload.copyInto(nalu.buffer, index);
                index += nalu.buffer.length;
            }
        }

    }

    @Override
    public void release() {
        payload.asView();
    }

    static {
        // One allocator, obtained for this class, serves every parser instance.
        allocator = DataBufferPool.getInstance(H265FrameParser.class);
    }
}
