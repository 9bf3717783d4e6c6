package app.transport;

/**
 * A handler waiting for a state graph to reach a state; StateGraph keeps them per target state and settles them
 * as the current state changes.
 */
public interface TransitionCallback {
}
