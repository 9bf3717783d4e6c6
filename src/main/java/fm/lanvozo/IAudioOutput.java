package fm.lanvozo;

/**
 * A pipeline element that puts out audio frames: a source, a pipe or an encoder.
 */
public interface IAudioOutput {
    /** The format of the frames put out. */
    AudioFormat getOutputFormat();

    /** Adds a handler for each frame put out. */
    void addOnFrame(IAction1<AudioFrame> handler);

    void removeOnFrame(IAction1<AudioFrame> handler);
}
