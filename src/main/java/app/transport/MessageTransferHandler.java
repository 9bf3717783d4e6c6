package app.transport;

import fm.lanvozo.IAction1;

import java.util.HashMap;
import java.util.Map;

/**
 * Carries batches of Bayeux messages to the server and back (over HTTP or a WebSocket): the messages go out as a
 * JSON array in one request, and the server's reply is read back into messages.
 */
public abstract class MessageTransferHandler {
    /** Sends the request and waits for the reply. */
    public abstract MessageResponse processRequest(MessageRequest request);

    /** Sends the request; callback gets the reply. */
    public abstract void sendAsync(MessageRequest request, IAction1<MessageResponse> callback);

    /** Lets go of the connection. */
    public abstract void close();

    /** Sends the request and waits for the reply. */
    public MessageResponse send(MessageRequest request) {
        return processRequest(request);
    }

    /** Sends the request; callback gets the reply. */
    public void processRequestAsync(MessageRequest request, IAction1<MessageResponse> callback) {
        sendAsync(request, callback);
    }

    /** Tells the request's response handler, if it has one, that the reply has come. */
    public static void invokeCallbackIfNeeded(MessageResponse response) {
        if (response == null || response.request == null || response.request.onResponseReceived == null) {
            return;
        }
        ResponseReceivedEvent event = new ResponseReceivedEvent();
        event.sender = response.request.sender;
        event.response = response;
        response.request.onResponseReceived.invoke(event);
    }

    /** The HTTP request that carries the messages of request: a POST of their JSON array. */
    public HttpRequest buildMessage(final MessageRequest request) {
        final HttpRequest httpRequest = new HttpRequest();
        httpRequest.url = request.url;
        httpRequest.method = HttpMethod.Post;
        for (Map.Entry<String, String> header : request.headers.entrySet()) {
            httpRequest.headers.put(header.getKey(), header.getValue());
        }
        httpRequest.headers.put("Content-Type", "application/json");
        httpRequest.text = toJson(request.messages);
        httpRequest.body = IdGenerator2.encodeUtf8(httpRequest.text);
        if (request.timeout > 0) {
            httpRequest.timeout = request.timeout;
        }
        httpRequest.retryLimit = request.maxRetries;
        httpRequest.label = request.sender;
        if (request.onHttpRequestCreated != null) {
            httpRequest.requestCallback = new IAction1<ValueHolder>() {
                @Override
                public void invoke(ValueHolder value) {
                    HttpRequestCreatedEvent event = new HttpRequestCreatedEvent();
                    event.sender = value.value;
                    event.request = httpRequest;
                    request.onHttpRequestCreated.invoke(event);
                }
            };
        }
        if (request.onHttpResponseReceived != null) {
            httpRequest.responseCallback = new IAction1<ValueHolder2>() {
                @Override
                public void invoke(ValueHolder2 value) {
                    HttpResponseReceivedEvent event = new HttpResponseReceivedEvent();
                    event.sender = value.value;
                    event.request = httpRequest;
                    request.onHttpResponseReceived.invoke(event);
                }
            };
        }
        return httpRequest;
    }

    /** The reply of a transfer of request: the messages of its body, or the error that stopped it. */
    public MessageResponse parseTransfer(MessageRequest request, TransferResult result) {
        MessageResponse response = new MessageResponse(request);
        response.exception = result.error;
        response.statusCode = result.bytesWritten;
        response.bodyBytes = result.data;
        String text = result.label;
        if (text == null && result.data != null) {
            text = IdGenerator2.decodeUtf8(result.data, 0, result.data.length);
        }
        response.bodyText = text;
        if (result.error == null && text != null) {
            try {
                response.messages = BayeuxMessage.parseMessages(text);
            } catch (Exception ex) {
                response.exception = ex;
            }
        }
        return response;
    }

    /** The messages as a JSON array. */
    public static String toJson(BayeuxMessage[] messages) {
        StringBuilder builder = new StringBuilder("[");
        if (messages != null) {
            for (int i = 0; i < messages.length; i++) {
                if (i > 0) {
                    builder.append(',');
                }
                builder.append(IdGenerator2.serialize(messages[i], new MessageSerializer()));
            }
        }
        return builder.append(']').toString();
    }
}
