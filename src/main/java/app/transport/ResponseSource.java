package app.transport;

/**
 * The source a PromiseResolver is made for; it keeps only the promise.
 */
public class ResponseSource {
}
