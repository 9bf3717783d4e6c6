package app.transport;
import fm.lanvozo.IAction1;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A connection that keeps the transports of each stream and lookup maps from transport keys back
 * to streams. It also folds the ICE transport and gatherer states into connection-wide states.
 */
public class Connection2 extends ConnectionBase {
    public int localPort = -1;
    public int keepAliveInterval;
    public BindingResponse bundleConfig = null;
    public TaskScheduler timerScheduler;
    public IceOptions iceConfig;
    public NegotiationMode4 requirement = NegotiationMode4.Required;
    public boolean enabled = true;
    public long connectionId = -1;
    public HashMap<java.lang.String, IceTransport> iceTransports = new HashMap<java.lang.String, IceTransport>();
    public IceAggregateState iceState = IceAggregateState.New;
    public java.lang.Object stateLock = new java.lang.Object();

    public GatheringState gatheringState = GatheringState.New;
    public HashMap<java.lang.String, IceGatherer> gatherersById = new HashMap<java.lang.String, IceGatherer>();
    public ArrayList<IceMediaEntry> mediaTransports = new ArrayList<IceMediaEntry>();

    public TypedArrayConverter bundleStreams = new TypedArrayConverter();
    public boolean closeRequested = false;
    public ArrayList<MediaStream2> pendingStreams = new ArrayList<MediaStream2>();

