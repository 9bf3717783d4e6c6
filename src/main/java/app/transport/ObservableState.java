package app.transport;

/**
 * The state an observable signalling value keeps beside its value; it holds nothing of its own.
 */
public class ObservableState {
}
