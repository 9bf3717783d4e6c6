package app.transport;

import fm.lanvozo.ILog;
import fm.lanvozo.IceServer;

import java.util.ArrayList;
import java.util.HashMap;

public class Connection2 extends ConnectionBase {
    public static ILog log;
    public TrackedEvent backupTimer;
    public boolean isDtlsServer;
    public CertificateEntry[] certificates2;
    public ConnectionExtension extension;
    public NegotiationMode4 requirement = NegotiationMode4.Required;
    public int gatherTimeout = 1000;
    public boolean enabled = true;
    public HashMap<String, IceTransport> iceTransports = new HashMap<>();
    public HashMap<String, ConnectionEntry> dtlsSessionsByKey = new HashMap<>();
    public HashMap<String, DtlsTransport> dtlsTransports = new HashMap<>();
    public DtlsVersion minDtlsVersion = DtlsVersion.Dtls10;
    public DtlsVersion dtlsMaxVersion;
    /**
     * The chained assignment sets both dtlsMaxVersion and dtlsVersion to Dtls12, so the default
     * version range handed to each DtlsTransport is Dtls10 through Dtls12.
     */
    public DtlsVersion dtlsVersion = dtlsMaxVersion = DtlsVersion.Dtls12;
    public ConnectionRole dtlsRole = ConnectionRole.Auto;
    public CipherSuite[] cipherSuites = {CipherSuite.EcdheEcdsaAes128GcmSha256, CipherSuite.EcdheRsaAes128GcmSha256};
    public Object fingerprintLock = new Object();
    public ArrayList<CoreTransport> coreTransports = new ArrayList<>();
    public ArrayList<CoreTransport> iceChannels = new ArrayList<>();
    public HashMap<String, ArrayList<CoreTransport>> channelsByStreamId = new HashMap<>();
    public HashMap<String, CoreTransport> channelMap = new HashMap<>();
    public HashMap<String, CoreTransport> coreTransportsByDtlsId = new HashMap<>();
    /**
     * Keys are DTLS and ICE transport ids. A stream may appear under several ids, one per distinct
     * transport it uses.
     */
    public HashMap<String, ArrayList<Stream>> streamsByDtlsId = new HashMap<>();
    public HashMap<String, ArrayList<Stream>> streamsByIceId = new HashMap<>();
    public HashMap<String, StreamRecord> streamRecords = new HashMap<>();
    public ConnectionState state = ConnectionState.New;
    public HashMap<String, IceGatherer> gatherersById = new HashMap<>();
    public Certificate[] certificates;
    public TaskScheduler timerScheduler;
    public IceOptions iceConfig;
    public AddressFamily[] addressFamilies;
    public int keepAliveInterval;
    public int localCandidateCount;
    public int activeCount;
    public int maxPort;

    /**
     * Starts gathering on the transport's gatherer while holding the context lock. Returns null on
     * success, or an error instead of throwing. A missing gatherer means buildCoreTransport has
     * not prepared this transport.
     */
    public final fm.lanvozo.Error startGathering(CoreTransport coreTransport) {
        synchronized (context) {
            IceGatherer gatherer = coreTransport.gatherer;
            if (gatherer == null) {
                return new fm.lanvozo.Error(ErrorCode.ConnectionInternalError, new Exception("Core transport not prepared prior to commencing to gather."));
            }
            try {
                gatherer.start();
                return null;
            } catch (Exception e2) {
                return new fm.lanvozo.Error(ErrorCode.ConnectionTransportStartError, e2);
            }
        }
    }

    /**
     * Builds gatherer options from this connection's ICE settings. The TURN and STUN URL lists and
     * both mappers are always null on the returned options, whatever the constructor set.
     */
    public final IceGatherOptions createGathererOptions(int retryCount) {
        IceGatherOptions options = new IceGatherOptions(transport, ((IceServer[]) iceServers.value), iceConfig, addressFamilies, maxPort, keepAliveInterval, localCandidateCount, activeCount);
        options.retryCount = retryCount;
        options.turnUrls = null;
        options.stunUrls = null;
        options.candidateMapper = null;
        options.optionsMapper = null;
        return options;
    }