    /**
     * Detaches each stream from the key maps, the session registry and bundleStreams. A null array
     * does nothing. A null element throws, leaving later elements unprocessed while earlier ones
     * stay removed.
     */
    public final void removeStreams(java.lang.Object[] streams) {
        if (streams != null) {
            for (java.lang.Object item : streams) {
                // An element that is not a MediaStream2 throws ClassCastException here.
                MediaStream stream = (MediaStream2) item;
                if (stream == null) {
                    throw new RuntimeException(new Exception("Cannot remove a null stream."));
                }
                MediaType2 audioType = MediaType2.Audio;
                if (Enums.same(stream.mediaType, audioType)) {
                    AudioStream audioStream = (AudioStream) stream;
                    audioStream.addBandwidthListener(new NamedAction() {
                        @Override
                        public void invoke(Object root) {
                            MediaStream2 bandwidthStream = (MediaStream2) root;
                            Connection2.this.processBandwidthAdaptationPolicyChanged(bandwidthStream);
                        }

                        @Override
                        public java.lang.String getId() {
                            return "fm.lanvozo.Connection.processBandwidthAdaptationPolicyChanged";
                        }
                    });

                    // addStream registers each audio stream under both its transport key and its
                    // listener key, so both entries are dropped.
                    AsciiDecoder.removeKey(audioStreamsByKey, audioStream.transport.key);

                    AsciiDecoder.removeKey(audioStreamsByKey, audioStream.transport.listener.key);

                    RtpTransport transport = audioStream.transport;
                    if (transport != null) {
                        transport.addMediaTransportListener(new NamedAction() {
                            @Override
                            public void invoke(Object root) {
                                ComponentHandle connection = (ComponentHandle) root;
                                Connection2.processMediaTransportStateChange(Connection2.this, connection);
                            }

                            @Override
                            public java.lang.String getId() {
                                return "fm.lanvozo.Connection.processMediaTransportStateChange";
                            }
                        });
                        RtpListener listener = transport.listener;
                        if (listener != null) {
                            listener.addRtpListener(new NamedAction() {
                                @Override
                                public void invoke(Object root) {
                                    RtpListener connection = (RtpListener) root;
                                    Connection2.processRtpListenerStateChange(Connection2.this, connection);
                                }

                                @Override
                                public java.lang.String getId() {
                                    return "fm.lanvozo.Connection.processRtpListenerStateChange";
                                }
                            });
                        }
                    }
                } else if (Enums.same(stream.mediaType, MediaType2.Video)) {
                    VideoStream videoStream = (VideoStream) stream;
                    videoStream.addBandwidthListener(new NamedAction() {
                        @Override
                        public void invoke(Object root) {
                            MediaStream2 bandwidthStream = (MediaStream2) root;
                            Connection2.this.processBandwidthAdaptationPolicyChanged(bandwidthStream);
                        }

                        @Override
                        public java.lang.String getId() {
                            return "fm.lanvozo.Connection.processBandwidthAdaptationPolicyChanged";
                        }
                    });

                    // These are the same two keys addStream uses when it registers a video stream.
                    AsciiDecoder.removeKey(mediaSendersByName, videoStream.transport.key);

                    AsciiDecoder.removeKey(mediaSendersByName, videoStream.transport.listener.key);

                    RtpTransport transport = videoStream.transport;
                    if (transport != null) {
                        transport.addMediaTransportListener(new NamedAction() {
                            @Override
                            public void invoke(Object root) {
                                ComponentHandle connection = (ComponentHandle) root;
                                Connection2.processMediaTransportStateChange(Connection2.this, connection);
                            }

                            @Override
                            public java.lang.String getId() {
                                return "fm.lanvozo.Connection.processMediaTransportStateChange";
                            }
                        });
                        RtpListener listener = transport.listener;
                        if (listener != null) {
                            listener.addRtpListener(new NamedAction() {
                                @Override
                                public void invoke(Object root) {
                                    RtpListener connection = (RtpListener) root;
                                    Connection2.processRtpListenerStateChange(Connection2.this, connection);
                                }

                                @Override
                                public java.lang.String getId() {
                                    return "fm.lanvozo.Connection.processRtpListenerStateChange";
                                }
                            });
                        }
                    }
                }

                StreamRegistry<MediaStream2, AudioStream, VideoStream, ApplicationStream, DataChannel> sessionState = getSessionState();
                // The registry lists change only when the id was present in streamsById. An
                // unregistered stream is still removed from bundleStreams below.
                if (AsciiDecoder.removeKey(((IndexedStreamRegistry) sessionState).streamsById, stream.id)) {
                    sessionState.allStreams.remove(stream);
                    if (Enums.same(stream.mediaType, audioType)) {
                        sessionState.audioStreams.remove(stream);
                    } else if (Enums.same(stream.mediaType, MediaType2.Video)) {
                        sessionState.videoStreams.remove(stream);
                    } else {
                        // Any type other than Audio, Video or Application throws here, after the
                        // stream has already left streamsById and allStreams.
                        if (!Enums.same(stream.mediaType, MediaType2.Application)) {
                            throw new RuntimeException(new Exception("Unsupported stream type."));
                        }
                        sessionState.dataStreams.remove(stream);
                    }
                    // The index map is rebuilt after each removal that changed the lists.
                    sessionState.resetIndexMap();
                }

                // Runs for every non-null stream, whether or not it was registered.
                bundleStreams.remove(stream);
            }
        }
    }

    /**
     * Folds every gatherer's state into one connection-wide gathering state, in this priority: all
     * New, then any Gathering, then Complete, then Closed. An empty map counts as all New.
     */
    public final void updateGatheringState() {
        boolean allNew = true;
        boolean anyGathering = false;
        boolean allComplete = true;
        // Despite its name, this stays true only while every gatherer is Closing, Closed or
        // Failed; any New, Gathering or Complete gatherer clears it.
        boolean anyTerminal = true;

        for (IceGatherer gatherer : gatherersById.values()) {
            if (Enums.same(gatherer.state, GatheringState.New)) {
                allComplete = false;
                anyTerminal = false;
            } else if (Enums.same(gatherer.state, GatheringState.Gathering)) {
                allNew = false;
                anyGathering = true;
                allComplete = false;
                anyTerminal = false;
            } else if (Enums.same(gatherer.state, GatheringState.Complete)) {
                allNew = false;
                anyTerminal = false;
            } else if (Enums.same(gatherer.state, GatheringState.Closing) || Enums.same(gatherer.state, GatheringState.Closed)
                    || Enums.same(gatherer.state, GatheringState.Failed)) {
                allNew = false;
            }
        }

        // Examples: {Gathering, Complete} gives Gathering; {Complete, Closed} gives Complete,
        // because a terminal gatherer clears neither allComplete nor anyTerminal; {Closed, Failed}
        // gives Closed. A mix such as {New, Complete} matches no branch, so the current state is
        // kept.
        if (allNew) {
            setGatheringState(GatheringState.New);
        } else if (anyGathering) {
            setGatheringState(GatheringState.Gathering);
        } else if (allComplete && !anyTerminal) {
            setGatheringState(GatheringState.Complete);
        } else if (anyTerminal) {
            setGatheringState(GatheringState.Closed);
        }
    }

