package app.transport;

/**
 * Base of the advice a Bayeux server sends: a serializable object with dynamic properties.
 */
public class AdviceTerm extends Message2 {
}
