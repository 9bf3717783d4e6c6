package fm.lanvozo;

/**
 * A pipeline element that puts out media frames to the inputs of the same media kind.
 */
public interface IMediaOutput<TIOutput, TIInput, TFrame, TBuffer, TBufferCollection, TFormat> {
    /** The highest encoding this output puts out (its SSRC, RTP stream id and bitrate). */
    EncodingInfo getMaxOutputEncoding();
}