    /**
     * Folds every ICE transport's state into the aggregate state. Failed outranks Checking, and
     * Checking outranks Disconnected. An empty map yields New.
     */
    public final void updateIceConnectionState() {
        boolean allNew = true;
        // Stays true only while every transport is Connected or Closed; that case maps to the
        // aggregate Connected state.
        boolean allChecking = true;
        boolean allConnecting = true;
        boolean anyFailed = false;
        // Set by a transport in Checking, and maps to the aggregate Checking state.
        boolean anyConnected = false;
        boolean anyDisconnected = false;

        for (IceTransport transport : iceTransports.values()) {
            if (Enums.same(transport.state, IceState.New)) {
                allChecking = false;
                allConnecting = false;
            } else if (Enums.same(transport.state, IceState.Checking)) {
                allNew = false;
                allChecking = false;
                allConnecting = false;
                anyConnected = true;
            } else if (Enums.same(transport.state, IceState.Connected)) {
                allNew = false;
                allConnecting = false;
            } else if (Enums.same(transport.state, IceState.Disconnected)) {
                allNew = false;
                allChecking = false;
                allConnecting = false;
                anyDisconnected = true;
            } else if (Enums.same(transport.state, IceState.Failed)) {
                allNew = false;
                allChecking = false;
                allConnecting = false;
                anyFailed = true;
            } else if (Enums.same(transport.state, IceState.Closed)) {
                allNew = false;
            }
        }

        // Examples: {Connected, Closed} gives Connected; {Checking, Disconnected} gives Checking;
        // {Checking, Failed} gives Failed. {New, Connected} matches no branch, so the current
        // state is kept.
        if (allNew) {
            setAggregateState(IceAggregateState.New);
        } else if (allChecking) {
            setAggregateState(IceAggregateState.Connected);
        } else if (allConnecting) {
            setAggregateState(IceAggregateState.Closed);
        } else if (anyFailed) {
            setAggregateState(IceAggregateState.Failed);
        } else if (anyConnected) {
            setAggregateState(IceAggregateState.Checking);
        } else if (anyDisconnected) {
            setAggregateState(IceAggregateState.Disconnected);
        }
    }

    public DtlsVersion minDtlsVersion = DtlsVersion.Dtls10;
    public DtlsVersion dtlsVersion;
    /**
     * The chained assignment starts both dtlsVersion and dtlsMaxVersion at Dtls12. Without it,
     * dtlsVersion would stay null.
     */
    public DtlsVersion dtlsMaxVersion = dtlsVersion = DtlsVersion.Dtls12;
    public CipherSuite[] cipherSuites = {CipherSuite.EcdheEcdsaAes128GcmSha256, CipherSuite.EcdheRsaAes128GcmSha256};

    public java.lang.Object fingerprintLock = new java.lang.Object();
    public ArrayList<CoreTransport> iceChannels = new ArrayList<CoreTransport>();
    public HashMap<java.lang.String, ArrayList<CoreTransport>> channelsByStreamId = new HashMap<String, ArrayList<CoreTransport>>();
    public HashMap<java.lang.String, CoreTransport> channelMap = new HashMap<java.lang.String, CoreTransport>();
    public HashMap<java.lang.String, ApplicationStream> dataStreamsById = new HashMap<String, ApplicationStream>();
    public HashMap<java.lang.String, ApplicationStream> dataChannelsByName = new HashMap<String, ApplicationStream>();
    public HashMap<java.lang.String, AudioStream> audioStreamsByKey = new HashMap<String, AudioStream>();
    public HashMap<java.lang.String, VideoStream> mediaSendersByName = new HashMap<String, VideoStream>();

