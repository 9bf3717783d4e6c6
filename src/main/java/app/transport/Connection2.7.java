package app.transport;

import fm.lanvozo.AudioBuffer;
import fm.lanvozo.AudioFormat;
import fm.lanvozo.AudioFrame;
import fm.lanvozo.Error;
import fm.lanvozo.ILog;
import fm.lanvozo.Promise;
import fm.lanvozo.VideoFormat;

import b.h.a.d.u.ArrayUtils;
import app.transport.sdp.MediaAttribute;
import app.transport.sdp.ice.CandidateAttribute;

import java.util.ArrayList;
import java.util.HashMap;

public class Connection2 extends ConnectionBase {
    public static ILog log;
    public TrackedEvent gathererVerifier;
    public boolean isDtlsServer;
    public CertificateEntry[] certificateEntries;
    public NegotiationMode2 bundlePolicy;
    public SessionDescriptionState certificateStore;
    public TrackedEvent bundleConfig = null;
    public RequirementMode requirement = RequirementMode.Required;
    public boolean enabled = true;
    public long connectionId = -1L;
    public IceAggregateState iceState = IceAggregateState.New;
    public ConnectionRole dtlsRole = ConnectionRole.Auto;
    public RemoteIceParameters remoteIceParameters = null;
    public ArrayList<CoreTransport> coreTransports = new ArrayList<>();
    public ArrayList<CoreTransport> iceChannels = new ArrayList<>();
    public HashMap<String, ArrayList<MediaStream2>> streamsByDtlsId = new HashMap<>();
    public HashMap<String, ArrayList<MediaStream2>> streamsByIceId = new HashMap<>();
    public HashMap<String, AudioStream> audioStreamsByKey = new HashMap<>();
    public HashMap<String, VideoStream> mediaSendersByName = new HashMap<>();
    public GatheringState gatheringState = GatheringState.New;
    public TimerScheduler timerScheduler = new TimerScheduler();
    public Promise<Response2> descriptionPromise = null;
    public boolean closeRequested = false;
    public boolean isAnswerPending = false;
    public Certificate[] certificates;
    public TypedArrayConverter bundleStreams;

