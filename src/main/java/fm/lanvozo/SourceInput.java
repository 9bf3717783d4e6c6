package fm.lanvozo;

/**
 * The input a media source is attached to (SourceAttachAction stores it on the source).
 */
public interface SourceInput {
}