    /**
     * Appends value to the list stored under key, creating the list on first use. A value already
     * present, as decided by equals, is not added twice. When a list already existed, put stores
     * that same list again.
     */
    public final <T> void addToMultiMap(HashMap<java.lang.String, ArrayList<T>> map, java.lang.String key, T value) {
        boolean found;
        ArrayList<T> list;

        if (!map.containsKey(key)) {
            found = false;
            list = null;
        } else {
            list = map.get(key);
            found = true;
        }

        if (!found) {
            list = new ArrayList<T>();
        }
        if (!list.contains(value)) {
            list.add(value);
        }
        map.put(key, list);
    }

    /**
     * Marks audio and video streams Negotiated under syncLock. Nothing happens while the
     * connection is Disabled, and application streams are left as they are.
     */
    public final void markStreamsNegotiated() {
        synchronized (syncLock) {
            if (!Enums.same(this.enabledState, EnabledState.Disabled)) {
                for (final MediaStream stream : getStreams()) {
                    if (Enums.same(stream.mediaType, MediaType2.Audio)) {
                        AudioStream audio = (AudioStream) stream;
                        audio.negotiationState = NegotiationState.Negotiated;
                    } else if (Enums.same(stream.mediaType, MediaType2.Video)) {
                        VideoStream video = (VideoStream) stream;
                        video.negotiationState = NegotiationState.Negotiated;
                    }
                }
            }
        }
    }

