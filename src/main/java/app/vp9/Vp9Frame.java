/*
 * Parses the VP9 RTP payload descriptor bit by bit with a BitCursor to find where the media data
 * starts. It reads the flag byte, then the picture ID, layer indices, flexible-mode reference
 * distances and the scalability structure, each only when its flag is set. Parsed field values are
 * discarded; only the start flag and the payload position are kept. Truncated or malformed
 * descriptors throw a RuntimeException, which this class does not catch.
 */
package app.vp9;

import app.transport.BitCursor;
import app.transport.DepacketizedFrame;
import app.transport.Frame;
import app.transport.RtpPacket;

public class Vp9Frame extends DepacketizedFrame {

	public Vp9Frame(RtpPacket packet,Frame buffer)  {

		BitCursor reader = new BitCursor(buffer);


		// Set before the readShort calls so that the layer widths and heights are read big-endian.
		buffer.littleEndian = false;

		ensureBits(buffer, reader, 8);
		boolean hasPictureId = reader.readBit();
		boolean interPicture = reader.readBit();
		boolean hasLayerIndices = reader.readBit();
		boolean flexibleMode = reader.readBit();
		boolean beginOfFrame = reader.readBit();

		reader.readBit(); // end of layer frame, not used

		boolean hasScalabilityData = reader.readBit();
		reader.readBit();

		if (hasPictureId) {
			ensureBits(buffer, reader, 8);
			boolean isLargePicId = reader.readBit();
			if (isLargePicId) {
				// The 15-bit ID is read without moving the cursor, so the next lines add 15 bits
				// by hand. For example, byte 1 bit 1 becomes byte 2 bit 8, which normalises to
				// byte 3 bit 0.
				ensureBits(buffer, reader, 15);
				// Long picture ID: read it, then advance the cursor by hand
				reader.buffer.readBits15(reader.bytePos, reader.bitPos);
				int bytePos = reader.bytePos + 1;
				reader.bytePos = bytePos;
				byte bitPos = (byte) (reader.bitPos + 7);
				reader.bitPos = bitPos;
				if (bitPos >= 8) {
					bytePos++;
					reader.bytePos = bytePos;
					reader.bitPos = (byte) (bitPos - 8);
				}
			} else {
				reader.readLargeBits();
			}
		}

		if (hasLayerIndices) {
			ensureBits(buffer, reader, 8);
			int temporalId = reader.readSmallBits();
			boolean switchingUp = reader.readBit();
			int spatialId = reader.readSmallBits();
			boolean isInterLayerPredicted = reader.readBit();

			// TL0PICIDX is present only in non-flexible mode.
			if (!flexibleMode) {
				ensureBits(buffer, reader, 8);
				int tlZeroIndex = reader.readUInt8();
			}
		}

		if ((interPicture && flexibleMode == true)) {

			int referenceDistance;
			// Reference distances repeat for as long as the bit after each one is set.
			do {
				ensureBits(buffer, reader, 8);
				referenceDistance = reader.readLargeBits();
			}
			while (reader.readBit());
		}

		if (hasScalabilityData) {
			ensureBits(buffer, reader, 8);
			int numberOfSpatialLayers = reader.readSmallBits();
			numberOfSpatialLayers++;
			boolean hasLayerResolutions = reader.readBit();
			boolean hasPictureGroups = reader.readBit();
			// The bits that remain in the scalability byte must be zero, or parsing aborts.
			if (reader.readSmallBits() != 0) {
				throw new RuntimeException(new Exception("VP9 RTP Scalability Structure failed sanity check for spec version 02."));
			}

			if (hasLayerResolutions == true) {
				for (int spatialIndex = 0; spatialIndex < numberOfSpatialLayers; spatialIndex++) {
					// Each spatial layer takes 32 bits: a 16-bit width and then a 16-bit height.
					ensureBits(buffer, reader, 32);
					int width = buffer.readShort(reader.bytePos);
					reader.bytePos += 2;
					int height = buffer.readShort(reader.bytePos);
					reader.bytePos += 2;
				}
			}
			if (hasPictureGroups) {
				ensureBits(buffer, reader, 8);
				int tablePGInformation = reader.readUInt8();
				for (int groupIndex = 0; groupIndex < tablePGInformation; groupIndex++) {
					ensureBits(buffer, reader, 8);
					int temporalId = reader.readSmallBits();
					boolean temporalSwitchingUp = reader.readBit();
					// Two-bit reference count, then continue at the next byte
					int temporalIndex = buffer.readBits2(reader.bytePos, reader.bitPos);
					// The 2-bit reference count is read in place, and the cursor is then moved on
					// by hand.
					int bitPos = (byte) (reader.bitPos + 2);
					reader.bitPos = (byte) bitPos;
					if (bitPos >= 8) {
						reader.bytePos++;
						bitPos -= 8;
						reader.bitPos = (byte) bitPos;
					}
					// Each group entry then continues at the start of the following byte, where
					// that many one-byte distances are read.
					reader.bitPos = 0;
					reader.bytePos++;
					for (int referenceIndex = 0; referenceIndex < temporalIndex; referenceIndex++) {
						ensureBits(buffer, reader, 8);
						int distance = reader.readUInt8();
					}
				}
			}
		}


		this.beginOfFrame = beginOfFrame;
		this.endOfFrame = packet.marker;
		// Checking for zero bits only confirms that the cursor has not passed the end before the
		// payload is taken from bytePos.
		ensureBits(buffer, reader, 0);
		this.payload = buffer.tail(reader.bytePos);
	}

	/**
	 * The sums are done in long so that large positions cannot overflow. Example: a 3-byte buffer
	 * with the cursor at byte 2 bit 1 needing 8 bits gives 25 > 24, so it throws.
	 */
	private static void ensureBits(Frame buffer, BitCursor reader, int bits) {
		if (reader.bytePos < 0 || (long) reader.bytePos * 8 + reader.bitPos + bits > (long) buffer.length * 8) {
			throw new RuntimeException(new Exception("VP9 RTP payload descriptor is truncated."));
		}
	}
}
