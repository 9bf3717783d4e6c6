/*
 * Decodes PCMU audio by looking up each input byte, by its unsigned value, in a table and writing
 * the result as a 16-bit sample into a pooled buffer. That buffer is attached to the incoming
 * frame, which is then passed on through raiseFrame. The no-argument constructor uses PcmuFormat's
 * default config.
 */
package i.a.pcmu;

import fm.lanvozo.AudioBuffer;
import fm.lanvozo.AudioConfig;
import fm.lanvozo.AudioDecoder;
import fm.lanvozo.AudioFormat;
import fm.lanvozo.AudioFrame;
import fm.lanvozo.MediaBuffer;
import fm.lanvozo.MediaFrame;

import app.transport.BufferAllocator;
import app.transport.Frame;
import app.transport.DataBufferPool;
import app.media.format.PcmAudioFormat;

public class PcmuDecoder extends AudioDecoder {
public static BufferAllocator allocator = DataBufferPool.getInstance(PcmuDecoder.class);

	/**
	 * Initializes a new instance of the class.
	 *
	 */
	public PcmuDecoder() {
		this(new PcmuFormat().getConfig());
	}

	@Override
	public void doDestroy() {
	}
	@Override
	public String getLabel() {
		return "PCMU (G.711u) Decoder";
	}
	@Override
	public void doProcessFrame(MediaFrame mediaFrame, MediaBuffer mediaBuffer) {
		AudioFrame inputFrame = (AudioFrame)mediaFrame;
		AudioBuffer inputBuffer = (AudioBuffer)mediaBuffer;

		Frame source = inputBuffer.getData();
		// Two output bytes per input byte, so 160 encoded bytes yield 320 bytes of samples.
		Frame destination = allocator.allocateDefault(source.length * 2);
		// Set before the loop so that every writeShort uses the output format's byte order.
		destination.littleEndian = super.getOutputFormat().getLittleEndian();

		for (int j = 0, i = 0; j < source.length; j ++, i += 2) {
			int value = source.readUInt8(j);
			int decodedValue = BitUtil.decodeTable[value];

			destination.writeShort(decodedValue, i);
		}

		MediaBuffer<AudioFormat, AudioBuffer> encodedOutputBuffer = new AudioBuffer(destination, super.getOutputFormat());

		inputFrame.bufferCollection.add(encodedOutputBuffer);

		raiseFrame(inputFrame);

		// Called only after raiseFrame returns, so the buffer is held while the frame goes
		// downstream.
		encodedOutputBuffer.release();
	}
	/**
	 * Initializes a new instance of the class.
	 *
	 * @param outputAudioConfig The audio configuration.
	 */
	public PcmuDecoder(AudioConfig outputAudioConfig) {
		super(new PcmuFormat(outputAudioConfig), new PcmAudioFormat(outputAudioConfig));
	}
}
