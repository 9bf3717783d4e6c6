/*
 * Drives offer/answer signalling for a peer connection through a server. It sends a local offer;
 * when the answer arrives it records the remote session ID, flushes the local ICE candidates
 * queued until then, and applies the remote description. Messages sent through sendMessage are
 * stamped with the remote session ID. A "serverNoMediaServersAvailable" error re-sends the same
 * offer after a doubling delay, for as long as a time window from the first send lasts. The
 * constructor registers candidate listeners under fixed IDs, and release() removes them by
 * building handlers with the same IDs.
 */
package app.transport;

import fm.lanvozo.EncodingInfo;
import fm.lanvozo.Future;
import fm.lanvozo.IAction1;
import fm.lanvozo.ILog;
import fm.lanvozo.ManagedConnection;

import java.util.ArrayList;

/**
 * Base class for connections signalled through a server.
 */
public abstract class LongPollTransport extends ManagedConnection
{
    // the session ID of the remote.
    public String remoteSessionId;


    // the pending local ICE candidates.
    public ArrayList<IceMediaEntry> pendingCandidates = new ArrayList<IceMediaEntry>();

    // the lock object.
    public Object lock = new Object();

    // a value indicating whether local candidates are being queued.
    public boolean candidatesQueued = true;

    /**
     * The offer most recently sent. Retries after a server error re-send this same object.
     */
    public Response2 pendingOffer;
    /**
     * Sets both the retry window (10000 times this value, in ElapsedTimer ticks, from the first
     * send) and the retry delay cap (half of this value).
     */
    public int maxRetries;
    /**
     * Used as the delay, in milliseconds, before the next offer retry. Each retry doubles it, up
     * to maxRetries / 2.
     */
    public int retryCount;
    /**
     * The ElapsedTimer tick count at which a new offer was first sent. The retry window is
     * measured from this point.
     */
    public long lastOfferTime;
    /**
     * The pending offer retry. It is cancelled in release().
     */
    public DelayedAction retryTimer;

    public LongPollTransport(Object thisValue, String base_klass, String id, String channelId, String tag, String credential, Callback2<ParsedMessage, Future<ParsedMessage>> messageHandler, AudioStream audioStream, VideoStream videoStream, ApplicationStream applicationStream, String serverPrefix) {
        super(thisValue, base_klass, id, channelId, tag, credential, messageHandler, audioStream, videoStream, applicationStream, serverPrefix);

        // set the local bundle policy.
        this.peerConnection.setBundlePolicy(EnabledState.MaxBundle);


        // Keep this ID equal to the one in release(), which removes the handler by building a new
        // instance with the same ID.
        IdentifiedAction2 candidateHandler = new IdentifiedAction2() {
			@Override
			public void invoke(Object sender, Object e) {
				Connection2 __conn = (Connection2)sender;
				IceMediaEntry __candidate = (IceMediaEntry)e;
				// Routes the event to the static handler, bound to this transport.
				LongPollTransport.onInternalConnectionLocalCandidate(LongPollTransport.this, __conn, __candidate);
			}
            @Override
            public String getId() { return "fm.lanvozo.ServerConnection.onInternalConnectionLocalCandidate"; }
        };

        ConnectionBase obj = this.peerConnection;
        // The dispatcher is created only if absent, so one set up earlier keeps serving. The
        // listener is then added to the connection's list.
        if (obj.localCandidateDispatcher == null) obj.localCandidateDispatcher = new PairEventDispatcher2(obj);
        obj.localCandidateListeners.add(candidateHandler);


        // Keep this ID in step with the remote handler built in release().
        IdentifiedAction2 candidateHandler1 = new IdentifiedAction2() {
			@Override
			public void invoke(Object sender, Object e) {
				Connection2 __conn_ = (Connection2)sender;
				IceMediaEntry __candidate_ = (IceMediaEntry)e;
			}
            @Override
            public String getId() { return "fm.lanvozo.ServerConnection.onInternalConnectionRemoteCandidate"; }
        };

        ConnectionBase connectionBase = this.peerConnection;
        // ListenerDispatcher3 reads remoteCandidateListeners from this same connection on every
        // dispatch, so adding to the list is enough to be reached.
        if (connectionBase.remoteCandidateDispatcher == null) connectionBase.remoteCandidateDispatcher = new ListenerDispatcher3(connectionBase);
        connectionBase.remoteCandidateListeners.add(candidateHandler1);

    }

	public static ILog log;

	static {
		String name = LongPollTransport.class.getName();
		// A single logger named after the class, shared by every instance.
		log = new Logger(name);
	}