    @Override
    public void addRemoteCandidate(Promise promise, IceMediaEntry entry) {
        int mediaIndex = entry.mediaIndex;
        CandidateAttribute candidate = entry.candidate;
        MediaStream2 stream;
        CoreTransport transport;
        // An index at or past the stream count throws instead of resolving the promise.
        if (mediaIndex < this.getStreams().length) {
            if (candidate.address != null) {
                // Hostname candidates ending in ".local" are rejected before any transport is
                // touched. The check runs only when an address is present.
                if (candidate.address.endsWith(".local")) {
                    throw new RuntimeException(new Exception("mDNS candidates are not supported."));
                }
            }
            stream = this.getStreams()[mediaIndex];
            // Component 1 is RTP. Any other component value is routed to the RTCP transport.
            if (candidate.component == 1) {
                transport = stream.rtpTransport;
            } else {
                transport = stream.rtcpTransport;
            }

            boolean isStreamMultiplexed;
            synchronized (this.lock) {
                isStreamMultiplexed = stream.multiplexed;
            }

            // A missing transport or a multiplexed stream resolves the promise with null instead
            // of the entry, so the caller can tell the candidate was ignored.
            if (transport != null
                    && !isStreamMultiplexed) {
                CandidateType type = CandidateType.Host;
                if (Booleans.equal(candidate.type, "prflx")) {
                    type = CandidateType.PeerReflexive;
                } else if (Booleans.equal(candidate.type, "srflx")) {
                    type = CandidateType.ServerReflexive;
                } else if (Booleans.equal(candidate.type, "relay")) {
                    type = CandidateType.Relayed;
                } else if (!Booleans.equal(candidate.type, "host")) {
                    throw new RuntimeException(new Exception("Only host, server reflexive, peer reflexive, and relayed candidates are " +
                            "supported by ICE."));
                }

                long priority = candidate.priority;
                // Zero and negative priorities are rejected, except -1, which is accepted and
                // passed to setPriority unchanged.
                if (priority <= 0 && priority != -1) {
                    throw new RuntimeException(new Exception("Invalid priority signaled for remote candidate."));
                }

                CandidateProtocol cp = CandidateProtocol.Tcp;
                // The comparison ignores case, and any protocol other than UDP is treated as TCP.
                if (candidate.protocol.toLowerCase().equals("udp".toLowerCase())) {
                    cp = CandidateProtocol.Udp;
                }

                IceCandidate candidate2 = new IceCandidate(this.lock, candidate.foundation, cp, candidate.address, candidate.port, type, candidate.relatedAddress, candidate.relatedPort);
                candidate2.setPriority(priority);

                Dispatcher2 iceChannel = transport.iceTransport;
                if (iceChannel == null) {
                    throw new RuntimeException(new Exception(Strings.formatThree("Could not add SDP candidate '{0}' for {1} stream. No Ice transport has " +
                                    "been prepared.",
                            candidate.toString(),
                            stream.streamType.toString(),
                            Integer.valueOf(candidate.component).toString())));

                } else {
                    synchronized (iceChannel.lock) {
                        // Until the remote description is set on this channel, candidates are only
                        // queued. Once it is set, they are matched against known candidates. On a
                        // closed channel the candidate is dropped, but the promise still resolves
                        // with the entry.
                        if (!iceChannel.remoteSet) {
                            iceChannel.addCandidate(candidate2);
                        } else if (!iceChannel.isClosed()) {
                            IceCandidate match = null;
                            IceCandidate[] iceCandidates = (IceCandidate[]) iceChannel.candidates.getAll();
                            // The loop does not stop at the first hit, so the last equal candidate
                            // becomes the match.
                            for (IceCandidate known : iceCandidates) {
                                if (known.equals(candidate2)) {
                                    match = known;
                                }
                            }

                            // A candidate first learned through peer reflection takes over the signalled properties.
                            if (match != null && Booleans.equal(match.type, CandidateType.PeerReflexive)) {
                                // The log line appears only when the priority actually changes.
                                // The signalled properties are copied either way.
                                if (match.priority != candidate2.priority) {
                                    String message = Strings.format("Remote peer signalled a candidate {0} but this peer is already known via ICE peer reflection. Will update this candidate's properties and change its priority from {1} to {2}. This may change active candidate pair for ICE Transport {3}.", new Object[]{candidate2.toString(), Long.valueOf(match.priority).toString(), Long.valueOf(candidate2.priority).toString(), iceChannel.id});
                                    Log2.log.a(message);
                                }

                                match.port = candidate2.port;
                                match.relatedAddress = candidate2.relatedAddress;
                                match.type = candidate2.type;
                                match.setPriority(candidate2.priority);
                            }

                            // Only a previously unknown candidate is stored and paired with every
                            // local candidate for connectivity checks. A known one is never
                            // re-paired.
                            if (match == null) {
                                iceChannel.candidates.add(candidate2);
                                for (IceCandidate localCandidate : iceChannel.peers) {
                                    iceChannel.checkPair(localCandidate, candidate2);
                                }
                            }
                        }
                    }

                    promise.j(entry);
                }
            } else {
                promise.j(null);
            }
        } else {
            throw new RuntimeException(new Exception("Candidate received with invalid media index."));
        }
    }

