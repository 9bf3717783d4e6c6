/*
 * Defines which connection-state changes the StateGraph allows, starting in New, and maps states
 * to integer indexes through their ConnectionState2 values.
 */
package app.transport;

public class ConnectionStateMachine extends StateGraph {
    public ConnectionStateMachine() {
        super(ConnectionState2.New);

        // Local states
        ConnectionState2 STATE_NEW = ConnectionState2.New;
        ConnectionState2 STATE_CONNECTING = ConnectionState2.Connecting;
        ConnectionState2 STATE_CONNECTED = ConnectionState2.Connected;
        ConnectionState2 STATE_CLOSING = ConnectionState2.Closing;
        ConnectionState2 STATE_CLOSED = ConnectionState2.Closed;
        ConnectionState2 STATE_FAILED = ConnectionState2.Failed;

        // Transitions
        addTransition(STATE_NEW, STATE_CONNECTING);
        addTransition(STATE_NEW, STATE_FAILED);
        addTransition(STATE_NEW, STATE_CLOSING);

        // Connected can only be reached from Connecting, while Failed and Closing are reachable
        // from New, Connecting and Connected.
        addTransition(STATE_CONNECTING, STATE_CONNECTED);
        addTransition(STATE_CONNECTING, STATE_FAILED);
        addTransition(STATE_CONNECTING, STATE_CLOSING);

        addTransition(STATE_CONNECTED, STATE_FAILED);
        addTransition(STATE_CONNECTED, STATE_CLOSING);

        addTransition(STATE_CLOSING, STATE_FAILED);
        // Closed is entered only from Closing, and neither Closed nor Failed has an outgoing
        // transition, so both are end states.
        addTransition(STATE_CLOSING, STATE_CLOSED);
    }

    @Override
    public int toIndex(Object state) {
        // toIndex and fromIndex must stay inverse, since the graph converts states to indexes and
        // back.
        return ((ConnectionState2) state).getValue();
    }

    @Override
    public Object fromIndex(int index) {
        return ConnectionState2.byValue.get(index);
    }
}