    /**
     * Drops the candidate if the connection is null or the candidate uses TCP. Otherwise, while
     * candidatesQueued is set (until an answer is processed), the candidate is queued. After that
     * it is sent at once as a "candidate" message addressed to the remote session.
     */
    public static void onInternalConnectionLocalCandidate(LongPollTransport transport, Connection2 conn, IceMediaEntry candidate) {

        if (conn == null)
        {
            return;
        }

        if (Booleans.isEqual(candidate.protocol, CandidateProtocol.Tcp))
        {
            return;
        }

        // The flag check and the add happen together under the lock, matching processAnswer
        // clearing the flag under the same lock. The send itself happens after the lock is
        // released.
        boolean queued = false;
		Object __sync_obj1 = transport.lock;
		synchronized (__sync_obj1) {

            if (transport.candidatesQueued)
            {
                transport.pendingCandidates.add(candidate);

                queued = true;
            }
        }

        if (!queued)
        {
            String candidateJson = candidate.toJson();
            ParsedMessage message3 = new ParsedMessage("candidate");
            // onPayloadChanging receives the old and new payload before the field is assigned.
            // createCandidateMessage follows the same order.
            message3.onPayloadChanging(message3.payload, candidateJson);
            message3.payload = candidateJson;
            message3.setSessionId(transport.remoteSessionId);

            // The session ID is stamped just above, so the base send is used directly. A failed
            // send is handed to CandidateSendFailureAction.
            transport.baseSendMessage(message3).fail(new CandidateSendFailureAction(transport));
        }

    }


    /**
     * Subclasses build the offer message. sendOffer then replaces its payload with the serialized
     * offer.
     */
    public abstract ParsedMessage createOfferMessage(Response2 description);

    @Override
    public ParsedMessage createCloseMessage() {
        return ParsedMessage.createEmpty();
    }

    @Override
    public ParsedMessage createCandidateMessage(IceMediaEntry candidate) {
        // Builds the same "candidate" message as the local handler, but without a session ID. The
        // sendMessage override adds the ID when the message is sent.
        String candidateJson = candidate.toJson();
        ParsedMessage message = new ParsedMessage("candidate");
        message.onPayloadChanging(message.payload, candidateJson);
        message.payload = candidateJson;
        return message;
    }

    /**
     * Chains createOffer, then setLocalDescription, then LocalDescriptionSuccessAction. If
     * creating the offer fails, a LocalDescriptionError is stored on the connection and the
     * connection is failed.
     */
    @Override
    public void startNegotiation() {
        // create the offer.
        this.peerConnection.createOffer().then(new IAction1() {
            @Override
            public void invoke(Object __desc) {
				Response2 description = (Response2)__desc;

                // set the local offer.
                LongPollTransport.this.peerConnection.setLocalDescription(description).then(new LocalDescriptionSuccessAction(LongPollTransport.this), new LocalDescriptionErrorHandler(LongPollTransport.this));
            }
        }, new IAction1() {
            @Override
            public void invoke(Object ex) {
                Exception exception1 = (Exception)ex;
                LongPollTransport.log.error(LongPollTransport.this.peerConnection.id, "Could not create offer.", exception1);

                // close with error.
                fm.lanvozo.Error error = new fm.lanvozo.Error(ErrorCode.LocalDescriptionError, exception1);
                // The error is stored before fail() runs, so it is already in place when failing
                // starts.
                Connection2 connection = LongPollTransport.this.peerConnection;
                connection.error = error;
                connection.fail();
            }
        });
    }

    /**
     * The order of steps matters. The session ID is stored first, so flushed candidates are
     * addressed. The flag is then cleared under the lock, so no candidate is queued after the
     * flush starts. Only then is the remote answer applied.
     */
    @Override
    public void processAnswer(ParsedMessage message) {
        // store the remote session ID associated with the channel ID.
        this.remoteSessionId = message.sessionId;

        // stop queuing local candidates.
		Object __sync_obj1 = this.lock;
		synchronized (__sync_obj1) {
            this.candidatesQueued = false;
        }

        // Once the flag is cleared, the local handler no longer adds to the list, so it is walked
        // outside the lock. This loop does not empty the list.
        for (IceMediaEntry localCandidate : this.pendingCandidates)
        {
            // signal the queued candidate (H stamps the session ID through L).
            this.sendLocalCandidate(localCandidate);
        }

        // set the remote answer.
        Response2 description1 = Response2.parse(message.payload);
        // On success, keeps the audio and video media sections from the parsed remote SDP.
        this.peerConnection.setRemoteDescription(description1).then(new IAction1() {
            @Override
            public void invoke(Object __desc) {
				Response2 description = (Response2)__desc;
				LongPollTransport.this.remoteAudioMedia = java.util.Arrays.asList(description.sdpMessage.getAudioMedia());
				LongPollTransport.this.remoteVideoMedia = java.util.Arrays.asList(description.sdpMessage.getVideoMedia());
            }
        }, new IAction1() {
            @Override
            public void invoke(Object ex) {
                Exception exception1 = (Exception)ex;
                LongPollTransport.log.error(LongPollTransport.this.peerConnection.id, "Could not set remote description.", exception1);

                // Same failure path as startNegotiation, but recorded as a RemoteDescriptionError.
                fm.lanvozo.Error error = new fm.lanvozo.Error(ErrorCode.RemoteDescriptionError, exception1);
                Connection2 connection = LongPollTransport.this.peerConnection;
                connection.error = error;
                connection.fail();
            }
        });
    }