    /**
     * Wires an audio or video stream to its RTP transport and registers it with the core
     * transports. Returns null on success, or the assignCoreTransport error unchanged, which is
     * not passed to fail here. top must be non-null.
     */
    public final fm.lanvozo.Error addStream(MediaStream2 stream, CoreTransport top, CoreTransport transport, CoreTransport bottom) {
        synchronized (syncLock) {
            fm.lanvozo.Error error;
            // syncLock is already held by this thread from the outer block, and Java monitors are
            // reentrant.
            synchronized (syncLock) {
                error = assignCoreTransport(stream, top, transport, bottom);
            }

            // With no middle transport, the RTP config uses top's ICE transport for both ICE
            // arguments.
            IceTransport upperTransport = transport == null ? top.ice : transport.ice;

            if (error == null) {
                RtpListener eventSourceRef;
                if (stream instanceof VideoStream) {
                    VideoStream sender = (VideoStream) stream;
                    sender.setTransportConfig(new RtpTransportConfig(syncLock, sender.sendOptions, sender.getNegotiatedCodec(), sender.getRtcpParams(), sender.rtcpEnabled, false, null, top.ice, upperTransport));
                    RtpTransport senderTransport = sender.transport;
                    senderTransport.multiplexed = false;
                    senderTransport.port = localPort;
                    senderTransport.localAddress = null;
                    senderTransport.remoteAddress = null;
                    eventSourceRef = new RtpListener(syncLock, (RtpTransportConfig) sender.transport);
                    sender.transport.setEventSource(eventSourceRef);
                    // Both keys map to the same stream, so a lookup by either the transport key or
                    // the listener key finds it. removeStreams drops both.
                    mediaSendersByName.put(sender.transport.key, sender);
                    mediaSendersByName.put(sender.transport.listener.key, sender);
                    sender.transport.addStateListener(new NamedAction() {
                        @Override
                        public void invoke(Object root) {
                            ComponentHandle connection = (ComponentHandle) root;
                            Connection2.processMediaTransportStateChange(Connection2.this, connection);
                        }

                        @Override
                        public java.lang.String getId() {
                            return "fm.lanvozo.Connection.processMediaTransportStateChange";
                        }
                    });
                    RtpListener listener = sender.transport.listener;
                    NamedAction listenerHandler = new NamedAction() {
                        @Override
                        public void invoke(Object root) {
                            RtpListener connection = (RtpListener) root;
                            Connection2.processRtpListenerStateChange(Connection2.this, connection);
                        }

                        @Override
                        public java.lang.String getId() {
                            return "fm.lanvozo.Connection.processRtpListenerStateChange";
                        }
                    };
                    // The dispatcher is created once per listener, and later handlers join the
                    // same stateListeners list.
                    if (listener.stateDispatcher == null) {
                        listener.stateDispatcher = new RtpListenerStateDispatcher(listener);
                    }
                    listener.stateListeners.add(listenerHandler);
                } else if (stream instanceof AudioStream) {
                    AudioStream audioStream = (AudioStream) stream;
                    audioStream.setTransportConfig(new AudioTransportConfig(syncLock, audioStream.sendOptions, audioStream.getNegotiatedCodec(), audioStream.getRtcpParams(), audioStream.rtcpEnabled, false, null, top.ice, upperTransport));
                    RtpTransport audioTransport = audioStream.transport;
                    audioTransport.multiplexed = false;
                    audioTransport.port = localPort;
                    audioTransport.localAddress = null;
                    audioTransport.remoteAddress = null;
                    eventSourceRef = new RtpListener(syncLock, (AudioTransportConfig) audioStream.transport);
                    audioStream.transport.setEventSource(eventSourceRef);
                    audioStreamsByKey.put(audioStream.transport.key, audioStream);
                    audioStreamsByKey.put(audioStream.transport.listener.key, audioStream);
                    audioStream.transport.addStateListener(new NamedAction() {
                        @Override
                        public void invoke(Object root) {
                            ComponentHandle connection = (ComponentHandle) root;
                            Connection2.processMediaTransportStateChange(Connection2.this, connection);
                        }

                        @Override
                        public java.lang.String getId() {
                            return "fm.lanvozo.Connection.processMediaTransportStateChange";
                        }
                    });
                    RtpListener listener = audioStream.transport.listener;
                    NamedAction listenerHandler = new NamedAction() {
                        @Override
                        public void invoke(Object root) {
                            RtpListener connection = (RtpListener) root;
                            Connection2.processRtpListenerStateChange(Connection2.this, connection);
                        }

                        @Override
                        public java.lang.String getId() {
                            return "fm.lanvozo.Connection.processRtpListenerStateChange";
                        }
                    };
                    if (listener.stateDispatcher == null) {
                        listener.stateDispatcher = new RtpListenerStateDispatcher(listener);
                    }
                    listener.stateListeners.add(listenerHandler);
                } else {
                    // A stream that is neither video nor audio still gets entries below, with a
                    // null event source.
                    eventSourceRef = null;
                }

                // A stream without a mid is not registered with any entry, and the method still
                // returns success.
                java.lang.String streamId = stream.mid;
                if (streamId != null) {
                    top.entry.addEntry(eventSourceRef, streamId);

                    if (transport != null) {
                        transport.entry.addEntry(eventSourceRef, streamId);
                    }

                    if (bottom != null) {
                        bottom.entry.addEntry(eventSourceRef, streamId);
                    }
                }
                return null;
            }
            return error;
        }
    }

