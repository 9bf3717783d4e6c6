package app.transport;

/**
 * Base of the sinks that end a track.
 */
public abstract class AudioSinkBase<TIOutput, TIOutputCollection, TIInput, TSink, TFrame, TBuffer, TBufferCollection, TFormat> {
}
