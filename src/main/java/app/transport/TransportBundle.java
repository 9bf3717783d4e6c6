package app.transport;

/**
 * Three values kept together: a transport given up for a bundle, the transport that replaces it
 * and what the caller needs beside them (the stream's index).
 */
public class TransportBundle {
    public final Object first;

    public final Object second;

    public final Object third;

    public TransportBundle(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