    /**
     * Builds the SCTP and reliable-data transports for an application stream. top and bottom must
     * both be non-null, because their entries are read unconditionally. An assignCoreTransport
     * error is returned as is. A missing entry is reported through fail with
     * SetupRole.ReliableDataTransport and returned as ConnectionInternalError.
     */
    public final fm.lanvozo.Error addDataStream(ApplicationStream stream, CoreTransport top, CoreTransport bottom) {
        synchronized (syncLock) {
            fm.lanvozo.Error error;
            synchronized (syncLock) {
                error = assignCoreTransport(stream, top, null, bottom);
            }

            if (error != null) {
                return error;
            }

            java.lang.String errorMessage;

            ErrorCode errorCode = ErrorCode.ConnectionInternalError;

            SctpTransport sctpTransport;
            DataChannel[] channels;
            ConnectionEntry topEntry = top.entry;
            ConnectionEntry bottomEntry = bottom.entry;

            if (topEntry != null && bottomEntry != null) {
                sctpTransport = new SctpTransport(syncLock, timerScheduler, topEntry, bottomEntry, 65535, 65535, 5000L);
                stream.sctpTransport = sctpTransport;

                channels = stream.getChannels();
                // A null channel list becomes an empty array, so the reliable transport below
                // starts with zero initial states.
                if (channels == null || channels.length == 0) {
                    if (channels == null) {
                        channels = new DataChannel[0];
                    }

                    IAction1<DataChannel> processOnNewDataChannel = new NamedAction() {
                        @Override
                        public void invoke(Object root) {
                            DataChannel channel = (DataChannel) root;
                            Connection2.processOnNewDataChannel(Connection2.this, channel);
                        }

                        @Override
                        public java.lang.String getId() {
                            return "fm.lanvozo.Connection.processOnNewDataChannel";
                        }
                    };
                    // Looks up a listener by the same id string that the handler's getId returns.
                    // The one found, if any, is removed before the new handler is added.
                    IAction1 eventHandle = Enums.find(stream.listeners, "fm.lanvozo.Connection.processOnNewDataChannel");
                    IAction1 handleToRemove = eventHandle != null ? eventHandle : processOnNewDataChannel;

                    // removeOnNewDataChannel
                    stream.listeners.remove(handleToRemove);

                    // The queue exists only while listeners exist. It is recreated just before the
                    // next listener is added.
                    if (stream.listeners.size() == 0)
                        stream.queue = null;

                    // addOnNewDataChannel
                    NamedAction newChannelHandler = new NamedAction() {
                        @Override
                        public void invoke(Object root) {
                            DataChannel channel = (DataChannel) root;
                            Connection2.processOnNewDataChannel(Connection2.this, channel);
                        }

                        @Override
                        public java.lang.String getId() {
                            return "fm.lanvozo.Connection.processOnNewDataChannel";
                        }
                    };
                    if (stream.queue == null) stream.queue = new DataChannelQueue(stream);
                    stream.listeners.add(newChannelHandler);

                    stream.sctpTransport.removeStateListener(new NamedAction() {
                        @Override
                        public void invoke(Object root) {
                            SctpTransport connection = (SctpTransport) root;
                            if (Enums.same(connection.getState(), SctpTransportState.Connected)) {
                                Connection2.this.startIfReady();
                            }
                        }

                        @Override
                        public java.lang.String getId() {
                            return "fm.lanvozo.Connection.processSctpTransportStateTransitionsAsTopTransport";
                        }
                    });
                    SctpTransport topTransport = stream.sctpTransport;
                    NamedAction topStateHandler = new NamedAction() {
                        @Override
                        public void invoke(Object root) {
                            SctpTransport connection = (SctpTransport) root;
                            if (Enums.same(connection.getState(), SctpTransportState.Connected)) {
                                Connection2.this.startIfReady();
                            }
                        }

                        @Override
                        public java.lang.String getId() {
                            return "fm.lanvozo.Connection.processSctpTransportStateTransitionsAsTopTransport";
                        }
                    };
                    if (topTransport.stateDispatcher == null) {
                        topTransport.stateDispatcher = new SctpStateDispatcher(topTransport);
                    }
                    topTransport.stateListeners.add(topStateHandler);
                }

                // Keyed by the SCTP transport's key. The reliable transport's key goes into
                // dataChannelsByName below.
                dataStreamsById.put(sctpTransport.key, stream);

                sctpTransport.removeStateListener(new NamedAction() {
                    @Override
                    public void invoke(Object root) {
                        SctpTransport sct = (SctpTransport) root;
                        Connection2.processSctpTransportStateChange(Connection2.this, sct);
                    }

                    @Override
                    public java.lang.String getId() {
                        return "fm.lanvozo.Connection.processSctpTransportStateChange";
                    }
                });
                NamedAction sctpStateHandler = new NamedAction() {
                    @Override
                    public void invoke(Object root) {
                        SctpTransport sct = (SctpTransport) root;
                        Connection2.processSctpTransportStateChange(Connection2.this, sct);
                    }

                    @Override
                    public java.lang.String getId() {
                        return "fm.lanvozo.Connection.processSctpTransportStateChange";
                    }
                };
                if (sctpTransport.stateDispatcher == null) {
                    sctpTransport.stateDispatcher = new SctpStateDispatcher(sctpTransport);
                }
                sctpTransport.stateListeners.add(sctpStateHandler);
                errorMessage = null;
            } else {
                errorMessage = "Core not prepared prior to building data stream architecture. No Bundle Transport present.";
                sctpTransport = null;
                channels = null;
            }

            if (errorMessage == null) {
                // A snapshot of each channel's state, in the same order as channels, handed to the
                // reliable transport.
                ChannelStateChange[] initialStates = new ChannelStateChange[channels.length];
                for (int i = 0; i < initialStates.length; ++i) {
                    initialStates[i] = channels[i].state;
                    channels[i].removeOnStateChange(new NamedAction() {
                        @Override
                        public void invoke(Object root) {
                            DataChannel connection = (DataChannel) root;
                            Connection2.processReliableDataChannelStateChange(Connection2.this, connection);
                        }

                        @Override
                        public java.lang.String getId() {
                            return "fm.lanvozo.Connection.processReliableDataChannelStateChange";
                        }
                    });
                    DataChannelBase channel = channels[i];
                    NamedAction channelStateHandler = new NamedAction() {
                        @Override
                        public void invoke(Object root) {
                            DataChannel connection = (DataChannel) root;
                            Connection2.processReliableDataChannelStateChange(Connection2.this, connection);
                        }

                        @Override
                        public java.lang.String getId() {
                            return "fm.lanvozo.Connection.processReliableDataChannelStateChange";
                        }
                    };
                    if (channel.stateDispatcher == null) {
                        channel.stateDispatcher = new DataChannelStateDispatcher(channel);
                    }
                    channel.stateListeners.add(channelStateHandler);
                }
                ReliableDataTransport reliableTransport = new ReliableDataTransport(syncLock, sctpTransport, initialStates, false);
                stream.setReliableTransport(reliableTransport);
                dataChannelsByName.put(reliableTransport.key, stream);

                reliableTransport.removeStateListener(new NamedAction() {
                    @Override
                    public void invoke(Object root) {
                        ReliableDataTransport connection = (ReliableDataTransport) root;
                        Connection2.processReliableDataTransportStateChange(Connection2.this, connection);
                    }

                    @Override
                    public java.lang.String getId() {
                        return "fm.lanvozo.Connection.processReliableDataTransportStateChange";
                    }
                });
                NamedAction reliableStateHandler = new NamedAction() {
                    @Override
                    public void invoke(Object root) {
                        ReliableDataTransport connection = (ReliableDataTransport) root;
                        Connection2.processReliableDataTransportStateChange(Connection2.this, connection);
                    }

                    @Override
                    public java.lang.String getId() {
                        return "fm.lanvozo.Connection.processReliableDataTransportStateChange";
                    }
                };
                if (reliableTransport.stateDispatcher == null) {
                    reliableTransport.stateDispatcher = new ReliableStateDispatcher(reliableTransport);
                }
                reliableTransport.stateListeners.add(reliableStateHandler);

                return null;
            }

            // Reached only when an entry was missing, so errorMessage is non-null here.
            error = new fm.lanvozo.Error(errorCode, new Exception(errorMessage));
            fail(error, SetupRole.ReliableDataTransport);
            return error;
        }
    }

