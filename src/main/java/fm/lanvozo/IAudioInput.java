package fm.lanvozo;

/**
 * A pipeline element that takes in audio frames: a sink, a pipe or a decoder.
 */
public interface IAudioInput {
}
