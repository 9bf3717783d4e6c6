package fm.lanvozo;

/**
 * A pipeline element that takes in media frames from an output of the same media kind.
 */
public interface IMediaInput<TIOutput, TIInput, TFrame, TBuffer, TBufferCollection, TFormat> {
}
