package i.a.pcmu;

import fm.lanvozo.AudioBuffer;
import fm.lanvozo.AudioConfig;
import fm.lanvozo.AudioEncoder;
import fm.lanvozo.AudioFormat;
import fm.lanvozo.AudioFrame;
import fm.lanvozo.MediaBuffer;
import fm.lanvozo.MediaFrame;

import app.transport.BufferAllocator;
import app.transport.Frame;
import app.transport.DataBufferPool;
import app.media.format.PcmAudioFormat;

/**
 * Encodes 16-bit PCM samples into G.711 mu-law, one byte per sample.
 */
public class PcmuEncoder extends AudioEncoder {

public static BufferAllocator allocator = DataBufferPool.getInstance(PcmuEncoder.class);
	/**
	 * Initializes a new instance of the class.
	 *
	 */
	public PcmuEncoder() {
		this(new PcmuFormat().getConfig());
	}

	@Override
	public void doDestroy() {
	}
	@Override
	public String getLabel() {
		return "PCMU (G.711u) Encoder";
	}
	@Override
	public void doProcessFrame(MediaFrame inputFrame, MediaBuffer inputBuffer) {

		AudioFrame audioFrame = (AudioFrame)inputFrame;
		AudioBuffer audioBuffer = (AudioBuffer)inputBuffer;

		Frame source = audioBuffer.getData();
		// One output byte per two input bytes, e.g. 320 bytes give 160; an odd trailing byte is
		// dropped by integer division.
		Frame destination = allocator.allocateDefault(source.length / 2);
		destination.littleEndian = super.getOutputFormat().getLittleEndian();

		// Bounding by the destination keeps the read offset i inside the source.
		for (int i = 0, offset = 0; offset < destination.length; offset++, i += 2) {
			// The short cast sign-extends the sample so negative values stay negative.
			int value = (short)source.readShort(i);

			// most significant bit indicates orientation from zero
			int sign = value >> 8 & 0x80;

			// Negative samples are encoded as their magnitude, with the sign held separately in
			// bit 7.
			if (sign != 0) {
				value = -value;
			}

			// clip the magnitude so that adding the bias stays within 16 bits
			if (value > 0x7f7b) {
				// 0x7f7b plus the 0x84 bias is 0x7fff, the largest positive 16-bit value.
				value = 0x7f7b;
			}

			// precision offset to implement u-law algorithm
			int saveValue = value + 0x84;

			// compute the number of segments that sample occupies
			byte exponent = BitUtil.exponentTable[saveValue >> 7 & 0x0ff];

			// combine sign, exponent and mantissa, then invert the bits as u-law requires
			byte encodedValue = (byte)(~(sign | exponent << 4 | saveValue >> exponent + 3 & 0x0f));

			destination.writeByteAt(encodedValue, offset);
		}

		MediaBuffer<AudioFormat, AudioBuffer> encodedOutputBuffer = new AudioBuffer(destination, super.getOutputFormat());

		audioFrame.bufferCollection.add(encodedOutputBuffer);

		raiseFrame(audioFrame);

		encodedOutputBuffer.release();
	}

	/**
	 * Initializes a new instance of the class.
	 *
	 * @param inputAudioConfig The audio configuration.
	 */
	public PcmuEncoder(AudioConfig inputAudioConfig) {
		// PCM in and PCMU out share one config, so rate and channels match.
		super(new PcmAudioFormat(inputAudioConfig), new PcmuFormat(inputAudioConfig));

		// Encoding has no rate control here, so target and current bitrate are both fixed at the
		// format maximum.
		super.setTargetBitrate(super.getOutputFormat().getMaxBitrate());
		super.setBitrate(super.getOutputFormat().getMaxBitrate());
	}

}
