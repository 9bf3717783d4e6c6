package app.vp8;

import app.transport.BufferAllocator;
import app.transport.ByteCodec;
import app.transport.DataBufferPool;
import app.transport.Frame;

/**
 * Reads and writes the VP8 payload descriptor in front of an RTP payload.
 */

public class Vp8DescriptorCodec {
	/**
	 * Pool used by insertBytes when a pooled buffer has no room to grow in place.
	 */
	public static BufferAllocator allocator = DataBufferPool.getInstance(Vp8DescriptorCodec.class);

	/**
	 * Holds the descriptor followed by the payload. Every flag getter reads from it, so it must be
	 * non-null.
	 */
	public Frame buffer;

	public Vp8DescriptorCodec() { }

	/** Construct the descriptor.
	 * 
	 * @param src The frame out of which bytes are copied into {@link #buffer}
	 * @param isBegin Whether this packet starts the frame. */
	public Vp8DescriptorCodec(Frame src, boolean isBegin) {

		// With every flag false the extra length is 0, so this descriptor is always a single byte.
		int descriptorLength = 1 + computeDescriptorLength(false, false, false, false, false, false);

		if (src == null) {
			this.buffer = Frame.allocate(descriptorLength);
		}
		else {
			this.buffer = Frame.allocate(descriptorLength + src.length);
		}
		// These calls set bits in byte 0. With X clear, getPayloadOffset() returns 1.
		this.buffer.writeBit(false, 0, 0); // X
		this.buffer.writeBit(false, 0, 2); // N
		this.buffer.writeBit(isBegin, 0, 3); // S
		ByteCodec.writeBits(0, 5, false, this.buffer.backingArray(), this.buffer.offset + 0, 3); // Partition = 0

		if (src != null) {
			int payloadOffset = getPayloadOffset();
			// The buffer already has room for the payload, so the source bytes land right after
			// the one-byte descriptor.
			insertBytes(payloadOffset + src.length, payloadOffset);
			this.buffer.copyInto(src, payloadOffset);
		}
	}

	/**
	 * Returns the byte index containing payload bytes.
	 * 
	 * @return Index of the first payload byte in {@link #buffer}
	 */
	public int getPayloadOffset() {
		// Example: X, I, M and L set with T and K clear gives 1 + (1 + 2 + 1) = 5.
		return 1 + computeDescriptorLength(hasExtendedControl(), hasPictureId(), isLongPictureId(), hasTl0PicIdx(), hasTid(), hasKeyIndex());
	}

	/**
	 * X bit: Extended control bits present.
	 * 
	 * @return true if extended control bits are present.
	 */
	public boolean hasExtendedControl() {
		return buffer.readBit(0, 0);
	}

	/**
	 * K bit: key index present.
	 * 
	 * @return true if the key index field is present.
	 */
	public boolean hasKeyIndex() {
		// Byte 1 is read only when X is set, so a one-byte descriptor is never read past byte 0.
		return hasExtendedControl() == true ? buffer.readBit(1, 3) : false;
	}

	/**
	 * M bit: whether the picture ID is long.
	 * 
	 * @return true if Picture ID field is long.
	 */
	public boolean isLongPictureId() {
		return hasPictureId() == true ? buffer.readBit(2, 0) : false;
	}

	/** I bit. Returns whether picture ID is present. */
	public boolean hasPictureId() {
		return hasExtendedControl() == true ? buffer.readBit(1, 0) : false;
	}

	/** T bit: temporal layer index present. */
	public boolean hasTid() {
		return hasExtendedControl() == true ? buffer.readBit(1, 2) : false;
	}

	/** L bit: Temporal level zero index present. */
	public boolean hasTl0PicIdx() {
		return hasExtendedControl() == true ? buffer.readBit(1, 1) : false;
	}

	/**
	 * Returns the number of descriptor bytes that follow the first byte for the given flags.
	 * 
	 * @param isExtendedControl
	 *            The X flag.
	 * @param isPictureId
	 *            The I flag.
	 * @param isLargePictureId
	 *            The M flag.
	 * @param isTl0PicIdx
	 *            The L flag.
	 * @param isTid
	 *            The T flag.
	 * @param isKeyIndex
	 *            The K flag.
	 * @return The number of extra descriptor bytes. */
	public static int computeDescriptorLength(boolean isExtendedControl, boolean isPictureId, boolean isLargePictureId, boolean isTl0PicIdx, boolean isTid, boolean isKeyIndex) {
		// T and K share one byte, so either flag or both add 1. Example: X, I, M, L and T set
		// gives 5.
		return (isExtendedControl ? 1 : 0) + (isPictureId ? isLargePictureId ? 2 : 1 : 0) + (isTl0PicIdx ? 1 : 0) + (isKeyIndex || isTid ? 1 : 0);
	}

	/** Grows {@link #buffer} to {@code length} bytes, opening a gap at {@code offset}. */
	public final void insertBytes(int length, int offset) {
		// Buffers that are not pooled always go straight to resize.
		if (buffer.isPooled()) {
			Frame frame = buffer;
			boolean canResize = true;

			if (frame.isPooled() && length - frame.length > 0) {
				int frameOffset = frame.offset;
				if (offset >= frameOffset ? frameOffset + length >= frame.backingArray().length
						: offset < 0 ? frameOffset + length > frame.backingArray().length
						: frameOffset - offset + length >= frame.backingArray().length) {
					canResize = false;
				}
			}

			// Copies into a fresh pooled frame, keeping bytes before offset in place and moving
			// the rest to the end. For example, growing 10 bytes to 14 with offset 3 moves bytes
			// 3..9 to 7..13 and leaves a gap at 3..6.
			if (!canResize) {
				Frame copy = frame;
				frame = allocator.allocateWithFlags(length, false, true);
				frame.copyInto(copy.slice(0, offset), 0);
				frame.copyInto(copy.tail(offset), length - copy.length + offset);
				buffer = frame;
				copy.asView();
				return;
			}
		}

		// We resize and copy the old data into the new region
		buffer.resize(length, offset, true);
	}
}
