package app.transport;

import fm.lanvozo.AudioBuffer;
import fm.lanvozo.AudioFormat;
import fm.lanvozo.AudioFrame;
import fm.lanvozo.IAudioOutput;
import fm.lanvozo.MediaBuffer;
import fm.lanvozo.MediaFrame;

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
        // The encoding comes in as it is and goes out packetized (RTP payloads).
        super(withPacketized(outputFormat, false), withPacketized(outputFormat, true));
    }

    /**
     * Initializes a new instance.
     */
    public BasicAudioPacketizer(IAudioOutput output)
    {
        super(output, withPacketized(output.getOutputFormat(), true));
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
    public void doProcessFrame(MediaFrame mediaFrame, MediaBuffer buffer)
    {
        AudioFrame frame = (AudioFrame) mediaFrame;
        AudioBuffer audioBuffer = (AudioBuffer) buffer;
        Frame[] dataBuffers = audioBuffer.pools;
        AudioBuffer outgoingBuffer = new PacketizedAudioBuffer(dataBuffers,
                                                               audioBuffer.format,
                                                               new RtpPacket[dataBuffers.length]);
        outgoingBuffer.format = super.getOutputFormat();
        frame.bufferCollection.add(outgoingBuffer);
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
