/*
 * Parses one received VP8 RTP payload into a depacketized frame. Vp8DescriptorCodec reads the
 * descriptor flags over the packet bytes, and those flags give the descriptor length and the
 * offsets of the picture ID and TL0PICIDX fields. The payload is the part after the descriptor,
 * and the frame-end flag comes from the RTP marker bit. If a packet is too short or parsing
 * throws, the frame falls back to an empty payload with picture ID and TL0PICIDX set to -1.
 */
package app.vp8;

import app.transport.DepacketizedFrame;
import app.transport.Frame;
import app.transport.Log2;
import app.transport.RtpPacket;

public class Vp8Frame extends DepacketizedFrame {
	public long timestamp;
	public int sequenceNumber;
	public int pictureId;
	public int tl0PicIdx;

	public Vp8Frame(RtpPacket packet, Frame frame) {
		Vp8DescriptorCodec descriptorCodec = null;
		try {
			descriptorCodec = new Vp8DescriptorCodec();
			descriptorCodec.buffer = frame;

			// Descriptor length of the received packet
			int headerLength;
			if (descriptorCodec.hasExtendedControl()) {
				if (descriptorCodec.hasPictureId()) {
					if (descriptorCodec.isLongPictureId()) {
						headerLength = 4;
					} else {
						headerLength = 3;
					}
				} else {
					headerLength = 2;
				}
				if (descriptorCodec.hasTl0PicIdx()) {
					headerLength++;
				}
				if (descriptorCodec.hasTid() || descriptorCodec.hasKeyIndex()) {
					headerLength++;
				}
			} else {
				headerLength = 1;
			}

			// At least one payload byte must follow the descriptor; with a 4-byte descriptor the
			// packet needs 5 or more bytes.
			if (headerLength + 1 <= frame.length) {
				Frame payload = frame.tail(headerLength);
				int payloadOffset = descriptorCodec.getPayloadOffset();
				// payloadOffset always equals headerLength, because both are built from the same
				// flags, so the buffer keeps its length of frame.length.
				descriptorCodec.insertBytes(payload.length + payloadOffset, payloadOffset);
				descriptorCodec.buffer.copyInto(payload, payloadOffset);
			} else {
				Log2.log.warn("VP8 packet payload must be at least 1 byte.");
				descriptorCodec = null;
			}
		}
		catch (Exception e) {
			Log2.log.error("Malformed VP8 packet.", e);
			descriptorCodec = null;
		}
		// Fallback for short or malformed packets: beginOfFrame is false, so the frame is never
		// treated as the start of a picture.
		if (descriptorCodec == null || descriptorCodec.buffer == null) {
			this.beginOfFrame = false;
			this.endOfFrame = packet.marker;
			this.payload = Frame.allocate(0);
			this.timestamp = packet.timestamp;
			this.sequenceNumber = packet.sequenceNumber;
			this.pictureId = -1;
			this.tl0PicIdx = -1;
			return;
		}
		// A packet starts a frame only when the S bit is set and the 3-bit partition index at bit
		// 5 is 0.
		this.beginOfFrame = (descriptorCodec.buffer.readBit(0, 3) && descriptorCodec.buffer.readBits3(0, 5) == 0) ? true : false;
		this.endOfFrame = packet.marker;

		int payloadLength = descriptorCodec.buffer != null ? descriptorCodec.buffer.length - descriptorCodec.getPayloadOffset() : 0;
		if (payloadLength < 0) {
			payloadLength = 0;
		}
		this.payload = payloadLength < 0 ? null : descriptorCodec.buffer.tail(descriptorCodec.getPayloadOffset());

		this.timestamp = packet.timestamp;
		this.sequenceNumber = packet.sequenceNumber;

		frame = descriptorCodec.buffer;
		int index = 0;

		// N, S, partition index
		boolean nonReferenceFrame = frame.readBit(index, 2);
		boolean partitionStart = frame.readBit(index, 3);
		int partitionIndex = frame.readBits3(index, 5);

		boolean hasPictureId = descriptorCodec.hasPictureId();
		boolean isLongPictureId = descriptorCodec.isLongPictureId();

		// I
		if (hasPictureId) {
			if (isLongPictureId) {
				// The M flag sits at bit 0 of byte 2, so the ID begins at bit 1: 15 bits for a
				// long ID and 7 bits for a short one.
				this.pictureId = frame.readBits15(2, 1);
			} else {
				this.pictureId = frame.readBits7(2, 1);
			}
		} else {
			this.pictureId = -1;
		}

		boolean hasTl0PicIdx = descriptorCodec.hasTl0PicIdx();
		boolean hasTid = descriptorCodec.hasTid();
		boolean hasKeyIndex = descriptorCodec.hasKeyIndex();

		int fieldOffset = 2;
		if (hasPictureId) {
			fieldOffset++;
			if (isLongPictureId)
				fieldOffset++;
		}
		if (hasTl0PicIdx) {
			// TL0PICIDX follows the picture ID; for example, with a long ID it is read at byte 4,
			// and with no ID at byte 2.
			this.tl0PicIdx = frame.readUInt8(fieldOffset);
		} else {
			this.tl0PicIdx = -1;
		}

		fieldOffset = 2;
		if (hasPictureId) {
			fieldOffset++;
			if (isLongPictureId)
				fieldOffset++;
		}

		// L
		if (hasTl0PicIdx)
			fieldOffset++;

		// TID is the first two bits of the T/K byte, and is read only when T is set.
		if (hasTid)
			frame.readBits2(fieldOffset, 0);

		fieldOffset = 2;
		if (hasPictureId) {
			fieldOffset++;
			if (isLongPictureId)
				fieldOffset++;
		}
		if (hasTl0PicIdx)
			fieldOffset++;

		// T, K
		if (hasTid || hasKeyIndex) {
			frame.readBit(fieldOffset, 2);

		}
		fieldOffset = 2;
		if (hasPictureId) {
			fieldOffset++;
			if (isLongPictureId)
				fieldOffset++;
		}
		if (hasTl0PicIdx)
			fieldOffset++;
		if (hasKeyIndex)
			frame.readBits5(fieldOffset, 3);
	}
}
