/*
 * Wraps a plain TCP socket: open connects to the stored address and port, send writes frames to
 * it, and close shuts it.
 */
package app.transport;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/** A TCP socket to a server (TURN over TCP). */
public class StreamSocket {
    public String address;
    public int port;
    public Socket socket;

    public StreamSocket(String address, int port) {
        this.address = address;
        this.port = port;
    }

    /** Connects within the timeout (ms); false when the server can't be reached. */
    public boolean open(int timeout) {
        try {
            Socket s = new Socket();
            // Socket.connect treats 0 as no timeout, so a timeout of 0 or less becomes 1 ms.
            s.connect(new InetSocketAddress(address, port), Math.max(timeout, 1));
            // The field is set only after a successful connect, so a failed open leaves the
            // previous value in place.
            socket = s;
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    public void send(Frame data) throws java.io.IOException {
        if (socket == null || socket.isClosed()) {
            throw new java.io.IOException("Socket closed");
        }
        OutputStream out = socket.getOutputStream();
        // Writes just the frame's slice of its backing array, then flushes so the bytes are not
        // held back.
        out.write(data.data, data.offset, data.length);
        out.flush();
    }

    public void close() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (Exception ignored) {
            // already closed
        }
    }
}
