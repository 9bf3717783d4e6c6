package fm.lanvozo;

/**
 * A collection of media outputs of one kind.
 */
public interface IMediaOutputCollection<TIOutput, TIInput, TFrame, TBuffer, TBufferCollection, TFormat, TIOutputCollection> {
}
