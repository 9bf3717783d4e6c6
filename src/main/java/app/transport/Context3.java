package app.transport;

/**
 * The context a PromiseRejecter is made in; it keeps only the promise.
 */
public class Context3 {
}
