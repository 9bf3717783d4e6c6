package app.transport;

import fm.lanvozo.ILog;
import fm.lanvozo.Promise;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class Connection2 extends ConnectionBase
{
    public final void onIceTransportClosed(Dispatcher2 transport)
    {
        // An unplanned close (shutdown not set) of a connection that is not open fails it. Every
        // other close reaches shutdownIceTransport, and only a transport flagged as shut down is
        // passed to removeKey first.
        if (!isOpen()
            && !transport.shutdown)
        {
            fail(
                new fm.lanvozo.Error(
                    ErrorCode.ConnectionTransportClosed,
                    new Exception("IceTransport shut down unexpectedly.")),
                SetupRole.IceTransport);
        }
        else
        {
            if (transport.shutdown)
            {
                AsciiDecoder.removeKey(iceTransports, transport.name);
            }

            shutdownIceTransport(transport);
        }
    }

    @Override
    public void flushQueuedActions()
    {
        // Iterate over a snapshot and clear the queue first. An entry queued again while
        // processMediaEntry runs is kept for the next flush instead of changing the list mid-loop.
        IceMediaEntry[] remoteMediaList = mediaTransports.toArray(new IceMediaEntry[0]);
        mediaTransports.clear();
        for (IceMediaEntry entry : remoteMediaList)
        {
            processMediaEntry(entry);
        }
    }

    public final void onIceTransportConnected(Dispatcher2 transport)
    {
        DtlsTransport dtlsTransport = null;
        SetupRole setupRole = SetupRole.Unset;
        ErrorCode errorCode = ErrorCode.ConnectionInternalError;
        String errorMessage = null;

        // get the transport associated with our component (for DTLS)
        CoreTransport channel = null;
        if (channelMap.containsKey(transport.name))
        {
            channel = channelMap.get(transport.name);
        }

        if (channel != null)
        {
            dtlsTransport = channel.dtls;
        }

        // With a DTLS transport on the channel, only DTLS is started here. The per-stream
        // SDES/SRTP setup below runs only when no DTLS transport exists for this ICE transport.
        if (dtlsTransport != null)
        {
            try
            {
                dtlsTransport.start();
            }
            catch (Exception e)
            {
                errorCode = ErrorCode.ConnectionTransportStartError;
                errorMessage = e.getMessage();
                setupRole = SetupRole.DtlsTransport;
            }
        }
        else
        {
            // update information for streams associated with this transport, starting encryption/decryption as necessary
            ArrayList<MediaStream2> streamList = null;
            boolean hasStreams = streamsByIceId.containsKey(transport.name);
            if (hasStreams)
            {
                streamList = streamsByIceId.get(transport.name);
            }

            if (hasStreams)
            {
                log.a(
                    Strings.format("ICE transport {0} connected. Starting remaining transports on associated streams.",
                    transport.name));

                for (MediaStream2 stream : streamList)
                {
                    if (Booleans.same(stream.mediaType, MediaType2.Audio)
                        || Booleans.same(stream.mediaType, MediaType2.Video))
                    {
                        CoreTransport primary = stream.primaryTransport;
                        CoreTransport secondary = stream.secondaryTransport;

                        // wait until both transports are connected (or disconnected)
                        if (primary == null
                            || ((Booleans.same(secondary.gatherer.state, IceState.Connected)
                                    || Booleans.same(secondary.gatherer.state, IceState.Disconnected))
                                && (Booleans.same(primary.gatherer.state, IceState.Connected)
                                    || Booleans.same(primary.gatherer.state, IceState.Disconnected))))
                        {
                            // for decryption
                            BufferPool localKey = null;
                            BufferPool remoteKey = null;
                            BufferPool localSalt = null;
                            BufferPool remoteSalt = null;

                            // grab the selected codes from the existing MediaTransport
                            SdesKeying.CryptoAttribute localAttr = stream.getKeying().select(true);
                            if (localAttr != null)
                            {
                                localKey = localAttr.getMasterKey();
                            }
                            SdesKeying.CryptoAttribute remoteAttr = stream.getKeying().select(false);
                            if (remoteAttr != null)
                            {
                                remoteKey = remoteAttr.getMasterKey();
                            }
                            SdesKeying.CryptoAttribute localSaltAttr = stream.getKeying().select(true);
                            if (localSaltAttr != null)
                            {
                                localSalt = localSaltAttr.getMasterSalt();
                            }
                            SdesKeying.CryptoAttribute remoteSaltAttr = stream.getKeying().select(false);
                            if (remoteSaltAttr != null)
                            {
                                remoteSalt = remoteSaltAttr.getMasterSalt();
                            }

                            // do we have all the necessary crypto info?
                            if (localKey != null && remoteKey != null && localSalt != null && remoteSalt != null)
                            {
                                CryptoSuite cryptoSuite = CryptoSuite.Null;
                                // Only the first suite is used. A null or empty suites array falls
                                // back to CryptoSuite.Null.
                                if (stream.suites != null && stream.suites.length > 0)
                                {
                                    cryptoSuite = stream.suites[0];
                                }

                                // Any suite not matched below, including CryptoSuite.Null and the
                                // case of no suites, leaves cipherSuite at 0.
                                int cipherSuite = 0;
                                if (Booleans.same(cryptoSuite, CryptoSuite.Aes128Strong))
                                {
                                    cipherSuite = 1;
                                }
                                else if (Booleans.same(cryptoSuite, CryptoSuite.Aes128Weak))
                                {
                                    cipherSuite = 2;
                                }
                                else if (Booleans.same(cryptoSuite, CryptoSuite.NullStrong))
                                {
                                    cipherSuite = 5;
                                }
                                else if (Booleans.same(cryptoSuite, CryptoSuite.NullWeak))
                                {
                                    cipherSuite = 6;
                                }

                                startSrtp(
                                    stream,
                                    cipherSuite,
                                    localKey,
                                    localSalt,
                                    remoteKey,
                                    remoteSalt,
                                    secondary.transport.flags);
                            }
                            else
                            {
                                // Only the first negotiated suite decides this. A Null suite is
                                // not an error: SRTP then starts with no keys. Any other suite
                                // with incomplete SDES material fails the connection.
                                if (Booleans.same(stream.suites[0], CryptoSuite.Null) == false)
                                {
                                    String missingType = "local and remote";
                                    // Names the side that lacks material. For example, local key
                                    // and salt present with remote salt absent gives "remote". If
                                    // neither side is complete, the default "local and remote"
                                    // stays.
                                    if ((localKey != null && localSalt != null)
                                        || (remoteKey != null && remoteSalt != null))
                                    {
                                        missingType = (localKey != null && localSalt != null) ? "remote" : "local";
                                    }

                                    fail(
                                        new fm.lanvozo.Error(
                                            ErrorCode.ConnectionInvalidArchitecture,
                                            new Exception(Strings.formatThree(
                                                "SDES is in use for stream {0} of type {1}. But {2} attributes are missing.",
                                                stream.id,
                                                stream.mediaType.toString(),
                                                missingType))),
                                    SetupRole.SrtpTransport);

                                    // Returning stops processing the remaining streams on this
                                    // transport after the first failure.
                                    return;
                                }
                                else
                                {
                                    startSrtp(
                                        stream,
                                        0,
                                        null,
                                        null,
                                        null,
                                        null,
                                        secondary.transport.flags);
                                }
                            }
                        }
                    }
                    else if (Booleans.same(stream.mediaType, MediaType2.Application))
                    {
                        fail(
                            new fm.lanvozo.Error(
                                ErrorCode.ConnectionInvalidArchitecture,
                                new Exception("Data streams must use DTLS, but no DTLS transport has been prepared.")),
                            SetupRole.DtlsTransport);

                        return;
                    }
                    else
                    {
                        fail(
                            new fm.lanvozo.Error(
                                ErrorCode.ConnectionInvalidArchitecture,
                                new Exception(Strings.format("Unsupported data stream type {0}.", stream.mediaType.toString()))),
                            SetupRole.DtlsTransport);

                        return;
                    }
                }
            }
        }

        // Only a failed DTLS start sets errorMessage. The failure is reported after the branch,
        // with the DtlsTransport role.
        if (errorMessage != null)
        {
            fm.lanvozo.Error ex = new fm.lanvozo.Error(errorCode, new Exception(errorMessage));

            fail(ex, setupRole);
        }
    }

    @Override
    public void offerAsync(Promise promise, Response2 description)
    {
        try
        {
            synchronized (sessionLock)
            {
                // A local offer is rejected while a remote offer is pending. Any exception here
                // goes to the promise instead of the caller.
                if (description.isOffer()
                    && Booleans.same(signalingState, SignalingState.HaveRemoteOffer))
                {
                    throw new RuntimeException(new Exception("Cannot set a local offer when we have a remote offer."));
                }

                applyDescription(description, true, promise);
            }
        }
        catch (Exception e)
        {
            promise.a(e);
        }
    }

    public final void markTransportsSending(Dispatcher2 transport)
    {
        ArrayList<MediaStream2> matches = null;
        boolean hasMatches = streamsByIceId.containsKey(transport.name);
        if (hasMatches)
        {
            matches = streamsByIceId.get(transport.name);
        }

        if (hasMatches)
        {
            for (MediaStream2 match : matches)
            {
                // Sets nackRequested on every RTP receiver of the audio and video streams bound to
                // this ICE transport. Application streams are left alone.
                if (Booleans.same(match.mediaType, MediaType2.Audio))
                {
                    AudioStream audio = (AudioStream)match;
                    if (audio.rtp != null
                        && audio.rtp.receivers != null)
                    {
                        for (RtpReceiver receiver : audio.rtp.receivers)
                        {
                            receiver.nackRequested = true;
                        }
                    }
                }
                else if (Booleans.same(match.mediaType, MediaType2.Video))
                {
                    VideoStream video = (VideoStream)match;
                    if (video.rtp != null
                        && video.rtp.receivers != null)
                    {
                        for (RtpReceiver receiver : video.rtp.receivers)
                        {
                            receiver.nackRequested = true;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void answerAsync(Promise promise, Response2 description)
    {
        try
        {
            synchronized (sessionLock)
            {
                // Copy the flag before negotiate so the description carries whether a session was
                // already established.
                description.initialized = this.certificateStore.initialized;

                Pair2<MediaStreamBase[], Object[]> delta = this.certificateStore.negotiate(
                    description,
                    this.getAudioStreams(),
                    this.getVideoStreams(),
                    this.getApplicationStreams());

                // Stream changes apply only on renegotiation. The compatibility check runs first,
                // then delta.first streams are added before delta.second streams are removed.
                if (description.initialized)
                {
                    isRenegotiationCompatible(description, this.getRemoteDescription());

                    this.addStreams(getRemoteStreams(delta, null, null), true);
                    this.removeStreams((Object[])delta.second);
                }

                ThreadMessage[] msgList = IdGenerator2.collectCandidates(description, this.getStreams());

                // MaxBundle requires the remote description to yield at least one candidate
                // message. Null and empty both count as no bundling.
                if ((msgList == null || msgList.length == 0)
                    && Booleans.same(this.bundleState, EnabledState.MaxBundle))
                {
                    throw new RuntimeException(new Exception("Local bundle policy is set to MaxBundle, but remote description does not indicate support for bundling."));
                }

                // Supported whenever the SDP message has media, regardless of media kind.
                SupportLevel remoteAudioType = description.sdpMessage.hasMedia() ? SupportLevel.Supported : SupportLevel.Unsupported;

                // A first description moves New to Initializing. Later ones are accepted only when
                // Connected, or when Initializing with no remote description yet.
                if (Booleans.same(this.getState(), ConnectionState4.New))
                {
                    this.setState(ConnectionState4.Initializing, null);
                }
                else if (Booleans.same(this.getState(), ConnectionState4.Connected) == false
                    && (Booleans.same(this.getState(), ConnectionState4.Initializing) == false
                        || this.certificateStore.remote != null))
                {
                    promise.a(new Exception("SDP Renegotiation is only allowed when Connection is in the Connected state."));
                    return;
                }

                // Outside renegotiation, a remote description can be set only once.
                if (!description.initialized
                    && this.getRemoteDescription() != null)
                {
                    throw new RuntimeException(new Exception("Remote description is already set."));
                }

                // Receiving an offer makes this side ICE controlled. Transports are initialised
                // only when none exist yet.
                if (description.isOffer())
                {
                    this.iceRole = IceRole.Controlled;

                    if (this.coreTransports.size() == 0
                        && this.initialiseTransports(msgList, remoteAudioType) == false)
                    {
                        promise.a(this.lastError != null ? this.lastError.b : null);
                    }
                }

                this.applyDescription(description, false, promise);
            }
        }
        catch (Exception e)
        {
            promise.a(e);
        }
    }

    public final boolean stopGatherer(IceGatherer gatherer)
    {
        ArrayList<CoreTransport> transports = null;

        try
        {
            boolean inUse = channelsByStreamId.containsKey(gatherer.name);
            if (inUse)
            {
                transports = channelsByStreamId.get(gatherer.name);
            }

            // The gatherer stays open while any transport listed under its name still uses it. In
            // that case false is returned and nothing is closed.
            if (inUse && transports.size() > 0)
            {
                log.a(
                    Strings.formatTwo("A request to stop gatherer {0} has been made; however, {1} transports still use it.",
                    gatherer.name,
                    Integer.valueOf(transports.size()).toString()));

                return false;
            }

            log.a(Strings.format("Shutting down gatherer {0}.", gatherer.name));
            gatherer.close();
        }
        catch (Exception inner)
        {
            String msg = Strings.formatArray(
                "No Gatherer transport found for Core Transport while shutting down. Will attempt to close all remaining inner transports.",
                new Object[0]);

            log.s(msg, inner);

            fail(new fm.lanvozo.Error(ErrorCode.ConnectionInvalidArchitecture, inner), SetupRole.Gatherer);
        }

        // True is returned after a close attempt, including when an exception was caught and fail
        // was called with the Gatherer role.
        return true;
    }

    public AudioStream[] getAudioStreams()
    {
        ArrayList<AudioStream> matches = new ArrayList<AudioStream>();
        for (MediaStream2 track : this.getStreams())
        {
            if (Booleans.same(track.mediaType, MediaType2.Audio))
            {
                // Relies on every stream with mediaType Audio being an AudioStream.
                matches.add((AudioStream)track);
            }
        }

        return matches.toArray(new AudioStream[0]);
    }

    public ApplicationStream[] getApplicationStreams()
    {
        ArrayList<ApplicationStream> matches = new ArrayList<ApplicationStream>();
        for (MediaStream2 track : this.getStreams())
        {
            if (Booleans.same(track.mediaType, MediaType2.Application))
            {
                matches.add((ApplicationStream)track);
            }
        }

        return matches.toArray(new ApplicationStream[0]);
    }

    @Override
    public Response2 getLocalDescription()
    {
        return this.certificateStore != null ? this.certificateStore.local : null;
    }

    public Certificate[] getCertificates()
    {
        synchronized (stateLock)
        {
            // The certificate is generated once, lazily, under stateLock.
            if (certificates == null)
            {
                if (log.m())
                {
                    log.p(
                        Strings.formatTwo(
                            "Generating {0} certificate for connection {1}...",
                            Certificate.keyType.toString().toUpperCase(),
                            connectionId));
                }

                long t0 = ElapsedTimer.nowTicks();
                certificates = new Certificate[] { Certificate.generate() };

                if (log.m())
                {
                    long dt = ElapsedTimer.nowTicks() - t0;
                    // ticks are 100 ns long, so 10000 of them make a millisecond
                    int elapsedMs = (int) (dt / 10000);
                    log.p(
                        Strings.formatThree(
                            "{0} certificate generated in {1}ms for connection {2}.",
                            Certificate.keyType.toString().toUpperCase(),
                            Integer.valueOf(elapsedMs).toString(),
                            connectionId));
                }
            }

            // On every call, each renewable certificate whose remaining validity, in ticks, is
            // under TimeUnits.renewWindow is renewed in place.
            for (int i = 0; i < certificates.length; i++)
            {
                long now = Dates.toTicks(new Date());
                long remaining = Dates.toTicks(certificates[i].validTo) - now;
                if (remaining < TimeUnits.renewWindow
                    && certificates[i].renewable)
                {
                    log.p(Strings.format("Regenerating certificate for connection {0}.", connectionId));
                    certificates[i].renew();
                }
            }

            return certificates;
        }
    }

    @Override
    public Response2 getRemoteDescription()
    {
        return this.certificateStore != null ? this.certificateStore.remote : null;
    }

    public Fingerprint[] getFingerprints()
    {
        synchronized (fingerprintLock)
        {
            // Fingerprints are computed once from the certificates returned at that moment and
            // then cached. If there are no certificates, the field stays null and the next call
            // retries.
            if (certificates2 == null)
            {
                // This takes stateLock while holding fingerprintLock. Code holding stateLock must
                // not take fingerprintLock, or the two can deadlock.
                Certificate[] cert = this.getCertificates();
                if (cert != null
                    && cert.length > 0)
                {
                    certificates2 = new Fingerprint[cert.length];
                    for (int i = 0; i < cert.length; i++)
                    {
                        certificates2[i] = cert[i].fingerprint("sha-256");
                    }
                }
            }

            return certificates2;
        }
    }

    @Override
    public MediaStreamSet<MediaStream2, AudioStream, VideoStream, ApplicationStream, DataChannel> getSessionState()
    {
        // Created lazily here. getLocalDescription and getRemoteDescription return null until this
        // has run.
        if (this.certificateStore == null)
        {
            this.certificateStore = new SessionDescriptionState();
        }

        return this.certificateStore;
    }

    public RemoteIceParameters getIdentity()
    {
        synchronized (sessionLock)
        {
            // The local variable cname shadows the field inside this block, so the field is
            // assigned through this.cname.
            if (cname == null)
            {
                // The first value is the first 8 characters of one generated id. The second is a
                // separate full id.
                String name = Strings.substring(IdGenerator2.generateId(), 0, 8);
                String cname = IdGenerator2.generateId();

                this.cname = new RemoteIceParameters(name, cname);
            }

            return cname;
        }
    }

    @Override
    public MediaStream2[] getStreams()
    {
        return (MediaStream2[]) this.bundleStreams.items;
    }

    /**
     * The cast is unchecked. A TStream that does not match streamType fails only when an element
     * is read as TStream.
     */
    @SuppressWarnings("unchecked")
    public <TStream extends MediaStream2> ArrayList<TStream> getStreamsByType(MediaType2 streamType)
    {
        ArrayList<TStream> matches = new ArrayList<TStream>();
        for (MediaStream2 s : (MediaStream2[]) this.bundleStreams.items)
        {
            if (Booleans.same(s.mediaType, streamType))
            {
                matches.add((TStream) s);
            }
        }

        return matches;
    }

    @Override
    public ConnectionBase asSessionBase()
    {
        return this;
    }

    public static ILog log;

    public TaskScheduler timerScheduler;

    /**
     * The ICE transports used by the connection, keyed by name.
     */
    public HashMap<String, Dispatcher2> iceTransports = new HashMap<String, Dispatcher2>();
    public Object stateLock = new Object();
    public boolean enabled = true;

    /**
     * Created by getCertificates under stateLock and returned directly, not copied.
     */
    public Certificate[] certificates;

    public ConnectionRole dtlsRole = ConnectionRole.Auto;
    /**
     * Parallel to certificates, filled lazily under fingerprintLock.
     */
    public Fingerprint[] certificates2;
    public Object fingerprintLock = new Object();

    public TrackedEvent gathererVerifier;

    // core channel data
    public RemoteIceParameters cname = null;
    public SessionDescriptionState certificateStore;
    public ArrayList<CoreTransport> coreTransports = new ArrayList<CoreTransport>();
    public ArrayList<CoreTransport> iceChannels = new ArrayList<CoreTransport>();
    public HashMap<String, ArrayList<CoreTransport>> channelsByStreamId = new HashMap<String, ArrayList<CoreTransport>>();
    public HashMap<String, CoreTransport> channelMap = new HashMap<String, CoreTransport>();
    public HashMap<String, ArrayList<MediaStream2>> streamsByIceId = new HashMap<String, ArrayList<MediaStream2>>();
    public HashMap<String, ApplicationStream> dataChannelsByName = new HashMap<String, ApplicationStream>();
    public HashMap<String, AudioStream> audioStreamsByKey = new HashMap<String, AudioStream>();
    public HashMap<String, VideoStream> mediaSendersByName = new HashMap<String, VideoStream>();

    /**
     * Drained and cleared by flushQueuedActions.
     */
    public ArrayList<IceMediaEntry> mediaTransports = new ArrayList<IceMediaEntry>();
    public TypedArrayConverter bundleStreams = new TypedArrayConverter();
    public NegotiationMode2 bundlePolicy;
    public AddressFamily[] addressFamilies;

    public Promise<Response2> descriptionPromise = null;

    public IceRole iceRole;

    public int activeCount;
    public int localCandidateCount;
}
