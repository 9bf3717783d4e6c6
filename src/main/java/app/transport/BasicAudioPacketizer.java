package app.transport;

import fm.lanvozo.AudioBuffer;
import fm.lanvozo.AudioFormat;
import fm.lanvozo.AudioFrame;
import fm.lanvozo.IAudioOutput;
import fm.lanvozo.MediaBuffer;

/**
 * Represents a basic audio packetizer.
 */
public class BasicAudioPacketizer extends BaseAudioProcessor
{
    // #region Constructors

    /**
     * Initializes a new instance.
     */
    public BasicAudioPacketizer(AudioFormat outputFormat)
    {
        super(outputFormat);
    }

    /**
     * Initializes a new instance.
     */
    public BasicAudioPacketizer(IAudioOutput output)
    {
        super(output);
    }

    /**
     * Initializes a new instance.
     */
    public BasicAudioPacketizer(AudioFormat inputFormat, AudioFormat outputFormat)
    {
        super(inputFormat, outputFormat);
    }

    // #endregion

    // #region BaseAudioProcessor

    /**
     * Gets the label, used to describe the packetizer.
     * 
     * @return the packetizer label.
     */
    @Override
    public String getLabel()
    {
        return "Basic Audio Packetizer";
    }

    /**
     * The data frames pass through unchanged, rewrapped as a PacketizedAudioBuffer tagged with the
     * output format. The header array has one slot per data frame, all left null.
     */
    @Override
    public void doProcessFrame(AudioFrame frame, AudioBuffer audioBuffer)
    {
        Frame[] dataBuffers = audioBuffer.a_4;
        MediaBuffer outgoingBuffer = new PacketizedAudioBuffer(dataBuffers,
                                                               (AudioFormat) audioBuffer.b_5,
                                                               new RtpPacket[dataBuffers.length]);
        outgoingBuffer.v(super.getOutputFormat());
        frame.a.a(outgoingBuffer);
        raiseFrame(frame);
    }

    /**
     * Nothing is held, so there is nothing to release.
     */
    @Override
    public void doDestroy()
    {
    }

    // #endregion
}
