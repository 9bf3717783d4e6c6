/*
 * Handles the result of resolving an ICE server's host. Under the gatherer's lock, and only while
 * gathering has not failed or started closing, it stores the non-blank addresses on the server.
 * For RTP gathering over a URL without "?transport=udp", it then tries each address in turn to
 * open stream sockets before gathering candidates from that server. Past the state check, every
 * path ends in resolveCompleted except one: if no socket opened anywhere and all servers are
 * resolved, the gatherer moves to Failed instead. getId returns a fixed identifier string.
 */
package app.transport;

import fm.lanvozo.IceServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DnsResolveCallback implements IdentifiedAction2<String[], Object> {

    public final IceGatherer __owner;

    public DnsResolveCallback(IceGatherer owner) {
        this.__owner = owner;
    }

    @Override
    public void invoke(String[] ___ips, Object state) {
        // ips is a local copy because it is replaced below when the resolver returns nothing.
        String[] ips = ___ips;        
        IceGatherer gatherer = this.__owner;
        synchronized (gatherer.lock) {
            // A result that arrives after Failed, Closing or Closed is dropped without calling
            // resolveCompleted.
            if (!Booleans.isEqual(gatherer.state, GatheringState.Failed) && !Booleans.isEqual(gatherer.state, GatheringState.Closing) && !Booleans.isEqual(gatherer.state, GatheringState.Closed)) {

                IceServer server = (IceServer) state;

                // An empty or null result with a non-empty host falls back to the host string
                // itself as the only address.
                if ((ips == null || ips.length == 0) && !Strings.isNullOrEmpty(server.getHost())) {
                    ips = new String[]{server.getHost()};
                }

                boolean resolved = false;
                ArrayList<String> updatedAddresses = new ArrayList<String>();
                if (ips != null && ips.length > 0) {
                    ArrayList<String> remoteAddressesAndPorts = new ArrayList<String>();
                    for (String ip : ips) {
                        if (!Strings.isNullOrEmpty(ip)) {
                            resolved = true;
                            updatedAddresses.add(ip);
                            remoteAddressesAndPorts.add((Strings.format(Booleans.isEqual(AsciiDecoder.ipVersionOf(ip), AddressFamily.IPv4) ? "{0}:{1}" : "[{0}]:{1}", ip, Integer.valueOf(server.getPort()).toString())));
                        }
                    }
                    // The mapping is only logged when the first address differs from the
                    // configured host.
                    if (!Booleans.isEqual(server.getHost(), ips[0])) {
                        IceGatherer.log.debug(Strings.format("Server address '{0}' resolved to {1}.", server.getHost(), Strings.join(", ", remoteAddressesAndPorts.toArray(new String[0]))));
                    }
                    // server.addresses is replaced by the non-blank entries only.
                    server.addresses = updatedAddresses.toArray(new String[0]);
                }

                // If no entry was non-blank, the server is counted as resolved, but no candidates
                // are gathered from it.
                if (!resolved) {
                    IceGatherer.log.warn(Strings.formatSingle("Server address '{0}' could not be resolved.", server.getHost()));
                    gatherer.resolveCompleted();
                } else {
                    if (!server.url.endsWith("?transport=udp") && Booleans.isEqual(gatherer.protocol, ProtocolKind.Rtp)) {
                        boolean success = false;

                        Map<String, String> config = new HashMap<String, String>();
                        // Each parameter is mapped to the entry after it, so ["a","b","c"] puts
                        // a→b and b→c, and the last entry is never a key.
                        for (int i_2 = 0; i_2 < server.getQueryParameters().length; i_2++) {
                            if (server.getQueryParameters().length > i_2 + 1) {
                                config.put(server.getQueryParameters()[i_2], server.getQueryParameters()[i_2 + 1]);
                            }
                        }

                        StreamSocket[] local = null;
                        StreamSocket[] externalRemote = null;

                        // Addresses are tried in order, and each one is dropped after its attempt.
                        // The loop stops at the first success or when the list is empty.
                        while (updatedAddresses.size() > 0 && !success) {
                            String target = updatedAddresses.get(0);

                            // The holders act as out parameters: they pass in the previous
                            // attempt's arrays and carry back what tryOpenSockets sets.
                            ValueHolder3<StreamSocket[]> localHolder = new ValueHolder3<StreamSocket[]>(local);
                            ValueHolder3<StreamSocket[]> remoteHolder = new ValueHolder3<StreamSocket[]>(externalRemote);
                            success = gatherer.tryOpenSockets(server, updatedAddresses.get(0), config, localHolder, remoteHolder);
                            local = localHolder.value;
                            externalRemote = remoteHolder.value;
                            updatedAddresses.remove(0);

                            if (success) {
                                // Records which of the resolved addresses actually opened sockets.
                                server.reachedAddress = target;

                                java.util.Collections.addAll(gatherer.sockets, local);

                                // External remote sockets go to the related gatherer paired with
                                // this server, and only when one exists.
                                if (gatherer.relatedGatherer != null) {
                                    if (externalRemote != null) {
                                        gatherer.relatedGatherer.addServerSockets(new ServerSockets(externalRemote, server));
                                    }
                                }
                            }
                        }

                        // The whole gatherer fails only if this server failed, no socket is open
                        // and no other server is still resolving. Otherwise gathering continues to
                        // gatherFromServer as usual.
                        if (!success && gatherer.openSocketCount == 0 && gatherer.allServersResolved()) {
                            fm.lanvozo.Error error = gatherer.error;
                            // An earlier error is kept; SocketClosed is recorded only when none is
                            // set.
                            if (error == null) {
                                gatherer.error = new fm.lanvozo.Error(ErrorCode.SocketClosed, new Exception("Failed to open stream sockets."));
                            }
                            gatherer.setState(GatheringState.Failed);
                            // Returning here skips resolveCompleted, so the Failed state ends this
                            // resolution.
                            return;
                        }
                    }
                    gatherer.gatherFromServer(server, gatherer.localAddresses);
                    gatherer.resolveCompleted();
                }
            }
        }
    }

    @Override
    public String getId() {
        return "fm.lanvozo.IceGatherer.dnsResolveCallback";
    }
}