    /**
     * Tears down one core transport. Any of its four parts may be null and is then skipped. The
     * transport stays in this connection's maps.
     */
    public final void closeCoreTransport(CoreTransport coreTransport) {
        ConnectionEntry connectionEntry = coreTransport.connectionEntry;
        DtlsTransport dtlsTransport = coreTransport.dtlsTransport;
        IceTransport iceTransport = coreTransport.iceTransport;
        IceGatherer gatherer = coreTransport.gatherer;
        // All three closing flags are set before anything is closed, so each component is already
        // marked when connectionEntry.close() and the close calls below run.
        if (dtlsTransport != null) {
            dtlsTransport.closing = true;
        }
        if (iceTransport != null) {
            iceTransport.closing = true;
        }
        if (gatherer != null) {
            gatherer.closing = true;
        }
        if (connectionEntry != null) {
            connectionEntry.close();
        }
        // Only one component is closed directly: the DTLS transport if present, otherwise the ICE
        // transport, otherwise the gatherer.
        if (dtlsTransport != null) {
            dtlsTransport.close();
        } else if (iceTransport != null) {
            iceTransport.shutdown();
        } else if (gatherer != null) {
            gatherer.stop();
        }
    }

    /**
     * Attaches the primary, optional RTCP and optional application transports to a stream. It
     * records the stream under each distinct ICE transport id, and also under DTLS ids when the
     * stream is bundled. Returns null on success; any exception is logged, passed to fail with
     * SetupRole.Unset, and returned.
     */
    public final fm.lanvozo.Error assignCoreTransport(Stream channel, CoreTransport coreTransport, CoreTransport rtcp, CoreTransport applicationTransport) {
        try {
            channel.transport = (applicationTransport);
            channel.attachTransport(coreTransport);
            String iceId = coreTransport.iceTransport.id;
            addToMultiMap(streamsByIceId, iceId, channel);
            MediaType2 mediaType = channel.mediaType;
            if (Booleans.areEqual(mediaType, MediaType2.Audio) || Booleans.areEqual(channel.mediaType, MediaType2.Video)) {
                // Placeholder {3} is "RTP component " only when an RTCP transport is given. For
                // example, audio stream "s1" on ICE transport "i1" with RTCP logs "Assigned RTP
                // component IceTransport with ID i1 to Audio stream with ID s1."
                log.a(Strings.formatArray("Assigned {3}IceTransport with ID {0} to {1} stream with ID {2}.", new Object[]{iceId, Booleans.areEqual(mediaType, MediaType2.Audio) ? "Audio" : "Video", channel.id, (rtcp == null) ? "" : "RTP component "}));
            } else if (Booleans.areEqual(mediaType, MediaType2.Application)) {
                log.a(Strings.format("Assigned IceTransport with ID {0} to a {1} stream with ID {2}.", iceId, "Data", channel.id));
            }
            String applicationId = (applicationTransport == null) ? null : applicationTransport.iceTransport.id;
            // The stream is indexed a second time only when the application transport uses a
            // different ICE transport, so a shared transport does not list the stream twice.
            if (applicationId != null && !Booleans.areEqual(iceId, applicationId)) {
                addToMultiMap(streamsByIceId, applicationId, channel);
                if (Booleans.areEqual(mediaType, MediaType2.Audio) || Booleans.areEqual(channel.mediaType, MediaType2.Video)) {
                    log.a(Strings.formatArray("If stream bundling is negotiated, {1} stream with ID {2} will use {3}IceTransport with ID {0}.", new Object[]{applicationId, Booleans.areEqual(mediaType, MediaType2.Audio) ? "Audio" : "Video", channel.id, (rtcp != null) ? "RTP and RTCP components" : ""}));
                } else if (Booleans.areEqual(mediaType, MediaType2.Application)) {
                    log.a(Strings.format("If stream bundling is negotiated, {1} stream with ID {2} will use IceTransport with ID {0}.", iceId, "Data", channel.id));
                }
            }
            // DTLS indexing and trackId tagging happen only for bundled streams.
            if (channel.bundled) {
                String dtlsId = coreTransport.dtlsTransport.id;
                addToMultiMap(streamsByDtlsId, dtlsId, channel);
                String applicationDtlsId = applicationTransport == null ? null : applicationTransport.dtlsTransport.id;
                if (applicationDtlsId != null && !Booleans.areEqual(coreTransport.dtlsTransport.id, applicationDtlsId)) {
                    addToMultiMap(streamsByDtlsId, applicationDtlsId, channel);
                }
                DtlsTransport dtlsTransport = coreTransport.dtlsTransport;
                if (dtlsTransport != null) {
                    dtlsTransport.trackId = channel.trackId;
                }
            }
            if (rtcp != null) {
                String iceIdIce = rtcp.iceTransport.id;
                if (Booleans.areEqual(mediaType, MediaType2.Audio) || Booleans.areEqual(channel.mediaType, MediaType2.Video)) {
                    log.a(Strings.format("Assigned RTCP component IceTransport with ID {0} to {1} stream with ID {2}.", iceIdIce, Booleans.areEqual(mediaType, MediaType2.Audio) ? "Audio" : "Video", channel.id));
                }
                channel.attachRtcp(rtcp);
                addToMultiMap(streamsByIceId, iceIdIce, channel);
                if (channel.bundled) {
                    addToMultiMap(streamsByDtlsId, rtcp.dtlsTransport.id, channel);
                    DtlsTransport rtcpDtlsTransport = rtcp.dtlsTransport;
                    if (rtcpDtlsTransport != null) {
                        rtcpDtlsTransport.trackId = channel.trackId;
                    }
                }
            }
            return null;
        } catch (Exception e) {
            String message = Strings.formatSingle("Could not assign core transport for stream {0}.", channel.id);
            log.s(message, e);
            fm.lanvozo.Error error = new fm.lanvozo.Error(ErrorCode.ConnectionInternalError, e);
            error.b = e;
            fail(error, SetupRole.Unset);
            return error;
        }
    }