    public final Error bundleTransports(ThreadMessage[] ams, BundleSupport bs) {
        try {
            AudioStream[] aVoiceStreams = this.getStreamsByType(MediaType2.Audio).toArray(new AudioStream[0]);
            VideoStream[] aVideoStreams = this.getStreamsByType(MediaType2.Video).toArray(new VideoStream[0]);
            ApplicationStream[] aDataStreams = this.getStreamsByType(MediaType2.Application).toArray(new ApplicationStream[0]);
            if (Booleans.equal(this.bundleSetting, EnabledState.Balanced)) {
                throw new RuntimeException(new Exception("Balanced Bundle Policy is not supported."));
            }

            boolean bundleRequired = false;
            int coreTransportsCount;
            // MaxBundle forces the requirement to Required and builds a single shared core
            // transport.
            if (Booleans.equal(this.bundleSetting, EnabledState.MaxBundle)) {
                this.setRequirement(NegotiationMode2.Required);
                bundleRequired = true;
                coreTransportsCount = 1;
            } else {
                // One core transport per stream, e.g. 1 audio, 2 video and 1 data stream give 4.
                coreTransportsCount = aVoiceStreams.length + aVideoStreams.length + aDataStreams.length;
                if (Booleans.equal(this.bundlePolicy, NegotiationMode2.Required)) {
                    bundleRequired = true;
                } else if (Booleans.equal(bs, BundleSupport.Supported) && Booleans.equal(this.bundlePolicy, NegotiationMode2.Negotiated)) {
                    bundleRequired = true;
                }

                // Remote bundle groups override the count, giving one core transport per group,
                // unless bundling is Disabled.
                if (ams != null && ams.length > 0 && !Booleans.equal(this.bundleSetting, EnabledState.Disabled)) {
                    coreTransportsCount = ams.length;
                    bundleRequired = true;
                }
            }

            int iceChannelCount;
            // Separate ICE channels exist only when bundling is not required, and only for audio
            // and video. Data streams never get one. Example: 2 audio and 1 video give 3.
            if (!bundleRequired) {
                iceChannelCount = aVideoStreams.length + aVoiceStreams.length;
            } else {
                iceChannelCount = 0;
            }

            CoreTransport[] coreTransports = new CoreTransport[coreTransportsCount];
            CoreTransport[] iceChannels = new CoreTransport[iceChannelCount];
            boolean someStreamsAreMultiplexed = false;
            for (MediaStream2 stream : this.getStreams()) {
                // If any stream multiplexes RTCP, every core transport is built with that flag.
                someStreamsAreMultiplexed = someStreamsAreMultiplexed || stream.rtcpMuxed;
            }

            CoreTransport primary = null;
            CoreTransport iceChannel2 = null;
            Error error = null;
            for (int i2 = 0; i2 < coreTransportsCount; ++i2) {
                // True for indexes at or above iceChannelCount. Those core transports are built
                // without a secondary ICE channel. Example: 4 core transports and 3 ICE channels
                // leave index 3 with no secondary.
                boolean iceChannel3 = i2 > iceChannelCount - 1;

                // The holders carry the previous primary and secondary into buildCoreTransport. A
                // value the call does not replace is reused for this index.
                ValueHolder<CoreTransport> iceChannel4Value = new ValueHolder<>(primary);
                ValueHolder<CoreTransport> iceChannel2Value = new ValueHolder<>(iceChannel2);
                synchronized (this.lock) {
                    error = this.buildCoreTransport((IceGatherer) null, iceChannel4Value, iceChannel2Value, iceChannel3, someStreamsAreMultiplexed, i2);
                }
                primary = (CoreTransport) iceChannel4Value.value;
                iceChannel2 = (CoreTransport) iceChannel2Value.value;

                // On error, the method returns at once and transports built so far are not
                // attached to any stream.
                if (error != null) {
                    return error;
                }

                coreTransports[i2] = primary;
                if (!iceChannel3) {
                    iceChannels[i2] = iceChannel2;
                }
            }

            int transportIndex = -1;
            int desc = 0;

            for (int i2 = 0; i2 < this.getStreams().length; ++i2) {
                MediaStream2 stream2 = this.getStreams()[i2];
                // desc picks the core transport that carries the stream, and transportIndex picks
                // the one passed as the last argument. In MaxCompatibility with remote groups,
                // both are 0. Without remote groups, each stream keeps its own transport but gets
                // transport 0 as the last argument. In MaxBundle, desc stays 0, so every stream
                // shares transport 0. Otherwise both equal the stream's position.
                if (!Booleans.equal(this.bundleSetting, EnabledState.Disabled) && !Booleans.equal(this.bundleSetting, EnabledState.Balanced)) {
                    if (Booleans.equal(this.bundleSetting, EnabledState.MaxCompatibility)) {
                        if (ams != null && ams.length > 0) {
                            String[] aids = ams[0].getIds();
                            // Every stream other than the one tagged by the first id of the first
                            // group is forced to multiplex RTCP, because it will share the tagged
                            // transport.
                            if (!Booleans.equal(stream2.bundleId, aids[0])) {
                                stream2.setRtcpMuxed(true);
                            }
                            transportIndex = 0;
                            desc = 0;
                        } else {
                            desc = i2;
                            transportIndex = 0;
                        }
                    } else if (Booleans.equal(this.bundleSetting, EnabledState.MaxBundle)) {
                        if (ams != null) {
                            String[] aids = ams[0].getIds();
                            if (!Booleans.equal(stream2.bundleId, aids[0])) {
                                stream2.setRtcpMuxed(true);
                            }
                        }

                        transportIndex = 0;
                    }
                } else {
                    transportIndex = i2;
                    desc = transportIndex;
                }

                CoreTransport iceChannel = coreTransports[desc];
                // A secondary exists only for positions below the ICE channel count.
                CoreTransport secondary = desc < iceChannelCount ? iceChannels[desc] : null;

                // Data streams are added without a secondary. Types other than audio, video or
                // data are not added.
                if (!Booleans.equal(stream2.streamType, MediaType2.Audio) && !Booleans.equal(stream2.streamType, MediaType2.Video)) {
                    if (Booleans.equal(stream2.streamType, MediaType2.Application)) {
                        error = this.addDataStream((ApplicationStream) stream2, iceChannel, coreTransports[transportIndex]);
                    }
                } else {
                    error = this.addStream(stream2, iceChannel, secondary, coreTransports[transportIndex]);
                }

                // The DTLS role is set on encrypted streams before the error from adding the
                // stream is checked.
                if (!Booleans.equal(stream2.encryptionMode, EncryptionMode.Disabled)) {
                    stream2.setDtlsRoleValue(new TransportRequest(ConnectionRole.Auto, this.getCertificateEntries(), this.dtlsRole));
                }

                if (error != null) {
                    return error;
                }

                // For non-multiplexed streams, both the RTP and RTCP transports receive the
                // stream's bundle flag on their gatherer and its DTLS role on their DTLS
                // transport.
                if (!stream2.multiplexed) {
                    CoreTransport[] streamTransports = new CoreTransport[]{stream2.rtpTransport, stream2.rtcpTransport};

                    for (int i3 = 0; i3 < 2; ++i3) {
                        CoreTransport ct = streamTransports[i3];
                        if (ct != null) {
                            IceGatherer gatherer = ct.gatherer;
                            DtlsTransport dtlsTransport = ct.dtlsTransport;
                            if (gatherer != null) {
                                gatherer.rtcpMuxed = stream2.sendBundleFlag;
                            }

                            if (dtlsTransport != null) {
                                dtlsTransport.mode = stream2.dtlsRoleValue;
                            }
                        }
                    }
                }
            }

            return null;
        } catch (Exception e) {
            return new Error(ErrorCode.ConnectionInvalidArchitecture, e);
        }
    }