    /**
     * Removes every entry that matches both mediaId and the media key. It iterates over a copy, so
     * removing from mediaTransports inside the loop cannot throw ConcurrentModificationException.
     */
    public final void removePendingRequests(int mediaId, int mediaKey) {
        for (IceMediaEntry entry : mediaTransports.toArray(new IceMediaEntry[0])) {
            if (entry.mediaId == mediaId && entry.media.key == mediaKey) {
                mediaTransports.remove(entry);
            }
        }
    }

    /**
     * Starts shutdown and returns true. Returns false when the connection is already closing,
     * closed, failing or failed, when it was New, or when the Closing transition is refused.
     * Streams are stopped outside syncLock.
     */
    public boolean closeTransports() {
        boolean pastFirst;
        synchronized (syncLock) {
            if (Enums.same(getConnectionState(), ConnectionStatus.Closing) || Enums.same(getConnectionState(), ConnectionStatus.Closed)
                    || Enums.same(getConnectionState(), ConnectionStatus.Failing) || Enums.same(getConnectionState(), ConnectionStatus.Failed)) {
                return false;
            } else if (Enums.same(getConnectionState(), ConnectionStatus.New)) {
                if (setState(ConnectionStatus.Closing, null)) {
                    setState(ConnectionStatus.Closed, null);
                }
                return false;
            }

            // Captured before the state becomes Closing, because after that it can no longer be
            // seen whether the connection had been Connected.
            pastFirst = Enums.same(getConnectionState(), ConnectionStatus.Connected);

            if (!setState(ConnectionStatus.Closing, null)) {
                return false;
            }
        }
        // A missing transport or listener is reported through fail with SetupRole.Unset and the
        // loop moves on, so one incomplete stream does not keep the rest from shutting down.
        for (MediaStream t1 : getStreams()) {
            if (Enums.same(t1.mediaType, MediaType2.Application)) {
                ApplicationStream apps = (ApplicationStream) t1;
                ReliableDataTransport i2 = apps.reliableTransport;

                if (i2 != null) {
                    i2.stop();
                } else {
                    fail(new fm.lanvozo.Error(ErrorCode.ConnectionInvalidArchitecture, new Exception(Strings.format("Connection cannot shut down Reliable Data Transport for data stream {0}, because it is not assigned. Proceeding with shutting down subsequent transports.", t1.id))), SetupRole.Unset);
                }
            } else if (Enums.same(t1.mediaType, MediaType2.Audio)) {
                AudioStream audios = (AudioStream) t1;
                RtpTransport r1 = audios.transport;

                if (r1 != null) {
                    r1.stop();

                    RtpListener ys = r1.listener;
                    if (ys != null) {
                        ys.stop();
                    } else {
                        fail(new fm.lanvozo.Error(ErrorCode.ConnectionInvalidArchitecture, new Exception(Strings.format("Connection cannot shut down RTP listener for audio stream {0}, because it is not assigned. Proceeding with shutting down subsequent transports.", t1.id))), SetupRole.Unset);
                    }
                } else {
                    fail(new fm.lanvozo.Error(ErrorCode.ConnectionInvalidArchitecture, new Exception(Strings.format("Connection cannot shut down RTP Transport for audio stream {0}, because it is not assigned. Proceeding with shutting down subsequent transports.", t1.id))), SetupRole.Unset);
                }

                // Audio and video streams are disabled and destroyed even when their transport was
                // missing. Application streams are only stopped.
                audios.setDisabled(true);
                audios.destroy();
            } else if (Enums.same(t1.mediaType, MediaType2.Video)) {
                VideoStream videos = (VideoStream) t1;
                RtpTransport r1 = videos.transport;

                if (r1 != null) {
                    r1.stop();

                    RtpListener ys = r1.listener;
                    if (ys != null) {
                        ys.stop();
                    } else {
                        fail(new fm.lanvozo.Error(ErrorCode.ConnectionInvalidArchitecture, new Exception(Strings.format("Connection cannot shut down RTP listener for video stream {0}, because it is not assigned.Proceeding with shutting down subsequent transports.", t1.id))), SetupRole.Unset);
                    }
                } else {
                    fail(new fm.lanvozo.Error(ErrorCode.ConnectionInvalidArchitecture, new Exception(Strings.format("Connection cannot shut down RTP Transport for video stream {0}, because it is not assigned.Proceeding with shutting down subsequent transports.", t1.id))), SetupRole.Unset);
                }

                videos.setDisabled(true);
                videos.destroy();
            }
        }

        synchronized (syncLock) {
            // A connection that was Connected is left in Closing by this method. Any other
            // connection is marked Closed here.
            if (!pastFirst) {
                setState(ConnectionStatus.Closed, null);
            }
            return true;
        }
    }
}
