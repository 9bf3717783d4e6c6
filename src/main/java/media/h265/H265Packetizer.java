/*
 * Splits one encoded Annex B video frame into H.265 RTP payloads and raises the frame with them
 * attached. NALUs are pulled out one at a time with H265Nalu.parseNalu. Those whose payload fits
 * in 1148 bytes are grouped greedily into aggregation packets, while a larger one first flushes
 * any pending group and is then cut into fragmentation units. Each H265Packet is then serialized
 * into packetBuffer, and only the last RTP packet carries the marker bit. A buffer without a start
 * code yields no packets, only a logged error.
 */
package media.h265;

import fm.lanvozo.MediaBuffer;
import fm.lanvozo.MediaFrame;

import app.transport.ByteCodec;
import app.transport.Frame;
import app.transport.Log2;
import app.transport.PacketizedFrame;
import app.transport.Packetizer;
import app.transport.ParseState;
import app.transport.RtpPacket;
import app.transport.TimedBuffer;
import app.transport.VideoFrame;

import app.transport.ArrayUtils;

import java.util.ArrayList;

public class H265Packetizer extends Packetizer {

    public H265Packetizer() {
        super(new H265VideoFormat());
    }

    @Override
    public void doProcessFrame(MediaFrame mediaFrame, MediaBuffer mediaBuffer) {
        VideoFrame videoFrame = (VideoFrame) mediaFrame;
        TimedBuffer frame = ((TimedBuffer) mediaBuffer);
        PacketizedFrame packetizedFrame;

        Frame nalParsingBuffer;
        int nalParsingOffset = 0;
        int nalStartIndex = 0;
        int aggregatedLength = 0;
        H265Nalu nalu;
        Frame payload;
        ArrayList<H265Nalu> nalusList = new ArrayList<H265Nalu>();
        ArrayList<H265Packet> packetList = new ArrayList<H265Packet>();
        nalParsingBuffer = frame.getDataBuffer();

        H265Packet[] packetizedData;

        nalStartIndex = H265Nalu.findStartCode(nalParsingBuffer, 0);
        // With no start code the offset starts at the buffer length, so the loop below never runs.
        nalParsingOffset = nalStartIndex < 0 ? nalParsingBuffer.length : nalStartIndex;

        int startCodeLengthHolder = 0;
        while (nalParsingOffset < nalParsingBuffer.length) {

            // parseNalu overwrites the state's value; it is copied back so the offset can skip the
            // start code that follows the NALU.
            ParseState state = new ParseState(startCodeLengthHolder);
            nalu = H265Nalu.parseNalu(nalParsingBuffer, nalParsingOffset, state);
            startCodeLengthHolder = state.value;
            if (nalu == null)
                // no further nalu in the buffer
                break;
            // Before fragmenting, anything pending in nalusList is emitted first, so packet order
            // matches NALU order.
            if (nalu.getPayload().length > 1148) {
                if (nalusList.size() > 0) {
                    packetList.add(H265Packet.fromNalus(nalusList.toArray(new H265Nalu[0])));
                    nalusList.clear();
                    aggregatedLength = 0;
                }
                // make seperate nalus, and insert in a fragmentation unit for each nalu
                ArrayList<H265Packet> fragments = new ArrayList<H265Packet>();
                payload = nalu.getPayload();
                if (payload.length <= 1147) {
                    throw new RuntimeException(new Exception(
                            "H.265 fragmentation units cannot be created when nalu can be sent in a single-nalu packet")
                    );
                }
                boolean end = false;
                // offset within the nalu payload already written to fragmentation units
                int fragmentOffset = 0;
                // Each fragment carries at most 1147 payload bytes. A 2500-byte payload gives
                // chunks of 1147, 1147 and 206, and only the last is marked end.
                int fuSize = 1147;

                while (!end) {
                    if (fuSize + fragmentOffset >= payload.length) {
                        fuSize = payload.length - fragmentOffset;
                        end = true;
                    }

                    Frame fu = Frame.allocate(fuSize + 2);

                    // This internal two-byte header keeps the original NALU type, layer and
                    // temporal bits, so serialization below can copy the type into the FU header;
                    // the type-49 payload header is written only then.
                    int header = (nalu.isFirstSlice() ? 1 : 0)
                            | nalu.getType() << 9
                            | nalu.getLayerId()
                            | nalu.getTemporalId();

                    fu.writeShort(header, 0);
                    fu.copyInto(nalu.getPayload().slice(fragmentOffset, fuSize), 2);

                    H265Packet fragPacket = new H265Packet();
                    fragPacket.type = 49;
                    fragPacket.nalus = new H265Nalu[]{new H265Nalu(fu)};
                    fragPacket.start = fragmentOffset == 0;
                    fragPacket.end = end;

                    fragments.add(fragPacket);

                    fragmentOffset += fuSize;
                }

                ArrayUtils.addAllFromArray(packetList, fragments.toArray(new H265Packet[0]));
            } else {
                // The running length counts a 2-byte size field plus the whole NALU for each
                // entry. For example, two 600-byte NALUs give 598 + 602 = 1200 > 1148, so the
                // first is flushed alone as a single-NALU packet. A payload here is at most 1148,
                // so this flush never sees an empty list.
                if (nalu.getPayload().length + aggregatedLength > 1148) {
                    //if the nalu is larger than the remaining payload size of the current packet
                    //convert the current nalusList of nalus into an aggregation packet
                    packetList.add(H265Packet.fromNalus(nalusList.toArray(new H265Nalu[0])));

                    nalusList.clear();

                    aggregatedLength = 0;
                }

                //add the nalu to the current nalu list
                nalusList.add(nalu);

                //add the 2 octets required to start a new nalu in an aggregation packet
                aggregatedLength += 2 + nalu.buffer.length;
            }

            // Skips the NALU and the start code after it, whose length parseNalu reported.
            nalParsingOffset += nalu.buffer.length
                    + startCodeLengthHolder;
        }

        //if there are any nalus remaining in the nalu list
        //convert them into an aggregation packet
        if (nalusList.size() > 0) {
            //convert current nalusList of nalus into an aggregation packet
            packetList.add(H265Packet.fromNalus(nalusList.toArray(new H265Nalu[0])));
        }

        //set packetized data with the list of packets

        if (packetList.size() == 0) {
            Log2.log.error("Cannot packetize data.");
            packetizedData = null;
        } else {
            packetizedData = packetList.toArray(new H265Packet[0]);
        }


        if (packetizedData != null)
        {
            Frame[] packets = new Frame[packetizedData.length];
            RtpPacket[] rtpPackets = new RtpPacket[packetizedData.length];

            int packetIndex = 0;
            for (int i = 0; i < packetizedData.length; i++)
            {
                H265Packet packet = packetizedData[i];

                if (packet.packetBuffer == null)
                {
                    Frame buffer;
                    if (packet.nalus == null || packet.nalus.length == 0)
                    {
                        //log warning
                        Log2.log.warn("H265 packet has no NALUs");
                        buffer = Frame.empty();
                    }
                    else
                    {
                        int type = packet.type;
                        if (type == 48)
                        {
                            // Aggregation payload: a two-byte header placeholder, then each NALU
                            // as a 16-bit length plus its bytes. The header is written last, with
                            // type 48 and the smallest layer and temporal values among the NALUs.
                            buffer = Frame.allocate(2);
                            int pid = Integer.MAX_VALUE;
                            int tid = Integer.MAX_VALUE;
                            for (int j = 0; j < packet.nalus.length; j++)
                            {
                                if (packet.nalus[j].getLayerId() < pid)
                                    pid = packet.nalus[j].getLayerId();
                                if (packet.nalus[j].getTemporalId() < tid)
                                    tid = packet.nalus[j].getTemporalId();

                                buffer.append(Frame.wrap(ByteCodec.encodeShort(packet.nalus[j].buffer.length, false)));
                                buffer.append(packet.nalus[j].buffer);
                            }

                            int header = 48 << 9 | pid | tid;

                            buffer.writeShort(header, 0);
                        }
                        else if (type == 49)
                        {

                            // Fragment payload: a two-byte header typed 49, then one FU byte with
                            // start at bit 7, end at bit 6 and the original type, then the chunk.
                            // It is one byte larger than the stored fragment.
                            buffer = Frame.allocate(3 + packet.nalus[0].getPayload().length);

                            int fuHeader = (packet.nalus[0].isFirstSlice() ? 1 : 0)
                                    | 49 << 9
                                    | packet.nalus[0].getLayerId()
                                    | packet.nalus[0].getTemporalId();

                            buffer.writeShort(fuHeader, 0);

                            fuHeader = (packet.start ? 1 : 0) << 7 | (packet.end ? 1 : 0) << 6 | packet.nalus[0].getType();

                            buffer.writeByteAt(fuHeader, 2);

                            buffer.copyInto(packet.nalus[0].getPayload(), 3);
                        }
                        else
                            buffer = packet.nalus[0].buffer;
                    }

                    packet.packetBuffer = buffer;
                }

                packets[i] = packet.packetBuffer;
                RtpPacket rtpPacket = new RtpPacket();
                // packetIndex advances in step with i, so only the final packet of the frame gets
                // the marker.
                rtpPacket.marker = packetIndex++ == packetizedData.length - 1;
                rtpPackets[i] = rtpPacket;
            }

            // Width and height come from the incoming buffer, and the format is this packetizer's
            // output format.
            packetizedFrame = new PacketizedFrame(frame.width, frame.height, packets, super.getOutputFormat(), rtpPackets);
        }
        else
            packetizedFrame = null;

        if (packetizedFrame != null) {
            videoFrame.bufferCollection.add(packetizedFrame);
            this.raiseFrame(videoFrame);
        }

    }

    @Override
    public void doDestroy() {

    }

    @Override
    public String getLabel() {
        return "H.265 Packetizer";
    }
}
