package app.transport;

/**
 * Base of the pipes that sit between a track's source and its sink.
 */
public abstract class PipeBase<TIOutput, TIOutputCollection, TIInput, TIInputCollection, TPipe, TFrame, TBuffer, TBufferCollection, TFormat> {
}
