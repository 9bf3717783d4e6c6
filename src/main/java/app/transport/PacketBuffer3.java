/*
 * Implements BouncyCastle's DatagramTransport over a packet feed. send copies the requested range
 * and passes it to dataHandler. Incoming frames are queued by enqueue under segmentLock. receive
 * reads the queue, waits on waitSignal up to timeout, then reads once more. A read shorter than
 * the head frame leaves the unread tail queued for the next call.
 */
package app.transport;

import fm.lanvozo.IAction1;

import org.bouncycastle.crypto.tls.DatagramTransport;

import java.util.Vector;

public class PacketBuffer3 implements DatagramTransport {
    public Vector<Frame> segments;
    public Object segmentLock;
    public SchedulerLock waitSignal;
    public int maxDatagramSize;
    public int mtuPayloadSize;
    public IAction1<byte[]> dataHandler;

    public static int headerOverhead = 20 + 64;

    public PacketBuffer3(IAction1<byte[]> dataHandler) {
        this.segments = new Vector<Frame>();
        this.segmentLock = new Object();
        this.maxDatagramSize = 1472;
        // 1500 − 84 − 8 gives a send limit of 1408 bytes.
        this.mtuPayloadSize = 1500 - PacketBuffer3.headerOverhead - 8;
        this.dataHandler = dataHandler;
        this.waitSignal = new SchedulerLock();
    }

    @Override
    public int getSendLimit() {
        return this.mtuPayloadSize;
    }

    @Override
    public int getReceiveLimit() {
        return this.maxDatagramSize;
    }

    @Override
    public void send(byte[] data, int offset, int length) {
        if (this.dataHandler != null) {
            this.dataHandler.invoke(ArrayUtils.copyBytesRange(data, offset, length));
        }
    }

    @Override
    public int receive(byte[] buffer, int offset, int count, int timeout) {
        synchronized (this.waitSignal) {
            int result = this.readFromSegments(buffer, offset, count);

            if (result != -1) {
                return result;
            }

            this.waitSignal.waitFor(timeout);

            // The second read picks up a frame enqueued during the wait; -1 tells the caller that
            // nothing arrived in time.
            result = this.readFromSegments(buffer, offset, count);

            if (result != -1) {
                return result;
            }

            return -1;
        }
    }

    @Override
    public void close() {
        synchronized (this.segmentLock) {
            // Each queued frame gets asView() before the queue is cleared, matching the
            // duplicate() made in enqueue.
            for (Frame segment : this.segments) {
                segment.asView();
            }
            this.segments.clear();
        }
    }

    public final int readFromSegments(byte[] buffer, int offset, int count) {
        synchronized (this.segmentLock) {
            if (this.segments.size() > 0) {
                Frame packet = this.segments.get(0);

                int seen = Math.min(count, packet.length);

                System.arraycopy(packet.backingArray(), packet.offset, buffer, offset, seen);

                // A fully read frame leaves the queue. Otherwise its unread tail replaces it at
                // the head, so the next read continues where this one stopped.
                if (seen == packet.length) {
                    this.segments.remove(0);
                    packet.asView();
                } else {
                    this.segments.set(0, packet.slice(seen, packet.length - seen));
                }

                return seen;
            } else {
                return -1;
            }
        }
    }

    public void enqueue(Frame packet) {
        synchronized (this.segmentLock) {
            this.segments.add(packet);
            packet.duplicate();
        }

        synchronized (this.waitSignal) {
            // Object.notify requires holding waitSignal's monitor; it wakes one thread waiting in
            // receive.
            this.waitSignal.notify();
        }
    }
}
