/*
 * Splits one encoded VP8 frame into RTP payloads of nearly equal size, each with a one-byte VP8
 * descriptor. Only the first payload has its start bit set. The payloads and their RTP headers are
 * gathered into a PacketizedFrame, which is added to the video frame and then raised.
 */
package app.vp8;

import fm.lanvozo.MediaBuffer;
import fm.lanvozo.MediaFrame;

import app.transport.Frame;
import app.transport.Packetizer;
import app.transport.PacketizedFrame;
import app.transport.RtpPacket;
import app.transport.TimedBuffer;
import app.transport.VideoFrame;

import java.util.ArrayList;
import java.util.List;

public class Vp8Packetizer extends Packetizer {
	@Override
	public void doDestroy() {
	}

	@Override
	public String getLabel() {
		return "VP8 Packetizer";
	}

	public Vp8Packetizer() {
		super(new Vp8Format());
	}

	@Override public void doProcessFrame(MediaFrame frame, MediaBuffer buffer) {
		VideoFrame videoFrame = (VideoFrame)frame;
		TimedBuffer vp8Buffer = (TimedBuffer)buffer;

		Frame input = vp8Buffer.getDataBuffer();
		int width = vp8Buffer.width;
		int height = vp8Buffer.height;

		// Create RTP payloads
		List<Vp8DescriptorCodec> descriptors = new ArrayList<Vp8DescriptorCodec>();
		// Each packet holds at most 1049 bytes. An empty input still yields one packet with no
		// payload bytes.
		int count = (int)Math.ceil(input.length / (double)1049);
		if (count == 0)
			count = 1;

		if (count == 1) {
			// Use all Frame input
			descriptors.add(new Vp8DescriptorCodec(input, true));
		}
		else {
			// Output one buffer per packet; the first packets take one extra byte each for the remainder.
			int base = input.length / count;
			// Example: 2500 bytes gives count 3, base 833 and a remainder of 1, so the packets are
			// 834, 833 and 833 bytes.
			int adjusted = input.length - count * base;
			int startOffset = 0;

			for (int i = 0; i < count; i++) {
				int packetLength = base;

				if (i < adjusted) {
					packetLength += 1;
				}
				descriptors.add(new Vp8DescriptorCodec(input.slice(startOffset, packetLength), i == 0));
				startOffset += packetLength;
			}
		}

		Frame[] payloads = new Frame[descriptors.size()];
		RtpPacket[] headers = new RtpPacket[descriptors.size()];
		for (int i = 0; i < descriptors.size(); i++) {
			payloads[i] = descriptors.get(i).buffer;
			RtpPacket header = new RtpPacket();
			// Only the last packet of the frame carries the RTP marker.
			header.marker = i == descriptors.size() - 1;
			headers[i] = header;
		}

		PacketizedFrame rtpBuffer = new PacketizedFrame(width, height, payloads, super.getOutputFormat(), headers);
		videoFrame.bufferCollection.add(rtpBuffer);
		this.raiseFrame(videoFrame);
	}
}
