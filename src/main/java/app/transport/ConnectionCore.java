package app.transport;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

/** An event source of a connection: the handlers ListenerDispatcher passes its events to. */
public class ConnectionCore {
    public ArrayList<IAction1> handlers = new ArrayList<IAction1>();
}
