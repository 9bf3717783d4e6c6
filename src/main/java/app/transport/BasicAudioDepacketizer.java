package app.transport;

import fm.lanvozo.AudioBuffer;
import fm.lanvozo.AudioFormat;
import fm.lanvozo.AudioFrame;
import fm.lanvozo.IAudioOutput;
import fm.lanvozo.MediaBuffer;
import fm.lanvozo.MediaFrame;

/**
     * The basic audio depacketizer.
     */
public class BasicAudioDepacketizer extends AudioDepacketizer
{
    /**
     * Process the frame by delivering its payload to the output.
     *  @param frame The frame.
     * 
     * @param payload The payload.
     */
    @Override
    public void doProcessFrame(MediaFrame mediaFrame, MediaBuffer buffer)
    {
        AudioFrame frame = (AudioFrame) mediaFrame;
        AudioBuffer payload = (AudioBuffer) buffer;
        // The clone, not the payload passed in, receives the two settings below and is handed to
        // the frame, so the caller's payload object itself is not what goes downstream.
        AudioBuffer encodedBuffer =  payload.clone();

        encodedBuffer.setDataBuffers(payload.pools);
        encodedBuffer.format = super.getOutputFormat();
        frame.bufferCollection.add(encodedBuffer);

        // Raised last, only after the buffer calls above, so anything receiving the frame sees the
        // buffer already set.
        raiseFrame(frame);
    }


    /**
     * Destroy the processor.
     */
    @Override
    public void doDestroy()
    {
    }


    /**
     * Create a basic audio depacketizer.
     *
     */
    public BasicAudioDepacketizer(IAudioOutput output)
    {
        super(output);
    }

    public BasicAudioDepacketizer(AudioFormat outputFormat)
    {
        super(outputFormat);
    }

    public BasicAudioDepacketizer( AudioFormat format, AudioFormat outputFormat)
    {
        super( format, outputFormat);
    }


    @Override
    public String getLabel()
    {
        return "Basic Audio Depacketizer";
    }
}
