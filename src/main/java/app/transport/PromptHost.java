package app.transport;

/**
 * What a TokenHolder was made for; the holder keeps nothing of it, and nothing of it is read.
 */
public class PromptHost {
}