    public final fm.lanvozo.Error buildCoreTransport(IceGatherer existingGatherer, ValueHolder3 holder1, ValueHolder3 holder2, boolean skipSecondary, boolean withDtls, int retryCount) {
        try {
            // Both outputs start null so a caller never sees a value left from an earlier call.
            // holder2 stays null when skipSecondary is true.
            holder1.value = null;
            holder2.value = null;
            // A new primary transport is built only when no existing gatherer is given. It
            // consists of a gatherer, an ICE transport, a connection entry and, with DTLS, a DTLS
            // transport.
            if (existingGatherer == null) {
                IceGatherer newGatherer = new IceGatherer(context, timerScheduler, createGathererOptions(retryCount), getIdentity(), ProtocolKind.Rtp);
                IceServer[] servers = newGatherer.options.iceServers;
                IceTransportPolicy policy = newGatherer.options.policy;
                String serversMessage;
                // Example: two servers with URLs "a" and "b" give "servers: a, b". A single server
                // uses "server: ", and a null URL contributes an empty string.
                if (servers != null && servers.length != 0) {
                    String[] urls = new String[servers.length];
                    for (int i = 0; i < servers.length; i++) {
                        IceServer server = servers[i];
                        String url = server.d;
                        urls[i] = (url == null ? "" : url);
                    }
                    String result = Strings.join(", ", urls);
                    serversMessage = Strings.concat(servers.length == 1 ? "server: " : "servers: ", result);
                } else {
                    serversMessage = "no stun or turn servers";
                }
                // Any policy other than All and NoHost is logged as "Relay only".
                log.a(Strings.format("Prepared Gatherer {0} with gather policy {1} and {2}.", newGatherer.id, Booleans.areEqual(policy, IceTransportPolicy.All) ? "All" : (Booleans.areEqual(policy, IceTransportPolicy.NoHost) ? "No host" : "Relay only"), serversMessage));
                CandidateMode candidateMode = CandidateMode.All;
                // gatherTimeout goes into the options of every ICE transport built here; its
                // default is 1000.
                IceTransportOptions transportOptions = new IceTransportOptions(candidateMode, timing, gatherTimeout);
                IceTransport iceTransport = new IceTransport(context, connectionId, timerScheduler, transportOptions);
                iceTransport.enabled = (enabled);
                iceTransport.setRequirement(requirement);
                ConnectionEntry connectionEntry = new ConnectionEntry(iceTransport, null, null);
                // The entry is registered before any DTLS transport is attached, so
                // dtlsSessionsByKey holds entries even when withDtls is false.
                dtlsSessionsByKey.put(connectionEntry.id, connectionEntry);
                if (withDtls) {
                    connectionEntry.dtlsTransport = new DtlsTransport(context, connectionId, iceTransport, getCertificates(), cipherSuites, minDtlsVersion, dtlsMaxVersion, dtlsVersion, dtlsRole);
                    holder1.value = new CoreTransport(context, connectionId, timerScheduler, newGatherer, iceTransport, connectionEntry.dtlsTransport, connectionEntry);
                } else {
                    CoreTransport coreTransport2 = new CoreTransport(context, connectionId, timerScheduler, newGatherer, iceTransport, null, connectionEntry);
                    holder1.value = coreTransport2;
                }
                gatherersById.put(((CoreTransport) holder1.value).gatherer.id, ((CoreTransport) holder1.value).gatherer);
                IceGatherer gatherer = ((CoreTransport) holder1.value).gatherer;
                // Each handler is removed before it is added. The removed instance reports the
                // same getId as the one added next, so keep the two ids identical when editing
                // either.
                gatherer.removeOnStateChange(new ActionCallback() {
                    @Override
                    public void invoke(Object o) {
                        IceGatherer changedGatherer = (IceGatherer) o;
                        onGathererStateChanged(Connection2.this, changedGatherer);
                    }

                    @Override
                    public String getId() {
                        return "fm.lanvozo.Connection.processGathererStateChange";
                    }
                });
                IceGatherer stateGatherer = ((CoreTransport) holder1.value).gatherer;
                ActionCallback gathererStateHandler = new ActionCallback() {
                    @Override
                    public void invoke(Object o) {
                        IceGatherer changedGatherer = (IceGatherer) o;
                        onGathererStateChanged(Connection2.this, changedGatherer);
                    }

                    @Override
                    public String getId() {
                        return "fm.lanvozo.Connection.processGathererStateChange";
                    }
                };
                // registers the handler, creating the event on first use
                if (stateGatherer.stateChangeEvent == null) {
                    stateGatherer.stateChangeEvent = new GathererStateChangeEvent(stateGatherer);
                }
                stateGatherer.stateChangeHandlers.add(gathererStateHandler);
                IceGatherer candidateGatherer = ((CoreTransport) holder1.value).gatherer;
                candidateGatherer.removeOnLocalCandidate(new IdentifiedAction2() {
                    @Override
                    public void invoke(Object o1, Object o2) {
                        IceGatherer sourceGatherer = (IceGatherer) o1;
                        IceCandidate candidate = (IceCandidate) o2;

                        sendCandidates(Connection2.this, sourceGatherer, candidate);
                    }

                    @Override
                    public String getId() {
                        return "fm.lanvozo.Connection.processNewLocalCandidate";
                    }
                });
                IceGatherer candidateTarget = ((CoreTransport) holder1.value).gatherer;
                candidateTarget.addOnLocalCandidate(new IdentifiedAction2() {
                    @Override
                    public void invoke(Object o1, Object o2) {
                        IceGatherer sourceGatherer = (IceGatherer) o1;
                        IceCandidate candidate = (IceCandidate) o2;

                        sendCandidates(Connection2.this, sourceGatherer, candidate);
                    }

                    @Override
                    public String getId() {
                        return "fm.lanvozo.Connection.processNewLocalCandidate";
                    }
                });
                // The secondary transport is a duplicate of the primary; with DTLS it gets the
                // same certificates, cipher suites, version range and role. It is entered in
                // gatherersById and dtlsSessionsByKey here and in the remaining maps further down.
                if (!skipSecondary) {
                    if (withDtls) {
                        holder2.value = ((CoreTransport) holder1.value).duplicateWith(getCertificates(), cipherSuites, minDtlsVersion, dtlsMaxVersion, dtlsVersion, dtlsRole);
                    } else {
                        holder2.value = ((CoreTransport) holder1.value).duplicate();
                    }
                    gatherersById.put(((CoreTransport) holder2.value).gatherer.id, ((CoreTransport) holder2.value).gatherer);
                    dtlsSessionsByKey.put(((CoreTransport) holder2.value).connectionEntry.id, ((CoreTransport) holder2.value).connectionEntry);
                    IceGatherer gatherer2 = ((CoreTransport) holder2.value).gatherer;
                    gatherer2.removeOnStateChange(new ActionCallback() {
                        @Override
                        public void invoke(Object o) {
                            IceGatherer changedGatherer = (IceGatherer) o;
                            onGathererStateChanged(Connection2.this, changedGatherer);
                        }

                        @Override
                        public String getId() {
                            return "fm.lanvozo.Connection.processGathererStateChange";
                        }
                    });
                    IceGatherer stateGatherer2 = ((CoreTransport) holder2.value).gatherer;
                    ActionCallback gathererStateHandler2 = new ActionCallback() {
                        @Override
                        public void invoke(Object o) {
                            IceGatherer changedGatherer = (IceGatherer) o;
                            onGathererStateChanged(Connection2.this, changedGatherer);
                        }

                        @Override
                        public String getId() {
                            return "fm.lanvozo.Connection.processGathererStateChange";
                        }
                    };
                    if (stateGatherer2.stateChangeEvent == null) {
                        stateGatherer2.stateChangeEvent = new GathererStateChangeEvent(stateGatherer2);
                    }
                    stateGatherer2.stateChangeHandlers.add(gathererStateHandler2);
                    IceGatherer candidateGatherer2 = ((CoreTransport) holder2.value).gatherer;
                    candidateGatherer2.removeOnLocalCandidate(new IdentifiedAction2() {
                        @Override
                        public void invoke(Object o1, Object o2) {
                            IceGatherer sourceGatherer = (IceGatherer) o1;
                            IceCandidate candidate = (IceCandidate) o2;

                            sendCandidates(Connection2.this, sourceGatherer, candidate);
                        }

                        @Override
                        public String getId() {
                            return "fm.lanvozo.Connection.processNewLocalCandidate";
                        }
                    });
                    IceGatherer candidateTarget2 = ((CoreTransport) holder2.value).gatherer;
                    candidateTarget2.addOnLocalCandidate(new IdentifiedAction2() {
                        @Override
                        public void invoke(Object o1, Object o2) {
                            IceGatherer sourceGatherer = (IceGatherer) o1;
                            IceCandidate candidate = (IceCandidate) o2;

                            sendCandidates(Connection2.this, sourceGatherer, candidate);
                        }

                        @Override
                        public String getId() {
                            return "fm.lanvozo.Connection.processNewLocalCandidate";
                        }
                    });
                }
            }
            // The primary is indexed by gatherer id in channelsByStreamId and by ICE transport id
            // in iceTransports and channelMap. The DTLS maps are keyed by DTLS transport id and
            // are filled only when withDtls is true.
            addToMultiMap(channelsByStreamId, ((CoreTransport) holder1.value).gatherer.id, ((CoreTransport) holder1.value));
            iceTransports.put(((CoreTransport) holder1.value).iceTransport.id, ((CoreTransport) holder1.value).iceTransport);
            channelMap.put(((CoreTransport) holder1.value).iceTransport.id, ((CoreTransport) holder1.value));

            IceTransport ice1 = ((CoreTransport) holder1.value).iceTransport;
            ice1.removeOnStateChange(new ActionCallback() {
                @Override
                public void invoke(Object o) {
                    IceTransport changedTransport = (IceTransport) o;
                    onIceTransportStateChange(Connection2.this, changedTransport);
                }

                @Override
                public String getId() {
                    return "fm.lanvozo.Connection.processIceTransportStateChange";
                }
            });
            IceTransport iceable1 = ((CoreTransport) holder1.value).iceTransport;
            ActionCallback iceStateHandler1 = new ActionCallback() {
                @Override
                public void invoke(Object o) {
                    IceTransport changedTransport = (IceTransport) o;
                    onIceTransportStateChange(Connection2.this, changedTransport);
                }

                @Override
                public String getId() {
                    return "fm.lanvozo.Connection.processIceTransportStateChange";
                }
            };
            if (iceable1.stateChangeEvent == null) {
                iceable1.stateChangeEvent = new IceTransportStateChangeEvent(iceable1);
            }
            iceable1.stateChangeHandlers.add(iceStateHandler1);
            IceTransport iceT1 = ((CoreTransport) holder1.value).iceTransport;
            iceT1.removeOnActiveCandidatePairChange(new IdentifiedAction2() {
                @Override
                public void invoke(Object o1, Object o2) {
                    // active candidate pair changes are not acted on
                }

                @Override
                public String getId() {
                    return "fm.lanvozo.Connection.processActiveCandidatePairChange";
                }
            });

            IceTransport pairTransport1 = ((CoreTransport) holder1.value).iceTransport;
            IdentifiedAction2 pairHandler1 = new IdentifiedAction2() {
                @Override
                public void invoke(Object o1, Object o2) {
                    // active candidate pair changes are not acted on
                }

                @Override
                public String getId() {
                    return "fm.lanvozo.Connection.processActiveCandidatePairChange";
                }
            };
            if (pairTransport1.activePairChangeEvent == null) {
                pairTransport1.activePairChangeEvent = new ActivePairChangeEvent(pairTransport1);
            }
            pairTransport1.activePairChangeHandlers.add(pairHandler1);
            if (withDtls) {
                dtlsTransports.put(((CoreTransport) holder1.value).dtlsTransport.id, ((CoreTransport) holder1.value).dtlsTransport);
                coreTransportsByDtlsId.put(((CoreTransport) holder1.value).dtlsTransport.id, ((CoreTransport) holder1.value));
                DtlsTransport dtlsTransport = ((CoreTransport) holder1.value).dtlsTransport;
                dtlsTransport.removeOnStateChange(new ActionCallback() {
                    @Override
                    public void invoke(Object o) {
                        DtlsTransport changedTransport = (DtlsTransport) o;
                        onDtlsTransportStateChange(Connection2.this, changedTransport);
                    }

                    @Override
                    public String getId() {
                        return "fm.lanvozo.Connection.processDtlsTransportStateChange";
                    }
                });
                DtlsTransport dtlss1 = ((CoreTransport) holder1.value).dtlsTransport;

                ActionCallback dtlsStateHandler1 = new ActionCallback() {
                    @Override
                    public void invoke(Object o) {
                        DtlsTransport changedTransport = (DtlsTransport) o;
                        onDtlsTransportStateChange(Connection2.this, changedTransport);
                    }

                    @Override
                    public String getId() {
                        return "fm.lanvozo.Connection.processDtlsTransportStateChange";
                    }
                };
                if (dtlss1.stateChangeEvent == null) {
                    dtlss1.stateChangeEvent = new DtlsTransportStateChangeEvent(dtlss1);
                }
                dtlss1.stateChangeHandlers.add(dtlsStateHandler1);
            }
            // The primary goes to coreTransports, while the secondary goes to iceChannels.
            coreTransports.add((CoreTransport) holder1.value);
            // holder2 is non-null only when a new transport was built with skipSecondary false.
            if (holder2.value != null) {
                addToMultiMap(channelsByStreamId, ((CoreTransport) holder2.value).gatherer.id, ((CoreTransport) holder2.value));
                iceTransports.put(((CoreTransport) holder2.value).iceTransport.id, ((CoreTransport) holder2.value).iceTransport);
                channelMap.put(((CoreTransport) holder2.value).iceTransport.id, ((CoreTransport) holder2.value));
                IceTransport ice2 = ((CoreTransport) holder2.value).iceTransport;
                ice2.removeOnStateChange(new ActionCallback() {
                    @Override
                    public void invoke(Object o) {
                        IceTransport changedTransport = (IceTransport) o;
                        onIceTransportStateChange(Connection2.this, changedTransport);
                    }

                    @Override
                    public String getId() {
                        return "fm.lanvozo.Connection.processIceTransportStateChange";
                    }
                });
                IceTransport iceable2 = ((CoreTransport) holder2.value).iceTransport;
                ActionCallback iceStateHandler2 = new ActionCallback() {
                    @Override
                    public void invoke(Object o) {
                        IceTransport changedTransport = (IceTransport) o;
                        onIceTransportStateChange(Connection2.this, changedTransport);
                    }

                    @Override
                    public String getId() {
                        return "fm.lanvozo.Connection.processIceTransportStateChange";
                    }
                };
                if (iceable2.stateChangeEvent == null) {
                    iceable2.stateChangeEvent = new IceTransportStateChangeEvent(iceable2);
                }
                iceable2.stateChangeHandlers.add(iceStateHandler2);
                IceTransport ice2d = ((CoreTransport) holder2.value).iceTransport;
                ice2d.removeOnActiveCandidatePairChange(new IdentifiedAction2() {
                    @Override
                    public void invoke(Object o1, Object o2) {
                        // active candidate pair changes are not acted on
                    }

                    @Override
                    public String getId() {
                        return "fm.lanvozo.Connection.processActiveCandidatePairChange";
                    }
                });
                IceTransport pairTransport2 = ((CoreTransport) holder2.value).iceTransport;
                IdentifiedAction2 pairHandler2 = new IdentifiedAction2() {
                    @Override
                    public void invoke(Object o1, Object o2) {
                        // active candidate pair changes are not acted on
                    }

                    @Override
                    public String getId() {
                        return "fm.lanvozo.Connection.processActiveCandidatePairChange";
                    }
                };
                if (pairTransport2.activePairChangeEvent == null) {
                    pairTransport2.activePairChangeEvent = new ActivePairChangeEvent(pairTransport2);
                }
                pairTransport2.activePairChangeHandlers.add(pairHandler2);

                if (withDtls) {
                    dtlsTransports.put(((CoreTransport) holder2.value).dtlsTransport.id, ((CoreTransport) holder2.value).dtlsTransport);
                    coreTransportsByDtlsId.put(((CoreTransport) holder2.value).dtlsTransport.id, ((CoreTransport) holder2.value));
                    DtlsTransport dtls2 = ((CoreTransport) holder2.value).dtlsTransport;

                    dtls2.removeOnStateChange(new ActionCallback() {
                        @Override
                        public void invoke(Object o) {
                            DtlsTransport changedTransport = (DtlsTransport) o;
                            onDtlsTransportStateChange(Connection2.this, changedTransport);
                        }

                        @Override
                        public String getId() {
                            return "fm.lanvozo.Connection.processDtlsTransportStateChange";
                        }
                    });
                    DtlsTransport dtlss2 = ((CoreTransport) holder2.value).dtlsTransport;
                    ActionCallback dtlsStateHandler2 = new ActionCallback() {
                        @Override
                        public void invoke(Object o) {
                            DtlsTransport changedTransport = (DtlsTransport) o;
                            onDtlsTransportStateChange(Connection2.this, changedTransport);
                        }

                        @Override
                        public String getId() {
                            return "fm.lanvozo.Connection.processDtlsTransportStateChange";
                        }
                    };
                    if (dtlss2.stateChangeEvent == null) {
                        dtlss2.stateChangeEvent = new DtlsTransportStateChangeEvent(dtlss2);
                    }
                    dtlss2.stateChangeHandlers.add(dtlsStateHandler2);
                }
                iceChannels.add((CoreTransport) holder2.value);
            }
            return null;
        } catch (Exception unhandledException2) {
            // Failure clears every connection-wide registry listed below, so transports registered
            // by earlier successful calls are dropped from them too. dtlsSessionsByKey,
            // channelsByStreamId and the stream maps are left as they are. Unlike
            // assignCoreTransport, this path returns the error without calling fail.
            holder1.value = null;
            holder2.value = null;
            gatherersById.clear();
            coreTransports.clear();
            iceChannels.clear();
            channelMap.clear();
            coreTransportsByDtlsId.clear();
            dtlsTransports.clear();
            iceTransports.clear();
            String message = Strings.formatSingle("Could not build core transport for connection {0}.", connectionId);
            log.s(message, unhandledException2);
            fm.lanvozo.Error error = new fm.lanvozo.Error(ErrorCode.ConnectionInternalError, unhandledException2);
            error.b = unhandledException2;
            return error;
        }
    }
}
