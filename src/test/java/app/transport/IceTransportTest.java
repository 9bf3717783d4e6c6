/*
 * Runs ICE on loopback with real UDP sockets. Gatherers produce candidates, and each transport
 * gets the other side's candidates rebuilt as if signalled. Once both report Connected, a frame
 * goes from one to the other. The second test puts up one STUN responder that reports a shifted
 * port and one silent socket, and expects gathering to complete with one server reflexive
 * candidate. Gatherers, transports and the scheduler share one lock object and are closed in
 * finally.
 */
package app.transport;

import app.stun.BindingResponse;
import app.stun.StunMessage;
import app.stun.XorMappedAddressAttribute;
import fm.lanvozo.IAction1;
import fm.lanvozo.IceServer;
import org.junit.Test;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The peer connection's ICE: two gatherers on loopback gather host candidates (and a server reflexive one
 * from a STUN server), two ICE transports check the pairs with signed binding requests, connect on the same pair,
 * and carry data over it.
 */
public class IceTransportTest {
    /**
     * Rebuilds a candidate from its public fields, as the peer would receive it, so the two
     * transports share no candidate objects; priority is set afterwards because the constructor
     * call does not take it.
     */
    private static IceCandidate signalled(IceCandidate local) {
        IceCandidate remote = new IceCandidate(new Object(), local.foundation, local.protocol, local.address, local.port, local.type,
                local.relatedAddress, local.relatedPort);
        remote.priority = local.priority;
        return remote;
    }

    /**
     * Each gatherer's local credentials are ufrag and ufrag plus "-password", so the two sides
     * differ; localAddresses limits host candidates to loopback.
     */
    private static IceGatherer gatherer(Object lock, TaskScheduler scheduler, IceServer[] servers, String ufrag) {
        IceGatherOptions options = new IceGatherOptions(IceTransportPolicy.All, servers, null, null, -1, -1, -1, -1);
        IceGatherer gatherer = new IceGatherer(lock, scheduler, options, new RemoteIceParameters(ufrag, ufrag + "-password"), ProtocolKind.Rtp);
        gatherer.localAddresses = new String[]{"127.0.0.1"};
        return gatherer;
    }

    @Test
    public void transportsConnectOnLoopbackAndCarryData() throws Exception {
        Object lock = new Object();
        // The scheduler shares the lock and is started before any gatherer or transport is created
        // on it.
        TaskScheduler scheduler = new TaskScheduler(lock);
        scheduler.start();
        IceGatherer g1 = gatherer(lock, scheduler, null, "one");
        IceGatherer g2 = gatherer(lock, scheduler, null, "two");
        g1.start();
        g2.start();
        // This is asserted right after start, so with no ICE servers gathering is expected to
        // finish within start itself.
        assertEquals(GatheringState.Complete, g1.state);
        assertEquals(CandidateType.Host, g1.getLocalCandidates()[0].type);

        IceTransportOptions options = new IceTransportOptions(CandidateMode.All, 1000, 1000);
        IceTransport t1 = new IceTransport(lock, 1, scheduler, options);
        IceTransport t2 = new IceTransport(lock, 2, scheduler, options);
        // Each transport takes the other gatherer's candidates as its remote candidates.
        for (IceCandidate candidate : g2.getLocalCandidates()) {
            t1.addCandidate(signalled(candidate));
        }
        for (IceCandidate candidate : g1.getLocalCandidates()) {
            t2.addCandidate(signalled(candidate));
        }
        final CountDownLatch connected = new CountDownLatch(2);
        // Counts down once for each transport that reaches Connected, so the latch of 2 opens only
        // when both have.
        ActionCallback onState = new ActionCallback() {
            @Override
            public void invoke(Object transport) {
                if (((IceTransport) transport).state == IceState.Connected) {
                    connected.countDown();
                }
            }

            @Override
            public String getId() {
                return "test.state";
            }
        };
        for (IceTransport t : new IceTransport[]{t1, t2}) {
            // Each transport gets its own event object before the handler is added.
            t.stateChangeEvent = new IceTransportStateChangeEvent(t);
            t.stateChangeHandlers.add(onState);
        }
        final AtomicReference<String> received = new AtomicReference<String>();
        final CountDownLatch data = new CountDownLatch(1);
        t2.dataHandlers.add(new IAction1() {
            @Override
            public void invoke(Object frame) {
                // The first byte of the frame is skipped, so only "hi" from the payload below is
                // kept.
                received.set(new String(((Frame) frame).toArray(), 1, ((Frame) frame).length - 1));
                data.countDown();
            }
        });
        // One side controls and one is controlled, and each is given the peer gatherer's identity
        // to sign and check binding requests with.
        t1.start(g1, g2.identity, IceRole.Controlling, 1);
        t2.start(g2, g1.identity, IceRole.Controlled, 2);
        try {
            assertTrue(connected.await(5, TimeUnit.SECONDS));
            // Both ends must have chosen the same pair: each one's local port is the other's
            // remote port.
            assertEquals(t1.activeCandidatePair.localCandidate.port, t2.activeCandidatePair.remoteCandidate.port);
            assertEquals(t2.activeCandidatePair.localCandidate.port, t1.activeCandidatePair.remoteCandidate.port);
            assertTrue(t1.activeCandidatePair.roundTripTime >= 0);

            byte[] payload = new byte[]{(byte) 0x80, 'h', 'i'};
            assertTrue(t1.send(Frame.wrap(payload)));
            assertTrue(data.await(5, TimeUnit.SECONDS));
            assertEquals("hi", received.get());
        } finally {
            t1.close();
            t2.close();
            g1.close();
            g2.close();
        }
        // Closing moves both the transport and the gatherer to their Closed states.
        assertEquals(IceState.Closed, t1.state);
        assertEquals(GatheringState.Closed, g1.state);
    }