    /**
     * Retries only when the error is "serverNoMediaServersAvailable", an offer is pending, and the
     * window has not run out; every other error is logged and passed to the base handling. Example
     * with retryCount 1000 and maxRetries 8000: the delays are 1000, 2000, 4000, 4000…, capped at
     * 8000 / 2, within a window of 80000 ticks.
     */
    @Override
    public void processError(ParsedMessage message) {
        Response2 response = this.pendingOffer;
        String errorCode = IdGenerator2.deserializeString(message.payload);

        if (Booleans.isEqual(errorCode, "serverNoMediaServersAvailable") && response != null && ElapsedTimer.nowTicks() - this.lastOfferTime < 10000 * this.maxRetries)
        {
            int retryMilliseconds = this.retryCount;

            LongPollTransport.log.warn(this.peerConnection.id, Strings.format( "No Media Servers are available to process offer. Trying again in {0} milliseconds...", Integer.valueOf(retryMilliseconds).toString()));

            this.retryTimer = new DelayedAction(new ActionCallback() {
                @Override
                public void invoke(Object __o) {
                    LongPollTransport transport = LongPollTransport.this;

                    // The retry is skipped if, when the timer fires, the transport is closing,
                    // closed, failing or failed.
                    if (!(Booleans.isEqual(transport.getState(), ConnectionStatus.Closing) || Booleans.isEqual(transport.getState(), ConnectionStatus.Closed) || Booleans.isEqual(transport.getState(), ConnectionStatus.Failing) || Booleans.isEqual(transport.getState(), ConnectionStatus.Failed)))
                    {
                        // The delay doubles only after a retry is actually sent. The delay logged
                        // and scheduled above is the value before doubling.
                        transport.retryCount = Math.min(transport.retryCount * 2, transport.maxRetries / 2);

                        // Re-sends the offer handed to the timer. Because it is the same object,
                        // sendOffer keeps lastOfferTime and the window does not restart.
                        transport.sendOffer((Response2)__o);
                    }
                }
                @Override
                public String getId() { return "fm.lanvozo.ServerConnection.retrySendOffer";}
            }, response);
            this.retryTimer.schedule2(this.retryCount);
        }
        else
        {
            LongPollTransport.log.error(this.peerConnection.id, Strings.format( "Received an error from the Media Server: {0}.", errorCode));

            super.processError(message);
        }
    }

    @Override
    public void processRemoteCandidate(ParsedMessage message) {
        // store the remote session ID associated with the channel ID.
        this.remoteSessionId = message.sessionId;

        // apply the remote answer.
        super.processRemoteCandidate(message);
    }

    /**
     * The index from the last applied audio meta, or -1 before any.
     */
    public int audioIndex = -1;

    @Override
    public void applyAudioMeta(AudioStream audioStream, TokenMeta message) {

        audioStream.applyMeta(message);
        int audioTag = message.index;

        if (this.audioIndex != audioTag)
        {
            this.audioIndex = audioTag;
        }

    }

    /**
     * The index from the last applied video meta, or -1 before any.
     */
    public int videoIndex = -1;

    @Override
    public void applyVideoMeta(VideoStream videoStream, TokenMeta message) {

        videoStream.applyMeta(message);
        int videoTag = message.index;

        if (this.videoIndex != videoTag)
        {
            this.videoIndex = videoTag;
        }

    }

    /**
     * Each message sent here carries the remote session ID. The ID is null until an answer or a
     * remote candidate sets it.
     */
    @Override
    public Future<ParsedMessage> sendMessage(ParsedMessage message) {
        message.setSessionId(this.remoteSessionId);

        return super.sendMessage(message);
    }