    @Override
    public boolean renegotiate(Promise promise) {
        synchronized (this.lock) {
            // New connections move to Initializing. Only Connected connections may renegotiate,
            // and any other state fails the promise and returns false.
            if (Booleans.equal(this.getState(), ConnectionStatus.New)) {
                this.setState(ConnectionStatus.Initializing, null);
            } else if (!Booleans.equal(this.getState(), ConnectionStatus.Connected)) {
                promise.a(new Exception("SDP Renegotiation is only allowed when Connection is in the Connected state."));
                return false;
            }

            this.certificateStore.applyStreams(this.getAudioStreams(), this.getVideoStreams(), this.getApplicationStreams());
            // Transports are built only once. If building them fails, the promise is rejected and
            // the pending flags are reset, but the method still returns true.
            if (this.coreTransports.size() == 0 && !this.initialiseTransports((ThreadMessage[]) null, BundleSupport.Unknown)) {
                promise.a(StateErrors.initializationFailed);
                this.descriptionPromise = null;
                this.closeRequested = false;
                this.isAnswerPending = false;
            } else if (!this.trickleIce && !Booleans.equal(this.gatheringState, GatheringState.Complete)) {
                // Wait for candidate gathering to finish before creating the offer.
                this.descriptionPromise = promise;
                // Marks the deferred request as an offer, while isAnswerPending keeps its previous
                // value.
                this.closeRequested = true;
            } else {
                this.descriptionPromise = null;
                this.closeRequested = false;
                this.isAnswerPending = false;
                ConnectionInfo2 info = new ConnectionInfo2(this.localId, this.remoteId, this.bundlePolicy, this.bundleSetting);
                // The offering side marks itself as DTLS server. The answer path sets false.
                this.isDtlsServer = true;
                this.certificateStore.applyDescription(true, info, promise);
            }

            return true;
        }
    }