    @Test
    public void stunServerGivesServerReflexiveCandidateAndSilentServerTimesOut() throws Exception {
        // server answers binding requests and silent reads nothing, so requests sent to silent can
        // only time out.
        final DatagramSocket server = new DatagramSocket(new InetSocketAddress("127.0.0.1", 0));
        final DatagramSocket silent = new DatagramSocket(new InetSocketAddress("127.0.0.1", 0));
        Thread responder = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[2048];
                try {
                    while (true) {
                        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                        server.receive(packet);
                        // Only the received length is copied, since the buffer is reused across
                        // packets.
                        StunMessage request = StunMessage.decode(Frame.wrap(Arrays.copyOf(packet.getData(), packet.getLength())));
                        BindingResponse response = new BindingResponse(request.transactionId, true);
                        // a NAT that maps the host port one up
                        response.addAttribute(new XorMappedAddressAttribute("127.0.0.1", packet.getPort() + 1, request.transactionId));
                        Frame out = Frame.allocate(response.getLength());
                        response.encode(out);
                        // The response goes back to the address and port the request came from.
                        server.send(new DatagramPacket(out.data, out.offset, out.length, packet.getAddress(), packet.getPort()));
                    }
                } catch (Exception closed) {
                    // the test closed the socket
                }
            }
        });
        // As a daemon thread, the endless receive loop cannot keep the JVM running; it ends when
        // server is closed in finally.
        responder.setDaemon(true);
        responder.start();
        Object lock = new Object();
        TaskScheduler scheduler = new TaskScheduler(lock);
        scheduler.start();
        IceGatherer g = gatherer(lock, scheduler, new IceServer[]{new IceServer("stun:127.0.0.1:" + server.getLocalPort()),
                new IceServer("stun:127.0.0.1:" + silent.getLocalPort())}, "one");
        try {
            g.start();
            // Polls for up to 300 × 20 ms = 6 s while gathering waits on both servers.
            for (int i = 0; i < 300 && g.state == GatheringState.Gathering; i++) {
                Thread.sleep(20);
            }
            assertEquals(GatheringState.Complete, g.state);
            IceCandidate[] candidates = g.getLocalCandidates();
            // One host and one reflexive candidate: the silent server adds none, and gathering
            // still reaches Complete.
            assertEquals(2, candidates.length);
            IceCandidate host = candidates[0];
            ReflexiveCandidate reflexive = (ReflexiveCandidate) candidates[1];
            // The responder reports the request's source port plus one, so the reflexive port is
            // the host port plus one.
            assertEquals(host.port + 1, reflexive.port);
            assertEquals(host, reflexive.baseCandidate);
            // The host candidate must outrank the reflexive one.
            assertTrue(host.priority > reflexive.priority);
            app.transport.sdp.ice.IceCandidate attribute = reflexive.toMediaEntry(1, 0).candidate;
            assertNotNull(attribute);
            assertEquals("srflx", attribute.type);
            // The reflexive candidate's attribute gives its base, the host candidate, as the
            // related port.
            assertEquals(host.port, attribute.relatedPort);
        } finally {
            g.close();
            server.close();
            silent.close();
        }
    }
}
