/*
 * Splits one encoded VP9 frame into RTP payloads of nearly equal size and puts a VP9 descriptor
 * byte in front of each one. Each chunk goes into a Vp9DescriptorFields, with only the first
 * marked as the start of the frame. A second pass builds any missing header from those flags and
 * appends the payload to it. The payloads and their RTP headers are gathered into a
 * PacketizedFrame, which is added to the video frame and then raised.
 */
package app.vp9;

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

/**
 * VP9 packetizer
 */
public class Vp9Packetizer extends Packetizer {
	@Override
	public String getLabel() {
		return "VP9 Packetizer";
	}

	@Override public void doDestroy() {
	}

	public Vp9Packetizer() {
		super(new Vp9Format());
	}

	@Override public void doProcessFrame(MediaFrame frame, MediaBuffer buffer) {
		VideoFrame videoFrame = (VideoFrame)frame;
		TimedBuffer vp9Buffer = (TimedBuffer)buffer;

		Frame input = vp9Buffer.getDataBuffer();
		int width = vp9Buffer.width;
		int height = vp9Buffer.height;

		List<Vp9DescriptorFields> descriptors = new ArrayList<Vp9DescriptorFields>();
		// Each packet holds at most 1049 bytes, and an empty input still produces one packet.
		int count = (int)Math.ceil(input.length / (double) 1049);
		if (count == 0)
			count = 1;
		
		if (count == 1) {
			// Use all Frame input
			descriptors.add(new Vp9DescriptorFields(input, true));
		} else {
			// Output one buffer per packet; the first packets take one extra byte each for the remainder.
			int base = input.length / count;
			// The remainder bytes are spread over the first packets. For example, 2100 bytes gives
			// count 3, base 700 and a remainder of 0, so there are three packets of 700 bytes.
			int adjusted = input.length - count * base;
			int startOffset = 0;

			for (int i = 0; i < count; i++) {
				int packetLength = base;

				if (i < adjusted) {
					packetLength += 1;
				}
				// In the multi-packet case each slice is copied into its own newly allocated
				// frame, which is sized with 20 bytes more than the slice before the resize.
				Frame packetFrame = Frame.allocate(20 + packetLength);
				packetFrame.resize(packetLength, 20, false);
				packetFrame.copyInto(input.slice(startOffset, packetLength), 0);
				descriptors.add(new Vp9DescriptorFields(packetFrame, i == 0));
				startOffset += packetLength;
			}
		}

		Frame[] payloads = new Frame[descriptors.size()];
		RtpPacket[] headers = new RtpPacket[descriptors.size()];
		for (int i = 0; i < descriptors.size(); i++) {
			Vp9DescriptorFields vp9DescriptorFields = descriptors.get(i);
			// A header that is already present is reused as it is; otherwise one is built from the
			// flags.
			if (vp9DescriptorFields.headerBuffer == null) {
				// As built here, both picture-ID flags are false, so the header is a single byte.
				vp9DescriptorFields.headerBuffer = Frame.allocate((vp9DescriptorFields.hasPictureId ? 1 : 0) + (vp9DescriptorFields.hasExtendedPictureId ? 1 : 0) + 1);

				// The eight flag bits in order are I, P, L, F, B, E and V, and the last bit is
				// always zero.
				vp9DescriptorFields.headerBuffer.writeBit(vp9DescriptorFields.hasPictureId, 0, 0);
				vp9DescriptorFields.headerBuffer.writeBit(vp9DescriptorFields.interPicture, 0, 1);
				vp9DescriptorFields.headerBuffer.writeBit(vp9DescriptorFields.hasLayerIndices, 0, 2);
				vp9DescriptorFields.headerBuffer.writeBit(vp9DescriptorFields.flexibleMode, 0, 3);
				vp9DescriptorFields.headerBuffer.writeBit(vp9DescriptorFields.beginOfFrame, 0, 4);
				vp9DescriptorFields.headerBuffer.writeBit(vp9DescriptorFields.endOfFrame, 0, 5);
				vp9DescriptorFields.headerBuffer.writeBit(vp9DescriptorFields.hasScalabilityData, 0, 6);
				vp9DescriptorFields.headerBuffer.writeBit(false, 0, 7);
			}
			// The returned buffer is the header followed by the payload, and it becomes the RTP
			// payload.
			payloads[i] = vp9DescriptorFields.headerBuffer.append(vp9DescriptorFields.payloadBuffer);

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
