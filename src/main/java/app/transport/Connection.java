/*
 * Runs the client side of a Bayeux-style signalling session. A /meta/handshake request negotiates
 * the client ids and a transport, and a chain of /meta/connect polls then carries what the server
 * pushes. Every outgoing batch goes through sendMessages, and its replies reach handleResponse,
 * which matches them to PendingRequest callbacks by message id or hands pushed data to the poll
 * callback. processMessage routes pushed data to handlers that server-sent /meta/subscribe
 * messages register in handleMetaSubscription; data that arrives before its handler exists is
 * buffered and replayed later. Threads share state through separate locks for connection state and
 * queued sends, message ids, the outstanding count, subscriptions and handlers.
 */
package app.transport;

import fm.lanvozo.IAction1;
import fm.lanvozo.ILog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class Connection extends SignallingClientImpl {

    /**
     * Class-wide logger, created once in the static initializer and shared by every Connection
     * instance.
     */
    public static ILog log;

    /**
     * extraParams goes out as the handshake's text data and customField as its device id; both
     * start empty until the caller sets them.
     */
    public String extraParams = "", customField = "";

    /**
     * Maps a raw stream URL to its decorated form from buildStreamUrl. It is static, so all
     * connections in the process share it, and buildStreamUrl uses it only for high-priority
     * clients; every access goes through urlCacheLock.
     */
    public static HashMap<String, String> urlCache = new HashMap<>();
    public static Object urlCacheLock = new Object();
    public static String minimumBayeuxVersion = "1.0";
    /**
     * lastMessageId is the per-connection counter behind outgoing message ids and only changes
     * under idLock. connectionTimeout comes from the handshake's timeout extension (25000 when
     * that is missing) and is added to defaultTimeout for poll requests.
     */
    public int lastMessageId, connectionTimeout;
    /**
     * advisedInterval holds the latest interval advice from the server and acts as the lower bound
     * on poll delays in scheduleNextPoll. outstandingCount, read under countLock, blocks
     * flushQueuedSends while it is above zero.
     */
    public int advisedInterval, outstandingCount;
    /**
     * pendingFlush stays set once flushQueuedSends(true) has run and is reset when the state
     * becomes Disconnected. While it is set, queued sends are released whenever nothing is
     * outstanding.
     */
    public boolean pendingFlush, webSocketDisabled;
    /**
     * Volatile because poll callbacks and timer threads read these without the main lock.
     * connectOpen is sent as the data of each /meta/connect request.
     */
    public volatile boolean started, connectOpen;
    /**
     * clientId, streamId and authToken are filled from a successful handshake reply and stamped
     * onto every later non-Connect message. streamUrl is the target for /meta/connect polls.
     */
    public String clientId, streamUrl, streamId, authToken;
    /**
     * Eight characters cut from the creation timestamp in the constructor; buildStreamUrl adds
     * them to every URL as the token query value.
     */
    public String timestampToken;
    /**
     * Timer behind a delayed /meta/connect; scheduleNextPoll replaces it on each delayed poll.
     */
    public DelayedAction timer;

    /**
     * Last error that moved the connection to Disconnected, from a failed handshake or a failed
     * poll.
     */
    public Exception failure;
    /**
     * transport carries ordinary requests and is recreated on entering Connecting.
     * connectTransport carries only /meta/connect polls and is either a WebSocket resolver or a
     * fresh long-polling instance. Both are closed on Disconnected.
     */
    public MessageTransferHandler transport, connectTransport;
    public static String bayeuxVersion = "1.0";

    /**
     * lock guards connection state, the send queue and the handshake callback. The other four
     * guard id allocation, subscriptions, handlers with their properties and buffered messages,
     * and the outstanding count.
     */
    public Object lock, idLock, subscriptionLock, handlerLock, countLock;

    public List<IAction1<ServerSubscribeRequest>> serverSubscribeHandlers;

    public IAction1<Connection> stateChangedHandler;
    public List<IAction1<Connection>> stateChangedHandlers;
    public IAction1<ServerSubscribeRequest> serverSubscribeHandler;

    public ConnectionState connectionState;
    public TransportType connectionType;
    /**
     * Stream tag -> channel -> placeholder object. Only key presence matters; it records which
     * channels the server has subscribed each stream to.
     */
    public HashMap<String, HashMap<String, Object>> channelSubscriptions;
    /**
     * Stream tag -> channel -> receive handler. processMessage searches it for every pushed
     * message, and handleMetaSubscription fills and trims it.
     */
    public HashMap<String, HashMap<String, IAction1<LabelledPayload>>> channelHandlers;
    /**
     * Per-channel properties keyed by buildChannelKey(channel, tag). They are attached to every
     * payload delivered to that channel's handler.
     */
    public HashMap<String, HashMap<String, Object>> channelProperties;
    /**
     * Messages for channels that have no handler yet, keyed by application channel.
     * processPendingMessages drains them once a handler is registered.
     */
    public HashMap<String, ArrayList<BayeuxMessage>> pendingMessages;
    /**
     * Requests queued by queueSend, keyed by "{timeout}+{retries}|{sync flag}{endpoint}", so each
     * key becomes one batch in flushQueuedSends.
     */
    public HashMap<String, ArrayList<PendingRequest>> queuedSends;
    /**
     * Transport types offered in the last handshake, in order of preference. The handshake
     * callback picks the lowest index the server also supports.
     */
    public TransportType[] connectionTypes;
    /**
     * Connection-wide fallback used by isRetryEnabled when the per-call option has no value.
     */
    public BinaryData retryOption;
    /**
     * Latest reconnect advice from the server. Retry keeps polling after a poll failure; any other
     * value lets the failure disconnect, except where the poll callback checks network errors
     * separately.
     */
    public AdviceType reconnectAdvice;

    static {
        ILog defaultLog = LogManager.defaultLog;
        String name = Connection.class.getName();
        log = new Logger(name);
    }

    /**
     * lock may be shared with an owner object; when it is null a private lock is created. The
     * constructor ends by setting the endpoint and the stream URL to the same value, so
     * setStreamUrl rejects a null endpoint.
     */
    public Connection(String endpoint, Object lock) {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        this.serverSubscribeHandlers = new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        this.stateChangedHandlers = new ArrayList<>();
        this.serverSubscribeHandler = null;
        this.stateChangedHandler = null;
        this.retryOption = new BinaryData();
        this.connectionState = ConnectionState.New;
        this.reconnectAdvice = AdviceType.NotSet;
        this.subscriptionLock = new Object();
        this.channelSubscriptions = new HashMap<>();
        this.handlerLock = new Object();
        this.channelHandlers = new HashMap<>();
        this.channelProperties = new HashMap<>();
        this.pendingMessages = new HashMap<>();
        this.queuedSends = new HashMap<>();
        this.connectionTypes = new TransportType[]{};
        this.connectionType = TransportType.LongPolling;
        this.countLock = new Object();
        this.idLock = new Object();
        this.lock = lock == null ? new Object() : lock;

        this.retryOption = new BinaryData(false);
        // The timestamp's decimal text must be at least 12 characters long, or substring throws.
        // For a 13-digit value "1234567890123", startIndex is 1 and the token is "23456789".
        String s = Long.toString(DateFactory.toTimestamp(new Date()));
        int startIndex = s.length() - 12;
        this.timestampToken = s.substring(startIndex, startIndex + 8);
        // WebSocket is offered in the handshake only when the configured SDK language equals
        // TypeScript; for any other setting the flag is set and only long-polling is advertised.
        if (!Booleans.areEqual(Settings2.instance.language, SdkLanguage.TypeScript)) this.webSocketDisabled = true;

        this.setEndpoint(endpoint);
        this.setStreamUrl(endpoint);
    }

    /**
     * Sets up the WebSocket as the poll transport. It returns false instead of throwing, so the
     * handshake callback can fall back to startLongPolling, which overwrites connectionType and
     * connectTransport again.
     */
    public static boolean startWebSocket(Connection connection) {
        log.info("Starting WebSocket transport...");
        boolean started;
        try {
            // Uses the same decorated URL as HTTP sends, including the token query value and, for
            // high-priority clients, the cached result.
            String url = connection.buildStreamUrl(connection.streamUrl);
            // The WebSocket factory is created lazily on first use. Because channelRegistry is
            // static, the first connection to start a WebSocket installs it for all of them.
            if (ChannelUtils.channelRegistry == null) {
                ChannelUtils.channelRegistry = new WebSocketTransportFactory();
            }
            RemoteResolver ResolverTransport = ChannelUtils.channelRegistry.invoke(url);
            if (ResolverTransport == null) {
                ResolverTransport = new RemoteResolver(url);
            }

            int timeout = connection.defaultTimeout;
            SocketConnection transport = ResolverTransport.resolver;
            transport.timeout = timeout;
            transport.userContext = connection;
            // The socket timeout ends up as defaultTimeout plus the server-given
            // connectionTimeout, matching the timeout sendMessages gives a long-polling
            // /meta/connect.
            transport.timeout = timeout + connection.connectionTimeout;
            // Each handler gets this connection, so socket events are routed back into this
            // object's state.
            transport.messageHandler = new WebSocketMessageHandler(connection);
            transport.errorHandler = new WebSocketErrorHandler(connection);
            transport.closeHandler = new WebSocketCloseHandler(connection);
            transport.openHandler = new WebSocketOpenHandler(connection);
            transport.stateHandler = new WebSocketStateHandler(connection);
            connection.connectionType = TransportType.WebSocket;
            connection.connectTransport = ResolverTransport;

            // Headers are applied after the handlers are wired; an exception here still lands in
            // the catch and causes the long-polling fallback.
            HashMap<String, String> headers = connection.getHeaders();
            ResolverTransport.resolver.applyHeaders(headers);

            return true;

        }
        catch (Exception ex) {
            log.error("Could not start WebSocket transport.", ex);
            started = false;
        }

        return started;
    }

    /**
     * Switches polling to a fresh long-polling transport and starts the poll chain at once with a
     * /meta/connect. Each poll reply then schedules the next one through scheduleNextPoll.
     */
    public static void startLongPolling(Connection connection) {
        log.info("Starting long-polling transport...");
        connection.connectionType = TransportType.LongPolling;
        connection.connectTransport = ChannelUtils.newInstance();
        connection.sendConnectRequest();
    }

    /**
     * Reports a successful service call. Channel, JSON and bytes come from the reply message when
     * there is one, falling back to the request's channel; the request's dynamic properties are
     * passed back to the caller.
     */
    public static void fireSendSuccess(Connection connection, ServiceOptions request, PendingResponse response) {
        ServiceSuccessResult result = new ServiceSuccessResult(resolveChannel(response.getMessage(), request), response.getMessage() != null && response.getMessage().getDataJson() != null ? response.getMessage().getDataJson() : null, response.getMessage() != null && response.getMessage().getDataBytes() != null ? response.getMessage().getDataBytes() : null);
        result.setExtensions(resolveInfo(response.getMessage(), request));
        result.setTimestamp(resolveTimestamp(response.getMessage()));
        result.setDynamicProperties(request.getDynamicProperties());

        IAction1<ServiceSuccessResult> handler = request.onSuccess;
        if (handler != null) connection.invokeSafely(handler, result, "Client -> Service -> OnSuccess");
    }

    /**
     * Prefers the reply's application channel and falls back to the requested channel, both when
     * there is no reply message and when the reply names no channel.
     */
    public static String resolveChannel(BayeuxMessage message, ServiceOptions request) {
        return message == null ? request.channel : message.getApplicationChannel() != null ? message.getApplicationChannel() : request.channel;
    }

    /**
     * Uses the reply's extensions when a reply message exists, otherwise the caller's own request
     * extensions.
     */
    public static JsonStringMap resolveInfo(BayeuxMessage message, RequestOptions request) {
        return message != null ? message.getExtensions() : request.getExtensions();
    }

    /**
     * Builds a unique key from a tag and a channel. A null tag gives "-1|channel"; otherwise the
     * tag's length comes first. For example, tag "ab" with channel "/c" gives "2|ab/c", while tag
     * "a" with channel "b/c" gives "1|ab/c", so the two pairs can't collide.
     */
    public static String buildChannelKey(String channel, String tag) {
        return tag == null ? Strings.format("-1|{0}", channel) : Strings.format("{0}|{1}{2}", Integer.valueOf(tag.length()).toString(), tag, channel);
    }

    /**
     * With no message the result is a DateValue wrapping null, so callers always get an object and
     * never null.
     */
    public static DateValue resolveTimestamp(BayeuxMessage message) {
        return message != null ? message.timestamp : new DateValue(null);
    }

    /**
     * Sends queued requests only once a flush has been allowed and no request is outstanding.
     * Passing true makes the permission stick in pendingFlush, so later calls with false can still
     * flush.
     */
    public final void flushQueuedSends(boolean allowPendingFlush) {
        synchronized (this.lock) {
            if (allowPendingFlush) pendingFlush = true;
            if (this.pendingFlush) {
                boolean contains = false;
                synchronized (this.countLock) {
                    if (outstandingCount > 0) contains = true;
                }

                if (!contains) {
                    // The queue is swapped for an empty map before sending. Requests queued during
                    // the sends land in the new map and are not lost or sent twice.
                    HashMap<String, ArrayList<PendingRequest>> local1 = this.queuedSends;
                    this.queuedSends = new HashMap<String, ArrayList<PendingRequest>>();
                    for (String key : local1.keySet()) {
                        // Key format: {timeout}+{retries}|{sync flag}{url}
                        int separatorIndex = Strings.indexOf(key, "|", 3);
                        String settings = Strings.substring(key, 0, separatorIndex);
                        String target = key.substring(separatorIndex + 1);
                        // Worked example: key "5000+2|1E" splits into settings "5000+2" and target
                        // "1E". That gives timeout 5000, retries 2, performSync true from the
                        // leading "1", and endpoint "E".
                        int plusIndex = Strings.indexOf(settings, "+", 3);
                        String timeoutText = Strings.substring(settings, 0, plusIndex);
                        String retriesText = settings.substring(plusIndex + 1);

                        int timeout = Integer.parseInt(timeoutText);
                        int NumberRetries = Integer.parseInt(retriesText);
                        boolean performSync = Booleans.areEqual(Strings.substring(target, 0, 1), "1");
                        String endpoint = target.substring(1);
                        // All requests that share a key go out as one batch in a single
                        // sendMessages call.
                        PendingRequest[] messages = local1.get(key).toArray(new PendingRequest[0]);

                        sendMessages(messages, endpoint, performSync, timeout, NumberRetries);
                    }
                }
            }
        }
    }

    /**
     * Decorates a URL with the token, src and cookie-support query values. An empty or null
     * argument falls back to the client endpoint. Only high-priority clients read and fill the
     * shared cache, keyed by the undecorated URL; other clients rebuild the URL on every call.
     */
    public final String buildStreamUrl(String url) {
        if (Strings.isNullOrEmpty(url)) {
            url = endpoint;
        }
        String resolvedUrl = null;
        boolean cached = false;
        // Resolved URLs are only cached for high-priority clients.
        if (Booleans.areEqual(priority, PacketPriority.High)) {
            synchronized (urlCacheLock) {
                if (urlCache.containsKey(url)) {
                    resolvedUrl = urlCache.get(url);
                    cached = true;
                }
            }
        }
        if (!cached) {
            String tokenUrl = HttpClient.addQueryToUrl(url, "token", timestampToken);
            resolvedUrl = HttpClient.addQueryToUrl(HttpClient.addQueryToUrl(tokenUrl, "src", "java"), "AspxAutoDetectCookieSupport", "1");
            // Non-high-priority clients return before the cache write, so the cache never holds
            // entries created by them.
            if (!Booleans.areEqual(priority, PacketPriority.High)) {
                return resolvedUrl;
            }
            synchronized (urlCacheLock) {
                urlCache.put(url, resolvedUrl);
            }
        }
        return resolvedUrl;
    }

    /** Leaves the server (/meta/disconnect); then DisconnectHandler ends the connection and tells options.onComplete. */
    public final Connection disconnect(DisconnectOptions options) {
        synchronized (this.lock) {
            // Disconnecting is set before the request goes out. The final move to Disconnected is
            // left to DisconnectHandler once a reply or failure arrives.
            setState(ConnectionState.Disconnecting);
            PendingRequest request = new PendingRequest();
            request.message = new BayeuxMessage("/meta/disconnect");
            request.callback = new DisconnectHandler(this, options);
            // The null URL lets buildStreamUrl fall back to the endpoint. A timeout or retry count
            // of 0 means sendMessages uses its defaults. The performSync flag here is the options'
            // synchronous value as resolved through isRetryEnabled.
            sendRequest(request, null, isRetryEnabled(options.synchronous),
                    options.requestTimeout.hasValue ? options.requestTimeout.value : 0,
                    options.requestRetries.hasValue ? options.requestRetries.value : 0);
        }
        return this;
    }

    /**
     * Builds the result passed to options.onComplete after disconnect. Any exception from the
     * reply is carried in the result rather than thrown, and a failing handler is only logged.
     */
    public final void notifyDisconnectSuccess(DisconnectOptions request, PendingResponse response) {
        DisconnectCompleteResult result = new DisconnectCompleteResult();
        result.exception = response.exception;
        result.setExtensions(resolveInfo(response.getMessage(), request));
        result.setTimestamp(resolveTimestamp(response.getMessage()));
        result.setDynamicProperties(request.getDynamicProperties());

        IAction1<DisconnectCompleteResult> handler = request.onComplete;
        if (handler != null) invokeSafely(handler, result, "Client -> Disconnect -> OnComplete");
    }

    /**
     * Gives every request in the batch its own response holding the same exception and error
     * source, plus that request's dynamic properties, and invokes each callback in order.
     */
    public final void failPendingRequests(RequestBatch outstandingRequests, Exception failure, ErrorSource errorSource) {
        for (PendingRequest outstandingRequest : outstandingRequests.items) {
            PendingResponse request = new PendingResponse();
            request.setDynamicProperties(outstandingRequest.getDynamicProperties());
            request.exception = failure;
            request.errorSource = errorSource;
            outstandingRequest.callback.invoke(request);
        }
    }

    /**
     * The failure counterpart of fireSendSuccess. It adds the exception and error source, so the
     * caller can tell network failures from server-reported ones.
     */
    public final void notifySendFailure(ServiceOptions request, PendingResponse response) {
        ServiceFailureResult result = new ServiceFailureResult(resolveChannel(response.getMessage(), request), response.getMessage() != null && response.getMessage().getDataJson() != null ? response.getMessage().getDataJson() : null, response.getMessage() != null && response.getMessage().getDataBytes() != null ? response.getMessage().getDataBytes() : null);
        result.exception = response.exception;
        result.setExtensions(resolveInfo(response.getMessage(), request));
        result.setTimestamp(resolveTimestamp(response.getMessage()));
        result.setDynamicProperties(request.getDynamicProperties());
        result.errorSource = response.errorSource;

        IAction1<ServiceFailureResult> handler = request.onFailure;
        if (handler != null) invokeSafely(handler, result, "Client -> Service -> OnFailure");
    }

    /**
     * Delivers one pushed message and returns the message index to use next. A null message or
     * channel throws. Server-subscription messages on /fm/client are handed to
     * handleMetaSubscription. Data for a channel with no handler is buffered, and otherwise every
     * matching handler across all stream tags receives its own payload.
     */
    public final int processMessage(BayeuxMessage message, int lastMessageId) {
        if (message == null) {
            throw new RuntimeException(new Exception("Signalling client could not process received message. Message was null."));
        }

        if (message.channel == null) {
            throw new RuntimeException(new Exception(Strings.format("Signalling client could not process received message. BayeuxChannel was null. Message: {0}.", message.dataJson != null ? message.dataJson : message.getDataJson() != null ? message.getDataJson() : "")));
        }

        boolean isServerSubscribe = message.channel.startsWith("/fm/client");
        if (isServerSubscribe) {
            // Only /fm/client messages tagged fm.server carry a nested meta message in their JSON
            // data. Other /fm/client messages are dropped, and the index comes back unchanged.
            boolean isServer = Booleans.areEqual(message.getTag(), "fm.server");
            if (isServer) {
                String payload = message.getDataJson();
                if (payload == null) {
                    throw new RuntimeException(new Exception("Signalling client could not process received message. Payload was null."));
                }
                BayeuxMessage subscribeMessage = BayeuxMessage.parseMessage(payload);
                return handleMetaSubscription(subscribeMessage, lastMessageId);
            }
            return lastMessageId;
        }

        ArrayList<IAction1<LabelledPayload>> messageHandlers = new ArrayList<>();
        ArrayList<HashMap<String, Object>> messageProperties = new ArrayList<>();
        synchronized (this.handlerLock) {
            // Matches the message's application channel against the channel keys of every stream
            // tag. The same channel subscribed under two tags therefore reaches both handlers,
            // each with the properties stored for its own tag.
            for (String streamId : this.channelHandlers.keySet()) {
                HashMap<String, IAction1<LabelledPayload>> channelHandlers = this.channelHandlers.get(streamId);
                for (String senderId : channelHandlers.keySet()) {
                    if (Booleans.areEqual(senderId, message.getApplicationChannel())) {
                        messageHandlers.add(channelHandlers.get(senderId));
                        HashMap<String, Object> properties;
                        String key = buildChannelKey(senderId, streamId);
                        properties = this.channelProperties.containsKey(key) ? this.channelProperties.get(key) : null;
                        // Channels registered without properties still get an empty map, so the
                        // properties list stays the same length as the handler list.
                        if (properties == null) {
                            properties = new HashMap<>();
                        }
                        messageProperties.add(properties);
                    }
                }
            }

            // Buffering happens under handlerLock, so a handler registered at the same moment
            // either sees this message in pendingMessages or is seen by the search above.
            if (messageHandlers.size() == 0) {
                ArrayList<BayeuxMessage> messages;
                messages = this.pendingMessages.containsKey(message.getApplicationChannel()) ? this.pendingMessages.get(message.getApplicationChannel()) : null;
                if (messages == null) {
                    messages = new ArrayList<BayeuxMessage>();
                    this.pendingMessages.put(message.getApplicationChannel(), messages);
                }
                messages.add(message);
                return lastMessageId;
            }
        }

        // Handlers run after handlerLock is released, unless the caller already holds it, as
        // processPendingMessages does. The index is threaded through the loop: each payload starts
        // with the current value, and whatever the handler leaves in index is passed on to the
        // next handler and returned.
        for (int i = 0; i < messageHandlers.size(); i++) {
            IAction1<LabelledPayload> messageHandler = messageHandlers.get(i);
            HashMap<String, Object> properties = i < messageProperties.size() ? messageProperties.get(i) : null;

            LabelledPayload internalResponse = new LabelledPayload(message.channel, message.dataJson, message.dataBytes, this.connectionType, lastMessageId);
            internalResponse.setExtensions(message.getExtensions());
            internalResponse.setTimestamp(resolveTimestamp(message));
            internalResponse.setDynamicProperties(properties);
            if (messageHandler != null) invokeSafely(messageHandler, internalResponse, "Client -> Subscribe -> OnReceive");
            lastMessageId = internalResponse.index;
        }
        return lastMessageId;
    }

    /**
     * Starts the next /meta/connect, raising the interval to at least advisedInterval; with advice
     * 1000 and a requested 200, the delay becomes 1000. Only low-priority clients with a positive
     * interval wait on a timer, and all others poll again at once on the calling thread.
     */
    public final void scheduleNextPoll(boolean open, int interval) {
        if (interval < this.advisedInterval) interval = this.advisedInterval;
        this.connectOpen = open;

        boolean isLowPriority = Booleans.areEqual(priority, PacketPriority.Low);
        if (isLowPriority && interval > 0) {
            IAction1<Object> sendConnectRequest = (arg) -> sendConnectRequest();
            this.timer = new DelayedAction(sendConnectRequest, null);
            this.timer.schedule2(interval);
        }
        else {
            this.sendConnectRequest();
        }
    }

    /**
     * Sends a single request as a one-item batch through sendMessages, with the same timeout,
     * retry and sync rules as any other batch.
     */
    public final void sendRequest(PendingRequest singleRequest, String url, boolean performSync, int timeout, int NumRetries) {
        PendingRequest[] requests = new PendingRequest[]{singleRequest};
        this.sendMessages(requests, url, performSync, timeout, NumRetries);
    }

    /**
     * Routes a transport reply back to the batch's callbacks. A transport exception fails every
     * request as a network error. A missing or empty message list fails them as a message error,
     * with the status code and, when present, the text body or the body in hex. Otherwise each
     * reply message is matched to its request by id.
     */
    public final void handleResponse(RequestBatch outstandingRequests, MessageResponse response) {
        if (response.exception != null) {
            failPendingRequests(outstandingRequests, response.exception, ErrorSource.Network);
            return;
        }

        if (response.messages == null) {
            String failure = Strings.format("Invalid response received from the server with status code {0}.", Integer.valueOf(response.statusCode).toString());
            if (response.bodyText != null) {
                failure = Strings.format("{0} Response body (text): {1}", failure, response.bodyText);
            }
            else if (response.bodyBytes != null) {
                failure = Strings.format("{0} Response body (binary): {1}", failure, ArrayUtils.bytesToHex(response.bodyBytes, 0, response.bodyBytes.length));
            }
            failPendingRequests(outstandingRequests, new Exception(failure), ErrorSource.Message);
            return;
        }

        if (response.messages.length == 0) {
            String failure = Strings.format("Empty response received from the server with status code {0}.", Integer.valueOf(response.statusCode).toString());
            if (response.bodyText != null) {
                failure = Strings.format("{0} Response body (text): {1}", failure, response.bodyText);
            }
            else if (response.bodyBytes != null) {
                failure = Strings.format("{0} Response body (binary): {1}", failure, ArrayUtils.bytesToHex(response.bodyBytes, 0, response.bodyBytes.length));
            }
            failPendingRequests(outstandingRequests, new Exception(failure), ErrorSource.Message);
            return;
        }

        ArrayList<BayeuxMessage> subscribeMessages = new ArrayList<>();
        for (BayeuxMessage x : response.messages) {
            Advice advice = x.advice;

            // General advice is applied first, then the section for the active transport type, so
            // transport-specific interval and reconnect values override the general ones.
            if (advice != null) {
                applyAdvice(advice);
                if (Booleans.areEqual(this.connectionType, TransportType.WebSocket) && advice.webSocket != null) {
                    applyAdvice(advice.webSocket);
                }
                if (Booleans.areEqual(this.connectionType, TransportType.LongPolling) && advice.longPolling != null) {
                    applyAdvice(advice.longPolling);
                }
                if (Booleans.areEqual(this.connectionType, TransportType.CallbackPolling) && advice.callbackPolling != null) {
                    applyAdvice(advice.callbackPolling);
                }
            }

            // In ordinary batches every reply message must match a request id. In a poll batch
            // only /meta/connect replies are matched, and any other message counts as pushed data.
            if (!outstandingRequests.enabled || Booleans.areEqual(x.channel, "/meta/connect")) {
                // A reply without an id, or with an unknown id, fails the whole batch with the
                // reply's error text and stops. Later messages in the same reply, and the
                // fm.server extension pass below, are skipped.
                if (Strings.isNullOrEmpty(x.messageId)) {
                    String errorText = x.error;
                    failPendingRequests(outstandingRequests, new Exception(errorText), ErrorSource.Message);
                    return;
                }

                PendingRequest request = outstandingRequests.byId.containsKey(x.messageId) ? outstandingRequests.byId.get(x.messageId) : null;
                if (request == null) {
                    log.error("Unknown response message id.");

                    String errorText = x.error;
                    failPendingRequests(outstandingRequests, new Exception(errorText), ErrorSource.Message);
                    return;
                }

                PendingResponse mappedResponse = new PendingResponse();
                mappedResponse.setDynamicProperties(request.getDynamicProperties());
                mappedResponse.setMessage(x);
                // Redirect URLs and an exception are set only for unsuccessful replies; the
                // handshake callback uses both redirect fields to restart against the new URL.
                mappedResponse.redirectUrl = x.successful ? null : x.redirectUrl;
                mappedResponse.redirectStreamUrl = x.successful ? null : x.streamRedirectUrl;
                mappedResponse.exception = x.successful ? null : new Exception(x.error);
                mappedResponse.errorSource = x.successful ? ErrorSource.None : ErrorSource.Message;
                request.callback.invoke(mappedResponse);
            } else {
                subscribeMessages.add(x);
            }
        }

        // All pushed messages from a poll reply go to the callback of the batch's first request in
        // one response, and that callback feeds them to processMessage.
        if (subscribeMessages.size() > 0) {
            PendingResponse subscribeResponse = new PendingResponse();
            subscribeResponse.setDynamicProperties(outstandingRequests.items[0].getDynamicProperties());
            subscribeResponse.messages = subscribeMessages.toArray(new BayeuxMessage[0]);
            outstandingRequests.items[0].callback.invoke(subscribeResponse);
        }

        // Any reply message may carry further meta subscribe or unsubscribe messages in its
        // fm.server extension. They are applied after all callbacks above have run.
        for (BayeuxMessage message : response.messages) {
            String subscribeMessagesPayload = message.getExtensions().getValue("fm.server");
            BayeuxMessage[] subscribeMessages1 = Strings.isNullOrEmpty(subscribeMessagesPayload)
                ? null
                : BayeuxMessage.parseMessages(subscribeMessagesPayload);
            if (subscribeMessages1 != null) {
                for (BayeuxMessage metaMessage : subscribeMessages1) {
                    handleMetaSubscription(metaMessage, this.advisedInterval);
                }
            }
        }
    }

    /**
     * Stamps, numbers and sends one batch, synchronously on the caller's thread or through the
     * transport's async call. Either way, handleResponse receives a reply or an exception, so
     * every callback in the batch is answered.
     */
    public final void sendMessages(PendingRequest[] messages, String url, boolean performSync, int requestTimeout, int numRetries) {
        // A batch counts as a poll only when it is exactly one /meta/connect request. Polls use
        // connectTransport, get no retries and get the longer poll timeout.
        boolean isPoll = messages.length == 1 && Booleans.areEqual(messages[0].message.channel, "/meta/connect");
        HashMap<String, PendingRequest> idMap = new HashMap<>();
        ArrayList<BayeuxMessage> outMessages = new ArrayList<>();
        for (PendingRequest outstandingRequest : messages) {
            // Messages whose meta channel type is Connect go out without the client id, stream id
            // or auth token.
            if (!Booleans.areEqual((outstandingRequest.message.getMetaChannelType()), MetaChannelType.Connect)) {
                outstandingRequest.message.setClientId(this.clientId);
                outstandingRequest.message.setStreamId(this.streamId);
                outstandingRequest.message.setAuthToken(this.authToken);
            }

            if (this.binaryPayload) {
                outstandingRequest.message.setBinaryPayload(new BinaryData(this.binaryPayload));
            }

            // Ids come from a counter guarded by idLock, so concurrent batches on one connection
            // never reuse an id; starting from the field default of 0, the first id is "1".
            synchronized (this.idLock) {
                this.lastMessageId++;
                outstandingRequest.message.setId(Integer.valueOf(this.lastMessageId).toString());
            }

            outMessages.add(outstandingRequest.message);
            // handleResponse uses this map to find the request that each reply id answers.
            idMap.put(outstandingRequest.message.messageId, outstandingRequest);
        }

        String trackingEndpoint = this.buildStreamUrl(url);
        String willOnClient = this.buildStreamUrl(url);
        MessageTransferHandler transport = isPoll ? this.connectTransport : this.transport;

        MessageRequest request = new MessageRequest(this.getHeaders());
        request.messages = outMessages.toArray(new BayeuxMessage[0]);
        request.onRequestCreated = new ActionCallback() {
            @Override
            public void invoke(Object o) {
                RequestCreatedEvent arg = (RequestCreatedEvent) o;
                Connection.this.fireEvent(null, arg, "OnRequestCreated");
            }

            @Override
            public String getId() {
                return "fm.lanvozo.SignallingClientBase.internalOnRequestCreated";
            }
        };
        request.onResponseReceived = new ActionCallback() {
            @Override
            public void invoke(Object o) {
                ResponseReceivedEvent arg = (ResponseReceivedEvent) o;
                Connection.this.fireEvent(null, arg, "OnResponseReceived");
            }

            @Override
            public String getId() {
                return "fm.lanvozo.SignallingClientBase.internalOnResponseReceived";
            }
        };
        request.onHttpRequestCreated = new ActionCallback() {
            @Override
            public void invoke(Object o) {
                HttpRequestCreatedEvent arg = (HttpRequestCreatedEvent) o;
                Connection.this.fireEvent(Connection.this.httpRequestHandler, arg, "OnHttpRequestCreated");
            }

            @Override
            public String getId() {
                return "fm.lanvozo.SignallingClientBase.internalOnHttpRequestCreated";
            }
        };
        request.onHttpResponseReceived = new ActionCallback() {
            @Override
            public void invoke(Object o) {
                HttpResponseReceivedEvent arg = (HttpResponseReceivedEvent) o;
                Connection.this.fireEvent(Connection.this.httpResponseHandler, arg, "OnHttpResponseReceived");
            }

            @Override
            public String getId() {
                return "fm.lanvozo.SignallingClientBase.internalOnHttpResponseReceived";
            }
        };
        request.sender = this;
        // Polls wait defaultTimeout plus the server-given connectionTimeout; for example, 15000
        // plus 25000 would give 40000. Other requests use their own timeout, or defaultTimeout
        // when it is 0.
        request.timeout = isPoll ? defaultTimeout + connectionTimeout : requestTimeout != 0 ? requestTimeout : defaultTimeout;
        // A retry count of 0 means defaultRetry for ordinary requests. Polls are always sent with
        // 0 retries, and the next scheduled poll does the retrying.
        request.maxRetries = !isPoll ? numRetries != 0 ? numRetries : defaultRetry : 0;
        request.url = willOnClient;
        request.setDynamicValue("frameUrl", trackingEndpoint);

        RequestBatch outgoingRequests = new RequestBatch();
        outgoingRequests.items = messages;
        outgoingRequests.byId = idMap;
        // Marks the batch as a poll, which changes how handleResponse matches reply messages.
        outgoingRequests.enabled = isPoll;

        if (performSync) {
            if (log.isVerboseEnabled()) {
                int count = request.messages.length;
                log.verbose(Strings.format("Starting synchronous send for {0} messages...", Integer.valueOf(count).toString()));
            }
            IAction1<RequestCreatedEvent> onRequestCreated = request.onRequestCreated;
            if (onRequestCreated != null) {
                RequestCreatedEvent requestCreated = new RequestCreatedEvent();
                requestCreated.sender = request.sender;
                onRequestCreated.invoke(requestCreated);
            }
            MessageResponse response;
            // A thrown send is turned into a response carrying the exception, so handleResponse
            // still fails each request as a network error instead of the exception reaching the
            // caller.
            try {
                response = transport.send(request);
                MessageTransferHandler.invokeCallbackIfNeeded(response);
            }
            catch (Exception ex) {
                response = new MessageResponse(request);
                response.exception = ex;
            }

            if (log.isVerboseEnabled()) {
                int count = request.messages.length;
                log.verbose(Strings.format("Finished synchronous send for {0} messages.", Integer.valueOf(count).toString()));
            }

            handleResponse(outgoingRequests, response);
        }
        else {
            if (log.isVerboseEnabled()) {
                int count = request.messages.length;
                String messagesSend = Integer.valueOf(count).toString();
                String encodingType = (this.transport instanceof RemoteResolver) ? "websocket" : "http";
                log.verbose(Strings.format("Starting asynchronous send on {0} for {1} messages...", encodingType, messagesSend));
            }

            // Created before the async call so the same handler can also receive a response built
            // from an exception thrown while starting the send.
            AsyncSendCallback localCompletionHandler = new AsyncSendCallback(this, request, outgoingRequests);

            IAction1<RequestCreatedEvent> onRequestCreated = request.onRequestCreated;
            if (onRequestCreated != null) {
                RequestCreatedEvent requestCreated = new RequestCreatedEvent();
                requestCreated.sender = request.sender;
                onRequestCreated.invoke(requestCreated);
            }
            try {
                transport.processRequestAsync(request, new CompletionWrapper(transport, localCompletionHandler));
            }
            catch (Exception ex) {
                MessageResponse response = new MessageResponse(request);
                response.exception = ex;
                localCompletionHandler.invoke(response);
            }

        }
    }

    /**
     * Changes state under lock and does nothing if the state is unchanged. Entering Connecting
     * creates a fresh request transport. Entering Disconnected drops all subscription records,
     * closes both transports and clears pendingFlush. The state-changed handler runs while lock is
     * still held.
     */
    public final void setState(ConnectionState newState)
    {
        synchronized (this.lock)
        {
            if (!Booleans.areEqual(newState, this.connectionState))
            {
                if (Booleans.areEqual(newState, ConnectionState.Connecting)) {
                    this.transport = ChannelUtils.newInstance();
                }
                else if (Booleans.areEqual(newState, ConnectionState.Disconnected)) {
                    synchronized (this.subscriptionLock) {
                        this.channelSubscriptions.clear();
                    }

                    // Errors while closing transports are ignored, so the state change and the
                    // handler call always happen even when a close fails.
                    try {
                        if (this.transport != null) {
                            this.transport.close();
                            this.transport = null;
                        }
                        if (this.connectTransport != null) {
                            this.connectTransport.close();
                            this.connectTransport = null;
                        }
                    }
                    catch (Exception ignored) {
                    }

                    // With pendingFlush cleared, requests queued after a disconnect wait until the
                    // next successful handshake calls flushQueuedSends(true).
                    this.pendingFlush = false;
                }

                this.connectionState = newState;
                if (this.stateChangedHandler != null) this.stateChangedHandler.invoke(this);
            }
        }
    }

    /**
     * Rejects null by throwing, and normalizes the URL before storing it. The handshake callback
     * calls this for stream redirects.
     */
    public void setStreamUrl(String streamUrl) {
        if (streamUrl == null) throw new RuntimeException(new Exception("Stream request URL cannot be null."));
        String url = streamUrl;
        url = HttpClient.normalizeUrl(url);

        this.streamUrl = url;
    }

    /**
     * Sends one asynchronous /meta/connect to streamUrl, with default timeout and no retries,
     * whose callback keeps the poll chain going. The callback does nothing unless the state is
     * Connected, so a reply that arrives after a disconnect ends the chain.
     */
    public final void sendConnectRequest() {
        PendingRequest connectRequest = new PendingRequest();
        BayeuxMessage outMessage = new BayeuxMessage("/meta/connect");
        outMessage.setConnectionType(this.connectionType);
        outMessage.setData(new BinaryData(this.connectOpen));
        connectRequest.message = outMessage;
        connectRequest.callback = new ActionCallback() {
            @Override
            public String getId() {
                return "fm.lanvozo.SignallingClient.streamCallback";
            }

            @Override
            public void invoke(Object o) {
                PendingResponse arg = (PendingResponse) o;
                if (Booleans.areEqual(connectionState, ConnectionState.Connected)) {
                    if (arg.exception != null) {
                        // A network error with Retry advice keeps polling. An error reply that
                        // still carries messages polls again only under Retry advice and otherwise
                        // records the failure and disconnects, as does any other error.
                        if (Booleans.areEqual(arg.errorSource, ErrorSource.Network) && Booleans.areEqual(reconnectAdvice, AdviceType.Retry)) {
                            log.warn("Temporary network failure in transport.", arg.exception);
                            scheduleNextPoll(false, advisedInterval);
                        }
                        else if (arg.messages != null) {
                            if (Booleans.areEqual(reconnectAdvice, AdviceType.Retry)) {
                                scheduleNextPoll(false, advisedInterval);
                            }
                            else {
                                failure = arg.exception;
                                setState(ConnectionState.Disconnected);
                            }
                        }
                        else {
                            failure = arg.exception;
                            setState(ConnectionState.Disconnected);
                        }
                    }
                    else if (arg.messages.length == 1 && Booleans.areEqual(arg.messages[0].channel, "/meta/connect")) {
                        scheduleNextPoll(false, advisedInterval);
                    }
                    else {
                        // The value threaded through processMessage starts at advisedInterval.
                        // What it ends as becomes the interval passed to scheduleNextPoll, which
                        // still raises it to at least advisedInterval.
                        int currentMessageId = advisedInterval;

                        for (BayeuxMessage message : arg.messages) {
                            try {
                                currentMessageId = processMessage(message, currentMessageId);
                            }
                            catch (Exception ex) {
                                // A message that throws is logged and skipped, so one bad message
                                // neither stops the others nor breaks the poll chain.
                                log.error("Could not receive message.", ex);
                            }
                        }

                        scheduleNextPoll(true, currentMessageId);
                    }
                }
            }
        };
        sendRequest(connectRequest, this.streamUrl, false, 0, 0);
    }

    /**
     * Queues a request until flushQueuedSends releases it. The key packs timeout, retry count, the
     * sync flag as "1" or "0" and the client endpoint, so requests with equal settings are batched
     * together. For timeout 0, retries 0, async and endpoint "E", the key is "0+0|0E".
     */
    public final void queueSend(PendingRequest request, String url, boolean performSync, int requestTimeout, int numRetries) {
        // Key format: {timeout}+{retries}|{sync flag}{url}
        String key = Strings.format("{0}+{1}|{2}{3}", new Object[]{Integer.valueOf(requestTimeout).toString(), Integer.valueOf(numRetries).toString(), performSync ? "1" : "0", this.endpoint});
        synchronized (this.lock) {
            if (!this.queuedSends.containsKey(key)) {
                this.queuedSends.put(key, new ArrayList<PendingRequest>());
            }

            this.queuedSends.get(key).add(request);
        }
    }

    /**
     * The per-call value wins when it has one, then the connection-wide retryOption, then false.
     * For example, an unset call option with retryOption set to true gives true.
     */
    public boolean isRetryEnabled(BinaryData value) {
        if (value.hasValue) return value.value;
        if (this.retryOption.hasValue) return this.retryOption.value;
        return false;
    }

    /**
     * Builds a local, unsuccessful /meta/handshake reply with the given error.
     * notifyConnectFailure then reports a client-side limit in the same shape as a failure sent by
     * the server.
     */
    public final PendingResponse createHandshakeFailure(BaseOptions options, String problem) {
        PendingResponse fail = new PendingResponse();
        fail.setDynamicProperties(options.getDynamicProperties());

        BayeuxMessage advice = new BayeuxMessage("/meta/handshake");
        advice.setExtensions(options.getExtensions());
        advice.timestamp = new DateValue(new Date());
        advice.setIsDirty(true);
        advice.setSuccessful(false);
        advice.error = problem;
        advice.setIsDirty(true);
        fail.setMessage(advice);
        fail.errorSource = ErrorSource.Message;
        fail.exception = new Exception(problem);

        return fail;
    }

    /**
     * Sends a handshake and, inside its callback, either follows a redirect, fails the connect, or
     * sets up the session. numRedirects counts how many redirects were followed; calls with 0 to
     * 10 go ahead, and an eleventh redirect reports "Too many redirects." without sending.
     */
    public final Connection sendHandshake(final ConnectOptions request, final int numRedirects) {
        synchronized (this.lock) {

            if (numRedirects > 10) {
                PendingResponse redirectLimitException = this.createHandshakeFailure(request, "Too many redirects.");
                this.notifyConnectFailure(request, redirectLimitException);
                return this;
            }

            ArrayList<TransportType> supportedConnectionTypes = new ArrayList<>();
            // Offer order is preference order: WebSocket first when it is allowed, long-polling
            // always last.
            if (!this.webSocketDisabled) supportedConnectionTypes.add(TransportType.WebSocket);
            supportedConnectionTypes.add(TransportType.LongPolling);
            this.connectionTypes = supportedConnectionTypes.toArray(new TransportType[0]);

            PendingRequest request2 = new PendingRequest();
            BayeuxMessage outMessage = new BayeuxMessage("/meta/handshake");
            // The options' extensions first: the token, stream and device ids go into them.
            outMessage.setExtensions(request.getExtensions());
            outMessage.setClientId(this.clientId);
            outMessage.setStreamId(this.streamId);
            outMessage.setAuthToken(this.authToken);
            outMessage.setDataText(this.extraParams);
            outMessage.setDeviceId(this.customField);
            outMessage.setVersion(this.bayeuxVersion);
            outMessage.setMinimumVersion(this.minimumBayeuxVersion);
            outMessage.setSupportedConnectionTypes(this.connectionTypes);
            request2.message = outMessage;
            request2.callback = new IAction1<PendingResponse>() {
                public void invoke(PendingResponse arg) {
                    synchronized (lock) {
                        boolean redirected = false;

                        if (arg.exception == null) {
                            clientId = arg.getMessage().clientId;
                            streamId = IdGenerator2.deserializeString(arg.getMessage().getExtensions().getValue("fm.streamId"));
                            authToken = IdGenerator2.deserializeString(arg.getMessage().getExtensions().getValue("fm.authToken"));

                            // The server's timeout extension sets connectionTimeout; when it is
                            // absent, 25000 is used. This value lengthens every poll timeout in
                            // sendMessages and startWebSocket.
                            IntStat localConnectionTimeout = IdGenerator2.deserializeInteger(arg.getMessage().getExtensions().getValue("fm.timeout"));

                            if (localConnectionTimeout.hasValue) {
                                connectionTimeout = localConnectionTimeout.value;
                            }
                            else {
                                connectionTimeout = 25000;
                            }

                            // Picks our most preferred type that the server also lists. With our
                            // list [WebSocket, LongPolling] and a server list of [LongPolling],
                            // index ends at 1 and long-polling is chosen. With no overlap, index
                            // stays at the maximum int and the else branch reports a negotiation
                            // failure.
                            int index = 0x7fffffff;
                            for (TransportType limitType : arg.getMessage().supportedConnectionTypes) {
                                for (int i = 0; i < connectionTypes.length; i++) {
                                    if (Booleans.areEqual(connectionTypes[i], limitType) && i < index) {
                                        index = i;
                                    }
                                }
                            }

                            if (index >= 0 && index <= connectionTypes.length) {
                                connectionType = connectionTypes[index];
                            }
                            else {
                                arg.errorSource = ErrorSource.Message;
                                arg.exception = new Exception("Could not negotiate a connection type with the server.");
                            }
                        }

                        // Either redirect starts a new handshake, even when the reply also carried
                        // an exception, since both redirect fields are set only on unsuccessful
                        // replies.
                        if (arg.redirectUrl != null) {
                            redirected = true;
                            setEndpoint(arg.redirectUrl);
                        }

                        if (arg.redirectStreamUrl != null) {
                            redirected = true;
                            setStreamUrl(arg.redirectStreamUrl);
                        }

                        if (redirected) {
                            if (Booleans.areEqual(endpoint, streamUrl)) {
                                log.info(Strings.format("Client has been redirected to {0}.", endpoint));
                            }
                            else {
                                log.info(Strings.format("Client has been redirected to {0} ({1})).", endpoint, streamUrl));
                            }

                            sendHandshake(request, numRedirects + 1);
                        }
                        else if (arg.exception != null) {
                            failure = arg.exception;
                            setState(ConnectionState.Disconnected);
                            notifyConnectFailure(request, arg);
                        }
                        else {
                            // On success, queued requests are released before the poll transport
                            // starts. The first poll goes out with connectOpen false.
                            flushQueuedSends(true);
                            connectOpen = false;

                            boolean webSocketSelected = Booleans.areEqual(connectionType, TransportType.WebSocket);
                            boolean useWebSocketTransport = webSocketSelected && !webSocketDisabled;

                            // If WebSocket was negotiated but startWebSocket fails, long-polling
                            // takes over, so a successful handshake always ends with a poll
                            // transport.
                            if (!useWebSocketTransport) {
                                startLongPolling(Connection.this);
                            } else if (!startWebSocket(Connection.this)) {
                                startLongPolling(Connection.this);
                            }

                            // Connected is set only after the transport has started, and onSuccess
                            // runs after that; a failing onSuccess handler is only logged.
                            setState(ConnectionState.Connected);
                            ConnectSuccessResult result = new ConnectSuccessResult();
                            result.setExtensions(resolveInfo(arg.getMessage(), request));
                            result.setTimestamp(resolveTimestamp(arg.getMessage()));
                            result.setDynamicProperties(request.getDynamicProperties());
                            IAction1<ConnectSuccessResult> handler = request.onSuccess;
                            if (handler != null) invokeSafely(handler, result, "Client -> Connect -> OnSuccess");
                        }
                    }
                }
            };

            // No URL is passed, so the handshake goes to the current endpoint, including one
            // changed by a redirect before this recursive call.
            boolean retry = isRetryEnabled(request.synchronous);
            int timeout = request.requestTimeout.hasValue ? request.requestTimeout.value : 0;
            int NumberRetries = request.requestRetries.hasValue ? request.requestRetries.value : 0;
            sendRequest(request2, null, retry, timeout, NumberRetries);
            return this;
        }
    }

    /**
     * Only fields the server actually set overwrite the stored values. A missing interval or
     * NotSet reconnect leaves the previous advice in place.
     */
    public final void applyAdvice(AdviceTerm advice) {
        if (advice.interval.hasValue)
            this.advisedInterval = advice.interval.value;

        if (!Booleans.areEqual(advice.reconnect, AdviceType.NotSet))
            this.reconnectAdvice = advice.reconnect;
    }

    /**
     * Replays buffered messages for newly registered channels and returns the updated message
     * index. Each list is removed before its replay, so a message that still finds no handler is
     * buffered again in a fresh list instead of being added to the one being iterated. handlerLock
     * is re-entered by processMessage, which Java's reentrant monitors allow.
     */
    public final int processPendingMessages(String[] subscriptions, int lastMessageId) {
        synchronized (this.handlerLock) {
            for (String subscription : subscriptions) {
                ArrayList<BayeuxMessage> subscriptionMessages = this.pendingMessages.containsKey(subscription) ? this.pendingMessages.get(subscription) : null;
                if (this.pendingMessages.containsKey(subscription)) { AsciiDecoder.removeKey(this.pendingMessages, subscription); }
                if (subscriptionMessages != null) {
                    for (BayeuxMessage subscriptionMessage : subscriptionMessages) {
                        try {
                            lastMessageId = processMessage(subscriptionMessage, lastMessageId);
                        }
                        catch (Exception ex) {
                            log.error("Could not receive message.", ex);
                        }
                    }
                }
            }

            return lastMessageId;
        }
    }

    /**
     * Applies a server-sent /meta/subscribe or /meta/unsubscribe for the stream named by the
     * message's tag, and returns the message index after any replay. Messages on other channels
     * change nothing, and ID comes back unchanged.
     */
    public final int handleMetaSubscription(BayeuxMessage outMessage, int ID) {
        int lastMessageId = ID;

        if (Booleans.areEqual(outMessage.channel, "/meta/subscribe")) {
            String streamId = outMessage.getTag();
            String[] subscriptions = outMessage.subscriptions;
            synchronized (this.subscriptionLock) {
                HashMap<String, Object> streamSubscriptions = this.channelSubscriptions.containsKey(streamId) ? this.channelSubscriptions.get(streamId) : null;
                if (streamSubscriptions == null) {
                    streamSubscriptions = new HashMap<String, Object>();
                    this.channelSubscriptions.put(streamId, streamSubscriptions);
                }

                // Subscribing a channel twice keeps the first entry, since only key presence is
                // tracked.
                for (String subscriptionchannel : subscriptions) {
                    if (!streamSubscriptions.containsKey(subscriptionchannel)) {
                        streamSubscriptions.put(subscriptionchannel, new Object());
                    }
                }
            }

            // The user's server-subscribe callback must set onReceive on the request it is given.
            // If there is no callback or it leaves onReceive null, the subscription is refused by
            // throwing.
            IAction1<LabelledPayload> handleMessage = null;
            IAction1<ServerSubscribeRequest> clientServerSubscription = this.serverSubscribeHandler;
            if (clientServerSubscription != null) {
                ServerSubscribeRequest request = new ServerSubscribeRequest();
                request.setExtensions(outMessage.getExtensions());
                request.setTimestamp(outMessage.timestamp);
                invokeSafely(clientServerSubscription, request, "Client -> OnServerSubscribe");
                handleMessage = request.onReceive;
            }

            if (handleMessage == null) {
                throw new RuntimeException(new Exception(Strings.format("The server subscribed the client to [{0}], but the client did not set ServerSubscribeArgs.OnReceive to handle incoming messages or ServerSubscribeArgs.OnPresence to handle incoming presence notifications.", Strings.join(", ", outMessage.subscriptions))));
            }

            String StreamId = outMessage.getTag();
            String[] channels = outMessage.subscriptions;
            HashMap<String, Object> channelProperties = outMessage.getDynamicProperties();
            synchronized (this.handlerLock) {
                HashMap<String, IAction1<LabelledPayload>> channelHandlers = this.channelHandlers.containsKey(StreamId) ? this.channelHandlers.get(StreamId) : null;
                if (channelHandlers == null) {
                    channelHandlers = new HashMap<String, IAction1<LabelledPayload>>();
                    this.channelHandlers.put(StreamId, channelHandlers);
                }

                // A repeated subscribe replaces the channel's handler and properties with the
                // newest ones.
                for (String bayeuxChannel : channels) {
                    channelHandlers.put(bayeuxChannel, handleMessage);
                    this.channelProperties.put(buildChannelKey(bayeuxChannel, StreamId), channelProperties);
                }

                // Messages that arrived before this subscription are delivered now, in arrival
                // order.
                return this.processPendingMessages(channels, lastMessageId);
            }
        }
        else if (Booleans.areEqual(outMessage.channel, "/meta/unsubscribe")) {
            String StreamId = outMessage.getTag();
            String[] channels = outMessage.subscriptions;
            synchronized (this.subscriptionLock) {
                HashMap<String, Object> subscriptionsForStream = this.channelSubscriptions.containsKey(StreamId) ? this.channelSubscriptions.get(StreamId) : null;
                if (subscriptionsForStream != null) {
                    for (String channel : channels) {
                        AsciiDecoder.removeKey(subscriptionsForStream, channel);
                    }

                    // Empty per-stream maps are removed, so a stream with no channels left leaves
                    // no entry behind.
                    if (subscriptionsForStream.size() == 0) { AsciiDecoder.removeKey(this.channelSubscriptions, StreamId); }
                }
            }
            String streamId = outMessage.getTag();
            String[] handlerChannels = outMessage.subscriptions;
            synchronized (this.handlerLock) {
                HashMap<String, IAction1<LabelledPayload>> channelHandlers = this.channelHandlers.containsKey(streamId) ? this.channelHandlers.get(streamId) : null;
                if (channelHandlers != null) {
                    for (String channel : handlerChannels) {
                        AsciiDecoder.removeKey(channelHandlers, channel);
                        AsciiDecoder.removeKey(this.channelProperties, buildChannelKey(channel, streamId));
                    }

                    if (channelHandlers.size() == 0) { AsciiDecoder.removeKey(this.channelHandlers, streamId); }
                }
            }
        }

        return lastMessageId;
    }

    /**
     * Runs a user callback and logs any exception under actionName instead of letting it
     * propagate, so a failing handler cannot interrupt the connection's own processing.
     */
    public <T> void invokeSafely(IAction1<T> action, T argument, String actionName) {
        try {
            action.invoke(argument);
        }
        catch (Exception ex) {
            ChannelUtils.logUserCodeException(ex, actionName);
        }
    }

    /**
     * Builds the result passed to onFailure for a failed connect, whether the failure came from
     * the server or from createHandshakeFailure. The reply's extensions are used when present,
     * otherwise the caller's.
     */
    public final void notifyConnectFailure(ConnectOptions request, PendingResponse response) {
        ConnectFailureResult result = new ConnectFailureResult();
        result.exception = response.exception;
        result.setExtensions(resolveInfo(response.getMessage(), request));
        result.setTimestamp(resolveTimestamp(response.getMessage()));
        result.setDynamicProperties(request.getDynamicProperties());
        IAction1<ConnectFailureResult> handler = request.onFailure;
        if (handler != null) invokeSafely(handler, result, "Client -> Connect -> OnFailure");
    }
}