    public void sendDescription(Promise<Response2> promise) {
        synchronized (this.lock) {
            // Without trickle ICE, the answer waits until gathering completes, and isAnswerPending
            // marks it as an answer.
            if (!this.trickleIce && !Booleans.equal(this.gatheringState, GatheringState.Complete)) {
                this.descriptionPromise = promise;
                this.isAnswerPending = true;
            } else {
                ConnectionInfo2 info = new ConnectionInfo2(this.localId, this.remoteId, this.bundlePolicy, this.bundleSetting);
                this.isDtlsServer = false;
                this.certificateStore.applyDescription(false, info, promise);
            }
        }
    }

    @Override
    public Error applySessionDescription(Response2 s, boolean local) {
        SessionDescriptionState dh = this.certificateStore;
        // Both pending lists are cleared first, so only items queued while this description is
        // applied are handled afterwards.
        dh.pendingCandidates.clear();
        dh.pendingPairs.clear();
        if (Booleans.equal(this.bundleSetting, EnabledState.MaxBundle)) {
            MediaAttribute[] m = s.sdpMessage.getMediaAttributes();
            // MaxBundle requires exactly one bundle group. A missing or different count throws
            // instead of returning an error.
            if (m == null || m.length != 1) {
                throw new RuntimeException(new Exception(Strings.concat("Local bundle policy is set to MaxBundle, but ",
                        local ? "local" : "remote", " description does not indicate support for bundling.")));
            }
        }

        Error error = super.applySessionDescription(s, local);
        if (error != null) {
            return error;
        }

        // The pending lists are copied to arrays so that processing may change them while they are
        // iterated.
        IceMediaEntry[] pendingCandidates = this.certificateStore.pendingCandidates.toArray(new IceMediaEntry[0]);
        for (IceMediaEntry candidate : pendingCandidates) {
            this.processCandidate(candidate);
        }

        BundleEntry[] pendingPairs = this.certificateStore.pendingPairs.toArray(new BundleEntry[0]);
        // Each pending pair switches its stream to RTCP multiplexing. The RTCP ICE transport is
        // pointed at the RTP one, the RTP transport's selected pair is reset, its gatherer is
        // closed, and the RTCP transport is detached.
        for (BundleEntry ns : pendingPairs) {
            MediaStream2 stream = (MediaStream2) ns.first;
            this.setRequirementIndex((Integer) ns.second, 2);
            stream.setDirection(2);
            CoreTransport st = stream.rtcpTransport;
            CoreTransport ct = stream.rtpTransport;
            if (Booleans.equal(stream.streamType, MediaType2.Audio)) {
                RtpTransport at = ((AudioStream) stream).mediaTransport;
                if (at != null) {
                    at.setRtcpIceTransport(at.rtpIceTransport);
                }
            } else {
                RtpTransport at = ((VideoStream) stream).mediaTransport;
                if (at != null) {
                    at.setRtcpIceTransport(at.rtpIceTransport);
                }
            }

            if (ct != null) {
                Dispatcher2 ie = ct.iceTransport;
                IceGatherer ig = ct.gatherer;
                synchronized (ie.lock) {
                    ie.selectedPair = null;
                }

                ig.close();
            }

            if (st != null) {
                log.a(Strings.formatTwo("Multiplexing is supported for stream {0} of type {1}. Secondary (Rtcp) component will be disabled and related sockets will be closed.",
                        stream.name, Booleans.equal(stream.streamType, MediaType2.Audio) ? "Audio" : (Booleans.equal(stream.streamType, MediaType2.Video) ? "Video" : "Data")));
                stream.setRtcpTransport((CoreTransport) null);
            }
        }

        // Once any stream multiplexes RTCP, all dedicated ICE channels are closed and forgotten.
        if (pendingPairs.length > 0) {
            for (CoreTransport transport : this.iceChannels) {
                this.closeCoreTransport(transport);
            }

            this.iceChannels.clear();
        }

        // Bundle resolution runs for answers and for local descriptions. It is skipped for remote
        // offers.
        if (!s.isOffer() || local) {
            MediaStream2[] allStreams = this.getStreams();
            MediaAttribute[] groups = s.sdpMessage.getMediaAttributes();
            ArrayList<MediaStream2> bundledStreams = new ArrayList<>();
            ArrayList<TransportBundle> affectedCoreTransports = new ArrayList<>();
            ArrayList<MediaStream2> nonBundledStreams = ArrayUtils.arrayToList(allStreams);

            // The first id of each group tags the stream whose transports the other members take
            // over. If several streams match the tag, the last one wins.
            for (MediaAttribute ma : groups) {
                String group = ma.getIds()[0];
                MediaStream2 bs = null;

                for (MediaStream2 candidateStream : allStreams) {
                    if (Booleans.equal(candidateStream.bundleId, group)) {
                        bs = candidateStream;
                    }

                    boolean found = false;
                    for (int i2 = 0; !found && i2 < ma.getIds().length; ++i2) {
                        if (Booleans.equal(candidateStream.bundleId, ma.getIds()[i2])) {
                            bundledStreams.add(candidateStream);
                            nonBundledStreams.remove(candidateStream);
                            found = true;
                        }
                    }
                }

                ExtensionMap ih = bs.rtpTransport.connectionEntry.extensionMap;
                for (MediaStream2 stream : bundledStreams) {
                    // Skips the tagged stream itself. In a local offer, the other members are
                    // rebound only when the group is marked rejected. Answers always rebind every
                    // member to the tag's transports.
                    if (Booleans.equal(stream.bundleId, bs.bundleId) || (!ma.rejected && s.isOffer())) {
                        continue;
                    }

                    stream.rtcpMuxed = bs.rtcpMuxed;
                    if (!Booleans.equal(stream.streamType, MediaType2.Application)) {
                        stream.setCandidates(bs.getCandidates());
                    }

                    stream.setSdp(bs.sdp);
                    // Each original transport of the rebound stream is queued so it can be closed
                    // after all groups are processed.
                    CoreTransport[] sourceTransports = stream.streams.toArray(new CoreTransport[0]);
                    for (CoreTransport source : sourceTransports) {
                        // Merge the RTP header extension registries into the tagged stream's registry.
                        if ((Booleans.equal(stream.streamType, MediaType2.Audio) || Booleans.equal(stream.streamType, MediaType2.Video)) && ih != null) {
                            // The merge repeats once per source transport. Repeating is harmless
                            // because merging the same entry twice gives the same result.
                            for (CoreTransport source2 : sourceTransports) {
                                ExtensionMap eh = source2.connectionEntry.extensionMap;
                                if (eh != null) {
                                    synchronized (ih.lock) {
                                        for (HeaderExtensionEntry he : eh.getEntries()) {
                                            int id = he.id;
                                            HashMap<Integer, HeaderExtensionEntry> byId = ih.byId;
                                            Integer key = id;
                                            HeaderExtensionEntry existing;
                                            boolean exists;
                                            // Extensions are unioned by id. On an id clash with a
                                            // different URI, the tagged stream's entry is kept.
                                            // Matching URIs widen the direction, e.g. an existing
                                            // ReceiveOnly plus an incoming SendOnly becomes
                                            // SendReceive, and Inactive or Unset take the incoming
                                            // one-way direction.
                                            if (!byId.containsKey(key)) {
                                                existing = null;
                                                exists = false;
                                            } else {
                                                existing = byId.get(key);
                                                exists = true;
                                            }

                                            if (!exists) {
                                                ih.add(he.uri, he.direction, he.name, he.id);
                                            } else if (!Booleans.equal(he.uri, existing.uri)) {
                                                ExtensionMap.log.a("Encountered a conflict trying to unify two RTP Header Extension registries. Will keep the entry from the tagged m-section of the SDP.");
                                            } else if (Booleans.equal(he.direction, StreamDirection.SendReceive)) {
                                                existing.direction = StreamDirection.SendReceive;
                                            } else if (Booleans.equal(he.direction, StreamDirection.SendOnly)) {
                                                if (Booleans.equal(existing.direction, StreamDirection.ReceiveOnly)) {
                                                    existing.direction = StreamDirection.SendReceive;
                                                } else if (Booleans.equal(existing.direction, StreamDirection.Inactive) || Booleans.equal(existing.direction, StreamDirection.Unset)) {
                                                    existing.direction = StreamDirection.SendOnly;
                                                }
                                            } else if (Booleans.equal(he.direction, StreamDirection.ReceiveOnly)) {
                                                if (Booleans.equal(existing.direction, StreamDirection.SendOnly)) {
                                                    existing.direction = StreamDirection.SendReceive;
                                                } else if (Booleans.equal(existing.direction, StreamDirection.Inactive) || Booleans.equal(existing.direction, StreamDirection.Unset)) {
                                                    existing.direction = StreamDirection.ReceiveOnly;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        affectedCoreTransports.add(new TransportBundle(source, bs.rtpTransport, new ParseState(stream.index)));
                    }

                    // The stream now shares the tag's transports, multiplexing and DTLS state, so
                    // its media transport is pointed at the tag's ICE transport for both RTP and
                    // RTCP.
                    stream.setDirection(1);
                    stream.setRtcpMuxed(true);
                    stream.setRtpTransport(bs.rtpTransport);
                    stream.setRtcpTransport(bs.rtcpTransport);
                    stream.sendBundleFlag = bs.sendBundleFlag;
                    stream.setDtlsRoleValue(bs.dtlsRoleValue);
                    stream.bundled = bs.bundled;
                    stream.active = bs.active;
                    if (Booleans.equal(stream.streamType, MediaType2.Audio)) {
                        RtpTransport<AudioFrame, AudioBuffer, AudioBufferCollection, AudioFormat, AudioPipeline> at = ((AudioStream) stream).mediaTransport;
                        if (at != null) {
                            at.setRtpIceTransport(stream.rtpTransport.iceTransport);
                            at.setRtcpIceTransport(stream.rtpTransport.iceTransport);
                        }
                    } else if (Booleans.equal(stream.streamType, MediaType2.Video)) {
                        RtpTransport<VideoFrameData, VideoBufferData, VideoBufferCollection, VideoFormat, VideoPipeline> vt = ((VideoStream) stream).mediaTransport;
                        if (vt != null) {
                            vt.setRtpIceTransport(stream.rtpTransport.iceTransport);
                            vt.setRtcpIceTransport(stream.rtpTransport.iceTransport);
                        }
                    } else if (Booleans.equal(stream.streamType, MediaType2.Application)) {
                        SctpTransport st = ((ApplicationStream) stream).sctpTransport;
                        ConnectionEntry isb = stream.rtpTransport.connectionEntry;
                        // The data stream's SCTP transport is moved onto the tagged stream's
                        // connection entry.
                        if (!Booleans.equal(st.connectionEntry, isb)) {
                            st.connectionEntry = isb;
                        }
                    }
                }

                // Cleared per group, so the list only ever holds members of the current group.
                bundledStreams.clear();
            }

            TransportBundle[] affected = affectedCoreTransports.toArray(new TransportBundle[0]);
            MediaStream2[] unbundled = nonBundledStreams.toArray(new MediaStream2[0]);

            for (TransportBundle mt : affected) {
                CoreTransport st = (CoreTransport) mt.first;
                CoreTransport ct3 = (CoreTransport) mt.second;
                int index = ((ParseState) mt.third).value;
                // An index of -1 leaves the requirement untouched.
                if (index != -1) {
                    this.setRequirementIndex(index, 1);
                }

                if (st != null) {
                    String groupNames = "";
                    String id = st.iceTransport.id;
                    ArrayList<MediaStream2> ica;
                    boolean found;
                    // Streams registered on the transport being closed are re-registered under the
                    // tag's ICE and DTLS ids before the transport is closed. The names feed the
                    // log, e.g. "stream a is" or "streams a b are".
                    if (!this.streamsByIceId.containsKey(id)) {
                        ica = null;
                        found = false;
                    } else {
                        ica = this.streamsByIceId.get(id);
                        found = true;
                    }

                    if (found) {
                        int si = ica.size();
                        for (MediaStream2 member : ica) {
                            groupNames = Strings.concat(groupNames, member.name, " ");
                        }

                        if (si == 1) {
                            groupNames = Strings.concat("stream ", groupNames, "is");
                        } else {
                            groupNames = Strings.concat("streams ", groupNames, "are");
                        }

                        if (ct3 != null) {
                            for (MediaStream2 member : ica) {
                                DtlsTransport dt = ct3.dtlsTransport;
                                Dispatcher2 ic = ct3.iceTransport;
                                if (ic != null) {
                                    this.addToListMap(this.streamsByIceId, ic.id, member);
                                }

                                if (dt != null) {
                                    this.addToListMap(this.streamsByDtlsId, dt.id, member);
                                }
                            }
                        }
                    }

                    log.a(Strings.formatTwo("Core Transport {0} will be disabled because {1} now bundled with other stream.", st.name, groupNames));
                    // The transport is removed from the list before it is closed.
                    this.coreTransports.remove(st);
                    this.closeCoreTransport(st);
                }
            }

            // An unbundled stream whose secondary differs from its RTP transport is removed from
            // the secondary's ICE and DTLS groups. The secondary is cleared for every unbundled
            // stream.
            for (MediaStream2 mt : unbundled) {
                CoreTransport st = mt.secondary;
                CoreTransport ct5 = mt.rtpTransport;
                if (st != null && !Booleans.equal(st.name, ct5.name)) {
                    Dispatcher2 ice = st.iceTransport;
                    DtlsTransport dtls = st.dtlsTransport;
                    if (this.streamsByIceId.containsKey(ice.id)) {
                        ArrayList<MediaStream2> iceGroup = this.streamsByIceId.get(ice.id);
                        iceGroup.remove(mt);
                    }

                    if (this.streamsByDtlsId.containsKey(dtls.id)) {
                        ArrayList<MediaStream2> dtlsGroup = this.streamsByDtlsId.get(dtls.id);
                        dtlsGroup.remove(mt);
                    }
                }

                mt.secondary = null;
            }
        }

        // Synchronization groups are built only the first time a remote description is applied.
        if (!s.initialized && !local) {
            HashMap<String, ArrayList<MediaGroup>> mgs = new HashMap<>();
            for (MediaStream2 ns : this.getStreams()) {
                MediaGroup mg = Booleans.cast(ns, MediaGroup.class);
                if (mg != null && !mg.isEmpty()) {
                    String id = mg.getGroupId();
                    if (id != null) {
                        ArrayList<MediaGroup> list;
                        boolean exists;
                        if (!mgs.containsKey(id)) {
                            list = null;
                            exists = false;
                        } else {
                            list = mgs.get(id);
                            exists = true;
                        }

                        if (!exists) {
                            list = new ArrayList<>();
                            mgs.put(id, list);
                        }

                        list.add(mg);
                    }
                }
            }

            // The first stream of each group is the master that the others are synchronized to.
            for (String key : mgs.keySet()) {
                ArrayList<MediaGroup> list = mgs.get(key);
                // Groups with a single stream need no synchronization.
                if (list.size() > 1) {
                    MediaGroup master = list.get(0);
                    // If the master has no outputs, the whole group is skipped.
                    if (!this.hasNoOutputs(Booleans.cast(master, MediaStream2.class))) {
                        MediaGroup[] slaves = (MediaGroup[]) ArrayUtils.subList(list, 1, list.size() - 1).toArray(new MediaGroup[0]);
                        SyncTarget[] masterTargets = master.getSyncTargets();
                        if (masterTargets == null) {
                            log.q(Strings.formatTwo("Cannot synchronize master {0} stream {1} rendering. Stream outputs do not contain any synchronizers.", master.getType().toString(), master.getId()));
                        } else {
                            ArrayList<SyncTarget> slaveTargets = new ArrayList<>();
                            for (MediaGroup slave : slaves) {
                                if (!this.hasNoOutputs(Booleans.cast(slave, MediaStream2.class))) {
                                    SyncTarget[] targets = slave.getSyncTargets();
                                    if (targets != null && targets.length != 0) {
                                        ArrayUtils.addAllFromArray(slaveTargets, targets);
                                    } else {
                                        log.q(Strings.formatTwo("Cannot synchronize slave {0} stream {1} rendering. Stream outputs do not contain any synchronizers.", slave.getType().toString(), slave.getId()));
                                    }
                                }
                            }

                            SyncTarget[] slaveArray = slaveTargets.toArray(new SyncTarget[0]);
                            for (SyncTarget target : masterTargets) {
                                // Master targets are given all slave targets, while slave targets
                                // are applied with no peers.
                                target.apply(true, slaveArray);
                            }

                            for (SyncTarget target : slaveArray) {
                                target.apply(false, (SyncTarget[]) null);
                            }
                        }

                        // The handler and master flags are set even when the master has no sync
                        // targets.
                        SyncHandler sh = new SyncHandler(this, slaves);
                        master.setSyncHandler(sh);

                        for (MediaGroup slave : slaves) {
                            slave.setMaster(false);
                        }

                        master.setMaster(true);
                    }
                }
            }
        }
        return null;
    }

}
