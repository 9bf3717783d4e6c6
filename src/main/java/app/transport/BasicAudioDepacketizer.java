package app.transport;

import fm.lanvozo.AudioBuffer;
import fm.lanvozo.AudioFormat;
import fm.lanvozo.AudioFrame;
import fm.lanvozo.IAudioOutput;
import fm.lanvozo.MediaBuffer;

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
    public void doProcessFrame(AudioFrame frame, AudioBuffer payload)
    {
        // The clone, not the payload passed in, receives the two settings below and is handed to
        // the frame, so the caller's payload object itself is not what goes downstream.
        MediaBuffer encodedBuffer =  payload.clone();

        encodedBuffer.u(payload.a_4);
        encodedBuffer.v(super.getOutputFormat());
        frame.a.a(encodedBuffer);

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