    /**
     * Acts only on "update" messages that are not older than the last one applied; an equal
     * timestamp is applied again. With lastUpdateTime 500, an update at 499 is ignored and one at
     * 500 is applied. The first encoding of the pair goes to audioStream and the second to
     * videoStream.
     */
    @Override
    public void processOtherMessage(ParsedMessage message) {
        if (Booleans.isEqual(message.type, "update") && (this.lastUpdateTime == -1 || message.timestamp >= this.lastUpdateTime))
        {
            this.lastUpdateTime = message.timestamp;

            EncodingPair encodings = IdGenerator2.deserializeObject(message.payload, new EncodingEntryFactory(), new EncodingEntryReader());

            EncodingInfo currentLocalVideoEncoding = (this.audioStream != null) ? this.audioStream.currentEncoding : null;
            EncodingInfo newLocalVideoEncoding = encodings.first;

            // Apply only a non-null encoding that differs from the current one by both checks;
            // without audioStream nothing is applied.
            if (newLocalVideoEncoding != null && !Booleans.isEqual(currentLocalVideoEncoding, newLocalVideoEncoding) && (currentLocalVideoEncoding == null || !currentLocalVideoEncoding.isSameEncoding(newLocalVideoEncoding)))
            {
                if (this.audioStream != null)
                {
                    this.audioStream.applyEncoding(newLocalVideoEncoding);
                }
            }

            // Same rule for the remote side, applied through videoStream.
            EncodingInfo currentRemoteVideoEncoding = (this.videoStream != null) ? this.videoStream.currentEncoding : null;
            EncodingInfo newRemoteVideoEncoding = encodings.second;

            if (newRemoteVideoEncoding != null && !Booleans.isEqual(currentRemoteVideoEncoding, newRemoteVideoEncoding) && (currentRemoteVideoEncoding == null || !currentRemoteVideoEncoding.isSameEncoding(newRemoteVideoEncoding)))
            {
                if (this.videoStream != null)
                {
                    this.videoStream.applyEncoding(newRemoteVideoEncoding);
                }
            }

        }
    }

    /**
     * -1 means no update has been applied yet, which lets the first update through whatever its
     * timestamp.
     */
    public long lastUpdateTime = -1;

    /**
     * Removal matches handlers by ID, so each handler is rebuilt with the same getId as in the
     * constructor. The retry timer is cancelled before the base release, so a scheduled retry
     * cannot re-send the offer afterward.
     */
    @Override
    public void release() {
        // remove the local candidate handler.
        IdentifiedAction2 sessionEventHandler = new IdentifiedAction2() {
			@Override
			public void invoke(Object sender, Object e_) {
				Connection2 __conn = (Connection2)sender;
				IceMediaEntry __candidate = (IceMediaEntry)e_;
				LongPollTransport.onInternalConnectionLocalCandidate(LongPollTransport.this, __conn, __candidate);
			}
            @Override
            public String getId() { return "fm.lanvozo.ServerConnection.onInternalConnectionLocalCandidate"; }
        };
        // A new instance whose ID equals the one the constructor registered.
        this.peerConnection.removeOnLocalCandidate(sessionEventHandler);


        // remove the remote candidate handler.
        IdentifiedAction2 resetIndexEventHandler = new IdentifiedAction2() {
			@Override
			public void invoke(Object sender, Object e_) {
				Connection2 __conn_ = (Connection2)sender;
				IceMediaEntry __candidate_ = (IceMediaEntry)e_;
			}
            @Override
            public String getId() { return "fm.lanvozo.ServerConnection.onInternalConnectionRemoteCandidate"; }
        };
        this.peerConnection.removeOnRemoteCandidate(resetIndexEventHandler);


        if (this.retryTimer != null)
        {
            this.retryTimer.cancel();
        }


        super.release();
    }

    public final void sendOffer(final Response2 offer) {
        // build the offer; the retry window starts when a new offer is first sent.
        if (this.pendingOffer != offer)
        {
            this.lastOfferTime = ElapsedTimer.nowTicks();
        }
        this.pendingOffer = offer;

        // The subclass builds the message, and its payload is then set to the serialized offer,
        // just as processAnswer parses the answer's SDP from its payload.
        ParsedMessage message = this.createOfferMessage(offer);
        // The offer's SDP goes as the payload, as the answer's comes back (processAnswer).
        message.payload = offer.serialize();

        // send the offer.
        this.sendMessage(message).then(new IAction1() {
            @Override
            public void invoke(Object __msg) {
				ParsedMessage msg_ = (ParsedMessage)__msg;
				// A non-null reply is put on messageQueue. A send failure is only logged and does
				// not fail the connection.
				if (msg_ != null)
				{
					LongPollTransport.this.messageQueue.enqueue(msg_);
				}
            }
        }, new IAction1() {
            @Override
            public void invoke(Object ex) {
				Exception exception_1 = (Exception)ex;
                LongPollTransport.log.error(LongPollTransport.this.peerConnection.id, "Could not send offer.", exception_1);
            }
        });
    }

    // sends through the base implementation without setting the session ID again.
    private Future<ParsedMessage> baseSendMessage(ParsedMessage message) {
        // Calls the base sendMessage directly, skipping this class's override that sets the
        // session ID.
        return super.sendMessage(message);
    }
}
