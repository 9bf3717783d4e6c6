package app.transport;

import app.stun.BindingIndication;
import app.stun.StunMessage;

import java.util.ArrayList;

/**
 * A local and a remote candidate checked together (RFC 8445 6.1.2). Its priority follows both candidates'
 * priorities; its state changes are raised to the ICE transport.
 */
public class CandidatePair {
    public Object lock;
    public Dispatcher2 transport;
    public IceCandidate localCandidate;
    public IceCandidate remoteCandidate;
    public CandidateState state = CandidateState.New;
    public long priority;
    public boolean nominated;
    /** The last round trip time of a check or keep-alive in ms, -1 until one is answered. */
    public int roundTripTime = -1;
    /** The binding request of the check in flight, null when none is. */
    public StunMessage request;
    public Transaction transaction;
    public final ArrayList<ActionCallback> stateHandlers = new ArrayList<ActionCallback>();
    private final PriorityChangeHandler priorityHandler = new PriorityChangeHandler(this);

    /** A check in flight: its command and when it was sent. */
    public static class Transaction {
        public Object command;
        public long sentAt;
        public int attempts = 1;

        public Transaction(Object command, long sentAt) {
            this.command = command;
            this.sentAt = sentAt;
        }
    }

    public CandidatePair(Dispatcher2 transport, IceCandidate localCandidate, IceCandidate remoteCandidate) {
        this.transport = transport;
        this.lock = transport.lock;
        this.localCandidate = localCandidate;
        this.remoteCandidate = remoteCandidate;
        localCandidate.addOnPriorityChange(priorityHandler);
        remoteCandidate.addOnPriorityChange(priorityHandler);
        updatePriority();
        stateHandlers.add(new CandidatePairHandler(transport));
    }

    public static String keyFor(IceCandidate local, IceCandidate remote) {
        return local.toString() + " <-> " + remote.toString();
    }

    /** RFC 8445 6.1.2.3: 2^32 MIN(G,D) + 2 MAX(G,D) + (G > D ? 1 : 0), G being the controlling side's. */
    public final void updatePriority() {
        long g = transport.controlling ? localCandidate.priority : remoteCandidate.priority;
        long d = transport.controlling ? remoteCandidate.priority : localCandidate.priority;
        priority = (Math.min(g, d) << 32) + 2 * Math.max(g, d) + (g > d ? 1 : 0);
    }

    public static void processCandidatePriorityChange(CandidatePair pair, Long priority) {
        synchronized (pair.lock) {
            pair.updatePriority();
        }
        Dispatcher2.processCandidatePairPriorityChange(pair.transport, pair);
    }

    /** A server reflexive local candidate is checked from its base (RFC 8445 6.1.2.4). */
    public void replaceLocal(IceCandidate local) {
        localCandidate.removeOnPriorityChange(priorityHandler);
        localCandidate = local;
        local.addOnPriorityChange(priorityHandler);
        updatePriority();
    }

    public void setState(CandidateState state) {
        ArrayList<ActionCallback> handlers;
        synchronized (lock) {
            if (this.state == state) {
                return;
            }
            this.state = state;
            handlers = new ArrayList<ActionCallback>(stateHandlers);
        }
        for (ActionCallback handler : handlers) {
            handler.invoke(this);
        }
    }

    public void setNominated(boolean nominated) {
        this.nominated = nominated;
    }

    /** A relayed pair checks again from the start: no request, no measured round trip. */
    public void resetRelay() {
        request = null;
        transaction = null;
        roundTripTime = -1;
    }

    /** Keeps the pair's bindings alive with a binding indication (RFC 8445 11). */
    public void sendKeepAlive() {
        transport.send(this, new BindingIndication());
    }

    public void close() {
        localCandidate.removeOnPriorityChange(priorityHandler);
        remoteCandidate.removeOnPriorityChange(priorityHandler);
        if (transaction != null && transaction.command instanceof BindingCommand) {
            ((BindingCommand) transaction.command).stopped = true;
        }
        setState(CandidateState.Closed);
    }

    @Override
    public String toString() {
        return keyFor(localCandidate, remoteCandidate);
    }
}
